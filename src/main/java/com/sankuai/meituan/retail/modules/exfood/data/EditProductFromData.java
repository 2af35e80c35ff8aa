/*
 * Maps an edit-entry source code to display text. getFromTypeLabel returns a bracketed tag for the
 * page the edit came from, and for the two problem-list codes it fills srcPage into a format
 * string. getFromTypeName folds the same codes into one of two edit-method texts. Both methods are
 * static and keep no state apart from the Robust patch hook, and any unknown code gets the "other"
 * result.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 编辑商品入口来源的标签文案
 */
public final class EditProductFromData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8190740168836233132L);
    }

    public static String getFromTypeLabel(@EditProductFromType int entranceFrom, String srcPage) {
        Object[] objArr = {new Integer(entranceFrom), srcPage};
        ChangeQuickRedirect changeQuickRedirect = EditProductFromData.changeQuickRedirect;
        // When the Robust patch hook reports support for this call, the patched implementation's
        // result is returned and the switch below never runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "962a9fa00958bd2b04abdb18bfe400e4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "962a9fa00958bd2b04abdb18bfe400e4");
        }
        switch (entranceFrom) {
            case EditProductFromType.FROM_TYPE_PRODUCT_LIST:
                return productListPageTag;
            case EditProductFromType.FROM_TYPE_PRODUCT_SEARCH:
                return storeProductSearchPageTag;
            case EditProductFromType.FROM_TYPE_PROBLEM_ITEM_LIST:
                // srcPage fills the single %s slot, so code 3 with srcPage "X" gives
                // "[问题项整体修改,单个手动修改,X]". A null srcPage is formatted by String.format as the text
                // "null".
                return String.format(problemItemBatchEditFormat, srcPage);
            case EditProductFromType.FROM_TYPE_PROBLEM_PRODUCT_LIST:
                return String.format(problemProductListEditFormat, srcPage);
            case EditProductFromType.FROM_TYPE_OTHER:
            // Code 0 and any value outside 0 to 4 get the other-entry tag. srcPage is read only
            // for codes 3 and 4.
            default:
                return otherEntryTag;
        }
    }

    public static String getFromTypeName(@EditProductFromType int entranceFrom) {
        Object[] objArr = {new Integer(entranceFrom)};
        ChangeQuickRedirect changeQuickRedirect = EditProductFromData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fb2686a5e034977ce56ed051ba987110", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fb2686a5e034977ce56ed051ba987110");
        }
        // The two problem-list codes, 3 and 4, map to the manager-edit text. Every other code,
        // including unknown ones, maps to the single-product edit text.
        switch (entranceFrom) {
            case EditProductFromType.FROM_TYPE_PROBLEM_ITEM_LIST:
            case EditProductFromType.FROM_TYPE_PROBLEM_PRODUCT_LIST:
                return productManagerEditText;
            case EditProductFromType.FROM_TYPE_PRODUCT_LIST:
            case EditProductFromType.FROM_TYPE_PRODUCT_SEARCH:
            case EditProductFromType.FROM_TYPE_OTHER:
            default:
                return singleProductEditText;

        }
    }

    /**
     * With SOURCE retention the annotation only marks int parameters at compile time. Nothing
     * checks the value at runtime, so both switches need their default branches.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditProductFromType {
        int FROM_TYPE_PRODUCT_LIST = 1;         //来自商品列表页
        int FROM_TYPE_PRODUCT_SEARCH = 2;       //来自门店商品搜索页
        int FROM_TYPE_PROBLEM_ITEM_LIST = 3;    //来自门店问题点整体修改
        int FROM_TYPE_PROBLEM_PRODUCT_LIST = 4; //来自门店问题商品列表单个修改
        int FROM_TYPE_OTHER = 0;                //来自其他页面
    }

    // 入口标签与修改方式文案
    public static final String productListPageTag = "[商品列表页]";
    public static final String storeProductSearchPageTag = "[店内商品搜索页]";
    public static final String otherEntryTag = "[其他入口]";
    /**
     * Each format takes exactly one argument, which getFromTypeLabel supplies from srcPage.
     */
    public static final String problemItemBatchEditFormat = "[问题项整体修改,单个手动修改,%s]";
    public static final String problemProductListEditFormat = "[问题商品列表修改,单个手动修改,%s]";

    public static final String singleProductEditText = "单个商品修改";
    public static final String productManagerEditText = "商品管家修改";
}
