package com.meituan.msc.mmpviews.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.meituan.msc.mmpviews.util.CssColorParser;

/**
 * The icon component: one glyph of the WeUI icon font (assets/fonts/weui.ttf), drawn centred and
 * as large as the view. The type names the glyph; without a color the type's default color is used.
 */
public class MSCIcon extends View {

    /** Icon types of the component, with their glyph in the WeUI font and their default color. */
    public enum IconType {
        success("\uEA06", "#09BB07"),
        success_no_circle("\uEA08", "#09BB07"),
        info("\uEA03", "#10AEFF"),
        warn("\uEA0B", "#F76260"),
        waiting("\uEA09", "#10AEFF"),
        cancel("\uEA0D", "#F43530"),
        download("\uEA02", "#09BB07"),
        search("\uEA0E", "#B2B2B2"),
        clear("\uEA0F", "#B2B2B2");

        public final String code;
        public final String defaultColor;

        IconType(String code, String defaultColor) {
            this.code = code;
            this.defaultColor = defaultColor;
        }
    }

    private static volatile Typeface sTypeface;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IconType type;
    private String color;

    public MSCIcon(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/weui.ttf");
        }
        paint.setTypeface(sTypeface);
    }

    /** An unknown type (or "") shows nothing. */
    public void setType(String type) {
        try {
            this.type = TextUtils.isEmpty(type) ? null : IconType.valueOf(type);
        } catch (IllegalArgumentException e) {
            this.type = null;
        }
        invalidate();
    }

    /** A CSS color; "" falls back to the type's default color. */
    public void setColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == null) {
            return;
        }
        int c;
        try {
            c = CssColorParser.parseColor(TextUtils.isEmpty(color) ? type.defaultColor : color);
        } catch (RuntimeException e) {
            c = Color.parseColor(type.defaultColor);
        }
        paint.setColor(c);
        paint.setTextSize(Math.min(getWidth(), getHeight()));
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(type.code, getWidth() / 2f, y, paint);
    }
}
