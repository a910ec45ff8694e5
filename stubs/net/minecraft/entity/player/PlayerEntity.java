// Stand-in for Minecraft net.minecraft.entity.player.PlayerEntity: a named player; its tick posts PlayerTickEvent START and END.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
	public PlayerAbilities field_71075_bZ = new PlayerAbilities();
	private final String name;

	public PlayerEntity(World world, String name, UUID id) {
		super(EntityType.field_200729_aH, world);
		this.name = name;
		uuid = id;
	}

	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public ITextComponent func_200200_C_() {
		return new StringTextComponent(name);
	}

	/**
	 * Every part counts as shown in this stub, unlike Minecraft, which reads the player's skin
	 * settings.
	 */
	public boolean func_175148_a(PlayerModelPart part) {
		return true;
	}

	public void func_226567_ej_() {
		fallFlying = true;
	}

	public void func_226568_ek_() {
		fallFlying = false;
	}
}
