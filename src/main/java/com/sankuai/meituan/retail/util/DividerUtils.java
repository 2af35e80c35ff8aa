/*
 * Attaches colored divider decorations to a RecyclerView. Each entry point checks the view with
 * hasContext and reads a color resource from the view's own context. It then passes fixed
 * orientation and margin-type values with that color to addDivider or addPlainDivider, which build
 * a DividerItemDecoration2 through createDivider and register it on the view. Every method first
 * asks PatchProxy whether a replacement is registered through changeQuickRedirect; if so, it hands
 * its arguments to that replacement and skips its own body. No state is kept between calls apart
 * from that static field.
 */
package com.sankuai.meituan.retail.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

public final class DividerUtils {
    /**
     * Passed to PatchProxy.isSupport at the top of every method here; when isSupport returns true,
     * the call goes through accessDispatch instead of the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is first loaded, before any of its methods can be called.
        Paladin.record(6242133131581329937L);
    }

    /**
     * Adds a decoration with orientation 1, margin type 0 and the retail_food_line color, and does
     * nothing when the view or its context is null. Calling it twice on the same view stacks two
     * decorations, since addItemDecoration appends rather than replaces.
     */
    public static void addDefaultDivider(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f7fddb6ff04dd5650e3a41e7f4fac869", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f7fddb6ff04dd5650e3a41e7f4fac869");
        } else if (hasContext(recyclerView)) {
            addDivider(recyclerView, 1, 0, recyclerView.getContext().getResources().getColor(R.color.retail_food_line));
        }
    }

    /**
     * Uses the same orientation, margin type and color as addDefaultDivider but goes through
     * addPlainDivider, so the resulting decoration has drawLastDivider cleared.
     */
    public static void addFoodLineDivider(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "31499ca4f617318e5393ed5603fb8e53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "31499ca4f617318e5393ed5603fb8e53");
        } else if (hasContext(recyclerView)) {
            addPlainDivider(recyclerView, 1, 0, recyclerView.getContext().getResources().getColor(R.color.retail_food_line));
        }
    }

    /**
     * Same shape as the line dividers but with margin type 2 and the retail_white_background
     * color.
     */
    private static void addWhiteDivider(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "83b659842b1c70c674a2bdc46072dc75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "83b659842b1c70c674a2bdc46072dc75");
        } else if (hasContext(recyclerView)) {
            addDivider(recyclerView, 1, 2, recyclerView.getContext().getResources().getColor(R.color.retail_white_background));
        }
    }

    /**
     * Margin type 2 as in addWhiteDivider, colored with retail_food_category_edit_line.
     */
    private static void addEditLineDivider(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "93b6e84c89a2466fcdd438c53fe98ccd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "93b6e84c89a2466fcdd438c53fe98ccd");
        } else if (hasContext(recyclerView)) {
            addDivider(recyclerView, 1, 2, recyclerView.getContext().getResources().getColor(R.color.retail_food_category_edit_line));
        }
    }

    /**
     * The color argument is an already resolved color value, not a resource id; every caller
     * resolves it with getResources().getColor first. The decoration is built from the view's
     * context before being attached, so callers reach this only after hasContext has passed.
     */
    private static void addDivider(RecyclerView recyclerView, int orientation, int marginType, int color) {
        Object[] objArr = {recyclerView, Integer.valueOf(orientation), Integer.valueOf(marginType), Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d9b3b895ee2e562580889e368f7553c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d9b3b895ee2e562580889e368f7553c");
            // Returning here keeps the dispatched replacement and this body from both adding a
            // decoration.
            return;
        }
        DividerItemDecoration2 divider = createDivider(recyclerView.getContext(), orientation, marginType, color);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(divider);
        }
    }

    private static void addPlainDivider(RecyclerView recyclerView, int orientation, int marginType, int color) {
        Object[] objArr = {recyclerView, Integer.valueOf(orientation), Integer.valueOf(marginType), Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ac52ab9610aeb699538c5e1391df9964", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ac52ab9610aeb699538c5e1391df9964");
            return;
        }
        DividerItemDecoration2 divider = createDivider(recyclerView.getContext(), orientation, marginType, color);
        // The only difference from addDivider: drawLastDivider is set to false on the new
        // decoration before it is registered on the view.
        divider.drawLastDivider = false;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(divider);
        }
    }

    /**
     * Guard used by all four entry points. It is true only when both the view and its context are
     * non-null; a null view gives false, so no resource lookup is attempted.
     */
    private static boolean hasContext(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fe038e3a1bbbdd0c9e0932ee87874d5b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fe038e3a1bbbdd0c9e0932ee87874d5b")).booleanValue();
        }
        return (recyclerView == null || recyclerView.getContext() == null) ? false : true;
    }

    /**
     * The single place where DividerItemDecoration2 is constructed; its four arguments pass
     * through unchanged, and when patched the replacement's return value is used instead.
     */
    private static DividerItemDecoration2 createDivider(Context context, int orientation, int marginType, int color) {
        Object[] objArr = {context, Integer.valueOf(orientation), Integer.valueOf(marginType), Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "394b0861803de226cf6ffee9cd1eda8d", 4611686018427387904L)) {
            return (DividerItemDecoration2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "394b0861803de226cf6ffee9cd1eda8d");
        }
        return new DividerItemDecoration2(context, orientation, marginType, color);
    }
}
