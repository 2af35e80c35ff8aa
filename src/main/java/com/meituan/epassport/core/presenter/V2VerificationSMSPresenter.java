/*
 * Prepares the parameters for sending an SMS code and sends them through
 * ApiHelper.sendMobileLoginSmsV2. initInfo clears and refills the inherited retrieveCodeMap and
 * keeps the RetrieveInfo in the inherited info field. fetchData sends whatever map it receives, so
 * the caller decides which map goes out.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.Map;

import rx.Observable;

public class V2VerificationSMSPresenter extends AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> {
    static {
        b.a("9e83de3b756aa0bfd1c3f5bc34af79e6");
    }

    /**
     * type is passed through to the base class unchanged.
     */
    public V2VerificationSMSPresenter(ViewControllerOwner<SendSmsResult> controller, int type) {
        super(controller, type);
    }

    @Override
    public void initInfo(RetrieveInfo info) {
        if (info == null)
            return;

        retrieveCodeMap.clear();
        this.info = info;
        retrieveCodeMap.put("mobile", info.getMobile());
        retrieveCodeMap.put("intercode", info.getIntercode() + "");
        // part_type is fixed at "0" here, unlike the mobile presenter, which reads it from the
        // login info.
        retrieveCodeMap.put("part_type", "0");
        retrieveCodeMap.put("dynamic_bg_source", "3");
        // The key is present only when the flag is set. Because of the clear above, it is removed
        // again when a later call has the flag unset.
        if(info.isWaiMaiLogin()){
            retrieveCodeMap.put("isWaiMaiLogin","isWaiMaiLogin");
        }
    }

    @Override
    public Observable<BizApiResponse<SendSmsResult>> fetchData(Map<String, String> smsParamMap) {
        return ApiHelper.getInstance().sendMobileLoginSmsV2(smsParamMap);
    }
}
