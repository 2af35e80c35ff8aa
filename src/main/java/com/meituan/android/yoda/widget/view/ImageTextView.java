/*
 * Draws a text view's string in two parts with a bitmap inserted between them at a chosen
 * character index, all centred horizontally. setContent stores the text and bitmap, and splitText
 * cuts the text into prefix and suffix. onMeasure sizes the view as the full text width plus a
 * square image slot whose side is the text height, plus margins. onDraw then draws the prefix, the
 * bitmap and the suffix from left to right, using a running x position.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.android.yoda.util.InputMethodUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.util.TextRenderer;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ImageTextView extends BaseTextView {

    private static final int DEFAULT_PADDING = 2;

    /**
     * fullText is the last string that was split; prefixText goes left of the image and suffixText
     * goes right of it.
     */
    private String fullText; // 整句文本
    private String prefixText; //前段文本
    private String suffixText; // 后段文本

    private Bitmap bitmap; // 图片

    private Rect textBounds = new Rect(); // 文本所占的边界
    private Rect bitmapSrcRect = new Rect();// 图片在Bitmap中的原始大小
    /**
     * Its bounds are set at draw time to a square whose side is measuredHeight, vertically
     * centred.
     */
    private RectF bitmapDestRect = new RectF(); // 图片在View中所占的大小

    private TextPaint textPaint;

    /**
     * After onMeasure, this is the text height plus 4. onDraw reuses it as the side of the image
     * square.
     */
    private int measuredHeight; // 文字高度
    private int measuredWidth; // 控件宽度

    /**
     * The character index where the image is inserted; splitText caps it at the text length.
     */
    private int textSplitIndex = 0; //分割文本
    private int imageMargin = 0; // 图片左右的Margin

    private TextRenderer textRenderer;

    private void initTextState() {
        fullText = getText().toString();
        // Until a split happens, the whole text is the suffix, so onDraw draws it in full.
        suffixText = fullText;
        initPaint();
    }

    public ImageTextView(Context context) {
        this(context, null, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextState();
    }

    /**
     * rebuild ImageTextView content
     *
     * @param text       full text
     * @param bitmap     image
     * @param splitIndex split index
     * @param margin     image margin
     */
    public void setContent(String text, Bitmap bitmap, int splitIndex, @IntRange(from = 0) int margin) {
        // setText first re-splits using the old index. setBitmap then re-splits with the new
        // index, but only when the bitmap is non-null. The layout request is needed because the
        // width depends on the image.
        setText(text);
        setBitmap(bitmap, splitIndex, margin);
        requestLayout();
    }

    private void setBitmap(Bitmap bitmap, int splitIndex, @IntRange(from = 0) int margin) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageMargin = margin;
            bitmapSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            splitText(getText().toString(), splitIndex);

        } else {
            // With no bitmap, the text keeps its current split. onDraw skips the image slot, so
            // the prefix and suffix are drawn next to each other.
            this.bitmap = null;
            bitmapSrcRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from a fixed string resource rather than the current text, so it does not
        // change with content, even for empty text.
        measuredHeight = InputMethodUtils
                .getTextHeight(textPaint, ResourceUtils.getString(R.string.yoda_verify_common_text1), textBounds);
        measuredWidth = 0;

        if (fullText != null) {
            measuredWidth += textPaint.measureText(fullText);
        }

        if (bitmap != null) {
            // Example: text width 100, text height 30 and margin 5 give 100 + 30 + 10 = 140. After
            // the padding below, the view is 144 wide and 34 high.
            measuredWidth += measuredHeight + imageMargin * 2;
        }

        measuredHeight += 4;
        measuredWidth += 4;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY takes the parent's size. AT_MOST and UNSPECIFIED both take the content size,
        // even when it exceeds the AT_MOST limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = measuredWidth;
        } else {
            width = measuredWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = measuredHeight;
        } else {
            height = measuredHeight;
        }
        setMeasuredDimension(width, height);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (textRenderer == null) {
            // Built on the first draw and passed half the view height at that moment. It is not
            // rebuilt afterwards.
            textRenderer = new TextRenderer(textPaint, getHeight() / 2f, false);
        }
        // 默认居中显示
        float position = (getWidth() - measuredWidth) >> 1;

        //绘制前段文本
        if (!TextUtils.isEmpty(prefixText)) {
            // Example: a view 200 wide with content measured at 144 starts drawing at (200 - 144)
            // >> 1 = 28.
            textRenderer.drawText(prefixText, position, canvas);
            position += textPaint.measureText(prefixText);
        }

        if (bitmap != null) {
            position += imageMargin;
            // Example: a view 40 high with measuredHeight 34 gives top (40 - 34) >> 1 = 3 and
            // bottom 74 >> 1 = 37, a 34-pixel square.
            bitmapDestRect.set(position, (getHeight() - measuredHeight) >> 1, position + measuredHeight,
                    (getHeight() + measuredHeight) >> 1);
            canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDestRect, null);
            position += (measuredHeight + imageMargin);
        }

        //绘制后段文本
        if (!TextUtils.isEmpty(suffixText)) {
            textRenderer.drawText(suffixText, position, canvas);
        }
    }


    /**
     * 初始化TextPaint
     */
    private void initPaint() {
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // The size is copied from the view once, because the paint is created only while it is
            // null.
            textPaint.setTextSize(getTextSize());
        }
    }


    /**
     * 根据指定位置分割文本
     *
     * @param text       全文
     * @param splitIndex 分割index
     */
    private void splitText(String text, int splitIndex) {

        if (text == null) {
            text = "";
        }
        // Re-splits only when the text, the index or the first split changed. Example: "abc" with
        // index 5 is capped to 3, giving prefix "abc" and an empty suffix, so the image lands at
        // the end.
        if (fullText == null || splitIndex != textSplitIndex || !text.equals(fullText)) {
            textSplitIndex = splitIndex;
            fullText = text;
            int index = textSplitIndex > fullText.length() ? fullText.length() : textSplitIndex;
            prefixText = fullText.substring(0, index);
            suffixText = fullText.substring(index, fullText.length());
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Keeps the current split index when only the text changes.
        splitText(text == null ? "" : text.toString(), textSplitIndex);
    }

}
