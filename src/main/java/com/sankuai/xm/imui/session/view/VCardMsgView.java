/*
 * Shows a business-card message as a portrait, a nickname and a detail line. When a message is
 * bound, the view asks IMUIManager for the card info and gets the result through a UI-thread
 * callback. Card updates for the matching uid come in through onUpdateVCard and are posted to the
 * view. Both paths end in updateVCard, which skips any result identical to the last one drawn.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.VCardMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.ResourcesUtils;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IVCardMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.VCardMsgAdapter;
import com.sankuai.xm.integration.imageloader.utils.ImgLoadUtils;
import com.sankuai.xm.integration.imageloader.utils.UriHelper;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;

/**
 * 名片消息View
 */
public class VCardMsgView extends BaseCommonView<VCardMessage, IVCardMsgAdapter> {
    private View mImgVCardPortrait;
    private TextView mTvVCardNick;
    private TextView mTvVCardDetail;
    /**
     * Last nickname, avatar URL and detail drawn. They start as empty strings and act as the
     * change check in updateVCard.
     */
    private String vCardNick;
    private String vCardAvatar;
    private String vCardDetail;

    public VCardMsgView(Context context) {
        this(context, null);
    }

    public VCardMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VCardMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vCardNick = "";
        vCardAvatar = "";
        vCardDetail = "";
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.xm_sdk_chatmsg_vcard_content;
    }

    @Override
    public void initViewExtra(View view, UIMessage uiMessage) {
        // updateVCard writes to these views, so they must be found before any card info arrives.
        mImgVCardPortrait = view.findViewById(R.id.xm_sdk_img_chat_vcard_content_portrait);
        mTvVCardNick = (TextView) view.findViewById(R.id.xm_sdk_tv_chat_vcard_content_nick);
        mTvVCardDetail = (TextView) view.findViewById(R.id.xm_sdk_chat_msg_vcard_detail);
    }

    @Override
    public IExtraAdapter createExtraAdapter(IExtraAdapter adapter) {
        // Narrows the generic adapter by cast, so an adapter that is not an IVCardMsgAdapter
        // throws ClassCastException here.
        return createExtraAdapter((IVCardMsgAdapter) adapter);
    }

    public IVCardMsgAdapter createExtraAdapter(IVCardMsgAdapter adapter) {
        // The caller's adapter may be null, and the decorator then answers from the default
        // VCardMsgAdapter alone.
        return new VCardMsgAdapterDecorator(adapter, new VCardMsgAdapter());
    }

    private final class VCardMsgAdapterDecorator
            extends BaseCommonView<VCardMessage, IVCardMsgAdapter>.ExtraMsgAdapterDecorator<IVCardMsgAdapter>
            implements IVCardMsgAdapter {
        public VCardMsgAdapterDecorator(IVCardMsgAdapter targetAdapter, @NonNull IVCardMsgAdapter defaultAdapter) {
            super(targetAdapter, defaultAdapter);
        }

        @Override
        public final int getVCardAvatarCornerRadius(UIMessage<VCardMessage> msg) {
            // The default radius is computed on every call because it is the fallback, even when a
            // target adapter exists.
            int defaultPadding = mDefaultAdapter.getVCardAvatarCornerRadius(msg);
            // Prefer the target adapter's positive radius, otherwise use the default one
            return mTargetAdapter != null ?
                    ResourcesUtils.getPositiveSize(mTargetAdapter.getVCardAvatarCornerRadius(msg),
                            defaultPadding) : defaultPadding;
        }
    }

    @Override
    public void bindView(UIMessage msg) {
        super.bindView(msg);
        IMUIManager.getInstance().getVCardByMessage(mMsg.getRawMsg(), new OperationUICallback<VCardInfo>() {

            @Override
            public void onResultOnUIThread(VCardInfo vCardInfo) {
                // The result arrives asynchronously, and without a content view there are no child
                // views to update.
                if(mContentView != null) {
                    updateVCard(vCardInfo.name, vCardInfo.avatarUrl, null);
                }
            }
        });
    }

    private void updateVCard(String nick, String avatar, String detail) {
        // For example, the first call passes a null detail while the cached detail is "", so the
        // check fails and the card is drawn. A later call with the same name and avatar and a null
        // detail returns here.
        if (TextUtils.equals(nick, vCardNick)
                && TextUtils.equals(avatar, vCardAvatar)
                && TextUtils.equals(detail, vCardDetail)) {
            return;
        }
        vCardNick = nick;
        vCardAvatar = avatar;
        vCardDetail = detail;
        int roundCornerRadius = mExtraAdapter.getVCardAvatarCornerRadius(mMsg);
        // A radius of zero or less from the adapter chain falls back to the portrait corner radius
        // dimension.
        if(roundCornerRadius <= 0) {
            roundCornerRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.xm_sdk_portrait_corner_radius);
        }
        // The default portrait is both the placeholder while loading and the image shown on
        // failure.
        ImgLoadUtils.loadImgWithPlaceHolderAndError(mImgVCardPortrait, UriHelper.urlToUri(vCardAvatar),
                new RoundRectShape(roundCornerRadius), R.drawable.xm_sdk_default_portrait,
                R.drawable.xm_sdk_default_portrait);
        // An empty or null value writes an empty string, so text from an earlier card does not
        // remain.
        if (!TextUtils.isEmpty(vCardNick)) {
            mTvVCardNick.setText(vCardNick);
        } else {
            mTvVCardNick.setText("");
        }
        if (!TextUtils.isEmpty(vCardDetail)) {
            mTvVCardDetail.setText(vCardDetail);
        } else {
            mTvVCardDetail.setText("");
        }
    }

    @Override
    public void onUpdateVCard(long uid, final VCardInfo vCardInfo) {
        super.onUpdateVCard(uid, vCardInfo);
        // Only info whose infoId equals this message's uid is applied. post puts the redraw on the
        // view's message queue.
        if (vCardInfo != null && vCardInfo.infoId == mMsg.getRawMsg().getUid()) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateVCard(vCardInfo.name, vCardInfo.avatarUrl, null);
                }
            });
        }
    }
}
