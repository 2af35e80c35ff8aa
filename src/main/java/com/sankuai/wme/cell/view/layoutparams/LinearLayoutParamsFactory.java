/*
 * Produces LinearParamsBuilder objects that wrap a LinearLayout.LayoutParams. create returns a new
 * builder cast to whatever CellLayoutParams subtype the caller asks for. A builder starts with
 * params null; createParams must run first to allocate it from a width and height, and each setter
 * then changes that same object and returns it. Unlike the relative builder, these setters return
 * the LayoutParams rather than the builder, so further calls cannot be chained on the builder.
 */
package com.sankuai.wme.cell.view.layoutparams;

import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LinearLayoutParamsFactory implements LayoutParamsFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5349993538098486257L);
    }

    @Override
    public <T extends CellLayoutParams> T create() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect applies, its result is returned in place of a new builder.
        if (PatchProxy.isSupport(args, this, redirect, false, "9a182a6cf4f46b13ffa3840b07919f98",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9a182a6cf4f46b13ffa3840b07919f98");
        }
        // Unchecked cast: if a caller binds T to a type that LinearParamsBuilder is not, a
        // ClassCastException is thrown where the result is assigned.
        return (T) new LinearParamsBuilder();
    }
    /**
     * Non-static inner class, so each builder holds a reference to the factory that made it; the
     * constructor passes that outer instance to PatchProxy.
     */
    public final class LinearParamsBuilder implements CellLayoutParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until createParams runs.
         */
        public LinearLayout.LayoutParams params;

        public LinearParamsBuilder() {
            Object[] args = {LinearLayoutParamsFactory.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // There is no return after the dispatch, but the constructor body is empty, so a
            // redirect adds work without skipping any.
            if (PatchProxy.isSupport(args, this, redirect, false, "cbb1bc3319a76b393de3f9f4e1d16db8",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "cbb1bc3319a76b393de3f9f4e1d16db8");
            }
        }

        private LinearLayout.LayoutParams createParams(int width, int height) {
            Object[] args = {width, height};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "08f45886da51ba383749867c8a704bed",
                    4611686018427387904L)) {
                return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(args, this, redirect, false,
                        "08f45886da51ba383749867c8a704bed");
            }
            // Each call replaces params with a fresh object and discards weight, gravity and
            // margins set earlier; for example, setWeight(1f) followed by createParams(100, 50)
            // leaves weight at 0.
            params = new LinearLayout.LayoutParams(width, height);
            return params;
        }

        /**
         * This and the other single-field setters throw NullPointerException if createParams has
         * not run yet.
         */
        private LinearLayout.LayoutParams setWeight(float weight) {
            params.weight = weight;
            return params;
        }

        private LinearLayout.LayoutParams setGravity(int gravity) {
            params.gravity = gravity;
            return params;
        }

        private LinearLayout.LayoutParams setTopMargin(int topMargin) {
            params.topMargin = topMargin;
            return params;
        }

        private LinearLayout.LayoutParams setLeftMargin(int leftMargin) {
            params.leftMargin = leftMargin;
            return params;
        }

        private LinearLayout.LayoutParams setRightMargin(int rightMargin) {
            params.rightMargin = rightMargin;
            return params;
        }

        private LinearLayout.LayoutParams setBottomMargin(int bottomMargin) {
            params.bottomMargin = bottomMargin;
            return params;
        }

        private LinearLayout.LayoutParams setMargins(int left, int top, int right, int bottom) {
            Object[] args = {left, top, right, bottom};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "304a4f009e88672057628f7c69f92665",
                    4611686018427387904L)) {
                return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(args, this, redirect, false,
                        "304a4f009e88672057628f7c69f92665");
            }
            // Writes all four margins at once, overwriting any values set by the single-side
            // setters.
            params.setMargins(left, top, right, bottom);
            return params;
        }

    }

}
