/*
 * Lets the user edit when a poster is effective. The three modes are always, a custom date range,
 * or unlimited; the custom mode also takes a start and end date, weekdays and daily time slots.
 * onCreateView builds the week popup and the pickers first, then populateFromModel presets every
 * control from the activity's "detail_data" extra. Chosen values live on the views themselves: the
 * date TextViews carry Calendar tags, tv_allDay carries begin and end second-of-day tags, and
 * timeDurations gathers the picked slots for conflict checks. onSubmit picks a ShelveStrategy from
 * the checked radio button, validates, builds the result model with its display strings, returns
 * it through setResult and finishes the activity.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.health.poster.utils.PosterScheduleUtils;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements the week popup's listener so that confirming the popup calls back into onConfirm2 of
 * this fragment.
 */
public class RetailHealthPosterEffectiveTimePeriodFragment extends BaseFragment implements
        RetailWeekSelectPopupWindow.OnWeekSelectListener {

    static {
        Paladin.record(-2442792245524912732L);
    }

    public static final int REQUEST_CODE = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in applyTimeDurations during populateFromModel; holds the slots after the first one
     * and supplies them again through collectTimeDurations and formatTimeDurations at submit time.
     */
    public PosterTimeSlotEditor timeSlotEditor;
    public RetailPosterEffectiveTimePeriodModel model;
    public RetailWeekSelectPopupWindow weekSelectPopup;
    public RetailPosterEffectiveDatePicker startDatePicker;
    public RetailPosterEffectiveDatePicker endDatePicker;
    public RetailOnlyDayTimePicker timePicker;
    /**
     * Slots already in use, checked by TimeSlotPickListener before a new slot is accepted. It is a
     * HashSet and onClickAllDay removes freshly built instances from it, so removal works through
     * TimeDurationVo equality rather than identity.
     */
    public Set<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeDurations = new HashSet<>();
    /**
     * Weekdays as strings, all seven by default. onConfirm2 or applyWeeks replace it, and
     * fillWeeks serializes it through arrayToString, e.g. {"1","3"} becomes "[1,3]".
     */
    public String[] selectedWeeks = {"1", "2", "3", "4", "5", "6", "7"};

    @BindView(2131497213)
    public RadioButton rb_unlimitedDate;
    @BindView(2131497212)
    public RadioButton rb_always;
    @BindView(R.layout.notification_media_action)
    public RadioButton rb_custom_date;
    @BindView(R.layout.retail_layout_first_category_item)
    public Group customGroup;
    @BindView(R.layout.retail_layout_food_select_week)
    public TextView tv_startDate;
    @BindView(R.layout.retail_layout_food_edit_list_more_popup)
    public TextView tv_endDate;
    @BindView(2131495453)
    public LinearLayoutCompat mMoreTimeLayout;

    @BindView(R.layout.retail_layout_complete_item_new)
    public TextView tv_weekSelect;
    @BindView(R.layout.retail_layout_complete_item_multi_spec_detail)
    public TextView tv_allDay;

    public static RetailHealthPosterEffectiveTimePeriodFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "18fd1ba85dc39e46697a30611339d70c", 4611686018427387904L)) {
            return (RetailHealthPosterEffectiveTimePeriodFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "18fd1ba85dc39e46697a30611339d70c");
        }
        return new RetailHealthPosterEffectiveTimePeriodFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to run before anything below, because every @BindView field is null
        // until then.
        View root = inflater.inflate(Paladin.trace(R.layout.retail_health_fragment_poster_effective_time_period), container, false);
        ButterKnife.bind(this, root);
        // The popup and pickers are created before populateFromModel because applyWeeks calls
        // weekSelectPopup.setSelectedDays. Without an activity the view is returned with its
        // pickers built but no values bound.
        try {
            weekSelectPopup = getWeekSelectPopup();
            startDatePicker = createStartDatePicker();
            endDatePicker = createEndDatePicker();
            timePicker = createTimePicker();
            if (getActivity() == null) {
                return root;
            }
            populateFromModel();
        } catch (Exception e) {
            AppLogger.failFastException(e);
            MonitorManager2.getInstance().reportException(e, getClass().getName());
        }

        return root;
    }

    /**
     * Puts the full-day slot into timeDurations, so a later pick that overlaps it is rejected
     * until onClickAllDay removes it again.
     */
    private void addDefaultTimeDuration() {
        timeDurations.add(createFullDayVo());
    }

    /**
     * Built lazily and reused afterwards; selectedWeeks is handed over only at creation, so later
     * changes reach the popup through setSelectedDays.
     */
    private RetailWeekSelectPopupWindow getWeekSelectPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54f25cf28572d6b4e62961614e3c3d4e", 4611686018427387904L)) {
            return (RetailWeekSelectPopupWindow) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54f25cf28572d6b4e62961614e3c3d4e");
        }
        if (weekSelectPopup == null) {
            weekSelectPopup = new RetailWeekSelectPopupWindow(getContext(), this, selectedWeeks);
        }
        return weekSelectPopup;
    }

    /**
     * An empty selection shows a toast and leaves the popup open with selectedWeeks unchanged.
     * Otherwise the days are stored, the label is redrawn and the popup is dismissed.
     */
    @Override
    public final void onConfirm2() {
        String[] days = weekSelectPopup.getSelectedDays();
        if (days.length < 1) {
            ToastUtils2.showToastRes(R.string.retail_please_set_up_at_least_one_cycle);
            return;
        }
        selectedWeeks = days;
        PosterScheduleUtils.setWeekText(selectedWeeks, tv_weekSelect);
        weekSelectPopup.dismiss();
    }

    /**
     * Its StartDatePickListener writes the chosen day back to tv_startDate as text and as a
     * Calendar tag.
     */
    private RetailPosterEffectiveDatePicker createStartDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88a42fdad4d2f9ef920a3b3d1434da43", 4611686018427387904L)) {
            return (RetailPosterEffectiveDatePicker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88a42fdad4d2f9ef920a3b3d1434da43");
        }
        RetailPosterEffectiveDatePicker picker = new RetailPosterEffectiveDatePicker(getActivity());
        picker.c(TextResources.getString13(R.string.retail_poster_start_date));
        picker.listener = new StartDatePickListener();
        return picker;
    }

    private RetailPosterEffectiveDatePicker createEndDatePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62818ec339819277c4baaa7651203887", 4611686018427387904L)) {
            return (RetailPosterEffectiveDatePicker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62818ec339819277c4baaa7651203887");
        }
        RetailPosterEffectiveDatePicker picker = new RetailPosterEffectiveDatePicker(getActivity());
        picker.c(TextResources.getString13(R.string.retail_poster_end_date));
        picker.listener = new EndDatePickListener();
        return picker;
    }

    /**
     * The picker reports through TimeSlotPickListener, which turns hours and minutes into seconds
     * of the day.
     */
    private RetailOnlyDayTimePicker createTimePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6310462b108f043ca88aa0c5f57df194", 4611686018427387904L)) {
            return (RetailOnlyDayTimePicker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6310462b108f043ca88aa0c5f57df194");
        }
        RetailOnlyDayTimePicker picker = new RetailOnlyDayTimePicker(getActivity());
        picker.pickerEnabled = false;
        picker.c(TextResources.getString13(R.string.retail_poster_time_slot));
        picker.listener = new TimeSlotPickListener();
        return picker;
    }

    /**
     * A missing extra yields a default model. shelveType 0 checks always, 1 checks custom date and
     * 2 checks unlimited; any other value leaves the radio buttons as the layout set them.
     */
    private void populateFromModel() {
        if (getActivity() == null) {
            return;
        }
        model = getActivity().getIntent().getParcelableExtra("detail_data");
        if (model == null) {
            model = new RetailPosterEffectiveTimePeriodModel();
        }
        switch (model.shelveType) {
            case 0:
                selectAlways();
                break;
            case 1:
                selectCustomDate();
                break;
            case 2:
                selectUnlimited();
                break;
        }
        // Dates are bound whatever the mode, so switching to custom later shows defaults and
        // CustomDateStrategy always finds Calendar tags on both views.
        bindDate(tv_startDate, toStartCalendar(model.beginDay));
        bindDate(tv_endDate, toEndCalendar(model.endDay));
        applyTimeDurations(model);
        applyWeeks(model);
    }

    /**
     * The first slot of data.timeList is shown on tv_allDay and added to timeDurations, and the
     * rest go to the editor. For example, [A, B, C] shows A and hands [B, C] to the editor. An
     * empty or null list falls back to the full-day slot.
     */
    private void applyTimeDurations(RetailPosterEffectiveTimePeriodModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d1123d0b3f9f94da31adda78bd2bec5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d1123d0b3f9f94da31adda78bd2bec5d");
            return;
        }
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo fullDay = createFullDayVo();
        List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> durations = data.timeList;
        if (CollectionUtil.isEmpty(durations)) {
            addDefaultTimeDuration();
            // The editor is given the same timeDurations set that the time picker's conflict check
            // reads.
            timeSlotEditor = new PosterTimeSlotEditor(getActivity(), timeDurations);
            timeSlotEditor.bindContainer(mMoreTimeLayout);
            bindTimeDuration(tv_allDay, fullDay);
        } else {
            timeSlotEditor = new PosterTimeSlotEditor(getActivity(), timeDurations);
            timeSlotEditor.bindContainer(mMoreTimeLayout);
            RetailListPosterResponse.ListPosterEntity.TimeDurationVo start = durations.get(0);
            timeDurations.add(start);
            bindTimeDuration(tv_allDay, start);
            if (durations.size() > 1) {
                // subList is a view backed by data.timeList, not a separate list.
                List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> remain = durations.subList(1, durations.size());
                timeSlotEditor.setTimeDurations(remain);
            }
        }
    }

    /**
     * The text is the full-day label when the range equals createFullDayVo, otherwise the
     * formatted range. The tags hold start and end seconds boxed as Integer, and onClickAllDay,
     * isTimeListValid and fillTimes cast them back to Integer, so they must stay int.
     */
    private void bindTimeDuration(TextView tv_time, RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration) {
        if (PatchProxy.isSupport(new Object[]{tv_time, duration}, this, changeQuickRedirect, false, "cc90a453a4d69cfcfc7f14f7ff35681d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tv_time, duration}, this, changeQuickRedirect, false, "cc90a453a4d69cfcfc7f14f7ff35681d");
            return;
        }
        tv_time.setText(isFullDay(duration) ? "全天" : PosterScheduleUtils.formatTimeDuration(duration));
        tv_time.setTag(R.id.retail_shop_decorate_pick_time_begin, (int) duration.startTime);
        tv_time.setTag(R.id.retail_shop_decorate_pick_time_end, (int) duration.endTime);
    }

    /**
     * Wraps raw second values in a TimeDurationVo so the display and tag logic of bindTimeDuration
     * is reused.
     */
    private void bindTimeRange(TextView tv_time, long startSeconds, long endSeconds) {
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
        duration.startTime = startSeconds;
        duration.endTime = endSeconds;
        bindTimeDuration(tv_time, duration);
    }

    /**
     * An empty weeks string keeps the default all-week label and leaves the popup untouched.
     * Otherwise the names parsed by PosterScheduleUtils are used, unless the string also parses as
     * a JSON list of longs, which then wins. For example, "[1,3,5]" becomes {"1","3","5"}.
     */
    private void applyWeeks(RetailPosterEffectiveTimePeriodModel data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "69fcc3a9516d5a2f7b313f635a43e0da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "69fcc3a9516d5a2f7b313f635a43e0da");
            return;
        }
        if (TextUtils.isEmpty(data.weeks)) {
            PosterScheduleUtils.setWeekText(selectedWeeks, tv_weekSelect);
            return;
        }
        selectedWeeks = PosterScheduleUtils.parseWeekNames(data.weeks);
        List<Long> weekLongs = JsonUtils2.fromJsonList(data.weeks, Long.class);
        if (!CollectionUtil.isEmpty(weekLongs)) {
            List<String> weekStrings = new ArrayList<>();
            for (Long item : weekLongs) {
                weekStrings.add(String.valueOf(item));
            }
            selectedWeeks = weekStrings.toArray(new String[0]);
        }
        PosterScheduleUtils.setWeekText(selectedWeeks, tv_weekSelect);
        // Keeps the popup's checked days in step with selectedWeeks so that reopening it shows the
        // loaded selection.
        weekSelectPopup.setSelectedDays(selectedWeeks);
    }

    /**
     * Each select method checks exactly one radio button and shows customGroup only for the custom
     * date mode.
     */
    private void selectAlways() {
        rb_always.setChecked(true);
        rb_custom_date.setChecked(false);
        rb_unlimitedDate.setChecked(false);
        customGroup.setVisibility(View.GONE);
    }

    private void selectCustomDate() {
        rb_always.setChecked(false);
        rb_custom_date.setChecked(true);
        rb_unlimitedDate.setChecked(false);
        customGroup.setVisibility(View.VISIBLE);
    }

    private void selectUnlimited() {
        rb_always.setChecked(false);
        rb_custom_date.setChecked(false);
        rb_unlimitedDate.setChecked(true);
        customGroup.setVisibility(View.GONE);
    }

    /**
     * The tag is the Calendar that the pickers preset from and that the strategies read at submit
     * time; the text is only for display.
     */
    private void bindDate(TextView tv, Calendar date) {
        tv.setText(formatDate(date));
        tv.setTag(date);
    }

    // Values are seconds since the epoch; 0 means no date was set yet.
    private Calendar toStartCalendar(long timestampSeconds) {
        Calendar cal = Calendar.getInstance();
        if (timestampSeconds == 0L) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        } else {
            cal.setTimeInMillis(timestampSeconds * 1000L);
        }
        return cal;
    }

    /**
     * With no stored date the default end is midnight today plus 29 days, which stays inside the
     * 30-day limit of isRangeValid when paired with the default start of midnight today.
     */
    private Calendar toEndCalendar(long timestampSeconds) {
        Calendar cal = Calendar.getInstance();
        if (timestampSeconds == 0L) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            cal.add(Calendar.DATE, 29);
        } else {
            cal.setTimeInMillis(timestampSeconds * 1000L);
        }
        return cal;
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1. Fields are joined with slashes, year first.
     */
    private String formatDate(Calendar cal) {
        return String.format(Locale.CHINA, "%d/%s/%s", cal.get(Calendar.YEAR),
                DateUtils.a(cal.get(Calendar.MONTH) + 1),
                DateUtils.a(cal.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * These three handlers only toggle customGroup; which mode is submitted is decided by the
     * checked state that createStrategy reads.
     */
    @OnClick(2131497213)
    public void onUnlimitedChecked() {
        customGroup.setVisibility(View.GONE);
    }

    @OnClick(2131497212)
    public void onAlwaysChecked() {
        customGroup.setVisibility(View.GONE);
    }

    @OnClick(2131493709)
    public void onCustomChecked() {
        customGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the popup only while it exists and the fragment has a view to anchor it to.
     */
    @OnClick(2131494370)
    public void onClickAllWeek() {
        if (weekSelectPopup != null && getView() != null) {
            weekSelectPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * When tv_allDay has tags, the full-day slot and the slot currently shown are removed from
     * timeDurations, so a new pick is not rejected as overlapping the very slot it replaces; the
     * picker is then preset to the current range.
     */
    @OnClick(2131494369)
    public void onClickAllDay() {
        timePicker.show();
        Object beginHour = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_begin);
        Object endHour = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_end);
        if (beginHour == null || endHour == null || timeDurations == null || timePicker == null) {
            return;
        }
        timeDurations.remove(createFullDayVo());
        timeDurations.remove(createTimeDuration((Integer) beginHour, (Integer) endHour));
        timePicker.setSelectedHours((Integer) beginHour, (Integer) endHour);
    }

    /**
     * Opens the picker and presets it to the date currently stored in the tag.
     */
    @OnClick(2131494373)
    public void onStartDateClick() {
        startDatePicker.show();
        Object tag = tv_startDate.getTag();
        if (tag != null) {
            startDatePicker.setSelectedDate((Calendar) tag);
        }
    }

    @OnClick(2131494372)
    public void onEndDateClick() {
        endDatePicker.show();
        Object tag = tv_endDate.getTag();
        if (tag != null) {
            endDatePicker.setSelectedDate((Calendar) tag);
        }
    }

    /**
     * With no radio button checked there is no strategy and nothing happens. A failed validation
     * shows its own toast and keeps the screen open.
     */
    @OnClick(2131494374)
    public void onSubmit() {
        ShelveStrategy strategy = createStrategy();
        if (strategy == null) {
            return;
        }
        if (!strategy.isValid()) {
            return;
        }
        strategy.saveAndFinish();
    }

    /**
     * Inner class, so subclasses read the fragment's views directly. isValid passes by default;
     * saveAndFinish builds the model and then fills its date, week and times display strings by
     * shelveType.
     */
    public abstract class ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract RetailPosterEffectiveTimePeriodModel buildModel();

        public boolean isValid() {
            return true;
        }

        private void saveAndFinish() {
            RetailPosterEffectiveTimePeriodModel data = buildModel();
            // The custom mode shows the real range joined by a fixed separator, together with the
            // current weekday label and the editor's formatted slots.
            if (data.shelveType == 1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                // beginDay and endDay hold seconds, the formatter expects milliseconds
                data.date = sdf.format(data.beginDay * 1000L) + " 至 " + sdf.format(data.endDay * 1000L);
                data.week = tv_weekSelect.getText().toString();
                data.times = timeSlotEditor.formatTimeDurations();
            } else if (data.shelveType == 2) {
                data.date = getString(R.string.retail_shop_not_set);
                data.week = getString(R.string.retail_shop_not_set);
                data.times = getString(R.string.retail_shop_not_set);
            } else if (data.shelveType == 0) {
                data.date = getString(R.string.retail_poster_shelves_always);
                data.week = getString(R.string.retail_poster_all_week);
                data.times = getString(R.string.retail_shop_always_time);
            }
            // The model goes back under the key "RetailPosterEffectiveTimePeriodModel" with
            // RESULT_OK, and the activity finishes at once.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("RetailPosterEffectiveTimePeriodModel", data);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    /**
     * Mode 0 carries no dates, weeks or times, and the default isValid lets it through.
     */
    private final class AlwaysStrategy extends ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailPosterEffectiveTimePeriodModel buildModel() {
            RetailPosterEffectiveTimePeriodModel d = new RetailPosterEffectiveTimePeriodModel();
            d.shelveType = 0;
            return d;
        }
    }

    /**
     * Mode 2, likewise with no dates, weeks or times.
     */
    private final class UnlimitedStrategy extends ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UnlimitedStrategy() {
            if (PatchProxy.isSupport(new Object[]{RetailHealthPosterEffectiveTimePeriodFragment.this}, this, changeQuickRedirect, false, "ebf3efaebba694f99c614f2587b544ff", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHealthPosterEffectiveTimePeriodFragment.this}, this, changeQuickRedirect, false, "ebf3efaebba694f99c614f2587b544ff");
            }
        }

        @Override
        public RetailPosterEffectiveTimePeriodModel buildModel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10bd2936e6f52476b63fefa5f1290083", 4611686018427387904L)) {
                return (RetailPosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10bd2936e6f52476b63fefa5f1290083");
            }
            RetailPosterEffectiveTimePeriodModel d = new RetailPosterEffectiveTimePeriodModel();
            d.shelveType = 2;
            return d;
        }
    }

    /**
     * Validates the date range and the daily slots, then builds a mode 1 model that carries dates,
     * times and weeks.
     */
    private final class CustomDateStrategy extends ShelveStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean isValid() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e3d13d923d9aed683b0dfc95110d0a4", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e3d13d923d9aed683b0dfc95110d0a4");
            }
            // Both tags are set during populateFromModel, so here they hold Calendars.
            Object startTag = tv_startDate.getTag();
            Object endTag = tv_endDate.getTag();
            return isRangeValid((Calendar) startTag, (Calendar) endTag) && isTimeListValid();
        }

        /**
         * The end may lie at most 30 days after the start. For example, a start on day D at 00:00
         * gives a limit of D+30 at 00:00: an end of D+29 at 23:59:59 passes, while D+30 at
         * 23:59:59 is after the limit and is rejected.
         */
        private boolean isRangeValid(Calendar start, Calendar end) {
            if (PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, "0aaff28fd8cb3b242366cddbc687912e", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{start, end}, this, changeQuickRedirect, false, "0aaff28fd8cb3b242366cddbc687912e");
            }
            Calendar maxEnd = (Calendar) start.clone();
            maxEnd.add(Calendar.DAY_OF_MONTH, 30);
            if (maxEnd.before(end)) {
                ToastUtils2.showToast("开始时间与结束时间间隔不超过30天");
                return false;
            }
            return true;
        }

        /**
         * Builds the same list as fillTimes: the editor's slots with tv_allDay's slot, or the
         * full-day slot, placed first. Each slot becomes a TimeRange on today's date, and
         * OpenHourUtils.hasOverlap checks them against one another.
         */
        private boolean isTimeListValid() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ece46f58e455924b4786853bb8c79eb", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ece46f58e455924b4786853bb8c79eb");
            }
            Object beginHour = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endHour = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_end);
            List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> list = timeSlotEditor.collectTimeDurations();
            if (beginHour != null && endHour != null) {
                list.add(0, createTimeDuration((Integer) beginHour, (Integer) endHour));
            } else {
                list.add(0, createFullDayVo());
            }
            try {
                List<TimeRange> parts = new ArrayList<>();
                // Each slot's start and end are seconds of the day and are turned into Dates by
                // toTimeOfDay, so every range falls on the same date.
                for (RetailListPosterResponse.ListPosterEntity.TimeDurationVo item : list) {
                    long startSeconds = item.startTime;
                    long endSeconds = item.endTime;
                    Date startTime = toTimeOfDay(startSeconds);
                    Date endTime = toTimeOfDay(endSeconds);
                    TimeRange part = new TimeRange();
                    part.begin = startTime;
                    part.end = endTime;
                    parts.add(part);
                }
                if (OpenHourUtils.hasOverlap(parts)) {
                    ToastUtils2.showToast("时间段有重叠");
                    return false;
                }
                return true;
            } catch (Exception e) {
                AppLogger.failFastException(e);
                ToastUtils2.showToast("时间格式有误");
                return true;
            }
        }

        /**
         * Dates, times and weeks are filled from the current view state and selectedWeeks.
         */
        @Override
        public RetailPosterEffectiveTimePeriodModel buildModel() {
            RetailPosterEffectiveTimePeriodModel d = new RetailPosterEffectiveTimePeriodModel();
            d.shelveType = 1;
            fillDates(d);
            fillTimes(d);
            fillWeeks(d);
            return d;
        }

        private void fillDates(RetailPosterEffectiveTimePeriodModel d) {
            if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, "bb59c6b013e4dc62a22bac5a976d2f0f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, "bb59c6b013e4dc62a22bac5a976d2f0f");
                return;
            }
            Object startTag = tv_startDate.getTag();
            Object endTag = tv_endDate.getTag();
            // Calendar milliseconds are divided by 1000 into whole seconds; saveAndFinish
            // multiplies by 1000 again when formatting.
            d.beginDay = ((Calendar) startTag).getTimeInMillis() / 1000;
            d.endDay = ((Calendar) endTag).getTimeInMillis() / 1000;
        }

        private void fillTimes(RetailPosterEffectiveTimePeriodModel d) {
            if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, "f396b9c3f7030d0966f382e2e0457ced", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, "f396b9c3f7030d0966f382e2e0457ced");
                return;
            }
            // The first entry is tv_allDay's slot, matching applyTimeDurations, which treats
            // timeList[0] as that slot, so a saved model loads back the same way.
            Object beginHour = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_begin);
            Object endHour = tv_allDay.getTag(R.id.retail_shop_decorate_pick_time_end);
            List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> list = timeSlotEditor.collectTimeDurations();
            if (beginHour != null && endHour != null) {
                list.add(0, createTimeDuration((Integer) beginHour, (Integer) endHour));
            } else {
                list.add(0, createFullDayVo());
            }
            d.timeList = list;
        }

        private void fillWeeks(RetailPosterEffectiveTimePeriodModel d) {
            if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, "f6e34a711eed0aa7633ea99b2f37685c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, "f6e34a711eed0aa7633ea99b2f37685c");
                return;
            }
            // Produces text such as "[1,3,5]", which applyWeeks parses back as a JSON list of
            // longs.
            d.weeks = arrayToString(selectedWeeks);
        }
    }

    /**
     * Compares only the start and end against the bounds of createFullDayVo.
     */
    private boolean isFullDay(RetailListPosterResponse.ListPosterEntity.TimeDurationVo duration) {
        if (PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, "8040cf7b964e0d170254da3334280355", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, "8040cf7b964e0d170254da3334280355");
        }
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo fullDay = createFullDayVo();
        return duration.startTime == fullDay.startTime && duration.endTime == fullDay.endTime;
    }

    // Whole day: 00:00 to 23:59, in seconds of the day.
    private RetailListPosterResponse.ListPosterEntity.TimeDurationVo createFullDayVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c37a8aa86330599c467749c954f5cda1", 4611686018427387904L)) {
            return (RetailListPosterResponse.ListPosterEntity.TimeDurationVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c37a8aa86330599c467749c954f5cda1");
        }
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo vo = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
        vo.startTime = 0;
        // 23 * 60 + 59 = 1439 minutes, times 60 gives 86340 seconds, i.e. 23:59.
        vo.endTime = (23 * 60 + 59) * 60L;
        return vo;
    }

    /**
     * Radio buttons are checked in the order always, unlimited, custom, and the first checked one
     * wins. null is returned when none is checked.
     */
    private ShelveStrategy createStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f559fca659a7072ba13b5dff51ef1cf2", 4611686018427387904L)) {
            return (ShelveStrategy) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f559fca659a7072ba13b5dff51ef1cf2");
        }
        if (rb_always.isChecked()) {
            return new AlwaysStrategy();
        } else if (rb_unlimitedDate.isChecked()) {
            return new UnlimitedStrategy();
        } else if (rb_custom_date.isChecked()) {
            return new CustomDateStrategy();
        }
        return null;
    }

    /**
     * Callers pass tv_allDay's tag values, which bindTimeDuration set from startTime and endTime,
     * so both arguments are seconds of the day.
     */
    private RetailListPosterResponse.ListPosterEntity.TimeDurationVo createTimeDuration(int beginHour, int endHour) {
        if (PatchProxy.isSupport(new Object[]{beginHour, endHour}, this, changeQuickRedirect, false, "b3d8a4325364e0c7c428272e1078cf0b", 4611686018427387904L)) {
            return (RetailListPosterResponse.ListPosterEntity.TimeDurationVo) PatchProxy.accessDispatch(new Object[]{beginHour, endHour}, this, changeQuickRedirect, false, "b3d8a4325364e0c7c428272e1078cf0b");
        }
        RetailListPosterResponse.ListPosterEntity.TimeDurationVo vo = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo();
        vo.startTime = beginHour;
        vo.endTime = endHour;
        return vo;
    }

    /**
     * Starts from the current moment and replaces only the hour and minute, so the seconds
     * remainder of the value is dropped. For example, 34200 gives hour 9 and minute 30.
     */
    private Date toTimeOfDay(long totalSeconds) {
        int seconds = (int) totalSeconds;
        int hour = seconds / 3600;
        int minute = seconds / 60 % 60;
        Date tod = new Date();
        tod.setHours(hour);
        tod.setMinutes(minute);
        return tod;
    }

    // Like Arrays.toString, but without a space after each comma.
    private static String arrayToString(Object[] arr) {
        // null gives "null" and an empty array gives "[]", so the loop below always has at least
        // one element.
        if (arr == null) {
            return "null";
        }
        int iMax = arr.length - 1;
        if (iMax == -1) {
            return "[]";
        }

        StringBuilder b = new StringBuilder();
        b.append('[');
        // The loop has no condition and ends by returning after the last element.
        for (int i = 0; ; i++) {
            b.append(arr[i]);
            if (i == iMax) {
                return b.append(']').toString();
            }
            b.append(",");
        }
    }

    /**
     * A new slot is rejected with a toast when it falls inside any slot in timeDurations.
     * Otherwise it is added there and shown on tv_allDay with fresh tags.
     */
    private final class TimeSlotPickListener implements RetailOnlyDayTimePicker.OnTimeSelectedListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTimeSelected(int startHourOfDay, int startMinute, int endHourOfDay, int endMinute) {
            // The 60L literal promotes the arithmetic to long. For example, 9:30 gives 9 * 3600 +
            // 30 * 60 = 34200.
            long startSeconds = startHourOfDay * 60 * 60L + startMinute * 60L;
            long endSeconds = endHourOfDay * 60 * 60L + endMinute * 60L;
            RetailListPosterResponse.ListPosterEntity.TimeDurationVo newDuration = new RetailListPosterResponse.ListPosterEntity.TimeDurationVo(startSeconds, endSeconds);
            if (PosterScheduleUtils.isInAnyDuration(timeDurations, startSeconds, endSeconds)) {
                ToastUtils2.showToastRes(R.string.retail_time_conflict);
                return;
            }
            timeDurations.add(newDuration);
            bindTimeRange(tv_allDay, startSeconds, endSeconds);
            timePicker.c();
        }
    }

    /**
     * An end before the stored start is refused. An accepted end is stored at 23:59:59 of the
     * chosen day, so the whole last day falls within the range.
     */
    private final class EndDatePickListener implements RetailPosterEffectiveDatePicker.OnDateSelectListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDateSelected(Calendar date) {
            if (isEndDateValid(date)) {
                Calendar newDate = (Calendar) date.clone();
                newDate.set(Calendar.HOUR_OF_DAY, 23);
                newDate.set(Calendar.MINUTE, 59);
                newDate.set(Calendar.SECOND, 59);
                bindDate(tv_endDate, newDate);
                endDatePicker.c();
            }
        }

        private boolean isEndDateValid(Calendar date) {
            Object startTag = tv_startDate.getTag();
            if (startTag != null && ((Calendar) startTag).after(date)) {
                ToastUtils2.showToast(TextResources.getString13(R.string.retail_poster_end_time_must_after_start_time));
                return false;
            }
            return true;
        }
    }

    /**
     * A start after the stored end is refused. An accepted start is stored at 00:00:00 of the
     * chosen day, so the range begins at the start of the first day.
     */
    private final class StartDatePickListener implements RetailPosterEffectiveDatePicker.OnDateSelectListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDateSelected(Calendar date) {
            if (isStartDateValid(date)) {
                Calendar newDate = (Calendar) date.clone();
                newDate.set(Calendar.HOUR_OF_DAY, 0);
                newDate.set(Calendar.MINUTE, 0);
                newDate.set(Calendar.SECOND, 0);
                bindDate(tv_startDate, newDate);
                startDatePicker.c();
            }
        }

        private boolean isStartDateValid(Calendar date) {
            if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "3f61e7b94fc0928469030c0239913a18", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "3f61e7b94fc0928469030c0239913a18");
            }
            Object endTag = tv_endDate.getTag();
            if (endTag != null && ((Calendar) endTag).before(date)) {
                ToastUtils2.showToast(TextResources.getString13(R.string.retail_poster_end_time_must_after_start_time));
                return false;
            }
            return true;
        }
    }
}
