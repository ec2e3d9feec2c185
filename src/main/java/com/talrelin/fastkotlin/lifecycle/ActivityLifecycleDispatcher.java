/*
 * Forwards activity lifecycle events to every registered listener through static methods, so
 * callers can report events without holding a dispatcher instance. Listeners live in one static
 * list, in the order they were registered, and each event is delivered in that order. Null entries
 * are skipped, and this class offers no way to remove a listener.
 */
package com.talrelin.fastkotlin.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleDispatcher {

    /**
     * A plain ArrayList with no locking; a listener added from inside one of the dispatch loops
     * makes the for-each iteration throw ConcurrentModificationException.
     */
    private static List<ActivityLifecycleListener> listeners = new ArrayList<>();

    public static void dispatchActivityCreated(Activity activity) {

        // Returns at once when nothing is registered.
        if (listeners == null || listeners.isEmpty())
            return;

        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityCreated(activity);
            }
        }
    }

    public static void dispatchActivityStarted(Activity activity) {

        if (listeners == null || listeners.isEmpty())
            return;

        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStarted(activity);
            }
        }
    }

    public static void dispatchActivityPaused(Activity activity) {

        if (listeners == null || listeners.isEmpty())
            return;

        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityPaused(activity);
            }
        }
    }

    public static void dispatchActivityDestroyed(Activity activity) {

        if (listeners == null || listeners.isEmpty())
            return;

        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    public static void dispatchActivityStopped(Activity activity) {

        if (listeners == null || listeners.isEmpty())
            return;

        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStopped(activity);
            }
        }
    }

    public static void addListener(ActivityLifecycleListener listener) {
        // contains compares with equals, so registering an equal listener a second time has no
        // effect; a null can be added once and is skipped when events are dispatched.
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
