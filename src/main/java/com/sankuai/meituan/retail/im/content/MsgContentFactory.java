/*
 * Converts an IMMessage into display text for a numbered display type. Each public build method
 * calls createContentModel, which picks a MessageContent subclass by the message's runtime class
 * and, for general messages, by the JSON payload's numeric "type" field. It then asks that model
 * for a SpannableString or a String. No state is kept between calls: each call constructs a fresh
 * model, and the only outside input besides the message is the gray switch read from
 * GrayStrategyManager. The two extract methods do not use the model classes; they read a strong
 * reminder's content from a general message's payload and a side-specific risk notice from an
 * event message's extension.
 */
package com.sankuai.meituan.retail.im.content;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.msgcontent.AddressInfoContent;
import com.sankuai.meituan.retail.im.content.msgcontent.AfterSaleContent;
import com.sankuai.meituan.retail.im.content.msgcontent.AudioMessageProvider;
import com.sankuai.meituan.retail.im.content.msgcontent.BusinessInfoContent;
import com.sankuai.meituan.retail.im.content.msgcontent.CardSendMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.ComplaintMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.CouponInfoMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.CouponMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.DiscountInfoMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.EventContent;
import com.sankuai.meituan.retail.im.content.msgcontent.FileContent;
import com.sankuai.meituan.retail.im.content.msgcontent.FoodMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.GeneralMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.ImageMessageProvider;
import com.sankuai.meituan.retail.im.content.msgcontent.ImageMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.InvoiceRemindMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.MessageContent;
import com.sankuai.meituan.retail.im.content.msgcontent.NewOrderMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.OrderEvaluationContent;
import com.sankuai.meituan.retail.im.content.msgcontent.OrderExchangeMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.OrderNewMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.OtherTypeContent;
import com.sankuai.meituan.retail.im.content.msgcontent.ProductInfoMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.ReminderMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.RecommendCouponMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.RecommendGoodMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.RedEnvelopeMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.SecurityTipMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.SmartReplyMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.StrongReminderMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.TGDataMsgContent;
import com.sankuai.meituan.retail.im.content.msgcontent.TextMessageContent;
import com.sankuai.meituan.retail.im.content.msgcontent.UriMessageProvider;
import com.sankuai.meituan.retail.im.content.msgcontent.VideoMessageContent;
import com.sankuai.meituan.retail.im.content.msgcontent.VideoMessageProvider;
import com.sankuai.meituan.retail.im.general.model.GeneralStrongReminderMsgBean;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;

import org.json.JSONObject;

/**
 * Holds only static methods; the display-type number passed to createContentModel goes unchanged
 * to the chosen model's constructor, which is how one model class produces the different texts
 * returned by the build methods below.
 */
public final class MsgContentFactory {

    /**
     * Builds the spannable text of a message for display type 1.
     *
     * @param context context
     * @param message IMMessage
     * @return Spannable
     */
    public static SpannableString buildDisplaySpannable(Context context, IMMessage message) {
        // Each build call constructs a new model and nothing is cached, so repeated calls for the
        // same general message repeat the JSON parsing.
        return createContentModel(message, 1).buildSpannable(context);
    }

    /**
     * Builds the spannable text of a message for display type 3.
     *
     * @param context context
     * @param message IMMessage
     * @return Spannable
     */

    public static SpannableString buildPreviewSpannable(Context context, IMMessage message) {
        // The numbers do not follow method order: preview passes 3 while digest passes 2, so
        // adding or changing an entry point means choosing the display-type number deliberately,
        // not the next one in sequence.
        return createContentModel(message, 3).buildSpannable(context);
    }

    /**
     * Builds the spannable text of a message for display type 2.
     *
     * @param context context
     * @param message IMMessage
     * @return Spannable
     */

    public static SpannableString buildDigestSpannable(Context context, IMMessage message) {
        return createContentModel(message, 2).buildSpannable(context);
    }

    /**
     * Builds the spannable text of a message for display type 4.
     *
     * @param context context
     * @param message IMMessage
     * @return Spannable
     */

