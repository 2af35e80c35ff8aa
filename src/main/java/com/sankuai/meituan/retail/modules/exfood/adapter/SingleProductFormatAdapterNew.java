/*
 * Backs a RecyclerView of editable sku rows for one product. setSkuData or replaceSkuData supplies
 * SkuNewValueData items, and bindHolder fills each row's fields, switches and edit rights from
 * them. ViewHolder listeners write edits back to the row's data, or flag bad input when focus
 * leaves a field. Before saving, callers read rows back with collectSkuData or collectSkuVos and
 * check them with validateSkuList. validateUpcs then runs the UpcCheckHelper barcode checks one
 * row after another. Only rows that currently have a bound holder are read from their views; other
 * rows keep their stored values.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.controller.upccode.UpcCheckCallback;
import com.sankuai.meituan.retail.controller.upccode.UpcCheckHelper;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.presenter.AuditStatePresenter;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAuditLayout;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.UnitConverter;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder and onViewRecycled cast to the inner
 * ViewHolder, which is the only holder type onCreateViewHolder makes.
 */
public final class SingleProductFormatAdapterNew extends RecyclerView.Adapter {
    /**
     * Nearly every method starts with a PatchProxy.isSupport check against this field. When that
     * check succeeds, PatchProxy.accessDispatch answers the call and the body below it does not
     * run. The inner ViewHolder keeps its own field of the same name for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound for the stock and daily-stock range checks, and the number shown in their error
     * messages. It is read from the store preferences once, when the class is first initialized,
     * so every adapter in the process shares the same value.
     */
    public static final int maxLimitStock;

    static {
        Paladin.record(-2598681022021395424L);
        maxLimitStock = RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock();
    }

    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public Context context;
    public List<SkuNewValueData> skuDataList;
    public List<WmProductSkuVo> skuVoList;
    public ArrayList<String> unitNames;
    public ArrayList<String> weightUnitNames;
    public AttrFocusListener attrListener;
    public AuditStatePresenter presenter;
    /**
     * Set to true right after setSkuData or replaceSkuData calls notifyDataSetChanged, and cleared
     * at the start of each bindHolder. While it is true, onFocusChangeEdUpc ignores focus changes,
     * so a barcode field losing focus during the data reset neither writes nor checks a barcode.
     */
    public boolean dataDirty;
    public OceanSkuReportListener oceanReportListener;
    public long spuId;
    public String logTag;
    /**
     * When false, canEdit passes every field. When true, a field is editable only with its
     * permission code or for an unsaved sku.
     */
    public boolean restricted;
    /**
     * Weight limit handed to UnitConverter by isWeightExceeded. It is read per adapter in the
     * constructor, and a value of zero or less turns the check off.
     */
    public int maxWeight;

