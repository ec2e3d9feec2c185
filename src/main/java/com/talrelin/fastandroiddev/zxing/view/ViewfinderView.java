/*
 * Draws the scanning overlay over the camera preview: a mask outside the framing rectangle taken
 * from CameraManager, green corner marks, a scan-line image that steps down the frame, a hint
 * string, and dots for candidate points passed in through addPossibleResultPoint. While a result
 * bitmap is set, the frame shows that bitmap instead and the animation stops. Otherwise each
 * onDraw schedules a redraw of the frame area 10 ms later, so the line moves 5 px on each frame.
 * Points shown in one frame are drawn again, smaller and fainter, in the next frame and are then
 * dropped.
 */
package com.talrelin.fastandroiddev.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.talrelin.fastkotlin.R;
import com.talrelin.fastandroiddev.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * 扫描框控件
 */
public final class ViewfinderView extends View {

  private final int maskColor;
  private final int resultColor;
  private final int resultPointColor;
  /**
   * Points reported since the last frame; onDraw replaces this with a fresh set each time it draws
   * them.
   */
  private Collection<ResultPoint> possibleResultPoints;
  /**
   * Points drawn in the previous frame, drawn again smaller and at half alpha; it becomes null
   * when a frame arrives with no new points.
   */
  private Collection<ResultPoint> lastPossibleResultPoints;
  /**
   * This field is static, so every instance shares the value set by the most recently constructed
   * view; it turns dp sizes into pixels.
   */
  private  static float density;
  /**
   * Length of each corner arm, 15 dp; at density 2.0 that is 30 px.
   */
  private int cornerLength;
  /**
   * Top edge of the scan-line image in pixels; it moves from frame.top toward frame.bottom and
   * then wraps back.
   */
  private int scanLineY;
  private Paint paint;
  /**
   * Set on the first draw that has a framing rectangle, so the scan line is placed at the top of
   * the frame only once.
   */
  boolean rectInitialized;
  private Bitmap resultBitmap;
  private int scanBottom;

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);

    density = context.getResources().getDisplayMetrics().density;
    //将dp转换成像素
    cornerLength = (int)(15.0f * density);

    // 初始化变量
    paint = new Paint();
    Resources resources = getResources();

    maskColor = resources.getColor(R.color.viewfinder_mask);
    resultColor = resources.getColor(R.color.result_view);
    resultPointColor = resources.getColor(R.color.possible_result_points);
    possibleResultPoints = new HashSet<ResultPoint>(5);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // With no camera manager or no framing rectangle yet, nothing is drawn at all, not even the
    // mask.
    CameraManager cameraManager = CameraManager.get();
    if (cameraManager == null) {
      return;
    }
    Rect frame = cameraManager.getFramingRect();
    if (frame == null) {
      return;
    }

    if (!rectInitialized) {
    	rectInitialized = true;
      scanLineY = frame.top;
      scanBottom = frame.bottom;
    }

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // 画取景框外的阴影部分，分四个区域，取景框上下左右
    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    // Four rectangles cover the screen outside the frame: full-width bands above and below it,
    // with strips on the left and right between them. The +1 offsets leave the row at frame.bottom
    // and the column at frame.right unmasked, so those edges count as inside the frame.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    if (resultBitmap != null) {
      // 如果有二维码结果的Bitmap，在扫取景框内绘制不透明的result Bitmap
      paint.setAlpha(255);
      // The alpha is set to 255 just before this so the result bitmap is drawn fully opaque,
      // whatever alpha the mask color carried.
      canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
      
    } else {

      // 绘制取景框边框
      int cornerWidth = 5;
      
      // Each corner is two overlapping bars that meet at the frame corner: one horizontal and one
      // vertical, each cornerLength long and 5 px thick.
      paint.setColor(Color.GREEN);
      //左上角
      canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
      canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
      // 右上角
      canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
      canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
      // 左下角
      canvas.drawRect(frame.left, frame.bottom - cornerWidth,
    		  frame.left + cornerLength, frame.bottom, paint);
      canvas.drawRect(frame.left, frame.bottom - cornerLength,
    		  frame.left + cornerWidth, frame.bottom, paint);
      // 右下角
      canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth,
    		  frame.right, frame.bottom, paint);
      canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength,
    		  frame.right, frame.bottom, paint);

      // 绘制移动的线
      scanLineY += 5; 
      // Wraps when the line's top reaches the bottom. For a frame from 100 to 300, successive tops
      // are 105, 110, …, 295, and when the value hits 300 it goes back to 100.
      if (scanLineY >= frame.bottom) {
    	  scanLineY = frame.top;
      }
      Rect rect = new Rect();
      rect.left = frame.left;
      rect.right = frame.right;
      rect.top = scanLineY;
      // The line image is drawn into a band 18 px tall and as wide as the frame.
      rect.bottom = scanLineY + 18;
      Drawable drawable = getResources().getDrawable(R.drawable.qrcode_scan_line);
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      
      // A null source rectangle draws the whole bitmap, scaled to fill rect.
      canvas.drawBitmap(bitmap, null, rect, paint);

      // setColor also resets alpha to opaque, so setAlpha(0x40), about a quarter opacity, must
      // come after it. The text is 16 dp, centred horizontally, and drawn 30 dp below the frame.
      paint.setColor(Color.WHITE);
      paint.setTextSize(16.0f * density);
      paint.setAlpha(0x40);
      paint.setTypeface(Typeface.create("System", Typeface.BOLD));
      String text = this.getResources().getString(R.string.scan_text);
      float textWidth = paint.measureText(text);
      canvas.drawText(text, (width - textWidth) / 2.0f, frame.bottom + (30.0f * density), paint);

      // A new set is swapped in before drawing, so points added after this go into the next
      // frame's set rather than the one being drawn.
      Collection<ResultPoint> currentPossible = possibleResultPoints;
      Collection<ResultPoint> currentLast = lastPossibleResultPoints;
      if (currentPossible.isEmpty()) {
        lastPossibleResultPoints = null;
      } else {
        possibleResultPoints = new HashSet<ResultPoint>(5);
        lastPossibleResultPoints = currentPossible;
        paint.setAlpha(0xFF);
        paint.setColor(resultPointColor);
        for (ResultPoint point : currentPossible) {
          // Coordinates are offset by frame.left and frame.top, so points are taken as relative to
          // the framing rectangle; new points are drawn at full opacity with a radius of 6 px.
          canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
        }
      }
      if (currentLast != null) {
        // The previous frame's points are drawn again at half alpha with a radius of 3 px.
        paint.setAlpha(0x7F);
        paint.setColor(resultPointColor);
        for (ResultPoint point : currentLast) {
          canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
        }
      }

      // 只刷新扫描框的内容，其他地方不刷新
      postInvalidateDelayed(10L,frame.left, frame.top, frame.right, frame.bottom);

    }
  }

  /**
   * Clearing the bitmap brings back the mask color and the animation, because onDraw posts its
   * delayed redraw only while no bitmap is set.
   */
  public void clearResultBitmap() {
    resultBitmap = null;
    invalidate();
  }

  /**
   * While the bitmap is set, it is drawn at the frame's top-left corner, the outside area uses
   * resultColor, and no further delayed redraw is posted.
   */
  public void setResultBitmap(Bitmap barcode) {
    this.resultBitmap = barcode;
    invalidate();
  }

  /**
   * This only stores the point; it appears on the next onDraw, which is already scheduled while
   * scanning is running.
   */
  public void addPossibleResultPoint(ResultPoint point) {
    possibleResultPoints.add(point);
  }

}
