/*
 * Builds a JSON object of shared request parameters. It covers the open IM session, the current
 * account and the device, plus the caller's scene code and entrance source. With no current
 * session the object comes back empty. If filling throws, the error is logged and the partly
 * filled object is returned.
 */
package com.sankuai.wme.im.utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

import org.json.JSONObject;

public final class CommonParamsUtil {
    public static final String TAG = "CommonParamsUtil";
    public static final String OS_TYPE = "android";
    public static final int CLIENT_TYPE = 140005;

    static {
        Paladin.record(-8032558162267484864L);
    }

    public static JSONObject getCommonParams(String sceneCode,int entranceSource) {
        JSONObject jsonObject = new JSONObject();
        try{
            SessionId id = SessionCenter.getInstance().getSessionId();
            // Every field is added only inside this check, so the caller's sceneCode and
            // entranceSource are also left out when there is no session.
            if (id != null) {
                jsonObject.put("dxUid", IMClient.getInstance().getUid());
                jsonObject.put("chatId", id.getChatId());
                jsonObject.put("sessionType", id.getChatType());
                jsonObject.put("channel", id.getChannel());
                // peerUid is taken from the session's sub chat id.
                jsonObject.put("peerUid", id.getSubChatId());
                String sessionIdStr= id.getSID();
                jsonObject.put("sid", sessionIdStr);

                User user = AccountManager2.getInstance().getCurrentUser();
                // acctId is left out when no user is logged in.
                if (user != null) {
                    jsonObject.put("acctId", user.acct_id);
                }

                UserParams userParams = UserParams.getInstance();
                if (userParams != null) {
                    // token is copied only when the key is present.
                    if (userParams.containsKey("token")) {
                        jsonObject.put("token", userParams.get("token"));
                    }
                }
                jsonObject.put("appVersion", DeviceInfo2.appVersion);
                jsonObject.put("os", OS_TYPE);
                jsonObject.put("uuid", DeviceInfo2.getSessionId());
                jsonObject.put("clientType",CLIENT_TYPE);
                jsonObject.put("entranceSource",entranceSource);
                jsonObject.put("chatSceneCode",sceneCode);
            }
        }catch (Exception e){
            AppLogger.logError(TAG,"getCommonParams:" + e);
        }

        return jsonObject;
    }
}
