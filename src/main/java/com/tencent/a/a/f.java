/*
 * A lazily created singleton sends each record to the e.a logger and, when the level passes the
 * c_2.b mask, to a file logger built from the static config c. The log file location is chosen
 * once at class load, preferring external storage when it has enough free space. The first record
 * after creation is preceded by a version line at level 32.
 */
package com.tencent.a.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * SDKLogger
 */
public class f {

  private static boolean d_3;
  protected static final b_2 c;
  public static f a;
  protected a_2 b = new a_2(f.c);

  static {
    int maxSize = c_2.m;
    long flushLatencyMs = c_2.n;
    // This runs at class load, before any instance exists, so the file logger field b always finds
    // c built.
    File logFile = b();
    c = new b_2(
        logFile,
        maxSize,
        c_2.g,
        c_2.h,
        c_2.c,
        c_2.i,
        10,
        c_2.e,
        flushLatencyMs);
  }

  public static f a() {
    if (a == null) {
      // Double-checked locking; d_3 is set so the next record writes the version line first.
      synchronized (f.class) {
        if (a == null) {
          a = new f();
          d_3 = true;
        }
      }
    }
    return a;
  }

  private f() {
	  
  }

  protected void a(int level, String tag, String message, Throwable t) {
    if (d_3) {
      String deviceInfo = com.tencent.a.c.b_2.b();
      // If the device info is empty, d_3 stays true and the version line is retried on the next
      // call.
      if (!TextUtils.isEmpty(deviceInfo)) {
        String versionMessage = deviceInfo + " " + "SDK_VERSION:" + "3.3.0" + ".lite";
        if (b == null)
        {
        	return;
        }
        e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG",
        		versionMessage, null);
        b.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG",
                versionMessage, null);
        d_3 = false;
      }

      }

    e.a.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
    // Example: level 16 reaches the file only when bit 16 is set in c_2.b, while e.a is called for
    // every record.
    if (d.a_2.a(c_2.b, level)) {
        if (b == null)
        {
      	  return;
        }
        b.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
    }
      }

  public static final void a(String tag, String message) {
    a().a(1, tag, message, null);
  }

  public static final void b(String tag, String message) {
    a().a(2, tag, message, null);
  }

  public static final void c(String tag, String message) {
    a().a(4, tag, message, null);
  }

  public static final void d(String tag, String message) {
    a().a(8, tag, message, null);
  }

  public static final void e(String tag, String message) {
    a().a(16, tag, message, null);
  }

  public static final void a(String tag, String message, Throwable t) {
    a().a(16, tag, message, t);
  }

  protected static File b() {
    boolean isExternalAvail = false;
    String filePath = c_2.d;
    try {
      d.c_2 info = d.b_2.b();
      // External storage is used only when its free bytes exceed c_2.f; any exception while
      // probing falls back to the other directory.
      isExternalAvail = info != null && info.c() > c_2.f;
    } catch (Throwable t) {
      t.printStackTrace();
    }
    File logFile;
    if (isExternalAvail) {
      logFile = new File(Environment.getExternalStorageDirectory(), filePath);
    } else {
      logFile = new File(com.tencent.a.c.b_2.c(), filePath);
    }
    return logFile;
  }
}
