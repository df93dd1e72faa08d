/*
 * Keeps one GraphicResource behind static methods so that any code can load and bind textures by
 * name. onInit must run first, because every other method uses the resource it creates.
 */
package com.calvivex.engine.resource.graphic;

import android.content.Context;

import com.calvivex.engine.resource.FileAsset;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
	private static FileAsset fileA;
	private static GraphicResource gResource;

	public static void onInit(Context mContext, boolean isLoad2Resource) {
		fileA = new FileAsset(mContext);
		gResource = new GraphicResource(fileA.getAsset(), isLoad2Resource);
	}

	public static GraphicResource getGraphicSystem() {
		return gResource;
	}

	public static void onLoadGraphic(String name, String path) {
		gResource.onInitGraphic(name, path);
	}

	public static void onLoadSprite(String name, GL10 gl) {
		// A name with no loaded texture makes get return null, and the call then throws
		// NullPointerException.
		gResource.getTexture().get(name).onLoad(gl);
	}

}
