/*
 * Presenter that sends SMS codes for the plain login path. initInfo copies a RetrieveInfo into the
 * inherited retrieveCodeMap, and fetchData sends a map through ApiHelper's sendMobileLoginSmsV2.
 * LoginPresenterFactory builds it with version 2 for every mode that doesn't need a dynamic
 * source.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;

public class V2SendSMSPresenter extends AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8c4c9c8a920d186e2532dbef9b8b35c9");
    }

    /**
     * version goes straight to the base class, and the factory shown passes 2.
     */
    public V2SendSMSPresenter(ViewControllerOwner<SendSmsResult> viewController, int version) {
        super(viewController, version);
        Object[] os = {viewController, Integer.valueOf(version)};
        ChangeQuickRedirect changeQuickRedirect = V2SendSMSPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "02b097b62c381ff69fe2ebda1f0e26c4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "02b097b62c381ff69fe2ebda1f0e26c4");
            return;
        }
    }

    /**
     * Null input returns early and keeps the previous map and info. Otherwise the map is cleared
     * before refilling, so isWaiMaiLogin appears only when the current info sets it.
     */
    @Override
    public void initInfo(RetrieveInfo information) {
        Object[] os = {information};
        ChangeQuickRedirect changeQuickRedirect = V2SendSMSPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "111a218d7bdd85e7caf29c2a40127d35",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "111a218d7bdd85e7caf29c2a40127d35");
            return;
        }
        if (information == null) return;
        retrieveCodeMap.clear();
        this.info = information;
        // mobile is stored exactly as getMobile returns it, while part_type and intercode go
        // through string concatenation, which turns a null into the text "null".
        retrieveCodeMap.put("mobile", information.getMobile());
        retrieveCodeMap.put("part_type", "" + information.getPartType());
        retrieveCodeMap.put("intercode", "" + information.getIntercode());
        retrieveCodeMap.put("dynamic_bg_source", "");
        if (information.isWaiMaiLogin()) {
            retrieveCodeMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    /**
     * The parameter shadows the inherited retrieveCodeMap field, so the request carries exactly
     * the map the caller passes, which may or may not be the one initInfo filled.
     */
    @Override
    public Observable<BizApiResponse<SendSmsResult>> fetchData(Map<String, String> retrieveCodeMap) {
        Object[] os = {retrieveCodeMap};
        ChangeQuickRedirect changeQuickRedirect = V2SendSMSPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9882c94a8ca8b12cefd6727524a6359b",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "9882c94a8ca8b12cefd6727524a6359b");
        }
        return ApiHelper.getInstance().sendMobileLoginSmsV2(retrieveCodeMap);
    }
}
