/*
 * Finishes the given activity when a dialog button is clicked, when a dialog is cancelled, or when
 * it is run as a Runnable; all three paths go through run.
 */
package com.talrelin.fastandroiddev.zxing.format;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 简单的侦听器，便于finish一个activity
 */
public final class FinishListener
    implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

  private final Activity activityToFinish;

  public FinishListener(Activity activityToFinish) {
    this.activityToFinish = activityToFinish;
  }

  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    run();
  }

  public void run() {
    activityToFinish.finish();
  }

}
