/*
 * Keeps, in static state, the mapping between a fixed design size (the mesh) and the screen: one
 * scale per axis plus start offsets that center the mesh. onInit must run first, because until
 * then both scales are 0, so the scaling conversions return 0 and the dividing ones give infinite
 * or NaN floats. Camera shifts the offsets, and GLMask reads them to size its bands.
 */
package com.calvivex.engine.mesh;

import android.util.Log;

import com.calvivex.engine.config.ConfigDevice;

public class Mesh {

	private static float widthMesh;
	private static float heightMesh;
	private static float widthPoint;
	private static float heightPoint;
	private static float startPointX;
	private static float startPointY;
	private static boolean isZoom = false;

	/**
	 * Computes the scale factors and start offsets that map the mesh onto the screen.
	 * Unless isFull is set, the aspect ratio is kept and the mesh is centered.
	 */
	public static void onInit(float width, float height, boolean isFull,	boolean iszoom) {
		isZoom = iszoom;
		widthMesh = width;
		heightMesh = height;

		if (ConfigDevice.getHeightScreen() == heightMesh
				&& ConfigDevice.getWidthScreen() == widthMesh) {
			widthPoint = 1;
			heightPoint = 1;
			startPointX = 0;
			startPointY = 0;
		} else if (ConfigDevice.getType() == ConfigDevice.PORTRAIT) {
			float scale = ConfigDevice.getHeightScreen()
					/ ConfigDevice.getWidthScreen();
			float scaleDefault = heightMesh / widthMesh;
			Log.d("Mesh", "Scale : " + scale
					+ " ScaleDefault : " + scaleDefault);

			// This branch fits the width and centers vertically. For example, screen width 720,
			// screen height 1280 and a 480x800 mesh give widthPoint 1.5 and startPointY (1280 -
			// 1200) / 2 = 40.
			if (scale > scaleDefault) {
				if (isFull == false) {
					widthPoint = ConfigDevice.getWidthScreen() / widthMesh;
					heightPoint = ConfigDevice.getWidthScreen() / widthMesh;
					startPointX = 0;
					startPointY = (ConfigDevice.getHeightScreen() - (heightMesh * widthPoint)) / 2;
				} else {
					// isFull stretches each axis on its own, so the aspect ratio changes and no
					// space is left over to center.
					widthPoint = ConfigDevice.getWidthScreen() / widthMesh;
					heightPoint = ConfigDevice.getHeightScreen() / heightMesh;
					startPointX = 0;
					startPointY = 0;
				}
			} else {
				// Otherwise the height is fitted and the mesh centered horizontally; both scales
				// are equal, so shapes keep their proportions.
				if (isFull == false) {
					widthPoint = ConfigDevice.getHeightScreen() / heightMesh;
					heightPoint = ConfigDevice.getHeightScreen() / heightMesh;
					startPointY = 0;
					startPointX = (ConfigDevice.getWidthScreen() - (widthMesh * widthPoint)) / 2;
				} else {
					widthPoint = ConfigDevice.getWidthScreen() / widthMesh;
					heightPoint = ConfigDevice.getHeightScreen() / heightMesh;
					startPointX = 0;
					startPointY = 0;
				}
			}
		} else {
			float scale = ConfigDevice.getWidthScreen()
					/ ConfigDevice.getHeightScreen();
			float scaleDefault = widthMesh / heightMesh;

			// Landscape compares width over height instead. For example, a fitted height of 720
			// against mesh 800x480 gives scale 1.5, and screen width 1280 gives startPointX 40.
			if (scale > scaleDefault) {
				if (isFull == false) {
					widthPoint = ConfigDevice.getHeightScreen() / heightMesh;
					heightPoint = ConfigDevice.getHeightScreen() / heightMesh;
					startPointY = 0;
					startPointX = (ConfigDevice.getWidthScreen() - (widthMesh * widthPoint)) / 2;
				} else {
					widthPoint = ConfigDevice.getWidthScreen() / widthMesh;
					heightPoint = ConfigDevice.getHeightScreen() / heightMesh;
					startPointX = 0;
					startPointY = 0;
				}
			} else {
				if (isFull == false) {
					widthPoint = ConfigDevice.getWidthScreen() / widthMesh;
					heightPoint = ConfigDevice.getWidthScreen() / widthMesh;
					startPointX = 0;
					startPointY = (ConfigDevice.getHeightScreen() - (heightMesh * widthPoint)) / 2;
				} else {
					widthPoint = ConfigDevice.getWidthScreen() / widthMesh;
					heightPoint = ConfigDevice.getHeightScreen() / heightMesh;
					startPointX = 0;
					startPointY = 0;
				}
			}
		}
		Log.d("Mesh", "Width Point : " + widthPoint
				+ " Start Point X : " + startPointX + " Y : " + startPointY);
	}

	/**
	 * @return point * widthPoint
	 */
	public static float convertPointX(float point) {
		return point * widthPoint;
	}

	/**
	 * @return point * widthPoint when zoomed, otherwise point * heightPoint
	 */
	public static float convertPointY(float point) {
		// With isZoom, Y sizes use the X scale; that differs from heightPoint only when isFull
		// stretched the axes unequally.
		return ((isZoom) ? point * widthPoint : point * heightPoint);
	}

	/**
	 * @return vert / widthPoint
	 */
	public static float convertVertX(float vert) {
		return vert / widthPoint;
	}

	/**
	 * @return vert / heightPoint
	 */
	public static float convertVertY(float vert) {
		return vert / heightPoint;
	}

	/**
	 * Converts a position rather than a size, so the offset is added: with startPointX 40 and
	 * scale 1.5, mesh x 100 lands at screen x 190.
	 */
	public static float convertToVertX(float point) {
		return startPointX + (point * widthPoint);
	}

	public static float convertToVertY(float point) {
		return startPointY + (point * heightPoint);
	}

	/**
	 * Reverses convertToVertX, so screen x 190 with the same values maps back to 100.
	 */
	public static float convertToPointX(float number) {
		return (number - startPointX) / widthPoint;
	}

	public static float convertToPointY(float number) {
		return (number - startPointY) / heightPoint;
	}

	/**
	 * The change is relative: number is in mesh units, scaled and added to the current offset, so
	 * repeated calls accumulate until onInit resets the offset.
	 */
	public static void setStartPointX(float number) {
		startPointX += number * widthPoint;
	}

	public static void setStartPointY(float number) {
		startPointY += number * heightPoint;
	}

	public static float getHeight() {
		return heightMesh;
	}

	public static float getWidth() {
		return widthMesh;
	}

	public static float getStartVertX() {
		return startPointX;
	}

	public static float getStartVertY() {
		return startPointY;
	}
}
