/*
 * Ki projectile whose type, color, removal flag and scale live in synced data parameters with
 * defaults from func_70088_a. Each func_70071_h_ call refreshes kt and color from them and finds a
 * hit by ray trace plus a distance scan of living entities. It passes any hit to onImpact, then
 * turns to face its motion and moves with drag. onImpact deals damage scaled by the shooting
 * player's ki power and release, settles clashes with another EntityKi, and lets a beam keep going
 * by spending the shooter's ki. shoot and func_70186_c set the starting motion and facing.
 */
package daltadex.dbsuper.common.entity;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.NetworkHooks;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.network.PacketSpawnKi;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.Reference;

public class EntityKi extends Entity implements IProjectile {
    /**
     * The getters read these through func_184212_Q() and the setters write them. kt, color and the
     * local scale in func_70071_h_ are only copies refreshed from them.
     */
    private static final DataParameter<Integer> COLOR = EntityDataManager.func_187226_a(EntityKi.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(EntityKi.class, DataSerializers.field_187192_b);
    private static final DataParameter<Boolean> REMOVE = EntityDataManager.func_187226_a(EntityKi.class, DataSerializers.field_187198_h);
    private static final DataParameter<Float> SCALE = EntityDataManager.func_187226_a(EntityKi.class, DataSerializers.field_187193_c);

    /**
     * May be null. Then hits use raw damage, the distance scan never reports a hit, and the
     * message names Ki Blast.
     */
    public Entity shooter;
    private boolean inGround = false;
    public double hbX;
    public double hbY;
    public double hbZ;
    private Entity ignoreEntity;
    @Nullable
    private BlockState inBlockState;
    public float length = 10;
    public int color = Color.YELLOW.getRGB();
    public KiTypes kt = KiTypes.BLAST;
    public Vec3d spawnPos;
    /**
     * Base damage per hit, set only by the three-argument constructor; the EntityType constructor
     * leaves it 0.
     */
    double damage;
    public EntityKi(World world, Entity shooter, double damage) {
        this(Reference.KI, world);
        this.shooter = shooter;
        func_189654_d(true);
        this.damage = damage;
    }

    public KiTypes getKiType() {
        // The synced value is an ordinal, so this relies on KiTypes keeping the order it had when
        // setKiType stored it.
        return KiTypes.values()[func_184212_Q().func_187225_a(TYPE)];
    }

    public void setKiType(KiTypes t) {
        func_184212_Q().func_187227_b(TYPE, t.ordinal());
    }

    public int getColor() {
        return func_184212_Q().func_187225_a(COLOR);
    }

    public void setFixedColor(int color) {
        func_184212_Q().func_187227_b(COLOR, color);
    }

    public boolean getRemove() {
        return func_184212_Q().func_187225_a(REMOVE);
    }

    public void setRemove(boolean remove) {
        func_184212_Q().func_187227_b(REMOVE, remove);
    }

    public float getScale() {
        return func_184212_Q().func_187225_a(SCALE);
    }

    public void setScale(float scale) {
        func_184212_Q().func_187227_b(SCALE, scale);
    }

    public EntityKi(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Once field_70173_aa reaches 360, func_70106_y is called and no hit check or movement
        // happens on that call.
        if (this.field_70173_aa >= 360) {
            func_70106_y();
            return;
        }
        kt = getKiType();
        float scale = getScale();
        color = getColor();
        if(!field_70170_p.field_72995_K && kt == KiTypes.BEAM) {
            if(shooter.func_213303_ch().field_72450_a != shooter.field_70169_q) {
            } else {
                if(shooter.func_213303_ch().field_72449_c != field_70166_s) {
                }
            }
        }
        if (inGround) {
            inGround = false;
            func_213317_d(func_213322_ci().func_216372_d(field_70146_Z.nextFloat() * 0.2F, field_70146_Z.nextFloat() * 0.2F, field_70146_Z.nextFloat() * 0.2F));
        }
        // The search box is the bounding box stretched by the motion, then grown by 1.0 and again
        // by getScale().
        AxisAlignedBB box = this.func_174813_aQ().func_216361_a(this.func_213322_ci()).func_186662_g(1.0D);
        box = box.func_186662_g(getScale());
        for(Entity entity : this.field_70170_p.func_175674_a(this, box, (candidate) -> {
            return !candidate.func_175149_v() && candidate.func_70067_L();
        })) {
            if (entity == this.ignoreEntity || shooter!=null && this.field_70173_aa < 2 && this.ignoreEntity == null) {
                break;
            }
        }
        // ignoreEntity is left out of this trace and cleared just after, so it is skipped for one
        // call only.
        RayTraceResult raytraceresult = ProjectileHelper.func_221267_a(this, box, (candidate) -> {
            return !candidate.func_175149_v() && candidate.func_70067_L() && candidate != this.ignoreEntity;
        }, RayTraceContext.BlockMode.OUTLINE, true);
        if (this.ignoreEntity != null) {
            this.ignoreEntity = null;
        }
        // any living entity within the ki's scale counts as a hit
        if (!field_70170_p.field_72995_K && field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) field_70170_p;
            // Every entity in the world is scanned each call. Each qualifying one overwrites
            // raytraceresult, so the last in iteration order wins and replaces any ray-trace hit,
            // even a block.
            for (Object object : serverWorld.getEntities().toArray()) {
                if (object instanceof Entity) {
                    Entity other = (Entity) object;
                    if (other instanceof LivingEntity) {
                        if (func_70032_d(other) < scale && this != other) {
                            if (shooter != null && other != shooter) {
                                raytraceresult = new EntityRayTraceResult(other);
                            }
                        }
                    }
                }
            }
        }
        if (raytraceresult.func_216346_c() != RayTraceResult.Type.MISS) {
            // A block hit on Blocks.field_150427_aO calls func_181015_d with its position instead
            // of onImpact. Any other hit reaches onImpact only when
            // ForgeEventFactory.onProjectileImpact returns false, meaning the event was not
            // canceled.
            if (raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK && this.field_70170_p.func_180495_p(((BlockRayTraceResult)raytraceresult).func_216350_a()).func_177230_c() == Blocks.field_150427_aO) {
                this.func_181015_d(((BlockRayTraceResult)raytraceresult).func_216350_a());
            } else if (!ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
                this.onImpact(raytraceresult);
            }
        }
        Vec3d vec3d = this.func_213322_ci();
        // The next position is the current one plus the motion read before drag, so the drag
        // applied below first shows in the following call's step.
        double d0 = this.func_226277_ct_() + vec3d.field_72450_a;
        double d1 = this.func_226278_cu_() + vec3d.field_72448_b;
        double d2 = this.func_226281_cx_() + vec3d.field_72449_c;
        float f = MathHelper.func_76133_a(func_213296_b(vec3d));

        this.field_70177_z = (float)(MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (double)(180F / (float)Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(vec3d.field_72448_b, (double)f) * (double)(180F / (float)Math.PI));
        // These loops shift the previous angles by whole turns until each lies within -180 to
        // under 180 of the new angle. For example, new 170 and previous -170 differ by 340, so the
        // previous angle becomes 190 and the 0.2-weighted func_219799_g works on a 20-degree gap.
        while(this.field_70125_A - this.field_70127_C < -180.0F) {
            this.field_70127_C -= 360.0F;
        }

        while(this.field_70125_A - this.field_70127_C >= 180.0F) {
            this.field_70127_C += 360.0F;
        }

        while(this.field_70177_z - this.field_70126_B < -180.0F) {
            this.field_70126_B -= 360.0F;
        }

        while(this.field_70177_z - this.field_70126_B >= 180.0F) {
            this.field_70126_B += 360.0F;
        }

        this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);
        this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);
        float drag;

