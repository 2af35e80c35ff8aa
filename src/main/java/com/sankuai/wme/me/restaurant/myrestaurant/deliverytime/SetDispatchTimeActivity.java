/*
 * Edits one delivery duration in one of three modes chosen by the "page_type" extra: "normal",
 * "special" or "stepKm". onCreate fills the form from the launch extras and starts an async
 * request for the allowed ranges. Once that range is held, bindView checks the current value
 * against the range for the mode and sets the save button and warning tip; it runs again after
 * each text edit and each accepted time pick. In "special" mode a start and end time of day are
 * also picked, checked against each other, and returned with the value. Save and delete both write
 * into the launching intent and finish with RESULT_OK.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.TimeSelectDialog;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.me.restaurant.myrestaurant.request.DispatchRange;
import com.sankuai.wme.me.restaurant.myrestaurant.request.IDeliveryTimeApi;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared state: the three int fields hold the typed value per mode, and dispatchRange holds the
 * server range. They are written by onCreate, the text watcher and the network callback, and read
 * by bindView and the check methods.
 */
public class SetDispatchTimeActivity extends BaseTitleBackActivity {
    /**
     * PatchProxy redirect hook. Most methods below start with the same guard: when
     * PatchProxy.isSupport reports true, the call is routed through PatchProxy.accessDispatch and
     * the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.dispatch_time)
    public RelativeLayout mTimeSection;
    @BindView(R.id.set_dispatch_delete)
    public Button mDelete;
    @BindView(R.id.set_dispatch_save)
    public Button mSave;
    @BindView(R.id.delivery_time)
    public EditText mDeliveryTime;
    @BindView(R.id.start_time)
    public TextView mStartTime;
    @BindView(R.id.end_time)
    public TextView mEndTime;
    @BindView(R.id.warning_tip)
    public TextView mWarningTip;

    /**
     * Mode key read from the "page_type" extra. An empty string matches no branch, so the form
     * stays unvalidated and save writes no value extra.
     */
    public String mPageType;
    /**
     * "add", "update" or whatever the caller sent. It is only meaningful in special mode and is
     * returned unchanged under "add_or_update" on save.
     */
    private String mIsNew;
    /**
     * Index supplied by the caller for an updated special period. It is sent back untouched by
     * both save and delete so the caller can find the entry.
     */
    private int position;
    /**
     * Null until getRange succeeds; bindView returns early while it is null.
     */
    private DispatchRange dispatchRange;
    /**
     * Static formatter shared by every instance. Its parse yields a Date on a fixed base day, so
     * comparing two results compares time of day only.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * The currently accepted start and end; either one stays null until set from "update" extras
     * or a dialog pick.
     */
    private TimeInfo mStartTimeInfo;
    private TimeInfo mEndTimeInfo;

    /**
     * Typed minutes per mode. -1 marks empty or unparseable text, the same default that
     * NumberUtils.parseInt receives here.
     */
    public int mNormalTime;
    public int mSpecialTime;
    public int mStepTime;

    static {
        Paladin.record("f8a65e78f9ceea9ec8c116078e82de1d");
    }

