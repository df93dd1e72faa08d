/*
 * Turns one Bitmap into an OpenGL ES 1.x 2D texture. onLoad creates a texture name, binds it, sets
 * nearest filtering and repeat wrapping, then uploads the bitmap, and onBind rebinds that name
 * before drawing. setFilter changes whatever texture is currently bound, so it belongs after
 * onBind. onLoad reads mBitmap, so onRecycle should come only after the last load or reload.
 */
package com.calvivex.engine.basesystem.graphic;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class Texture {

	/**
	 * glGenTextures writes the new name into an array, so one slot is kept here; it stays 0 until
	 * onLoad runs.
	 */
	private int[] textures = new int[1];
	private Bitmap mBitmap;

	public Texture(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	/**
	 * return texture id
	 */
	public int getTextureId() {
		return textures[0];
	}

	/**
	 * load texture
	 */
	public void onLoad(GL10 gl) {
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		/*
		 * Nearest filtering
		 */
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_NEAREST);

		/*
		 * Repeat wrapping
		 */
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_REPEAT);

		// Uploads mipmap level 0 with border 0; it depends on the bind above so the pixels go into
		// the newly generated texture.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}
	
	public void onBind(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
	}
	
	/**
	 * Turns off both the texture-coordinate array and 2D texturing; the texture itself is not
	 * deleted.
	 */
	public void onDisable(GL10 gl) {
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	public void setFilter(GL10 gl,int filterMin,int filterMag) {
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				filterMin);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				filterMag);
		
	}
	
	public void onReload(GL10 gl) {
		onLoad(gl);
		onBind(gl);
		setFilter(gl, GL10.GL_NEAREST, GL10.GL_NEAREST);
	}
	
	public void onRecycle() {
		mBitmap.recycle();
	}
	
	
}
