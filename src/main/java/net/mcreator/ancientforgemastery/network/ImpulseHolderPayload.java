/*
 * Network message carrying a velocity vector. Handling it replaces the receiving player's motion
 * with that vector on the main game thread.
 */
package net.mcreator.ancientforgemastery.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ImpulseHolderPayload(float fx, float fy, float fz) implements CustomPacketPayload {
	public static final Type<ImpulseHolderPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "impulse_holder"));
	/**
	 * Encoder and decoder must keep the same x, y, z float order. Swapping one side would scramble
	 * the axes on receipt.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ImpulseHolderPayload> STREAM_CODEC = StreamCodec
			.ofMember((ImpulseHolderPayload pkt, RegistryFriendlyByteBuf buf) -> {
				buf.writeFloat(pkt.fx());
				buf.writeFloat(pkt.fy());
				buf.writeFloat(pkt.fz());
			}, (RegistryFriendlyByteBuf buf) -> new ImpulseHolderPayload(buf.readFloat(), buf.readFloat(), buf.readFloat()));

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ImpulseHolderPayload pkt, IPayloadContext ctx) {
		// Handlers are invoked off the main thread, so the change is queued with enqueueWork.
		// setDeltaMovement overwrites velocity rather than adding to it: (0, 1.5, 0) launches
		// straight up and cancels any horizontal motion. The null check skips contexts with no
		// player.
		ctx.enqueueWork(() -> {
			if (ctx.player() != null)
				ctx.player().setDeltaMovement(new Vec3(pkt.fx(), pkt.fy(), pkt.fz()));
		});
	}
}
