/*
 * Moves one textured object across the screen each frame by its own velocity, which grows by an
 * acceleration step and, past a vertical offset, also by traction. The caller sets the position,
 * velocity, acceleration and traction and then calls setLive. onUpdate and onRender act only while
 * the particle is live, and a particle that leaves the screen bounds is marked dead.
 */
package com.calvivex.engine.object.particlesystem;

import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.BaseObject;

import javax.microedition.khronos.opengles.GL10;

public class Particle {
	private float xv;
	/**
	 * y is the vertical start position read back from the object, and yd is the converted initial
	 * vertical speed, which stays fixed while yv changes.
	 */
	private float y, yv, yd;
	private boolean isLive = false;
	private boolean isGravity = true;
	private float accel = 0.0f;
	private float traction = 0.0f;

	private BaseObject particle;

	public Particle(String name, float x, float y, float width, float height, String nametexture) {
		particle = new BaseObject(x, y, width, height, nametexture, name);
	}

	/**
	 * Stores accel and traction as given, unlike setAccel and setTraction, which pass them through
	 * Mesh.convertPointX.
	 */
	public void onInit(boolean isGravity, float accel, float traction) {
		this.isGravity = isGravity;
		this.accel = accel;
		this.traction = traction;
	}

	public void onRender(GL10 gl) {
		if (isLive == true) {
			particle.onRender(gl);
		}
	}

	public void onUpdate() {
		if (isLive == true) {
			// The bounds check runs before the move, so a particle that has just left the screen
			// still moves once this frame and stops from the next call.
			if (particle.getAttribute().getXVert() > ConfigDevice.getWidthScreen() || particle.getAttribute().getXVert() < 0 
					|| particle.getAttribute().getYVert() > ConfigDevice.getHeightScreen() || particle.getAttribute().getYVert() < 0) {
				isLive = false;
			}
			if (isGravity == false) {
				particle.getAttribute().setXVert(particle.getAttribute().getXVert() + xv);
				particle.getAttribute().setYVert(particle.getAttribute().getYVert() - yv);
				// Each step adds accel to the size of a component and keeps its sign; a component
				// that is exactly zero never changes.
				if (xv > 0)
					xv += accel;
				if (xv < 0)
					xv -= accel;
				if (yv > 0)
					yv += accel;
				if (yv < 0)
					yv -= accel;
			} else if (particle.getAttribute().getYVert() - y <= yd * 20) {
				particle.getAttribute().setXVert(particle.getAttribute().getXVert() + xv);
				particle.getAttribute().setYVert(particle.getAttribute().getYVert() - yv);
				if (xv > 0)
					xv += accel;
				if (xv < 0)
					xv -= accel;
				if (yv > 0)
					yv += accel;
				if (yv < 0)
					yv -= accel;
			} else {
				// past the yd * 20 offset from the start: force yv positive and add traction to the speed
				if (yv < 0)
					yv = 0 - yv;
				particle.getAttribute().setXVert(particle.getAttribute().getXVert() + xv);
				particle.getAttribute().setYVert(particle.getAttribute().getYVert() - yv);
				if (xv > 0)
					xv += (accel + traction);
				if (xv < 0)
					xv -= (accel + traction);
				yv += (accel + traction);
			}
		}
	}

	public void setLive(boolean live) {
		isLive = live;
	}

	public void setVelocity(float xv, float yv) {
		this.xv = Mesh.convertPointX(xv);
		this.yv = Mesh.convertPointY(yv);
		this.yd = Mesh.convertPointY(yv);
	}

	public void setAccel(float accel) {
		this.accel = Mesh.convertPointX(accel);
	}

	public void setGravity(boolean gravity) {
		isGravity = gravity;
	}

	public void setTraction(float traction) {
		this.traction = Mesh.convertPointX(traction);
	}

	public BaseObject getObject() {
		return particle;
	}

	public void setPositionX(float x) {
		particle.getAttribute().setX(x);
	}

	public void setPositionY(float y) {
		particle.getAttribute().setY(y);
		// Reading getYVert back after setY keeps the start y in the same terms that onUpdate
		// compares getYVert against.
		this.y = particle.getAttribute().getYVert();
	}

	public boolean getGravity() {
		return isGravity;
	}

}
