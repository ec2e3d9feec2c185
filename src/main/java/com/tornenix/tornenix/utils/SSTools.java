/*
 * Static helpers that post a notification through BitmapHelper with the app icon, turn picture
 * paths into full URLs, and map null text to empty strings.
 */
package com.tornenix.tornenix.utils;

import android.content.Intent;

import com.talrelin.fastkotlin.FastApplication;
import com.talrelin.fastkotlin.utils.BitmapHelper;
import com.tornenix.tornenix.R;

public class SSTools {

    public static void notify(String title, String content){
        notify(title, content, null);
    }

    public static void notify(String title, String content, Intent intent){
        BitmapHelper.INSTANCE.share(title, content, intent, FastApplication.application, R.mipmap.icon_app, null, true);
    }

    public static String picUrl(String pic){
        // Any value starting with "http", including "https" links, is returned unchanged.
        if (pic == null || pic.startsWith("http")){
            return pic;
        }
        // The server may send the literal text "null" for a missing picture
        if (pic.equals("null")) return null;
        return "http://cdn.example/" + pic;
    }

    public static String text(String content){
        // Both null and the literal "null" yield "".
        if (content == null || "null".equals(content)) return "";
        return content;
    }
}
