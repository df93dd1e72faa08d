package com.calvivex.engine.basesystem.object;

import com.calvivex.engine.mesh.Mesh;

/**
 * Position is kept in vertex units. The Vert accessors read and write it directly, while getX,
 * setX, getY and setY convert to and from points through Mesh.
 */
public class Attribute {
	private float x;
	private float y;

	public Attribute(float x, float y) {
		this.x = x;
		this.y = y;
	}
	/**
	 * get x vert
	 */
	public float getXVert() {
		return x;
	}

	/**
	 * set x vert
	 * 
	 * @param x
	 */
	public void setXVert(float x) {
		this.x = x;
	}

	/**
	 * get y vert
	 */
	public float getYVert() {
		return y;
	}

	/**
	 * set y vert
	 * 
	 * @param y
	 */
	public void setYVert(float y) {
		this.y = y;
	}
	
	/*
	 * Getter and Setter for Point
	 */

	/**
	 * return x point
	 */
	public float getX() {
		return Mesh.convertToPointX(x);
	}

	/**
	 * set x point
	 * 
	 * @param x
	 */
	public void setX(float x) {
		this.x = Mesh.convertToVertX(x);
	}

	/**
	 * return y point
	 */
	public float getY() {
		return Mesh.convertToPointY(y);
	}

	/**
	 * set y point
	 * 
	 * @param y
	 */
	public void setY(float y) {
		this.y = Mesh.convertToVertY(y);
	}
	/**
	 * add y points to y vert
	 * 
	 * @param y
	 */
	public void plusY(int y) {
		// Converts y as a distance rather than a position, so it shifts the stored vertex y.
		this.y += Mesh.convertPointY(y);
	}
}
