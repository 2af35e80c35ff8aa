/*
 * Turns a millisecond span into a day, hour, minute and second string for a TextView. It supports
 * an optional prefix and suffix, colon or unit separators, and colored, rounded backgrounds behind
 * each number. Subclasses implement startTimer and stop and call formatTime on every tick.
 * formatTime splits the span, zero-pads each part and picks how many parts to show from format. It
 * then hands the parts to buildText, which joins them and lays spans over the numbers and
 * separators. Values changed through the setters take effect on the next formatTime call.
 */
package com.sankuai.wme.baseui.widget.countview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderSimplifyConfig;
import com.sankuai.wme.baseui.RoundBackgroundSpan;
import com.sankuai.wme.utils.DisplayUtil2;

public abstract class BaseCustomCountView extends TextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int ONE_MINUTE_MILLIS = 1000 * 60;
    public static final int ONE_HOUR_MILLIS = 1000 * 60 * 60;
    public static final int ONE_SECOND_MILLIS = 1000;
    public static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    public static final int FORMAT_FULL = 0;
    public static final int FORMAT_SHORT = 1;
    public static final int FORMAT_MINUTES_SECONDS = 2;

    public static final int SHOW_TYPE_COLON = 0;
    public static final int SHOW_TYPE_UNIT = 1;

    public static final String UNIT_HOUR = "时";
    public static final String UNIT_MINUTE = "分";
    public static final String UNIT_SECOND = "秒";
    public static final String UNIT_DAY = "天";
    public static final String SEPARATOR_COLON = ":";

    /**
     * Values below this get one leading zero, so 7 becomes "07" while 12 stays "12".
     */
    public static final int PAD_THRESHOLD = 10;

    public static final String ZERO_STRING = "00";

    public static final long TICK_MILLIS = 1000;


    public int format = FORMAT_FULL;
    public int showType = SHOW_TYPE_COLON;
    public boolean showDay;
    public int textColor = 0;
    public int bgColor = 0;
    /**
     * Corner radius for the number backgrounds: 0 when OrderSimplifyConfig has simplification
     * enabled, otherwise 3 dp converted to pixels.
     */
    public int radius = OrderSimplifyConfig.getInstance().simplifyEnabled ? 0 : DisplayUtil2.dpToPx(getContext(), 3.0F);
    public Context context;
    public String prefix = "";
    public String suffix = "";
    /**
     * Keeps applyPadding from acting more than once per attachment. It is cleared in
     * onDetachedFromWindow.
     */
    public boolean paddingApplied;

    public BaseCustomCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        this.context = context;
    }

    /**
     * 初始化颜色
     */
    private void loadAttributes(Context context, AttributeSet attr) {
        // Index 0 of this array is time_bg_color and index 1 is time_text_color, which is why
        // bgColor reads index 0 and textColor reads index 1. Both default to 0, which isColorSet
        // treats as not set.
        TypedArray a = context.obtainStyledAttributes(attr, new int[]{
                R.attr.time_bg_color,
                R.attr.time_text_color
        }, 0, 0);
        textColor = a.getColor(1, 0);
        bgColor = a.getColor(0, 0);
        a.recycle();
    }

    /**
     * 多层强制setText，需要把这个前缀带上
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 多层强制setText，需要把这个后缀带上
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    /**
     * set text style
     * Format: 0:01:01:01
     * Short:00:59
     * Format_minutes_seconds:35:50
     */
    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * set text showing style: 0 colon, 1 unit
     * colon style: 00:23:33
     * unit style: 23分33秒
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public abstract void startTimer(long time);

    public abstract void stop();

    /**
     * format milliseconds to hms
     * Then call buildText method
     *
     * @param millis milliseconds
     */
    public final void formatTime(long millis) {

        long hourLong;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;

        // With showDay, hours wrap at 24 and whole days go into day. Without it, day stays 0 and
        // hours are unbounded, so 30 hours shows as hour 30.
        if (showDay) {
            day = (int) (millis / ONE_DAY_MILLIS);//get day
            hourLong = millis % ONE_DAY_MILLIS / ONE_HOUR_MILLIS;//get no-day hours
            hour = (int) hourLong;
        } else {
            hourLong = millis / ONE_HOUR_MILLIS;
            hour = (int) hourLong;
        }


        // Minutes and seconds always come from the remainder, so 3,723,000 ms gives hour 1, minute
        // 2 and second 3.
        minute = (int) (millis % ONE_HOUR_MILLIS / ONE_MINUTE_MILLIS);//get minutes
        second = (int) (millis % ONE_MINUTE_MILLIS / ONE_SECOND_MILLIS);//get seconds

        String dayString;
        String hourString;
        String minuteString;
        String secondString;

        if (day < PAD_THRESHOLD) {
            // The first character of ZERO_STRING is "0", so day 0 becomes "00" and day 5 becomes
            // "05".
            dayString = ZERO_STRING.substring(0, 1) + day;
        } else {
            dayString = String.valueOf(day);
        }

        if (hour < PAD_THRESHOLD) {
            hourString = ZERO_STRING.substring(0, 1) + hour;
        } else {
            hourString = String.valueOf(hour);
        }

        if (minute < PAD_THRESHOLD) {
            minuteString = ZERO_STRING.substring(0, 1) + minute;
        } else {
            minuteString = String.valueOf(minute);
        }
        if (second < PAD_THRESHOLD) {
            secondString = ZERO_STRING.substring(0, 1) + second;
        } else {
            secondString = String.valueOf(second);
        }

        String prefixText = prefix;
        if (TextUtils.isEmpty(prefixText)) {
            prefixText = "";
        }

        String suffixText = suffix;
        if (TextUtils.isEmpty(suffixText)) {
            suffixText = "";
        }
        
        SpannableStringBuilder formatString = null;

        // FORMAT_FULL always passes four parts, so a zero day is hidden only by buildText's skip
        // rule. FORMAT_MINUTES_SECONDS drops days and hours whatever their value.
        if (format == FORMAT_FULL) {
            formatString = buildText(prefixText, suffixText, dayString, hourString, minuteString, secondString);
        } else if (format == FORMAT_MINUTES_SECONDS) {
            formatString = buildText(prefixText, suffixText, minuteString, secondString);
        } else {
            //FORMAT_SHORT
            if (day > 0) {
                // have day,full
                formatString = buildText(prefixText, suffixText, dayString, hourString, minuteString, secondString);
            } else {
                if (hour > 0) {
                    // have hours
                    formatString = buildText(prefixText, suffixText, hourString, minuteString, secondString);
                } else {
                    if (minute > 0) {
                        //ms
                        formatString = buildText(prefixText, suffixText, minuteString, secondString);
                    } else {
                        //only seconds
                        formatString = buildText(prefixText, suffixText, secondString);
                    }
                }
            }

        }

        //reset text
        if (null != formatString) {
            setText(formatString);
        }
        // Padding only matters when a background color is drawn behind the numbers.
        if (isColorSet(bgColor)) {
            applyPadding();
        }
    }

    private void applyPadding() {
        if (!isColorSet(bgColor)) {
            return;
        }

        if (paddingApplied) {
            return;
        }
        // Top and bottom padding are raised to at least 3 dp but never lowered. Left and right
        // padding are kept as they are.
        int padding = DisplayUtil2.dpToPx(context, 3.0F);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        if (paddingTop < padding) {
            paddingTop = padding;
        }
        if (paddingBottom < padding) {
            paddingBottom = padding;
        }
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        setGravity(Gravity.CENTER_VERTICAL);
        paddingApplied = true;
    }

    /**
     * Units are chosen by the number of parts. Unit mode has one unit per part, the last part
     * included, while colon mode has one fewer separator than parts.
     */
    private SpannableStringBuilder buildText(String prefix, String suffix, String... arr) {
        //day, hour...
        String[] units;

        if (showType == SHOW_TYPE_UNIT) {
            //19h:30min:10s
            if (arr.length == 4) {
                units = new String[]{UNIT_DAY, UNIT_HOUR, UNIT_MINUTE, UNIT_SECOND};
            } else if (arr.length == 3) {
                units = new String[]{UNIT_HOUR, UNIT_MINUTE, UNIT_SECOND};
            } else if (arr.length == 2) {
                units = new String[]{UNIT_MINUTE, UNIT_SECOND};
            } else {
                units = new String[]{UNIT_SECOND};
            }
        } else {
            //00:48:09
            if (arr.length == 4) {
                units = new String[]{SEPARATOR_COLON, SEPARATOR_COLON, SEPARATOR_COLON};
            } else if (arr.length == 3) {
                units = new String[]{SEPARATOR_COLON, SEPARATOR_COLON};
            } else if (arr.length == 2) {
                units = new String[]{SEPARATOR_COLON};
            } else {
                units = new String[]{};
            }
        }

        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            content.append(prefix);
        }
        //44:10:01
        for (int i = 0; i < arr.length; i++) {
            String str = arr[i];
            // A four-part call whose day is "00" omits the day and the unit or colon after it. For
            // example, 3,723,000 ms in FORMAT_FULL colon mode shows "01:02:03".
            boolean shouldSkipZero = arr.length == 4 && i == 0 && TextUtils.equals(ZERO_STRING, str);
            if (shouldSkipZero) {
                continue;
            }
            content.append(str);
            // Colon mode adds a separator only between parts. Unit mode also adds the unit after
            // the last part.
            if (i < arr.length - 1 || (showType == SHOW_TYPE_UNIT && i == arr.length - 1)) {
                content.append(units[i]);
            }
        }
        if (!TextUtils.isEmpty(suffix)) {
            content.append(suffix);
        }


        SpannableStringBuilder b = new SpannableStringBuilder(content);

        // Span offsets start right after the prefix and follow the same skip rule as the text
        // loop, so they line up with the characters appended above.
        int startPosition = TextUtils.isEmpty(prefix) ? 0 : prefix.length();

        for (int i = 0; i < arr.length; i++) {

            String str = arr[i];
            boolean shouldSkipZero = arr.length == 4 && i == 0 && TextUtils.equals(ZERO_STRING, str);
            if (shouldSkipZero) {
                continue;
            }
            if (isColorSet(bgColor)) {
                // Each number gets the rounded background and the text color over exactly its own
                // characters.
                b.setSpan(new RoundBackgroundSpan(bgColor, radius), startPosition, startPosition + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (isColorSet(textColor)) {
                b.setSpan(new ForegroundColorSpan(textColor), startPosition, startPosition + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (units.length > i) {
                if (isColorSet(bgColor)) {
                    // Separators and units are colored with bgColor when a background is set, and
                    // with textColor otherwise.
                    b.setSpan(new ForegroundColorSpan(bgColor), startPosition + str.length(), startPosition + str.length() + units[i].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (isColorSet(textColor)) {
                    b.setSpan(new ForegroundColorSpan(textColor), startPosition + str.length(), startPosition + str.length() + units[i].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // The offset moves past a number only together with its following unit. In colon
                // mode the last number has no unit, and no part follows it.
                startPosition += str.length() + units[i].length();
            }
        }

        return b;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets applyPadding run again after the view is attached anew.
        paddingApplied = false;
    }

    /**
     * check whether is a valid color or not
     * @param color color to check, 0 means not set
     * @return boolean
     */
    private boolean isColorSet(@ColorInt int color) {
        // 0 stands for "not set", so a color value of 0 (fully transparent) cannot be used as a
        // text or background color.
        return color != 0;
    }
}