    public static SpannableString buildTitleSpannable(Context context, IMMessage message) {
        return createContentModel(message, 4).buildSpannable(context);

    }

    /**
     * Resolves the label text of a message for display type 5.
     *
     * @param context context
     * @param message IMMessage
     * @return String, or null when the content has no label
     */

    public static String buildDisplayText(Context context, IMMessage message) {
        // Only this entry point uses buildText, so it yields a plain String rather than a
        // SpannableString; no other method here passes display type 5.
        return createContentModel(message, 5).buildText(context);

    }

    /**
     * Builds the spannable text of a message for display type 7.
     *
     * @param context context
     * @param message IMMessage
     * @return Spannable
     */
    public static SpannableString buildBriefSpannable(Context context, IMMessage message) {
        // Type 6 is skipped: no method in this class passes it.
        return createContentModel(message, 7).buildSpannable(context);
    }

    /**
     * IMMessage ==> MsgContent, chosen by the message class.
     *
     * @param message IMMessage
     * @param type    displayType
     * @return MsgContent
     */
    private static MessageContent createContentModel(final IMMessage message, int type) {
        // Checks run top to bottom and the first matching class wins, so a message class that
        // extends one listed here must be tested before its parent; a null message matches no
        // instanceof and gets OtherTypeContent.
        if (message instanceof TextMessage) {
            return new TextMessageContent(type, message);
        } else if (message instanceof ImageMessage) {
            return new ImageMessageProvider(type, message);
        } else if (message instanceof AudioMessage) {
            return new AudioMessageProvider(type, message);
        } else if (message instanceof VideoMessage) {
            return new VideoMessageContent(type, message);
        } else if (message instanceof EventMessage) {
            return new EventContent(type, message);
        } else if (message instanceof FileMessage) {
            return new FileContent(type, message);
        } else if (message instanceof GeneralMessage) {
            // General messages carry a byte payload, so their model is chosen by parsing it rather
            // than by class alone.
            return createGeneralContentModel(message, type);
        }
        return new OtherTypeContent(type, message);
    }

    /**
     * Decodes the general message payload as UTF-8 JSON and maps it to a model; every failure
     * inside the try, including one thrown by a model constructor, yields GeneralMsgContent
     * instead of propagating.
     */
    private static MessageContent createGeneralContentModel(IMMessage message, int type) {
        // If getData returns null, the String constructor below throws NullPointerException, which
        // the catch turns into the GeneralMsgContent fallback.
        byte[] d = ((GeneralMessage) message).getData();
        try {
            String json = new String(d, "utf-8");
            JSONObject jsonObject = new JSONObject(json);

            // when the switch is on, messages with TGData and a summary get their own content
            if (GrayStrategyManager.getInstance().isGrayEnabled()) {
                JSONObject jsonObjectTG = jsonObject.optJSONObject("TGData");
                String summary = ((GeneralMessage) message).getSummary();
                if (jsonObjectTG != null && !TextUtils.isEmpty(summary)) {
                    return new TGDataMsgContent(type, message);
                }
            }

            // getInt throws JSONException when type is missing or not numeric, sending control to
            // the catch; org.json also accepts a numeric string, so {"type":"101"} maps the same
            // as {"type":101}.
            int messageType = jsonObject.getInt("type");
            switch (messageType) {
                case 0:
                    return new FoodMsgContent(type, message);
                case 1:
                // Two codes share one model here: {"type":102} gives the same NewOrderMsgContent
                // as {"type":1}.
                case 102:
                    return new NewOrderMsgContent(type, message);
                case 101:
                    return new ReminderMsgContent(type, message);
                case 104:
                    return new CouponMsgContent(type, message);
                case 105:
                    return new ComplaintMsgContent(type, message);
                case 106:
                    return new StrongReminderMsgContent(type, message);
                case 108:
                    return new RecommendGoodMsgContent(type, message);
                case 109:
                    return new ImageMsgContent(type, message);
                case 119:
                    return new VideoMessageProvider(type, message);
                case 120:
                    return new SecurityTipMsgContent(type, message);
                case 121:
                    return new SmartReplyMsgContent(type, message);
                case 122:
                    return new ProductInfoMsgContent(type, message);
                case 123:
                // Paired codes map to one model: 123 and 126 here, and likewise 125 with 128 and
                // 130 with 131 below.
                case 126:
                    return new DiscountInfoMsgContent(type, message);
                case 124:
                    return new CardSendMsgContent(type, message);
                case 125:
                case 128:
                    return new UriMessageProvider(type, message);
                case 129:
                    return new OrderExchangeMsgContent(type, message);
                case 130:
                case 131:
                    return new CouponInfoMsgContent(type, message);
                case 133:
                    return new BusinessInfoContent(type, message);
                case 134:
                    return new AddressInfoContent(type, message);
                case 135:
                    return new RecommendCouponMsgContent(type, message);
                case 136:
                    return new OrderEvaluationContent(type, message);
                // 117 sits out of numeric order; case position has no effect on which branch a
                // value takes.
                case 117:
                    return new RedEnvelopeMsgContent(type, message);
                case 139:
                    return new AfterSaleContent(type, message);
                case 3012:
                    return new InvoiceRemindMsgContent(type, message);
                case 80005:
                    return new OrderNewMsgContent(type, message);
                // Any unlisted code, for example 107 or 132, gets the generic GeneralMsgContent,
                // the same model as the parse-failure path.
                default:
                    return new GeneralMsgContent(type, message);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e); // fall back to GeneralMsgContent when parsing fails
            return new GeneralMsgContent(type, message);
        }
    }

