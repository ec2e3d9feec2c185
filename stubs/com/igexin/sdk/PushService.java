/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushService (the SDK's long-lived service that
 * keeps the connection to the Getui server), which cannot be had here. It does nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
