/*
 * Maps an integer that says where a price edit was opened from to two display strings: a bracketed
 * page label and an edit title. Both lookups switch on the same three ChangePriceFromType values
 * and fall back to a default for any other value.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 记录修改价格的入口
 */
public final class ChangePriceFromData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4036159628831000523L);
    }
    public static final String BATCH_EDIT_TITLE = "修改价格/库存";
    public static final String SINGLE_EDIT_TITLE = "单个商品修改";

    public static final String PAGE_LABEL_EMPTY = "";
    public static final String PAGE_LABEL_PRODUCT_LIST = "[商品列表页]";
    public static final String PAGE_LABEL_PRODUCT_SEARCH = "[店内商品搜索页]";

    /**
     * SOURCE retention drops this annotation at compile time. It only marks which ints are meant,
     * so any int still reaches the methods at runtime, and an unknown value takes the default
     * branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangePriceFromType {
        int FROM_TYPE_OTHER = 0;
        int FROM_TYPE_PRODUCT_LIST = 1;
        int FROM_TYPE_PRODUCT_SEARCH = 2;
    }

    public static String getPageLabel(@ChangePriceFromType int fromType) {
        Object[] objArr = {new Integer(fromType)};
        ChangeQuickRedirect changeQuickRedirect = ChangePriceFromData.changeQuickRedirect;
        // A matching PatchProxy entry takes over the whole lookup, and its String result is
        // returned instead.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "afe3e358f173e7dd95d79cb291e81a2e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "afe3e358f173e7dd95d79cb291e81a2e");
        }
        switch (fromType) {
            case ChangePriceFromType.FROM_TYPE_PRODUCT_LIST:
                return PAGE_LABEL_PRODUCT_LIST;
            case ChangePriceFromType.FROM_TYPE_PRODUCT_SEARCH:
                return PAGE_LABEL_PRODUCT_SEARCH;
            default:
                // FROM_TYPE_OTHER (0) and any unknown value give the empty label; for example, 7
                // yields PAGE_LABEL_EMPTY.
                return PAGE_LABEL_EMPTY;
        }
    }

    public static String getEditTitle(@ChangePriceFromType int fromType) {
        Object[] objArr = {new Integer(fromType)};
        ChangeQuickRedirect changeQuickRedirect = ChangePriceFromData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7eae008ba4fe81de16fdc1a7a961f729", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7eae008ba4fe81de16fdc1a7a961f729");
        }
        switch (fromType) {
            case ChangePriceFromType.FROM_TYPE_PRODUCT_LIST:
            // The list and search entries share the batch title. Every other value, for example 0,
            // falls through to the single-product title.
            case ChangePriceFromType.FROM_TYPE_PRODUCT_SEARCH:
                return BATCH_EDIT_TITLE;
            default:
                return SINGLE_EDIT_TITLE;
        }
    }
}
