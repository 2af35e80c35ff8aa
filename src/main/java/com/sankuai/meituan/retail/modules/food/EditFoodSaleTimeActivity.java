/*
 * Edits when a product is on sale, either automatically (stored as an empty shipping-time string)
 * or manually, as chosen weekdays plus up to five hour ranges. onCreate reads the products from
 * the intent and picks the mode from the stored string. It parses that string with SaleTimeUtil
 * into mSelectWeeks and mSaleTimes, then builds one row view per range in llSaleTimeList. Row
 * views and mSaleTimes are kept in step by the add, delete and picker callbacks. Saving validates
 * the ranges, turns weekdays and ranges into one string with SaleTimeUtil.buildSaleTimeJson, and
 * either hands it back to the caller (one product) or posts it for every product id (batch); back
 * and home go through judgeDataChange.
 */
package com.sankuai.meituan.retail.modules.food;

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

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.modules.food.view.FoodEditSaleTimePartView;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.widget.poupwindow.FoodSelectWeekPoupWindow;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the row and weekday-popup listener interfaces, so each FoodEditSaleTimePartView row
 * and the popup call back into this activity, which owns all shared state.
 */
public class EditFoodSaleTimeActivity extends RetailBaseActivity implements FoodEditSaleTimePartView.OnDeletePartTimeListener,
        FoodEditSaleTimePartView.OnAddSaleTimeListener, FoodSelectWeekPoupWindow.SaveSelectWeekListener {

    @BindView(R2.id.ed_sale_date)
    public TextView edSaleDate;
    @BindView(R2.id.tv_batch_set_time)
    public TextView tvBatchSetTime;
    @BindView(R2.id.ll_root)
    public LinearLayout rlRoot;
    @BindView(R2.id.viewParent)
    public ScrollView viewParent;
    @BindView(R2.id.rg_sale_time)
    public RadioGroup rgSaleTime;
    @BindView(R2.id.rb_sale_time_auto)
    public RadioButton rbSaleTimeAuto;
    @BindView(R2.id.rb_sale_time_manu)
    public RadioButton rbSaleTimeManu;
    @BindView(R2.id.ll_food_sale_time_manu)
    public LinearLayout llFoodSaleTimeManu;
    //菜品开售时间总容器
    @BindView(R2.id.ll_sale_time)
    public LinearLayout llSaleTime;
    //时段列表容器
    @BindView(R2.id.ll_sale_time_list)
    public LinearLayout llSaleTimeList;
    //添加时段按钮
    @BindView(R2.id.tv_sale_time_add)
    public TextView tvSaleTimeAdd;
    //限制时段数量文字提示
    @BindView(R2.id.tv_sale_time_desc)
    public TextView tvSaleTimeDesc;
    @BindView(2131497936)
    public TextView tvEditSaleTimeGroup;
    //菜品销售方式1:自动设置；2:手动设置
    public int saleType = 1;

    /**
     * 进入页面时的原始销售时间，用于判断是否有修改
     */
    public String originShippingTimeX;
    //选择的spu
    public WmProductSpuVo mSpuVo;
    /**
     * Products being edited: the "spulist" extra, plus one entry built from SaleTimePageEnterData
     * when that extra is present. handleIntent leaves it non-null only when the intent itself is
     * non-null; in batch mode every entry's id is sent to the server.
     */
    public List<WmProductSpuVo> mSpuVoList;
    //修改的多个菜品的标记
    public boolean batch = false;
    //时段列表的营业时间
    public List<OpenHoursRange> mSaleTimes;
    //营业时间（全部营业时间）
    public List<List<OpenHoursRange>> mOpenHours;
    //开售日期
    public SparseBooleanArray mSelectWeeks;
    //时间格式
    public SimpleDateFormat mSdf = new SimpleDateFormat("");
    //手动设置时段最多数量
    public static final int COUNT_SALE_TIME_MAX = 5;

    public static final String TAG = EditFoodSaleTimeActivity.class.getSimpleName();

    static {
        Paladin.record(-5556074755035996233L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_food_edit_sale_time));
        ButterKnife.bind(this);
        // Order matters: initType reads mSpuVo set here, initData may override saleType and fills
        // mSelectWeeks and mSaleTimes, and initView renders from all of them.
        handleIntent();
        initType();
        initData();
        initView();
    }

    /**
     * The first product becomes mSpuVo, with an empty product substituted if that entry is null.
     * SaleTimePageEnterData, when present, wins: a fresh product carrying its shipping time and
     * tag name is appended and replaces mSpuVo.
     */
    private void handleIntent(){
        Intent mIntent = getIntent();
        if (mIntent == null) {
            return;
        }
        Bundle extras = mIntent.getExtras();
        if (extras != null) {
            mSpuVoList = extras.getParcelableArrayList("spulist");
            batch = extras.getBoolean("batch", false);
            if (null != mSpuVoList && !mSpuVoList.isEmpty()) {
                mSpuVo = mSpuVoList.get(0);
                if (mSpuVo == null) {
                    mSpuVo = WmProductSpuVo.newEmptySpuVo();
                }
                // Clearing the first product's times makes a batch edit open in automatic mode
                // with no ranges. It also leaves originShippingTimeX empty.
                if (batch) {
                    //重置未修改的时段进行批量保存
                    mSpuVo.shippingTimeX = "";
                }
            }
        }
        SaleTimePageEnterData saleTimePageEnterData = mIntent.getParcelableExtra("SaleTimePageEnterData");
        // Guarantees a list, so the add below and the size() call in initView never see null.
        if (null == mSpuVoList) {
            mSpuVoList = new ArrayList<>();
        }
        if (saleTimePageEnterData != null) {
            WmProductSpuVo saleTimeSpu = WmProductSpuVo.newEmptySpuVo();
            saleTimeSpu.shippingTimeX = saleTimePageEnterData.getShippingTimeX();
            saleTimeSpu.tagName = saleTimePageEnterData.getTagName();
            mSpuVoList.add(saleTimeSpu);
            mSpuVo = saleTimeSpu;
        }
    }

    /**
     * 初始化销售时间方式: 自动设置(1)/手动设置(2)
     */
    private void initType() {
        // Snapshot of the stored value, used by judgeDataChange to decide whether leaving needs
        // confirmation.
        originShippingTimeX = mSpuVo.shippingTimeX;
        if (TextUtils.isEmpty(mSpuVo.shippingTimeX)) {
            //默认全天销售
            saleType = 1;
        } else {
            saleType = 2;
        }
    }

    private void initData() {
        //解析营业时间
        List<List<OpenHoursRange>> parseOpenHours = SaleTimeUtil.parseOpenHours(mSpuVo.shippingTimeX);
        // A null parse result forces automatic mode even if initType chose manual, and leaves
        // mOpenHours as an empty list.
        if (parseOpenHours != null) {
            mOpenHours = parseOpenHours;
        } else {
            //没有营业时间默认全天，无配送时间
            mOpenHours = new ArrayList<>(7);
            saleType = 1;
        }
        // mOpenHours is never null at this point, so only the empty case falls through to
        // selecting all seven days.
        if (mOpenHours != null && !mOpenHours.isEmpty()) {
            mSelectWeeks = SaleTimeUtil.toDayFlags(mOpenHours);
        } else {
            //没有营业时间默认全天
            initSelectWeeks();
        }
        //解析开售时间段
        if (parseOpenHours != null && mSelectWeeks != null) {
            // Ranges are taken only from a successful parse; otherwise mSaleTimes is created empty
            // just below.
            mSaleTimes = SaleTimeUtil.selectDayHours(mOpenHours, mSelectWeeks);
        }
        //若初始化失败则重新初始化
        if (mSaleTimes == null) {
            mSaleTimes = new ArrayList<>();
        }
    }

    /**
     * 没有营业时间开售时间默认全天
     */
    private void initSelectWeeks() {
        // Keys 1 to 7, one per weekday, all true: the default when nothing was stored.
        mSelectWeeks = new SparseBooleanArray();
        mSelectWeeks.put(1, true);
        mSelectWeeks.put(2, true);
        mSelectWeeks.put(3, true);
        mSelectWeeks.put(4, true);
        mSelectWeeks.put(5, true);
        mSelectWeeks.put(6, true);
        mSelectWeeks.put(7, true);
    }

    /**
     * 初始化显示页面
     */
    private void initView() {
        // The batch header shows the tag name cut to four characters plus "..." and the product
        // count. For example, an eleven-character tag name becomes its first four characters
        // followed by "...".
        if (batch) {
            tvBatchSetTime.setVisibility(View.VISIBLE);
            String name = mSpuVo.tagName;
            if (mSpuVo.tagName.length() > 4) {
                name = new StringBuilder().append(name, 0, 4).append("...").toString();
            }
            tvBatchSetTime.setText(String.format(getString(R.string.retail_food_batch_set_time), name, mSpuVoList.size()));
        } else {
            tvBatchSetTime.setVisibility(View.GONE);
        }
        // In manual mode the rows are built now; automatic mode builds nothing until the user
        // switches.
        if (saleType == 1) {
            rbSaleTimeAuto.setChecked(true);
            llFoodSaleTimeManu.setVisibility(View.GONE);
        } else {
            rbSaleTimeManu.setChecked(true);
            llFoodSaleTimeManu.setVisibility(View.VISIBLE);
            showSaleTimePartView();
        }
        // The listener is attached after the initial setChecked, so start-up does not fire it.
        // Otherwise an extra blank row would be added next to the rows from showSaleTimePartView.
        // Switching back to automatic only hides the rows; they and mSaleTimes stay as they are.
        rgSaleTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_sale_time_auto) {
                    saleType = 1;
                    llFoodSaleTimeManu.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_sale_time_manu) {
                    saleType = 2;
                    llFoodSaleTimeManu.setVisibility(View.VISIBLE);
                    // Adds one blank row only if none exist yet, so switching back and forth keeps
                    // earlier rows and adds no duplicates.
                    addFirstItemPartView();
                }
            }
        });
    }

    private void addFirstItemPartView() {
        if (llSaleTimeList.getChildCount() == 0) {
            llSaleTimeList.addView(createSaleTimePartView(0, null));
        }
    }

    /**
     * 手动设置时段之，显示时段选择容器
     */
    private void showSaleTimePartView() {
        //销售日期
        edSaleDate.setText(SaleTimeUtil.formatWeekDays(mSelectWeeks, ""));
        //开售时间段 不为空
        if (mSaleTimes != null && !mSaleTimes.isEmpty()) {
            // Builds at most COUNT_SALE_TIME_MAX rows. Each row gets the same OpenHoursRange
            // object that sits in mSaleTimes, so later edits and deletes act on that shared
            // object.
            for (int i = 0; i < mSaleTimes.size(); i++) {
                OpenHoursRange range = mSaleTimes.get(i);
                if (llSaleTimeList.getChildCount() < COUNT_SALE_TIME_MAX) {
                    llSaleTimeList.addView(createSaleTimePartView(i, range));
                }
            }
        } else {
            //没有开售时间段时，初始化一个时段供添加
            mSaleTimes = new ArrayList<>();
            if (llSaleTimeList.getChildCount() == 0) {
                llSaleTimeList.addView(createSaleTimePartView(0, null));
            }
        }
        // At the cap the limit hint replaces the add button. The same swap is repeated in
        // addSaleTime and undone in onDeletePartTime.
        if (llSaleTimeList.getChildCount() == COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.VISIBLE);
            tvSaleTimeAdd.setVisibility(View.GONE);
        } else {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * create FoodEditSaleTimePartView by index
     *
     * @param index 添加时段按钮是否显示
     * @return create view
     */
    private FoodEditSaleTimePartView createSaleTimePartView(int index, OpenHoursRange openHour) {
        // Only the row at index 0 keeps its tvAddTime visible. INVISIBLE rather than GONE keeps
        // the other rows' layout aligned.
        FoodEditSaleTimePartView foodEditSaleTimePartView = new FoodEditSaleTimePartView(this, null);
        if (index > 0) {
            foodEditSaleTimePartView.tvAddTime.setVisibility(View.INVISIBLE);
        }
        if (openHour != null) {
            try {
                foodEditSaleTimePartView.showBeginTime(mSdf.format(openHour.startTime));
                foodEditSaleTimePartView.showEndTime(mSdf.format(openHour.endTime));
            } catch (Exception e) {
                // A formatting failure is only logged; the range is still attached to the row
                // below.
                AppLogger.failFastException(e);
            }
            foodEditSaleTimePartView.openHour = openHour;
        }
        foodEditSaleTimePartView.setOnDeletePartTimeListener(this);
        foodEditSaleTimePartView.setOnAddSaleTimeLisenter(this);
        return foodEditSaleTimePartView;
    }

    /**
     * 系统返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so leaving always goes through judgeDataChange, which either
        // finishes or shows the exit confirmation.
        judgeDataChange();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true, whatever its id.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            judgeDataChange();
        } else if (item.getItemId() == R.id.save_format) {
            //保存
            if (batch) {
                saveSpuVoList(mSpuVoList);
            } else {
                saveSpuVo();
            }
        }
        return true;
    }

    /**
     * 添加时段控件
     */
    @OnClick(R2.id.tv_sale_time_add)
    public void addSaleTime() {
        // A new row is refused while the last row lacks a start or end time. With no rows at all,
        // the first row is added directly.
        int childCount = llSaleTimeList.getChildCount();
        if (childCount > 0) {
            final FoodEditSaleTimePartView lastTimeView = (FoodEditSaleTimePartView) llSaleTimeList.getChildAt(childCount - 1);
            OpenHoursRange lastRange = lastTimeView.getOpenHour();
            if (lastRange == null || lastRange.startTime == null || lastRange.endTime == null) {
                ToastUtils2.showToast(getString(R.string.retail_check_last_saletime_not_finish));
                return;
            }
        }
        // The new row's index equals the old child count, so every added row has index above 0 and
        // hides its tvAddTime.
        if (childCount < COUNT_SALE_TIME_MAX) {
            llSaleTimeList.addView(createSaleTimePartView(childCount, null));
            if (llSaleTimeList.getChildCount() == COUNT_SALE_TIME_MAX) {
                tvSaleTimeDesc.setVisibility(View.VISIBLE);
                tvSaleTimeAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选择开售日期
     */
    @OnClick(R2.id.ll_week_sale)
    public void showWeekPoupWindow() {
        // The popup is preloaded with the current selection. Its result returns through
        // onSaveSelectWeek via saveListener.
        FoodSelectWeekPoupWindow popupWindow = new FoodSelectWeekPoupWindow(this);
        popupWindow.showAtBottom(viewParent);
        popupWindow.setSelectedWeeks(mSelectWeeks);
        popupWindow.saveListener = this;
    }

    /**
     * 删除时段控件
     *
     * @param view 当前控件
     */
    @Override
    public void onDeletePartTime(FoodEditSaleTimePartView view) {
        // The row's range is removed from mSaleTimes by equals, so only the first matching entry
        // goes. A row whose range was never set changes only the view list.
        llSaleTimeList.removeView(view);
        if (view.getOpenHour() != null && mSaleTimes != null && !mSaleTimes.isEmpty()) {
            mSaleTimes.remove(view.getOpenHour());
        }
        // One deletion always takes the count below five, so the add button comes back and the
        // hint is hidden.
        if (llSaleTimeList.getChildCount() < COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }
        //try to refresh Add and delete view
        int childCount = llSaleTimeList.getChildCount();
        // Re-applies the rule that only the first row shows tvAddTime. If row 0 was deleted, the
        // new first row must show it.
        for (int i = 0; i < childCount; i++) {
            View v = llSaleTimeList.getChildAt(i);
            if (v instanceof FoodEditSaleTimePartView) {
                if (i == 0) {
                    ((FoodEditSaleTimePartView) v).tvAddTime.setVisibility(View.VISIBLE);
                } else {
                    ((FoodEditSaleTimePartView) v).tvAddTime.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 选择开售日期回调
     *
     * @param selectWeeks 选择开售日期
     */
    @Override
    public void onSaveSelectWeek(SparseBooleanArray selectWeeks) {
        // Replaces the weekday selection as a whole; the hour ranges are left unchanged.
        mSelectWeeks = selectWeeks;
        edSaleDate.setText(SaleTimeUtil.formatWeekDays(mSelectWeeks, ""));
    }

    /**
     * Automatic mode returns an empty string. Manual mode runs three checks in turn; each returns
     * true on failure after showing its own toast. The completeness check must run first, because
     * the later two read startTime and endTime without null checks.
     */
    public void saveSpuVo() {
        if (saleType == 1) {
            setResultToEditFood("");
        } else {
            //1.检查是否每个时段都为完成
            if (checkEveryOpenHourFinished(mSaleTimes)) {
                return;
            }
            //2.检查每个时段都必须有效
            if (checkEveryOpenHourValid(mSaleTimes)) {
                return;
            }
            //3.检查有多段时间不能重叠
            if (checkOpenHoursValid(mSaleTimes)) {
                return;
            }
            String saleTimeShip = SaleTimeUtil.buildSaleTimeJson(mSelectWeeks, mSaleTimes);
            mSpuVo.shippingTimeX = saleTimeShip;
            setResultToEditFood(saleTimeShip);
        }
    }

    /**
     * 将时段设置结果返回给上一Activity
     */
    public void setResultToEditFood(String ship) {
        // The string is stored under "shippingTimex" twice, with putExtra and then putExtras on a
        // bundle under the same key. Then RESULT_OK is set and the activity finishes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("shippingTimex", ship);
        intent.putExtra("shippingTimex", ship);
        intent.putExtras(bundle);
        ToastUtils2.showToast(getString(R.string.retail_save_sucess));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 保存修改保存多个菜品的销售时间
     *
     * @param mSpuVoList 菜品列表
     */
    public void saveSpuVoList(List<WmProductSpuVo> mSpuVoList) {
        // Ids go in as strings, so ids 12 and 34 give the JSON ["12","34"].
        JSONArray mSpuIds = new JSONArray();
        for (int i = 0; i < mSpuVoList.size(); i++) {
            WmProductSpuVo spuVo = mSpuVoList.get(i);
            mSpuIds.put(String.valueOf(spuVo.id));
        }
        String spuListJson = mSpuIds.toString();
        //构造新的营业时间:自动(1)/手动(2)设置
        String mChangeShippingTime = saleType == 1 ? "" : SaleTimeUtil.buildSaleTimeJson(mSelectWeeks, mSaleTimes);
        if (saleType == 1 || (!checkEveryOpenHourFinished(mSaleTimes)
                && !checkEveryOpenHourValid(mSaleTimes)
                && !checkOpenHoursValid(mSaleTimes))) {
            saveBatchShippingTime(spuListJson, mChangeShippingTime);
        }
    }

    /**
     * 上传存储批量单品开售时间
     *
     * @param productList   菜品id列表JSON
     * @param mShippingTime 销售时间
     */
    private void saveBatchShippingTime(final String productList, final String mShippingTime) {
        // Success hides progress, toasts and finishes the page. Failure hides progress and toasts
        // but keeps the page open, so the user can retry.
        showProgress(getString(R.string.retail_save_data));
        ResponseSubscriber<BaseResponse> responseSubscriber = new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse resp) {
                hideProgress();
                ToastUtils2.showToast(getString(R.string.retail_batch_setting_saletime_success));
                AppLogger.logDebug(TAG, "batch save sale time success!");
                finish();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse> resp) {
                super.handleError(resp);
                hideProgress();
                ToastUtils2.showToast(getString(R.string.retail_batch_setting_saletime_faile));
                AppLogger.logDebug(TAG, "batch save sale time faile!");
            }
        };
        ApiService api = WMNetwork.getService(ApiService.class);
        // The request is tagged with getNetWorkTag().
        WMNetwork.request(api.requestShippingTime(productList, mShippingTime), responseSubscriber, getNetWorkTag());
    }

    /**
     * 添加时段回调
     *
     * @param index 第几个点击添加
     * @param v     当前视图
     */
    @Override
    public void onAddSaleTime(int index, @NonNull FoodEditSaleTimePartView v) {
        // A row with no range gets a new one attached, so the picker callback writes straight into
        // the row's own object.
        OpenHoursRange openHour = v.getOpenHour();
        if (openHour == null) {
            openHour = new OpenHoursRange();
            v.openHour = openHour;
        }
        String title = getString(R.string.retail_begin_time);
        // Index 2 means the end time; any other index keeps the begin-time title. This matches the
        // 1 and 2 branches in onTimePicker.
        if (index == 2) {
            title = getString(R.string.retail_end_time);
        }
        onTimePicker(index, v, openHour, title);
    }

    /**
     * 开售时间段选择：开始时间、结束时间
     *
     * @param index     第几个点击添加
     * @param v         当前视图
     * @param openHour  时段
     * @param pickTitle 开始/结束时间
     */
    public void onTimePicker(final int index, @NonNull final FoodEditSaleTimePartView v,
                             @NonNull final OpenHoursRange openHour, String pickTitle) {
        if (mSaleTimes == null) {
            mSaleTimes = new ArrayList<>();
        }
        // The builder is created once per picker opening. The callback appends hour, ":" and
        // minute, then parses the result with mSdf.
        final StringBuilder stringBuilder = new StringBuilder();
        final cn.addapp.pickers.picker.b picker = new cn.addapp.pickers.picker.b(this, 3);
        // The boolean from configurePicker decides whether a range completed by this pick gets
        // appended to mSaleTimes below.
        final boolean isAdd = SaleTimeUtil.configurePicker(picker, index, openHour, pickTitle);

        picker.a(new cn.addapp.pickers.picker.b.a() {
            @Override
            public void a(String hour, String minute) {
                stringBuilder.append(hour).append(":").append(minute);
                try {
                    Date nowTime = mSdf.parse(stringBuilder.toString());
                    // A time is stored and shown only if checkTimeValid accepts it. A rejected
                    // time leaves the range and the row unchanged.
                    if (index == 1) {
                        if (checkTimeValid(openHour, nowTime, index)) {
                            openHour.startTime = nowTime;
                            v.showBeginTime(mSdf.format(nowTime));
                        }
                    } else if (index == 2) {
                        if (checkTimeValid(openHour, nowTime, index)) {
                            openHour.endTime = nowTime;
                            v.showEndTime(mSdf.format(nowTime));
                        }
                    }
                    // The range is appended only when the flag is false and both its start and end
                    // times are now set.
                    if (!isAdd && openHour.endTime != null && openHour.startTime != null) {
                        mSaleTimes.add(openHour);
                    }
                } catch (IllegalArgumentException exception) {
                    AppLogger.failFastException(exception);
                } catch (ParseException e) {
                    AppLogger.failFastException(e);
                }
            }
        });
        picker.b();
    }

    /**
     * 检查同一时段的开始时间必须早于结束时间
     */
    public boolean checkTimeValid(@NonNull OpenHoursRange currentOpenHour, @NonNull Date currentTime, int index) {
        // Start must be strictly before an existing end, and end strictly after an existing start;
        // a missing other side always passes. For example, with end 10:00, picking start 10:00 is
        // rejected.
        if (index == 1) {
            if (currentOpenHour.endTime != null && !(currentTime.before(currentOpenHour.endTime))) {
                ToastUtils2.showToast(getString(R.string.retail_check_begin_before_endtime));
                return false;
            }
        } else if (index == 2) {
            if (currentOpenHour.startTime != null && !(currentOpenHour.startTime.before(currentTime))) {
                ToastUtils2.showToast(getString(R.string.retail_check_endtime_after_begin));
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多个时段是否有重叠
     */
    public boolean checkOpenHoursValid(@NonNull List<OpenHoursRange> openHours) {
        // Compares every pair i < j and returns true if any pair overlaps. For example,
        // 08:00–10:00 against 09:00–11:00 overlaps, because the first end is after 09:00 and
        // before 11:00. Touching ranges such as 08:00–10:00 and 10:00–12:00 pass, since every test
        // there is strict at the shared 10:00.
        OpenHoursRange outer;
        OpenHoursRange inner;
        boolean crossed = false;
        for (int i = 0; i < openHours.size(); i++) {
            outer = openHours.get(i);
            Date beginOut = outer.startTime;
            Date endOut = outer.endTime;
            for (int j = i + 1; j < openHours.size(); j++) {
                inner = openHours.get(j);
                Date beginIn = inner.startTime;
                Date endIn = inner.endTime;
                // Mixes dateEqual, which compares hour and minute only, with Date.after and
                // before, which compare full timestamps.
                boolean duplicateBegin = (dateEqual(beginOut, beginIn) || beginOut.after(beginIn)) && beginOut.before(endIn);
                boolean duplicateEnd = endOut.after(beginIn) && (endOut.before(endIn) || dateEqual(endOut, endIn));
                boolean equals = outer.equals(inner);
                // The later range starts inside this one, e.g. it lies wholly within it.
                boolean duplicateInner = (dateEqual(beginIn, beginOut) || beginIn.after(beginOut)) && beginIn.before(endOut);
                if (duplicateBegin || duplicateEnd || equals || duplicateInner) {
                    ToastUtils2.showToast(getString(R.string.retail_saletime_cross));
                    crossed = true;
                    break;
                }
            }
        }
        return crossed;
    }

    /**
     * 时段同时相等
     */
    public boolean dateEqual(Date stdOne, Date stdTow) {
        // Null on either side counts as not equal. Otherwise only the hour and minute fields are
        // compared, read in the local time zone.
        if (stdOne == null || stdTow == null) {
            return false;
        }
        if (stdOne.getHours() == stdTow.getHours() && stdOne.getMinutes() == stdTow.getMinutes()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查是否每个时段都为完成
     */
    public boolean checkEveryOpenHourFinished(@NonNull List<OpenHoursRange> openHours) {
        // An empty list fails with the "none" toast. After that the row views are checked rather
        // than the list, and the first row without both times ends the scan.
        if (openHours == null || openHours.isEmpty()) {
            ToastUtils2.showToast(getString(R.string.retail_check_saletime_none));
            return true;
        }
        boolean hasInvalid = false;
        int childCount = llSaleTimeList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FoodEditSaleTimePartView timePartView = (FoodEditSaleTimePartView) llSaleTimeList.getChildAt(i);
            if (timePartView == null) {
                hasInvalid = true;
                break;
            }
            OpenHoursRange range = timePartView.getOpenHour();
            //开始时间和结束时间都设置了才是完整时段
            if (range == null || range.startTime == null || range.endTime == null) {
                hasInvalid = true;
                break;
            }
        }
        if (hasInvalid) {
            ToastUtils2.showToast(getString(R.string.retail_toast_check_every_time_finished));
        }
        return hasInvalid;
    }

    /**
     * 如果存在非法时间段
     */
    public boolean checkEveryOpenHourValid(@NonNull List<OpenHoursRange> openHours) {
        // Fails only when a start is strictly after its end; equal start and end pass this check.
        boolean hasInvalid = false;
        OpenHoursRange openHour;
        for (int i = 0; i < openHours.size(); i++) {
            openHour = openHours.get(i);
            if (openHour.startTime.after(openHour.endTime)) {
                hasInvalid = true;
                ToastUtils2.showToast(getString(R.string.retail_check_end_late_begin_time));
                break;
            }
        }
        return hasInvalid;
    }

    private void judgeDataChange() {
        // The current string is built up front, but it is used only in the final comparison.
        String mTempShippingTime = SaleTimeUtil.buildSaleTimeJson(mSelectWeeks, mSaleTimes);
        //批量保存
        if (batch) {
            // A batch edit always asks for confirmation, whether or not anything changed.
            RetailDialogUtil.showExitConfirmDialog(this);
            return;
        }
        //单品保存时
        if (originShippingTimeX == null) {
            // A null original, possible when the enter data carried no shipping time, leaves the
            // page without asking.
            finish();
            return;
        }
        // Switching a product that had stored times to automatic counts as a change.
        if (!TextUtils.isEmpty(originShippingTimeX) && saleType == 1) {
            RetailDialogUtil.showExitConfirmDialog(this);
            return;
        }
        // More rows than ranges means some row is unfinished, so manual mode asks before leaving.
        if (llSaleTimeList.getChildCount() > mSaleTimes.size() && saleType == 2) {
            RetailDialogUtil.showExitConfirmDialog(this);
            return;
        }
        // Otherwise the page finishes silently only when the rebuilt string equals the original
        // exactly.
        if (TextUtils.equals(mTempShippingTime, originShippingTimeX)) {
            finish();
            return;
        }
        RetailDialogUtil.showExitConfirmDialog(this);
    }

}
