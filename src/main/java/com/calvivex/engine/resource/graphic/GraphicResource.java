/*
 * Loads texture images and their XML descriptions from the app's assets into three shared maps
 * keyed by name. The constructor picks an "HD" or "SD" root folder once. onInitGraphic reads
 * name.png and name.xml from root/folder, stores a Texture, and merges in the parameters and
 * texture coordinates that readXML collects through XMLHandler. onInitTexture reads only the png.
 * The getters return the live maps themselves.
 */
package com.calvivex.engine.resource.graphic;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.calvivex.engine.basesystem.graphic.Texture;
import com.calvivex.engine.basesystem.graphic.TextureCoor;
import com.calvivex.engine.config.ConfigDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GraphicResource {
	public AssetManager aManager;
	public HashMap<String, Texture> mTexture = new HashMap<String, Texture>();
	public HashMap<String, String[]> mParameter = new HashMap<String, String[]>();
	public HashMap<String, TextureCoor> mTextureCoor = new HashMap<String, TextureCoor>();
	public String strPath;

	/**
	 * PORTRAIT decides by screen height, other types by width: 600 or more gives "HD", else "SD".
	 * Without isLoad2Resource the path is always "HD".
	 */
	public GraphicResource(AssetManager aManager, boolean isLoad2Resource) {
		this.aManager = aManager;
		if (isLoad2Resource == true){
			if(ConfigDevice.getType() == ConfigDevice.PORTRAIT){
				if (ConfigDevice.getHeightScreen() >= 600) {
					strPath = "HD";
				} else strPath = "SD";
			}else if (ConfigDevice.getWidthScreen() >= 600) {
					strPath = "HD";
				} else strPath = "SD";
		} else strPath = "HD";
	}
	
	public void onInitGraphic(String name, String folder) {
		Log.d("Graphics", "Path = " + strPath);
		// The xml is opened first, so a missing xml stops the load before any texture is stored;
		// try-with-resources closes both streams either way.
		try (InputStream mInput = aManager.open(strPath + "/" + folder + "/" + name + ".xml");
				InputStream mImage = aManager.open(strPath + "/" + folder + "/" + name + ".png")) {
			Bitmap mBitmap = BitmapFactory.decodeStream(mImage);
			Texture nTexture = new Texture(mBitmap);
			mTexture.put(name, nTexture);
			// The decoded bitmap's width and height are passed to XMLHandler as sizew and sizeh.
			readXML(mInput, mParameter, mTextureCoor, mBitmap.getWidth(), mBitmap.getHeight());
			Log.d(name, "Load Resource " + name + " Success");
		} catch (IOException e) {
			// Failure is only logged; later lookups of name find nothing, or only the texture when
			// the xml is malformed.
			Log.d(name, "Load Resource " + name + " Failed");
		}
	}

	public void onInitTexture(String name, String folder) {
		// Only the image is read here, so names loaded this way have no entries in the parameter
		// or coordinate maps.
		try (InputStream mImage = aManager.open(strPath + "/" + folder + "/" + name + ".png")) {
			Texture nTexture = new Texture(BitmapFactory.decodeStream(mImage));
			mTexture.put(name, nTexture);
			Log.d(name, "Load Resource " + name + " Success");
		} catch (IOException e) {
			Log.d(name, "Load Resource " + name + " Failed");
		}
	}

	public HashMap<String, Texture> getTexture() {
		return mTexture;
	}

	public int getParameter(String name, int value) {
		// Returns entry value of the string array stored under name, parsed as an int. An unknown
		// name throws NullPointerException, an index past the array throws
		// ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
		return Integer.parseInt(mParameter.get(name)[value]);
	}

	public HashMap<String, TextureCoor> getTexCoor() {
		return mTextureCoor;
	}

	/**
	 * Parse errors are thrown as IOException and then nothing is merged; on success, keys already
	 * present are overwritten.
	 */
	public static void readXML(InputStream in, HashMap<String, String[]> hMap, HashMap<String, TextureCoor> hTextureCoor, float sizew, float sizeh) throws IOException {
		try {
			// A new parser and handler are made on each call, so separate loads share no parsing
			// state.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			XMLHandler xmlHandler = new XMLHandler(sizew, sizeh);
			xr.setContentHandler(xmlHandler);
			xr.parse(new InputSource(in));
			hMap.putAll(xmlHandler.getHashMap());
			hTextureCoor.putAll(xmlHandler.getTextureMap());
		} catch (ParserConfigurationException e) {throw new IOException(e);} catch (SAXException e) {throw new IOException(e);}
	}

}
