// Stand-in for the duohuo "dh" library's event bus (net.duohuo.dh.eventbus): only what the app calls.
package net.duohuo.dh.eventbus;

/** Receives events from EventBus; subclasses override doInUI. */
public class OnEventListener {

    /**
     * Called on the main thread for each event the listener is registered for. The default does
     * nothing and returns false; EventBus does not use the returned value.
     */
    public Boolean doInUI(Event event) {
        return false;
    }
}
