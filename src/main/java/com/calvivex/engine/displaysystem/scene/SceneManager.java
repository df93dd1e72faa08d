/*
 * Keeps named scenes and routes calls to the current one. changeScene only records a request;
 * controlChangeScene, when next called with a GL context, resets and destroys the old scene,
 * optionally creates and loads the new one, then makes it current.
 */
package com.calvivex.engine.displaysystem.scene;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class SceneManager {
	/**
	 * Keyed by name; adding a name twice replaces the earlier scene.
	 */
	private HashMap<String, GameScene> mScene = new HashMap<String, GameScene>();
	private String strCurrentScene;
	private boolean isLoad = false;
	private boolean isCreate = false;
	private boolean isChangeScene = false;
	private String from, to;
	private boolean isRender = true;

	public SceneManager(String NameOfDefaultScene, GameScene DefaultScene) {
		strCurrentScene = NameOfDefaultScene;
		mScene.put(NameOfDefaultScene, DefaultScene);
	}

	public void loadScene(String sceneName, GameScene gScene) {
		mScene.put(sceneName, gScene);
	}

	public void changeScene(String sceneFrom, String sceneTo, boolean isload,
			boolean iscreate) {
		from = sceneFrom;
		to = sceneTo;
		isLoad = isload;
		isCreate = iscreate;

		isChangeScene = true;
	}

	public void controlChangeScene(GL10 gl) {
		if (isChangeScene) { // neu nhu co thay doi
			// tam dung render trong thoi gian load
			isRender = false;
			// from and to must name scenes already in the map, otherwise get returns null and the
			// call throws.
			mScene.get(from).onReset();
			mScene.get(from).onDestroy();
			// The flags passed to changeScene decide which hooks run; e.g. changeScene("menu",
			// "game", true, false) only calls onLoad on game.
			if (isCreate) {
				mScene.get(to).onCreate();
			}
			if (isLoad) {
				mScene.get(to).onLoad(gl);
			}

			strCurrentScene = to;

			isRender = true;

			// reset lai gia tri
			isChangeScene = false;
		}
	}

	public String getNameCurrentScene() {
		return strCurrentScene;
	}

	public void render(GL10 gl) {
		mScene.get(strCurrentScene).onRender(gl);
	}

	public void update(GL10 gl) {
		mScene.get(strCurrentScene).onUpdate(gl);
	}

	public void load(GL10 gl) {
		mScene.get(strCurrentScene).onLoad(gl);
	}

	public void setChangeScene(boolean changeScene) {
		isChangeScene = changeScene;
	}

	public boolean getChangeScene() {
		return isChangeScene;
	}

	public void setRender(boolean render) {
		isRender = render;
	}

	public boolean getRender() {
		return isRender;
	}

	public GameScene getCurrentScene() {
		return mScene.get(getNameCurrentScene());
	}
}
