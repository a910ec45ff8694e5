/*
 * Defines a non-hostile, bald human entity that gives itself to a player's QuestTalkKrillin quests
 * when that player interacts with it on the server side. Its removal override calls
 * func_82142_c(true) before the parent removal, the same pattern EntityPiccolo uses.
 */
package daltadex.dbsuper.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestTalkKrillin;

public class EntityKrillin  extends EntityEnemyDBS {


    public EntityKrillin(EntityType<EntityKrillin> type, World world)
    {
        super(type, new ResourceLocation("drgnblckspr","textures/entity/krillin.png"),world);
        this.func_200203_b(new StringTextComponent("Krillin"));
        race = RaceRegistry.HUMAN;
        ph.bald();
    }

    @Override
    public boolean hostile() { return false; }

    @Override
    protected boolean func_184645_a(PlayerEntity pe, Hand hand)
    {
        if(pe instanceof ServerPlayerEntity)
        {
            GamePlayer gp = PlayerManager.getPlayer(pe.func_110124_au());
            // Every QuestTalkKrillin in the list gets this instance, not only the first, and other
            // quest types are skipped; getPlayer must return a record for the UUID, or the
            // getQuests call throws.
            for(Quest q : gp.getQuests())
            {
                if(q instanceof QuestTalkKrillin)
                {
                    ((QuestTalkKrillin) q).setKrillin(this);
                }
            }

        }

        // Runs for every player, server-side or not, so the quest linking above is an addition to
        // the parent behaviour rather than a replacement.
        return super.func_184645_a(pe,hand);
    }

    @Override
    public void func_70106_y()
    {
        // Set before super so the flag is already in place while the parent removal runs.
        this.func_82142_c(true);
        super.func_70106_y();
    }

    @Override
    protected double getMaxHP() {
        return 150;
    }

    @Override
    protected double getATK() {
        return 20;
    }
}
