// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements CommandSource, Executor {
	private final PrimaryLevelData worldData;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Scoreboard scoreboard = new Scoreboard();
	private Commands commands;
	private Thread serverThread = Thread.currentThread();
	private int runningTask;
	private boolean running;
	// Host: everything the console was sent, and where it is printed (System.out::println for a console).
	public final List<Component> consoleMessages = new ArrayList<>();
	public Consumer<String> consoleOutput = s -> {
	};

	// Host: a server of one world (a new PrimaryLevelData, or the one of an earlier run) with its three dimensions.
	public MinecraftServer(PrimaryLevelData worldData) {
		this.worldData = worldData;
		for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			levels.put(key, new ServerLevel(this, worldData, key));
	}

	// Host: the start as the game does it: commands are built (RegisterCommandsEvent), then ServerStartingEvent, ServerStartedEvent.
	public boolean initServer() {
		serverThread = Thread.currentThread();
		commands = new Commands();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher(), Commands.CommandSelection.DEDICATED));
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
		running = true;
		NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
		return true;
	}

	// One server tick: queued tasks, ServerTickEvent.Pre, each level (time, then entities), player connections, ServerTickEvent.Post.
	public void tickServer(BooleanSupplier hasTimeLeft) {
		serverThread = Thread.currentThread();
		for (Runnable task; (task = tasks.poll()) != null; )
			task.run();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
		for (ServerLevel level : getAllLevels())
			level.tick(hasTimeLeft);
		playerList.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
	}

	// Posts ServerStoppingEvent and writes the levels' saved data into the world's PrimaryLevelData.
	public void stopServer() {
		NeoForge.EVENT_BUS.post(new ServerStoppingEvent(this));
		for (ServerPlayer p : List.copyOf(playerList.getPlayers()))
			playerList.remove(p);
		for (ServerLevel level : getAllLevels())
			level.getDataStorage().save();
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isSameThread() {
		return Thread.currentThread() == serverThread;
	}

	// As in the game: on the server thread outside a task it runs now; within a task (a player's packet) or from another thread
	// it is queued and runs before the next tick.
	@Override
	public void execute(Runnable task) {
		if (isSameThread() && runningTask == 0)
			task.run();
		else
			tasks.add(task);
	}

	// Host: runs a task as the game runs the handling of a player's packet (ReentrantBlockableEventLoop.doRunTask).
	public void doRunTask(Runnable task) {
		runningTask++;
		try {
			task.run();
		} finally {
			runningTask--;
		}
	}

	public Commands getCommands() {
		return commands;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public GameRules getGameRules() {
		return worldData.getGameRules();
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public ReloadableServerRegistries.Holder reloadableRegistries() {
		return reloadableRegistries;
	}

	public int getOperatorUserPermissionLevel() {
		return 4;
	}

	public int getProfilePermissions(GameProfile profile) {
		return playerList.isOp(profile) ? getOperatorUserPermissionLevel() : 0;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, Vec3.ZERO, Vec2.ZERO, overworld(), 4, "Server", Component.literal("Server"), this, null);
	}

	@Override
	public void sendSystemMessage(Component message) {
		consoleMessages.add(message);
		consoleOutput.accept(message.getString());
	}

	@Override
	public boolean acceptsSuccess() {
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	@Override
	public boolean shouldInformAdmins() {
		return true;
	}
}
