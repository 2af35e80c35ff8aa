/*
 * Runs a chat screen that works out whether the conversation is still open and who is serving it,
 * and stamps shop and customer details onto each outgoing message. After the history loads, it
 * fetches the last message and the last customer message. If a user id is known, it reads that
 * user's orders on a background task. If no orders turn up, or there is no user id, a gap of more
 * than one day since the last customer message closes the chat and disables input. Otherwise it
 * adds server-side guide lines, a subtitle, and one card per order. The fields are shared state
 * that later steps read: title, user id, and the cached last messages.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.IMManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.Extension;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.xm.chatkit.panel.SendPanel;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.activity.ChatActivity;
import com.sankuai.xm.ui.chat.ChatCenter;
import com.sankuai.xm.ui.chat.ChatParam;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.common.TimeUtil2;

/**
 * IM聊天详情Activity
 */
public class IMChatActivity extends ChatActivity implements IMKit.ChatListListener {
    /**
     * Read by the PatchProxy guard at the top of each method of this class. When
     * PatchProxy.isSupport returns true, the call goes through PatchProxy.accessDispatch and the
     * method body after the guard does not run. Each anonymous class declares its own field of the
     * same name for its own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 来源：订单进入
     */
    public static final int FROM_ORDER_ENTRY = 0;
    /**
     * 来源：IM聊天列表进入
     */
    public static final int FROM_CHAT_LIST_ENTRY = 1;
    /**
     * 来源：其他
     */
    public static final int FROM_OTHER_ENTRY = 2;

    /**
     * Prefix for every AppLogger line written by this screen.
     */
    private static final String TAG = "IMChat:";

    /**
     * 60 * 1000 = 60,000 ms; the server-side timing checks use 5 * MINUTE = 300,000 ms.
     */
    private static final int MINUTE = 60 * 1000;
    /**
     * 86,400 * 1000 = 86,400,000 ms, which fits in an int; a gap larger than this closes the chat.
     */
    private static final int DAY = 86400 * 1000;

    /**
     * Filled from the chat param "wmUserId". When the screen was not opened from an order, it is
     * replaced by the user_id in the last message's extension. When non-empty, it is the key for
     * the local order lookup.
     */
    private String mWmUserId;
    /**
     * Only set on order entry; becomes c_avatar_url in outgoing extensions when no earlier
     * extension is used.
     */
    private String mAvatarUrl;
    /**
     * Title text shown by every setTitleString call here; an empty value falls back to
     * R.string.im_c_name_default.
     */
    private String mTitle;
    /**
     * The order's view id, taken from the "viewId" chat param on order entry only; sent as
     * order_id.
     */
    private String mViewId;
    // 订单进入：0 IM聊天列表进入：1 其他：2
    private int mFromEntry = FROM_CHAT_LIST_ENTRY;
    /**
     * Shared by onLoadMessageFinished and onQueryHistoryMessages. Whichever reports success first
     * starts initLastIMMessage, and later reports are ignored.
     */
    private boolean mHasInit = false;
    /**
     * Latest non-event message. It is set by the last-message query and again by onChange. Its
     * JSON extension drives the title, the user id, the server-side checks and outgoing
     * extensions.
     */
    private IMMessage mLastIMMessage;
    /**
     * Latest message from the customer, used only for the one-day closing check; null means the
     * customer never wrote.
     */
    private IMMessage mLastCustomerIMMessage;

    /**
     * 加载会话消息事件回调
     *
     * @param finish true：加载完成
     */
    @Override
    public void onLoadMessageFinished(boolean finish) {
        // Guard pattern: if PatchProxy supports this call, it is dispatched there and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b8015b2c249e0b6289db8999bccdc071", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b8015b2c249e0b6289db8999bccdc071", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Only a finished load triggers the one-time query; a call with false leaves mHasInit
        // unset so a later call can still start it.
        if (finish && !mHasInit) {
            mHasInit = true;
            initLastIMMessage();
        }
    }

