/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.ImageObject, which cannot be had here.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = toBytes(bitmap);
    }
}
