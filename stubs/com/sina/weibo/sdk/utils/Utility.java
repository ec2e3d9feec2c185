/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.utils.Utility, which cannot be had here.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
