/*
 * Marks recalled-message text as re-editable. process attaches a ReEditSpan when the text ends
 * with the configured re-edit string, and isReEditable later detects that span in any text. The
 * span is a URLSpan whose URL is the re-edit string itself, drawn with the processor's link color
 * and underline setting. Set mReEditStr before calling process, because nothing is marked while it
 * is null.
 */
package com.sankuai.xm.imui.common.processors;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 消息类目消息撤回对文本编辑的处理器
 *
 */
public class CancelProcessor implements Processor {
    public static ChangeQuickRedirect changeQuickRedirect;

    //链接颜色
    public int mLinkColor = -1;
    //是否将链接加下划线
    public boolean mHasUnderLine = false;
    //重新编辑文字
    public String mReEditStr;

    static {
        Paladin.record(219981093872087445L);
    }

    public void setmLinkColor(int linkColor) {
        mLinkColor = linkColor;
    }

    public int getmLinkColor() {
        return mLinkColor;
    }

    public void setmHasUnderLine(boolean hasUnderLine) {
        mHasUnderLine = hasUnderLine;
    }

    public boolean getmHasUnderLine() {
        return mHasUnderLine;
    }

    public void setmReEditStr(String reEditStr) {
        mReEditStr = reEditStr;
    }

    public String getmReEditStr() {
        return mReEditStr;
    }

    @Override
    public CharSequence process(CharSequence charseq) {

        CharSequence newCharseq = charseq;
        //能否重新编辑
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(newCharseq);
        // The strict length check keeps the span start below at zero or more, so a text that is
        // only the re-edit string is not marked.
        if (mReEditStr != null && stringBuilder.length() > mReEditStr.length() && stringBuilder.toString().endsWith(mReEditStr)) {
            ReEditSpan span = new ReEditSpan(mReEditStr, mLinkColor, mHasUnderLine);
            // The span starts one character before the suffix: for "abcXY" with mReEditStr "XY",
            // start is 5 - 2 - 1 = 2, so "cXY" is covered.
            stringBuilder.setSpan(span, stringBuilder.length() - mReEditStr.length() - 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A new builder is returned even when no span was added.
        return stringBuilder;
    }

    /**
     * True when any ReEditSpan exists anywhere in the text, which is what process adds.
     */
    public static boolean isReEditable(CharSequence charseq) {
        if (PatchProxy.isSupport(new Object[]{charseq}, null, changeQuickRedirect, true, "c67764d36e0aec7f29b15956d39b5cd3", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{charseq}, null, changeQuickRedirect, true, "c67764d36e0aec7f29b15956d39b5cd3");
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(charseq);
        return stringBuilder.getSpans(0, stringBuilder.length(), ReEditSpan.class).length > 0;
    }

    class ReEditSpan extends URLSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        //颜色代码
        public int linkColor;
        //是否带下划线
        public boolean hasUnderLine = true;

        public ReEditSpan(String url, int linkColor, boolean hasUnderLine) {
            super(url);
            if (PatchProxy.isSupport(new Object[]{CancelProcessor.this, url, new Integer(linkColor), new Byte(hasUnderLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4bb002c0cee0291279561ed1faaacf8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CancelProcessor.this, url, new Integer(linkColor), new Byte(hasUnderLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4bb002c0cee0291279561ed1faaacf8");
                return;
            }
            this.linkColor = linkColor;
            this.hasUnderLine = hasUnderLine;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // -1 falls back to the paint's default link color; any other value is applied
            // directly.
            if (linkColor == -1) {
                ds.setColor(ds.linkColor);
            } else {
                ds.setColor(linkColor);
            }
            ds.setUnderlineText(hasUnderLine);

        }
    }

}
