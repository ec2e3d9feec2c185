/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.WebpageObject, which cannot be had here.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
