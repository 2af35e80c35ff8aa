package com.dianping.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.webkit.URLUtil;

import com.meituan.android.privacy.interfaces.Privacy;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the video module: sampled decoding of files and content URIs, and the
 * watermark bitmaps.
 */
public class BitmapUtil {

    /**
     * Decodes the image at path (a file path or a content URI read through the privacy content
     * resolver), sampled down by powers of two while it stays at least reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight, Context context, String privacyToken) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options, context, privacyToken);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(path, options, context, privacyToken);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options, Context context, String privacyToken) throws IOException {
        if (!URLUtil.isContentUrl(path)) {
            return BitmapFactory.decodeFile(path, options);
        }
        InputStream inputStream = Privacy.createContentResolver(context, privacyToken).openInputStream(Uri.parse(path));
        if (inputStream == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            inputStream.close();
        }
    }

    /**
     * A mark made of the icon followed, after spacing px, by the text in textSize px and the
     * given colour, both centred vertically.
     */
    public static Bitmap createMarkBitmap(String text, int textSize, int textColor, Bitmap icon, int spacing) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        String markText = text == null ? "" : text;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        int textWidth = (int) Math.ceil(paint.measureText(markText));
        int iconWidth = icon != null ? icon.getWidth() : 0;
        int iconHeight = icon != null ? icon.getHeight() : 0;
        int gap = icon != null && textWidth > 0 ? spacing : 0;
        int width = Math.max(1, iconWidth + gap + textWidth);
        int height = Math.max(1, Math.max(iconHeight, textHeight));

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (icon != null) {
            canvas.drawBitmap(icon, 0, (height - iconHeight) / 2f, null);
        }
        float baseline = (height - textHeight) / 2f - fontMetrics.ascent;
        canvas.drawText(markText, iconWidth + gap, baseline, paint);
        return result;
    }

    /**
     * A transparent width x height bitmap with the given bitmap drawn at (left, top).
     */
    public static Bitmap createBitmap(int width, int height, int left, int top, Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, null);
        }
        return result;
    }
}
