/*
 * Defines a hostile Saiyan entity with the vegetas1 texture and the SUPER_SAIYAN_2 pose, carrying
 * 1000 health and 80 attack.
 */
package daltadex.dbsuper.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.RaceRegistry;

public class EntityVegetaV1 extends EntityEnemyDBS
{
    public EntityVegetaV1(EntityType<EntityVegetaV1> type, World world)
    {
        super(type, new ResourceLocation("drgnblckspr","textures/entity/vegetas1.png"), world);
        this.func_200203_b(new StringTextComponent("Vegeta"));
        race = RaceRegistry.SAIYAN;
        pose = RaceRegistry.SUPER_SAIYAN_2;
    }

    @Override
    public boolean hostile()
    {
        return true;
    }

    @Override
    protected double getMaxHP() {
        // These stats sit between Nappa's 600/40 and EntityVegetaV2's 1600/100.
        return 1000;
    }

    @Override
    protected double getATK() {
        return 80;
    }
}
