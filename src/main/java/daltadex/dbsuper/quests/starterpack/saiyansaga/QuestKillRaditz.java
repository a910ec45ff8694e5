/*
 * Combat quest that needs one EntityRaditz kill, fails on player death or disconnect, and restarts
 * from QuestFindRaditz on failure. Its constructor spawns Raditz and Piccolo at the player and
 * keeps Piccolo for the cutscene. Quest.complete awards 1222 experience before onComplete runs.
 * onComplete then spawns a second Raditz with holdInPlace set, sets a cinematic, and schedules a
 * seven-stage dialogue that runs on the server thread. The last stage clears the cinematic and
 * starts QuestAskYemma directly, because no next quest is ever set.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import java.awt.Color;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.entity.EntityPiccolo;
import daltadex.dbsuper.common.entity.EntityRaditz;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestFailCondition;
import daltadex.dbsuper.quests.rewards.QuestRewardExp;
import daltadex.dbsuper.quests.tasks.QuestTaskKill;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.Reference;

public class QuestKillRaditz extends Quest{
	/**
	 * Assigned at the end of the constructor from a local of the same name; stages 4 and 6 of the
	 * cutscene use this field.
	 */
	EntityPiccolo ep;
	
	public QuestKillRaditz(GamePlayer gp) {
		super("Defeat Raditz",gp,"raditz2");
		this.addFailCondition(QuestFailCondition.PLAYER_DEATH);
		this.addFailCondition(QuestFailCondition.PLAYER_DISCONNECT);
		this.addTask(new QuestTaskKill(this,0,1,EntityRaditz.class,"raditz").setDescription("Kill Raditz"));
		//spawn raditz
		BlockPos pos = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).func_180425_c();
		World w = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).field_70170_p;
		EntityRaditz er = new EntityRaditz(Reference.RADITZ,w);
		er.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		er.spawner = gp.getOwnerID();
		// This Raditz is the kill target; onComplete spawns a separate Raditz for the cutscene.
		w.func_217376_c(er);
		//spawn Piccolo
		EntityPiccolo ep = new EntityPiccolo(Reference.PICCOLO,w);
		ep.spawner = gp.getOwnerID();
		ep.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		w.func_217376_c(ep);
		this.ep = ep;

		this.addReward(new QuestRewardExp(1222));
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		//get player and world
		BlockPos pos = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).func_180425_c();
		World w = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).field_70170_p;
		//spawn raditz at player
		EntityRaditz er = new EntityRaditz(Reference.RADITZ,w);
		er.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		er.spawner = gp.getOwnerID();
		w.func_217376_c(er);
		// Only the cutscene Raditz gets holdInPlace; the Raditz spawned by the constructor is left
		// unchanged.
		er.holdInPlace = true;
		ServerPlayerEntity pe = gp.server.func_184103_al().func_177451_a(gp.getOwnerID());
		pe.func_184224_h(true);
		gp.setCanRevive(false);
		// A new QuestFindRaditz serves as the cinematic object until stage 6 sets it to null.
		gp.setCinimatic(new QuestFindRaditz(gp));
		// The Timer's thread hands each run to the server thread every 2000 ms starting now, and
		// the stage runs at the server's next tick. Stage 0 fires at 0 s and stage 6 at 12 s.
		Timer t = new Timer();
		TimerTask tt = new TimerTask(){
			// Read and incremented only inside server.execute, so every stage check and increment
			// happens on the server thread.
			int stage = 0;
			// Checked on each run; if the owner is offline, both cancels run before stage 6, so
			// the cinematic stays set, the spawned entities are not touched, and QuestAskYemma is
			// never started.
			UUID u = gp.getOwnerID();
			@Override
			public void run() {
				gp.server.execute(() -> {
					// cancel() only stops later runs, so this run returns here. t.cancel() ends the
					// Timer's thread.
					if(!PlayerManager.isOnline(u)){
						this.cancel();
						t.cancel();
						return;
					}
					//cinimatic stages
					if(stage ==0){
						pe.func_145747_a(new StringTextComponent("Piccolo: Alright, I'm ready, get out of the way!"));
					}
					if(stage==1){
						pe.func_145747_a(new StringTextComponent(pe.func_200200_C_().getString()+": No! Fire it now! We can't risk him getting away!"));
					}
					if(stage==2){
						pe.func_145747_a(new StringTextComponent("Raditz: Let go of me!"));
					}
					if(stage==3){
						pe.func_145747_a(new StringTextComponent(pe.func_200200_C_().getString()+": Do it now!"));
					}
					if(stage==4){
						pe.func_145747_a(new StringTextComponent("Piccolo: Fine! Special Beam Cannon!!!"));
						// The target point is the player's position with 1.0 added to y, passed
						// with the EYES anchor, just before Main.spawnKiBlast fires a pink BEAM
						// from Piccolo with .5f and 0d.
						ep.func_200602_a(EntityAnchorArgument.Type.EYES,pe.func_213303_ch().func_72441_c(0d,1d,0d));
						Main.spawnKiBlast(ep,KiTypes.BEAM,Color.PINK,.5f,0d);
					}
					if(stage==5){
						pe.func_145747_a(new StringTextComponent(pe.func_200200_C_().getString()+" & Raditz: Gak!"));
					}
					if(stage==6){
						// These calls act on the cutscene Raditz and on the constructor's Piccolo;
						// the Raditz killed for the task is a different entity.
						ep.func_70106_y();
						er.func_70106_y();
						gp.sendMessage("Raditz may be defeated, but two more even stronger saiyans");
						gp.sendMessage("will arrive on earth in one year.");
						gp.sendMessage("Your only hope to become strong enough to defeat them, is to");
						gp.sendMessage("train with King Kai, who lives at the end of snake way....");
						pe.func_184224_h(false);
						gp.setCinimatic(null);
						// Quest.complete returned long before this stage, with next still null, so
						// the follow-up quest has to be started here.
						gp.startQuest(new QuestAskYemma(gp));
						pe.func_70606_j(0.0F);
						// After stage 6 no branch matches, so any run already handed to the server
						// only increments stage.
						this.cancel();
						t.cancel();
					}
					stage++;
				});
			}
			
		};
		// Delay 0 and period 2000 ms; with fixed-rate scheduling, runs that start late are
		// followed by closer ones so the average rate holds.
		t.scheduleAtFixedRate(tt, 0, 2000);
	}

	@Override
	protected void onFail(GamePlayer gp) {
		gp.sendMessage("Raditz: You weakling! You stand no chance against me!");
		gp.startQuest(new QuestFindRaditz(gp));
	}

	@Override
	public String getDescription() {
		return "After confronting Raditz]and failing to change his]mind, your only option]is to take him down!";
	}

}
