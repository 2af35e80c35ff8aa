/*
 * Supplies a chat-list variant that shows only the sessions the server reports as still needing a
 * reply. fetchChatList collects customer user ids from the JSON extension of each cached session
 * in sessionInfos and sends them with ReplyApi.requestUnReplySessionCount. On a successful answer
 * it keeps just the sessions whose user id is in the returned list. The filtered list goes first
 * to the ChatDataCallback passed in, then to the ChatListCallback set through setCallback, if one
 * is set. The page also has no footer, its own page name and source type, and its own empty-state
 * image and text.
 */
package com.sankuai.wme.im.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.R;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.utils.ChatMessageUtils;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.chat.bean.ReplyCountData;
import com.sankuai.wme.im.right.api.ReplyApi;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;

public class IMNeedReplyChatListFragment extends IMChatListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the static block to the simple name of IMChatListFragment, so log lines from this
     * class carry the parent class's tag.
     */
    private static String TAG;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // As in each guarded member here, a patch reported by PatchProxy runs instead, and this
        // block then leaves TAG unset.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6a29c8e60af11c9de8f019399821e84", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6a29c8e60af11c9de8f019399821e84", new Class[0], void.class);
        } else {
            TAG = IMChatListFragment.class.getSimpleName();
        }
    }

    public IMNeedReplyChatListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d31f0f21640aa41cc3cc4ba5c2b1788", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d31f0f21640aa41cc3cc4ba5c2b1788", new Class[0], void.class);
        }
    }

    @Nullable
    @Override
    public final String getPageName() {
        Exist.b(Exist.a() ? 1 : 0);
        return "c_waimai_e_6upajpqw";
    }

    //需回复的列表没有footer view
    @Override
    public final View getFooterView() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    /**
     * 需要回复的session
     *
     * @return sourceType
     */
    @Override
    public final int getSourceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return 1;
    }

    /**
     * Optional listener for live updates; it is read only inside the reply-count response, after
     * chatDataCallback has been served.
     */
    private ChatListCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2ee92570d5160a5547388edef0994ec2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2ee92570d5160a5547388edef0994ec2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The parent builds the view first, and emptyView is used only after that; the call below
        // sets the need-reply image and text on it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        emptyView.setEmptyTextImage(R.drawable.icon_im_empty_msg, getString(R.string.string_im_need_reply_message));
        return view;
    }

    @Override
    public final void fetchChatList(final ChatDataCallback chatDataCallback, final String logTag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{chatDataCallback, logTag}, this, changeQuickRedirect, false, "cb80845dc46689f42c6b3a98242139c6", 4611686018427387904L, new Class[]{ChatDataCallback.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{chatDataCallback, logTag}, this, changeQuickRedirect, false, "cb80845dc46689f42c6b3a98242139c6", new Class[]{ChatDataCallback.class, String.class}, void.class);
            return;
        }
        JSONArray userArray = new JSONArray();
        // Captured in a final local so the async response filters the same list object that
        // supplied the ids, even if sessionInfos is reassigned before the answer arrives.
        final List<UIChatlistInfo> sessions = sessionInfos;
        if (sessions != null) {
            for (UIChatlistInfo data : sessions) {
                if (data.extension == null) {
                    continue;
                }
                // Sessions with no extension, an extension that parses to null or an empty user_id
                // are skipped, and ChatMessageUtils.isFiltered drops more, so userArray can be
                // shorter than sessions or empty.
                Extension extension = GsonProvider2.getGson().fromJson(data.extension, Extension.class);
                if (extension == null || TextUtils.isEmpty(extension.user_id)) {
                    continue;
                }
                if (!ChatMessageUtils.isFiltered(extension)) {
                    userArray.put(extension.user_id);
                }
            }
        }
        // An empty id list does not stop the request; in debug mode it only adds a log of whether
        // the IM kit is connected, and the server call below still runs with the empty array.
        if (userArray.length() == 0) {
            IIM imService = AdapterManager.getInstance().getAdapter(IIM.class);
            if (imService != null) {
                if (AppEnv.isDebugMode()) {
                    com.sankuai.wme.utils.LogUtils.log(TAG, "getShowData session is empty:" + imService.getKit().checkConnected() + " logTag:" + logTag);
                }
            }
        }
        ReplyApi.requestUnReplySessionCount(this.getContext(),
                new ReplyApi.ReplyCountCallback() {
                    @Override
                    public final void onReplyCount(boolean success, ReplyCountData data) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "a5f99c9d2051ee2f75e0bf2eb7450e6b", 4611686018427387904L, new Class[]{boolean.class, ReplyCountData.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "a5f99c9d2051ee2f75e0bf2eb7450e6b", new Class[]{boolean.class, ReplyCountData.class}, void.class);
                            return;
                        }
                        // customerCount is logged as -1 when data is null.
                        com.sankuai.wme.utils.LogUtils.log(TAG, "onGetData success:" + success + " logTag:" + logTag + " customerCount:" + (null == data ? -1 : data.customerCount));
                        // Only a success produces output; on failure neither chatDataCallback nor
                        // callback is called.
                        if (success) {
                            final List<UIChatlistInfo> showData = new ArrayList<>();
                            long[] userIds = data.userIds;
                            if (sessions != null && userIds != null && userIds.length > 0) {
                                for (UIChatlistInfo info : sessions) {
                                    if (info.extension == null) {
                                        continue;
                                    }
                                    Extension extension = GsonProvider2.getGson().fromJson(info.extension, Extension.class);
                                    if (extension == null || TextUtils.isEmpty(extension.user_id)) {
                                        continue;
                                    }
                                    // Ids are compared as strings: a session whose user_id is
                                    // "123" is kept when userIds holds 123, but "0123" does not
                                    // match. The break stops a session from being added twice when
                                    // userIds repeats an id, and showData follows the order of
                                    // sessions, not of userIds.
                                    for (long userId : userIds) {
                                        if (extension.user_id.equals(String.valueOf(userId))) {
                                            showData.add(info);
                                            break;
                                        }
                                    }
                                }
                            }

                            // Called even when showData is empty, for example when userIds is null
                            // or empty, so a success with no matches still reports an empty list.
                            chatDataCallback.onResult(showData);
                            //成功后实时更新
                            if (callback == null) {
                                return;
                            }
                            callback.onChatListChanged(showData);
                        }
                    }
                }, userArray, logTag);
    }

    /**
     * Replaces any earlier listener; passing null turns off the live update after each successful
     * fetch.
     */
    public final void setCallback(ChatListCallback callback) {
        this.callback = callback;
    }
}
