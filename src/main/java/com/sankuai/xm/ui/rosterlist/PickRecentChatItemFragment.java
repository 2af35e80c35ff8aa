/*
 * Builds the rows of a recent-chat picker, each with a nickname, a portrait and a check box.
 * getContentView reuses or inflates a row, sets the check box, then asks MessageTransferManager
 * for the chat's vCard without waiting; the callback fills the row through dealVCard and
 * updateUserAvatar only if the row still shows the same chat. getContentView uses mInflater, which
 * is set in onCreate, so onCreate must run first. mCornerRadius is shared state: dealVCard writes
 * it and updateUserAvatar reads it. Each method first asks PatchProxy.isSupport whether to forward
 * the call through accessDispatch, and if so it skips its own body.
 */
package com.sankuai.xm.ui.rosterlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.integration.imageloader.utils.ImgLoadUtils;
import com.sankuai.xm.integration.imageloader.utils.UriHelper;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseFragment;
import com.sankuai.xm.ui.adapter.PickRecentChatAdapter;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.processors.MarkupParser;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionSetting;

import pnf.this_.object.does.not.Exist;

public class PickRecentChatItemFragment extends BaseFragment {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class to decide whether
     * a call is forwarded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private and set only in the constructor, so the round-portrait check in dealVCard always
     * uses channel 0.
     */
    private short mChannelId;
    /**
     * Drawable shown when an avatar fails to load; it is 0 when the static initializer is
     * forwarded.
     */
    public static final int DEFAULT_PORTRAIT;
    public static int TYPE;
    protected LayoutInflater mInflater;

