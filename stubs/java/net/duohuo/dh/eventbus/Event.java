// Stand-in for the duohuo "dh" library's event bus (net.duohuo.dh.eventbus): only what the app calls.
package net.duohuo.dh.eventbus;

/** One fired event, as a listener receives it. */
public class Event {

    private final Object[] mParams;

    Event(Object[] params) {
        mParams = params;
    }

    /** The parameters given to EventBus.fireEvent, in order. */
    public Object[] getParams() {
        return mParams;
    }
}