    /**
     * Reads the content of a strong reminder general message.
     *
     * @param message IMMessage
     * @return content, or an empty string when it cannot be read
     */
    public static String extractStrongReminderContent(IMMessage message) {

        // The null check guards the String constructor; a non-general message or a null payload
        // skips straight to the empty-string return.
        if (message instanceof GeneralMessage && ((GeneralMessage) message).getData() != null) {
            try {
                // Any exception from decoding, from JsonUtils2.fromJson, or from dereferencing a
                // null bean or data field is logged by the catch, and the method then falls
                // through to return the empty string.
                GeneralStrongReminderMsgBean messageBean = JsonUtils2.fromJson(new String(((GeneralMessage) message).getData(), "utf-8"), GeneralStrongReminderMsgBean.class);
                return messageBean.data.content;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return "";
    }

    /**
     * Reads the risk notice from the extension of an event message.
     *
     * @param message IMMessage
     * @return the notice for the sender when the message was sent by this side, else the notice for the receiver;
     * an empty string when either notice is missing
     */
    public static String extractRiskNotice(IMMessage message) {
        // getExtension is called before the instanceof test, so message must be non-null; a null
        // message throws NullPointerException here, outside any try.
        String extension = message.getExtension();
        String riskNotice = "";
        if (message instanceof EventMessage && !TextUtils.isEmpty(extension)) {
            try {
                JSONObject jsonObject = new JSONObject(extension);
                // Both keys must exist and both values be non-empty, otherwise riskNotice stays
                // empty; for example, a receiver notice of "" with a non-empty sender notice
                // returns "" even for the sender side.
                if (jsonObject.has("riskNoticeToSender") && jsonObject.has("riskNoticeToReceiver")) {
                    String riskNoticeToSender = jsonObject.getString("riskNoticeToSender");
                    String riskNoticeToReceiver = jsonObject.getString("riskNoticeToReceiver");
                    if (!TextUtils.isEmpty(riskNoticeToSender) && !TextUtils.isEmpty(riskNoticeToReceiver)) {
                        if (MsgUtils.isSelfSent(message)) {
                            riskNotice = riskNoticeToSender;
                        } else {
                            riskNotice = riskNoticeToReceiver;
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed extension JSON lands here, leaving riskNotice at its empty initial
                // value.
                AppLogger.failFastException(e);
            }
        }
        return riskNotice;
    }
}
