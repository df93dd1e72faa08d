/*
 * Creates a fixed set of particles that start at one shared point and fly apart with random
 * motion. setPosition places every particle, and onStart makes each one live with a random
 * velocity, acceleration and traction and then sets isStart. Only after that do onUpdate and
 * onRender reach the particles.
 */
package com.calvivex.engine.object.particlesystem;

import com.calvivex.engine.component.NRandom;

import javax.microedition.khronos.opengles.GL10;

public class Explosion {
	private boolean isStart = false;
	private Particle particle[];

	public Explosion(String name, String nametexture, float width, float height, boolean isMoreParticle, int n, int ntype) {
		particle = new Particle[n];
		for (int i = 0; i <= particle.length - 1; i++) {
			if (isMoreParticle == true) {
				// When there are several particle images, each particle picks its own random type,
				// so the name "spark" with type 2 becomes "spark2".
				int type = NRandom.rndInt(1, ntype);
				particle[i] = new Particle(name + type, 0, 0, width, height, "effects");
			} else particle[i] = new Particle(name, 0, 0, width, height, "effects");
		}
	}

	public void onRender(GL10 gl) {
		if (isStart == true) {
			for (int i = 0; i <= particle.length - 1; i++) {
				particle[i].onRender(gl);
			}
		}
	}

	public void onUpdate() {
		if (isStart == true) {
			for (int i = 0; i <= particle.length - 1; i++) {
				particle[i].onUpdate();
			}
		}
	}

	public void setPosition(float x, float y) {
		for (int i = 0; i <= particle.length - 1; i++) {
			particle[i].setPositionX(x);
			particle[i].setPositionY(y);
		}
	}

	public void onStart() {
		for (int i = 0; i <= particle.length - 1; i++) {
			particle[i].setLive(true);
			particle[i].setVelocity((float) NRandom.rndDbl(-7, 7), (float) NRandom.rndDbl(-7, 7));
			particle[i].setAccel((float) NRandom.rndDbl(0, 1));
			particle[i].setTraction((float) NRandom.rndDbl(0, 3));
		}
		isStart = true;
	}

	/**
	 * This only flips the flag: false freezes and hides the particles without resetting them, and
	 * true resumes them without drawing new random values.
	 */
	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	public Particle[] getParticle() {
		return particle;
	}

	public void setGravity(boolean gra){
		for (int in = 0; in <= getParticle().length - 1; in++) {
			getParticle()[in].setGravity(gra);
		}
	}

}
