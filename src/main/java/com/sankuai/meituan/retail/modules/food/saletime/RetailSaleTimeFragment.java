/*
 * Edits a product's sale schedule: a set of weekdays plus up to five time ranges, each shown as a
 * FoodEditSaleTimePartView row inside llSaleTimeList. Row callbacks (pick a time, delete) and the
 * week pop-up write into shared state: selectedWeeks and the openHours list, while each row keeps
 * its own OpenHoursRange. A picked range is parsed by applyTimeRange, stored through the
 * presenter, and appended to openHours once both bounds are set. onConfirm2 reads that state back
 * and asks the presenter to check completeness, invalid ranges and overlap before building the
 * shipping-time JSON. initData must run before any click, since it binds the views and creates the
 * starting week.
 */
package com.sankuai.meituan.retail.modules.food.saletime;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.TimeRangePicker;
import com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockFragment;
import com.sankuai.meituan.retail.modules.food.saletime.contract.SaleTimeContract;
import com.sankuai.meituan.retail.modules.food.saletime.contract.SaleTimePresenterImpl;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.meituan.retail.modules.food.saletime.data.TimeEntity;
import com.sankuai.meituan.retail.modules.food.saletime.data.TimeResultEntity;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.modules.food.view.FoodEditSaleTimePartView;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.util.widget.poupwindow.FoodSelectWeekPoupWindow;
import com.sankuai.wme.utils.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RetailSaleTimeFragment extends BaseStockFragment 
                              implements FoodEditSaleTimePartView.OnDeletePartTimeListener, FoodEditSaleTimePartView.OnAddSaleTimeListener, 
                                         FoodSelectWeekPoupWindow.SaveSelectWeekListener, SaleTimeContract.SaleTimePresenter {

    /**
     * Bundle key under which enterData is read from the arguments and written and restored with
     * the saved instance state.
     */
    public static final String enterDataKey = "SaleTimePageEnterData";
    /**
     * Cap on rows in llSaleTimeList; reaching it hides the add button and shows tvSaleTimeDesc,
     * and dropping below it reverses that.
     */
    public static final int maxSaleTimeCount = 5;
    public SaleTimePageEnterData enterData;
    @BindView(R.id.view_parent)
    public View viewParent;
    @BindView(R.id.ll_sale_time_list)
    public LinearLayout llSaleTimeList;// 售卖时间段列表
    @BindView(R.id.tv_sale_time_desc)
    public TextView tvSaleTimeDesc;
    @BindView(R.id.tvAddTimeBucket)
    public TextView tvSaleTimeAdd;
    @BindView(R.id.ed_sale_date)
    public TextView edSaleDate;
    /**
     * Weekday flags; replaced as a whole by the pop-up's save and by onUploaded rather than
     * changed in place here.
     */
    public SparseBooleanArray selectedWeeks;
    /**
     * Completed ranges in the order they were finished; the rows hold these same instances, and
     * deletion removes a row's range with remove(Object), which matches by equals.
     */
    public final ArrayList<OpenHoursRange> openHours = new ArrayList<>();
    /**
     * Shared formatter that parses the picked hour and minute strings and formats the resulting
     * Date back for display on a row.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.getDefault());
    public final SaleTimeContract.SaleTimeView presenter = new SaleTimePresenterImpl(this);

    static {
        Paladin.record(-6063397096830294823L);
    }

    public RetailSaleTimeFragment() {
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_sale_time_function);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Binding must come first, since every view field used below is null until it runs.
        ButterKnife.bind(this, rootView);
        selectedWeeks = SaleTimeUtil.createEmptyWeek();
        if (getArguments() != null) {
            enterData = getArguments().getParcelable(enterDataKey);
        }
        // Saved state wins over the arguments; on restore no row is added here, while a fresh
        // start adds one initial row.
        if (savedInstanceState != null) {
            enterData = savedInstanceState.getParcelable(enterDataKey);
        } else {
            SaleTimeUtil.addPartTimeView(llSaleTimeList, enterData, this, this);
        }
        if (enterData != null) {
            tvSaleTimeAdd.setText(enterData.getAddSalePartTimeLabel());
            TextView tvFirstLabel = (TextView) findView(R.id.tvFirstLabel);
            // The label is applied only when it is non-empty and this layout actually contains the
            // view.
            if (ProductUtil.isNotEmpty(enterData.getFirstLabel()) && tvFirstLabel != null) {
                tvFirstLabel.setText(enterData.getFirstLabel());
            }
        }
    }

    @Override
    public void onAddSaleTime(int position, @NonNull FoodEditSaleTimePartView timePartView) {
            SpuEventTracker.logSaleTimeEditType(enterData, position);
            OpenHoursRange currentOpenHour = timePartView.getOpenHour();
            if (currentOpenHour == null) {
                currentOpenHour = timePartView.openHour = new OpenHoursRange();
            }
            TimeEntity nextStartTime = SaleTimeUtil.buildStartTimeEntity(presenter.getNextStartTime(openHours));
            Date timeStart = currentOpenHour.startTime;
            int startHour = timeStart == null ? nextStartTime.startH : timeStart.getHours();
            int startMin = timeStart == null ? nextStartTime.startM : timeStart.getMinutes();
            // When the row already has a start, the default end is derived from that start via
            // buildNextTimeEntity instead of from the suggested slot.
            nextStartTime = timeStart == null ? nextStartTime : SaleTimeUtil.buildNextTimeEntity(timeStart);
            Date timeEnd  = currentOpenHour.endTime;
            int endHour = timeEnd == null ? nextStartTime.endH : timeEnd.getHours();
            int endMin = timeEnd == null ? nextStartTime.endM : timeEnd.getMinutes();
            final OpenHoursRange finalHoursRange = currentOpenHour;
            TimeRangePicker timeRangePicker = new TimeRangePicker(activity);
            timeRangePicker.setTimeRange(startHour, startMin, endHour, endMin);
            timeRangePicker.setRangeListener(new TimeRangePicker.RangePickListener() {

                @Override
                public void onRangePicked(String hourStart, String minutesStart, String hourEnd, String minutesEnd) {
                    // Captured from the bounds as they were before this pick: true when the row
                    // already had either bound, in which case applyTimeRange does not append the
                    // range to openHours.
                    boolean partiallySet = (timeStart != null) || (timeEnd != null);
                    // Start is applied before end, so for a new range the first call cannot append
                    // it (its end is still null) and the second call appends it once.
                    applyTimeRange(1, timePartView, finalHoursRange, hourStart, minutesStart, partiallySet);
                    applyTimeRange(2, timePartView, finalHoursRange, hourEnd, minutesEnd, partiallySet);

                }
            });
            timeRangePicker.show();
    }

    @Override
    public void onDeletePartTime(@NonNull FoodEditSaleTimePartView timePartView) {
        SpuEventTracker.logSaleTimeEditView(enterData);
        // The row is removed first so the child count below already reflects the deletion.
        llSaleTimeList.removeView(timePartView);
        // A row whose range was never completed may not be in openHours; remove then finds nothing
        // and changes nothing.
        if (timePartView.getOpenHour() != null && !openHours.isEmpty()) {
            openHours.remove(timePartView.getOpenHour());
        }
        // With 5 rows the add button was hidden; after deleting one the count is 4, so the button
        // returns and the limit text is hidden.
        if (llSaleTimeList.getChildCount() < maxSaleTimeCount) {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }
        // 只有第一个时间段显示添加按钮
        int childCount = llSaleTimeList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = llSaleTimeList.getChildAt(i);
            if (childView instanceof FoodEditSaleTimePartView) {
                ((FoodEditSaleTimePartView) childView).tvAddTime.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onSaveSelectWeek(SparseBooleanArray weekPick) {
        // Stores the pop-up's array and refreshes the weekday summary shown in edSaleDate.
        selectedWeeks = weekPick;
        edSaleDate.setText(SaleTimeUtil.formatWeekDays(selectedWeeks, ""));
    }

    @OnClick(R.id.tvAddTimeBucket)
    public void onClickAddTimeBucket() {
        // Adds a row only when under the cap and the last row's range is finished; for example, 4
        // rows with a complete last range gives a fifth row, which also swaps the add button for
        // the limit text.
        SpuEventTracker.logSaleTimeEditTap(enterData);
        int timeViewCount = llSaleTimeList.getChildCount();
        if (timeViewCount >= maxSaleTimeCount) {
            return;
        }
        if (timeViewCount > 0) {
            OpenHoursRange lastOpenHour = SaleTimeUtil.getLastOpenHour(llSaleTimeList);
            // A last range that is null, only partly set or empty blocks adding and shows a toast
            // instead.
            if (lastOpenHour == null || lastOpenHour.isPartiallySet() || lastOpenHour.isEmpty()) {
                showToast(getString(R.string.retail_check_last_saletime_not_finish));
                return;
            }
        }
        SaleTimeUtil.addPartTimeView(llSaleTimeList, enterData, this, this);
        if (llSaleTimeList.getChildCount() == maxSaleTimeCount) {
            tvSaleTimeDesc.setVisibility(View.VISIBLE);
            tvSaleTimeAdd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ed_sale_date)
    public void showWeekPopWindow() {
        // Opens the weekday picker preset with selectedWeeks; its save calls back into
        // onSaveSelectWeek.
        SpuEventTracker.logSaleTimeEdit(enterData);
        FoodSelectWeekPoupWindow foodSelectWeekPoupWindow = new FoodSelectWeekPoupWindow(activity);
        foodSelectWeekPoupWindow.showAtBottom(viewParent);
        foodSelectWeekPoupWindow.setSelectedWeeks(selectedWeeks);
        foodSelectWeekPoupWindow.setSaveListener(this);
        foodSelectWeekPoupWindow.setOutsideTouchable(false);
        foodSelectWeekPoupWindow.selectMode = 0;
        SaleTimePageEnterData pageEnterData = enterData;
        if (pageEnterData != null) {
            String title = pageEnterData.getFirstLabel();
            // A null first label is replaced before setTitle, so the title passed is never null.
            if (title == null) {
                title = "";
            }
            foodSelectWeekPoupWindow.setTitle(title);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only enterData is persisted here; initData reads it back under the same key.
        outState.putParcelable(enterDataKey, enterData);
    }

    /**
     * Builds the result for the caller. The empty flags are set first, then the presenter fills
     * form-state fields from openHours, the last row and the row count. The conditions
     * short-circuit, so overlap is checked only when the form is complete and no range is reported
     * invalid. shippingTime and isFormComplete are set only when all three checks pass; otherwise
     * the entity carries whatever flags the presenter wrote.
     */
    public final TimeResultEntity onConfirm2() {
        TimeResultEntity resultEntity = new TimeResultEntity();
        resultEntity.isWeeksEmpty = SaleTimeUtil.isNoDaySelected(selectedWeeks);
        resultEntity.isPartTimeEmpty = openHours.isEmpty();
        OpenHoursRange currentOpenHour = SaleTimeUtil.getLastOpenHour(llSaleTimeList);
        if (presenter.updateFormState(openHours, resultEntity, currentOpenHour, llSaleTimeList.getChildCount()).isFormComplete && !presenter.hasInvalidRange(openHours) && !presenter.checkOverlap(openHours, resultEntity)) {
            resultEntity.shippingTime = SaleTimeUtil.buildSaleTimeJson(selectedWeeks, openHours);
            resultEntity.isFormComplete = true;
            return resultEntity;
        }
        return resultEntity;
    }

    /**
     * Rebuilds the page from a serialized schedule: it parses per-day range lists, derives the day
     * flags, picks the ranges for the selected days and recreates one row per range. Empty input
     * returns before anything changes.
     */
    private void onUploaded(String rawTime) {
        if (ProductUtil.isEmpty(rawTime)) return;
        List<List<OpenHoursRange>> entire = SaleTimeUtil.parseOpenHours(rawTime);
        if (!entire.isEmpty()) {
            selectedWeeks = SaleTimeUtil.toDayFlags(entire);
            edSaleDate.setText(SaleTimeUtil.formatWeekDays(selectedWeeks, ""));
            List<OpenHoursRange> selectedPortion = SaleTimeUtil.selectDayHours(entire, selectedWeeks);
            // openHours is replaced rather than extended, so it matches the rows rebuilt below.
            openHours.clear();
            openHours.addAll(selectedPortion);
            // Existing rows are cleared only when at least one range will replace them, so a parse
            // that yields no ranges keeps the current rows.
            if (!selectedPortion.isEmpty()) llSaleTimeList.removeAllViews();
            for (int timeIndex = 0; timeIndex < selectedPortion.size(); timeIndex++) {
                OpenHoursRange timeRange = selectedPortion.get(timeIndex);
                SaleTimeUtil.addPartTimeViewAt(llSaleTimeList, timeIndex, timeRange, timeFormat, enterData, this, this);
            }
        }
        // Visibility is recomputed whenever the input was non-empty, whether or not any rows were
        // rebuilt.
        boolean bucketCountExceeded = llSaleTimeList.getChildCount() == maxSaleTimeCount;
        ViewUtils2.setVisible(tvSaleTimeDesc, bucketCountExceeded);
        ViewUtils2.setVisible(tvSaleTimeAdd, !bucketCountExceeded);
    }

    // fieldKind: 1 为开始时间, 2 为结束时间
    private void applyTimeRange(int fieldKind, FoodEditSaleTimePartView timePartView, OpenHoursRange currentOpenHour, String hour, String minutes, boolean partiallySet) {
        // Parses the picked strings into a Date and hands it to the presenter as the start or end
        // bound; a parse failure is logged and the call ends with nothing changed.
        Date date;
        try {
            date = timeFormat.parse(hour + ":" + minutes);
        } catch (ParseException ex) {
            AppLogger.logThrowableWithTag(ex);
            date = null;
        }
        if (date == null) {
            return;
        }
        // The row displays the new bound only when presenter.setTimeBound accepts it.
        if (fieldKind == 1 && presenter.setTimeBound(currentOpenHour, date, fieldKind)) {
            timePartView.showBeginTime(timeFormat.format(date));
        } else if (fieldKind == 2 && presenter.setTimeBound(currentOpenHour, date, fieldKind)) {
            timePartView.showEndTime(timeFormat.format(date));
        }
        // Checked after the update, so a range is appended as soon as this call completes it,
        // unless the row already had a bound before the pick.
        boolean successful = currentOpenHour.endTime != null && currentOpenHour.startTime != null;
        if (!partiallySet && successful) {
            openHours.add(currentOpenHour);
        }
    }

}
