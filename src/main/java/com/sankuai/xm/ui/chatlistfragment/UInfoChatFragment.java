package com.sankuai.xm.ui.chatlistfragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseFragment;
import com.sankuai.xm.ui.adapter.ChatListAdapter;
import com.sankuai.xm.ui.chat.ChatSetting;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.processors.MarkupParser;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.UiUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Builds chat-list rows. Each row's name and avatar are filled in later by an asynchronous vCard
 * lookup.
 */
public class UInfoChatFragment extends BaseFragment {
    public static int TYPE;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int DEFAULT_BUDDY_PORTRAIT;
    public static int DEFAULT_GROUP_PORTRAIT;
    public MarkupParser markupParser;
    protected LayoutInflater mInflater;
    /**
     * Placeholder portrait resource. dealVCard overwrites it for each row, so it holds the value
     * for whichever row was bound last.
     */
    public int default_portrait;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is registered, its body runs in place of the original one, which is then
        // skipped entirely.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "76f32e14c47dc2e5877def668c356f98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "76f32e14c47dc2e5877def668c356f98", new Class[0], Void.TYPE);
        } else {
            DEFAULT_BUDDY_PORTRAIT = R.drawable.xmui_default_portrait;
            DEFAULT_GROUP_PORTRAIT = R.drawable.default_group_portrait;
        }
    }

    public UInfoChatFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ef5a8f79dff4dd158ee3511d5e34a87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ef5a8f79dff4dd158ee3511d5e34a87", new Class[0], Void.TYPE);
        } else {
            this.default_portrait = R.drawable.ic_launcher;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4f3deb539e8dc604e68dfddfb0965959", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4f3deb539e8dc604e68dfddfb0965959", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // mInflater and markupParser need an attached activity. getContentView uses both, so rows
        // can only be built after onCreate.
        super.onCreate(bundle);
        this.mInflater = LayoutInflater.from(getActivity());
        this.markupParser = MarkupParser.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "82fa4570d71e5f32b5672f59e1802fb7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "82fa4570d71e5f32b5672f59e1802fb7", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Binds one row. view must be null or a view this method returned earlier, because its tag is
     * cast to ViewHolder. A null tag causes a fresh inflate.
     */
    public View getContentView(View view, UIChatlistInfo chatlistInfo) {
        ChatListAdapter.ViewHolder viewHolder;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, chatlistInfo}, this, changeQuickRedirect, false, "a10495255d3fac8708ab421a163b7b63", 4611686018427387904L, new Class[]{View.class, UIChatlistInfo.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view, chatlistInfo}, this, changeQuickRedirect, false, "a10495255d3fac8708ab421a163b7b63", new Class[]{View.class, UIChatlistInfo.class}, View.class);
        }
        if (view != null) {
            viewHolder = (ChatListAdapter.ViewHolder) view.getTag();
        } else {
            viewHolder = null;
        }
        if (viewHolder == null) {
            // Inflated without a parent, so the layout params of the row root are not applied
            // here.
            view = this.mInflater.inflate(R.layout.view_chatlist_im_item, null);
            ChatListAdapter.ViewHolder newHolder = new ChatListAdapter.ViewHolder();
            newHolder.tvMsg = (TextView) view.findViewById(R.id.tv_chat_list_item_msg);
            newHolder.tvTime = (TextView) view.findViewById(R.id.tv_chat_list_item_time);
            newHolder.tvNick = (TextView) view.findViewById(R.id.tv_chat_list_item_nick);
            newHolder.imgMsgType = (ImageView) view.findViewById(R.id.img_chat_list_item_msg_type);
            newHolder.imgSendFail = (ImageView) view.findViewById(R.id.img_chat_list_item_msg_send_failed);
            newHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_chat_list_item_sending);
            newHolder.imgPortrait = (SimpleDraweeView) view.findViewById(R.id.img_chat_list_item_portrait);
            newHolder.tvUnreadNum = (TextView) view.findViewById(R.id.tv_message_num_notify);
            newHolder.topDialog = (ImageView) view.findViewById(R.id.uisdk_chatlist_item_top_dialog);
            newHolder.notify = (ImageView) view.findViewById(R.id.uisdk_chatlist_item_notify);
            newHolder.unreadIcon = (ImageView) view.findViewById(R.id.iv_chatlist_item_unread_icon);
            viewHolder = newHolder;
        }
        // The placeholder avatar is set first so a recycled row does not keep the previous chat's
        // portrait while the lookup runs.
        dealVCard(viewHolder, chatlistInfo);
        // Clears text left over from a recycled row. Without this, the append cases below would
        // add to the old text.
        viewHolder.tvMsg.setText("");
        // In group chats, prefix the summary with the sender's nick when someone else sent it
        if (chatlistInfo.sender != MessageTransferManager.getInstance().getCurrentUid() && (chatlistInfo.chatFormat == 2 || chatlistInfo.chatFormat == 4)) {
            TextView textView = viewHolder.tvMsg;
            String fromNick = chatlistInfo.fromNick;
            if (!TextUtils.isEmpty(fromNick)) {
                // For example, fromNick "ab" gives "ab:". An empty nick adds no prefix.
                textView.setText(String.format("%s:", fromNick));
            }
        }
        // Any msgType not listed here leaves only the sender prefix, or nothing at all.
        switch (chatlistInfo.msgType) {
            case 1:
                // body must be a TextMessage here, or the cast throws. The prefix is kept by
                // joining it before parsing: "ab:" + "hi" parses "ab:hi".
                String messageText = viewHolder.tvMsg.getText().toString() + ((TextMessage) chatlistInfo.body).getText();
                // The parser comes from getInstance, so its link color and underline are set again
                // before every parse.
                this.markupParser.setLinkColor(getActivity().getResources().getColor(R.color.text_color_dark_gray));
                this.markupParser.setHasUnderLine(false);
                viewHolder.tvMsg.setText(this.markupParser.parse(messageText));
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setImageResource(R.drawable.calllist_item_voice);
                viewHolder.imgMsgType.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.VISIBLE);
                viewHolder.imgMsgType.setImageResource(R.drawable.calllist_item_picture);
                break;
            case 5:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 6:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 7:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 8:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 9:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 10:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setImageResource(R.drawable.calllist_item_vcard);
                viewHolder.imgMsgType.setVisibility(View.VISIBLE);
                break;
            case 11:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 12:
                // body must be an EventMessage. setText replaces the sender prefix, so event rows
                // never show it. Cases 13 and 100 behave the same way.
                String text = ((EventMessage) chatlistInfo.body).getText();
                this.markupParser.setLinkColor(getActivity().getResources().getColor(R.color.text_color_dark_gray));
                this.markupParser.setHasUnderLine(false);
                viewHolder.tvMsg.setText(this.markupParser.parse(text));
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 13:
                viewHolder.tvMsg.setText(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
            case 14:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                break;
            case 17:
                viewHolder.tvMsg.append(chatlistInfo.contentSummary);
                break;
            case 100:
                viewHolder.tvMsg.setText(chatlistInfo.contentSummary);
                viewHolder.imgMsgType.setVisibility(View.GONE);
                break;
        }
        // Status 4, or 900 to 1000 with both ends inclusive, counts as failed, and 3 counts as
        // sending. Visibility 0 is VISIBLE and 8 is GONE.
        if (chatlistInfo.msgStatus == 4 || (chatlistInfo.msgStatus >= 900 && chatlistInfo.msgStatus <= 1000)) {
            viewHolder.imgSendFail.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
        } else if (chatlistInfo.msgStatus == 3) {
            viewHolder.imgSendFail.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgSendFail.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        if (chatlistInfo.topDialog) {
            viewHolder.topDialog.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDialog.setVisibility(View.GONE);
        }
        // With notify on, the unread count is shown as a number. With notify off, the notify icon
        // and unreadIcon are shown instead and no count appears.
        if (chatlistInfo.notify) {
            viewHolder.notify.setVisibility(View.GONE);
            if (chatlistInfo.unread > 0) {
                viewHolder.tvUnreadNum.setVisibility(View.VISIBLE);
                // 150 shows "99+" and 99 shows "99".
                CharSequence unreadText = chatlistInfo.unread > 99 ? "99+" : String.valueOf(chatlistInfo.unread);
                viewHolder.tvUnreadNum.setText(unreadText);
            } else {
                viewHolder.tvUnreadNum.setVisibility(View.GONE);
            }
            viewHolder.unreadIcon.setVisibility(View.GONE);
        } else {
            viewHolder.notify.setVisibility(View.VISIBLE);
            if (chatlistInfo.unread > 0) {
                viewHolder.unreadIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.unreadIcon.setVisibility(View.GONE);
            }
            viewHolder.tvUnreadNum.setVisibility(View.GONE);
        }
        String dateFormatForChatList = UiUtils.getDateFormatForChatList(chatlistInfo.stamp);
        viewHolder.tvTime.setText(dateFormatForChatList);
        // The nick view carries the row's data for later lookup, and the row view carries its
        // holder for reuse.
        viewHolder.tvNick.setTag(chatlistInfo);
        view.setTag(viewHolder);
        return view;
    }

    public void dealVCard(ChatListAdapter.ViewHolder viewHolder, final UIChatlistInfo chatlistInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder, chatlistInfo}, this, changeQuickRedirect, false, "8f540dddf1238e864b4dbc2aec25da6c", 4611686018427387904L, new Class[]{ChatListAdapter.ViewHolder.class, UIChatlistInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, chatlistInfo}, this, changeQuickRedirect, false, "8f540dddf1238e864b4dbc2aec25da6c", new Class[]{ChatListAdapter.ViewHolder.class, UIChatlistInfo.class}, Void.TYPE);
            return;
        }
        // vCard type is 1 for chatFormat 1, 2 for chatFormat 2, and 3 for 3 or 4. Other formats
        // keep type 1 and the previous default_portrait.
        short vcardType = 1;
        if (chatlistInfo.chatFormat == 1) {
            this.default_portrait = DEFAULT_BUDDY_PORTRAIT;
        } else if (chatlistInfo.chatFormat == 2) {
            this.default_portrait = DEFAULT_GROUP_PORTRAIT;
            vcardType = 2;
        } else if (chatlistInfo.chatFormat == 4 || chatlistInfo.chatFormat == 3) {
            this.default_portrait = DEFAULT_GROUP_PORTRAIT;
            vcardType = 3;
        }
        initAvatarViewHierarchy(viewHolder.imgPortrait, this.default_portrait);
        // The callback runs on the UI thread and writes into the holder captured here.
        MessageTransferManager.getInstance().getVCard(chatlistInfo.chatId, vcardType, chatlistInfo.channel, new OperationUICallback<UIInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResultOnUIThread(UIInfo uiInfo) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{uiInfo}, this, changeQuickRedirect, false, "af5686bc09139b5b824c656509e7f643", 4611686018427387904L, new Class[]{UIInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{uiInfo}, this, changeQuickRedirect, false, "af5686bc09139b5b824c656509e7f643", new Class[]{UIInfo.class}, Void.TYPE);
                } else if (uiInfo == null) {
                    // When no info comes back, the nick shows the raw chatId and the avatar keeps
                    // its placeholder.
                    viewHolder.tvNick.setText("" + chatlistInfo.chatId);
                } else {
                    if (!TextUtils.isEmpty(uiInfo.avatarUrl)) {
                        viewHolder.imgPortrait.setImageURI(Uri.parse(uiInfo.avatarUrl));
                    } else {
                        viewHolder.imgPortrait.setImageURI(Uri.parse("res:///" + UInfoChatFragment.this.default_portrait));
                    }
                    // For example, name "ab" with infoId 42 shows "ab(42)".
                    viewHolder.tvNick.setText(uiInfo.name + "(" + uiInfo.infoId + ")");
                }
            }
        });
    }

    /**
     * Does nothing for a null view. An existing hierarchy is reused, so only its placeholder and
     * rounding change.
     */
    private void initAvatarViewHierarchy(SimpleDraweeView simpleDraweeView, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{simpleDraweeView, new Integer(i)}, this, changeQuickRedirect, false, "32a686ae3cb2bc204c70b16dd24eab0d", 4611686018427387904L, new Class[]{SimpleDraweeView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{simpleDraweeView, new Integer(i)}, this, changeQuickRedirect, false, "32a686ae3cb2bc204c70b16dd24eab0d", new Class[]{SimpleDraweeView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (simpleDraweeView != null) {
            // ChatSetting chooses between RoundingParams.asCircle() and corners with a 10 dp radius
            // converted to pixels.
            RoundingParams roundingParams = ChatSetting.getInstance().isUseRoundPortrait() ? RoundingParams.asCircle() : RoundingParams.fromCornersRadius(UiUtils.dp2px(getActivity(), 10.0f));
            if (simpleDraweeView.getHierarchy() == null) {
                simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setRoundingParams(roundingParams).setPlaceholderImage(getResources().getDrawable(i), ScalingUtils.ScaleType.FIT_CENTER).build());
            } else {
                GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
                hierarchy.setPlaceholderImage(getResources().getDrawable(i), ScalingUtils.ScaleType.FIT_CENTER);
                hierarchy.setRoundingParams(roundingParams);
            }
        }
    }
}
