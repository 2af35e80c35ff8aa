/*
 * Triggers the templateTagFailRetry2 request and passes its outcome to this presenter's callback.
 * onRequest reads nothing from the request. It hands a TemplateTagRetryCallback bound to this use
 * case, together with this presenter's tag, to the shared CategoryRequestManager instance. The
 * callback later wraps the reply's TemplateTagRetryBean in TemplateTagRetryResult for onResult, or
 * calls onComplete on error.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagRetryBean;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;

public final class TemplateTagFailRetryUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4311003843102598106L);
    }

    public TemplateTagFailRetryUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6f3e1916c584807e764819e59f4f2d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6f3e1916c584807e764819e59f4f2d1");
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The request carries no data and the cast only checks its type. Anything other than
        // EmptyRequest throws ClassCastException, while null passes and the call still goes out.
        EmptyRequest emptyRequest = (EmptyRequest) request;
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1dc542e6af2c0c17ef1be62ea702ef9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1dc542e6af2c0c17ef1be62ea702ef9");
        } else {
            // Unlike the save use case, which builds a manager bound to its tag, this uses the
            // singleton manager and passes the tag as an argument.
            CategoryRequestManager.getInstance().templateTagFailRetry2((ResponseSubscriber) new TemplateTagRetryCallback(this), this.tag);
        }
    }

    public static final class TemplateTagRetryResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TemplateTagRetryBean data;

        public TemplateTagRetryResult(TemplateTagRetryBean templateTagRetryBean) {
            Object[] objArr = {templateTagRetryBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When the dispatch branch is taken, data is left null. Otherwise it holds the bean as
            // given, null included.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed942beee0b3c8edd9a3f888e926196e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed942beee0b3c8edd9a3f888e926196e");
            } else {
                this.data = templateTagRetryBean;
            }
        }
    }
}
