/*
 * Shows and edits a food item's extra fields: unit, minimum order count, description, sale time
 * and one label toggle, all read from and written back to a shared WmProductSpuVo. The screen
 * assigns spuVo and calls refresh, which sets input limits and hints, picks all-day or part-time
 * selling from shippingTimeX, parses and draws the sale times, draws the label state and copies
 * the text fields into the edit boxes. Label taps change spuVo's label list in place, because
 * labelVos and spuVo.wmProductLabelVos end up as the same list object. Tapping the sale time row
 * opens EditFoodSaleTimeActivity for a result. setFoodUnit, setFoodMinUnit and setDescription copy
 * edited text back into a given item, and each method first asks PatchProxy.isSupport and, when it
 * is true, runs PatchProxy.accessDispatch instead of its own body.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.wme.openhour.OpenHourItem;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.OpenHourUtils;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The Context passed to either constructor must be an Activity, because both cast it and the
 * activity is later used for strings, time formatting and starting the sale time screen.
 */
public class FoodEditAdditionView extends LinearLayout {
    public static ChangeQuickRedirect redirectTarget;
    @BindView(R2.id.ed_food_unit)
    public EditText mEdFoodUnit;
    @BindView(R2.id.ed_food_min_count)
    public EditText mEdFoodMiniCount;
    @BindView(R2.id.ed_food_desc)
    public EditText mEdFoodDesc;
    @BindView(R2.id.divider_food_saletime)
    public ImageView dividerFoodSaletime;
    @BindView(R2.id.ll_sell_day)
    public LinearLayout llSellDay;
    @BindView(R2.id.ll_sell_part_time)
    public LinearLayout llSellPartTime;
    @BindView(R2.id.ll_food_edit_addtion)
    public LinearLayout llFoodEditAddtion;
    @BindView(R2.id.ll_sell_time)
    public LinearLayout mLlSellTime;
    @BindView(R2.id.tv_label_sign)
    public TextView mTvLabelSign;
    @BindView(R2.id.tv_food_character)
    public TextView tvFoodCharacter;
    @BindView(R2.id.tv_sale_days)
    public TextView mSaleDays;
    @BindView(R2.id.tv_sale_part_time)
    public TextView tvSalePartTime;
    @BindView(R2.id.tv_sale_time_day)
    public TextView tvSaleTimeDay;
    @BindView(R2.id.max_sign_hint)
    public TextView mMaxSignHint;
    private Activity activity;
    /**
     * Value 1 means all-day selling and 2 means part-time selling; updateSaleTimeType and
     * loadSaleTimes set it and refreshSaleTimeView reads it.
     */
    private int saleTimeType;
    public WmProductSpuVo spuVo;
    /**
     * Selected days as returned by OpenHourUtils.getSelectWeeks for saleTimeGroups, shown in
     * mSaleDays.
     */
    public HashMap<Integer, Boolean> saleDaysMap;
    /**
     * Time ranges from OpenHourUtils.getSaleTimes; loadSaleTimes replaces null with an empty list
     * so it can always be formatted.
     */
    public ArrayList<OpenHourItem> partTimeList;
    /**
     * Parsed form of spuVo.shippingTimeX; both saleDaysMap and partTimeList are derived from it.
     */
    public ArrayList<ArrayList<OpenHourItem>> saleTimeGroups;
    /**
     * After populateViews this is the very list held by spuVo.wmProductLabelVos, so adding or
     * removing entries here edits the item itself.
     */
    public List<WmProductLabelVo> labelVos;
    /**
     * True while labelVos holds an entry with groupId 1; the label click handler reads it to
     * choose between removing and adding.
     */
    private boolean labelSigned;

    static {
        b.a("17a19b566f870f444850dee72adcefc0");
    }

