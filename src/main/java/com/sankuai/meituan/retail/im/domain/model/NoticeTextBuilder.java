/*
 * Turns a group notice model, an ordered list of parts that each carry a value and a type, into
 * text for display. getNoticeText and getPlainText join every non-null, non-empty part value into
 * one plain string. buildLinkedText builds the same string as a SpannableString and makes each
 * part whose type is "url" clickable. It records each link as a LinkSpanRange while the string
 * grows, then applies the ranges once the full text exists. Each range owns a LinkClickableSpan
 * that styles the link and, on tap, routes either through the "/web" route or straight to the link
 * value.
 */
package com.sankuai.meituan.retail.im.domain.model;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class NoticeTextBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The click handler tests this as a plain prefix, so both http and https links count as web
     * links.
     */
    public static final String HTTP_SCHEME = "http";

    static {
        Paladin.record(-4055816781062026088L);
    }

    public String getNoticeText(SGGroupNoticeModel sgGroupNoticeModel) {
        Object[] objArr = {sgGroupNoticeModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is registered for this method, PatchProxy runs it and returns its
        // result instead of the code below; the same guard pattern recurs in each method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6d0a4297e93fc0164e1a550e7d439e9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6d0a4297e93fc0164e1a550e7d439e9");
        }
        Object[] objArr2 = {sgGroupNoticeModel};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // This second guard uses getPlainText's patch key, so a patch registered for that method
        // also replaces this method's result.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a9edb77a5605d5379b08bce7ffa82bdb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a9edb77a5605d5379b08bce7ffa82bdb");
        } else if (sgGroupNoticeModel == null || CollectionUtils2.isEmpty(sgGroupNoticeModel.contents)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (SGGroupNoticeModel.NoticePart next : sgGroupNoticeModel.contents) {
                // Null parts and parts with a null or empty value are skipped, and values are
                // joined with no separator.
                if (!(next == null || TextUtils.isEmpty(next.value))) {
                    sb.append(next.value);
                }
            }
            return sb.toString();
        }
    }

    private String getPlainText(SGGroupNoticeModel sgGroupNoticeModel) {
        Object[] objArr = {sgGroupNoticeModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9edb77a5605d5379b08bce7ffa82bdb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9edb77a5605d5379b08bce7ffa82bdb");
        } else if (sgGroupNoticeModel == null || CollectionUtils2.isEmpty(sgGroupNoticeModel.contents)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (SGGroupNoticeModel.NoticePart next : sgGroupNoticeModel.contents) {
                if (!(next == null || TextUtils.isEmpty(next.value))) {
                    sb.append(next.value);
                }
            }
            return sb.toString();
        }
    }

    public SpannableString buildLinkedText(SGGroupNoticeModel sgGroupNoticeModel) {
        Object[] objArr = {sgGroupNoticeModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4df9bab7cb326fd04abfcd151c8c0f2c", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4df9bab7cb326fd04abfcd151c8c0f2c");
        } else if (sgGroupNoticeModel == null || CollectionUtils2.isEmpty(sgGroupNoticeModel.contents)) {
            // Unlike getNoticeText, missing content returns null here, so callers must null-check
            // before showing the result.
            return null;
        } else {
            List<LinkSpanRange> arrayList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            for (SGGroupNoticeModel.NoticePart next : sgGroupNoticeModel.contents) {
                if (next != null && !TextUtils.isEmpty(next.value)) {
                    if ("url".equals(next.type)) {
                        arrayList.add(new LinkSpanRange(sb.length(), next.value, next.value));
                    }
                    sb.append(next.value);
                }
            }
            // Spans are attached only after the whole text is built, because each range's offsets
            // refer to the final string.
            SpannableString spannableString = new SpannableString(sb.toString());
            // With no url parts, the spannable is returned with no spans attached.
            if (CollectionUtils2.isEmpty(arrayList)) {
                return spannableString;
            }
            for (LinkSpanRange linkSpanRange : arrayList) {
                linkSpanRange.applySpan(spannableString);
            }
            return spannableString;
        }
    }

    /**
     * Clickable span for one link: draws it in the notice tip colour without an underline and
     * opens its url on tap.
     */
    protected static final class LinkClickableSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;

        public LinkClickableSpan(String str) {
            this.url = str;
        }

        @Override
        public final void onClick(@NonNull View view) {
            // An empty url makes the tap do nothing.
            if (!TextUtils.isEmpty(this.url)) {
                boolean z = false;
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // This inline check repeats isHttpUrl and shares its patch key, so z is true for
                // any url starting with "http".
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18392e638c53b13e0c9cb4313667a49e", 4611686018427387904L)) {
                    z = ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18392e638c53b13e0c9cb4313667a49e")).booleanValue();
                } else if (!TextUtils.isEmpty(this.url) && this.url.startsWith(NoticeTextBuilder.HTTP_SCHEME)) {
                    z = true;
                }
                // Web links open in the web container, anything else is routed directly.
                if (z) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withParam("url", this.url).open(view.getContext());
                } else {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), this.url).open(view.getContext());
                }
            }
        }

        @Override
        public final void updateDrawState(@NonNull TextPaint textPaint) {
            textPaint.setColor(TextResources.getColor4(R.color.retial_im_group_notice_tip_color));
            textPaint.setUnderlineText(false);
            textPaint.clearShadowLayer();
        }

        private boolean isHttpUrl() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18392e638c53b13e0c9cb4313667a49e", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18392e638c53b13e0c9cb4313667a49e")).booleanValue();
            }
            return !TextUtils.isEmpty(this.url) && this.url.startsWith(NoticeTextBuilder.HTTP_SCHEME);
        }
    }

    /**
     * Records where one link sits in the built text: a start offset, an exclusive end offset and
     * the span to attach there.
     */
    protected static final class LinkSpanRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int end;
        public int start;
        public ClickableSpan span;
        public String text;
        public String url;

        public LinkSpanRange(int i, @NonNull String str, @NonNull String str2) {
            this.text = str;
            this.url = str2;
            this.start = i;
            // The end is start plus the text length, exclusive. The span is created once here, so
            // each range keeps a single span instance.
            this.end = this.start + str.length();
            this.span = new LinkClickableSpan(this.url);
        }

        private SpannableString applySpan(SpannableString spannableString) {
            Object[] objArr = {spannableString};
            ChangeQuickRedirect changeQuickRedirect2 = LinkSpanRange.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1199c29f29ff836d9b4d9dbaa35dee89", 4611686018427387904L)) {
                return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1199c29f29ff836d9b4d9dbaa35dee89");
            } else if (TextUtils.isEmpty(spannableString)) {
                return spannableString;
            } else {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The range must lie within the
                // string, which holds when the offsets come from buildLinkedText.
                spannableString.setSpan(this.span, this.start, this.end, 17);
                return spannableString;
            }
        }
    }
}
