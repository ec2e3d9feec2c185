/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.WeiboMultiMessage, which cannot be had here.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
