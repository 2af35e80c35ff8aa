/*
 * Handles customer chat messages of type 1001 in two ways. When an activity is visible,
 * onForegroundMessage asynchronously looks up the customer's latest order for a display name, then
 * shows an in-app reach notice. When the gray strategy is on, it also fetches the session to
 * prefix an unread count and adds an avatar. When no activity is visible, onBackgroundMessage
 * builds a "name:preview" title from the extension and posts a chat notification. Latency is
 * recorded at receipt and at display. canPlaySound reads a preference once into a volatile field
 * and reports sound only when background notification is off.
 */
package com.sankuai.meituan.retail.im.msg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;
import com.sankuai.meituan.retail.common.im.message.model.ImOrderQuery;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.im.raptor.RaptorMonitor;
import com.sankuai.meituan.retail.util.ImNoticeSender;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;

import rx.Subscriber;

/**
 * 处理店商消息
 */
public final class PubMessageHandler extends BaseMessageListener {
    /**
     * Starts true, so the first canPlaySound call reads the preference. Once the preference yields
     * false, this stays false and the preference is never read again. Being volatile, each write
     * is visible to reads on other threads.
     */
    public volatile boolean allowBackgroundNotify = true;
    public static final String TAG = "PubMessageReceiverListener";

    @Override
    public final short getMessageType() {
        return 1001;
    }

    @Override
    public final void onForegroundMessage(final Activity curActivity, final IMSessionExtend sessionExtend, final IMMessage message, final short sid) {
        // Latency is measured from the message creation timestamp, getCts; the same base is used
        // for the display mark below.
        RaptorMonitor.recordLatency("SGB_IM_MESSAGE_RECEIVED_FOREGROUND_ONLINE", message.getCts());
        // The lookup only changes which name and nick inputs are used. If it fails, the notice
        // still shows using the extension's c_name and tailNumber. If the stream completes without
        // emitting, onCompleted does nothing and no notice is shown.
        ImOrderQuery.findLatestOrder(sessionExtend.user_id).subscribe(new Subscriber<CustomerNameFormatter>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMessage(null);
            }

            @Override
            public void onNext(CustomerNameFormatter formatter) {
                showMessage(formatter);
            }

            private void showMessage(@Nullable CustomerNameFormatter formatter) {
                // The current activity is read again when the lookup finishes and shadows the
                // parameter, so the notice goes to whatever activity is on top at that moment. It
                // is skipped if that activity is gone or finishing.
                Activity curActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (curActivity != null && !curActivity.isFinishing()) {
                    if (GrayStrategyManager.getInstance().isGrayEnabled()) {
                        IMClient.getInstance().getSession(SessionId.obtain(message), new IMClient.OperationCallback<Session>() {
                            @Override
                            public void onResult(final Session session) {
                                // Posting to a main-looper Handler builds and shows the notice on
                                // the main thread, whatever thread onResult runs on.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When a formatter is present, displayName and avatarUrl
                                        // replace c_name and tailNumber as inputs to maskName and
                                        // buildNickName.
                                        String name = MsgUtils.maskName(formatter == null ? sessionExtend.c_name : formatter.displayName);
                                        String title = MsgUtils.buildNickName(formatter == null ? sessionExtend.tailNumber : formatter.avatarUrl, name);
                                        String content = String.valueOf(MsgContentFactory.buildTitleSpannable(curActivity, message));
                                        title = "收到顾客新消息(" + title + ")";
                                        String avatar = MsgUtils.getAvatar(message);
                                        // Defaults to 1 when the session is null or reports no
                                        // unread. For example, 3 unread gives content "[3条未读]"
                                        // plus the summary, and the title becomes "收到顾客新消息(nick)".
                                        int unRead = 1;
                                        if (session != null && session.getUnRead() > 0) {
                                            unRead = session.getUnRead();
                                        }
                                        content = "[" + unRead + "条未读]" + content;
                                        ImNoticeSender.sendReachNotice(sid, message, avatar, content, title);
                                        RaptorMonitor.recordLatency("SGB_IM_MESSAGE_ONLINE_FOREGROUND_SHOW", message.getCts());
                                    }
                                });

                            }
                        });
                    } else {
                        String name = MsgUtils.maskName(formatter == null ? sessionExtend.c_name : formatter.displayName);
                        String title = MsgUtils.buildNickName(formatter == null ? sessionExtend.tailNumber : formatter.avatarUrl, name);
                        String content = String.valueOf(MsgContentFactory.buildTitleSpannable(curActivity, message));
                        // The non-gray path passes an empty avatar and adds neither the unread
                        // prefix nor the title wrapper.
                        ImNoticeSender.sendReachNotice(sid, message, "", content, title);
                        RaptorMonitor.recordLatency("SGB_IM_MESSAGE_ONLINE_FOREGROUND_SHOW", message.getCts());
                    }
                }
            }
        });
    }

    @Override
    public final void onBackgroundMessage(@Nullable Activity curActivity, IMSessionExtend sessionExtend, IMMessage message, short sid) {
        RaptorMonitor.recordLatency("SGB_IM_MESSAGE_RECEIVED_BACKGROUND_ONLINE", message.getCts());
        // An empty masked name falls back to the default nick resource, so the title never starts
        // with a bare colon.
        String name = MsgUtils.maskName(sessionExtend.c_name);
        if (TextUtils.isEmpty(name)) {
            name = TextResources.getString(R.string.retail_im_pub_chat_nick_name_default);
        }
        // The preview uses the application context because curActivity may be null here.
        final String title = name + ":" + MsgContentFactory.buildDisplayText(AppEnv.getAppContext(), message);
        RaptorMonitor.recordLatency("SGB_IM_MESSAGE_ONLINE_BACKGROUND_SHOW", message.getCts());
        final String sceneCode = MsgUtils.getChatSceneCode(message);
        // The chat id, the avatar from the extension, the creation time and the scene code are
        // passed through as they are.
        IMNotifier.notifyChatMessage(title, message.getChatId(), sessionExtend.c_avatar_url, true, message.getCts(), sceneCode);
    }

    /**
     * 偏好设置允许后台通知时不播放声音；读到不允许后不再重新读取
     */
    @Override
    public final boolean canPlaySound() {
        if (allowBackgroundNotify) {
            // A missing key reads as true, so the field keeps its initial value and the read
            // repeats on the next call.
            allowBackgroundNotify = SpManager.clearObservers().getBoolean("allow_back_notify_when_dx_msg_rec_sp_key", true);
            AppLogger.logInfo(TAG, "allowBackgroundNotifyWhenDxMsgReceived : " + allowBackgroundNotify);
        }
        // For example, if the preference was never set, this returns false.
        return !allowBackgroundNotify;
    }

    @Override
    public final int getSoundType() {
        return 21;
    }
}
