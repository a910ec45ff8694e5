/*
 * Base for the mod's humanoid mobs. Subclasses supply getMaxHP, getATK and hostile().
 * func_110147_ax writes the first two into MAX_HEALTH and field_111264_e, and func_184651_r adds
 * melee and player-target goals only for hostile mobs. A non-null spawner UUID binds the mob to
 * one player. func_70097_a passes on only damage whose source entity has that UUID, and
 * func_70071_h_ calls func_70106_y once that player is missing or fails func_70089_S. A server
 * player's func_184645_a completes a matching QuestTaskInteract instead of the default handling.
 */
package daltadex.dbsuper.common.entity;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.Race;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Transformation;
import daltadex.dbsuper.main.PlayerHair;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestTask;
import daltadex.dbsuper.quests.tasks.QuestTaskInteract;

public abstract class EntityEnemyDBS extends MonsterEntity {
    public Race race = RaceRegistry.HUMAN;
    public PlayerHair ph = new PlayerHair();
    public final ResourceLocation skin;
    public Transformation pose = null;
    /**
     * UUID of the player this mob is bound to. While it is null the mob takes damage from any
     * source and func_70071_h_ never culls it.
     */
    public UUID spawner = null;
    public boolean sitting = false;
    public float modelScale = 0;

    /**
     * Read in func_110147_ax as the base values of MAX_HEALTH and field_111264_e.
     */
    protected abstract double getMaxHP();
    protected abstract double getATK();
    public abstract boolean hostile();

    public double getSpeed() {
        return 1.0;
    }

    protected EntityEnemyDBS(EntityType<? extends MonsterEntity> type, ResourceLocation skin, World worldIn) {
        super(type, worldIn);
        this.skin = skin;
        func_110163_bv();
    }
    @Override
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        // max health lookups are redirected to the mod's own max health attribute
        if (attribute == SharedMonsterAttributes.field_111267_a) {
            return super.func_110148_a(AttributesDBS.MAX_HEALTH);
        }
        return super.func_110148_a(attribute);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // entities bound to a spawner can only be hurt by that player
        if (spawner != null) {
            // A source with no source entity is refused as well, so a bound mob ignores any damage
            // that has no attributable entity.
            if (source.func_76346_g() == null) {
                return false;
            }
            if (!spawner.equals(source.func_76346_g().func_110124_au())) {
                return false;
            }
        }
        return super.func_70097_a(source, amount);
    }


    @Override
    protected boolean func_184645_a(PlayerEntity player, Hand hand) {
        if (player instanceof ServerPlayerEntity) {
            GamePlayer gp = PlayerManager.getPlayer(player.func_110124_au());
            for (Quest q : gp.getQuests()) {
                for (QuestTask qt : q.getQuestTasks()) {
                    if (qt instanceof QuestTaskInteract) {
                        // The first QuestTaskInteract targeting this entity's type, across all
                        // quests in order, gets progress 1.0. The method then returns false
                        // without calling super, so one interaction completes at most one task.
                        if (((QuestTaskInteract)qt).getTargetType() == this.func_200600_R()) {
                            qt.setProgress(1.0F);
                            return false;
                        }
                    }
                }
            }
        }
        return super.func_184645_a(player, hand);
    }
    @Override
    public void func_70071_h_() {
        // Only runs when field_70170_p.field_72995_K is false and the mob is bound.
        if (spawner != null && !field_70170_p.field_72995_K) {
            ServerPlayerEntity pe = field_70170_p.func_73046_m().func_184103_al().func_177451_a(spawner);
            // Either a null lookup or a player for which func_70089_S is false makes the mob call
            // func_70106_y before super runs.
            if (pe == null || pe != null && !pe.func_70089_S()) {
                func_70106_y();
            }
        }
        super.func_70071_h_();
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // MAX_HEALTH must be registered before the lookup below. Because func_110148_a redirects
        // field_111267_a, both names reach this one instance.
        func_110140_aT().func_111150_b(AttributesDBS.MAX_HEALTH);
        func_110148_a(AttributesDBS.MAX_HEALTH)
                .func_111128_a(getMaxHP());
        func_110148_a(SharedMonsterAttributes.field_111264_e)
                .func_111128_a(getATK());
    }

    @Override
    protected void func_184651_r() {
        if (hostile()) {
            // The attack goals get priority 2, ahead of the priority-8 looking goals.
            field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, getSpeed(), false));
            field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        }
        field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
    }
}
