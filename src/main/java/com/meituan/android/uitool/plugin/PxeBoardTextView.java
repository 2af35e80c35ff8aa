/*
 * Small label view with a fixed look. Every constructor funnels into the three-argument one. That
 * constructor computes the padding first, then applies the theme background color, white 9 sp text
 * and equal padding on all four sides.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeBoardTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5027421089440557594L);
    }

    /**
     * Padding in pixels, derived once from 3 dp. It is assigned before applyDefaultStyle runs
     * because that method reads it.
     */
    public final int padding;

    public PxeBoardTextView(Context context) {
        this(context, null, 0);
    }

    public PxeBoardTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeBoardTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        padding = DisplayUtils.dpToPx(3.0F);

        // Runs after super(), so these settings override any text color, size, background or
        // padding given through XML attributes or the default style.
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        setBackgroundColor(getResources().getColor(R.color.pxe_theme_color));
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.WHITE);
        setTextSize(9f);
    }

}
