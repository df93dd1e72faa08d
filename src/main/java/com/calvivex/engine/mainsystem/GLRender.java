/*
 * Drives each frame of the GL surface: it sets GL state, lets the scene manager update, draw and
 * switch scenes, then draws the edge masks on top. Surface creation prepares GL and loads scene
 * resources, while a size change only resets the viewport.
 */
package com.calvivex.engine.mainsystem;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.calvivex.engine.config.FPSSystem;
import com.calvivex.engine.config.GLSystem;
import com.calvivex.engine.displaysystem.scene.SceneManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRender implements GLSurfaceView.Renderer {
	private static final String TAG = GLRender.class.getSimpleName();
	private GLSystem glObject;
	private FPSSystem fpsSystem;
	private SceneManager sManager;
	private GLMask mask;

	public GLRender(Context mContext, SceneManager sManager) {
		this.glObject = new GLSystem();
		this.fpsSystem = new FPSSystem();
		this.sManager = sManager;
		// Built in the constructor, so the mask reads the Mesh offsets as they stand when the
		// renderer is made.
		this.mask = new GLMask();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		fpsSystem.start();
		glObject.setBlend(gl);
		glObject.enableGL(gl);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// ====== Main Rendering Start ====== //
		gl.glLoadIdentity();
		sManager.update(gl);
		sManager.render(gl);
		sManager.controlChangeScene(gl);
		// ====== Main Rendering End ====== //
		fpsSystem.end();
		// Drawn after the scene so the bands hide anything drawn past the mesh edges; this call
		// also falls outside the FPS start/end pair.
		mask.onRender(gl);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.d(TAG, "Surface Changed");
		Log.d(TAG, "WIDTH : " + width + " HEIGHT : " + height);
		glObject.setViewPort(gl, width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.d(TAG, "Surface Created");
		glObject.createGL(gl);
		sManager.load(gl);
	}

}