    /**
     * 获取聊天记录消息事件回调
     *
     * @param code     0：成功
     * @param messages 查询到的消息
     */
    @Override
    public void onQueryHistoryMessages(int code, List<IMMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), messages}, this, changeQuickRedirect, false, "1f27d85fc4dc0436d9577ab1abc53c5c", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), messages}, this, changeQuickRedirect, false, "1f27d85fc4dc0436d9577ab1abc53c5c", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }

        // A code other than 0 is treated as failure and does not consume the one-time init.
        if (code == 0 && !mHasInit) {
            mHasInit = true;
            initLastIMMessage();
        }
    }

    /**
     * 初始化最后一条消息
     */
    private void initLastIMMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31a22d2f70d11bc1b9ac6ca2ebd3860b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31a22d2f70d11bc1b9ac6ca2ebd3860b", new Class[0], Void.TYPE);
        } else {
            // onLoadFinished reads both cached messages, so it depends on onLastMessage and
            // onLastCustomerMessage having been delivered before it.
            IMManager.getInstance().queryLastMessages(new IMManager.MessageLoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * 最后一条消息
                 */
                @Override
                public void onLastMessage(IMMessage imMessages) {
                    if (PatchProxy.isSupport(new Object[]{imMessages}, this, changeQuickRedirect, false, "98348f21b42ab198235eb718ef181245", 4611686018427387904L, new Class[]{IMMessage.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{imMessages}, this, changeQuickRedirect, false, "98348f21b42ab198235eb718ef181245", new Class[]{IMMessage.class}, Void.TYPE);
                        return;
                    }

                    // Stored even when null, which later means no conversation yet and leads to
                    // the "chatting" subtitle in checkCustomerService.
                    mLastIMMessage = imMessages;
                    if (mLastIMMessage != null) {
                        AppLogger.log(TAG + "last " + mLastIMMessage.getExtension());
                    }
                }

                /**
                 * 最后一条用户消息
                 */
                @Override
                public void onLastCustomerMessage(IMMessage imMessages) {
                    if (PatchProxy.isSupport(new Object[]{imMessages}, this, changeQuickRedirect, false, "7701517e6469df9231121cfc5d55f47f", 4611686018427387904L, new Class[]{IMMessage.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{imMessages}, this, changeQuickRedirect, false, "7701517e6469df9231121cfc5d55f47f", new Class[]{IMMessage.class}, Void.TYPE);
                        return;
                    }

                    // A null here makes checkChatByIMMessage treat the chat as never started and
                    // close it.
                    mLastCustomerIMMessage = imMessages;
                    if (mLastCustomerIMMessage != null) {
                        AppLogger.log(TAG + "lastCustomer " + mLastCustomerIMMessage.getExtension());
                    }
                }

                /**
                 * 查询完成
                 */
                @Override
                public void onLoadFinished() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ceb14e08e58443466fffa9d15af9fb4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ceb14e08e58443466fffa9d15af9fb4", new Class[0], Void.TYPE);
                    } else {
                        // 从IM聊天进入
                        if (mLastIMMessage != null && mFromEntry != FROM_ORDER_ENTRY) {
                            // Gson returns null for a null extension string, so the title is kept
                            // as it was in that case.
                            final Extension extension = new Gson().fromJson(mLastIMMessage.getExtension(), Extension.class);
                            mTitle = extension != null ? extension.c_name : mTitle;

                            // Posted with runOnUiThread so the title change runs on the UI thread
                            // whichever thread delivers this callback.
                            runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8500c61ffa766b5948d8f321949d06d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8500c61ffa766b5948d8f321949d06d7", new Class[0], Void.TYPE);
                                        return;
                                    }

                                    // Subtitle is left empty here; checkChatValid fills it in
                                    // afterwards.
                                    setTitleString(TextUtils.isEmpty(mTitle) ? getString(R.string.im_c_name_default) : mTitle, "");
                                }
                            });
                        }

                        // Runs for every entry type; on order entry the title and user id come
                        // from the chat params instead.
                        checkChatValid();
                    }
                }
            });
        }
    }


    /**
     * 判断聊天是否有效，并检查服务员状态
     */
    private void checkChatValid() {
        // Everything below runs inside a UI-thread Runnable. It first settles mWmUserId, then
        // picks one of two paths. With a user id, the order lookup decides; without one, only the
        // time check decides. In both paths the server-side check runs only if the chat was not
        // closed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b01f2d37c521c357a46b213fbec30c4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b01f2d37c521c357a46b213fbec30c4d", new Class[0], Void.TYPE);
        } else {
            // 主线程更新UI
            runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07a7e41a65f11629ba8734ac89c4ef36", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07a7e41a65f11629ba8734ac89c4ef36", new Class[0], Void.TYPE);
                        return;
                    }

                    // 从IM聊天进入
                    if (mFromEntry != FROM_ORDER_ENTRY && mLastIMMessage != null) {
                        // For chat-list or other entry, the user id in the last message's
                        // extension replaces the one from the chat params; a null extension keeps
                        // the old value.
                        Extension extension = new Gson().fromJson(mLastIMMessage.getExtension(), Extension.class);
                        mWmUserId = extension != null ? extension.user_id : mWmUserId;
                    }

                    if (!TextUtils.isEmpty(mWmUserId)) {
                        // user_id存在，检查im关闭状态
                        new ThreadManager.ThreadTask<Void, List<Order>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public List<Order> doInBackground(Void data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2198c03b845cbdd3ec008493e20b239f", 4611686018427387904L, new Class[]{Void.class}, List.class)) {
                                    return (List<Order>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2198c03b845cbdd3ec008493e20b239f", new Class[]{Void.class}, List.class);
                                } else {
                                    // Reads the orders stored for this user; the task is posted
                                    // with the DB thread type and the result is handed to
                                    // onCallback.
                                    return OrderDbUtils.getOrdersByUserId(mWmUserId);
                                }
                            }

                            @Override
                            public void onCallback(List<Order> data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "43e52a8d5f2bef7f414e5a04e7c46670", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "43e52a8d5f2bef7f414e5a04e7c46670", new Class[]{List.class}, Void.TYPE);
                                    return;
                                }

                                // With no orders, the time check decides. If the last customer
                                // message is 25 hours old, 90,000,000 > 86,400,000 closes the chat
                                // and nothing else is done. When orders exist, the time check is
                                // skipped entirely.
                                if ((data == null || data.size() == 0) && checkChatByIMMessage()) {
                                    return;
                                }

                                // 会话未关闭，检查服务员状态
                                checkCustomerService();

                                // An empty list reaches here only when the chat is still open, and
                                // the loop then inserts nothing.
                                if (data != null) {
                                    insertOrderCustomerView(data);
                                }
                            }
                        }.post(ThreadManager.ThreadType.DB);
                    } else {
                        // 没有user_id，根据最后一次会话时间检查im关闭状态
                        if (!checkChatByIMMessage()) {
                            // 会话未关闭根据Extension检查服务员状态
                            checkCustomerService();
                        }
                    }

                }
            });
        }
    }

    /**
     * 根据最后一条消息的时间判断会话是否关闭
     * 关闭条件：1、从未会话 2、最后一次会话超过24小时
     *
     * @return 会话是否关闭
     */
    private boolean checkChatByIMMessage() {
        // Returns true when the chat is closed. Closing sets the closed subtitle, inserts one
        // explanation line, and disables the input with a hint.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1219fdb10253d042f15a28efe0931de9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1219fdb10253d042f15a28efe0931de9", new Class[0], Boolean.TYPE)).booleanValue();
        }

        // 最后一次会话时间超过24小时（包括从未会话），显示结束语，输入框置灰
        if (mLastCustomerIMMessage == null || TimeUtil2.getServerTimeMillis() - mLastCustomerIMMessage.getCts() > DAY) {
            // Example: the last customer message was sent 23 hours ago, so 82,800,000 is not
            // greater than 86,400,000 and the chat stays open. With no customer message at all, it
            // closes immediately.
            setSubTitle(getString(R.string.im_chat_status_close));

            // The wording tells the two closing causes apart: never chatted, or timed out.
            insertMessageOnUI(
                    mLastCustomerIMMessage == null
                            ? getString(R.string.im_chat_close_desc)
                            : getString(R.string.im_chat_close_timeout)
            );

            IMManager.getInstance().getChatHelper().setInputAvailable(false, getString(R.string.im_chat_input_close_hint));
            // Callers use true to stop before the server-side status check.
            return true;
        }

        return false;
    }

    /**
     * Inserts one order card per order into the chat view. Each card body is the JSON
     * {"type":1,"view_id":...} encoded as UTF-8.
     */
    private void insertOrderCustomerView(List<Order> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b0735d1f26e18185931d52a063f5371d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b0735d1f26e18185931d52a063f5371d", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // 按订单viewId逐条插入订单消息
        for (int i = 0; i < data.size(); i++) {
            try {
                JSONObject jsonViewId = new JSONObject();
                jsonViewId.put("type", 1);
                jsonViewId.put("view_id", data.get(i).view_id);

                // The exceptions caught below are only logged, so one failing order is skipped and
                // the loop moves on to the next.
                byte[] msgBody = jsonViewId.toString().getBytes("utf-8");

                GeneralMessage generalMessage = IMKitMessageUtils.createGeneralMessage(msgBody);
                // Chat id, peer uid and target app id come from ChatCenter so the card lands in
                // the conversation now shown.
                generalMessage.setChatId(ChatCenter.getInstance().getChatId());
                generalMessage.setPeerUid(ChatCenter.getInstance().getCustomerUid());
                generalMessage.setToAppId(ChatCenter.getInstance().getToAppID());
                generalMessage.setMsgStatus(9);
                // Stamped with server time rather than device time, matching the time checks in
                // this class.
                generalMessage.setCts(TimeUtil2.getServerTimeMillis());

                // Goes through IMUIManager.insertMessageOnUI, which is the UI insert call; nothing
                // here sends the card.
                IMUIManager.getInstance().insertMessageOnUI(generalMessage);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查服务员状态
     */
    private void checkCustomerService() {
        // Adds at most one guide line about the server, then sets the subtitle from the last
        // message's extension. With no last message, the subtitle is set to "chatting".
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3118e95683a47c6c38519e6d59de3791", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3118e95683a47c6c38519e6d59de3791", new Class[0], Void.TYPE);
        } else if (mLastIMMessage != null) {
            Extension extension = new Gson().fromJson(mLastIMMessage.getExtension(), Extension.class);

            // Only considers messages that carry a main_uuid and were not sent by the current IM
            // user, that is, incoming ones.
            if (extension != null && !TextUtils.isEmpty(extension.main_uuid)
                    && mLastIMMessage.getFromUid() != IMManager.getInstance().getUserId()) {
                // 根据时间判断是否显示服务员接入或失联引导语
                if (TimeUtil2.getServerTimeMillis() - mLastIMMessage.getCts() < 5 * MINUTE) {
                    // 5分钟以内，是否显示服务员接入引导语：根据uuid判断
                    // uuid一样则不显示接入引导语
                    if (!extension.main_uuid.equals(AppInfo.getUuid())) {
                        // 5分钟以内，其他服务员服务，展示接入提醒语
                        insertMessageOnUI(String.format(getString(R.string.im_event_non_customer_tips), extension.custom_nick_name));
                    }
                } else if (TimeUtil2.getServerTimeMillis() - mLastIMMessage.getCts() > 5 * MINUTE) {
                    // 超过5分钟，是否显示服务员失联引导语：根据uuid判断
                    if (extension.main_uuid.equals(AppInfo.getUuid())) {
                        // uuid一样：自己的服务员已经失联，插入超时提醒语
                        insertMessageOnUI(getString(R.string.im_event_customer_timeout_tips));
                    } else {
                        // uuid不一样：其他服务员，插入其他服务员失联提醒语
                        insertMessageOnUI(String.format(getString(R.string.im_event_non_customer_timeout_tips), extension.custom_nick_name));
                    }
                }
            }

            // Runs whether or not a guide line was inserted; a null or main_uuid-less extension
            // gives the "non customer" subtitle.
            setSubTitle(extension);

        } else {
            // 若从未会话，副标题显示聊天中状态
            setSubTitle(getResources().getString(R.string.im_chat_status_chatting));
        }

    }

    /**
     * 展示服务员接入提醒或服务员超时提醒语
     *
     * @param message 提醒语
     */
    private void insertMessageOnUI(String message) {
        // Builds a local event message with the given text for the current conversation and shows
        // it through IMUIManager. Used for the closing notes and the server guide lines.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "b43fda3373ed570fa203d30f7eb150d4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "b43fda3373ed570fa203d30f7eb150d4", new Class[]{String.class}, Void.TYPE);
            return;
        }

        IMMessage imMessage = IMKitMessageUtils.createEventMessage(message);
        imMessage.setChatId(ChatCenter.getInstance().getChatId());
        imMessage.setPeerUid(ChatCenter.getInstance().getCustomerUid());
        imMessage.setToAppId(ChatCenter.getInstance().getToAppID());
        // Same status value as the order cards in insertOrderCustomerView.
        imMessage.setMsgStatus(9);

        IMUIManager.getInstance().insertMessageOnUI(imMessage);
    }

    /**
     * 发送消息前事件
     */
    @Override
    public boolean onSendMessagePrepare(IMMessage message) {
        // Rebuilds the whole extension of every outgoing message and returns true in every case.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "01c7d92a2c2277dae7e0a60017eee96d", 4611686018427387904L, new Class[]{IMMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "01c7d92a2c2277dae7e0a60017eee96d", new Class[]{IMMessage.class}, Boolean.TYPE)).booleanValue();
        }
        Extension curExtension = null;

        if (mLastIMMessage != null) {
            // Null when the last message has no extension; on order entry that forces the
            // chat-param values below.
            curExtension = new Gson().fromJson(mLastIMMessage.getExtension(), Extension.class);
        }

        Extension extension = new Extension();

        // Customer name, avatar and order id come from the last message for chat-list and other
        // entry, and from the chat params on order entry or when there is no earlier extension.
        if (mFromEntry != FROM_ORDER_ENTRY && curExtension != null) {
            extension.c_avatar_url = curExtension.c_avatar_url;
            extension.c_name = curExtension.c_name;
            extension.order_id = curExtension.order_id;
        } else {
            extension.c_avatar_url = mAvatarUrl;
            extension.c_name = mTitle;
            extension.order_id = mViewId;
        }

        // Shop fields stay unset when no PoiInfo is stored.
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (poiInfo != null) {
            extension.poi_id = poiInfo.wmPoiId;
            extension.poi_name = poiInfo.poiName;
            extension.poi_logo_url = poiInfo.logo;
        }

        // 优先使用extension原始信息
        if (curExtension != null && !TextUtils.isEmpty(curExtension.main_uuid)) {
            // Keeps the existing owner: an earlier main_uuid also carries over its nickname and
            // user_id.
            extension.main_uuid = curExtension.main_uuid;
            extension.custom_nick_name = curExtension.custom_nick_name;
            extension.user_id = curExtension.user_id;
        } else {
            // With no earlier owner, this device's uuid claims the chat, and mTitle and mWmUserId
            // fill the other two fields.
            extension.main_uuid = AppInfo.getUuid();
            extension.custom_nick_name = mTitle;
            extension.user_id = mWmUserId;
        }

        // Set last, so it is filled in whichever branch was taken above.
        extension.poi_nickname = IMSettingHelper.getNickName();

        // The serialized extension replaces any extension the message already had.
        message.setExtension(extension.toJSONString());
        return true;
    }

    /**
     * 发送消息结果事件
     */
    @Override
    public boolean onSendMessageResult(int code, IMMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "c93ed5a0482475e6b9d4f02e5d0e7fbd", 4611686018427387904L, new Class[]{Integer.TYPE, IMMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "c93ed5a0482475e6b9d4f02e5d0e7fbd", new Class[]{Integer.TYPE, IMMessage.class}, Boolean.TYPE)).booleanValue();
        }

        // A non-zero code is only logged; the result is still handed to the parent class
        // unchanged.
        if (code != 0) {
            AppLogger.log("onSendMessageResult fail rescode:" + code);
        }
        return super.onSendMessageResult(code, message);
    }

    /**
     * 根据Extension设置副标题
     */
    private void setSubTitle(Extension extension) {
        if (PatchProxy.isSupport(new Object[]{extension}, this, changeQuickRedirect, false, "4dc56f1bbe457c30b79b761986d2bc58", 4611686018427387904L, new Class[]{Extension.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{extension}, this, changeQuickRedirect, false, "4dc56f1bbe457c30b79b761986d2bc58", new Class[]{Extension.class}, Void.TYPE);
        } else if (extension != null && !TextUtils.isEmpty(extension.main_uuid)) {
            setSubTitle(getString(R.string.im_chat_status_chatting));
        } else {
            setSubTitle(getString(R.string.im_chat_status_non_customer));
        }
    }

    /**
     * 设置副标题
     */
    private void setSubTitle(final String subTitle) {
        if (PatchProxy.isSupport(new Object[]{subTitle}, this, changeQuickRedirect, false, "306565a1bf3b46de5c1948099b155c42", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subTitle}, this, changeQuickRedirect, false, "306565a1bf3b46de5c1948099b155c42", new Class[]{String.class}, Void.TYPE);
        } else {
            // Posted to the UI thread because callers include the background-task callback and the
            // chat-list listener.
            runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3a7e163f51ac391d5b13575bd2f2d35", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3a7e163f51ac391d5b13575bd2f2d35", new Class[0], Void.TYPE);
                        return;
                    }

                    // The title is re-read from mTitle at run time, so a title update from
                    // initLastIMMessage is picked up here.
                    setTitleString(TextUtils.isEmpty(mTitle) ? getResources().getString(R.string.im_c_name_default) : mTitle, subTitle);
                }
            });
        }
    }

    /**
     * Chat-list listener callback, registered in onCreate and removed in onDestroy; it refreshes
     * the cached last message from the new list.
     */
    @Override
    public void onChange(List<UIChatlistInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "43630a1945fbb48c8ed1e47cedd44e76", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "43630a1945fbb48c8ed1e47cedd44e76", new Class[]{List.class}, Void.TYPE);
        } else {
            setLastIMMessage(list);
        }
    }

    /**
     * 设置最后一条消息
     *
     * @param list 最近会话消息
     */
    private void setLastIMMessage(List<UIChatlistInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a4e8112957d671b32b8828c4a10d0a15", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a4e8112957d671b32b8828c4a10d0a15", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // 去除事件消息后取最后一条消息
        if (list.size() > 0) {
            // Walks backwards from the newest entry. Event messages are skipped, so local notes
            // such as the guide lines do not replace the real last message.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (!(list.get(i).body instanceof EventMessage)) {
                    mLastIMMessage = list.get(i).body;
                    // Only the subtitle is refreshed here; the title and user id are not
                    // recomputed.
                    Extension extension = new Gson().fromJson(mLastIMMessage.getExtension(), Extension.class);
                    setSubTitle(extension);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2a59f747c96231328c79396fef2eee14", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2a59f747c96231328c79396fef2eee14", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // The parent setup runs first, before the chat params are read.
        super.onCreate(savedInstanceState);

        // 获取参数
        ChatParam chatParam = IMManager.getInstance().getChatHelper().getChatParam();

        // A missing ChatParam keeps the defaults: chat-list entry and no user id.
        if (chatParam != null) {
            mWmUserId = getStrFromChatParam(chatParam, "wmUserId");
            // An absent or empty "fromEntry" means chat-list entry; otherwise the value is parsed
            // with Integer.parseInt, for example "0" gives FROM_ORDER_ENTRY.
            mFromEntry = TextUtils.isEmpty(getStrFromChatParam(chatParam, "fromEntry"))
                    ? FROM_CHAT_LIST_ENTRY
                    : Integer.parseInt((chatParam.getOtherParam("fromEntry")).toString());

            if (mFromEntry == FROM_ORDER_ENTRY) {
                mTitle = getStrFromChatParam(chatParam, "userNickName");
                mAvatarUrl = getStrFromChatParam(chatParam, "avatarUrl");
                mViewId = getStrFromChatParam(chatParam, "viewId");

                // Order entry shows the customer title at once with the "chatting" subtitle,
                // before any message query.
                setTitleString(
                        TextUtils.isEmpty(mTitle) ? getResources().getString(R.string.im_c_name_default) : mTitle,
                        getResources().getString(R.string.im_chat_status_chatting));
            }
        }

        // The chat is initialised and this screen is registered for chat-list changes; onDestroy
        // removes the same listener.
        IMManager.getInstance().initChat();
        IMManager.getInstance().getChatHelper().registerChatListListener(this);
    }

    /**
     * Returns "" when the param is absent and toString() of the value otherwise, so callers can
     * test it with TextUtils.isEmpty.
     */
    private String getStrFromChatParam(ChatParam chatParam, String param) {
        if (PatchProxy.isSupport(new Object[]{chatParam, param}, this, changeQuickRedirect, false, "c8685d3b9c11d515ef4cada011fcbcf9", 4611686018427387904L, new Class[]{ChatParam.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{chatParam, param}, this, changeQuickRedirect, false, "c8685d3b9c11d515ef4cada011fcbcf9", new Class[]{ChatParam.class, String.class}, String.class);
        } else {
            return chatParam.getOtherParam(param) == null ? "" : chatParam.getOtherParam(param).toString();
        }
    }

    /**
     * Back closes the send panel's extra area first. Only a second back, with the area closed,
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e55b220901019a58ef9c4013f8e4bddd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e55b220901019a58ef9c4013f8e4bddd", new Class[0], Void.TYPE);
        } else {
            SendPanel sendPanel = (SendPanel) findViewById(R.id.send_panel);
            if (sendPanel.isExtraVisible()) {
                sendPanel.closeExtra();
            } else {
                // The local broadcast is sent before the list screen opens and before this
                // activity finishes.
                Intent intent = new Intent("action_im_new_message");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                startActivity(new Intent(this, IMChatListActivity.class));
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e0924d70c7107223f22d11ab48f8cb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e0924d70c7107223f22d11ab48f8cb1", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Removed after super.onDestroy, so this screen stops getting onChange calls once it
            // is gone.
            IMManager.getInstance().getChatHelper().removeChatListListener(this);
        }
    }
}
