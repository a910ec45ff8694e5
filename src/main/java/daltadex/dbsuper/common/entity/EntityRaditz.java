/*
 * Defines a hostile Saiyan entity whose tick override can pin its spawning player in place. While
 * holdInPlace is true and spawner is non-null, each tick looks the player up and moves them to
 * this entity's position before the parent tick runs.
 */
package daltadex.dbsuper.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.RaceRegistry;

public class EntityRaditz extends EntityEnemyDBS{

    /**
     * Starts false and nothing in this class sets it, so pinning happens only after other code
     * turns it on.
     */
    public boolean holdInPlace = false;

    public EntityRaditz(EntityType<EntityRaditz> type, World world)
    {
        super(type, new ResourceLocation("drgnblckspr","textures/entity/raditz.png"), world);
        this.func_200203_b(new StringTextComponent("Raditz"));
        pose = RaceRegistry.SUPER_SAIYAN_3;
        race = RaceRegistry.SAIYAN;
    }


    @Override
    public boolean hostile()
    {
        return true;
    }

    @Override
    public void  func_70071_h_()
    {
            // Keep the spawning player pinned to this entity's position
            if (this.spawner != null && holdInPlace)
            {
                // A null lookup skips pinning for this tick only; the whole check repeats on the
                // next tick.
                PlayerEntity pe = this.field_70170_p.func_217371_b(spawner);
                if(pe!=null)
                {
                    pe.func_70634_a(this.func_180425_c().func_177958_n(),
                            this.func_180425_c().func_177956_o(),
                            this.func_180425_c().func_177952_p());
                }
            }

            // Runs whether or not pinning happened, after the player has been moved.
            super.func_70071_h_();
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
