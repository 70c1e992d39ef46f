package net.mcreator.ancientforgemastery.procedures;

import javax.annotation.Nullable;

import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs on every player login to put the per-player flags back to their starting values and restore
 * the saved team.
 */
@Mod.EventBusSubscriber
public class VariableResetProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Entry point without an event; the event argument is never read, so null is fine.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			{
				boolean _setval = false;
				// The flag is set only when the entity carries the capability; otherwise the block
				// does nothing. Each block syncs separately.
				entity.getCapability(AncientForgemasteryModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RC_ON = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(AncientForgemasteryModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.EW_ON = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(AncientForgemasteryModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.EW_Shielding = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// SOV_ON is the only flag that starts true.
				boolean _setval = true;
				entity.getCapability(AncientForgemasteryModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SOV_ON = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// Without the capability, a fresh PlayerVariables supplies Player_Team.
				PlayerTeam _sbt = _ent.m_9236_().m_6188_()
						.m_83489_((entity.getCapability(AncientForgemasteryModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AncientForgemasteryModVariables.PlayerVariables())).Player_Team);
				// A null lookup result leaves team membership unchanged.
				if (_sbt != null) {
					if (_ent instanceof Player _player)
						_ent.m_9236_().m_6188_().m_6546_(_player.m_36316_().getName(), _sbt);
					else
						_ent.m_9236_().m_6188_().m_6546_(_ent.m_20149_(), _sbt);
				}
			}
		}
	}
}
