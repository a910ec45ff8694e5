// Stand-in for Minecraft net.minecraft.entity.LivingEntity: health, attributes, damage, death and knockback events.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
	public float field_184619_aG, field_70721_aZ, field_70759_as;
	private final AbstractAttributeMap attributes = new AbstractAttributeMap();
	private float health;
	protected boolean fallFlying;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		func_110147_ax();
		func_70606_j(func_110138_aP());
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
	}

	@Override
	public IPacket<?> func_213297_N() {
		return null;
	}

	protected void func_110147_ax() {
		attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
	}

	public AbstractAttributeMap func_110140_aT() {
		return attributes;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attributes.func_111151_a(attribute);
	}

	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
		super.func_70071_h_();
		if (field_70172_ad > 0) field_70172_ad--;
	}

	@Override
	public boolean func_70067_L() {
		return !field_70128_L;
	}

	@Override
	public boolean func_70089_S() {
		return super.func_70089_S() && health > 0;
	}

	@Override
	public void func_70034_d(float yaw) {
		field_70759_as = yaw;
	}

	public float func_110143_aJ() {
		return health;
	}

	public float func_110138_aP() {
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0, Math.min(health, func_110138_aP()));
	}

	/** Posts LivingDamageEvent and takes its amount; knocks back from the attacker; at 0 health posts LivingDeathEvent. */
	public boolean func_70097_a(DamageSource source, float amount) {
		// A hit within 10 ticks of the last one is refused outright in this stub, unlike
		// Minecraft, which lets a bigger hit through for the difference.
		if (invulnerable || field_70170_p.field_72995_K || !func_70089_S() || field_70172_ad > 10) return false;
		field_70172_ad = 20;
		LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(damage)) return false;
		func_70606_j(health - damage.getAmount());
		Entity attacker = source.func_76346_g();
		if (attacker != null) func_70653_a(attacker, 0.4F, attacker.func_226277_ct_() - func_226277_ct_(), attacker.func_226281_cx_() - func_226281_cx_());
		if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			if (this instanceof ServerPlayerEntity p) p.field_71133_b.func_184103_al().func_181057_v().forEach(o -> o.func_145747_a(source.func_151519_b(this)));
			else func_70106_y();
		}
		return true;
	}

	/** Posts LivingKnockBackEvent, then pushes away from the attacker by its strength. */
	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
		LivingKnockBackEvent e = new LivingKnockBackEvent(this, attacker, strength);
		if (MinecraftForge.EVENT_BUS.post(e)) return;
		double d = Math.max(Math.sqrt(xRatio * xRatio + zRatio * zRatio), 1.0E-4);
		// Old motion is replaced and y kept in this stub, unlike Minecraft, which halves it, lifts
		// a grounded target and applies knockback resistance.
		func_213293_j(-xRatio / d * e.getStrength(), func_213322_ci().field_72448_b, -zRatio / d * e.getStrength());
	}

	public boolean func_195064_c(EffectInstance effect) {
		return true;
	}

	public float func_70678_g(float partialTicks) {
		return 0;
	}

	public boolean func_184613_cA() {
		return fallFlying;
	}

	public boolean func_70617_f_() {
		return false;
	}
}
