package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * Link card messages (general type 124): shown by their summary, or the generic description when
 * they carry none.
 */
public final class CardSendMsgContent extends MessageContent {

    public CardSendMsgContent(int priority, IMMessage imMessage) {
        super(priority, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int priority, IMMessage imMessage) {
        return new CardSendContent();
    }

    private static final class CardSendContent extends DecoratedMsgContent {

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            if (imMessage instanceof GeneralMessage) {
                String summary = MsgUtils.getSummary2((GeneralMessage) imMessage);
                if (!TextUtils.isEmpty(summary)) {
                    return summary;
                }
            }
            return TextResources.getString(R.string.retail_product_im_other_type_desc);
        }
    }
}