    public FoodEditAdditionView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirectTarget, false, "e55daa503344bfe6ac8982a0517f3e9a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirectTarget, false, "e55daa503344bfe6ac8982a0517f3e9a");
            return;
        }
        // All-day mode is the default until populateViews reads the item.
        saleTimeType = 1;
        activity = (Activity) context;
    }

    public FoodEditAdditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, redirectTarget, false, "b4d31cdee7f851a5e1686da953c679db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, redirectTarget, false, "b4d31cdee7f851a5e1686da953c679db");
            return;
        }
        saleTimeType = 1;
        // Inflating with this as root attaches the layout to this view; ButterKnife.bind has to
        // come after inflation because the @BindView fields are looked up in the inflated tree.
        View view = LayoutInflater.from(context).inflate(b.a(R.layout.view_edit_food_addition), this);
        activity = (Activity) context;
        ButterKnife.bind(this, view);
    }

    private FoodEditAdditionView setSpuVo(@NonNull WmProductSpuVo spuVo) {
        this.spuVo = spuVo;
        return this;
    }

    /** Fills the views from spuVo, which the screen sets first. */
    public void refresh() {
        // spuVo must already be set, since populateViews reads its fields straight away.
        populateViews();
    }

    private void populateViews() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "a4dcfe54eb4322e9ac1afe8360a0cd43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "a4dcfe54eb4322e9ac1afe8360a0cd43");
            return;
        }
        // Cleared here so that refreshLabelSign below recomputes it from the current item rather
        // than from an earlier one.
        labelSigned = false;
        // An item with no label list gets a new empty list that is also stored back into spuVo, so
        // later label taps reach the item.
        if (spuVo.wmProductLabelVos != null) {
            labelVos = spuVo.wmProductLabelVos;
        } else {
            labelVos = new ArrayList<>();
            spuVo.wmProductLabelVos = labelVos;
        }

        // The second argument here and the one given to FoodUtil.isEditTextLegal for the same box
        // in fillFields are the same value (5 for unit, 10 for count, 4 for description), so
        // change them together.
        FoodUtil.setEditTextMaxLength(mEdFoodUnit, 5);
        FoodUtil.setEditTextMaxLength(mEdFoodMiniCount, 10);
        // The tip text is read from SpHelper under key_sign_product_tip with a null default;
        // setText(null) shows an empty hint line.
        String signProductTip = SpHelper.getInstance().getString("key_sign_product_tip", (String) null);
        mMaxSignHint.setText(signProductTip);

        // The returned length chooses the hint: for example a return of 200 formats
        // food_description_server_hint with 200, while 0 or less falls back to the fixed
        // food_description_hint.
        int descLength = FoodUtil.setEditTextMaxLength(mEdFoodDesc, 4);
        mEdFoodDesc.setHint(descLength > 0 ? activity.getString(R.string.food_description_server_hint, descLength) : activity.getText(R.string.food_description_hint));
        // Order matters: loadSaleTimes may force the type back to 1 after updateSaleTimeType set
        // 2, refreshSaleTimeView must see that final type, and refreshLabelSign needs labelVos
        // assigned above.
        updateSaleTimeType();
        loadSaleTimes();
        refreshSaleTimeView();
        refreshLabelSign();
        fillFields(spuVo);
    }

    private void updateSaleTimeType() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "6277061aecfe2e66cf533ffaf4adeefe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "6277061aecfe2e66cf533ffaf4adeefe");
        } else if(TextUtils.isEmpty(spuVo.shippingTimeX)) { //全天销售
            saleTimeType = 1;
        } else  {
            saleTimeType = 2; //分时
        }
    }

    private void loadSaleTimes() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "32966535531a5a20d4d5b1b267b4ed7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "32966535531a5a20d4d5b1b267b4ed7d");
            return;
        }
        // A null result means the times could not be turned into groups, which sends control to
        // the all-day branch below.
        ArrayList<ArrayList<OpenHourItem>> timeGroups = OpenHourUtils.parseOpenHours(activity, spuVo.shippingTimeX);
        if (timeGroups != null) {
            saleTimeGroups = timeGroups;
            if (saleTimeGroups != null) {
                saleDaysMap = OpenHourUtils.getSelectWeeks(saleTimeGroups);
            }
            // Part-time ranges are derived from the day selection, so they are computed only when
            // both the groups and the days map exist.
            if (timeGroups != null && saleDaysMap != null) {
                partTimeList = OpenHourUtils.getSaleTimes(saleTimeGroups, saleDaysMap);
            }
            if (partTimeList == null){
                partTimeList = new ArrayList<>();
            }
            return;
        } else {
            // Even with a non-empty shippingTimeX, unparsable times are shown as all-day selling.
            saleTimeType = 1;
            return;
        }
    }

    private void refreshSaleTimeView() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "1c1e6a4ed993b2f5284c3af01fd315ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "1c1e6a4ed993b2f5284c3af01fd315ea");
        } else if(saleTimeType == 1) {
            //全天销售
            tvSaleTimeDay.setText(R.string.food_saletime_all);
            // In all-day mode the day row, the part-time row and the divider are hidden, and only
            // the summary text says all day.
            llSellDay.setVisibility(GONE);
            llSellPartTime.setVisibility(GONE);
            dividerFoodSaletime.setVisibility(GONE);
        } else {
            //已分时
            llSellDay.setVisibility(VISIBLE);
            llSellPartTime.setVisibility(VISIBLE);
            dividerFoodSaletime.setVisibility(VISIBLE);
            tvSaleTimeDay.setText(R.string.food_saletime_manu);
            // When a map or list is missing, the text view keeps whatever it showed before.
            if (saleDaysMap != null) {
                mSaleDays.setText(OpenHourUtils.formatWeeks(activity, saleDaysMap, " "));
            }
            if (partTimeList != null) {
                tvSalePartTime.setText(OpenHourUtils.formatPartTimes(partTimeList, " "));
            }
        }
    }

    private void refreshLabelSign() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "c3d0f23048e2205bd87d6565e3bd5569", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "c3d0f23048e2205bd87d6565e3bd5569");
            return;
        }
        // Guards against labelVos being null so the loop below cannot throw.
        if (labelVos == null) {
            labelVos = new ArrayList<>();
            spuVo.wmProductLabelVos = labelVos;
        }
        // contains(1) boxes 1 to an Integer and compares by equals, so it matches any label whose
        // groupId is 1.
        List<Integer> templist = new ArrayList<Integer>();
        for (WmProductLabelVo labelVo : labelVos) {
            templist.add(labelVo.groupId);
        }
        // Highlighted style and labelSigned true when a groupId 1 label is present, grey style and
        // false otherwise.
        if (templist.contains(1)) {
            mTvLabelSign.setBackgroundResource(b.a(R.drawable.bg_select_label));
            mTvLabelSign.setTextColor(getResources().getColor(R.color.white));
            labelSigned = true;
        } else {
            mTvLabelSign.setBackgroundResource(b.a(R.drawable.bg_grey_unselect_label));
            mTvLabelSign.setTextColor(getResources().getColor(R.color.text_color_gray_light));
            labelSigned = false;
        }

        // A new listener replaces the old one on every refresh, so there is only one handler on
        // the label at a time.
        mTvLabelSign.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, redirectTarget, false, "dd8cfc0efd991d2d60188e0bd1aa7ea8", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirectTarget, false, "dd8cfc0efd991d2d60188e0bd1aa7ea8");
                    return;
                }
                // When signed, only the first entry with groupId 1 is removed because of the
                // break; otherwise a new entry carrying only groupId 1 is appended.
                if (labelSigned) {
                    Iterator<WmProductLabelVo> iterator = labelVos.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().groupId == 1) {
                            iterator.remove();
                            break;
                        }
                    }
                } else {
                    WmProductLabelVo vo = new WmProductLabelVo();
                    vo.groupId = 1;
                    labelVos.add(vo);
                }
                // Redraws the label and re-reads labelSigned so the next tap does the opposite
                // action.
                refreshLabelSign();
            }
        });
    }

    /**
     * Sends the item as a one-element list under "spulist"; the result arrives in the activity's
     * onActivityResult with request code 1006, not in this view.
     */
    @OnClick(R2.id.tv_sale_time_day)
    public void onClickSaleTime() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "c2a9acec6bc677e25bb9841104e16d77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "c2a9acec6bc677e25bb9841104e16d77");
            return;
        }
        // Without an activity there is nothing to start the sale time screen from, so the tap is
        // ignored.
        if (activity == null) {
            return;
        }
        ArrayList<WmProductSpuVo> spuList = new ArrayList<>();
        spuList.add(spuVo);
        Intent intent = new Intent(activity, EditFoodSaleTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("spulist", spuList);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1006);
    }

    private void moveCursorToEnd(EditText edt) {
        if (PatchProxy.isSupport(new Object[]{edt}, this, redirectTarget, false, "d7dd65a58d4920c357c107a56597b676", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{edt}, this, redirectTarget, false, "d7dd65a58d4920c357c107a56597b676");
            return;
        }
        // post runs the selection on a later pass of the UI thread queue, after the current focus
        // change has finished.
        edt.post(new Runnable() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "0ed08fb4980bef11f0dcf21cf8090adb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "0ed08fb4980bef11f0dcf21cf8090adb");
                    return;
                }
                // A selection at the text length puts the cursor after the last character, for
                // example at position 3 for "box".
                edt.setSelection(edt.getText().length());
            }
        });
    }

    private void fillFields(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, redirectTarget, false, "f45c30dec399f113f3ddc0fabce8f34e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, redirectTarget, false, "f45c30dec399f113f3ddc0fabce8f34e");
            return;
        }
        mEdFoodUnit.setText(spuVo.unit);
        // The count is turned into text by concatenation, so an item with minOrderCount 0 shows
        // "0" rather than an empty box.
        mEdFoodMiniCount.setText("" + spuVo.minOrderCount);
        mEdFoodDesc.setText(spuVo.description);

        // While a finger is down the parent is told not to take over touches, so they stay with
        // the description box; ACTION_UP hands control back, and returning false lets the EditText
        // still handle the event.
        mEdFoodDesc.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, redirectTarget, false, "9ed2ad662220fd67c8509d6e1ece0284", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, redirectTarget, false, "9ed2ad662220fd67c8509d6e1ece0284");
                }
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer index bits so that only the action type is
                // compared.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // On losing focus the old error is cleared and the unit is checked again with the same
        // limit 5; on gaining focus the cursor moves to the end.
        mEdFoodUnit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, "2667f4f36b2c1685477380b19d5d64e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, "2667f4f36b2c1685477380b19d5d64e7");
                    return;
                }
                if (!hasFocus) {
                    mEdFoodUnit.setError(null);
                    FoodUtil.isEditTextLegal(mEdFoodUnit, 5);
                } else {
                    moveCursorToEnd(mEdFoodUnit);
                }
            }
        });
        // Same pattern as the unit box, using the limit 10 that populateViews gave this box.
        mEdFoodMiniCount.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, "0a0aab414a2afcd4a1f1bb1db3fce8f1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, "0a0aab414a2afcd4a1f1bb1db3fce8f1");
                    return;
                }
                if (!hasFocus) {
                    mEdFoodMiniCount.setError(null);
                    FoodUtil.isEditTextLegal(mEdFoodMiniCount, 10);
                } else {
                    moveCursorToEnd(mEdFoodMiniCount);
                }
            }
        });

        mEdFoodDesc.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, "20687dd5c92e5596033ff5b09d29c1c6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, "20687dd5c92e5596033ff5b09d29c1c6");
                    return;
                }
                // The description box only re-checks on blur and does not move its cursor when it
                // gains focus.
                if (!hasFocus) {
                    FoodUtil.isEditTextLegal(mEdFoodDesc, 4);
                }
            }
        });
    }

    /**
     * Only non-empty text is copied, so a cleared unit box leaves the item's existing unit
     * unchanged.
     */
    public void setFoodUnit(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, redirectTarget, false, "061f58c3d04c3676d6e0c529319e9b28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, redirectTarget, false, "061f58c3d04c3676d6e0c529319e9b28");
            return;
        }
        if (mEdFoodUnit.getText() != null && !TextUtils.isEmpty(mEdFoodUnit.getText().toString())) {
            spuVo.unit = mEdFoodUnit.getText().toString();
        }
    }

    public void setFoodMinUnit(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, redirectTarget, false, "ed8e3f0c8d6cfed5c7b04c50d7765718", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, redirectTarget, false, "ed8e3f0c8d6cfed5c7b04c50d7765718");
            return;
        }
        // Empty text is skipped; text that does not parse, such as "abc" or "99999999999" (beyond
        // int range), restores the box to the item's current count and logs the exception instead
        // of changing the item.
        if (mEdFoodMiniCount.getText() != null && !TextUtils.isEmpty(mEdFoodMiniCount.getText().toString())) {
            try {
                spuVo.minOrderCount = Integer.parseInt(mEdFoodMiniCount.getText().toString());
            } catch (NumberFormatException e) {
                mEdFoodMiniCount.setText(String.valueOf(spuVo.minOrderCount));
                LogUtils.logException(e);
            }
        }
    }

    public void setDescription(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, redirectTarget, false, "b99e6434685566c5d3654e40a0a0fe36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, redirectTarget, false, "b99e6434685566c5d3654e40a0a0fe36");
            return;
        }
        // Unlike unit and count, an empty description is copied, so clearing the box stores an
        // empty string in the item.
        if (mEdFoodMiniCount.getText() != null && mEdFoodDesc.getText().toString() != null) {
            spuVo.description = mEdFoodDesc.getText().toString();
        }
    }
}
