/*
 * Lets the user enter an event's title, location, start and end date and time, and a reminder,
 * then hands them back to the calling activity as result extras. onCreate builds the title bar and
 * seeds two shared Time fields with the next whole hour and one hour later. initView and
 * populateWhen then fill the four date and time buttons and attach click listeners. Each click
 * opens a picker seeded from a shared Time; the matching set listener writes the pick back, shifts
 * or clamps the end against the start, and reformats the buttons. saveCalendar checks the text
 * fields and returns RESULT_OK with the values.
 */
package com.sankuai.xm.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.titlebar.NNormalTitleBar;

public class CalendarActivity extends BaseActivity implements TextWatcher {
    /**
     * Static redirect slot read by the PatchProxy guard at the top of most methods here. When
     * PatchProxy.isSupport reports true, the call goes through accessDispatch and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "CalendarActivity";


    /**
     * Event start, shared by reference with the date and time listeners created in populateWhen.
     * It is assigned only in onCreate, so later edits must change its fields rather than replace
     * the object.
     */
    private Time mStartTime;

    /**
     * Event end, kept at or after mStartTime by the set listeners. Like mStartTime, it is shared
     * by reference with the listeners.
     */
    private Time mEndTime;

    private Button mStartDateButton;

    private Button mEndDateButton;

    private Button mStartTimeButton;

    private Button mEndTimeButton;

    private NNormalTitleBar titleBar;
    private EditText titleEditText;

    public CalendarActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2685ca4999225055107b0036cf48a96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2685ca4999225055107b0036cf48a96", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee537d01180d3aec49310511a74e70fb", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee537d01180d3aec49310511a74e70fb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Only runs when no redirect handled the call, so the layout and fields below are set up
        // just once.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_activity_calendar);

        ViewGroup rootToolbar = (ViewGroup) findViewById(R.id.fragment_toolbar);

        titleBar = new NNormalTitleBar(this, rootToolbar);

        // titleEditText must be assigned before initTitleBar runs, because initTitleBar reads its
        // text to set the save button's first enabled state.
        titleEditText = (EditText) findViewById(R.id.title);
        titleEditText.addTextChangedListener(this);

        initTitleBar();

