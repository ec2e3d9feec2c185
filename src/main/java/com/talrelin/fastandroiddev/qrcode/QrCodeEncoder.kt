/*
 * Turns text into a black-on-white QR code bitmap with ZXing. The writer returns a bit matrix
 * already scaled to the requested size, and each set module becomes a black pixel and each clear
 * one a white pixel.
 */
package com.talrelin.fastandroiddev.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR code bitmaps of [width] x [height] px, black on white.
 */
class QrCodeEncoder(context: Context?, private val width: Int, private val height: Int) {

    /**
     * Null for empty text or text that cannot be encoded.
     */
    fun encode(text: String?): Bitmap? {
        // Sizes of zero or less give null before ZXing is called.
        if (text.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps a one-module border.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixels are stored row by row, so (x, y) sits at y * width + x; in a 200-wide
                    // bitmap, (3, 2) lands at 403.
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
