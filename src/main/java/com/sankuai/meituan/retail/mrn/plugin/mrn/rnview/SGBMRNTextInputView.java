/*
 * Extends React Native's editable text view so its content can be set from a list of rich-text
 * segments, each with text and an optional image. The attributedValue prop arrives through
 * setAttributedValue, which parses each map into a RichTextSegment and passes the list to
 * replaceWithAttributedValues. The insert, delete and clear commands edit the current Editable
 * directly. A segment with an image first gets a blank square placeholder span over its
 * characters, then loadImage starts an image request whose callback lays a span for the loaded
 * drawable over the same range. A TextWatcher added in the constructor sends a
 * ChangeAttributedRawValueEvent with the full raw text on every change, including changes this
 * class makes itself.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.rnview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;

import com.dianping.networklog.Logan;
import com.dianping.util.ViewUtils;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.as;
import com.facebook.react.uimanager.events.d;
import com.facebook.react.views.textinput.ReactEditText;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;
import com.squareup.picasso.ah;
import com.squareup.picasso.r;
import com.squareup.picasso.t;

import java.util.ArrayList;
import java.util.List;

public class SGBMRNTextInputView extends ReactEditText {

    /**
     * Font size used only to compute defaultLineHeight, the fallback used when the view reports no
     * line height.
     */
    public static final int DEFAULT_FONT_SIZE_SP = 14;

    public final ReactContext reactContext;
    /**
     * Pixel line height for 14 sp text, fixed at construction; getImageSize uses it whenever
     * getLineHeight() is zero or negative.
     */
    public final int defaultLineHeight;
    /**
     * setImageSpan creates this on first use and then reuses it for every segment. Because it is
     * one span object, each new setSpan call on the same Editable moves it to the latest range
     * instead of adding a second copy.
     */
    public ImageSpan placeholderSpan;

    /**
     * Static accessor through which TextChangeWatcher's constructor reads reactContext.
     */
    public static ReactContext getReactContext(SGBMRNTextInputView view) {
        return view.reactContext;
    }

    public SGBMRNTextInputView(ReactContext context) {
        super(context);
        // This must be assigned before the watcher is created on the next line, because the
        // watcher's constructor reads reactContext through getReactContext.
        reactContext = context;
        addTextChangedListener(new TextChangeWatcher());
        defaultLineHeight = computeDefaultLineHeight(reactContext);
    }

    /**
     * A null array leaves the text unchanged and an empty one clears it. Null maps and maps that
     * parse to null are skipped, and if none remain the text is left untouched.
     */
    public void setAttributedValue(ReadableArray attributedValue) {
        if (attributedValue == null) {
            return;
        }
        int count = attributedValue.size();
        if (count == 0) {
            setText("");
            return;
        }
        List<RichTextSegment> segments = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ReadableMap richTextInfo = attributedValue.getMap(i);
            if (richTextInfo == null) {
                continue;
            }
            RichTextSegment segment = RichTextSegment.parse(reactContext, richTextInfo, getImageSize());
            if (segment != null) {
                segments.add(segment);
            }
        }
        if (segments.size() > 0) {
            replaceWithAttributedValues(segments);
        }
    }

    /**
     * Inserts the segment's text at the selection start without removing any selected text, then
     * puts the image span over exactly the inserted characters; for example, 4 characters inserted
     * at 3 get a span over 3 to 7. A null map, a null parse result or empty text changes nothing.
     */
    public final void insertAttributedValue(ReadableMap attributedValue) {
        if (attributedValue == null) {
            return;
        }
        RichTextSegment segment = RichTextSegment.parse(reactContext, attributedValue, getImageSize());
        if (segment == null) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        String text = segment.text;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = getSelectionStart();
        int end = start + text.length();
        editable.insert(start, text);
        // A segment without an image keeps its text as plain characters; setImageSpan only logs a
        // warning.
        setImageSpan(editable, segment.image, start, end);
    }

    public final void clearText() {
        setText("");
    }

    /**
     * Sends a synthetic Delete key-down through onKeyDown, so the removal follows the view's own
     * key handling instead of editing the text here.
     */
    public final void deleteBackward() {
        onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Rebuilds the full text from the segments, then edits only from the selection start onward,
     * so text and spans before it stay as they are. If the new text is too short for that, the
     * whole text is replaced and all spans reapplied. Example: old "ab", caret at 2, new "abcd"
     * appends "cd".
     */
    private void replaceWithAttributedValues(List<RichTextSegment> segments) {
        if (segments == null || segments.size() <= 0) {
            return;
        }
        String text = getText().toString();
        int lastInsertPos = 0;
        StringBuilder builder = new StringBuilder();
        for (RichTextSegment segment : segments) {
            if (segment == null) {
                continue;
            }
            String segmentText = segment.text;
            if (TextUtils.isEmpty(segmentText)) {
                continue;
            }
            // 如果segment在之前text文本已被输入过，则将lastInsertPos移到该段segmentText文本之后
            if (text.indexOf(segmentText, lastInsertPos) == lastInsertPos) {
                lastInsertPos += segmentText.length();
            }
            builder.append(segmentText);
        }
        String newText = builder.toString();
        // Returning before any edit means an unchanged value neither rewrites spans nor fires the
        // text watcher.
        if (newText.equals(text)) {
            return;
        }
        Editable editable = getText();
        int selectedStart = getSelectionStart();
        int selectedEnd = getSelectionEnd();
        int oldTextLength = text.length();
        // Where the old selection end lands in the new text.
        int newSelectedEnd = newText.length() - oldTextLength + selectedEnd;
        // The new text is so much shorter that the shifted end falls before the start, so
        // everything is replaced and selectedStart is reset to 0 so that the span loop below
        // covers every segment. Example: old length 6, caret at 5 and new length 2 give 2 - 6 + 5
        // = 1, which is below 5.
        if (newSelectedEnd < selectedStart) {
            editable.replace(0, oldTextLength, newText);
            selectedStart = 0;
        } else if (selectedStart >= oldTextLength) {
            editable.append(newText.substring(selectedStart));
        } else if (selectedEnd >= oldTextLength) {
            editable.delete(selectedStart, oldTextLength);
            editable.append(newText.substring(selectedStart));
        } else {
            editable.delete(selectedStart, selectedEnd);
            editable.insert(selectedStart, newText.substring(selectedStart, newSelectedEnd));
        }
        // Segment ranges are running sums of segment lengths, and they match positions in newText
        // because it was built by joining the same segments in order. For example, "ab" then "cd"
        // give 0..2 and 2..4, and with selectedStart 2 only the second gets its span set again.
        int start = 0;
        int end = 0;
        for (RichTextSegment segment : segments) {
            if (segment == null) {
                continue;
            }
            String segmentText = segment.text;
            if (TextUtils.isEmpty(segmentText)) {
                continue;
            }
            start = end;
            end = start + segmentText.length();
            if (end <= selectedStart) {
                // 已经设置过富文本
                continue;
            }
            setImageSpan(editable, segment.image, start, end);
        }
    }

    /**
     * Needs a non-null Editable and image and a range inside the text; otherwise it logs a warning
     * and leaves the text without a span.
     */
    private void setImageSpan(final Editable text, final com.facebook.react.views.image.c imageSource, final int start, final int end) {
        if (text == null || imageSource == null) {
            logWarning("setImageSpan, spannableText or imageSource is null.");
            return;
        }
        if (start < 0 || end > text.length()) {
            logWarning("setImageSpan, start: " + start + ", end: " + end
                    + ", length: " + length() + ", text: " + text.toString());
            return;
        }
        // The placeholder is a transparent square bitmap, getImageSize() pixels on each side. Its
        // size is fixed when it is first created and is not changed later.
        if (placeholderSpan == null) {
            int imageSize = getImageSize();
            placeholderSpan = new VerticalImageSpan(
                    new BitmapDrawable(reactContext.getResources(),
                            Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)),
                    2);
        }
        // The placeholder holds the range while the image is loading.
        text.setSpan(placeholderSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loadImage(imageSource, new t() {
            @Override public final void onResourceReady(r drawable, Picasso.LoadedFrom from) {
                // start and end were fixed when the load began, so if the text has since become
                // shorter than end, the loaded image is dropped with a warning.
                if (end > text.length()) {
                    logWarning("onResourceReady, end: " + end + ", length: " + text.length());
                    return;
                }
                // Bounds come from imageSource.c() and d() truncated to int, not from the
                // placeholder's size.
                drawable.setBounds(0, 0, (int) imageSource.c(), (int) imageSource.d());
                VerticalImageSpan span = new VerticalImageSpan(drawable, 2);
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // When both c() and d() are positive they are passed to cb as ints; otherwise the
            // inherited getSize decides.
            @Override public final void getSize(final ah cb) {
                if (imageSource.c() > 0.0 && imageSource.d() > 0.0) {
                    cb.a((int) imageSource.c(), (int) imageSource.d());
                } else {
                    super.getSize(cb);
                }
            }
        });
    }

    /**
     * Uses the first source that applies, in this order: g() true, a non-null uri, f() true with
     * h() above 0, then a non-null i(). If none applies, or imageSource is null, no request is
     * made and the target is never called, so any placeholder stays in place.
     */
    private void loadImage(com.facebook.react.views.image.c imageSource, t target) {
        ae request = null;
        if (imageSource != null) {
            Uri uri = imageSource.e();
            if (imageSource.g()) {
                request = com.facebook.react.c.a(reactContext, imageSource.e());
            } else if (uri != null) {
                request = Picasso.k(reactContext).a(uri);
            } else if (imageSource.f() && imageSource.h() > 0) {
                request = Picasso.k(reactContext).a(imageSource.h());
            } else if (imageSource.i() != null) {
                request = Picasso.k(reactContext).a(imageSource.i());
            } else {
                logWarning("loadImage: " + uri + " " + imageSource.h());
            }
        }
        if (request != null) {
            // a() and b() are applied only when nonzero, so a zero value skips the call.
            if (imageSource.a() != 0) {
                request.a(imageSource.a());
            }
            if (imageSource.b() != 0) {
                request.b(imageSource.b());
            }
            if (imageSource.c() != 0.0 && imageSource.d() != 0.0) {
                // Adding 0.5 before the cast rounds non-negative values to the nearest int, so
                // 20.6 becomes 21; both values must be nonzero for this call to run.
                request.b((int) (imageSource.c() + 0.5), (int) (imageSource.d() + 0.5));
            }
            request.a(DiskCacheStrategy.SOURCE);
            request.a(target);
        }
    }

    /**
     * The image side is 1.2 times the line height, truncated, so a line height of 47 gives 56
     * (from 56.4).
     */
    private int getImageSize() {
        int lineHeight = getLineHeight() <= 0 ? defaultLineHeight : getLineHeight();
        return (int) (lineHeight * 1.2f);
    }

    /**
     * Builds a throwaway TextPaint sized at 14 sp through ViewUtils.sp2px and takes its integer
     * line spacing from getFontMetricsInt(null). The result depends only on the context, not on
     * the view's own text size.
     */
    private int computeDefaultLineHeight(Context context) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(ViewUtils.sp2px(context, DEFAULT_FONT_SIZE_SP));
        return roundFixedPoint(textPaint.getFontMetricsInt(null) * 1.0f);
    }

    private void logWarning(String msg) {
        String log = "GCTextInputView::" + msg;
        Logan.w(log, 3);
    }

    // Rounds to the nearest int using 8.24 fixed-point arithmetic
    private int roundFixedPoint(float value) {
        return (int) (((long) (value * (1 << 24)) + (1 << 23)) >> 24);
    }

    private final class TextChangeWatcher implements TextWatcher {

        /**
         * This is looked up once, while the view's constructor runs, and reused for every event.
         */
        public d eventDispatcher;

        public TextChangeWatcher() {
            eventDispatcher = as.b(getReactContext(SGBMRNTextInputView.this), getId());
        }

        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence rawText, int start, int before, int count) {
            // Each event carries the view's id at the moment of the change and the whole current
            // text, not only the range given by start, before and count.
            eventDispatcher.a(new ChangeAttributedRawValueEvent(getId(), rawText.toString(), e()));
        }

        @Override
        public final void afterTextChanged(Editable string) {}
    }
}
