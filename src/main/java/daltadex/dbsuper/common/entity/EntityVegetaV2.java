/*
 * Defines the larger hostile Vegeta form: the same race and pose as EntityVegetaV1, but with its
 * own texture, a 2.5 model scale and higher stats of 1600 health and 100 attack.
 */
package daltadex.dbsuper.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.RaceRegistry;

public class EntityVegetaV2 extends EntityEnemyDBS
{

    public EntityVegetaV2(EntityType<EntityVegetaV2> type, World world)
    {
        super(type, new ResourceLocation("drgnblckspr", "textures/entity/vegetas2.png"), world);
        this.func_200203_b(new StringTextComponent("Vegeta (Great Ape)"));
        race = RaceRegistry.SAIYAN;
        pose = RaceRegistry.SUPER_SAIYAN_2;
            // Smaller than King Yemma's 4.5, the only other scale set among these entities.
            modelScale=2.5F;
    }

    @Override
    public boolean hostile()
    {
        return true;
    }

    @Override
    protected double getMaxHP() {
        return 1600;
    }

    @Override
    protected double getATK() {
        return 100;
    }
}
