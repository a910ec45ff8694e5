// Stand-in for datafixerupper com.mojang.datafixers.DSL: only its TypeReference names a kind of data.
package com.mojang.datafixers;

public interface DSL {
	interface TypeReference {
	}
}
