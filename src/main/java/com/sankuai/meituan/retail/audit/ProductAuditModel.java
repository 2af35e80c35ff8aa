/*
 * Response payload holding the permissionIds list returned through ProductAuditService. It also
 * has sixteen named long constants spaced 100 apart from 111000 to 112500, which share the element
 * type of that list.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ProductAuditModel {
    public static final long NEW_PRODUCT = 111000L;
    public static final long EDIT_PRODUCT = 111100L;
    public static final long EDIT_PRICE = 111200L;
    public static final long EDIT_STOCK = 111300L;
    public static final long EDIT_ONLINE = 111400L;
    public static final long NEW_CATEGORY = 111500L;
    public static final long EDIT_CATEGORY = 111600L;
    public static final long MANAGE_CATEGORY = 111700L;
    public static final long DELETE_CATEGORY = 111800L;
    public static final long DELETE_PRODUCT = 111900L;
    public static final long RECYCLE = 112000L;
    public static final long EDIT_TITLE = 112100L;
    public static final long NEW_SPEC = 112200L;
    public static final long DELETE_SPEC = 112300L;
    public static final long EDIT_SPEC_NAME = 112400L;
    public static final long EDIT_ITEM_NUM = 112500L;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; the getter and setter pass the same list reference without copying it.
     */
    public List<Long> permissionIds;

    static {
        Paladin.record(-7154994168562136835L);
    }

    public List<Long> getPermissionIds() {
        return permissionIds;
    }

    public void setPermissionIds(List<Long> permissionIds) {
        this.permissionIds = permissionIds;
    }
}
