// Stand-in for Forge's IEventBus (47): only what dravotor and the example game need.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    void addListener(Consumer<Object> listener);

    void post(Object event);
}
