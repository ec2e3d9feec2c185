/*
 * Shares a URL through BitmapHelper with the app icon, and normalizes URLs and strings where the
 * literal "null" marks a missing value.
 */
package com.tornenix.tornenix.files;

import android.content.Intent;

import com.talrelin.fastkotlin.utils.BitmapHelper;
import com.tornenix.android.R;

public class ShareUtils {

  public static void share(String url, String title) {
    share(url, title, null);
  }

  public static void share(String url, String title, Intent intent) {
    BitmapHelper.INSTANCE.share(url, title, intent, com.talrelin.fastkotlin.FastApplication.application,
        R.mipmap.icon_app, null, true);
  }

  public static String toFullUrl(String url) {
    // Null and http or https URLs pass through, "null" becomes null, and a relative path such as
    // a/b.png gets the fixed base prepended.
    if (url == null || url.startsWith("http")) {
      return url;
    }
    if (url.equals("null")) return null;
    return "http://files.example/" + url;
  }

  public static String nullToEmpty(String str) {
    return str == null || "null".equals(str) ? "" : str;
  }
}
