// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Quaternionf;

public class PoseStack {
	// translation and scale only; rotations do not move the origin
	public static final class Pose {
		public double x, y, z;
		public float scaleX = 1, scaleY = 1, scaleZ = 1;

		Pose copy() {
			Pose p = new Pose();
			p.x = x;
			p.y = y;
			p.z = z;
			p.scaleX = scaleX;
			p.scaleY = scaleY;
			p.scaleZ = scaleZ;
			return p;
		}

		public String toString() {
			return "at " + x + " " + y + " " + z + " scale " + scaleX + " " + scaleY + " " + scaleZ;
		}
	}

	private final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose()));

	public void pushPose() {
		stack.addLast(stack.getLast().copy());
	}

	public void popPose() {
		stack.removeLast();
	}

	public Pose last() {
		return stack.getLast();
	}

	public void translate(double x, double y, double z) {
		Pose p = last();
		p.x += x * p.scaleX;
		p.y += y * p.scaleY;
		p.z += z * p.scaleZ;
	}

	public void translate(float x, float y, float z) {
		translate((double) x, (double) y, (double) z);
	}

	public void scale(float x, float y, float z) {
		Pose p = last();
		p.scaleX *= x;
		p.scaleY *= y;
		p.scaleZ *= z;
	}

	/**
	 * Does nothing, while the game's PoseStack multiplies the rotation into the current pose, so
	 * later translations here are never rotated.
	 */
	public void mulPose(Quaternionf rotation) {
	}
}
