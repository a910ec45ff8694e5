// Stand-in for Minecraft net.minecraft.entity.Entity: position, motion, rotation, flags, synced data, persistent NBT.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	public World field_70170_p;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public double field_70169_q, field_70166_s;
	public boolean field_70122_E, field_70128_L;
	public int field_70173_aa, field_70172_ad;
	protected final Random field_70146_Z = new Random();
	protected UUID uuid = UUID.randomUUID();
	protected CompoundNBT persistentData = new CompoundNBT();
	boolean invulnerable;
	private final int id = NEXT_ID.incrementAndGet();
	private final EntityType<?> type;
	private final EntityDataManager dataManager = new EntityDataManager();
	private double x, y, z;
	private Vec3d motion = new Vec3d(0, 0, 0);
	private ITextComponent customName;
	private boolean invisible, glowing, noGravity;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		field_70170_p = world;
		func_70088_a();
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(CompoundNBT compound);

	protected abstract void func_213281_b(CompoundNBT compound);

	public abstract IPacket<?> func_213297_N();

	/**
	 * Only the previous position and rotation are stored in this stub, unlike Minecraft, whose
	 * tick also runs the base tick that handles fire, water and portals.
	 */
	public void func_70071_h_() {
		field_70169_q = x;
		field_70166_s = z;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	public void onAddedToWorld() {
	}

	public boolean func_70067_L() {
		return false;
	}

	public void func_145747_a(ITextComponent message) {
	}

	public CommandSource func_195051_bN() {
		return new CommandSource(this);
	}

	/** Moves to that dimension's world (the teleporter places nothing here); a player's move posts PlayerChangedDimensionEvent. */
	public Entity changeDimension(DimensionType destination, ITeleporter teleporter) {
		field_70170_p.entities.remove(this);
		field_70170_p = func_184102_h().func_71218_a(destination);
		field_70170_p.func_217376_c(this);
		if (this instanceof PlayerEntity p) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p));
		return this;
	}

	public UUID func_110124_au() {
		return uuid;
	}

	public int func_145782_y() {
		return id;
	}

	/**
	 * Without a custom name this stub gives the raw id text, such as "minecraft:player", unlike
	 * Minecraft, which gives the type's translated name.
	 */
	public ITextComponent func_200200_C_() {
		return customName != null ? customName : new StringTextComponent(type.name);
	}

	public void func_200203_b(ITextComponent name) {
		customName = name;
	}

	public EntityType<?> func_200600_R() {
		return type;
	}

	public EntityDataManager func_184212_Q() {
		return dataManager;
	}

	public MinecraftServer func_184102_h() {
		return field_70170_p.func_73046_m();
	}

	public CompoundNBT getPersistentData() {
		return persistentData;
	}

	public BlockPos func_180425_c() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public Vec3d func_174791_d() {
		return func_213303_ch();
	}

	public Vec3d func_213303_ch() {
		return new Vec3d(x, y, z);
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public void func_70107_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
	}

	public Vec3d func_213322_ci() {
		return motion;
	}

	public void func_213317_d(Vec3d motion) {
		this.motion = motion;
	}

	public void func_213293_j(double x, double y, double z) {
		motion = new Vec3d(x, y, z);
	}

	public Vec3d func_70040_Z() {
		float p = field_70125_A * 0.017453292F, yaw = -field_70177_z * 0.017453292F;
		return new Vec3d(Math.sin(yaw) * Math.cos(p), -Math.sin(p), Math.cos(yaw) * Math.cos(p));
	}

	public float func_213302_cg() {
		return type.height;
	}

	public AxisAlignedBB func_174813_aQ() {
		double w = type.width / 2;
		return new AxisAlignedBB(x - w, y, z - w, x + w, y + type.height, z + w);
	}

	public float func_70032_d(Entity e) {
		return (float) Math.sqrt(func_70092_e(e.x, e.y, e.z));
	}

	public double func_70092_e(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public double func_195048_a(Vec3d v) {
		return func_70092_e(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	protected static double func_213296_b(Vec3d v) {
		return v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c;
	}

	/** Turns yaw and pitch from the anchor toward the target. */
	public void func_200602_a(EntityAnchorArgument.Type anchor, Vec3d target) {
		Vec3d from = anchor.func_201017_a(this);
		double dx = target.field_72450_a - from.field_72450_a, dy = target.field_72448_b - from.field_72448_b, dz = target.field_72449_c - from.field_72449_c;
		field_70125_A = field_70127_C = MathHelper.func_76142_g((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		field_70177_z = field_70126_B = MathHelper.func_76142_g((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
		func_70034_d(field_70177_z);
	}

	public void func_70034_d(float yaw) {
	}

	public void func_181015_d(BlockPos pos) {
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	public boolean func_175149_v() {
		return false;
	}

	/**
	 * This stub always gives false, unlike Minecraft, which reports whether the entity is in
	 * water.
	 */
	public boolean func_70090_H() {
		return false;
	}

	/**
	 * This stub always gives false, unlike Minecraft, which reports whether the entity rides
	 * another.
	 */
	public boolean func_184218_aH() {
		return false;
	}

	public boolean func_213453_ef() {
		return false;
	}

	public boolean func_82150_aj() {
		return invisible;
	}

	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	/**
	 * The player is ignored in this stub, unlike Minecraft, which lets spectators, and teammates
	 * allowed to see invisible friends, see the entity.
	 */
	public boolean func_98034_c(PlayerEntity player) {
		return invisible;
	}

	public boolean func_225510_bt_() {
		return glowing;
	}

	public void func_184195_f(boolean glowing) {
		this.glowing = glowing;
	}

	public boolean func_189652_ae() {
		return noGravity;
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void func_184224_h(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}
}
