/*
 * Requests the tag status of one template by its id and delivers the result through this
 * presenter's callback. onRequest passes TemplateTagStatusParams.templateId, a
 * TemplateTagStatusCallback bound to this use case and this presenter's tag to the shared
 * CategoryRequestManager. The callback wraps the reply in TemplateTagStatusResult, or calls
 * onComplete on error. The two nested classes carry the int id in and the TemplateTagStatusBean
 * out.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagStatusBean;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;

public final class TemplateTagStatusUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3848784453249908888L);
    }

    public TemplateTagStatusUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df8d01d1737555838dd472c4edffc4a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df8d01d1737555838dd472c4edffc4a3");
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // Other request types throw ClassCastException here. A null request passes the cast but
        // throws NullPointerException when templateId is read below.
        TemplateTagStatusParams templateTagStatusParams = (TemplateTagStatusParams) request;
        Object[] objArr = {templateTagStatusParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54b194d69ccb62f16454601e40d1f347", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54b194d69ccb62f16454601e40d1f347");
        } else {
            // Each request gets its own callback, so overlapping requests each report to whatever
            // callback is set on this use case when their reply arrives.
            CategoryRequestManager.getInstance().getTemplateTagStatus2(templateTagStatusParams.templateId, (ResponseSubscriber) new TemplateTagStatusCallback(this), this.tag);
        }
    }

    public static final class TemplateTagStatusParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * No validation is done, so zero or negative ids are sent exactly as given.
         */
        public int templateId;

        public TemplateTagStatusParams(int i) {
            this.templateId = i;
        }
    }

    public static final class TemplateTagStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TemplateTagStatusBean data;

        public TemplateTagStatusResult(TemplateTagStatusBean templateTagStatusBean) {
            Object[] objArr = {templateTagStatusBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When the dispatch branch is taken, data stays null. Otherwise the bean is stored as
            // given.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84ccedcb00e818a939e9a60d50d37c28", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84ccedcb00e818a939e9a60d50d37c28");
            } else {
                this.data = templateTagStatusBean;
            }
        }
    }
}
