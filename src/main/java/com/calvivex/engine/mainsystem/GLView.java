/*
 * Hosts the GL renderer in an Android view and forwards input to whichever scene the scene manager
 * currently holds. Touch actions and the menu and back keys go to that scene, and other keys fall
 * through to the default view handling. The constructor wires up the renderer before calling the
 * game scene's onCreate.
 */
package com.calvivex.engine.mainsystem;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.calvivex.engine.displaysystem.scene.GameScene;
import com.calvivex.engine.displaysystem.scene.SceneManager;

public class GLView extends GLSurfaceView implements SurfaceHolder.Callback {

	private static final String TAG = GLView.class.getSimpleName();

	private GLRender glRenderer;

	protected String avgFps;
	private SceneManager sManager;

	private SurfaceHolder mHolder;

	public GLView(Context context, SceneManager sManager, GameScene gameScene) {
		super(context);
		initView();

		setFocusableInTouchMode(true);
		requestFocus();

		this.sManager = sManager;
		this.glRenderer = new GLRender(context, sManager);
		// GLSurfaceView accepts setRenderer only once per view, and the call starts its render
		// thread, so it belongs in the constructor.
		this.setRenderer(glRenderer);
		gameScene.onCreate();
	}

	public void initView() {
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);

		setFocusable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The low byte holds the action type and the pointer index sits in the bits above it; for
		// example, action 0x0105 gives ev 5 (ACTION_POINTER_DOWN) and index 1.
		int ev = event.getAction() & MotionEvent.ACTION_MASK;
		int pointerIndexMove = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		if (ev == MotionEvent.ACTION_DOWN) {
			sManager.getCurrentScene().onTouchDown(event);
		}
		if (ev == MotionEvent.ACTION_MOVE) {
			sManager.getCurrentScene().onTouchMove(event);
		}
		if (ev == MotionEvent.ACTION_UP) {
			sManager.getCurrentScene().onTouchUp(event);
		}
		if (ev == MotionEvent.ACTION_POINTER_DOWN) {
			sManager.getCurrentScene().onTouchMultiDown(event, pointerIndexMove);
		}
		if (ev == MotionEvent.ACTION_POINTER_UP) {
			sManager.getCurrentScene().onTouchMultiUp(event, pointerIndexMove);
		}
		// Returning true consumes every touch event, including action types that no branch
		// handles.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			sManager.getCurrentScene().onPressMenu(keyCode, event);
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			sManager.getCurrentScene().onPressBack(keyCode, event);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		Log.d(TAG, "Surface Destroyed");

	}

	public void setAvgFps(String avgFps) {
		this.avgFps = avgFps;
	}

}
