/*
 * A text view that draws icon glyphs by looking up a Typeface for its android:fontFamily value in
 * the shared IconFontLoader instance. The family comes from XML attributes, the rooIconFontStyle
 * theme attribute or the Widget_RooDesign_IconFont style. The first instance built initializes
 * that loader with the application context, so later instances reuse it. setFontFamily swaps the
 * family at runtime.
 */
package com.meituan.roodesign.widgets.iconfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 使用 IconFontLoader 按 fontFamily 加载字体的图标文本控件。
 */
public class RooIconFont extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String fontFamily;

    static {
        Paladin.record(-2666175720289073494L);
    }

    public RooIconFont(Context context) {
        this(context, null);
    }

    public RooIconFont(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooIconFontStyle);
    }

    public RooIconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only fontFamily is requested, so it sits at index 0; a layout value wins over the theme
        // style and then the fallback style, and getString gives null when none sets it.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.fontFamily}, defStyleAttr, R.style.Widget_RooDesign_IconFont);
        fontFamily = ta.getString(0);
        ta.recycle();
        if (!IconFontLoader.getInstance().initialized) {
            IconFontLoader.getInstance().init(context.getApplicationContext());
        }
        setTypeface(IconFontLoader.getInstance().getTypeface(fontFamily));
    }

    private void applyTypeface(Context context) {
        if (!IconFontLoader.getInstance().initialized) {
            IconFontLoader.getInstance().init(context.getApplicationContext());
        }
        setTypeface(IconFontLoader.getInstance().getTypeface(fontFamily));
    }

    /**
     * Unlike the constructor, this does not check initialized before asking the loader for the
     * typeface.
     */
    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        setTypeface(IconFontLoader.getInstance().getTypeface(fontFamily));
    }
}
