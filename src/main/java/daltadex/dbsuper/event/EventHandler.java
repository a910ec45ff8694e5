/*
 * Keeps a per-player GamePlayer record in step with Forge events and replaces much of the built-in
 * combat. On join, a player not yet online is registered with PlayerManager and swaps appearance
 * and hair packets with every listed player; structures are pasted once per world, with flags in a
 * stored tag recording success. onHurt adds a strength-based bonus, totals each player's damage to
 * non-players in damMap, and routes damage to players into GamePlayer HP. onDie turns those totals
 * into exp and advances quests. Each server player tick pushes a full stats packet, and claim data
 * follows world save and load.
 */
package daltadex.dbsuper.event;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.block.pattern.BlockPattern;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Teleporter;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.PacketDistributor;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.entity.EntityEnemyDBS;
import daltadex.dbsuper.common.entity.EntityKingKai;
import daltadex.dbsuper.common.entity.EntityKingYemma;
import daltadex.dbsuper.common.world.biome.BiomesDBS;
import daltadex.dbsuper.common.world.dimension.DimensionOtherworld;
import daltadex.dbsuper.common.world.dimension.OtherworldType;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketOpenGui;
import daltadex.dbsuper.network.PacketSendAppearance;
import daltadex.dbsuper.network.PacketSendHair;
import daltadex.dbsuper.network.PacketUpdateStats;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestFailCondition;
import daltadex.dbsuper.quests.QuestTask;
import daltadex.dbsuper.quests.tasks.QuestTaskKill;
import daltadex.dbsuper.serverutils.ChunkClaim;
import daltadex.dbsuper.serverutils.ServerManager;
import daltadex.dbsuper.util.Reference;
import daltadex.dbsuper.util.SoundsDBS;

public class EventHandler {

    /**
     * Outer key is a damaged non-player entity; the inner map holds each attacking player's
     * running damage total, cut to an int. onHurt creates and adds to entries, and onDie pays them
     * out as exp and then removes them. Being static, the map is shared by every EventHandler
     * instance.
     */
    static HashMap<LivingEntity, HashMap<PlayerEntity, Integer>> damMap = new HashMap<LivingEntity, HashMap<PlayerEntity, Integer>>();

