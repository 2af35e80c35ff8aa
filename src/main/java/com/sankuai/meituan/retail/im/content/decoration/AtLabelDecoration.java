/*
 * Produces the mention prefix label: getLabel maps a message to one of three string resources or
 * to an empty string, using only the channel value and the MsgUtils mention checks, and
 * createStyle supplies the red color span that LabelDecoration.applySpan lays over that label.
 */
package com.sankuai.meituan.retail.im.content.decoration;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * @Description: 对@我、@所有人的消息进行装饰
 */

public final class AtLabelDecoration extends LabelDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4598697676178311639L);
    }

    /**
     * 根据消息内容给出展示文本, 如果不需要展示使用空字符串
     */
    @Override
    public final String getLabel(Context context, IMMessage imMessage) {
        Object[] args = {context, imMessage};
        // When a Robust patch is registered for this method, the call is routed to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "3eceb365b34f2254a2e1ccb3716c6621", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this,
                changeQuickRedirect, false, "3eceb365b34f2254a2e1ccb3716c6621");
        }
        // Stays empty for any other channel, and for a channel 1027 message that is neither at-all
        // nor at-me.
        String label = "";
        if (imMessage.getChannel() == 1027) {
            // At-all is tested first, so a channel 1027 message that passes both checks gets the
            // at-all label.
            if (MsgUtils.isAtAll(imMessage)) {
                label = TextResources.getString(R.string.retail_im_label_at_all);
            } else if (MsgUtils.isAtMe(imMessage)) {
                label = TextResources.getString(R.string.retail_im_label_at_me);
            }
        } else if (imMessage.getChannel() == 1029 && MsgUtils.isAtMessage(imMessage)) {
            label = TextResources.getString(R.string.retail_im_label_at_me_2);
        }
        return label;
    }

    /**
     * 与 getLabel 的判断逻辑相同
     */
    private String resolveAtLabel(Context context, IMMessage imMessage) {
        Object[] args = {context, imMessage};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "3eceb365b34f2254a2e1ccb3716c6621", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this,
                changeQuickRedirect, false, "3eceb365b34f2254a2e1ccb3716c6621");
        }
        String label = "";
        if (imMessage.getChannel() == 1027) {
            if (MsgUtils.isAtAll(imMessage)) {
                label = TextResources.getString(R.string.retail_im_label_at_all);
            } else if (MsgUtils.isAtMe(imMessage)) {
                label = TextResources.getString(R.string.retail_im_label_at_me);
            }
        } else if (imMessage.getChannel() == 1029 && MsgUtils.isAtMessage(imMessage)) {
            label = TextResources.getString(R.string.retail_im_label_at_me_2);
        }
        return label;
    }

    /**
     * Builds a new span on each call; applySpan calls this twice, so its null check and the span
     * it attaches use different instances.
     */
    @Override
    public final CharacterStyle createStyle() {
        return new ForegroundColorSpan(TextResources.getColor(R.color.retail_im_base_color_D04843));
    }
}
