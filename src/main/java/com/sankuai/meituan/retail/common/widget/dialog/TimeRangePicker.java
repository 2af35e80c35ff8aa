/*
 * A bottom dialog with four looping wheels for a start and end hour and minute. Construction runs
 * through BottomDialog2: bindContent binds the wheels, fills the hour (0–23) and minute (0–59)
 * lists and wires each wheel to update its text field. After that, the constructor sets the header
 * title. setTimeRange moves the wheels to given values, and setRangeListener makes the header's
 * finish button validate the range, report the four texts and close.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class TimeRangePicker extends BottomDialog2 {
    @BindView(R.layout.retail_open_gate_actionbar_center_title_view)
    public WheelView startHourView;
    @BindView(R.layout.retail_open_gate_audit_status)
    public WheelView startMinuteView;
    @BindView(R.layout.retail_network_fail_content)
    public WheelView endHourView;
    @BindView(R.layout.retail_open_gate_activity_auditinfo_mini)
    public WheelView endMinuteView;
    /**
     * Latest text of each wheel, set by setTimeRange and by every pick; each stays null until one
     * of these runs.
     */
    public String startHourText;
    public String startMinuteText;
    public String endHourText;
    public String endMinuteText;
    /**
     * Last numbers passed to setTimeRange.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    /**
     * Lists of DateUtils.a results, with one list shared by both hour wheels and the other by both
     * minute wheels.
     */
    public ArrayList<String> hourItems;
    public ArrayList<String> minuteItems;

    static {
        Paladin.record(5871982464548494334L);
    }

    public TimeRangePicker(Context context) {
        super(context);
        // Runs after super has built the dialog and header, so titleView already exists here.
        setTitle("置顶时段");
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_common_time_range_picker);
    }

    @Override
    public final void bindContent(View view) {
        // Fills the four wheel fields through TimeRangePicker_ViewBinding; they must be set before
        // setupWheel uses them below.
        ButterKnife.bind(this, view);

        // Calls this class's own private buildDialog, which only fills hourItems; the base class's
        // private buildDialog is not replaced by it.
        buildDialog();

        initMinutes();
        // One LineConfig is shared by all four wheels.
        LineConfig config = new LineConfig();
        config.b((float) DisplayUtil2.dpToPx(context, 0.5f));// 设置分隔线的高度
        config.a(1f);// 设置分隔线的长度 0 1
        config.a(ContextCompat.getColor(context, R.color.gray_E6E6E8));// 设置分隔线的颜色

        setupWheel(startHourView, hourItems, config);
        setupWheel(startMinuteView, minuteItems, config);
        setupWheel(endHourView, hourItems, config);
        setupWheel(endMinuteView, minuteItems, config);

        // Picks only update the text fields; the range is checked when finish is pressed.
        startHourView.setOnItemPickListener(new cn.addapp.pickers.listeners.b<String>() {
            @Override
            public final void a(int index, String item) {
                startHourText = item;
            }
        });

        startMinuteView.setOnItemPickListener(new cn.addapp.pickers.listeners.b<String>() {
            @Override
            public final void a(int index, String item) {
                startMinuteText = item;
            }
        });

        // This listener is raw, so the item arrives as Object and is turned into text with
        // toString.
        endHourView.setOnItemPickListener(new cn.addapp.pickers.listeners.b() {
            @Override
            public final void a(int i, Object o) {
                endHourText = o.toString();
            }
        });

        endMinuteView.setOnItemPickListener(new cn.addapp.pickers.listeners.b<String>() {
            @Override
            public final void a(int index, String item) {
                endMinuteText = item;
            }
        });
    }

    private <T> void setupWheel(WheelView wheelView, List<T> list, LineConfig config) {
        wheelView.setCanLoop(true);//可循环滚动
        wheelView.setDividerType(LineConfig.DividerType.FILL);//显示分隔线
        wheelView.setAdapter(new cn.addapp.pickers.adapter.a<>(list));
        wheelView.setLineConfig(config);
        wheelView.setSelectedTextColor(ContextCompat.getColor(context, R.color.gray_36394D));
        wheelView.setUnSelectedTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
        wheelView.setDividerColor(ContextCompat.getColor(context, R.color.gray_E6E6E8));
        wheelView.setTextSize(16f);
        wheelView.setLineSpacingMultiplier(2f);
    }

    private void buildDialog() {
        // Builds 24 entries, so index i holds the text for hour i, which setTimeRange relies on
        // through indexOf.
        hourItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String item = DateUtils.a(i);
            hourItems.add(item);
        }
    }

    private void initMinutes() {
        // Builds 60 entries, so index i holds the text for minute i.
        minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String item = DateUtils.a(i);
            minuteItems.add(item);
        }
    }

    @Override
    public final void show() {
        super.show();
    }

    /**
     * Each number is turned into text with DateUtils.a and looked up with indexOf in the matching
     * list, so hours must lie in 0–23 and minutes in 0–59; outside that range indexOf returns -1.
     * The texts are stored too, so finish sees these values even if the wheels are never moved.
     */
    public void setTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        startHourText = DateUtils.a(startHour);
        startHourView.setCurrentItem(hourItems.indexOf(startHourText));
        this.startMinute = startMinute;
        startMinuteText = DateUtils.a(startMinute);
        startMinuteView.setCurrentItem(minuteItems.indexOf(startMinuteText));
        this.endHour = endHour;
        endHourText = DateUtils.a(endHour);
        endHourView.setCurrentItem(hourItems.indexOf(endHourText));
        this.endMinute = endMinute;
        endMinuteText = DateUtils.a(endMinute);
        endMinuteView.setCurrentItem(minuteItems.indexOf(endMinuteText));
    }

    public void setRangeListener(final RangePickListener listener) {
        // A null listener is ignored, leaving finish with no handler.
        if (null == listener) {
            return;
        }
        // All four texts must be non-null when finish is pressed, which holds once setTimeRange
        // has run; Integer.parseInt cannot read a null part.
        setFinishListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug("range picker", startHourText + ", " + startMinuteText + ", " + endHourText + "," + endMinuteText);
                // "HHmm" strings compared as numbers
                if (Integer.parseInt(endHourText + endMinuteText) <= Integer.parseInt(startHourText + startMinuteText)) {
                    // The check uses <=, so an end equal to the start is rejected as well; the
                    // toast appears over the dialog and the dialog stays open.
                    ToastUtils2.showDialogToast(TimeRangePicker.this.dialog, "结束时间不能早于开始时间");
                    return;
                }
                // The listener gets the texts, not the int fields, and the dialog closes only
                // after the listener returns.
                listener.onRangePicked(startHourText, startMinuteText, endHourText, endMinuteText);
                dismiss();
            }
        });
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    /**
     * Receives the texts in start hour, start minute, end hour, end minute order.
     */
    public interface RangePickListener {
        void onRangePicked(String hourStart, String minuteStart, String hourEnd, String minuteEnd);
    }
}
