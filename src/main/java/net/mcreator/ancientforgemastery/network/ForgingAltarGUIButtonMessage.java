/*
 * Carries an altar button click from client to server. The payload holds the button id and the
 * altar's block position as four ints, and the server replays the click on its main thread.
 * handleButtonAction returns early for an unloaded position and acts only on button 0, so any
 * other id does nothing.
 */
package net.mcreator.ancientforgemastery.network;

import net.mcreator.ancientforgemastery.procedures.ForgingAltarUpgradeProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent to the server when a button of the forging altar screen is clicked. Button 0 is the upgrade.
 */
public record ForgingAltarGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<ForgingAltarGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "forging_altar_gui_buttons"));
	/**
	 * Four ints in a fixed order. The reader passes them to the constructor in that same order, so
	 * changing the order on one side alone swaps the fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ForgingAltarGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ForgingAltarGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ForgingAltarGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ForgingAltarGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ForgingAltarGUIButtonMessage message, final IPayloadContext context) {
		// Client-to-server messages alone are acted on. The work is queued onto the main thread
		// because the world and the open menu must not be touched from the network thread.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
	}

	/**
	 * Also runs on the client right after the click; the procedure changes nothing there.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			// The procedure rechecks the player's open menu and the cost itself. x, y and z only
			// place its sound.
			ForgingAltarUpgradeProcedure.execute(world, x, y, z, entity);
		}
	}
}
