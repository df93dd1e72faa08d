/*
 * Contract SceneManager drives: onCreate, onLoad, onReset and onDestroy run on scene changes,
 * while onUpdate and onRender are called on the current scene.
 */
package com.calvivex.engine.displaysystem.scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public interface GameScene {

	public void onCreate();

	public void onLoad(GL10 gl);

	public void onReset();

	public void onDestroy();

	public void onUpdate(GL10 gl);

	public void onRender(GL10 gl);

	public void onTouchDown(MotionEvent event);

	/**
	 * iPointerID tells which pointer of a multi-touch event went down or up.
	 */
	public void onTouchMultiDown(MotionEvent event, int iPointerID);

	public void onTouchMultiUp(MotionEvent event, int iPointerID);

	public void onTouchUp(MotionEvent event);

	public void onTouchMove(MotionEvent event);

	public void onPressBack(int keyCode, KeyEvent event);

	public void onPressMenu(int keyCode, KeyEvent event);
}
