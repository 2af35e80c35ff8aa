/*
 * Handles taps on a group notice banner. onLoaded stores the loaded notice model as the tag of
 * contentText. onBannerClick reads that tag back and, when both a session and a model exist,
 * builds JSON from the notice fields, the current IM uid and the chat id. It then opens a route
 * that carries this JSON as mrn_retail_data.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;

import org.json.JSONObject;

public class SGFansGroupBannerAdapter extends SGGroupBannerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-293218826534162766L);
    }

    public SGFansGroupBannerAdapter(SessionId sessionId) {
        super(sessionId);
    }

    @Override
    public final void onBannerClick(View view) {
        // The click is reported before the session check, so it is logged even when no page opens.
        IMOceanHelper.reportBannerClick(view.getContext());
        if (sessionId == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // onLoaded stores the model here; before any notice loads the tag is null and the tap
            // stops.
            SGGroupNoticeModel model = (SGGroupNoticeModel) contentText.getTag();
            if (model == null) {
                return;
            }
            // fullContent takes the text currently shown, not a field of the model.
            jsonObject.put("fullContent", contentText.getText().toString());
            jsonObject.put("createTime", model.createTime);
            jsonObject.put("createName", model.createName);
            jsonObject.put("operateUserProfilePhoto", model.operateUserProfilePhoto);
            RetailIMManager.getInstance();
            jsonObject.put("xmId", String.valueOf(IMClient.getInstance().getUid()));
            // The ids are sent as strings, not numbers.
            jsonObject.put("groupId", String.valueOf(sessionId.getChatId()));
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mrn?mrn_biz=" +
                    "supermarket&mrn_entry=retail-group-setting&mrn_component=retail-group-setting")
                    .withParam("page_name", "GroupNotice").withParam("mrn_retail_data", jsonObject.toString()).open(view.getContext());
        } catch (Exception e) {
            // Any failure while building the JSON or routing is only logged, and the tap then does
            // nothing.
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public final void onLoaded(SGGroupNoticeModel model) {
        super.onLoaded(model);
        // If contentText is missing, no model is stored, and later taps stop at the null-tag
        // check.
        if (contentText != null) {
            contentText.setTag(model);
        }
    }
}
