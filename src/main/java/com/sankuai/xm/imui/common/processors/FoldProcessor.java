/*
 * Shortens long message text. process keeps about the first 200 characters and replaces the rest
 * with a localized label carrying an UnfoldSpan, and isClickingFoldSpan tells whether a clicked
 * URL belongs to such a label. The cut point is pushed past any character style that straddles it,
 * so a styled run is not split. The label text doubles as the span's URL, which the click check
 * compares against. mContext must be set whenever folding happens, since the label comes from a
 * string resource.
 */
package com.sankuai.xm.imui.common.processors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 对消息文本折叠的处理器
 */

public class FoldProcessor implements Processor {
    public static ChangeQuickRedirect changeQuickRedirect;

    //链接颜色
    public int mLinkColor = -1;
    //是否将链接加下划线
    public boolean mHasUnderLine = false;
    //判断折叠
    private static final int FOLD_TEXT_LENGTH = 200;
    //Context 传入
    public Context mContext;

    static {
        Paladin.record(9186727209897621732L);
    }

    public FoldProcessor(int linkColor, boolean hasUnderLine, Context context) {
        // When a patch redirect is installed, PatchProxy handles construction and the fields below
        // keep their defaults.
        if (PatchProxy.isSupport(new Object[]{new Integer(linkColor), new Byte(hasUnderLine ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "190bfa94c338251afbbe11078fad1a78", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(linkColor), new Byte(hasUnderLine ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "190bfa94c338251afbbe11078fad1a78");
            return;
        }
        mLinkColor = linkColor;
        mHasUnderLine = hasUnderLine;
        mContext = context;
    }

    @Override
    public CharSequence process(CharSequence charseq) {
        if (PatchProxy.isSupport(new Object[]{charseq}, this, changeQuickRedirect, false, "5c0d2c00409c2019a6cbbd7fa3a7031e", 6917529027641081856L)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{charseq}, this, changeQuickRedirect, false, "5c0d2c00409c2019a6cbbd7fa3a7031e");
        }
        CharSequence newCharseq = charseq;
        //字符大于200进行折叠
        if (newCharseq != null && newCharseq.length() > FOLD_TEXT_LENGTH) {
            int foldflag = FOLD_TEXT_LENGTH;

            SpannableStringBuilder builder = new SpannableStringBuilder(newCharseq);
            CharacterStyle[] characterStyles = builder.getSpans(0, builder.length(), CharacterStyle.class);
            //spans 数组不为空时检查折叠位置是否在span字符的中间
            if (characterStyles != null && characterStyles.length > 0) {
                for (CharacterStyle characterStyle : characterStyles) {
                    //折叠位置落在span中间时移到span之后
                    if (builder.getSpanStart(characterStyle) < foldflag && builder.getSpanEnd(characterStyle) > foldflag) {
                        // The cut moves one past the straddling span's end, and later spans are
                        // tested against the moved cut. Example: a 250-character text with a span
                        // over 190 to 210 is cut at 211.
                        foldflag = builder.getSpanEnd(characterStyle) + 1;
                    }
                }
            }
            //第一个展开下标小于 builder的长度那么才能进行折叠
            if (foldflag < builder.length()) {
                // The label's count is length - foldflag + 1: 250 characters cut at 200 give 51,
                // cut at 211 give 40.
                String str = mContext.getString(R.string.xm_sdk_msg_fold_text, (builder.length() - foldflag + 1));
                UnfoldSpan unfoldSpan = new UnfoldSpan(str, mLinkColor, mHasUnderLine);
                builder.replace(foldflag, builder.length(), str);
                // builder.length() now ends right after the inserted label, so the span covers
                // exactly the label.
                builder.setSpan(unfoldSpan, foldflag, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                newCharseq = builder;
            }
        }
        return newCharseq;
    }

    /**
     * Matches by URL only: true when any UnfoldSpan in charseq has a URL equal to url, with
     * TextUtils.equals treating two nulls as equal.
     */
    public static boolean isClickingFoldSpan(CharSequence url, CharSequence charseq) {
        if (PatchProxy.isSupport(new Object[]{url, charseq}, null, changeQuickRedirect, true, "bb47a3141b071ec22d51b10e87c5f132", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url, charseq}, null, changeQuickRedirect, true, "bb47a3141b071ec22d51b10e87c5f132");
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(charseq);
        UnfoldSpan[] spans = stringBuilder.getSpans(0, stringBuilder.length(), UnfoldSpan.class);
        if (spans != null && spans.length > 0) {
            for (UnfoldSpan span : spans) {
                if (span != null && TextUtils.equals(span.getURL(), url)) {
                    return true;
                }
            }
        }
        return false;

    }

    class UnfoldSpan extends URLSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int mLinkColor;
        public boolean mHasUnderLine;

        public UnfoldSpan(String url, int linkColor, boolean hasUnderLine) {
            super(url);
            if (PatchProxy.isSupport(new Object[]{FoldProcessor.this, url, new Integer(linkColor), new Byte(hasUnderLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0294b7945e5fd29765c3229db864054a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FoldProcessor.this, url, new Integer(linkColor), new Byte(hasUnderLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0294b7945e5fd29765c3229db864054a");
                return;
            }
            mLinkColor = linkColor;
            mHasUnderLine = hasUnderLine;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // -1 selects the paint's default link color; the underline follows the constructor
            // flag.
            if (mLinkColor == -1) {
                ds.setColor(ds.linkColor);
            } else {
                ds.setColor(mLinkColor);
            }
            ds.setUnderlineText(mHasUnderLine);
        }
    }
}
