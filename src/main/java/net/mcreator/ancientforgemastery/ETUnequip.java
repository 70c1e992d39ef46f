/*
 * Resets the mod's tome to custom model data 0 whenever it leaves the player's hands. That happens
 * when it is tossed, dropped on a player's death, placed in an empty item frame, placed in an
 * empty chiseled bookshelf slot, or moved out of the main hand onto the cursor or into an open
 * container. Every path goes through shouldResetCMD: the stack must be the tome, must not be
 * flagged as enchanted, and must have a non-zero model value. resetCMD mutates the stack in place.
 * Where the stack lives in an entity, slot or cursor, it is written back afterwards. Interaction
 * and equipment handlers act only on the server.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class ETUnequip {

    /**
     * This is the same flag key that ETGrindstone removes; tomes carrying it keep their model.
     */
    private static final String TAG_TOME_FLAG = "af:enchantedTome";

    /** Safe helper: read CustomData NBT or return an empty CompoundTag. */
    private static CompoundTag getCustomTag(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        // A copy is returned, so callers only read it; a missing component yields an empty tag,
        // whose getBoolean returns false.
        return (cd != null) ? cd.copyTag() : new CompoundTag();
    }

    /* ==================== 1) Reset on drop ==================== */

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent e) {
        ItemEntity ent = e.getEntity();
        if (ent == null) return;
        ItemStack stack = ent.getItem();
        if (shouldResetCMD(stack)) {
            resetCMD(stack);
            // The modified stack is written back into the dropped entity.
            ent.setItem(stack);
        }
    }

    @SubscribeEvent
    public static void onPlayerDeathDrops(LivingDropsEvent e) {
        // Only player deaths count; tomes dropped by other entities keep their model value.
        if (!(e.getEntity() instanceof Player)) return;
        for (ItemEntity ent : e.getDrops()) {
            ItemStack stack = ent.getItem();
            if (shouldResetCMD(stack)) {
                resetCMD(stack);
                ent.setItem(stack);
            }
        }
    }

    /* ==================== 2) Reset on place ==================== */

    /**
     * Placement is detected server-side:
     *  - Interact with an EMPTY ItemFrame
     *  - Interact with an EMPTY ChiseledBookshelf slot
     * Then reset CMD on the held stack.
     */

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteractSpecific(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific e) {
        if (e.getLevel().isClientSide()) return;
        // Both entity-interact handlers fire for a frame click; after the first reset the model
        // value is 0, so the second finds nothing to do.
        if (!(e.getTarget() instanceof ItemFrame frame)) return;

        // Only care if frame is empty
        if (!frame.getItem().isEmpty()) return;

        ItemStack held = e.getItemStack();
        if (shouldResetCMD(held)) {
            resetCMD(held);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract e) {
        if (e.getLevel().isClientSide()) return;
        if (!(e.getTarget() instanceof ItemFrame frame)) return;
        if (!frame.getItem().isEmpty()) return;

        ItemStack held = e.getItemStack();
        if (shouldResetCMD(held)) {
            resetCMD(held);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock e) {
        if (e.getLevel().isClientSide()) return;

        ItemStack held = e.getItemStack();
        // This cheap stack check comes before the block-state lookup.
        if (!shouldResetCMD(held)) return;

        var state = e.getLevel().getBlockState(e.getPos());
        if (!(state.getBlock() instanceof ChiseledBookShelfBlock)) return;

        final BlockHitResult hit = e.getHitVec();
        final Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);
        // Only the front face has book slots; clicks on sides or top place nothing.
        if (hit.getDirection() != facing) return;

        final int slot = getClickedBookshelfSlot(hit, facing);
        // The bounds guard also rejects the -1 returned for vertical facings.
        if (slot < 0 || slot >= ChiseledBookShelfBlock.SLOT_OCCUPIED_PROPERTIES.size()) return;

        var occupiedProp = ChiseledBookShelfBlock.SLOT_OCCUPIED_PROPERTIES.get(slot);
        boolean occupied = state.getValue(occupiedProp);

        // Only an empty slot accepts the book. Highest priority lets the reset land before the
        // stack is moved.
        if (!occupied) {
            resetCMD(held); // server knows: item becomes placed
        }
    }

    /**
     * Maps the hit point to a slot index from 0 to 5. Example: facing NORTH, hit at x=12.2, y=64.7
     * gives x fraction 0.2, so u=0.8, which is column 2. The y fraction 0.7 gives row 0, so the
     * slot is 2.
     */
    private static int getClickedBookshelfSlot(BlockHitResult hit, Direction facing) {
        final Vec3 loc = hit.getLocation();
        final double x = loc.x - Math.floor(loc.x);
        final double y = loc.y - Math.floor(loc.y);
        // Floor keeps fractions in [0,1) for negative coordinates too: -3.25 gives 0.75.
        final double z = loc.z - Math.floor(loc.z);

        double u, v = y;
        switch (facing) {
            // u runs left to right as seen from in front of the shelf, so it is mirrored for NORTH
            // and EAST.
            case NORTH -> u = 1.0 - x;
            case SOUTH -> u = x;
            case WEST  -> u = z;
            case EAST  -> u = 1.0 - z;
            default -> { return -1; }
        }

        // The game's columns are uneven: u below 0.375 is column 0, below 0.6875 column 1, the rest 2.
        final int column = u < 0.375 ? 0 : u < 0.6875 ? 1 : 2;
        // The upper half of the block is row 0.
        final int row = v >= 0.5 ? 0 : 1;
        // Rows hold three slots each, so the index is row*3+column.
        return row * 3 + column;
    }

    /* ==================== Shared helpers ==================== */

    private static boolean isOurTome(ItemStack s) {
        return !s.isEmpty() && s.getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get();
    }

    /**
     * True if: stack is our tome AND NOT flagged as enchanted AND CMD != 0.
     */
    private static boolean shouldResetCMD(ItemStack s) {
        if (!isOurTome(s)) return false;
        CompoundTag tag = getCustomTag(s);
        if (tag.getBoolean(TAG_TOME_FLAG)) return false; // flagged as enchanted Tome -> leave as is
        return readCMD(s) != 0;
    }

    private static int readCMD(ItemStack s) {
        if (s.isEmpty()) return 0;
        CustomModelData cmd = s.get(DataComponents.CUSTOM_MODEL_DATA);
        return (cmd != null) ? cmd.value() : 0;
    }

    private static void resetCMD(ItemStack s) {
        if (s.isEmpty()) return;
        s.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
    }

    /**
     * Container scan:
     * - ignores player inventory slots
     * - resets the first matching tome in the remaining slots (slot.set)
     */
    private static boolean tryResetOneMatchingContainerSlot(AbstractContainerMenu menu, Player player, ItemStack from) {
        // Slots are scanned in menu order, and only the first match is reset.
        for (Slot slot : menu.slots) {
            // Player inventory slots are skipped, so an identical tome kept in the inventory is
            // not touched.
            if (slot.container == player.getInventory()) {
                continue;
            }

            ItemStack s = slot.getItem();
            if (s.isEmpty()) continue;

            if (!isOurTome(s)) continue;
            // The event's old stack is a separate object, so matching is by item and custom data
            // rather than identity.
            if (!stacksEqualIgnoringCMD(s, from)) continue;
            if (!shouldResetCMD(s)) continue;

            resetCMD(s);
            slot.set(s); // persists server-side
            // slot.set marks the slot changed, and broadcastChanges sends it to the client.
            menu.broadcastChanges();
            return true;
        }
        return false;
    }

    /** Compares two ItemStacks by item and CustomData only (ignores CustomModelData). */
    private static boolean stacksEqualIgnoringCMD(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.getItem() != b.getItem()) return false;

        CompoundTag ca = getCustomTag(a);
        CompoundTag cb = getCustomTag(b);
        // The tags are compared by content; two stacks without custom data compare equal.
        return ca.equals(cb);
    }

    /* ==================== 3) Reset when the tome leaves the main hand ==================== */

    @SubscribeEvent
    public static void onEquipChange(LivingEquipmentChangeEvent e) {
        if (!(e.getEntity() instanceof Player player)) return;
        if (e.getSlot() != EquipmentSlot.MAINHAND) return;
        if (player.level().isClientSide()) return;

        ItemStack from = e.getFrom();
        // from is the stack that was in the main hand before the change.
        if (!shouldResetCMD(from)) return;

        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null) return;

        // 3.1 Carried (cursor) reset
        ItemStack carried = menu.getCarried();
        // The cursor is checked first; at most one location is reset per event.
        if (isOurTome(carried) && stacksEqualIgnoringCMD(carried, from) && shouldResetCMD(carried)) {
            resetCMD(carried);
            menu.setCarried(carried); // persist server-side cursor stack
            menu.broadcastChanges();
            return;
        }

        // 3.2 If a real container is open -> reset matching tome ONLY in container slots (never player inventory)
        if (menu != player.inventoryMenu) {
            // A container slot reset ends handling here.
            if (tryResetOneMatchingContainerSlot(menu, player, from)) return;

            // Retry on the next server tick
            MinecraftServer server = player.level().getServer();
            if (server != null) {
                // One delayed attempt a tick later covers a tome that reaches a container slot
                // after this event. It re-reads the open menu and gives up if only the inventory
                // is open.
                AncientForgemasteryMod.queueServerWork(1, () -> {
                    AbstractContainerMenu m = player.containerMenu;
                    if (m == null || m == player.inventoryMenu) return;
                    tryResetOneMatchingContainerSlot(m, player, from);
                });
            }
            // In the container case, handling ends here whether or not a slot matched.
            return;
        }

        // 3.3 Normal inventory menu -> do nothing
    }

}
