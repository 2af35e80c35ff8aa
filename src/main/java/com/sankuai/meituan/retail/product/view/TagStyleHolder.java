/*
 * Collects the styling of a tag view through a chained builder and hands it to TagViewFactory
 * wrapped in a holder. The builder constructor converts 4 dp to pixels once and uses that value
 * for both paddings and all four margins; setters then override single values. build() stores the
 * builder itself in the holder rather than a copy, so setter calls made after build() change every
 * holder built from it.
 */
package com.sankuai.meituan.retail.product.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TagStyleHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only state of the holder, set by build(); a holder created with new has a null builder,
     * which TagViewFactory dereferences without a check.
     */
    public TagStyleBuilder builder;

    static {
        Paladin.record(-4442975626232026815L);
    }

    public final static class TagStyleBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Left null, the factory keeps the TextView's empty text.
         */
        public String text;
        /**
         * Read as raw pixels by the factory; the default 0 keeps the TextView's own size.
         */
        public int textSize;
        public String hint;
        /**
         * ARGB color applied as is; the default 0 is fully transparent, so text stays invisible
         * unless a color is set.
         */
        public int textColor;
        /**
         * Drawable resource id; with the default 0 the factory leaves the view without a
         * background.
         */
        public int background;
        public int paddingHorizontal;
        public int paddingVertical;
        public int marginLeft;
        public int marginRight;
        public int marginTop;
        public int marginBottom;
        public int gravity = Gravity.NO_GRAVITY;

        /**
         * 4 dp times the screen density, truncated by the cast: density 2.75 gives 11 px, density
         * 1.5 gives 6 px.
         */
        public TagStyleBuilder(Context context) {
            paddingHorizontal = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                   context.getResources().getDisplayMetrics()));
            paddingVertical = paddingHorizontal;
            marginLeft = paddingHorizontal;
            marginRight = paddingHorizontal;
            marginTop = paddingHorizontal;
            marginBottom = paddingHorizontal;
        }

        public TagStyleHolder build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = TagStyleBuilder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "0cd6a1e6562506b999802cdf12b64f4d",
                    4611686018427387904L)) {
                return (TagStyleHolder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "0cd6a1e6562506b999802cdf12b64f4d");
            }
            TagStyleHolder tagStyleHolder = new TagStyleHolder();
            tagStyleHolder.builder = this;
            return tagStyleHolder;
        }

        public TagStyleBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TagStyleBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TagStyleBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public TagStyleBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public TagStyleBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TagStyleBuilder setBackground(int background) {
            this.background = background;
            return this;
        }

        /**
         * Overwrites both axes, so order matters: setPaddingHorizontal(10) followed by
         * setPadding(2) leaves horizontal padding at 2.
         */
        public TagStyleBuilder setPadding(int padding) {
            this.paddingHorizontal = padding;
            this.paddingVertical = padding;
            return this;
        }

        public TagStyleBuilder setPaddingHorizontal(int paddingHorizontal) {
            this.paddingHorizontal = paddingHorizontal;
            return this;
        }

        public TagStyleBuilder setPaddingVertical(int paddingVertical) {
            this.paddingVertical = paddingVertical;
            return this;
        }

        public TagStyleBuilder setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public TagStyleBuilder setMarginRight(int marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public TagStyleBuilder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public TagStyleBuilder setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }

    }

}
