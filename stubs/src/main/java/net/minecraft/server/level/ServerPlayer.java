// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	// Host: the client side sets this to build its own copy of a menu the server opened, from the same id, title and extra data.
	public static MenuOpenHook clientMenuHook = (player, menu, title, extraData) -> {
	};
	public ServerGamePacketListenerImpl connection;
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode;
	private final ServerStatsCounter stats = new ServerStatsCounter();
	private final PlayerAdvancements advancements;
	private int containerCounter;

	public interface MenuOpenHook {
		void opened(ServerPlayer player, AbstractContainerMenu menu, Component title, RegistryFriendlyByteBuf extraData);
	}

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, BlockPos.ZERO, 0.0F, profile);
		this.server = server;
		this.gameMode = new ServerPlayerGameMode(this);
		this.advancements = server.getPlayerList().getPlayerAdvancements(this);
	}

	@Override
	protected int getPermissionLevel() {
		return server.getProfilePermissions(getGameProfile());
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public ServerStatsCounter getStats() {
		return stats;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	public void awardStat(Stat<?> stat, int amount) {
		stats.increment(this, stat, amount);
	}

	// Host: what the respawn copies from the old player into the new one, as the game does (before PlayerEvent.Clone).
	public void restoreFrom(ServerPlayer that, boolean keepEverything) {
		// The ender chest contents are not carried over here, unlike the game, which copies them
		// on every respawn.
		if (keepEverything) {
			getAttributes().assignAllValues(that.getAttributes());
			setHealth(that.getHealth());
		}
		if (keepEverything || level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY) || that.isSpectator()) {
			getInventory().replaceWith(that.getInventory());
			experienceLevel = that.experienceLevel;
			totalExperience = that.totalExperience;
			experienceProgress = that.experienceProgress;
		}
		setGameMode(that.gameMode.getGameModeForPlayer());
		if (that.getPersistentData().contains("PlayerPersisted"))
			getPersistentData().put("PlayerPersisted", that.getPersistentData().getCompound("PlayerPersisted").copy());
	}

	public boolean setGameMode(GameType type) {
		return gameMode.changeGameModeForPlayer(type);
	}

	@Override
	public boolean isSpectator() {
		return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
	}

	public OptionalInt openMenu(MenuProvider provider) {
		return openMenu(provider, (Consumer<RegistryFriendlyByteBuf>) null);
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/**
	 * No open packet is sent and no menu synchronizer is set up as in the game; the client's copy
	 * comes only from clientMenuHook.
	 */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (provider == null)
			return OptionalInt.empty();
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		RegistryFriendlyByteBuf extra = null;
		if (extraDataWriter != null) {
			extra = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
			extraDataWriter.accept(extra);
		}
		containerMenu = menu;
		clientMenuHook.opened(this, menu, provider.getDisplayName(), extra);
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		containerMenu.removed(this);
		super.closeContainer();
	}

	@Override
	public void tick() {
		super.tick();
		if (!isDeadOrDying())
			awardStat(Stats.CUSTOM.get(Stats.TIME_SINCE_REST));
		if (containerMenu != inventoryMenu && !containerMenu.stillValid(this))
			closeContainer();
		containerMenu.broadcastChanges();
	}
}
