/*
 * Final Saiyan-saga combat quest: one EntityVegetaV1 kill completes it and awards 16000
 * experience, and player death or disconnect fails it back to QuestFindSaiyans. On completion it
 * spawns a new Vegeta 8 blocks above the player, sends a title telling the player to aim up, and
 * runs a ten-stage timed cutscene on the server thread. Whether vegeta.func_70089_S() returns
 * false at stage 7 picks the ending: the player moves on to QuestTalkKrillin, or Vegeta
 * counterattacks and the chain restarts from QuestFindSaiyans.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import java.awt.Color;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.entity.EntityVegetaV1;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestFailCondition;
import daltadex.dbsuper.quests.rewards.QuestRewardExp;
import daltadex.dbsuper.quests.tasks.QuestTaskKill;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.Reference;

public class QuestKillVegetaS1 extends Quest{

	public QuestKillVegetaS1(GamePlayer gp) {
		super("Attack of the Saiyans: Part 3", gp,"vegeta");
		this.addFailCondition(QuestFailCondition.PLAYER_DEATH);
		this.addFailCondition(QuestFailCondition.PLAYER_DISCONNECT);
		// Nothing is spawned here; the Vegeta that QuestKillNappa spawned, and whose flags its
		// onComplete reversed, is left in the world.
		this.addTask(new QuestTaskKill(this,0,1,EntityVegetaV1.class,"vegeta").setDescription("Defeat Vegeta"));
		this.addReward(new QuestRewardExp(16000));
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		Timer t = new Timer();
		// Fetched once and reused in stages 7 and 8; the same lookup is repeated for pos, w and
		// se.
		PlayerEntity pe = gp.server.func_184103_al().func_177451_a(gp.getOwnerID());
		//get player and world
		BlockPos pos = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).func_180425_c();
		World w = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).field_70170_p;

		//spawn vegeta
		EntityVegetaV1 vegeta = new EntityVegetaV1(Reference.VEGETA_SAIYAN_SAGA,w);
		vegeta.spawner = gp.getOwnerID();
		// Placed 8 blocks above the player, which matches the title below that tells the player to
		// aim up.
		vegeta.func_70634_a(pos.func_177958_n(), pos.func_177956_o()+8, pos.func_177952_p());
		vegeta.func_70606_j(1f);
		vegeta.func_94061_f(true);
		vegeta.func_184224_h(true);
		w.func_217376_c(vegeta);
		vegeta.func_110163_bv();
		//show title msg
		ServerPlayerEntity se = gp.server.func_184103_al().func_177451_a(gp.getOwnerID());
		// The three ints are fade-in 0, stay 60 and fade-out 0 ticks, so the title shows for 60
		// ticks, 3 seconds at 20 ticks per second.
		se.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, new StringTextComponent("Aim up at Vegeta!"),0,60,0));
		// A new QuestFindSaiyans is the cinematic object, and both endings clear it at stage 9.
		gp.setCinimatic(new QuestFindSaiyans(gp));
		// The Timer's thread hands the task to the server thread every 2000 ms, and the stage runs
		// at the server's next tick. Stages 0 to 9 span 18 s, and the outcome is decided from
		// stage 7 at 14 s.
		TimerTask tt = new TimerTask(){
			int stage = 0;
			// Set to true only in the else branch at stage 7, and from then on the else branch is
			// always taken, so stages 8 and 9 cannot switch to the winning ending even if
			// func_70089_S later returns false.
			boolean missed = false;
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
						gp.sendMessage("Vegeta: How can an Elite like me be pushed by low class trash like you!");
					}
					if(stage==1){
						gp.sendMessage(gp.getName()+": With hard work and determination, even trash can surpass the Elite!");
					}
					if(stage==2){
						gp.sendMessage("Vegeta: I will not stand for this! I'll turn you and this planet into space dust!");
					}
					if(stage==3){
						gp.sendMessage(gp.getName()+": Kaio-Ken times three!");
					}
					// This call sits outside every stage check, so KAIOKEN.cast runs on each run
					// that passes the online check, from stage 0 on, not only after the stage 3
					// line.
					SkillRegistry.KAIOKEN.cast(gp.server.func_184103_al().func_177451_a(gp.getOwnerID()), gp);
					if(stage==4){
						gp.sendMessage("Vegeta: Galick Gun....");
					}
					if(stage==5){
						// Reverses the true set at spawn, in the same stage as the player's
						// SUPER_KAMEHAMEHA cast.
						vegeta.func_184224_h(false);
						gp.sendMessage(gp.getName()+": Ka..me..ha..me.....");
						SkillRegistry.SUPER_KAMEHAMEHA.cast(gp.server.func_184103_al().func_177451_a(gp.getOwnerID()), gp);
					}
					if(stage==6){
						gp.sendMessage("Vegeta: FIRE!!!!");
						gp.sendMessage(gp.getName()+": HAAAA!!!!");
					}
					// Vegeta's state at stage 7 decides: a miss kills the player at stage 8, and that
					// removes the spawner-bound Vegeta before stage 9.
					if(!missed && !vegeta.func_70089_S()){
						// Runs for stages 0 to 6 also go through this if/else, but only stages 7
						// to 9 match inside it.
						if(stage==7){
							gp.sendMessage(gp.getName()+": Kaio-Ken times FOUR!!!");
						}
						if(stage==8){
							gp.sendMessage("Vegeta: NOOOOO!!!!!!");
						}
						if(stage==9){
							gp.setCinimatic(null);
							// Started directly, because Quest.complete returned long before with
							// no next quest set.
							gp.startQuest(new QuestTalkKrillin(gp));
							this.cancel();
							t.cancel();
						}
					}
					else{
						if(stage==7){
							missed = true;
							gp.sendMessage("Vegeta: You missed fool!");
							vegeta.func_200602_a(EntityAnchorArgument.Type.EYES,pe.func_213303_ch());
							// Applies Effects.field_76421_d to the player for 60 ticks (3 seconds)
							// at amplifier 100.
							pe.func_195064_c(new EffectInstance(Effects.field_76421_d,60,100));
							Main.spawnKiBlast(vegeta,KiTypes.BEAM,Color.PINK,1.5f,0d);
						}
						if(stage==8){
							gp.sendMessage(gp.getName()+": NOOOOO!!!!!!");
							pe.func_70606_j(0.0F);
						}
						if(stage==9){
							gp.setCinimatic(null);
							// Restarts from QuestFindSaiyans, the same quest onFail starts.
							gp.startQuest(new QuestFindSaiyans(gp));
							this.cancel();
							t.cancel();
						}
					}
					stage++;
				});
			}
			
		};
		// The first run is immediate, then one every 2000 ms at fixed rate, so stage 9 comes about
		// 18 seconds after completion.
		t.scheduleAtFixedRate(tt, 0, 2000);
	}

	@Override
	protected void onFail(GamePlayer gp) {
		gp.sendMessage("Vegeta: Hmph, you never even stood a chance!");
		gp.startQuest(new QuestFindSaiyans(gp));
	}

	@Override
	public String getDescription() {
		return "You now must face off]against the prince of the]saiyans, Vegeta!]Show him that being Elite]means nothing to you!";
	}
}
