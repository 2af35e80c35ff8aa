/*
 * Lets the user set when a poster is in effect: which weekdays, a daily time slot, and either no
 * date limit or a custom start and end date. newInstance attaches a ModelCallback, and
 * onCreateView binds the views and loads the callback's model through applyModel, which fills the
 * shared fields and labels. Clicks open pickers and a week popup, each built on first use. Their
 * callbacks (onTimeSelected, onDone and the two date listeners) write back into the same fields
 * and labels. onSubmit then builds a fresh model from those fields and returns it through
 * saveModel.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.decoration.poster.PosterFormatter;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * The fragment is itself the listener for the time picker and the week popup, so their results
 * arrive in onTimeSelected and onDone here.
 */
public class PosterEffectiveTimePeriodFragment extends BaseFragment implements OnlyDayTimePicker.OnTimeSelectedListener, WeekSelectPopupWindow.OnDoneListener {
    /**
     * Each method first asks PatchProxy.isSupport with this field; when it answers true the call
     * goes to PatchProxy.accessDispatch instead, and the rest of the method body does not run.
     */
    public static ChangeQuickRedirect quickRedirect;
    private static final int DEFAULT_LIMIT = 1000;

    /**
     * The label on this button is not fixed in the layout; applyModel sets it from
     * dataSource.getSubmitText.
     */
    @BindView(R.id.ll_pre_order_time_setting)
    public Button btnSubmit;

    /**
     * Holds the start and end date rows; it is visible only while the custom date choice is
     * active.
     */
    @BindView(R.id.pull_to_load_poster)
    public Group customGroup;

    @BindView(R.id.pre_order_setting_out_hours_description_txt)
    public TextView tv_weekSelect;
    @BindView(R.id.pre_order_set_date)
    public TextView tv_allDay;
    @BindView(R.id.poster_list)
    public TextView tv_startDate;
    @BindView(R.id.pre_order_setting_out_support_btn)
    public TextView tv_endDate;

    @BindView(R.id.txt_poi_status_explannation_dksyy)
    public RadioButton rb_unlimitedDate;
    @BindView(R.id.txt_poi_status_explannation_ytzyy)
    public RadioButton rb_custom_date;

    /**
     * These pickers and the popup are created on the first click that needs them and reused on
     * later clicks, so their listeners are attached only once.
     */
    private PosterEffectiveDatePicker startDatePicker;
    private PosterEffectiveDatePicker endDatePicker;
    private WeekSelectPopupWindow weekSelectPopup;
    private OnlyDayTimePicker timePicker;


    /**
     * Weekdays as the strings "1" to "7". The array is turned into "[1,3,5]" form by arrayToString
     * on submit and parsed back from that form by applyModel.
     */
    private String[] selectedWeeks;
    /**
     * Set only by newInstance. When it is null, onCreateView loads nothing and onSubmit saves
     * nothing.
     */
    private ModelCallback dataSource;

    // seconds since midnight; -1 for both means the whole day
    private int beginTime;
    private int endTime;

