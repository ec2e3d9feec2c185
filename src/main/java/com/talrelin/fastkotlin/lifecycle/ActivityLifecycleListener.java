/*
 * Callback contract for the five activity lifecycle events sent by ActivityLifecycleDispatcher.
 * The nested EmptyActivityLifecycleListener implements all five as no-ops, so a subclass can
 * override only the events it needs.
 */
package com.talrelin.fastkotlin.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleListener {

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityCreated(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    class EmptyActivityLifecycleListener implements ActivityLifecycleListener {

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivityCreated(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
