/*
 * Builds and reads back a vertical list of editable spec rows, one inflated item layout for each
 * WmProductSkuVo in skuList. setData stores the list and calls rebuildViews, which discards every
 * child, inflates one row per entry, fills the row from that entry and attaches blur validators, a
 * stock switch and, from the second row on, a delete action. readSkusFromViews, getSku,
 * getDisabledAttrName and the delete handler copy the current field text back into the same entry
 * objects, pairing child i with skuList entry i, so that pairing must hold between rebuilds.
 * hideLayouts and setCorrectData only store state that the next rebuild reads, so they must be
 * called before setData to show. hasInputError forces each row's validators to run by moving
 * focus, then reports whether any row's field shows an error.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.CorrectData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.PriceUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.wme.utils.text.StringUtils;

public class RetailFoodFormatView extends LinearLayout {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class, including those in the
     * anonymous listeners; when a check succeeds, the call goes through PatchProxy.accessDispatch
     * and the local code after it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing entries for the rows: child view i is built from element i and read back into it,
     * and readSkusFromViews calls get(i) for each child, so the list must hold at least as many
     * entries as there are children.
     */
    private List<WmProductSkuVo> skuList;
    /**
     * Created in each constructor; rebuildViews uses it to inflate every row, so rows can only be
     * built after initInflater has run.
     */
    private LayoutInflater inflater;
    /**
     * Compared with 1 for row 0 only: in that case the first row's packaging, unit and weight
     * fields get the editable style, and every other row gets the untouched style.
     */
    private int formatType;
    private FocusListener focusListener;
    /**
     * Read only inside rebuildViews: when true, each row's number header and name block are
     * hidden, and hasInputError then skips the name error check for those rows.
     */
    private boolean layoutsHidden;
    /**
     * Correction info that is shown on row 0 only; it is set by setCorrectData and read during
     * rebuildViews.
     */
    private CorrectData correctData;// 纠错原因

    /**
     * Each constructor passes its arguments to LinearLayout and then creates the inflater, unless
     * PatchProxy takes the call.
     */
    public RetailFoodFormatView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3c97f3e88fb8c7a087f0b8f99be5aea2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3c97f3e88fb8c7a087f0b8f99be5aea2", new Class[]{Context.class}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    public RetailFoodFormatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1f1c2e1be557ab87773991c448dd8c0c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1f1c2e1be557ab87773991c448dd8c0c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    public RetailFoodFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "e9a898cfa90ed816fd1293ed92450966", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "e9a898cfa90ed816fd1293ed92450966", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    /**
     * Takes the inflater from this view's own context, so row layouts are inflated against the
     * same context as the list.
     */
    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ef61ba0195ccfa17ce2b0c8e5ddcc08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ef61ba0195ccfa17ce2b0c8e5ddcc08", new Class[0], Void.TYPE);
        } else {
            this.inflater = LayoutInflater.from(getContext());
        }
    }

    /**
     * Replaces the backing list and type, then rebuilds with no default unit, so any entry whose
     * unit is empty ends up with a null unit and an empty unit field.
     */
    public void setData(List<WmProductSkuVo> skuList, int formatType) {
        if (PatchProxy.isSupport(new Object[]{skuList, new Integer(formatType)}, this, changeQuickRedirect, false, "d216f751098bbb618002298ff346d1c0", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuList, new Integer(formatType)}, this, changeQuickRedirect, false, "d216f751098bbb618002298ff346d1c0", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The list is stored as given, not copied, so later reads from the views write the edited
        // text into the caller's own entry objects.
        this.skuList = skuList;
        this.formatType = formatType;
        rebuildViews((String) null);
    }

    /**
     * Works like the two-argument form, but entries with an empty unit take defaultUnit; the
     * delete handler uses this form and passes the deleted row's unit.
     */
    public void setData(String defaultUnitNum, List<WmProductSkuVo> skuList, int formatType) {
        if (PatchProxy.isSupport(new Object[]{defaultUnitNum, skuList, new Integer(formatType)}, this, changeQuickRedirect, false, "a4d3aed4c785a463a575d78fa8f82b74", 4611686018427387904L, new Class[]{String.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultUnitNum, skuList, new Integer(formatType)}, this, changeQuickRedirect, false, "a4d3aed4c785a463a575d78fa8f82b74", new Class[]{String.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.skuList = skuList;
        this.formatType = formatType;
        rebuildViews(defaultUnitNum);
    }

    /**
     * A null argument is ignored, so any earlier correction data is kept; nothing is redrawn here,
     * so the rows show the data only after the next setData call.
     */
    public void setCorrectData(CorrectData correctData) {
        if (correctData != null) {
            this.correctData = correctData;
        }
    }

    /**
     * Replaces one entry and rebuilds every row with no default unit. An index outside the list
     * makes List.set throw, and a null list throws too. Text typed into other rows and not yet
     * read back is replaced by the values stored in their entries.
     */
    public void setData(int index, WmProductSkuVo sku) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), sku}, this, changeQuickRedirect, false, "f5aa4c8ba83a15a4c1a3f76ee239cc90", 4611686018427387904L, new Class[]{Integer.TYPE, WmProductSkuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), sku}, this, changeQuickRedirect, false, "f5aa4c8ba83a15a4c1a3f76ee239cc90", new Class[]{Integer.TYPE, WmProductSkuVo.class}, Void.TYPE);
            return;
        }
        this.skuList.set(index, sku);
        rebuildViews((String) null);
    }

    /**
     * The stored listener receives 1 when any row's name field gains focus and 0 when it loses
     * focus; it may be null, and every caller checks for that.
     */
    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Static so the row listeners can call it and pass the view as the PatchProxy target. The
     * selection is set inside a posted Runnable, which runs on a later pass of the view's message
     * queue, after the focus change that triggered the call has been handled.
     */
    public static void moveCursorToEnd(RetailFoodFormatView view, final EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, view, changeQuickRedirect, false, "bc33c363e228e716e29b54e67211ff37", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, view, changeQuickRedirect, false, "bc33c363e228e716e29b54e67211ff37", new Class[]{EditText.class}, Void.TYPE);
        } else {
            // 光标移到文本末尾
            editText.post(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb40a076d3adf85dabc01e912005e0e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb40a076d3adf85dabc01e912005e0e8", new Class[0], Void.TYPE);
                    } else {
                        editText.setSelection(editText.getText().length());
                    }
                }
            });
        }
    }

    /**
     * Reads every row back before indexing, so the returned entry holds the row's current text and
     * all other entries are updated as a side effect; the index must be below the child count.
     */
    public final WmProductSkuVo getSku(int index) {
        return PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "640d9ac0819bc30a28b65477647870c7", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSkuVo.class) ? (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "640d9ac0819bc30a28b65477647870c7", new Class[]{Integer.TYPE}, WmProductSkuVo.class) : readSkusFromViews().get(index);
    }

    /**
     * Spec names already entered in the rows, read from the views; suggestions with these names
     * are shown as used.
     */
    public final List<String> getDisabledAttrName() {
        List<String> names = new ArrayList<>();
        // Goes through readSkusFromViews, so collecting the names also writes the current text of
        // every row back into skuList.
        for (WmProductSkuVo sku : readSkusFromViews()) {
            // Null entries and empty specs are skipped and duplicates are kept; for example, names
            // A, empty, A give [A, A].
            if (sku != null && !TextUtils.isEmpty(sku.spec)) {
                names.add(sku.spec);
            }
        }
        return names;
    }

    /**
     * Builds a new list with one element per child; element i is skuList.get(i) after
     * readSkuFromView has overwritten its fields with row i's text, so these are the same objects
     * as in skuList. If there are more children than entries, get throws.
     */
    public final List<WmProductSkuVo> readSkusFromViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3f45ea98bde306a2585f671b935cc5f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3f45ea98bde306a2585f671b935cc5f", new Class[0], List.class);
        }
        List<WmProductSkuVo> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Child index and list index must match here; rebuildViews keeps them equal by adding
            // exactly one child per entry.
            list.add(readSkuFromView(getChildAt(i), this.skuList.get(i)));
        }
        return list;
    }

    /**
     * Copies one row's text into the given entry in place and returns that same entry, so callers
     * share the object with skuList.
     */
    private WmProductSkuVo readSkuFromView(View view, WmProductSkuVo sku) {
        if (PatchProxy.isSupport(new Object[]{view, sku}, this, changeQuickRedirect, false, "246e177168f798ff334ef25409317bac", 4611686018427387904L, new Class[]{View.class, WmProductSkuVo.class}, WmProductSkuVo.class)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{view, sku}, this, changeQuickRedirect, false, "246e177168f798ff334ef25409317bac", new Class[]{View.class, WmProductSkuVo.class}, WmProductSkuVo.class);
        }
        // Every row uses the same item layout, so these ids are looked up inside the row passed
        // in; a lookup on the list itself would find only the first row's fields.
        TextView tvAttrNum = view.findViewById(R.id.tv_attr_num);
        EditText edAttrName = view.findViewById(R.id.ed_attr_name);
        EditText edAttrTag = view.findViewById(R.id.ed_attr_tag);
        MTSwitch switchInStock = view.findViewById(R.id.switch_in_stock);
        EditText edAttrStockNum = view.findViewById(R.id.ed_attr_stock_num);
        EditText edAttrPackageNum = view.findViewById(R.id.ed_attr_package_num);
        EditText edAttrPackagePrice = view.findViewById(R.id.ed_attr_package_price);
        // 商品重量
        EditText edWeight = view.findViewById(R.id.ed_weight);
        EditText edFoodPackagingSpecification = view.findViewById(R.id.ed_food_packaging_specification);
        EditText edFoodCommodityUnitNum = view.findViewById(R.id.ed_food_commodity_unit_num);
        // Parsing runs in field order inside one try block, so a bad value stops the rest. For
        // example, if Integer.parseInt rejects the stock text, price, spec and limitStock have
        // already been written, but stock, boxNum, boxPrice, weight, packaging and unit keep their
        // previous values, and the exception is only logged.
        try {
            String price = edAttrTag.getText().toString();
            // An empty numeric field leaves the entry's existing value in place instead of writing
            // zero.
            if (!TextUtils.isEmpty(price)) {
                sku.price = Double.parseDouble(price);
            }
            // The name is copied even when it is empty, so clearing the field clears spec.
            sku.spec = edAttrName.getText().toString();
            // A checked switch stores limitStock 0 and an unchecked one stores 1, the same mapping
            // rebuildViews uses to set the switch.
            if (switchInStock.isChecked()) {
                sku.limitStock = 0;
            } else {
                sku.limitStock = 1;
            }
            String stock = edAttrStockNum.getText().toString();
            if (!TextUtils.isEmpty(stock)) {
                sku.stock = Integer.parseInt(stock);
            }
            String boxNum = edAttrPackageNum.getText().toString();
            if (!TextUtils.isEmpty(boxNum)) {
                sku.boxNum = Integer.parseInt(boxNum);
            }
            String boxPrice = edAttrPackagePrice.getText().toString();
            if (!TextUtils.isEmpty(boxPrice)) {
                sku.boxPrice = Double.parseDouble(boxPrice);
            }
            String weight = edWeight.getText().toString();
            if (!TextUtils.isEmpty(weight)) {
                // Weight is parsed as a double and truncated toward zero, so "12.75" is stored as
                // 12.
                sku.weight = (int) Double.parseDouble(weight);
            }
            String packaging = edFoodPackagingSpecification.getText().toString();
            // Empty packaging text keeps the previous specifications value.
            if (!TextUtils.isEmpty(packaging)) {
                sku.specifications = packaging;
            }
            String commodityUnitNum = edFoodCommodityUnitNum.getText().toString();
            // getText().toString() never returns null, so this branch always assigns, and an empty
            // field sets unit to the empty string; the next rebuild then replaces that empty unit
            // with its default.
            if (commodityUnitNum != null) {
                sku.unit = commodityUnitNum;
            }
        } catch (Exception e) {
            AppLogger.log(e.getMessage());
        }
        return sku;
    }

    /**
     * Discards all rows and inflates one per entry. Each row is filled from its entry and wired to
     * listeners that capture that row's own views, entry and index, so the listeners only hold
     * until the next rebuild. With a null list the view stays empty. defaultUnit fills empty units
     * and is written into the entries themselves.
     */
    private void rebuildViews(String defaultUnit) {
        if (PatchProxy.isSupport(new Object[]{defaultUnit}, this, changeQuickRedirect, false, "12ea19593b0708561c3e08fe32dfbc0c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultUnit}, this, changeQuickRedirect, false, "12ea19593b0708561c3e08fe32dfbc0c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Old children are dropped first so that, after the loop, the child count equals the
        // skuList size; readSkusFromViews and hasInputError rely on this.
        removeAllViews();
        if (this.skuList != null) {
            for (int i = 0; i < this.skuList.size(); i++) {
                // Inflated with a null parent, so the layout parameters on the item's root are not
                // applied, and addView gives the row this LinearLayout's default layout
                // parameters.
                View view = this.inflater.inflate(R.layout.retail_edit_food_format_item, (ViewGroup) null);
                final WmProductSkuVo sku = this.skuList.get(i);
                // A patch may replace the filling of a single row; the row is still added to the
                // list afterwards in either case.
                if (PatchProxy.isSupport(new Object[]{view, new Integer(i), sku, defaultUnit}, this, changeQuickRedirect, false, "8ef79ee16abe650424319df0061b532f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, WmProductSkuVo.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(i), sku, defaultUnit}, this, changeQuickRedirect, false, "8ef79ee16abe650424319df0061b532f", new Class[]{View.class, Integer.TYPE, WmProductSkuVo.class, String.class}, Void.TYPE);
                } else {
                    LinearLayout llFormatsNum = view.findViewById(R.id.ll_formats_num);

                    TextView tvAttrNum = view.findViewById(R.id.tv_attr_num);
                    final EditText edAttrName = view.findViewById(R.id.ed_attr_name);
                    final EditText edAttrTag = view.findViewById(R.id.ed_attr_tag);
                    MTSwitch switchInStock = view.findViewById(R.id.switch_in_stock);
                    final EditText edAttrStockNum = view.findViewById(R.id.ed_attr_stock_num);
                    final EditText edAttrPackageNum = view.findViewById(R.id.ed_attr_package_num);
                    final EditText edAttrPackagePrice = view.findViewById(R.id.ed_attr_package_price);
                    TextView tvDelete = view.findViewById(R.id.tv_delete);
                    LinearLayout llStockNum = view.findViewById(R.id.ll_stock_num);
                    LinearLayout llAttrName = view.findViewById(R.id.ll_attr_name);

                    final EditText edWeight = view.findViewById(R.id.ed_weight);
                    TextView tvFoodWeight = view.findViewById(R.id.tv_food_weight);
                    ImageView ivFoodWeight = view.findViewById(R.id.iv_food_weight);

                    TextView tvFoodWeightUnit = view.findViewById(R.id.tv_food_weight_unit);
                    View viewLine = view.findViewById(R.id.v_line);

                    TextView tvFoodCommodityUnit = view.findViewById(R.id.tv_food_commodity_unit);
                    ImageView ivFoodCommodityUnit = view.findViewById(R.id.iv_food_commodity_unit);
                    final EditText edFoodCommodityUnitNum = view.findViewById(R.id.ed_food_commodity_unit_num);
                    TextView tvFoodPackagingSpecification = view.findViewById(R.id.tv_food_packaging_specification);
                    final EditText edFoodPackagingSpecification = view.findViewById(R.id.ed_food_packaging_specification);


                    LinearLayout llUnitCorrection = view.findViewById(R.id.ll_retail_unit_correction);
                    LinearLayout llPackagingCorrection = view.findViewById(R.id.ll_retail_packaging_correction);
                    TextView tvUnitCorrection = view.findViewById(R.id.tv_retail_unit_correction);
                    TextView tvPackagingCorrection = view.findViewById(R.id.tv_retail_packaging_correction);


                    // 显示包装规格
                    if (this.formatType == 1 && i == 0) {
                        // Only row 0, and only when formatType is 1, lets the packaging field be
                        // edited; every other row shows it in the untouched style.
                        ExFoodViewUtils.setEditableEditStyle(null, tvFoodPackagingSpecification, edFoodPackagingSpecification, false);
                    } else {
                        ExFoodViewUtils.setUntouchedEditStyle(null, tvFoodPackagingSpecification, edFoodPackagingSpecification);
                    }
                    // 回显包装规格
                    if (!StringUtils.isEmpty(sku.specifications)) {
                        // When specifications is empty, the field keeps whatever the inflated
                        // layout gave it.
                        edFoodPackagingSpecification.setText(sku.specifications);
                    }

                    // 校验商品规格单位的输入合法性
                    edFoodCommodityUnitNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cc7a9dab7d024bd5397ed2daf7ecd5d8", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cc7a9dab7d024bd5397ed2daf7ecd5d8", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                            } else if (!hasFocus) {
                                // On blur, an empty unit shows an error; a non-empty one has its
                                // error cleared and is then checked by FoodUtil against the
                                // 5-character limit. Gaining focus only moves the cursor to the
                                // end.
                                if (TextUtils.isEmpty(edFoodCommodityUnitNum.getText().toString())) {
                                    edFoodCommodityUnitNum.setError("不能为空");
                                } else {
                                    edFoodCommodityUnitNum.setError((CharSequence) null);
                                    FoodUtil.isEditTextLegal(edFoodCommodityUnitNum, 5);
                                }
                            } else {
                                RetailFoodFormatView.moveCursorToEnd(RetailFoodFormatView.this, edFoodCommodityUnitNum);
                            }
                        }
                    });

                    // The unit field follows the same rule as packaging: it is editable only on
                    // row 0 when formatType is 1.
                    if (this.formatType == 1 && i == 0) {
                        ExFoodViewUtils.setEditableEditStyle(ivFoodCommodityUnit, tvFoodCommodityUnit, edFoodCommodityUnitNum, false);
                    } else {
                        ExFoodViewUtils.setUntouchedEditStyle(ivFoodCommodityUnit, tvFoodCommodityUnit, edFoodCommodityUnitNum);
                    }
                    // 回显商品规格默认单位制
                    if (StringUtils.isEmpty(sku.unit)) {
                        // The default is stored in the entry, not just shown, so a later read
                        // keeps it even if the user never edits the field; with a null default,
                        // the entry's unit becomes null.
                        sku.unit = defaultUnit;
                    }
                    edFoodCommodityUnitNum.setText(sku.unit);

                    // Hiding the number header and the name block is fixed when the row is built,
                    // so a later hideLayouts call has no effect until the next rebuild.
                    if (layoutsHidden) {
                        llFormatsNum.setVisibility(GONE);
                        llAttrName.setVisibility(GONE);
                    } else {
                        llFormatsNum.setVisibility(VISIBLE);
                        llAttrName.setVisibility(VISIBLE);
                    }

                    // Each limit matches the one later passed to FoodUtil.isEditTextLegal for the
                    // same field: price 11, name 8, stock 12, box count 13, box price 14, unit 5.
                    FoodUtil.setEditTextMaxLength(edAttrTag, 11);
                    FoodUtil.setEditTextMaxLength(edAttrName, 8);
                    FoodUtil.setEditTextMaxLength(edAttrStockNum, 12);
                    FoodUtil.setEditTextMaxLength(edAttrPackageNum, 13);
                    FoodUtil.setEditTextMaxLength(edAttrPackagePrice, 14);
                    FoodUtil.setEditTextMaxLength(edFoodCommodityUnitNum, 5);

                    // Row labels count from one, so row 0 shows 规格1 and row 2 shows 规格3.
                    tvAttrNum.setText("规格" + (i + 1));
                    edAttrName.setText(sku.spec);
                    edAttrName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cb7912f9b8197c08dee685a932b4dd79", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cb7912f9b8197c08dee685a932b4dd79", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                            } else if (hasFocus) {
                                // Gaining focus reports 1 to the listener and moves the cursor to
                                // the end; losing focus reports 0 and then checks for an empty
                                // name and the 8-character limit.
                                if (RetailFoodFormatView.this.focusListener != null) {
                                    RetailFoodFormatView.this.focusListener.onFocusChanged(1);
                                }
                                RetailFoodFormatView.moveCursorToEnd(RetailFoodFormatView.this, edAttrName);
                            } else {
                                if (RetailFoodFormatView.this.focusListener != null) {
                                    RetailFoodFormatView.this.focusListener.onFocusChanged(0);
                                }
                                if (TextUtils.isEmpty(edAttrName.getText().toString())) {
                                    edAttrName.setError("不能为空");
                                } else {
                                    edAttrName.setError((CharSequence) null);
                                    FoodUtil.isEditTextLegal(edAttrName, 8);
                                }
                            }
                        }
                    });

                    // A negative price is treated as unset and leaves the field blank; any other
                    // price is shown with String.valueOf, so 12.0 appears as "12.0" until a blur
                    // rewrites it.
                    if (sku.price >= 0) {
                        edAttrTag.setText(String.valueOf(sku.price));
                    }
                    edAttrTag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e348c011ee75b5eaeb2a04b24feff0e6", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e348c011ee75b5eaeb2a04b24feff0e6", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                                return;
                            }
                            // Blur checks run in order: empty, then not an unsigned number, then
                            // reformatting. Each of the first two sets its own error and stops
                            // there.
                            if (!hasFocus) {
                                if (TextUtils.isEmpty(edAttrTag.getText().toString())) {
                                    edAttrTag.setError("不能为空");
                                } else if (!StringUtils2.isUnsignedNumber(edAttrTag.getText().toString())) {
                                    edAttrTag.setError("价格不合法");
                                } else {
                                    // A valid price is rewritten through PriceUtils on blur
                                    // and then checked against the 11-character limit.
                                    String price = PriceUtils.format(Double.parseDouble(edAttrTag.getText().toString()));
                                    edAttrTag.setText(price);
                                    FoodUtil.isEditTextLegal(edAttrTag, 11);
                                }
                            } else {
                                RetailFoodFormatView.moveCursorToEnd(RetailFoodFormatView.this, edAttrTag);
                            }
                        }
                    });
                    // limitStock 0 maps to a checked switch with the stock row hidden; any other
                    // value maps to an unchecked switch with the stock row shown.
                    if (sku.limitStock == 0) {
                        switchInStock.setChecked(true);
                        llStockNum.setVisibility(GONE);
                    } else {
                        switchInStock.setChecked(false);
                        llStockNum.setVisibility(VISIBLE);
                    }
                    // The switch only toggles the stock row's visibility here; the entry's
                    // limitStock changes only when readSkuFromView reads the switch state.
                    switchInStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "83b3d68240da8d7292634732ca7c3e1e", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "83b3d68240da8d7292634732ca7c3e1e", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                            } else if (isChecked) {
                                llStockNum.setVisibility(GONE);
                            } else {
                                llStockNum.setVisibility(VISIBLE);
                            }
                        }
                    });

                    // A negative stock leaves the field blank, as with price.
                    if (sku.stock >= 0) {
                        edAttrStockNum.setText(String.valueOf(sku.stock));
                    }
                    edAttrStockNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cd785391f41fb8c9f332cc4a86b683d3", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cd785391f41fb8c9f332cc4a86b683d3", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                                return;
                            }
                            if (!hasFocus) {
                                if (TextUtils.isEmpty(edAttrStockNum.getText().toString())) {
                                    edAttrStockNum.setError("不能为空");
                                } else {
                                    edAttrStockNum.setError((CharSequence) null);
                                    // A NumberFormatException from the length check is printed and
                                    // swallowed, so a malformed stock value does not break focus
                                    // handling.
                                    try {
                                        FoodUtil.isEditTextLegal(edAttrStockNum, 12);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                RetailFoodFormatView.moveCursorToEnd(RetailFoodFormatView.this, edAttrStockNum);
                            }
                        }
                    });
                    // A negative box count leaves the field blank.
                    if (sku.boxNum >= 0) {
                        edAttrPackageNum.setText(String.valueOf(sku.boxNum));
                    }
                    edAttrPackageNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ffc73a44a8d0a3b004dfca9897c9b8c1", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ffc73a44a8d0a3b004dfca9897c9b8c1", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                                return;
                            }
                            if (!hasFocus) {
                                // On blur, an empty box count is filled with 1, and this handler
                                // sets no error for it.
                                if (TextUtils.isEmpty(edAttrPackageNum.getText().toString())) {
                                    edAttrPackageNum.setText("1");
                                } else {
                                    FoodUtil.isEditTextLegal(edAttrPackageNum, 13);
                                }
                            }
                            if (hasFocus) {
                                RetailFoodFormatView.moveCursorToEnd(RetailFoodFormatView.this, edAttrPackageNum);
                            }
                        }
                    });
                    // A negative box price leaves the field blank.
                    if (sku.boxPrice >= 0) {
                        edAttrPackagePrice.setText(String.valueOf(sku.boxPrice));
                    }
                    edAttrPackagePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7044d4e270d1a2ec34d4cfe9b3c07817", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7044d4e270d1a2ec34d4cfe9b3c07817", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                                return;
                            }
                            if (!hasFocus) {
                                // On blur, an empty box price becomes 0, and a non-number is
                                // replaced with the text of R.string.price_valide rather than
                                // given an error; a valid number is reformatted through PriceUtils
                                // and checked against 14 characters.
                                if (TextUtils.isEmpty(edAttrPackagePrice.getText().toString())) {
                                    edAttrPackagePrice.setText("0");
                                } else if (!StringUtils2.isUnsignedNumber(edAttrPackagePrice.getText().toString())) {
                                    edAttrPackagePrice.setText(R.string.price_valide);
                                } else {
                                    String price = PriceUtils.format(Double.parseDouble(edAttrPackagePrice.getText().toString()));
                                    edAttrPackagePrice.setText(price);
                                    FoodUtil.isEditTextLegal(edAttrPackagePrice, 14);
                                }
                            }
                            if (hasFocus) {
                                RetailFoodFormatView.moveCursorToEnd(RetailFoodFormatView.this, edAttrPackagePrice);
                            }
                        }
                    });

                    // 商品重量
                    if (this.formatType == 1 && i == 0) {
                        // Weight, like packaging and unit, is editable only on row 0 when
                        // formatType is 1.
                        ExFoodViewUtils.setEditableEditStyle(ivFoodWeight, tvFoodWeight, edWeight, false);
                    } else {
                        ExFoodViewUtils.setUntouchedEditStyle(ivFoodWeight, tvFoodWeight, edWeight);
                    }
                    // Weight is an int in the entry, so it is shown without decimals; for example,
                    // 500 appears as "500".
                    if (sku.weight >= 0) {
                        edWeight.setText(String.valueOf(sku.weight));
                    }
                    // 失去焦点时校验商品重量的输入合法性
                    edWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "17c41bdbe2d31d92c617932d420c9a98", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "17c41bdbe2d31d92c617932d420c9a98", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                                return;
                            } else if (!hasFocus) {
                                if (TextUtils.isEmpty(edWeight.getText().toString())) {
                                    edWeight.setError(RetailFoodFormatView.this.getContext().getString(R.string.retail_food_weight_not_empty));
                                } else if (!StringUtils2.isUnsignedNumber(edWeight.getText().toString())) {
                                    edWeight.setError(RetailFoodFormatView.this.getContext().getString(R.string.retail_food_weight_unlawfully));
                                } else {
                                    // The field text is first rewritten through PriceUtils, then
                                    // the parsed double is compared with the bound before any
                                    // truncation: 200000.5 passes the number check but gets the
                                    // out-of-range error, while exactly 200000 is accepted and its
                                    // error cleared.
                                    double WeightNumInt = Double.parseDouble(edWeight.getText().toString());
                                    String WeightNumDouble = PriceUtils.format(WeightNumInt);
                                    edWeight.setText(WeightNumDouble);

                                    if (WeightNumInt > 200000.00) {
                                        edWeight.setError(RetailFoodFormatView.this.getContext().getString(R.string.retail_food_weight_out));
                                    } else {
                                        edWeight.setError(null);
                                    }
                                }
                            } else {
                                moveCursorToEnd(RetailFoodFormatView.this, edWeight);
                            }
                        }
                    });

                    // Copied into a final local so that each delete listener removes the row it
                    // was built for.
                    final int index = i;
                    // Row 0 gets an empty label and no click listener, so the first spec can never
                    // be deleted from here.
                    if (i == 0) {
                        tvDelete.setText("");
                    } else {
                        tvDelete.setText("删除");
                        tvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "83769487b536891ec3470d36c06732f7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "83769487b536891ec3470d36c06732f7", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                EventTracker.track("30000051", "click_delete_food_spec");
                                // The text of all rows is read back first so that edits in the
                                // surviving rows are not lost when setData rebuilds from the list.
                                // This also refreshes sku.unit, because sku is the same object as
                                // this row's entry.
                                RetailFoodFormatView.this.skuList = RetailFoodFormatView.this.readSkusFromViews();
                                // With three or more rows, the row is removed at once; for
                                // example, deleting row 2 of 4 leaves 3 rows, rebuilt with the
                                // deleted row's unit as the default. With two rows, a confirmation
                                // dialog is shown instead.
                                if (RetailFoodFormatView.this.skuList.size() > 2) {
                                    RetailFoodFormatView.this.skuList.remove(index);
                                    RetailFoodFormatView.this.setData(sku.unit, RetailFoodFormatView.this.skuList, RetailFoodFormatView.this.formatType);
                                } else {
                                    Context content = view.getContext();
                                    // The dialog needs an Activity; with any other context the
                                    // click does nothing further.
                                    if (content instanceof Activity) {
                                        Activity activity = (Activity) content;
                                        DialogHelper.showDialog(activity, R.string.food_title, R.string.food_delete_dialog, activity.getString(R.string.food_edit_continue), null, activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialog, int which) {
                                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8a15007bd146757179cef7dbd9f5d5f5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8a15007bd146757179cef7dbd9f5d5f5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                                    return;
                                                }
                                                // Runs from the dialog's delete button. Because row
                                                // 0 has no delete action, this path always starts
                                                // with two rows, so removing one leaves a single
                                                // row.
                                                RetailFoodFormatView.this.skuList.remove(index);
                                                RetailFoodFormatView.this.setData(sku.unit, RetailFoodFormatView.this.skuList, RetailFoodFormatView.this.formatType);
                                                // With one row left, the rows are read back and
                                                // returned to the caller as the food_format_list
                                                // extra with result code -1, which is
                                                // Activity.RESULT_OK, and the activity is closed.
                                                // The cast to ArrayList holds because
                                                // readSkusFromViews builds an ArrayList.
                                                if (RetailFoodFormatView.this.skuList.size() == 1) {
                                                    Activity context = (Activity) RetailFoodFormatView.this.getContext();
                                                    ArrayList<WmProductSkuVo> skuList = (ArrayList) RetailFoodFormatView.this.readSkusFromViews();
                                                    Intent intent = new Intent();
                                                    intent.putExtra("food_format_list", skuList);
                                                    context.setResult(-1, intent);
                                                    context.finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }

                    // 第一个规格展示纠错信息，有纠错时原值加中划线
                    if (correctData != null && i == 0) {
                        // A unit correction is shown only when its text is non-empty and its
                        // status equals 1; otherwise the correction row is hidden and only the
                        // strike-through flag is removed, keeping the field's other paint flags.
                        if (!TextUtils.isEmpty(correctData.correctUnit) && correctData.productUnitCorrectStatus == 1) {
                            edFoodCommodityUnitNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            llUnitCorrection.setVisibility(VISIBLE);
                            tvUnitCorrection.setText(correctData.correctUnit);
                        } else {
                            llUnitCorrection.setVisibility(GONE);
                            // 取消中划线
                            edFoodCommodityUnitNum.setPaintFlags(edFoodCommodityUnitNum.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        // The packaging correction follows the same rule, using correctPackage and
                        // productPackageCorrectStatus.
                        if (!TextUtils.isEmpty(correctData.correctPackage) && correctData.productPackageCorrectStatus == 1) {
                            edFoodPackagingSpecification.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            llPackagingCorrection.setVisibility(VISIBLE);
                            tvPackagingCorrection.setText(correctData.correctPackage);
                        } else {
                            llPackagingCorrection.setVisibility(GONE);
                            // 取消中划线
                            edFoodPackagingSpecification.setPaintFlags(edFoodPackagingSpecification.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                    }

                }
                addView(view);
            }
        }
    }

    /**
     * 非常土的方法，会重新从view里面load一次数据再进行校验
     */
    public final boolean hasInputError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f15b050988fb4e8452dd5c8bfc67f2a9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f15b050988fb4e8452dd5c8bfc67f2a9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Rows are checked in order, and the loop stops at the first row with an error, leaving
        // focus on the failing field; with a null list or no rows it returns false.
        boolean hasInputError = false;
        if (this.skuList != null) {
            int i = 0;
            while (true) {
                if (i >= getChildCount()) {
                    break;
                }
                View view = getChildAt(i);
                // A patch may decide the result for a single row, and that result still ends the
                // loop if it is true.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "af5ec4c6dd93db429b5b5f9b83dfbabd", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                    hasInputError = ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "af5ec4c6dd93db429b5b5f9b83dfbabd", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                } else {
                    EditText edAttrName = view.findViewById(R.id.ed_attr_name);
                    EditText edAttrTag = view.findViewById(R.id.ed_attr_tag);
                    EditText edAttrStockNum = view.findViewById(R.id.ed_attr_stock_num);
                    EditText edAttrPackageNum = view.findViewById(R.id.ed_attr_package_num);
                    EditText edAttrPackagePrice = view.findViewById(R.id.ed_attr_package_price);
                    TextView tvAttrNum = view.findViewById(R.id.tv_attr_num);
                    LinearLayout llStockNum = view.findViewById(R.id.ll_stock_num);
                    LinearLayout llAttrName = view.findViewById(R.id.ll_attr_name);
                    // 商品重量
                    EditText edWeight = view.findViewById(R.id.ed_weight);
                    // 商品规格单位
                    EditText edFoodCommodityUnitNum = view.findViewById(R.id.ed_food_commodity_unit_num);

                    // Each requestFocus takes focus from the previous field, which makes that
                    // field's blur listener run its checks; clearFocus on the box price runs that
                    // field's blur handler as well. After this sequence the unit field holds
                    // focus.
                    edAttrName.requestFocus();
                    edAttrPackageNum.requestFocus();
                    edAttrStockNum.requestFocus();
                    edAttrPackageNum.requestFocus();
                    edAttrTag.requestFocus();
                    edWeight.requestFocus();
                    edAttrPackagePrice.requestFocus();
                    edAttrPackagePrice.clearFocus();
                    edFoodCommodityUnitNum.requestFocus();

                    // Errors are checked in a fixed priority: stock (only while its row is
                    // visible, that is, while the in-stock switch is off), name (only while the
                    // name block is visible), price, weight, box count, box price, unit. Only the
                    // first error found gets focus.
                    if (llStockNum.getVisibility() == VISIBLE && edAttrStockNum.getError() != null) {
                        edAttrStockNum.requestFocus();
                        hasInputError = true;
                    } else if (llAttrName.getVisibility() == VISIBLE && edAttrName.getError() != null) {
                        edAttrName.requestFocus();
                        hasInputError = true;
                    } else if (edAttrTag.getError() != null) {
                        edAttrTag.requestFocus();
                        hasInputError = true;
                    } else if (edWeight.getError() != null) {
                        edWeight.requestFocus();
                        hasInputError = true;
                    } else if (edAttrPackageNum.getError() != null) {
                        edAttrPackageNum.requestFocus();
                        hasInputError = true;
                    } else if (edAttrPackagePrice.getError() != null) {
                        edAttrPackagePrice.requestFocus();
                        hasInputError = true;
                    } else if (edFoodCommodityUnitNum.getError() != null) {
                        edFoodCommodityUnitNum.requestFocus();
                        hasInputError = true;
                    }

                }

                if (hasInputError) {
                    break;
                }
                i++;
            }
        }
        return hasInputError;
    }

    public interface FocusListener {
        void onFocusChanged(int i);
    }

    /**
     * Only stores the flag; call it before setData so that the rebuild applies it to every row.
     */
    public final void hideLayouts(boolean hasHide) {
        this.layoutsHidden = hasHide;
    }
}
