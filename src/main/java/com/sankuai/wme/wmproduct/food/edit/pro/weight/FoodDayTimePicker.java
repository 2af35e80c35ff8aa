/*
 * Lets the user choose a start and an end time of day on four wheels and hands the chosen wheel
 * indices to a listener. The constructor takes the hosting Activity as listener when it implements
 * OnTimeSelectedListener, and setListener can replace it. j() inflates the layout, binds the
 * wheels, fills them with hour and minute labels and applies any selection that setSelectedTime
 * queued before the wheels existed. i() rejects an end earlier than the start with a toast and
 * otherwise calls the listener.
 */
package com.sankuai.wme.wmproduct.food.edit.pro.weight;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

/**
 * Four-wheel picker for a start and an end time of day. The hour wheels hold 0 to 23 and the
 * minute wheels 0 to 59. It passes the four selected indices to OnTimeSelectedListener.
 */
public class FoodDayTimePicker extends c {
    /**
     * Checked by PatchProxy.isSupport in every method; a successful check routes the call to
     * PatchProxy.accessDispatch and skips the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.id_picker_day_time_end_hour)
    public WheelListView endHour;
    @BindView(R.id.id_picker_day_time_end_minute)
    public WheelListView endMinute;
    /**
     * Filled in j() and passed to both hour wheels, so the start and end hours share one list
     * object; the same holds for minuteItems.
     */
    public ArrayList<String> hourItems;
    /**
     * May stay null when the Activity does not implement the interface and setListener is never
     * called; i() then validates but reports nothing.
     */
    private OnTimeSelectedListener listener;
    /**
     * Non-null only between a setSelectedTime() made before the wheels are bound and the next j(),
     * which applies and clears it. Its order is start hour, start minute, end hour, end minute.
     */
    private int[] pendingSelection;
    public ArrayList<String> minuteItems;
    @BindView(R.id.id_picker_day_time_start_hour)
    public WheelListView startHour;
    @BindView(R.id.id_picker_day_time_start_minute)
    public WheelListView startMinute;

    public interface OnTimeSelectedListener {
        void onTimeSelected(int startHourIndex, int startMinuteIndex, int endHourIndex, int endMinuteIndex);
    }

    static {
        PaladinResolver.record("a622af92bf9d95478430de9d29acbba2");
    }

