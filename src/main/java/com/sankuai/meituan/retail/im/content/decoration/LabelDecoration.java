/*
 * Base for prefix labels: resolveLabel asks the subclass's getLabel for the label and caches it in
 * text, and applySpan finds that cached label in the rendered string and styles it with
 * createStyle, so resolveLabel must run first on the same instance.
 */
package com.sankuai.meituan.retail.im.content.decoration;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * @Description: 消息前缀标签，例如@我 投诉 等
 */
public abstract class LabelDecoration implements Decoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last resolved label; null until resolveLabel runs.
     */
    public String text;

    /**
     * 根据消息和上下文给出展示文本并记录下来
     */
    public final String resolveLabel(Context context, IMMessage imMessage) {
        Object[] args = {context, imMessage};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "e62575c25b841ea8cdc3265915970dc5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this,
                changeQuickRedirect, false, "e62575c25b841ea8cdc3265915970dc5");
        }
        text = getLabel(context, imMessage);
        return text;
    }

    /**
     * 对text按照style进行装饰
     */
    public final SpannableString applySpan(SpannableString text) {
        Object[] args = {text};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "aa57638de475c0dfe934101319a3f02b", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(args, this,
                changeQuickRedirect, false, "aa57638de475c0dfe934101319a3f02b");
        }
        // Returns null rather than the input when there is no style, as with SenderNameDecoration,
        // or when the text is null or empty.
        if (createStyle() == null || TextUtils.isEmpty(text)) {
            return null;
        }
        // this.text is the cached label, not the parameter; only the first occurrence is styled,
        // so label "AB" in "ABxyz" gives i = 0 and a span over 0 to 2.
        int i = text.toString().indexOf(this.text);
        if (i == -1) {
            return text;
        }
        text.setSpan(createStyle(), i, i + this.text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }
}
