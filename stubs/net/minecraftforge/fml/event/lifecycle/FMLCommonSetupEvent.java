// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: a mod-bus loading stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
