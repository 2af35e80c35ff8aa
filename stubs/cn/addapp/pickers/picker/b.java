// Stand-in for the hour/minute picker dialog of the android-pickers library (obfuscated names kept; not the original).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelView;

public class b {
    /** Called with the picked hour and minute, zero-filled ("08", "05"). */
    public interface a {
        void a(String hour, String minute);
    }

    private final Activity activity;
    private final int mode;
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private boolean canLoop;
    private boolean wheelModeEnable;
    private boolean topLineVisible;
    private boolean dividerVisible = true;
    private String titleText;
    private String submitText;
    private String cancelText;
    private int topLineColor;
    private int submitTextColor;
    private int selectedTextColor = 0xFF0288CE;
    private a onTimePickListener;

    public b(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** Selected hour and minute. */
    public void g(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    /** Range start. */
    public void e(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    /** Range end. */
    public void f(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /** Wheels loop. */
    public void b(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Wheel mode. */
    public void c(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    /** Title. */
    public void c(String titleText) {
        this.titleText = titleText;
    }

    /** Top line shown. */
    public void a(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /** Divider lines shown. */
    public void d(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    /** Submit button text. */
    public void b(String submitText) {
        this.submitText = submitText;
    }

    /** Cancel button text (string resource). */
    public void a(int cancelTextRes) {
        this.cancelText = activity.getString(cancelTextRes);
    }

    /** Submit button text (string resource). */
    public void b(int submitTextRes) {
        this.submitText = activity.getString(submitTextRes);
    }

    /** Top line color. */
    public void k(int color) {
        topLineColor = color;
    }

    /** Submit text color. */
    public void e(int color) {
        submitTextColor = color;
    }

    /** Selected item text color. */
    public void g(int color) {
        selectedTextColor = color;
    }

    public void a(a listener) {
        this.onTimePickListener = listener;
    }

    private List<String> hours() {
        List<String> list = new ArrayList<>();
        for (int h = startHour; h <= endHour; h++) {
            list.add(DateUtils.a(h));
        }
        return list;
    }

    private List<String> minutes(int hour) {
        int from = hour == startHour ? startMinute : 0;
        int to = hour == endHour ? endMinute : 59;
        List<String> list = new ArrayList<>();
        for (int m = from; m <= to; m++) {
            list.add(DateUtils.a(m));
        }
        return list;
    }

    /** Shows the picker dialog. */
    public void b() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        final WheelView hourView = new WheelView(activity);
        final WheelView minuteView = new WheelView(activity);
        for (WheelView wheel : new WheelView[]{hourView, minuteView}) {
            wheel.setCanLoop(canLoop);
            wheel.setSelectedTextColor(selectedTextColor);
            if (!dividerVisible) {
                wheel.setDividerColor(0);
            }
            content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        final List<String> hourItems = hours();
        hourView.setAdapter(new cn.addapp.pickers.adapter.a<>(hourItems));
        int hourIndex = hourItems.indexOf(DateUtils.a(selectedHour));
        hourView.setCurrentItem(Math.max(hourIndex, 0));
        final List<String>[] minuteItems = new List[]{minutes(Integer.parseInt(hourItems.get(hourView.getCurrentItem())))};
        minuteView.setAdapter(new cn.addapp.pickers.adapter.a<>(minuteItems[0]));
        minuteView.setCurrentItem(Math.max(minuteItems[0].indexOf(DateUtils.a(selectedMinute)), 0));
        hourView.setOnItemPickListener(new cn.addapp.pickers.listeners.b<String>() {
            @Override
            public void a(int index, String item) {
                String minute = minuteItems[0].get(minuteView.getCurrentItem());
                minuteItems[0] = minutes(Integer.parseInt(item));
                minuteView.setAdapter(new cn.addapp.pickers.adapter.a<>(minuteItems[0]));
                minuteView.setCurrentItem(Math.max(minuteItems[0].indexOf(minute), 0));
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(cancelText != null ? cancelText : activity.getString(android.R.string.cancel), null)
                .setPositiveButton(submitText != null ? submitText : activity.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (onTimePickListener != null) {
                                    onTimePickListener.a(hourItems.get(hourView.getCurrentItem()),
                                            minuteItems[0].get(minuteView.getCurrentItem()));
                                }
                            }
                        });
        if (titleText != null) {
            builder.setTitle(titleText);
        }
        builder.show();
    }
}
