/*
 * Wraps a Context's AssetManager so that the graphic and position loaders can open asset files.
 */
package com.calvivex.engine.resource;

import android.content.Context;
import android.content.res.AssetManager;

public class FileAsset {
	private AssetManager aManager;
	
		public FileAsset(Context context) {
			aManager = context.getAssets();
		}
		
		public AssetManager getAsset(){
			return aManager;
		}
}
