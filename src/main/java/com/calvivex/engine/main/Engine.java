/*
 * Builds the scene manager around a default scene and the GL view that uses it; onInit must run
 * before getView or getSceneManager, which otherwise return null.
 */
package com.calvivex.engine.main;

import android.content.Context;

import com.calvivex.engine.displaysystem.scene.GameScene;
import com.calvivex.engine.displaysystem.scene.SceneManager;
import com.calvivex.engine.mainsystem.GLView;

public class Engine {
	private SceneManager sManager;
	private GLView glView;

	public Engine() {
	}

	public void onInit(Context mContext, String strDefaultNameScene,
			GameScene DefaultScene) {
		sManager = new SceneManager(strDefaultNameScene, DefaultScene);
		glView = new GLView(mContext, sManager, DefaultScene);
	}

	public GLView getView() {
		return glView;
	}

	public SceneManager getSceneManager() {
		return sManager;
	}
}