        // Default start is the next whole hour. At 14:37, hour becomes 15 and minutes and seconds
        // are zeroed, giving 15:00. At 23:37, hour 24 is rolled by normalize to 00:00 the next
        // day.
        mStartTime = new Time();
        mStartTime.setToNow();
        mStartTime.hour++;
        mStartTime.minute = 0;
        mStartTime.second = 0;
        mStartTime.normalize(true);
        // End is copied from the normalized start and then moved one hour on, so 15:00 gives
        // 16:00. The copy keeps the two Time objects separate, so later edits to one do not change
        // the other.
        mEndTime = new Time(mStartTime);
        mEndTime.hour++;
        mEndTime.normalize(true);
        // initView relies on both Time fields being set, because populateWhen formats them and
        // hands them to the listeners.
        initView();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa47470d6d286853b8595bd210a14943", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa47470d6d286853b8595bd210a14943", new Class[0], Void.TYPE);
            return;
        }
        titleBar.setTitle(R.string.title_text_calendar);

        titleBar.setRightTextButtonText(R.string.right_text_calendar);

        titleBar.showRightTextButton();

        // Sets the first enabled state of the save button. afterTextChanged only fires on later
        // edits, so without this line the button would not match an empty title at start.
        titleBar.setRightTextButtonEnable(!TextUtils.isEmpty(titleEditText.getText().toString()));

        titleBar.setRightTextButtonListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "afbcc1b5841ba29e12c8b07af3f3eeea", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "afbcc1b5841ba29e12c8b07af3f3eeea", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Validation happens inside saveCalendar, so a click with an empty location still
                // stays on this screen.
                saveCalendar();
            }
        });

        titleBar.setOnBackListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9798ddb6948971b671c19f0993b48370", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9798ddb6948971b671c19f0993b48370", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Goes through this class's finish override, so the keyboard is hidden before the
                // activity closes.
                CalendarActivity.this.finish();
            }
        });
    }

    private void saveCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21fa1fe7fcee5ce7aaea550b6e730830", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21fa1fe7fcee5ce7aaea550b6e730830", new Class[0], Void.TYPE);
            return;
        }
        // normalize(true) both settles any out-of-range fields left by the set listeners and
        // returns epoch milliseconds, ignoring the DST flag.
        long begin = mStartTime.normalize(true);
        long end = mEndTime.normalize(true);

        String title = ((EditText) findViewById(R.id.title)).getText().toString();

        String location = ((EditText) findViewById(R.id.location)).getText().toString();

        Spinner reminderValueSpinner = (Spinner) findViewById(R.id.reminder_minutes_value);
        // The spinner shows reminder_minutes_labels but this reads the same position from
        // reminder_minutes_duration_values. Both arrays must have the same length and order, or
        // the wrong value is returned or the index goes out of range.
        String reminder = getResources().getStringArray(R.array.reminder_minutes_duration_values)[reminderValueSpinner.getSelectedItemPosition()];

        // All fields are read before these checks. An empty title or an empty location shows a
        // toast and returns, keeping the activity open with nothing set as its result.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showToast(this, "地点不能为空");
            return;
        }
        // The extras are added to the launching intent itself and sent back as the result. Callers
        // read the keys dtstart, dtend, title, location and remind.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putLong("dtstart", begin);
        bundle.putLong("dtend", end);
        bundle.putString("title", title);
        bundle.putString("location", location);
        bundle.putString("remind", reminder);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4547e5c22520d8bff5dc9746e934a5bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4547e5c22520d8bff5dc9746e934a5bd", new Class[0], Void.TYPE);
            return;
        }
        mStartDateButton = (Button) findViewById(R.id.start_date);
        mStartTimeButton = (Button) findViewById(R.id.start_time);
        mEndDateButton = (Button) findViewById(R.id.end_date);
        mEndTimeButton = (Button) findViewById(R.id.end_time);

        // Fills the spinner with labels and preselects position 2, the third entry, as the default
        // reminder.
        Spinner reminderSpinner = (Spinner) findViewById(R.id.reminder_minutes_value);
        setReminderSpinnerLabels(reminderSpinner);
        reminderSpinner.setSelection(2);
        populateWhen();
    }

    private void setReminderSpinnerLabels(Spinner reminder) {
        if (PatchProxy.isSupport(new Object[]{reminder}, this, changeQuickRedirect, false, "b661602c96ac845db1a0b230f3889431", 6917529027641081856L, new Class[]{Spinner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reminder}, this, changeQuickRedirect, false, "b661602c96ac845db1a0b230f3889431", new Class[]{Spinner.class}, Void.TYPE);
            return;
        }
        // The prompt is the heading of the picker opened from the spinner. Items use the
        // platform's simple spinner layouts.
        reminder.setPrompt(getResources().getString(R.string.calendar_reminder_label));
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                        getResources().getStringArray(R.array.reminder_minutes_labels));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reminder.setAdapter(adapter);
    }

    private void populateWhen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac5facf498ed0b0894532d6e0dab04b0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac5facf498ed0b0894532d6e0dab04b0", new Class[0], Void.TYPE);
            return;
        }
        // toMillis(false) uses each Time's own DST flag. Both values were normalized in onCreate,
        // so they are consistent.
        long start = mStartTime.toMillis(false /* use isDst */);
        long end = mEndTime.toMillis(false /* use isDst */);

        setDate(mStartDateButton, start);
        setDate(mEndDateButton, end);

        setTime(mStartTimeButton, start);
        setTime(mEndTimeButton, end);

        // Each listener holds the shared Time object, not a copy. Reopening a picker therefore
        // shows the latest values written by the set listeners.
        mStartDateButton.setOnClickListener(new DateClickListener(mStartTime));
        mEndDateButton.setOnClickListener(new DateClickListener(mEndTime));
        mStartTimeButton.setOnClickListener(new TimeClickListener(mStartTime));
        mEndTimeButton.setOnClickListener(new TimeClickListener(mEndTime));

    }


    /**
     * Opens a time picker on the shared Time it was built with. The clicked button is passed on so
     * TimeSetListener can tell a start edit from an end edit.
     */
    private class TimeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Time time;

        public TimeClickListener(Time time) {
            if (PatchProxy.isSupport(new Object[]{CalendarActivity.this, time}, this, changeQuickRedirect, false, "594bcc9fcadada9c5902abe741b0197f", 6917529027641081856L, new Class[]{CalendarActivity.class, Time.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CalendarActivity.this, time}, this, changeQuickRedirect, false, "594bcc9fcadada9c5902abe741b0197f", new Class[]{CalendarActivity.class, Time.class}, Void.TYPE);
                return;
            }
            this.time = time;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2f259b93762070d89e59d65a287e95d7", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2f259b93762070d89e59d65a287e95d7", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The 12- or 24-hour dial follows the system setting, matching how setTime formats the
            // button text.
            TimePickerDialog dialog = new TimePickerDialog(CalendarActivity.this,
                    new TimeSetListener(v), time.hour, time.minute,
                    DateFormat.is24HourFormat(CalendarActivity.this));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Opens a date picker seeded from the shared Time. Time.month and the picker's month are both
     * zero-based, so the value is passed without change.
     */
    private class DateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Time time;

        public DateClickListener(Time time) {
            if (PatchProxy.isSupport(new Object[]{CalendarActivity.this, time}, this, changeQuickRedirect, false, "faaf0e084e8e3914a54a2e04e89a3382", 6917529027641081856L, new Class[]{CalendarActivity.class, Time.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CalendarActivity.this, time}, this, changeQuickRedirect, false, "faaf0e084e8e3914a54a2e04e89a3382", new Class[]{CalendarActivity.class, Time.class}, Void.TYPE);
                return;
            }
            this.time = time;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b17e84be930f180d71a6e986b7b20f5a", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b17e84be930f180d71a6e986b7b20f5a", new Class[]{View.class}, Void.TYPE);
                return;
            }
            DatePickerDialog dialog = new DatePickerDialog(CalendarActivity.this,
                    new DateSetListener(v), time.year, time.month, time.monthDay);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Formats millis as a date with the year and with an abbreviated weekday and month, with no
     * time of day.
     */
    private void setDate(TextView view, long millis) {
        if (PatchProxy.isSupport(new Object[]{view, new Long(millis)}, this, changeQuickRedirect, false, "9a6dbffa405fd1a8052e64b9d3075479", 6917529027641081856L, new Class[]{TextView.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(millis)}, this, changeQuickRedirect, false, "9a6dbffa405fd1a8052e64b9d3075479", new Class[]{TextView.class, Long.TYPE}, Void.TYPE);
            return;
        }
        int flags = DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_ABBREV_WEEKDAY;
        view.setText(DateUtils.formatDateTime(this, millis, flags));
    }

    /**
     * Formats only the time of day, in 24-hour form when the system setting asks for it.
     */
    private void setTime(TextView view, long millis) {
        if (PatchProxy.isSupport(new Object[]{view, new Long(millis)}, this, changeQuickRedirect, false, "1877481440d61bce82f744d4dc628c99", 6917529027641081856L, new Class[]{TextView.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(millis)}, this, changeQuickRedirect, false, "1877481440d61bce82f744d4dc628c99", new Class[]{TextView.class, Long.TYPE}, Void.TYPE);
            return;
        }
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (DateFormat.is24HourFormat(this)) {
            flags |= DateUtils.FORMAT_24HOUR;
        }
        view.setText(DateUtils.formatDateTime(this, millis, flags));
    }

    /**
     * Applies a picked date to the shared Time fields, chosen by which button opened the picker.
     */
    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View view;

        public DateSetListener(View view) {
            if (PatchProxy.isSupport(new Object[]{CalendarActivity.this, view}, this, changeQuickRedirect, false, "891726474d9561c440adf93b2ec5758c", 6917529027641081856L, new Class[]{CalendarActivity.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CalendarActivity.this, view}, this, changeQuickRedirect, false, "891726474d9561c440adf93b2ec5758c", new Class[]{CalendarActivity.class, View.class}, Void.TYPE);
                return;
            }
            this.view = view;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int monthDay) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(month), new Integer(monthDay)}, this, changeQuickRedirect, false, "7bfebe9a0f305939be0a46d79d2b0ef3", 6917529027641081856L, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(month), new Integer(monthDay)}, this, changeQuickRedirect, false, "7bfebe9a0f305939be0a46d79d2b0ef3", new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            Time startTime = mStartTime;
            Time endTime = mEndTime;

            long startMillis;
            long endMillis;
            // Start edit: the end keeps the same year, month and day offsets from the start. For
            // example, start on day 10 and end on day 12 gives a day offset of 2, so picking day
            // 20 puts the end on day 22. Overflow, such as day 32, is rolled into the next month
            // by normalize.
            if (this.view == mStartDateButton) {
                int yearDuration = endTime.year - startTime.year;
                int monthDuration = endTime.month - startTime.month;
                int monthDayDuration = endTime.monthDay - startTime.monthDay;

                startTime.year = year;
                startTime.month = month;
                startTime.monthDay = monthDay;
                startMillis = startTime.normalize(true);

                endTime.year = year + yearDuration;
                endTime.month = month + monthDuration;
                endTime.monthDay = monthDay + monthDayDuration;
                endMillis = endTime.normalize(true);
            } else {
                startMillis = startTime.toMillis(true);

                endTime.year = year;
                endTime.month = month;
                endTime.monthDay = monthDay;
                endMillis = endTime.normalize(true);

                if (endTime.before(startTime)) {
                    endTime.set(startTime);
                    endMillis = startMillis;
                }
            }

            // The start time button is not refreshed because a date pick never changes the start's
            // time of day. The end time button is refreshed because clamping may have copied the
            // start's time.
            setDate(mStartDateButton, startMillis);
            setDate(mEndDateButton, endMillis);

            setTime(mEndTimeButton, endMillis);
        }
    }

    /**
     * Applies a picked hour and minute to the shared Time fields. The end date may roll over, so
     * its date button is refreshed as well.
     */
    private class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View view;

        public TimeSetListener(View view) {
            if (PatchProxy.isSupport(new Object[]{CalendarActivity.this, view}, this, changeQuickRedirect, false, "475002cce9feee99127537035d9ea4cd", 6917529027641081856L, new Class[]{CalendarActivity.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CalendarActivity.this, view}, this, changeQuickRedirect, false, "475002cce9feee99127537035d9ea4cd", new Class[]{CalendarActivity.class, View.class}, Void.TYPE);
                return;
            }
            this.view = view;
        }

        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(hour), new Integer(minute)}, this, changeQuickRedirect, false, "96de0884d4572f77d7011687508728ec", 6917529027641081856L, new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(hour), new Integer(minute)}, this, changeQuickRedirect, false, "96de0884d4572f77d7011687508728ec", new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            Time startTime = mStartTime;
            Time endTime = mEndTime;


            long startMillis;
            long endMillis;
            // Start edit: the end keeps its hour and minute offsets from the start. For example,
            // start 15:00 and end 16:30 give offsets of 1 and 30. Picking 22:45 sets the end to
            // hour 23 and minute 75, which the normalize below turns into 00:15 the next day.
            if (this.view == mStartTimeButton) {

                int hourDuration = endTime.hour - startTime.hour;
                int minuteDuration = endTime.minute - startTime.minute;

                startTime.hour = hour;
                startTime.minute = minute;
                startMillis = startTime.normalize(true);

                endTime.hour = hour + hourDuration;
                endTime.minute = minute + minuteDuration;
            } else {
                startMillis = startTime.toMillis(true);

                endTime.hour = hour;
                endTime.minute = minute;

                if (endTime.before(startTime)) {
                    endTime.monthDay = startTime.monthDay+1;
                }
            }
            // One normalize serves both branches. It folds overflowing minutes, hours or day
            // numbers into a valid date before the millis are taken.
            endMillis = endTime.normalize(true);

            setDate(mEndDateButton, endMillis);

            setTime(mStartTimeButton, startMillis);
            setTime(mEndTimeButton, endMillis);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    /**
     * Keeps the save button enabled only while the title is non-empty. The location is checked
     * only in saveCalendar.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "f36a9c0fe7a252a1b38e222fbf97de9c", 6917529027641081856L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "f36a9c0fe7a252a1b38e222fbf97de9c", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        titleBar.setRightTextButtonEnable(!TextUtils.isEmpty(editable.toString()));
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8efc4d7b05f7f527bac05c500753fe6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8efc4d7b05f7f527bac05c500753fe6", new Class[0], Void.TYPE);
            return;
        }
        UiUtils.hideKeyBoard(this);
        super.finish();
    }
}
