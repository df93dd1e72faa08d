/*
 * Reads named rectangles from XML assets into one map from each name to a float array, which is
 * read back as x, y, width and height at indexes 0 to 3. onInitAtlas parses folder/name.xml
 * through PositionXMLHandler and merges the result. Unlike the graphic loader, the path has no HD
 * or SD prefix.
 */
package com.calvivex.engine.resource.position;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class PositionResource {
	public AssetManager aManager;
	public HashMap<String, float[]> mPositions = new HashMap<String, float[]>();

	public PositionResource(AssetManager aManager) {
		this.aManager = aManager;
	}

	public void onInitAtlas(String name, String folder) {
		// A missing file or a parse error is only logged and leaves the map as it was.
		try (InputStream mInput = aManager.open(folder + "/" + name + ".xml")) {
			readXML(mInput, mPositions);
			Log.d(name, "Load Resource " + name + " Success");
		} catch (IOException e) {
			Log.d(name, "Load Resource " + name + " Failed");
		}
	}

	public HashMap<String, float[]> getPosition() {
		return mPositions;
	}

	public float getX(String name) {
		// Each getter looks the name up again. An unknown name throws NullPointerException, and an
		// array with fewer than four entries throws ArrayIndexOutOfBoundsException for the higher
		// indexes.
		return mPositions.get(name)[0];
	}

	public float getY(String name) {
		return mPositions.get(name)[1];
	}

	public float getWidth(String name) {
		return mPositions.get(name)[2];
	}

	public float getHeight(String name) {
		return mPositions.get(name)[3];
	}

	/**
	 * Parse errors are thrown as IOException and nothing is merged; on success, names already
	 * present are overwritten.
	 */
	public static void readXML(InputStream in, HashMap<String, float[]> hMap) throws IOException {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			PositionXMLHandler xmlHandler = new PositionXMLHandler();
			xr.setContentHandler(xmlHandler);
			xr.parse(new InputSource(in));
			hMap.putAll(xmlHandler.getPositionsMap());
		} catch (ParserConfigurationException e) {throw new IOException(e);} catch (SAXException e) {throw new IOException(e);}
	}

}
