/*
 * Formats log records and hands each resulting line to whichever of two g objects is currently
 * active, held in g. When that object's a() value reaches the config's d() value, a single message
 * 1024 is posted to a Handler on a dedicated HandlerThread. On that thread the two objects swap
 * roles under a lock. The now inactive one, h_3, is given the FileWriter and the shared char array
 * d through its a(Writer, char[]) call, and then its b() is called. Callers therefore keep feeding
 * one object while the other is handed to the writer.
 */
package com.tencent.a.a;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * 文件Logger
 */
public class a_2 extends i implements Handler.Callback {

  private b_2 a;
  private FileWriter b;
  private File c;
  private HandlerThread j;
  private Handler k;
  private volatile boolean i = false;
  private volatile g e;
  private volatile g f;
  private volatile g g;
  private volatile g h_3;
  private char[] d;

  /**
   * 构造
   *
   * @param baseLevel 基础日志级别
   * @param baseEnabled 基础是否开启
   * @param baseFormatter 基础格式化器
   * @param config 配置
   */
  public a_2(int baseLevel, boolean baseEnabled, h baseFormatter, b_2 config) {
    super(baseLevel, baseEnabled, baseFormatter);
    // The config must be stored before f() runs, because f() reads the target file through b().
    a(config);
    e = new g();
    f = new g();
    g = e;
    h_3 = f;
    // 分配char缓冲区
    d = new char[config.d()];
    // 创建Writer
    f();
    // 创建日志写入线程
    j = new HandlerThread(config.c(), config.f());
    if (j != null) {
      j.start();
    }
    // The Handler is created only when the thread started and has a Looper; otherwise k stays
    // null.
    if (j.isAlive() && j.getLooper() != null) {
      k = new Handler(j.getLooper(), this);
    }
  }

  /**
   * 构造
   *
   * @param config 配置
   */
  public a_2(b_2 config) {
    this(c_2.b, true, h.a, config);
  }

  // 1024: 写文件消息
  public void a() {
    // Removing any queued flush first leaves at most one 1024 message pending, so repeated
    // threshold hits collapse into one write.
    if (k.hasMessages(1024)) {
      k.removeMessages(1024);
    }
    k.sendEmptyMessage(1024);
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
  @Override
  protected void a(int level, Thread thread, long milliseconds, String tag, String message, Throwable t) {
    a(d().a(level, thread, milliseconds, tag, message, t));
  }

  /**
   * 进入写中队列
   *
   * @param line 行
   */
  protected void a(String line) {
    g.a(line);
    // The same config d() value that sizes the char array d is the threshold here; reaching it
    // requests a flush on the handler thread.
    if (g.a() >= b().d()) {
      a();
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1024:
        e();
        break;
    }
    return true;
  }

  private void e() {
    // Only the handler thread drains, and the flag i makes a flush that starts while another is
    // running return at once.
    if (Thread.currentThread() != j) {
      return;
    }
    if (i) {
      return;
    }
    i = true;
    // 交换缓冲区
    h();
    try {
      h_3.a(f(), d);
    } catch (IOException e) {
    } finally {
      // b() runs in finally, so it is called even when the write throws.
      h_3.b();
    }
    i = false;
  }

  /**
   * 打开Writer
   */
  private Writer f() {
    File file = b().a();
    // The writer is reopened when the config names a different file or none is open yet; a null
    // file keeps the current writer. Opening with true appends, so earlier log content stays.
    if ((file != null && !file.equals(c)) || (b == null && file != null)) {
      c = file;
      g();
      try {
        b = new FileWriter(c, true);
      } catch (IOException e) {
        // On an open failure the null result is passed straight to h_3.a by e().
        return null;
      }
    }
    return b;
  }

  /**
   * 关闭Writer
   */
  private void g() {
    try {
      if (b != null) {
        b.flush();
        b.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 切换缓冲区
   */
  private void h() {
    // Both fields are reassigned together under the lock, so g and h_3 always end up pointing at
    // different objects.
    synchronized (this) {
      if (g == e) {
        g = f;
        h_3 = e;
      } else {
        g = e;
        h_3 = f;
      }
    }
  }

  public b_2 b() {
    return a;
  }

  public void a(b_2 config) {
    this.a = config;
  }
}
