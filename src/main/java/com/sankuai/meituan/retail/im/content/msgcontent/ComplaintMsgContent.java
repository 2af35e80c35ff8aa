/*
 * Renders a complaint system message as a one-line preview. createRenderer builds an inner
 * renderer with an EventDecoration as its tip, and that renderer decodes the message payload
 * through the outer parseSystemMsg before it composes any text. buildText yields the decoration
 * label followed by the complaint title resource only when the payload parses into a bean with
 * non-null data; otherwise it yields an empty string. toSpannable wraps that text and lets the tip
 * decoration add its spans.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.meituan.retail.im.content.decoration.EventDecoration;
import com.sankuai.meituan.retail.im.general.model.GeneralSystemMsgBean;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class ComplaintMsgContent extends MessageContent {
    static {
        Paladin.record(-4162023782827921161L);
    }

    public ComplaintMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        // The tip decoration is assigned after construction, so the renderer methods check
        // tipDecoration for null instead of assuming it is set.
        ComplaintRenderer renderer = new ComplaintRenderer();
        renderer.tipDecoration = new EventDecoration();
        return renderer;
    }

    /**
     * An inner (non-static) class, so buildText can call the enclosing instance's parseSystemMsg;
     * each renderer stays tied to the ComplaintMsgContent that created it.
     */
    private final class ComplaintRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ComplaintRenderer() {
            ChangeQuickRedirect changeQuickRedirect = ComplaintRenderer.changeQuickRedirect;
            // When a hot patch is registered for this constructor, the patched code runs; the
            // dispatch result is not returned, so construction still finishes normally.
            if (PatchProxy.isSupport(new Object[]{ComplaintMsgContent.this}, this, changeQuickRedirect, false, "a7607ee07a85e40224d93ebe5c3b41ab", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ComplaintMsgContent.this}, this, changeQuickRedirect, false, "a7607ee07a85e40224d93ebe5c3b41ab");
            }
        }

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            String text = buildText(context, imMessage);
            SpannableString spannable = new SpannableString(text);
            // Styling comes entirely from the decoration; with no tip decoration the text is
            // returned without spans.
            if (tipDecoration != null) {
                tipDecoration.applySpan(spannable);
            }
            return spannable;
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            // Only a GeneralMessage carries the byte payload that parseSystemMsg reads, so any
            // other message class yields an empty preview.
            if (!(imMessage instanceof GeneralMessage)) {
                return "";
            }
            GeneralSystemMsgBean bean = parseSystemMsg((GeneralMessage) imMessage);
            // The bean only gates the output: its data field must be present, but nothing inside
            // it reaches the text. Example: a payload that parses with data null gives "", and one
            // with data set gives label plus title.
            if (bean != null && bean.data != null) {
                StringBuilder builder = new StringBuilder();
                if (tipDecoration != null) {
                    builder.append(tipDecoration.resolveLabel(context, imMessage));
                }
                builder.append(TextResources.getString13(R.string.retail_im_complaint_title));
                return builder.toString();
            }
            return "";
        }
    }

    /**
     * Decodes the message's raw bytes as UTF-8 JSON into a GeneralSystemMsgBean. It returns null
     * for a null message, a null payload or any decode or parse failure.
     */
    public final GeneralSystemMsgBean parseSystemMsg(GeneralMessage message) {
        ChangeQuickRedirect changeQuickRedirect = ComplaintMsgContent.changeQuickRedirect;
        // If a hot patch is registered for this method, the patched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "35be33c365bfe49362e88b74ee7abfb4", 4611686018427387904L)) {
            return (GeneralSystemMsgBean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "35be33c365bfe49362e88b74ee7abfb4");
        }
        if (message != null && message.getData() != null) {
            try {
                byte[] payload = message.getData();
                String formatString = new String(payload, "utf-8");
                return JsonUtils2.fromJson(formatString, GeneralSystemMsgBean.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
        } else {
            return null;
        }
    }
}
