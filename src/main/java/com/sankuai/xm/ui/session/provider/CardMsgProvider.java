package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.MessageClickListener;
import com.sankuai.xm.ui.activity.WebViewActivity;

/**
 * Base of the built-in providers of card-like messages (links, places, long texts): a bubble, on
 * the left for the others' messages and on the right for the user's own, holding a bold title
 * and a text; a click that the channel's message listener does not handle opens the card's link.
 */
abstract class CardMsgProvider extends BaseMsgProvider {

    @Override
    public MessageLayoutConfig getMessageLayoutConfig(Object message, long myUid) {
        MessageLayoutConfig config = new MessageLayoutConfig();
        IMMessage imMessage = toIMMessage(message);
        config.setPosition(imMessage != null && imMessage.getFromUid() == myUid ? 4 : 0);
        return config;
    }

    @Override
    public View newView(Context context, ViewGroup parent, int type) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        card.setPadding(padding, padding, padding, padding);
        card.setBackgroundResource(type == 0 ? R.drawable.xmui_selector_chat_text_msg_bg_left : R.drawable.xmui_selector_chat_text_msg_bg_right);
        CardViewHolder holder = new CardViewHolder();
        holder.mTitle = new TextView(context);
        holder.mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        holder.mTitle.setMaxLines(2);
        holder.mTitle.setEllipsize(TextUtils.TruncateAt.END);
        holder.mText = new TextView(context);
        holder.mText.setMaxLines(getTextMaxLines());
        holder.mText.setEllipsize(TextUtils.TruncateAt.END);
        card.addView(holder.mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(holder.mText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setTag(holder);
        return card;
    }

    @Override
    public void bindView(View view, int position, Object message) {
        if (view == null || !(view.getTag() instanceof CardViewHolder)) {
            return;
        }
        CardViewHolder holder = (CardViewHolder) view.getTag();
        IMMessage imMessage = toIMMessage(message);
        CharSequence title = imMessage == null ? null : getTitle(imMessage);
        CharSequence text = imMessage == null ? null : getText(imMessage);
        holder.mTitle.setText(title);
        holder.mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        holder.mText.setText(text);
        holder.mText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMsgClick(View view, Object message) {
        IMMessage imMessage = toIMMessage(message);
        if (imMessage == null || view == null) {
            return;
        }
        MessageClickListener listener = ActionManager.getInstance().getMessageClickListeners(imMessage.getChannel());
        if (listener != null && listener.onClick(view.getContext(), imMessage)) {
            return;
        }
        String link = getLink(imMessage);
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
            intent.putExtra("link_url", link);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * The message the view shows: the raw message, or the one a ChatKitMessage carries.
     */
    static IMMessage toIMMessage(Object message) {
        if (message instanceof com.sankuai.xm.chatkit.msg.entity.ChatKitMessage) {
            message = ((com.sankuai.xm.chatkit.msg.entity.ChatKitMessage) message).rawMessage;
        }
        return message instanceof IMMessage ? (IMMessage) message : null;
    }

    int getTextMaxLines() {
        return 3;
    }

    abstract CharSequence getTitle(IMMessage message);

    abstract CharSequence getText(IMMessage message);

    /**
     * The page a click opens; null for none.
     */
    abstract String getLink(IMMessage message);

    static class CardViewHolder {
        TextView mTitle;
        TextView mText;
    }
}
