package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.util.List;

/**
 * Each test plays in a fresh world: the mod loaded through the loader, a server started and the player "Dev" joined,
 * with the client's copy connected.
 */
public abstract class InGame {
	protected PrimaryLevelData world;
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeEach
	void startGame() {
		world = new PrimaryLevelData();
		server = Main.start(world, "Dev");
		level = server.overworld();
		player = server.getPlayerList().getPlayerByName("Dev");
	}

	@AfterEach
	void stopGame() {
		server.stopServer();
		Minecraft.getInstance().disconnect();
	}

	/** Runs game ticks: the server's, then the client's. */
	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer(() -> true);
			Minecraft.getInstance().tick();
		}
	}

	/** Types a command at the console and returns what it printed. */
	protected String console(String command) {
		int before = server.consoleMessages.size();
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
		List<Component> out = server.consoleMessages.subList(before, server.consoleMessages.size());
		return String.join("\n", out.stream().map(Component::getString).toList());
	}

	/** Whether the player has done the mod's advancement {@code path}. */
	protected boolean awarded(String path) {
		return player.getAdvancements().getOrStartProgress(server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", path))).isDone();
	}

	/** Adds an entity of {@code type} {@code dx} blocks east of the player. */
	protected <T extends Entity> T spawn(EntityType<T> type, double dx) {
		T e = type.create(level);
		e.setPos(player.getX() + dx, player.getY(), player.getZ());
		level.addFreshEntity(e);
		return e;
	}

	protected static AncientForgemasteryModVariables.PlayerVariables vars(Player p) {
		return p.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
	}

	/** A stack of {@code item} at artifact level {@code lvl} ("af:lvl"). */
	protected static ItemStack lvl(Item item, double lvl) {
		ItemStack s = new ItemStack(item);
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> t.putDouble("af:lvl", lvl));
		return s;
	}

	protected static CompoundTag data(ItemStack s) {
		return s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	/** The stack's custom model data, 0 without one. */
	protected static int cmd(ItemStack s) {
		return s.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value();
	}
}
