/*
 * Covers the screen strips left outside the fitted mesh with opaque quads sized from the start
 * offsets Mesh.onInit computed, so Mesh must be initialized first. The bands are built once, so
 * later offset shifts from Camera moves do not resize them, and zero offsets on both axes mean
 * nothing is drawn.
 */
package com.calvivex.engine.mainsystem;

import android.util.Log;

import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class GLMask {

	private MaskObjectSystem mask1;
	private MaskObjectSystem mask2;

	private boolean isShow = true;

	public GLMask() {
		if (Mesh.getStartVertX() == 0 && Mesh.getStartVertY() == 0)
			isShow = false;
		else {
			// A zero Y offset means the mesh spans the height, so both bands are full-height
			// columns startX wide, the second placed at the screen width minus that width.
			if (Mesh.getStartVertY() == 0) {
				mask1 = new MaskObjectSystem(0, ConfigDevice.getHeightScreen(),
						Mesh.getStartVertX(), ConfigDevice.getHeightScreen());
				mask2 = new MaskObjectSystem(ConfigDevice.getWidthScreen()
						- mask1.getWidth(), ConfigDevice.getHeightScreen(),
						Mesh.getStartVertX(), ConfigDevice.getHeightScreen());
			}

			if (Mesh.getStartVertX() == 0) {
				Log.d("Start Vert Y", Mesh.getStartVertY() + "");
				mask1 = new MaskObjectSystem(0, ConfigDevice.getHeightScreen(),
						ConfigDevice.getWidthScreen(), Mesh.getStartVertY());
				mask2 = new MaskObjectSystem(0, Mesh.getStartVertY(),
						ConfigDevice.getWidthScreen(), Mesh.getStartVertY());
			}
		}
	}

	public void onRender(GL10 gl) {
		if (isShow) {
			mask1.onRender(gl);
			mask2.onRender(gl);
		}
	}

}
