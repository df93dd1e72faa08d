package com.sollebex.host;

import com.calvivex.engine.basesystem.graphic.TextureCoor;
import com.calvivex.engine.resource.graphic.Sprite;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL10 stand-in for the host driver: there is no GPU. It follows the state that the engine sets
 * and notes each quad drawn, with the name of the sprite whose texture coordinates it was handed
 * (or its colour, when texturing is off) and its rectangle in screen pixels.
 */
public class HostGL implements InvocationHandler {

	/** One quad drawn: its top-left corner and size in screen pixels. */
	public record Quad(String name, int x, int y, int width, int height) {
		@Override
		public String toString() {
			return name + " " + x + "," + y + " " + width + "x" + height;
		}
	}

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	public final List<Quad> drawn = new ArrayList<Quad>();
	private final Map<Buffer, String> names = new IdentityHashMap<Buffer, String>();
	private final float screenHeight;
	private boolean texturing;
	private Buffer texCoords, colors;
	private FloatBuffer vertices;
	private float tx, ty, sx = 1, sy = 1;

	public HostGL(float screenHeight) {
		this.screenHeight = screenHeight;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glEnable", "glDisable" -> {
			if ((Integer) args[0] == GL10.GL_TEXTURE_2D)
				texturing = method.getName().equals("glEnable");
		}
		case "glTexCoordPointer" -> texCoords = (Buffer) args[3];
		case "glColorPointer" -> colors = (Buffer) args[3];
		case "glVertexPointer" -> vertices = (FloatBuffer) args[3];
		case "glLoadIdentity" -> {
			tx = ty = 0;
			sx = sy = 1;
		}
		case "glTranslatef" -> {
			tx += (Float) args[0] * sx;
			ty += (Float) args[1] * sy;
		}
		case "glScalef" -> {
			sx *= (Float) args[0];
			sy *= (Float) args[1];
		}
		case "glDrawElements" -> drawn.add(new Quad(texturing ? spriteName() : colorName(), Math.round(tx),
				Math.round(screenHeight - ty), Math.round(vertices.get(6) * sx), Math.round(-vertices.get(4) * sy)));
		default -> {
		}
		}
		Class<?> type = method.getReturnType();
		return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
	}

	private String spriteName() {
		if (!names.containsKey(texCoords)) {
			Buffer drawing = texCoords;
			for (Map.Entry<String, TextureCoor> sprite : Sprite.getGraphicSystem().getTexCoor().entrySet()) {
				sprite.getValue().onDraw(gl);
				names.put(texCoords, sprite.getKey());
			}
			texCoords = drawing;
		}
		return names.getOrDefault(texCoords, "?");
	}

	private String colorName() {
		FloatBuffer rgba = (FloatBuffer) colors;
		StringBuilder name = new StringBuilder("#");
		for (int i = 0; i < 4; i++)
			name.append(String.format("%02X", Math.round(rgba.get(i) * 255)));
		return name.toString();
	}
}
