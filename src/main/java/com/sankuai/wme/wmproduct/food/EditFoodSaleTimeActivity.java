/*
 * Lets a merchant choose when one food item, or a batch of items, can be sold: either
 * automatically, saved as an empty string, or on chosen weekdays within up to eight hour ranges.
 * onCreate reads the items from the intent and parses the first item's shippingTimeX through
 * OpenHourUtils into a mode, weekday flags and ranges, then builds one row view per range. Rows
 * call back into the activity to open a time picker or to be deleted. The picker writes each
 * finished range into mSaleTimes, which together with mSelectWeeks is the state that every save
 * and change check reads. Saving validates the ranges, then either returns the built string as an
 * activity result or, in batch mode, posts it with all item ids to the server; back and home both
 * go through judgeDataChange.
 */
package com.sankuai.wme.wmproduct.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.openhour.OpenHourItem;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproduct.food.edit.pro.weight.FoodDayTimePicker;
import com.sankuai.wme.wmproduct.food.view.FoodEditSaleTimePartView;
import com.sankuai.wme.wmproduct.net.request.FoodSaleTimeBatchRequestService;
import com.sankuai.wme.wmproduct.popup.GridSelectDialog;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.OpenHourUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Serves as both listeners each row exposes, so a row's add tap reaches onAddSaleTime and its
 * delete tap reaches onDeletePartTime; createSaleTimePartView registers the activity for both on
 * every row it builds.
 */
