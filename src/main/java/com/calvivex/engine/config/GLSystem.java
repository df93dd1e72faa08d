/*
 * Fixed-function OpenGL ES setup for 2D drawing: createGL sets clear and depth state once,
 * setViewPort maps one GL unit to one pixel, and enableGL/disableGL bracket each textured draw.
 */
package com.calvivex.engine.config;

import javax.microedition.khronos.opengles.GL10;

public class GLSystem {

	public GLSystem() {
	}

	public void createGL(GL10 gl) {
		gl.glClearColor(0, 0, 0, 0.5f);
		gl.glShadeModel(GL10.GL_SMOOTH);

		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);

		// Really Nice Perspective Calculations
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	public void setViewPort(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Origin at the bottom-left with y growing upward, e.g. a 480x800 viewport spans x 0..480
		// and y 0..800.
		gl.glOrthof(0, width, 0, height, 1, -1);

		// modelview matrix used to transform objects
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void setBlend(GL10 gl) {
		// Enable Alpha Blend
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE for the source expects colours already multiplied by alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void enableGL(GL10 gl) {
		// Clear Screen and Depth Buffer
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Counter-clockwise triangles face front and back faces are culled, so clockwise-wound
		// quads are not drawn.
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);

		// Enable the vertex and texture state
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void disableGL(GL10 gl) {
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_CULL_FACE);
	}

}
