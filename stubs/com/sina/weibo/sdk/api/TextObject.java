/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.TextObject, which cannot be had here.
 */
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
