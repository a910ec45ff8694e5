/*
 * King Kai, a non-hostile EntityEnemyDBS with its own skin, white bald hair, 150 max health and 20
 * attack. Because hostile() is false, func_184651_r gives it only the two looking goals.
 */
package daltadex.dbsuper.common.entity;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import daltadex.dbsuper.common.RaceRegistry;

public class EntityKingKai extends EntityEnemyDBS {

    public EntityKingKai(EntityType<EntityKingKai> type, World worldIn) {
        super(type, new ResourceLocation("drgnblckspr", "textures/entity/kingkai.png"), worldIn);
        func_200203_b(new StringTextComponent("King Kai"));
        race = RaceRegistry.HUMAN;
        ph.setColor(Color.WHITE.getRGB());
        func_110163_bv();
        ph.bald();
    }

    /**
     * Left empty, so calls to func_70653_a on this mob change nothing.
     */
    public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio) {

    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public boolean hostile() {
        return false;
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
