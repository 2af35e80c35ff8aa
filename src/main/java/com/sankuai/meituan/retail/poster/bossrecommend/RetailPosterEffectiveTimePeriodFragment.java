/*
 * Lets the user choose how a poster is shelved: always, unlimited, or a custom date range with
 * chosen weekdays and daily time slots, and returns that choice to the calling activity.
 * onCreateView builds the week popup, the two date pickers and the time picker, then restoreState
 * fills the views from the "detail_data" intent extra. User choices live in view tags (a Calendar
 * on each date label, begin and end seconds on tv_allDay) and in the weeks and selectedTimes
 * fields. On submit, the checked radio button selects a ShelveStrategy, which validates, builds a
 * RetailPosterEffectiveTimePeriodModel, adds summary strings, sets it as the activity result and
 * finishes the activity.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.OpenHourUtils;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse.ListPosterEntity;
import com.sankuai.meituan.retail.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.poster.utils.PosterScheduleUtils;
import com.sankuai.meituan.retail.poster.widget.RetailAutoToggleCheckedTextView;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextResUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements the popup's click listener so that RetailWeekSelectPopupWindow can call onConfirm2
 * when the user confirms a weekday selection.
 */
public class RetailPosterEffectiveTimePeriodFragment extends BaseFragment implements RetailWeekSelectPopupWindow.OnWindowClickListener {
    public static final int DETAIL_REQUEST_CODE = 1000;
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the method
     * returns whatever PatchProxy.accessDispatch yields instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_layout_item_goods_select)
    public TextView tv_weekSelect;
    @BindView(2131495453)
    public LinearLayoutCompat mMoreTimeLayout;
    /**
     * Daily time slots already taken, used by TimePickerCallback to reject overlapping picks; the
     * same set is handed to RetailPosterTimeSlotManager, and as a HashSet its remove calls match
     * by TimeDurationVo's equals and hashCode.
     */
    public Set<ListPosterEntity.TimeDurationVo> selectedTimes = new HashSet<>();
    @BindView(R.layout.retail_layout_item_pop)
    public Group customGroup;
    @BindView(R.layout.retail_layout_item_selected_goods)
    public TextView tv_endDate;
    @BindView(R.layout.retail_layout_item_sort_goods)
    public TextView tv_startDate;
    @BindView(R.layout.retail_layout_item_category_select_and_template)
    public TextView tv_allDay;
    @BindView(R.layout.notification_template_lines_media)
    public RadioButton rb_custom_date;
    @BindView(2131497212)
    public RadioButton rb_always;
    @BindView(2131497213)
    public RadioButton rb_unlimitedDate;
    /**
     * Built lazily by cancelNetWorkRequests and must exist before restoreState, because applyWeeks
     * pushes the restored days into it.
     */
    public RetailWeekSelectPopupWindow weekSelectPopup;
    public RetailPosterEffectiveDatePicker startDatePicker;
    public RetailPosterEffectiveDatePicker endDatePicker;
    public RetailOnlyDayTimePicker timePicker;
    /**
     * Holds the extra time slots after the first; the first slot is shown separately in tv_allDay,
     * and the two are joined again when the model is built.
     */
    public RetailPosterTimeSlotManager timeAdapter;
    public RetailPosterEffectiveTimePeriodModel model;
    /**
     * Weekday numbers as strings, 1 through 7, defaulting to every day; onConfirm2 and applyWeeks
     * replace the array, and fillWeeks serializes it.
     */
    public String[] weeks = new String[]{"1", "2", "3", "4", "5", "6", "7",};

    static {
        Paladin.record(1378603051415173001L);
    }

    /**
     * Plain factory with no arguments; all state comes from the host activity's intent when the
     * view is created.
     */
    public static RetailPosterEffectiveTimePeriodFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f053848239b0ddcb40841ec849fd673e", 4611686018427387904L)) {
            return (RetailPosterEffectiveTimePeriodFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f053848239b0ddcb40841ec849fd673e");
        }
        RetailPosterEffectiveTimePeriodFragment fragment = new RetailPosterEffectiveTimePeriodFragment();
        return fragment;
    }

    /**
     * Adds a fresh all-day duration, 0 to 86340 seconds, to selectedTimes.
     */
    private void getProgressDialog() {

        selectedTimes.add(createAllDayTimeDuration());

    }

    /**
     * Creates the week popup on first call from the current weeks array, with this fragment as
     * listener, and returns the cached instance on later calls, so assigning the result back to
     * weekSelectPopup is harmless.
     */
    private RetailWeekSelectPopupWindow cancelNetWorkRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1596970d9e826b806f949d675052dbbf", 4611686018427387904L)) {
            return (RetailWeekSelectPopupWindow) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1596970d9e826b806f949d675052dbbf");
        }
        if (weekSelectPopup == null) {
            weekSelectPopup = new RetailWeekSelectPopupWindow(getContext(), this, weeks);
        }
        return weekSelectPopup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_fragment_poster_effective_time_period), container, false);
        // Views must be bound before any of the steps below, since restoreState and the pickers'
        // callbacks write to the bound TextViews and radio buttons.
        ButterKnife.bind(this, view);

        // Order matters: the popup must exist before restoreState calls applyWeeks. Any exception
        // is logged and reported, and the inflated view is still returned, possibly only partly
        // restored.
        try {
            weekSelectPopup = cancelNetWorkRequests();
            startDatePicker = createStartDatePicker();
            endDatePicker = createEndDatePicker();
            timePicker = createTimePicker();
            restoreState();

        } catch (Exception e) {
            LogUtils2.logException(e);
            FragmentMonitor.getInstance().report(e, this.getClass().getName());
        }
        return view;
    }

    @Override
    public final void onConfirm2() {
        List<String> checkedWeeks = new ArrayList<>();
        // A child's position maps to a weekday as position plus one, counting every child in the
        // group. Example: checked children at positions 0, 2 and 4 give weeks {"1","3","5"}.
        for (int index = 0; index < this.weekSelectPopup.checkedGroup.getChildCount(); index++) {
            View child = this.weekSelectPopup.checkedGroup.getChildAt(index);
            if (child instanceof RetailAutoToggleCheckedTextView
                    && ((RetailAutoToggleCheckedTextView) child).isChecked()) {
                checkedWeeks.add(String.valueOf(index + 1));
            }
        }
        // With nothing checked the toast is shown, the popup stays open, and the previous weeks
        // array is kept.
        if (checkedWeeks.isEmpty()) {
            ToastUtils.showToast(R.string.retail_please_set_up_at_least_one_cycle);
        } else {
            weeks = checkedWeeks.toArray(new String[0]);
            PosterScheduleUtils.showWeekdays(weeks, tv_weekSelect);
            this.weekSelectPopup.dismiss();
        }
    }

    /**
     * Attaches StartDateCallback, so a picked date is validated against the end date before the
     * start label and its Calendar tag change.
     */
    private RetailPosterEffectiveDatePicker createStartDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c65dec49f40a002bc674a559c04711e3", 4611686018427387904L)) {
            return (RetailPosterEffectiveDatePicker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c65dec49f40a002bc674a559c04711e3");
        }
        RetailPosterEffectiveDatePicker datePicker = new RetailPosterEffectiveDatePicker(getActivity());
        datePicker.c(TextResUtil.getString(R.string.retail_poster_start_date));
        datePicker.listener = new StartDateCallback();
        return datePicker;
    }

    /**
     * Mirror of createStartDatePicker, with EndDateCallback checking the pick against the start
     * date's tag.
     */
    private RetailPosterEffectiveDatePicker createEndDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dc29040e75eae4315f70f38629b081c", 4611686018427387904L)) {
            return (RetailPosterEffectiveDatePicker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dc29040e75eae4315f70f38629b081c");
        }
        RetailPosterEffectiveDatePicker datePicker = new RetailPosterEffectiveDatePicker(getActivity());
        datePicker.c(TextResUtil.getString(R.string.retail_poster_end_date));
        datePicker.listener = new EndDateCallback();
        return datePicker;
    }

    /**
     * TimePickerCallback turns the picked hours and minutes into seconds and rejects a slot that
     * conflicts with selectedTimes.
     */
    private RetailOnlyDayTimePicker createTimePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "998ad5b6b0b5a0b9256f77b79508fc03", 4611686018427387904L)) {
            return (RetailOnlyDayTimePicker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "998ad5b6b0b5a0b9256f77b79508fc03");
        }
        RetailOnlyDayTimePicker picker = new RetailOnlyDayTimePicker(getActivity());
        picker.c(TextResUtil.getString(R.string.retail_poster_time_slot));
        picker.listener = new TimePickerCallback();
        return picker;
    }

    /**
     * 还原页面状态
     */
    private void restoreState() {
        // Without an activity this returns before model and timeAdapter are assigned.
        if (getActivity() == null) {
            return;
        }
        // A missing extra falls back to a fresh model, whose field defaults then decide the
        // branches below.
        model = getActivity().getIntent().getParcelableExtra("detail_data");
        if (model == null) {
            model = new RetailPosterEffectiveTimePeriodModel();
        }

        // 0 selects always, 1 custom and 2 unlimited; any other value leaves the radio buttons and
        // customGroup as the layout set them.
        int shelveType = model.shelveType;
        if (shelveType == 0) {
            selectAlwaysOption();
        } else if (shelveType == 1) {
            selectCustomOption();
        } else if (shelveType == 2) {
            selectUnlimitedOption();
        }
        // Dates are restored for every shelve type, so the custom fields are already filled if the
        // user switches to custom. A beginDay or endDay of 0 means unset and yields today or today
        // plus 29 days.
        bindDateToView(this.tv_startDate, toStartDayCalendar(model.beginDay));
        bindDateToView(this.tv_endDate, toEndDayCalendar(model.endDay));
        applyTimeList(model);
        applyWeeks(model);
    }

    /**
     * Splits the saved list so that its first entry is shown in tv_allDay and added to
     * selectedTimes, and the rest go to timeAdapter. Example: [08:00-12:00, 14:00-18:00] puts the
     * morning slot in tv_allDay and a one-item list in the manager. A null or empty list falls
     * back to the all-day slot, labelled "全天".
     */
    private void applyTimeList(RetailPosterEffectiveTimePeriodModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "56e4b937a31c30204dc8290fc2496178", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "56e4b937a31c30204dc8290fc2496178");
            return;
        }
        // 根据保存的timeList应用时间
        ListPosterEntity.TimeDurationVo defaultTime = createAllDayTimeDuration();
        List<ListPosterEntity.TimeDurationVo> timeList = model.timeList;
        if (CollectionUtils.isEmpty(timeList)) {
            selectedTimes.add(createAllDayTimeDuration());
            timeAdapter = new RetailPosterTimeSlotManager(getActivity(), selectedTimes);
            timeAdapter.bindContainer(mMoreTimeLayout);
            setTimeText(tv_allDay, defaultTime);
        } else {
            timeAdapter = new RetailPosterTimeSlotManager(getActivity(), selectedTimes);
            timeAdapter.bindContainer(mMoreTimeLayout);
            ListPosterEntity.TimeDurationVo firstTime = timeList.get(0);
            selectedTimes.add(firstTime);
            setTimeText(tv_allDay, firstTime);
            if (timeList.size() > 1) {
                // subList is a view over model.timeList rather than a separate list, so later
                // changes to either are visible through the other.
                List<ListPosterEntity.TimeDurationVo> moreTimes = timeList.subList(1, timeList.size());
                timeAdapter.setTimes(moreTimes);
            }
        }
    }

    /**
     * The two tags hold the slot's start and end in seconds; onClickAllDay, isTimeListValid and
     * fillTimes read them back as the first time slot. Casting to int is lossless because a day
     * has at most 86400 seconds.
     */
    private void setTimeText(TextView textView, ListPosterEntity.TimeDurationVo time) {
        if (PatchProxy.isSupport(new Object[]{textView, time}, this, changeQuickRedirect, false, "7598fcd3299c9f379597435182830eb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, time}, this, changeQuickRedirect, false, "7598fcd3299c9f379597435182830eb7");
            return;
        }
        String text = isAllDay(time) ? "全天" : PosterScheduleUtils.formatDuration(time);
        textView.setText(text);
        textView.setTag(R.id.retail_shop_decorate_pick_time_begin, (int) time.startTime);
        textView.setTag(R.id.retail_shop_decorate_pick_time_end, (int) time.endTime);
    }

    /**
     * Wraps raw second values in a temporary TimeDurationVo so that the all-day check and the
     * label formatting in setTimeText apply.
     */
    private void setTimeRangeText(TextView textView, long startSeconds, long endSeconds) {
        ListPosterEntity.TimeDurationVo tempTime = new ListPosterEntity.TimeDurationVo();
        tempTime.startTime = startSeconds;
        tempTime.endTime = endSeconds;
        setTimeText(textView, tempTime);
    }

    /**
     * With no saved weeks only the label is refreshed from the default array, and the popup keeps
     * its initial selection. Otherwise the text is first converted by textToWeekdayNumbers, then
     * replaced by the JSON number list when one parses. Example: "[1,3,5]" gives {"1","3","5"}.
     * The popup is then synced so that reopening it shows the same days.
     */
    private void applyWeeks(RetailPosterEffectiveTimePeriodModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "a2c9b2cdebaee782d6a727d9ec08eb93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "a2c9b2cdebaee782d6a727d9ec08eb93");
            return;
        }
        if (TextUtils.isEmpty(model.weeks)) {
            PosterScheduleUtils.showWeekdays(weeks, tv_weekSelect);
        } else {
            weeks = PosterScheduleUtils.textToWeekdayNumbers(model.weeks);
            List<Long> list = JsonUtils2.fromJsonList(model.weeks, Long.class);
            if (!CollectionUtils.isEmpty(list)) {
                List<String> weeks1 = new ArrayList<>();
                for (Long aLong : list) {
                    weeks1.add(String.valueOf(aLong));
                }
                weeks = weeks1.toArray(new String[0]);
            }
            PosterScheduleUtils.showWeekdays(weeks, tv_weekSelect);
            weekSelectPopup.setSelectedDays(weeks);
        }
    }

    // 选择上架方式
    private void selectAlwaysOption() {
        rb_always.setChecked(true);
        rb_custom_date.setChecked(false);
        rb_unlimitedDate.setChecked(false);
        customGroup.setVisibility(View.GONE);
    }

    private void selectUnlimitedOption() {
        rb_always.setChecked(false);
        rb_custom_date.setChecked(false);
        rb_unlimitedDate.setChecked(true);
        customGroup.setVisibility(View.GONE);
    }

    private void selectCustomOption() {
        rb_always.setChecked(false);
        rb_custom_date.setChecked(true);
        rb_unlimitedDate.setChecked(false);
        customGroup.setVisibility(View.VISIBLE);
    }

    // 辅助方法 - 绑定日期到视图
    private void bindDateToView(TextView textView, Calendar calendar) {
        textView.setText(formatDate(calendar));
        textView.setTag(calendar);
    }

    // 日历转换方法 - 开始时间
    private Calendar toStartDayCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        if (timestamp == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } else {
            calendar.setTimeInMillis(timestamp * 1000);
        }
        return calendar;
    }

    // 日历转换方法 - 结束时间
    private Calendar toEndDayCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        if (timestamp == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DATE, 29);
        } else {
            calendar.setTimeInMillis(timestamp * 1000);
        }
        return calendar;
    }

    // 日期格式化方法
    private String formatDate(Calendar calendar) {
        return String.format(Locale.CHINA, "%d/%s/%s",
                calendar.get(Calendar.YEAR),
                DateUtils.a(calendar.get(Calendar.MONTH) + 1),
                DateUtils.a(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * These three handlers change only customGroup's visibility; createShelveStrategy later reads
     * the radio buttons' checked state to decide what to save.
     */
    @OnClick({2131497213})
    public void onUnlimitedChecked() {
        customGroup.setVisibility(View.GONE);
    }

    @OnClick({2131497212})
    public void onAlwaysChecked() {
        customGroup.setVisibility(View.GONE);
    }

    @OnClick({2131493709})
    public void onCustomChecked() {
        customGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the week popup at the bottom of the fragment's root view, and does nothing when the
     * popup is missing or the view is already gone.
     */
    @OnClick({2131494370})
    public void onClickAllWeek() {
        if (weekSelectPopup == null) {
            return;
        }
        if (getView() != null) {
            weekSelectPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Before editing, the all-day slot and the slot currently shown in tv_allDay are removed from
     * selectedTimes, so the edited slot is not reported as conflicting with itself. The picker is
     * then preset with the current start and end seconds.
     */
    @OnClick({2131494369})
    public void onClickAllDay() {
        timePicker.show();
        Object beginTimeTag = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_begin);
        Object endTimeTag = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_end);
        if (beginTimeTag == null || endTimeTag == null || selectedTimes == null || timePicker == null) {
            return;
        }
        selectedTimes.remove(createAllDayTimeDuration());
        selectedTimes.remove(newTimeDuration((int) beginTimeTag, (int) endTimeTag));
        timePicker.setSelectedTime((int) beginTimeTag, (int) endTimeTag);
    }

    /**
     * Presets the picker with the Calendar stored on the start label, if one is there.
     */
    @OnClick({2131494373})
    public void onStartDateClick() {
        startDatePicker.show();
        Object selectedDate = tv_startDate.getTag();
        if (selectedDate != null) {
            startDatePicker.setSelectedDate((Calendar) selectedDate);
        }
    }

    /**
     * Same as onStartDateClick, using the end label's Calendar tag.
     */
    @OnClick({2131494372})
    public void onEndDateClick() {
        endDatePicker.show();
        Object selectedDate = tv_endDate.getTag();
        if (selectedDate != null) {
            endDatePicker.setSelectedDate((Calendar) selectedDate);
        }
    }

    /**
     * If no radio button is checked, no strategy is built and nothing happens. A failed check
     * leaves the screen open, with the reason shown by a toast inside isValid.
     */
    @OnClick({2131494374})
    public void onSubmit() {
        ShelveStrategy strategy = createShelveStrategy();
        if (strategy != null && strategy.isValid()) {
            strategy.saveModel();
        }
    }

    /**
     * 创建上架策略
     */
    private ShelveStrategy createShelveStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b6404ecbc5c3202a932848a2ef586ec", 4611686018427387904L)) {
            return (ShelveStrategy) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b6404ecbc5c3202a932848a2ef586ec");
        }
        if (rb_always.isChecked()) {
            return new AlwaysShelveStrategy();
        } else if (rb_unlimitedDate.isChecked()) {
            return new UnlimitedShelveStrategy();
        } else if (rb_custom_date.isChecked()) {
            return new CustomShelveStrategy();
        }
        return null;
    }

    /**
     * Joins the elements with a bare comma inside brackets. The loop appends an element and
     * returns right after the last one, so no trailing comma is written. Example: {"1","3","5"}
     * gives "[1,3,5]".
     */
    private static String toArrayString(Object[] objects) {
        if (objects == null) return "null";
        int iMax = objects.length - 1;
        if (iMax == -1) return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        int i = 0;
        while (true) {
            b.append(objects[i]);
            if (i == iMax) return b.append(']').toString();
            b.append(",");
            i++;
        }
    }

    /**
     * 时间选择回调接口
     */
    private final class TimePickerCallback implements RetailOnlyDayTimePicker.TimeSelectListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute) {
            // Converts to seconds after midnight. Example: 9:30 gives 9*3600 + 30*60 = 34200.
            long startSeconds = startHour * 60 * 60 + startMinute * 60L;
            long endSeconds = endHour * 60 * 60 + endMinute * 60L;

            ListPosterEntity.TimeDurationVo timeDuration = new ListPosterEntity.TimeDurationVo(startSeconds, endSeconds);

            // On conflict the toast is shown and the picker is left open, so selectedTimes and the
            // label stay unchanged.
            if (PosterScheduleUtils.isTimeInDurations(selectedTimes, startSeconds, endSeconds)) {
                ToastUtils.showToast(R.string.retail_time_conflict);
                return;
            }

            selectedTimes.add(timeDuration);
            RetailPosterEffectiveTimePeriodFragment.this.setTimeRangeText(tv_allDay, startSeconds, endSeconds);
            timePicker.c();
        }
    }

    /**
     * 开始日期选择回调接口
     */
    private final class StartDateCallback implements RetailPosterEffectiveDatePicker.OnDateSelectedListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onDateSelected(Calendar selectedDate) {
            if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, "47c79f70e7ba569b71e2e25a017358f3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{selectedDate}, this, changeQuickRedirect, false, "47c79f70e7ba569b71e2e25a017358f3");
                return;
            }
            if (isStartDateValid(selectedDate)) {
                // Works on a clone so that the picker's own Calendar is not changed. Milliseconds
                // are not cleared here, unlike in toStartDayCalendar.
                Calendar calendar = (Calendar) selectedDate.clone();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                RetailPosterEffectiveTimePeriodFragment.this.bindDateToView(tv_startDate, calendar);
                startDatePicker.c();
            }
        }

        /**
         * With no end tag the start is always accepted. Example: an end of the 10th at 23:59:59
         * rejects any pick on the 11th.
         */
        private boolean isStartDateValid(Calendar startDate) {
            if (PatchProxy.isSupport(new Object[]{startDate}, this, changeQuickRedirect, false, "89d7158b2836379861aa7c27caf5a29d", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{startDate}, this, changeQuickRedirect, false, "89d7158b2836379861aa7c27caf5a29d");
            }
            Object endObj = tv_endDate.getTag();
            if (endObj != null && ((Calendar) endObj).before(startDate)) {
                ToastUtils.showToast(TextResUtil.getString(R.string.retail_poster_end_time_must_after_start_time));
                return false;
            }

            return true;
        }
    }

    /**
     * 结束日期选择回调接口
     */
    private final class EndDateCallback implements RetailPosterEffectiveDatePicker.OnDateSelectedListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onDateSelected(Calendar selectedDate) {
            if (isEndDateValid(selectedDate)) {
                Calendar calendar = (Calendar) selectedDate.clone();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                RetailPosterEffectiveTimePeriodFragment.this.bindDateToView(tv_endDate, calendar);
                endDatePicker.c();
            }
        }

        private boolean isEndDateValid(Calendar endDate) {
            if (PatchProxy.isSupport(new Object[]{endDate}, this, changeQuickRedirect, false, "5931df70ef23c110cd7321d841a00a56", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{endDate}, this, changeQuickRedirect, false, "5931df70ef23c110cd7321d841a00a56");
            }
            Object startObj = tv_startDate.getTag();
            if (startObj != null && ((Calendar) startObj).after(endDate)) {
                ToastUtils.showToast(TextResUtil.getString(R.string.retail_poster_end_time_must_after_start_time));
                return false;
            }

            return true;
        }
    }

    // 上架策略基类
    public abstract class ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isValid() {
            return true; // 默认总是有效
        }

        public abstract RetailPosterEffectiveTimePeriodModel buildModel();

        private void saveModel() {
            RetailPosterEffectiveTimePeriodModel intentModel = buildModel();
            // beginDay and endDay are multiplied back to milliseconds for SimpleDateFormat. The
            // week summary is copied from the label, so it matches what the user last saw.
            if (intentModel.shelveType == 1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                // beginDay / endDay 以秒为单位
                intentModel.date = sdf.format(intentModel.beginDay * 1000L) + " 至 " + sdf.format(intentModel.endDay * 1000L);
                intentModel.week = tv_weekSelect.getText().toString();
                intentModel.times = timeAdapter.formatTimeSummary();
            } else if (intentModel.shelveType == 2) {
                // Types 2 and 0 use fixed resource strings instead of real dates, days and times,
                // because their models carry no range.
                intentModel.date = RetailPosterEffectiveTimePeriodFragment.this.getString(R.string.retail_shop_not_set);
                intentModel.week = RetailPosterEffectiveTimePeriodFragment.this.getString(R.string.retail_shop_not_set);
                intentModel.times = RetailPosterEffectiveTimePeriodFragment.this.getString(R.string.retail_shop_not_set);
            } else if (intentModel.shelveType == 0) {
                intentModel.date = RetailPosterEffectiveTimePeriodFragment.this.getString(R.string.retail_poster_shelves_always);
                intentModel.week = RetailPosterEffectiveTimePeriodFragment.this.getString(R.string.retail_poster_all_week);
                intentModel.times = RetailPosterEffectiveTimePeriodFragment.this.getString(R.string.retail_shop_always_time);
            }
            // The result goes out under the key "RetailPosterEffectiveTimePeriodModel", which
            // differs from the "detail_data" key read in restoreState.
            Intent intent = new Intent();
            intent.putExtra("RetailPosterEffectiveTimePeriodModel", intentModel);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    // 策略实现类 - 始终上架
    private final class AlwaysShelveStrategy extends ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final RetailPosterEffectiveTimePeriodModel buildModel() {
            RetailPosterEffectiveTimePeriodModel model = new RetailPosterEffectiveTimePeriodModel();
            model.shelveType = 0;
            return model;
        }
    }

    // 策略实现类 - 不限日期
    private final class UnlimitedShelveStrategy extends ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final RetailPosterEffectiveTimePeriodModel buildModel() {
            RetailPosterEffectiveTimePeriodModel model = new RetailPosterEffectiveTimePeriodModel();
            model.shelveType = 2;
            return model;
        }
    }

    // 策略实现类 - 自定义
    private final class CustomShelveStrategy extends ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CustomShelveStrategy() {
            if (PatchProxy.isSupport(new Object[]{RetailPosterEffectiveTimePeriodFragment.this}, this, changeQuickRedirect, false, "e71c8d45b474e6520df039e10a982a30", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailPosterEffectiveTimePeriodFragment.this}, this, changeQuickRedirect, false, "e71c8d45b474e6520df039e10a982a30");
            }
        }

        /**
         * The date range is checked first, so an overlap toast appears only once the dates pass.
         * Both tags are expected to be Calendars set by restoreState or the date callbacks.
         */
        @Override
        public final boolean isValid() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a30ec72d358fd489dc80d6942f106187", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a30ec72d358fd489dc80d6942f106187");
            }
            Object startObj = tv_startDate.getTag();
            Object endObj = tv_endDate.getTag();

            if (!isDateRangeValid((Calendar) startObj, (Calendar) endObj)) {
                return false;
            }

            return isTimeListValid();
        }

        /**
         * Rejects an end more than 30 days after the start. Example: start on the 1st at 00:00
         * gives a limit of the 31st at 00:00; an end on the 30th at 23:59:59 passes, but one on
         * the 31st at 23:59:59 fails.
         */
        private boolean isDateRangeValid(Calendar startDate, Calendar endDate) {
            if (PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, "4f6f92e623426ddbade1d9be23dec80e", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, "4f6f92e623426ddbade1d9be23dec80e");
            }
            Calendar duration = (Calendar) startDate.clone();
            duration.add(Calendar.DATE, 30);
            if (duration.before(endDate)) {
                ToastUtils.showToast("开始时间与结束时间间隔不超过30天");
                return false;
            }
            return true;
        }

        /**
         * Prepends the slot shown in tv_allDay, or the all-day slot if no tags are set, to the
         * manager's slots, maps each one to a Date today, and fails if OpenHourUtils.hasOverlap
         * finds two ranges that overlap.
         */
        private boolean isTimeListValid() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6d526e422833a9034931d848dc42b9f", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6d526e422833a9034931d848dc42b9f");
            }
            Object beginTimeTag = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endTimeTag = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_end);


            // This local list shadows the fragment's selectedTimes set, so the set is not involved
            // in this check.
            List<ListPosterEntity.TimeDurationVo> selectedTimes = timeAdapter.getTimes();
            if (beginTimeTag != null && endTimeTag != null) {
                selectedTimes.add(0, newTimeDuration((int) beginTimeTag, (int) endTimeTag));
            } else {
                selectedTimes.add(0, createAllDayTimeDuration());
            }

            try {
                List<TimeRange> timeRanges = new ArrayList<>();
                for (ListPosterEntity.TimeDurationVo time : selectedTimes) {
                    long startTimeMS = time.startTime;
                    long endTimeMS = time.endTime;
                    Date sta = secondsToDate(startTimeMS);
                    Date en = secondsToDate(endTimeMS);
                    TimeRange timeRange = new TimeRange();
                    timeRange.begin = sta;
                    timeRange.end = en;
                    timeRanges.add(timeRange);
                }
                //判断时间是否重合
                boolean hasOverLap = OpenHourUtils.hasOverlap(timeRanges);
                if (hasOverLap) {
                    ToastUtils.showToast("时间段有重叠");
                    return false;
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
                ToastUtils.showToast("时间格式有误");
            }
            return true;
        }

        /**
         * Builds a fresh model of type 1 and fills dates, time slots and weekdays from the current
         * views and fields.
         */
        @Override
        public final RetailPosterEffectiveTimePeriodModel buildModel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bf0cf1065ad718acab320e8d37e6c62", 4611686018427387904L)) {
                return (RetailPosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bf0cf1065ad718acab320e8d37e6c62");
            }
            RetailPosterEffectiveTimePeriodModel model = new RetailPosterEffectiveTimePeriodModel();
            model.shelveType = 1;
            fillDates(model);
            fillTimes(model);
            fillWeeks(model);
            return model;
        }

        /**
         * Converts the Calendar tags to epoch seconds, dropping milliseconds, the same unit that
         * toStartDayCalendar and toEndDayCalendar read back.
         */
        private void fillDates(RetailPosterEffectiveTimePeriodModel model) {
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "e16bfa4d5e3d9d8b465e4d1671048dd8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "e16bfa4d5e3d9d8b465e4d1671048dd8");
                return;
            }
            Calendar startDate = (Calendar) tv_startDate.getTag();
            Calendar endDate = (Calendar) tv_endDate.getTag();
            model.beginDay = startDate.getTimeInMillis() / 1000;
            model.endDay = endDate.getTimeInMillis() / 1000;
        }

        /**
         * Puts the tv_allDay slot at index 0 in front of the manager's slots, matching
         * applyTimeList, which later treats index 0 as the tv_allDay slot and the rest as extras.
         */
        private void fillTimes(RetailPosterEffectiveTimePeriodModel model) {
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "64d28d9d8fe9f034f527359d75291069", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "64d28d9d8fe9f034f527359d75291069");
                return;
            }
            Object beginTimeTag = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endTimeTag = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_end);
            List<ListPosterEntity.TimeDurationVo> selectedTimes = timeAdapter.getTimes();
            if (beginTimeTag != null && endTimeTag != null) {
                selectedTimes.add(0, newTimeDuration((int) beginTimeTag, (int) endTimeTag));
            } else {
                selectedTimes.add(0, createAllDayTimeDuration());
            }
            model.timeList = selectedTimes;
        }

        /**
         * Saves whatever weeks array onConfirm2 or applyWeeks last assigned.
         */
        private void fillWeeks(RetailPosterEffectiveTimePeriodModel model) {
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "0bb995c3abd76a17838a99a69ecce334", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "0bb995c3abd76a17838a99a69ecce334");
                return;
            }
            // This yields "[1,3,5]" with no spaces, a JSON number list that applyWeeks reads back
            // through JsonUtils2.fromJsonList. A null array gives "null" and an empty one gives "[]".
            model.weeks = toArrayString(weeks);
        }
    }

    /**
     * 是否为24h
     */
    private boolean isAllDay(ListPosterEntity.TimeDurationVo time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "f96be29d8d1848c256523b47dee6f17e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "f96be29d8d1848c256523b47dee6f17e");
        }
        boolean result = true;
        ListPosterEntity.TimeDurationVo allDayTime = createAllDayTimeDuration();
        if (time.startTime != allDayTime.startTime || time.endTime != allDayTime.endTime) {
            result = false;
        }
        return result;
    }

    /**
     * Returns a new instance on each call; the end is 1440*60 - 60 = 86340 seconds, which is
     * 23:59.
     */
    private ListPosterEntity.TimeDurationVo createAllDayTimeDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d30979275e8fa0caff739d2f4bc09365", 4611686018427387904L)) {
            return (ListPosterEntity.TimeDurationVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d30979275e8fa0caff739d2f4bc09365");
        }
        ListPosterEntity.TimeDurationVo time = new ListPosterEntity.TimeDurationVo();
        time.startTime = 0;
        //24小时开始时间 为默认值0
        time.endTime = 1440 * 60 - 60;
        return time;
    }

    /**
     * Rebuilds a duration from the int second values stored in tv_allDay's tags.
     */
    private ListPosterEntity.TimeDurationVo newTimeDuration(int startTime, int endTime) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "4955a87794e9ffe18935cf361789edad", 4611686018427387904L)) {
            return (ListPosterEntity.TimeDurationVo) PatchProxy.accessDispatch(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "4955a87794e9ffe18935cf361789edad");
        }
        ListPosterEntity.TimeDurationVo duration = new ListPosterEntity.TimeDurationVo();
        duration.startTime = startTime;
        duration.endTime = endTime;
        return duration;
    }

    /**
     * Maps seconds after midnight to a Date on today's date. Example: 34200 gives hh 9 and mm 30.
     * Seconds and milliseconds are kept from the current moment, because only the hours and
     * minutes are set.
     */
    private Date secondsToDate(long seconds) {
        int hh = (int) seconds / 3600;
        int mm = (int) seconds / 60 % 60;
        Date date = new Date();
        date.setHours(hh);
        date.setMinutes(mm);
        return date;
    }
}
