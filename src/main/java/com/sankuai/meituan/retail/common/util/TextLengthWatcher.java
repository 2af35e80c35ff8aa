/*
 * Sorts the length of edited text into too short, too long or acceptable on every change and
 * reports the result to a listener. Only onTextChanged does any work. When a listener is set,
 * exactly one of its three callbacks fires per change; when it is null, nothing fires. Both bounds
 * are inclusive.
 */
package com.sankuai.meituan.retail.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文本长度监听器
 * <p>
 * 最短长度minLength,最长长度maxLength
 */
public final class TextLengthWatcher implements TextWatcher {
    static {
        Paladin.record(4851020895595871207L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public LengthListener listener;
    /**
     * 最短长度
     */
    public int minLength;
    /**
     * 最长长度
     */
    public int maxLength;

    public TextLengthWatcher(LengthListener listener, int minLength, int maxLength) {
        if (PatchProxy.isSupport(new Object[]{listener, new Integer(minLength), new Integer(maxLength)}, this, changeQuickRedirect, false, "94d40cf1b1c1f39721450c6a1e12b108", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{listener, new Integer(minLength), new Integer(maxLength)}, this, changeQuickRedirect, false, "94d40cf1b1c1f39721450c6a1e12b108");
        } else {
            this.listener = listener;
            this.minLength = minLength;
            this.maxLength = maxLength;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text counts as length 0; the length counts UTF-16 chars, not code points.
        int length = TextUtils.isEmpty(s) ? 0 : s.length();
        // The too-short test runs first, so with minLength 5 and maxLength 3, a length of 4
        // reports too short. With minLength 2 and maxLength 10, "a" is too short, 11 chars is too
        // long, and 2 to 10 chars is acceptable.
        if (length < minLength) {
            if (listener != null) {
                listener.onTooShort();
            }
        } else if (length > maxLength) {
            if (listener != null) {
                listener.onTooLong();
            }
        } else {
            if (listener != null) {
                listener.onLengthOk();
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    public interface LengthListener {
        /**
         * 长度过短
         */
        void onTooShort();

        /**
         * 长度过长
         */
        void onTooLong();

        /**
         * 长度合适
         */
        void onLengthOk();
    }
}
