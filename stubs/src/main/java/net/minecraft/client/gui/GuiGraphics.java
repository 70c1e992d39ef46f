// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Each draw is recorded as a Call in calls instead of being drawn. Only the pose's x and y
 * translation is applied, truncated to int, while the game transforms each draw by the full pose
 * matrix.
 */
public class GuiGraphics {
	// one drawing call in screen coordinates (the pose translation applied); text is the string, texture, item or tooltip lines
	public record Call(String kind, String text, int x, int y, int width, int height, int color) {
		public String toString() {
			return kind + " " + (width > 0 ? x + "," + y + " " + width + "x" + height : x + "," + y) + (color != 0 ? " #" + Integer.toHexString(color) : "") + " " + text;
		}
	}

	public final List<Call> calls = new ArrayList<>();
	private final Minecraft minecraft;
	private final PoseStack pose = new PoseStack();

	public GuiGraphics(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public List<Call> calls(String kind) {
		return calls.stream().filter(c -> c.kind().equals(kind)).collect(Collectors.toList());
	}

	private void add(String kind, String text, int x, int y, int w, int h, int color) {
		PoseStack.Pose p = pose.last();
		calls.add(new Call(kind, text, x + (int) p.x, y + (int) p.y, w, h, color));
	}

	public PoseStack pose() {
		return pose;
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		add("text", text, x, y, 0, 0, color);
		return x + font.width(text) + (dropShadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text.getString(), x, y, color);
	}

	/**
	 * u, v and the texture size are ignored here; the game uses them to choose which region of the
	 * texture is drawn.
	 */
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		add("blit", texture.toString(), x, y, width, height, 0);
	}

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
		add("sprite", sprite.toString(), x, y, width, height, 0);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		if (!stack.isEmpty())
			add("item", stack.getCount() + " " + stack.getItem(), x, y, 16, 16, 0);
	}

	public void renderTooltip(Font font, Component text, int x, int y) {
		renderComponentTooltip(font, List.of(text), x, y);
	}

	public void renderTooltip(Font font, ItemStack stack, int x, int y) {
		renderComponentTooltip(font, Screen.getTooltipFromItem(minecraft, stack), x, y);
	}

	public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
		add("tooltip", lines.stream().map(Component::getString).collect(Collectors.joining("\n")), x, y, 0, 0, 0);
	}
}
