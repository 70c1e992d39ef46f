// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server;

public class Bootstrap {
	private static boolean done;

	// Registers the game's own contents (the ones this stand-in lists) before any mod looks them up.
	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		for (String c : new String[]{"net.minecraft.sounds.SoundEvents", "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.effect.MobEffects",
				"net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items",
				"net.minecraft.world.inventory.MenuType", "net.minecraft.world.item.CreativeModeTabs", "net.minecraft.core.component.DataComponents"}) {
			try {
				Class.forName(c, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
