/*
 * Builds fixed groups of ZXing barcode formats once, when the class loads, so callers can pick
 * which kinds of barcode a decoder looks for. The one-dimensional group copies the product group
 * and then adds four more linear formats, so it must be filled after the product group.
 */
package com.talrelin.fastandroiddev.zxing.format;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;
import java.util.regex.Pattern;

/**
 * 枚举的各种条形码格式
 */
public class BarcodeFormats {

  /**
   * Matches one literal comma; compiling it once means later splits don't recompile it.
   */
  private static final Pattern COMMA_PATTERN = Pattern.compile(",");

  /**
   * The final keyword fixes only the reference; the Vector itself can still change, and any add or
   * remove is seen by every user of the group.
   */
  public static final Vector<BarcodeFormat> PRODUCT_FORMATS;
  public static final Vector<BarcodeFormat> QR_CODE_FORMATS;
  public static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS;
  public static final Vector<BarcodeFormat> ONE_D_FORMATS;
  static {
    PRODUCT_FORMATS = new Vector<BarcodeFormat>(5);
    PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
    PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
    PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
    PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);

    // Capacity is the product group's size plus four, 4 + 4 = 8, which is exactly the number of
    // entries added below.
    ONE_D_FORMATS = new Vector<BarcodeFormat>(PRODUCT_FORMATS.size() + 4);
    ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
    ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
    ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
    ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
    ONE_D_FORMATS.add(BarcodeFormat.ITF);

    QR_CODE_FORMATS = new Vector<BarcodeFormat>(1);
    QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);

    DATA_MATRIX_FORMATS = new Vector<BarcodeFormat>(1);
    DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
  }
}
