package com.tencent.a.a;

/**
 * 日志Logger基类
 */
public abstract class i {

  /**
   * A level mask: a message passes only when all of its level bits are present in this mask.
   */
  private volatile int a = c_2.a;
  private volatile boolean b = true;
  private h c = h.a;

  public i(int level, boolean enabled, h formatter) {
    a(level);
    a(enabled);
    a(formatter);
  }

  public i() {
    this(c_2.a, true, h.a);
  }

  /**
   * 日志记录
   *
   * @param level 级别
   * @param thread 线程
   * @param milliseconds 毫秒数
   * @param tag 标签
   * @param message 消息
   * @param t 异常
   */
  public void b(int level, Thread thread, long milliseconds, String tag, String message, Throwable t) {
    // Requires the logger to be enabled and the level to lie within the mask. For example, mask 6
    // (2|4) accepts level 4 (6&4=4) but rejects level 8 (6&8=0).
    if (c() && d.a_2.a(this.a, level)) {
      a(level, thread, milliseconds, tag, message, t);
    }
  }

  /**
   * 写日志
   *
   * @param level 日志级别
   * @param thread 线程
   * @param milliseconds 毫秒数
   * @param tag 标签
   * @param message 信息
   * @param t 异常
   */
  protected abstract void a(int level, Thread thread, long milliseconds, String tag, String message, Throwable t);

  /**
   * 设置日志级别
   *
   * @param level 日志级别
   */
  public void a(int level) {
    this.a = level;
  }

  /**
   * 是否开启
   */
  public boolean c() {
    return b;
  }

  /**
   * 设置开关
   *
   * @param enabled 是否开启
   */
  public void a(boolean enabled) {
    this.b = enabled;
  }

  /**
   * 获取格式化器
   */
  public h d() {
    return c;
  }

  /**
   * 设置格式化器
   *
   * @param formatter 格式化器
   */
  public void a(h formatter) {
    this.c = formatter;
  }
}
