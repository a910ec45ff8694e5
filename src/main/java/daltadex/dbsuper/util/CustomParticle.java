package daltadex.dbsuper.util;

/**
 * Particle effects PlayerRenderHandler.drawParticle knows. PacketSpawnParticle sends them by
 * ordinal, so only append.
 */
public enum CustomParticle {
	ULTRA_INSTINCT, NONE, ULTRA_INSTINCT_OMEN, GOD, KAIOKEN, BLUE_KAIOKEN, BLUE, SSJ, LSSJ, ROSE, RAGE, VOID,
	NEBULA_PERCEPTION, GOGETA, FLAME, HELLZONE, GODPOWER, TIMESKIP, CHARGE, DIRT
}
