// Stand-in for the duohuo "dh" library's event bus (net.duohuo.dh.eventbus): only what the app calls.
package net.duohuo.dh.eventbus;

/**
 * Would register (inject) and remove (unInject) an object's annotated event-handler methods. No
 * class of the app carries such annotations — MyFragment, the only caller, registers its listener
 * with EventBus.registerListener — so both calls have nothing to do.
 */
public class EventInjectUtil {

    private EventInjectUtil() {
    }

    public static void inject(Object target) {
    }

    public static void unInject(Object target) {
    }
}
