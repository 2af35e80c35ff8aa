/*
 * Sends an IM message either by posting it over HTTP to an endpoint chosen by session category, or
 * by handing it to the message processor for socket delivery. The HTTP path builds the request
 * first, then validates it. Validation fills the auth headers, copies the session and sender data
 * onto the message, builds its JSON, and lets the type's handler prepare it. Only a zero result
 * lets the request be posted. init must run first so that mProcessor is set.
 */
package com.sankuai.xm.im.message.api;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.http.HttpConst;
import com.sankuai.xm.im.message.MessageProcessor;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;
import com.sankuai.xm.network.httpurlconnection.retry.DefaultRetryStrategy;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMsgServiceImpl implements SendMsgService {


    static {
        Paladin.record(-9061446374265714304L);
    }

    /**
     * This stays null until init runs. While it is null, socket sends return 10023 and HTTP
     * validation skips the handler's prepare step.
     */
    public MessageProcessor mProcessor;

    @Override
    public int init() {
        mProcessor = IMClient.getInstance().getMessageProcessor();
        return 0;
    }

    @Override
    public void release() {

    }

    @Override
    public int sendMessageWithHttp(final IMMessage msgBody, final Sender sender, final SessionId sid, final IMClient.SendMessageCallback callback) {

        // A null sid gives category 0. That falls to the default branch of getUrl and yields an
        // empty URL, which checkRequestValid then rejects with 10011.
        ElephantAuthRequest request = new ElephantAuthRequest(getUrl(sid != null ? sid.getCategory() : 0), new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws Exception {
                // The server's "mid" becomes the message id, or 0 when it is absent. The timestamp
                // is derived from that id, and status 5 is set before the callback sees the
                // message.
                msgBody.setMsgId(jsonObject.optLong("mid", 0));
                msgBody.setSts(MessageUtils.msgIdToStamp(msgBody.getMsgId()));
                msgBody.setMsgStatus(5);
                if (callback != null) {
                    callback.onSuccess(msgBody);
                }
            }

            @Override
            public void onFailure(int code, String msg) throws Exception {
                IMLog.e("SendMsgServiceImpl::sendMessage::code:" + code + "," + msg);
                if (callback != null) {
                    callback.onFailure(msgBody, code);
                }
            }
        });
        int ret;
        // Any non-zero code is returned straight to the caller. In that case nothing is posted and
        // the callback is never called.
        if (0 == (ret = checkRequestValid(request, msgBody, sender, sid))) {
            // The JSON is built a second time here, from the body that checkRequestValid already
            // filled with session and sender data.
            request.setParams(toServerJson(msgBody));
            request.setRequestRetryStrategy(new DefaultRetryStrategy());
            HttpScheduler.getInstance().post(request, 0);
            if (callback != null) {
                // Status 3 is reported right after the post call returns, not from the response
                // handlers.
                callback.onStatusChanged(msgBody, 3);
            }
        }
        return ret;
    }

    @Override
    public int sendMessageWithSocket(IMMessage body, Sender sender, SessionId sid, boolean sync, IMClient.SendMessageCallback callback) {
        // The session and sender data are copied onto the message before the processor gets it.
        // The sync flag is passed through unchanged.
        packageIMMessage(body, sender, sid);
        if (mProcessor != null) {
            return mProcessor.sendMessage(body, sync, callback);
        }
        return 10023;
    }


    /**
     * Categories 1 and 9 share one path, and 3, 10 and 11 share another. Any other value,
     * including 0 and 4 to 8, yields an empty string.
     */
    private String getUrl(int category) {
        switch (category) {
            case 1:
                return HttpConst.getUrl("/uinfo/api/v1/msg/link");
            case 2:
                return HttpConst.getUrl("/ginfo/api/v1/msg/link");
            case 9:
                return HttpConst.getUrl("/uinfo/api/v1/msg/link");
            case 3:
            case 10:
            case 11:
                return HttpConst.getUrl("/pubapi/user/v1/share");
            default:
                return "";

        }
    }

    private int checkRequestValid(ElephantAuthRequest request, IMMessage body, Sender sender, SessionId sid) {
        // The checks run in this order. Because unmapped categories such as 5 produce an empty
        // URL, they also end in 10011 even though they fall inside 1 to 11.
        if (sender == null || sender.senderUid == 0 || sid == null || !sid.isValid() || body == null
                || sid.getCategory() < 1 || sid.getCategory() > 11
                || TextUtils.isEmpty(request.getUrl())) {
            return 10011;
        }

        // Returns -1 when no auth token can be found for the sender.
        if (!handleValidHeader(request, sender)) {
            IMLog.w("SendMsgServiceImpl::sendMessage::auth info miss");
            return -1;
        }
        // Packaging must come before the JSON is built, so that the JSON carries the session and
        // sender fields.
        packageIMMessage(body, sender, sid);

        if (toServerJson(body) == null) {
            return 10010;
        }
        if (mProcessor != null) {
            // Whatever the handler's prepare returns becomes the result, so a non-zero value stops
            // the post.
            return mProcessor.getMsgHandler(body.getMsgType()).prepare(body);
        }
        return 0;
    }

    /**
     * Returns null only on a JSONException. When body.toServerJson yields null, an empty object is
     * returned instead, and that passes the null check in checkRequestValid.
     */
    private JSONObject toServerJson(IMMessage body) {
        try {
            JSONObject jsonObject = body.toServerJson();
            if (jsonObject == null) {
                return new JSONObject();
            }
            jsonObject.put("uuid", body.getMsgUuid());
            // these categories expect a textual "type" instead of the numeric one
            if (body.getCategory() == 3
                    || body.getCategory() == 10
                    || body.getCategory() == 11) {
                // Only type 1 is given a textual value. Every other type is sent with no "type"
                // key at all.
                jsonObject.remove("type");
                if (body.getMsgType() == 1) {
                    jsonObject.put("type", "text");
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }

    // fills in the sender uid and auth token headers and drops the cookie header
    private boolean handleValidHeader(ElephantAuthRequest request, Sender sender) {
        // A "u" header of "0" is replaced by the sender's uid.
        if (request.getHeaders().get("u").equals("0")) {
            request.addHeader("u", sender.senderUid + "");
        }
        // The token is looked up in a cache keyed by the sender's uid. If none is found, the
        // method returns false and the request is never posted.
        if (TextUtils.isEmpty((String) request.getHeaders().get("al"))) {
            String authToken = AccountManager.getInstance().getCacheAlToken(sender.senderUid);
            if (TextUtils.isEmpty(authToken)) {
                return false;
            }
            request.addHeader("al", authToken);
        }
        request.removeHeader("ck");
        return true;
    }

    private void packageIMMessage(IMMessage body, Sender sender, SessionId sid) {
        // An invalid or null sid leaves the message's session and target fields untouched.
        if (sid != null && sid.isValid()) {
            body.setSessionId(sid);
            body.setToUid(sid.getChatId());
            // For public-service categories, the peer is the session's sub-chat id and both app
            // ids are forced to 0.
            if (MessageUtils.isPubService(body.getCategory())) {
                body.setPeerUid(sid.getSubChatId());
                body.setPeerAppId((short) 0);
                body.setToAppId((short) 0);
            } else {
                body.setPeerAppId(sid.getPeerAppId());
                body.setToAppId(sid.getPeerAppId());
            }
        }
        // The sender's app id always comes from the current account, not from the Sender object.
        if (sender != null) {
            body.setFromUid(sender.senderUid);
            body.setFromName(sender.senderName);
            body.setFromAppId(AccountManager.getInstance().getAppId());
        }
    }
}
