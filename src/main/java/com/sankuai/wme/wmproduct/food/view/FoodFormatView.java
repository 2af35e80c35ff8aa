/*
 * Builds a vertical list of editable spec rows for a food item, one inflated row per
 * WmProductSkuVo, and writes the typed values back into those same objects. setData stores the
 * list, and when a BoxFeeLoader exists whose configuration is not yet loaded, it waits for that
 * load. Then rebuildRows inflates each row and bindRow wires it up. Accounts for which
 * AccountHelper.isDessertShop() is true get a surplus/max stock section with live clamping and a
 * ladder box-price toggle. Other accounts get a stock switch and a plain stock field. Fields are
 * checked by focus-loss listeners that set errors, and hasInvalidRow moves focus through each row
 * to fire those checks before reporting the first row that has an error.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeLoader;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeDialogs;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeValidator;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout whose children are exactly the spec rows, in skuList order. collectSkus,
 * hasInvalidRow and the delete action rely on child i matching skuList entry i, so no other child
 * views should be added.
 */
public class FoodFormatView extends LinearLayout {
    /**
     * These values match what the spec name field's listener passes to
     * FocusListener.onFocusChanged: it sends the literals 0 on focus loss and 1 on focus gain.
     */
    public static final int FOCUS_LOST = 0;
    public static final int FOCUS_GAINED = 1;
    /**
     * Tag for the debug logs written while a row is bound.
     */
    private static final String TAG;
    /**
     * Same value the max-stock watcher stores for empty text or as its parse fallback, and the
     * value bindRow shows as an empty max-stock field.
     */
    private static final int INVALID_STOCK = -3;
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private String clearTag = "clear";
    private String maxTag = "max";

    private int EMPTY_STOCK = -2;
    private int minBoxNum = 1;

    /**
     * The hosting Activity, cast from the constructor's context. It is used for strings,
     * resources, dialogs, toasts, the scan screen and setting the result.
     */
    private Activity activity;
    /**
     * Optional. Only the spec name field reports to it, and every call checks it for null first.
     */
    private FocusListener focusListener;
    /**
     * Read only by bindRow, so a change shows only on rows built by a later setData.
     */
    private boolean attrHidden;
    /**
     * The rows' backing objects, held by reference. readRowInput writes inputs into these same
     * objects, and the delete action replaces this list with the collected one before removing
     * from it.
     */
    private List<WmProductSkuVo> skuList;
    /**
     * Null unless the account is a dessert shop and the host is a BaseActivity. When it is
     * present, rebuilding rows waits for its configuration.
     */
    private BoxFeeLoader boxFeeHelper;
    private int initialIndex = 0;
    private String separator = "-";
    private int maxLadderNum = 100;
    private String defaultNum = "1";

    static {
        // Runs once when the class loads, before any instance exists.
        PaladinResolver.register("2abeb50e3454755d5b705752a36b78e4");
        TAG = FoodFormatView.class.getSimpleName();
    }

