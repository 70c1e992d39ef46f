/*
 * Mod entry point: the constructor attaches every content registry and the networking listener to
 * the mod event bus. It also registers the instance on the game bus, so the tick handler below
 * receives server ticks. Networking registers one client-to-server altar button message and two
 * server-to-client payloads. A static queue lets any code schedule a Runnable some number of
 * server ticks ahead. After each server tick the handler counts every entry down and runs those
 * that reach zero.
 */
package net.mcreator.ancientforgemastery;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.ModContainer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.bus.api.IEventBus;

import net.mcreator.ancientforgemastery.network.ImpulseHolderPayload;
import net.mcreator.ancientforgemastery.network.ForgingAltarGUIButtonMessage;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModTabs;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModSounds;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModParticleTypes;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMobEffects;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModEntities;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlocks;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlockEntities;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Collection;
import java.util.ArrayList;
import java.util.List;
import java.util.AbstractMap;

@Mod("ancient_forgemastery")
public class AncientForgemasteryMod {
	public static final String MODID = "ancient_forgemastery";

	public AncientForgemasteryMod(IEventBus modEventBus, ModContainer modContainer) {
		// Without this registration the @SubscribeEvent tick method would never receive
		// ServerTickEvent.Post, and queued work would never run.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		AncientForgemasteryModSounds.REGISTRY.register(modEventBus);
		AncientForgemasteryModBlocks.REGISTRY.register(modEventBus);
		AncientForgemasteryModBlockEntities.REGISTRY.register(modEventBus);
		AncientForgemasteryModItems.REGISTRY.register(modEventBus);
		AncientForgemasteryModEntities.REGISTRY.register(modEventBus);
		AncientForgemasteryModTabs.REGISTRY.register(modEventBus);
		AncientForgemasteryModVariables.ATTACHMENT_TYPES.register(modEventBus);
		AncientForgemasteryModMobEffects.REGISTRY.register(modEventBus);
		AncientForgemasteryModParticleTypes.REGISTRY.register(modEventBus);
		AncientForgemasteryModMenus.REGISTRY.register(modEventBus);
	}

	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar("1");
		// playToServer messages are handled on the server and playToClient payloads on the client;
		// each pairs a type id with the codec that writes and reads it.
		registrar.playToServer(ForgingAltarGUIButtonMessage.TYPE, ForgingAltarGUIButtonMessage.STREAM_CODEC, ForgingAltarGUIButtonMessage::handleData);
		registrar.playToClient(AncientForgemasteryModVariables.PlayerVariablesSyncMessage.TYPE, AncientForgemasteryModVariables.PlayerVariablesSyncMessage.STREAM_CODEC, AncientForgemasteryModVariables.PlayerVariablesSyncMessage::handleData);
		registrar.playToClient(ImpulseHolderPayload.TYPE, ImpulseHolderPayload.STREAM_CODEC, ImpulseHolderPayload::handle);
	}

	/**
	 * Each entry pairs an action with its remaining tick count. The concurrent queue lets
	 * queueServerWork add entries while tick is iterating, without a
	 * ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is the delay in server ticks: queueServerWork(20, r) runs r at the end of the 20th
	 * following server tick. A delay of 0 or less is decremented straight past zero, never
	 * matches, and the entry stays in the queue.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		// Trace: an entry added with 2 drops to 1 after the first tick and to 0 after the second,
		// when it is collected.
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Actions run only after the countdown pass. Work that an action queues is therefore first
		// counted down on the next tick.
		actions.forEach(e -> e.getKey().run());
		// Finished entries are removed after running so they are not counted down again; removeAll
		// matches entries by action and count.
		workQueue.removeAll(actions);
	}
}