    /**
     * Stay null until a date is picked or loaded. onSubmit uses the pair to tell a complete range
     * from a half-filled one.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * The defaults are all seven weekdays and the whole day (-1, -1). They stay in effect when the
     * callback has no model to load.
     */
    public PosterEffectiveTimePeriodFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fbd60a51c29075b631665496eb8e094d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fbd60a51c29075b631665496eb8e094d", new Class[0], Void.TYPE);
        } else {
            selectedWeeks = new String[]{"1", "2", "3", "4", "5", "6", "7"};
            beginTime = -1;
            endTime = -1;
        }
    }

    /**
     * Copies a loaded model into the fields and labels. If model is null, only the button text is
     * set and the defaults from the constructor remain. onCreateView catches and reports anything
     * thrown here.
     */
    private void applyModel(PosterEffectiveTimePeriodModel model) throws Exception {
        if (PatchProxy.isSupport(new Object[]{model}, this, quickRedirect, false, "9be582c3d0c55b2bbccf1202df3bb0c1", 4611686018427387904L, new Class[]{PosterEffectiveTimePeriodModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, quickRedirect, false, "9be582c3d0c55b2bbccf1202df3bb0c1", new Class[]{PosterEffectiveTimePeriodModel.class}, Void.TYPE);
            return;
        }
        if (getActivity() == null) {
            return;
        }
        btnSubmit.setText(dataSource.getSubmitText());
        if (model != null) {
            // weeks is stored as "[1,2,...]"
            selectedWeeks = model.weeks.substring(1, model.weeks.length() - 1).trim().split(",");
            updateWeekText();

            // Only the exact pair (-1, -1) shows the all-day label. In that case beginTime and
            // endTime keep their current values.
            if (model.beginTime == -1 && model.endTime == -1) {
                tv_allDay.setText(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_all_day));
            } else {
                beginTime = model.beginTime;
                endTime = model.endTime;
                // Seconds are split into hour and minute. For example, beginTime 30600 gives 30600
                // / 3600 = 8 and (30600 / 60) % 60 = 510 % 60 = 30, so 8 and 30 are padded and
                // shown.
                tv_allDay.setText(String.format("%s:%s - %s:%s", DateUtils.fillZero(beginTime / 3600), DateUtils.fillZero((beginTime / 60) % 60), DateUtils.fillZero(endTime / 3600), DateUtils.fillZero((endTime / 60) % 60)));
            }
            // Both ends must be set for the custom choice. If either day is -1, the model is shown
            // as having no date limit.
            if ((model.beginDay != -1) && (model.endDay != -1)) {
                rb_unlimitedDate.setChecked(false);
                rb_custom_date.setChecked(true);
                customGroup.setVisibility(View.VISIBLE);
                startCalendar = Calendar.getInstance();
                startCalendar.clear();
                // beginDay and endDay are stored in seconds, which onSubmit gets by dividing
                // milliseconds by 1000. Multiplying by 1000 turns them back into milliseconds.
                startCalendar.setTimeInMillis(model.beginDay * 1000);
                // Calendar.MONTH counts from zero, so one is added before display. March is stored
                // as 2 and shown as 3.
                tv_startDate.setText(String.format(Locale.CHINA, "%d/%s/%s", startCalendar.get(Calendar.YEAR), DateUtils.fillZero(startCalendar.get(Calendar.MONTH) + 1), DateUtils.fillZero(startCalendar.get(Calendar.DAY_OF_MONTH))));
                endCalendar = Calendar.getInstance();
                endCalendar.clear();
                endCalendar.setTimeInMillis(model.endDay * 1000);
                tv_endDate.setText(String.format(Locale.CHINA, "%d/%s/%s", endCalendar.get(Calendar.YEAR), DateUtils.fillZero(endCalendar.get(Calendar.MONTH) + 1), DateUtils.fillZero(endCalendar.get(Calendar.DAY_OF_MONTH))));
            } else {
                // Only the group is hidden. startCalendar and endCalendar keep whatever they held
                // before.
                rb_unlimitedDate.setChecked(true);
                rb_custom_date.setChecked(false);
                customGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes only visibility. Any picked dates survive a switch to unlimited and reappear on a
     * switch back. onSubmit reads the radio state to decide which dates to send.
     */
    @OnClick(R.id.txt_poi_status_explannation_dksyy)
    public void onUnlimitedChecked() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "921469e567175ff7a25d64981dd47484", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "921469e567175ff7a25d64981dd47484", new Class[0], Void.TYPE);
        } else {
            customGroup.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.txt_poi_status_explannation_ytzyy)
    public void onCustomChecked() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "433f7c64c848dd413320ee907f6bbc3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "433f7c64c848dd413320ee907f6bbc3b", new Class[0], Void.TYPE);
        } else {
            customGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The popup is constructed with selectedWeeks as it is on the first click. Later clicks reuse
     * that same popup object.
     */
    @OnClick(R.id.selec_all_poi)
    public void onClickAllWeek() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4954b9bbff1c81faf6b489ae472958a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4954b9bbff1c81faf6b489ae472958a9", new Class[0], Void.TYPE);
            return;
        }
        if (weekSelectPopup == null) {
            weekSelectPopup = new WeekSelectPopupWindow(getContext(), this, selectedWeeks);
        }
        weekSelectPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the daily time slot picker. The result arrives in onTimeSelected.
     */
    @OnClick(R.id.poster_resolution)
    public void onClickAllDay() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e4ca6d33e45e0f7975e5712ade5ffc0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e4ca6d33e45e0f7975e5712ade5ffc0a", new Class[0], Void.TYPE);
            return;
        }
        if (timePicker == null) {
            timePicker = new OnlyDayTimePicker(getActivity());
            timePicker.c(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_time_slot));
            timePicker.setOnTimeSelectedListener(this);
        }
        timePicker.show();
        // Passes the current slot to the picker, including -1, -1 when the whole day is selected.
        timePicker.setSelectedTime(beginTime, endTime);
    }

    /**
     * Opens the start date picker seeded with startCalendar, which may be null. A picked date is
     * stored only if isValidStartDate accepts it.
     */
    @OnClick(R.id.poster_start_time)
    public void onStartDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4b96a9caa43459c642aa1f05eaaf3aaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4b96a9caa43459c642aa1f05eaaf3aaa", new Class[0], Void.TYPE);
            return;
        }
        if (startDatePicker == null) {
            startDatePicker = new PosterEffectiveDatePicker(getActivity());
            startDatePicker.c(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_start_date));
            startDatePicker.setDateListener(new PosterEffectiveDatePicker.DateSelectListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onDateSelected(Calendar date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "65179c9c3d1b0b38b85ea42641615dbb", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "65179c9c3d1b0b38b85ea42641615dbb", new Class[]{Calendar.class}, Void.TYPE);
                        return;
                    }
                    // When the date is rejected, nothing is stored, the label keeps its old text,
                    // and the picker's c() is not reached.
                    if (isValidStartDate(date)) {
                        startCalendar = (Calendar) date.clone();
                        // The start is held at 00:00:00 of the chosen day, which makes the whole
                        // day count. Milliseconds are not reset, but onSubmit's division by 1000
                        // drops them.
                        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        startCalendar.set(Calendar.MINUTE, 0);
                        startCalendar.set(Calendar.SECOND, 0);
                        tv_startDate.setText(String.format("%s/%s/%s", date.get(Calendar.YEAR), DateUtils.fillZero(date.get(Calendar.MONTH) + 1), DateUtils.fillZero(date.get(Calendar.DAY_OF_MONTH))));
                        startDatePicker.c();
                    }
                }
            });
        }
        startDatePicker.show();
        startDatePicker.setSelectedDate(startCalendar);
    }

    /**
     * Rejects a start that comes after the current end and shows a toast. It returns true when no
     * end has been chosen yet.
     */
    private boolean isValidStartDate(Calendar date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "d924b787f7f7209028ff5362f4cd5e6c", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "d924b787f7f7209028ff5362f4cd5e6c", new Class[]{Calendar.class}, Boolean.TYPE);
        }
        // The end is stored at 23:59:59 of its day, so picking the same day as the end is not
        // rejected here.
        if (endCalendar != null && endCalendar.before(date)) {
            ToastUtils2.showToast(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_end_time_must_after_start_time));
            return false;
        }
        return true;
    }

    /**
     * Mirrors onStartDateClick for the end date, seeded with endCalendar and checked by
     * isValidEndDate.
     */
    @OnClick(R.id.poster_end_time)
    public void onEndDateClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ebb07e8df2def8fa5f4a0cd49a378ceb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ebb07e8df2def8fa5f4a0cd49a378ceb", new Class[0], Void.TYPE);
            return;
        }
        if (endDatePicker == null) {
            endDatePicker = new PosterEffectiveDatePicker(getActivity());
            endDatePicker.c(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_end_date));
            endDatePicker.setDateListener(new PosterEffectiveDatePicker.DateSelectListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onDateSelected(Calendar date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "0bc2199935e749d238170acd9e239230", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "0bc2199935e749d238170acd9e239230", new Class[]{Calendar.class}, Void.TYPE);
                        return;
                    }
                    if (isValidEndDate(date)) {
                        endCalendar = (Calendar) date.clone();
                        // The end is held at 23:59:59 of the chosen day, so the range includes
                        // that whole last day.
                        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        endCalendar.set(Calendar.MINUTE, 59);
                        endCalendar.set(Calendar.SECOND, 59);
                        tv_endDate.setText(String.format("%s/%s/%s", date.get(Calendar.YEAR), DateUtils.fillZero(date.get(Calendar.MONTH) + 1), DateUtils.fillZero(date.get(Calendar.DAY_OF_MONTH))));
                        endDatePicker.c();
                    }
                }
            });
        }
        endDatePicker.show();
        endDatePicker.setSelectedDate(endCalendar);
    }

    /**
     * Rejects an end earlier than the stored start and shows the same toast as isValidStartDate.
     * It returns true when no start has been chosen yet.
     */
    private boolean isValidEndDate(Calendar date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "9f85ee4ace7c81a4584a21c83f506578", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "9f85ee4ace7c81a4584a21c83f506578", new Class[]{Calendar.class}, Boolean.TYPE);
        }
        // The start is stored at 00:00:00 of its day, so the check compares the picked date
        // against the first moment of that day.
        if (startCalendar != null && startCalendar.after(date)) {
            ToastUtils2.showToast(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_end_time_must_after_start_time));
            return false;
        }
        return true;
    }

    /**
     * Builds a new model from the fields rather than editing the loaded one. Every field it sends
     * is taken from the fragment's current state.
     */
    @OnClick(R.id.ll_pre_order_time_setting)
    public void onSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f5bf313e037a6c322a6c753ff573c755", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f5bf313e037a6c322a6c753ff573c755", new Class[0], Void.TYPE);
            return;
        }
        PosterEffectiveTimePeriodModel model = new PosterEffectiveTimePeriodModel();

        // The unlimited choice sends -1 for both days, even if dates were picked earlier.
        if (rb_unlimitedDate.isChecked()) {
            model.beginDay = -1;
            model.endDay = -1;
        }
        if (rb_custom_date.isChecked()) {
            // Exactly one of the two dates is set. A dialog is shown, and both of its buttons only
            // dismiss it.
            if ((startCalendar == null && endCalendar != null) || (startCalendar != null && endCalendar == null)) {
                new AlertDialog2.AlertDialogBuilder(getContext())
                        .setCancelable(false)
                        .setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_modified_period)
                        .setMessage(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_please_improve_start_and_time)
                        .setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "96aa50540846eda1f5346d607a69ae8d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "96aa50540846eda1f5346d607a69ae8d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_go_to_modify, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "30ba0edfe18d17c98354abc84b84dc1d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "30ba0edfe18d17c98354abc84b84dc1d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).create().show();
                // Returns without saving, so the user must complete or clear the range before
                // anything is sent.
                return;
            }
            // When neither date is set under the custom choice, both days become -1, which is the
            // same result as choosing unlimited.
            if (startCalendar != null) {
                model.beginDay = startCalendar.getTimeInMillis() / 1000;
            } else {
                model.beginDay = -1;
            }
            if (endCalendar != null) {
                model.endDay = endCalendar.getTimeInMillis() / 1000;
            } else {
                model.endDay = -1;
            }
        }

        // Whole day is sent as -1, -1; otherwise seconds since midnight as set by onTimeSelected
        // or applyModel.
        model.beginTime = beginTime;
        model.endTime = endTime;
        // Produces the "[1,3,5]" form that applyModel parses back when the model is loaded again.
        model.weeks = arrayToString(selectedWeeks);
        // Saving needs both an attached activity and a callback; without either, the model is
        // dropped silently.
        if (getActivity() != null && dataSource != null) {
            LogUtils.logInfo(model.toString());
            dataSource.saveModel(model);
        }
    }

    /**
     * Joins elements with a bare comma and wraps them in brackets, so {"1","3"} becomes "[1,3]". A
     * null array gives "null" and an empty one gives "[]". There is no space after the comma, so
     * applyModel's comma split gets clean elements.
     */
    private static String arrayToString(Object[] obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, quickRedirect, true, "74fff0e2fd4f61f52cb3166e6994e64d", 4611686018427387904L, new Class[]{Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, quickRedirect, true, "74fff0e2fd4f61f52cb3166e6994e64d", new Class[]{Object[].class}, String.class);
        }
        if (obj == null) {
            return "null";
        }
        int iMax = obj.length - 1;
        // The empty case is handled first because the loop below reads obj[0] before checking the
        // index.
        if (iMax == -1) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int i = 0;
        // The loop ends from inside: the closing bracket is appended and returned once i reaches
        // the last index.
        while (true) {
            sb.append(String.valueOf(obj[i]));
            if (i == iMax) {
                return sb.append(']').toString();
            }
            sb.append(",");
            i++;
        }
    }

    /**
     * Called by the week popup. Its checked weeks replace the selection only when at least one is
     * present.
     */
    @Override
    public final void onDone() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5aae051bbfd211ad810ec44bb2b67956", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5aae051bbfd211ad810ec44bb2b67956", new Class[0], Void.TYPE);
            return;
        }
        String[] checked = weekSelectPopup.getCheckedWeeks();
        // An empty choice keeps the popup open with a toast and leaves the field unchanged.
        if (checked.length <= 0) {
            ToastUtils2.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.please_set_up_at_least_one_cycle);
        } else {
            // The popup's array replaces the field directly and is what onSubmit will serialise.
            selectedWeeks = checked;
            updateWeekText();
            weekSelectPopup.dismiss();
        }
    }

    /**
     * The label is built by PosterFormatter from the current selectedWeeks. applyModel and onDone
     * both call this after changing the selection.
     */
    private void updateWeekText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "897911e7cfb07122869aaff376b56852", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "897911e7cfb07122869aaff376b56852", new Class[0], Void.TYPE);
        } else {
            tv_weekSelect.setText(PosterFormatter.formatWeeks(selectedWeeks));
        }
    }

    /**
     * Converts the picked slot to seconds since midnight and shows it as "HH:MM - HH:MM". After
     * this runs, the -1, -1 whole-day value is gone unless a model is loaded again.
     */
    @Override
    public final void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startHour), new Integer(startMinute), new Integer(endHour), new Integer(endMinute)}, this, quickRedirect, false, "bd8f5ac93cefdd6894b1dd9b931230bb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(startHour), new Integer(startMinute), new Integer(endHour), new Integer(endMinute)}, this, quickRedirect, false, "bd8f5ac93cefdd6894b1dd9b931230bb", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // For example, 8:30 gives 3600 × 8 + 30 × 60 = 28800 + 1800 = 30600, the value that
        // applyModel turns back into 8 and 30.
        beginTime = 60 * 60 * startHour + startMinute * 60;
        endTime = 60 * 60 * endHour + endMinute * 60;
        tv_allDay.setText(String.format("%s:%s - %s:%s", DateUtils.fillZero(startHour), DateUtils.fillZero(startMinute), DateUtils.fillZero(endHour), DateUtils.fillZero(endMinute)));
        timePicker.c();
    }

    /**
     * The callback is kept only in a field, not in the arguments Bundle. An instance made through
     * the public constructor has none, so it neither loads nor saves.
     */
    public static PosterEffectiveTimePeriodFragment newInstance(@NonNull ModelCallback dataSource) {
        if (PatchProxy.isSupport(new Object[]{dataSource}, null, quickRedirect, true, "07741454696f89cc873ea316c581206f", 4611686018427387904L, new Class[]{ModelCallback.class}, PosterEffectiveTimePeriodFragment.class)) {
            return (PosterEffectiveTimePeriodFragment) PatchProxy.accessDispatch(new Object[]{dataSource}, null, quickRedirect, true, "07741454696f89cc873ea316c581206f", new Class[]{ModelCallback.class}, PosterEffectiveTimePeriodFragment.class);
        }
        PosterEffectiveTimePeriodFragment fragment = new PosterEffectiveTimePeriodFragment();
        fragment.dataSource = dataSource;
        return fragment;
    }

    /**
     * Inflates the layout and binds the views, then fills them from the callback's model.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "db064e32858bfb3c35fd607c4993f73a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "db064e32858bfb3c35fd607c4993f73a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_poster_effective_time_period, container, false);
        // Binding must happen before applyModel, because applyModel writes straight into the bound
        // views.
        ButterKnife.bind(this, view);
        if (dataSource != null) {
            PosterEffectiveTimePeriodModel model = dataSource.getModel();
            // Any exception from applyModel is logged and reported, and the view is still
            // returned, partly filled.
            try {
                applyModel(model);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                FragmentMonitor.getInstance().report(e, getClass().getName());
            }
        }
        return view;
    }

    /**
     * The link to the host. getModel provides the starting state, saveModel receives the result of
     * onSubmit, and getSubmitText labels the button.
     */
    public interface ModelCallback {
        /**
         * May return null. applyModel then leaves the fragment at its defaults apart from the
         * button text.
         */
        PosterEffectiveTimePeriodModel getModel();
        void saveModel(PosterEffectiveTimePeriodModel model);
        @NonNull
        String getSubmitText();
    }
}
