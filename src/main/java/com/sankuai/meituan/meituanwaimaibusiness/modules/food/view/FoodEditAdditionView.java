/*
 * Shows a product's extra editing fields (sale time, a group-1 label toggle, unit, minimum order
 * count and description) and copies edits back into a product object. refreshView needs productSpu
 * to be set first. It then picks all-day or manual sale time from shippingTimeX and parses that
 * into day groups and part times. It shows or hides the matching rows, colours the label toggle
 * and fills the three text inputs. The public setters read the inputs back into a given spu, and
 * tapping the sale-time row hands the current spu to another activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodSaleTimeActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductLabelVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.util.FoodSaleTimeUtil;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FoodEditAdditionView extends LinearLayout {
    /**
     * Shared by all instances. Each method first asks PatchProxy whether a replacement is
     * registered here; if so, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fields annotated with BindView are filled only by ButterKnife.bind, which only the
     * two-argument constructor calls; refreshView and the setters dereference them.
     */
    @BindView(R.id.tv_empty_tip)
    public TextView mSaleDays;
    @BindView(com.sankuai.wme.order.R.id.ll_backup_item)
    public LinearLayout llSellPartTime;
    @BindView(com.sankuai.wme.order.R.id.iv_call_phone)
    public TextView tvSalePartTime;
    @BindView(R.id.touch_image)
    public LinearLayout llFoodEditAddtion;
    @BindView(R.id.recommend_list)
    public ImageView dividerFoodSaletime;
    @BindView(R.id.recommend_empty_view)
    public LinearLayout llSellDay;
    @BindView(R.id.tv_backup_name)
    public EditText mEdFoodDesc;
    @BindView(R.id.tv_backup_phone)
    public EditText mEdFoodMiniCount;
    @BindView(R.id.inner_btn)
    public TextView tvSaleTimeDay;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.gallery_local)
    public TextView mTvLabelSign;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.gallery_online)
    public LinearLayout mLlSellTime;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.preview)
    public TextView tvFoodCharacter;
    @BindView(com.sankuai.wme.order.R.id.tv_call_phone)
    public EditText mEdFoodUnit;
    /**
     * These two fields carry no binding annotation, so setSubAttr relies on mEdSubAttr having been
     * assigned some other way before it is called.
     */
    public EditText mEdSubAttr;
    public LinearLayout mLlSubAttr;

    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.camera)
    public TextView mMaxSignHint;

    /**
     * Cast from the constructor's context, which must therefore be an Activity or the cast throws
     * ClassCastException; it supplies strings and time parsing and starts the sale-time screen.
     */
    private Activity activity;
    public WmProductSpuVo productSpu;
    /**
     * Mirrors whether labelVos holds a groupId 1 label; bindLabelView sets it and the toggle
     * listener reads it to choose between removing and adding.
     */
    private boolean labelSelected;
    /**
     * The same list object as productSpu.wmProductLabelVos, so adding or removing here changes the
     * product directly.
     */
    public List<WmProductLabelVo> labelVos;
    /**
     * Holds TYPE_ALL_DAY or TYPE_MANUAL and decides which rows updateSaleTimeText shows.
     */
    private int saleTimeType;
    public static final int TYPE_ALL_DAY = 1;
    public static final int TYPE_MANUAL = 2;
    /**
     * These three fields are filled by loadShippingTimes and read by updateSaleTimeText; a failed
     * parse does not clear them, so values from an earlier refresh stay.
     */
    public ArrayList<ArrayList<TimeRange>> shippingTimeGroups;
    public HashMap<Integer, Boolean> selectedDays;
    public ArrayList<TimeRange> partTimeList;

    /**
     * This constructor inflates no layout and binds no views, so the bound fields stay null.
     */
    public FoodEditAdditionView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "", new Class[]{Context.class}, void.class);
            return;
        }
        saleTimeType = TYPE_ALL_DAY;
        activity = (Activity) context;
    }

    /**
     * The layout is inflated with this view as its attached root, so the returned view is this
     * layout and ButterKnife binds its children.
     */
    public FoodEditAdditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        saleTimeType = TYPE_ALL_DAY;
        View view = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_edit_food_addition, this);
        activity = (Activity) context;
        ButterKnife.bind(this, view);
    }

    private FoodEditAdditionView withProductSpu(@NonNull WmProductSpuVo spu) {
        this.productSpu = spu;
        return this;
    }

    /**
     * Requires productSpu to be non-null. updateSaleTimeType must run before loadShippingTimes,
     * because a failed parse there overrides the type to all-day. updateSaleTimeText must come
     * after both.
     */
    public final void refreshView() {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Reset here because bindLabelView recomputes it from the current label list.
        this.labelSelected = false;
        // Ensures the product always owns the list this view edits, creating and attaching an
        // empty one when absent.
        if (productSpu.wmProductLabelVos != null) {
            this.labelVos = productSpu.wmProductLabelVos;
        } else {
            labelVos = new ArrayList<WmProductLabelVo>();
            productSpu.wmProductLabelVos = labelVos;
        }
        // The same numbers are passed again to FoodUtil.isEditTextLegal in the focus listeners, so
        // each field's pair must stay in step.
        FoodUtil.setEditTextMaxLength(mEdFoodUnit, 5);
        FoodUtil.setEditTextMaxLength(mEdFoodMiniCount, 10);
        // When no tip is stored, null is passed, and TextView.setText shows empty text for null.
        String signProductTip = SpManager.getInstance().getString("key_sign_product_tip", null);
        mMaxSignHint.setText(signProductTip);
        final int limitLength4 = FoodUtil.setEditTextMaxLength(mEdFoodDesc, 4);
        // A positive returned limit is formatted into the server hint string; zero or less falls
        // back to the fixed hint.
        mEdFoodDesc.setHint((limitLength4 > 0) ? activity.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_description_server_hint, limitLength4) : activity.getText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_description_hint));
        updateSaleTimeType();
        loadShippingTimes();
        updateSaleTimeText();
        bindLabelView();
        bindSpuFields(productSpu);
    }

    private void updateSaleTimeType() {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a product without any stored shipping
        // time is all-day.
        if (TextUtils.isEmpty(productSpu.shippingTimeX)) {
            saleTimeType = TYPE_ALL_DAY;
        } else {
            saleTimeType = TYPE_MANUAL;
        }
    }

    private void loadShippingTimes() {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // A null result turns even a non-empty shippingTimeX into all-day, and the day and
        // part-time fields keep their previous values.
        ArrayList<ArrayList<TimeRange>> groups = FoodSaleTimeUtil.parseShippingTime(activity, productSpu.shippingTimeX);
        if (groups != null) {
            shippingTimeGroups = groups;
            if (shippingTimeGroups != null) {
                selectedDays = FoodSaleTimeUtil.getSaleDays(shippingTimeGroups);
            }
            if (groups != null && selectedDays != null) {
                partTimeList = FoodSaleTimeUtil.getPartTimes(shippingTimeGroups, selectedDays);
            }
            // Defaults to an empty list so updateSaleTimeText can still format it.
            if (partTimeList == null) {
                partTimeList = new ArrayList<TimeRange>();
            }
        } else {
            saleTimeType = TYPE_ALL_DAY;
        }
    }

    private void updateSaleTimeText() {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // All-day hides the day row, part-time row and divider, and returns before the day and
        // time texts are touched.
        if (saleTimeType == TYPE_ALL_DAY) {
            tvSaleTimeDay.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_saletime_all);
            llSellDay.setVisibility(View.GONE);
            llSellPartTime.setVisibility(View.GONE);
            dividerFoodSaletime.setVisibility(View.GONE);
            return;
        }
        llSellDay.setVisibility(View.VISIBLE);
        llSellPartTime.setVisibility(View.VISIBLE);
        dividerFoodSaletime.setVisibility(View.VISIBLE);
        tvSaleTimeDay.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_saletime_manu);
        // A null selectedDays or partTimeList leaves that row's existing text in place.
        if (selectedDays != null) {
            mSaleDays.setText(FoodSaleTimeUtil.formatSaleDays(activity, selectedDays, ""));
        }
        if (partTimeList != null) {
            tvSalePartTime.setText(FoodSaleTimeUtil.formatPartTimes(partTimeList, " "));
        }
    }

    private void bindLabelView() {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Guards calls made while labelVos is still null, keeping the new list shared with the
        // product as refreshView does.
        if (labelVos == null) {
            labelVos = new ArrayList<WmProductLabelVo>();
            productSpu.wmProductLabelVos = labelVos;
        }
        // Collects group ids so contains(1) can test for a group-1 label; the int 1 is boxed and
        // compared by equals.
        List<Integer> groupIds = new ArrayList<>();
        for (WmProductLabelVo vo : labelVos) {
            groupIds.add(vo.groupId);
        }
        if (groupIds.contains(1)) {
            mTvLabelSign.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.bg_select_label);
            mTvLabelSign.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.white));
            labelSelected = true;
        } else {
            mTvLabelSign.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.bg_grey_unselect_label);
            mTvLabelSign.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.text_color_gray_light));
            labelSelected = false;
        }

        // The listener is installed again on every bind, replacing the previous one, since the
        // toggle calls bindLabelView after each change.
        mTvLabelSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a()?1:0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Example: labels with group ids [1, 2] and labelSelected true; a tap removes the
                // first one, leaving [2], and the rebind shows the grey style.
                if (labelSelected) {
                    // only the first label of group 1 is removed
                    for (Iterator<WmProductLabelVo> iterator = labelVos.iterator();
                         iterator.hasNext(); ) {
                        WmProductLabelVo labelVo = iterator.next();
                        if (labelVo.groupId == 1) {
                            iterator.remove();
                            break;
                        }
                    }

                } else {
                    // The new label has only groupId set; every other field keeps its default
                    // value.
                    WmProductLabelVo wmProductLabelVo = new WmProductLabelVo();
                    wmProductLabelVo.groupId = 1;
                    labelVos.add(wmProductLabelVo);
                }
                // Recomputes labelSelected and the toggle's colours from the changed list.
                bindLabelView();
            }
        });
    }

    /**
     * Sends the current product in a one-element list under "spulist" and starts the sale-time
     * screen with request code 1006; the result goes to the host activity, and nothing in this
     * view reads it.
     */
    @OnClick(R.id.llFoodSaleTimeContainer)
    public void onClickSaleTime() {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        } else if (activity != null) {
            ArrayList<WmProductSpuVo> spuList = new ArrayList<>();
            spuList.add(productSpu);
            Intent intent = new Intent(activity, EditFoodSaleTimeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("spulist", spuList);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1006);
        }
    }

    /**
     * The selection is set in a posted Runnable, so it runs after the current focus event has been
     * handled rather than during it.
     */
    private void moveCursorToEnd(final EditText editText) {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[]{editText}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, patchRedirect, false, "", new Class[]{EditText.class}, Void.TYPE);
        } else {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a()?1:0);
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                    } else {
                        // Placing the selection at the text length puts the caret after the last
                        // character; for "abc" the caret goes to index 3.
                        editText.setSelection(editText.getText().length());
                    }
                }
            });
        }
    }

    private void bindSpuFields(@NonNull final WmProductSpuVo spu) {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[]{spu}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, patchRedirect, false, "", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        // Each field is filled from the product before its listeners are attached, so the
        // listeners do not run for these initial values.
        mEdFoodUnit.setText(spu.unit);
        // Concatenating with "" turns the number into text, for example 0 into "0".
        mEdFoodMiniCount.setText(spu.minOrderCount + "");
        mEdFoodDesc.setText(spu.description);
        // The Runnable form is not used here. Returning false lets the EditText still process
        // every touch itself.
        mEdFoodDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Exist.b(Exist.a()?1:0);
                if (PatchProxy.isSupport(new Object[]{view, event}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, patchRedirect, false, "", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // 解决scrollview中嵌套EditText导致不能滚动的问题
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // The parent may intercept again only once the finger lifts. Until then
                        // the description field keeps the gesture.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        mEdFoodUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Exist.b(Exist.a()?1:0);
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // On losing focus the old error is cleared first, so only the fresh
                // FoodUtil.isEditTextLegal check can leave an error showing. On gaining focus the
                // caret moves to the end.
                if (!hasFocus) {
                    mEdFoodUnit.setError(null);
                    FoodUtil.isEditTextLegal(mEdFoodUnit, 5);
                } else {
                    moveCursorToEnd(mEdFoodUnit);
                }
            }
        });

        mEdFoodMiniCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Exist.b(Exist.a()?1:0);
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Same pattern as the unit field, checked against the minimum count's own limit.
                if (!hasFocus) {
                    mEdFoodMiniCount.setError(null);
                    FoodUtil.isEditTextLegal(mEdFoodMiniCount, 10);
                } else {
                    moveCursorToEnd(mEdFoodMiniCount);
                }
            }
        });

        mEdFoodDesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Exist.b(Exist.a()?1:0);
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (!hasFocus) {
                    FoodUtil.isEditTextLegal(mEdFoodDesc, 4);
                }
            }
        });
    }

    /**
     * Empty text leaves spu.unit unchanged, so clearing the field does not clear the stored unit.
     */
    public void setFoodUnit(@NonNull final WmProductSpuVo spu) {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[]{spu}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, patchRedirect, false, "", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        if (mEdFoodUnit.getText() != null && !TextUtils.isEmpty(mEdFoodUnit.getText().toString())) {
            spu.unit = mEdFoodUnit.getText().toString();
        }
    }

    /**
     * Copies the minimum order count into spu only when the field has text, keeping the old value
     * otherwise.
     */
    public void setFoodMinUnit(@NonNull final WmProductSpuVo spu) {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[]{spu}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, patchRedirect, false, "", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        if (mEdFoodMiniCount.getText() != null && !TextUtils.isEmpty(mEdFoodMiniCount.getText().toString())) {
            try {
                // Input that is not an int, such as "abc" or "99999999999" (beyond int range),
                // throws NumberFormatException. The field is then reset to the spu's current count
                // and the exception is logged.
                spu.minOrderCount = Integer.parseInt(mEdFoodMiniCount.getText()
                        .toString());
            } catch (NumberFormatException e) {
                mEdFoodMiniCount.setText(String.valueOf(spu.minOrderCount));
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Unlike the unit and count setters, this copies the text even when empty, so clearing the
     * description clears spu.description.
     */
    public void setDescription(@NonNull final WmProductSpuVo spu) {
        Exist.b(Exist.a()?1:0);
        if (PatchProxy.isSupport(new Object[]{spu}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, patchRedirect, false, "", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        if (mEdFoodMiniCount.getText() != null && mEdFoodDesc.getText().toString() != null) {
            spu.description = mEdFoodDesc.getText().toString();
        }
    }

    /** Writes the sub-attribute text into every groupId 2 label of the given spu. */
    public void setSubAttr(@NonNull final WmProductSpuVo spu) {
        // With a null or empty label list, or a null text, the spu is left unchanged; labels of
        // any other group are never touched.
        if (spu.wmProductLabelVos != null && spu.wmProductLabelVos.size() != 0 && mEdSubAttr.getText() != null) {
            for (WmProductLabelVo labelVo : spu.wmProductLabelVos) {
                if (labelVo.groupId == 2) {
                    labelVo.subAttr = mEdSubAttr.getText().toString();
                }
            }
        }
    }
}
