/*
 * Handles a JS bridge call that shows a touch-matrix message. exec first reports the bridge call
 * for performance tracking, then has preParams copy method, biz, jsonString and templateId from
 * the call's "params" object into fields. It then passes a message to CompatMRNScene.BizRegistry
 * under the biz key: showPush and showPopup wrap the JSON with the template id, and showCustom
 * passes the raw JSON string. A call with no method, biz or JSON, or with an unknown method, does
 * nothing.
 */
package com.sankuai.wme.machpro.knb;

import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.touchmatrix.CompatMRNScene;
import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import org.json.JSONObject;

@Keep
public class OpenMatrixDialogJsHandler extends BaseJsHandler {

    /**
     * Set by preParams and read by exec right after, so preParams must run before these are
     * checked.
     */
    public String mMethod;
    public String mBiz;
    public String mJsonString;
    public String mTemplateId;
    public static final String METHOD_SHOW_POPUP = "showPopup";
    public static final String METHOD_SHOW_PUSH = "showPush";
    public static final String METHOD_SHOW_CUSTOM = "showCustom";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(36098450795484258L);
    }


    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.showCustomTouchMatrix");
        preParams();
        // optString yields an empty string for an absent key, so a call missing any of these three
        // keys stops here.
        if (StringUtils2.isEmpty(mMethod) || StringUtils2.isEmpty(mBiz) || StringUtils2.isEmpty(mJsonString)) {
            return;
        }
        // Push and popup also need a template id; without one the call drops to the showCustom
        // test, fails it and does nothing.
        if (METHOD_SHOW_PUSH.equals(mMethod) && !StringUtils2.isEmpty(mTemplateId)) {
            CompatMRNScene.BizRegistry(mBiz, TMatrixMessage.createPushMessage(mBiz, mTemplateId, mJsonString));
        } else if (METHOD_SHOW_POPUP.equals(mMethod) && !StringUtils2.isEmpty(mTemplateId)) {
            CompatMRNScene.BizRegistry(mBiz, TMatrixMessage.createPopupMessage(mBiz, mTemplateId, mJsonString));
        } else if (METHOD_SHOW_CUSTOM.equals(mMethod)) {
            CompatMRNScene.BizRegistry(mBiz, mJsonString);
        }
    }

    private void preParams() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22c72f4db3615855789dcd50b6155ae4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22c72f4db3615855789dcd50b6155ae4");
            return;
        }
        try {
            // optJSONObject returns null when "params" is absent or not an object; the next line
            // then throws, and the catch below swallows it, so the fields are not updated.
            JSONObject params = jsBean().argsJson.optJSONObject("params");
            mMethod = params.optString("method");
            mBiz = params.optString("biz");
            mJsonString = params.optString("jsonString");
            mTemplateId = params.optString("templateId");
        } catch (Exception ignored) {
        }
    }
}
