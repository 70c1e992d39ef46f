// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package org.joml;

public class Quaternionf {
	public float x, y, z, w = 1;

	public Quaternionf() {
	}

	public Quaternionf(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	public Quaternionf rotationAxis(float angle, float ax, float ay, float az) {
		float s = (float) Math.sin(angle * 0.5);
		x = ax * s;
		y = ay * s;
		z = az * s;
		w = (float) Math.cos(angle * 0.5);
		return this;
	}

	public Quaternionf rotationX(float angle) {
		return rotationAxis(angle, 1, 0, 0);
	}

	public Quaternionf rotationY(float angle) {
		return rotationAxis(angle, 0, 1, 0);
	}

	public Quaternionf rotationZ(float angle) {
		return rotationAxis(angle, 0, 0, 1);
	}

	public String toString() {
		return "(" + x + " " + y + " " + z + " " + w + ")";
	}
}
