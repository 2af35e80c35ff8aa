/*
 * Describes how a label view should look: colors, background, text size, padding, margins, line
 * limit, text and icon. A fluent Builder collects these values, and the view factory and the
 * single-choose layout read them. build() wraps the builder itself, so the style and its builder
 * share one set of fields. getTextColor resolves the text color for a selected or unselected
 * label, either straight from textColorRes or from a color state list, depending on colorMode.
 */
package com.sankuai.wme.baseui.flowlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.TypedValue;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 表示一个定制的标签样式
 */
public final class LabelStyle {
    /**
     * Color modes: MODE_COLOR uses textColorRes as the color value itself; MODE_STATE_LIST treats
     * it as the id of a color state list resource that getTextColor loads.
     */
    public static final int MODE_COLOR = 0;
    public static final int MODE_STATE_LIST = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1790699139397072286L);
    }

    /**
     * The builder this style was made from, held by reference and not copied, so setter calls on
     * the builder after build() still change this style.
     */
    public Builder config;

    public static final class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int colorMode = MODE_COLOR;

        public int backgroundRes;

        public ShapeDrawable background;

        public int textColorRes;

        public ColorStateList textColorStateList;

        public int textSize;

        public int paddingHorizontal, paddingVertical, marginHorizontal, marginVertical;

        /** Line limit of the label text; 0 or less leaves it unlimited. */
        public int maxLines;

        public String text, description;

        public Drawable icon;

        /**
         * Padding and margins all start at 4dp converted to pixels with the screen density; for
         * example, at a density of 2.0 each of the four values is 8px.
         */
        public Builder(Context context) {
            paddingHorizontal
                = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            paddingVertical = marginHorizontal = marginVertical = paddingHorizontal;
        }

        private Builder setColorMode(int colorMode) {
            this.colorMode = colorMode;
            return this;
        }

        /**
         * Text color from a color state list resource (MODE_STATE_LIST) and a background
         * drawable resource.
         */
        public Builder setColorMode1(int textColorStateListRes, int backgroundRes) {
            // Switching to MODE_STATE_LIST is what makes getTextColor read textColorRes as a
            // resource id rather than as a color.
            this.colorMode = MODE_STATE_LIST;
            this.textColorRes = textColorStateListRes;
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        private Builder setDescription(String des) {
            this.description = des;
            return this;
        }

        public Builder setTextColorRes(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        private Builder setTextColorStateList(ColorStateList textColorStateList) {
            this.textColorStateList = textColorStateList;
            return this;
        }

        private Builder setBackground(ShapeDrawable background) {
            this.background = background;
            return this;
        }

        private Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Sets horizontal and vertical padding together; margins stay as they were.
         */
        public Builder setPadding(int padding) {
            this.paddingHorizontal = padding;
            this.paddingVertical = padding;
            return this;
        }

        public Builder setPaddingHorizontal(int paddingHorizontal) {
            this.paddingHorizontal = paddingHorizontal;
            return this;
        }

        public Builder setPaddingVertical(int paddingVertical) {
            this.paddingVertical = paddingVertical;
            return this;
        }

        /**
         * Sets both margins together; padding stays as it was.
         */
        public Builder setMargin(int margin) {
            this.marginHorizontal = margin;
            this.marginVertical = margin;
            return this;
        }

        private Builder setMarginHorizontal(int marginHorizontal) {
            this.marginHorizontal = marginHorizontal;
            return this;
        }

        private Builder setMarginVertical(int marginVertical) {
            this.marginVertical = marginVertical;
            return this;
        }

        /**
         * When PatchProxy.isSupport reports a redirect, the dispatched result replaces the body;
         * otherwise a new style is returned that references this builder as its config.
         */
        public LabelStyle build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "006b8915ebed56bacee8aed463f93a8c", 4611686018427387904L)) {
                return (LabelStyle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "006b8915ebed56bacee8aed463f93a8c");
            } else {
                LabelStyle instance = new LabelStyle();
                instance.config = this;
                return instance;
            }
        }
    }


    public int getTextColor(Context context, boolean select) {
        // When PatchProxy reports a redirect, its dispatched result is returned in place of the
        // lookup below; the boolean is passed as a byte, 1 or 0.
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(select ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c9ad6749d6cf96a4c6415043c59913c5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(select ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c9ad6749d6cf96a4c6415043c59913c5")).intValue();
        }
        // In MODE_COLOR the stored textColorRes is returned unchanged as the color.
        int color = config.textColorRes;
        if (config.colorMode == MODE_STATE_LIST) {
            // Loads the state list named by textColorRes and picks the color for a state set
            // holding only select_color or only unselect_color. If the list has no match, the
            // orange or gray label color resources are the defaults.
            ColorStateList colorStateList = context.getResources().getColorStateList(config.textColorRes);
            int selectColor = colorStateList.getColorForState(new int[] { R.attr.select_color }, context.getResources().getColor(R.color.label_txt_light_orange));
            int unselectColor = colorStateList.getColorForState(new int[] { R.attr.unselect_color }, context.getResources().getColor(R.color.label_txt_light_gray));
            color = select ? selectColor : unselectColor;
        }
        return color;
    }
}
