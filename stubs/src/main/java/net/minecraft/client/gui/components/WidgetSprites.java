// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.gui.components;

public record WidgetSprites(net.minecraft.resources.ResourceLocation enabled, net.minecraft.resources.ResourceLocation disabled, net.minecraft.resources.ResourceLocation enabledFocused, net.minecraft.resources.ResourceLocation disabledFocused) {
}
