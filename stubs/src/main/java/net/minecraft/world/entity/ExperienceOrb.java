// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

public class ExperienceOrb extends Entity {
	public int value;
	private int age;
	// How many orbs of this value the game has merged into this one; each pickup takes one.
	private int count = 1;

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
		super(type, level);
	}

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		this(EntityType.EXPERIENCE_ORB, level);
		setPos(x, y, z);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	protected double getGravity() {
		return 0.03;
	}

	@Override
	public void tick() {
		super.tick();
		if (++age >= 6000)
			discard();
	}

	@Override
	public void playerTouch(Player player) {
		if (level().isClientSide() || player.takeXpDelay != 0)
			return;
		if (NeoForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, this)).isCanceled())
			return;
		player.takeXpDelay = 2;
		player.take(this, 1);
		if (value > 0)
			player.giveExperiencePoints(value);
		if (--count == 0)
			discard();
	}
}
