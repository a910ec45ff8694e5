/*
 * Defines a non-hostile Namekian entity drawn with the namekian body texture rather than an entity
 * texture, colour set to white through ph, with 150 health and 20 attack.
 */
package daltadex.dbsuper.common.entity;

import java.awt.Color;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.RaceRegistry;

public class EntityPiccolo extends EntityEnemyDBS
{
    public EntityPiccolo(EntityType<EntityPiccolo> type, World world)
    {
        super(type, new ResourceLocation("drgnblckspr","textures/body/namekian.png"),world);
        this.func_200203_b(new StringTextComponent("Piccolo"));
        race = RaceRegistry.NAMEKIAN;
        ph.setColor(Color.WHITE.getRGB());
    }

    @Override
    public boolean hostile() { return false; }

    @Override
    public void func_70106_y()
    {
        // Called before super so the flag is set while the parent removal runs, matching
        // EntityKrillin.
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
