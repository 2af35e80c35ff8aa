/*
 * Caps an editor's text at maxLength UTF-16 chars, so a character stored as a surrogate pair
 * counts as two. Input that would overflow is shortened without splitting a pair. When the field
 * is already full, the input is rejected and the optional listener is called.
 */
package com.sankuai.meituan.retail.common.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用Emoji判断方式实现长度限制，支持Emoji表情限制
 */
public final class LengthLimitFilter implements InputFilter {

    static {
        Paladin.record(5325651983879304287L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnOverflowListener {
        void onOverflow();
    }

    public int maxLength;
    public OnOverflowListener listener;

    /**
     * Leaves listener null, so a full field rejects input without any notification.
     */
    private LengthLimitFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public LengthLimitFilter(int maxLength, OnOverflowListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxLength), listener}, this, changeQuickRedirect, false, "818d4cfa19d0f7552a35752d584ae0d2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxLength), listener}, this, changeQuickRedirect, false, "818d4cfa19d0f7552a35752d584ae0d2");
            return;
        }
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced span is removed: with maxLength 10 and a dest of 8 chars
        // with 2 selected, remain is 10 - 6 = 4.
        int remain = maxLength - (dest.length() - (dend - dstart));
        if (remain <= 0) {
            if (listener != null) {
                listener.onOverflow();
            }
            // The listener fires only when no room is left at all, not when input is merely
            // shortened.
            return "";
        } else if (remain >= end - start) {
            return null;
        } else {
            int endV = start + remain;
            // do not cut a surrogate pair in half
            if (Character.isHighSurrogate(source.charAt(endV-1))) {
                // With remain 1 and a surrogate pair as input, the only char that would be kept is
                // a high half, so the result is empty.
                if (--endV == start) {
                    return "";
                }
            }
            return source.subSequence(start, endV);
        }
    }

    private int getMaxLength() {
        return maxLength;
    }
}
