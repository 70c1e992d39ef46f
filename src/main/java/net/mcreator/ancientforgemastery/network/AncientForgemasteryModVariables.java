/*
 * Keeps each player's ability state in one PlayerVariables object attached to the player.
 * Procedures change its public fields on the server and call markSyncDirty; the post-tick handler
 * then sends a full NBT copy to that player, and the client handler loads it into its own
 * attachment. Full sends also happen on login, respawn and dimension change. Saving, cloning and
 * syncing all pass through serializeNBT and deserializeNBT, so a new field needs a line in both to
 * be saved, survive an End-return clone and reach the client.
 */
package net.mcreator.ancientforgemastery.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The per-player variables, kept as a data attachment that is saved with the player. The server's
 * values reach the client's copy of the player through PlayerVariablesSyncMessage.
 */
public class AncientForgemasteryModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "ancient_forgemastery");
	/**
	 * serializable makes the attachment save and load through serializeNBT and deserializeNBT. The
	 * first getData on a player creates a fresh PlayerVariables with the field defaults.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * No bus is named, so these handlers sit on the game bus, where player events fire.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
			// Only a server player with a pending change sends. A tick with no change costs no
			// packet, and several changes in one tick go out as one message.
			if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
				// Cleared after sending, so later ticks send again only when something marks the
				// variables dirty.
				player.getData(PLAYER_VARIABLES)._syncDirty = false;
			}
		}

		/**
		 * Player_Team is kept across death; the ability states and timers come back only from a
		 * clone that is no death (the return from the End).
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			// After a death the fresh defaults stay: every cooldown and duration is 0, every
			// ability flag is false, and SOV_ON is true again.
			if (!event.isWasDeath())
				clone.deserializeNBT(event.getEntity().registryAccess(), original.serializeNBT(event.getEntity().registryAccess()));
			clone.Player_Team = original.Player_Team;
			// The clone is only stored here; the respawn handler above sends it to the client
			// afterwards.
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Neither saved nor sent, so it is false again after a load, a clone or on the client.
		 */
		boolean _syncDirty = false;
		public boolean RC_ON = false;
		public double RC_COOLDOWN = 0;
		public boolean HH_ON = false;
		public double HH_DURATION = 0;
		public double HH_COOLDOWN = 0;
		public boolean SB_ON = false;
		public double SB_DURATION = 0;
		public double SB_OFFTICK = 0;
		public boolean EW_ON_WARDLET = false;
		public boolean EW_ON_WARDLING = false;
		public double EW_COOLDOWN = 0;
		public double EW_NextCheckTick = 0;
		public boolean EW_ON = false;
		public boolean EW_Shielding = false;
		/**
		 * The only field that defaults to true.
		 */
		public boolean SOV_ON = true;
		public String Player_Team = "";

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// Keys equal the field names, and deserializeNBT reads the same strings, so renaming a
			// key on one side alone drops that value.
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("RC_ON", RC_ON);
			nbt.putDouble("RC_COOLDOWN", RC_COOLDOWN);
			nbt.putBoolean("HH_ON", HH_ON);
			nbt.putDouble("HH_DURATION", HH_DURATION);
			nbt.putDouble("HH_COOLDOWN", HH_COOLDOWN);
			nbt.putBoolean("SB_ON", SB_ON);
			nbt.putDouble("SB_DURATION", SB_DURATION);
			nbt.putDouble("SB_OFFTICK", SB_OFFTICK);
			nbt.putBoolean("EW_ON_WARDLET", EW_ON_WARDLET);
			nbt.putBoolean("EW_ON_WARDLING", EW_ON_WARDLING);
			nbt.putDouble("EW_COOLDOWN", EW_COOLDOWN);
			nbt.putDouble("EW_NextCheckTick", EW_NextCheckTick);
			nbt.putBoolean("EW_ON", EW_ON);
			nbt.putBoolean("EW_Shielding", EW_Shielding);
			nbt.putBoolean("SOV_ON", SOV_ON);
			nbt.putString("Player_Team", Player_Team);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// A missing key reads as false, 0 or an empty string instead of failing, so an older
			// or partial tag still loads.
			RC_ON = nbt.getBoolean("RC_ON");
			RC_COOLDOWN = nbt.getDouble("RC_COOLDOWN");
			HH_ON = nbt.getBoolean("HH_ON");
			HH_DURATION = nbt.getDouble("HH_DURATION");
			HH_COOLDOWN = nbt.getDouble("HH_COOLDOWN");
			SB_ON = nbt.getBoolean("SB_ON");
			SB_DURATION = nbt.getDouble("SB_DURATION");
			SB_OFFTICK = nbt.getDouble("SB_OFFTICK");
			EW_ON_WARDLET = nbt.getBoolean("EW_ON_WARDLET");
			EW_ON_WARDLING = nbt.getBoolean("EW_ON_WARDLING");
			EW_COOLDOWN = nbt.getDouble("EW_COOLDOWN");
			EW_NextCheckTick = nbt.getDouble("EW_NextCheckTick");
			EW_ON = nbt.getBoolean("EW_ON");
			EW_Shielding = nbt.getBoolean("EW_Shielding");
			// Unlike the field default of true, an absent SOV_ON key loads as false.
			SOV_ON = nbt.getBoolean("SOV_ON");
			Player_Team = nbt.getString("Player_Team");
		}

		public void markSyncDirty() {
			// Only raises the flag. The packet waits for the post-tick handler, so the client
			// learns of the change at the end of that player tick.
			_syncDirty = true;
		}

		public void syncPlayerVariables(Entity entity) {
			// Client players and non-players are skipped, so a call on the client sends nothing.
			if (entity instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "player_variables_sync"));
		/**
		 * The whole payload is one NBT compound. It is written from serializeNBT and read back
		 * into a fresh PlayerVariables.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only server-to-client messages are applied; this payload arriving at the server is
			// ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Runs on the main thread. The data is copied into the existing attachment rather
				// than replacing it, so code holding that object sees the new values.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess())));
			}
		}
	}
}