    @SubscribeEvent
    public void onJoinWorld(EntityJoinWorldEvent e){
        // Entities other than server players return here and never reach the player logic below.
        // Inside the box, bounds are strict, so x 550, z -450 is cancelled while x 500 is not.
        if (!(e.getEntity() instanceof ServerPlayerEntity)){
            if (e.getWorld().func_201675_m().func_186058_p() == DimensionType.field_223227_a_){
                if (e.getEntity().func_180425_c().func_177958_n() > 500 && e.getEntity().func_180425_c().func_177958_n() < 600 &&
                        e.getEntity().func_180425_c().func_177952_p() > -500 && e.getEntity().func_180425_c().func_177952_p() < -400) {
                    e.setCanceled(true);
                }
            }
            return;
        }

        // A player that PlayerManager already reports as online skips this block, so later join
        // events for the same player neither rebuild GamePlayer nor resend the appearance packets.
        if (!PlayerManager.isOnline(e.getEntity().func_110124_au())) {
            ServerPlayerEntity player = (ServerPlayerEntity) e.getEntity();
            player.func_184224_h(false);
            player.func_82142_c(false);
            GamePlayer gp = new GamePlayer(player);
            PlayerManager.joinPlayer(gp);
            // Progress byte for PacketSendAppearance: 0 with no form and 100 once a form is set.
            // prog2 follows the same rule for each other player.
            byte prog = 0;
            if (gp.getForm() != null) {
                prog = 100;
            }

            System.out.println(player.field_71133_b.func_184103_al().func_181057_v().size());

            // Each listed player gets the newcomer's appearance and hair, and the newcomer gets
            // theirs in return. getPlayer must find a GamePlayer for every listed player, or gp2
            // is used without a null check.
            for (ServerPlayerEntity other : player.field_71133_b.func_184103_al().func_181057_v()) {
                NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> other),
                        new PacketSendAppearance(player.func_200200_C_().getString(), RaceRegistry.findIndexFor(gp.getRace()),
                                RaceRegistry.findIndexFor(gp.getForm()), prog, SkillRegistry.findIndexFor(gp.getBuff())));
                NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> other),
                        new PacketSendHair(player.func_200200_C_().getString(), gp.getHairStyle().compile()));

                GamePlayer gp2 = PlayerManager.getPlayer(other.func_110124_au());
                byte prog2 = 0;
                if (gp2.getForm() != null) {
                    prog2 = 100;
                }

                // Built before the hair packet but sent after it, so the newcomer receives hair
                // first and then appearance. Other players receive them the other way round.
                PacketSendAppearance app = new PacketSendAppearance(other.func_200200_C_().getString(), RaceRegistry.findIndexFor(gp2.getRace()),
                        RaceRegistry.findIndexFor(gp2.getForm()), prog2, SkillRegistry.findIndexFor(gp2.getBuff()));
                NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> player),
                        new PacketSendHair(other.func_200200_C_().getString(), gp2.getHairStyle().compile()));
                NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> player), app);

            }


            // GUI 0 is sent only while setup is incomplete. onHurt also zeroes all damage to such
            // a player until setup is done.
            if (!gp.isSetupComplete()) {
                NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> player), new PacketOpenGui(0));
            }

        }

        // Runs on every server-player join, including repeats. The stored flags are what limit
        // each paste to one success per world.
        if (e.getEntity() instanceof ServerPlayerEntity){

                if (e.getWorld().func_201675_m().func_186058_p() == net.minecraft.world.dimension.DimensionType.field_223227_a_) {
                    // The tag holds the "spacepod" and "lookout" flags. Each flag is set only
                    // after its template loads and pastes, so a null template is retried on the
                    // next join.
                    net.minecraft.nbt.CompoundNBT tag = e.getWorld().func_72912_H().func_186347_a(net.minecraft.world.dimension.DimensionType.field_223227_a_);

                    if (!tag.func_74764_b("spacepod")) {
                        System.out.println("trying build");

                        net.minecraft.world.gen.feature.template.Template template = BiomesDBS.loadTemplateFile("crater.nbt");

                        if (template != null) {
                            System.out.println("pasting template");
                            // The crater goes at x 300, z 300, three blocks below the
                            // WORLD_SURFACE height of that column. A surface of 70 gives y 67.
                            template.func_186253_b(e.getWorld(), new BlockPos(300, e.getWorld().func_217349_x(new BlockPos(300, 0, 300)).
                                    func_201576_a(net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE, 300, 300) - 3, 300),
                                    new PlacementSettings().func_186222_a(true));
                            tag.func_74757_a("spacepod", true);
                            System.out.println("done!");
                        }
                    }

                    if (!tag.func_74764_b("lookout")) {
                        System.out.println("trying build");

                        net.minecraft.world.gen.feature.template.Template template = BiomesDBS.loadTemplateFile("tower.nbt");

                        if (template != null) {
                            System.out.println("pasting template");
                            // The tower's y is the surface height capped by Math.min at 78. A
                            // surface of 90 gives 78, and a surface of 64 stays 64.
                            template.func_186253_b(e.getWorld(), new BlockPos(500, Math.min(e.getWorld().func_217349_x(new BlockPos(500, 0, -500)).
                                    func_201576_a(net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE, 500, -500), 78), -500),
                                    new PlacementSettings().func_186222_a(true));
                            tag.func_74757_a("lookout", true);
                            System.out.println("done!");
                        }
                    }

                    // The tag is written back on every such join, even when neither flag changed.
                    e.getWorld().func_72912_H().func_186345_a(DimensionType.field_223227_a_, tag);
                }


            // The "hascheckin" flag lives in the same field_223227_a_ tag, not in a tag for the
            // Otherworld itself.
            if (e.getWorld().func_201675_m().func_186058_p() == OtherworldType.getDimensionType()){

                net.minecraft.world.World worldIn = e.getWorld();

                net.minecraft.nbt.CompoundNBT tag = worldIn.func_72912_H().func_186347_a(DimensionType.field_223227_a_);

                if (!tag.func_74764_b("hascheckin")){
                    e.getEntity().func_145747_a(new StringTextComponent("Adding structures to world, this may take some time."));
                    e.getEntity().func_145747_a(new StringTextComponent("If your game crashes before it finished, you may"));
                    e.getEntity().func_145747_a(new StringTextComponent("need to add more ram to your game."));

                    System.out.println("trying build");

                    net.minecraft.world.gen.feature.template.Template template = BiomesDBS.loadTemplateFile("ow_st.nbt");

                    // Only a loaded template sets the flag and spawns King Yemma at (321, 125,
                    // 1371) and King Kai at (331, 187, 38). So the two entities are added once,
                    // together with the structure, and a failed load leaves all three undone for
                    // the next join.
                    if (template != null) {
                        System.out.println("pasting template");
                        template.func_186253_b(worldIn, new BlockPos(0, 120, 0),
                                new PlacementSettings().func_186222_a(true));
                        tag.func_74757_a("hascheckin", true);

                        e.getWorld().func_72912_H().func_186345_a(DimensionType.field_223227_a_, tag);

                        EntityKingYemma eky = new EntityKingYemma(Reference.KING_YEMMA, worldIn);

                        eky.func_70634_a(321, 125, 1371);
                        worldIn.func_217376_c(eky);

                        EntityKingKai ekk = new EntityKingKai(Reference.KING_KAI, worldIn);
                        ekk.func_70634_a(331, 187, 38);
                        worldIn.func_217376_c(ekk);

                        System.out.println("done!");
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void livingTick(LivingEvent.LivingUpdateEvent e){
    }

    @SubscribeEvent
    public void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent e){
        // This fires on any change into a DimensionOtherworld, whatever the source dimension. It
        // sets the landing point that the respawn teleporter leaves open.
        if (e.getPlayer().field_70170_p.func_201675_m() instanceof DimensionOtherworld) {
            e.getPlayer().func_70634_a(193, 125, 1370);
        }
    }

    @SubscribeEvent
    public void respawn(PlayerEvent.PlayerRespawnEvent e){
        PlayerEntity pe = e.getPlayer();

        // Every server-player respawn is sent to the Otherworld type, unless that type is still
        // null. All three overrides return null or false, so the landing point is left to
        // onChangeDimension's fixed coordinates.
        if (OtherworldType.getDimensionType() != null && pe instanceof ServerPlayerEntity) pe.changeDimension(OtherworldType.getDimensionType(), new Teleporter(((ServerPlayerEntity) pe).func_71121_q()) {
            @Override
            public BlockPattern.PortalInfo func_222272_a(BlockPos pos, Vec3d vec, Direction dir, double d0, double d1, boolean flag) {
                return null;
            }

            @Override
            public boolean func_85188_a(Entity entityIn) {
                return false;
            }

            @Override
            public boolean func_222268_a(Entity entity, float distance) {
                return false;
            }
        });
    }

    @SubscribeEvent
    public void destroyBlock(BlockEvent.BreakEvent e){
        // The "claimed" key is always read from the field_223227_a_ tag, so when it is present,
        // every player without "dbsuper.worldmanage" is blocked in every world. Players with that
        // permission still pass through the chunk claim check below.
        if (e.getWorld().func_72912_H().func_186347_a(net.minecraft.world.dimension.DimensionType.field_223227_a_)
        .func_74764_b("claimed") && !PlayerManager.getPlayer(e.getPlayer().func_110124_au()).getPermissions().contains("dbsuper.worldmanage")) {
            e.getPlayer().func_145747_a(new StringTextComponent(GamePlayer.ChatFormatting.RED + "You can't break blocks in this world."));
            e.setCanceled(true);
            return;
        }

            // The chunk of the broken position is compared with each claim. The first claim on
            // that chunk whose owner's ID differs from the breaker's func_110124_au() cancels the
            // break, so an owner can still break blocks in their own chunk.
            for (ChunkClaim c : ServerManager.getClaims()){
                if (e.getWorld().func_217349_x(e.getPos()).func_76632_l().equals(c.getClaimPos()) && !e.getPlayer().func_110124_au().equals(c.getOwner().getOwnerID())){
                    e.getPlayer().func_145747_a(new StringTextComponent(GamePlayer.ChatFormatting.RED + "You can't break blocks in this chunk."));
                    e.setCanceled(true);
                    return;
                }
            }
    }

    @SubscribeEvent
    public void saveWorld(WorldEvent.Save e){
        // Returns when func_201670_d() is true. loadWorld uses the same guard.
        if (e.getWorld().func_201670_d()) return;

        // Claims are saved and then at once loaded from the same world, so after every save the
        // in-memory list matches what was stored.
        ServerManager.saveClaims(e.getWorld());
        System.out.println("Saving claims for " + e.getWorld().func_72912_H().func_76065_j());
        ServerManager.loadClaims(e.getWorld());
        System.out.println("re-Loading claims for " + e.getWorld().func_72912_H().func_76065_j());
    }

    @SubscribeEvent
    public void loadWorld(WorldEvent.Load e){
        if (e.getWorld().func_201670_d()) return;

        System.out.println("Loading claims for " + e.getWorld().func_201675_m().func_186058_p().getRegistryName());
        ServerManager.loadClaims(e.getWorld());
    }

    @SubscribeEvent
    public void onLeaveWorld(PlayerEvent.PlayerLoggedOutEvent e){
        System.out.println("log out");
        // save runs before leavePlayer, while the GamePlayer can still be found by
        // func_110124_au(). Both calls look it up again instead of holding one reference.
        PlayerManager.getPlayer(e.getPlayer().func_110124_au()).save(e.getPlayer());
        PlayerManager.leavePlayer(PlayerManager.getPlayer(e.getPlayer().func_110124_au()));
    }

    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent e){
        // Work happens once per tick, on the server side and in the END phase only.
        if (e.side == LogicalSide.SERVER && e.phase == TickEvent.Phase.END) {
            GamePlayer gp = PlayerManager.getPlayer(e.player.func_110124_au());
            gp.tick();

            // func_184195_f is set true only while the form is ULTRA_INSTINCT and false otherwise,
            // so it resets on the first tick after the form changes.
            if (gp.getForm() == RaceRegistry.ULTRA_INSTINCT){
                e.player.func_184195_f(true);
            } else e.player.func_184195_f(false);

            // When field_70172_ad is 0, a roll of 0.75 or more adds 1 HP. That comes to roughly
            // one tick in four.
            if (e.player.field_70172_ad == 0) {
                if (new Random().nextDouble() >= 0.75){
                    gp.addHP(1);
                }
            }

            // Fourteen values go out on every qualifying tick, whether or not any of them changed.
            NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) e.player), new PacketUpdateStats(gp.getKi(), gp.getKiStat(), gp.getHp(), gp.getHpStat(),
                    gp.getStamina(), gp.getLevel(), gp.getExp(), gp.getGenki(), gp.getRelease(), gp.getBaseStrength(),
                    gp.getBaseDefense(), gp.getBaseKiPower(), gp.getBaseKiDefense(), gp.getAttributePoints()));
        }
    }

    @SubscribeEvent
    public void onDie(LivingDeathEvent e){
        // A kill advances at most one task. The first incomplete QuestTaskKill whose target class
        // equals the victim's class exactly gets +1, and both loops stop, so a subclass never
        // matches.
        if (e.getSource().func_76346_g() instanceof PlayerEntity){
            GamePlayer gp = PlayerManager.getPlayer(e.getSource().func_76346_g().func_110124_au());

            for (Quest q : gp.getQuests()){
                boolean brk = false;
                for (QuestTask qt : q.getQuestTasks()){
                    if (qt instanceof QuestTaskKill){
                        QuestTaskKill qkt = (QuestTaskKill)qt;
                        if (qkt.getTarget() == e.getEntityLiving().getClass() && !qkt.isComplete()){
                            qkt.addProgress(1);
                            brk = true;
                            break;
                        }
                    }
                }

                if (brk) break;
            }

        }

        // Only the first quest that lists PLAYER_DEATH is failed. Other quests with the same
        // condition stay active because of the break.
        if (e.getEntityLiving() instanceof PlayerEntity){
            GamePlayer gp = PlayerManager.getPlayer(e.getEntityLiving().func_110124_au());
            for (Quest q : gp.getQuests()){
                if (q.getFailConditions().contains(QuestFailCondition.PLAYER_DEATH)){
                    q.failQuest();
                    break;
                }
            }
        }

        if (damMap.containsKey(e.getEntityLiving())) {
            for (PlayerEntity pe : damMap.get(e.getEntityLiving()).keySet()){
                GamePlayer gp = PlayerManager.getPlayer(pe.func_110124_au());
                // Each damager's exp is a random fraction of the smaller of func_110138_aP() and
                // that player's total. For example, a total of 50, func_110138_aP() of 20 and a
                // roll of 0.5 give 10 exp, with the fraction cut by the int cast.
                gp.addExp((int)(new Random().nextDouble() * Math.min(e.getEntityLiving().func_110138_aP(), damMap.get(e.getEntityLiving()).get(pe))));
            }

            damMap.remove(e.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onHurt(LivingDamageEvent e){
        if (e.getEntityLiving() instanceof EntityEnemyDBS){
            EntityEnemyDBS enemy = (EntityEnemyDBS)e.getEntityLiving();
            // && binds tighter than ||, so a non-hostile enemy takes no damage from anything. A
            // hostile enemy with a spawner takes no damage from any source entity other than that
            // spawner. Damage with no source entity passes to hostile enemies.
            if (e.getSource().func_76346_g() != null && enemy.spawner != null
                    && !enemy.spawner.equals(e.getSource().func_76346_g().func_110124_au()) || !enemy.hostile()) {
                e.setAmount(0);
                return;
            }
        }

        if (e.getSource().func_76364_f() instanceof PlayerEntity){
            PlayerEntity pe = (PlayerEntity)e.getSource().func_76364_f();
            float dam = 1f;
            // The bonus is dam times release/100, where dam is 1 for the "ki" type and strength
            // otherwise. Strength 20 at release 50 adds 10, while ki at release 80 adds 0.8.
            if (!e.getSource().func_76355_l().equalsIgnoreCase("ki")) dam = PlayerManager.getPlayer(e.getSource().func_76364_f().func_110124_au()).getStrength();
            float rel = PlayerManager.getPlayer(e.getSource().func_76364_f().func_110124_au()).getRelease();
            rel /= 100f;

            e.setAmount(e.getAmount() + (dam * rel));	

            if (!e.getSource().func_76355_l().equalsIgnoreCase("ki")){
                PlayerManager.getPlayer(e.getSource().func_76364_f().func_110124_au()).addStamina(3);
            }
            PlayerManager.getPlayer(e.getSource().func_76364_f().func_110124_au()).setComboTarget(e.getEntityLiving());

            // Only non-player targets are tracked. The stored total is cut to an int after each
            // hit, so 4 followed by a hit of 3.6 stores 7.
            if (!(e.getEntityLiving() instanceof PlayerEntity)) {
                if (!damMap.containsKey(e.getEntityLiving())) {
                    damMap.put(e.getEntityLiving(), new HashMap<PlayerEntity, Integer>());
                }

                if (damMap.get(e.getEntityLiving()).containsKey(pe)) {
                    damMap.get(e.getEntityLiving()).put(pe, (int) (damMap.get(e.getEntityLiving()).get(pe) + e.getAmount()));
                } else {
                    damMap.get(e.getEntityLiving()).put(pe, (int) e.getAmount());
                }
            }

            Vec3d pos = pe.func_174791_d();
            // The punch sound plays at the attacker's position for non-ki hits only. nextFloat
            // gives a pitch between 0.5 and 1.5.
            if (!e.getSource().func_76355_l().equalsIgnoreCase("ki")) {
                pe.field_70170_p.func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                        SoundsDBS.HEAVY_PUNCH, SoundCategory.PLAYERS, 1f, 0.5f + (new Random().nextFloat()));
            }
        }

        if (e.getEntityLiving() instanceof PlayerEntity){
            if (!PlayerManager.getPlayer(e.getEntityLiving().func_110124_au()).isSetupComplete()){
                e.setAmount(0);
                return;
            }
            if (e.getSource() == DamageSource.field_76379_h) { e.setAmount(0); return; }
            GamePlayer gp = PlayerManager.getPlayer(e.getEntityLiving().func_110124_au());
            double r = gp.getReleaseRatio();

            // Incoming damage is cut by defense (or ki defense for "ki") times the release ratio,
            // with a floor of 1. An amount of 12 with defense 10 and ratio 0.5 leaves 7, and
            // defense 30 leaves 1.
            if (!e.getSource().func_76355_l().equalsIgnoreCase("ki")) e.setAmount((float)Math.max(e.getAmount() - (gp.getDefense() * r), 1));
            else e.setAmount((float)Math.max(e.getAmount() - (gp.getKiDefense() * r), 1));
            // The reduced amount comes off GamePlayer HP, and the event amount is then zeroed, so
            // func_110138_aP()-based health is untouched while HP stays above 0.
            PlayerManager.getPlayer(e.getEntityLiving().func_110124_au()).addHP((int)-e.getAmount());
            e.setAmount(0);

            // At 0 HP or below, the event amount becomes func_110138_aP() for the damage that
            // follows. HP is then refilled one point per call from the value read at the start, so
            // HP -5 with a max of 100 means 105 calls to addHP(1).
            if (PlayerManager.getPlayer(e.getEntityLiving().func_110124_au()).getHp() <= 0) {
                e.setAmount(e.getEntityLiving().func_110138_aP());
                for (int i = gp.getHp(); i < gp.getMaxHp(); i++){
                    PlayerManager.getPlayer(e.getEntityLiving().func_110124_au()).addHP(1);
                }
            }
        }
    }

    @SubscribeEvent
    public void kb(LivingKnockBackEvent e){
        int resist = 0;
        // Returns at once when field_72995_K is true, before any resist is worked out.
        if (e.getEntityLiving().field_70170_p.field_72995_K) return;
        if (e.getEntityLiving() instanceof PlayerEntity){
            // Defense times release, then integer division by 10. Defense 13 at release 55 gives
            // 715, then 71. For non-players, func_110138_aP() of 20 gives a resist of 10.
            resist = (PlayerManager.getPlayer(e.getEntityLiving().func_110124_au()).getDefense() * PlayerManager.getPlayer(e.getEntityLiving().func_110124_au()).getRelease()) / 10;
        } else resist = (int)e.getEntityLiving().func_110138_aP() / 2;
        // Knockback is rewritten only for player attackers: strength times release/10, minus
        // resist, clamped to 0.5 to 2. Strength 10 at release 50 gives 50, minus 10 resist is 40,
        // clamped to 2. Other attackers keep the original strength.
        if (e.getOriginalAttacker() instanceof PlayerEntity) {
            float dam =	PlayerManager.getPlayer(e.getOriginalAttacker().func_110124_au()).getStrength();
            float rel = PlayerManager.getPlayer(e.getOriginalAttacker().func_110124_au()).getRelease();
            rel /= 10f;

            e.setStrength(Math.min(Math.max((dam * rel) - resist, .5f), 2));
        }
    }
}
