/*
 * Binds text message bubbles in the public chat. Smart-reply texts get their own background and a
 * coloured prefix, and all other texts use the base text binding. After binding, bindView sets
 * relative padding based on the message's view type and on getBubbleDirection, which tells a
 * centred or one-sided bubble from one sent by the current user or by someone else. View types
 * outside the listed cases keep whatever padding binding left on the view.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.MsgViewType;
import com.sankuai.xm.imui.session.view.adapter.impl.TextMsgAdapter;

public class PubTextMsgViewAdapter extends TextMsgAdapter {
    @Override
    public void bindView(View info, UIMessage<TextMessage> msg) {
        // The smart-reply background is set before bindSmartReply runs, so it stays even when that
        // method falls back to base binding.
        if (MsgUtils.isSmartReplyText(msg.getRawMsg())) {
            info.setBackgroundResource(R.drawable.retail_im_text_smart_reply_bg);
            bindSmartReply(info, msg);
        } else {
            super.bindView(info, msg);
        }

        Resources resources = getContext().getResources();
        // Stays null for view types with no padding rule, and then the padding step below is
        // skipped.
        int[] paddingVals = null;
        switch (MsgViewType.getMsgViewType(msg.getRawMsg())) {
            case 0:
            case 1:
            case 10:
            case 18:
            case 19:
            case 20: {
                int paddingTop = resources.getDimensionPixelSize(R.dimen.xm_sdk_text_msg_padding_top);
                int paddingBottom = resources.getDimensionPixelSize(R.dimen.xm_sdk_text_msg_padding_bottom);
                int horizontalPaddingStart = resources.getDimensionPixelSize(R.dimen.xm_sdk_text_msg_horizontal_padding_short);
                // The end side gets 17 extra pixels unless the bubble is centred. With a short
                // padding of 10, a centred bubble gets 10 on both sides and a self-sent one gets
                // start 10, end 27.
                int horizontalPaddingEnd = getBubbleDirection(msg) == 3 ? horizontalPaddingStart : horizontalPaddingStart + 17;
                // For a bubble from someone else, the two sides swap, so the extra space moves to
                // the start: start 27, end 10 in the same example.
                if (getBubbleDirection(msg) == 1) {
                    int tmp = horizontalPaddingStart;
                    horizontalPaddingStart = horizontalPaddingEnd;
                    horizontalPaddingEnd = tmp;
                }
                paddingVals = new int[]{horizontalPaddingStart, paddingTop, horizontalPaddingEnd, paddingBottom};
                break;

            }
            case 11: {
                int paddingSide = resources.getDimensionPixelSize(R.dimen.xm_sdk_event_msg_horizontal_padding);
                int paddingVer = resources.getDimensionPixelSize(R.dimen.xm_sdk_event_msg_vertical_padding);
                // Event bubbles use the same horizontal padding on both sides and the same
                // vertical padding top and bottom, whatever the sender.
                paddingVals = new int[]{paddingSide, paddingVer, paddingSide, paddingVer};
                break;

            }
            default:
                break;
        }
        if (paddingVals != null && paddingVals.length == 4) {
            // Relative padding means start and end follow the layout direction rather than fixed
            // left and right.
            ViewCompat.setPaddingRelative(info, paddingVals[0], paddingVals[1], paddingVals[2], paddingVals[3]);
        }
    }

    private int[] getPaddings(UIMessage msg) {
        Resources resources = getContext().getResources();
        switch (MsgViewType.getMsgViewType(msg.getRawMsg())) {
            case 0:
            case 1:
            case 10:
            case 18:
            case 19:
            case 20: {
                int paddingTop = resources.getDimensionPixelSize(R.dimen.xm_sdk_text_msg_padding_top);
                int paddingBottom = resources.getDimensionPixelSize(R.dimen.xm_sdk_text_msg_padding_bottom);
                int horizontalPaddingStart = resources.getDimensionPixelSize(R.dimen.xm_sdk_text_msg_horizontal_padding_short);
                int horizontalPaddingEnd = getBubbleDirection(msg) == 3 ? horizontalPaddingStart : horizontalPaddingStart + 17;
                if (getBubbleDirection(msg) == 1) {
                    int tmp = horizontalPaddingStart;
                    horizontalPaddingStart = horizontalPaddingEnd;
                    horizontalPaddingEnd = tmp;
                }
                return new int[]{horizontalPaddingStart, paddingTop, horizontalPaddingEnd, paddingBottom};

            }
            case 11: {
                int paddingSide = resources.getDimensionPixelSize(R.dimen.xm_sdk_event_msg_horizontal_padding);
                int paddingVer = resources.getDimensionPixelSize(R.dimen.xm_sdk_event_msg_vertical_padding);
                return new int[]{paddingSide, paddingVer, paddingSide, paddingVer};

            }
            default:
                return null;
        }
    }

    // 气泡方向: 3 居中或单侧, 2 自己发送, 1 对方发送
    private int getBubbleDirection(UIMessage msg) {
        // The result feeds the padding rules in bindView: 3 keeps both sides equal, while 2 and 1
        // put the extra space at the end or the start.
        int msgViewType = MsgViewType.getMsgViewType(msg.getRawMsg());
        switch (msgViewType) {
            case 11:
            case 13:
                return 3;
            case 20:
            case 21:
                // Types 20 and 21 from another user count as centred. If the current user sent
                // them, they fall through and return 2.
                if ((msg.getRawMsg() != null) && (msg.getRawMsg().getFromUid() != IMUIManager.getInstance().getCurrentUid())) {
                    return 3;
                }
                break;
            default:
                break;
        }
        // A null raw message is never treated as self-sent, so it returns 1.
        if ((msg.getRawMsg() != null) && (msg.getRawMsg().getFromUid() == IMUIManager.getInstance().getCurrentUid())) {
            return 2;
        } else {
            return 1;
        }
    }

    static {
        Paladin.record(-4671718027243889768L);
    }

    private void bindSmartReply(View info, UIMessage<TextMessage> msg) {
        // TextMsgAdapter here binds the text straight onto the view, so the view is the text view.
        TextView linkTv = info instanceof TextView ? (TextView) info : null;
        // If the view is not a TextView or there is no raw message, nothing is bound here and the
        // view keeps its earlier content.
        if (linkTv != null && msg.getRawMsg() != null) {
            // String.valueOf turns a null text into the literal string "null", so the prefix check
            // below still runs safely.
            CharSequence text = String.valueOf(msg.getRawMsg().getText());
            String smartReplyPrefix = TextResources.getString(R.string.retail_im_smart_reply_msg);
            if (text.toString().startsWith(smartReplyPrefix)) {
                SpannableString spannableString = new SpannableString(text);
                // Only the first prefix-length characters get the warning colour. For a
                // 4-character prefix, the span covers indices 0 to 4, exclusive at both ends.
                spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor(R.color.retail_im_warning_color)), 0, smartReplyPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The whole text first takes the normal bubble colour, and the span then overrides
                // it for the prefix.
                linkTv.setTextColor(getTextColor(msg));
                linkTv.setText(spannableString);
            } else {
                // Text without the prefix uses the base binding, but keeps the smart-reply
                // background set earlier.
                super.bindView(info, msg);
            }
        }
    }
}
