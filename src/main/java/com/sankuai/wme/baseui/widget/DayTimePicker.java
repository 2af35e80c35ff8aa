/*
 * Builds a day, hour and minute wheel chooser and passes the pick to OnPickListener. j() fills the
 * item lists, inflates the layout and binds each wheel, whose change callback copies its item into
 * a selected field; i() reads those fields and turns the day into a today flag. applyTimeInfo uses
 * the wheels, so j() must run first.
 */
package com.sankuai.wme.baseui.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.utils.text.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class DayTimePicker extends cn.addapp.pickers.picker.c {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DEFAULT_PADDING = 16;
    public static final int DEFAULT_TEXT_SIZE = 18;

    /**
     * Filled by the init methods inside j() before the wheels receive them.
     */
    public final List<String> dayItems = new ArrayList<>();
    public final List<String> hourItems = new ArrayList<>();
    public final List<String> minuteItems = new ArrayList<>();

    /**
     * Last item reported by each wheel's callback; null until one fires.
     */
    public String selectedDay;
    public String selectedHour;
    public String selectedMinute;

    /**
     * Read by initDayItems in j(), so set it before the view is built; false leaves only the today
     * entry.
     */
    public boolean showTomorrow = true;

    @Nullable
    public OnPickListener listener;

    public WheelListView dayWheel;
    public WheelListView hourWheel;
    public WheelListView minuteWheel;

    static {
        Paladin.record(-2520474996045254226L);
    }

    public DayTimePicker(Activity activity) {
        super(activity);
        applyDefaults();
    }

    /**
     * Runs from the constructor, passing the padding constant, the finish and cancel strings and
     * two colors resolved via the resources of d()'s result to inherited setters.
     */
    private void applyDefaults() {
        j(DEFAULT_PADDING);
        h(DEFAULT_PADDING);
        i(DEFAULT_PADDING);

        b(R.string.picker_finish);
        a(R.string.cancel);

        d(d().getResources().getColor(R.color.gray_CBCCD1));
        e(d().getResources().getColor(R.color.yellow_F89800));
    }

    @NonNull
    @Override
    public final View j() {
        View layout = LayoutInflater.from(d())
                .inflate(Paladin.trace(R.layout.day_time_picker), null, false);

        initDayItems();
        initHourItems();
        initMinuteItems();

        LineConfig lineConfig = new LineConfig();
        lineConfig.a(0.0F);

        dayWheel = (WheelListView) layout.findViewById(R.id.day_wheel);
        hourWheel = (WheelListView) layout.findViewById(R.id.hour_wheel);
        minuteWheel = (WheelListView) layout.findViewById(R.id.minute_wheel);

        // i() reads these fields, not the wheels.
        dayWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean isUserScroll, int index, String item) {
                selectedDay = item;
            }
        });
        hourWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean isUserScroll, int index, String item) {
                selectedHour = item;
            }
        });
        minuteWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean isUserScroll, int index, String item) {
                selectedMinute = item;
            }
        });

        dayWheel.setTextSize(DEFAULT_TEXT_SIZE);
        hourWheel.setTextSize(DEFAULT_TEXT_SIZE);
        minuteWheel.setTextSize(DEFAULT_TEXT_SIZE);

        hourWheel.setOffset(2);

        hourWheel.setCanLoop(false);
        minuteWheel.setCanLoop(false);

        dayWheel.setLineConfig(lineConfig);
        hourWheel.setLineConfig(lineConfig);
        minuteWheel.setLineConfig(lineConfig);

        dayWheel.setItems(dayItems);
        hourWheel.setItems(hourItems);
        minuteWheel.setItems(minuteItems);

        return layout;
    }

    private void setShowTomorrow(boolean showTomorrow) {
        this.showTomorrow = showTomorrow;
    }

    private void initDayItems() {
        dayItems.add(StringUtil.getString(R.string.picker_today));
        if (showTomorrow) {
            dayItems.add(StringUtil.getString(R.string.picker_tomorrow));
        }
    }

    /**
     * 24 entries, hours 0 to 23.
     */
    private void initHourItems() {
        for (int i = 0; i <= 23; i++) {
            hourItems.add(DateUtils.a(i));
        }
    }

    /**
     * Steps of 5 give 12 entries, 0 through 55.
     */
    private void initMinuteItems() {
        for (int i = 0; i <= 55; i += 5) {
            minuteItems.add(DateUtils.a(i));
        }
    }

    private void applyTimeInfo(@Nullable TimeInfo info) {
        // A patch reported by PatchProxy runs instead of the body below.
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "8f9847792d4d4f655ff8b1ba6c050a5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "8f9847792d4d4f655ff8b1ba6c050a5e");
            return;
        }
        // Null keeps the wheels where they are.
        if (info == null) {
            return;
        }

        // Index 0 is the today entry, added first; other days map to index 1, the tomorrow entry.
        // Hour and minute are matched by item value, so they must equal the formatted strings.
        dayWheel.setSelectedIndex(info.isToday() ? 0 : 1);

        hourWheel.setSelectedItem(info.getHour());

        minuteWheel.setSelectedItem(info.getMinute());
    }

    private void setOnPickListener(@Nullable OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void i() {
        if (listener != null) {
            // Tomorrow gives index 1, and a null or unknown selectedDay gives -1; both make today
            // false.
            boolean today = dayItems.indexOf(selectedDay) == 0;
            // c() runs only on a true return, so the listener decides whether confirming goes on.
            if (listener.onConfirm(today, selectedHour, selectedMinute)) {
                c();
            }
        }
    }

    public interface OnPickListener {
        boolean onConfirm(boolean today, String hour, String minute);
    }
}
