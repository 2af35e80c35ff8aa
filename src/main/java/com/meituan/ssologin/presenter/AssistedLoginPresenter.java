/*
 * Drives a two-step assisted login. checkAssisted requests an assisted request code, and
 * AssistedCheckObserver stores the successful reply in associateResponse. loginAssisted then
 * builds a LoginUserVO from the risk context, the account and that reply's ticket, and sends it,
 * with AssistedLoginObserver reporting the outcome to the view. The order matters: loginAssisted
 * dereferences associateResponse.getData() without a check, so calling it before a successful
 * check throws a NullPointerException. Both requests go through RxHelper.singleModeThread(view),
 * and both observers add their subscriptions to the inherited disposables.
 */
package com.meituan.ssologin.presenter;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.api.AssistCodeView;

public final class AssistedLoginPresenter extends BasePresenter2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginBizImpl bizImpl;
    /**
     * Written only by AssistedCheckObserver on a 200 reply; it is null until then and is
     * overwritten by each later successful check.
     */
    public AssociateAssistedRequestCodeResponseVO associateResponse;
    /**
     * Held strongly, unlike SsoLoginPresenter's weak reference; both observers call it directly
     * without null checks.
     */
    public AssistCodeView view;

    static {
        Paladin.record(2977357520169685879L);
    }

    public AssistedLoginPresenter(AssistCodeView assistCodeView) {
        Object[] objArr = {assistCodeView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call is dispatched to it and
        // the body is skipped, leaving view and bizImpl unset here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1d9494a49ed46afbd53f492c6213479", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1d9494a49ed46afbd53f492c6213479");
            return;
        }
        this.view = assistCodeView;
        this.bizImpl = new LoginBizImpl();
    }

    public void checkAssisted(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1996aa6b578781518ab2b4a8fc4d241b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1996aa6b578781518ab2b4a8fc4d241b");
            return;
        }
        // Start time captured before subscribing and handed to the observer, so its timing reports
        // measure from this point.
        long uptimeMillis = SystemClock.uptimeMillis();
        this.bizImpl.getAssistedRequestCode(str).compose(RxHelper.singleModeThread(this.view)).subscribe(new AssistedCheckObserver(this, uptimeMillis));
    }

    public AssociateAssistedRequestCodeResponseVO getAssociateResponse() {
        return this.associateResponse;
    }

    public void loginAssisted(String str, RiskRuleLoginContext riskRuleLoginContext) {
        Object[] objArr = {str, riskRuleLoginContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6db2229ab4367b742998705585570523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6db2229ab4367b742998705585570523");
            return;
        }
        CommonUtils.logMessage(this, "loginAssisted account=" + str);
        LoginUserVO loginUserVO = new LoginUserVO(riskRuleLoginContext, str, this.associateResponse.getData().getTicket());
        long uptimeMillis = SystemClock.uptimeMillis();
        // Each call creates a fresh observer with its own start time, so overlapping logins report
        // their timings separately.
        this.bizImpl.loginByUserInfo(loginUserVO).compose(RxHelper.singleModeThread(this.view)).subscribe(new AssistedLoginObserver(this, uptimeMillis));
    }
}
