package com.sankuai.xm.imui.session.view.adapter.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.util.Collections;
import java.util.Map;

/**
 * The default answers of a message adapter: avatars and bubbles of the theme, nicknames in group
 * chats, links opened in a browser, a failed message resent when its tip is clicked, no menu.
 */
public class BaseMsgAdapter implements IExtraAdapter, ICommonAdapter {

    /**
     * The open conversation screen, or null when none is open.
     */
    public Context getContext() {
        return SessionCenter.getInstance().getSessionActivity();
    }

    @Override
    public boolean onClick(View view, UIMessage message) {
        return false;
    }

    @Override
    public boolean onLongClick(View view, UIMessage message) {
        return false;
    }

    @Override
    public Map<Integer, String> createMenus(UIMessage message) {
        return Collections.emptyMap();
    }

    @Override
    public boolean onMenuItemClick(DialogInterface dialog, int itemId, IMMessage message) {
        return false;
    }

    @Override
    public void onAvatarClick(View avatar, UIMessage message) {
    }

    @Override
    public boolean onAvatarLongClick(View avatar, UIMessage message) {
        return false;
    }

    @Override
    public int getAvatarVisibility(UIMessage message) {
        return message != null && message.getStyle() == UIMessage.STYLE_CENTER ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getAvatarCornerRadius(UIMessage message) {
        return 0;
    }

    /**
     * The default avatar size of the conversation (xm_sdk_chat_msg_portrait_size).
     */
    @Override
    public int getAvatarSize(UIMessage message) {
        Context context = getContext();
        return context == null ? 0 : context.getResources().getDimensionPixelSize(R.dimen.xm_sdk_chat_msg_portrait_size);
    }

    @Override
    public int getDefaultAvatarDrawableResource(UIMessage message) {
        return 0;
    }

    /**
     * Nicknames are shown over others' messages in group chats.
     */
    @Override
    public int getNickNameVisibility(UIMessage message) {
        if (message == null || message.getRawMsg() == null) {
            return View.GONE;
        }
        return message.getRawMsg().getCategory() == IMConstant.Message.CATEGORY_GROUP
                && message.getStyle() == UIMessage.STYLE_LEFT ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getStyle(UIMessage message) {
        return message == null ? UIMessage.STYLE_LEFT : message.getStyle();
    }

    @Override
    public int getBackgroundResource(UIMessage message) {
        return 0;
    }

    @Override
    public int getStatusGravity(UIMessage message) {
        return getStyle(message) == UIMessage.STYLE_RIGHT ? Gravity.START | Gravity.BOTTOM : Gravity.END | Gravity.BOTTOM;
    }

    @Override
    public int getAvatarLayout(Context context, UIMessage message) {
        return 0;
    }

    @Override
    public int getTopSideLayout(Context context, UIMessage message) {
        return 0;
    }

    @Override
    public int getBottomSideLayout(Context context, UIMessage message) {
        return 0;
    }

    @Override
    public int getInnerSideLayout(Context context, UIMessage message) {
        return 0;
    }

    @Override
    public int getTextColor(UIMessage message) {
        return getStyle(message) == UIMessage.STYLE_RIGHT ? Color.WHITE : Color.BLACK;
    }

    @Override
    public int getLinkColor(UIMessage message) {
        return getStyle(message) == UIMessage.STYLE_RIGHT ? Color.WHITE : Color.BLUE;
    }

    @Override
    public boolean hasLinkTextUnderLine(UIMessage message) {
        return true;
    }

    /**
     * Opens the link with the app that handles it.
     */
    @Override
    public boolean onTextLinkClick(View view, String link) {
        if (view == null || link == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public int getProgressBarResource(UIMessage message) {
        return 0;
    }

    /**
     * Sends the failed message again.
     */
    @Override
    public void onMsgFailTipClick(ImageView failTip, UIMessage message) {
        if (message != null && message.getRawMsg() != null) {
            IMUIManager.getInstance().sendMessage(message.getRawMsg(), true);
        }
    }

    @Override
    public int getMsgStatusVisibility(UIMessage message) {
        return IMUIManager.isSupportOpposite() && getStyle(message) == UIMessage.STYLE_RIGHT ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getMsgStatusTextColor(UIMessage message) {
        return Color.GRAY;
    }

    @Override
    public void onMsgStatusClick(TextView statusView, UIMessage message) {
    }
}
