/*
 * Edits one custom meal-time plan: a start time, an end time that may fall on the next day, and a
 * send-out time picked from a shared list. The constructor fills labels and offsets from an
 * optional plan item, and each click handler lazily builds its picker once and reuses it on later
 * clicks. The confirm callbacks check new offsets against the current begin and end offsets before
 * storing them. The send-out choice is applied at once only when it equals the suggested busy-time
 * value; any other value needs a confirmation dialog. toCustomBean copies the three stored offsets
 * out, and deletion is sent as an event carrying the position.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.MealTimeUtils;
import com.sankuai.meituan.sla.mealtime.bean.CustomMealTimeBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.meituan.sla.mealtime.event.IntEventListener;
import com.sankuai.meituan.sla.mealtime.timepicker.MealTimeSinglePicker;
import com.sankuai.meituan.sla.mealtime.timepicker.SLADayAndTimePicker;
import com.sankuai.meituan.sla.mealtime.viewmodel.EventHandlerHolder;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealTimeDataViewModel;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public class CustomerMealTimeViewStub extends MealTimeEditViewStubImpl {
    public static final String TAG = "CustomerMealTimeView";
    @BindView(R.id.iv_delete)
    public ImageView deleteImage;
    @BindView(R.id.tv_title)
    public TextView titleText;
    @BindView(R.id.tv_start_time)
    public TextView startTimeText;
    @BindView(R.id.tv_end_time)
    public TextView endTimeText;
    @BindView(R.id.tv_time)
    public TextView timeText;
    /**
     * Each picker is null until its label is first clicked, then kept and reused so its listener
     * and title are set once.
     */
    public SLADayAndTimePicker startTimePicker;
    public SLADayAndTimePicker endTimePicker;
    public MealTimeSinglePicker timeSelectDialog;
    public int position;
    /**
     * Integer.MIN_VALUE marks these three offsets as not yet set; the range checks below skip any
     * comparison against an unset value.
     */
    public int sendoutSecond = Integer.MIN_VALUE;
    public int beginOffset = Integer.MIN_VALUE;
    public int endOffset = Integer.MIN_VALUE;
    public PlansItemBean planItem;
    public boolean nextDay;
    /**
     * The send-out time can hold this value as well as Integer.MIN_VALUE, and onClickTime treats
     * both as having no current choice.
     */
    public static final int UNSET_VALUE = -1;

    /**
     * The ViewModel is scoped to the activity, so every stub created for the same activity reads
     * the same meal-time info and its list of send-out choices.
     */
    public MealTimeInfoBean mealTimeInfo;

    public CustomerMealTimeViewStub(AppCompatActivity activity, PlansItemBean planItem, ViewGroup rootView) {
        super(activity,rootView);
        this.planItem = planItem;
        // fillTimes writes to the bound text views, so those views must already be bound when the
        // constructor reaches this call.
        fillTimes(this.planItem);
        mealTimeInfo = ViewModelProviders.of(this.activity).get(MealTimeDataViewModel.class).mealTimeInfo;
    }

    /**
     * The position is both shown in the title and sent with the delete event, so the two stay in
     * step.
     */
    public final void setPosition(int position) {
        this.position = position;
        titleText.setText(String.format(TextResources.getString13(R.string.sla_customer_meal_time), position));
    }


    public final void showDeleteImage(int newPosition) {
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_meal_time_edit_customer);
    }

    /**
     * Derives the labels and the stored offsets from the plan item; offsets are seconds from
     * midnight.
     */
    private void fillTimes(PlansItemBean planItem) {
        if(planItem != null){
            startTimeText.setText(MealTimeUtils.formatTime(planItem.beginOffsetSecond));
            if(planItem.endOffsetSecond < planItem.beginOffsetSecond){
                endTimeText.setText(String.format("%s %s", TextResources.getString13(R.string.sla_next_day), MealTimeUtils.formatTime(planItem.endOffsetSecond)));
            }
            else{
                endTimeText.setText(MealTimeUtils.formatTime(planItem.endOffsetSecond));
            }
            timeText.setText(String.format(TextResources.getString13(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(planItem.sendoutSecond)));
            sendoutSecond = planItem.sendoutSecond;
            beginOffset = planItem.beginOffsetSecond;
            // an end before the start lies on the following day
            if(planItem.endOffsetSecond < planItem.beginOffsetSecond){
                // Example: begin 79200 (22:00) and end 7200 (02:00) give endOffset 7200 + 86400 =
                // 93600, and the end label gets the next-day prefix.
                endOffset = planItem.endOffsetSecond + 86400;
            }
            else {
                endOffset = planItem.endOffsetSecond;
            }
            nextDay = (MealTimeUtils.toHours(planItem.endOffsetSecond)>=24)?false:true;
        }
        else{
            // With no plan item, all three offsets keep Integer.MIN_VALUE, so the first start and
            // end choices are not range-checked against each other.
            timeText.setText(TextResources.getString13(R.string.sla_please_select));
        }
    }


    /**
     * The start picker hides the tomorrow option, so a start offset is always within the first
     * day.
     */
    @OnClick(R.id.tv_start_time)
    public void onClickStartTime() {
        if (null == startTimePicker) {
            startTimePicker = new SLADayAndTimePicker(activity);
            startTimePicker.showTomorrow = false;
            startTimePicker.confirmListener = new SLADayAndTimePicker.OnConfirmListener() {
                @Override
                public boolean confirm(boolean isTomorrow, String hour, String minute) {
                    // Example: hour "08" gives 8 * 3600 = 28800 seconds, to which the minutes are
                    // added in seconds.
                    int newBeginOffset = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * MealTimeUtils.SECONDS_PER_MINUTE;
                    // The start must be strictly before the stored end; returning false leaves
                    // beginOffset and the label unchanged.
                    if(newBeginOffset >= endOffset && endOffset != Integer.MIN_VALUE){
                        Window window = startTimePicker.getWindow();
                        if (null != window && null != window.getDecorView()) {
                            ToastUtils2.showViewToast(window.getDecorView(), TextResources.getString13(R.string.sla_customer_meal_time_edit_check));
                        }
                        return false;
                    }
                    else{
                        // The span must also stay under one day. Example: with endOffset 93600, a
                        // start of 3600 gives 90000, which is 86400 or more and is rejected.
                        if(endOffset != Integer.MIN_VALUE && endOffset - newBeginOffset >= 86400){
                            Window window = startTimePicker.getWindow();
                            if (null != window && null != window.getDecorView()) {
                                ToastUtils2.showViewToast(window.getDecorView(), TextResources.getString13(R.string.sla_customer_meal_time_edit_check3));
                            }
                            return false;
                        }
                    }
                    beginOffset = newBeginOffset;
                    startTimeText.setText(String.format("%s:%s", hour, minute));
                    return true;
                }
            };
            startTimePicker.c(TextResources.getString13(R.string.sla_start_time));
        }
        // The selection is set only after show; the day index is 1 when the plan's end was earlier
        // than its start, and the hour and minute come from the current start label split on the
        // colon.
        startTimePicker.show();
        if(planItem != null){
            startTimePicker.setSelection(planItem.endOffsetSecond < planItem.beginOffsetSecond?1:0
                    ,startTimeText.getText().toString().split(":")[0],startTimeText.getText().toString().split(":")[1]);
        }
    }

    /**
     * The end picker shows the tomorrow option, and its flag decides whether 86400 is added to the
     * chosen time.
     */
    @OnClick(R.id.tv_end_time)
    public void onClickEndTime() {
        if (null == endTimePicker) {
            endTimePicker = new SLADayAndTimePicker(activity);
            endTimePicker.showTomorrow = true;
            endTimePicker.confirmListener = new SLADayAndTimePicker.OnConfirmListener() {
                @Override
                public boolean confirm(boolean isTomorrow, String hour, String minute) {
                    nextDay = isTomorrow;
                    int newEndOffset;
                    if(nextDay){
                        newEndOffset = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * MealTimeUtils.SECONDS_PER_MINUTE;
                    }
                    else{
                        newEndOffset = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * MealTimeUtils.SECONDS_PER_MINUTE + 86400;
                    }
                    // The end must lie strictly after the stored begin, and the span must stay
                    // under 86400 seconds; a failure shows a toast on the picker window and
                    // returns false without storing anything.
                    if(beginOffset != Integer.MIN_VALUE && newEndOffset <= beginOffset){
                        Window window = endTimePicker.getWindow();
                        if (null != window && null != window.getDecorView()) {
                            ToastUtils2.showViewToast(window.getDecorView(), TextResources.getString13(R.string.sla_customer_meal_time_edit_check2));
                        }
                        return false;
                    }
                    else{
                        if(beginOffset != Integer.MIN_VALUE && newEndOffset - beginOffset >= 86400){
                            Window window = endTimePicker.getWindow();
                            if (null != window && null != window.getDecorView()) {
                                ToastUtils2.showViewToast(window.getDecorView(), TextResources.getString13(R.string.sla_customer_meal_time_edit_check3));
                            }
                            return false;
                        }
                    }
                    // endOffset is stored only after both checks pass, so it and beginOffset
                    // always form a span of less than one day once both are set.
                    endOffset = newEndOffset;
                    endTimeText.setText(String.format("%s %s:%s", isTomorrow ? "" : TextResources.getString13(R.string.sla_next_day), hour, minute));
                    return true;
                }
            };
            endTimePicker.c(TextResources.getString13(R.string.sla_end_time));
        }
        endTimePicker.show();
        if(planItem != null){
            // An end of 86400 or more is shown on the next day with the hour taken % 24, so 86400
            // is hour 0, not hour 24. The minute is (seconds / 60) % 60, so 5400 gives 90 % 60 = 30.
            endTimePicker.setSelection((planItem.endOffsetSecond >= 86400 || planItem.endOffsetSecond < planItem.beginOffsetSecond)?1:0
                    ,DateUtils.a(MealTimeUtils.toHours(planItem.endOffsetSecond) % 24)
                    ,DateUtils.a((planItem.endOffsetSecond / 60) % 60));
        }
    }

    /**
     * The choices list and its display texts are captured once, when the picker is first built;
     * later changes to the shared list are not seen by this picker.
     */
    @OnClick(R.id.tv_time)
    public void onClickTime() {
        if (null == timeSelectDialog) {
            List<Integer> timeSelectList = mealTimeInfo.timeSelectList;
            List<String> timeTexts = MealTimeUtils.formatMinuteTexts(timeSelectList);
            timeSelectDialog = new MealTimeSinglePicker(activity, timeTexts,mealTimeInfo.timeSelectList.indexOf(mealTimeInfo.busySuggestTime));
            timeSelectDialog.validator = new MealTimeSinglePicker.SelectValidator() {
                @Override
                public boolean validate(final int index) {
                    // A value other than the suggested busy time is not applied here: the confirm
                    // dialog opens and false is returned, so the text and sendoutSecond change
                    // only when the dialog is confirmed.
                    if(timeSelectList.get(index).intValue() != mealTimeInfo.busySuggestTime){
                        showConfirmDialog(timeSelectList.get(index), timeTexts.get(index));
                        return false;
                    }
                    else{
                        timeText.setText(timeTexts.get(index));
                        sendoutSecond = timeSelectList.get(index);
                    }
                    return true;
                }
            };
        }
        timeSelectDialog.show();
        // The selection reopens on the stored send-out value when one is set, and otherwise on the
        // suggested busy time.
        if(sendoutSecond != UNSET_VALUE && sendoutSecond != Integer.MIN_VALUE){
            timeSelectDialog.setSelectedIndex(mealTimeInfo.timeSelectList.indexOf(sendoutSecond));
        }
        else{
            timeSelectDialog.setSelectedIndex(mealTimeInfo.timeSelectList.indexOf(mealTimeInfo.busySuggestTime));
        }
    }

    /**
     * The stub does not remove itself; it publishes its position through the activity-scoped event
     * holder to whatever IntEventListener is attached there.
     */
    @OnClick(R.id.iv_delete)
    public void onDelete() {
        EventHandlerHolder eventHandlerHolder = ViewModelProviders.of(activity).get(EventHandlerHolder.class);
        eventHandlerHolder.event.createProxy(IntEventListener.class).onEvent(position);
    }

    /**
     * The bean gets the raw stored values, so any offset never set still reads Integer.MIN_VALUE,
     * and an end on the next day is 86400 or more.
     */
    public CustomMealTimeBean toCustomBean() {
        CustomMealTimeBean customMealTimeBean = new CustomMealTimeBean();
        customMealTimeBean.sendoutSecond = sendoutSecond;
        customMealTimeBean.beginOffsetSecond = beginOffset;
        customMealTimeBean.endOffsetSecond = endOffset;
        return customMealTimeBean;
    }

    /**
     * The parameter shadows the field, hence the qualified this when storing the confirmed value;
     * the cancel button has no listener.
     */
    private void showConfirmDialog(final int sendoutSecond, final String displayText) {
        DialogUtils.showTextDialog(activity,
                TextResources.getString13(R.string.sla_meal_time_title),
                TextResources.getString13(R.string.sla_meal_time_content),
                TextResources.getString13(R.string.sla_meal_time_verify),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        timeText.setText(displayText);
                        CustomerMealTimeViewStub.this.sendoutSecond = sendoutSecond;
                        // The picker may be null here, so this call is guarded.
                        if(timeSelectDialog != null) {
                            timeSelectDialog.c();
                        }
                    }
                },
                TextResources.getString13(R.string.sla_meal_time_cancel),
                null);
    }
}
