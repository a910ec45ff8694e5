// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent: a mod-bus loading stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class InterModEnqueueEvent extends Event {
}
