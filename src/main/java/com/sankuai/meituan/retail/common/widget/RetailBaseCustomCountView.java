/*
 * Renders a remaining duration in milliseconds as styled countdown text. updateDisplay splits the
 * value into day, hour, minute and second fields and uses format to pick which fields to show.
 * buildText then joins those fields with units or colons between an optional prefix and suffix. It
 * lays a rounded background span and a text color span over each number and colors each separator,
 * using the two colors read from XML in the constructor. Subclasses supply the timer through
 * startCountDown and cancelTimer and call updateDisplay on each tick; the setters only store
 * fields, so changes show on the next updateDisplay call.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.RoundBackgroundSpan;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 时分秒可定制样式的计时文本
 */
public abstract class RetailBaseCustomCountView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Format choices read by updateDisplay: DEFAULT always passes day, hour, minute and second
     * fields, MINUTES_SECONDS passes only minutes and seconds, and any other value, such as
     * ALTERNATE, drops leading fields that are zero.
     */
    public static final int FORMAT_DEFAULT = 0;
    public static final int FORMAT_ALTERNATE = 1;
    public static final int FORMAT_MINUTES_SECONDS = 2;
    /**
     * Separator choices read by buildText: UNITS appends a unit after every field including the
     * last, COLONS puts the day unit after the day field and colons elsewhere, and any other
     * value, such as NONE, puts colons only between fields.
     */
    public static final int SHOW_TYPE_NONE = 0;
    public static final int SHOW_TYPE_UNITS = 1;
    public static final int SHOW_TYPE_COLONS = 3;
    /**
     * Fields below this value get a leading zero, so 7 becomes 07 while 12 stays 12.
     */
    public static final int ZERO_PAD_LIMIT = 10;
    public static final int DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
    public static final int HOUR_IN_MILLIS = 60 * 60 * 1000;
    public static final int MINUTE_IN_MILLIS = 60 * 1000;
    public static final int SECOND_IN_MILLIS = 1000;
    public static final long SECOND_IN_MILLIS_LONG = 1000L;
    public static final String HOUR_UNIT = "时";
    public static final String MINUTE_UNIT = "分";
    public static final String SECOND_UNIT = "秒";
    public static final String DAY_UNIT = "天";
    /**
     * When false, whole days fold into the hour count, so hours can exceed 23.
     */
    public boolean showDay;
    public int format;
    public int showType;
    public String prefix;
    public String suffix;

    /**
     * Set once the minimum vertical padding has been applied, so applyPadding adjusts padding only
     * once per attachment; cleared in onDetachedFromWindow.
     */
    public boolean paddingApplied;

    /**
     * Color.TRANSPARENT in either color field means not set, and the spans that use that color are
     * skipped.
     */
    @ColorInt
    public int textColor;
    @ColorInt
    public int backgroundColor;

    public Context context;

    public static final String COLON = ":";
    /**
     * Two-digit zero day field; a leading day field equal to this is left out of the text.
     */
    public static final String ZERO_TEXT = "00";

    /**
     * Defaults are assigned before applyAttributes, so both colors stay transparent when the XML
     * gives none; showDay stays false until setShowDay is called.
     */
    public RetailBaseCustomCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        format = FORMAT_DEFAULT;
        showType = SHOW_TYPE_NONE;
        prefix = "";
        suffix = "";
        textColor = Color.TRANSPARENT;
        backgroundColor = Color.TRANSPARENT;
        applyAttributes(context, attrs);
        this.context = context;
    }

    public abstract void startCountDown(long millisInFuture);

    public abstract void cancelTimer();

    /**
     * Reads the colors by their index in the array passed in, so index 0 is the background color
     * and index 1 the text color; reordering the array means changing the indices too. recycle
     * must come after both reads.
     */
    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attrs = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.time_bg_color, R.attr.time_text_color}, 0, 0);
        textColor = attrs.getColor(1, Color.TRANSPARENT);
        backgroundColor = attrs.getColor(0, Color.TRANSPARENT);
        attrs.recycle();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setShowDay(boolean isShow) {
        this.showDay = isShow;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setShowType(int type) {
        this.showType = type;
    }

    /**
     * time Display
     */
    public final void updateDisplay(long millisUntilFinished) {
        // When the PatchProxy guard reports support, the call is handed off and the local body is
        // skipped; the other guarded methods here open the same way. Example: 3,723,000 ms with
        // showDay false gives hours 1, minutes 2 and seconds 3, and with the default format and
        // show type the text reads 01:02:03.
        if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "858f9ef336a0a102e8df7a43abfd25eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "858f9ef336a0a102e8df7a43abfd25eb");
            return;
        }
        int days = 0;
        int hours;
        if (showDay) {
            // Days and the hour remainder come from whole-day division; the minute and second
            // arithmetic below does not depend on showDay.
            days = (int) (millisUntilFinished / DAY_IN_MILLIS);
            hours = (int) ((millisUntilFinished % DAY_IN_MILLIS) / HOUR_IN_MILLIS);
        } else {
            hours = (int) (millisUntilFinished / HOUR_IN_MILLIS);
        }
        int minutes = (int) ((millisUntilFinished % HOUR_IN_MILLIS) / MINUTE_IN_MILLIS);
        int seconds = (int) ((millisUntilFinished % MINUTE_IN_MILLIS) / SECOND_IN_MILLIS);

        // This local string shadows the showDay field from here on; it holds the padded day count,
        // which is 00 whenever the field is false because days stays 0.
        String showDay = days < ZERO_PAD_LIMIT ? "0" + days : String.valueOf(days);
        String strHours = hours < ZERO_PAD_LIMIT ? "0" + hours : String.valueOf(hours);
        String strMinutes = minutes < ZERO_PAD_LIMIT ? "0" + minutes : String.valueOf(minutes);
        String strSeconds = seconds < ZERO_PAD_LIMIT ? "0" + seconds : String.valueOf(seconds);

        // prefix and suffix may be set to null through the setters; both become empty strings
        // here.
        String strPrefix = TextUtils.isEmpty(prefix) ? "" : prefix;
        String strSuffix = TextUtils.isEmpty(suffix) ? "" : suffix;

        SpannableStringBuilder timeText;
        // Four fields are passed even when showDay is false; buildText then drops the leading 00.
        if (format == FORMAT_DEFAULT) {
            timeText = buildText(strPrefix, strSuffix, showDay, strHours, strMinutes, strSeconds);
        } else if (format == FORMAT_MINUTES_SECONDS) {
            timeText = buildText(strPrefix, strSuffix, strMinutes, strSeconds);
        } else {
            // Leading zero fields are dropped down to the first nonzero one: 0 days, 0 hours, 2
            // minutes and 5 seconds gives two fields and the text 02:05, and under a minute only
            // the seconds field remains.
            if (days > 0) {
                timeText = buildText(strPrefix, strSuffix, showDay, strHours, strMinutes, strSeconds);
            } else if (hours > 0) {
                timeText = buildText(strPrefix, strSuffix, strHours, strMinutes, strSeconds);
            } else if (minutes > 0) {
                timeText = buildText(strPrefix, strSuffix, strMinutes, strSeconds);
            } else {
                timeText = buildText(strPrefix, strSuffix, strSeconds);
            }
        }

        if (timeText != null) {
            setText(timeText);
        }

        // Runs after every update, but paddingApplied limits the adjustment to once per
        // attachment.
        applyPadding();
    }

    /**
     * When a background color is set, raises top and bottom padding to at least 3 dp, keeping any
     * larger value already there, and centers the text vertically; left and right padding are kept
     * as they are.
     */
    private void applyPadding() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f00d69e7c477bd8a9a16d5874ecdf0a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f00d69e7c477bd8a9a16d5874ecdf0a0");
            return;
        }
        if (isColorSet(backgroundColor) && !paddingApplied) {
            int padding = DisplayUtil2.dpToPx(context, 3.0F);

            int currentPaddingTop = getPaddingTop();
            int currentPaddingBottom = getPaddingBottom();
            if (currentPaddingTop < padding) {
                currentPaddingTop = padding;
            }
            if (currentPaddingBottom < padding) {
                currentPaddingBottom = padding;
            }
            setPadding(getPaddingLeft(), currentPaddingTop, getPaddingRight(), currentPaddingBottom);
            setGravity(Gravity.CENTER_VERTICAL);
            paddingApplied = true;
        }
    }

    /**
     * Expects one to four fields ordered from largest unit to smallest, and the field count picks
     * the separator array. units[i] follows time[i], so an array one shorter than time leaves the
     * last field bare. Example with UNITS and fields 01, 02, 03: the text is 01时02分03秒.
     */
    private SpannableStringBuilder buildText(String strPrefix, String strSuffix, String... time) {
        if (PatchProxy.isSupport(new Object[]{strPrefix, strSuffix, time}, this, changeQuickRedirect, false, "ff5b856ffa48cc2cdaedc38f4fd766a1", 4611686018427387904L)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{strPrefix, strSuffix, time}, this, changeQuickRedirect, false, "ff5b856ffa48cc2cdaedc38f4fd766a1");
        }
        String[] units;
        if (showType == SHOW_TYPE_UNITS) {
            if (time.length == 4) {
                units = new String[]{DAY_UNIT, HOUR_UNIT, MINUTE_UNIT, SECOND_UNIT};
            } else if (time.length == 3) {
                units = new String[]{HOUR_UNIT, MINUTE_UNIT, SECOND_UNIT};
            } else if (time.length == 2) {
                units = new String[]{MINUTE_UNIT, SECOND_UNIT};
            } else {
                units = new String[]{SECOND_UNIT};
            }
        } else if (showType == SHOW_TYPE_COLONS) {
            if (time.length == 4) {
                units = new String[]{DAY_UNIT, COLON, COLON};
            } else if (time.length == 3) {
                units = new String[]{COLON, COLON};
            } else if (time.length == 2) {
                units = new String[]{COLON};
            } else {
                units = new String[]{};
            }
        } else {
            if (time.length == 4) {
                units = new String[]{COLON, COLON, COLON};
            } else if (time.length == 3) {
                units = new String[]{COLON, COLON};
            } else if (time.length == 2) {
                units = new String[]{COLON};
            } else {
                units = new String[]{};
            }
        }
        StringBuilder timeTextBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(strPrefix)) {
            timeTextBuilder.append(strPrefix);
        }
        for (int i = 0; i < time.length; i++) {
            // A four-field call whose day field is 00 omits both the day and its separator, so 00,
            // 01, 02, 03 reads 01:02:03.
            if (i == 0 && time.length == 4 && TextUtils.equals(ZERO_TEXT, time[i])) {
                continue;
            }
            timeTextBuilder.append(time[i]);
            // Separators go between fields, and only UNITS also appends one after the last field,
            // which is why its arrays match the field count.
            if (i < time.length - 1 || (showType == SHOW_TYPE_UNITS && i == time.length - 1)) {
                timeTextBuilder.append(units[i]);
            }
        }
        if (!TextUtils.isEmpty(strSuffix)) {
            timeTextBuilder.append(strSuffix);
        }

        // time set
        SpannableStringBuilder timeTextSpannableStringBuilder = new SpannableStringBuilder(timeTextBuilder);

        // startIndex tracks where each field starts in the built text, beginning just past the
        // prefix; it must follow the same skip and append order as the loop above or the spans
        // land on the wrong characters.
        int startIndex = 0;
        if (!TextUtils.isEmpty(strPrefix)) {
            startIndex += strPrefix.length();
        }

        for (int i = 0; i < time.length; i++) {
            // Repeats the skip above so spans stay aligned with the text; MINUTES_SECONDS always
            // passes two fields, so the skip applies to the same four-field calls as above.
            if (i == 0 && time.length == 4 && TextUtils.equals(ZERO_TEXT, time[i]) && format != FORMAT_MINUTES_SECONDS) {
                continue;
            }
            if (isColorSet(backgroundColor)) {
                // Each number gets its own rounded background with a 3 dp value passed to
                // RoundBackgroundSpan, covering the digits but not the separator after them.
                RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(backgroundColor, DisplayUtil2.dpToPx(getContext(), 3.0F));
                timeTextSpannableStringBuilder.setSpan(roundBackgroundSpan, startIndex, startIndex + time[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (isColorSet(textColor)) {
                ForegroundColorSpan textForegroundColorSpan = new ForegroundColorSpan(textColor);
                timeTextSpannableStringBuilder.setSpan(textForegroundColorSpan, startIndex, startIndex + time[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // unit set color
            if (units.length > i) {
                // Separators take the background color as their text color when one is set,
                // otherwise the text color; with neither set they keep the view's own color.
                if (isColorSet(backgroundColor)) {
                    ForegroundColorSpan timeUnintForegroundColorSpan = new ForegroundColorSpan(backgroundColor);
                    timeTextSpannableStringBuilder.setSpan(timeUnintForegroundColorSpan, startIndex + time[i].length(), startIndex + time[i].length() + units[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (isColorSet(textColor)) {
                    ForegroundColorSpan timeUnitForegroundColorSpan = new ForegroundColorSpan(textColor);
                    timeTextSpannableStringBuilder.setSpan(timeUnitForegroundColorSpan, startIndex + time[i].length(), startIndex + time[i].length() + units[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                // startIndex advances only past fields that have a separator; every separator
                // array is at least one shorter than the field count, so a field without one is
                // always the last and no later index depends on it.
                startIndex += time[i].length() + units[i].length();
            }
        }

        return timeTextSpannableStringBuilder;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared so the padding check runs again on the next update after the view is attached
        // again.
        paddingApplied = false;
    }

    private boolean isColorSet(@ColorInt int color) {
        // Only the exact value Color.TRANSPARENT counts as unset; any other value, including other
        // colors with zero alpha, counts as set.
        return PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "087240024d358d83d5e85b030c8b2c3b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "087240024d358d83d5e85b030c8b2c3b")).booleanValue() : !(color == Color.TRANSPARENT);
    }
}
