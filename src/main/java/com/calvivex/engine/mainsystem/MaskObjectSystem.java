/*
 * Draws one untextured rectangle filled with a flat color, black and opaque by default, at a fixed
 * screen position. onRender switches texturing off, supplies a per-vertex color array, draws, then
 * turns texturing back on.
 */
package com.calvivex.engine.mainsystem;

import com.calvivex.engine.basesystem.object.Attribute;
import com.calvivex.engine.basesystem.object.Rectangle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class MaskObjectSystem {

	private Rectangle mRect;
	private FloatBuffer colorBuffer;
	protected Attribute mAtt;
	private float width, height;
	
	float[] colors = { 
			0, 0, 0, 1,
			0, 0, 0, 1,
			0, 0, 0, 1,
			0, 0, 0, 1
		};

	public MaskObjectSystem(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		mRect = new Rectangle(width, height);
		mAtt = new Attribute(x, y);

		// A direct buffer in native byte order at 4 bytes per float, so the 16 floats take 64
		// bytes; rewinding to position 0 lets GL read from the first vertex.
		ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length * 4);
		cbb.order(ByteOrder.nativeOrder());
		colorBuffer = cbb.asFloatBuffer();
		colorBuffer.put(colors);
		colorBuffer.position(0);
	}

	/**
	 * Gives all four vertices the same RGBA, premultiplied as GLSystem.setBlend expects.
	 */
	protected void setColor(float r, float g, float b, float a) {
		for (int i = 0; i < colors.length; i += 4) {
			colors[i] = r;
			colors[i + 1] = g;
			colors[i + 2] = b;
			colors[i + 3] = a;
		}
		// The buffer sits at position 0 here, so put overwrites all 16 values in place before the
		// rewind.
		colorBuffer.put(colors);
		colorBuffer.position(0);
	}

	public void onRender(GL10 gl) {
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);

		// Resetting the matrix makes the translate absolute, so whatever the scene left in the
		// modelview does not move the mask.
		gl.glLoadIdentity();
		gl.glTranslatef(mAtt.getXVert(), mAtt.getYVert(), 0);

		mRect.onRender(gl);

		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}

}
