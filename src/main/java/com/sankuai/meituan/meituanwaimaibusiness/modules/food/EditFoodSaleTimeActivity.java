/*
 * Lets the user choose sale hours for one food item or for a batch of items: either the automatic
 * choice (saleType 1, saved as an empty string) or manual time ranges on selected weekdays
 * (saleType 2). onCreate reads the intent, derives the sale type from the first item's
 * shippingTimeX, and parses that string into open hours, selected weekdays and sale-time ranges.
 * It then builds one row view per range. Each row holds a TimeRange that is also in mSaleTimes, so
 * picker edits in a row change the saved data directly. Saving validates the ranges, then either
 * returns the built string as the activity result or, in batch mode, sends it with the item ids to
 * the server. Every method first asks PatchProxy whether a replacement is registered in
 * changeQuickRedirect and, if so, dispatches to it instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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

import cn.addapp.pickers.picker.b;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodSaleTimeBatchRequestService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.util.FoodSaleTimeUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditSaleTimePartView;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.FoodSelectWeekPoupWindow;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

public class EditFoodSaleTimeActivity extends BaseTitleBackActivity implements FoodEditSaleTimePartView.OnAddSaleTimeListener, FoodEditSaleTimePartView.OnDeletePartTimeListener, FoodSelectWeekPoupWindow.OnSelectWeekListener {
    public static final String TAG;
    /**
     * Upper bound on row views in llSaleTimeList; reaching it hides the add control and shows
     * tvSaleTimeDesc instead.
     */
    public static final int COUNT_SALE_TIME_MAX = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 1 means no manual times (saved as an empty string), 2 means the manual ranges in mSaleTimes;
     * starts as 1 and is reset by initType.
     */
    private int saleType;
    /**
     * Set from the "batch" extra; when true, saving sends the times for every item in mSpuVoList
     * to the server instead of returning a result.
     */
    private boolean batch;
    private ArrayList<WmProductSpuVo> mSpuVoList;
    /**
     * First item of mSpuVoList; supplies the initial shippingTimeX, receives the saved value in
     * single mode and gives tagName for the batch heading.
     */
    private WmProductSpuVo mSpuVo;

    /**
     * Parsed from shippingTimeX in initData and only used there to derive mSelectWeeks and
     * mSaleTimes.
     */
    private ArrayList<ArrayList<TimeRange>> mOpenHours;
    /**
     * Ranges that saving validates and serializes. Row views hold the same TimeRange instances, so
     * a range added here from the picker must be the object stored on its row for deletion to find
     * it again.
     */
    private ArrayList<TimeRange> mSaleTimes;
    /**
     * Weekday number to selected flag; initSelectWeeks fills keys 1 to 7. The week popup replaces
     * this map through onSaveSelectWeek.
     */
    private HashMap<Integer, Boolean> mSelectWeeks;
    @BindView(R.id.tv_statistic_tips)
    public TextView edSaleDate;
    @BindView(R.id.tips_divider)
    public LinearLayout llSaleTimeList;
    @BindView(R.id.fl_content)
    public TextView tvSaleTimeAdd;
    @BindView(R.id.ly_container)
    public TextView tvSaleTimeDesc;
    @BindView(R.id.id_fragment_comment_user_customer_portrait)
    public RadioButton rbSaleTimeManu;
    @BindView(R.id.id_fragment_comment_user_customer_analyse)
    public RadioButton rbSaleTimeAuto;
    @BindView(R.id.id_fragment_comment_user_customer_comment)
    public RadioGroup rgSaleTime;
    @BindView(R.id.comment_view_pager)
    public LinearLayout llSaleTime;
    @BindView(R.id.id_fragment_comment_user_bottom_nav)
    public TextView tvEditSaleTimeGroup;
    @BindView(R.id.clip_finish)
    public TextView tvBatchSetTime;
    @BindView(R.id.clip_video_length)
    public LinearLayout rlRoot;
    @BindView(R.id.confirm_button)
    public ScrollView viewParent;
    @BindView(R.id.id_fragment_comment_user_accurate_marketing)
    public LinearLayout llFoodSaleTimeManu;

    /**
     * shippingTimeX as it was when the screen opened (already cleared in batch mode);
     * judgeDataChange compares against it to decide whether leaving needs a confirmation.
     */
    private String originShippingTimeX;

    /**
     * One instance both formats times into row text and parses the hour:minute string built in the
     * picker callback, so the two directions always use the same pattern.
     */
    public SimpleDateFormat mSdf;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            // Used as the log tag for the batch save result messages.
            TAG = EditFoodSaleTimeActivity.class.getSimpleName();
        }
    }

    public EditFoodSaleTimeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Automatic type until initType reads the item's stored times.
        this.saleType = 1;
        this.batch = false;
        this.mSdf = new SimpleDateFormat("");
    }

    /**
     * Order matters: ButterKnife.bind must run before initView touches the bound views,
     * handleIntent must set mSpuVo before initType and initData read it, and initView relies on
     * saleType, mSelectWeeks and mSaleTimes prepared by the two before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_edit_sale_time);
        ButterKnife.bind(this);

        handleIntent();
        initType();
        initData(false);
        initView();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // Reads the item list and batch flag. A null first element is replaced with an empty item
        // so later code can read its fields. In batch mode the first item's times are cleared, so
        // the screen starts empty and initType picks saleType 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSpuVoList = bundle.getParcelableArrayList("spulist");
            batch = bundle.getBoolean("batch", false);
            if (mSpuVoList != null && mSpuVoList.size() > 0) {
                mSpuVo = mSpuVoList.get(0);//默认取第一个spuVo作为普通mode处理,同时显示之前的商品设置状态.
                if (mSpuVo == null) {
                    LogUtils.log("spu is null current mode");
                    mSpuVo = WmProductSpuVo.newEmptySpuVo();
                }
                if (batch) {
                    mSpuVo.shippingTimeX = "";
                }
            }
        }
    }

    private void initType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // A null or empty shippingTimeX selects the automatic type, any other value the manual
        // type; the original value is kept for change detection.
        originShippingTimeX = mSpuVo.shippingTimeX;
        if (TextUtils.isEmpty(mSpuVo.shippingTimeX)) {
            saleType = 1;
        } else {
            saleType = 2;
        }
    }

    private void initData(boolean fromSaved) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fromSaved ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(fromSaved ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        // If parsing fails, open hours become an empty list and, unless fromSaved is true,
        // saleType falls back to 1, so an unparsable non-empty string opens in automatic mode.
        ArrayList<ArrayList<TimeRange>> temp = FoodSaleTimeUtil.parseOpenHours(this, mSpuVo.shippingTimeX);
        if (temp != null) {
                mOpenHours = temp;
        } else {
            mOpenHours = new ArrayList<>(7);
            if (!fromSaved) {
                saleType = 1;
            }
        }

        // With no open hours all seven weekdays start selected; otherwise the selection is derived
        // from the parsed hours.
        if (mOpenHours == null || mOpenHours.size() == 0) {
            initSelectWeeks();
        } else {
            mSelectWeeks = FoodSaleTimeUtil.getSelectWeeks(mOpenHours);
        }

        // Ranges are only derived when parsing succeeded; in every other case mSaleTimes ends up
        // as an empty list so later code can iterate it without null checks.
        if (temp != null && mSelectWeeks != null) {
            mSaleTimes = FoodSaleTimeUtil.getSaleTimes(mOpenHours, mSelectWeeks);
        }
        if (mSaleTimes == null) {
            mSaleTimes = new ArrayList<>();
        }
    }

    /**
     * Default used when no open hours were parsed: weekdays 1 through 7 all selected.
     */
    private void initSelectWeeks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        mSelectWeeks = new HashMap<Integer, Boolean>();
        mSelectWeeks.put(1, true);
        mSelectWeeks.put(2, true);
        mSelectWeeks.put(3, true);
        mSelectWeeks.put(4, true);
        mSelectWeeks.put(5, true);
        mSelectWeeks.put(6, true);
        mSelectWeeks.put(7, true);
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // The heading shows the first item's tag name, cut to four characters plus "..." when
        // longer, and the item count; for example a six-character name keeps its first four
        // characters.
        if (batch) {
            tvBatchSetTime.setVisibility(View.VISIBLE);
            String tagName = mSpuVo.tagName;
            if (mSpuVo.tagName.length() > 4) {
                StringBuilder sb = new StringBuilder();
                sb.append(tagName.substring(0, 4)).append("...");
                tagName = sb.toString();
            }
            tvBatchSetTime.setText(String.format(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_batch_set_time), tagName, mSpuVoList.size()));
        } else {
            tvBatchSetTime.setVisibility(View.GONE);
        }

        // The radio state mirrors saleType; only the manual type shows and fills the rows.
        if (saleType == 1) {
            rbSaleTimeAuto.setChecked(true);
            llFoodSaleTimeManu.setVisibility(View.GONE);
        } else {
            rbSaleTimeManu.setChecked(true);
            llFoodSaleTimeManu.setVisibility(View.VISIBLE);
            showSaleTimePartView();
        }
        rgSaleTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.isSupport(new Object[]{group, checkedId}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, "", new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
                } else if (checkedId == com.sankuai.meituan.meituanwaimaibusiness.R.id.rb_sale_time_auto) {
                    saleType = 1;
                    llFoodSaleTimeManu.setVisibility(View.GONE);
                } else if (checkedId == com.sankuai.meituan.meituanwaimaibusiness.R.id.rb_sale_time_manu) {
                    saleType = 2;
                    llFoodSaleTimeManu.setVisibility(View.VISIBLE);
                    addFirstItemPartView();
                }
            }
        });
    }

    /**
     * Ensures the manual section is never empty when shown; existing rows are left alone.
     */
    private void addFirstItemPartView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (llSaleTimeList.getChildCount() == 0) {
            llSaleTimeList.addView(createSaleTimePartView(0, null));
        }
    }

    private void showSaleTimePartView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // Shows the weekday text, then one row per stored range up to COUNT_SALE_TIME_MAX. Ranges
        // beyond the limit get no row but stay in mSaleTimes. For example, seven stored ranges
        // give five rows, and the add control is hidden.
        String month = "";
        edSaleDate.setText(FoodSaleTimeUtil.formatSelectWeeks(this, mSelectWeeks, month));

        // With no stored ranges a single blank row is added, unless a row already exists.
        if (mSaleTimes == null || mSaleTimes.size() == 0) {
            mSaleTimes = new ArrayList<>();
            if (llSaleTimeList.getChildCount() == 0) {
                llSaleTimeList.addView(createSaleTimePartView(0, null));
            }
        } else {
            for (int i = 0; i < mSaleTimes.size(); i++) {
                TimeRange saletime = mSaleTimes.get(i);
                if (llSaleTimeList.getChildCount() < COUNT_SALE_TIME_MAX) {
                    llSaleTimeList.addView(createSaleTimePartView(i, saletime));
                }
            }
        }
        if (llSaleTimeList.getChildCount() == COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.VISIBLE);
            tvSaleTimeAdd.setVisibility(View.GONE);
        } else {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the row at position 0 shows tvAddTime; INVISIBLE keeps the other rows aligned. When a
     * range is given, its times are formatted into the row; a formatting failure is only logged
     * and the row still keeps the range.
     */
    private FoodEditSaleTimePartView createSaleTimePartView(int position, TimeRange saletime) {
        if (PatchProxy.isSupport(new Object[]{position, saletime}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, TimeRange.class}, FoodEditSaleTimePartView.class)) {
            return (FoodEditSaleTimePartView) PatchProxy.accessDispatch(new Object[]{position, saletime}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, TimeRange.class}, FoodEditSaleTimePartView.class);
        }

        FoodEditSaleTimePartView view = new FoodEditSaleTimePartView(this, null);
        if (position > 0) {
            view.tvAddTime.setVisibility(View.INVISIBLE);
        }

        if (saletime != null) {
            try {
                view.setStartTimeText(mSdf.format(saletime.begin));
                view.setEndTimeText(mSdf.format(saletime.end));
            } catch (Exception e) {
                LogUtils.log("date format error");
                e.printStackTrace();
            }
            view.saleTime = saletime;
        }

        view.setOnDeletePartTimeListener(this);
        view.setOnAddSaleTimeLisenter(this);
        return view;
    }

    /**
     * Does not call super, so the back key never closes the screen directly; judgeDataChange
     * either finishes or shows the change dialog.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            judgeDataChange();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.save_formats, menu);
        return true;
    }

    /**
     * The save item chooses the batch or single path from the batch flag; the home item behaves
     * like the back key. Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }

        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case com.sankuai.meituan.meituanwaimaibusiness.R.id.save_format:
                if (batch) {
                    saveSpuVoList(mSpuVoList);
                } else {
                    saveSpuVo();
                }
                break;
            case android.R.id.home:
                judgeDataChange();
                break;
        }
        return true;
    }

    /**
     * Refuses a new row while the last row lacks a range or either end, and shows a toast instead.
     * A new row is blank and at a non-zero position, so its tvAddTime is hidden; its range joins
     * mSaleTimes only once both ends are picked.
     */
    @OnClick(R.id.fl_content)
    public void addSaleTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        int count = llSaleTimeList.getChildCount();
        if (count > 0) {
            FoodEditSaleTimePartView lastTime = (FoodEditSaleTimePartView) llSaleTimeList.getChildAt(count - 1);
            TimeRange saleTime = lastTime.getSaleTime();
            if (saleTime == null || saleTime.begin == null || saleTime.end == null) {
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.check_last_saletime_not_finish));
                return;
            }
        }
        if (count < COUNT_SALE_TIME_MAX) {
            llSaleTimeList.addView(createSaleTimePartView(count, null));
            if (llSaleTimeList.getChildCount() == COUNT_SALE_TIME_MAX) {
                tvSaleTimeDesc.setVisibility(View.VISIBLE);
                tvSaleTimeAdd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_statistic_tips)
    public void showWeekPoupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The popup starts from the current selection and reports back through onSaveSelectWeek,
        // because this activity is set as its listener.
        FoodSelectWeekPoupWindow selectWeekWindow = new FoodSelectWeekPoupWindow(this);
        selectWeekWindow.show(viewParent);
        selectWeekWindow.setSelectedWeeks(mSelectWeeks);
        selectWeekWindow.setListener(this);
    }

    @Override
    public void onDeletePartTime(FoodEditSaleTimePartView layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{FoodEditSaleTimePartView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "", new Class[]{FoodEditSaleTimePartView.class}, Void.TYPE);
            return;
        }
        // Removes the row and its range. ArrayList.remove drops the first element equal to the
        // row's range, which is the shared instance when the row was built from or added to
        // mSaleTimes.
        llSaleTimeList.removeView(layout);
        if (layout.getSaleTime() != null) {
            if (mSaleTimes != null && mSaleTimes.size() > 0) {
                mSaleTimes.remove(layout.getSaleTime());
            }
        }
        if (llSaleTimeList.getChildCount() < COUNT_SALE_TIME_MAX) {
            tvSaleTimeDesc.setVisibility(View.GONE);
            tvSaleTimeAdd.setVisibility(View.VISIBLE);
        }

        // After a deletion the former second row may now be first, so tvAddTime is recomputed to
        // stay visible only at index 0.
        int count = llSaleTimeList.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = llSaleTimeList.getChildAt(i);
            if (view instanceof FoodEditSaleTimePartView) {
                if (i == 0) {
                    ((FoodEditSaleTimePartView) view).tvAddTime.setVisibility(View.VISIBLE);
                } else {
                    ((FoodEditSaleTimePartView) view).tvAddTime.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onSaveSelectWeek(HashMap<Integer, Boolean> selectWeeks) {
        if (PatchProxy.isSupport(new Object[]{selectWeeks}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectWeeks}, this, changeQuickRedirect, false, "", new Class[]{HashMap.class}, Void.TYPE);
            return;
        }
        // Keeps the popup's map itself rather than a copy and refreshes the weekday text.
        mSelectWeeks = selectWeeks;
        String month = "";
        edSaleDate.setText(FoodSaleTimeUtil.formatSelectWeeks(this, mSelectWeeks, month));
    }

    public void saveSpuVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // The automatic type returns an empty string without validation. The manual type runs
        // three checks in order, each showing its own toast and returning true on failure.
        // Completeness comes first because the next two read begin and end of every range. Only
        // then is the string built, written to mSpuVo and returned.
        if (saleType == 1) {
            setResultToEditFood("");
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
            String shippingTimeX = FoodSaleTimeUtil.buildShippingTimeX(mSelectWeeks, mSaleTimes);
            mSpuVo.shippingTimeX = shippingTimeX;
            setResultToEditFood(shippingTimeX);
        }
    }

    public void setResultToEditFood(String shippingTimeX) {
        if (PatchProxy.isSupport(new Object[]{shippingTimeX}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shippingTimeX}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
        } else {
            // The caller receives the new value under the key "shippingTimex"; the success toast
            // is shown before the activity finishes with RESULT_OK.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            bundle.putString("shippingTimex", shippingTimeX);
            intent.putExtras(bundle);

            ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.save_sucess));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void saveSpuVoList(ArrayList<WmProductSpuVo> mSpuVoList) {
        if (PatchProxy.isSupport(new Object[]{mSpuVoList}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mSpuVoList}, this, changeQuickRedirect, false, "", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }

        // Ids are sent as a JSON array of strings; for example ids 12 and 34 become ["12","34"].
        // The parameter shadows the field of the same name.
        JSONArray spuIds = new JSONArray();
        for (int i = 0; i < mSpuVoList.size(); i++) {
            spuIds.put("" + mSpuVoList.get(i).id);
        }
        String spuids = spuIds.toString(); // 商品列表
        String shippingTimeX = saleType == 1 ? "" : FoodSaleTimeUtil.buildShippingTimeX(mSelectWeeks, mSaleTimes); // 商品售卖时间

        // The string is built before validation, but it is only sent when the manual checks pass;
        // the automatic type skips the checks and sends an empty string.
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
        }
        saveBatchShippingTime(spuids, shippingTimeX);
    }


    private void saveBatchShippingTime(String spuids, String shippingTimeX) {
        if (PatchProxy.isSupport(new Object[]{spuids, shippingTimeX}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuids, shippingTimeX}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // The progress dialog is hidden in both callbacks. On success the screen finishes without
        // setting a result; on failure it stays open so the user can save again.
        showProgress(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.save_data));

        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }

                hideProgress();
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.batch_setting_saletime_success));
                LogUtils.logWithTag(TAG, "batch save sale time success!");
                finish();
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse> errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }

                super.onErrorResponse(errorResponse);
                hideProgress();
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.batch_setting_saletime_faile));
                LogUtils.logWithTag(TAG, "batch save sale time faile!");
            }
        };

        FoodSaleTimeBatchRequestService saleTimeBatchRequestService = WMNetwork.getService(FoodSaleTimeBatchRequestService.class);
        // The request is tagged with getNetWorkTag(), which ties it to this screen in WMNetwork.
        WMNetwork.sendRequest(saleTimeBatchRequestService.request(spuids, shippingTimeX), callback, getNetWorkTag());
    }

    @Override
    public void onAddSaleTime(int position, @NonNull FoodEditSaleTimePartView view) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, FoodEditSaleTimePartView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), view}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, FoodEditSaleTimePartView.class}, Void.TYPE);
            return;
        }
        // Creates the row's TimeRange on first use and stores it on the row, so the picker edits
        // the same object that addSaleTime, checkEveryOpenHourFinished and onDeletePartTime later
        // read from the row.
        TimeRange saleTime = view.getSaleTime();
        if (saleTime == null) {
            saleTime = new TimeRange();
            view.saleTime = saleTime;
        }

        // position is passed on as onTimePicker's timeType (1 edits begin, 2 edits end); the end
        // title is used only for 2, every other value uses the begin title.
        String beginTitle = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.begin_time);
        String endTitle = beginTitle;
        if (position == 2) {
            endTitle = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.end_time);
        }
        onTimePicker(position, view, saleTime, endTitle);
    }

    public void onTimePicker(int timeType, @NonNull FoodEditSaleTimePartView view, @NonNull TimeRange saleTime, String title) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(timeType), view, saleTime, title}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, FoodEditSaleTimePartView.class, TimeRange.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(timeType), view, saleTime, title}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, FoodEditSaleTimePartView.class, TimeRange.class, String.class}, Void.TYPE);
            return;
        }
        // The initial hour and minute passed to the picker depend on the edited end. For the begin
        // it uses the existing begin, else the existing end, else 9 and 0. For the end it uses the
        // existing end, else the begin, else 22 and 0.
        if (mSaleTimes == null) {
            mSaleTimes = new ArrayList<>();
        }
        final StringBuilder sb = new StringBuilder();
        b timePicker = new b(this, 3);

        // True only when the edited end already had a value; it marks an edit of a range that is
        // already in mSaleTimes, so the callback does not add it a second time.
        boolean hadDefault = false;
        if (timeType == 1) {
            Date fromDate = saleTime.begin;
            Date endDate = saleTime.end;

            if (fromDate == null) {
                if (endDate == null) {
                    timePicker.g(9, 0);
                } else {
                    timePicker.g(endDate.getHours(), endDate.getMinutes());
                }
            } else {
                hadDefault = true;
                timePicker.g(fromDate.getHours(), fromDate.getMinutes());
            }
        } else {
            Date endDate = saleTime.end;
            Date fromDate = saleTime.begin;
            if (endDate == null) {
                if (fromDate == null) {
                    timePicker.g(22, 0);
                } else {
                    timePicker.g(fromDate.getHours(), fromDate.getMinutes());
                }
            } else {
                hadDefault = true;
                timePicker.g(endDate.getHours(), endDate.getMinutes());
            }
        }
        timePicker.e(0, 0);
        timePicker.f(23, 59);

        timePicker.b(true);
        timePicker.c(true);
        timePicker.c(title);
        timePicker.a(true);
        timePicker.d(false);

        // Effectively-final copy so the anonymous callback can read it.
        boolean hadDefault2 = hadDefault;
        timePicker.a(new b.a() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void a(String hour, String minute) {
                if (PatchProxy.isSupport(new Object[]{hour, minute}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{hour, minute}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // The picked values are joined as hour:minute and parsed with mSdf. A value that
                // fails checkTimeValid leaves both the range and the row text unchanged. Parse and
                // argument errors are only logged.
                sb.append(hour).append(":").append(minute);
                try {
                    Date tempDate = mSdf.parse(sb.toString());
                    if (timeType == 1) {
                        if (checkTimeValid(saleTime, tempDate, timeType)) {
                            saleTime.begin = tempDate;
                            view.setStartTimeText(mSdf.format(tempDate));
                        }
                    } else if (timeType == 2) {
                        if (checkTimeValid(saleTime, tempDate, timeType)) {
                            saleTime.end = tempDate;
                            view.setEndTimeText(mSdf.format(tempDate));
                        }
                    }
                    // A new row's range joins mSaleTimes when its second end is picked. For
                    // example, picking a begin on a blank row adds nothing because the end is
                    // null; picking the end then adds the range. Later edits start with hadDefault
                    // true and add nothing.
                    if (!hadDefault2 && saleTime.end != null && saleTime.begin != null) {
                        mSaleTimes.add(saleTime);
                    }
                } catch (IllegalArgumentException e) {
                    LogUtils.log("onTimePicker date format error");
                } catch (ParseException e) {
                    LogUtils.log("date parse error");
                }
            }
        });
        timePicker.b();

    }

    /**
     * Returns true when the value may be stored. A begin must be strictly before an existing end,
     * and an end strictly after an existing begin; a missing other end, or any other timeType, is
     * accepted. For example, 10:00 as the end of a range beginning at 10:00 is rejected with a
     * toast.
     */
    public boolean checkTimeValid(@NonNull TimeRange saleTime, @NonNull Date date, int timeType) {
        if (PatchProxy.isSupport(new Object[]{saleTime, date, Integer.valueOf(timeType)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TimeRange.class, Date.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{saleTime, date, Integer.valueOf(timeType)}, this, changeQuickRedirect, false, "", new Class[]{TimeRange.class, Date.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }

        boolean result = false;
        if (timeType == 1) {
            // 开始时间须早于结束时间
            Date endDate = saleTime.end;
            if (endDate != null && !date.before(endDate)) {
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.check_begin_before_endtime));
            } else {
                result = true;
            }
        } else if (timeType == 2) {
            // 结束时间须晚于开始时间
            Date fromDate = saleTime.begin;
            if (fromDate != null && !fromDate.before(date)) {
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.check_endtime_after_begin));
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns true, after a toast, when any two ranges overlap or are equal. Every pair i < j is
     * checked with three tests: the first starts inside the other, the first ends inside the
     * other, or the other starts inside the first.
     */
    public boolean checkOpenHoursValid(@NonNull ArrayList<TimeRange> openTimes) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{openTimes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ArrayList.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{openTimes}, this, changeQuickRedirect, false, "", new Class[]{ArrayList.class}, Boolean.TYPE)).booleanValue();
        }

        TimeRange firstOpenHourItem;
        Date firstDate;
        Date firstEndDate;
        // 判断has二次遍历数据有交叉
        for (int i = 0; i < openTimes.size(); i++) {
            firstOpenHourItem = openTimes.get(i);
            firstDate = firstOpenHourItem.begin;
            firstEndDate = firstOpenHourItem.end;
            for (int j = i + 1; j < openTimes.size(); j++) {
                TimeRange otherOpenHourItem = openTimes.get(j);
                boolean cross = false;
                boolean equals = false;

                Date otherDate = otherOpenHourItem.begin;
                Date otherEndDate = otherOpenHourItem.end;
                // Touching ranges pass: 09:00-12:00 and 12:00-14:00 fail all three tests because
                // every boundary comparison is strict at 12:00. By contrast, 09:00-12:00 and
                // 11:00-14:00 cross in the second test.
                if (dateEqual(firstDate, otherDate) || (firstDate.after(otherDate))) {
                    if (firstDate.before(otherEndDate)) {
                        cross = true;
                    }
                }
                if (firstEndDate.after(otherDate)) {
                    if ((firstEndDate.before(otherEndDate)) || dateEqual(firstEndDate, otherEndDate)) {
                        cross = true;
                    }
                }
                // The later range starts inside this one, e.g. it lies wholly within it.
                if ((dateEqual(otherDate, firstDate) || otherDate.after(firstDate)) && otherDate.before(firstEndDate)) {
                    cross = true;
                }
                equals = firstOpenHourItem.equals(otherOpenHourItem);

                if (cross || equals) {
                    ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.saletime_cross));
                    result = true;
                    // break only leaves the inner loop; the outer loop goes on, but once set,
                    // result stays true.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * True only when both dates are non-null and share hour and minute; seconds and the calendar
     * day are ignored, unlike the before and after calls it is combined with.
     */
    public boolean dateEqual(Date date1, Date date2) {
        if (PatchProxy.isSupport(new Object[]{date1, date2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Date.class, Date.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date1, date2}, this, changeQuickRedirect, false, "", new Class[]{Date.class, Date.class}, Boolean.TYPE)).booleanValue();
        }

        boolean result = false;
        if (date1 != null && date2 != null && date1.getHours() == date2.getHours() && date1.getMinutes() == date2.getMinutes()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns true, after a toast, when there is nothing to save. An empty list gets the
     * none-selected message. Otherwise every row must hold a range with both ends, so a blank row
     * blocks saving even when mSaleTimes already has complete entries. Each child is cast to
     * FoodEditSaleTimePartView.
     */
    public boolean checkEveryOpenHourFinished(@NonNull ArrayList<TimeRange> openTimes) {
        if (PatchProxy.isSupport(new Object[]{openTimes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ArrayList.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{openTimes}, this, changeQuickRedirect, false, "", new Class[]{ArrayList.class}, Boolean.TYPE)).booleanValue();
        }

        boolean result = false;
        if (openTimes.size() == 0) {
            result = true;
            ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.check_saletime_none));
        } else {
            int count = llSaleTimeList.getChildCount();
            FoodEditSaleTimePartView foodSaleTimeLayout;
            for (int i = 0; i < count; i++) {
                foodSaleTimeLayout = (FoodEditSaleTimePartView) llSaleTimeList.getChildAt(i);
                if (foodSaleTimeLayout == null) {
                    result = true;
                    break;
                }
                TimeRange saleTime = foodSaleTimeLayout.getSaleTime();
                if (saleTime == null || saleTime.begin == null || saleTime.end == null) {
                    result = true;
                    break;
                }
            }
            if (result) {
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.toast_check_every_time_finished));
            }
        }
        return result;
    }

    /**
     * Flags a range whose begin is strictly after its end and stops at the first one; a begin
     * equal to its end is not flagged here.
     */
    public boolean checkEveryOpenHourValid(@NonNull ArrayList<TimeRange> openTimes) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{openTimes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ArrayList.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{openTimes}, this, changeQuickRedirect, false, "", new Class[]{ArrayList.class}, Boolean.TYPE)).booleanValue();
        }
        for (int i = 0; i < openTimes.size(); i++) {
            TimeRange openHourItem = openTimes.get(i);
            if (openHourItem.begin.after(openHourItem.end)) {
                result = true;
                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.check_end_late_begin_time));
                return result;
            }
        }
        return result;
    }

    /**
     * Decides between finishing and showing the change dialog, in this order. Batch mode always
     * asks. A null original finishes. A non-empty original now set to automatic asks. In manual
     * mode, more rows than stored ranges (an unfinished row) asks. Otherwise the rebuilt string is
     * compared with the original.
     */
    private void judgeDataChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        String newShippingTime = FoodSaleTimeUtil.buildShippingTimeX(mSelectWeeks, mSaleTimes);
        if (batch) {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            return;
        }
        if (originShippingTimeX == null) {
            // edit time 返回不需要进行选择逻辑判断
            finish();
            return;
        }
        if (!TextUtils.isEmpty(originShippingTimeX) && saleType == 1) {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            return;
        }
        if (llSaleTimeList.getChildCount() > mSaleTimes.size() && saleType == 2) {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            return;
        }
        // Finishes only when the rebuilt string equals the original exactly; any difference,
        // including different weekdays, shows the dialog.
        if (TextUtils.equals(newShippingTime, originShippingTimeX)) {
            finish();
        } else {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            return;
        }
    }
}
