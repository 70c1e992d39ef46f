/*
 * Resets a player's server-side floating flags and above-ground tick counters, which are kept on
 * the network handler, back to false and zero by reflection. The four fields are looked up once,
 * the first time resetFloating runs, and the lookups are cached in static fields. Any reflection
 * error sets failed, and after that every call returns at once with no retry.
 */
package net.mcreator.ancientforgemastery;

import java.lang.reflect.Field;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

public class AFMotionSafety {

	private static Field clientIsFloatingField;
	private static Field aboveGroundTickCountField;
	private static Field clientVehicleIsFloatingField;
	private static Field aboveGroundVehicleTickCountField;

	private static boolean initialized = false;
	private static boolean failed = false;

	private AFMotionSafety() {
	}

	/**
	 * Only server players have these counters, so this overload ignores every other entity.
	 */
	public static void resetFloating(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			resetFloating(serverPlayer);
		}
	}

	public static void resetFloating(ServerPlayer player) {
		// A player with no network connection has no counters to reset yet, so the call does
		// nothing.
		if (player == null || player.connection == null) {
			return;
		}

		// initFields sets initialized before it looks up any field, so a failed lookup is not
		// repeated on later calls.
		if (!initialized) {
			initFields();
		}
		if (failed) {
			return;
		}

		final ServerGamePacketListenerImpl connection = player.connection;
		try {
			if (clientIsFloatingField != null) {
				clientIsFloatingField.setBoolean(connection, false);
			}
			if (aboveGroundTickCountField != null) {
				aboveGroundTickCountField.setInt(connection, 0);
			}
			if (clientVehicleIsFloatingField != null) {
				clientVehicleIsFloatingField.setBoolean(connection, false);
			}
			if (aboveGroundVehicleTickCountField != null) {
				aboveGroundVehicleTickCountField.setInt(connection, 0);
			}
		} catch (Throwable ignored) {
			// One failed write turns the helper off for the rest of the session.
			failed = true;
		}
	}

	private static void initFields() {
		initialized = true;
		try {
			final Class<ServerGamePacketListenerImpl> clazz = ServerGamePacketListenerImpl.class;

			// Mojang name first, then SRG, then obfuscated
			clientIsFloatingField = findField(clazz,
				"clientIsFloating",
				"f_9736_",
				"G");

			aboveGroundTickCountField = findField(clazz,
				"aboveGroundTickCount",
				"f_9737_",
				"H");

			clientVehicleIsFloatingField = findField(clazz,
				"clientVehicleIsFloating",
				"f_9738_",
				"I");

			aboveGroundVehicleTickCountField = findField(clazz,
				"aboveGroundVehicleTickCount",
				"f_9739_",
				"J");

		} catch (Throwable ignored) {
			failed = true;
		}
	}

	/**
	 * Each candidate name is tried in order, and the first field found is made accessible and
	 * returned. If none match, it throws, initFields catches that and sets failed, so one missing
	 * field stops all four resets, including any already found.
	 */
	private static Field findField(Class<?> clazz, String... names) throws NoSuchFieldException {
		for (String name : names) {
			try {
				Field field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException ignored) {
			}
		}
		throw new NoSuchFieldException("Could not find any of the expected floating-counter fields.");
	}
}
