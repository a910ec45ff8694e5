// Stand-in for datafixerupper com.mojang.datafixers.DataFixer: the game's data fixer (data is handed back unchanged).
package com.mojang.datafixers;

public interface DataFixer {
}
