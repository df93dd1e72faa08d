package com.calvivex.engine.resource.graphic;

import com.calvivex.engine.basesystem.graphic.TextureCoor;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a sprite sheet's description: one element per sprite, such as
 * &lt;sprite name="logo" x="0" y="0" width="400" height="200"/&gt;, in the png's pixels.
 */
public class XMLHandler extends DefaultHandler {
	private float sizew;
	private float sizeh;
	private HashMap<String, String[]> mParameter = new HashMap<String, String[]>();
	private HashMap<String, TextureCoor> mTextureCoor = new HashMap<String, TextureCoor>();

	/**
	 * sizew and sizeh are the png's width and height in pixels.
	 */
	public XMLHandler(float sizew, float sizeh) {
		this.sizew = sizew;
		this.sizeh = sizeh;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = attributes.getValue("name");
		// Elements without a name, such as the root, hold no sprite.
		if (name == null)
			return;
		String[] values = { attributes.getValue("x"), attributes.getValue("y"),
				attributes.getValue("width"), attributes.getValue("height") };
		mParameter.put(name, values);
		mTextureCoor.put(name, new TextureCoor(Float.parseFloat(values[0]), Float.parseFloat(values[1]),
				Float.parseFloat(values[2]), Float.parseFloat(values[3]), sizew, sizeh));
	}

	/**
	 * Each sprite's x, y, width and height, as written.
	 */
	public HashMap<String, String[]> getHashMap() {
		return mParameter;
	}

	public HashMap<String, TextureCoor> getTextureMap() {
		return mTextureCoor;
	}
}
