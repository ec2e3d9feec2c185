package com.talrelin.fastandroiddev.zxing.camera;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The scanner's camera geometry: where on screen the framing rectangle (the part of the preview
 * that is decoded) lies.
 */
public final class CameraManager {

    /**
     * One instance per process; get is synchronized, so two threads cannot create two.
     */
    private static CameraManager cameraManager;
    private Rect framingRect;

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /**
     * A centred square of 5/8 of the screen's smaller side.
     */
    public synchronized Rect getFramingRect() {
        // Computed once from the first call's metrics and kept, even if the screen size changes
        // later.
        if (framingRect == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // E.g. 1080 x 1920: size 1080 * 5 / 8 = 675, left (1080 - 675) / 2 = 202, top (1920 -
            // 675) / 2 = 622.
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}
