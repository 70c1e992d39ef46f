// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public record Sent(CustomPacketPayload payload) {
	}

	// every payload sent, in order
	public static final List<Sent> SENT = new ArrayList<>();

	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		send(PacketFlow.SERVERBOUND, Minecraft.getInstance().serverPlayer(), payload, payloads);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		send(PacketFlow.CLIENTBOUND, player, payload, payloads);
	}

	private static void send(PacketFlow flow, ServerPlayer sp, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(flow, sp, payload);
		for (CustomPacketPayload p : payloads)
			deliver(flow, sp, p);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(PacketFlow flow, ServerPlayer sp, CustomPacketPayload payload) {
		boolean toServer = flow == PacketFlow.SERVERBOUND;
		PayloadRegistrar.Registration r = (toServer ? PayloadRegistrar.TO_SERVER : PayloadRegistrar.TO_CLIENT).get(payload.type().id());
		if (r == null)
			throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent to the " + (toServer ? "server" : "client") + "!");
		SENT.add(new Sent(payload));
		Minecraft mc = Minecraft.getInstance();
		// A payload is handled only when it targets the one local server player; otherwise it is
		// just recorded in SENT, while NeoForge would send it over the connection.
		if (sp == null || mc.player == null || mc.serverPlayer() != sp)
			return;
		// Encoding and then decoding in memory runs the codec both ways, as a real connection
		// would.
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), (toServer ? mc.level : sp.level()).registryAccess());
		StreamCodec codec = r.codec();
		codec.encode(buf, payload);
		CustomPacketPayload decoded = (CustomPacketPayload) codec.decode(buf);
		Player receiver = toServer ? sp : mc.player;
		r.handler().handle(decoded, new IPayloadContext() {
			public Player player() {
				return receiver;
			}

			public PacketFlow flow() {
				return flow;
			}
		});
	}
}
