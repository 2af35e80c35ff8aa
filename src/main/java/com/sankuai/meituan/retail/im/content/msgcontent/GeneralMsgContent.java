/*
 * Produces the preview for a general message by reading a "summary" field from the message's JSON
 * payload. The renderer decodes GeneralMessage bytes as UTF-8, parses them with org.json and
 * returns a non-empty summary as is. Every other path falls back to a generic string resource: a
 * message of another class, an empty summary or any parse failure. The constructor and
 * createRenderer can both be redirected to hot-patched code.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class GeneralMsgContent extends MessageContent {
    static {
        Paladin.record(7861102860227475487L);
    }

    public GeneralMsgContent(int messageType, IMMessage imMessage) {
        super(messageType, imMessage);
        ChangeQuickRedirect changeQuickRedirect = GeneralMsgContent.changeQuickRedirect;
        // If a hot patch is registered for this constructor, it runs after the superclass
        // constructor; the object is still constructed normally.
        if (PatchProxy.isSupport(new Object[]{new Integer(messageType), imMessage}, this, changeQuickRedirect, false, "3f4fc501addca8be0350dea71f70b810", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageType), imMessage}, this, changeQuickRedirect, false, "3f4fc501addca8be0350dea71f70b810");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final DecoratedMsgContent createRenderer(int messageType, IMMessage imMessage) {
        Object[] objArr = {new Integer(messageType), imMessage};
        ChangeQuickRedirect changeQuickRedirect = GeneralMsgContent.changeQuickRedirect;
        // With a patch installed, the renderer from the patched method is returned and the default
        // GeneralRenderer below is not created.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50471b18c57d40fa477245bd8dab30e5", 4611686018427387904L)) {
            return (DecoratedMsgContent) PatchProxy.accessDispatch(new Object[]{new Integer(messageType), imMessage}, this, changeQuickRedirect, false, "50471b18c57d40fa477245bd8dab30e5");
        }
        return new GeneralRenderer();
    }

    private static final class GeneralRenderer extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SpannableString toSpannable(Context context, IMMessage imMessage) {
            return new SpannableString(buildText(context, imMessage));
        }

        @Override
        public final String buildText(Context context, IMMessage imMessage) {
            if (imMessage instanceof GeneralMessage) {
                try {
                    // A null payload makes the String constructor throw, and the catch below turns
                    // that into the generic fallback.
                    byte[] payload = ((GeneralMessage) imMessage).getData();
                    String formatString = new String(payload, StandardCharsets.UTF_8);
                    JSONObject jsonRoot = new JSONObject(formatString);
                    // optString returns an empty string when the key is absent, so a missing field
                    // and a blank field both fall through to the fallback. Example:
                    // {"summary":"Hi"} gives "Hi"; {} gives the generic text.
                    String summary = jsonRoot.optString("summary");
                    if (!TextUtils.isEmpty(summary)) {
                        return summary;
                    }
                } catch (Exception e) {
                    return context.getString(R.string.retail_product_im_general_msg_type_desc);
                }
                return context.getString(R.string.retail_product_im_general_msg_type_desc);
            } else {
                return context.getString(R.string.retail_product_im_general_msg_type_desc);
            }
        }
    }
}
