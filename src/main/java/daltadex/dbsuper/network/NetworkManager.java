/*
 * Holds the mod's one network channel and ties each packet class to a numeric id. Each packet
 * class is its own encoder (accept writes fields) and decoder (apply reads them). Each packet
 * class also supplies a Handler that runs on the receiving side. initNetwork must run before
 * anything is sent through inst, because the channel only knows the classes registered there. A
 * connecting peer is accepted only when the protocol string it reports equals PROTOCOL_VERSION.
 */
package daltadex.dbsuper.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkManager {
	
	/**
	 * Client and server must carry the same string; changing it cuts off peers that still report
	 * the old value.
	 */
	private static final String PROTOCOL_VERSION = "1";
	
	/**
	 * The two predicates check the remote version for the client side and the server side, each
	 * needing an exact match with "1".
	 */
	public static final SimpleChannel inst = NetworkRegistry.newSimpleChannel(new ResourceLocation("drgnblckspr", "main"), () -> PROTOCOL_VERSION, (s) -> PROTOCOL_VERSION.equals(s), (s) -> PROTOCOL_VERSION.equals(s));

	
	public static void initNetwork() {
		
		// The ids must be unique and the same on both ends, so renumbering or reordering changes
		// the wire format. Here the decoder lambda makes a fresh instance for each message,
		// because apply fills and returns the very instance it is called on.
		inst.registerMessage(0, PacketSendAppearance.class, new PacketSendAppearance(), b -> new PacketSendAppearance().apply(b), PacketSendAppearance.getHandler());
		inst.registerMessage(1, PacketButtonClick.class, new PacketButtonClick(), b -> new PacketButtonClick().apply(b), PacketButtonClick.getHandler());
		inst.registerMessage(2, PacketTransform.class, new PacketTransform(), b -> new PacketTransform().apply(b), PacketTransform.getHandler());
		inst.registerMessage(3, PacketCharge.class, new PacketCharge(), b -> new PacketCharge().apply(b), PacketCharge.getHandler());
		// From here some registrations pass one instance as both encoder and decoder.
		inst.registerMessage(4, PacketUpdateStats.class, new PacketUpdateStats(), new PacketUpdateStats(), PacketUpdateStats.getHandler());
		inst.registerMessage(5, PacketOpenGui.class, new PacketOpenGui(), new PacketOpenGui(), PacketOpenGui.getHandler());
		inst.registerMessage(6, PacketUpgradeStat.class, new PacketUpgradeStat(), new PacketUpgradeStat(), PacketUpgradeStat.getHandler());
		inst.registerMessage(7, PacketLaunchPlayer.class, new PacketLaunchPlayer(), new PacketLaunchPlayer(), PacketLaunchPlayer.getHandler());
		inst.registerMessage(8, PacketUseSkill.class, new PacketUseSkill(), b -> new PacketUseSkill().apply(b), PacketUseSkill.getHandler());
		inst.registerMessage(9, PacketSendSkills.class, new PacketSendSkills(), new PacketSendSkills(), PacketSendSkills.getHandler());
		inst.registerMessage(10, PacketLearnSkill.class, new PacketLearnSkill(), new PacketLearnSkill(), PacketLearnSkill.getHandler());
		inst.registerMessage(11, PacketSpawnKi.class, new PacketSpawnKi(), new PacketSpawnKi(), PacketSpawnKi.getHandler());
		inst.registerMessage(12, PacketSpawnParticle.class, new PacketSpawnParticle(), new PacketSpawnParticle(), PacketSpawnParticle.getHandler());
		inst.registerMessage(13, PacketSendHair.class, new PacketSendHair(), new PacketSendHair(), PacketSendHair.getHandler());
		inst.registerMessage(14, PacketDownloadQuests.class, new PacketDownloadQuests(), new PacketDownloadQuests(), PacketDownloadQuests.getHandler());
	}
}
