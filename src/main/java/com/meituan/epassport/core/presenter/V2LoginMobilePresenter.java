/*
 * Presenter for plain mobile-and-SMS-code login. initLoginInfo fills the inherited mobileMap from
 * a MobileLoginInfo, and generateRequest passes that map to ApiHelper's loginWithMobile. The
 * request carries whatever the map holds when generateRequest is called, so the map has to be
 * filled first.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public class V2LoginMobilePresenter extends AbsMobilePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f845f96e21e368f372e0133b32efdefa");
    }

    /**
     * The base constructor runs before the PatchProxy check.
     */
    public V2LoginMobilePresenter(ViewControllerOwner<BizApiResponse<User>> viewController) {
        super(viewController);
        Object[] os = {viewController};
        ChangeQuickRedirect changeQuickRedirect = V2LoginMobilePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "75f3220eaf7dc26d8b095431e48e497c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "75f3220eaf7dc26d8b095431e48e497c");
            return;
        }
    }

    /**
     * loginInfo is stored and mobileMap cleared before it is refilled, so no key from a previous
     * attempt survives. A null argument returns early and leaves the previous map in place.
     */
    @Override
    public void initLoginInfo(@NonNull MobileLoginInfo information) {
        Object[] os = {information};
        ChangeQuickRedirect changeQuickRedirect = V2LoginMobilePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7b670d214d7e8e19a4595f60d9c7c9a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7b670d214d7e8e19a4595f60d9c7c9a5");
            return;
        }
        if (information == null) return;
        this.loginInfo = information;
        mobileMap.clear();
        // toString is called directly on the mobile number and the SMS code, so both getters must
        // return non-null values.
        mobileMap.put("mobile", information.getMobile().toString());
        mobileMap.put("sms_code", information.getSmsCode().toString());
        // intercode and part_type are turned into text by string concatenation, so a null value
        // would become the text "null" rather than throw.
        mobileMap.put("intercode", "" + information.getInterCode());
        mobileMap.put("part_type", "" + information.getPartType());
        // In this plain login path the dynamic_bg_source key is always present, with an empty
        // value.
        mobileMap.put("dynamic_bg_source", "");
        if (information.isWaiMaiLogin()) {
            mobileMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    /**
     * Reads mobileMap at call time, so the request carries the user's input only if initLoginInfo
     * ran beforehand.
     */
    @Override
    public Observable<BizApiResponse<User>> generateRequest() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = V2LoginMobilePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "95aa2d24ff10df5b651ef5a8f8a9d0c3",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "95aa2d24ff10df5b651ef5a8f8a9d0c3");
        }
        return ApiHelper.getInstance().loginWithMobile(mobileMap);
    }

    @Override
    public boolean isNeedWeakPassWord() {
        return true;
    }
}
