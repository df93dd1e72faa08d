package com.calvivex.engine.basesystem.object;

import com.calvivex.engine.mesh.Mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A quad anchored at its top-left corner. It extends right by width and down by height (negative
 * y) and is drawn as two triangles.
 */
public class Rectangle {
	private FloatBuffer vertexBuffer;
	private ShortBuffer indexBuffer;
	private float[] vertices = { 0.0f, 0.0f, 0.0f, // top left
			0.0f, 0.0f, 0.0f, // bottom left
			0.0f, 0.0f, 0.0f, // bottom right
			0.0f, 0.0f, 0.0f // top right
	};
	/**
	 * The triangles 0-1-2 and 0-2-3 share the top-left and bottom-right corners.
	 */
	private short[] indices = { 0, 1, 2, 0, 2, 3 };
	private float width;
	private float height;

	/**
	 * Width and height are used as given, in vertex units; changeWidth and changeHeight instead
	 * convert from points.
	 */
	public Rectangle(float width, float height) {
		this.width = width;
		this.height = height;
		vertices = new float[] { 0.0f, 0.0f, 0.0f, // top left
				0.0f, -height, 0.0f, // bottom left
				width, -height, 0.0f, // bottom right
				width, 0.0f, 0.0f // top right
		};
		// float has 4 bytes
		// initialize an ByteBuffer use nativeorder
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		// GL reads these buffers outside the Java heap, so they must be direct and in native byte
		// order.
		vbb.order(ByteOrder.nativeOrder());
		// create floatbuffer
		vertexBuffer = vbb.asFloatBuffer();
		// put data from vertices to floatbuffer
		vertexBuffer.put(vertices);
		// init position zero
		vertexBuffer.position(0);

		// short has 2 bytes
		// initialize an ByteBuffer use nativeorder
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		// create shortbuffer
		indexBuffer = ibb.asShortBuffer();
		// put data from indices to shortbuffer
		indexBuffer.put(indices);
		// init position zero
		indexBuffer.position(0);
	}

	/**
	 * GL uses these vertices only while GL_VERTEX_ARRAY is enabled, and this method does not
	 * enable it.
	 */
	public void onRender(GL10 gl) {
		// draw square
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_SHORT, indexBuffer);
	}

	public void changeWidth(float widths) {
		width = Mesh.convertPointX(widths);
		vertices = new float[] { 
				0.0f, 0.0f, 0.0f, // top left
				0.0f, -height, 0.0f, // bottom left
				width, -height, 0.0f, // bottom right
				width, 0.0f, 0.0f // top right
		};
		// The same direct buffer is refilled rather than reallocated; position 0 makes GL read
		// from the start.
		vertexBuffer.clear();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
	}
	
	public void changeHeight(float heights){
		// The current width is kept, so each method changes only one dimension.
		height = Mesh.convertPointY(heights);
		vertices = new float[] { 
				0.0f, 0.0f, 0.0f, // top left
				0.0f, -height, 0.0f, // bottom left
				width, -height, 0.0f, // bottom right
				width, 0.0f, 0.0f // top right
		};
		vertexBuffer.clear();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
	}

}
