/*
 * Defines a hostile, bald Saiyan entity whose only setup is the constructor and the two stat
 * overrides, with no interaction or tick behaviour of its own.
 */
package daltadex.dbsuper.common.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.RaceRegistry;

public class EntityNappa extends EntityEnemyDBS
{
    public EntityNappa(EntityType<EntityNappa> type, World worldIn)
    {
        super(type, new ResourceLocation("drgnblckspr","textures/entity/nappa.png"), worldIn);
        this.func_200203_b(new StringTextComponent("Nappa"));
        race = RaceRegistry.SAIYAN;
        ph.bald();
    }

    @Override
    public boolean hostile()
    {
        return true;
    }

    @Override
    protected double getMaxHP() {
        // Four times the 150 health given to the non-hostile characters.
        return 600.0;
    }

    @Override
    protected double getATK() {
        return 40;
    }
}