    public FoodFormatView(final Context context) {
        super(context);
        // When PatchProxy.isSupport matches this constructor, accessDispatch runs in its place and
        // the constructor returns early, leaving activity and boxFeeHelper unset. Every other
        // method here begins with the same guard and early return.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4e0d1363ecfbafc1dc0bca20e65169e3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4e0d1363ecfbafc1dc0bca20e65169e3");
            return;
        }
        // The context must be an Activity. Any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        init();
    }

    /**
     * Called during layout inflation. It does the same setup as the single-argument constructor,
     * so the inflating context must also be an Activity.
     */
    public FoodFormatView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "55486879c12947b82a3cc3fef1a02229", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "55486879c12947b82a3cc3fef1a02229");
            return;
        }
        this.activity = (Activity) context;
        init();
    }

    public FoodFormatView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "15b647bcb8cdc2f67c06734de9ce0c5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "15b647bcb8cdc2f67c06734de9ce0c5f");
            return;
        }
        this.activity = (Activity) context;
        init();
    }

    /**
     * May return null. Callers in this class check for that before reading the configuration.
     */
    public final BoxFeeLoader getBoxFeeHelper() {
        return this.boxFeeHelper;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b85f06b4045db25ddb64ce77a149bc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b85f06b4045db25ddb64ce77a149bc5");
            return;
        }
        // A loader exists only when both conditions hold. Otherwise rows are bound at once, and
        // bindPriceField falls back to the plain length rule for box prices.
        if (!AccountHelper.isDessertShop() || !(this.activity instanceof BaseActivity)) {
            this.boxFeeHelper = null;
        } else {
            this.boxFeeHelper = new BoxFeeLoader((BaseActivity) this.activity);
        }
        // Taken from the view's own context, which is the same Activity.
        this.inflater = LayoutInflater.from(getContext());
    }

    public void setData(List<WmProductSkuVo> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d153e07f53de08f84fb168ced7c4bb45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d153e07f53de08f84fb168ced7c4bb45");
            return;
        }
        // Replaces the list by reference. Rows are then rebuilt from the objects' stored values,
        // so text typed into the old rows is lost unless collectSkus ran first, as the delete
        // action does.
        this.skuList = data;
        // Passes no UPC code, so every row shows only the upcCode stored in its object.
        loadBoxFeeThenRebuild(null);
    }

    public void setData(String upcCode, List<WmProductSkuVo> data) {
        if (PatchProxy.isSupport(new Object[]{upcCode, data}, this, changeQuickRedirect, false, "b652a0702834a8b01bd7cdf588cd9c13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{upcCode, data}, this, changeQuickRedirect, false, "b652a0702834a8b01bd7cdf588cd9c13");
            return;
        }
        this.skuList = data;
        // The UPC code is written into the row only when the new list has exactly one entry; see
        // rebuildRows.
        loadBoxFeeThenRebuild(upcCode);
    }

    public void setData(int position, WmProductSkuVo data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, "03cd14035ab8814cc8377ba8f0ff06e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, "03cd14035ab8814cc8377ba8f0ff06e9");
            return;
        }
        // skuList must already be set and position must be within its size, or List.set throws.
        // Only that entry is replaced, but every row is rebuilt.
        this.skuList.set(position, data);
        loadBoxFeeThenRebuild(null);
    }

    public void setFocusListener(final FocusListener listener) {
        // Replaces any previous listener. Passing null stops the reports.
        this.focusListener = listener;
    }

    public final WmProductSkuVo getSku(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "697ea9fdf41bd7034346a505db1fbc68", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "697ea9fdf41bd7034346a505db1fbc68");
        }
        // Reads every row back into skuList before indexing, so the index counts only rows that
        // have a skuList entry. An index past that count throws IndexOutOfBoundsException.
        return collectSkus().get(index);
    }

    /**
     * The names (spec) entered in every row, in row order.
     */
    public final List<String> getAllNameStrings() {
        // Goes through collectSkus, so calling this also writes every row's current input into the
        // skuList objects. Empty names are kept as empty strings.
        List<String> names = new ArrayList<>();
        for (WmProductSkuVo skuVo : collectSkus()) {
            names.add(skuVo.spec);
        }
        return names;
    }

    public final List<WmProductSkuVo> collectSkus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9480cbc3bbb48dbbe5c56a3e15a5387", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9480cbc3bbb48dbbe5c56a3e15a5387");
        }
        List<WmProductSkuVo> skuVoList = new ArrayList<>();
        // Rows without a matching skuList entry are skipped, and a null skuList gives an empty
        // list.
        final int childCount = getChildCount();
        for (int count = 0; count < childCount; count++) {
            View view = getChildAt(count);
            if (this.skuList != null && count < this.skuList.size()) {
                // readRowInput mutates the existing object and returns it, so the returned list
                // holds the same instances as skuList.
                skuVoList.add(readRowInput(view, this.skuList.get(count)));
            }
        }
        return skuVoList;
    }

    private WmProductSkuVo readRowInput(View view, WmProductSkuVo oldSkuVo) {
        if (PatchProxy.isSupport(new Object[]{view, oldSkuVo}, this, changeQuickRedirect, false, "7f8f64165cd58b5b8ebb9ea0daca9984", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{view, oldSkuVo}, this, changeQuickRedirect, false, "7f8f64165cd58b5b8ebb9ea0daca9984");
        }
        TextView attrNumTv = view.findViewById(R.id.tv_attr_num);
        EditText attrNameEd = view.findViewById(R.id.ed_attr_name);
        EditText attrTagEd = view.findViewById(R.id.ed_attr_tag);
        MTSwitch inStockSwitch = view.findViewById(R.id.switch_in_stock);
        EditText stockNumEd = view.findViewById(R.id.ed_attr_stock_num);
        EditText packageNumEd = view.findViewById(R.id.ed_attr_package_num);
        EditText packagePriceEd = view.findViewById(R.id.ed_attr_package_price);
        TextView edUpcCode = view.findViewById(R.id.ed_upc_code);
        EditText edWeight = view.findViewById(R.id.ed_weight);
        EditText edUnit = view.findViewById(R.id.ed_attr_unit);
        EditText edLadderNumber = view.findViewById(R.id.ed_attr_package_number);
        EditText edPackageUnitPrice = view.findViewById(R.id.ed_attr_package_unit_price);
        // A parse failure in any field jumps to the catch below. Fields read before the failing
        // one are already updated; later fields keep their previous values.
        try {
            String attrTagText = attrTagEd.getText().toString();
            // An empty price leaves the old price in place instead of clearing it. Stock, box
            // count, box price and weight follow the same rule.
            if (!TextUtils.isEmpty(attrTagText)) {
                oldSkuVo.price = Double.parseDouble(attrTagText);
            }
            oldSkuVo.unit = edUnit.getText().toString();
            oldSkuVo.spec = attrNameEd.getText().toString();
            // A checked switch maps to limitStock 0 and an unchecked one to 1, the same mapping
            // bindRow uses when it sets the switch.
            if (inStockSwitch.isChecked()) {
                oldSkuVo.limitStock = 0;
            } else {
                oldSkuVo.limitStock = 1;
            }
            // For dessert rows this field sits in the hidden layout and is never filled, so stock
            // keeps whatever the surplus-stock watcher wrote.
            String stockNumText = stockNumEd.getText().toString();
            if (!TextUtils.isEmpty(stockNumText)) {
                // The no-limit string maps to stock -1. Any other non-empty text must parse as an
                // int, or the catch takes over.
                if (stockNumText.equals(this.activity.getString(R.string.string_no_limit))) {
                    oldSkuVo.stock = -1;
                } else {
                    oldSkuVo.stock = Integer.parseInt(stockNumText);
                }
            }
            String packageNumText = packageNumEd.getText().toString();
            if (!TextUtils.isEmpty(packageNumText)) {
                // For dessert rows, bindRow forces this field to 1 and folds the box count into
                // boxPrice.
                oldSkuVo.boxNum = Integer.parseInt(packageNumText);
            }
            String packagePriceText = packagePriceEd.getText().toString();
            if (!TextUtils.isEmpty(packagePriceText)) {
                // Stored as typed. For dessert rows this is the total box price for the item,
                // because bindRow already multiplied by the count.
                oldSkuVo.boxPrice = Double.parseDouble(packagePriceText);
            }
            // Ladder values are read only when the row has a ladder object. An empty ladder field
            // makes valueOf throw, the catch logs it, and upcCode and weight are then left unread.
            if (oldSkuVo.wmProductLadderBoxPriceVo != null) {
                String ladderNumText = edLadderNumber.getText().toString();
                String ladderPriceText = edPackageUnitPrice.getText().toString();
                oldSkuVo.wmProductLadderBoxPriceVo.ladderPrice = Double.valueOf(ladderPriceText);
                oldSkuVo.wmProductLadderBoxPriceVo.ladderNum = Integer.valueOf(ladderNumText);
            }
            // No empty check here, so an empty UPC field sets upcCode to an empty string.
            oldSkuVo.upcCode = edUpcCode.getText().toString();
            String weightText = edWeight.getText().toString();
            if (!TextUtils.isEmpty(weightText)) {
                // Weight is parsed as an int, so decimal text throws and is only logged by the
                // catch.
                oldSkuVo.weight = Integer.parseInt(weightText);
            }
        } catch (Exception e) {
            // Only the exception message is logged, and the partly updated object is still
            // returned.
            LogUtils.logMessage(e.getMessage());
        }
        return oldSkuVo;
    }

    private void loadBoxFeeThenRebuild(final String upcCode) {
        if (PatchProxy.isSupport(new Object[]{upcCode}, this, changeQuickRedirect, false, "ef962809c6b08b7fb3a21a2221340c46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{upcCode}, this, changeQuickRedirect, false, "ef962809c6b08b7fb3a21a2221340c46");
        } else if (this.boxFeeHelper == null || this.boxFeeHelper.getConfig() != null) {
            rebuildRows(upcCode);
        } else {
            // rebuild only once the box fee configuration has been loaded
            this.boxFeeHelper.loadConfig(new BoxFeeLoader.BoxFeeConfigListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.wmproduct.boxfee.BoxFeeLoader.BoxFeeConfigListener
                public final void onConfigLoaded(BoxFeeConfig boxFeeConfig) {
                    if (PatchProxy.isSupport(new Object[]{boxFeeConfig}, this, changeQuickRedirect, false, "e7ce20583d7c15291b2f0cdcbf1fbf1c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{boxFeeConfig}, this, changeQuickRedirect, false, "e7ce20583d7c15291b2f0cdcbf1fbf1c");
                        return;
                    }
                    // upcCode is captured from the enclosing call, so the deferred rebuild still
                    // applies it.
                    FoodFormatView.this.rebuildRows(upcCode);
                }
            });
        }
    }

    private void rebuildRows(String upcCode) {
        if (PatchProxy.isSupport(new Object[]{upcCode}, this, changeQuickRedirect, false, "9688e139b2c797dfe0e2a80ff0abdb08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{upcCode}, this, changeQuickRedirect, false, "9688e139b2c797dfe0e2a80ff0abdb08");
            return;
        }
        // Existing rows and their listeners are dropped first; nothing typed into them is saved
        // here.
        removeAllViews();
        if (skuList != null) {
            for (int i = 0; i < skuList.size(); i++) {
                // Inflates a fresh row layout for each entry. It has no parent until addView
                // below.
                View skuView = inflater.inflate(PaladinResolver.resolve(R.layout.edit_food_format_item), null);
                bindRow(skuView, i, skuList.get(i));
                // The given UPC code replaces the bound value only when the list holds exactly one
                // row. With two or more rows it is ignored.
                if (skuList.size() == 1 && i == 0 && !TextUtils.isEmpty(upcCode)) {
                    TextView edUpcCode = skuView.findViewById(R.id.ed_upc_code);
                    edUpcCode.setText(upcCode);
                }
                // Adding rows in list order keeps each child's index equal to its skuList index.
                addView(skuView);
            }
        }
    }

    private void bindRow(final View skuView, final int index, final WmProductSkuVo skuVo) {
        int hintRes;
        if (PatchProxy.isSupport(new Object[]{skuView, new Integer(index), skuVo}, this, changeQuickRedirect, false, "60d6a2587bbb4cf4adeda5eb33edcd45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuView, new Integer(index), skuVo}, this, changeQuickRedirect, false, "60d6a2587bbb4cf4adeda5eb33edcd45");
            return;
        }
        // The row's object is stored as the view tag. hasInvalidRow reads stock and maxStock from
        // it instead of from the text fields.
        skuView.setTag(skuVo);
        LinearLayout otherGoodsLl = skuView.findViewById(R.id.ll_other_goods);
        LinearLayout dessertLl = skuView.findViewById(R.id.ll_dessert);
        Button clearAllStockBtnEd = (Button) skuView.findViewById(R.id.btn_clear_stock_count);
        Button noLimitStockBtnEd = (Button) skuView.findViewById(R.id.btn_no_limit);
        EditText surplusStockEd = (EditText) skuView.findViewById(R.id.et_surplus_stock_count);
        EditText maxStockEd = (EditText) skuView.findViewById(R.id.et_max_stock_count);
        ImageView agreeSwitchIv = (ImageView) skuView.findViewById(R.id.iv_agree_switch);
        LinearLayout formatsNumLl = skuView.findViewById(R.id.ll_formats_num);
        LinearLayout upcCodeLl = skuView.findViewById(R.id.ll_code_upc);
        LinearLayout llWeight = skuView.findViewById(R.id.ll_weight);
        TextView edUpcCode = skuView.findViewById(R.id.ed_upc_code);
        LinearLayout scanCodeLl = skuView.findViewById(R.id.scan_trigger);
        TextView attrNumTv = skuView.findViewById(R.id.tv_attr_num);
        final EditText attrNameEd = skuView.findViewById(R.id.ed_attr_name);
        final EditText attrTagEd = skuView.findViewById(R.id.ed_attr_tag);
        MTSwitch inStockSwitch = skuView.findViewById(R.id.switch_in_stock);
        EditText stockNumEd = skuView.findViewById(R.id.ed_attr_stock_num);
        EditText packageNumEd = skuView.findViewById(R.id.ed_attr_package_num);
        EditText packagePriceEd = skuView.findViewById(R.id.ed_attr_package_price);
        TextView deleteTv = skuView.findViewById(R.id.tv_delete);
        LinearLayout stockNumLl = skuView.findViewById(R.id.ll_stock_num);
        LinearLayout attrNameLl = skuView.findViewById(R.id.ll_attr_name);
        ImageView ivAsk = skuView.findViewById(R.id.iv_ask);
        LinearLayout llBoxNum = skuView.findViewById(R.id.ll_box_num);
        ImageView divideBoxNum = skuView.findViewById(R.id.divide_box);
        EditText edWeight = skuView.findViewById(R.id.ed_weight);
        TextView tvFoodPrice = skuView.findViewById(R.id.tv_food_price);
        TextView tvFoodBoxNum = skuView.findViewById(R.id.tv_food_box_num);
        TextView tvBoxPrice = skuView.findViewById(R.id.tv_box_price);
        LinearLayout llUnit = skuView.findViewById(R.id.ll_unit);
        ImageView imUnitAsk = skuView.findViewById(R.id.unit_ask);
        EditText edUnit = skuView.findViewById(R.id.ed_attr_unit);
        ImageView unitDivide = skuView.findViewById(R.id.divide_unit);
        TextView tvPackageName = skuView.findViewById(R.id.tv_package_name);
        ImageView ivPackageAsk = skuView.findViewById(R.id.iv_package_ask);
        ImageView ivPackageSwitch = (ImageView) skuView.findViewById(R.id.iv_package_switch);
        View dividePackage = skuView.findViewById(R.id.divide_package);
        LinearLayout llLadderBox = skuView.findViewById(R.id.ll_ladder_box);
        EditText edLadderNumber = skuView.findViewById(R.id.ed_attr_package_number);
        EditText edPackageUnitPrice = skuView.findViewById(R.id.ed_attr_package_unit_price);
        LinearLayout boxFeeLl = skuView.findViewById(R.id.ll_box_fee);
        LogUtils.logDebug(TAG, "AccountHelper.isRetail(): " + AccountHelper.isRetail());
        LogUtils.logDebug(TAG, "AccountHelper.isDessertShop(): " + AccountHelper.isDessertShop());
        // Special-type restaurants get their own labels and no box-fee help icon. The unit and
        // box-fee layouts keep their inflated visibility in this branch.
        if (com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isSpecialType()) {
            tvFoodPrice.setText("售价");
            tvFoodBoxNum.setText("包装盒数量");
            tvBoxPrice.setText("包装盒价格");
            ivAsk.setVisibility(View.GONE);
        } else {
            tvFoodPrice.setText("价格");
            tvFoodBoxNum.setText("包装数量");
            // Dessert shops show the unit field and box-fee block and hide the box-count row.
            // Their box price is stored for the whole item, with boxNum fixed at 1 further down.
            if (AccountHelper.isDessertShop()) {
                llUnit.setVisibility(View.VISIBLE);
                unitDivide.setVisibility(View.VISIBLE);
                boxFeeLl.setVisibility(View.VISIBLE);
                llBoxNum.setVisibility(View.GONE);
                divideBoxNum.setVisibility(View.GONE);
                // The help icon appears only when a loaded configuration allows a high box price.
                // With no loader or no configuration it stays hidden.
                if (this.boxFeeHelper != null && this.boxFeeHelper.getConfig() != null && this.boxFeeHelper.getConfig().canSetHighBoxPrice) {
                    ivAsk.setVisibility(View.VISIBLE);
                    ivAsk.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(final View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e047af11392268bb2d5f9149eea0f7f1", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e047af11392268bb2d5f9149eea0f7f1");
                            } else if (FoodFormatView.this.getBoxFeeHelper() != null) {
                                BoxFeeDialogs.showHighBoxFeeDialog(FoodFormatView.this.activity, FoodFormatView.this.getBoxFeeHelper().getConfig());
                            }
                        }
                    });
                } else {
                    ivAsk.setVisibility(View.GONE);
                }
                // Dessert and other shops use different label and hint resources for the box-price
                // field.
                tvBoxPrice.setText(R.string.add_food_item_view_box_price_v3);
                hintRes = R.string.add_food_item_view_edit_hint_v2;
                packagePriceEd.setHint(hintRes);
            } else {
                boxFeeLl.setVisibility(View.GONE);
                llUnit.setVisibility(View.GONE);
                unitDivide.setVisibility(View.GONE);
                ivAsk.setVisibility(View.GONE);
                llBoxNum.setVisibility(View.VISIBLE);
                divideBoxNum.setVisibility(View.VISIBLE);
                tvBoxPrice.setText(R.string.add_food_item_view_box_price);
                hintRes = R.string.add_food_item_view_edit_hint;
                packagePriceEd.setHint(hintRes);
            }
        }
        // attrHidden hides both the spec number and the spec name rows. While the name row is
        // hidden, hasInvalidRow ignores name errors.
        if (this.attrHidden) {
            formatsNumLl.setVisibility(View.GONE);
            attrNameLl.setVisibility(View.GONE);
        } else {
            formatsNumLl.setVisibility(View.VISIBLE);
            attrNameLl.setVisibility(View.VISIBLE);
        }
        // Per-field length limits. The same numbers go to FoodUtil.isEditTextLegal when each field
        // loses focus: 11 for price, 8 for name, 12 for stock, 13 for box count and 14 for box
        // price.
        FoodUtil.setEditTextMaxLength(attrTagEd, 11);
        FoodUtil.setEditTextMaxLength(attrNameEd, 8);
        FoodUtil.setEditTextMaxLength(stockNumEd, 12);
        FoodUtil.setEditTextMaxLength(packageNumEd, 13);
        FoodUtil.setEditTextMaxLength(packagePriceEd, 14);
        // Rows are numbered from 1, so the row at index 0 shows the label followed by 1.
        attrNumTv.setText("规格" + (index + 1));
        attrNameEd.setText(skuVo.spec);
        attrNameEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e8ae13c434fb8ca82d9466d6e46d0b8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e8ae13c434fb8ca82d9466d6e46d0b8");
                } else if (hasFocus) {
                    if (FoodFormatView.this.focusListener != null) {
                        FoodFormatView.this.focusListener.onFocusChanged(1);
                    }
                    FoodFormatView.this.scheduleCursorToEnd(attrNameEd);
                } else {
                    if (FoodFormatView.this.focusListener != null) {
                        FoodFormatView.this.focusListener.onFocusChanged(0);
                    }
                    // An empty name gets the empty-field error that hasInvalidRow later looks for.
                    // A non-empty name has its error cleared before FoodUtil.isEditTextLegal
                    // checks it with limit 8.
                    if (TextUtils.isEmpty(attrNameEd.getText().toString())) {
                        attrNameEd.setError(FoodFormatView.this.activity.getResources().getString(R.string.add_food_item_view_empty));
                    } else {
                        attrNameEd.setError(null);
                        FoodUtil.isEditTextLegal(attrNameEd, 8);
                    }
                }
            }
        });
        // The UPC row and the scan trigger appear only when FoodUtil's scan switch is on.
        // Otherwise the UPC field stays unfilled, and readRowInput reads it back as empty.
        if (FoodUtil.getScanSwitch()) {
            upcCodeLl.setVisibility(View.VISIBLE);
            edUpcCode.setText(skuVo.upcCode);
            scanCodeLl.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3dff5adf48914390f74dfe4d1f028e4d", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3dff5adf48914390f74dfe4d1f028e4d");
                    } else {
                        // The scan screen is started with this row's index as its argument.
                        FoodUtil.startFoodScanActivityForResult(FoodFormatView.this.activity, index);
                    }
                }
            });
        } else {
            upcCodeLl.setVisibility(View.GONE);
        }
        // A negative price leaves the field empty instead of showing the number.
        if (skuVo.price >= 0.0d) {
            attrTagEd.setText(String.valueOf(skuVo.price));
        }
        attrTagEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d2b609becd09c98e69a49369eb9e043", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d2b609becd09c98e69a49369eb9e043");
                } else if (!hasFocus) {
                    if (TextUtils.isEmpty(attrTagEd.getText().toString())) {
                        attrTagEd.setError("不能为空");
                    } else if (!NumberTextUtil.isValidPrice(attrTagEd.getText().toString())) {
                        attrTagEd.setError("价格不合法");
                    } else {
                        // Reached only after isValidPrice passes, so the formatted text replaces
                        // what was typed.
                        String editTag = MoneyUtils.formatPrice(Double.valueOf(Double.parseDouble(attrTagEd.getText().toString())));
                        attrTagEd.setText(editTag);
                        FoodUtil.isEditTextLegal(attrTagEd, 11);
                    }
                } else {
                    // On focus gain the cursor is moved to the end of the price.
                    FoodFormatView.this.scheduleCursorToEnd(attrTagEd);
                }
            }
        });
        // Dessert rows show the surplus/max stock section and hide the other-goods section; the
        // else branch does the reverse.
        if (AccountHelper.isDessertShop()) {
            dessertLl.setVisibility(View.VISIBLE);
            otherGoodsLl.setVisibility(View.GONE);
            // Attached only while the surplus field has focus, so setText calls made without focus
            // do not change skuVo.stock.
            final TextWatcher stockListener = new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.TextWatcher
                public final void afterTextChanged(Editable s) {
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "edd6945ec48fa6e7113e8685ac90a503", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "edd6945ec48fa6e7113e8685ac90a503");
                        return;
                    }
                    String text = surplusStockEd.getText().toString();
                    // For example, with maxStock 20, typing 35 makes clampStock show a toast and
                    // return "20". Stock becomes 20 and the field is rewritten below.
                    String validText = FoodFormatView.this.clampStock(text, skuVo);
                    // Stock codes: empty text stores -2, the no-limit text stores -1, and anything
                    // else stores the parsed number, with -3 as the parse fallback.
                    if (TextUtils.isEmpty(validText)) {
                        skuVo.stock = -2;
                    } else if (FoodFormatView.this.activity.getString(R.string.string_no_limit).equals(validText)) {
                        skuVo.stock = skuVo.stock = -1;
                    } else {
                        skuVo.stock = NumberTextUtil.parseInt(validText, -3);
                    }
                    // Rewriting the text fires this watcher again. On that second pass the text is
                    // already within bounds, so it equals its clamped form and nothing is
                    // rewritten.
                    if (!text.equals(validText)) {
                        surplusStockEd.setText(validText);
                        // Moves the cursor to the end after the rewrite, so further typing
                        // appends.
                        surplusStockEd.setSelection(surplusStockEd.getText().length());
                    }
                }
            };
            surplusStockEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6626625f6e5ebc68ca535c2b89f41c29", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6626625f6e5ebc68ca535c2b89f41c29");
                    } else if (hasFocus) {
                        surplusStockEd.addTextChangedListener(stockListener);
                        // Posted so the cursor moves after the focus change has finished.
                        surplusStockEd.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // java.lang.Runnable
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96aa018597f805af3ebf3060319c3fe7", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96aa018597f805af3ebf3060319c3fe7");
                                } else {
                                    surplusStockEd.setSelection(surplusStockEd.getText().length());
                                }
                            }
                        });
                    } else {
                        surplusStockEd.removeTextChangedListener(stockListener);
                        // An empty field sets the empty-field error and returns, skipping the
                        // no-limit rewrite below.
                        if (TextUtils.isEmpty(surplusStockEd.getText().toString())) {
                            surplusStockEd.setError(FoodFormatView.this.activity.getResources().getString(R.string.add_food_item_view_empty));
                            return;
                        }
                        surplusStockEd.setError(null);
                        try {
                            // Checked with rule 15, the same rule hasInvalidRow applies to stock.
                            // A NumberFormatException from it is only logged.
                            FoodUtil.isEditTextLegal(surplusStockEd, 15);
                        } catch (NumberFormatException ex) {
                            LogUtils.logException(ex);
                        }
                        // A stored -1 is shown as the no-limit text again. The watcher is already
                        // detached, so stock keeps -1.
                        if (skuVo.stock == -1) {
                            surplusStockEd.setText(R.string.string_no_limit);
                        }
                    }
                }
            });
            // Initial display: -2 shows an empty field, -1 the no-limit text, and any other value
            // its number. This runs before any watcher is attached, so it does not rewrite stock.
            if (skuVo.stock == -2) {
                surplusStockEd.setText("");
            } else if (skuVo.stock == -1) {
                surplusStockEd.setText(R.string.string_no_limit);
            } else {
                surplusStockEd.setText(String.valueOf(skuVo.stock));
            }
            // Works like the stock watcher, but clamps only to FoodUtil's range for rule 15, with
            // no per-row cap, and stores -3 for empty text.
            final TextWatcher maxLitener = new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.TextWatcher
                public final void afterTextChanged(Editable s) {
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c236ece5ee2a51033d2989da9e884efb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c236ece5ee2a51033d2989da9e884efb");
                        return;
                    }
                    String text = maxStockEd.getText().toString();
                    String validText = FoodFormatView.this.clampStockWithRegion(text);
                    if (TextUtils.isEmpty(validText)) {
                        skuVo.maxStock = -3;
                    } else if (FoodFormatView.this.activity.getString(R.string.string_no_limit).equals(validText)) {
                        skuVo.maxStock = skuVo.maxStock = -1;
                    } else {
                        skuVo.maxStock = NumberTextUtil.parseInt(validText, -3);
                    }
                    if (!text.equals(validText)) {
                        maxStockEd.setText(validText);
                        maxStockEd.setSelection(maxStockEd.getText().length());
                    }
                }
            };
            maxStockEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f9f968d53fd4e82f9c5e05c5d952edab", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f9f968d53fd4e82f9c5e05c5d952edab");
                        return;
                    }
                    // Same attach/detach pattern as the surplus field, so only typing while
                    // focused changes skuVo.maxStock.
                    if (hasFocus) {
                        maxStockEd.addTextChangedListener(maxLitener);
                        maxStockEd.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // java.lang.Runnable
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "809db9642c5c267ccd0a3b160501d448", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "809db9642c5c267ccd0a3b160501d448");
                                } else {
                                    maxStockEd.setSelection(maxStockEd.getText().length());
                                }
                            }
                        });
                    } else {
                        maxStockEd.removeTextChangedListener(maxLitener);
                        if (TextUtils.isEmpty(maxStockEd.getText().toString())) {
                            maxStockEd.setError(FoodFormatView.this.activity.getResources().getString(R.string.add_food_item_view_empty));
                        } else {
                            maxStockEd.setError(null);
                            try {
                                // Rule 15 again. A NumberFormatException is only logged.
                                FoodUtil.isEditTextLegal(maxStockEd, 15);
                            } catch (NumberFormatException ex) {
                                LogUtils.logException(ex);
                            }
                        }
                    }
                    // Unlike the surplus field, this no-limit rewrite also runs on focus gain. The
                    // watcher is attached by then, so it stores -1 again.
                    if (skuVo.maxStock == -1) {
                        maxStockEd.setText(R.string.string_no_limit);
                    }
                }
            });
            // Initial display uses -3 as the empty marker here, where the surplus field uses -2.
            if (skuVo.maxStock == -3) {
                maxStockEd.setText("");
            } else if (skuVo.maxStock == -1) {
                maxStockEd.setText(R.string.string_no_limit);
            } else {
                maxStockEd.setText(String.valueOf(skuVo.maxStock));
            }
            // Toggles autoRefresh between 1 and 0 and swaps the icon to match. Any value other
            // than 1 counts as off and becomes 1 on click.
            agreeSwitchIv.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "94eb4b0493f82eca7dd18cae521d427e", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "94eb4b0493f82eca7dd18cae521d427e");
                    } else if (skuVo.autoRefresh == 1) {
                        skuVo.autoRefresh = 0;
                        agreeSwitchIv.setImageDrawable(FoodFormatView.this.activity.getResources().getDrawable(PaladinResolver.resolve(R.drawable.icon_stock_close)));
                    } else {
                        skuVo.autoRefresh = 1;
                        agreeSwitchIv.setImageDrawable(FoodFormatView.this.activity.getResources().getDrawable(PaladinResolver.resolve(R.drawable.icon_stock_open)));
                    }
                }
            });
            // The icon reflects the bound autoRefresh, with any value other than 1 shown as off.
            if (skuVo.autoRefresh == 1) {
                agreeSwitchIv.setImageDrawable(this.activity.getResources().getDrawable(PaladinResolver.resolve(R.drawable.icon_stock_open)));
            } else {
                agreeSwitchIv.setImageDrawable(this.activity.getResources().getDrawable(PaladinResolver.resolve(R.drawable.icon_stock_close)));
            }
            clearAllStockBtnEd.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7152251bbe114fe9e5f18115040c9822", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7152251bbe114fe9e5f18115040c9822");
                        return;
                    }
                    SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009952", "edit_food_stock_button_click", "click", "clear", null);
                    // Focusing first attaches the stock watcher, so the "0" written next also sets
                    // skuVo.stock to 0.
                    surplusStockEd.requestFocus();
                    surplusStockEd.setText("0");
                    // Clears any earlier error, since 0 is now in the field.
                    surplusStockEd.setError(null);
                }
            });
            noLimitStockBtnEd.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3cef0c0ee9a13471011ac8315e60d984", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3cef0c0ee9a13471011ac8315e60d984");
                        return;
                    }
                    SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009952", "edit_food_stock_button_click", "click", "max", null);
                    // Focusing the surplus field first means each value copied into it below also
                    // passes through the stock watcher and its clamping.
                    surplusStockEd.requestFocus();
                    // Three cases. An empty max is set to the rule-15 range maximum, which is
                    // copied to surplus. A no-limit max fills surplus with that range maximum. Any
                    // other max text is copied to surplus as is.
                    if (TextUtils.isEmpty(maxStockEd.getText().toString())) {
                        maxStockEd.setText(String.valueOf(FoodUtil.getValidRegionMax(15)));
                        // Set directly because maxStockEd is not focused, so its watcher is
                        // detached and would not store the value.
                        skuVo.maxStock = FoodUtil.getValidRegionMax(15);
                        surplusStockEd.setText(maxStockEd.getText().toString());
                    } else if (maxStockEd.getText().toString().equals(FoodFormatView.this.activity.getString(R.string.string_no_limit))) {
                        surplusStockEd.setText(String.valueOf(FoodUtil.getValidRegionMax(15)));
                    } else {
                        surplusStockEd.setText(maxStockEd.getText().toString());
                    }
                    surplusStockEd.setError(null);
                    maxStockEd.setError(null);
                }
            });
            // Only a non-empty unit is written, so an empty one leaves the field as inflated.
            if (!TextUtils.isEmpty(skuVo.unit)) {
                edUnit.setText(skuVo.unit);
            }
            edUnit.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.TextWatcher
                public final void afterTextChanged(Editable s) {
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "1f89a01ef7936281bb6148f8fc1eeda6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "1f89a01ef7936281bb6148f8fc1eeda6");
                    } else if (s.length() > 6) {
                        edUnit.setText(s.toString().substring(0, 6));
                        edUnit.setSelection(6);
                        ToastUtil.showResource(R.string.unit_text_length);
                    }
                }
            });
            imUnitAsk.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "96116177508f8cae5869fdcf39402d50", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "96116177508f8cae5869fdcf39402d50");
                        return;
                    }
                    // Shows the unit rule text in a dialog with a single confirm button that has
                    // no action.
                    CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(FoodFormatView.this.activity);
                    builder.setTitle(R.string.unit_rule_title);
                    builder.setPositiveButton(R.string.dialog_confirm, null);
                    builder.setMessage(R.string.unit_rule_desc);
                    builder.create().show();
                }
            });
            // Ladder status 1 means ladder pricing is on. A null object or any other status shows
            // the plain box-price field instead.
            WmProductLadderBoxPriceVo prductLadderBoxPriceVo = skuVo.wmProductLadderBoxPriceVo;
            if (prductLadderBoxPriceVo == null) {
                setLadderBoxState(llLadderBox, packagePriceEd, ivPackageSwitch, false);
            } else if (prductLadderBoxPriceVo.status == 1) {
                setLadderBoxState(llLadderBox, packagePriceEd, ivPackageSwitch, true);
                // A ladder count of 0 or less leaves the count field empty, while the ladder price
                // is always written.
                if (prductLadderBoxPriceVo.ladderNum > 0) {
                    edLadderNumber.setText("" + prductLadderBoxPriceVo.ladderNum);
                }
                // Written as a plain double string, such as 2.0, not through MoneyUtils;
                // bindPriceField formats it later on focus loss.
                edPackageUnitPrice.setText("" + prductLadderBoxPriceVo.ladderPrice);
            } else {
                setLadderBoxState(llLadderBox, packagePriceEd, ivPackageSwitch, false);
            }
            edLadderNumber.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.TextWatcher
                public final void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "4adafe4ed477603bd65f866d5e7615ca", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "4adafe4ed477603bd65f866d5e7615ca");
                        return;
                    }
                    String ladderNumText = edLadderNumber.getText().toString();
                    if (TextUtils.isEmpty(ladderNumText)) {
                        return;
                    }
                    // Counts over 100 are reset to "100". The rewrite fires afterTextChanged
                    // again, which then finds 100 and stops.
                    if (Integer.valueOf(ladderNumText).intValue() > 100) {
                        edLadderNumber.setText("100");
                    }
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            edLadderNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7423ac2311bf7585413431701e4a6fcd", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7423ac2311bf7585413431701e4a6fcd");
                    } else if (!hasFocus) {
                        String ladderNum = edLadderNumber.getText().toString();
                        if (TextUtils.isEmpty(ladderNum)) {
                            edLadderNumber.setError(FoodFormatView.this.activity.getResources().getString(R.string.add_food_item_view_empty));
                        } else if (NumberUtils.toInt(ladderNum, 0) == 0) {
                            edLadderNumber.setError(FoodFormatView.this.activity.getResources().getString(R.string.add_food_item_view_zero));
                        }
                    }
                }
            });
            ivPackageSwitch.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a446b0414429e2790408eecbcadc8bc7", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a446b0414429e2790408eecbcadc8bc7");
                        return;
                    }
                    String boxPriceText = packagePriceEd.getText().toString();
                    String ladderPriceText = edPackageUnitPrice.getText().toString();
                    // Cycle: null creates a ladder object with status 1, status 1 switches off to
                    // 2, and any other status switches back on to 1. Switching on copies the plain
                    // box price into the ladder unit price and shows the rule dialog. Switching
                    // off copies the ladder unit price back into the plain box price.
                    WmProductLadderBoxPriceVo prductLadderBoxPriceVo2 = skuVo.wmProductLadderBoxPriceVo;
                    if (prductLadderBoxPriceVo2 == null) {
                        skuVo.wmProductLadderBoxPriceVo = new WmProductLadderBoxPriceVo();
                        skuVo.wmProductLadderBoxPriceVo.status = 1;
                        FoodFormatView.this.setLadderBoxState(llLadderBox, packagePriceEd, ivPackageSwitch, true);
                        edPackageUnitPrice.setText(boxPriceText);
                        FoodFormatView.this.showPackageRuleDialog();
                    } else if (prductLadderBoxPriceVo2.status == 1) {
                        skuVo.wmProductLadderBoxPriceVo.status = 2;
                        FoodFormatView.this.setLadderBoxState(llLadderBox, packagePriceEd, ivPackageSwitch, false);
                        // For example, a ladder price of 2.00 becomes the plain box price when
                        // ladder pricing is switched off.
                        packagePriceEd.setText(ladderPriceText);
                    } else {
                        skuVo.wmProductLadderBoxPriceVo.status = 1;
                        FoodFormatView.this.setLadderBoxState(llLadderBox, packagePriceEd, ivPackageSwitch, true);
                        edPackageUnitPrice.setText(boxPriceText);
                        FoodFormatView.this.showPackageRuleDialog();
                    }
                }
            });
            ivPackageAsk.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8612288e46758155c269865ca478fdb6", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8612288e46758155c269865ca478fdb6");
                    } else {
                        // The help icon shows the same rule dialog that switching ladder pricing
                        // on shows.
                        FoodFormatView.this.showPackageRuleDialog();
                    }
                }
            });
        } else {
            dessertLl.setVisibility(View.GONE);
            otherGoodsLl.setVisibility(View.VISIBLE);
            LogUtils.logInfo("createEmptySkuVo", skuVo.limitStock + " is limitStock status");
            // Non-dessert rows: limitStock 0 checks the switch and hides the stock count, and any
            // other value shows it.
            if (skuVo.limitStock == 0) {
                inStockSwitch.setChecked(true);
                stockNumLl.setVisibility(View.GONE);
            } else {
                inStockSwitch.setChecked(false);
                stockNumLl.setVisibility(View.VISIBLE);
            }
            inStockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a8600aec2bd19e14b1f4eab2ce55725", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a8600aec2bd19e14b1f4eab2ce55725");
                    } else if (isChecked) {
                        stockNumLl.setVisibility(View.GONE);
                    } else {
                        stockNumLl.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A negative stock, such as -1, leaves the count field empty.
            if (skuVo.stock >= 0) {
                stockNumEd.setText(String.valueOf(skuVo.stock));
            }
            stockNumEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "905af15b9e5999d863ddb825c0405741", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "905af15b9e5999d863ddb825c0405741");
                    } else if (!hasFocus) {
                        if (TextUtils.isEmpty(stockNumEd.getText().toString())) {
                            stockNumEd.setError(FoodFormatView.this.activity.getResources().getString(R.string.add_food_item_view_empty));
                        } else {
                            stockNumEd.setError(null);
                            try {
                                FoodUtil.isEditTextLegal(stockNumEd, 12);
                            } catch (NumberFormatException ex) {
                                LogUtils.logException(ex);
                            }
                        }
                    } else {
                        FoodFormatView.this.scheduleCursorToEnd(stockNumEd);
                    }
                }
            });
        }
        if (AccountHelper.isDessertShop()) {
            LogUtils.logDebug(TAG, "skuVo.boxPrice: " + skuVo.boxPrice);
            LogUtils.logDebug(TAG, "skuVo.boxNum: " + skuVo.boxNum);
            // Dessert rows store the total box price with a count of 1. For example, boxPrice 1.5
            // and boxNum 2 become boxPrice 3.0 and boxNum 1, and binding the same object again
            // leaves it unchanged while boxNum stays 1.
            skuVo.boxPrice *= skuVo.boxNum;
            skuVo.boxNum = 1;
        }
        // A negative count leaves the field empty.
        if (skuVo.boxNum >= 0) {
            packageNumEd.setText(String.valueOf(skuVo.boxNum));
        }
        packageNumEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4844df80e980c9f216caf6aeaaa741d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4844df80e980c9f216caf6aeaaa741d");
                    return;
                }
                if (!hasFocus) {
                    // Leaving the count empty refills it with "1" instead of setting an error.
                    // Otherwise rule 13 is checked.
                    if (TextUtils.isEmpty(packageNumEd.getText().toString())) {
                        packageNumEd.setText("1");
                    } else {
                        FoodUtil.isEditTextLegal(packageNumEd, 13);
                    }
                }
                if (hasFocus) {
                    FoodFormatView.this.scheduleCursorToEnd(packageNumEd);
                }
            }
        });
        // A negative box price leaves the field empty, and on focus loss bindPriceField turns
        // empty into "0".
        if (skuVo.boxPrice >= 0.0d) {
            packagePriceEd.setText(String.valueOf(skuVo.boxPrice));
        }
        // The plain box price and the ladder unit price share the same focus-loss formatting and
        // checks.
        bindPriceField(packagePriceEd);
        bindPriceField(edPackageUnitPrice);
        // Weight is shown only for special-type restaurants. readRowInput reads the field in every
        // case but skips it when empty.
        if (com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper.isSpecialType()) {
            llWeight.setVisibility(View.VISIBLE);
            edWeight.setText("" + skuVo.weight);
        } else {
            llWeight.setVisibility(View.GONE);
        }
        // The first row gets empty text and no listener, so this view never lets a user delete it.
        if (index == 0) {
            deleteTv.setText("");
        } else {
            deleteTv.setText("删除");
            deleteTv.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dbb89d1a953794936238539e328cc8fa", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dbb89d1a953794936238539e328cc8fa");
                        return;
                    }
                    SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
                    // Collecting first saves every row's typed input into its object before the
                    // rebuild. Because every row is rebound after each removal, the index captured
                    // at bind time stays aligned with skuList.
                    FoodFormatView.this.skuList = FoodFormatView.this.collectSkus();
                    // With more than two rows the row is removed at once. With exactly two, a
                    // confirmation dialog comes first.
                    if (FoodFormatView.this.skuList.size() > 2) {
                        FoodFormatView.this.skuList.remove(index);
                        FoodFormatView.this.setData(FoodFormatView.this.skuList);
                        return;
                    }
                    Context context = skuView.getContext();
                    if (context instanceof Activity) {
                        final Activity activity = (Activity) context;
                        // The only click listener passed is paired with the delete label; the
                        // continue-editing label is paired with null.
                        DialogHelper.showConfirmDialog(activity, R.string.food_title, R.string.food_delete_dialog, activity.getString(R.string.food_edit_continue), null, activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(final DialogInterface dialog, final int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ab009e27a65d247084d5edc46b0f9117", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ab009e27a65d247084d5edc46b0f9117");
                                    return;
                                }
                                // Removes the row at the index captured when it was bound, then
                                // rebuilds the remaining rows.
                                FoodFormatView.this.skuList.remove(index);
                                FoodFormatView.this.setData(FoodFormatView.this.skuList);
                                // When one row remains, the collected list is returned under
                                // "food_format_list" with result code -1, the value of
                                // Activity.RESULT_OK, and the Activity finishes.
                                if (FoodFormatView.this.skuList.size() == 1) {
                                    Activity parent = (Activity) FoodFormatView.this.getContext();
                                    // The cast holds because collectSkus builds an ArrayList.
                                    ArrayList<WmProductSkuVo> skuVoArrayList = (ArrayList) FoodFormatView.this.collectSkus();
                                    Intent intent = new Intent();
                                    intent.putExtra("food_format_list", skuVoArrayList);
                                    parent.setResult(-1, intent);
                                    parent.finish();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    private void bindPriceField(final EditText priceEd) {
        if (PatchProxy.isSupport(new Object[]{priceEd}, this, changeQuickRedirect, false, "d4b1bccbbde1cade5f1e75febb0a8d9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{priceEd}, this, changeQuickRedirect, false, "d4b1bccbbde1cade5f1e75febb0a8d9d");
        } else {
            priceEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d11063023023afc63072703e36bfa72c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d11063023023afc63072703e36bfa72c");
                        return;
                    }
                    // On focus loss: empty text becomes "0", text failing isValidPrice is replaced
                    // by the price_valide string, and a valid price is reformatted and then
                    // checked.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(priceEd.getText().toString())) {
                            priceEd.setText("0");
                        } else if (!NumberTextUtil.isValidPrice(priceEd.getText().toString())) {
                            // The field gets the resource text rather than an error.
                            priceEd.setText(R.string.price_valide);
                        } else {
                            String priceFormat = MoneyUtils.formatPrice(Double.valueOf(Double.parseDouble(priceEd.getText().toString())));
                            priceEd.setText(priceFormat);
                            // Dessert rows with a loader are checked by BoxFeeValidator against
                            // its configuration. All other rows use the length rule 14.
                            if (AccountHelper.isDessertShop()) {
                                if (FoodFormatView.this.getBoxFeeHelper() != null) {
                                    BoxFeeValidator.checkBoxFee(FoodUtil.InputValidator.create(priceEd), FoodFormatView.this.getBoxFeeHelper().getConfig());
                                } else {
                                    FoodUtil.isEditTextLegal(priceEd, 14);
                                }
                            } else {
                                FoodUtil.isEditTextLegal(priceEd, 14);
                            }
                        }
                    }
                    // On focus gain the cursor is moved to the end of the price.
                    if (hasFocus) {
                        FoodFormatView.this.scheduleCursorToEnd(priceEd);
                    }
                }
            });
        }
    }

    private void scheduleCursorToEnd(final EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "915bb6f4fef5276755b52cfbbea1d0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "915bb6f4fef5276755b52cfbbea1d0b4");
        } else {
            // Posting defers the selection until the current focus or text change has been
            // handled, so the cursor lands after the last character.
            editText.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d25aec140a2f1187c0e324d71686947", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d25aec140a2f1187c0e324d71686947");
                    } else {
                        editText.setSelection(editText.getText().length());
                    }
                }
            });
        }
    }

    private void setLadderBoxState(final LinearLayout layout, final EditText editText, final ImageView switchView, final boolean isOpen) {
        if (PatchProxy.isSupport(new Object[]{layout, editText, switchView, new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f808cfe2e1e05d25ae93e7fb5c80934b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layout, editText, switchView, new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f808cfe2e1e05d25ae93e7fb5c80934b");
            return;
        }
        // Open shows the ladder layout, hides the plain price field and shows the open icon.
        // Closed does the reverse with the closed icon, the same icons the auto-refresh switch
        // uses.
        if (isOpen) {
            layout.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            switchView.setImageDrawable(this.activity.getResources().getDrawable(PaladinResolver.resolve(R.drawable.icon_stock_open)));
            return;
        }
        layout.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        switchView.setImageDrawable(this.activity.getResources().getDrawable(PaladinResolver.resolve(R.drawable.icon_stock_close)));
    }

    private void showPackageRuleDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c829981f47e28aa38d3e7d0011a2c22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c829981f47e28aa38d3e7d0011a2c22");
            return;
        }
        // A one-button dialog with the ladder rule text. It opens from the help icon and whenever
        // ladder pricing is switched on.
        CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(this.activity);
        builder.setPositiveButton(R.string.dialog_confirm, null);
        builder.setMessage(R.string.package_rule_desc);
        builder.create().show();
    }

    public final boolean hasInvalidRow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bb7ed40cca387144cc22901f300c57d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bb7ed40cca387144cc22901f300c57d")).booleanValue();
        }
        // With no list there is nothing to check, and with no rows the loop below also leaves the
        // result false.
        if (this.skuList == null) {
            return false;
        }
        boolean hasInvalid = false;
        final int childCount = getChildCount();
        // Stops at the first row with a problem, leaving focus on the field at fault. Later rows
        // are not checked.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // This per-row check can be routed through PatchProxy under the key isRowInvalid uses.
            // The inline body follows the same order of checks as isRowInvalid.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3ed8f98df0db5cace0924e2de7c64b32", 4611686018427387904L)) {
                hasInvalid = ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3ed8f98df0db5cace0924e2de7c64b32")).booleanValue();
            } else {
                // The tag set by bindRow. It holds the stock and maxStock values the watchers
                // wrote.
                final WmProductSkuVo skuVo = (WmProductSkuVo) view.getTag();
                LinearLayout otherGoodsLl = view.findViewById(R.id.ll_other_goods);
                LinearLayout dessertLl = view.findViewById(R.id.ll_dessert);
                EditText attrNameEd = view.findViewById(R.id.ed_attr_name);
                EditText attrTagEd = view.findViewById(R.id.ed_attr_tag);
                EditText stockNumEd = view.findViewById(R.id.ed_attr_stock_num);
                EditText packageNumEd = view.findViewById(R.id.ed_attr_package_num);
                EditText packagePriceEd = view.findViewById(R.id.ed_attr_package_price);
                TextView attrNumTv = view.findViewById(R.id.tv_attr_num);
                LinearLayout stockNumLl = view.findViewById(R.id.ll_stock_num);
                LinearLayout attrNameLl = view.findViewById(R.id.ll_attr_name);
                EditText surplusStockEd = view.findViewById(R.id.et_surplus_stock_count);
                EditText maxStockEd = view.findViewById(R.id.et_max_stock_count);
                EditText ladderNumber = view.findViewById(R.id.ed_attr_package_number);
                EditText ladderPrice = view.findViewById(R.id.ed_attr_package_unit_price);
                // cycle focus through the fields so their focus listeners validate the input
                attrNameEd.requestFocus();
                // Each requestFocus takes focus from the field before it, so that field's
                // focus-loss listener runs and sets or clears its error. The checks below read
                // those errors.
                packageNumEd.requestFocus();
                stockNumEd.requestFocus();
                packageNumEd.requestFocus();
                attrTagEd.requestFocus();
                surplusStockEd.requestFocus();
                maxStockEd.requestFocus();
                packagePriceEd.requestFocus();
                ladderPrice.requestFocus();
                ladderNumber.requestFocus();
                packagePriceEd.clearFocus();
                // Check order: stock count, then name, each only while its row is visible, then
                // price. The first error found takes focus and decides the result.
                if (stockNumLl.getVisibility() == View.VISIBLE && stockNumEd.getError() != null) {
                    stockNumEd.requestFocus();
                    hasInvalid = true;
                } else if (attrNameLl.getVisibility() == View.VISIBLE && attrNameEd.getError() != null) {
                    attrNameEd.requestFocus();
                    hasInvalid = true;
                } else if (attrTagEd.getError() == null) {
                    if (dessertLl.getVisibility() == View.VISIBLE) {
                        if (surplusStockEd.getError() != null) {
                            surplusStockEd.requestFocus();
                            // With more than one row, the message that includes the row's name is
                            // used; a single row gets the shorter message.
                            if (this.skuList != null && this.skuList.size() > 1) {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_six), attrNameEd.getText().toString()));
                            } else {
                                ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_four));
                            }
                            hasInvalid = true;
                        } else if (maxStockEd.getError() != null) {
                            maxStockEd.requestFocus();
                            if (this.skuList != null && this.skuList.size() > 1) {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_seven), attrNameEd.getText().toString()));
                            } else {
                                ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_five));
                            }
                            hasInvalid = true;
                        } else if (!FoodUtil.isAddFoodItemInputLegal(String.valueOf(skuVo.stock), 15, false)) {
                            if (this.skuList == null || this.skuList.size() <= 1) {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_two), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                            } else {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_nine), attrNameEd.getText().toString(), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                            }
                            surplusStockEd.requestFocus();
                            hasInvalid = true;
                        } else if (!FoodUtil.isAddFoodItemInputLegal(String.valueOf(skuVo.maxStock), 15, false)) {
                            if (this.skuList == null || this.skuList.size() <= 1) {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_one), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                            } else {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_eight), attrNameEd.getText().toString(), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                            }
                            maxStockEd.requestFocus();
                            hasInvalid = true;
                        } else if (skuVo.stock > skuVo.maxStock && skuVo.maxStock >= 0) {
                            if (this.skuList != null && this.skuList.size() > 1) {
                                ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_eleven), attrNameEd.getText().toString()));
                            } else {
                                ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_ten));
                            }
                            surplusStockEd.requestFocus();
                            hasInvalid = true;
                        }
                    }
                    // Box checks run only if no stock problem was found. With ladder pricing on
                    // (status 1), the ladder price and count errors are checked instead of the
                    // plain box price.
                    if (!hasInvalid) {
                        if (packageNumEd.getError() != null) {
                            packageNumEd.requestFocus();
                            hasInvalid = true;
                        } else if (skuVo.wmProductLadderBoxPriceVo == null || skuVo.wmProductLadderBoxPriceVo.status != 1) {
                            if (packagePriceEd.getError() != null) {
                                packagePriceEd.requestFocus();
                                hasInvalid = true;
                            }
                        } else if (ladderPrice.getError() != null) {
                            ladderPrice.requestFocus();
                            hasInvalid = true;
                        } else if (ladderNumber.getError() != null) {
                            ladderNumber.requestFocus();
                            hasInvalid = true;
                        }
                    }
                } else {
                    // A price error takes focus and marks the row invalid.
                    attrTagEd.requestFocus();
                    hasInvalid = true;
                }
            }
            // Returning here ends the loop at the first invalid row.
            if (hasInvalid) {
                return hasInvalid;
            }
        }
        return hasInvalid;
    }

    private boolean isRowInvalid(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3ed8f98df0db5cace0924e2de7c64b32", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3ed8f98df0db5cace0924e2de7c64b32")).booleanValue();
        }
        WmProductSkuVo skuVo = (WmProductSkuVo) view.getTag();
        LinearLayout otherGoodsLl = view.findViewById(R.id.ll_other_goods);
        LinearLayout dessertLl = view.findViewById(R.id.ll_dessert);
        EditText attrNameEd = view.findViewById(R.id.ed_attr_name);
        EditText attrTagEd = view.findViewById(R.id.ed_attr_tag);
        EditText stockNumEd = view.findViewById(R.id.ed_attr_stock_num);
        EditText packageNumEd = view.findViewById(R.id.ed_attr_package_num);
        EditText packagePriceEd = view.findViewById(R.id.ed_attr_package_price);
        TextView attrNumTv = view.findViewById(R.id.tv_attr_num);
        LinearLayout stockNumLl = view.findViewById(R.id.ll_stock_num);
        LinearLayout attrNameLl = view.findViewById(R.id.ll_attr_name);
        EditText surplusStockEd = view.findViewById(R.id.et_surplus_stock_count);
        EditText maxStockEd = view.findViewById(R.id.et_max_stock_count);
        EditText ladderNumber = view.findViewById(R.id.ed_attr_package_number);
        EditText ladderPrice = view.findViewById(R.id.ed_attr_package_unit_price);
        // Same focus cycling and order of checks as hasInvalidRow, but it returns as soon as one
        // check fails.
        attrNameEd.requestFocus();
        packageNumEd.requestFocus();
        stockNumEd.requestFocus();
        packageNumEd.requestFocus();
        attrTagEd.requestFocus();
        surplusStockEd.requestFocus();
        maxStockEd.requestFocus();
        packagePriceEd.requestFocus();
        ladderPrice.requestFocus();
        ladderNumber.requestFocus();
        packagePriceEd.clearFocus();
        if (stockNumLl.getVisibility() == View.VISIBLE && stockNumEd.getError() != null) {
            stockNumEd.requestFocus();
            return true;
        } else if (attrNameLl.getVisibility() == View.VISIBLE && attrNameEd.getError() != null) {
            attrNameEd.requestFocus();
            return true;
        } else if (attrTagEd.getError() != null) {
            // A price error is reported before any stock or box check.
            attrTagEd.requestFocus();
            return true;
        } else {
            if (dessertLl.getVisibility() == View.VISIBLE) {
                if (surplusStockEd.getError() != null) {
                    surplusStockEd.requestFocus();
                    if (this.skuList != null && this.skuList.size() > 1) {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_six), attrNameEd.getText().toString()));
                    } else {
                        ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_four));
                    }
                    return true;
                } else if (maxStockEd.getError() != null) {
                    maxStockEd.requestFocus();
                    if (this.skuList != null && this.skuList.size() > 1) {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_seven), attrNameEd.getText().toString()));
                    } else {
                        ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_five));
                    }
                    return true;
                } else if (!FoodUtil.isAddFoodItemInputLegal(String.valueOf(skuVo.stock), 15, false)) {
                    if (this.skuList == null || this.skuList.size() <= 1) {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_two), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    } else {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_nine), attrNameEd.getText().toString(), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    }
                    surplusStockEd.requestFocus();
                    return true;
                } else if (!FoodUtil.isAddFoodItemInputLegal(String.valueOf(skuVo.maxStock), 15, false)) {
                    if (this.skuList == null || this.skuList.size() <= 1) {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_one), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    } else {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_eight), attrNameEd.getText().toString(), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    }
                    maxStockEd.requestFocus();
                    return true;
                } else if (skuVo.stock > skuVo.maxStock && skuVo.maxStock >= 0) {
                    if (this.skuList != null && this.skuList.size() > 1) {
                        ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_eleven), attrNameEd.getText().toString()));
                    } else {
                        ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_ten));
                    }
                    surplusStockEd.requestFocus();
                    return true;
                }
            }
            // Reached by dessert rows with no stock problem and by every other row.
            if (packageNumEd.getError() != null) {
                packageNumEd.requestFocus();
                return true;
            } else if (skuVo.wmProductLadderBoxPriceVo == null || skuVo.wmProductLadderBoxPriceVo.status != 1) {
                if (packagePriceEd.getError() != null) {
                    packagePriceEd.requestFocus();
                    return true;
                }
                // With ladder pricing off, a clean box price means the row is valid.
                return false;
            } else if (ladderPrice.getError() != null) {
                ladderPrice.requestFocus();
                return true;
            } else if (ladderNumber.getError() != null) {
                ladderNumber.requestFocus();
                return true;
            } else {
                return false;
            }
        }
    }

    private List<String> collectSkuNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4429e1de5d87473c1d12e6cf5dab5b02", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4429e1de5d87473c1d12e6cf5dab5b02");
        }
        List<String> list = new ArrayList<>();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            EditText attrNameEd = view.findViewById(R.id.ed_attr_name);
            String attrName = attrNameEd.getText().toString();
            // Empty names are skipped, so the list can be shorter than the row count, unlike
            // getAllNameStrings.
            if (!TextUtils.isEmpty(attrName)) {
                list.add(attrName);
            }
        }
        return list;
    }

    public void setAttrHidden(boolean visable) {
        // Stored as given. It takes effect only on the next rebuild, since only bindRow reads it.
        this.attrHidden = visable;
    }

    private String normalizeStockInput(String validText) {
        if (PatchProxy.isSupport(new Object[]{validText}, this, changeQuickRedirect, false, "57ceac6a714166497a2d969626cf3ee8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{validText}, this, changeQuickRedirect, false, "57ceac6a714166497a2d969626cf3ee8");
        }
        // Empty input is returned unchanged.
        if (TextUtils.isEmpty(validText)) {
            return validText;
        }
        // Drops one leading zero from input of two or more characters: "07" becomes "7" and "007"
        // becomes "07". A lone "0" stays.
        if (validText.length() > 1 && validText.startsWith("0")) {
            validText = validText.substring(1, validText.length());
        }
        String noLimitText = this.activity.getString(R.string.string_no_limit);
        // The no-limit text mixed with other characters is stripped out, so a digit typed after it
        // leaves just that digit.
        if (!validText.equals(noLimitText) && validText.contains(noLimitText)) {
            validText = validText.replace(noLimitText, "");
        }
        // Keeps the no-limit text, pure digits, or anything containing a minus sign; everything
        // else becomes empty. For example, "12a" returns "".
        if (validText.equals(noLimitText) || TextUtils.isDigitsOnly(validText) || validText.contains("-")) {
            return validText;
        }
        return "";
    }

    private String clampStock(String text, WmProductSkuVo skuVo) {
        if (PatchProxy.isSupport(new Object[]{text, skuVo}, this, changeQuickRedirect, false, "e09959762e789f51b6f27b4805c3657c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, skuVo}, this, changeQuickRedirect, false, "e09959762e789f51b6f27b4805c3657c");
        }
        String validText = normalizeStockInput(text);
        try {
            // Empty text, a bare minus sign and the no-limit text pass through without range
            // checks.
            if (!TextUtils.isEmpty(validText) && !"-".equals(validText) && !this.activity.getString(R.string.string_no_limit).equals(validText)) {
                String maxStock = String.valueOf(skuVo.maxStock);
                // First clamps to the row's maxStock when it is 0 or more. The parse fallback is
                // maxStock + 1, so text that falls back is clamped as well; for example, maxStock
                // 20 and "35" give "20".
                if (NumberTextUtil.parseInt(validText, skuVo.maxStock + 1) > skuVo.maxStock && skuVo.maxStock >= 0) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.string_error_stock_three));
                    validText = maxStock;
                } else if (NumberTextUtil.parseInt(validText, FoodUtil.getValidRegionMax(15) + 1) > FoodUtil.getValidRegionMax(15)) {
                    ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_two), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    validText = String.valueOf(FoodUtil.getValidRegionMax(15));
                } else if (NumberTextUtil.parseInt(validText, FoodUtil.getValidRegionMin(15) - 1) < FoodUtil.getValidRegionMin(15)) {
                    ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_one), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    validText = String.valueOf(FoodUtil.getValidRegionMin(15));
                }
            }
        } catch (Exception ex) {
            // Any exception is logged, and the text is returned as far as it was clamped.
            LogUtils.logException(ex);
        }
        return validText;
    }

    private String clampStockWithRegion(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "3b1db9100daf433e4cee1d04fc54e23f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "3b1db9100daf433e4cee1d04fc54e23f");
        }
        String validText = normalizeStockInput(text);
        try {
            if (!TextUtils.isEmpty(validText) && !"-".equals(validText) && !this.activity.getString(R.string.string_no_limit).equals(validText)) {
                // There is no per-row cap here. The upper and lower checks are separate ifs, so
                // after an upper clamp the lower check runs on the range maximum and leaves it.
                if (!TextUtils.isEmpty(validText) && NumberTextUtil.parseInt(validText, FoodUtil.getValidRegionMax(15) + 1) > FoodUtil.getValidRegionMax(15)) {
                    ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_one), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    validText = String.valueOf(FoodUtil.getValidRegionMax(15));
                }
                if (NumberTextUtil.parseInt(validText, FoodUtil.getValidRegionMin(15) - 1) < FoodUtil.getValidRegionMin(15)) {
                    // Both bounds show the same message resource.
                    ToastUtil.show(this.activity, String.format(this.activity.getString(R.string.string_error_stock_one), Integer.valueOf(FoodUtil.getValidRegionMin(15)), Integer.valueOf(FoodUtil.getValidRegionMax(15))));
                    validText = String.valueOf(FoodUtil.getValidRegionMin(15));
                }
            }
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        // Returns the normalized text, or the bound it was clamped to.
        return validText;
    }

    /**
     * Implemented by the host to learn when the spec name field gains focus (1) or loses it (0).
     */
    public interface FocusListener {
        void onFocusChanged(int state);
    }
}