    public SingleProductFormatAdapterNew() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "816ec8d9d49b68bf364652e1827f62d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "816ec8d9d49b68bf364652e1827f62d6");
            return;
        }
        this.attrListener = null;
        this.oceanReportListener = null;
        this.logTag = getClass().getSimpleName();
        this.maxWeight = RetailInfoHelper.getLocalSPForPoi().getMaxWeight();
    }

    private void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * Base edit right shared by all canEdit* checks; each of them ORs it with a permission code
     * and with isUnsavedSku.
     */
    private boolean canEdit() {
        return !this.restricted;
    }

    /**
     * Searched by getActivityField to find the activity fields of a sku. While null, bindWeight
     * hides the activity tip on every row.
     */
    public SpuActivityInfoValue activityInfo;

    /**
     * A sku without data, or with an id of zero or less, counts as not yet saved. Every canEdit*
     * check lets such rows be edited even when the adapter is restricted.
     */
    private boolean isUnsavedSku(SkuNewValueData data) {
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "17fc32319e73761ba086a18825487306", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "17fc32319e73761ba086a18825487306")).booleanValue() : data == null || data.getId() <= 0;
    }

    /**
     * Decides whether the on-sale switch reacts. It is true when the adapter is not restricted,
     * when the permission manager reports code 112300, or when the sku is unsaved. bindSpec
     * applies it through setSwitchEditable.
     */
    private boolean canEditInSale(SkuNewValueData data) {
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "90b65526b3deb1e2fb75a751066487c8", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "90b65526b3deb1e2fb75a751066487c8")).booleanValue() : canEdit() || ProductPermissionManager.getInstance().hasPermission(112300L, false) || isUnsavedSku(data);
    }

    /**
     * 代表skus是否可以手动填写售卖属性
     */
    public final boolean canEditSku(SkuNewValueData data) {
        // Same three-way rule with permission code 111100. It gates the barcode, no-barcode
        // toggle, weight, weight unit, unit, shelf number, packing and minimum-order fields. The
        // click handler of the no-barcode toggle checks it again at tap time.
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f3c799640d5e68c2ae467f3b637cd817", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f3c799640d5e68c2ae467f3b637cd817")).booleanValue() : canEdit() || ProductPermissionManager.getInstance().hasPermission(111100L, false) || isUnsavedSku(data);
    }

    /**
     * 代表sku价格是否可以手动填写
     */
    private boolean canEditPrice(SkuNewValueData data) {
        // Same rule with permission code 111200; only bindPrice uses it.
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "08541e60753bb527dc9b9a2cb58d75a1", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "08541e60753bb527dc9b9a2cb58d75a1")).booleanValue() : canEdit() || ProductPermissionManager.getInstance().hasPermission(111200L, false) || isUnsavedSku(data);
    }

    private boolean canEditDailyStock(SkuNewValueData data) {
        // Same rule with permission code 111300. It gates the stock field as well as the
        // daily-stock field and its switch.
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bc430523fa71d1c83589d3ef682106f6", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bc430523fa71d1c83589d3ef682106f6")).booleanValue() : canEdit() || ProductPermissionManager.getInstance().hasPermission(111300L, false) || isUnsavedSku(data);
    }

    private boolean canEditItemNum(SkuNewValueData data) {
        // Same rule with permission code 112500; only bindItemNum uses it.
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6051f30ad1f711a93f7fdfd7f19238e9", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6051f30ad1f711a93f7fdfd7f19238e9")).booleanValue() : canEdit() || ProductPermissionManager.getInstance().hasPermission(112500L, false) || isUnsavedSku(data);
    }

    /**
     * Shows the switch-or-input message when isSale is true, which the on-sale, daily-stock and
     * no-barcode toggles pass. Text fields pass false and get the general no-permission message.
     */
    public final void showPermissionTip(boolean isSale) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSale ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d708f5190760d75f1d09672978a3e685", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSale ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d708f5190760d75f1d09672978a3e685");
        } else {
            ToastUtils2.showToastRes(isSale ? R.string.retail_common_switch_or_input_no_permission : R.string.retail_common_no_product_permission);
        }
    }

    private void setViewsEditable(View[] views, boolean editable) {
        if (PatchProxy.isSupport(new Object[]{views, new Byte(editable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "290faaaf7aad308c445905135160e4b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{views, new Byte(editable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "290faaaf7aad308c445905135160e4b6");
        } else {
            // Passes no click listener, so the views keep whatever listeners their bind method
            // set. It is used for the unit labels and the no-barcode toggle, whose own click
            // handlers stay active.
            setViewsEditable(views, editable, null);
        }
    }

    private void setViewsEditable(View[] views, boolean editable, View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{views, new Byte(editable ? (byte) 1 : (byte) 0), onClickListener}, this, changeQuickRedirect, false, "3df335ecf147c50626ef0c0aa6ed0648", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{views, new Byte(editable ? (byte) 1 : (byte) 0), onClickListener}, this, changeQuickRedirect, false, "3df335ecf147c50626ef0c0aa6ed0648");
        } else {
            // The disabled-state listener is always null from here. So an editable view's click
            // listener is cleared, while a locked view gets the permission tip.
            setViewsEditable(views, editable, onClickListener, null);
        }
    }

    private void setViewsEditable(View[] views, boolean editable, View.OnClickListener onClickListener, View.OnClickListener onDisableClickListener) {
        if (PatchProxy.isSupport(new Object[]{views, new Byte(editable ? (byte) 1 : (byte) 0), onClickListener, onDisableClickListener}, this, changeQuickRedirect, false, "812967ee401dba682db392d11a61ec25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{views, new Byte(editable ? (byte) 1 : (byte) 0), onClickListener, onDisableClickListener}, this, changeQuickRedirect, false, "812967ee401dba682db392d11a61ec25");
            return;
        }
        // A null or empty array is a no-op, and null entries are skipped one by one.
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            // Focusability and the activated state follow the edit right. A locked field cannot
            // take focus, so taps reach the click listener set below instead of opening input.
            view.setFocusable(editable);
            view.setFocusableInTouchMode(editable);
            view.setActivated(editable);
            // This runs only when a listener is given. Editable views then get
            // onDisableClickListener, and locked ones get onClickListener, which in every caller
            // shown opens showPermissionTip.
            if (onClickListener != null) {
                view.setOnClickListener(editable ? onDisableClickListener : onClickListener);
            }
            // The selector color list is reapplied to text views, so their text color is resolved
            // against the activated state set above.
            if (view instanceof TextView) {
                // noinspection deprecation
                ((TextView) view).setTextColor(view.getResources().getColorStateList(R.color.retail_product_tv_selector));
            }
        }
    }

    /**
     * Locks a SwitchButton by dropping its focusability and routing taps to the extra click
     * listener; when editable, the extra listener is cleared. bindSpec and bindMaxStock pass a
     * listener that shows the switch-style permission tip.
     */
    private void setSwitchEditable(SwitchButton v, boolean editable, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{v, new Byte(editable ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "2e20d03992f4d9390d9499081b5d5493", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v, new Byte(editable ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "2e20d03992f4d9390d9499081b5d5493");
            return;
        }
        if (v == null) {
            return;
        }
        v.setFocusable(editable);
        v.setFocusableInTouchMode(editable);
        v.setExtraClickListener(editable ? null : listener);
    }

    private SpuActivityInfoValue getActivityInfo() {
        return activityInfo;
    }

    private void setActivityInfo(SpuActivityInfoValue info) {
        activityInfo = info;
    }

    /**
     * Stores the context used for dialogs, pickers and error strings, and builds the inflater from
     * it. Returns this so setup calls can be chained.
     */
    public final SingleProductFormatAdapterNew withContext(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "23e64cabcd23365d688dc47e6d178727", 4611686018427387904L)) {
            return (SingleProductFormatAdapterNew) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "23e64cabcd23365d688dc47e6d178727");
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        return this;
    }

    public void setSpuId(long spuId) {
        if (PatchProxy.isSupport(new Object[]{new Long(spuId)}, this, changeQuickRedirect, false, "ff6bbf5f15645204144b47b1fc582757", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(spuId)}, this, changeQuickRedirect, false, "ff6bbf5f15645204144b47b1fc582757");
        } else {
            this.spuId = spuId;
        }
    }

    private void setPresenter(AuditStatePresenter presenter) {
        this.presenter = presenter;
    }

    private SingleProductFormatAdapterNew setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    private SingleProductFormatAdapterNew setAttrListener(AttrFocusListener listener) {
        this.attrListener = listener;
        return this;
    }

    private SingleProductFormatAdapterNew setOceanReportListener(OceanSkuReportListener listener) {
        this.oceanReportListener = listener;
        return this;
    }

    public int selectedPosition;

    private SingleProductFormatAdapterNew setSelectedPosition(int position) {
        this.selectedPosition = position;
        return this;
    }

    /**
     * Callback to the hosting screen. onAttrFocusChange receives STATE_ACTIVE whenever the price
     * or weight field loses focus, and onPriceFocusChanged gets every price focus change together
     * with the row position.
     */
    public interface AttrFocusListener {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;

        void onAttrFocusChange(int focusState);

        void onPriceFocusChanged(View view, boolean hasFocus, int pos);
    }

    /**
     * 设置数据
     */
    public final void setSkuData(List<SkuNewValueData> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "43abfa8ddbec778b3377f2764f6504e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "43abfa8ddbec778b3377f2764f6504e7");
            return;
        }
        // A null or empty list is ignored, so this method never switches the adapter to an empty
        // list and the rows already shown stay.
        if (data == null || data.isEmpty()) {
            return;
        }
        skuDataList = data;
        // notifyDataSetChanged only schedules the rebind. So dataDirty, set right after, stays
        // true until the next bindHolder runs during layout.
        notifyDataSetChanged();
        dataDirty = true;
    }

    /**
     * 获取sku类型为WmProductSkuVo的数据
     */
    public final List<WmProductSkuVo> collectSkuVos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "730f0591925c59f30f845cabf3e2d893", 4611686018427387904L)) {
            return (List<WmProductSkuVo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "730f0591925c59f30f845cabf3e2d893");
        }
        // The same list object is reused and cleared on each call that has rows, so a list
        // returned earlier changes when this runs again.
        if (skuVoList == null) {
            skuVoList = new ArrayList<>();
        }
        int count = getItemCount();
        if (count <= 0) {
            return skuVoList;
        }
        skuVoList.clear();
        for (int idx = 0; idx < count; idx++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            // fillSkuVoFromView then returns the empty vo unchanged, so such rows come back as
            // blank entries.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(idx);
            WmProductSkuVo wmProductSkuVo = WmProductSkuVo.createEmptySkuVo();
            wmProductSkuVo = fillSkuVoFromView(holder, wmProductSkuVo);
            skuVoList.add(wmProductSkuVo);
        }
        return skuVoList;
    }

    public final List<SkuNewValueData> collectSkuData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6964bfff8489cc10ba7b87381842e0b", 4611686018427387904L)) {
            return (List<SkuNewValueData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6964bfff8489cc10ba7b87381842e0b");
        }
        // Unlike collectSkuVos, this builds a new list and replaces skuDataList with it. The new
        // list holds the same data objects, updated in place, apart from replaced null entries.
        if (skuDataList == null) {
            skuDataList = new ArrayList<>();
        }
        int count = getItemCount();
        if (count < 1) {
            return skuDataList;
        }
        List<SkuNewValueData> newData = new ArrayList<>();
        for (int idx = 0; idx < count; idx++) {
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(idx);
            // A null entry is replaced by a fresh copy of the first sku made by cloneAndInit, so
            // the returned list has no null items. For example, with entries [a, null], the second
            // slot becomes a.cloneAndInit() filled from row 1's views.
            SkuNewValueData value = skuDataList.get(idx) == null ? skuDataList.get(0).cloneAndInit() : skuDataList.get(idx);
            // Rows without a bound holder keep their data as it was; bound rows have their data
            // updated in place from the fields.
            SkuNewValueData skuData = fillSkuFromView(holder, value);
            newData.add(skuData);
        }
        skuDataList = newData;
        return skuDataList;
    }

    /**
     * Copies a row's field texts into its SkuNewValueData in place. Any exception while reading or
     * parsing is logged, and the object is returned with whatever was set before the failure.
     */
    private SkuNewValueData fillSkuFromView(ViewHolder holder, SkuNewValueData valueData) {
        if (PatchProxy.isSupport(new Object[]{holder, valueData}, this, changeQuickRedirect, false, "ad527e8e7b1b45f6fa67fbe1d7d51d24", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(new Object[]{holder, valueData}, this, changeQuickRedirect, false, "ad527e8e7b1b45f6fa67fbe1d7d51d24");
        }
        try {
            if (holder == null) {
                return valueData;
            }
            String price = holder.ed_food_price.getText().toString();
            // An empty price is stored as -1, the value that bindPrice turns back into an empty
            // field. For example, "12.50" is stored through NumberUtils.parseMoney, and "" is
            // stored as -1.
            if (!TextUtils.isEmpty(price)) {
                valueData.getPrice().setValue(NumberUtils.parseMoney(price));
            } else {
                valueData.getPrice().setValue(-1d);
            }
            // Switch on means on sale (0) and off means off sale (1). This is the same encoding
            // that bindSpec, areOtherSkusOffSale and validateSku read.
            if (holder.switch_in_sale.isChecked()) {
                valueData.setLocalSellStatus(0);
            } else {
                valueData.setLocalSellStatus(1);//"下架"
            }
            String stock = holder.ed_stock_num.getText().toString();
            // An empty stock text leaves the stored stock unchanged. Unparsable text becomes 0
            // through parseInt's default.
            if (!TextUtils.isEmpty(stock)) {
                valueData.getStock().setValue(StringUtils2.parseInt(stock, 0));
            }
            // With the daily switch off, the daily stock is stored as -1, which bindMaxStock shows
            // as switch off. With the switch on but the field empty, the stored value stays as it
            // was.
            if (holder.switchDailySale.isChecked()) {
                String dailyStock = holder.edDailySale.getText().toString();
                if (!TextUtils.isEmpty(dailyStock)) {
                    valueData.getMaxStock().setValue(StringUtils2.parseInt(dailyStock, 0));
                }
            } else {
                valueData.getMaxStock().setValue(-1);
            }
            String ladderNum = holder.packingNumberEditText.getText().toString();
            if (!TextUtils.isEmpty(ladderNum)) {
                valueData.getLadderNum().setValue(StringUtils2.parseInt(ladderNum, 0));
            }
            String ladderPrice = holder.packingPriceEditText.getText().toString();
            if (!TextUtils.isEmpty(ladderPrice)) {
                valueData.getLadderPrice().setValue(StringUtils2.parseDouble(ladderPrice, 0.0d));
            }
            String weight = holder.ed_weight.getText().toString();
            // Weight uses the same -1 sentinel as price, matching bindWeight's empty display for
            // negative weights.
            if (!TextUtils.isEmpty(weight)) {
                valueData.getWeight().setValue(StringUtils2.parseDouble(weight, 0.0d));
            } else {
                valueData.getWeight().setValue(-1.0);
            }
            String weightUint = holder.tv_food_weight_unit.getText().toString().trim();
            if (ProductUtil.isNotEmpty(weightUint)) {
                valueData.getWeightUnit().setValue(weightUint);
            }
            String unit = holder.mTvUnit.getText().toString();
            if (ProductUtil.isNotEmpty(unit)) {
                valueData.getUnit().setValue(unit);
            }
            String goodsNo = holder.et_sku_goods_no.getText().toString();
            String shelfNo = holder.et_shelf_position_no.getText().toString();
            // Goods and shelf numbers go through EditProductHelper.setDataValue and are written
            // only when the text is not empty, so an empty field here does not clear the stored
            // value.
            if (ProductUtil.isNotEmpty(goodsNo)) {
                EditProductHelper.setDataValue(valueData.getItemNum(), goodsNo);
            }
            if (ProductUtil.isNotEmpty(shelfNo)) {
                EditProductHelper.setDataValue(valueData.getShelfNum(), shelfNo);
            }

            String initialNum = holder.ed_sell_min_number.getText().toString();
            if (ProductUtil.isNotEmpty(initialNum)) {
                EditProductHelper.setDataValue(valueData.getMinOrderCount(), StringUtils2.parseInt(initialNum, 0));
            }
            // The limit-stock flag is set to 1 whenever the field exists, regardless of the row's
            // inputs.
            if (null != valueData.getLimitStock()) {
                valueData.getLimitStock().setValue(1);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(logTag, e);
        }
        return valueData;
    }

    /**
     * Returns the texts of the barcode name labels of bound rows, in row order. Rows without a
     * holder, or with an empty label, are skipped.
     */
    public List<String> collectUpcNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d24612710d7075422a16614c14e5315", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d24612710d7075422a16614c14e5315");
        }
        List<String> upcNames = new ArrayList<>();
        ViewHolder holder;
        for (int i = 0; i < getItemCount(); i++) {
            holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null || TextUtils.isEmpty(holder.mTvUpcCodeName.getText().toString())) {
                continue;
            }
            upcNames.add(holder.mTvUpcCodeName.getText().toString());
        }
        return upcNames;
    }

    /**
     * Reads fields the same way as fillSkuFromView, but into a WmProductSkuVo. Daily stock is read
     * only while its switch is visible and on. sellStatus is set to 0 whatever the on-sale switch
     * shows.
     */
    private WmProductSkuVo fillSkuVoFromView(ViewHolder holder, WmProductSkuVo value) {
        if (PatchProxy.isSupport(new Object[]{holder, value}, this, changeQuickRedirect, false, "16d1da4dd215caaa8ae09c3c5920f916", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{holder, value}, this, changeQuickRedirect, false, "16d1da4dd215caaa8ae09c3c5920f916");
        }
        try {
            if (holder == null) {
                return value;
            }
            String price = holder.ed_food_price.getText().toString();
            if (!TextUtils.isEmpty(price)) {
                value.price = NumberUtils.parseMoney(price);
            } else {
                value.price = -1d;
            }
            String stock = holder.ed_stock_num.getText().toString();
            if (!TextUtils.isEmpty(stock)) {
                value.stock = StringUtils2.parseInt(stock, 0);
            }
            if (holder.switchDailySale.getVisibility() == View.VISIBLE && holder.switchDailySale.isChecked()) {
                value.maxStock = StringUtils2.parseInt(holder.edDailySale.getText().toString(), 0);
            } else {
                value.maxStock = -1;
            }
            if (!TextUtils.isEmpty(stock)) {
                value.stock = StringUtils2.parseInt(stock, 0);
            }
            String ladderNum = holder.packingNumberEditText.getText().toString();
            if (!TextUtils.isEmpty(ladderNum)) {
                value.ladderNum = StringUtils2.parseInt(ladderNum, 0);
            }
            String ladderPrice = holder.packingPriceEditText.getText().toString();
            if (!TextUtils.isEmpty(ladderPrice)) {
                value.ladderPrice = StringUtils2.parseDouble(ladderPrice, 0.0d);
            }
            String weight = holder.ed_weight.getText().toString();
            if (!TextUtils.isEmpty(weight)) {
                value.weight = StringUtils2.parseDouble(weight, 0.0d);
            } else {
                value.weight = -1.0;
            }
            String weightUint = holder.tv_food_weight_unit.getText().toString().trim();
            if (ProductUtil.isNotEmpty(weightUint)) {
                value.weightUint = weightUint;
            }

            String goodsNo = holder.et_sku_goods_no.getText().toString();
            String shelfNo = holder.et_shelf_position_no.getText().toString();
            if (ProductUtil.isNotEmpty(goodsNo)) {
                value.skuCode = goodsNo;
            }
            if (ProductUtil.isNotEmpty(shelfNo)) {
                value.locatorCode = shelfNo;
            }

            value.sellStatus = 0;
            String minNum = holder.ed_sell_min_number.getText().toString();
            if (ProductUtil.isNotEmpty(minNum)) {
                value.minOrderCount = StringUtils2.parseInt(holder.ed_sell_min_number.getText().toString(), 0);
            }
            String unit = holder.mTvUnit.getText().toString();
            if (ProductUtil.isNotEmpty(unit)) {
                value.unit = unit;
            }
            // limitStock is set to 1 on every vo read from a bound row.
            value.limitStock = 1;
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(logTag, e);
        }
        return value;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creates holders through inflateViewHolder, which inflates the same row layout for every
        // view type.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7ff04ea18c9296806d0ee22d96433870", 4611686018427387904L) ? (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7ff04ea18c9296806d0ee22d96433870") : inflateViewHolder(parent, viewType);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "a15926f7f2918dba864e59ec9952933a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "a15926f7f2918dba864e59ec9952933a");
        } else {
            // Recycled holders drop their global layout listener. The next bind then registers a
            // fresh one rather than keeping the old one.
            unbindHolder((ViewHolder) holder);
        }
    }

    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7ff04ea18c9296806d0ee22d96433870", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7ff04ea18c9296806d0ee22d96433870");
        }
        // Falls back to the parent's context when withContext was not called, so inflation works
        // without it. Dialogs and strings still use the context field.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        final View v = inflater.inflate(Paladin.trace(R.layout.retail_edit_food_format_item_new), parent, false);
        return new ViewHolder(v);
    }

    private void unbindHolder(@NonNull ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "a15926f7f2918dba864e59ec9952933a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "a15926f7f2918dba864e59ec9952933a");
            return;
        }
        super.onViewRecycled(viewHolder);
        // Clearing layoutListener lets addLayoutListener register a new one at the next bind,
        // since it returns early while the field is set.
        viewHolder.removeLayoutListener();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "4d5e08658e84a4d5907c54e134ba2398", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "4d5e08658e84a4d5907c54e134ba2398");
        } else {
            bindHolder((ViewHolder) viewHolder, position);
        }
    }

    private void bindHolder(ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "4d5e08658e84a4d5907c54e134ba2398", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "4d5e08658e84a4d5907c54e134ba2398");
            return;
        }
        // Any bind clears dataDirty, so barcode focus handling resumes once the first row after a
        // data reset is bound.
        dataDirty = false;
        // Reads the holder's adapter position instead of the position argument. When that position
        // is beyond the list, the row is left as it was.
        final int currentPos = viewHolder.getAdapterPosition();
        if (skuDataList == null || skuDataList.size() <= currentPos) {
            return;
        }
        final SkuNewValueData data = skuDataList.get(currentPos);
        viewHolder.attrListener = attrListener;
        // The divider above a row is hidden only for the first row.
        viewHolder.headDivider.setVisibility(currentPos == 0 ? View.GONE : View.VISIBLE);
        // A null entry leaves the row's fields as they were bound before; only the divider and the
        // listener are updated.
        if (data == null) {
            return;
        }
        // The row's data is stored as the tag of ll_spec_name. Every ViewHolder text and focus
        // handler reads it from there to find the sku the row currently shows.
        viewHolder.ll_spec_name.setTag(data);
        // All the bind* calls below run between pauseAudits and resumeAudits, so every text and
        // state they set is applied while the row's audit layouts are paused.
        viewHolder.pauseAudits();
        bindSpec(viewHolder, currentPos, data);
        bindUpc(viewHolder, currentPos, data);
        bindWeight(viewHolder, currentPos, data);
        bindUnit(viewHolder, currentPos, data);
        // bindPrice gets the position argument, which it uses for the focus callback and the field
        // tag. The other bind methods get the adapter position read above.
        bindPrice(viewHolder, data, position);
        bindStock(viewHolder, data);
        bindMaxStock(viewHolder, data);
        bindItemNum(viewHolder, data);
        bindShelfNum(viewHolder, data);
        bindLadderPrice(viewHolder, data);
        bindMinOrder(viewHolder, data);
        // addLayoutListener does nothing when the holder already has a listener, so rebinding the
        // same holder does not stack listeners.
        viewHolder.addLayoutListener();
        viewHolder.resumeAudits();
    }

    private void bindMinOrder(final ViewHolder viewHolder, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "d6f5939c240309d2060d83ce3ddfebbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "d6f5939c240309d2060d83ce3ddfebbe");
            return;
        }
        if (data.getMinOrderCount() != null) {
            // Applies the minimum-order value's display state to its star, label and field. The
            // count is then written only when it is above zero, so 0 or null leaves the text
            // unchanged.
            ExFoodViewUtils.applyValueState(data.getMinOrderCount(), viewHolder.iv_sell_min_number, viewHolder.tv_sell_min_number, viewHolder.ed_sell_min_number, false, viewHolder.ll_sell_min_number);
            if (data.getMinOrderCount().getValue() != null && data.getMinOrderCount().getValue().intValue() > 0) {
                viewHolder.ed_sell_min_number.setText(String.valueOf(data.getMinOrderCount().getValue()));
            }
        }
        // bindAuditLayout runs even when the minimum-order value is null.
        ExFoodViewUtils.bindAuditLayout(data.getMinOrderCount(), viewHolder.ll_sell_min_number, presenter, viewHolder.ed_sell_min_number);
        setViewsEditable(new View[]{viewHolder.ed_sell_min_number}, canEditSku(data), v -> showPermissionTip(false));
    }

    /**
     * Shelf number has no audit layout binding, and any non-null value is written as text.
     */
    private void bindShelfNum(final ViewHolder viewHolder, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "a2940b04bc768c5f5d5add183c9ac428", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "a2940b04bc768c5f5d5add183c9ac428");
            return;
        }
        if (data.getShelfNum() != null) {
            ExFoodViewUtils.applyValueState(data.getShelfNum(), viewHolder.iv_shelf_position_no, viewHolder.tv_shelf_position_no, viewHolder.et_shelf_position_no, false, viewHolder.ll_shelf_position_no);
            if (data.getShelfNum().getValue() != null) {
                viewHolder.et_shelf_position_no.setText(String.valueOf(data.getShelfNum().getValue()));
            }
        }
        setViewsEditable(new View[]{viewHolder.et_shelf_position_no}, canEditSku(data), v -> showPermissionTip(false));
    }

    private void bindStock(final ViewHolder viewHolder, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "d7d5eff2b39f8f89c5bf66625ef869fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "d7d5eff2b39f8f89c5bf66625ef869fd");
            return;
        }
        if (data.getStock() != null) {
            ExFoodViewUtils.applyValueState(data.getStock(), viewHolder.iv_stock_num, viewHolder.tv_stock_num, viewHolder.ed_stock_num, false, viewHolder.ll_stock_num);
            // A negative stock shows as an empty field. For example, -1 gives "" and 30 gives
            // "30". fillSkuFromView leaves the stored value alone when the field is empty.
            if (data.getStock().getValue().intValue() >= 0) {
                viewHolder.ed_stock_num.setText(String.valueOf(data.getStock().getValue()));
            } else {
                viewHolder.ed_stock_num.setText("");
            }
        }
        ExFoodViewUtils.bindAuditLayout(data.getStock(), viewHolder.ll_stock_num, presenter, viewHolder.ed_stock_num);
        // The stock field is gated by canEditDailyStock, the same right as the daily-stock field.
        setViewsEditable(new View[]{viewHolder.ed_stock_num}, canEditDailyStock(data), v -> showPermissionTip(false));
    }

    private void bindMaxStock(final ViewHolder viewHolder, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "d0e261891f7c7d2a5e8740e9ee472605", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "d0e261891f7c7d2a5e8740e9ee472605");
            return;
        }
        if (data.getMaxStock() != null) {
            ExFoodViewUtils.applyValueState(data.getMaxStock(), viewHolder.ivDailySale, viewHolder.tvDailySale, viewHolder.edDailySale, false, viewHolder.linDailySale);
            // The check listener is removed before setChecked. Otherwise the listener from this
            // holder's previous bind, which holds that bind's data, would react to the
            // programmatic state change.
            viewHolder.switchDailySale.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) null);
            // A value of 0 or more means a daily stock is set. For example, 20 shows "20" with the
            // switch on, while -1 hides the field and the star icon and turns the switch off.
            if (data.getMaxStock().getValue().intValue() >= 0) {
                viewHolder.edDailySale.setText(String.valueOf(data.getMaxStock().getValue()));
                viewHolder.ivDailySale.setVisibility(View.VISIBLE);
                viewHolder.switchDailySale.setChecked(true);
            } else {
                viewHolder.edDailySale.setVisibility(View.INVISIBLE);
                viewHolder.ivDailySale.setVisibility(View.INVISIBLE);
                viewHolder.switchDailySale.setChecked(false);
            }
            // The switch is enabled, and gets its listener, only when the daily-stock value is
            // editable. Turning it off hides the field and stores -1 at once. Turning it on only
            // shows the field; the number is taken from the field at collection.
            if (data.getMaxStock().isEditable()) {
                viewHolder.switchDailySale.setEnabled(true);
                viewHolder.switchDailySale.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
                    viewHolder.edDailySale.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    viewHolder.ivDailySale.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    if (!isChecked) {
                        data.getMaxStock().setValue(-1);
                    }
                });
            } else {
                viewHolder.switchDailySale.setEnabled(false);
            }
            // The help icon toasts its content description when one is set.
            viewHolder.ivDailyHelp.setOnClickListener(v -> {
                CharSequence tip = v.getContentDescription();
                if (!TextUtils.isEmpty(tip)) {
                    ToastUtils2.showToast(tip.toString());
                }
            });
        }
        // Both the field and the switch follow canEditDailyStock. A locked switch shows the
        // switch-style tip when tapped.
        setViewsEditable(new View[]{viewHolder.edDailySale}, canEditDailyStock(data), v -> showPermissionTip(false));
        setSwitchEditable(viewHolder.switchDailySale, canEditDailyStock(data), v -> showPermissionTip(true));
    }

    private void bindWeight(final ViewHolder viewHolder, final int currentPos, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "b82074403d23b2fe06595bfd8241807d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "b82074403d23b2fe06595bfd8241807d");
            return;
        }
        if (data.getWeight() != null) {
            ExFoodViewUtils.applyValueState(data.getWeight(), viewHolder.iv_food_weight, viewHolder.tv_food_weight, viewHolder.ed_weight, false, viewHolder.ll_weight);
            Double weight = data.getWeight().getValue();
            // A negative weight shows as an empty field; otherwise the text depends on the unit.
            // For 12.7 with unit "克(g)", intValue truncates it to "12", while any other unit shows
            // "12.7". With no weight unit value, the weight text is not set.
            if (weight < 0.0) {
                viewHolder.ed_weight.setText("");
            } else if (data.getWeightUnit() != null) {
                String weightUnit = data.getWeightUnit().getValue();
                // 克和毫升按整数展示
                if (!"克(g)".equals(weightUnit) && !"毫升(ml)".equals(weightUnit)) {
                    viewHolder.ed_weight.setText(String.valueOf(weight));
                } else {
                    viewHolder.ed_weight.setText(String.valueOf(weight.intValue()));
                }
            }
            if (data.getWeightUnit() != null) {
                // The unit label's star state follows the weight value's editability.
                ExFoodViewUtils.applyStarState(data.getWeight().isEditable(), null, null, viewHolder.tv_food_weight_unit, false);
                viewHolder.tv_food_weight_unit.setText(data.getWeightUnit().getValue());
            }
            // Tapping the unit label lists weightUnitNames, and choosing one updates both the
            // stored weight unit and the label. Nothing happens while the list is null or empty.
            View.OnClickListener weightUnitClickListener = v -> {
                if (weightUnitNames == null || weightUnitNames.isEmpty()) {
                    return;
                }
                String[] units = weightUnitNames.toArray(new String[0]);
                new AlertDialog.Builder(context).setItems(units, (dialog, which) -> {
                    if (data.getWeightUnit() != null) {
                        data.getWeightUnit().setValue(units[which]);
                    }
                    viewHolder.tv_food_weight_unit.setText(units[which]);
                }).show();
            };
            viewHolder.tv_food_weight_unit.setOnClickListener(weightUnitClickListener);
            // 该sku的重量参与活动时展示修改提示
            if (getActivityField(data.getId(), 5L) != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("spu_id", spuId);
                params.put("op_res", 4);
                AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_yj8vw37c_mv")
                        .addParams(params)
                        .sendView();
                viewHolder.ll_activity_tip.setVisibility(View.VISIBLE);
                viewHolder.tv_modify_tips.setVisibility(View.VISIBLE);
                viewHolder.tv_view_detail.setVisibility(View.VISIBLE);
                viewHolder.tv_modify_tips.setText(TextResources.getFormattedString(R.string.retail_product_modify_tip,
                        Integer.valueOf(getActivityField(data.getId(), 5L).getActivityNum())));
                // The detail link looks the field up again at click time and toasts the same
                // message. It does nothing if the activity info no longer has the field.
                viewHolder.tv_view_detail.setOnClickListener(v -> {
                    ActivityField field = getActivityField(data.getId(), 5L);
                    if (field != null) {
                        ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_product_modify_tip,
                                Integer.valueOf(field.getActivityNum())));
                    }
                });
            } else {
                viewHolder.ll_activity_tip.setVisibility(View.GONE);
                viewHolder.tv_modify_tips.setVisibility(View.GONE);
                viewHolder.tv_view_detail.setVisibility(View.GONE);
            }
        } else {
            // The tip is hidden when the row has no weight data.
            viewHolder.ll_activity_tip.setVisibility(View.GONE);
            viewHolder.tv_modify_tips.setVisibility(View.GONE);
            viewHolder.tv_view_detail.setVisibility(View.GONE);
        }
        ExFoodViewUtils.bindAuditLayout(data.getWeight(), viewHolder.ll_weight, presenter, viewHolder.ed_weight);
        // The weight field shows the permission tip when locked; the unit label is locked without
        // one.
        setViewsEditable(new View[]{viewHolder.ed_weight}, canEditSku(data), v -> showPermissionTip(false));
        setViewsEditable(new View[]{viewHolder.tv_food_weight_unit}, canEditSku(data));
    }

    /**
     * Linear search of the activity fields for the first entry matching both the sku id and the
     * field id. A zero id on either side, missing activity info or an empty field list gives null.
     */
    public final ActivityField getActivityField(long skuId, long fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Long(skuId), new Long(fieldId)}, this, changeQuickRedirect, false, "52d1448843f75587298b73457a77e1ec", 4611686018427387904L)) {
            return (ActivityField) PatchProxy.accessDispatch(new Object[]{new Long(skuId), new Long(fieldId)}, this, changeQuickRedirect, false, "52d1448843f75587298b73457a77e1ec");
        }
        ActivityField field = null;
        if (fieldId != 0L && skuId != 0L) {
            SpuActivityInfoValue info = this.activityInfo;
            if (info != null && !CollectionUtil.isEmpty(info.getFields())) {
                for (ActivityField item : this.activityInfo.getFields()) {
                    if (item != null && item.getSkuId() == skuId && item.getFieldId() == fieldId) {
                        field = item;
                        break;
                    }
                }
                return field;
            }
        }
        return null;
    }

    /**
     * When the unit value exists, the label shows ProductUtil.getValidUnit of it and takes its
     * star state from the price value. Both the label and its container open the picker built from
     * unitNames, and a choice updates both the data and the label.
     */
    private void bindUnit(final ViewHolder viewHolder, final int currentPos, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "09093782e74023c5ba24faf4de31da8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "09093782e74023c5ba24faf4de31da8b");
            return;
        }
        if (data.getUnit() != null) {
            View.OnClickListener unitClickListener = v -> {
                if (unitNames == null || unitNames.isEmpty()) {
                    return;
                }
                String[] units = unitNames.toArray(new String[0]);
                new AlertDialog.Builder(context).setItems(units, (dialog, which) -> {
                    data.getUnit().setValue(units[which]);
                    viewHolder.mTvUnit.setText(units[which]);
                }).show();
            };
            viewHolder.mTvUnit.setText(ProductUtil.getValidUnit(data.getUnit().getValue()));
            ExFoodViewUtils.applyStarState(data.getPrice().isEditable(), null, null, viewHolder.mTvUnit, false);
            viewHolder.mTvUnit.setOnClickListener(unitClickListener);
            viewHolder.mLlUnit.setOnClickListener(unitClickListener);
        }
        setViewsEditable(new View[]{viewHolder.mTvUnit}, canEditSku(data));
    }

    /**
     * Binds the price field of a row. The focus listener captures the position argument, so it
     * reports the position the row had when it was bound.
     */
    private void bindPrice(final ViewHolder viewHolder, final SkuNewValueData data, final int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data, new Integer(position)}, this, changeQuickRedirect, false, "0eb682243eb9521be1af6bc40d2e9da8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data, new Integer(position)}, this, changeQuickRedirect, false, "0eb682243eb9521be1af6bc40d2e9da8");
            return;
        }
        viewHolder.ed_food_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (attrListener != null) {
                attrListener.onPriceFocusChanged(v, hasFocus, position);
            }
        });
        // The field is tagged with the price tag string, formatted with the position.
        viewHolder.ed_food_price.setTag(context.getResources().getString(R.string.retail_product_price_tag, Integer.valueOf(position)));
        if (data.getPrice() != null) {
            ExFoodViewUtils.applyValueState(data.getPrice(), viewHolder.iv_food_price_star, viewHolder.tv_food_price, viewHolder.ed_food_price, false, viewHolder.ll_attr_price_unit);
            Double price = data.getPrice().getValue();
            // A negative price shows as an empty field, mirroring the -1 that fillSkuFromView
            // stores for an empty price.
            if (price < 0.0) {
                viewHolder.ed_food_price.setText("");
            } else {
                viewHolder.ed_food_price.setText(String.valueOf(price));
            }
        }
        ExFoodViewUtils.bindAuditLayout(data.getPrice(), viewHolder.ll_attr_price_unit, presenter, viewHolder.ed_food_price);
        setViewsEditable(new View[]{viewHolder.ed_food_price}, canEditPrice(data), v -> showPermissionTip(false));
    }

    /**
     * Item number text is written as is when not null; later edits flow back through
     * onSpecTextChange in the holder.
     */
    private void bindItemNum(final ViewHolder viewHolder, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "0ed3f971bcdc62b8ce2e7dec0d6e8c6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "0ed3f971bcdc62b8ce2e7dec0d6e8c6a");
            return;
        }
        if (data.getItemNum() != null) {
            ExFoodViewUtils.applyValueState(data.getItemNum(), viewHolder.iv_sku_goods_no, viewHolder.tv_sku_goods_no, viewHolder.et_sku_goods_no, false, viewHolder.layout_sku_goods_no);
            if (data.getItemNum().getValue() != null) {
                viewHolder.et_sku_goods_no.setText(data.getItemNum().getValue());
            }
        }
        ExFoodViewUtils.bindAuditLayout(data.getItemNum(), viewHolder.layout_sku_goods_no, presenter, viewHolder.et_sku_goods_no);
        setViewsEditable(new View[]{viewHolder.et_sku_goods_no}, canEditItemNum(data), v -> showPermissionTip(false));
    }

    /**
     * 除当前位置外的其他sku是否都已下架
     */
    private boolean areOtherSkusOffSale(int position) {
        // Returns true when every sku except the one at position is off sale (status 1), and
        // always for a single-sku list. For example, statuses [0, 1, 1] with position 0 give true,
        // so bindSpec refuses to switch the first sku off; [0, 0, 1] gives false.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fcb891d869ce98e6e3163f00982aef4f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fcb891d869ce98e6e3163f00982aef4f");
        }
        if (skuDataList.size() == 1) {
            return true;
        }
        boolean allOffSale = true;
        for (int idx = 0; idx < skuDataList.size(); idx++) {
            if (idx != position) {
                allOffSale = allOffSale && skuDataList.get(idx).getLocalSellStatus() == 1;
            }
        }
        return allOffSale;
    }

    private void bindSpec(final ViewHolder viewHolder, final int currentPos, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "a8e38a0c6fd7afe76dc398c23e737174", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "a8e38a0c6fd7afe76dc398c23e737174");
            return;
        }
        if (data.getSpec() != null && data.getSpec().getValue() != null) {
            // The label is "规格" followed by the one-based row number and the spec value, so spec
            // "500g" at position 0 reads "规格1 500g". Without a spec value, the label keeps its
            // previous text.
            viewHolder.tv_spec_name.setText("规格" + (currentPos + 1) + " " + data.getSpec().getValue());
            viewHolder.tv_spec_name.setVisibility(data.getSpec().isVisible() ? View.VISIBLE : View.GONE);
        }
        // The old listener, which captured the previous data and position, is removed before the
        // checked state is set. This stops binding from running the on-sale rule.
        viewHolder.switch_in_sale.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) null);
        viewHolder.switch_in_sale.setChecked(data.getLocalSellStatus() != 1);
        viewHolder.switch_in_sale.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            // 至少保留一个在售的sku
            if (!isChecked && areOtherSkusOffSale(currentPos)) {
                // The switch is set back on, and the stored status is left as on sale.
                buttonView.setChecked(true);
                return;
            }
            data.setLocalSellStatus(isChecked ? 0 : 1);//"下架"
        });
        // The switch is enabled for every row; edit rights are applied through setSwitchEditable
        // instead.
        viewHolder.switch_in_sale.setEnabled(true);
        setSwitchEditable(viewHolder.switch_in_sale,
                canEditInSale(data),
                v -> showPermissionTip(true));
    }

    /**
     * The packing container shows only when the ladder price is visible, and both packing fields
     * take their display state from the ladder price value. The ladder price is written when it is
     * 0 or more, and the count when it is not null and 0 or more. Missing values skip this, but
     * audit binding and edit rights still apply.
     */
    private void bindLadderPrice(final ViewHolder viewHolder, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "cebcd7fd174d206802638385e5978ad6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "cebcd7fd174d206802638385e5978ad6");
            return;
        }
        if (data != null && data.getLadderPrice() != null && data.getLadderNum() != null) {
            if (!data.getLadderPrice().isVisible()) {
                viewHolder.packingContainer.setVisibility(View.GONE);
            } else {
                viewHolder.packingContainer.setVisibility(View.VISIBLE);
            }
            ExFoodViewUtils.applyValueState(data.getLadderPrice(), viewHolder.packingRedStar, null, viewHolder.packingPriceEditText, false, viewHolder.packingSpecification);
            ExFoodViewUtils.applyValueState(data.getLadderPrice(), viewHolder.packingRedStar, null, viewHolder.packingNumberEditText, false, null);
            if (data.getLadderPrice().getValue().doubleValue() >= 0.0) {
                viewHolder.packingPriceEditText.setText(String.valueOf(data.getLadderPrice().getValue()));
            }
            if (data.getLadderNum().getValue() != null && data.getLadderNum().getValue().intValue() >= 0) {
                viewHolder.packingNumberEditText.setText(String.valueOf(data.getLadderNum().getValue()));
            }
            viewHolder.packingDescImage.setOnClickListener(v -> {
                CharSequence tip = v.getContentDescription();
                if (!TextUtils.isEmpty(tip)) {
                    ToastUtils2.showToast(tip.toString());
                }
            });
        }
        ExFoodViewUtils.bindAuditLayout(data == null ? null : data.getLadderPrice(), viewHolder.packingContainer, presenter, viewHolder.packingPriceEditText, viewHolder.packingNumberEditText);
        setViewsEditable(new View[]{viewHolder.packingPriceEditText, viewHolder.packingNumberEditText}, canEditSku(data), v -> showPermissionTip(false));
    }

    /**
     * Binds the barcode row: its visibility, the pick-barcode icon, the field text and the
     * no-barcode state.
     */
    private void bindUpc(final ViewHolder viewHolder, final int currentPos, final SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "0ae772a26adb8df3433a52c666d1e3a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(currentPos), data}, this, changeQuickRedirect, false, "0ae772a26adb8df3433a52c666d1e3a1");
            return;
        }
        if (data != null && data.getUpcCode() != null) {
            ExFoodViewUtils.applyValueState(data.getUpcCode(), viewHolder.mIvUpcCodeRequired, viewHolder.mTvUpcCodeName, viewHolder.mEdUpcCode, false, viewHolder.llCodeUpc);
            if (data.getUpcCode().isVisible()) {
                viewHolder.llCodeUpc.setVisibility(View.VISIBLE);
                viewHolder.mIvUpcCode.setVisibility(View.VISIBLE);
                // The icon opens a PickUpcAlertDialog seeded with the current barcode. Picking an
                // entry clears the no-barcode flag, stores the entry's text and rebinds this row
                // with notifyItemChanged.
                viewHolder.mIvUpcCode.setOnClickListener(v -> new PickUpcAlertDialog(context)
                        .setUpcCode(data.getUpcCode().getValue())
                        .setPage(getPageCid())
                        .setClickCallback(new PickUpcAlertDialog.ItemClickCallback() {
                            @Override
                            public void onItemClicked(@NonNull Object entity) {
                                data.setNoUpc(false);
                                data.getUpcCode().setValue(entity.toString());
                                notifyItemChanged(currentPos);
                            }
                        })
                        .show());
            } else {
                viewHolder.llCodeUpc.setVisibility(View.GONE);
            }

            viewHolder.mEdUpcCode.setText(data.getUpcCode().getValue());
            // A required barcode that has a value gets its error cleared at bind time.
            if (data.getUpcCode().isRequire()) {
                if (data.getUpcCode().getValue() != null) {
                    viewHolder.mEdUpcCode.setError(null);
                }
            }
            // Runs on every bind of a row with barcode data, so the toggle, label and field follow
            // the stored no-barcode flag.
            bindNoUpcState(viewHolder, data);
        }
        ExFoodViewUtils.bindAuditLayout(data == null ? null : data.getUpcCode(), viewHolder.llCodeUpc, presenter, viewHolder.mEdUpcCode);
        setViewsEditable(new View[]{viewHolder.mEdUpcCode}, canEditSku(data),
                v -> {
                    showPermissionTip(false);
                });
        setViewsEditable(new View[]{viewHolder.tvNonUpc}, canEditSku(data));
    }

    /**
     * Updates the no-barcode toggle of a row. When the barcode is not required, the toggle and
     * label are hidden and the field is enabled, whatever the flag holds.
     */
    private void bindNoUpcState(@NonNull ViewHolder holder, @NonNull SkuNewValueData skuData) {
        if (PatchProxy.isSupport(new Object[]{holder, skuData}, this, changeQuickRedirect, false, "8364aa358ecee1632d33c74639d79fad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, skuData}, this, changeQuickRedirect, false, "8364aa358ecee1632d33c74639d79fad");
            return;
        }
        if (!skuData.getUpcCode().isRequire()) {
            holder.tvNonUpc.setVisibility(View.GONE);
            holder.mEdUpcCode.setEnabled(true);
            holder.noUpcLabel.setVisibility(View.GONE);
            holder.mIvUpcCode.setVisibility(View.VISIBLE);
            holder.mEdUpcCode.setEnabled(true);
            return;
        }
        holder.tvNonUpc.setVisibility(View.VISIBLE);
        holder.tvNonUpc.setText(buildUpcHint(skuData.noUpc()));
        // The click handler reads the sku from the row tag at click time, not the captured
        // skuData, so it acts on whatever sku the holder shows when tapped. Turning the flag off
        // takes effect at once; turning it on goes through showNoUpcDialog.
        holder.tvNonUpc.setOnClickListener(v -> {
            if (!canEditSku(skuData)) {
                showPermissionTip(true);
                return;
            }
            SkuNewValueData noUpcSkuData = (SkuNewValueData) holder.ll_spec_name.getTag();
            AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_aii07hol_mc")
                    .addParam("button_nm", noUpcSkuData.noUpc() ? 1 : 0)
                    .sendClick();
            if (noUpcSkuData.noUpc()) {
                noUpcSkuData.setNoUpc(false);
                bindNoUpcState(holder, noUpcSkuData);
            } else {
                showNoUpcDialog(holder, noUpcSkuData);
            }
        });
        // An exposure event carrying the current flag is sent on every call, including binds and
        // toggles.
        AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_i65wogcp_mv")
                .addParam("button_nm", skuData.noUpc() ? 1 : 0)
                .sendView();
        // With the flag set, the field is hidden, disabled and emptied, its error is cleared and
        // the label is shown. The stored barcode value itself is not changed here.
        if (skuData.noUpc()) {
            holder.mIvUpcCode.setVisibility(View.GONE);
            holder.mEdUpcCode.setVisibility(View.INVISIBLE);
            holder.mEdUpcCode.setEnabled(false);
            holder.mEdUpcCode.setText("");
            holder.mEdUpcCode.setError(null);
            holder.noUpcLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mIvUpcCode.setVisibility(View.VISIBLE);
            holder.mEdUpcCode.setVisibility(View.VISIBLE);
            holder.mEdUpcCode.setEnabled(true);
            holder.noUpcLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the toggle text: the has-barcode string when noUpc is true, otherwise the no-barcode
     * string. Everything from the first "点击这里" to the end of the text is colored. For a
     * 12-character text with the phrase at index 7, characters 7 to 12 get the span. Without the
     * phrase, the text has no span.
     */
    @NonNull
    private static SpannableStringBuilder buildUpcHint(boolean noUpc) {
        if (PatchProxy.isSupport(new Object[]{new Byte(noUpc ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6ae6810816135b464e2fbe672e1d9e53", 4611686018427387904L)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{new Byte(noUpc ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6ae6810816135b464e2fbe672e1d9e53");
        }
        String hint = noUpc ? TextResources.getString(R.string.retail_product_has_upc) : TextResources.getString(R.string.retail_product_no_upc);
        SpannableStringBuilder spannable = new SpannableStringBuilder(hint);
        int found = hint.indexOf("点击这里");
        if (found >= 0 && found < hint.length()) {
            spannable.setSpan(new ForegroundColorSpan(TextResources.getColor(R.color.retail_product_base_color_F89800)), found, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private void showNoUpcDialog(@NonNull ViewHolder holder, @NonNull SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{holder, data}, this, changeQuickRedirect, false, "94bf0bbb468621447b828bf2486a0292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, data}, this, changeQuickRedirect, false, "94bf0bbb468621447b828bf2486a0292");
            return;
        }
        // Asks before setting the no-barcode flag. Confirming sets it and rebinds the toggle
        // state; cancelling only closes the dialog. An exposure event is sent as soon as the
        // dialog is shown.
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, R.style.Theme_RooDesign))
                .setTitle(R.string.retail_product_no_upc_dialog_title)
                .setMessage(R.string.retail_product_no_upc_dialog_content_unknown_audit)
                .setPositiveButton(R.string.retail_ok, (dialog, which) -> {
                    data.setNoUpc(true);
                    bindNoUpcState(holder, data);
                })
                .setNegativeButton(R.string.retail_video_preview_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .show();
        AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_6hcbm2wc_mv")
                .addParam("button_nm", 0)
                .sendView();
    }

    /**
     * Collects the current field values of all rows first, so edits on other rows are kept, then
     * replaces the entry at position and rebinds everything. An out-of-range position throws from
     * List.set.
     */
    public void replaceSkuData(int position, SkuNewValueData data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, "a645b518e5b72242636538060cbbcddd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, "a645b518e5b72242636538060cbbcddd");
            return;
        }
        skuDataList = collectSkuData();
        skuDataList.set(position, data);
        notifyDataSetChanged();
        dataDirty = true;
    }

    /**
     * 校验所有SKU，有错误时返回true
     */
    public final boolean validateSkuList(boolean hasCategoryAttr, JSONObject multispec, boolean isCategoryChanged) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasCategoryAttr ? (byte) 1 : (byte) 0), multispec, new Byte(isCategoryChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e019a72581e0a1ff18790c3d9bba4b3e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(hasCategoryAttr ? (byte) 1 : (byte) 0), multispec, new Byte(isCategoryChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e019a72581e0a1ff18790c3d9bba4b3e");
        }
        // Returns true when some sku fails; a null list counts as no error.
        if (skuDataList == null) {
            return false;
        }
        boolean hasError = false;
        ViewHolder holder;
        SkuNewValueData data;
        List<String> upcList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++)  {
            data = skuDataList.get(i);
            holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            // Rows are checked in order, and the first failing row stops the loop; validateSku
            // also shows the error on that row.
            hasError = validateSku(holder, data, hasCategoryAttr, multispec, isCategoryChanged, i);
            if (hasError) {
                break;
            }
            //条码重复校验，错误，跳出提交
            if (data != null && data.getUpcCode() != null) {
                // The duplicate check uses the stored barcode values, not the field texts, and
                // skips empty or null ones. For barcodes ["A", "", "A"], the third row finds "A"
                // already listed, shows the toast and returns true.
                String upc = data.getUpcCode().getValue();
                if (!TextStyleUtils.isEmptyOrNull(upc)) {
                    if (upcList.contains(upc)) {
                        ToastUtils2.showToast("条码在门店已存在，无法重复添加");
                        return true;
                    }
                    upcList.add(upc);
                }
            }
        }
        return hasError;
    }

    /**
     * 条码校验：列表依次弹框校验，全部校验完毕后才跳出校验
     */
    public final void validateUpcs(Runnable onResultCallback) {
        // Starts the chained check at row 0. onResultCallback runs only once the chain reaches the
        // end of the list.
        if (PatchProxy.isSupport(new Object[]{onResultCallback}, this, changeQuickRedirect, false, "ed71f5a090927eacaeb94e022479464c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onResultCallback}, this, changeQuickRedirect, false, "ed71f5a090927eacaeb94e022479464c");
        } else {
            validateUpcFrom(0, onResultCallback);
        }
    }

    /**
     * Checks one row, then moves on to index + 1 by recursion. Skipped rows advance directly, and
     * checked rows advance from the UpcCheckHelper callbacks, so checks run one at a time.
     */
    private void validateUpcFrom(int index, Runnable onResultCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), onResultCallback}, this, changeQuickRedirect, false, "bf30021665c9537f2327887ed7024192", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), onResultCallback}, this, changeQuickRedirect, false, "bf30021665c9537f2327887ed7024192");
            return;
        }
        if (index >= getItemCount()) {
            if (onResultCallback != null) {
                onResultCallback.run();
            }
            return;
        }
        SkuNewValueData data = skuDataList.get(index);
        ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(index);

        // Rows without data, or without a bound holder, are skipped.
        if (data == null || holder == null) {
            validateUpcFrom(index + 1, onResultCallback);
            return;
        }
        SkuUpcCodeValueData upcData = data.getUpcCode();
        // Also skipped are a missing barcode value, a barcode already checked (needCheck false), a
        // row marked no-barcode, and a barcode that is neither required nor filled. So an optional
        // empty barcode is skipped, while a required empty one is sent to the check.
        if (upcData == null || !upcData.needCheck() || data.noUpc()
                || !(upcData.isRequire() || !TextStyleUtils.isEmptyOrNull(upcData.getValue()))) {
            validateUpcFrom(index + 1, onResultCallback);
            return;
        }
        // onPassed and onNotFound mark the barcode as checked and continue with the next row.
        // onCancel clears the barcode in both data and field and focuses it, and the chain does
        // not continue from there.
        new UpcCheckHelper(data.getUpcCode().getValue(), spuId, context,
                new UpcCheckCallback.ResultCallback() {
                    @Override
                    public void onPassed() {
                        if (data.getUpcCode() != null) {
                            data.getUpcCode().setNeedCheck(false);
                        }
                        validateUpcFrom(index + 1, onResultCallback);
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onCancel() {
                        if (data.getUpcCode() != null) {
                            data.getUpcCode().setValue("");
                        }
                        holder.mEdUpcCode.setText("");
                        ExFoodViewUtils.moveCursorToEnd(holder.mEdUpcCode);
                        holder.mEdUpcCode.requestFocus();
                    }

                    @Override
                    public void onNotFound() {
                        if (data.getUpcCode() != null) {
                            data.getUpcCode().setNeedCheck(false);
                        }
                        validateUpcFrom(index + 1, onResultCallback);
                    }
                }, true, getPageCid()).startCheck();
    }

    /**
     * 校验单个sku
     *
     * @return true表示校验失败
     */
    private boolean validateSku(ViewHolder holder, SkuNewValueData skuData,
                                boolean hasCategoryAttr, JSONObject multispec,
                                boolean isCategoryChanged, int index) {
        if (PatchProxy.isSupport(new Object[]{holder, skuData, new Byte(hasCategoryAttr ? (byte) 1 : (byte) 0), multispec, new Byte(isCategoryChanged ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, "467aec4c078ae5833533fd08152c16d7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{holder, skuData, new Byte(hasCategoryAttr ? (byte) 1 : (byte) 0), multispec, new Byte(isCategoryChanged ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, "467aec4c078ae5833533fd08152c16d7");
        }
        // No holder or no data counts as passing, so rows that are not laid out are never
        // validated here.
        if (holder == null || skuData == null) {
            return false;
        }

        // Off-sale skus are not validated.
        if (skuData.getLocalSellStatus() == 1) {
            return false;
        }
        String upcCode = holder.mEdUpcCode.getText().toString();
        String skuName = holder.tv_spec_name.getText().toString();
        holder.ed_stock_num.getText().toString();
        String price = holder.ed_food_price.getText().toString();
        String weight = holder.ed_weight.getText().toString();
        String ladderNum = holder.packingNumberEditText.getText().toString();
        String ladderPrice = holder.packingPriceEditText.getText().toString();
        String weightUint = holder.tv_food_weight_unit.getText().toString();
        String goodsNo = holder.et_sku_goods_no.getText().toString();
        String shelfNo = holder.et_shelf_position_no.getText().toString();
        // The row's texts are packed into a JSON object that is passed as context to every
        // ProductJsEngine rule below. A failure to build it goes to failFastException.
        JSONObject location = new JSONObject();
        try {
            location.put("index", index);
            location.put("name", skuName);
            location.put("price", price);
            location.put("weight", weight);
            location.put("weightUnit", weightUint);
            location.put("boxPrice", ladderPrice);
            location.put("boxNum", ladderNum);
            location.put("upc", upcCode);
            location.put("code", goodsNo);
            location.put("shelfCode", shelfNo);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        AppLogger.logError("js_thread_process" + Thread.currentThread().getName());
        /*条形码检验*/
        if (skuData.getUpcCode() != null && !skuData.noUpc()) {
            AppLogger.logError("js_thread_process" + Thread.currentThread().getName());
            // A true result from validateWithView is treated as a failure, and each failing rule
            // ends the method at once. A row marked no-barcode skips the barcode rule.
            boolean upcJsValid = ProductJsEngine.getInstance().validateWithView("sku.upc", new Value(upcCode), multispec, location, skuData.getUpcCode().isRequire(),
                    holder.mEdUpcCode);
            if (upcJsValid) {
                return true;
            }

        }
        /*价格检验*/
        String errTip;
        // The price rule runs whenever a price value exists, with its required flag passed in.
        if (skuData.getPrice() != null) {
            boolean priceJsValid = ProductJsEngine.getInstance().validateWithView("sku.price", new Value(price), multispec, location, skuData.getPrice().isRequire(),
                    holder.ed_food_price);
            if (priceJsValid) {
                return true;
            }
        }
        /*重量检验*/
        if (skuData.getWeight() != null && skuData.getWeight().isRequire()) {
            // The weight rule runs only for a required weight, and its result is shown on the unit
            // label.
            boolean weightJsValid = ProductJsEngine.getInstance().validateWithView("sku.weight", new Value(weight), multispec, location, skuData.getWeight().isRequire(),
                    holder.tv_food_weight_unit);
            if (weightJsValid) {
                return true;
            }
        }
        /*库存检验*/
        if (skuData.getStock() != null && skuData.getStock().isRequire()
                && holder.ed_stock_num.getVisibility() == View.VISIBLE) {
            // Stock is checked locally against maxLimitStock when it is required and its field is
            // visible. The error is formatted with the limit, and stockInputTip is hidden in a
            // posted task so the tip does not show beside the error.
            if (!ProductUtil.isInRange(holder.ed_stock_num.getText().toString(), maxLimitStock)) {
                errTip = String.format(context.getString(R.string.retail_store_not_legal), maxLimitStock);
                setErrorTip(holder.ed_stock_num, errTip, true);
                holder.ed_stock_num.post(new Runnable() {
                    @Override
                    public void run() {
                        if (holder == null) {
                            return;
                        }
                        holder.stockInputTip.setVisibility(View.GONE);
                    }
                });
                return true;
            } else {
                setErrorTip(holder.ed_stock_num, null, false);
            }
        }
        /*日更库存检验*/
        if (skuData.getMaxStock() != null && skuData.getMaxStock().isRequire()
                && holder.edDailySale.getVisibility() == View.VISIBLE) {
            // An empty daily stock fails. Otherwise ProductUtil.isInRange compares it with the
            // stock text and the limit, and passing clears the field's error.
            String fillStock = holder.edDailySale.getText().toString();
            if (TextUtils.isEmpty(fillStock)) {
                errTip = String.format(context.getString(R.string.retail_store_fill_not_legal), maxLimitStock);
                setErrorTip(holder.edDailySale, errTip, true);
                return true;
            }
            if (!ProductUtil.isInRange(fillStock, holder.ed_stock_num.getText().toString(), maxLimitStock)) {
                errTip = String.format(context.getString(R.string.retail_store_fill_not_legal), maxLimitStock);
                setErrorTip(holder.edDailySale, errTip, true);
                return true;
            } else {
                setErrorTip(holder.edDailySale, null, false);
            }
        }


        /*装箱数检验*/
        if (skuData.getLadderNum() != null && FoodUtil.showEditTextErrorHintIfNecessary(holder.packingNumberEditText, 13)) {
            return true;
        }
        /*装箱价检验*/
        if (skuData.getLadderPrice() != null && FoodUtil.showEditTextErrorHintIfNecessary(holder.packingPriceEditText, 14)) {
            return true;
        }
        /*起订量*/
        if (skuData.getMinOrderCount() != null) {
            // The minimum-order rule is the last check, and its result is returned directly.
            String minOrderCount = holder.ed_sell_min_number.getText().toString();
            boolean minOrderCountJsValid = ProductJsEngine.getInstance().validateWithView("minOrderCount", new Value(minOrderCount), multispec, location,
                    skuData.getMinOrderCount().isRequire(),
                    holder.ed_sell_min_number);
            // After a failure, sellMinInputTip is hidden in a posted task, so the rule's error
            // shows without the tip.
            holder.ed_sell_min_number.post(new Runnable() {
                @Override
                public void run() {
                    if (holder == null) {
                        return;
                    }
                    if (minOrderCountJsValid) {
                        holder.sellMinInputTip.setVisibility(View.GONE);
                    }
                }
            });
            return minOrderCountJsValid;
        }
        return false;
    }


    /**
     * Errors are applied in posted tasks. Showing one makes the view focusable in touch mode,
     * focuses it and sets the text; clearing one only sets a null error.
     */
    private void setErrorTip(TextView view, String text, boolean showError) {
        if (PatchProxy.isSupport(new Object[]{view, text, new Byte(showError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "03ea6d02e1a99ccf5b66c626fb8d99a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, text, new Byte(showError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "03ea6d02e1a99ccf5b66c626fb8d99a2");
            return;
        }
        if (view == null) {
            return;
        }
        if (showError) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    view.setError(text);
                }
            });
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setError(null);
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        // The row count is the size of skuDataList, or 0 before any data is set.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cde1569e49e025faeace42ec46923ce2", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cde1569e49e025faeace42ec46923ce2")).intValue() : skuDataList != null ? skuDataList.size() : 0;
    }

    /**
     * upccode需要符合规则
     */
    private boolean isValidUpc(String upcCode) {
        // A barcode passes when it is not empty or null and StringUtils2.isPositiveInteger accepts
        // it.
        if (PatchProxy.isSupport(new Object[]{upcCode}, this, changeQuickRedirect, false, "cb76991014746a7939aa31390f36d430", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{upcCode}, this, changeQuickRedirect, false, "cb76991014746a7939aa31390f36d430")).booleanValue();
        }
        return !TextStyleUtils.isEmptyOrNull(upcCode) && StringUtils2.isPositiveInteger(upcCode);
    }

    // Accessors used by the separately compiled listener classes (SingleProductFormatAdapterNew$N):
    // itemNames is the sku unit list (unitNames), upcNames the weight unit list (weightUnitNames).
    static List<SkuNewValueData> getSkuDataList(SingleProductFormatAdapterNew adapter) {
        // Returns the live list, so changes made through it affect the adapter.
        return adapter.skuDataList;
    }

    static Context getContext(SingleProductFormatAdapterNew adapter) {
        return adapter.context;
    }

    static long getSpuId(SingleProductFormatAdapterNew adapter) {
        return adapter.spuId;
    }

    static AttrFocusListener getAttrListener(SingleProductFormatAdapterNew adapter) {
        return adapter.attrListener;
    }

    static ArrayList<String> getItemNames(SingleProductFormatAdapterNew adapter) {
        return adapter.unitNames;
    }

    static void setItemNames(SingleProductFormatAdapterNew adapter, ArrayList<String> names) {
        adapter.unitNames = names;
    }

    static ArrayList<String> getUpcNames(SingleProductFormatAdapterNew adapter) {
        return adapter.weightUnitNames;
    }

    static void setUpcNames(SingleProductFormatAdapterNew adapter, ArrayList<String> names) {
        adapter.weightUnitNames = names;
    }

    static String getPageCid(SingleProductFormatAdapterNew adapter) {
        return adapter.getPageCid();
    }

    /**
     * Returns areOtherSkusOffSale's result, which is true when every other sku is off sale.
     */
    static boolean isOthersOnSale(SingleProductFormatAdapterNew adapter, int position) {
        return adapter.areOtherSkusOffSale(position);
    }

    /**
     * Refreshes the no-barcode state of a row through bindNoUpcState.
     */
    static void refreshUpcView(SingleProductFormatAdapterNew adapter, ViewHolder holder, SkuNewValueData data) {
        adapter.bindNoUpcState(holder, data);
    }

    private String getPageCid() {
        // Fixed page id used for every analytics event and passed to the barcode dialogs and
        // checks.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c70e76f09ffe9b6abdcdcd507614524", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c70e76f09ffe9b6abdcdcd507614524") : "c_dbaltf7r";
    }

    public interface OceanSkuReportListener {
        /**
         * 上报Ocean
         */
        void oceanSkuReport(View v, int position, boolean status, @NonNull SkuValueData value);
    }

    /**
     * 控件的holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Redirect field for the holder's own methods, checked the same way as the adapter's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied from the adapter on every bind, and used by the price and weight focus handlers.
         */
        public AttrFocusListener attrListener;
        /**
         * Global layout listener registered by addLayoutListener and removed on recycle; a
         * non-null value means one is registered.
         */
        public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        @BindView(R.layout.ptim_commonbus_video_record_v2)
        public EditText edDailySale;
        @BindView(R.layout.pxe_activity_transparent)
        public EditText ed_food_price;
        @BindView(R.layout.pxe_add_mark_view)
        public EditText ed_sell_min_number;
        @BindView(R.layout.pxe_ai_check_layout)
        public EditText ed_stock_num;
        @BindView(R.layout.pxe_attr_dialog)
        public EditText ed_weight;
        @BindView(R.layout.retail_activity_video_manager)
        public EditText et_shelf_position_no;
        @BindView(R.layout.retail_adapter_correctedit_pic)
        public EditText et_sku_goods_no;
        @BindView(2131498696)
        public View headDivider;
        @BindView(R.layout.retail_order_test)
        public ImageView ivDailyHelp;
        @BindView(R.layout.retail_order_time_stamp)
        public ImageView ivDailySale;
        @BindView(R.layout.retail_product_category_activity_layout)
        public ImageView iv_food_price_star;
        @BindView(R.layout.retail_product_category_entry_guide)
        public ImageView iv_food_weight;
        @BindView(R.layout.retail_product_category_fragment)
        public View iv_food_weight_unit;
        @BindView(R.layout.retail_product_dynamic_selldate_layout_new)
        public ImageView iv_sell_min_number;
        @BindView(R.layout.retail_product_dynamic_single_choice)
        public ImageView iv_shelf_position_no;
        @BindView(R.layout.retail_product_dynamic_sku_layout)
        public ImageView iv_sku_goods_no;
        @BindView(R.layout.retail_product_dynamic_upc_pic)
        public ImageView iv_stock_num;
        @BindView(R.layout.trtc_item_setting_switch)
        public RetailFoodAuditLayout layout_sku_goods_no;
        @BindView(R.layout.retail_product_sort_item_section)
        public RetailFoodAuditLayout linDailySale;
        @BindView(R.layout.retail_product_sp_video_pop)
        public View lin_sell_info;
        @BindView(R.layout.retail_view_food_title_item)
        public RetailFoodAuditLayout llCodeUpc;
        // 活动信息展示
        @BindView(2131496535)
        public LinearLayout ll_activity_tip;
        @BindView(2131496864)
        public RetailFoodAuditLayout ll_attr_price_unit;
        @BindView(R.layout.scroll_tab_container_layout)
        public View ll_food_weight_unit;
        @BindView(R.layout.titans_picker_toolbar)
        public RetailFoodAuditLayout ll_sell_min_number;
        @BindView(R.layout.trtc_item_setting_custom)
        public RetailFoodAuditLayout ll_shelf_position_no;
        @BindView(R.layout.upsdk_ota_update_view)
        public LinearLayout ll_spec_name;
        @BindView(R.layout.video_frame_list_view)
        public RetailFoodAuditLayout ll_stock_num;
        @BindView(R.layout.view_dialog_block_dining_card)
        public RetailFoodAuditLayout ll_weight;
        @BindView(2131498357)
        public EditText mEdUpcCode;
        @BindView(R.layout.retail_product_fragment_red_bag)
        public ImageView mIvUpcCode;
        @BindView(R.layout.retail_product_fragment_task)
        public ImageView mIvUpcCodeRequired;
        @BindView(R.layout.view_adapter_bluetooth_device)
        public LinearLayout mLlUnit;
        @BindView(2131498355)
        public TextView mTvUnit;
        @BindView(2131498358)
        public TextView mTvUpcCodeName;
        @BindView(2131495577)
        public TextView noUpcLabel;//没有upc
        @BindView(R.layout.sign_add_image_view)
        public RetailFoodAuditLayout packingContainer;
        @BindView(2131497292)
        public ImageView packingDescImage;
        @BindView(R.layout.pull_to_refresh_center_header)
        public EditText packingNumberEditText;
        @BindView(R.layout.pull_to_refresh_header)
        public EditText packingPriceEditText;
        @BindView(R.layout.retail_product_dynamic_brand_apply_activity)
        public ImageView packingRedStar;
        @BindView(2131497974)
        public TextView packingSpecification;
        @BindView(2131498270)
        public TextView sellMinInputTip;
        @BindView(2131498296)
        public TextView stockInputTip;
        @BindView(2131497437)
        public SwitchButton switchDailySale;
        @BindView(2131497439)
        public SwitchButton switch_in_sale;
        @BindView(2131497750)
        public TextView tvDailySale;
        @BindView(2131498072)
        public TextView tvNonUpc;
        @BindView(2131497975)
        public TextView tv_food_price;
        @BindView(2131497976)
        public View tv_food_price_unit;
        @BindView(2131497982)
        public TextView tv_food_weight;
        @BindView(2131497983)
        public TextView tv_food_weight_unit;
        @BindView(2131498011)
        public TextView tv_in_sale_state;
        @BindView(2131498047)
        public TextView tv_modify_tips;
        @BindView(2131498271)
        public TextView tv_sell_min_number;
        @BindView(2131498275)
        public TextView tv_shelf_position_no;
        @BindView(2131498281)
        public TextView tv_sku_goods_no;
        @BindView(2131498293)
        public TextView tv_spec_name;
        @BindView(2131498298)
        public TextView tv_stock_num;
        @BindView(2131498377)
        public TextView tv_view_detail;
        /**
         * While this is set, showWeightExceedDialog builds no dialog. Both dialog buttons clear
         * it, and the static setWeightDialogShown accessor can set it.
         */
        public boolean weightDialogShown = false;

        @OnTextChanged(value = 2131493898, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onStockTextChange() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "670b7c91be13a48e2105e1b47f91d9ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "670b7c91be13a48e2105e1b47f91d9ba");
                return;
            }
            // The insufficient-stock tip is refreshed only while the stock field has focus, so
            // text set while the field is unfocused does not change the tip.
            if (ed_stock_num.hasFocus()) {
                updateStockTip();
            }
        }

        @OnTextChanged(value = 2131493897, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onMinNumberChange() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bc74e9a22e7d9cfcbd40b11af472afd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bc74e9a22e7d9cfcbd40b11af472afd");
                return;
            }
            // Every text change writes the parsed minimum order into the row's data, storing empty
            // or unparsable text as 0. The tip updates only while the field is focused.
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getMinOrderCount() == null) {
                return;
            }
            EditProductHelper.setDataValue(skuData.getMinOrderCount(), StringUtils2.parseInt(ed_sell_min_number.getText().toString().trim(), 0));
            if (ed_sell_min_number.hasFocus()) {
                updateSellMinTip();
            }
        }

        @OnTextChanged(value = 2131494020, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onShelfNumTextChange() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "000a21b9c3ee71281b19720cb7160a88", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "000a21b9c3ee71281b19720cb7160a88");
                return;
            }
            // Shelf number text is trimmed and stored on each change, so an empty field stores an
            // empty string.
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getShelfNum() == null) {
                return;
            }
            skuData.getShelfNum().setValue(et_shelf_position_no.getText().toString().trim());
        }

        @OnFocusChange(2131493898)
        public void onFocusChangeStockNum(View view, boolean hasFocus) {
            // Does nothing when the row has no stock value or the value is not editable.
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getStock() == null || !skuData.getStock().isEditable()) {
                return;
            }
            String errorMessage;
            Context viewContext = view.getContext();
            if (!hasFocus) {
                // On blur, a visible and required stock is range-checked against maxLimitStock,
                // and its error is set or cleared. The tip is hidden either way.
                if (ll_stock_num.getVisibility() == View.VISIBLE && skuData.getStock().isRequire()) {
                    String stockNum = ed_stock_num.getText().toString();
                    if (!ProductUtil.isInRange(stockNum, maxLimitStock)) {
                        errorMessage = String.format(viewContext.getString(R.string.retail_store_not_legal), Integer.valueOf(maxLimitStock));
                        ed_stock_num.setError(errorMessage);
                    } else {
                        ed_stock_num.setError(null);
                    }
                }
                stockInputTip.setVisibility(View.GONE);
                return;
            }
            ExFoodViewUtils.moveCursorToEnd(ed_stock_num);
            // On focus, the tip shows only when the field has no error, so tip and error are never
            // shown together.
            if (TextUtils.isEmpty(ed_stock_num.getError())) {
                updateStockTip();
            } else {
                stockInputTip.setVisibility(View.GONE);
            }
        }

        private void updateStockTip() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f3cf89d33dbaebb1a3ae07daa9b3769", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f3cf89d33dbaebb1a3ae07daa9b3769");
                return;
            }
            // Shows the insufficient-stock tip when stock is positive and below the minimum order.
            // Stock 5 with minimum 10 shows it; stock 0 or 12 hides it. Empty text counts as 0.
            int stockValue = StringUtils2.parseInt(ed_stock_num.getText().toString(), 0);
            int minNum = StringUtils2.parseInt(ed_sell_min_number.getText().toString(), 0);
            if (stockValue > 0 && stockValue < minNum) {
                stockInputTip.setVisibility(View.VISIBLE);
                stockInputTip.setText(R.string.retail_stock_insufficient);
            } else {
                stockInputTip.setVisibility(View.GONE);
            }
        }

        @OnFocusChange(2131493897)
        public void onFocusChangeSellMin(View view, boolean hasFocus) {
            if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a3accc5587d672aa2c36d8bb39d81cb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a3accc5587d672aa2c36d8bb39d81cb");
                return;
            }
            // The tip shows on focus only if there is no error, and losing focus always hides it.
            if (hasFocus && TextUtils.isEmpty(ed_sell_min_number.getError())) {
                updateSellMinTip();
            } else {
                sellMinInputTip.setVisibility(View.GONE);
            }
        }

        private void updateSellMinTip() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "402e371a4a249744380f9cf57387ee1e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "402e371a4a249744380f9cf57387ee1e");
                return;
            }
            // Same comparison as updateStockTip, but for the minimum-order tip: stock 5 with
            // minimum 10 shows it.
            int stockValue = StringUtils2.parseInt(ed_stock_num.getText().toString(), 0);
            int minNum = StringUtils2.parseInt(ed_sell_min_number.getText().toString(), 0);
            if (stockValue > 0 && stockValue < minNum) {
                sellMinInputTip.setVisibility(View.VISIBLE);
                sellMinInputTip.setText(R.string.retail_min_order_much_than_stock);
            } else {
                sellMinInputTip.setVisibility(View.GONE);
            }
        }

        @OnFocusChange(2131493888)
        public void onFocusChangeFillStockNum(View view, boolean hasFocus) {
            // Acts only for an editable daily stock, and on blur only when the field is visible
            // and required.
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getMaxStock() == null || !skuData.getMaxStock().isEditable()) {
                return;
            }
            Context viewContext = view.getContext();
            String errorMessage;
            if (!hasFocus) {
                if (edDailySale.getVisibility() != View.VISIBLE || !skuData.getMaxStock().isRequire()) {
                    return;
                }
                // An empty stock field sets the daily-stock error. Otherwise ProductUtil.isInRange
                // checks the daily text against the stock text and maxLimitStock, and the error is
                // set or cleared accordingly.
                String stockNum = ed_stock_num.getText().toString();
                if (TextUtils.isEmpty(stockNum)) {
                    errorMessage = String.format(viewContext.getString(R.string.retail_store_fill_not_legal), Integer.valueOf(maxLimitStock));
                    edDailySale.setError(errorMessage);
                } else if (!ProductUtil.isInRange(edDailySale.getText().toString(), stockNum, maxLimitStock)) {
                    errorMessage = String.format(viewContext.getString(R.string.retail_store_fill_not_legal), Integer.valueOf(maxLimitStock));
                    edDailySale.setError(errorMessage);
                } else {
                    edDailySale.setError(null);
                }
                return;
            }
            ExFoodViewUtils.moveCursorToEnd(edDailySale);
        }

        @OnFocusChange(2131493890)
        public void onFocusChangePackNum(View view, boolean hasFocus) {
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            // On blur, a non-empty packing count goes through FoodUtil.isEditTextLegal; an empty
            // one is not checked here.
            if (skuData == null || skuData.getLadderNum() == null || !skuData.getLadderNum().isEditable()) {
                return;
            }
            if (!hasFocus) {
                String value = packingNumberEditText.getText().toString();
                if (!TextUtils.isEmpty(value)) {
                    FoodUtil.isEditTextLegal(packingNumberEditText, 13);
                }
                return;
            }
            ExFoodViewUtils.moveCursorToEnd(packingNumberEditText);
        }

        @OnFocusChange(2131493891)
        public void onFocusChangePackPrice(View view, boolean hasFocus) {
            // Unlike the packing-count handler, this one runs without any data or editability
            // check.
            if (!hasFocus) {
                String value = packingPriceEditText.getText().toString();
                if (!TextUtils.isEmpty(value)) {
                    FoodUtil.isEditTextLegal(packingPriceEditText, 14);
                }
            } else {
                ExFoodViewUtils.moveCursorToEnd(packingPriceEditText);
            }
        }

        @OnTextChanged(value = 2131494022, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onSpecTextChange() {
            // The goods number text is trimmed and stored on every change.
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getItemNum() == null) {
                return;
            }
            skuData.getItemNum().setValue(et_sku_goods_no.getText().toString().trim());
        }

        @OnFocusChange(2131493895)
        public void onFocusChandePrice(View view, boolean hasFocus) {
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getPrice() == null || !skuData.getPrice().isEditable()) {
                return;
            }
            Context resources = view.getContext();
            if (!hasFocus) {
                // On blur, an empty price gets the not-empty error only when it is required. Text
                // that StringUtils2.isPositiveInteger rejects gets the price error. Accepted text
                // is formatted with NumberUtils.formatMoney, written back and has its error
                // cleared.
                String skuPrice = ed_food_price.getText().toString();
                if (TextUtils.isEmpty(skuPrice)) {
                    if (skuData.getPrice().isRequire()) {
                        ed_food_price.setError(resources.getString(R.string.retail_error_not_empty));
                    }
                } else {
                    if (!StringUtils2.isPositiveInteger(ed_food_price.getText().toString())) {
                        ed_food_price.setError(resources.getString(R.string.retail_price_valide));
                    } else {
                        ed_food_price.setError(null);
                        skuPrice = NumberUtils.formatMoney(ed_food_price.getText().toString());
                        ed_food_price.setText(skuPrice);
                    }
                }
                // The screen is told of the change on every blur of an editable price, valid or
                // not.
                if (attrListener != null) {
                    attrListener.onAttrFocusChange(AttrFocusListener.STATE_ACTIVE);
                }
            } else {
                ExFoodViewUtils.moveCursorToEnd(ed_food_price);
            }
        }

        @OnFocusChange(2131493899)
        public void onFocusChangeEdWeight(View view, boolean hasFocus) {
            // The unit label's error, which the weight rule in validateSku can set, is cleared on
            // any focus change of the weight field.
            tv_food_weight_unit.setError(null);
            SkuNewValueData skuData = (SkuNewValueData) ll_spec_name.getTag();
            if (skuData == null || skuData.getWeight() == null || !skuData.getWeight().isEditable()) {
                return;
            }
            Context viewContext = view.getContext();
            if (!hasFocus) {
                String skuWeight = ed_weight.getText().toString();
                if (TextUtils.isEmpty(skuWeight)) {
                    if (skuData.getWeight().isRequire()) {
                        ed_weight.setError(viewContext.getString(R.string.retail_food_weight_not_empty));
                    }
                } else {
                    // After the emptiness and number checks, a weight above maxWeight in the
                    // chosen unit opens the exceed dialog instead of clearing the error.
                    if (!StringUtils2.isPositiveInteger(ed_weight.getText().toString())) {
                        ed_weight.setError(viewContext.getString(R.string.retail_food_weight_unlawfully));
                    } else {
                        if (isWeightExceeded()) {
                            showWeightExceedDialog(ll_food_weight_unit, tv_food_weight_unit.getText().toString(), maxWeight);
                        } else {
                            ed_weight.setError(null);
                        }
                    }
                }
                if (attrListener != null) {
                    attrListener.onAttrFocusChange(AttrFocusListener.STATE_ACTIVE);
                }
            } else {
                ExFoodViewUtils.moveCursorToEnd(ed_weight);
            }
        }

        private boolean isWeightExceeded() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cbd9ad7664cefae7fab7198753209c2", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cbd9ad7664cefae7fab7198753209c2");
            }
            // A limit of zero or less means no limit. Otherwise the field text, taken as 0 when
            // unparsable, and the trimmed unit label go to UnitConverter.isAboveInGrams.
            if (maxWeight <= 0) {
                return false;
            }
            double weight = StringUtils2.parseDouble(ed_weight.getText().toString(), 0.0d);
            String unit = tv_food_weight_unit.getText().toString().trim();
            return UnitConverter.isAboveInGrams(
                    weight,
                    unit,
                    maxWeight
            );

        }

        private void showWeightExceedDialog(View view, String originalUnit, int maxWeight) {
            if (PatchProxy.isSupport(new Object[]{view, originalUnit, new Integer(maxWeight)}, this, changeQuickRedirect, false, "da43887c1abcb7ad606faed3509f944f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, originalUnit, new Integer(maxWeight)}, this, changeQuickRedirect, false, "da43887c1abcb7ad606faed3509f944f");
                return;
            }
            // No dialog is built while weightDialogShown is set.
            if (weightDialogShown) {
                return;
            }
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.title = TextResources.getString(R.string.retail_weight_exceed_dialog_title);
            // The subtitle shows the limit formatted for the caller's unit through
            // UnitConverter.formatValue.
            dialogConfig.subtitle = TextResources.getFormattedString(R.string.retail_weight_exceed_dialog_content, "", UnitConverter.formatValue(originalUnit, maxWeight));
            dialogConfig.setPrimary(TextResources.getString(R.string.retail_weight_exceed_dialog_negative), (dialog, dialogView) -> {
                weightDialogShown = false;

            });
            // The secondary button clicks the passed view, which onFocusChangeEdWeight gives as
            // ll_food_weight_unit. The primary button only clears the flag.
            dialogConfig.setSecondary(TextResources.getString(R.string.retail_weight_exceed_dialog_positive), (dialog, dialogView) -> {
                weightDialogShown = false;
                view.performClick();
            });

            dialogConfig.type = 3;
            // The dialog is shown only when the adapter's context is a FragmentActivity; otherwise
            // nothing appears.
            if (context instanceof FragmentActivity) {
                DialogManager.getInstance().showListDialog(dialogConfig,
                        (FragmentActivity) context,
                        "WeightExceedDialog");
            }
        }

        public ViewHolder(View v) {
            super(v);
            if (PatchProxy.isSupport(new Object[]{SingleProductFormatAdapterNew.this, v}, this, changeQuickRedirect, false, "2b405c7db32fae6a76a29d334d82409f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SingleProductFormatAdapterNew.this, v}, this, changeQuickRedirect, false, "2b405c7db32fae6a76a29d334d82409f");
                return;
            }
            // Binds the annotated views and this class's text and focus handlers to the row view.
            ButterKnife.bind(this, v);
        }

        public final void pauseAudits() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a89bc3bd05b56d1dc9e99ec8a2014e54", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a89bc3bd05b56d1dc9e99ec8a2014e54");
                return;
            }
            setAuditPaused(true);
        }

        public final void resumeAudits() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6275fd24db9c73b8cff3e5986930f45b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6275fd24db9c73b8cff3e5986930f45b");
                return;
            }
            setAuditPaused(false);
        }

        /**
         * Sets the same paused state on all seven audit layouts of the row. bindHolder pauses them
         * before filling fields and resumes them after.
         */
        private void setAuditPaused(boolean paused) {
            if (PatchProxy.isSupport(new Object[]{new Byte(paused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "17b59c1b42f79d3f86456b4f9edcd6f4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(paused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "17b59c1b42f79d3f86456b4f9edcd6f4");
                return;
            }
            llCodeUpc.setPauseAudit(paused);
            ll_weight.setPauseAudit(paused);
            ll_attr_price_unit.setPauseAudit(paused);
            ll_stock_num.setPauseAudit(paused);
            layout_sku_goods_no.setPauseAudit(paused);
            packingContainer.setPauseAudit(paused);
            ll_sell_min_number.setPauseAudit(paused);
        }

        private void addLayoutListener() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03a47720d9eea2572d6618c482df295f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03a47720d9eea2572d6618c482df295f");
                return;
            }
            if (layoutListener != null) {
                return;
            }
            // On each layout pass, scrolls for the focused field in a fixed order: barcode, then
            // weight, then price. Other fields are not handled.
            layoutListener = () -> {
                if (mEdUpcCode.hasFocus()) {
                    adjustScrollForKeyboard(mEdUpcCode, llCodeUpc);
                } else if (ed_weight.hasFocus()) {
                    adjustScrollForKeyboard(ed_weight, ll_weight);
                } else if (ed_food_price.hasFocus()) {
                    adjustScrollForKeyboard(ed_food_price, ll_attr_price_unit);
                }
            };
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        private void removeLayoutListener() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d4458810a299cd863a62e3389ea5725", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d4458810a299cd863a62e3389ea5725");
                return;
            }
            if (layoutListener != null) {
                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        }

        private void adjustScrollForKeyboard(@NonNull View focusedView, @NonNull View hasFocusView) {
            if (PatchProxy.isSupport(new Object[]{focusedView, hasFocusView}, this, changeQuickRedirect, false, "7b1d27681444315a67e08a181374eee2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{focusedView, hasFocusView}, this, changeQuickRedirect, false, "7b1d27681444315a67e08a181374eee2");
                return;
            }
            // Runs only while the field still has focus.
            if (!focusedView.hasFocus()) {
                return;
            }
            Rect r = new Rect();
            hasFocusView.getWindowVisibleDisplayFrame(r);
            // Keyboard height is the screen height minus the visible frame's bottom, less the
            // navigation bar when there is a soft one. Zero or less means no keyboard, so nothing
            // scrolls.
            int keyboardHeight = DisplayUtil2.getScreenHeight(context) - r.bottom;
            if (DisplayUtil2.hasSoftNavigationBar(context)) {
                keyboardHeight -= DisplayUtil2.getNavigationBarHeight(context);
            }
            if (keyboardHeight <= 0) {
                return;
            }
            // 按钮栏的高度已知
            final int btnBarHeight = DisplayUtil2.dpToPx(52.0F);
            // The usable bottom is the visible bottom minus a 52dp button bar. For example, a
            // visible bottom of 1200px with 156px for the bar gives 1044px.
            int editBottom = r.bottom - btnBarHeight;

            int[] locationOnScreen = new int[2];
            hasFocusView.getLocationInWindow(locationOnScreen);
            // 计算软键盘弹出后exEditText是否被遮挡
            final int exEditTextBottom = locationOnScreen[1] + hasFocusView.getHeight();
            // The container overlaps when its bottom in the window passes that line. A top of
            // 1000px plus a height of 150px gives 1150px, which is 106px past 1044px.
            final boolean overlapping = exEditTextBottom > editBottom;
            if (overlapping) {
                try {
                    View parentView = hasFocusView;
                    // Walks up to the nearest ScrollView ancestor; without one, nothing scrolls.
                    while (parentView.getParent() != null && !(parentView.getParent() instanceof ScrollView)) {
                        parentView = (View) parentView.getParent();
                    }
                    if (!(parentView.getParent() instanceof ScrollView)) {
                        return;
                    }
                    final ScrollView scrollView = (ScrollView) parentView.getParent();
                    // Scrolls by the overlap, but at most by the space below the field inside its
                    // container. With the numbers above and a field bottom of 100px, dy is
                    // min(106, 150 - 100) = 50.
                    final int dy = Math.min(exEditTextBottom - editBottom, hasFocusView.getHeight() - focusedView.getBottom()); // 滚至expand view 贴着 EditText 底部，但不可遮挡输入框
                    // The scroll is posted with a 5 ms delay.
                    hasFocusView.postDelayed(() -> scrollView.smoothScrollBy(0, dy), 5L);
                } catch (Exception exception) {
                    AppLogger.failFastException(exception);
                }
            }
        }

        // Accessors used by the separately compiled listener classes (SingleProductFormatAdapterNew$ViewHolder$N).
        static void adjustScrollForKeyboard(ViewHolder holder, View focusedView, View hasFocusView) {
            holder.adjustScrollForKeyboard(focusedView, hasFocusView);
        }

        static void setWeightDialogShown(ViewHolder holder, boolean shown) {
            holder.weightDialogShown = shown;
        }

        @OnFocusChange(2131498357)
        public void onFocusChangeEdUpc(View view, boolean hasFocus) {
            if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cfa3d7b4896a5d9daab0e8800d78b30", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cfa3d7b4896a5d9daab0e8800d78b30");
                return;
            }
            // Ignored while a data reset has not yet been bound.
            if (dataDirty) {
                return;
            }

            if (!hasFocus) {
                // On blur, rows without barcode data, or marked no-barcode, are left alone.
                final SkuNewValueData data = (SkuNewValueData) ll_spec_name.getTag();
                if (data == null || data.getUpcCode() == null || data.noUpc()) {
                    return;
                }
                final String upc = mEdUpcCode.getText().toString().trim();
                data.getUpcCode().setValue(upc);
                // An empty barcode needs no check when optional, and gets the cannot-be-empty
                // error when required. Either way, nothing is sent to the check.
                if (TextStyleUtils.isEmptyOrNull(upc)) {
                    if (!data.getUpcCode().isRequire()) {
                        data.getUpcCode().setNeedCheck(false);
                    } else {
                        String error = context.getString(R.string.retail_product_upc_can_not_empty);
                        mEdUpcCode.setError(error);
                    }
                    return;
                }
                // A non-empty barcode is marked as needing a check before UpcCheckHelper runs.
                // Passing or not-found clears the mark, so validateUpcFrom later skips rows
                // already cleared here.
                data.getUpcCode().setNeedCheck(true);
                new UpcCheckHelper(upc, spuId, context,
                        new UpcCheckCallback.ResultCallback() {
                            @Override
                            public void onPassed() {
                                data.getUpcCode().setNeedCheck(false);
                            }

                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onCancel() {
                                // Cancel clears the barcode of the sku the row shows now, empties
                                // the field and focuses it again.
                                SkuNewValueData skuValueData = (SkuNewValueData) ll_spec_name.getTag();
                                if (skuValueData != null && skuValueData.getUpcCode() != null) {
                                    skuValueData.getUpcCode().setValue("");
                                }
                                mEdUpcCode.setText("");
                                ExFoodViewUtils.moveCursorToEnd(mEdUpcCode);
                                mEdUpcCode.requestFocus();
                            }

                            @Override
                            public void onNotFound() {
                                data.getUpcCode().setNeedCheck(false);
                            }
                        }, false, SingleProductFormatAdapterNew.this.getPageCid()).startCheck();
            } else {
                ExFoodViewUtils.moveCursorToEnd(mEdUpcCode);
            }
        }


        @OnTextChanged(value = 2131498357, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onEdUpcTextChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "603cb5d862305fee098fd2bc49d20d5b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "603cb5d862305fee098fd2bc49d20d5b");
                return;
            }
            // Every text change stores the trimmed barcode in the row's data.
            final SkuNewValueData data = (SkuNewValueData) ll_spec_name.getTag();
            if (data != null && data.getUpcCode() != null && mEdUpcCode != null) {
                final String newUpc = mEdUpcCode.getText().toString().trim();
                data.getUpcCode().setValue(newUpc);
            }
        }

    }

}
