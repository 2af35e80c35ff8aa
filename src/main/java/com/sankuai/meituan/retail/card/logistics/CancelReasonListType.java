/*
 * Gson type token for a list of cancel-logistics reasons, which lets Gson read a JSON array into
 * List<RetailCancelLogisticsReason> despite generic erasure.
 */
package com.sankuai.meituan.retail.card.logistics;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.bean.RetailCancelLogisticsReason;

import java.util.List;

/**
 * Gson reads the element type from this class's generic superclass, so it has to stay a direct
 * TypeToken subclass.
 */
public final class CancelReasonListType extends TypeToken<List<RetailCancelLogisticsReason>> {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;

    public CancelReasonListType(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder) {
        this.binder = retailOrderLogisticsViewBinder;
    }
}
