/*
 * Renders a millisecond duration as padded hour, minute and second numbers inside a TextView, for
 * subclasses that drive it from a timer. showTime splits the duration and decides from format how
 * many units to show. buildText then joins them with colons or unit labels, according to showType,
 * wraps them in prefix and suffix, and colours only the number runs. The setters only store state
 * that the next showTime call reads, so a change appears on the following tick. Detaching from the
 * window calls the subclass's stop, so its timer does not keep updating a removed view.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.RoundBackgroundSpan;

import com.sankuai.wme.utils.ScreenUtils;

public abstract class BaseCustomCountView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int format;
    private int highlightColor;
    private String prefix;
    private String suffix;
    private int showType;
    private int textColor;

    /**
     * Called from onDetachedFromWindow; subclasses must cancel whatever schedules their showTime
     * calls.
     */
    public abstract void stop();

    public BaseCustomCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and
        // none of the defaults or attributes below are applied.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8b82b235c062e8ce0b5db5083f57b846", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8b82b235c062e8ce0b5db5083f57b846", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.format = 0;
        this.showType = 0;
        this.prefix = "";
        this.suffix = "";
        this.textColor = 0;
        this.highlightColor = 0;
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "211d97549f564494aac151986ac4b7df", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "211d97549f564494aac151986ac4b7df", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Index 0 of the styleable array becomes textColor and index 1 becomes highlightColor. A
        // missing attribute gives 0, which buildText treats as no colour at all.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseCustomCountView, 0, 0);
        this.textColor = a.getColor(0, 0);
        this.highlightColor = a.getColor(1, 0);
        a.recycle();
    }

    /**
     * Zero means hours, minutes and seconds are always shown; any other value hides leading units
     * that are zero.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * 1 selects a unit label after each number; any other value joins the numbers with colons.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * A null or empty prefix is shown as nothing, because showTime maps it to "".
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    // Shows the given duration as hours, minutes and seconds
    public final void showTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "0ed3136b8ddcc38c574e895e1b6ea7da", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "0ed3136b8ddcc38c574e895e1b6ea7da", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Example: 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 /
        // 1,000 = 5, padded to "01", "02" and "05". Hours are not reduced modulo 24, so 100 hours
        // or more gives three digits.
        int hours = (int) (time / 3600000L);
        int minutes = (int) ((time % 3600000L) / 60000);
        int seconds = (int) ((time % 60000) / 1000);
        String string = hours < 10 ? "0" + hours : String.valueOf(hours);
        String string2 = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String string3 = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String str = TextUtils.isEmpty(this.prefix) ? "" : this.prefix;
        String str2 = TextUtils.isEmpty(this.suffix) ? "" : this.suffix;
        SpannableStringBuilder spannableStringBuilder = null;
        // With a non-zero format, 125,000 ms has hours 0 and minutes 2, so only "02" and "05" are
        // passed; 5,000 ms passes "05" alone.
        if (this.format == 0) {
            spannableStringBuilder = buildText(str, str2, string, string2, string3);
        } else if (hours > 0) {
            spannableStringBuilder = buildText(str, str2, string, string2, string3);
        } else if (minutes > 0) {
            spannableStringBuilder = buildText(str, str2, string2, string3);
        } else {
            spannableStringBuilder = buildText(str, str2, string3);
        }
        if (spannableStringBuilder != null) {
            setText(spannableStringBuilder);
        }
    }

    private SpannableStringBuilder buildText(String prefix2, String suffix2, String... strings) {
        String[] suffixs;
        SpannableStringBuilder spannableStringBuilder;
        if (PatchProxy.isSupport(new Object[]{prefix2, suffix2, strings}, this, changeQuickRedirect, false, "60782749ec8701a3d2bfb17d121f8a8f", 4611686018427387904L, new Class[]{String.class, String.class, String[].class}, SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{prefix2, suffix2, strings}, this, changeQuickRedirect, false, "60782749ec8701a3d2bfb17d121f8a8f", new Class[]{String.class, String.class, String[].class}, SpannableStringBuilder.class);
        }
        // The label array is chosen by how many numbers arrive, so it lines up with the trailing
        // units: two numbers are minutes and seconds, and one number is seconds.
        if (this.showType == 1) {
            if (strings.length == 3) {
                suffixs = new String[]{"时", "分", "秒"};
            } else if (strings.length == 2) {
                suffixs = new String[]{"分", "秒"};
            } else {
                suffixs = new String[]{"秒"};
            }
        } else {
            suffixs = null;
        }
        // Example with prefix "T-" and numbers "02" and "05": colon mode builds "T-02:05" and
        // label mode builds "T-02分05秒". The suffix is appended last in both modes.
        StringBuilder sb = new StringBuilder();
        sb.append(prefix2);
        for (int i = 0; i < strings.length; i++) {
            sb.append(strings[i]);
            if (this.showType == 1) {
                if (suffixs != null && suffixs.length > i) {
                    sb.append(suffixs[i]);
                }
            } else if (i < strings.length - 1) {
                sb.append(":");
            }
        }
        sb.append(suffix2);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(sb);
        // Offset of the current number part inside the built text
        int tmpFriendTextLen = TextUtils.isEmpty(prefix2) ? 0 : prefix2.length();
        // This loop must advance the offset exactly as the text loop above advanced the text, or
        // the spans land on separators. In the example the first span covers [2,4). Colon mode
        // then adds 2 + 1 to reach 5, and label mode adds 2 plus the one-character label, also
        // reaching 5, so the second span covers [5,7).
        for (int i2 = 0; i2 < strings.length; i2++) {
            String string = strings[i2];
            // Each colour is applied only when it is non-zero, so a colour value of 0 leaves the
            // digits unstyled. Separators, labels, prefix and suffix never get spans.
            if (this.highlightColor != 0) {
                // The rounded background receives 3 dp converted to pixels for the current screen.
                spannableStringBuilder2.setSpan(new RoundBackgroundSpan(this.highlightColor, ScreenUtils.dp2px(getContext(), 3.0f)), tmpFriendTextLen, string.length() + tmpFriendTextLen, 34);
            }
            if (this.textColor != 0) {
                spannableStringBuilder2.setSpan(new ForegroundColorSpan(this.textColor), tmpFriendTextLen, string.length() + tmpFriendTextLen, 34);
            }
            if (this.showType == 1) {
                if (suffixs != null && suffixs.length > i2) {
                    spannableStringBuilder = spannableStringBuilder2;
                    int i3 = tmpFriendTextLen + string.length();
                    tmpFriendTextLen = i3 + suffixs[i2].length();
                } else {
                    spannableStringBuilder = spannableStringBuilder2;
                }
            } else {
                spannableStringBuilder = spannableStringBuilder2;
                tmpFriendTextLen += string.length() + 1;
            }
            spannableStringBuilder2 = spannableStringBuilder;
        }
        return spannableStringBuilder2;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47ca7bd01a0246e6d6d3b6a1d4e8aa2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47ca7bd01a0246e6d6d3b6a1d4e8aa2e", new Class[0], Void.TYPE);
            return;
        }
        // stop is abstract here, so this call runs the subclass's version.
        super.onDetachedFromWindow();
        stop();
    }
}