        if (this.func_70090_H()) {
            for(int i = 0; i < 4; ++i) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, d0 - vec3d.field_72450_a * 0.25D, d1 - vec3d.field_72448_b * 0.25D, d2 - vec3d.field_72449_c * 0.25D, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
            }

            drag = 0.8F;
        } else {
            drag = 0.99F;
        }

        func_213317_d(vec3d.func_186678_a(drag));
        // getGravityVelocity() returns 0, so this leaves vertical motion unchanged.
        if (!this.func_189652_ae()) {
            Vec3d vec3d1 = this.func_213322_ci();
            this.func_213293_j(vec3d1.field_72450_a, vec3d1.field_72448_b - this.getGravityVelocity(), vec3d1.field_72449_c);
        }
        func_70107_b(d0, d1, d2);
        // With nothing added from the shooter's motion, a velocity of 0.5 or less given to shoot
        // ends the ki on its first call, since 0.5 × 0.99 = 0.495.
        if(func_213322_ci().func_72433_c() <= 0.5) {
            func_70106_y();
        }
        // REMOVE is set by onImpact when a beam runs out of ki. Checking it here ends the ki
        // wherever the synced flag is read, not only inside onImpact.
        if(getRemove() && !field_70128_L) {
            func_70106_y();
        }
    }
    @Override
    public boolean func_70067_L() {
        return true;
    }

    private void onImpact(RayTraceResult rtr) {
        // remove starts true. Only a beam whose shooter can pay ki clears it, and a func_200132_m
        // block forces it back to true.
        boolean remove = true;
        if(rtr.func_216346_c() == RayTraceResult.Type.ENTITY) {
            Entity entity = ((EntityRayTraceResult)rtr).func_216348_a();
            // Hitting the shooter returns at once: no damage, and the ki is kept.
            if(entity == shooter) {
                return;
            }
            // With field_72995_K set, an entity hit only spawns seven particles and returns.
            // Damage, clashes and ki costs are handled only when it is false.
            if (field_70170_p.field_72995_K) {
                Vec3d vec3d = this.func_213322_ci();
                double d0 = this.func_226277_ct_() + vec3d.field_72450_a;
                double d1 = this.func_226278_cu_() + vec3d.field_72448_b;
                double d2 = this.func_226281_cx_() + vec3d.field_72449_c;
                for (int i = 0; i < 7; ++i) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197627_t, d0 - vec3d.field_72450_a * 0.25D, d1 - vec3d.field_72448_b * 0.25D, d2 - vec3d.field_72449_c * 0.25D, vec3d.field_72450_a / 10, vec3d.field_72448_b / 10, vec3d.field_72449_c / 10);
                }
                return;
            } else if(entity instanceof LivingEntity) {
                LivingEntity le = (LivingEntity) entity;
                // damage is scaled by ki power times release percent; e.g. power 2 and release 50
                // give 2 × 0.5, so damage is unchanged; each hit is scaled, the stored damage is not
                double hit = damage;
                // Example: damage 10, ki power 1.5 and release 80 give 10 × 1.5 × 0.8 = 12. A
                // release of 0 gives 0, and a non-player shooter deals the raw damage.
                if(shooter!=null && shooter instanceof PlayerEntity) {
                    GamePlayer gp = PlayerManager.getPlayer(shooter.func_110124_au());
                    float kiPower = gp.getKiPower();
                    float rel = gp.getRelease();
                    rel /= 100;
                    hit = damage*kiPower*rel;
                }
                le.func_70097_a(new EntityDamageSource("ki", shooter) {
                    @Override
                    public ITextComponent func_151519_b(LivingEntity entityLivingBaseIn) {
                        String name = "Ki Blast";
                        if (shooter != null) {
                            name = shooter.func_200200_C_().getString();
                        }
                        return new StringTextComponent(le.func_200200_C_().getString() + " was vaporized by " + name);
                    }
                }, (float) hit);
            }
            if (entity instanceof EntityKi && entity != this) {
                // In a clash, each ki's weight is its age times its damage. For example, 20 × 5 =
                // 100 beats 10 × 8 = 80, so the other ki gets func_70106_y; on a tie this one
                // does, and when this one is lighter nothing happens here.
                if (field_70173_aa * damage > entity.field_70173_aa * ((EntityKi) entity).damage) {
                    entity.func_70106_y();
                }
                if (field_70173_aa * damage == entity.field_70173_aa * ((EntityKi) entity).damage) {
                    func_70106_y();
                }
            }
        }
        // beams keep going while the shooter has ki to feed them
        if(!field_70170_p.field_72995_K && kt == KiTypes.BEAM && shooter instanceof PlayerEntity) {
            // Example: ki 12 pays 1 down to 11 and the beam keeps going. Ki 11 pays down to 10,
            // but the next check sees 10 or less and ends it, so a beam survives a hit only with
            // at least 12 ki before it; below 10 nothing is paid.
            if (PlayerManager.getPlayer(shooter.func_110124_au()).getKi() >= 10) {
                PlayerManager.getPlayer(shooter.func_110124_au()).addKi(-1);
                    remove = false;
            }
        }
        if(!field_70170_p.field_72995_K && kt == KiTypes.BEAM && shooter instanceof PlayerEntity) {
            if(PlayerManager.getPlayer(shooter.func_110124_au()).getKi() <= 10) {
                remove = true;
                // Setting the synced REMOVE flag as well as the local one lets func_70071_h_ end
                // the beam too.
                setRemove(true);
            }
        }
        if(field_70170_p.field_72995_K) {
            // On the client, remove just copies REMOVE, which can be true or false.
            remove = getRemove();
        }

        if (rtr.func_216346_c() == RayTraceResult.Type.BLOCK) {
            // A block for which func_200132_m is true always ends the ki, even a beam that has
            // just paid ki.
            if (field_70170_p.func_180495_p(((BlockRayTraceResult)rtr).func_216350_a()).func_200132_m()) remove = true;
        }
        if (remove) {
            this.func_70106_y();
        }
        // On the client this is reached only for block hits, because entity hits returned earlier.
        if (field_70170_p.field_72995_K) {
            Vec3d vec3d = this.func_213322_ci();
            double d0 = this.func_226277_ct_() + vec3d.field_72450_a;
            double d1 = this.func_226278_cu_() + vec3d.field_72448_b;
            double d2 = this.func_226281_cx_() + vec3d.field_72449_c;
            for (int i = 0; i < 7; ++i) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197627_t, d0 - vec3d.field_72450_a * 0.25D, d1 - vec3d.field_72448_b * 0.25D, d2 - vec3d.field_72449_c * 0.25D, vec3d.field_72450_a / 10, vec3d.field_72448_b / 10, vec3d.field_72449_c / 10);
            }
            return;
        }
    }
    private double getGravityVelocity() {
        return 0;
    }

    /**
     * Turns pitch and yaw in degrees into a direction for func_70186_c. It then adds the shooter's
     * motion, leaving out the vertical part when shooter.field_70122_E is true.
     */
    public void shoot(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        this.shooter = shooter;
        float f = -MathHelper.func_76126_a(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
        float f1 = -MathHelper.func_76126_a(pitch * ((float)Math.PI / 180F));
        float f2 = MathHelper.func_76134_b(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
        this.func_70186_c(f, f1, f2, velocity, inaccuracy);
        func_213317_d(func_213322_ci().func_72441_c(shooter.func_213322_ci().field_72450_a, shooter.field_70122_E ? 0.0D : shooter.func_213322_ci().field_72448_b, shooter.func_213322_ci().field_72449_c));
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // The direction is made unit length by func_72432_b, jittered by Gaussian noise of 0.0075
        // × inaccuracy per axis, then scaled by velocity. An inaccuracy of 0 keeps the exact
        // direction.
        Vec3d vec3d = (new Vec3d(x, y, z)).func_72432_b().func_72441_c(this.field_70146_Z.nextGaussian() * (double)0.0075F * (double)inaccuracy, this.field_70146_Z.nextGaussian() * (double)0.0075F * (double)inaccuracy, this.field_70146_Z.nextGaussian() * (double)0.0075F * (double)inaccuracy).func_186678_a((double)velocity);
        this.func_213317_d(vec3d);
        float f = MathHelper.func_76133_a(func_213296_b(vec3d));
        this.field_70177_z = (float)(MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (double)(180F / (float)Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(vec3d.field_72448_b, (double)f) * (double)(180F / (float)Math.PI));
        // The previous angles match the new ones, so the next blend in func_70071_h_ starts from
        // this heading and not a stale one.
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }


    protected void func_70088_a() {
        func_184212_Q().func_187214_a(COLOR, Color.YELLOW.getRGB());
        func_184212_Q().func_187214_a(TYPE, KiTypes.BLAST.ordinal());
        func_184212_Q().func_187214_a(REMOVE, false);
        func_184212_Q().func_187214_a(SCALE, 1.0F);
    }

    protected void func_70037_a(CompoundNBT compound) {
    }

    protected void func_213281_b(CompoundNBT compound) {
    }

    @Override
    public void onAddedToWorld() {
        // Records where the ki was when added to the world, before super runs.
        spawnPos = func_174791_d();
        super.onAddedToWorld();
    }

    public PacketSpawnKi getSpawnPacket() {
        return new PacketSpawnKi(this);
    }
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
