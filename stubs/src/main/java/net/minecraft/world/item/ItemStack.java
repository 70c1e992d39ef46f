// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item == null ? null : item.asItem(), count, item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(item.asItem().components));
	}

	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = components;
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return tag.contains(BuiltInRegistries.ITEM.getKey(getItem()));
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void limitSize(int max) {
		if (!isEmpty() && count > max)
			setCount(max);
	}

	public void grow(int n) {
		setCount(getCount() + n);
	}

	public void shrink(int n) {
		grow(-n);
	}

	public ItemStack split(int n) {
		int i = Math.min(n, getCount());
		ItemStack s = copyWithCount(i);
		shrink(i);
		return s;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(components));
	}

	public ItemStack copyWithCount(int n) {
		if (isEmpty())
			return EMPTY;
		ItemStack s = copy();
		s.setCount(n);
		return s;
	}

	public ItemStack copyAndClear() {
		ItemStack s = copy();
		setCount(0);
		return s;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T v = get(type);
		return v != null ? v : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		if (this == EMPTY)
			return null;
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return this == EMPTY ? null : (T) components.remove(type);
	}

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged());
	}

	public boolean isDamageableItem() {
		return has(DataComponents.MAX_DAMAGE) && !has(DataComponents.UNBREAKABLE) && has(DataComponents.DAMAGE);
	}

	public boolean isDamaged() {
		return isDamageableItem() && getDamageValue() > 0;
	}

	public int getDamageValue() {
		return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	public boolean isEnchanted() {
		return !getEnchantments().isEmpty();
	}

	public ItemEnchantments getEnchantments() {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	public Rarity getRarity() {
		Rarity r = getOrDefault(DataComponents.RARITY, Rarity.COMMON);
		if (!isEnchanted())
			return r;
		return r == Rarity.COMMON || r == Rarity.UNCOMMON ? Rarity.RARE : r == Rarity.RARE ? Rarity.EPIC : r;
	}

	public Component getHoverName() {
		Component c = get(DataComponents.CUSTOM_NAME);
		return c != null ? c : getItem().getName(this);
	}

	public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		// Only the stack's own modifiers are visited; the game also visits the modifiers its
		// enchantments add.
		getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, action);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return getItem().finishUsingItem(this, level, entity);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		getItem().inventoryTick(this, level, entity, slot, selected);
	}

	public boolean hurtEnemy(LivingEntity target, Player attacker) {
		return getItem().hurtEnemy(this, target, attacker);
	}

	public void postHurtEnemy(LivingEntity target, Player attacker) {
		getItem().postHurtEnemy(this, target, attacker);
	}

	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> list = new ArrayList<>();
		// The game also puts a custom name in italics; this stub does not.
		list.add(getHoverName().copy().withStyle(getRarity().color()));
		getItem().appendHoverText(this, context, list, flag);
		getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).addToTooltip(context, list::add, flag);
		getEnchantments().addToTooltip(context, list::add, flag);
		ItemAttributeModifiers mods = getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
		if (mods.showInTooltip())
			for (EquipmentSlotGroup g : EquipmentSlotGroup.values()) {
				boolean header = false;
				for (ItemAttributeModifiers.Entry e : mods.modifiers()) {
					if (e.slot() != g)
						continue;
					if (!header) {
						list.add(Component.empty());
						list.add(Component.translatable("item.modifiers." + g.name().toLowerCase(java.util.Locale.ROOT)).withStyle(ChatFormatting.GRAY));
						header = true;
					}
					double a = e.modifier().amount();
					// Amounts are shown as they are stored; the game shows multiplier operations
					// as percentages and shows attack damage and speed as dark green totals that
					// include the player's base value.
					list.add(Component.translatable("attribute.modifier." + (a < 0 ? "take." : "plus.") + e.modifier().operation().ordinal(), ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(Math.abs(a)),
							Component.translatable(e.attribute().value().getDescriptionId())).withStyle(a < 0 ? ChatFormatting.RED : ChatFormatting.BLUE));
				}
			}
		// Only the id is added in advanced mode; the game also adds the durability of a damaged
		// item and the number of components.
		if (flag.isAdvanced())
			list.add(Component.literal(BuiltInRegistries.ITEM.getKey(getItem()).toString()).withStyle(ChatFormatting.DARK_GRAY));
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, flag, context));
		return list;
	}

	public Tag save(HolderLookup.Provider registries, Tag outer) {
		// An empty stack is written as air with count 0; the game throws instead.
		CompoundTag t = (CompoundTag) outer;
		t.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
		t.putInt("count", getCount());
		CompoundTag comps = new CompoundTag();
		Map<DataComponentType<?>, Object> defaults = getItem().components;
		components.forEach((k, v) -> {
			// Values of any type that encode does not handle are dropped; the game's codec writes
			// every persistent component.
			Tag e = v.equals(defaults.get(k)) ? null : encode(v);
			if (e != null)
				comps.put(k.toString(), e);
		});
		defaults.keySet().stream().filter(k -> !components.containsKey(k)).forEach(k -> comps.put("!" + k, new CompoundTag()));
		if (!comps.isEmpty())
			t.put("components", comps);
		return t;
	}

	private static Tag encode(Object v) {
		if (v instanceof Integer i)
			return IntTag.valueOf(i);
		if (v instanceof Boolean b)
			return ByteTag.valueOf(b);
		if (v instanceof CustomData d)
			return d.copyTag();
		if (v instanceof CustomModelData d)
			return IntTag.valueOf(d.value());
		if (v instanceof Rarity r)
			return StringTag.valueOf(r.name());
		if (v instanceof Component c)
			return StringTag.valueOf(c.getString());
		if (v instanceof ItemEnchantments e) {
			CompoundTag levels = new CompoundTag();
			e.entrySet().forEach(en -> levels.putInt(en.getKey().getRegisteredName(), en.getIntValue()));
			return levels;
		}
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		if (!(tag instanceof CompoundTag t) || !BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(t.getString("id"))))
			return Optional.empty();
		ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(t.getString("id"))), t.contains("count") ? t.getInt("count") : 1);
		CompoundTag comps = t.getCompound("components");
		for (String k : comps.getAllKeys()) {
			DataComponentType type = DataComponents.BY_NAME.get(k.startsWith("!") ? k.substring(1) : k);
			Tag v = comps.get(k);
			if (type == null)
				continue;
			if (k.startsWith("!"))
				s.remove(type);
			else if (type == DataComponents.CUSTOM_DATA)
				s.set(type, CustomData.of((CompoundTag) v));
			else if (type == DataComponents.CUSTOM_MODEL_DATA)
				s.set(type, new CustomModelData(((NumericTag) v).getAsInt()));
			else if (type == DataComponents.RARITY)
				s.set(type, Rarity.valueOf(v.getAsString()));
			else if (v instanceof StringTag str)
				s.set(type, Component.literal(str.value()));
			else if (v instanceof ByteTag b)
				s.set(type, b.getAsByte() != 0);
			else if (v instanceof NumericTag n)
				s.set(type, n.getAsInt());
			else if (v instanceof CompoundTag c) {
				ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
				var lookup = registries.lookupOrThrow(Registries.ENCHANTMENT);
				for (String id : c.getAllKeys())
					lookup.get(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id))).ifPresent(h -> m.set(h, c.getInt(id)));
				s.set(type, m.toImmutable());
			}
		}
		return Optional.of(s);
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (!a.is(b.getItem()))
			return false;
		return a.isEmpty() && b.isEmpty() || a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
