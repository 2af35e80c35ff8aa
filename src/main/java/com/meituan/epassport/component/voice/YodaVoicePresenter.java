/*
 * Requests a voice verification code for a phone number. initInfo clears the request map inherited
 * from AbsSendSMSPresenter and refills it from a RetrieveInfo, which it also keeps in info.
 * fetchData sends a parameter map to the voice verify call on the ApiHelper singleton and returns
 * the response as an Observable of SendSmsResult.
 */
package com.meituan.epassport.component.voice;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.presenter.AbsSendSMSPresenter;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;

public class YodaVoicePresenter extends AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> {
    // written by YodaVoicePresenter_MembersInjector
    EPassportApi mEPassportApi;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("be1e56f4ff5bb4f6c19405f2bcff802f");
    }

    public YodaVoicePresenter(ViewControllerOwner<SendSmsResult> viewControllerOwner, int i) {
        // The owner and the int go to the base class unchanged, and nothing else is set here on
        // the unpatched path.
        super(viewControllerOwner, i);
        Object[] objArr = {viewControllerOwner, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4f640f7a5fa7576e4014f30b5e7f12f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4f640f7a5fa7576e4014f30b5e7f12f");
        }
    }

    @Override
    public void initInfo(RetrieveInfo retrieveInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retrieveInfo}, this, changeQuickRedirect2, false, "0d075cf4e4912c1cb40764c58a9a05ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retrieveInfo}, this, changeQuickRedirect2, false, "0d075cf4e4912c1cb40764c58a9a05ae");
            return;
        }
        // Clearing first stops keys from an earlier RetrieveInfo, such as isWaiMaiLogin, from
        // carrying over when the new one lacks them. retrieveInfo must be non-null, and if
        // getMobile fails on a null, the map has already been emptied.
        this.retrieveCodeMap.clear();
        this.info = retrieveInfo;
        this.retrieveCodeMap.put("mobile", retrieveInfo.getMobile());
        // Values are turned into strings by concatenation, so a part type of 2, for example, is
        // stored as "2".
        this.retrieveCodeMap.put("part_type", retrieveInfo.getPartType() + "");
        this.retrieveCodeMap.put("intercode", retrieveInfo.getIntercode() + "");
        this.retrieveCodeMap.put("dynamic_bg_source", "");
        // The flag key is added only for such logins, with its own name as its value, and is
        // otherwise left out of the map.
        if (retrieveInfo.isWaiMaiLogin()) {
            this.retrieveCodeMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    @Override
    public Observable<BizApiResponse<SendSmsResult>> fetchData(Map<String, String> map) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect2, false, "c96a54f71857d4f8852751169b9e438d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect2, false, "c96a54f71857d4f8852751169b9e438d");
        }
        // The given map is passed on as it is, and retrieveCodeMap is not read here directly.
        return ApiHelper.getInstance().mobileVoiceVerify(map);
    }
}
