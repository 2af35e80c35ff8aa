/*
 * Produces RelativeParamsBuilder objects that assemble a RelativeLayout.LayoutParams through
 * chained calls. Unlike the linear factory, create here makes no PatchProxy check. A builder
 * starts with params null; createParams allocates it from a width and height, addRule and the
 * margin setters modify it and return the builder itself so calls can be chained, and getParams
 * hands out the finished object. A typical chain is createParams, then addRule calls, then
 * margins, then getParams.
 */
package com.sankuai.wme.cell.view.layoutparams;

import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RelativeLayoutParamsFactory implements LayoutParamsFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6832364089039659366L);
    }

    @Override
    public <T extends CellLayoutParams> T create() {
        // Unchecked cast: if a caller binds T to a type that RelativeParamsBuilder is not, a
        // ClassCastException is thrown where the result is assigned.
        return (T) new RelativeParamsBuilder();
    }

    /**
     * Non-static inner class, so each builder holds a reference to its factory; the constructor
     * passes that outer instance to PatchProxy.
     */
    public final class RelativeParamsBuilder implements CellLayoutParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until createParams runs, and every other builder method reads it.
         */
        public RelativeLayout.LayoutParams params;

        public RelativeParamsBuilder() {
            Object[] args = {RelativeLayoutParamsFactory.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "b62b92b1eb38c72902ffc538768718b1",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "b62b92b1eb38c72902ffc538768718b1");
            }
        }

        /**
         * Returns the builder rather than the params so that rules and margins can be chained
         * directly after it.
         */
        private RelativeParamsBuilder createParams(int width, int height) {
            Object[] args = {width, height};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c9a520881cfa0e29e22c39f293177f47",
                    4611686018427387904L)) {
                return (RelativeParamsBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "c9a520881cfa0e29e22c39f293177f47");
            }
            // Replaces any earlier params, so rules and margins added before this call are lost;
            // call it first.
            params = new RelativeLayout.LayoutParams(width, height);
            return this;
        }

        /**
         * For rules that need no sibling anchor, such as addRule(RelativeLayout.CENTER_IN_PARENT);
         * RelativeLayout records the rule as true.
         */
        private RelativeParamsBuilder addRule(int verb) {
            Object[] args = {verb};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "a6fd312fae84907780636b46f9f15134",
                    4611686018427387904L)) {
                return (RelativeParamsBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "a6fd312fae84907780636b46f9f15134");
            }
            params.addRule(verb);
            return this;
        }

        /**
         * For rules tied to a sibling view, where anchor is that sibling's id, as in
         * addRule(RelativeLayout.BELOW, anchorId); adding the same verb again overwrites the
         * earlier anchor.
         */
        private RelativeParamsBuilder addRule(int verb, int anchor) {
            Object[] args = {verb, anchor};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "e3c94011bd4e788d6748275174af3f19",
                    4611686018427387904L)) {
                return (RelativeParamsBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "e3c94011bd4e788d6748275174af3f19");
            }
            params.addRule(verb, anchor);
            return this;
        }

        /**
         * This and the other single-side setters throw NullPointerException if createParams has
         * not run.
         */
        private RelativeParamsBuilder setTopMargin(int topMargin) {
            params.topMargin = topMargin;
            return this;
        }

        private RelativeParamsBuilder setLeftMargin(int leftMargin) {
            params.leftMargin = leftMargin;
            return this;
        }

        private RelativeParamsBuilder setRightMargin(int rightMargin) {
            params.rightMargin = rightMargin;
            return this;
        }

        private RelativeParamsBuilder setBottomMargin(int bottomMargin) {
            params.bottomMargin = bottomMargin;
            return this;
        }

        private RelativeParamsBuilder setMargins(int left, int top, int right, int bottom) {
            Object[] args = {left, top, right, bottom};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "3511d3f979a00146cdfe32f8bf47b322",
                    4611686018427387904L)) {
                return (RelativeParamsBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "3511d3f979a00146cdfe32f8bf47b322");
            }
            // Overwrites all four margins, including any set by the single-side setters earlier in
            // the chain.
            params.setMargins(left, top, right, bottom);
            return this;
        }

        /**
         * Returns the builder's own object rather than a copy, so later calls on this builder
         * still change params already handed out.
         */
        private RelativeLayout.LayoutParams getParams() {
            return params;
        }
    }

}