    /**
     * Defaults used when no extras arrive: no mode and an "add" intent.
     */
    public SetDispatchTimeActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f45bcfa98fe125d257db8f489d11571d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f45bcfa98fe125d257db8f489d11571d");
            return;
        }
        mPageType = "";
        mIsNew = "add";
    }

    /**
     * Order matters: ButterKnife.bind must run before the bound views are touched. The text
     * watcher is attached only later, so the setText calls here do not trigger validation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c432f3884e37b733957d73ac44a8d8b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c432f3884e37b733957d73ac44a8d8b6");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.me_set_time_distance_activity));
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Normal and stepKm modes hide the time section and the delete button, and prefill the
            // field only when the passed value is not the -1 default.
            mPageType = bundle.getString("page_type", "");
            // 最基础的配送时间，不需要左右时间段
            if ("normal".equals(mPageType)) {
                mNormalTime = bundle.getInt("normal_time", -1);
                mTimeSection.setVisibility(View.GONE);
                mDelete.setVisibility(View.GONE);
                if (mNormalTime > -1) {
                    mDeliveryTime.setText(String.valueOf(mNormalTime));
                }
            } else if ("special".equals(mPageType)) {
                // 从特殊时段过来的，需要左右时段
                mIsNew = bundle.getString("add_or_update", "");
                // A new special period starts with no value and no delete button. Its start and
                // end labels keep their layout text until picked.
                if ("add".equals(mIsNew)) {
                    mDelete.setVisibility(View.GONE);
                    mSpecialTime = -1;
                }
                if ("update".equals(mIsNew)) {
                    // Ints are turned into text so they can feed both the "HH:mm" parser and the
                    // TimeInfo constructor, which takes strings.
                    String startHour = String.valueOf(bundle.getInt("startHour", -1));
                    String startMinute = String.valueOf(bundle.getInt("startMinute", -1));
                    String endHour = String.valueOf(bundle.getInt("endHour", -1));
                    String endMinute = String.valueOf(bundle.getInt("endMinute", -1));

                    // Only "update" reads the value from extras; any other add_or_update leaves
                    // mSpecialTime at its field default of 0.
                    mSpecialTime = bundle.getInt("special_time", -1);
                    position = bundle.getInt("position", 0);
                    // 结束时间不晚于开始时间时视为次日
                    Date startTime, endTime;
                    // If parsing fails, the current moment stands in, so the ordering test below
                    // still gets two Dates.
                    try {
                        startTime = mSimpleDateFormat.parse(startHour + ":" + startMinute);
                    } catch (ParseException e) {
                        startTime = new Date();
                    }

                    mStartTimeInfo = new TimeInfo(true, startHour, startMinute);
                    mStartTime.setText(mStartTimeInfo.getDesc());

                    try {
                        endTime = mSimpleDateFormat.parse(endHour + ":" + endMinute);
                    } catch (ParseException e) {
                        endTime = new Date();
                    }

                    // The first argument is true only when the end parses later than the start.
                    // For example, start 22:00 and end 02:00 give false, marking the end as next
                    // day, while 09:00 to 17:30 gives true.
                    mEndTimeInfo = new TimeInfo(startTime.before(endTime), endHour, endMinute);
                    mEndTime.setText(mEndTimeInfo.getDesc());
                    mDelete.setVisibility(View.VISIBLE);
                }
                // Prefill only a real value; -1 leaves the field empty.
                if (mSpecialTime > -1) {
                    mDeliveryTime.setText(String.valueOf(mSpecialTime));
                }
            } else if ("stepKm".equals(mPageType)) {
                // 每公里配送时间
                mStepTime = bundle.getInt("stepKm_time", -1);
                mTimeSection.setVisibility(View.GONE);
                mDelete.setVisibility(View.GONE);
                if (mStepTime > -1) {
                    mDeliveryTime.setText(String.valueOf(mStepTime));
                }
            }
        }
        // The range request is async; until it returns, bindView does nothing and the save button
        // keeps its layout state.
        getRange();
        initListener();
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "901b13474bdee546dda4ad3e7094f639", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "901b13474bdee546dda4ad3e7094f639");
            return;
        }
        // Parses the field for the current mode, falling back to -1, then revalidates. Typing ""
        // or "abc" therefore stores -1, which checkTime shows as a neutral tip with save disabled.
        final TextWatcher textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "ebbf0311f51cde148ebd6f95b586dd48", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "ebbf0311f51cde148ebd6f95b586dd48");
                    return;
                }
                if ("normal".equals(mPageType)) {
                    // 最基础的配送时间，不需要左右时间段
                    mNormalTime = NumberUtils.parseInt(s.toString(), -1);
                } else if ("special".equals(mPageType)) {
                    // 从特殊时段过来的，需要左右时段
                    mSpecialTime = NumberUtils.parseInt(s.toString(), -1);
                } else if ("stepKm".equals(mPageType)) {
                    // 每公里配送时间
                    mStepTime = NumberUtils.parseInt(s.toString(), -1);
                }
                // Passes the field, which may still be null if the range has not arrived, and
                // bindView then returns at once.
                bindView(dispatchRange);
            }
        };
        // Attaching the watcher only while focused keeps programmatic setText calls out of
        // validation. Adding and removing the same instance avoids stacking duplicate watchers
        // across focus changes.
        mDeliveryTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, Byte.valueOf((byte) (hasFocus ? 1 : 0))}, this, changeQuickRedirect, false, "6d2a1edc9bbd1b4be0a9d19c70e2f583", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, Byte.valueOf((byte) (hasFocus ? 1 : 0))}, this, changeQuickRedirect, false, "6d2a1edc9bbd1b4be0a9d19c70e2f583");
                    return;
                }
                if (hasFocus) {
                    // 获得焦点时注册监听，并将光标移到末尾
                    mDeliveryTime.addTextChangedListener(textWatcher);
                    // Posted so the cursor move runs after the focus change settles and lands at
                    // the end of the existing text.
                    mDeliveryTime.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1f189fa93d3e0590cc52b3867689a468", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1f189fa93d3e0590cc52b3867689a468");
                                return;
                            }
                            mDeliveryTime.setSelection(mDeliveryTime.getText().length());
                        }
                    });
                } else {
                    // 失去焦点时解除监听
                    mDeliveryTime.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    /**
     * Fetches the allowed duration ranges for all three modes in one call; the response lifetime
     * is tied to this screen's network tag.
     */
    public void getRange() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "178d4629fa44887935105460fcf9647a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "178d4629fa44887935105460fcf9647a");
            return;
        }
        ResponseCallback<BaseResponse<DispatchRange>> callback = new ResponseCallback<BaseResponse<DispatchRange>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse<DispatchRange> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e7392a9a0a84e6fa48f9bfcd82502344", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e7392a9a0a84e6fa48f9bfcd82502344");
                    return;
                }
                // A null response or null data leaves any earlier range and the current validation
                // state as they are.
                if (response == null) {
                    return;
                }
                if (response.data != null) {
                    dispatchRange = response.data;
                    bindView(dispatchRange);
                }
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<DispatchRange>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "8a699aa4cfda6d19b17cd6579acfaaa1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "8a699aa4cfda6d19b17cd6579acfaaa1");
                    return;
                }
                // Failure is left to the base callback; dispatchRange stays null, so the form
                // never validates.
                super.onFailure(responseError);
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(IDeliveryTimeApi.class).getDurationRange(), callback, getNetWorkTag());
    }

    /**
     * Picks the range that matches the mode: common for "normal", special for "special",
     * perKilometre for "stepKm". A missing sub-range skips validation silently.
     */
    public void bindView(DispatchRange dispatchRange) {
        if (PatchProxy.isSupport(new Object[]{dispatchRange}, this, changeQuickRedirect, false, "6cf72f1c088abc74da1df5f7ccdd1bd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dispatchRange}, this, changeQuickRedirect, false, "6cf72f1c088abc74da1df5f7ccdd1bd0");
            return;
        }
        if (dispatchRange == null) {
            return;
        }
        if ("normal".equals(mPageType)) {
            DispatchRange.Range range = dispatchRange.common;
            if (range == null) {
                return;
            }
            checkTime(mNormalTime, range);
        } else if ("special".equals(mPageType)) {
            DispatchRange.Range range = dispatchRange.special;
            if (range == null) {
                return;
            }
            checkSpecialTime(mSpecialTime, range);
        } else if ("stepKm".equals(mPageType)) {
            DispatchRange.Range range = dispatchRange.perKilometre;
            if (range == null) {
                return;
            }
            checkTime(mStepTime, range);
        }
    }

    /**
     * Special mode also needs both times picked. It is valid only when the value passes checkTime
     * and neither label still shows its "select" prompt; any other case disables save and returns
     * false.
     */
    public boolean checkSpecialTime(int value, DispatchRange.Range range) {
        if (PatchProxy.isSupport(new Object[]{value, range}, this, changeQuickRedirect, false, "b4cee23953f7e29161e6346a7df26a9c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{value, range}, this, changeQuickRedirect, false, "b4cee23953f7e29161e6346a7df26a9c");
        }
        // checkTime has already set the tip and may have enabled save; the branches below override
        // the save state.
        if (checkTime(value, range)) {
            // 特殊时段还需已选择开始和结束时间
            if (getString(R.string.delivery_time_select_start).equals(mStartTime.getText())
                    || getString(R.string.delivery_time_select_end).equals(mEndTime.getText())) {
                mSave.setEnabled(false);
                return false;
            } else {
                mSave.setEnabled(true);
                return true;
            }
        } else {
            mSave.setEnabled(false);
            return false;
        }
    }

    /**
     * Checks value against the inclusive range [min, max] and sets the tip text, colour and save
     * button. It returns true only inside the range. With min 20 and max 60: 45 shows the range in
     * grey and enables save; 70 shows the "more" tip with 60 in red; 10 shows the "less" tip with
     * 20 in red.
     */
    public boolean checkTime(int value, DispatchRange.Range range) {
        if (PatchProxy.isSupport(new Object[]{value, range}, this, changeQuickRedirect, false, "2a615892a2d743bda7082612683987af", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{value, range}, this, changeQuickRedirect, false, "2a615892a2d743bda7082612683987af");
        }
        // Without a range nothing is shown and the save button is not touched.
        if (range == null) {
            return false;
        }
        // -1 falls into this branch when the range includes it; the empty case below applies only
        // when -1 is out of range.
        if (value <= range.max && value >= range.min) {
            mWarningTip.setText(String.format(getString(R.string.delivery_time_time_range), range.min, range.max));
            setDeliverTextStyle(true);
            mSave.setEnabled(true);
            return true;
        } else {
            // Empty or unparseable input: neutral grey range hint with save disabled, so no error
            // is shown before anything is typed.
            if (value == -1) {
                mWarningTip.setText(String.format(getString(R.string.delivery_time_time_range), range.min, range.max));
                setDeliverTextStyle(true);
                mSave.setEnabled(false);
            } else if (value > range.max) {
                mWarningTip.setText(String.format(getString(R.string.delivery_time_time_range_tip), getString(R.string.delivery_string_more), range.max));
                setDeliverTextStyle(false);
                mSave.setEnabled(false);
            } else if (value < range.min) {
                mWarningTip.setText(String.format(getString(R.string.delivery_time_time_range_tip), getString(R.string.delivery_string_less), range.min));
                setDeliverTextStyle(false);
                mSave.setEnabled(false);
            }
        }
        return false;
    }

    /**
     * Grey for a hint or a valid value, red for out of range. The tip and the input always get the
     * same colour.
     */
    private void setDeliverTextStyle(boolean isValid) {

        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isValid ? 1 : 0))}, this, changeQuickRedirect, false, "26f021f6094f4f1a66c585bc90efe54a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isValid ? 1 : 0))}, this, changeQuickRedirect, false, "26f021f6094f4f1a66c585bc90efe54a");
            return;
        }

        if (isValid) {
            mWarningTip.setTextColor(Color.parseColor("#A0A0A0"));
            mDeliveryTime.setTextColor(Color.parseColor("#A0A0A0"));
        } else {
            mWarningTip.setTextColor(Color.parseColor("#FB4E44"));
            mDeliveryTime.setTextColor(Color.parseColor("#FB4E44"));
        }
    }

    /**
     * The chosen start replaces mStartTimeInfo only if checkTimeValid accepts it against the
     * current end; the result is returned to the dialog's listener.
     */
    @OnClick(R.id.start_time)
    public void selectStartTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5d801584138a2c887fbda8b8eaf1e235", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5d801584138a2c887fbda8b8eaf1e235");
            return;
        }
        TimeSelectDialog dialog = new TimeSelectDialog(this);
        // Day choice is turned off for the start dialog, while the end dialog below leaves it at
        // the dialog's default, so only the end can be marked as next day.
        dialog.setDaySelectable(false);
        dialog.setTitle(R.string.time_begin);
        dialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTimeSelected(boolean isToday, String hour, String minute) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isToday ? 1 : 0)), hour, minute}, this, changeQuickRedirect, false, "86d4a17a12913a26d6827793d6615b1f", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isToday ? 1 : 0)), hour, minute}, this, changeQuickRedirect, false, "86d4a17a12913a26d6827793d6615b1f");
                }
                TimeInfo startTimeInfo = new TimeInfo(isToday, hour, minute);
                // With no end yet, checkTimeValid returns true, so the first pick is always taken.
                boolean isSuccess = checkTimeValid(startTimeInfo, mEndTimeInfo);
                if (isSuccess) {
                    mStartTimeInfo = startTimeInfo;
                    mStartTime.setTag(mStartTimeInfo);
                    mStartTime.setText(mStartTimeInfo.getDesc());
                    bindView(dispatchRange);
                }
                return isSuccess;
            }
        });
        // The previous selection is applied after show so the dialog opens on the current start.
        dialog.show();
        // update the selected time
        if (mStartTimeInfo != null) {
            dialog.setTime(mStartTimeInfo);
        }
    }

    /**
     * Mirror of selectStartTime for the end. It is checked against the current start, and the
     * dialog may mark it as next day.
     */
    @OnClick(R.id.end_time)
    public void selectEndTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e1ddecccd122f3881c8bf338111c9c3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e1ddecccd122f3881c8bf338111c9c3b");
            return;
        }
        TimeSelectDialog dialog = new TimeSelectDialog(this);
        dialog.setTitle(R.string.delivery_time_end);
        dialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTimeSelected(boolean isToday, String hour, String minute) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isToday ? 1 : 0)), hour, minute}, this, changeQuickRedirect, false, "4db019b7503e03d61e77fdb5509b94fd", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isToday ? 1 : 0)), hour, minute}, this, changeQuickRedirect, false, "4db019b7503e03d61e77fdb5509b94fd");
                }
                TimeInfo endTimeInfo = new TimeInfo(isToday, hour, minute);
                // Revalidation after an accepted pick lets the save button turn on once both
                // labels have left their prompt text.
                boolean isSuccess = checkTimeValid(mStartTimeInfo, endTimeInfo);
                if (isSuccess) {
                    mEndTimeInfo = endTimeInfo;
                    mEndTime.setTag(mEndTimeInfo);
                    mEndTime.setText(mEndTimeInfo.getDesc());
                    bindView(dispatchRange);
                }
                return isSuccess;
            }
        });
        dialog.show();
        if (mEndTimeInfo != null) {
            dialog.setTime(mEndTimeInfo);
        }

    }

    /**
     * A same-day end must come after the start; a next-day end must come before the start. For
     * example, start 22:00 with end 23:00 today passes, and start 22:00 with end 02:00 next day
     * passes. A next-day end of 23:00 fails because the span would pass 24 hours. A failure shows
     * a toast and returns false.
     */
    private boolean checkTimeValid(TimeInfo startTime, TimeInfo endTime) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, "6815a85bff6624c20f0c4512e1de9583", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, "6815a85bff6624c20f0c4512e1de9583");
        }
        // A missing side cannot be compared yet, so the pick is allowed.
        if (startTime == null || endTime == null) {
            return true;
        }
        String checkFailMsg = null;
        if (endTime.isToday()) {
            if (!startTime.beforeTime(endTime)) {  //当天的结束时间应该在开始时间之后
                checkFailMsg = TextFormatUtils.getString(R.string.logistics_time_check_hint);
            }
        } else {
            // The start/end order is reversed here because the end falls on the following day.
            if (!endTime.beforeTime(startTime)) {  // 结束时间应该在开始时间之前
                checkFailMsg = TextFormatUtils.getString(R.string.logistics_time_check_duration_hint);
            }
        }

        // A non-empty message means a rule failed; it is shown as a toast so the dialog's return
        // value alone does not explain the rejection.
        if (!TextUtils.isEmpty(checkFailMsg)) {
            ToastUtils2.showToast(checkFailMsg);
            return false;
        }
        return true;
    }


    /**
     * Writes results into the same intent that launched the screen, using the keys onCreate reads,
     * so the caller gets back the shape it sent. The field text is parsed again with a -1
     * fallback.
     */
    @OnClick(R.id.set_dispatch_save)
    public void save() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6700b5881e2cce7a9428c9c6a1bbde52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6700b5881e2cce7a9428c9c6a1bbde52");
            return;
        }
        // Special mode reads both TimeInfo fields. The save button only becomes enabled there
        // after both labels have left their prompt text.
        Intent intent = getIntent();
        if ("normal".equals(mPageType)) {
            // 最基础的配送时间，不需要左右时间段
            intent.putExtra("normal_time", NumberUtils.parseInt(mDeliveryTime.getText().toString(), -1));
        } else if ("special".equals(mPageType)) {
            // 从特殊时段过来的，需要左右时段
            intent.putExtra("add_or_update", mIsNew);
            intent.putExtra("special_time", NumberUtils.parseInt(mDeliveryTime.getText().toString(), -1));
            // Hour and minute strings from TimeInfo go back as ints, matching the int extras read
            // in onCreate.
            intent.putExtra("startHour", NumberUtils.toInt(mStartTimeInfo.getHour()));
            intent.putExtra("startMinute", NumberUtils.toInt(mStartTimeInfo.getMinute()));
            intent.putExtra("endHour", NumberUtils.toInt(mEndTimeInfo.getHour()));
            intent.putExtra("endMinute", NumberUtils.toInt(mEndTimeInfo.getMinute()));
            intent.putExtra("position", position);
        } else if ("stepKm".equals(mPageType)) {
            // 每公里配送时间
            intent.putExtra("stepKm_time", NumberUtils.parseInt(mDeliveryTime.getText().toString(), -1));
        }
        // Finishing here returns control to the caller with the edited extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shown only for a special period opened with "update". It returns the "delete" marker and the
     * caller's position so that entry can be removed.
     */
    @OnClick(R.id.set_dispatch_delete)
    public void delete() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bee90f95aee2e5eb3a4d9ed35e96e607", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bee90f95aee2e5eb3a4d9ed35e96e607");
            return;
        }
        Intent intent = getIntent();
        intent.putExtra("add_or_update", "delete");
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