public class EditFoodSaleTimeActivity extends BaseTitleBackActivity
        implements FoodEditSaleTimePartView.AddSaleTimeListener,
        FoodEditSaleTimePartView.DeletePartTimeListener {
    /**
     * Shared redirect checked by every method's PatchProxy.isSupport guard; when the guard reports
     * support, the call is handed to PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("c6cd5d5872a192ba8dd7a1ca34e83a28");
    }

    /**
     * Log tag for the batch save success and failure lines.
     */
    public static final String TAG = EditFoodSaleTimeActivity.class.getSimpleName();

    @BindView(R.id.viewParent)
    public ScrollView viewParent;
    @BindView(R.id.rgSaleTime)
    public RadioGroup rgSaleTime;
    @BindView(R.id.rbSaleTimeAuto)
    public RadioButton rbSaleTimeAuto;
    @BindView(R.id.rbSaleTimeManu)
    public RadioButton rbSaleTimeManu;
    @BindView(R.id.llFoodSaleTimeManu)
    public LinearLayout llFoodSaleTimeManu;
    @BindView(R.id.edSaleDate)
    public TextView edSaleDate;
    @BindView(R.id.tvSaleTimeDesc)
    public TextView tvSaleTimeDesc;
    @BindView(R.id.tvSaleTimeAdd)
    public TextView tvSaleTimeAdd;
    @BindView(R.id.llSaleTimeList)
    public LinearLayout llSaleTimeList;
    @BindView(R.id.llSaleTime)
    public LinearLayout llSaleTime;
    @BindView(R.id.tv_batch_set_time)
    public TextView tvBatchSetTime;

    /**
     * Snapshot of the first item's shippingTimeX, taken in initType before any editing;
     * judgeDataChange compares the rebuilt string against it to decide between closing and warning
     * about changes.
     */
    private String originShippingTimeX;

    @BindView(R.id.rlRoot)
    public LinearLayout rlRoot;
    private WmProductSpuVo mSpuVo;
    /**
     * Upper bound on rows in llSaleTimeList; reaching exactly this count swaps the add link for
     * tvSaleTimeDesc, and addSaleTime refuses to go past it.
     */
    public static final int COUNT_SALE_TIME_MAX = 8;
    /**
     * Rebuilt each time a row asks for a picker, so its listener is always bound to the row and
     * item that opened it.
     */
    private FoodDayTimePicker mDayPicker;
    /**
     * Per-day open hours parsed from shippingTimeX; within this class it is read only in initData
     * to derive mSelectWeeks and mSaleTimes.
     */
    private ArrayList<ArrayList<OpenHourItem>> mOpenHours;
    /**
     * Ranges whose start and end have been picked; rows still blank are not in it, which is why
     * judgeDataChange compares its size with the row count. Saving and validation read this list,
     * not the rows.
     */
    private ArrayList<OpenHourItem> mSaleTimes;
    @BindView(R.id.tvEditSaleTimeGroup)
    public TextView tvEditSaleTimeGroup;
    /**
     * Weekday flags keyed 1 (Monday) to 7 (Sunday); showWeekPoupWindow shifts the keys to 0..6 for
     * the dialog and back up by one afterwards.
     */
    private HashMap<Integer, Boolean> mSelectWeeks;
    /**
     * 1 means automatic selling, saved as an empty string, and 2 means manual ranges; set first by
     * initType, possibly forced back to 1 by initData, and afterwards by the radio group.
     */
    private int saleType;
    private ArrayList<WmProductSpuVo> mSpuVoList;
    /**
     * True when the intent asks to apply one setting to the whole item list; it switches saving to
     * the server request and makes judgeDataChange always ask before leaving.
     */
    private boolean batch;
    /**
     * 24-hour HH:mm format used both to display ranges and to parse picked hours into Date values.
     * Every Date parsed here therefore falls on the same base date, which keeps the before and
     * after comparisons in the checks down to the time of day.
     */
    public SimpleDateFormat mSdf;

    /**
     * Sets the defaults before onCreate runs: automatic mode, single-item mode and the HH:mm
     * formatter.
     */
    public EditFoodSaleTimeActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c9e447abf81694529832cad5598f8542", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c9e447abf81694529832cad5598f8542");
            return;
        }
        saleType = 1;
        batch = false;
        mSdf = new SimpleDateFormat("HH:mm");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cdf0894be33cda10c9b6159e389f3f8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cdf0894be33cda10c9b6159e389f3f8b");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_food_edit_sale_time));
        ButterKnife.bind(this);
        // Order matters: handleIntent supplies mSpuVo, initType reads it to pick the mode,
        // initData may override that mode and fills the weekday and range state, and initView
        // reads all of it to build the screen.
        handleIntent();
        initType();
        initData(false);
        initView();
    }

    /**
     * Reads the item list under "spulist" and the "batch" flag; the first item becomes mSpuVo, the
     * template whose shippingTimeX seeds the screen. A null first item is replaced by an empty
     * one, so later reads of its fields have an object to work on.
     */
    private void handleIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "105bd5d186a6c98157e0c1a60174ac4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "105bd5d186a6c98157e0c1a60174ac4d");
            return;
        }
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            mSpuVoList = bd.getParcelableArrayList("spulist");
            batch = bd.getBoolean("batch", false);
            if (mSpuVoList != null && mSpuVoList.size() > 0) {
                mSpuVo = mSpuVoList.get(0);
                if (mSpuVo == null) {
                    LogUtils.log("spu is null current mode");
                    mSpuVo = WmProductSpuVo.newEmptySpuVo();
                }
                // Clearing the template's times in batch mode makes initType pick automatic mode
                // and leaves originShippingTimeX empty, so the screen starts without that one
                // item's ranges.
                if (batch) {
                    mSpuVo.shippingTimeX = "";
                }
            }
        }
    }

    /**
     * Records the loaded string and chooses the starting mode: a null or empty string gives 1
     * (automatic), anything else gives 2 (manual).
     */
    private void initType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02d1465bbbcd7777b19dbe6e9bc67248", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02d1465bbbcd7777b19dbe6e9bc67248");
            return;
        }
        originShippingTimeX = mSpuVo.shippingTimeX;
        if (TextUtils.isEmpty(mSpuVo.shippingTimeX)) {
            saleType = 1;
        } else {
            saleType = 2;
        }
    }


    /**
     * Turns shippingTimeX into weekday and range state. When parsing yields null, mOpenHours
     * becomes an empty list and, unless replace is true, the mode is forced back to automatic even
     * if initType chose manual. With no parsed hours all seven weekdays start selected. Ranges are
     * taken from the parsed hours only when parsing succeeded, and mSaleTimes is non-null on every
     * path out of this method.
     */
    private void initData(boolean replace) {
        Object[] objArr = {new Byte(replace ? (byte)1 : (byte)0)};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c35c2991bcbd299141a5bf048f1ab0ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c35c2991bcbd299141a5bf048f1ab0ae");
            return;
        }
        ArrayList<ArrayList<OpenHourItem>> openHours = OpenHourUtils.parseOpenHours(this, mSpuVo.shippingTimeX);
        if (openHours != null) {
            mOpenHours = openHours;
        } else {
            mOpenHours = new ArrayList<>(7);
            if (!replace) {
                saleType = 1;
            }
        }

        if ((mOpenHours == null) || mOpenHours.size() == 0) {
            initSelectWeeks();
        } else {
            mSelectWeeks = OpenHourUtils.getSelectWeeks(mOpenHours);
        }
        if (openHours != null && mSelectWeeks != null) {
            mSaleTimes = OpenHourUtils.getSaleTimes(mOpenHours, mSelectWeeks);
        }
        if (mSaleTimes == null) {
            mSaleTimes = new ArrayList<>();
        }

    }

    private void initSelectWeeks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "265ec5303a7cc0bcb9ec8f3c8e476804", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "265ec5303a7cc0bcb9ec8f3c8e476804");
            return;
        }
        // 默认全部选中
        mSelectWeeks = new HashMap<>();
        // Keys run 1 to 7 to match showWeekPoupWindow, which subtracts one to get the dialog's
        // indices.
        mSelectWeeks.put(1, true);
        mSelectWeeks.put(2, true);
        mSelectWeeks.put(3, true);
        mSelectWeeks.put(4, true);
        mSelectWeeks.put(5, true);
        mSelectWeeks.put(6, true);
        mSelectWeeks.put(7, true);
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05691402b5083bdbf27e8c728d8e8660", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05691402b5083bdbf27e8c728d8e8660");
            return;
        }
        // Batch mode shows a label with the first item's tag name and the number of items; tag
        // names longer than four characters are cut and marked, so "Breakfast" becomes "Brea...".
        if (batch) {
            tvBatchSetTime.setVisibility(View.VISIBLE);
            String tagName = mSpuVo.tagName;
            if (mSpuVo.tagName.length() > 4) {
                tagName = tagName.substring(0, 4);
                tagName += "...";
            }
            tvBatchSetTime.setText(String.format(getString(R.string.food_batch_set_time), tagName, mSpuVoList.size()));
        } else {
            tvBatchSetTime.setVisibility(View.GONE);
        }

        // Manual mode checks its button, shows its panel and fills it with rows for the loaded
        // ranges; automatic mode hides the panel and builds no rows yet.
        if (saleType == 1) {
            rbSaleTimeAuto.setChecked(true);
            llFoodSaleTimeManu.setVisibility(View.GONE);
        } else {
            rbSaleTimeManu.setChecked(true);
            llFoodSaleTimeManu.setVisibility(View.VISIBLE);
            showSaleTimePartView();
        }

        // Switching to manual adds a blank row only when the list is empty, so toggling back and
        // forth keeps rows already entered; switching to automatic only hides them and leaves
        // mSaleTimes as it was.
        rgSaleTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Object[] objArr = {group, Integer.valueOf(checkedId)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "cf77924a43765055ed731e6e914a9c7a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "cf77924a43765055ed731e6e914a9c7a");
                    return;
                }
                if (checkedId == R.id.rb_sale_time_auto) {
                    EditFoodSaleTimeActivity.this.saleType = 1;
                    llFoodSaleTimeManu.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_sale_time_manu) {
                    EditFoodSaleTimeActivity.this.saleType = 2;
                    llFoodSaleTimeManu.setVisibility(View.VISIBLE);
                    addFirstItemPartView();
                }
            }
        });

    }

    private void addFirstItemPartView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4124a06aa804fb811f02cf5cb646d4ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4124a06aa804fb811f02cf5cb646d4ff");
            return;
        }
        // 列表为空时添加一个空的时间段
        int count = llSaleTimeList.getChildCount();
        if (count == 0) {
            llSaleTimeList.addView(createSaleTimePartView(0, null));
        }
    }

    private void showSaleTimePartView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb0de698ccbbc6bed2d00ceda190d0a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb0de698ccbbc6bed2d00ceda190d0a1");
            return;
        }
        edSaleDate.setText(OpenHourUtils.formatWeeks(this, mSelectWeeks, "、"));
        // With no loaded ranges one blank row is added, but only if the list is still empty, so a
        // second call does not stack blank rows.
        if (mSaleTimes == null || mSaleTimes.size() == 0) {
            mSaleTimes = new ArrayList<>();
            // 默认填充第一个空的SaleTimePartView

            if (llSaleTimeList.getChildCount() == 0) {
                llSaleTimeList.addView(createSaleTimePartView(0, null));
            }
        } else {
            // Each loaded range gets a row until eight rows exist; ranges past the eighth stay in
            // mSaleTimes without a row of their own.
            for (int i = 0; i < mSaleTimes.size(); i++) {
                OpenHourItem openHour = mSaleTimes.get(i);
                if (llSaleTimeList.getChildCount() < COUNT_SALE_TIME_MAX) {
                    llSaleTimeList.addView(createSaleTimePartView(i, openHour));
                }
            }
        }
        // Exactly eight rows hides the add link and shows the limit description in its place.
        if (llSaleTimeList.getChildCount() == COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.VISIBLE);
            tvSaleTimeAdd.setVisibility(View.GONE);
        } else {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds one row. Given an item, it shows start and end as HH:mm, so an item from 9:00 to
     * 22:00 shows "09:00" and "22:00". A formatting failure, including a missing time, is logged
     * and leaves the row's text unfilled, but the item is still attached to the row. The index
     * argument has no effect on the row.
     */
    private FoodEditSaleTimePartView createSaleTimePartView(int index, OpenHourItem openHour) {
        Object[] objArr = new Object[]{Integer.valueOf(index), openHour};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93cb1e591710a27f53582b8c09bac025", 4611686018427387904L)) {
            return (FoodEditSaleTimePartView)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93cb1e591710a27f53582b8c09bac025");
        }
        FoodEditSaleTimePartView partView = new FoodEditSaleTimePartView(this, null);
        if (openHour != null) {
            try {
                partView.showTimeRange(mSdf.format(openHour.getStartTime()), mSdf.format(openHour.getEndTime()));
            } catch (Exception e) {
                LogUtils.log("date format error");
                e.printStackTrace();
            }
            partView.openHour = openHour;
        }
        partView.setOnDeletePartTimeListener(this);
        partView.setOnAddSaleTimeLisenter(this);
        return partView;
    }

    /**
     * Back does not finish directly; judgeDataChange decides whether to close or to ask about
     * unsaved changes.
     */
    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "33f6c2cee9663894b0bcbef9bda74a52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "33f6c2cee9663894b0bcbef9bda74a52");
            return;
        }
        judgeDataChange();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = new Object[]{menu};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1abba4b4b98940a8d804524896528cbb", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1abba4b4b98940a8d804524896528cbb")).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // The save item inflated here is handled in onOptionsItemSelected under R.id.save_format.
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Object[] objArr = new Object[]{item};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0f78ec699888d9fd83af23a87a7f3a16", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f78ec699888d9fd83af23a87a7f3a16")).booleanValue();
        }
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        // The toolbar home button goes through the same change check as the back key.
        if (itemId == android.R.id.home) {
            judgeDataChange();
            return true;
        }
        // Saving posts to the server for a batch and returns an activity result for a single item.
        if (itemId == R.id.save_format) {
            if (batch) {
                saveSpuVoList(mSpuVoList);
            } else {
                saveSpuVo();
            }
            return true;
        }
        // Every item, handled or not, reports true.
        return true;
    }

    @OnClick(R.id.tvSaleTimeAdd)
    public void addSaleTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c8a2d40bb9a9d93b1daf3fff60f7658f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c8a2d40bb9a9d93b1daf3fff60f7658f");
            return;
        }
        // A new row is refused, with a toast, while the last row lacks a start or end, so rows are
        // completed one at a time; with no rows at all the check is skipped.
        int count = llSaleTimeList.getChildCount();
        if (count > 0) {
            FoodEditSaleTimePartView lastView = (FoodEditSaleTimePartView)llSaleTimeList.getChildAt(count - 1);
            OpenHourItem lastHourItem = lastView.getOpenHour();
            //如果上一段时间没有完成 则不能添加下一个
            if (lastHourItem == null || lastHourItem.getStartTime() == null || lastHourItem.getEndTime() == null) {
                ToastUtils2.show(getString(R.string.check_last_saletime_not_finish));
                return;
            }
        }

        // The cap is also enforced here, although the add link is already hidden once eight rows
        // exist.
        if (count >= COUNT_SALE_TIME_MAX) {
            return;
        }
        llSaleTimeList.addView(createSaleTimePartView(count, null));
        // Only the transition to exactly eight rows swaps the add link for the limit description;
        // deleting a row swaps them back.
        if (llSaleTimeList.getChildCount() == COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.VISIBLE);
            tvSaleTimeAdd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.edSaleDate)
    public void showWeekPoupWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bcb2b6915fbae6f65680e8250fb8cc24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bcb2b6915fbae6f65680e8250fb8cc24");
            return;
        }
        // Labels for Monday to Sunday, in that order, so index 0 is Monday.
        List<String> choices = Arrays.asList("周一", "周二", "周三", "周四",
                "周五", "周六", "周日");
        SparseBooleanArray selected = new SparseBooleanArray();
        selected.clear();
        // Weekday keys 1..7 become dialog indices 0..6; for example key 3 (Wednesday) is stored at
        // index 2.
        for (Map.Entry<Integer, Boolean> entry : mSelectWeeks.entrySet()) {
            selected.put(entry.getKey() - 1, entry.getValue());
        }
        //注册响应事件
        GridSelectDialog.show(this, choices, selected, new GridSelectDialog.SelectionValidator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean validate(SparseBooleanArray selected) {
                Object[] objArr = new Object[]{selected};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "e3145b438d5b462be476059f3709aafb", 4611686018427387904L)) {
                    return ((Boolean)PatchProxy.accessDispatch(objArr, this, redirect, false, "e3145b438d5b462be476059f3709aafb")).booleanValue();
                }
                // Rebuilds mSelectWeeks from the dialog's keys shifted back up by one and
                // redisplays the weekday text, so the selection on screen changes whenever the
                // dialog calls validate.
                HashMap<Integer, Boolean> checks = new HashMap<>();
                for (int i = 0; i < selected.size(); i++) {
                    checks.put(selected.keyAt(i) + 1, selected.get(i, false));
                }
                mSelectWeeks = checks;

                edSaleDate.setText(OpenHourUtils.formatWeeks(EditFoodSaleTimeActivity.this, mSelectWeeks, "、"));
                return false;
            }
        });
    }

    @Override
    public void onDeletePartTime(FoodEditSaleTimePartView saleTimePartView) {
        Object[] objArr = new Object[]{saleTimePartView};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f70b4a750932bccd76177d12e5744ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f70b4a750932bccd76177d12e5744ba");
            return;
        }
        // The row is removed first, then its item leaves mSaleTimes, so a deleted range is neither
        // saved nor counted by judgeDataChange. A blank row's item was never added, and removing
        // it leaves the list unchanged.
        llSaleTimeList.removeView(saleTimePartView);
        OpenHourItem deleteItem = saleTimePartView.getOpenHour();
        if (deleteItem != null && mSaleTimes != null && mSaleTimes.size() > 0) {
            mSaleTimes.remove(saleTimePartView.getOpenHour());
        }
        // Any deletion leaves fewer than eight rows, so the add link comes back and the limit
        // description is hidden.
        if (llSaleTimeList.getChildCount() < COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single-item save. Automatic mode returns an empty string. Manual mode runs three checks in
     * order, each returning true on a problem after showing its own toast: every row complete, no
     * range ending before it starts, and no two ranges overlapping. Only after all three pass is
     * the string built from weekdays and ranges, stored on mSpuVo and returned.
     */
    public void saveSpuVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ff2c6c3a5c5ae922896eff045171ffc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ff2c6c3a5c5ae922896eff045171ffc");
            return;
        }
        String shippingTimeX;
        if (saleType == 1) {
            shippingTimeX = "";
            setResultToEditFood(shippingTimeX);
        } else {
            if (checkEveryOpenHourFinished(mSaleTimes)) {
                return;
            }
            if (checkEveryOpenHourValid(mSaleTimes)) {
                return;
            }
            if (checkOpenHoursValid(mSaleTimes)) {
                return;
            }
            shippingTimeX = OpenHourUtils.buildShippingTimeX(mSelectWeeks, mSaleTimes);
            mSpuVo.shippingTimeX = shippingTimeX;
            setResultToEditFood(shippingTimeX);
        }
    }

    /**
     * Returns the string under the key "shippingTimex", with a lowercase x, so a reader of this
     * result must use that exact spelling. It then shows a success toast and finishes with
     * RESULT_OK.
     */
    public void setResultToEditFood(String shippingTimeX) {
        Object[] objArr = new Object[]{shippingTimeX};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00651b6a452fd0515eb2bca4285ba191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00651b6a452fd0515eb2bca4285ba191");
            return;
        }
        Intent data = new Intent();
        Bundle bd = new Bundle();
        bd.putString("shippingTimex", shippingTimeX);
        data.putExtras(bd);
        ToastUtils2.show(getString(R.string.save_sucess));
        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    public void saveSpuVoList(ArrayList<WmProductSpuVo> spuVos) {
        Object[] objArr = new Object[]{spuVos};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dcc549534e70f5c4fa0f430c6d2f2232", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dcc549534e70f5c4fa0f430c6d2f2232");
            return;
        }
        // Ids go into a JSON array as strings; for example ids 12 and 34 give ["12","34"].
        JSONArray spuIds = new JSONArray();
        for (int i = 0; i < spuVos.size(); i++) {
            spuIds.put(spuVos.get(i).id + "");
        }
        String foodSpuIds = spuIds.toString();
        String shippingTimeX = "";

        // Manual mode runs the same three checks as saveSpuVo in the same order and aborts on the
        // first failure; automatic mode skips them and sends an empty string for every listed id.
        if (saleType != 1) {
            if (checkEveryOpenHourFinished(mSaleTimes)) {
                return;
            }
            if (checkEveryOpenHourValid(mSaleTimes)) {
                return;
            }
            if (checkOpenHoursValid(mSaleTimes)) {
                return;
            }
            shippingTimeX = OpenHourUtils.buildShippingTimeX(mSelectWeeks, mSaleTimes);
        }

        saveBatchShippingTime(foodSpuIds, shippingTimeX);

    }

    private void saveBatchShippingTime(String foodSpuIds, String shippingTimeX) {
        Object[] objArr = new Object[]{foodSpuIds, shippingTimeX};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2fc7f79e148e07f6b4d48b98eb195b70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2fc7f79e148e07f6b4d48b98eb195b70");
            return;
        }
        // A progress indicator covers the request, and both callbacks hide it.
        showProgress(getString(R.string.save_data));
        ResponseCallback callback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse response) {
                Object[] objArr = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "bea5d90c91b7ea50a4cc1e5d4abee7c5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "bea5d90c91b7ea50a4cc1e5d4abee7c5");
                    return;
                }
                // Success finishes without setting an activity result, unlike the single-item
                // path.
                EditFoodSaleTimeActivity.this.hideProgress();
                ToastUtils2.show(EditFoodSaleTimeActivity.this.getString(R.string.batch_setting_saletime_success));
                LogUtils.logWithTag(TAG, "batch save sale time success!");
                EditFoodSaleTimeActivity.this.finish();
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse> error) {
                Object[] objArr = {error};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "cbe312af1e5a53628a52ccb8b2709322", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "cbe312af1e5a53628a52ccb8b2709322");
                    return;
                }
                // On failure the screen stays open with the entered times still in place.
                super.onFailure(error);
                EditFoodSaleTimeActivity.this.hideProgress();
                ToastUtils2.show(EditFoodSaleTimeActivity.this.getString(R.string.batch_setting_saletime_faile));
                LogUtils.logWithTag(TAG, "batch save sale time faile!");
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(FoodSaleTimeBatchRequestService.class).request(foodSpuIds, shippingTimeX),
                callback, getNetWorkTag());
    }

    @Override
    public void onAddSaleTime(@NonNull FoodEditSaleTimePartView saleTimePartView) {
        Object[] objArr = new Object[]{saleTimePartView};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2f94674b56ad5773a751afbbf0aaf776", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2f94674b56ad5773a751afbbf0aaf776");
            return;
        }
        // A row's first tap has no item yet, so one is created and attached to the row before the
        // picker opens; the picker then writes the chosen times into this same object.
        OpenHourItem openHour = saleTimePartView.getOpenHour();
        if (openHour == null) {
            openHour = new OpenHourItem();
            saleTimePartView.openHour = openHour;
        }
        onTimePicker(saleTimePartView, openHour);
    }

    public void onTimePicker(@NonNull final FoodEditSaleTimePartView saleTimePartView,
            @NonNull final OpenHourItem openHour) {
        Object[] objArr = new Object[]{saleTimePartView, openHour};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8eab1543ec4955962af9c29bca4a4e02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8eab1543ec4955962af9c29bca4a4e02");
            return;
        }

        // Ensures a list exists for the add made in the picker's listener.
        if (mSaleTimes == null) {
            mSaleTimes = new ArrayList<>();
        }
        // A fresh picker is built for each call, and its listener closes over this row and its
        // item.
        mDayPicker = new FoodDayTimePicker(this);
        mDayPicker.c("可售时间");
        mDayPicker.setListener(new FoodDayTimePicker.OnTimeSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute) {
                Object[] objArr = {Integer.valueOf(startHour), Integer.valueOf(startMinute), Integer.valueOf(endHour), Integer.valueOf(endMinute)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "2151eb0f688d803e9438cc158e47ae6a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "2151eb0f688d803e9438cc158e47ae6a");
                    return;
                }
                // A zero-length range such as 10:00 to 10:00 is rejected with a toast before
                // anything is stored.
                if (startHour == endHour && startMinute == endMinute) {
                    ToastUtils2.show(TextFormatUtils.getString(R.string.poster_end_time_must_after_start_time));
                    return;
                }
                try {
                    // 选择中间的时候移除之前添加的
                    if (saleTimePartView.getOpenHour() != null && mSaleTimes != null && mSaleTimes.size() > 0) {
                        mSaleTimes.remove(saleTimePartView.getOpenHour());
                    }
                    // Parsing "h:m" through HH:mm gives a Date on the formatter's base date, so 9
                    // and 5 give 09:05. The same item object is then shown on the row and added to
                    // mSaleTimes; the remove above keeps it there at most once when a row is
                    // edited again.
                    Date date = mSdf.parse(startHour + ":" + startMinute);
                    openHour.setStartTime(date);
                    Date endDate = mSdf.parse(endHour + ":" + endMinute);
                    openHour.setEndTime(endDate);
                    saleTimePartView.showTimeRange(mSdf.format(date), mSdf.format(endDate));
                    mSaleTimes.add(openHour);
                    mDayPicker.c();
                } catch (IllegalArgumentException e) {
                    LogUtils.log("onTimePicker date format error");
                } catch (ParseException e) {
                    LogUtils.log("date parse error");
                }
            }
        });
        mDayPicker.show();
        // The picker is seeded with the row's stored times, defaulting to a 9:00 start and a 22:00
        // end for whichever time is unset.
        Date beginTime = openHour.getStartTime();
        Date endTime = openHour.getEndTime();
        mDayPicker.setSelectedTime(beginTime == null ? 9 : beginTime.getHours(), beginTime == null ? 0 : beginTime.getMinutes(),
                endTime == null ? 22 : endTime.getHours(), endTime == null ? 0 : endTime.getMinutes());
    }

    /**
     * Returns true, after a toast, when any two ranges overlap, so callers abort on true. Every
     * pair i<j is tested: tstart is the first range starting inside the second, tend is it ending
     * inside the second, and inRange uses the items' equals. For example, 09:00–11:00 against
     * 10:00–12:00 trips tend, because 11:00 lies after 10:00 and before 12:00. 09:00–10:00 against
     * 10:00–12:00 passes all three time tests, because ranges that only touch count as apart.
     */
    public boolean checkOpenHoursValid(@NonNull ArrayList<OpenHourItem> openHours) {
        Object[] objArr = new Object[]{openHours};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55775bb8a76c1b5db6da9f3acec166e3", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55775bb8a76c1b5db6da9f3acec166e3")).booleanValue();
        }
        boolean ret = false;
        for (int i = 0; i < openHours.size(); i++) {
            OpenHourItem item = openHours.get(i);
            Date start = item.getStartTime();
            Date end = item.getEndTime();
            for (int j = i + 1; j < openHours.size(); j++) {
                OpenHourItem compare = openHours.get(j);

                Date t1 = compare.getStartTime();
                Date t2 = compare.getEndTime();

                boolean tstart = (dateEqual(start, t1) || start.after(t1)) && start.before(t2);
                boolean tend = end.after(t1) && (end.before(t2) || dateEqual(end, t2));
                boolean inRange = item.equals(compare);
                // tcover means the later range starts in [start, end), which catches a range that
                // lies wholly inside this one.
                boolean tcover = (dateEqual(t1, start) || t1.after(start)) && t1.before(end);
                if (tstart || tend || inRange || tcover) {
                    ToastUtils2.show(getString(R.string.saletime_cross));
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }


    /**
     * Compares only hour and minute, so two Dates on different days with the same clock time count
     * as equal. Null on either side gives false, which leaves the "equal or after" tests in
     * checkOpenHoursValid to their after() half.
     */
    public boolean dateEqual(Date d1, Date d2) {
        Object[] objArr = new Object[]{d1, d2};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9086b87e9e773a7c9e9b60f809afe549", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9086b87e9e773a7c9e9b60f809afe549")).booleanValue();
        }
        if (d1 == null || d2 == null) return false;
        return d1.getHours() == d2.getHours() && d1.getMinutes() == d2.getMinutes();
    }

    /**
     * Returns true, after a toast, when the ranges are not ready: no completed range at all, or
     * any row whose item lacks a start or end. It walks the rows rather than the list, because a
     * blank row never enters mSaleTimes and would otherwise go unseen.
     */
    public boolean checkEveryOpenHourFinished(@NonNull ArrayList<OpenHourItem> openHours) {
        Object[] objArr = new Object[]{openHours};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7924bbf6da9a6532043310e012547aaa", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7924bbf6da9a6532043310e012547aaa")).booleanValue();
        }
        boolean ret = true;

        if (openHours.size() == 0) {
            ToastUtils2.show(getString(R.string.check_saletime_none));
            return ret;
        }

        int count = llSaleTimeList.getChildCount();
        ret = false;
        for (int i = 0; i < count; i++) {
            FoodEditSaleTimePartView view = (FoodEditSaleTimePartView)llSaleTimeList.getChildAt(i);
            if (view == null) {
                ret = true;
                break;
            }
            OpenHourItem openHour = view.getOpenHour();
            if (openHour == null || openHour.getStartTime() == null || openHour.getEndTime() == null) {
                ret = true;
                break;
            }
        }

        if (ret) {
            ToastUtils2.show(getString(R.string.toast_check_every_time_finished));
        }
        return ret;
    }


    /**
     * Returns true, after a toast, at the first range whose start is after its end, so an
     * overnight range such as 22:00 to 09:00 is refused; equal start and end are already stopped
     * by the picker.
     */
    public boolean checkEveryOpenHourValid(@NonNull ArrayList<OpenHourItem> openHours) {
        Object[] objArr = new Object[]{openHours};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3cb057d27eef57992e409bf1f765dfa4", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3cb057d27eef57992e409bf1f765dfa4")).booleanValue();
        }
        boolean valid = false;
        for (int i = 0; i < openHours.size(); i++) {
            OpenHourItem item = openHours.get(i);
            Date t1 = item.getStartTime();
            Date t2 = item.getEndTime();

            if (t1.after(t2)) {
                ToastUtils2.show(getString(R.string.check_end_late_begin_time));
                return true;
            }
        }
        return valid;
    }

    private void showChangeDialog(Activity activity) {
        Object[] objArr = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4eb1b814425ea291f3c274b10f733d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4eb1b814425ea291f3c274b10f733d25");
        } else {
            FoodUtil.showChangeDialog(activity);
        }
    }

    /**
     * Chooses between closing and asking about unsaved changes, tested in this order. Batch mode
     * always asks. A null loaded string closes. A non-empty loaded string with automatic mode now
     * chosen asks. In manual mode, more rows than completed ranges means a row is still blank, and
     * that asks too. Otherwise the string rebuilt from the current weekdays and ranges is compared
     * with the loaded one, and only an exact match closes without asking.
     */
    private void judgeDataChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4bb52a8ee558bfd5924ea5c159abe00f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4bb52a8ee558bfd5924ea5c159abe00f");
            return;
        }
        String currentShippingTimeX = OpenHourUtils.buildShippingTimeX(mSelectWeeks, mSaleTimes);
        if (batch) {
            showChangeDialog(this);
            return;
        }
        if (originShippingTimeX == null) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(originShippingTimeX) && saleType == 1) {
            showChangeDialog(this);
            return;
        }
        if (llSaleTimeList.getChildCount() > mSaleTimes.size() && saleType == 2) {
            showChangeDialog(this);
            return;
        }
        if (TextUtils.equals(currentShippingTimeX, originShippingTimeX)) {
            finish();
            return;
        }
        showChangeDialog(this);
    }
}
