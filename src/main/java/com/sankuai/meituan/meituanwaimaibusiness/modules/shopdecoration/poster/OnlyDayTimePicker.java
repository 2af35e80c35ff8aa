/*
 * Builds a dialog body with four wheels, start hour, start minute, end hour and end minute, and
 * reports the chosen range to a listener once the end is not before the start. Both hour wheels
 * share one list of 24 entries and both minute wheels one list of 60, so a wheel position equals
 * the hour or minute it shows. j inflates the layout, binds the wheels and fills the lists;
 * setSelectedTime and onConfirm both use the wheels, so they need j to have run first. Every
 * method except setOnTimeSelectedListener first checks PatchProxy and, if it reports support,
 * hands the call to accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * 用于海报功能的选择开始和结束时间的Picker
 */
public class OnlyDayTimePicker extends c {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by startHour and endHour; entry i stands for hour i, 0 to 23.
     */
    public ArrayList<String> hourItems;
    /**
     * Shared by startMinute and endMinute; entry i stands for minute i, 0 to 59.
     */
    public ArrayList<String> minuteItems;
    /**
     * The four wheels are assigned only when j binds the inflated view, so they are null before
     * that.
     */
    @BindView(R.id.tv_selected_count)
    public WheelListView startHour;
    @BindView(R.id.ic_responsible_pic)
    public WheelListView startMinute;
    @BindView(R.id.ic_responsible_camera)
    public WheelListView endHour;
    @BindView(R.id.delete_image)
    public WheelListView endMinute;
    /**
     * Taken from the activity when it implements the interface; setOnTimeSelectedListener can
     * replace it, including with null.
     */
    private OnlyDayTimePicker.OnTimeSelectedListener listener;

    public OnlyDayTimePicker(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1c4314b17c78471d0683a89693b53ebf", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1c4314b17c78471d0683a89693b53ebf", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.hourItems = new ArrayList();
        this.minuteItems = new ArrayList();
        // An activity that implements the callback is used as the listener without a separate
        // setOnTimeSelectedListener call.
        if (activity instanceof OnlyDayTimePicker.OnTimeSelectedListener) {
            this.listener = (OnlyDayTimePicker.OnTimeSelectedListener)activity;
        }
        // The three colour values are read only when an activity is given; with null, those calls
        // are skipped.
        if (activity != null) {
            this.e(TextResources.getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.yellow_F89800));
            this.f(TextResources.getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D));
            this.d(TextResources.getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_91949E));
        }
    }

    @Override
    @NonNull
    public final View j() {
        Exist.b(Exist.a() ? 1 : 0);
        View view;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37c4d1863d6028c607707b621fb50f05", 4611686018427387904L, new Class[0], View.class)) {
            view = (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37c4d1863d6028c607707b621fb50f05", new Class[0], View.class);
        } else {
            view = View.inflate(this.c_4, com.sankuai.meituan.meituanwaimaibusiness.R.layout.picker_day_time, null);
            // Binding must happen before the setItems calls below, because it assigns the four
            // wheel fields they use.
            ButterKnife.bind(this, view);
            this.fillHours();
            this.fillMinutes();
            this.startHour.setItems(this.hourItems);
            this.startMinute.setItems(this.minuteItems);
            this.endHour.setItems(this.hourItems);
            this.endMinute.setItems(this.minuteItems);
        }
        return view;
    }

    /**
     * 填充时
     */
    private void fillHours() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76209aa973201e28de3f15642bb44b32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76209aa973201e28de3f15642bb44b32", new Class[0], Void.TYPE);
            return;
        }
        // Adds 24 strings, for 0 through 23, in order, which keeps index and hour equal.
        for (int i = 0; i <= 23; ++i) {
            String hourStr = DateUtils.a(i);
            this.hourItems.add(hourStr);
        }
    }

    /**
     * 填充分
     */
    private void fillMinutes() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35a6148bd76228fe7bf742532b5e0c75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35a6148bd76228fe7bf742532b5e0c75", new Class[0], Void.TYPE);
            return;
        }
        // Adds 60 strings, for 0 through 59, so index and minute are equal.
        for (int i = 0; i <= 59; ++i) {
            String minuteStr = DateUtils.a(i);
            this.minuteItems.add(minuteStr);
        }
    }


    public final void setOnTimeSelectedListener(OnlyDayTimePicker.OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes seconds since midnight; for example 34200 gives hour index 34200 / 3600 = 9 and minute
     * index 34200 / 60 % 60 = 570 % 60 = 30, that is 09:30. Values from 0 to 86399 keep the hour
     * index within 0 to 23.
     */
    public final void setSelectedTime(int startTime, int endTime) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "e9f175ca71eb7f1611ba3101e6b293dc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "e9f175ca71eb7f1611ba3101e6b293dc", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.startHour.setSelectedIndex(startTime / 3600);
            this.startMinute.setSelectedIndex(startTime / 60 % 60);
            this.endHour.setSelectedIndex(endTime / 3600);
            this.endMinute.setSelectedIndex(endTime / 60 % 60);
        }
    }
    /**
     * Sets the four wheels straight from positions, in the order start hour, start minute, end
     * hour, end minute, with no conversion from seconds.
     */
    private void setSelectedIndexes(int index1,int index2,int index3,int index4) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(index1), new Integer(index2),new Integer(index3),new Integer(index4)}, this, changeQuickRedirect, false, "cfa33681411eb2e94a3a7d1446a85bdd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE,Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index1), new Integer(index2),new Integer(index3),new Integer(index4)}, this, changeQuickRedirect, false, "cfa33681411eb2e94a3a7d1446a85bdd", new Class[]{Integer.TYPE, Integer.TYPE,Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.startHour.setSelectedIndex(index1);
            this.startMinute.setSelectedIndex(index2);
            this.endHour.setSelectedIndex(index3);
            this.endMinute.setSelectedIndex(index4);
        }
    }

    @Override
    public final void onConfirm() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c17c25ad4242308e3379d8692baeb7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c17c25ad4242308e3379d8692baeb7f", new Class[0], Void.TYPE);
            return;
        }
        //Toast提醒结束时间必须在开始时间之后
        if (endHour.getCurrentPosition() < startHour.getCurrentPosition()) {
            ToastUtils2.showToast(TextResources.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_end_time_must_after_start_time));
            return;
        }
        // With equal hours the minutes decide. Start 10:30 and end 10:15 fail because 15 < 30,
        // while equal times such as 10:30 to 10:30 pass both checks.
        if (endHour.getCurrentPosition() == startHour.getCurrentPosition() && endMinute.getCurrentPosition() < startMinute.getCurrentPosition()) {
            ToastUtils2.showToast(TextResources.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_end_time_must_after_start_time));
            return;
        }
        // With no listener, a valid confirm reports nothing.
        if (this.listener != null) {
            this.listener.onTimeSelected(startHour.getCurrentPosition(), startMinute.getCurrentPosition(),
                    endHour.getCurrentPosition(), endMinute.getCurrentPosition());
        }
    }

    /**
     * Gets raw wheel positions, which equal hours 0 to 23 and minutes 0 to 59 because of how the
     * lists are filled.
     */
    public interface OnTimeSelectedListener {
        /**
         * @param startHour  时
         * @param startMinute  分
         * @param endHour  时
         * @param endMinute  分
         */
        void onTimeSelected(int startHour, int startMinute,
                            int endHour,int endMinute);
    }
}
