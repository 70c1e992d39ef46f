/*
 * Chooses the custom model data shown by a tome stack and keeps its open flag and level in the
 * stack's custom data, judging by whether it is the held main-hand stack and what sits in the
 * offhand. Work happens only on the server. An empty offhand lets shift open the tome (page-turn
 * sound, 10-tick cooldown) and releasing shift close it. An enchanted offhand item is priced in
 * amethyst shards by anonymous helper objects according to the af:seal mode. That price is checked
 * against the shards in the player's inventory and a cap of ten per af:lvl to pick the model
 * value.
 */
package net.mcreator.ancientforgemastery.procedures;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ETVisualProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Working values, filled in only on the enchanted-offhand path; doubles so they can be
		// compared against half the cost.
		double tomeCap = 0;
		double amethystCount = 0;
		double amethystCost = 0;
		boolean hasAmplifiable = false;
		boolean hasOnlyCurses = false;
		boolean isItemEnchantable = false;
		// Returning on the client means every data, model and sound change below is made by the
		// server.
		if (world.isClientSide())
			return;
		// A stack marked af:enchantedTome skips all other checks and ends up with model 6.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("af:enchantedTome"))) {
			// Reference comparison: only the exact stack object held in the main hand is
			// processed; anything else falls to model 0.
			if (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() == itemstack : false) {
				// A missing af:lvl reads as 0 and is raised to 1, so tomeCap later is at least 10.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") == 0) {
					{
						String _setval = "af:lvl";
						final double _dval = 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_setval, _dval));
					}
				}
				// isEnchanted covers applied enchantments, while a book keeps them as stored
				// enchantments, hence the separate book check; either one sends control to the
				// pricing branch.
				if (!(entity instanceof LivingEntity _livEntity7 ? _livEntity7.getOffhandItem() : ItemStack.EMPTY).isEnchanted() && (entity instanceof LivingEntity _livEntity12 ? _livEntity12.getOffhandItem() : ItemStack.EMPTY).getItem() != Items.ENCHANTED_BOOK) {
					// An empty offhand reports air as its item, so this is the empty-offhand case.
					if ((entity instanceof LivingEntity _livEntity17 ? _livEntity17.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
						if (entity.isShiftKeyDown()) {
							// During the cooldown the whole shift branch, model update included,
							// is skipped; entities that are not players have no cooldown.
							if (!(entity instanceof Player _plrCldCheck37) || !_plrCldCheck37.getCooldowns().isOnCooldown(itemstack.getItem())) {
								// The flag makes the sound and cooldown happen once per opening
								// instead of on every call while shift is held.
								if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("af:openTome"))) {
									{
										String _setval = "af:openTome";
										final boolean _boolval = true;
										CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_setval, _boolval));
									}
									if (world instanceof Level _level39) {
										if (!_level39.isClientSide()) {
											_level39.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.book.page_turn")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level39.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.book.page_turn")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									if (entity instanceof Player _player) {
										// Duration is in ticks; it also blocks the model refresh
										// below until it ends.
										_player.getCooldowns().addCooldown(itemstack.getItem(), 10);
									}
								}
								// The open model is the seal value plus one, e.g. seal 0 gives 1
								// and seal 2 gives 3.
								if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:seal") + 1))) {
									itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:seal") + 1)));
								}
							}
						} else {
							// Releasing shift closes an open tome with the close sound.
							if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("af:openTome")) {
								{
									String _setval = "af:openTome";
									final boolean _boolval = false;
									CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_setval, _boolval));
								}
								if (world instanceof Level _level52) {
									if (!_level52.isClientSide()) {
										_level52.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:enchanting_tome_close")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level52.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:enchanting_tome_close")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
							// A closed tome with an empty offhand shows model 0.
							if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 0)) {
								itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
							}
						}
					} else {
						// A plain unenchanted offhand item gives model 7.
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 7) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(7));
						}
					}
				} else {
					// Putting an enchanted item in the offhand closes an open tome first.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("af:openTome")) {
						{
							String _setval = "af:openTome";
							final boolean _boolval = false;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_setval, _boolval));
						}
						if (world instanceof Level _level87) {
							if (!_level87.isClientSide()) {
								_level87.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:enchanting_tome_close")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level87.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:enchanting_tome_close")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					// Another enchanted tome in the offhand gives model 8 without any pricing.
					if (((entity instanceof LivingEntity _livEntity110 ? _livEntity110.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("af:enchantedTome")) {
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 8) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(8));
						}
					} else {
						// Only the main inventory list is searched, so shards in the offhand or
						// armor slots don't count; non-players count 0.
						amethystCount = new Object() {
							int compute() {
								int _count = 0;
								if (entity instanceof Player) {
									Player _plr = (Player) entity;
									for (int icc = 0; icc < _plr.getInventory().items.size(); icc++) {
										ItemStack s = _plr.getInventory().items.get(icc);
										if (!s.isEmpty() && s.is((Items.AMETHYST_SHARD)))
											_count += s.getCount();
									}
								}
								return _count;
							}
						}.compute();
						amethystCost = new Object() {
							// 稀有度：按魔咒权重分档，权重越低值越高（2..5）

							int rarityAll(net.minecraft.world.item.enchantment.Enchantment ench) {
								// An unreadable weight falls back to 10, which lands in the lowest
								// tier.
								int w = 10;
								try {
									w = ench.definition().weight();
								} catch (Throwable ignored) {
									w = 10;
								}
								// Lower weight means a higher tier: 10 and up gives 2, 5–9 gives
								// 3, 2–4 gives 4, below 2 gives 5.
								if (w >= 10)
									return 2;
								if (w >= 5)
									return 3;
								if (w >= 2)
									return 4;
								return 5;
							}

							net.minecraft.nbt.CompoundTag customTag(ItemStack s) {
								return (s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag();
							}

							// Books hold their enchantments in STORED_ENCHANTMENTS, other items in
							// ENCHANTMENTS; the later helper objects repeat this lookup.
							ItemEnchantments getEnchs(ItemStack s) {
								if (s.is(Items.ENCHANTED_BOOK))
									return s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
								return s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
							}

							int compute() {
								int seal = customTag(itemstack).getInt("af:seal");
								ItemStack off = (entity instanceof LivingEntity le ? le.getOffhandItem() : ItemStack.EMPTY);
								// An empty offhand costs nothing.
								if (off.isEmpty())
									return 0; // 副手无物品
								// Seal 1 prices one chosen enchantment instead of the whole list.
								if (seal == 1) {
									// RA模式：基础值 = 4*(R+L) - 1
									ItemEnchantments enchants = getEnchs(off);
									if (enchants.isEmpty())
										return 0;
									Holder<Enchantment> pickH = null;
									int Lpick = 0;
									int bestScore = -1;
									String bestId = "";
									for (Object2IntMap.Entry<Holder<Enchantment>> e : enchants.entrySet()) {
										Holder<Enchantment> h = e.getKey();
										Enchantment ench = h.value();
										int L = e.getIntValue();
										if (h.is(EnchantmentTags.CURSE))
											continue;
										int M = ench.getMaxLevel();
										// Candidates are non-curse enchantments at their maximum
										// level whose maximum exceeds 1.
										if (M > 1 && L == M) {
											int r = rarityAll(ench);
											// Tier dominates the score and the maximum level
											// breaks ties within a tier, as long as M*10 stays
											// under 10000.
											int score = r * 10000 + M * 10;
											String id = h.unwrapKey().map(k -> k.location().toString()).orElse("");
											// On an exact tie the lexicographically smaller id
											// wins, so the pick does not depend on map iteration
											// order.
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
									// Example: tier 4 at level 4 gives 4*(4+4)-1 = 31.
									int raw = 4 * ((rarityAll(pickH.value())) + Lpick) - 1;
									return Math.max(0, raw);
								} else {
									// 非RA模式：基础值 = Σ(m * (R + L)) + clamp(1, Σ>0)
									int m = (seal == 2) ? 3 : 1; // 封印2：3*(稀有度+等级)
									int sumEff = 0;
									ItemEnchantments enchants = getEnchs(off);
									if (!enchants.isEmpty()) {
										for (Object2IntMap.Entry<Holder<Enchantment>> e : enchants.entrySet()) {
											Enchantment ench = e.getKey().value();
											int L = e.getIntValue();
											sumEff += m * ((rarityAll(ench)) + L);
										}
									}
									// The extra 1 is added only when the sum is positive, so an
									// empty list costs 0.
									int comp = (sumEff > 0) ? 1 : 0;
									return Math.max(0, sumEff + comp);
								}
							}
						}.compute();
						// Cap is ten shards per tome level: af:lvl 1 gives 10 and af:lvl 3 gives
						// 30.
						tomeCap = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") * 10;
						// False for an empty offhand or one with no enchantments; true only when
						// every entry is a curse.
						hasOnlyCurses = new Object() {
							// 仅当副手“全部是诅咒”时返回 true（无物品时返回 false）

							ItemEnchantments getEnchs(ItemStack s) {
								if (s.is(Items.ENCHANTED_BOOK))
									return s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
								return s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
							}

							boolean compute() {
								if (entity instanceof LivingEntity le) {
									ItemStack target = le.getOffhandItem();
									if (target.isEmpty())
										return false;
									ItemEnchantments enchants = getEnchs(target);
									if (enchants.isEmpty())
										return false;
									for (Object2IntMap.Entry<Holder<Enchantment>> e : enchants.entrySet()) {
										if (!e.getKey().is(EnchantmentTags.CURSE))
											return false;
									}
									return true;
								}
								return false;
							}
						}.compute();
						isItemEnchantable = false;
						// Whether the offhand counts as enchantable depends on the seal mode;
						// seals other than 0 and 1 always count.
						if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:seal") == 0) {
							// 非RA模式：只要不是“只有诅咒”的物品，就可附魔
							if (!hasOnlyCurses) {
								isItemEnchantable = true;
							} else {
								isItemEnchantable = false;
							}
						} else if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:seal") == 1) {
							// RA模式：必须包含“可放大且满级”的目标，且“只有诅咒”不可附魔
							hasAmplifiable = new Object() {
								ItemEnchantments getEnchs(ItemStack s) {
									if (s.is(Items.ENCHANTED_BOOK))
										return s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
									return s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
								}

								// Looks for the same maxed, non-curse candidates the seal 1
								// pricing uses, so an enchantable seal 1 item never costs 0.
								boolean compute() {
									if (entity instanceof LivingEntity le) {
										ItemStack target = le.getOffhandItem();
										if (target.isEmpty())
											return false;
										ItemEnchantments enchants = getEnchs(target);
										if (enchants.isEmpty())
											return false;
										for (Object2IntMap.Entry<Holder<Enchantment>> e : enchants.entrySet()) {
											Holder<Enchantment> h = e.getKey();
											if (h.is(EnchantmentTags.CURSE))
												continue;
											int L = e.getIntValue();
											int M = h.value().getMaxLevel();
											if (M > 1 && L == M)
												return true;
										}
										return false;
									}
									return false;
								}
							}.compute();
							if (hasAmplifiable && !hasOnlyCurses) {
								isItemEnchantable = true;
							} else {
								isItemEnchantable = false;
							}
						} else {
							// 其他模式：始终可附魔
							isItemEnchantable = true;
						}
						if (isItemEnchantable) {
							// The cost must be strictly below the cap; otherwise the tome shows 7.
							if (amethystCost < tomeCap) {
								// Example with cost 6: 1–2 shards give 4, 3–5 give 5, 6 or more
								// give 6, and none falls to 7; cost/2 is a double, so cost 7
								// splits at 3.5.
								if (amethystCount >= 1 && amethystCount < amethystCost / 2) {
									if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 4) {
										itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(4));
									}
								} else if (amethystCount >= amethystCost / 2 && amethystCount < amethystCost) {
									if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 5) {
										itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(5));
									}
								} else if (amethystCount >= amethystCost) {
									if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 6) {
										itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(6));
									}
								} else {
									if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 7) {
										itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(7));
									}
								}
							} else {
								if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 7) {
									itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(7));
								}
							}
						} else {
							// An offhand that cannot be enchanted in the current seal mode shows
							// 8.
							if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 8) {
								itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(8));
							}
						}
					}
				}
			} else {
				// A stack that isn't the held main-hand stack resets to model 0.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 0) {
					itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
				}
			}
		} else {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 6) {
				itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(6));
			}
		}
	}
}
