/*
 * Binds a list of SkuValueData entries to editable RecyclerView rows, one row per SKU spec, and
 * later reads the typed values back out of the on-screen rows. Each bind step copies one field's
 * value and state into the row's widgets. It also tags the row with its SkuValueData so the
 * ViewHolder's focus and text callbacks can check editability and write the spec name back.
 * collectSkuValues and collectSkuVos look up each position's holder through the attached
 * RecyclerView and parse widget text into the model, so setContext and setRecyclerView must be
 * called first. validateAll runs per-row checks, mostly through ProductJsEngine rules, and stops
 * at the first row that fails.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SingleProductFormatAdapter extends RecyclerView.Adapter {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Upper bound passed to ProductUtil.isInRange for the stock and daily-sale checks, and
     * formatted into their error messages.
     */
    public static final int STOCK_LIMIT = 999;

    /**
     * Set through setContext. Used for strings, the delete dialog and the weight popup, and cast
     * to Activity in deleteSku and showWeightUnitPopup, so those paths need an Activity here.
     */
    public Context context;
    /**
     * Backing rows; their count is the item count. setSkuValues ignores null or empty lists, so in
     * practice this is replaced by setSkuValues with a non-empty list or by collectSkuValues.
     */
    public List<SkuValueData> skuValues;
    /**
     * Output buffer of collectSkuVos, cleared and refilled on each non-empty collection, so a list
     * returned earlier changes when collectSkuVos runs again.
     */
    public List<WmProductSkuVo> skuVos;
    public AttrFocusListener attrFocusListener;
    public RetailTitleView.OnRefreshListener titleCallback;
    public OceanSkuListener oceanSkuListener;
    /**
     * Shared list behind the weight unit popup; refilled from the tapped row's weight unit options
     * on every showWeightUnitPopup call.
     */
    public ArrayList<String> weightUnits;
    /**
     * Needed to find live holders by position; collecting, validating and the weight popup all go
     * through it.
     */
    public RecyclerView recyclerView;
    /**
     * Created by setContext, or lazily in onCreateViewHolder from the parent when setContext has
     * not run.
     */
    public LayoutInflater layoutInflater;
    public int formatType;
    /**
     * Tag used when logging exceptions caught while reading rows back into models.
     */
    public String className;

    static {
        Paladin.record(8144979368855283647L);
    }

    public SingleProductFormatAdapter() {
        attrFocusListener = null;
        oceanSkuListener = null;
        className = getClass().getSimpleName();
    }

    /**
     * Receives FOCUS_SPEC_NAME when the spec-name field gains focus, and FOCUS_OTHER after the
     * spec name, price or weight fields lose focus.
     */
    public interface AttrFocusListener {
        int FOCUS_SPEC_NAME = 0;
        int FOCUS_OTHER = 1;

        void onAttrFocusChange(int focusType);
    }

    /**
     * Called with sourceAuto false when a row is deleted, and with true when the scan trigger of a
     * non-first row is tapped.
     */
    public interface OceanSkuListener {
        void oceanSkuReport(View view, int position, boolean sourceAuto,
            @NonNull SkuValueData data);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Only needed when setContext was not called before the first row is created.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = layoutInflater
            .inflate(Paladin.trace(R.layout.retail_edit_food_format_item), parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds by the holder's current adapter position rather than the position argument.
        ViewHolder h = (ViewHolder) holder;
        bindViewHolder(h, h.getAdapterPosition());
    }

    private void bindViewHolder(final ViewHolder holder, int position) {
        // Rows past the end of skuValues are left as the recycled holder had them.
        if (skuValues == null || skuValues.size() <= position) {
            return;
        }

        SkuValueData value = skuValues.get(position);

        // ViewHolder is static and cannot reach adapter fields, so the listeners are copied into
        // it on every bind.
        holder.attrFocusListener = attrFocusListener;
        holder.titleCallback = titleCallback;

        // The first row has no divider above it.
        holder.headDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Shelf position and goods number rows are hidden on every bind.
        holder.shelfPositionNo.setVisibility(View.GONE);
        holder.skuGoodsNo.setVisibility(View.GONE);

        // Each bind step returns early on its own when its field is missing, so the later steps
        // still run.
        bindSpecName(holder, position, value);
        bindPrice(holder, position, value);
        bindUpc(holder, position, value);
        bindWeight(holder, position, value);
        bindStock(holder, position, value);
        bindPackage(holder, value);
        bindDeleteButton(holder, position, value);
    }

    private void bindDeleteButton(ViewHolder holder, int position, SkuValueData value) {
        // The first row gets no delete label and no click action, so the first SKU cannot be
        // removed from this view.
        if (position == 0) {
            holder.mTvDelete.setText("");
            holder.mTvDelete.setOnClickListener(null);
        } else {
            holder.mTvDelete.setText(context.getResources()
                .getString(R.string.retail_act_delete));
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, because earlier deletions shift the rows
                    // after the holder was bound.
                    final int deletedPosition = holder.getAdapterPosition();
                    // May remove the row at once or only after the user confirms a dialog,
                    // depending on how many rows exist.
                    deleteSku(deletedPosition);
                    if (view.getContext() instanceof Activity) {
                        KeyboardUtils.hideKeyboard((Activity) view.getContext());
                    }

                    //oceanSkuReport
                    if (oceanSkuListener != null) {
                        // Reports the model captured at bind time, and reports even when removal
                        // still waits on the confirmation dialog.
                        oceanSkuListener.oceanSkuReport(view,
                            deletedPosition,
                            false,
                            value);
                    }
                }
            });
        }
    }

    private void bindSpecName(ViewHolder holder, int position, SkuValueData value) {
        // Numbers rows from one, for example position 2 is labelled with 3, plus the SKU id or a
        // placeholder text.
        holder.mTvAttrNum
            .setText(formatSpecLabel(value, position));
        // Every ViewHolder focus and text callback reads this tag to find the model behind the
        // row.
        holder.mTvAttrNum.setTag(value);

        if (value != null && value.getSpec() != null) {
            ExFoodViewUtils.applyValueState(value.getSpec(),
                holder.mIvAttrName, holder.mTvAttrName,
                holder.mEdAttrName, false, holder.mLlAttrName);
            // The star shows when the spec is required or when more than one row exists; with two
            // rows even an optional spec name is starred.
            ExFoodViewUtils.setStarVisible(value.getSpec().isRequire() || skuValues.size() > 1,
                holder.mIvAttrName);

            // This setText fires onSpecTextChange, which writes the trimmed text back into the
            // spec and refreshes the title.
            holder.mEdAttrName.setText(value.getSpec().getValue());
        }

        // The row count at bind time is stored as the tag; onFocusChangeSpecName reads it and
        // demands a name whenever it is above one.
        holder.mEdAttrName.setTag(getItemCount());
    }

    private void bindPrice(ViewHolder holder, final int position, SkuValueData value) {
        if (value == null || value.getPrice() == null) {
            return;
        }

        ExFoodViewUtils.applyValueState(value.getPrice(),
            holder.mIvPriceStar, holder.mTvFoodPrice, holder.mEdAttrPrice, false,
            holder.mRlAttrPriceUnit);

        // A negative price marks "not set"; fillSkuData writes -1.0 when the field is left empty.
        Double price = value.getPrice().getValue();
        // 售价为负时保持为空
        if (price < 0) {
            holder.mEdAttrPrice.setText("");
        } else {
            // Shown as Java's double text, for example 12.0 becomes "12.0" and 9.5 becomes "9.5".
            holder.mEdAttrPrice.setText(String.valueOf(price));
        }

        if (value.getUnit() != null) {
            // The unit label shares the price's editable state through applyStarState.
            bindUnit(holder.mEdFoodUnit, holder.mIvFoodUnit, position);
            ExFoodViewUtils.applyStarState(value.getPrice().isEditable(), null, null,
                holder.mEdFoodUnit, false);
        }
    }


    private void bindUpc(ViewHolder holder, final int position, SkuValueData value) {
        if (value == null || value.getUpcCode() == null) {
            return;
        }

        ExFoodViewUtils.applyValueState(value.getUpcCode(),
            holder.mIvUpcCodeRequired, holder.mTvUpcCodeName,
            holder.mEdUpcCode, false, holder.llCodeUpc);

        // Runs after applyValueState and has the last word on the UPC row: with a single row it is
        // hidden even when the UPC field is marked visible.
        if (skuValues.size() > 1 && value.getUpcCode().isVisible()) {
            holder.llCodeUpc.setVisibility(View.VISIBLE);

            if (position != 0) { // 仅第二条及后续显示扫码
                holder.mIvUpcCode.setVisibility(View.VISIBLE);
                // The lambda captures the bound position and reports with sourceAuto true.
                holder.scanTrigger.setOnClickListener(v -> {
                    if (oceanSkuListener != null) {
                        oceanSkuListener.oceanSkuReport(v, position, true, skuValues.get(position));
                    }
                });
            } else {
                holder.mIvUpcCode.setVisibility(View.GONE);
                // Cleared because recycled holders may still carry the scan listener from a later
                // row.
                holder.scanTrigger.setOnClickListener(null);
            }
        } else {
            holder.llCodeUpc.setVisibility(View.GONE);
        }

        holder.mEdUpcCode.setText(value.getUpcCode().getValue());
        // A required UPC with a value clears any error left on the field.
        if (value.getUpcCode().isRequire() && value.getUpcCode().getValue() != null) {
            holder.mEdUpcCode.setError(null);
        }
    }


    private void bindWeight(ViewHolder holder, final int position, SkuValueData data) {
        if (data == null || data.getWeight() == null) {
            return;
        }

        ExFoodViewUtils.applyValueState(data.getWeight(), holder.ivWeight,
            holder.mTvFoodWeight, holder.edWeight, false, holder.mRlWeight);

        // Negative means empty, matching the -1.0 that fillSkuData stores for a blank weight
        // field.
        Double weight = data.getWeight().getValue();
        if (weight < 0) {
            holder.edWeight.setText("");
        } else if (data.getWeightUnit() != null) {
            final String unit = data.getWeightUnit().getValue();
            // For gram or millilitre units the weight is shown as an integer, so 250.0 shows "250"
            // and 2.7 is truncated to "2"; other units keep the double text such as "0.5".
            if (!"克(g)".equals(unit) && !"毫升(ml)".equals(unit)) {
                holder.edWeight.setText(String.valueOf(weight));
            } else {
                holder.edWeight.setText(String.valueOf(weight.intValue()));
            }
        }

        // A new listener per bind carries the current position; tapping either the label or its
        // arrow opens the unit popup.
        final WeightUnitClickListener listener = new WeightUnitClickListener(position);
        holder.tvFoodWeightUnit.setOnClickListener(listener);
        holder.ivFoodWeightUnit.setOnClickListener(listener);

        if (data.getWeightUnit() != null) {
            ExFoodViewUtils.applyStarState(data.getWeight().isEditable(), null, null,
                holder.tvFoodWeightUnit, false);
            holder.tvFoodWeightUnit.setText(data.getWeightUnit().getValue());
        }
    }

    private void bindStock(ViewHolder holder, final int position, SkuValueData data) {
        if (data == null) {
            return;
        }

        // 恢复控件状态
        if (data.getStock() != null) {
            ExFoodViewUtils.applyValueState(data.getStock(), holder.mIvStockNum,
                holder.mTvStockNum, holder.mEdAttrStockNum, false, holder.mLlStockNum);

            // A negative stock value shows as an empty field.
            if (data.getStock().getValue() >= 0) {
                holder.mEdAttrStockNum.setText(String.valueOf(data.getStock().getValue()));
            } else {
                holder.mEdAttrStockNum.setText("");
            }
        }

        // A non-negative max stock means the daily limit is on: the field is shown and the switch
        // checked. A negative value, such as the -1 fillSkuData stores when the switch is off,
        // hides it.
        if (data.getMaxStock() != null) {
            ExFoodViewUtils.applyValueState(data.getMaxStock(), holder.ivDailySale,
                holder.tvDailySale, holder.edDailySale, false, holder.relDailySale);

            if (data.getMaxStock().getValue() >= 0) {
                holder.edDailySale.setText(String.valueOf(data.getMaxStock().getValue()));
                holder.edDailySale.setVisibility(View.VISIBLE);
                holder.ivDailySale.setVisibility(View.VISIBLE);
                holder.switchDailySale.setChecked(true);
            } else {
                // INVISIBLE rather than GONE keeps the row layout from shifting when the switch
                // flips.
                holder.edDailySale.setVisibility(View.INVISIBLE);
                holder.ivDailySale.setVisibility(View.INVISIBLE);
                holder.switchDailySale.setChecked(false);
            }

            // Only an editable daily limit gets a listener; turning the switch off also clears the
            // text, so the value cannot survive a later collect.
            if (data.getMaxStock().isEditable()) {
                holder.switchDailySale.setEnabled(true);
                holder.switchDailySale.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                holder.edDailySale.setVisibility(View.VISIBLE);
                                holder.ivDailySale.setVisibility(View.VISIBLE);
                                // Turning the limit on moves focus straight into the now visible
                                // field.
                                holder.edDailySale.requestFocus();
                            } else {
                                holder.edDailySale.setVisibility(View.INVISIBLE);
                                holder.ivDailySale.setVisibility(View.INVISIBLE);
                                holder.edDailySale.setText("");
                            }
                        }
                    });
            } else {
                holder.switchDailySale.setEnabled(false);
            }
        }
    }

    private void bindPackage(ViewHolder holder, SkuValueData data) {
        // Both box price and box number must exist, otherwise nothing in the package row is
        // touched.
        if (data == null || data.getBoxPrice() == null || data.getBoxNum() == null) {
            return;
        }

        // 恢复控件状态
        if (!data.getBoxPrice().isVisible()) {
            holder.mRlPackage.setVisibility(View.GONE);
        } else {
            holder.mRlPackage.setVisibility(View.VISIBLE);
        }

        ExFoodViewUtils.applyValueState(data.getBoxPrice(), holder.mIvPackage,
            holder.mTvPackagePriceUnit, holder.mEdAttrPackagePrice, false,
            holder.tvFoodPackaging);

        // Both package fields share the same mIvPackage star icon.
        ExFoodViewUtils.applyValueState(data.getBoxNum(), holder.mIvPackage,
            holder.mTvPackageCountUnit, holder.mEdAttrPackageNum, false,
            holder.mTvPackageCountLeft);

        // Shown unformatted; onFocusChangePackPrice formats the price only after the user edits
        // it.
        holder.mEdAttrPackagePrice.setText(String.valueOf(data.getBoxPrice().getValue()));
        holder.mEdAttrPackageNum.setText(String.valueOf(data.getBoxNum().getValue()));
    }

    /**
     * Only the unit text and its click handling are set here; rows without a unit model are
     * skipped.
     */
    private void bindUnit(TextView textView, View arrow, final int position) {
        if (skuValues == null
            || skuValues.size() <= position
            || skuValues.get(position) == null
            || skuValues.get(position).getUnit() == null) {
            return;
        }

        // The listener only clears an error on the unit label; the label and its arrow share it.
        UnitClickListener listener = new UnitClickListener(position, textView);
        textView.setOnClickListener(listener);
        arrow.setOnClickListener(listener);

        // 获取最新的规格单位
        final String unit = skuValues.get(position).getUnit().getValue();
        // The stored unit is passed through ProductUtil.getValidUnit before being shown.
        final String validUnit = ProductUtil.getValidUnit(unit);
        textView.setText(validUnit);
    }

    public final void setSkuValues(List<SkuValueData> skuValues) {
        // A null or empty list is ignored, so the adapter cannot be emptied through this method.
        if (skuValues == null || skuValues.isEmpty()) {
            return;
        }
        this.skuValues = skuValues;
        // Rebinds every row, which also reruns the setText calls that fire onSpecTextChange.
        notifyDataSetChanged();
    }

    /**
     * Returns this so the setters can be chained when the adapter is set up.
     */
    public SingleProductFormatAdapter setFormatType(int formatType) {
        this.formatType = formatType;
        return this;
    }

    @Override
    public final int getItemCount() {
        return skuValues != null ? skuValues.size() : 0;
    }

    /**
     * First re-collects all rows so text typed into the remaining rows is kept. With more than two
     * rows the row goes at once, for example three rows drop to two. With two rows, removal waits
     * for the dialog's listener.
     */
    private void deleteSku(int position) {
        skuValues = collectSkuValues();

        if (skuValues.size() > 2) {
            // A position past the end, for example after a double tap, leaves the list as it is.
            if (skuValues.size() > position) {
                skuValues.remove(position);
                setSkuValues(skuValues);
            }
        } else {
            // 弹窗确认删除
            final Activity activity = (Activity) context;
            final String tips =
                activity.getString(R.string.retail_food_edit_continue);
            final String delete = activity.getString(R.string.retail_delete);

            DialogHelper.showDialog(activity, R.string.retail_food_title, R.string.retail_food_delete_dialog,
                tips, null, delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rechecked because the list may have changed while the dialog was open.
                        if (skuValues.size() > position) {
                            skuValues.remove(position);
                            setSkuValues(skuValues);
                        }
                    }
                });
        }
    }

    private class UnitClickListener implements View.OnClickListener {
        private int position;
        private TextView textView;

        UnitClickListener(int position, TextView textView) {
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(final View v) {
            textView.setError(null);
        }

    }

    /**
     * Opens the weight unit popup for the row it was created for.
     */
    private final class WeightUnitClickListener implements View.OnClickListener {
        public int position;

        public WeightUnitClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            if (position < 0 || skuValues.size() <= position) {
                return;
            }

            // Only the first row is locked by a non-editable weight; other rows open the popup
            // whatever their editable flag.
            if (position == 0 && !skuValues.get(position).getWeight().isEditable()) {
                return;
            }

            showWeightUnitPopup(position);
        }
    }

    /**
     * popup 重量单位选择
     */
    private void showWeightUnitPopup(int position) {
        // Positions beyond the current rows are ignored.
        if (position >= getItemCount()) {
            return;
        }

        if (weightUnits == null) {
            weightUnits = new ArrayList<>();
        } else {
            weightUnits.clear();
        }

        // The options come from the row's weight unit model; the list is reused across popups.
        weightUnits.addAll(skuValues.get(position).getWeightUnit().getUnit());

        PopupWindow popWindow = new PopupWindow(context);
        popWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        View popView = layoutInflater
            .inflate(Paladin.trace(R.layout.retail_popup_window_weight_unit), null);
        ListView lvWeightUnit = (ListView) popView.findViewById(R.id.lv_food_weight_unit);

        lvWeightUnit.setAdapter(new RetailWeightUnitAdapter(context, weightUnits));
        // A choice only changes this holder's unit label; the model is updated when the rows are
        // next collected.
        ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        lvWeightUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                holder.tvFoodWeightUnit.setText(weightUnits.get(position));
                popWindow.dismiss();
            }
        });

        popWindow.setContentView(popView);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(true);
        // A focusable popup with a transparent background receives touches, and outside touches
        // can dismiss it.
        popWindow.setFocusable(true);

        // hide keyboard
        KeyboardUtils.hideKeyboard((Activity) context);

        // Height is 40dp per option, so three units at a density of 2 give 80 times 3, which is
        // 240 pixels.
        int height = DisplayUtil2.dpToPx(context, 40.0F) * weightUnits.size();
        ProductUtil.showPopupWindow(popWindow, height, holder.tvFoodWeightUnit);
    }

    /**
     * 初始化当前Holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.layout.push_expandable_big_text_notification)
        public EditText mEdAttrPrice;
        @BindView(2131497975)
        public TextView mTvFoodPrice;
        @BindView(2131496864)
        public RelativeLayout mRlAttrPriceUnit;
        @BindView(R.layout.ptim_general_msg_mach_root_layout)
        public EditText mEdAttrName;
        @BindView(R.layout.retail_logistics_period_empty_view)
        public ImageView mIvAttrName;
        @BindView(2131497826)
        public TextView mTvAttrName;
        @BindView(2131497828)
        public TextView mTvAttrNum;
        @BindView(2131498357)
        public TextView mEdUpcCode;
        @BindView(R.layout.retail_top_bar_title_with_cube_logo)
        public View mLlAttrName;
        @BindView(R.layout.select_account_item)
        public View llFormatsNum;
        @BindView(R.layout.retail_view_food_title_item)
        public View llCodeUpc;
        @BindView(R.layout.video_frame_list_view)
        public LinearLayout mLlStockNum;
        @BindView(R.layout.push_expandable_big_image_notification)
        public EditText mEdAttrStockNum;
        @BindView(2131497441)
        public SwitchButton mSwitchInStock;
        @BindView(R.layout.scroll_tab_container_layout)
        public View llWeightUnit;
        @BindView(R.layout.retail_product_fragment_task)
        public ImageView mIvUpcCodeRequired;
        @BindView(R.layout.retail_product_fragment_red_bag)
        public ImageView mIvUpcCode;
        @BindView(R.layout.retail_product_category_entry_guide)
        public ImageView ivWeight;
        @BindView(2131497982)
        public TextView mTvFoodWeight;
        @BindView(R.layout.pxe_attr_dialog)
        public EditText edWeight;
        @BindView(R.layout.retail_product_category_fragment)
        public View ivFoodWeightUnit;
        @BindView(2131497983)
        public TextView tvFoodWeightUnit;
        @BindView(2131498358)
        public TextView mTvUpcCodeName;
        @BindView(2131497047)
        public LinearLayout scanTrigger;
        @BindView(R.layout.retail_product_dynamic_upc_pic)
        public ImageView mIvStockNum;
        @BindView(2131498298)
        public TextView mTvStockNum;
        @BindView(R.layout.retail_product_dynamic_weight_layout)
        public ImageView mIvStockUnlimited;
        @BindView(2131498303)
        public TextView mTvStockUnlimited;
        @BindView(2131496939)
        public RelativeLayout mRlStockUnlimited;
        @BindView(2131498696)
        public View headDivider;
        @BindView(2131497437)
        public SwitchButton switchDailySale;
        @BindView(R.layout.retail_order_time_stamp)
        public ImageView ivDailySale;
        @BindView(R.layout.retail_adapter_correctedit_pic)
        public EditText etSkuNo;
        @BindView(R.layout.retail_activity_video_manager)
        public EditText etLocaionNo;
        @BindView(R.layout.retail_product_max_price_dialog)
        public View shelfPositionNo;
        @BindView(R.layout.retail_product_max_price_tip)
        public View skuGoodsNo;
        @BindView(2131497976)
        public TextView mEdFoodUnit;
        @BindView(R.layout.retail_product_category_attr_recommend)
        public ImageView mIvFoodUnit;
        @BindView(2131497921)
        public TextView mTvDelete;
        @BindView(2131496947)
        public RelativeLayout mRlWeight;
        @BindView(2131496914)
        public RelativeLayout mRlPackage;
        @BindView(R.layout.retail_product_dynamic_brand_apply_activity)
        public ImageView mIvPackage;
        @BindView(2131497970)
        public TextView mTvPackageCountLeft;
        @BindView(2131497971)
        public TextView mTvPackageCountUnit;
        @BindView(R.layout.pull_to_refresh_header)
        public EditText mEdAttrPackagePrice;
        @BindView(2131497973)
        public TextView mTvPackagePriceUnit;
        @BindView(R.layout.retail_product_dynamic_packageprice_layout)
        public ImageView mIvPriceStar;
        @BindView(R.layout.pull_to_refresh_center_header)
        public EditText mEdAttrPackageNum;
        @BindView(2131496225)
        public RelativeLayout relDailySale;
        @BindView(2131497974)
        public TextView tvFoodPackaging;
        @BindView(R.layout.ptim_commonbus_video_record_v2)
        public EditText edDailySale;
        @BindView(2131497750)
        public TextView tvDailySale;

        /**
         * Refreshed from the adapter on every bind, since recycled holders can outlive earlier
         * listener settings.
         */
        public AttrFocusListener attrFocusListener;
        public RetailTitleView.OnRefreshListener titleCallback;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Skips non-editable spec names. On gaining focus it reports FOCUS_SPEC_NAME and moves the
         * cursor to the end. On losing focus it checks emptiness and then reports FOCUS_OTHER.
         */
        @OnFocusChange(2131493889)
        public void onFocusChangeSpecName(View v, boolean hasFocus) {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getSpec() == null || !value.getSpec().isEditable()) {
                return;
            }

            Context context = v.getContext();
            if (hasFocus) {
                if (attrFocusListener != null) {
                    attrFocusListener.onAttrFocusChange(AttrFocusListener.FOCUS_SPEC_NAME);
                }
                ExFoodViewUtils.moveCursorToEnd(mEdAttrName);
                return;
            }

            if (TextUtils.isEmpty(mEdAttrName.getText().toString())) {
                // The row count stored by bindSpecName; with three rows an empty name is flagged
                // even if the spec is optional.
                int nameSize = (Integer) mEdAttrName.getTag();
                if (value.getSpec().isRequire() || nameSize > 1) {
                    mEdAttrName.setError(
                        context.getString(R.string.retail_error_not_empty));
                }
            } else {
                mEdAttrName.setError(null);
            }

            if (attrFocusListener != null) {
                attrFocusListener.onAttrFocusChange(AttrFocusListener.FOCUS_OTHER); // 其他
            }
        }

        /**
         * Runs after every text change, including the programmatic setText in bindSpecName,
         * keeping the model's spec value in sync as the user types.
         */
        @OnTextChanged(value = 2131493889, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onSpecTextChange() {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getSpec() == null) {
                return;
            }

            value.getSpec().setValue(mEdAttrName.getText().toString().trim());
            if (titleCallback != null) {
                titleCallback.onRefresh();
            }
        }

        /**
         * On losing focus: empty and required gives the not-empty error, text failing
         * StringUtils2.isPositiveInteger gives the invalid-price error, and valid text is
         * reformatted with NumberUtils.formatMoney.
         */
        @OnFocusChange(2131493893)
        public void onFocusChandePrice(View v, boolean hasFocus) {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getPrice() == null || !value.getPrice().isEditable()) {
                return;
            }

            Context context = v.getContext();
            if (hasFocus) {
                ExFoodViewUtils.moveCursorToEnd(mEdAttrPrice);
                return;
            }

            if (TextUtils.isEmpty(mEdAttrPrice.getText().toString())) {
                if (value.getPrice().isRequire()) {
                    mEdAttrPrice
                        .setError(context.getString(R.string.retail_error_not_empty));
                }
            } else if (!StringUtils2.isPositiveInteger(mEdAttrPrice.getText().toString())) {
                mEdAttrPrice
                    .setError(context.getString(R.string.retail_price_valide));
            } else {
                mEdAttrPrice.setError(null);
                // 检验成功后格式化输入数字
                String priceStr = NumberUtils.formatMoney(mEdAttrPrice.getText().toString());
                // Replacing the text with the formatted form means the reformatting runs only when
                // the value is valid.
                mEdAttrPrice.setText(priceStr);
            }

            if (attrFocusListener != null) {
                attrFocusListener.onAttrFocusChange(AttrFocusListener.FOCUS_OTHER); // 其他
            }
        }

        /**
         * Clears the unit error once focus leaves a non-empty unit field.
         */
        @OnFocusChange(2131497976)
        public void onFocusChangeFoodPriceUnit(View v, boolean hasFocus) {
            if (hasFocus || TextUtils.isEmpty(mEdFoodUnit.getText().toString())) {
                return;
            }
            mEdFoodUnit.setError(null);
        }

        /**
         * Same flow as the price check but without reformatting: empty and required, or failing
         * StringUtils2.isPositiveInteger, each set their own weight error.
         */
        @OnFocusChange(2131493899)
        public void onFocusChangeEdWeight(View v, boolean hasFocus) {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getWeight() == null || !value.getWeight().isEditable()) {
                return;
            }

            Context context = v.getContext();
            if (hasFocus) {
                ExFoodViewUtils.moveCursorToEnd(edWeight);
                return;
            }

            if (TextUtils.isEmpty(edWeight.getText().toString())) {
                if (value.getWeight().isRequire()) {
                    edWeight
                        .setError(context.getString(R.string.retail_food_weight_not_empty));
                }
            } else if (!StringUtils2.isPositiveInteger(edWeight.getText().toString())) {
                edWeight.setError(
                    context.getString(R.string.retail_food_weight_unlawfully));
            } else {
                edWeight.setError(null);
            }

            if (attrFocusListener != null) {
                attrFocusListener.onAttrFocusChange(AttrFocusListener.FOCUS_OTHER); // 其他
            }
        }

        /**
         * Checked only on losing focus while the stock row is visible and the stock is required.
         * Unlike name, price and weight, this handler does not notify attrFocusListener.
         */
        @OnFocusChange(2131493892)
        public void onFocusChangeStockNum(View v, boolean hasFocus) {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getStock() == null || !value.getStock().isEditable()) {
                return;
            }

            Context context = v.getContext();
            if (hasFocus) {
                ExFoodViewUtils.moveCursorToEnd(mEdAttrStockNum);
                return;
            }

            if (mLlStockNum.getVisibility() == View.VISIBLE && value.getStock().isRequire()) {
                if (!ProductUtil
                    .isInRange(mEdAttrStockNum.getText().toString(), STOCK_LIMIT)) {
                    mEdAttrStockNum.setError(
                        String.format(context.getString(R.string.retail_store_not_legal),
                            STOCK_LIMIT));
                } else {
                    mEdAttrStockNum.setError(null);
                }
            }
        }

        /**
         * Checked on losing focus while the daily field is visible and required. Its range check
         * takes the current stock text as a second bound next to STOCK_LIMIT.
         */
        @OnFocusChange(2131493888)
        public void onFocusChangeFillStockNum(View v, boolean hasFocus) {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getMaxStock() == null || !value.getMaxStock()
                .isEditable()) {
                return;
            }

            Context context = v.getContext();

            if (hasFocus) {
                ExFoodViewUtils.moveCursorToEnd(edDailySale);
                return;
            }

            if (edDailySale.getVisibility() == View.VISIBLE && value.getMaxStock()
                .isRequire()) {
                // Emptiness is tested on the stock field; while stock is empty, the daily field is
                // flagged whatever it holds.
                String stockNum = mEdAttrStockNum.getText().toString();
                if (TextUtils.isEmpty(stockNum)) {
                    edDailySale.setError(
                        String.format(context.getString(R.string.retail_store_fill_not_legal),
                            STOCK_LIMIT));
                } else if (!ProductUtil
                    .isInRange(edDailySale.getText().toString(), stockNum,
                        STOCK_LIMIT)) {
                    edDailySale.setError(
                        String.format(context.getString(R.string.retail_store_fill_not_legal),
                            STOCK_LIMIT));
                } else {
                    edDailySale.setError(null);
                }
            }
        }

        /**
         * Leaving the box-count field empty restores "1"; other text is handed to
         * FoodUtil.isEditTextLegal with 13.
         */
        @OnFocusChange(2131493890)
        public void onFocusChangePackNum(View v, boolean hasFocus) {
            SkuValueData value = (SkuValueData) mTvAttrNum.getTag();
            if (value == null || value.getBoxNum() == null || !value.getBoxNum().isEditable()) {
                return;
            }

            if (!hasFocus) {
                if (TextUtils.isEmpty(mEdAttrPackageNum.getText().toString())) {
                    mEdAttrPackageNum.setText("1");
                } else {
                    FoodUtil.isEditTextLegal(mEdAttrPackageNum, 13);
                }
            }

            if (hasFocus) {
                ExFoodViewUtils.moveCursorToEnd(mEdAttrPackageNum);
            }

        }

        /**
         * Unlike the other handlers this one has no editability check. On losing focus an empty
         * box price becomes "0". Invalid text gets the price error, and valid text is reformatted
         * with NumberFormatUtils.formatNumber before the FoodUtil.isEditTextLegal check.
         */
        @OnFocusChange(2131493891)
        public void onFocusChangePackPrice(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (TextUtils.isEmpty(mEdAttrPackagePrice.getText().toString())) {
                    mEdAttrPackagePrice.setText("0");
                } else if (!StringUtils2.isPositiveInteger(mEdAttrPackagePrice.getText().toString())) {
                    mEdAttrPackagePrice.setError(v.getContext().getString(R.string.retail_price_valide));
                } else {
                    String price = NumberFormatUtils
                        .formatNumber(Double.parseDouble(mEdAttrPackagePrice.getText().toString()));
                    //检验成功后格式化输入数字
                    mEdAttrPackagePrice.setText(price);
                    FoodUtil.isEditTextLegal(mEdAttrPackagePrice, 14);
                }
            }

            if (hasFocus) {
                ExFoodViewUtils.moveCursorToEnd(mEdAttrPackagePrice);
            }

        }
    }

    /**
     * 设置RecyclerView
     */
    public SingleProductFormatAdapter setRecyclerView(RecyclerView recyclerView) {
        // Must be set before collecting, validating or opening the weight popup, since those read
        // holders through it.
        this.recyclerView = recyclerView;
        return this;
    }

    /**
     * 暴露规格name焦点监听,获取状态
     */
    public SingleProductFormatAdapter setAttrFocusListener(
        AttrFocusListener listener) {
        attrFocusListener = listener;
        return this;
    }

    /**
     * 设置SKU上报监听
     */
    public SingleProductFormatAdapter setOceanSkuListener(
        OceanSkuListener listener) {
        oceanSkuListener = listener;
        return this;
    }

    /**
     * 设置标题刷新回调
     */
    public SingleProductFormatAdapter setTitleCallback(RetailTitleView.OnRefreshListener listener) {
        titleCallback = listener;
        return this;
    }

    /**
     * set Context
     */
    public SingleProductFormatAdapter setContext(Context context) {
        // Also replaces the inflater, so it should be the context the rows are shown in.
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        return this;
    }

    /**
     * 获取当前所有SKU data
     */
    public final List<WmProductSkuVo> collectSkuVos() {
        // Builds one WmProductSkuVo per row from the widget text. Rows without a holder get a
        // blank vo from createEmptySkuVo.
        if (skuVos == null) {
            skuVos = new ArrayList<>();
        }

        // With no rows the earlier contents are returned without being cleared.
        if (getItemCount() <= 0) {
            return skuVos;
        }
        skuVos.clear();
        for (int i = 0; i < getItemCount(); i++) {
            ViewHolder holder = (ViewHolder) recyclerView
                .findViewHolderForAdapterPosition(i);
            WmProductSkuVo skuVo = fillSkuVo(holder, WmProductSkuVo.createEmptySkuVo());
            skuVos.add(skuVo);
        }
        return skuVos;
    }

    /**
     * 获取当前所有SKU data
     */
    public final List<SkuValueData> collectSkuValues() {
        // Builds a new list from the current rows and stores it as skuValues without rebinding, so
        // the rows keep showing what the user typed.
        if (skuValues == null) {
            skuValues = new ArrayList<>();
        }

        if (getItemCount() < 1) {
            return skuValues;
        }

        List<SkuValueData> collections = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            ViewHolder holder = (ViewHolder) recyclerView
                .findViewHolderForAdapterPosition(i);
            SkuValueData skuValueData = skuValues.get(i);
            if (skuValueData == null) {
                // A null entry is filled with a fresh copy made from the first row's model by
                // cloneAndInit.
                skuValueData = skuValues.get(0).cloneAndInit();
            }
            // A row whose holder is not found keeps its model values unchanged.
            collections.add(fillSkuData(holder, skuValueData));
        }
        skuValues = collections;
        return skuValues;
    }

    /**
     * 根据当前Holder中填充相关属性
     */
    private SkuValueData fillSkuData(ViewHolder holder, SkuValueData skuValue) {
        // Writes the row's widget text into the model in place. If any step throws, the exception
        // is logged and the fields already written keep their new values.
        if (holder == null) {
            return skuValue;
        }

        try {
            String price = holder.mEdAttrPrice.getText().toString();
            if (!TextUtils.isEmpty(price)) {
                skuValue.getPrice().setValue(NumberUtils.parseMoney(price));
            } else {
                // An empty price is stored as -1.0, which bindPrice shows as a blank field again.
                skuValue.getPrice().setValue(-1.0);
            }

            skuValue.getSpec().setValue(holder.mEdAttrName.getText().toString().trim());

            // limitStock is 0 only when the in-stock switch is both visible and checked, otherwise
            // 1.
            if (holder.mSwitchInStock.getVisibility() == View.VISIBLE && holder.mSwitchInStock
                .isChecked()) {
                skuValue.getLimitStock().setValue(0);
            } else {
                skuValue.getLimitStock().setValue(1);
            }

            String stock = holder.mEdAttrStockNum.getText().toString();

            // Empty stock text leaves the previous stock value in place.
            if (!TextUtils.isEmpty(stock)) {
                skuValue.getStock().setValue(StringUtils2.parseInt(stock, 0));
            }

            if (holder.switchDailySale.isChecked()) {
                String dailySale = holder.edDailySale.getText().toString();
                if (!TextUtils.isEmpty(dailySale)) {
                    skuValue.getMaxStock().setValue(StringUtils2.parseInt(dailySale, 0));
                }
            } else {
                // Switch off stores -1, which bindStock reads back as the limit being off; switch
                // on with empty text keeps the old value.
                skuValue.getMaxStock().setValue(-1);
            }

            String packageNum = holder.mEdAttrPackageNum.getText().toString();
            if (!TextUtils.isEmpty(packageNum)) {
                skuValue.getBoxNum().setValue(StringUtils2.parseInt(packageNum, 0));
            }

            String packagePrice = holder.mEdAttrPackagePrice.getText().toString();
            if (!TextUtils.isEmpty(packagePrice)) {
                skuValue.getBoxPrice().setValue(StringUtils2.parseDouble(packagePrice, 0d));
            }

            String weightStr = holder.edWeight.getText().toString();
            if (!TextUtils.isEmpty(weightStr)) {
                skuValue.getWeight().setValue(StringUtils2.parseDouble(weightStr, 0d));
            } else {
                skuValue.getWeight().setValue(-1.0);
            }

            final String foodUnit = holder.mEdFoodUnit.getText().toString();
            // Unit, weight unit and the two codes are written only when
            // ProductUtil.isWithinTitleLength accepts the text.
            if (ProductUtil.isWithinTitleLength(foodUnit)) {
                skuValue.getUnit().setValue(foodUnit);
            }
            final String rawWeightUnit = holder.tvFoodWeightUnit.getText().toString().trim();
            if (ProductUtil.isWithinTitleLength(rawWeightUnit)) {
                skuValue.getWeightUnit().setValue(rawWeightUnit);
            }
            String skuCode = holder.etSkuNo.getText().toString();
            String skuLocationCode = holder.etLocaionNo.getText().toString();
            if (ProductUtil.isWithinTitleLength(skuCode)) {
                // The item and shelf numbers go through EditProductHelper.setDataValue rather than
                // a direct setter.
                EditProductHelper.setDataValue(skuValue.getItemNum(), skuCode);
            }
            if (ProductUtil.isWithinTitleLength(skuLocationCode)) {
                EditProductHelper.setDataValue(skuValue.getShelfNum(), skuLocationCode);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(className, e);
        }
        return skuValue;
    }

    /**
     * 根据当前Holder中填充SKU属性
     */
    private WmProductSkuVo fillSkuVo(ViewHolder holder, WmProductSkuVo skuVo) {
        // Mirrors fillSkuData but writes a WmProductSkuVo: box count goes to ladderNum and box
        // price to ladderPrice. Here the in-stock switch counts when checked regardless of
        // visibility, and the daily switch only when visible.
        if (holder == null) {
            return skuVo;
        }

        try {
            String price = holder.mEdAttrPrice.getText().toString();
            if (!TextUtils.isEmpty(price)) {
                skuVo.price = NumberUtils.parseMoney(price);
            } else {
                skuVo.price = -1.0;
            }

            skuVo.spec = holder.mEdAttrName.getText().toString().trim();

            if (holder.mSwitchInStock.isChecked()) {
                skuVo.limitStock = 0;
            } else {
                skuVo.limitStock = 1;
            }

            String stock = holder.mEdAttrStockNum.getText().toString();
            if (!TextUtils.isEmpty(stock)) {
                skuVo.stock = StringUtils2.parseInt(stock, 0);
            }

            if (holder.switchDailySale.getVisibility() == View.VISIBLE && holder.switchDailySale
                .isChecked()) {
                String dailySale = holder.edDailySale.getText().toString();
                // A visible, checked daily switch parses the text with StringUtils2.parseInt and a
                // default of 0.
                skuVo.maxStock = StringUtils2.parseInt(dailySale, 0);
            } else {
                skuVo.maxStock = -1;
            }

            if (!TextUtils.isEmpty(stock)) {
                skuVo.stock = StringUtils2.parseInt(stock, 0);
            }

            String packageNum = holder.mEdAttrPackageNum.getText().toString();
            if (!TextUtils.isEmpty(packageNum)) {
                skuVo.ladderNum = StringUtils2.parseInt(packageNum, 0);
            }
            String packagePrice = holder.mEdAttrPackagePrice.getText().toString();
            if (!TextUtils.isEmpty(packagePrice)) {
                skuVo.ladderPrice = StringUtils2.parseDouble(packagePrice, 0d);
            }

            String weightStr = holder.edWeight.getText().toString();
            if (!TextUtils.isEmpty(weightStr)) {
                skuVo.weight = StringUtils2.parseDouble(weightStr, 0d);
            } else {
                skuVo.weight = -1.0;
            }

            final String foodUnit = holder.mEdFoodUnit.getText().toString();
            if (ProductUtil.isWithinTitleLength(foodUnit)) {
                skuVo.unit = foodUnit;
            }
            final String rawWeightUnit = holder.tvFoodWeightUnit.getText().toString().trim();
            if (ProductUtil.isWithinTitleLength(rawWeightUnit)) {
                skuVo.weightUint = rawWeightUnit;
            }
            String skuCode = holder.etSkuNo.getText().toString();
            String skuLocationCode = holder.etLocaionNo.getText().toString();
            if (ProductUtil.isWithinTitleLength(skuCode)) {
                skuVo.skuCode = skuCode;
            }
            if (ProductUtil.isWithinTitleLength(skuLocationCode)) {
                skuVo.locatorCode = skuLocationCode;
            }

        } catch (Exception e) {
            AppLogger.logExceptionWithTag(className, e);
        }
        return skuVo;
    }

    /**
     * 用户手动替换某一条sku规则
     */
    public void replaceSku(int position, SkuValueData skuValue) {
        // Collects first so edits in the other rows survive, then swaps the one model and rebinds
        // every row.
        skuValues = collectSkuValues();
        skuValues.set(position, skuValue);
        notifyDataSetChanged();
    }

    /**
     * 收集所有规格名称(非空)
     */
    public List<String> collectSpecNames() {
        // Only rows with a live holder and non-empty text are included, untrimmed and with
        // duplicates kept.
        List<String> specList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            final ViewHolder holder = (ViewHolder) recyclerView
                .findViewHolderForAdapterPosition(i);
            if (holder != null && !TextUtils.isEmpty(holder.mEdAttrName.getText().toString())) {
                specList.add(holder.mEdAttrName.getText().toString());
            }
        }
        return specList;
    }

    /**
     * 校验规格相关的输入
     */
    public final boolean validateAll(boolean quiet, JSONObject skuValueData, boolean needJudgeSpec) {
        // Returns true when a row fails, despite the name, and false when all checked rows pass or
        // there is no data. It stops at the first failure: if row 1 fails, row 2 is never checked.
        // Rows without a holder count as passing.
        if (this.skuValues == null) {
            return false;
        }

        boolean error = false;
        for (int i = 0; i < getItemCount(); i++) {
            final SkuValueData data = skuValues.get(i);
            final ViewHolder holder = (ViewHolder) recyclerView
                .findViewHolderForAdapterPosition(i);

            boolean validResult = validateSku(holder, data, quiet, skuValueData, needJudgeSpec,
                i);
            error = validResult;
            if (validResult) {
                break;
            }

        }
        return error;
    }

    /**
     * 可见View个数
     */
    private int getVisibleCount() {
        return recyclerView != null ? recyclerView.getChildCount() : 0;
    }

    /**
     * Returns true at the first failing field, checked in order: UPC, spec name, price, weight,
     * stock, daily limit, box count, box price.
     */
    private boolean validateSku(ViewHolder holder, SkuValueData data, boolean quiet,
        JSONObject skuValueData, boolean needJudgeSpec, int position) {
        if (holder == null || data == null) {
            return false;
        }

        final String code = holder.mEdUpcCode.getText().toString();
        final String name = holder.mEdAttrName.getText().toString();
        final String stockNum = holder.mEdAttrStockNum.getText().toString();
        final String price = holder.mEdAttrPrice.getText().toString();
        final String weight = holder.edWeight.getText().toString();
        final String packageNum = holder.mEdAttrPackageNum.getText().toString();
        final String packagePrice = holder.mEdAttrPackagePrice.getText().toString();
        final String rawWeightUnit = holder.tvFoodWeightUnit.getText().toString();
        final String foodUnit = holder.mEdFoodUnit.getText().toString();
        final String skuCode = holder.etSkuNo.getText().toString();
        final String locatorCode = holder.etLocaionNo.getText().toString();

        // The row's raw text under fixed keys, plus its index, is handed to every ProductJsEngine
        // rule as context; a failed put is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", position);
            jsonObject.put("name", name);
            jsonObject.put("price", price);
            jsonObject.put("unit", foodUnit);
            jsonObject.put("weight", weight);
            jsonObject.put("weightUnit", rawWeightUnit);
            jsonObject.put("boxPrice", packagePrice);
            jsonObject.put("boxNum", packageNum);
            jsonObject.put("upc", code);
            jsonObject.put("code", skuCode);
            jsonObject.put("shelfCode", locatorCode);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        if (data.getUpcCode() != null) {
            // A true result from validateWithView is treated as invalid and ends the row check.
            boolean isInValid = ProductJsEngine.getInstance().validateWithView(
                "sku.upc", new Value(code),
                skuValueData, jsonObject, data.getUpcCode().isRequire(),
                holder.mEdUpcCode);
            if (isInValid) {
                return true;
            }
        }

        // 规格
        if (holder.mIvAttrName.getVisibility() == View.VISIBLE) {
            if (ProductJsEngine.getInstance().validateWithView(
                "sku.name", new Value(name),
                skuValueData, jsonObject, needJudgeSpec, holder.mEdAttrName)) {
                return true;
            }
        }

        // 售价
        if (data.getPrice() != null && ProductJsEngine.getInstance()
            .validateWithView("sku.price", new Value(price),
                skuValueData, jsonObject, data.getPrice().isRequire(),
                holder.mEdAttrPrice)) {
            return true;
        }

        // 重量
        if (data.getWeight() != null && data.getWeight().isRequire()
            && ProductJsEngine.getInstance().validateWithView(
            "sku.weight", new Value(weight), skuValueData,
            jsonObject, data.getWeight().isRequire(),
            holder.tvFoodWeightUnit)) {
            return true;
        }

        // 库存
        if (data.getStock() != null && data.getStock().isRequire()
            && holder.mEdAttrStockNum.getVisibility() == View.VISIBLE) {
            if (!ProductUtil.isInRange(holder.mEdAttrStockNum.getText().toString(),
                STOCK_LIMIT)) {
                showError(holder.mEdAttrStockNum,
                    String
                        .format(context.getString(
                            R.string.retail_store_not_legal),
                            STOCK_LIMIT),
                    true);
                return true;
            } else {
                showError(holder.mEdAttrStockNum, null, false);
            }
        }

        if (data.getMaxStock() != null && data.getMaxStock().isRequire()
            && holder.edDailySale.getVisibility() == View.VISIBLE) {
            String fillStockNum = holder.edDailySale.getText().toString();
            // An empty daily limit fails before the range check against the stock text.
            if (TextUtils.isEmpty(fillStockNum)) {
                showError(holder.edDailySale,
                    String
                        .format(context.getString(
                            R.string.retail_store_fill_not_legal),
                            STOCK_LIMIT),
                    true);
                return true;
            } else if (!ProductUtil
                .isInRange(fillStockNum, holder.mEdAttrStockNum.getText().toString(),
                    STOCK_LIMIT)) {
                showError(holder.edDailySale,
                    String
                        .format(context.getString(
                            R.string.retail_store_fill_not_legal),
                            STOCK_LIMIT),
                    true);
                return true;
            } else {
                showError(holder.edDailySale, null, false);
            }
        }

        // 包装数量
        if (data.getBoxNum() != null) {
            // Box count and box price run through ProductJsEngine with their model's required
            // flag.
            boolean isInValid = ProductJsEngine.getInstance()
                .validateWithView("sku.boxNum",
                    new Value(packageNum), skuValueData, jsonObject,
                    data.getBoxNum().isRequire(), holder.mEdAttrPackageNum);

            if (isInValid) {
                return true;
            }
        }

        // 包装价格
        if (data.getBoxPrice() != null) {
            boolean isInValid = ProductJsEngine.getInstance()
                .validateWithView("sku.boxPrice",
                    new Value(packagePrice), skuValueData,
                    jsonObject, data.getBoxPrice().isRequire(), holder.mEdAttrPackagePrice);
            if (isInValid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 编辑框错误提示
     *
     * @param textView 需要提示的编辑框
     * @param message 错误信息
     * @param scroll 是否聚焦并显示错误
     */
    private void showError(final TextView textView, final String message, final boolean scroll) {
        // Both branches post to the view's message queue, so the change happens after the current
        // layout pass. Only the scroll branch focuses the view and shows the message; the other
        // just clears the error.
        if (textView == null) {
            return;
        }

        if (scroll) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setFocusableInTouchMode(true);
                    textView.requestFocus();
                    textView.setError(message);
                }
            });
        } else {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setError(null);
                }
            });
        }
    }

    private boolean isValidInput(String input) {
        if (TextStyleUtils.isEmptyOrNull(input)) {
            return false;
        } else {
            return StringUtils2.isPositiveInteger(input);
        }
    }

    /**
     * 格式化规格称呼展示
     */
    private String formatSpecLabel(SkuValueData value, int position) {
        String label;
        // A non-zero id is shown as text. For example position 0 with id 57 formats with 1 and
        // "57"; an id of 0 formats with the "code not generated" string instead.
        if (value != null && value.getId() != 0) {
            label = String.format(
                context.getResources()
                    .getString(R.string.retail_product_create_edit_item_label_spec_no_code),
                position + 1,
                String.valueOf(value.getId()));
        } else {
            label = String.format(
                context.getResources()
                    .getString(R.string.retail_product_create_edit_item_label_spec_no_code),
                position + 1,
                context.getResources()
                    .getString(R.string.retail_product_create_edit_item_code_not_generate));
        }
        return label;
    }

}
