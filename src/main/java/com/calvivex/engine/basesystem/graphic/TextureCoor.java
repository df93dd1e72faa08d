package com.calvivex.engine.basesystem.graphic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One sprite's texture coordinates on its sheet, in Rectangle's vertex order. The png's first row
 * is the top of the sprite.
 */
public class TextureCoor {
	private FloatBuffer texBuffer;

	/**
	 * x, y, width and height are the sprite's pixels on a sheet of sizew x sizeh pixels.
	 */
	public TextureCoor(float x, float y, float width, float height, float sizew, float sizeh) {
		float left = x / sizew;
		float top = y / sizeh;
		float right = (x + width) / sizew;
		float bottom = (y + height) / sizeh;
		float[] coords = { left, top, // top left
				left, bottom, // bottom left
				right, bottom, // bottom right
				right, top // top right
		};
		ByteBuffer tbb = ByteBuffer.allocateDirect(coords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		texBuffer = tbb.asFloatBuffer();
		texBuffer.put(coords);
		texBuffer.position(0);
	}

	/**
	 * Call just before the Rectangle it textures is drawn.
	 */
	public void onDraw(GL10 gl) {
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
	}
}
