package daltadex.dbsuper.util;

/**
 * Kinds of ki projectile. EntityKi syncs them by ordinal, so only append.
 */
public enum KiTypes {
	BLAST, BEAM
}
