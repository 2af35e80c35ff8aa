/*
 * Lets the user fill in a calendar event (title, location, start and end, reminder) and hands it
 * back to the launching activity as result extras. Two shared Time fields hold the start and end;
 * onCreate seeds them, then populateWhen writes them onto four buttons and attaches listeners that
 * open date or time pickers. The picker callbacks change those same Time objects in place and
 * redraw the affected buttons. saveCalendar checks the title and location, packs everything into
 * the launching intent, sets RESULT_OK and finishes, while onThemeChanged restyles the title bar
 * and backgrounds.
 */
package com.sankuai.xm.imui.calendar;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.base.BaseActivity;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.theme.Theme;
import com.sankuai.xm.imui.theme.ThemeManager;

public class CalendarActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "CalendarActivity";
    private Time mStartTime;
    private Time mEndTime;

    private Button mStartDateButton;
    private Button mEndDateButton;
    private Button mStartTimeButton;
    private Button mEndTimeButton;

    private DefaultTitleBarAdapter titleBar;
    private EditText titleEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xm_sdk_calendar_activity);
        ViewGroup toolBar = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBar = new DefaultTitleBarAdapter();
        titleBar.onAttach(this);
        titleBar.createView(this, toolBar);
        // initTitleBar reads this field to set the save button's starting state, so it must be
        // assigned before the call below.
        titleEditText = (EditText) findViewById(R.id.title);
        titleEditText.addTextChangedListener(this);

        initTitleBar();

        mStartTime = new Time();
        mStartTime.setToNow();
        // Rounds up to the next whole hour, for example 14:37 becomes 15:00:00; at 23:37 the hour
        // becomes 24 and normalize carries it into 00:00 of the next day.
        mStartTime.hour++;
        mStartTime.minute = 0;
        mStartTime.second = 0;
        mStartTime.normalize(true);  // 设置开始时间
        mEndTime = new Time(mStartTime);
        // End is one hour after start, normalized so hour 24 carries into the next day.
        mEndTime.hour++;
        mEndTime.normalize(true);

        // Must run after both Time objects exist, because populateWhen renders them and hands
        // these same instances to the click listeners.
        initView();
        initTheme();
    }

    private void initTitleBar() {
        titleBar.setTitle(R.string.xm_sdk_msg_calendar_title_text);
        titleBar.setRightTextButtonText(R.string.xm_sdk_msg_calendar_right_text);
        titleBar.showTextBack();
        titleBar.showRightTextButton();
        // The save button is enabled only while the title is non-empty; afterTextChanged keeps it
        // in step as the user types.
        titleBar.setRightTextButtonEnable(TextUtils.isEmpty(titleEditText.getText().toString()) == false);
        titleBar.setRightTextButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCalendar();
            }
        });
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveCalendar() {
        // normalize(true) ignores the DST flag, folds any out-of-range fields from the pickers and
        // returns epoch milliseconds.
        long dtstart = mStartTime.normalize(true);
        long dtend = mEndTime.normalize(true);

        // This reads the same view as titleEditText.
        String title = ((EditText) findViewById(R.id.title)).getText().toString();
        String location = ((EditText) findViewById(R.id.location)).getText().toString();
        Spinner reminderSpinner = (Spinner) findViewById(R.id.reminder_minutes_value);
        String [] values = getResources().getStringArray(R.array.xm_sdk_msg_calendar_reminder_minutes_duration_values);
        // The labels array shown in the spinner and this values array are indexed in parallel, so
        // they must have the same length and order.
        String valuesIdx = values[reminderSpinner.getSelectedItemPosition()];

        // An empty title or location only shows a toast and keeps the screen open; nothing is
        // returned to the caller.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(CalendarActivity.this,"标题不能为空");
        } else if (TextUtils.isEmpty(location)) {
            ToastUtils.showToast(CalendarActivity.this,"地点不能为空");
        } else {
            // The launching intent is reused as the result, carrying dtstart and dtend in
            // milliseconds plus title, location and the selected reminder value.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putLong("dtstart", dtstart);
            bundle.putLong("dtend", dtend);
            bundle.putString("title", title);
            bundle.putString("location", location);
            bundle.putString("remind", valuesIdx);

            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initView() {
        mStartDateButton = (Button) findViewById(R.id.start_date);
        mStartTimeButton = (Button) findViewById(R.id.start_time);
        mEndDateButton = (Button) findViewById(R.id.end_date);
        mEndTimeButton = (Button) findViewById(R.id.end_time);
        Spinner reminderSpinner = (Spinner) findViewById(R.id.reminder_minutes_value);
        setReminderSpinnerLabels(reminderSpinner);
        // Preselects the third reminder entry, so the arrays must hold at least three items.
        reminderSpinner.setSelection(2);
        populateWhen();
    }

    /**
     * Sets the spinner for the minutes field.
     * 设置下拉框数据
     */
    private void setReminderSpinnerLabels(Spinner spinner) {
        spinner.setPrompt(getResources().getString(R.string.xm_sdk_msg_calendar_reminder_label));
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.xm_sdk_msg_calendar_reminder_minutes_labels));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void populateWhen() {
        // Renders the current times on the buttons; false means the stored DST flag is used.
        long millisStart = mStartTime.toMillis(false);
        long millisEnd = mEndTime.toMillis(false);

        setDate(mStartDateButton, millisStart);
        setDate(mEndDateButton, millisEnd);
        setTime(mStartTimeButton, millisStart);
        setTime(mEndTimeButton, millisEnd);

        // Register a callback to set date and time.
        mStartDateButton.setOnClickListener(new DateClickListener(mStartTime));
        mEndDateButton.setOnClickListener(new DateClickListener(mEndTime));
        mStartTimeButton.setOnClickListener(new TimeClickListener(mStartTime));
        mEndTimeButton.setOnClickListener(new TimeClickListener(mEndTime));
    }

    private void setDate(TextView view, long millis) {
        int flags = android.text.format.DateUtils.FORMAT_SHOW_DATE
                | android.text.format.DateUtils.FORMAT_SHOW_YEAR
                | android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
                | android.text.format.DateUtils.FORMAT_ABBREV_WEEKDAY
                | android.text.format.DateUtils.FORMAT_ABBREV_MONTH;
        view.setText(android.text.format.DateUtils.formatDateTime(this, millis, flags));
    }

    private void setTime(TextView view, long millis) {
        int flags = android.text.format.DateUtils.FORMAT_SHOW_TIME;
        // Follows the system 12/24-hour setting so the buttons match the picker dialogs.
        if (DateFormat.is24HourFormat(this)) {
            flags |= android.text.format.DateUtils.FORMAT_24HOUR;
        }
        view.setText(android.text.format.DateUtils.formatDateTime(this, millis, flags));
    }

    private class DateClickListener implements View.OnClickListener {
        private Time time;

        public DateClickListener(Time time) {
            this.time = time;
        }

        @Override
        public void onClick(View v) {
            // Time.month is zero-based, like the month DatePickerDialog expects, so it is passed
            // through unchanged.
            DatePickerDialog dialog = new DatePickerDialog(CalendarActivity.this, new DateSetListener(v), time.year, time.month, time.monthDay);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        private View view;

        public DateSetListener(View v) {
            view = v;
        }

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int monthDay) {
            // These are aliases, not copies; every assignment below changes the activity's stored
            // times.
            Time startTime = mStartTime;
            Time endTime = mEndTime;

            long startMillis;
            long endMillis;
            if (view == mStartDateButton) {
                // The start date was changed.按钮开始事件发生变化
                int yearDuration = endTime.year - startTime.year;
                int monthDuration = endTime.month - startTime.month;
                int monthDayDuration = endTime.monthDay - startTime.monthDay;

                startTime.year = year;
                startTime.month = month;
                startTime.monthDay = monthDay;
                startMillis = startTime.normalize(true);

                // Also update the end date to keep the duration constant.
                endTime.year = year + yearDuration;
                endTime.month = month + monthDuration;
                // Fields may overflow and normalize folds them; for example start 10th, end 12th,
                // new start 30 March gives end monthDay 32, which becomes 1 April.
                endTime.monthDay = monthDay + monthDayDuration;
                endMillis = endTime.normalize(true);
            } else {
                // The end date was changed.结束时间发生变化
                startMillis = startTime.toMillis(true);
                endTime.year = year;
                endTime.month = month;
                endTime.monthDay = monthDay;
                endMillis = endTime.normalize(true);

                // Do not allow an event to have an end time before the start time.
                if (endTime.before(startTime)) {
                    // An end date earlier than the start is clamped to the start itself, leaving a
                    // zero-length event.
                    endTime.set(startTime);
                    endMillis = startMillis;
                }
            }
            // The end time button is redrawn too, because clamping can change the end's clock
            // time.
            setDate(mStartDateButton, startMillis);
            setDate(mEndDateButton, endMillis);
            setTime(mEndTimeButton, endMillis);
        }
    }

    private class TimeClickListener implements View.OnClickListener {
        private Time time;

        public TimeClickListener(Time time) {
            this.time = time;
        }

        @Override
        public void onClick(View v) {
            // Opens on the stored hour and minute and uses the system 24-hour preference.
            TimePickerDialog dialog = new TimePickerDialog(CalendarActivity.this, new TimeSetListener(v), time.hour, time.minute, DateFormat.is24HourFormat(CalendarActivity.this));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        private View view;

        public TimeSetListener(View v) {
            view = v;
        }

        @Override
        public void onTimeSet(TimePicker picker, int hour, int minute) {
            Time startTime = mStartTime;
            Time endTime = mEndTime;

            long startMillis;
            long endMillis;
            if (view == mStartTimeButton) {
                // The start time was changed.
                int hourDuration = endTime.hour - startTime.hour;
                int minuteDuration = endTime.minute - startTime.minute;

                startTime.hour = hour;
                startTime.minute = minute;
                startMillis = startTime.normalize(true);

                // Also update the end time to keep the duration constant.
                endTime.hour = hour + hourDuration;
                // This may overflow, for example a new start of 23:00 gives an end of hour 24
                // minute 30, which the normalize after the branch turns into 00:30 of the next
                // day.
                endTime.minute = minute + minuteDuration;
            } else {
                // The end time was changed.
                startMillis = startTime.toMillis(true);
                endTime.hour = hour;
                endTime.minute = minute;

                // If the end time is before the start time, move the end to the day after the start.
                if (endTime.before(startTime)) {
                    // An end time earlier than the start is moved to the day after the start, for
                    // example start 15:00 on the 10th and end set to 09:00 gives 09:00 on the
                    // 11th.
                    endTime.monthDay = startTime.monthDay + 1;
                }
            }

            // Normalizing once here covers both branches, folding any overflowing hour, minute or
            // day before the millis are displayed.
            endMillis = endTime.normalize(true);
            // The end date button is redrawn since a time change can roll the end onto another
            // day; the start date cannot change here.
            setDate(mEndDateButton, endMillis);
            setTime(mStartTimeButton, startMillis);
            setTime(mEndTimeButton, endMillis);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit of the title, so clearing it disables the save button again.
        titleBar.setRightTextButtonEnable(TextUtils.isEmpty(s.toString()) == false);
    }

    @Override
    public void finish() {
        // Both the back and save paths end here, so the keyboard is hidden before the activity
        // closes.
        UiUtils.hideKeyBoard(this);
        super.finish();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        titleBar.onThemeChanged(theme);
        // Applied after the title bar's own theme so this color selector replaces the text color
        // it set.
        titleBar.getRightTextButton().setTextColor(getResources().getColorStateList(R.color.xm_sdk_title_bar_right_text_color_selector));
        ThemeManager.setStatusBarColor(theme.getStatusBarColor(), this);
        // Page and content-area backgrounds are both applied to the same content view, in this
        // order.
        ThemeManager.setBackColor(theme.getPageBackgroundResource(), theme.getPageBackgroundColor(), getActivityContentView());
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(), getActivityContentView());
    }
}
