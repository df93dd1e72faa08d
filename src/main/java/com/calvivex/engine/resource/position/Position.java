/*
 * Keeps one PositionResource behind static methods. onInit must run first; otherwise
 * getPositionSystem returns null and onLoadPosition throws NullPointerException.
 */
package com.calvivex.engine.resource.position;

import android.content.Context;

import com.calvivex.engine.resource.FileAsset;

public class Position {
	private static FileAsset fileA;
	private static PositionResource pResource;
	
	public static void onInit(Context mContext) {
		fileA = new FileAsset(mContext);
		pResource = new PositionResource(fileA.getAsset());
	}

	public static PositionResource getPositionSystem() {
		return pResource;
	}

	public static void onLoadPosition(String name, String path) {
		pResource.onInitAtlas(name, path);
	}
}
