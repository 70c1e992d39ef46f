/*
 * On each player login, server side only, sets three per-player flags in the mod's attached player
 * data to false and SOV_ON to true, marking each change for sync. It then puts the player back on
 * the scoreboard team whose name is stored in that data. The public two-argument execute runs the
 * same steps without an event.
 */
package net.mcreator.ancientforgemastery.procedures;

import javax.annotation.Nullable;

import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class VariableResetProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// The event is passed as null, which is harmless because the private method never reads
		// it.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Client-side calls do nothing, so only the server's copy of the data changes.
		if (!world.isClientSide()) {
			{
				boolean _setval = false;
				// Each block syncs separately.
				AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
				_vars.RC_ON = _setval;
				_vars.markSyncDirty();
			}
			{
				boolean _setval = false;
				AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
				_vars.EW_ON = _setval;
				_vars.markSyncDirty();
			}
			{
				boolean _setval = false;
				AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
				_vars.EW_Shielding = _setval;
				_vars.markSyncDirty();
			}
			{
				boolean _setval = true;
				AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
				_vars.SOV_ON = _setval;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// If no team has the stored name, the lookup gives null and team membership is
				// left unchanged.
				PlayerTeam _sbt = _ent.level().getScoreboard()
						.getPlayerTeam((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).Player_Team);
				if (_sbt != null) {
					// Players join under their scoreboard name; any other entity joins under its
					// UUID string.
					if (_ent instanceof Player _player)
						_ent.level().getScoreboard().addPlayerToTeam(_player.getScoreboardName(), _sbt);
					else
						_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _sbt);
				}
			}
		}
	}
}
