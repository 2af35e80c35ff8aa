/*
 * Listens for received IM messages and keeps the at-me records held by GroupController in step
 * with them. For each non-null message it first records an AtMeInfo when the message carries an
 * at-me type, collecting those messages by channel. It then deletes any record keyed by the
 * message's uuid when the message has type -100 or is an EventMessage. After the whole batch is
 * scanned, the collected messages are announced per channel through GroupController, once for
 * their own channel and once more for channel -1.
 */
package com.sankuai.xm.imui.listener;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.controller.group.GroupController;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFilter implements IMClient.ReceiveMessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d97578b5de85300cc1f46cf17bd83e6d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d97578b5de85300cc1f46cf17bd83e6d", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null or empty list does nothing. The map is created only when the first at-me message
     * appears, so a batch without any at-me message leaves it null and notifyAtMeListeners returns
     * at once.
     */
    @Override
    public void onReceived(List<IMMessage> messageList, boolean isOffline) {
        if (PatchProxy.isSupport(new Object[]{messageList, new Byte(isOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7f2c3b76bd39ec82b2feeed79a5f3a6c", 6917529027641081856L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageList, new Byte(isOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7f2c3b76bd39ec82b2feeed79a5f3a6c", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(messageList)) {
            Map<Short, List<IMMessage>> map = null;
            for (IMMessage message : messageList) {
                if (message != null) {
                    // Insertion happens before the cancel check. A message with a non-empty uuid
                    // that matches both checks is therefore stored and then deleted by its uuid in
                    // the same pass.
                    if (atMessageFilter(message)) {
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        // Messages keep their arrival order within each channel's list. For
                        // example, at-me messages A on channel 3, B on channel 5 and C on channel
                        // 3 give {3:[A,C], 5:[B]}.
                        List<IMMessage> data = map.get(message.getChannel());
                        if (data == null) {
                            data = new ArrayList<>();
                            map.put(message.getChannel(), data);
                        }
                        data.add(message);
                    }
                    // Runs for every non-null message, whether or not it was an at-me message.
                    cancelMessageFilter(message);
                }
            }
            notifyAtMeListeners(map);
        }
    }

    /**
     * Returns true only when a non-zero at-me type was found and its record was handed to
     * GroupController.
     */
    private boolean atMessageFilter(IMMessage imMessage) {
        if (PatchProxy.isSupport(new Object[]{imMessage}, this, changeQuickRedirect, false, "77459bfc39ee77805ebe922aef7f1bee", 6917529027641081856L, new Class[]{IMMessage.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{imMessage}, this, changeQuickRedirect, false, "77459bfc39ee77805ebe922aef7f1bee", new Class[]{IMMessage.class}, Boolean.TYPE);
        }
        boolean isAtInfo = false;
        // ~0 has every bit set, so the mask leaves the type unchanged. Zero means there is no
        // at-me type, and nothing is stored.
        int atMeMsgType = IMKitMessageUtils.getAtMeType(imMessage) & ~0;
        if (atMeMsgType != 0) {
            AtMeInfo atInfo = new AtMeInfo();
            atInfo.setGid(imMessage.getChatId());
            atInfo.setMsgId(imMessage.getMsgId());
            atInfo.setFromUid(imMessage.getFromUid());
            atInfo.setFromName(imMessage.getFromName());
            atInfo.setType(atMeMsgType);
            atInfo.setTimeStamp(imMessage.getSts());
            atInfo.setUuid(imMessage.getMsgUuid());
            GroupController.getInstance().insertAtMeInfo(atInfo);
            isAtInfo = true;
        }
        return isAtInfo;
    }

    /**
     * Channel -1 receives every list: directly when the key is -1, otherwise as a second call
     * after the list's own channel. For example, lists on channels 3 and 5 give calls for 3, -1, 5
     * and -1, and map iteration decides which channel goes first.
     */
    private void notifyAtMeListeners(Map<Short, List<IMMessage>> atMessageList) {
        if (PatchProxy.isSupport(new Object[]{atMessageList}, this, changeQuickRedirect, false, "d58f08935800ce5532f3069e2533fca7", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{atMessageList}, this, changeQuickRedirect, false, "d58f08935800ce5532f3069e2533fca7", new Class[]{Map.class}, Void.TYPE);
        } else if (atMessageList != null && atMessageList.size() > 0) {
            for (Map.Entry<Short, List<IMMessage>> listEntry : atMessageList.entrySet()) {
                short channelId = listEntry.getKey().shortValue();
                GroupController.getInstance().notifyReceiveAtMeMsg(channelId, listEntry.getValue());
                if (channelId != -1) {
                    GroupController.getInstance().notifyReceiveAtMeMsg((short) -1, listEntry.getValue());
                }
            }
        }
    }

    /**
     * Needs a non-empty uuid because the deletion is keyed by it. Messages of any other type leave
     * the records untouched.
     */
    private void cancelMessageFilter(IMMessage imMessage) {
        if (PatchProxy.isSupport(new Object[]{imMessage}, this, changeQuickRedirect, false, "32c2782c869a5c234d857b8038a379c5", 6917529027641081856L, new Class[]{IMMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imMessage}, this, changeQuickRedirect, false, "32c2782c869a5c234d857b8038a379c5", new Class[]{IMMessage.class}, Void.TYPE);
        } else if (imMessage != null && !TextUtils.isEmpty(imMessage.getMsgUuid()) && (imMessage.getMsgType() == -100 || (imMessage instanceof EventMessage))) {
            GroupController.getInstance().deleteAtMeInfo(imMessage.getMsgUuid());
        }
    }
}
