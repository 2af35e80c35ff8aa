package com.sankuai.xm.imui.session.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Map;

/**
 * What every message view of the conversation asks: its layouts around the content, avatar,
 * nickname, bubble, clicks and menu, links of its text, and its sending status.
 */
public interface ICommonAdapter extends ICommonStatusAdapter {

    boolean onClick(View view, UIMessage message);

    boolean onLongClick(View view, UIMessage message);

    /**
     * The long-press menu of the message, item id to title.
     */
    Map<Integer, String> createMenus(UIMessage message);

    boolean onMenuItemClick(DialogInterface dialog, int itemId, IMMessage message);

    void onAvatarClick(View avatar, UIMessage message);

    boolean onAvatarLongClick(View avatar, UIMessage message);

    int getAvatarVisibility(UIMessage message);

    int getAvatarCornerRadius(UIMessage message);

    /**
     * The avatar's size in pixels; 0 or less takes the default size.
     */
    int getAvatarSize(UIMessage message);

    int getDefaultAvatarDrawableResource(UIMessage message);

    int getNickNameVisibility(UIMessage message);

    /**
     * Where the message is laid out (UIMessage STYLE_*).
     */
    int getStyle(UIMessage message);

    int getBackgroundResource(UIMessage message);

    int getStatusGravity(UIMessage message);

    int getAvatarLayout(Context context, UIMessage message);

    int getTopSideLayout(Context context, UIMessage message);

    int getBottomSideLayout(Context context, UIMessage message);

    int getInnerSideLayout(Context context, UIMessage message);

    int getTextColor(UIMessage message);

    int getLinkColor(UIMessage message);

    boolean hasLinkTextUnderLine(UIMessage message);

    boolean onTextLinkClick(View view, String link);
}