    public FoodDayTimePicker(Activity activity) {
        super(activity);
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcd6503055a0262a0b58dc26f42e1b26", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcd6503055a0262a0b58dc26f42e1b26");
            return;
        }
        this.hourItems = new ArrayList<>();
        this.minuteItems = new ArrayList<>();
        // The instanceof test is false for a null activity, so listener stays null in that case as
        // well.
        if (activity instanceof OnTimeSelectedListener) {
            this.listener = (OnTimeSelectedListener) activity;
        }
        // With no Activity, the calls below that read colors from resources are skipped.
        if (activity == null) {
            return;
        }
        e(TextFormatUtils.getColor(R.color.yellow_F89800));
        f(TextFormatUtils.getColor(R.color.gray_36394D));
        d(TextFormatUtils.getColor(R.color.gray_91949E));
        setTopLineColor(TextFormatUtils.getColor(R.color.gray_91949E));
        setTopHeight(50);
        h(14);
        i(14);
        j(16);
    }

    private void loadHours() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "409ef5fa66d698143037b7968464b6ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "409ef5fa66d698143037b7968464b6ca");
            return;
        }
        // Starting from an empty list, this leaves 24 entries, so index i is hour i. Each call
        // appends again, so it runs only from j().
        for (int i = 0; i <= 23; i++) {
            String label = DateUtils.a(i);
            this.hourItems.add(label);
        }
    }

    private void loadMinutes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02989f3aea7ba020eea0e14ad43eae32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02989f3aea7ba020eea0e14ad43eae32");
            return;
        }
        // Gives 60 entries, so index i is minute i, which is how i() compares minute indices.
        for (int i = 0; i <= 59; i++) {
            String label = DateUtils.a(i);
            this.minuteItems.add(label);
        }
    }

    @Override // cn.addapp.pickers.picker.c
    @NonNull
    public final View j() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75e1a077413ee58f80036825a56e24a3", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75e1a077413ee58f80036825a56e24a3");
        }
        View view = View.inflate(this.c_4, PaladinResolver.resolve(R.layout.picker_food_day_time), null);
        // Binding must come first: startHour and the other wheels are null until ButterKnife
        // assigns them, and the setItems calls below would fail on null.
        ButterKnife.bind(this, view);
        loadHours();
        loadMinutes();
        this.startHour.setItems(this.hourItems);
        this.startMinute.setItems(this.minuteItems);
        this.endHour.setItems(this.hourItems);
        this.endMinute.setItems(this.minuteItems);
        a(false);
        this.startHour.setLineConfig(K);
        this.startMinute.setLineConfig(K);
        this.endHour.setLineConfig(K);
        this.endMinute.setLineConfig(K);
        // A pending selection is applied only after the wheels hold their items, so its indices
        // land on loaded entries. Clearing the field before calling setSelectedTime stops a later
        // j() from reapplying stale values. Because startHour is now bound, that call sets the
        // wheels directly.
        if (this.pendingSelection != null) {
            int[] pending = this.pendingSelection;
            this.pendingSelection = null;
            setSelectedTime(pending[0], pending[1], pending[2], pending[3]);
        }
        return view;
    }

    public final void setListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.listener = onTimeSelectedListener;
    }

    private void setSelectedSeconds(int startSeconds, int endSeconds) {
        Object[] objArr = {new Integer(startSeconds), new Integer(endSeconds)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c65ca5d6a28b6e4e0499d618f3678f7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c65ca5d6a28b6e4e0499d618f3678f7b");
            return;
        }
        this.startHour.setSelectedIndex(startSeconds / 3600);
        this.startMinute.setSelectedIndex((startSeconds / 60) % 60);
        this.endHour.setSelectedIndex(endSeconds / 3600);
        this.endMinute.setSelectedIndex((endSeconds / 60) % 60);
    }

    public void setSelectedTime(int startHourIndex, int startMinuteIndex, int endHourIndex, int endMinuteIndex) {
        Object[] objArr = {new Integer(startHourIndex), new Integer(startMinuteIndex), new Integer(endHourIndex), new Integer(endMinuteIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "818e370a5fadd380c615bd0475f59559", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "818e370a5fadd380c615bd0475f59559");
            return;
        }
        // Only startHour is tested, since the binding assigns all four wheels together. For
        // example, setSelectedTime(9, 30, 18, 0) made before j() is stored as {9, 30, 18, 0} and
        // shown when j() runs.
        if (this.startHour == null) {
            this.pendingSelection = new int[]{startHourIndex, startMinuteIndex, endHourIndex, endMinuteIndex};
            return;
        }
        this.startHour.setSelectedIndex(startHourIndex);
        this.startMinute.setSelectedIndex(startMinuteIndex);
        this.endHour.setSelectedIndex(endHourIndex);
        this.endMinute.setSelectedIndex(endMinuteIndex);
    }

    @Override // cn.addapp.pickers.picker.c
    public final void i() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c7184c34ee62f6224831b8a97087840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c7184c34ee62f6224831b8a97087840");
            return;
        }
        // Hour and minute indices equal the hour and minute values, so comparing indices compares
        // times. A start of 10:00 with an end of 9:59 fails here because 9 < 10, which shows the
        // toast and returns.
        if (this.endHour.getSelectedIndex() < this.startHour.getSelectedIndex()) {
            ToastUtils2.showToast(TextFormatUtils.getString(R.string.poster_end_time_must_after_start_time));
            return;
        }
        // With equal hours the minutes decide: a start of 9:30 and an end of 9:15 shows the same
        // toast, while equal times such as 9:30 to 9:30 pass and reach the listener.
        if (this.endHour.getSelectedIndex() == this.startHour.getSelectedIndex() && this.endMinute.getSelectedIndex() < this.startMinute.getSelectedIndex()) {
            ToastUtils2.showToast(TextFormatUtils.getString(R.string.poster_end_time_must_after_start_time));
        } else if (this.listener != null) {
            this.listener.onTimeSelected(this.startHour.getSelectedIndex(), this.startMinute.getSelectedIndex(), this.endHour.getSelectedIndex(), this.endMinute.getSelectedIndex());
        }
    }
}
