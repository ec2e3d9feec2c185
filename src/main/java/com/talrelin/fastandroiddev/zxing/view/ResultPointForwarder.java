/*
 * Passes each candidate point that the ZXing decoder reports straight to a ViewfinderView, which
 * stores it and draws it on its next frame.
 */
package com.talrelin.fastandroiddev.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ResultPointForwarder implements ResultPointCallback {

  private final ViewfinderView viewfinder;

  public ResultPointForwarder(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
