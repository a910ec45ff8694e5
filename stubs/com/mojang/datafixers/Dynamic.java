// Stand-in for datafixerupper com.mojang.datafixers.Dynamic: serialized config data (never read here).
package com.mojang.datafixers;

public class Dynamic<T> {
}
