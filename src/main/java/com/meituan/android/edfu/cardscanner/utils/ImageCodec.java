package com.meituan.android.edfu.cardscanner.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Code and decode between different image forms
 * <p>
 * Handle transform between RGB888, ARGB8888, NV21, JPEG compression
 * Currently not dealing with orientation issues, leave it to caller for input.
 */
public class ImageCodec {
  /**
   * Quality used by every JPEG compression here except where a caller passes its own.
   */
  public static final String TAG = ImageCodec.class.getSimpleName();
  public static final int JPEG_QUALITY = 80;


  /**
   * Copies the buffer into a bitmap of the given config and compresses it to JPEG.
   *
   * @param buffer pixel data laid out as the given config expects
   */
  private static byte[] bufferToJpeg(byte[] buffer, int width, int height, Bitmap.Config config) throws IOException {
    ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
    byteBuffer.rewind();
    Bitmap bitmap = Bitmap.createBitmap(width, height, config);

    // The buffer must hold at least width * height * bytes-per-pixel of the config, or this copy
    // throws.
    bitmap.copyPixelsFromBuffer(byteBuffer);
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);

    // Take the bytes before recycling; the returned array is independent of the bitmap.
    byte[] ret = os.toByteArray();

    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }

    os.close();
    return ret;
  }

  public static byte[] bitmapToJpeg(Bitmap bitmap, int quality) throws IOException {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
    byte[] ret = os.toByteArray();
    os.close();
    return ret;
  }

  /**
   * Checks whether the JPEG-compressed size lies strictly between the two bounds.
   *
   * @param bitmap
   * @param minFileSize  must be positive for the image to be valid
   * @param maxFileSize  must be positive for the image to be valid
   */
  private static boolean isValidImage(Bitmap bitmap, int minFileSize, int maxFileSize) throws IOException {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
    byte[] ret = os.toByteArray();
    os.close();
    // Both bounds are exclusive, and a zero or negative bound makes every image invalid.
    boolean isValid = (minFileSize > 0 && maxFileSize > 0 && ret.length > minFileSize && ret.length < maxFileSize);

    EdfuLogWrapper.logTagged(TAG, " image is valid: " + isValid);
    return isValid;
  }

  /**
   * Decodes a JPEG, optionally subsampling large images.
   *
   * @param image
   * @param downScaling whether images above 2073600 pixels should be subsampled
   * @return sampled Bitmap, or null if the bounds cannot be decoded
   */
  private static Bitmap decodeJpegSampled(byte[] image, boolean downScaling) {
    float sampleSize = 1;
    if (downScaling) {
      // First decode with inJustDecodeBounds=true to check dimensions
      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      // With inJustDecodeBounds set, this fills outWidth and outHeight without allocating pixels.
      BitmapFactory.decodeByteArray(image, 0, image.length, options);
      int originalWidth = options.outWidth;
      int originalHeight = options.outHeight;

      if (originalWidth <= 0 || originalHeight <= 0) {
        return null;
      }

      // Subsample images larger than about 1920 x 1080 pixels
      final int PICTURE_LIMIT = 2073600;
      // The pixel count is divided as ints before the square root. For example, 4000 x 3000 =
      // 12000000 / 2073600 = 5, sqrt gives about 2.236, and the cast below makes inSampleSize 2.
      int originalPixels = originalWidth * originalHeight;
      if (originalPixels > PICTURE_LIMIT) {
        sampleSize = (float) Math.sqrt(originalPixels / PICTURE_LIMIT);
      }


      if (sampleSize <= 0) {
        sampleSize = 1;
      }
    }

    final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    // The cast truncates the factor, so anything below 2 decodes at full size.
    decodeOptions.inSampleSize = (int) sampleSize;
    decodeOptions.inDither = true;
    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

    return BitmapFactory.decodeByteArray(image, 0, image.length, decodeOptions);
  }

  /**
   * This is an alternative way to scale the image
   *
   * @param in        the inputStream will be closed on decoding done
   * @param maxPixels the photos w * h should be less than maxPixels
   */
  public static Bitmap decodeStreamScaled(InputStream in, int maxPixels) throws IOException {
    BufferedInputStream bis = new BufferedInputStream(in);
    try {
      // The mark limit is unbounded, so the reset below succeeds however far the bounds pass reads
      // past the mark.
      bis.mark(Integer.MAX_VALUE);

      // Decode image size
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      BitmapFactory.decodeStream(bis, null, options);
      bis.reset();

      int originalWidth = options.outWidth;
      int originalHeight = options.outHeight;
      if (originalWidth > 0 && originalHeight > 0) {
        int area = originalWidth * originalHeight;
        float sampleSize = 1.0f;
        if (area > maxPixels) {
          // Same int-division-then-sqrt as in decodeJpegSampled. An area under twice maxPixels gives
          // factor 1 and no subsampling.
          sampleSize = (float) Math.sqrt(area / maxPixels);
        }
        if (sampleSize <= 0) {
          sampleSize = 1.0f;
        }

        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = (int) sampleSize;
        decodeOptions.inDither = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap result = null;

        result = BitmapFactory.decodeStream(bis, null, decodeOptions);
        EdfuLogWrapper.logTagged(TAG,
            "originalWidth: " + originalWidth + "," + originalHeight + " inSampleSize: " + sampleSize
                + (result == null ? " bitmap: null" : " bitmap w: " + result.getWidth() + " h: " + result.getHeight()));
        return result;
      }

      return null;
    } finally {
      // Closing the buffered stream also closes the caller's stream, on every exit path.
      bis.close();
    }
  }


  /**
   * Compresses YUV data to JPEG and decodes the result into a bitmap.
   *
   * @param data   The raw data
   * @param format the YuvImage format of the data
   */
  private static Bitmap yuvToBitmap(byte[] data, int format, int width, int height) throws IOException {
    YuvImage img = new YuvImage(data, format, width, height, null);
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The result is lossy: the data is compressed at JPEG_QUALITY and decoded again.
    img.compressToJpeg(new Rect(0, 0, width, height), JPEG_QUALITY, os);
    byte[] out = os.toByteArray();
    Bitmap bitmap = BitmapFactory.decodeByteArray(out, 0, out.length);
    os.close();
    return bitmap;
  }

  private static byte[] yuvToJpeg(byte[] data, int format, int width, int height) throws IOException {
    YuvImage img = new YuvImage(data, format, width, height, null);
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    img.compressToJpeg(new Rect(0, 0, width, height), JPEG_QUALITY, os);
    byte[] ret = os.toByteArray();
    os.close();
    return ret;
  }

  /**
   * @return byte[] can be nullable
   */
  private static byte[] rawImageToJpeg(RawImage rawImage) throws IOException {
    // Stays null for any format other than 1, 2 or 3.
    byte[] ret = null;
    // formats 1 and 2 hold NV21 data
    if (rawImage.m_imageFormat == 1
        || rawImage.m_imageFormat == 2) {
      ret = yuvToJpeg(
          rawImage.m_jDataObj,
          ImageFormat.NV21,
          rawImage.m_nImgWidth,
          rawImage.m_nImgHeight);
    }

    // format 3 holds packed RGB bytes
    if (rawImage.m_imageFormat == 3) {
      Bitmap bitmap = rawImageToBitmap(rawImage);
      // RGB data goes through an ARGB bitmap, because YuvImage only takes YUV input.
      ret = bitmapToJpeg(bitmap, 80);
      // The bitmap is only needed for compression, so it is released right away.
      bitmap.recycle();
    }

    return ret;
  }


  /**
   * Decodes a RawImage into a bitmap; returns null for unsupported formats.
   */
  private static Bitmap rawImageToBitmap(RawImage rawImage) throws IOException {
    Bitmap bitmap = null;
    if (rawImage.m_imageFormat == 2
        || rawImage.m_imageFormat == 1) {
      bitmap = yuvToBitmap(rawImage.m_jDataObj, ImageFormat.NV21, rawImage.m_nImgWidth, rawImage.m_nImgHeight);
    }

    if (rawImage.m_imageFormat == 3) {
      bitmap = rgbBytesToBitmap(rawImage.m_jDataObj, rawImage.m_nImgWidth, rawImage.m_nImgHeight);
    }
    return bitmap;
  }

  /**
   * Keeps the first three bytes of every four-byte pixel, dropping the fourth.
   *
   * @return pixelBytes
   */
  private static byte[] bitmapToRgbBytes(Bitmap bitmap) {
    // Assumes four bytes per pixel. For an ARGB_8888 bitmap the copied bytes run R, G, B, A, so
    // the loop keeps RGB.
    ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
    bitmap.copyPixelsToBuffer(byteBuffer);
    byte[] pixels = byteBuffer.array();
    byte[] pixelsRgb = new byte[pixels.length / 4 * 3];
    for (int i = 0, l = pixels.length / 4; i < l; i++) {
      pixelsRgb[3 * i] = pixels[4 * i + 0];
      pixelsRgb[3 * i + 1] = pixels[4 * i + 1];
      pixelsRgb[3 * i + 2] = pixels[4 * i + 2];
    }

    return pixelsRgb;
  }

  /**
   * Convert from bitmap to rawImage and resize
   */
  private static RawImage bitmapToScaledRawImage(Bitmap input) {
    Bitmap processed = input;
    int PICTURE_THRESHOLD = 2073600;

    if (input.getHeight() * input.getWidth() > PICTURE_THRESHOLD) {
      // Int division again. 4000 x 3000 gives ratio about 2.236, and scaling by 1/ratio gives
      // about 1789 x 1342, which is still above the threshold.
      float ratio = (float) Math.sqrt(input.getHeight() * input.getWidth() / PICTURE_THRESHOLD);
      EdfuLogWrapper.logTagged(TAG, "need resize ratio: " + ratio + "bitmap wxh:" + input.getWidth() + ", " + input.getHeight());
      processed = scaleBitmap(input, 1 / ratio);
    }

    RawImage rawImage = new RawImage();
    rawImage.m_nImgWidth = processed.getWidth();
    rawImage.m_nImgHeight = processed.getHeight();
    // This stride is set in pixels, while bitmapToRawImage sets it in bytes (width * 3).
    rawImage.m_nStride = processed.getWidth();
    rawImage.m_nOrientation = 0;
    rawImage.m_imageFormat = 3;
    rawImage.m_jDataObj = bitmapToRgbBytes(processed);
    return rawImage;
  }

  public static RawImage bitmapToRawImage(Bitmap input) {
    RawImage rawImage = new RawImage();
    rawImage.m_nImgWidth = input.getWidth();
    rawImage.m_nImgHeight = input.getHeight();
    rawImage.m_nStride = input.getWidth() * 3;
    rawImage.m_nOrientation = 0;
    rawImage.m_imageFormat = 3;
    rawImage.m_jDataObj = bitmapToRgbBytes(input);
    return rawImage;
  }


  /**
   * Scales the bitmap by the same factor on both axes.
   */
  private static Bitmap scaleBitmap(Bitmap input, float scale) {
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    // The last argument turns on filtering, giving smoother output when downscaling.
    return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
  }


  /**
   * @return null if given empty array
   */
  private static Bitmap rgbBytesToBitmap(byte[] rgbBytes, int width, int height) {
    int[] pixelArg = rgbBytesToArgb(rgbBytes);
    if (pixelArg == null) {
      return null;
    }
    // pixelArg must hold at least width * height entries, with rows width apart.
    return Bitmap.createBitmap(pixelArg, 0, width, width, height, Bitmap.Config.ARGB_8888);
  }

  /**
   * Packs RGB byte triples into opaque ARGB ints.
   *
   * @param rgbBytes
   * @return null for an empty array; an incomplete last triple becomes an opaque black pixel
   */
  private static int[] rgbBytesToArgb(byte[] rgbBytes) {
    int n = rgbBytes.length;
    if (n == 0) {
      return null;
    }

    // For a length that is not a multiple of 3, the leftover one or two bytes are dropped. For
    // example, 7 bytes give 2 full pixels plus one padded pixel.
    int numPadding = n % 3 != 0 ? 1 : 0;
    int[] pixelArg = new int[n / 3 + numPadding];

    int nBound = pixelArg.length;
    if (numPadding == 1) {
      // FF000000
      for (int i = 0; i < nBound - 1; i++) {
        int r = toUnsignedByte(rgbBytes[i * 3]);
        int g = toUnsignedByte(rgbBytes[i * 3 + 1]);
        int b = toUnsignedByte(rgbBytes[i * 3 + 2]);
        // Alpha is always 255, so every pixel is opaque.
        pixelArg[i] = (255 << 24) | (r << 16) | (g << 8) | b;
      }
      pixelArg[nBound - 1] = 0xFF000000;
    } else {
      for (int i = 0; i < nBound; i++) {
        int r = toUnsignedByte(rgbBytes[i * 3]);
        int g = toUnsignedByte(rgbBytes[i * 3 + 1]);
        int b = toUnsignedByte(rgbBytes[i * 3 + 2]);
        pixelArg[i] = (255 << 24) | (r << 16) | (g << 8) | b;
      }
    }
    return pixelArg;
  }

  private static int toUnsignedByte(final byte x) {
    // Maps a signed byte to 0..255. For example, -1 gives 15 * 16 + 15 = 255.
    return (x >> 4 & 0xF) * 16 + (x & 0xF);
  }

}
