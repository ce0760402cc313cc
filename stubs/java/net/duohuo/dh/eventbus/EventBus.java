// Stand-in for the duohuo "dh" library's event bus (net.duohuo.dh.eventbus): only what the app calls.
package net.duohuo.dh.eventbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process event bus. Listeners are registered under an event name and a tag (one listener per
 * name and tag); fireEvent hands the parameters to every listener of that name on the main thread.
 */
public class EventBus {

    private static final EventBus SHARE = new EventBus();

    /** event name -> (tag -> listener) */
    private final Map<String, Map<String, OnEventListener>> mListeners = new HashMap<>();

    private EventBus() {
    }

    /** The shared bus; usable at once, before init has been called. */
    public static EventBus getShare() {
        return SHARE;
    }

    /**
     * Called once by the application. The bus needs no Context (it delivers through the main
     * looper), so there is nothing to set up.
     */
    public void init(Context context) {
    }

    /** Registers listener for event under tag, replacing one registered before with the same pair. */
    public synchronized void registerListener(String event, String tag, OnEventListener listener) {
        Map<String, OnEventListener> byTag = mListeners.get(event);
        if (byTag == null) {
            byTag = new LinkedHashMap<>();
            mListeners.put(event, byTag);
        }
        byTag.put(tag, listener);
    }

    public synchronized void unregisterListener(String event, String tag) {
        Map<String, OnEventListener> byTag = mListeners.get(event);
        if (byTag != null) {
            byTag.remove(tag);
        }
    }

    /**
     * Delivers the event to the listeners registered under name at the time of the call: at once
     * when called on the main thread, otherwise posted to it.
     */
    public void fireEvent(String name, Object... params) {
        final List<OnEventListener> targets;
        synchronized (this) {
            Map<String, OnEventListener> byTag = mListeners.get(name);
            if (byTag == null) {
                return;
            }
            targets = new ArrayList<>(byTag.values());
        }
        final Event event = new Event(params);
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                for (OnEventListener listener : targets) {
                    listener.doInUI(event);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            new Handler(Looper.getMainLooper()).post(delivery);
        }
    }
}
