/*
 * Shifts the mesh start offsets by an amount in mesh units; Mesh adds up each shift, while startX
 * and startY keep only the latest argument.
 */
package com.calvivex.engine.mesh;

public class Camera {

	private static float startX;
	private static float startY;

	public static void onInit() {
		startX = 0;
		startY = 0;
	}

	public static void onMoveX(float number) {
		Mesh.setStartPointX(number);
		startX = number;
	}

	public static void onMoveY(float number) {
		Mesh.setStartPointY(number);
		startY = number;
	}

	public static float getCameraX() {
		return startX;
	}

	public static float getCameraY() {
		return startY;
	}
}
