/*
 * Builds the preview for a message whose JSON payload may carry a "TGData" object. The renderer
 * decodes the payload and uses the message's own getSummary() value only when that object is
 * present. When it is absent, or the summary is empty, it uses the generic message string
 * resource. Any exception along the way produces the same generic string.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

import org.json.JSONObject;

public final class TGDataMsgContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(559957272938150469L);
    }

    public TGDataMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        return new TGDataRenderer();
    }

    private static final class TGDataRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            try {
                // If imMessage is not a GeneralMessage the cast throws ClassCastException, and a
                // null payload throws in the String constructor. Both are caught below and give
                // the generic text.
                byte[] payload = ((GeneralMessage)imMessage).getData();
                String formatString = new String(payload, "utf-8");
                JSONObject jsonRoot = new JSONObject(formatString);
                JSONObject tgData = jsonRoot.optJSONObject("TGData");
                // TGData is only tested for presence and its fields are never read; the shown text
                // comes from the message summary. Example: {"TGData":{}} with summary "Deal" gives
                // "Deal", while {} gives the generic text.
                String summary = tgData != null ? ((GeneralMessage)imMessage).getSummary() : "";
                if (TextUtils.isEmpty(summary)) {
                    summary = context.getString(R.string.retail_product_im_general_msg_type_desc);
                }

                return summary;
            } catch (Exception e) {
                return context.getString(R.string.retail_product_im_general_msg_type_desc);
            }
        }
    }
}
