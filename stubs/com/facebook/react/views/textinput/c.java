// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.textinput;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;

import com.sankuai.meituan.retail.mrn.plugin.mrn.rnview.RichTextSegment;
import com.sankuai.meituan.retail.mrn.plugin.mrn.rnview.VerticalImageSpan;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;
import com.squareup.picasso.ah;
import com.squareup.picasso.r;
import com.squareup.picasso.t;

import java.util.List;

/**
 * The obfuscated span helper of the text input's attributed values (text pieces, some shown as
 * images). Same work as SGBMRNTextInputView's replaceWithAttributedValues / setImageSpan /
 * default line height, for any EditText.
 */
public final class c {

    private static final String TAG = "MRNTextInputSpan";
    private static final int DEFAULT_FONT_SIZE_SP = 14;

    private c() {
    }

    /** The line height of the default 14sp text, used before the input has a line height. */
    public static int a() {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_FONT_SIZE_SP,
                Resources.getSystem().getDisplayMetrics()));
        return textPaint.getFontMetricsInt(null);
    }

    /**
     * Rebuilds the full text from the segments, then edits only from the selection start onward,
     * so text and spans before it stay as they are; image spans are set again on the segments
     * ending after the selection start.
     */
    public static void a(EditText editText, List<RichTextSegment> segments) {
        if (segments == null || segments.size() <= 0) {
            return;
        }
        String text = editText.getText().toString();
        StringBuilder builder = new StringBuilder();
        for (RichTextSegment segment : segments) {
            if (segment == null || TextUtils.isEmpty(segment.text)) {
                continue;
            }
            builder.append(segment.text);
        }
        String newText = builder.toString();
        if (newText.equals(text)) {
            return;
        }
        Editable editable = editText.getText();
        int selectedStart = editText.getSelectionStart();
        int selectedEnd = editText.getSelectionEnd();
        int oldTextLength = text.length();
        if (selectedStart >= oldTextLength) {
            editable.append(newText.substring(selectedStart));
        } else if (selectedEnd >= oldTextLength) {
            editable.delete(selectedStart, oldTextLength);
            editable.append(newText.substring(selectedStart));
        } else {
            editable.delete(selectedStart, selectedEnd);
            editable.insert(selectedStart, newText.substring(selectedStart,
                    selectedStart + newText.length() - oldTextLength));
        }
        int start = 0;
        int end = 0;
        for (RichTextSegment segment : segments) {
            if (segment == null || TextUtils.isEmpty(segment.text)) {
                continue;
            }
            start = end;
            end = start + segment.text.length();
            if (end <= selectedStart) {
                continue;
            }
            a(editText.getContext(), editable, segment.image, start, end);
        }
    }

    /**
     * Shows [start, end) of the text as the image: a blank placeholder of the image's size at once,
     * the loaded image when it arrives. Ranges outside the text are logged and dropped.
     */
    public static void a(Context context, final Editable text, final com.facebook.react.views.image.c imageSource,
            final int start, final int end) {
        if (text == null || imageSource == null) {
            Log.w(TAG, "setImageSpan, spannableText or imageSource is null.");
            return;
        }
        if (start < 0 || end > text.length()) {
            Log.w(TAG, "setImageSpan, start: " + start + ", end: " + end + ", length: " + text.length());
            return;
        }
        int width = Math.max(1, (int) imageSource.c());
        int height = Math.max(1, (int) imageSource.d());
        VerticalImageSpan placeholderSpan = new VerticalImageSpan(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)), VerticalImageSpan.ALIGN_CENTER);
        text.setSpan(placeholderSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ae request = null;
        Uri uri = imageSource.e();
        if (uri != null) {
            request = Picasso.k(context).a(uri);
        } else if (imageSource.f() && imageSource.h() > 0) {
            request = Picasso.k(context).a(imageSource.h());
        } else {
            Log.w(TAG, "loadImage: " + uri + " " + imageSource.h());
        }
        if (request == null) {
            return;
        }
        if (imageSource.c() != 0.0 && imageSource.d() != 0.0) {
            request.b((int) (imageSource.c() + 0.5), (int) (imageSource.d() + 0.5));
        }
        request.a(DiskCacheStrategy.SOURCE);
        request.a(new t() {
            @Override
            public void onResourceReady(r drawable, Picasso.LoadedFrom from) {
                drawable.setBounds(0, 0, (int) imageSource.c(), (int) imageSource.d());
                text.removeSpan(placeholderSpan);
                text.setSpan(new VerticalImageSpan(drawable, VerticalImageSpan.ALIGN_CENTER), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void getSize(ah cb) {
                if (imageSource.c() > 0.0 && imageSource.d() > 0.0) {
                    cb.a((int) imageSource.c(), (int) imageSource.d());
                } else {
                    super.getSize(cb);
                }
            }
        });
    }
}
