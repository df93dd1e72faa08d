package com.calvivex.engine.resource.position;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a position sheet: one element per name, such as
 * &lt;position name="btn_play" x="116" y="520" width="247" height="62"/&gt;.
 */
public class PositionXMLHandler extends DefaultHandler {
	private HashMap<String, float[]> mPositions = new HashMap<String, float[]>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = attributes.getValue("name");
		if (name == null)
			return;
		mPositions.put(name, new float[] { Float.parseFloat(attributes.getValue("x")),
				Float.parseFloat(attributes.getValue("y")), Float.parseFloat(attributes.getValue("width")),
				Float.parseFloat(attributes.getValue("height")) });
	}

	/**
	 * Each name's x, y, width and height, at indices 0 to 3.
	 */
	public HashMap<String, float[]> getPositionsMap() {
		return mPositions;
	}
}
