// Stand-in for Forge net.minecraftforge.forgespi.locating.IModFile: a mod file as locators see it.
package net.minecraftforge.forgespi.locating;

public interface IModFile {
}
