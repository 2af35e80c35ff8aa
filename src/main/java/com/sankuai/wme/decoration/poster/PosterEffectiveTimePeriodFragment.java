/*
 * Lets the user set when a poster is in effect: which weekdays, a daily time window or all day,
 * and either an unlimited period or a custom start and end date. newInstance attaches a Host, and
 * onCreateView binds the views and fills them from the Host's model through applyModel. The click
 * handlers open lazily built pickers and a weekday popup, whose callbacks write into the shared
 * fields selectedWeeks, beginTime, endTime, startCalendar and endCalendar. onSubmit copies those
 * fields into a new model, using -1 for an unset day or an all-day window, and passes it to
 * Host.save with the checked radio button's label.
 */
package com.sankuai.wme.decoration.poster;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.decoration.poster.add.AddPosterActivity;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.Calendar;
import java.util.Locale;

public class PosterEffectiveTimePeriodFragment extends BaseFragment implements OnlyDayTimePicker.TimeSelectListener, WeekSelectPopupWindow.OnWindowClick {
    /**
     * Each method below first asks PatchProxy whether this redirect takes the call; when it does,
     * the dispatched result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only while this button is checked does onSubmit read the custom dates; with either other
     * button checked, beginDay and endDay are sent as -1.
     */
    @BindView(R.id.poster_effective_time_rb_custom_date)
    public RadioButton rb_custom_date;
    @BindView(R.id.poster_effective_time_rb_save)
    public RadioButton rb_save;
    @BindView(R.id.poster_effective_time_rb_show)
    public RadioButton rb_show;
    @BindView(R.id.poster_effective_time_rg_date)
    public RadioGroup radioGroup;
    /**
     * Holds the custom-date views; shown by onCustomChecked or applyModel and hidden by
     * onUnlimitedChecked.
     */
    @BindView(R.id.poster_effective_time_custom_group)
    public Group customGroup;
    @BindView(R.id.poster_effective_time_tv_weekSelect)
    public TextView tv_weekSelect;
    @BindView(R.id.poster_effective_time_tv_allDay)
    public TextView tv_allDay;
    @BindView(R.id.poster_effective_time_tv_start_date)
    public TextView tv_startDate;
    @BindView(R.id.poster_effective_time_tv_end_date)
    public TextView tv_endDate;
    @BindView(R.id.poster_effective_time_btn_submit)
    public Button btnSubmit;

    private PosterEffectiveDatePicker startDatePicker;
    private PosterEffectiveDatePicker endDatePicker;
    private OnlyDayTimePicker allDayPicker;
    private WeekSelectPopupWindow weekSelectWindow;

    /**
     * Both are null until a date is picked or loaded. A picked start is set to 00:00:00 and a
     * picked end to 23:59:59 of its day, and onSubmit turns both into epoch seconds.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * Weekday codes kept as strings, all seven by default; replaced by applyModel and onConfirm
     * and serialised by arrayToString.
     */
    private String[] selectedWeeks = new String[]{"1", "2", "3", "4", "5", "6", "7"};

    /**
     * Daily window as seconds after midnight, so 8:30 is 30600; both at -1 means all day.
     */
    private int beginTime = -1;
    private int endTime = -1;
    /**
     * Set only by newInstance, not saved in arguments, so an instance built another way has a null
     * host: applyModel is skipped and onSubmit saves nothing.
     */
    private Host host;

    /**
     * Model days are epoch seconds while Calendar works in milliseconds.
     */
    private static final int MILLIS_PER_SECOND = 1000;

    static {
        PaladinResolver.record("93ab697e95f98c9a5710fe418b04d840");
    }

