/*
 * Requests an SSO id from a TGC and reports the outcome to an SsoIdView. getSsoId sends a
 * TgcLoginRequest built from the client id, the tgc and a risk-rule context, together with the u,
 * uu and al entries of an optional map, and handles the reply in an anonymous KNetObserver.
 * getSsoIdAuth3 sends the same kind of request through bizImpl.getSsoIdAuth2 and leaves the reply
 * to SsoAuthObserver. The view is held through a WeakReference, so pending requests do not keep it
 * reachable, and the callbacks re-read viewRef before touching the view. Subscriptions go into the
 * inherited disposables, and both requests use RxHelper.singleModeThread() without the view.
 */
package com.meituan.ssologin.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.impl.TgcLoginImpl;
import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.response.TgcLoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.SsoIdView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class SsoLoginPresenter extends BasePresenter2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor; clearView sets it to null, after which the callbacks skip all view
     * calls.
     */
    public WeakReference<SsoIdView> viewRef;
    public TgcLoginImpl bizImpl;

    static {
        Paladin.record(-4227927191694679164L);
    }

    public SsoLoginPresenter(SsoIdView ssoIdView) {
        Object[] objArr = {ssoIdView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch, the dispatched patch replaces the whole body and the
        // fields below stay unset; the same guard fronts each method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e491a43756749bc131e38bcabb426d6c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e491a43756749bc131e38bcabb426d6c");
            return;
        }
        this.viewRef = new WeakReference<>(ssoIdView);
        this.bizImpl = new TgcLoginImpl();
    }

    private void clearView() {
        this.viewRef = null;
    }

    private void getSsoIdByTgc(Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0546ce6b4b1e05268bffdadc1befadfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0546ce6b4b1e05268bffdadc1befadfc");
        } else {
            // Passes empty strings for the two risk-context values, moves the tgc to the fourth
            // parameter and supplies an empty map, so u, uu and al all look up as null.
            getSsoId(context, str, "", "", str2, new HashMap<String, String>());
        }
    }

    private void getSsoIdAuth3(Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a7273c8c81defc01dd80da07b05740c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a7273c8c81defc01dd80da07b05740c");
            return;
        }
        // Takes the risk context from CommonUtils.getRiskRuleLoginContext(context) directly, while
        // getSsoId builds it from two extra strings.
        TgcLoginRequest tgcLoginRequest = new TgcLoginRequest(str, str2, CommonUtils.getRiskRuleLoginContext(context));
        long uptimeMillis = SystemClock.uptimeMillis();
        // Only whether the tgc is empty is logged, not its value.
        CommonUtils.logMessage(this, "getSsioIdAuth tgc empty=" + TextUtils.isEmpty(str2));
        // Client id and tgc are also handed to SsoAuthObserver, which copies them into
        // LoginAuthState on an auth-type reply.
        this.bizImpl.getSsoIdAuth2(tgcLoginRequest).compose(RxHelper.singleModeThread()).subscribe(new SsoAuthObserver(this, uptimeMillis, str, str2));
    }

    public final void getSsoId(Context context, String str, String str2, String str3, String str4, HashMap<String, String> hashMap) {
        Object[] objArr = {context, str, str2, str3, str4, hashMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e016d5bce56844f27c4233252019556a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e016d5bce56844f27c4233252019556a");
            return;
        }
        // str is the client id and str4 the tgc; str2 and str3 only feed the risk-rule context.
        TgcLoginRequest tgcLoginRequest = new TgcLoginRequest(str, str4, CommonUtils.buildRiskRuleLoginContext(context, str2, str3));
        CommonUtils.logMessage(this, "getSsoId start tgc empty=" + TextUtils.isEmpty(str4));
        // A null map is replaced, so the three lookups below return null instead of throwing.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        HashMap<String, String> hashMap2 = hashMap;
        // Captured in an effectively final local so the anonymous observer can use it for every
        // timing report.
        long uptimeMillis = SystemClock.uptimeMillis();
        // A missing key gives null for u, uu or al, and that null is passed to getSsoId2 as it is.
        this.bizImpl.getSsoId2(tgcLoginRequest, hashMap2.get("u"), hashMap2.get("uu"), hashMap2.get("al")).compose(RxHelper.singleModeThread()).subscribe(new KNetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(Object result) {
                TgcLoginResponse tgcLoginResponse = (TgcLoginResponse) result;
                Object[] objArr = {tgcLoginResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "865b15eb7192dc65035f20324caa9856", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "865b15eb7192dc65035f20324caa9856");
                    return;
                }
                try {
                    CommonUtils.logMessage(this, "getSsoId onResult code=" + tgcLoginResponse.getCode());
                    LoginEventTracker.reportTiming("sso_get_ssoid", tgcLoginResponse.getCode(), uptimeMillis);
                    // viewRef is re-read here because clearView may have run or the view may have
                    // been collected while the request was pending; timing above is reported
                    // either way.
                    SsoIdView ssoIdView = SsoLoginPresenter.this.viewRef != null ? SsoLoginPresenter.this.viewRef.get() : null;
                    if (ssoIdView == null) {
                        return;
                    }
                    if (tgcLoginResponse.getCode() == 200) {
                        ssoIdView.getSsoIdSuccess(tgcLoginResponse);
                    } else if (tgcLoginResponse.getCode() == 302) {
                        // A 302 reply goes to tgcExpires with the data's redirect URL; a null data
                        // object throws into the catch below.
                        ssoIdView.tgcExpires(tgcLoginResponse.getData().getRedirectUrl());
                    } else {
                        ssoIdView.getSsoIdFailed(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg());
                    }
                } catch (Exception e) {
                    // Unlike SsoAuthObserver, this catch only reports timing code 2 and logs, and
                    // the view gets no failure callback.
                    LoginEventTracker.reportTiming("sso_get_ssoid", 2, uptimeMillis);
                    CommonUtils.logException(e);
                }
            }

            // Typed form of onResult; not called.
            private void handleResult(TgcLoginResponse tgcLoginResponse) {
                Object[] objArr = {tgcLoginResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "865b15eb7192dc65035f20324caa9856", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "865b15eb7192dc65035f20324caa9856");
                    return;
                }
                try {
                    CommonUtils.logMessage(this, "getSsoId onResult code=" + tgcLoginResponse.getCode());
                    LoginEventTracker.reportTiming("sso_get_ssoid", tgcLoginResponse.getCode(), uptimeMillis);
                    SsoIdView ssoIdView = SsoLoginPresenter.this.viewRef.get();
                    if (tgcLoginResponse.getCode() == 200) {
                        ssoIdView.getSsoIdSuccess(tgcLoginResponse);
                    } else if (tgcLoginResponse.getCode() == 302) {
                        ssoIdView.tgcExpires(tgcLoginResponse.getData().getRedirectUrl());
                    } else {
                        ssoIdView.getSsoIdFailed(tgcLoginResponse.getCode(), tgcLoginResponse.getMsg());
                    }
                } catch (Exception e) {
                    LoginEventTracker.reportTiming("sso_get_ssoid", 2, uptimeMillis);
                    CommonUtils.logException(e);
                }
            }

            @Override
            public final void onFailure(String str) {
                Object[] objArr = {str};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "a89787ef0157c17498c59f383e4c3580", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "a89787ef0157c17498c59f383e4c3580");
                    return;
                }
                // Timed with code 3; the failure message is logged and then forwarded to a
                // still-present view with code -1.
                LoginEventTracker.reportTiming("sso_get_ssoid", 3, uptimeMillis);
                CommonUtils.logMessage(this, "降级到新版大象登录流程" + str);
                if (SsoLoginPresenter.this.viewRef != null) {
                    SsoIdView ssoIdView = SsoLoginPresenter.this.viewRef.get();
                    if (ssoIdView != null) {
                        ssoIdView.getSsoIdFailed(-1, str);
                    }
                }
            }

            @Override
            public final void onStart(Disposable disposable) {
                Object[] objArr = {disposable};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "58b71900462fbdfa491781f349529be9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "58b71900462fbdfa491781f349529be9");
                    return;
                }
                // Uses the outer presenter's disposables, so dispose() on SsoLoginPresenter
                // cancels this request as well.
                SsoLoginPresenter.this.disposables.add(disposable);
            }
        });
    }
}
