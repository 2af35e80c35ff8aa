/*
 * Builds a three-wheel dialog for choosing a day (today, and tomorrow unless hidden), an hour and
 * a five-minute slot, then reports the choice to a caller-supplied listener. The constructor sets
 * defaults. j() inflates the layout, fills the three item lists and attaches a change listener to
 * each wheel that stores that wheel's current string. i() turns the stored strings into the
 * callback. Except for setListener and hideTomorrow, each method first lets PatchProxy take over
 * under changeQuickRedirect and skips its own body when it does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.util.DateUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class DayAndTimePicker extends c {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 日期滚轮
     */
    @InjectView(R.id.day_wheel)
    public WheelListView mDayWheel;
    /**
     * 小时滚轮
     */
    @InjectView(R.id.hour_wheel)
    public WheelListView mHourWheel;
    /**
     * 分钟滚轮
     */
    @InjectView(R.id.minute_wheel)
    public WheelListView mMinuteWheel;
    /**
     * Created in the constructor and filled only in j(). They are appended to and never cleared,
     * so a second call to j() adds another full set after the first.
     */
    private List<String> dayItems;
    private List<String> hourItems;
    private List<String> minuteItems;
    /**
     * Each holds the last string reported by its wheel's change listener and stays null until that
     * listener has run; i() passes them on unchanged.
     */
    private String selectedDay;
    private String selectedHour;
    private String selectedMinute;
    private OnDayTimeSelectedListener listener;
    /**
     * Set to true in the constructor and read once in j() while the day list is built, so a change
     * made after j() does not alter the wheel.
     */
    private boolean includeTomorrow;

    /**
     * Return true to let i() go on to call c(); false skips that call. isToday is false for the
     * tomorrow entry, and also when no day has been recorded, because indexOf then gives -1.
     */
    public interface OnDayTimeSelectedListener {
        boolean onDayTimeSelected(boolean isToday, String hour, String minute);
    }

    /**
     * If either PatchProxy check takes over, the rest of the constructor is skipped. The first
     * check runs before the lists are created, so a takeover there leaves them null.
     */
    public DayAndTimePicker(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c412f0afe7037c67a48bd315fa697baf", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c412f0afe7037c67a48bd315fa697baf", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.dayItems = new ArrayList();
        this.hourItems = new ArrayList();
        this.minuteItems = new ArrayList();
        this.includeTomorrow = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd6719e5fdfa15e2a61b58bf598fab83", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd6719e5fdfa15e2a61b58bf598fab83", new Class[0], Void.TYPE);
            return;
        }
        j(16);
        h(16);
        i(16);
        b(R.string.picker_finish);
        a(R.string.cancel);
        d(d().getResources().getColor(R.color.colorText999));
    }

    @Override
    public final View j() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee1eb0ffab0c8918d09d24b9ff5f8d06", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee1eb0ffab0c8918d09d24b9ff5f8d06", new Class[0], View.class);
        }
        // Inflated without a parent and not attached; the caller receives the returned view.
        View inflate = LayoutInflater.from(d()).inflate(R.layout.day_time_picker, null, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adbf7133ff37692472149556058fdddf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adbf7133ff37692472149556058fdddf", new Class[0], Void.TYPE);
        } else {
            // With includeTomorrow true the list is today, tomorrow at indexes 0 and 1; with false
            // only today sits at 0, the index i() compares against.
            this.dayItems.add(TextFormatUtils.getString(R.string.picker_today));
            if (this.includeTomorrow) {
                this.dayItems.add(TextFormatUtils.getString(R.string.picker_tomorrow));
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f76397a4b8e3f22eeebcad9bd34104b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f76397a4b8e3f22eeebcad9bd34104b", new Class[0], Void.TYPE);
        } else {
            int i = 0;
            // Hours 0 through 23 inclusive give 24 entries, each formatted by DateUtils.a.
            while (i <= 23) {
                this.hourItems.add(DateUtils.a(i));
                i++;
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ccd9d518a3c7e41941d18e45dce09bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ccd9d518a3c7e41941d18e45dce09bb", new Class[0], Void.TYPE);
        } else {
            // minutes in steps of five
            int i2 = 0;
            // Values 0, 5, …, 55 give 12 entries; 55 plus 5 reaches 60 and ends the loop, so no 60
            // entry is added.
            while (i2 <= 55) {
                this.minuteItems.add(DateUtils.a(i2));
                i2 += 5;
            }
        }
        // One LineConfig instance is shared by all three wheels below.
        LineConfig lineConfig = new LineConfig();
        lineConfig.a(0.0F);
        // Set straight from the freshly inflated view, so these fields do not depend on the
        // generated injector having run.
        this.mDayWheel = (WheelListView) inflate.findViewById(R.id.day_wheel);
        this.mHourWheel = (WheelListView) inflate.findViewById(R.id.hour_wheel);
        this.mMinuteWheel = (WheelListView) inflate.findViewById(R.id.minute_wheel);
        this.mDayWheel.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(boolean z, int i, String str) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), str}, this, changeQuickRedirect, false, "c153345b1afff954f482ca224e0048fc", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), str}, this, changeQuickRedirect, false, "c153345b1afff954f482ca224e0048fc", new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // Only the item string is kept, not the index i, so i() finds the day position by
                // searching dayItems for this string.
                DayAndTimePicker.this.selectedDay = str;
            }
        });
        this.mHourWheel.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(boolean z, int i, String str) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), str}, this, changeQuickRedirect, false, "0d595e9a581eccdd2375921cadcbc6fa", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), str}, this, changeQuickRedirect, false, "0d595e9a581eccdd2375921cadcbc6fa", new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                DayAndTimePicker.this.selectedHour = str;
            }
        });
        this.mMinuteWheel.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(boolean z, int i, String str) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), str}, this, changeQuickRedirect, false, "8112b8e03c4d796868ce27142c56ee87", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), str}, this, changeQuickRedirect, false, "8112b8e03c4d796868ce27142c56ee87", new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                DayAndTimePicker.this.selectedMinute = str;
            }
        });
        this.mDayWheel.setTextSize(18);
        this.mHourWheel.setTextSize(18);
        this.mMinuteWheel.setTextSize(18);
        // Only the hour wheel gets an offset of 2, and only the hour and minute wheels have
        // looping turned off; the day wheel keeps its defaults for both.
        this.mHourWheel.setOffset(2);
        this.mHourWheel.setCanLoop(false);
        this.mMinuteWheel.setCanLoop(false);
        this.mDayWheel.setLineConfig(lineConfig);
        this.mHourWheel.setLineConfig(lineConfig);
        this.mMinuteWheel.setLineConfig(lineConfig);
        // Items are set after the lists are filled and after the listeners are attached.
        this.mDayWheel.setItems(this.dayItems);
        this.mHourWheel.setItems(this.hourItems);
        this.mMinuteWheel.setItems(this.minuteItems);
        return inflate;
    }

    @Override
    public final void i() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a567d945eccdc08ab20cf10d20f901b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // With no listener set, this step does nothing.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a567d945eccdc08ab20cf10d20f901b5", new Class[0], Void.TYPE);
        } else if (this.listener != null) {
            // the first day entry is today
            if (this.listener.onDayTimeSelected(this.dayItems.indexOf(this.selectedDay) == 0, this.selectedHour, this.selectedMinute)) {
                c();
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes i() do nothing.
     */
    public final void setListener(OnDayTimeSelectedListener onDayTimeSelectedListener) {
        this.listener = onDayTimeSelectedListener;
    }

    // The argument is ignored; tomorrow is always left out of the day list.
    public final void hideTomorrow(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // Takes effect only if called before j(), which reads the flag once while filling
        // dayItems.
        this.includeTomorrow = false;
    }
}
