/*
 * Renders a sticker message in a chat list. getMessageLayoutConfig picks the content layout and a
 * position from the sender, newView builds the bubble and stores an EmotionMsgViewHolder as the
 * view tag, and bindView reads that tag back to fill it. Filling looks up the message's group and
 * name among the emotion groups held by the ProcessorManager's emotion processor. A found icon
 * resource is shown as an image; otherwise the text view shows a placeholder prefix followed by
 * the name. dealEmotion returns early when the tag or message is null, leaving the view untouched.
 */
package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.EmotionMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.entity.Emotion;
import com.sankuai.xm.imui.common.processors.IEmotionProcessor;
import com.sankuai.xm.imui.common.processors.ProcessorManager;
import com.sankuai.xm.ui.R;

import java.util.List;

/**
 * 大表情消息布局
 */
public class EmotionMsgProvider extends BaseMsgProvider {

    public EmotionMsgProvider() {
    }

    @Override
    public MessageLayoutConfig getMessageLayoutConfig(Object message, long myUid) {
        MessageLayoutConfig config = new MessageLayoutConfig();
        config.setContentResId(R.layout.xmui_chatmsg_emotion_content);
        // Messages whose sender equals myUid get position 4 and all others get 0; for example,
        // fromUid 7 with myUid 7 gives 4, and fromUid 9 with myUid 7 gives 0.
        if (((IMMessage) message).getFromUid() == myUid) {
            config.setPosition(4);
        } else {
            config.setPosition(0);
        }
        return config;
    }

    @Override
    public View newView(Context context, ViewGroup parent, int which) {
        View view = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_emotion_content, parent);

        EmotionMsgViewHolder holder = new EmotionMsgViewHolder();
        view.setTag(holder);
        holder.mImgEmotion = (ImageView) view.findViewById(R.id.xmui_iv_chat_emotion);
        holder.mTvEmotion = (TextView) view.findViewById(R.id.xmui_tv_chat_emotion_default);

        // layout params
        Resources resources = context.getResources();
        int padding = resources.getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        int paddingTopWitEmotion = resources.getDimensionPixelOffset(R.dimen.xmui_chat_msg_text_padding_top);

        // Value 0 gets the left bubble background, and any other value, not just 4, falls to the
        // right one. Padding and the black text color are the same on both paths.
        switch (which) {
            case 0:
                holder.mTvEmotion.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_left);
                holder.mTvEmotion.setPadding(padding, paddingTopWitEmotion, padding, paddingTopWitEmotion);
                holder.mTvEmotion.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
            default:
                holder.mTvEmotion.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_right);
                holder.mTvEmotion.setPadding(padding, paddingTopWitEmotion, padding, paddingTopWitEmotion);
                holder.mTvEmotion.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
        }
        return view;
    }

    @Override
    public void bindView(View view, int pos, Object message) {
        EmotionMsgViewHolder holder = (EmotionMsgViewHolder) view.getTag();
        dealEmotion(holder, (EmotionMessage) message);
    }

    private void dealEmotion(EmotionMsgViewHolder viewHolder, EmotionMessage emotionMessage) {
        if (emotionMessage == null || viewHolder == null) {
            return;
        }

        // -1 is the not-found sentinel from getEmotionResId and switches to the text fallback.
        // Both visibilities are set on every bind, so exactly one of the two views shows and a
        // view bound again for another message never keeps its previous state.
        int emotionId = getEmotionResId(emotionMessage);
        if (emotionId == -1) {
            viewHolder.mTvEmotion.setVisibility(View.VISIBLE);
            viewHolder.mImgEmotion.setVisibility(View.GONE);
            viewHolder.mTvEmotion.setText("[大表情]" + emotionMessage.getName());
        } else {
            viewHolder.mTvEmotion.setVisibility(View.GONE);
            viewHolder.mImgEmotion.setVisibility(View.VISIBLE);
            viewHolder.mImgEmotion.setImageResource(emotionId);
        }
    }

    /**
     * Returns the icon of the first matching item, or -1 when the message or processor is null,
     * the group list is empty, or nothing matches.
     */
    private int getEmotionResId(EmotionMessage emotionMessage) {
        int resId = -1;
        IEmotionProcessor emotionProcessor = ProcessorManager.getInstance().getEmotionProcessor();
        if (emotionMessage == null || emotionProcessor == null || CollectionUtils.isEmpty(emotionProcessor.getEmotions())) {
            return resId;
        }
        List<Emotion> list = emotionProcessor.getEmotions();
        for (Emotion info : list) {
            // type 1 的表情组不参与匹配
            if (info == null || info.type == 1 || CollectionUtils.isEmpty(info.items)) {
                continue;
            }
            // When the message names a group, only groups with that exact name are searched; with
            // an empty group every group is searched in list order and the first item with an
            // equal name wins. For example, if group "A" holds items "x" and "y", a message with
            // group "A" and name "y" returns y's icon, while the same name in group "B" is
            // skipped.
            if (!TextUtils.isEmpty(emotionMessage.getGroup())) {
                if (!TextUtils.equals(info.name, emotionMessage.getGroup())) {
                    continue;
                }
            }

            List<Emotion.EmotionItem> items = info.items;
            for (Emotion.EmotionItem item : items) {
                if (item == null) {
                    continue;
                }
                // TextUtils.equals treats two nulls as equal, so a message with a null name
                // matches the first item that also has a null name.
                if (TextUtils.equals(emotionMessage.getName(), item.name)) {
                    return item.icon;
                }
            }
        }
        return resId;
    }

    /**
     * Holds the two alternative views of one bubble; newView fills it and stores it as the view
     * tag for bindView.
     */
    class EmotionMsgViewHolder {
        public ImageView mImgEmotion = null;
        public TextView mTvEmotion = null;
    }
}