    public static PosterEffectiveTimePeriodFragment newInstance(@NonNull Host host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, patchRedirect, true, "38a2da47e1e7b92136b5548d63d99b55", 4611686018427387904L)) {
            return (PosterEffectiveTimePeriodFragment) PatchProxy.accessDispatch(new Object[]{host}, null, patchRedirect, true, "38a2da47e1e7b92136b5548d63d99b55");
        }
        PosterEffectiveTimePeriodFragment fragment = new PosterEffectiveTimePeriodFragment();
        fragment.host = host;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "492ab41726c80b47c3660e5401f931f1", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "492ab41726c80b47c3660e5401f931f1");
        }
        // Views must be bound before applyModel, because it writes straight into them.
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.fragment_poster_effective_time_period), container, false);
        ButterKnife.bind(this, view);
        if (host != null) {
            PosterEffectiveTimePeriodModel model = host.getModel();
            // A failure while applying the model is logged and reported, but the view is still
            // returned, so the screen opens with whatever was filled in before the failure.
            try {
                applyModel(model);
            } catch (Exception e) {
                LogUtils.logException(e);
                FragmentMonitor.getInstance().reportException(e, getClass().getName());
            }
        }
        return view;
    }

    /**
     * Copies a model into the views and fields; returns early with nothing changed when the
     * fragment has no activity.
     */
    private void applyModel(PosterEffectiveTimePeriodModel model) throws Exception {
        if (PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, "04d6f3e4a1a3d8730f7bcafad1d75120", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, patchRedirect, false, "04d6f3e4a1a3d8730f7bcafad1d75120");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // In AddPosterActivity the save option is shown only for a normal poster; in any other
        // activity its visibility is left as inflated.
        if (getActivity() instanceof AddPosterActivity) {
            rb_save.setVisibility(((AddPosterActivity) getActivity()).isNormalPoster() ? View.VISIBLE : View.GONE);
        }
        btnSubmit.setText(host.getSubmitText());
        // With no model only the button text is set, and the defaults stay: all weekdays, all day,
        // no dates.
        if (model == null) {
            return;
        }
        // weeks is stored in the form "[1,2,3]"
        selectedWeeks = model.weeks.substring(1, model.weeks.length() - 1).trim().split(",");
        // After the brackets are stripped and the text is split, "[1,3,5]" becomes {"1","3","5"},
        // the same form arrayToString writes.
        refreshWeekText();
        // Only when both are -1 is the window shown as all day; if just one is -1, the else branch
        // copies both values as they are.
        if (model.beginTime == -1 && model.endTime == -1) {
            tv_allDay.setText(TextFormatUtils.getString(R.string.poster_all_day));
        } else {
            beginTime = model.beginTime;
            endTime = model.endTime;
            // Values are seconds after midnight: 30600 gives 30600/3600 = 8 hours and
            // (30600/60)%60 = 30 minutes, shown as 8:30.
            tv_allDay.setText(String.format("%s:%s - %s:%s", DateUtils.a(beginTime / 3600), DateUtils.a((beginTime / 60) % 60), DateUtils.a(endTime / 3600), DateUtils.a((endTime / 60) % 60)));
        }
        // Any non-null model selects the custom-date option, even when it carries no dates.
        rb_custom_date.setChecked(true);
        customGroup.setVisibility(View.VISIBLE);
        // A -1 day means no date was set, so the calendars and date labels are left untouched.
        if (model.beginDay == -1 || model.endDay == -1) {
            return;
        }
        startCalendar = Calendar.getInstance();
        startCalendar.clear();
        // Stored days are epoch seconds, so they are scaled by MILLIS_PER_SECOND before use.
        startCalendar.setTimeInMillis(model.beginDay * MILLIS_PER_SECOND);
        tv_startDate.setText(String.format(Locale.CHINA, "%d/%s/%s", startCalendar.get(Calendar.YEAR), DateUtils.a(startCalendar.get(Calendar.MONTH) + 1), DateUtils.a(startCalendar.get(Calendar.DATE))));
        endCalendar = Calendar.getInstance();
        endCalendar.clear();
        endCalendar.setTimeInMillis(model.endDay * MILLIS_PER_SECOND);
        tv_endDate.setText(String.format(Locale.CHINA, "%d/%s/%s", endCalendar.get(Calendar.YEAR), DateUtils.a(endCalendar.get(Calendar.MONTH) + 1), DateUtils.a(endCalendar.get(Calendar.DATE))));
    }

    /**
     * Hides the custom dates but keeps startCalendar and endCalendar, so switching back to custom
     * shows the earlier choice; onSubmit ignores them while this option is checked.
     */
    @OnClick({R.id.poster_effective_time_rb_show, R.id.poster_effective_time_rb_save})
    public void onUnlimitedChecked() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d820a2ca448333862eeba496a83b9295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d820a2ca448333862eeba496a83b9295");
            return;
        }
        customGroup.setVisibility(View.GONE);
    }

    @OnClick(R.id.poster_effective_time_rb_custom_date)
    public void onCustomChecked() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e5ee044aa561841abc657cc8f89ac206", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e5ee044aa561841abc657cc8f89ac206");
            return;
        }
        customGroup.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is built once, from selectedWeeks as they are at that moment; later clicks reuse
     * the same window, and its result comes back through onConfirm.
     */
    @OnClick(R.id.poster_effective_time_tv_weekSelect)
    public void onClickAllWeek() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "14f27cbd7d27dbe10abe849109877146", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "14f27cbd7d27dbe10abe849109877146");
            return;
        }
        if (weekSelectWindow == null) {
            weekSelectWindow = new WeekSelectPopupWindow(getContext(), this, selectedWeeks);
        }
        weekSelectWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The picker is built once and registered so that onTimeSelected gets its result; each opening
     * preselects the current beginTime and endTime, with -1 meaning all day.
     */
    @OnClick(R.id.poster_effective_time_tv_allDay)
    public void onClickAllDay() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "323c8db09d7c6c850207e3909a08aa54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "323c8db09d7c6c850207e3909a08aa54");
            return;
        }
        if (allDayPicker == null) {
            allDayPicker = new OnlyDayTimePicker(getActivity());
            allDayPicker.c(TextFormatUtils.getString(R.string.poster_time_slot_new));
            allDayPicker.setOnTimePickListener(this);
        }
        allDayPicker.show();
        allDayPicker.setSelectedTime(beginTime, endTime);
    }

    /**
     * The listener keeps a picked date only if checkStartNotAfterEnd passes; otherwise a toast
     * shows in the picker and it stays open.
     */
    @OnClick(R.id.poster_effective_time_tv_start_date)
    public void onStartDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "11c8549d20a06e1f628ae99d96b1b786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "11c8549d20a06e1f628ae99d96b1b786");
            return;
        }
        if (startDatePicker == null) {
            startDatePicker = new PosterEffectiveDatePicker(getActivity());
            startDatePicker.c(TextFormatUtils.getString(R.string.poster_start_date));
            startDatePicker.setOnDatePickListener((calendar) -> {
                if (PatchProxy.isSupport(new Object[]{calendar}, this, patchRedirect, false, "7e679fcefa9b03283e0f45bae2f2de25", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{calendar}, this, patchRedirect, false, "7e679fcefa9b03283e0f45bae2f2de25");
                    return;
                }
                if (checkStartNotAfterEnd(calendar)) {
                    // The picked calendar is cloned before its time is reset, so the object handed
                    // to the listener is not changed.
                    startCalendar = (Calendar) calendar.clone();
                    // The start is moved to midnight, so the range begins at the very start of the
                    // chosen day.
                    startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    startCalendar.set(Calendar.MINUTE, 0);
                    startCalendar.set(Calendar.SECOND, 0);
                    tv_startDate.setText(String.format("%s/%s/%s", calendar.get(Calendar.YEAR), DateUtils.a(calendar.get(Calendar.MONTH) + 1), DateUtils.a(calendar.get(Calendar.DATE))));
                    startDatePicker.c();
                }
            });
        }
        startDatePicker.show();
        startDatePicker.setSelectedDate(startCalendar);
    }

    @OnClick(R.id.poster_effective_time_tv_end_date)
    public void onEndDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f9c63db4c05a47c73857ea754e5e25c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f9c63db4c05a47c73857ea754e5e25c7");
            return;
        }
        if (endDatePicker == null) {
            endDatePicker = new PosterEffectiveDatePicker(getActivity());
            endDatePicker.c(TextFormatUtils.getString(R.string.poster_end_date));
            endDatePicker.setOnDatePickListener((calendar) -> {
                if (PatchProxy.isSupport(new Object[]{calendar}, this, patchRedirect, false, "bafe1724daaca58bcff555c5344a8233", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{calendar}, this, patchRedirect, false, "bafe1724daaca58bcff555c5344a8233");
                    return;
                }
                // Mirrors the start-date listener, checking against startCalendar instead.
                if (checkEndNotBeforeStart(calendar)) {
                    endCalendar = (Calendar) calendar.clone();
                    // The end is moved to 23:59:59, so a start and end on the same day cover that
                    // whole day.
                    endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                    endCalendar.set(Calendar.MINUTE, 59);
                    endCalendar.set(Calendar.SECOND, 59);
                    tv_endDate.setText(String.format("%s/%s/%s", calendar.get(Calendar.YEAR), DateUtils.a(calendar.get(Calendar.MONTH) + 1), DateUtils.a(calendar.get(Calendar.DATE))));
                    endDatePicker.c();
                }
            });
        }
        endDatePicker.show();
        endDatePicker.setSelectedDate(endCalendar);
    }

    @OnClick(R.id.poster_effective_time_btn_submit)
    public void onSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b460b9c9bcaf572de8c2f94d73e9496", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b460b9c9bcaf572de8c2f94d73e9496");
            return;
        }
        PosterEffectiveTimePeriodModel model = new PosterEffectiveTimePeriodModel();
        if (rb_custom_date.isChecked()) {
            // Exactly one of the two dates is set; a dialog asks for the other and nothing is
            // saved.
            if ((startCalendar == null && endCalendar != null) || (startCalendar != null && endCalendar == null)) {
                new CommonDialog.AlertDialogBuilder(getContext()).setCancelable(false)
                        .setTitle(R.string.poster_modified_period)
                        .setMessage(R.string.poster_please_improve_start_and_time)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.poster_go_to_modify, (dialog, which) -> dialog.dismiss())
                        .create().show();
                return;
            }
            // Milliseconds are divided down to seconds, so 1,000,000,000,500 ms is stored as
            // 1,000,000,000.
            if (startCalendar != null) {
                model.beginDay = startCalendar.getTimeInMillis() / MILLIS_PER_SECOND;
            } else {
                model.beginDay = -1;
            }
            if (endCalendar != null) {
                model.endDay = endCalendar.getTimeInMillis() / MILLIS_PER_SECOND;
            } else {
                model.endDay = -1;
            }
        } else {
            model.beginDay = -1;
            model.endDay = -1;
        }
        model.beginTime = beginTime;
        model.endTime = endTime;
        model.weeks = arrayToString(selectedWeeks);
        // The model has already been built, but it is dropped when the fragment is detached or has
        // no host.
        if (getActivity() == null || host == null) {
            return;
        }
        // The checked button's label is passed to save as operateSrc; if no button in the group is
        // checked, save is never called.
        for (int i = 0, len = radioGroup.getChildCount(); i < len; i++) {
            if (radioGroup.getChildAt(i) instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                if (radioButton.isChecked()) {
                    LogUtils.logInfo(model.toString());
                    host.save(model, radioButton.getText().toString());
                    break;
                }
            }
        }
    }

    /**
     * Supplies the starting model, which may be null, and the submit label, and receives the
     * finished model on submit.
     */
    public interface Host {
        PosterEffectiveTimePeriodModel getModel();

        @NonNull
        String getSubmitText();

        void save(PosterEffectiveTimePeriodModel data, String operateSrc);
    }


    @Override
    public void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c35eb7a4a84aa7162707cddd65307c14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c35eb7a4a84aa7162707cddd65307c14");
            return;
        }
        String[] checked = weekSelectWindow.getSelectedWeeks();
        if (checked.length < 1) {
            ToastUtils2.showToast(R.string.please_set_up_at_least_one_cycle);
            return;
        }
        selectedWeeks = checked;
        refreshWeekText();
        weekSelectWindow.dismiss();
    }

    private void refreshWeekText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "895dbfc376ee14ed8a9bd0f0dac09c97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "895dbfc376ee14ed8a9bd0f0dac09c97");
            return;
        }
        // The label is rebuilt from selectedWeeks each time they change, from applyModel or
        // onConfirm.
        tv_weekSelect.setText(PosterFormatter.formatWeeks(selectedWeeks));
    }

    @Override
    public void onTimeSelected(boolean isAllDay, int startHour, int startMinute, int endHour, int endMinute) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAllDay ? (byte) 1 : (byte) 0), new Integer(startHour), new Integer(startMinute), new Integer(endHour), new Integer(endMinute)}, this, patchRedirect, false, "aa27e63f8353921fdc79324e0097a1de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAllDay ? (byte) 1 : (byte) 0), new Integer(startHour), new Integer(startMinute), new Integer(endHour), new Integer(endMinute)}, this, patchRedirect, false, "aa27e63f8353921fdc79324e0097a1de");
            return;
        }
        if (isAllDay) {
            beginTime = -1;
            endTime = -1;
            tv_allDay.setText(TextFormatUtils.getString(R.string.poster_all_day));
        } else {
            // A window of 8:30 to 17:45 becomes 8*3600 + 30*60 = 30600 and 17*3600 + 45*60 =
            // 63900.
            beginTime = startHour * 60 * 60 + startMinute * 60;
            endTime = endHour * 60 * 60 + endMinute * 60;
            tv_allDay.setText(String.format("%s:%s - %s:%s", DateUtils.a(startHour), DateUtils.a(startMinute), DateUtils.a(endHour), DateUtils.a(endMinute)));
        }
        allDayPicker.c();
    }

    /**
     * Tests a picked start date against the stored end; with no end yet any start passes.
     */
    private boolean checkStartNotAfterEnd(Calendar startCalendar) {
        if (PatchProxy.isSupport(new Object[]{startCalendar}, this, patchRedirect, false, "d1e2749919a70f65c87eee1302e7f710", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{startCalendar}, this, patchRedirect, false, "d1e2749919a70f65c87eee1302e7f710");
        }
        // before is strict, and the stored end sits at 23:59:59, so a start on the same day as the
        // end passes.
        if (endCalendar != null && endCalendar.before(startCalendar)) {
            ToastUtils2.showToastInView(startDatePicker.getWindow().getDecorView(), TextFormatUtils.getString(R.string.poster_end_time_must_after_start_time));
            return false;
        }
        return true;
    }

    /**
     * Tests a picked end date against the stored start; with no start yet any end passes.
     */
    private boolean checkEndNotBeforeStart(Calendar endCalendar) {
        if (PatchProxy.isSupport(new Object[]{endCalendar}, this, patchRedirect, false, "106b06709c5fb07547e4353f1d04e019", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{endCalendar}, this, patchRedirect, false, "106b06709c5fb07547e4353f1d04e019");
        }
        // after is strict, and the stored start sits at midnight, so an end on the same day as the
        // start passes.
        if (startCalendar != null && startCalendar.after(endCalendar)) {
            ToastUtils2.showToastInView(endDatePicker.getWindow().getDecorView(), TextFormatUtils.getString(R.string.poster_end_time_must_after_start_time));
            return false;
        }
        return true;
    }

    /**
     * Joins elements as "[a,b,c]" with no spaces, the form applyModel parses back; null gives
     * "null" and an empty array gives "[]".
     */
    private static String arrayToString(Object[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, null, patchRedirect, true, "c301ad07975319c5d81ecba7db1d853b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{array}, null, patchRedirect, true, "c301ad07975319c5d81ecba7db1d853b");
        }
        if (array == null) {
            return "null";
        }
        int iMax = array.length - 1;
        if (iMax == -1) {
            return "[]";
        }

        StringBuilder b = new StringBuilder();
        b.append('[');
        // The loop has no end test: it returns once the last index iMax is written, so {"1","3"}
        // gives "[1" then ",3" then "]".
        for (int i = 0; ; i++) {
            b.append(String.valueOf(array[i]));
            if (i == iMax)
                return b.append(']').toString();
            b.append(",");
        }
    }
}
