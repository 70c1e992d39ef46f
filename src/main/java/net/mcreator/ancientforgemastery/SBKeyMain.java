/*
 * Sends a jump signal from client to server and starts SBStartMainProcedure for the sender. A
 * client tick detector sends an empty payload on a fresh jump-key press when the player was
 * airborne on the previous tick and was neither flying nor a spectator. The outer class listens on
 * the mod bus to register the payload. The nested detector is client-only and keeps the previous
 * tick's state in static fields.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.procedures.SBStartMainProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "ancient_forgemastery", bus = EventBusSubscriber.Bus.MOD)
public class SBKeyMain {
    private static final String PROTOCOL_VERSION = "1";

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Client and server must register the same version string for this payload to be accepted.
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        registrar.playToServer(JumpPressedMessage.TYPE, JumpPressedMessage.STREAM_CODEC,
                (payload, ctx) -> JumpPressedMessage.handle(payload, ctx));
    }

    public record JumpPressedMessage() implements CustomPacketPayload {
        public static final Type<JumpPressedMessage> TYPE = new Type<>(
                ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "sb_key_main"));
        /**
         * The payload has no fields, so nothing is written to the buffer and decoding always
         * returns the same instance.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, JumpPressedMessage> STREAM_CODEC = StreamCodec
                .unit(new JumpPressedMessage());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }

        public static void handle(JumpPressedMessage message, IPayloadContext context) {
            // Payload handlers can run off the main thread, so the procedure call is queued with
            // enqueueWork.
            context.enqueueWork(() -> {
                Player contextPlayer = context.player();
                if (contextPlayer instanceof ServerPlayer player) {
                    SBStartMainProcedure.execute(player.level(), player);
                }
            });
        }
    }

    @EventBusSubscriber(modid = "ancient_forgemastery", value = Dist.CLIENT)
    public static class ClientJumpDetector {
        private static boolean wasJumpDown = false;
        private static boolean wasAirborneLastTick = false;
        private static boolean wasFlyingLastTick = false;
        private static boolean wasSpectatorLastTick = false;

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft == null || minecraft.player == null) {
                return;
            }

            // Disable packet firing while any GUI/screen (including inventory) is open
            if (minecraft.screen != null) {
                // While a screen is open, no packet is sent. The airborne, flying and spectator
                // fields stay current, but the jump flag is cleared, so a key still held when the
                // screen closes counts as a fresh press on the next tick.
                wasJumpDown = false;
                wasAirborneLastTick = !minecraft.player.onGround();
                wasFlyingLastTick = minecraft.player.getAbilities().flying;
                wasSpectatorLastTick = minecraft.player.isSpectator();
                return;
            }

            boolean jumpDown = minecraft.options.keyJump.isDown();
            boolean airborneNow = !minecraft.player.onGround();
            boolean flyingNow = minecraft.player.getAbilities().flying;
            boolean spectatorNow = minecraft.player.isSpectator();

            // Fresh jump press while airborne last tick (not flying, not spectator)
            if (jumpDown && !wasJumpDown && wasAirborneLastTick && !wasFlyingLastTick && !wasSpectatorLastTick) {
                PacketDistributor.sendToServer(new JumpPressedMessage());
            }

            // Stores this tick's state for the next comparison.
            wasJumpDown = jumpDown;
            wasAirborneLastTick = airborneNow;
            wasFlyingLastTick = flyingNow;
            wasSpectatorLastTick = spectatorNow;
        }
    }

}
