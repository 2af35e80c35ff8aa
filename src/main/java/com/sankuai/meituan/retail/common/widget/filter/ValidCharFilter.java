/*
 * Removes every char outside an allowed set from typed or pasted text, as an InputFilter. filter
 * copies the allowed chars into a buffer, keeps the source's spans when it has any, and calls the
 * listener once per edit when anything was removed. Allowed chars are 0, tab, newline, carriage
 * return and those in the inclusive ranges of isAllowedChar. Surrogate code units, 55296 to 57343,
 * fall between those ranges, so every surrogate pair is removed whole.
 */
package com.sankuai.meituan.retail.common.widget.filter;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public final class ValidCharFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnInvalidCharListener {
        void onInvalidChar();
    }

    /**
     * Optional; when it is null, chars are removed without notice.
     */
    public OnInvalidCharListener listener;

    static {
        Paladin.record(5383412716703669993L);
    }

    public ValidCharFilter(OnInvalidCharListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "f4b5371465e912d5687590f0fb04e4d5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "f4b5371465e912d5687590f0fb04e4d5");
            return;
        }
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean needFilter = false;
        StringBuffer buffer = new StringBuffer();
        // Only start to end of the source is examined; the rest of the text is left alone.
        for (int i = start; i < end; i++) {
            char character = source.charAt(i);
            if (isAllowedChar(character)) {
                buffer.append(character);
            } else {
                // skip the following char as well when it is the low half of a surrogate pair
                if (Character.isHighSurrogate(character) && i + 1 < end
                        && Character.isLowSurrogate(source.charAt(i + 1))) {
                    i++;
                }
                // A single flag covers the whole edit, so the listener below fires once no matter
                // how many chars were dropped.
                needFilter = true;
            }
        }
        if (needFilter && listener != null) {
            listener.onInvalidChar();
        }
        // For styled input, the source's spans are copied onto the filtered text at offset 0. If
        // that throws, the error is logged and the plain buffer is returned instead.
        if (source instanceof Spanned) {
            try {
                SpannableString newCharSequence = new SpannableString(buffer);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, newCharSequence, 0);
                return newCharSequence;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        // A new sequence is returned even when nothing was removed, so the editor always takes
        // this copy and never the original.
        return buffer;
    }

    private boolean isAllowedChar(char character) {
        // the patched method reports whether the char is invalid
        if (PatchProxy.isSupport(new Object[]{new Character(character)}, this, changeQuickRedirect, false, "18dd17b79b7d3736ed9650baf37f283c", 4611686018427387904L)) {
            return !((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(character)}, this, changeQuickRedirect, false, "18dd17b79b7d3736ed9650baf37f283c"));
        }
        // Any char outside these inclusive ranges and the four single values is rejected.
        return character == 0 || character == '\t' || character == '\n'
                || character == '\r' || (character >= 32 && character <= 41)
                || (character >= 42 && character <= 58)
                || (character >= 64 && character <= 168)
                || (character >= 175 && character <= 8251)
                || (character >= 8253 && character <= 8264)
                || (character >= 8272 && character <= 8418)
                || (character >= 8420 && character <= 8448)
                || (character >= 8623 && character <= 8960)
                || (character >= 9215 && character <= 9409)
                || (character >= 9411 && character <= 9472)
                || (character >= 10240 && character <= 10547)
                || (character >= 10550 && character <= 11007)
                || (character >= 11264 && character <= 12329)
                || (character >= 12337 && character <= 12348)
                || (character >= 12350 && character <= 12950)
                || (character >= 12960 && character <= 55295)
                || (character >= 57344 && character <= 65038)
                || (character >= 65040 && character <= 65533)
                || (character >= 65536 && character <= 1114111);
    }
}