    public MarkupParser markupParser;
    /**
     * Corner radius in pixels, computed in dealVCard right before updateUserAvatar passes it to
     * RoundRectShape.
     */
    private int mCornerRadius;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dca08107e28f1dc311baca652eacd553", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dca08107e28f1dc311baca652eacd553", new Class[0], Void.TYPE);
            // A static final must be assigned on every path, so the forwarded branch still gives
            // it a value.
            DEFAULT_PORTRAIT = 0;
        } else {
            DEFAULT_PORTRAIT = R.drawable.xmui_default_portrait;
        }
    }

    public PickRecentChatItemFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4371e7f1ae9527fe175df457a60ef0a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4371e7f1ae9527fe175df457a60ef0a4", new Class[0], Void.TYPE);
        } else {
            this.mChannelId = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9b29aec4690ed6bed3d65d86913d6fa", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9b29aec4690ed6bed3d65d86913d6fa", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The inflater comes from the host activity, not from onCreateView's argument.
        mInflater = LayoutInflater.from(getActivity());
        markupParser = MarkupParser.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "948948ccf86c81cc71bb5cec69d92ca6", 6917529027641081856L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "948948ccf86c81cc71bb5cec69d92ca6", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Returns whatever the base fragment builds; rows come from getContentView instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Binds one row: convertView is reused when its tag holds a ViewHolder, else a new row is
     * inflated and its child views are cached in a new holder; checked sets the check box.
     */
    public View getContentView(View convertView, UIChatlistInfo info, boolean checked) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{convertView, info, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f835173c00a4042c5a064df689d95340", 6917529027641081856L, new Class[]{View.class, UIChatlistInfo.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{convertView, info, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f835173c00a4042c5a064df689d95340", new Class[]{View.class, UIChatlistInfo.class, Boolean.TYPE}, View.class);
        }
        PickRecentChatAdapter.ViewHolder holder = null;
        if (convertView != null) {
            holder = (PickRecentChatAdapter.ViewHolder) convertView.getTag();
        }
        if (holder == null) {
            // A null root means the row is not attached here; the caller's list adds it.
            convertView = mInflater.inflate(R.layout.view_recent_chat_item, null);
            holder = new PickRecentChatAdapter.ViewHolder();
            holder.tvNick = (TextView) convertView.findViewById(R.id.tv_recent_chat_item_nick);
            holder.imgPortrait = convertView.findViewById(R.id.img_recent_chat_item_portrait);
            holder.radioButton = (CheckBox) convertView.findViewById(R.id.radio_btn_recent_chat);
            holder.imgSeparate = convertView.findViewById(R.id.img_recent_chat_seperate);
        }
        holder.radioButton.setChecked(checked);
        // The check box is shown on every row, whether reused or new.
        holder.radioButton.setVisibility(View.VISIBLE);
        // chatFormat 1, 2 and 3 map to the same chatType; any other value, such as 5, leaves 0,
        // and getVCard is called with type 0.
        int chatType = 0;
        switch (info.chatFormat) {
            case 1:
                chatType = 1;
                break;
            case 2:
                chatType = 2;
                break;
            case 3:
                chatType = 3;
                break;
        }
        // Final copies so the anonymous callback can capture them.
        final PickRecentChatAdapter.ViewHolder finalHolder = holder;
        final UIChatlistInfo finalInfo = info;
        // The nick view carries the row's chat info. It is set before the lookup so the callback
        // can tell whether the row has since been bound to another chat.
        holder.tvNick.setTag(info);
        // The row is returned before this lookup answers, so it first shows whatever text and
        // portrait it held before.
        MessageTransferManager.getInstance().getVCard(info.chatId, (short) chatType, info.channel, new OperationUICallback<UIInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResultOnUIThread(final UIInfo vCardInfo) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{vCardInfo}, this, changeQuickRedirect, false, "b6a0816c625edff907c768494fc1962e", 6917529027641081856L, new Class[]{UIInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{vCardInfo}, this, changeQuickRedirect, false, "b6a0816c625edff907c768494fc1962e", new Class[]{UIInfo.class}, Void.TYPE);
                    return;
                }
                // The tag check is by identity: if this row was rebound from chat A to chat B
                // before A's vCard came back, the tag is B and A's result is dropped. A null
                // result is ignored too.
                if (vCardInfo != null && finalHolder.tvNick.getTag() == finalInfo) {
                    dealVCard(finalHolder, vCardInfo);
                }
            }
        });
        // This tag lets the next call reuse the holder.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Sets the corner radius (45dp for round portraits, else 10dp), shows the name or the id as
     * the nickname, then loads the avatar.
     */
    public void dealVCard(PickRecentChatAdapter.ViewHolder holder, UIInfo info) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, info}, this, changeQuickRedirect, false, "ce3746ba8f41159f7d56da9700825768", 6917529027641081856L, new Class[]{PickRecentChatAdapter.ViewHolder.class, UIInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, this, changeQuickRedirect, false, "ce3746ba8f41159f7d56da9700825768", new Class[]{PickRecentChatAdapter.ViewHolder.class, UIInfo.class}, Void.TYPE);
            return;
        }
        if (info != null) {
            if (SessionSetting.getInstance().isUseRoundPortrait(mChannelId)) {
                mCornerRadius = UiUtils.dp2px(getActivity(), 45.0F);
            } else {
                mCornerRadius = UiUtils.dp2px(getActivity(), 10.0F);
            }
            if (TextUtils.isEmpty(info.name)) {
                // Example: a name of "" with infoId 12345 shows "12345".
                holder.tvNick.setText(String.valueOf(info.infoId));
            } else {
                holder.tvNick.setText(info.name);
            }
            // Must come after the radius is set, since updateUserAvatar reads mCornerRadius.
            updateUserAvatar(holder, info.avatarUrl);
        }
    }

    /**
     * Loads url into the portrait view, clipped to a rounded rect, with DEFAULT_PORTRAIT on error;
     * a null holder does nothing.
     */
    private void updateUserAvatar(PickRecentChatAdapter.ViewHolder holder, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, url}, this, changeQuickRedirect, false, "e1178f28caf878c4ce3f6683349001e3", 6917529027641081856L, new Class[]{PickRecentChatAdapter.ViewHolder.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, url}, this, changeQuickRedirect, false, "e1178f28caf878c4ce3f6683349001e3", new Class[]{PickRecentChatAdapter.ViewHolder.class, String.class}, Void.TYPE);
        } else if (holder != null) {
            ImgLoadUtils.loadImgWithError(holder.imgPortrait, UriHelper.urlToUri(url), new RoundRectShape(mCornerRadius), DEFAULT_PORTRAIT);
        }
    }
}
