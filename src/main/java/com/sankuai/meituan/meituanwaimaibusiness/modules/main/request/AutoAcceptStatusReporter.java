/*
 * Sends the client's auto-accept settings (Bluetooth status, notice status, voice and voice count)
 * to the server through CallWayApi.reportStatusInfo and ignores the reply. The class has no
 * instance methods and keeps no state, so each call is one independent request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.ObjectIdentity;

public final class AutoAcceptStatusReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoAcceptStatusReporter() {
    }
    static {
        Paladin.record(5976812808246873639L);
    }
    public static void reportAutoAcceptStatus(Context context, int bluetoothStatus, int noticeStatus, int voice, int voiceCount) {
        // When PatchProxy reports a redirect registered for this method, all five arguments, with
        // the ints boxed, go to accessDispatch and no request is sent.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(bluetoothStatus), new Integer(noticeStatus), new Integer(voice), new Integer(voiceCount)}, null, changeQuickRedirect, true, "581efad00f35d88baae8efb80ee92f5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(bluetoothStatus), new Integer(noticeStatus), new Integer(voice), new Integer(voiceCount)}, null, changeQuickRedirect, true, "581efad00f35d88baae8efb80ee92f5a");
            return;
        }
        // The four ints become form fields in the order of reportStatusInfo's parameters.
        // onSuccess is empty, so a success reply changes nothing. The context's identity fills the
        // argument slot where GrayStrategyFetcher passes its tag.
        WMNetwork.sendRequest(WMNetwork.getApi(CallWayApi.class).reportStatusInfo(bluetoothStatus, noticeStatus, voice, voiceCount), new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
            }
        }, ObjectIdentity.identityOf(context));
    }
}
