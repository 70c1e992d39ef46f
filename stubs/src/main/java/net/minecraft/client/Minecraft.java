// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

// the one client of the process: it joins the integrated server as one of its players (connect) and mirrors what the game syncs
public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Font font = new Font();
	public final Options options = new Options();
	public final ParticleEngine particleEngine = new ParticleEngine();
	/**
	 * The size is fixed here, while the game takes it from the real window.
	 */
	private final Window window = new Window(427, 240);
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final ModelManager modelManager = new ModelManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private ClientPacketListener connection;

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public ItemRenderer getItemRenderer() {
		return itemRenderer;
	}

	public BlockRenderDispatcher getBlockRenderer() {
		return blockRenderer;
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public void setScreen(Screen screen) {
		Screen old = this.screen;
		if (old != null && old != screen)
			old.removed();
		// A null screen simply stays null here; the game swaps in the title screen when no level
		// is loaded, or the death screen for a dying player.
		this.screen = screen;
		if (screen != null) {
			screen.added();
			screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
		}
	}

	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (screen != null)
			screen.tick();
		// Only the screen, the local player and the particles tick here; the game also ticks the
		// client level with its other entities, and its renderers.
		if (player != null) {
			syncFromServer();
			player.tick();
		}
		particleEngine.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	public ServerPlayer serverPlayer() {
		return connection == null ? null : connection.getServerPlayer();
	}

	// what the server pushes each tick: a menu it closed, motion it marked (hurtMarked), the abilities it owns, health
	private void syncFromServer() {
		ServerPlayer sp = serverPlayer();
		if (player.containerMenu != player.inventoryMenu && sp.containerMenu.containerId != player.containerMenu.containerId)
			player.clientSideCloseContainer();
		if (sp.hurtMarked) {
			sp.hurtMarked = false;
			player.setDeltaMovement(sp.getDeltaMovement());
		}
		player.getAbilities().mayfly = sp.getAbilities().mayfly;
		player.getAbilities().instabuild = sp.getAbilities().instabuild;
		player.getAbilities().invulnerable = sp.getAbilities().invulnerable;
		player.setHealth(sp.getHealth());
	}

	// joins the integrated server as this player: a client level and a LocalPlayer copy, menus and inventory synced from then on
	public void connect(ServerPlayer serverPlayer) {
		connection = new ClientPacketListener(serverPlayer);
		level = new ClientLevel(serverPlayer.level().getLevelData(), serverPlayer.level().dimension());
		player = new LocalPlayer(this, level, serverPlayer);
		level.addFreshEntity(player);
		particleEngine.setLevel(level);
		ServerPlayer.clientMenuHook = ClientPacketListener::handleOpenScreen;
		serverPlayer.inventoryMenu.setSynchronizer(ClientPacketListener.synchronizer(serverPlayer));
	}

	public void disconnect() {
		setScreen(null);
		connection = null;
		player = null;
		level = null;
		particleEngine.setLevel(null);
	}
}
