/*
 * Handles use of an enchanting tome held in the main hand, acting on the off-hand stack on the
 * logical server only. Shift-use with an empty off hand steps a seal mode stored in the tome's
 * custom data. With an enchanted item or enchanted book in the off hand, an amethyst cost is first
 * computed from the off-hand enchantments and the seal mode. The tome's custom model data then
 * chooses what happens. Value 6 moves or copies enchantments onto the tome, marks it as enchanted,
 * stores the cost and takes amethyst shards. Values 4, 5, 7 and 8 only send action-bar messages
 * explaining why nothing happened.
 */
package net.mcreator.ancientforgemastery.procedures;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Stateless holder; every value lives in locals or in the item stacks' data components, so nothing
 * carries over between calls.
 */
public class ETMainProcedure {
	/**
	 * Returns SUCCESS whenever the main-hand stack is this tome and it has not been marked
	 * enchanted, on either side, even when no change was made; otherwise PASS.
	 */
	public static InteractionResult execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return InteractionResult.PASS;
		// These flags and numbers are only filled on the branches that need them; amethyst_cost
		// stays 0 unless the off hand holds enchantments.
		boolean isCursedEnchant = false;
		boolean isSingleLevelOneEnchant = false;
		boolean isAlreadyAmplified = false;
		double amethyst_cost = 0;
		double amethyst_count = 0;
		// The check is identity (==), so it only passes when the stack being used is the main-hand
		// stack itself. Once "af:enchantedTome" is true, the tome falls through to PASS.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() == itemstack : false)
				&& !(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:enchantedTome") == true)) {
			// All changes and messages happen on the server; the client still returns SUCCESS
			// below.
			if (!world.isClientSide()) {
				// isEnchanted looks at ENCHANTMENTS, while an enchanted book keeps
				// STORED_ENCHANTMENTS, so the book case needs its own test.
				if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).isEnchanted()
						|| (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ENCHANTED_BOOK)) {
					// Only an empty off hand allows the seal toggle; any other unenchanted item
					// gets the "not enchanted" message.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
						if (entity.isShiftKeyDown()) {
							// Cycles the seal 0 → 1 → 2 → 0. A missing tag reads as 0, so the
							// first shift-use sets it to 1. Any value of 2 or more resets it to 0.
							if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal") < 2) {
								{
									String _setval = "af:seal";
									double _setnumval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal") + 1;
									CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_setval, _setnumval));
								}
							} else {
								{
									String _setval = "af:seal";
									double _setnumval = 0;
									CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_setval, _setnumval));
								}
							}
							// A null player in playSound broadcasts the page-turn sound to
							// everyone nearby, the user included.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.book.page_turn")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.book.page_turn")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						} else {
							// Without shift and with an empty off hand there is no target, so only
							// a hint is shown.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.target_item.not_found").getString()), (true));
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.target_item.not_enchanted").getString()), (true));
					}
				} else {
					// Anonymous helper whose compute() gives the amethyst cost for the current
					// seal mode and off-hand enchantments. It only reads data and changes nothing.
					amethyst_cost = new Object() {
						// Maps enchanting weight to a rarity factor: weight ≥10 gives 2, 5–9 gives
						// 3, 2–4 gives 4, below 2 gives 5. If the definition cannot be read,
						// weight 10 is used, which gives 2.
						int rarityAll(Enchantment ench) {
							int w = 10;
							try {
								w = ench.definition().weight();
							} catch (Throwable ignored) {
								w = 10;
							}
							return (w >= 10) ? 2 : (w >= 5) ? 3 : (w >= 2 ? 4 : 5);
						}

						CompoundTag customTag(ItemStack s) {
							return s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
						}

						// Enchanted books keep their enchantments in STORED_ENCHANTMENTS, so this
						// picks the component that actually holds them for either kind of stack.
						ItemEnchantments getEnchs(ItemStack s) {
							return s.is(Items.ENCHANTED_BOOK)
									? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
									: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
						}

						int compute() {
							var td = customTag(itemstack);
							// getInt reads the seal stored as a double and yields its whole-number
							// value.
							int seal = td.getInt("af:seal");
							ItemStack off = (entity instanceof LivingEntity _le) ? _le.getOffhandItem() : ItemStack.EMPTY;
							if (off.isEmpty())
								return 0;
							// Seal 1 prices a single enchantment. Only non-curse entries sitting
							// at their max level, with max above 1, are candidates. With no
							// candidate the cost is 0.
							if (seal == 1) {
								ItemEnchantments enchants = getEnchs(off);
								if (enchants.isEmpty())
									return 0;
								Holder<Enchantment> pickH = null;
								int Lpick = 0;
								int bestScore = -1;
								String bestId = "";
								for (var e : enchants.entrySet()) {
									Holder<Enchantment> h = e.getKey();
									Enchantment ench = h.value();
									int L = e.getIntValue();
									if (h.is(EnchantmentTags.CURSE))
										continue;
									int M = ench.getMaxLevel();
									if (M > 1 && L == M) {
										int r = rarityAll(ench);
										// Rarity dominates the score and max level only breaks
										// ties between equal rarities. Example: rarity 4 with max
										// 4 scores 40040, and beats rarity 3 with max 5, which
										// scores 30050.
										int score = r * 10000 + M * 10;
										String id = h.unwrapKey().map(k -> k.location().toString()).orElse("");
										// An equal score goes to the id that sorts first, so the
										// pick does not depend on map iteration order.
										boolean better = (score > bestScore) || (score == bestScore && id.compareTo(bestId) < 0);
										if (better) {
											pickH = h;
											Lpick = L;
											bestScore = score;
											bestId = id;
										}
									}
								}
								if (pickH == null)
									return 0;
								int rarity = rarityAll(pickH.value());
								// Example: weight 2 gives rarity 4, and the picked level is 4, so
								// the cost is 4*(4+4)-1 = 31.
								int raw = 4 * (rarity + Lpick) - 1;
								return Math.max(0, raw);
							} else {
								// Every seal other than 1 prices all entries, curses included.
								// Seal 2 costs triple; 0 and any other value cost single.
								int modeMul = (seal == 2) ? 3 : 1;
								int sum = 0;
								ItemEnchantments enchants = getEnchs(off);
								if (!enchants.isEmpty()) {
									for (var e : enchants.entrySet()) {
										Enchantment ench = e.getKey().value();
										int L = e.getIntValue();
										int rarity = rarityAll(ench);
										sum += modeMul * (rarity + L);
									}
								}
								// Adds a flat 1 when anything was priced. Example: one weight-10
								// enchantment at level 3 gives 1*(2+3)+1 = 6 on seal 0 and
								// 3*(2+3)+1 = 16 on seal 2.
								if (sum > 0)
									sum += 1;
								return Math.max(0, sum);
							}
						}
					}.compute();
					// A stack without custom model data reads as 0. Only value 6 performs a
					// transfer.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 6) {
						// Seal 0 takes every non-curse enchantment from the target and leaves its
						// curses behind.
						if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal")) == 0)) {
							if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0 : null) != null) {
								new Object() {
									ItemEnchantments getEnchs(ItemStack s) {
										return s.is(Items.ENCHANTED_BOOK)
												? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
												: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
									}

									void run() {
										ItemStack tome = (itemstack);
										LivingEntity le = (entity instanceof LivingEntity _le ? _le : null);
										ItemStack target = (le).getOffhandItem();
										if (tome.isEmpty() || target.isEmpty())
											return;
										ItemEnchantments targetEnchs = getEnchs(target);
										if (targetEnchs.isEmpty())
											return;
										// upgrade keeps the higher of the tome's existing level
										// and the incoming one, so enchantments already on the
										// tome never go down.
										EnchantmentHelper.updateEnchantments(tome, m -> {
											for (var e : targetEnchs.entrySet()) {
												Holder<Enchantment> h = e.getKey();
												if (h.is(EnchantmentTags.CURSE))
													continue;
												m.upgrade(h, e.getIntValue());
											}
										});
										// Runs after the copy; removing first would leave nothing
										// to copy.
										EnchantmentHelper.updateEnchantments(target, m -> {
											m.removeIf(h -> !h.is(EnchantmentTags.CURSE));
										});
										// An enchanted book left with no stored enchantments is
										// swapped for plain books. The stack count is kept, at
										// least 1, along with any custom name.
										if (target.is(Items.ENCHANTED_BOOK)) {
											ItemEnchantments after = target.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
											if (after.isEmpty()) {
												int cnt = target.getCount();
												ItemStack repl = new ItemStack(Items.BOOK, Math.max(1, cnt));
												Component name = target.get(DataComponents.CUSTOM_NAME);
												if (name != null)
													repl.set(DataComponents.CUSTOM_NAME, name);
												(le).setItemInHand(InteractionHand.OFF_HAND, repl);
											}
										}
									}
								}.run();
							}
						} else if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal")) == 1)) {
							// Seal 1 moves only one enchantment: the chosen one is added to the
							// tome and removed from the target. Its scoring differs from the one
							// used for the cost above.
							if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3 : null) != null) {
								ItemStack tome = (itemstack);
								LivingEntity target = (entity instanceof LivingEntity _le ? _le : null);
								ItemStack targetStack = (target).getOffhandItem();
								// An empty tome or target leaves both stacks unchanged, but the
								// tome is still marked and charged below.
								if (tome.isEmpty() || targetStack.isEmpty()) {
								} else {
									new Object() {
										ItemEnchantments getEnchs(ItemStack s) {
											return s.is(Items.ENCHANTED_BOOK)
													? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
													: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
										}

										int weight(Enchantment ench) {
											try {
												return ench.definition().weight();
											} catch (Throwable t) {
												return 10;
											}
										}

										void run() {
											ItemEnchantments srcEnchs = getEnchs(targetStack);
											if (srcEnchs.isEmpty())
												return;
											Holder<Enchantment> pickH = null;
											int pickLevel = 0;
											int pickScore = -1;
											int pickMax = 0;
											String pickId = "";
											for (var e : srcEnchs.entrySet()) {
												Holder<Enchantment> h = e.getKey();
												Enchantment ench = h.value();
												int L = e.getIntValue();
												int M = ench.getMaxLevel();
												// Same candidate rule as the cost: no curses, max
												// level above 1, and only entries already at max.
												if (h.is(EnchantmentTags.CURSE) || M <= 1 || L != M)
													continue;
												int w = weight(ench);
												// Lower weight means rarer. Weight ≤1 scores 8, ≤2
												// scores 4, ≤5 scores 2, and anything else scores 1.
												int rarityScore = (w <= 1) ? 8 : (w <= 2) ? 4 : (w <= 5) ? 2 : 1;
												// Treasure enchantments double their score, so a
												// treasure entry of weight 2 (4*2 = 8) ties a
												// non-treasure entry of weight 1.
												if (h.is(EnchantmentTags.TREASURE))
													rarityScore = rarityScore * 2;
												String id = h.unwrapKey().map(k -> k.location().toString()).orElse("");
												boolean better = false;
												if (rarityScore > pickScore) {
													better = true;
												} else if (rarityScore == pickScore) {
													// Ties go to the higher max level first, then to the
													// id that sorts first.
													if (M > pickMax) {
														better = true;
													} else if (M == pickMax && id.compareTo(pickId) < 0) {
														better = true;
													}
												}
												if (better) {
													pickH = h;
													pickLevel = L;
													pickScore = rarityScore;
													pickMax = M;
													pickId = id;
												}
											}
											if (pickH == null)
												return;
											// Copies into effectively final locals so the lambdas
											// below can capture them.
											Holder<Enchantment> pickedHolder = pickH;
											int pickedLevel = pickLevel;
											EnchantmentHelper.updateEnchantments(tome, m -> m.upgrade(pickedHolder, pickedLevel));
											Optional<ResourceKey<Enchantment>> pickKeyOpt = pickedHolder.unwrapKey();
											// Removal matches by registry key. If the picked
											// holder has no key, nothing is removed from the
											// target.
											EnchantmentHelper.updateEnchantments(targetStack, m -> {
												m.removeIf(h -> {
													if (pickKeyOpt.isEmpty())
														return false;
													Optional<ResourceKey<Enchantment>> hk = h.unwrapKey();
													return hk.isPresent() && hk.get().equals(pickKeyOpt.get());
												});
											});
											if (targetStack.is(Items.ENCHANTED_BOOK)) {
												ItemEnchantments after = targetStack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
												if (after.isEmpty()) {
													int cnt = targetStack.getCount();
													ItemStack repl = new ItemStack(Items.BOOK, Math.max(1, cnt));
													Component name = targetStack.get(DataComponents.CUSTOM_NAME);
													if (name != null)
														repl.set(DataComponents.CUSTOM_NAME, name);
													(target).setItemInHand(InteractionHand.OFF_HAND, repl);
												}
											}
										}
									}.run();
								}
							}
						} else {
							// Seal 2, and any value other than 0 or 1, copies everything onto the
							// tome, curses included, and leaves the target untouched.
							if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5 : null) != null) {
								new Object() {
									ItemEnchantments getEnchs(ItemStack s) {
										return s.is(Items.ENCHANTED_BOOK)
												? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
												: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
									}

									void run() {
										ItemStack tome = (itemstack);
										LivingEntity le = (entity instanceof LivingEntity _le ? _le : null);
										ItemStack target = (le).getOffhandItem();
										if (tome.isEmpty() || target.isEmpty())
											return;
										ItemEnchantments src = getEnchs(target);
										if (src.isEmpty())
											return;
										EnchantmentHelper.updateEnchantments(tome, m -> {
											for (var e : src.entrySet())
												m.upgrade(e.getKey(), e.getIntValue());
										});
									}
								}.run();
							}
						}
						{
							// Setting this flag makes the check at the top return PASS on later
							// uses, so each tome transfers only once.
							String _setval = "af:enchantedTome";
							boolean _setnumval = true;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_setval, _setnumval));
						}
						{
							// Stores the cost computed before the transfer, so it reflects the
							// target's enchantments as they were then.
							String _setval = "af:amethystCost";
							double _setnumval = amethyst_cost;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_setval, _setnumval));
						}
						// A non-player entity gets null here, which is not CREATIVE, but only
						// Player entities have shards removed.
						if (!(getEntityGameType(entity) == GameType.CREATIVE)) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Items.AMETHYST_SHARD);
								int _rmcount = (int) amethyst_cost;
								// Removes up to _rmcount amethyst shards, searching the player's
								// inventory together with its crafting grid.
								_player.getInventory().clearOrCountMatchingItems(_p -> _setstack.getItem() == _p.getItem(), _rmcount, _player.inventoryMenu.getCraftSlots());
							}
						}
						// Two sounds are played in sequence to mark a completed transfer.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.illusioner.prepare_mirror")), SoundSource.PLAYERS, (float) 0.7, 1.5f);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.illusioner.prepare_mirror")),
										SoundSource.PLAYERS, (float) 0.7, 1.5f, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.book.put")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.book.put")), SoundSource.PLAYERS, 1, 1,
										false);
							}
						}
					} else {
						// Reached for any model value other than 6; these cases only report why
						// the tome cannot enchant yet.
						if (((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 4)
								|| ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 5)
								|| ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 6)
								|| ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 7)) {
							// Costs of 40 or more get the "too expensive" message whatever the
							// tome level is.
							if (amethyst_cost < 40) {
								// The allowed cost is 10 times the "af:lvl" tag. Example: lvl 2
								// allows costs below 20, so a cost of 31 gets the "level
								// insufficient" message.
								if (amethyst_cost < 10 * ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))) {
									// Counts amethyst shards in the main inventory list only; off
									// hand and armor are not counted.
									amethyst_count = new Object() {
										int compute() {
											int cnt = 0;
											if (entity instanceof Player) {
												Player p = (Player) entity;
												for (int i = 0; i < p.getInventory().items.size(); i++) {
													ItemStack s = p.getInventory().items.get(i);
													if (!s.isEmpty() && s.is(Items.AMETHYST_SHARD))
														cnt += s.getCount();
												}
											}
											return cnt;
										}
									}.compute();
									// The message only tells apart "some shards" from "none";
									// nothing is consumed on this path.
									if (amethyst_count >= 1) {
										if (entity instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.amethyst.insufficient").getString()), (true));
									} else {
										if (entity instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.amethyst.required").getString()), (true));
									}
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.level.insufficient").getString()), (true));
								}
							} else {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(Component.translatable("container.repair.expensive").getString()), (true));
							}
						} else if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 8) {
							// An off-hand stack that is itself an enchanted tome is rejected as
							// incompatible.
							if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)
									.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:enchantedTome"))) {
								// True only when the target has at least one enchantment and every
								// one of them is a curse; an empty list gives false.
								isCursedEnchant = new Object() {
									ItemEnchantments getEnchs(ItemStack s) {
										return s.is(Items.ENCHANTED_BOOK)
												? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
												: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
									}

									boolean compute() {
										if ((entity instanceof LivingEntity _le ? _le : null) == null)
											return false;
										LivingEntity le = (entity instanceof LivingEntity _le ? _le : null);
										ItemStack target = (le).getOffhandItem();
										if (target.isEmpty())
											return false;
										ItemEnchantments enchants = getEnchs(target);
										if (enchants.isEmpty())
											return false;
										for (var e : enchants.entrySet())
											if (!e.getKey().is(EnchantmentTags.CURSE))
												return false;
										return true;
									}
								}.compute();
								// A curse-only target gets its own message before the
								// amplification checks run.
								if (isCursedEnchant) {
									if (entity instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.target_enchant.cursed").getString()), (true));
								} else {
									// True if any non-curse enchantment is above its max level.
									isAlreadyAmplified = new Object() {
										ItemEnchantments getEnchs(ItemStack s) {
											return s.is(Items.ENCHANTED_BOOK)
													? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
													: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
										}

										boolean compute() {
											if ((entity instanceof LivingEntity _le ? _le : null) == null)
												return false;
											LivingEntity le = (entity instanceof LivingEntity _le ? _le : null);
											ItemStack target = (le).getOffhandItem();
											if (target.isEmpty())
												return false;
											ItemEnchantments enchants = getEnchs(target);
											if (enchants.isEmpty())
												return false;
											for (var e : enchants.entrySet()) {
												Holder<Enchantment> h = e.getKey();
												if (h.is(EnchantmentTags.CURSE))
													continue;
												int L = e.getIntValue();
												int M = h.value().getMaxLevel();
												if (L > M)
													return true;
											}
											return false;
										}
									}.compute();
									// True if any non-curse enchantment has max level 1, and so
									// cannot be raised to a higher level.
									isSingleLevelOneEnchant = new Object() {
										ItemEnchantments getEnchs(ItemStack s) {
											return s.is(Items.ENCHANTED_BOOK)
													? s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
													: s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
										}

										boolean compute() {
											if ((entity instanceof LivingEntity _le ? _le : null) == null)
												return false;
											LivingEntity le = (entity instanceof LivingEntity _le ? _le : null);
											ItemStack target = (le).getOffhandItem();
											if (target.isEmpty())
												return false;
											ItemEnchantments enchants = getEnchs(target);
											if (enchants.isEmpty())
												return false;
											for (var e : enchants.entrySet()) {
												Holder<Enchantment> h = e.getKey();
												if (h.is(EnchantmentTags.CURSE))
													continue;
												int M = h.value().getMaxLevel();
												if (M == 1)
													return true;
											}
											return false;
										}
									}.compute();
									// Either flag gives the "non amplifiable" message; otherwise
									// the target is reported as not at max level.
									if (isAlreadyAmplified || isSingleLevelOneEnchant) {
										if (entity instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.target_enchant.non_amplifiable").getString()), (true));
									} else {
										if (entity instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.target_enchant.non_maxLevel").getString()), (true));
									}
								}
							} else {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal(Component.translatable("interaction.enchanting_tome.target_item.incompatible").getString()), (true));
							}
						}
					}
				}
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	/**
	 * Reads the game mode from the server player, or from the client's player list on the client
	 * side. Returns null for non-players or when no list entry is found.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _ser)
			return _ser.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _plr && _plr.level().isClientSide()) {
			PlayerInfo _pi = Minecraft.getInstance().getConnection().getPlayerInfo(_plr.getGameProfile().getId());
			if (_pi != null)
				return _pi.getGameMode();
		}
		return null;
	}
}
