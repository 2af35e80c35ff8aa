/*
 * Static helpers that turn a button label or a page source code into integers. The two parse
 * methods compare the label with the localized string retail_hide_on_sale_products and return
 * opposite flags. mapSourceType and isMagicCube both single out sources 11, 12 and 13. Each
 * patched method first consults PatchProxy and returns its dispatched result when supported.
 */
package com.sankuai.meituan.retail.rubikCube.activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.ContextUtil;

public final class ButtonNameConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2741196948097998432L);
    }

    public static int parseHideOnSale(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns 0 when the label equals the hide-on-sale string and 1 for any other label; a
        // null label throws NullPointerException from equals.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "74bb4f1ca6f29afc48a94742c85eae06", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "74bb4f1ca6f29afc48a94742c85eae06")).intValue() : str.equals(ContextUtil.getString(R.string.retail_hide_on_sale_products)) ? 0 : 1;
    }

    public static int parseShowOnSale(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Mirror of parseHideOnSale: the hide-on-sale label gives 1 and any other label gives 0.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8f1e8d80e893474f4beb9e201ac2ea48", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8f1e8d80e893474f4beb9e201ac2ea48")).intValue() : str.equals(ContextUtil.getString(R.string.retail_hide_on_sale_products)) ? 1 : 0;
    }

    public static int mapSourceType(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Maps 11 to 7, 12 to 10 and 13 to 11; every other value, including 0, falls through to 6.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2a153b666e60fefbf78159f5e3e9ae9d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2a153b666e60fefbf78159f5e3e9ae9d")).intValue() : i != 11 ? i != 12 ? i != 13 ? 6 : 11 : 10 : 7;
    }

    public static boolean hasSourceType(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Any non-zero code counts as present, so negative codes are also true.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dce3c619cbcebbb470f579b39904ac07", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dce3c619cbcebbb470f579b39904ac07")).booleanValue() : i != 0;
    }

    /**
     * True for the task page sources (11, 12 and 13), the pages that carry task info.
     */
    public static boolean isMagicCube(int i) {
        return i == 11 || i == 12 || i == 13;
    }
}
