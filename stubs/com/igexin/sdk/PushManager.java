/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager, which cannot be had here (the SDK
 * is not served). Only the members the app calls. There is no Getui push server: a run or test
 * plays its part by starting the registered GTIntentService with a message (see GTIntentService).
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean pushOn;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The real SDK starts the app's push service here and connects to the Getui server. */
    public void initialize(Context context, Class<?> userServiceClass) {
    }

    /** The real SDK delivers messages to this service. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
    }

    public void turnOnPush(Context context) {
        // Only sets a flag here; the Getui SDK restarts its push service.
        pushOn = true;
    }

    /** Binds the user's alias; true means the request was accepted. */
    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return alias != null;
    }

    public boolean isPushTurnedOn() {
        return pushOn;
    }

    public String getAlias() {
        return alias;
    }
}
