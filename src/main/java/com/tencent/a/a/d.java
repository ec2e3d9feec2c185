/*
 * Static helpers for the logger: a bit-mask test for log levels, a SimpleDateFormat factory, and
 * an external storage probe that reports the storage path with total and free bytes computed from
 * StatFs block counts.
 */
package com.tencent.a.a;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;

public class d {

  // ==============================================================================================
  // Helpers
  // ==============================================================================================
  public static final class a_2 {

    /**
     * 获取某等级是否开启
     *
     * @param a 等级A
     * @param b 等级B
     * @return 是否开启
     */
    public static final boolean a(int a, int b) {
      // Passes only when every bit of b is also set in a. Example: a=7, b=4 gives 7&4=4, true;
      // a=7, b=8 gives 0, false; b=0 always passes.
      return b == (a & b); // 等级B = 等级A的某个分解的枚举
    }
  }

  public static final class d_2 {

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat a(String pattern) {
      return new SimpleDateFormat(pattern);
    }
  }

  public static final class b_2 {

    public static boolean a() {
      String state = Environment.getExternalStorageState();
      return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * 获取外部存储信息
     */
    public static c_2 b() {
      // Returns null when no external medium is mounted, so callers must check for null.
      if (!a()) {
        return null;
      }
      return c_2.b(Environment.getExternalStorageDirectory());
    }
  }

  /**
   * 存储信息
   */
  public static class c_2 {

    private File a;
    private long b;
    private long c;

    public File a() {
      return a;
    }

    public void a(File file) {
      this.a = file;
    }

    public long b() {
      return b;
    }

    public void a(long totalBytes) {
      this.b = totalBytes;
    }

    public long c() {
      return c;
    }

    public void b(long availableBytes) {
      this.c = availableBytes;
    }

    /**
     * 从File获取存储信息
     */
    public static c_2 b(File file) {
      c_2 info = new c_2();
      info.a(file);
      // Byte sizes are block count times block size in long arithmetic; for example, 1000
      // available blocks of 4096 bytes give 4,096,000 bytes.
      StatFs stats = new StatFs(file.getAbsolutePath());
      long blockSize = stats.getBlockSize();
      long totalBlocks = stats.getBlockCount();
      long availBlocks = stats.getAvailableBlocks();
      info.a(totalBlocks * blockSize);
      info.b(availBlocks * blockSize);
      return info;
    }

    @Override
    public String toString() {
      // Prints the path, then available bytes, then total bytes.
      return String.format("[%s : %d / %d]", a().getAbsolutePath(), c(), b());
    }
  }
}
