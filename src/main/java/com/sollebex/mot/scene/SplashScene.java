/*
 * Shows a colored backdrop with the logo, then switches to MainScene through the engine's scene
 * manager on MainActivity after about 2000 ms. onCreate builds both objects, onLoad loads only the
 * logo sprite, and onRender draws the backdrop first so the logo lands on top.
 */
package com.sollebex.mot.scene;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sollebex.mot.lite.MainActivity;
import com.calvivex.engine.displaysystem.scene.GameScene;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.ColorObject;
import com.calvivex.engine.object.interfaceobject.InterfaceObject;
import com.calvivex.engine.resource.graphic.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class SplashScene implements GameScene {

	private ColorObject colorO;
	private InterfaceObject splashObject;
	private long time = 0;
	private boolean isTime = false;

	public SplashScene(Context context) {
	}

	@Override
	public void onPressBack(int keyCode, KeyEvent event) {
	}

	@Override
	public void onPressMenu(int keyCode, KeyEvent event) {
	}

	@Override
	public void onCreate() {
		// The backdrop's corner sits at (0, Mesh.getHeight()), and it takes the full Mesh width
		// and height.
		colorO = new ColorObject(0, Mesh.getHeight(), Mesh.getWidth(),
				Mesh.getHeight(), 2);
		splashObject = new InterfaceObject(40, 600, 400, 200, "logo", "logo");
	}

	@Override
	public void onLoad(GL10 gl) {
		Sprite.onLoadSprite("logo", gl);
	}

	@Override
	public void onRender(GL10 gl) {
		colorO.onRender(gl);
		splashObject.onRender(gl);
	}

	@Override
	public void onUpdate(GL10 gl) {
		// The first update only records the start time, so the 2000 ms wait counts from the first
		// frame this scene updates.
		if (!isTime) {
			time = System.currentTimeMillis();
			isTime = true;
		} else {
			if ((System.currentTimeMillis() - time) >= 2000) {
				MainActivity.engine.getSceneManager().changeScene("SplashScene",
						"MainScene", true, true);
				// Restarting the clock means that while this scene keeps updating, the change is
				// asked for again only every 2000 ms.
				time = System.currentTimeMillis();
			}
		}
	}

	@Override
	public void onTouchDown(MotionEvent event) {
	}

	@Override
	public void onTouchMove(MotionEvent event) {
	}

	@Override
	public void onTouchUp(MotionEvent event) {
	}

	@Override
	public void onReset() {

		// Passes five graphic names to Sprite.onLoadGraphic, though this scene itself loads only
		// the logo.
		Sprite.onLoadGraphic("ingame", "ingame");
		Sprite.onLoadGraphic("mainmenu", "mainmenu");
		Sprite.onLoadGraphic("skins", "skins");
		Sprite.onLoadGraphic("tuttorial", "tut");
		Sprite.onLoadGraphic("ads", "ads");
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onTouchMultiDown(MotionEvent event, int pointid) {
		
	}

	@Override
	public void onTouchMultiUp(MotionEvent event, int pointid) {
		
	}

}
