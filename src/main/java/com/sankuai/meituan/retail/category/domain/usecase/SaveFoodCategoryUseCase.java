/*
 * Sends a save request for one category's TagValue and routes the reply back through this
 * presenter's callback. onRequest passes the tag value through SaleTimeUtil.toTimeZoneJson. It
 * then builds a CategoryRequestManager bound to this presenter's tag and hands it a
 * SaveFoodCategoryCallback that keeps a reference back to this use case. SaveFoodCategoryParams
 * carries only that TagValue.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;
import com.sankuai.meituan.retail.product.model.TagValue;

public final class SaveFoodCategoryUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7524235740767642333L);
    }

    public SaveFoodCategoryUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement, accessDispatch runs after super(str) has already
        // run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e47ca8a77c6ef2e01f6af0587b88e911", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e47ca8a77c6ef2e01f6af0587b88e911");
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A request of any other type throws ClassCastException here. A null request gets through
        // the cast, but then nothing is sent and neither onResult nor onComplete ever fires.
        SaveFoodCategoryParams saveFoodCategoryParams = (SaveFoodCategoryParams) request;
        Object[] objArr = {saveFoodCategoryParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84a3669dd5d9e3167bb1fb7fd9e7c8f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84a3669dd5d9e3167bb1fb7fd9e7c8f9");
        } else if (saveFoodCategoryParams == null) {
        } else {
            // A new callback is made for each request and reads this.callback only when the reply
            // arrives, so whichever callback is set at that moment is the one notified.
            new CategoryRequestManager(this.tag).saveFoodCategory(SaleTimeUtil.toTimeZoneJson(saveFoodCategoryParams.tagValue), new SaveFoodCategoryCallback(this));
        }
    }

    public static final class SaveFoodCategoryParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TagValue tagValue;

        private static TagValue getTagValue(SaveFoodCategoryParams saveFoodCategoryParams) {
            return saveFoodCategoryParams.tagValue;
        }

        public SaveFoodCategoryParams(TagValue tagValue) {
            Object[] objArr = {tagValue};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When the dispatch branch is taken, tagValue is not assigned and stays null.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f0ed44e704a6b127801220595c4b4fa", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f0ed44e704a6b127801220595c4b4fa");
            } else {
                this.tagValue = tagValue;
            }
        }
    }
}
