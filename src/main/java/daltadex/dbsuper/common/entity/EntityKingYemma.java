/*
 * Defines a non-hostile, seated human entity at model scale 4.5 that sends an interacting player
 * away when that player's PlayerManager record allows respawning. Interaction first moves the
 * player with changeDimension to DimensionType.field_223227_a_, using a Teleporter whose three
 * overridden hooks return only null or false. It then sets the player's position to column 553,
 * -453, just above the surface height there. The parent handler runs afterwards in every case.
 */
package daltadex.dbsuper.common.entity;

import java.awt.Color;

import net.minecraft.block.pattern.BlockPattern;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Teleporter;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.Heightmap;

import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;

public class EntityKingYemma extends EntityEnemyDBS {

    public EntityKingYemma(EntityType<EntityKingYemma> type, World world)
    {
        super(type, new ResourceLocation("drgnblckspr","textures/entity/kingyemma.png"),world);
        this.func_200203_b(new StringTextComponent("King Yemma"));
        race = RaceRegistry.HUMAN;
        //Dummy color for King Yemma's skin:
        ph.setColor(Color.WHITE.getRGB());
        this.func_110163_bv();
        sitting=true;
        ph.bald();
        modelScale=4.5F;
    }

    @Override
    public boolean hostile() { return false; }

    @Override
    protected boolean func_184645_a(PlayerEntity pe, Hand hand)
    {
        // The instanceof test comes first, so the && short-circuit queries PlayerManager only for
        // server players, and canRespawn then decides whether anything happens.
        if(pe instanceof ServerPlayerEntity && PlayerManager.getPlayer(pe.func_110124_au()).canRespawn())
        {
            // Send the player back to the overworld without placing or creating a portal
            pe.changeDimension(DimensionType.field_223227_a_, new Teleporter(((ServerPlayerEntity) pe).func_71121_q()) {
                @Override
                public BlockPattern.PortalInfo func_222272_a(BlockPos destPos, Vec3d direction, Direction enterDirection, double type1, double type2, boolean p_222272_7_) {
                    return null;
                }

                @Override
                public boolean func_85188_a(Entity entity) {
                    return false;
                }

                @Override
                public boolean func_222268_a(Entity arg0, float arg1) {
                    return false;
                }

            });

            // This runs after the dimension change, so it reads the chunk through pe.field_70170_p
            // as it is at that point. The y value is the WORLD_SURFACE heightmap height at 553,
            // -453 plus one: a height of 70 puts the player at y 71, one block above that height
            // rather than inside it.
            pe.func_70634_a(553.0, pe.field_70170_p.func_217349_x(new BlockPos(553, 0, -453))
                    .func_201576_a(Heightmap.Type.WORLD_SURFACE, 553, -453) + 1, -453.0);


        }
        // Both branches end here, so the result is always whatever the parent handler returns,
        // whether or not the teleport ran.
        return super.func_184645_a(pe, hand);
    }

    @Override
    public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio)
    {
        //can't be knocked back.
    }

    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    /**
     * The 150 health and 20 attack are the same values used by Krillin, Piccolo and Raditz.
     */
    @Override
    protected double getMaxHP() {
        return 150;
    }

    @Override
    protected double getATK() {
        return 20;
    }


}
