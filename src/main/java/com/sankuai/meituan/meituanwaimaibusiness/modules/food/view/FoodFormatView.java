/*
 * Shows one editable row for each sku (spec) of a food item, stacked vertically, and copies what
 * the merchant types back into the WmProductSkuVo objects. setData stores the list and calls
 * refreshWithBoxFee. For a dessert shop whose box-fee config has not loaded yet, that waits for
 * BoxFeeLoader; otherwise it goes straight to rebuildItems, which inflates each row and binds it
 * in bindSkuItem. Inner listener classes check fields on focus loss or on each edit, set EditText
 * errors and toasts, and some write straight into the row's sku. Before saving, callers use
 * hasInputError, which walks focus through each row and reports the first error, then
 * collectSkuVos or getSkuVo.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

import com.sankuai.meituan.waimaib.account.AccountHelper;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.BoxFeeInputHelper;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberParser;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * collectSkuVos and getSkuVo pair child i with skuList.get(i). validateItem instead reads each
 * row's sku from the view tag that bindSkuItem sets.
 */
public class FoodFormatView extends LinearLayout {
    /**
     * Every method below first asks PatchProxy.isSupport with this hook. When that returns true,
     * the call goes to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = FoodFormatView.class.getSimpleName();
    public static final int MODE_DISABLED = 0;
    public static final int MODE_ENABLED = 1;
    private String clearValue = "clear";
    private String maxValue = "max";
    private int defaultStock = -2;
    private int defaultBoxNum = 1;
    private static final int UNSET_MAX_STOCK = -3;
    /**
     * A stock field holding exactly this text is treated like the no-limit string. formatStock,
     * clampStockInput and MaxStockWatcher skip their numeric checks for it.
     */
    private String emptyPlaceholder = "-";
    /**
     * Set by casting the constructor's context, so a context that is not an Activity throws
     * ClassCastException. Used for strings, drawables, toasts, the rule dialog and finding the
     * enclosing ScrollView.
     */
    private Activity activity;
    /**
     * Created in initBoxFeeController, which every constructor calls. rebuildItems needs it to
     * inflate rows.
     */
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. setData(position, sku) replaces entries in the caller's list,
     * and bindSkuItem, readSkuVo and several listeners change the sku objects inside it.
     */
    private List<WmProductSkuVo> skuList;
    /**
     * Read only in bindSkuItem. A change affects rows built by the next rebuildItems, not the rows
     * already on screen.
     */
    private boolean readOnly;
    /**
     * Non-null only for a dessert shop whose host activity is a BaseActivity. Each use below
     * checks it for null first.
     */
    private BoxFeeLoader boxFeeController;

    private int maxLength = 100;

    /**
     * Called with the row's bind-time index when that row's scan trigger is clicked. If it is
     * null, the click does nothing.
     */
    private OnItemFocusListener focusListener;

    /**
     * Callback for the per-row scan trigger. The index is the row's position in skuList when the
     * row was bound.
     */
    public interface OnItemFocusListener {
        void onFocusItem(int index);
    }

    public FoodFormatView(Context context) {
        super(context);
        // In this and every later method, a true result from isSupport hands the call to
        // accessDispatch, and the constructor returns before activity and the loader are set up.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0f1b03aabf150b7c332432185deeca8f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0f1b03aabf150b7c332432185deeca8f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.activity = (Activity) context;
        // Must run after activity is assigned, because initBoxFeeController checks the activity's
        // type before creating the loader.
        initBoxFeeController();
    }

    public FoodFormatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3203e8a55169b0f364d9e49ab581bda0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3203e8a55169b0f364d9e49ab581bda0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Same setup as the one-argument constructor: cast the context, then create the loader and
        // the inflater.
        this.activity = (Activity) context;
        initBoxFeeController();
    }

    public FoodFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "27699e5dacef7b240ee8f4d1aa14d47d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "27699e5dacef7b240ee8f4d1aa14d47d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same setup again for the three-argument form.
        this.activity = (Activity) context;
        initBoxFeeController();
    }

    /**
     * Returns null unless the shop was a dessert shop with a BaseActivity host when this view was
     * constructed.
     */
    public final BoxFeeLoader getBoxFeeController() {
        return boxFeeController;
    }

    private void initBoxFeeController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6bb4f42899152b9be6615f00540e949", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6bb4f42899152b9be6615f00540e949", new Class[0], Void.TYPE);
            return;
        }
        // Dessert status is sampled once here. bindSkuItem asks PoiLicenseHelper again for every
        // row and guards each use of the loader with a null check.
        if (PoiLicenseHelper.isDessertPoi() && (activity instanceof BaseActivity)) {
            this.boxFeeController = new BoxFeeLoader((BaseActivity) activity);
        }
        // Uses getContext(), which returns the same context the constructor received and cast into
        // activity.
        this.inflater = LayoutInflater.from(this.getContext());
    }

    public void setData(List<WmProductSkuVo> skuVos) {
        if (PatchProxy.isSupport(new Object[]{skuVos}, this, changeQuickRedirect, false, "c903874a917f8a47663cea917e090945", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuVos}, this, changeQuickRedirect, false, "c903874a917f8a47663cea917e090945", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list is allowed: rebuildItems then removes every row and adds none.
        this.skuList = skuVos;
        refreshWithBoxFee(null);
    }

    public void setData(String upcCode, List<WmProductSkuVo> skuVos) {
        if (PatchProxy.isSupport(new Object[]{upcCode, skuVos}, this, changeQuickRedirect, false, "0cd66dfe041c25d30bd6fb8bf8a9d95f", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upcCode, skuVos}, this, changeQuickRedirect, false, "0cd66dfe041c25d30bd6fb8bf8a9d95f", new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        this.skuList = skuVos;
        // The UPC is written into the row only when the list has exactly one sku. See
        // rebuildItems.
        refreshWithBoxFee(upcCode);
    }

    public void setData(int position, WmProductSkuVo skuVo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), skuVo}, this, changeQuickRedirect, false, "52707e9dc8db4a20cf54d8d69a3a2baa", 4611686018427387904L, new Class[]{Integer.TYPE, WmProductSkuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), skuVo}, this, changeQuickRedirect, false, "52707e9dc8db4a20cf54d8d69a3a2baa", new Class[]{Integer.TYPE, WmProductSkuVo.class}, Void.TYPE);
            return;
        }
        // Throws if no list was set or the position is out of range. Every row is then re-inflated
        // from the sku objects, so text not yet read back by collectSkuVos is replaced in all
        // rows.
        skuList.set(position, skuVo);
        refreshWithBoxFee(null);
    }

    public void setFocusListener(OnItemFocusListener listener) {
        this.focusListener = listener;
    }

    // Accessors used by the separately decompiled anonymous classes (FoodFormatView$N).
    public static Activity getActivity(FoodFormatView view) {
        return view.activity;
    }

    public static List<WmProductSkuVo> getSkuList(FoodFormatView view) {
        return view.skuList;
    }

    /**
     * Replaces the list without rebuilding rows, so children and skuList can differ in count until
     * the next setData.
     */
    public static List<WmProductSkuVo> setSkuList(FoodFormatView view, List<WmProductSkuVo> skuList) {
        view.skuList = skuList;
        return skuList;
    }

    public static OnItemFocusListener getFocusListener(FoodFormatView view) {
        return view.focusListener;
    }

    public static void postFocusCheck(FoodFormatView view, EditText editText) {
        view.postFocusCheck(editText);
    }

    public static void showPackageRuleDialog(FoodFormatView view) {
        view.showPackageRuleDialog();
    }

    public static void toggleLadderBox(FoodFormatView view, LinearLayout ladderBox, EditText priceText, ImageView switchIcon, boolean isLadder) {
        view.toggleLadderBox(ladderBox, priceText, switchIcon, isLadder);
    }

    public static String formatStock(FoodFormatView view, String stock, WmProductSkuVo skuVo) {
        return view.formatStock(stock, skuVo);
    }

    public static String clampStockInput(FoodFormatView view, String stock) {
        return view.clampStockInput(stock);
    }

    /**
     * Reads every row back through collectSkuVos and then returns one entry. Each call therefore
     * updates all skus from their fields, and the position must be below getChildCount().
     */
    public final WmProductSkuVo getSkuVo(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "964dd37923724312b4543072f13977a9", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSkuVo.class) ? (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "964dd37923724312b4543072f13977a9", new Class[]{Integer.TYPE}, WmProductSkuVo.class) : collectSkuVos().get(position);
    }

    public final List<WmProductSkuVo> collectSkuVos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e148fd9c1e075a7a103a8d45a376c762", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e148fd9c1e075a7a103a8d45a376c762", new Class[0], List.class);
        }
        // Loops over children, not skuList. skuList must hold at least getChildCount() entries, or
        // get(i) throws.
        List<WmProductSkuVo> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            WmProductSkuVo skuVo = skuList.get(i);
            // readSkuVo writes into and returns the object it was given. The result list therefore
            // holds skuList's own objects, updated in place.
            skuVo = readSkuVo(child, skuVo);

            list.add(skuVo);
        }
        return list;
    }

    private WmProductSkuVo readSkuVo(final View mExpandableLayout, WmProductSkuVo skuVo) {
        if (PatchProxy.isSupport(new Object[]{mExpandableLayout, skuVo}, this, changeQuickRedirect, false, "945bfc9f38d2bb622407c4ff02854ad1", 4611686018427387904L, new Class[]{View.class, WmProductSkuVo.class}, WmProductSkuVo.class)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{mExpandableLayout, skuVo}, this, changeQuickRedirect, false, "945bfc9f38d2bb622407c4ff02854ad1", new Class[]{View.class, WmProductSkuVo.class}, WmProductSkuVo.class);
        }
        // An alias, not a copy: every assignment below changes the caller's sku object.
        WmProductSkuVo skuVo1 = skuVo;
        //规格标题 1 2
        TextView mTvAttrNum = (TextView) mExpandableLayout.findViewById(R.id.tv_attr_num);
        //规格名称
        EditText mEdAttrName = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_name);
        //规格价格
        EditText mEdAttrTag = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_tag);
        //切换库存
        MTSwitch mSwitchInStock = (MTSwitch) mExpandableLayout.findViewById(R.id.switch_in_stock);
        //库存数量
        EditText mEdAttrStockNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_stock_num);
        //包装份数num
        EditText mEdAttrPackageNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_num);
        //包装份数钱number
        EditText mEdAttrPackagePrice = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_price);
        //输入框输入的商品code
        TextView mEdUpcCode = (TextView) mExpandableLayout.findViewById(R.id.ed_upc_code);
        //输入框输入的商品重量
        EditText mEdWeight = (EditText) mExpandableLayout.findViewById(R.id.ed_weight);
        //输入框输入的商品份数
        EditText mEdUnit = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_unit);
        //输入框输入的阶梯包装份数
        EditText mEdLadderNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_number);
        //输入框输入的阶梯包装份数钱
        EditText mEdLadderPackageUnitPrice = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_unit_price);
        // All parsing shares one try block. The first field that fails to parse ends the block and
        // only the message is logged. Earlier fields keep their new values and later ones keep
        // their old ones. For example, price "12.5" then stock "abc" sets price to 12.5, and
        // boxNum, boxPrice, the ladder values, upcCode and weight stay unchanged.
        try {

            String mAttrPrice = mEdAttrTag.getText().toString();
            // Empty price text keeps the previous price. Unit and spec are always overwritten,
            // even with an empty string.
            if (!TextUtils.isEmpty(mAttrPrice)) {
                skuVo1.price = Double.parseDouble(mAttrPrice);
            }

            skuVo1.unit = mEdUnit.getText().toString();
            skuVo1.spec = mEdAttrName.getText().toString();
            // A checked switch maps to limitStock 0 and an unchecked one to 1, the reverse of the
            // mapping bindSkuItem applies when it sets the switch.
            if (mSwitchInStock.isChecked()) {
                skuVo1.limitStock = 0;
            } else {
                skuVo1.limitStock = 1;
            }

            // The no-limit string becomes stock -1, and any other non-empty text must parse as an
            // int. Stock is read only from ed_attr_stock_num here.
            String stockNum = mEdAttrStockNum.getText().toString();

            if (!TextUtils.isEmpty(stockNum)) {
                if (stockNum.equals(activity.getString(R.string.string_no_limit))) {
                    skuVo1.stock = -1;
                } else {
                    skuVo1.stock = Integer.parseInt(stockNum);
                }
            }

            // Empty box-number or box-price text keeps the previous value.
            String packageItemNum = mEdAttrPackageNum.getText().toString();
            if (!TextUtils.isEmpty(packageItemNum)) {
                skuVo1.boxNum = Integer.parseInt(packageItemNum);
            }
            String packageItemPrice = mEdAttrPackagePrice.getText().toString();
            if (!TextUtils.isEmpty(packageItemPrice)) {
                skuVo1.boxPrice = Double.parseDouble(packageItemPrice);
            }

            // Runs whenever a ladder object exists, whatever its status. Both texts are parsed
            // with no emptiness check, so empty text ends the try block at this point.
            if (skuVo1.wmProductLadderBoxPriceVo != null) {
                String ladderPackageItemNum = mEdLadderNum.getText().toString();
                String ladderPackageItemPrice = mEdLadderPackageUnitPrice.getText().toString();
                skuVo1.wmProductLadderBoxPriceVo.ladderPrice = Double.valueOf(ladderPackageItemPrice);
                skuVo1.wmProductLadderBoxPriceVo.ladderNum = Integer.valueOf(ladderPackageItemNum);
            }

            // The UPC is copied as shown even when the UPC section is hidden. Empty weight text
            // keeps the previous weight.
            skuVo1.upcCode = mEdUpcCode.getText().toString();
            String weight = mEdWeight.getText().toString();
            if(!TextUtils.isEmpty(weight)){
                skuVo1.weight = Integer.parseInt(weight);
            }
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        return skuVo1;
    }

    private void refreshWithBoxFee(final String upcCode) {
        if (PatchProxy.isSupport(new Object[]{upcCode}, this, changeQuickRedirect, false, "75d704ff83573eec9d60d573301a3ef5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upcCode}, this, changeQuickRedirect, false, "75d704ff83573eec9d60d573301a3ef5", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The rebuild waits for onConfigLoaded only when a loader exists and its config is still
        // null, so bindSkuItem can read canSetHighBoxPrice. In that case the old rows stay on
        // screen until the callback runs. Otherwise rows are rebuilt at once.
        if (boxFeeController != null && boxFeeController.getConfig() == null) {
            boxFeeController.loadConfig(new BoxFeeLoader.BoxFeeConfigListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onConfigLoaded(BoxFeeConfig config) {
                    if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "6930634f85fddf2de547f89edfd11e20", 4611686018427387904L, new Class[]{BoxFeeConfig.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "6930634f85fddf2de547f89edfd11e20", new Class[]{BoxFeeConfig.class}, Void.TYPE);
                    } else {
                        // upcCode is captured as a final parameter so the delayed rebuild uses the
                        // value passed to setData.
                        rebuildItems(upcCode);
                    }
                }
            });
        } else {
            rebuildItems(upcCode);
        }
    }

    private void rebuildItems(String upcCode) {
        if (PatchProxy.isSupport(new Object[]{upcCode}, this, changeQuickRedirect, false, "04a21b2771db095e682ecd9112855046", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upcCode}, this, changeQuickRedirect, false, "04a21b2771db095e682ecd9112855046", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Every call throws away all rows, including unsaved text, and rebuilds from skuList.
        this.removeAllViews();
        if (skuList != null) {
            for (int i = 0; i < skuList.size(); i++) {
                // Inflated with a null parent, so addView gives the row this LinearLayout's
                // default LayoutParams.
                final View skuItemView = inflater.inflate(R.layout.edit_food_format_item, null);
                final WmProductSkuVo skuVo = skuList.get(i);
                // Index i becomes the row title number (i + 1) and the position passed to the scan
                // callback.
                bindSkuItem(skuItemView, i, skuVo);
                // The UPC argument replaces the sku's upcCode only for a one-sku list, and is
                // ignored for two or more. It is set after bindSkuItem so bindSkuItem's own
                // setText from skuVo.upcCode does not overwrite it.
                if (skuList.size() == 1 && i == 0 && !TextUtils.isEmpty(upcCode)) {
                    final TextView mEdUpcCode = (TextView) skuItemView.findViewById(R.id.ed_upc_code);
                    mEdUpcCode.setText(upcCode);
                }

                this.addView(skuItemView);
            }
        }
    }

    private void bindSkuItem(final View mExpandableLayout, final int position, final WmProductSkuVo skuVo) {
        if (PatchProxy.isSupport(new Object[]{mExpandableLayout, new Integer(position), skuVo}, this, changeQuickRedirect, false, "4d3a28fa3e3d3349e1459b25c09806ec", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, WmProductSkuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mExpandableLayout, new Integer(position), skuVo}, this, changeQuickRedirect, false, "4d3a28fa3e3d3349e1459b25c09806ec", new Class[]{View.class, Integer.TYPE, WmProductSkuVo.class}, Void.TYPE);
            return;
        }
        // The tag lets validateItem find this row's sku without depending on child order.
        mExpandableLayout.setTag(skuVo);

        final LinearLayout mLlOtherGoods = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_other_goods);

        final LinearLayout mLlDessert = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_dessert);
        Button mBtnClearStockCount = (Button) mExpandableLayout.findViewById(R.id.btn_clear_stock_count);
        Button noLimitText = (Button) mExpandableLayout.findViewById(R.id.btn_no_limit);

        EditText mEtSurplusStockCount = (EditText) mExpandableLayout.findViewById(R.id.et_surplus_stock_count);
        EditText mEtMaxStockCount = (EditText) mExpandableLayout.findViewById(R.id.et_max_stock_count);
        ImageView mIvAgreeSwitch = (ImageView) mExpandableLayout.findViewById(R.id.iv_agree_switch);
        //下拉隐藏部分布局
        final LinearLayout mLlFormatsNum = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_formats_num);
        //输入商品码
        final LinearLayout mLlCodeUpc = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_code_upc);
        //输入商品重量
        final LinearLayout mLlWeight = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_weight);

        //输入框输入的商品code
        TextView mEdUpcCode = (TextView) mExpandableLayout.findViewById(R.id.ed_upc_code);

        //扫码按钮
        LinearLayout mScanTrigger = (LinearLayout) mExpandableLayout.findViewById(R.id.scan_trigger);
        //规格标题 1 2
        TextView mTvAttrNum = (TextView) mExpandableLayout.findViewById(R.id.tv_attr_num);
        //规格名称
        EditText mEdAttrName = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_name);
        //规格价格
        EditText mEdAttrTag = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_tag);
        //切换库存
        MTSwitch mSwitchInStock = (MTSwitch) mExpandableLayout.findViewById(R.id.switch_in_stock);
        //库存数量
        EditText mEdAttrStockNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_stock_num);
        //包装份数num
        EditText mEdAttrPackageNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_num);
        //包装份数钱
        EditText mEdAttrPackagePrice = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_price);
        //删除按钮
        TextView mTvDelete = (TextView) mExpandableLayout.findViewById(R.id.tv_delete);
        //原布局
        final LinearLayout mLlStockNum = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_stock_num);
        final LinearLayout mLlAttrName = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_attr_name);

        //售价问号 和包装盒子个数
        final ImageView mIvAsk = (ImageView) mExpandableLayout.findViewById(R.id.iv_ask);
        final LinearLayout mLlBoxNum = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_box_num);
        final ImageView mDivideBox = (ImageView) mExpandableLayout.findViewById(R.id.divide_box);
        //输入商品重量
        final EditText mEdWeight = (EditText) mExpandableLayout.findViewById(R.id.ed_weight);
        final TextView mTVFoodPrice = (TextView) mExpandableLayout.findViewById(R.id.tv_food_price);
        final TextView mTvFoodBoxNum = (TextView) mExpandableLayout.findViewById(R.id.tv_food_box_num);
        final TextView mTvBoxPrice = (TextView) mExpandableLayout.findViewById(R.id.tv_box_price);

        //商品分数
        final LinearLayout mLlUnit = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_unit);
        final ImageView mIvUnitAsk = (ImageView) mExpandableLayout.findViewById(R.id.unit_ask);
        final EditText mEdUnit = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_unit);
        final ImageView mDivideUnit = (ImageView) mExpandableLayout.findViewById(R.id.divide_unit);

        final TextView mPackageName = (TextView) mExpandableLayout.findViewById(R.id.tv_package_name);
        final ImageView mPackageAskName = (ImageView) mExpandableLayout.findViewById(R.id.iv_package_ask);
        final ImageView mIvPackageSwitch = (ImageView) mExpandableLayout.findViewById(R.id.iv_package_switch);

        final View mDivideLadderPriceBox = mExpandableLayout.findViewById(R.id.divide_package);
        final LinearLayout mLlLadderBox = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_ladder_box);
        //输入框输入的阶梯包装份数
        final EditText mEdAttrPackageNumber = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_number);
        //输入框输入的阶梯包装份数钱
        final EditText mEdAttrPackageUnitPrice = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_unit_price);
        LinearLayout mLlBoxFee = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_box_fee);

        LogUtils.debug(logTag, "PoiInfoController.isRetail(): " + AccountHelper.isRetail());
        LogUtils.debug(logTag, "PoiInfoController.isDessert(): " + PoiLicenseHelper.isDessertPoi());
        // There are three label modes. A special type shows sale-price and box-count labels and no
        // help icon. Otherwise a dessert shop shows the unit and box-fee rows and hides box count,
        // and any other shop does the reverse. Special type wins only for these labels; the
        // dessert stock and ladder sections below depend on isDessertPoi alone.
        if (RestaurantHelper.isSpecialType()) {
            mTVFoodPrice.setText("售价");
            mTvFoodBoxNum.setText("包装盒数量");
            mTvBoxPrice.setText("包装盒价格");
            mIvAsk.setVisibility(GONE);
        } else {
            mTVFoodPrice.setText("价格");
            mTvFoodBoxNum.setText("包装数量");

            if (PoiLicenseHelper.isDessertPoi()) {
                mLlUnit.setVisibility(VISIBLE);
                mDivideUnit.setVisibility(VISIBLE);
                //显示包装费收费
                mLlBoxFee.setVisibility(VISIBLE);
                mLlBoxNum.setVisibility(GONE);
                mDivideBox.setVisibility(GONE);

                // The price help icon shows, and opens the package rule dialog, only when a loaded
                // config allows a high box price. With no loader or no config it stays hidden.
                if (boxFeeController != null && boxFeeController.getConfig() != null && boxFeeController.getConfig().canSetHighBoxPrice) {
                    mIvAsk.setVisibility(VISIBLE);
                    mIvAsk.setOnClickListener(new OnViewClickListener(this));
                } else {
                    mIvAsk.setVisibility(GONE);
                }

                mTvBoxPrice.setText(R.string.add_food_item_view_box_price_v3);
                mEdAttrPackagePrice.setHint(R.string.add_food_item_view_edit_hint_v2);
            } else {
                mLlBoxFee.setVisibility(GONE);
                mLlUnit.setVisibility(GONE);
                mDivideUnit.setVisibility(GONE);
                mIvAsk.setVisibility(GONE);

                mLlBoxNum.setVisibility(VISIBLE);
                mDivideBox.setVisibility(VISIBLE);
                mTvBoxPrice.setText(R.string.add_food_item_view_box_price);
                mEdAttrPackagePrice.setHint(R.string.add_food_item_view_edit_hint);
            }
        }

        // Read-only hides only the formats-number section and the spec name row. Every other input
        // stays visible and editable.
        if (readOnly) {
            mLlFormatsNum.setVisibility(GONE);
            mLlAttrName.setVisibility(GONE);
        } else {
            mLlFormatsNum.setVisibility(VISIBLE);
            mLlAttrName.setVisibility(VISIBLE);

        }
        // The same numbers go to FoodUtil.isEditTextLegal in the matching focus checks: 11 for
        // price, 8 for name, 12 for stock and 14 for box price. Keep each pair in step.
        FoodUtil.setEditTextMaxLength(mEdAttrTag, 11);
        FoodUtil.setEditTextMaxLength(mEdAttrName, 8);
        FoodUtil.setEditTextMaxLength(mEdAttrStockNum, 12);
        FoodUtil.setEditTextMaxLength(mEdAttrPackageNum, 13);
        FoodUtil.setEditTextMaxLength(mEdAttrPackagePrice, 14);
        mTvAttrNum.setText("规格" + String.valueOf(position + 1));
        mEdAttrName.setText(skuVo.spec);
        // Focus on the name field scrolls it into view; losing focus checks for empty, length and
        // duplicate names.
        mEdAttrName.setOnFocusChangeListener(new OnSpecFocusChangeListener(this, mEdAttrName));

        //是否开启upc功能
        if (FoodUtil.getScanSwitch()) {
            // The scan callback gets the position fixed at bind time. Rows are not renumbered when
            // another row is deleted.
            mLlCodeUpc.setVisibility(VISIBLE);
            mEdUpcCode.setText(skuVo.upcCode);

            mScanTrigger.setOnClickListener(new OnSkuClickListener(this, position));
        } else {
            mLlCodeUpc.setVisibility(GONE);
        }

        // A negative price leaves the field blank so its hint shows. A price of 0 is shown as
        // "0.0".
        if (skuVo.price >= 0) {
            mEdAttrTag.setText(String.valueOf(skuVo.price));
        }
        // This listener rejects 0, so a row bound with price 0 fails validation until it is
        // changed.
        mEdAttrTag.setOnFocusChangeListener(new PriceFocusChangeListener(mEdAttrTag));

        // Dessert rows use the surplus and max stock fields with watchers. Other rows use the
        // in-stock switch and a single stock field.
        if (PoiLicenseHelper.isDessertPoi()) {
            mLlDessert.setVisibility(VISIBLE);
            mLlOtherGoods.setVisibility(GONE);

            // The watcher is attached only when the field gains focus (see
            // OnStockFocusChangeListener), so the setText calls below run without it.
            StockWatcher stockWatcher = new StockWatcher(mEtSurplusStockCount, skuVo);
            mEtSurplusStockCount.setOnFocusChangeListener(new OnStockFocusChangeListener(this, mEtSurplusStockCount, stockWatcher, skuVo));
            // Stock -2 shows empty, -1 shows the no-limit text, and any other value shows its
            // digits. For example, stock 30 shows "30".
            if (skuVo.stock == -2) {
                mEtSurplusStockCount.setText("");
            } else if (skuVo.stock == -1) {
                mEtSurplusStockCount.setText(R.string.string_no_limit);
            } else {
                mEtSurplusStockCount.setText(String.valueOf(skuVo.stock));
            }

            MaxStockWatcher maxStockWatcher = new MaxStockWatcher(mEtMaxStockCount, skuVo);
            mEtMaxStockCount.setOnFocusChangeListener(new OnMaxStockFocusChangeListener(this, mEtMaxStockCount, maxStockWatcher, skuVo));
            // maxStock uses -3 as its empty value instead of -2. For example, -3 shows empty, -1
            // shows no-limit and 100 shows "100".
            if (skuVo.maxStock == -3) {
                mEtMaxStockCount.setText("");
            } else if (skuVo.maxStock == -1) {
                mEtMaxStockCount.setText(R.string.string_no_limit);
            } else {
                mEtMaxStockCount.setText(String.valueOf(skuVo.maxStock));
            }

            // The toggle flips skuVo.autoRefresh directly, and the icon set next matches the bound
            // value.
            mIvAgreeSwitch.setOnClickListener(new OnIvAgreeClickListener(this, skuVo, mIvAgreeSwitch));

            if (skuVo.autoRefresh == 1) {
                mIvAgreeSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_stock_open));
            } else {
                mIvAgreeSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_stock_close));
            }

            // Given an EditText, OnViewClickListener clears that field instead of opening the rule
            // dialog.
            mBtnClearStockCount.setOnClickListener(new OnViewClickListener(this, mEtSurplusStockCount));

            // No-limit writes the text into both stock fields and sets only maxStock on the sku.
            noLimitText.setOnClickListener(new OnNoLimitClickListener(this, mEtSurplusStockCount, mEtMaxStockCount, skuVo));
            if (!TextUtils.isEmpty(skuVo.unit)) {
                mEdUnit.setText(skuVo.unit);
            }

            // Resizes the unit text after every edit: 12sp when empty, 17sp otherwise.
            mEdUnit.addTextChangedListener(new OnEdMomSkuUnitChangedListener(this, mEdUnit));
            mIvUnitAsk.setOnClickListener(new OnViewClickListener(this));

            // Ladder mode shows only when a ladder object exists with status 1. A ladderNum of 0
            // or less leaves the count blank, while ladderPrice is always written; for example 0.5
            // shows "0.5".
            WmProductLadderBoxPriceVo ladderBoxPriceVo = skuVo.wmProductLadderBoxPriceVo;
            if (ladderBoxPriceVo != null) {
                if (ladderBoxPriceVo.status == 1) {
                    toggleLadderBox(mLlLadderBox, mEdAttrPackagePrice, mIvPackageSwitch, true);
                    if (ladderBoxPriceVo.ladderNum > 0) {
                        mEdAttrPackageNumber.setText(ladderBoxPriceVo.ladderNum + "");
                    }
                    mEdAttrPackageUnitPrice.setText(ladderBoxPriceVo.ladderPrice + "");
                } else {
                    toggleLadderBox(mLlLadderBox, mEdAttrPackagePrice, mIvPackageSwitch, false);
                }
            } else {
                toggleLadderBox(mLlLadderBox, mEdAttrPackagePrice, mIvPackageSwitch, false);
            }

            // The watcher checks the count against FoodUtil's range for 13 on every edit, and the
            // focus listener also flags an empty field.
            mEdAttrPackageNumber.addTextChangedListener(new OnEdSkuLadderNumChangedListener(this, mEdAttrPackageNumber));
            mEdAttrPackageNumber.setOnFocusChangeListener(new OnLadderNumFocusChangeListener(mEdAttrPackageNumber));

            // The switch creates the ladder object on first use and resets the values it turns on
            // or off.
            mIvPackageSwitch.setOnClickListener(new OnSwitchClickListener(this, mEdAttrPackagePrice, mEdAttrPackageUnitPrice, skuVo, mLlLadderBox, mIvPackageSwitch));
            mPackageAskName.setOnClickListener(new OnViewClickListener(this));

        } else {
            mLlDessert.setVisibility(GONE);
            mLlOtherGoods.setVisibility(VISIBLE);
            LogUtils.warn("createEmptySkuVo", skuVo.limitStock + " is limitStock status");
            //切换库存状态
            if (skuVo.limitStock == 0) {
                mSwitchInStock.setChecked(true);
                mLlStockNum.setVisibility(GONE);
            } else {
                mSwitchInStock.setChecked(false);
                mLlStockNum.setVisibility(VISIBLE);
            }
            // Toggling only changes the row's visibility. limitStock is updated later, when
            // readSkuVo reads the switch.
            mSwitchInStock.setOnCheckedChangeListener(new OnSwitchCheckedChanged(this, mLlStockNum));

            // Negative stock, including -1 for no limit, leaves the field blank.
            if (skuVo.stock >= 0) {
                mEdAttrStockNum.setText(String.valueOf(skuVo.stock));
            }
            mEdAttrStockNum.setOnFocusChangeListener(new StockFocusChangeListener(mEdAttrStockNum));
        }

        // Dessert shops fold the box fee into one box: boxPrice 1.5 with boxNum 2 becomes 3.0 with
        // boxNum 1. This changes the shared sku, but boxNum is left at 1, so binding the same
        // object again keeps the price.
        if (PoiLicenseHelper.isDessertPoi()){
            LogUtils.debug(logTag, "skuVo.boxPrice: " + skuVo.boxPrice);
            LogUtils.debug(logTag, "skuVo.boxNum: " + skuVo.boxNum);
            skuVo.boxPrice = skuVo.boxPrice * skuVo.boxNum;
            skuVo.boxNum = 1;
        }

        // A negative boxNum or boxPrice leaves its field blank.
        if (skuVo.boxNum >= 0) {
            mEdAttrPackageNum.setText(String.valueOf(skuVo.boxNum));
        }
        // On focus loss this checks the count against FoodUtil's minimum for 14 and, with several
        // skus, against the first sku's stock.
        mEdAttrPackageNum.setOnFocusChangeListener(new BoxFocusChangeListener(mEdAttrPackageNum));
        if (skuVo.boxPrice >= 0) {
            mEdAttrPackagePrice.setText(String.valueOf(skuVo.boxPrice));
        }
        // Both price fields get the same normalising check. Empty text becomes "0", non-numbers
        // get an error text, and numbers are reformatted and then range-checked.
        setPriceFocusListener(mEdAttrPackagePrice);
        setPriceFocusListener(mEdAttrPackageUnitPrice);

        if (RestaurantHelper.isSpecialType()) {
            // Weight is shown for a special type whatever its value, including 0.
            mLlWeight.setVisibility(VISIBLE);
            mEdWeight.setText(skuVo.weight + "");
        } else {
            mLlWeight.setVisibility(GONE);
        }

        // The first row has no delete action. On the others, deleting removes only this row's
        // view; skuList is left unchanged.
        if (position == 0) {
            mTvDelete.setText("");
        } else {
            mTvDelete.setText("删除");
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeView(mExpandableLayout);
                }
            });
        }
    }



    private void setPriceFocusListener(final EditText editText) {

        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "cf670f7806755e8dc22ac85f674157ff", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "cf670f7806755e8dc22ac85f674157ff", new Class[]{EditText.class}, Void.TYPE);
            return;
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "55edf72829a8ab98c50e297bb67b18db", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "55edf72829a8ab98c50e297bb67b18db", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }

                // Each branch rewrites the text itself. For example, "3.5" goes through
                // MoneyUtils.formatDecimal before the limit check, and "abc" becomes the
                // price_valide string.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        editText.setText("0");
                    } else if (!NumberParser.isNumber(editText.getText().toString())) {
                        editText.setText(R.string.price_valide);
                    } else {
                        String str = MoneyUtils.formatDecimal(Double.parseDouble(editText.getText().toString()));
                        editText.setText(str);

                        // Dessert shops with a loader check against the loaded config through
                        // BoxFeeInputHelper. All other cases use FoodUtil's check with 14.
                        if (PoiLicenseHelper.isDessertPoi()) {
                            if (getBoxFeeController() != null) {
                                BoxFeeInputHelper.setBoxPriceErrorIfOverLimit(editText, getBoxFeeController().getConfig());
                            } else {
                                FoodUtil.isEditTextLegal(editText, 14);
                            }
                        } else {
                            FoodUtil.isEditTextLegal(editText, 14);
                        }
                    }
                }

                // On gaining focus the field is scrolled into view.
                if (hasFocus) {
                    postFocusCheck(editText);
                }
            }
        });
    }

    private void toggleLadderBox(LinearLayout mLlLadderBox, EditText mEdAttrPackagePrice, ImageView mIvPackageSwitch, boolean isLadder) {
        if (PatchProxy.isSupport(new Object[]{mLlLadderBox, mEdAttrPackagePrice, mIvPackageSwitch, new Byte(isLadder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51534223b15b546f4639593800474896", 4611686018427387904L, new Class[]{LinearLayout.class, EditText.class, ImageView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mLlLadderBox, mEdAttrPackagePrice, mIvPackageSwitch, new Byte(isLadder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51534223b15b546f4639593800474896", new Class[]{LinearLayout.class, EditText.class, ImageView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The ladder section and the flat box price field are never shown together. Only
        // visibility and the switch icon change here; callers set the status and the values.
        if (isLadder) {
            mLlLadderBox.setVisibility(VISIBLE);
            mEdAttrPackagePrice.setVisibility(GONE);
            mIvPackageSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_stock_open));
        } else {
            mLlLadderBox.setVisibility(GONE);
            mEdAttrPackagePrice.setVisibility(VISIBLE);
            mIvPackageSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_stock_close));
        }
    }

    private void showPackageRuleDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc04265037b52ec3cf71ca3a9b8dfe18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc04265037b52ec3cf71ca3a9b8dfe18", new Class[0], Void.TYPE);
            return;
        }
        // A one-button information dialog with the package rule text, opened by the price, unit
        // and package help icons.
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setPositiveButton(R.string.dialog_confirm, null);
        builder.setMessage(R.string.package_rule_desc);
        builder.create().show();
    }

    private void postFocusCheck(final EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "b676229aa39bcfdc45d510dd1d44310d", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "b676229aa39bcfdc45d510dd1d44310d", new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        // Posted so it runs after the current event, when the field's position and height are
        // read.
        editText.post(new Runnable() {
            @Override
            public void run() {
                // Needs the host activity to contain sv_food_add_edit_fragment; otherwise view is
                // null and run throws.
                ScrollView view = (ScrollView) activity.findViewById(R.id.sv_food_add_edit_fragment);
                // The target is the field's bottom plus 50dp. For example, field y 400, ScrollView
                // y 100, height 120 and density 2 give 400 + 100 + 120 + 100 = 720. Each getY is
                // relative to that view's own parent.
                int viewY = (int) (editText.getY() + view.getY() + (float) editText.getHeight() + 50 * activity.getResources().getDisplayMetrics().density);
                view.smoothScrollTo(0, viewY);
            }
        });
    }

    public final boolean hasInputError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51f9283bc785060b156540e450f7e880", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51f9283bc785060b156540e450f7e880", new Class[0], Boolean.TYPE);
        }
        // Returns at the first row with an error, so later rows are not checked. A null skuList
        // skips validation even when rows exist.
        if (skuList != null) {
            for (int j = 0; j < getChildCount(); j++) {
                View mExpandableLayout = getChildAt(j);
                if (validateItem(mExpandableLayout)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean validateItem(View mExpandableLayout) {
        if (PatchProxy.isSupport(new Object[]{mExpandableLayout}, this, changeQuickRedirect, false, "a01250a741f6e1a1e72c60868436ae5e", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{mExpandableLayout}, this, changeQuickRedirect, false, "a01250a741f6e1a1e72c60868436ae5e", new Class[]{View.class}, Boolean.TYPE);
        }
        // The sku comes from the tag set in bindSkuItem, not from skuList.
        WmProductSkuVo skuVo = (WmProductSkuVo) mExpandableLayout.getTag();
        LinearLayout mLlOtherGoods = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_other_goods);
        LinearLayout mLlDessert = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_dessert);
        //规格名称
        EditText mEdAttrName = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_name);
        //规格价格
        EditText mEdAttrTag = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_tag);
        //库存数量
        EditText mEdAttrStockNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_stock_num);
        //包装份数num
        EditText mEdAttrPackageNum = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_num);
        //包装份数钱number
        EditText mEdAttrPackagePrice = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_price);
        //规格标题 1 2
        TextView mTvAttrNum = (TextView) mExpandableLayout.findViewById(R.id.tv_attr_num);
        //原布局
        LinearLayout mLlStockNum = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_stock_num);
        LinearLayout mLlAttrName = (LinearLayout) mExpandableLayout.findViewById(R.id.ll_attr_name);

        //进货量
        EditText mEtSurplusStockCount = (EditText) mExpandableLayout.findViewById(R.id.et_surplus_stock_count);
        EditText mEtMaxStockCount = (EditText) mExpandableLayout.findViewById(R.id.et_max_stock_count);

        //输入框输入的阶梯包装份数
        EditText mEdAttrPackageNumber = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_number);
        //输入框输入的阶梯包装份数钱
        EditText mEdAttrPackageUnitPrice = (EditText) mExpandableLayout.findViewById(R.id.ed_attr_package_unit_price);
        //依次获取焦点，触发各输入框失焦时的校验
        mEdAttrName.requestFocus();
        // Moving focus from one field to the next fires the previous field's focus-loss listener.
        // The order decides which checks have run, and which texts were rewritten, before the
        // errors below are read.
        mEdAttrPackageNum.requestFocus();
        mEdAttrStockNum.requestFocus();
        mEdAttrPackageNum.requestFocus();
        mEdAttrTag.requestFocus();
        mEtSurplusStockCount.requestFocus();
        mEtMaxStockCount.requestFocus();
        mEdAttrPackagePrice.requestFocus();
        mEdAttrPackageUnitPrice.requestFocus();
        mEdAttrPackageNumber.requestFocus();
        mEdAttrPackagePrice.clearFocus();

        // Errors are checked in a fixed order: stock, name, price, the dessert stock fields, then
        // packaging. Stock and name count only when their rows are visible. The first error found
        // is focused and the method returns true.
        if (mLlStockNum.getVisibility() == VISIBLE && mEdAttrStockNum.getError() != null) {
            mEdAttrStockNum.requestFocus();
            return true;
        }
        if (mLlAttrName.getVisibility() == VISIBLE && mEdAttrName.getError() != null) {
            mEdAttrName.requestFocus();
            return true;
        }
        if (mEdAttrTag.getError() != null) {
            mEdAttrTag.requestFocus();
            return true;
        }

        // For dessert rows, field errors come first. Then the sku's own stock and maxStock are
        // range-checked and compared. Toasts name the spec only when the list has more than one
        // sku.
        if (mLlDessert.getVisibility() == VISIBLE) {
            if (mEtSurplusStockCount.getError() != null) {
                mEtSurplusStockCount.requestFocus();
                if (skuList != null && skuList.size() > 1) {
                    ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_six), mEdAttrName.getText().toString()));
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.string_error_stock_four));
                }
                return true;
            } else if (mEtMaxStockCount.getError() != null) {
                mEtMaxStockCount.requestFocus();
                if (skuList != null && skuList.size() > 1) {
                    ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_seven), mEdAttrName.getText().toString()));
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.string_error_stock_five));
                }
                return true;
            } else {
                // Checks String.valueOf of the sku's numeric stock and maxStock, not the text in
                // the fields, with the wmproduct FoodUtil rather than the one imported at the top.
                if (!com.sankuai.wme.wmproduct.util.FoodUtil.isAddFoodItemInputLegal(String.valueOf(skuVo.stock), 15, false)) {
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_nine), mEdAttrName.getText().toString(), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                    } else {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_two), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                    }
                    mEtSurplusStockCount.requestFocus();
                    return true;
                }
                if (!com.sankuai.wme.wmproduct.util.FoodUtil.isAddFoodItemInputLegal(String.valueOf(skuVo.maxStock), 15, false)) {
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_eight), mEdAttrName.getText().toString(), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                    } else {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_one), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                    }
                    mEtMaxStockCount.requestFocus();
                    return true;
                }

                // Stock above a non-negative maxStock fails. A negative maxStock, -1 or -3, skips
                // this comparison. For example, stock 50 with maxStock 40 fails, and stock 50 with
                // maxStock -1 passes.
                if (skuVo.stock > skuVo.maxStock && skuVo.maxStock >= 0) {
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_eleven), mEdAttrName.getText().toString()));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock_ten));
                    }
                    mEtSurplusStockCount.requestFocus();
                    return true;
                }
            }
        }

        // A box-count error comes first. When the ladder is on (status 1), the ladder price and
        // then the ladder count are checked; otherwise only the flat box price is checked.
        if (mEdAttrPackageNum.getError() != null) {
            mEdAttrPackageNum.requestFocus();
            return true;
        } else if (skuVo.wmProductLadderBoxPriceVo != null && skuVo.wmProductLadderBoxPriceVo.status == 1) {
            if (mEdAttrPackageUnitPrice.getError() != null) {
                mEdAttrPackageUnitPrice.requestFocus();
                return true;
            }
            if (mEdAttrPackageNumber.getError() != null) {
                mEdAttrPackageNumber.requestFocus();
                return true;
            }
        } else if (mEdAttrPackagePrice.getError() != null) {
            mEdAttrPackagePrice.requestFocus();
            return true;
        }
        return false;
    }

    private List<String> getAttrNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84fc2174b006cb893f5259f197e33737", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84fc2174b006cb893f5259f197e33737", new Class[0], List.class);
        }
        // Collects non-empty spec names from every row in child order, including the field being
        // checked. The uniqueness check therefore always sees that name at least once.
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            EditText mEdAttrName = (EditText) view.findViewById(R.id.ed_attr_name);
            String name = mEdAttrName.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                strList.add(name);
            }
        }
        return strList;
    }

    public final void setReadOnly(boolean readOnly) {
        this.readOnly = true;
    }

    /** Lets the sku items be edited (true) or shows them read-only (false). */
    public final void setEditable(boolean editable) {
        this.readOnly = !editable;
    }

    private String normalizeStockText(String stock) {
        if (PatchProxy.isSupport(new Object[]{stock}, this, changeQuickRedirect, false, "7de3db089d126f5af0201a235f46843f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{stock}, this, changeQuickRedirect, false, "7de3db089d126f5af0201a235f46843f", new Class[]{String.class}, String.class);
        }
        // Three steps, each on the text left by the one before. First one leading zero is dropped.
        // Then the no-limit text is removed when other characters are mixed with it. Finally
        // anything that is not digits only, not the no-limit text and has no minus sign becomes
        // empty. For example, "007" gives "07", "12a" gives "" and "-5" is kept. Null and empty
        // input come back unchanged.
        if (!TextUtils.isEmpty(stock)) {
            if (stock.length() > 1 && stock.startsWith("0")) {
                stock = stock.substring(1, stock.length());
            }
            if (!stock.equals(activity.getString(R.string.string_no_limit)) && stock.contains(activity.getString(R.string.string_no_limit))) {
                stock = stock.replace(activity.getString(R.string.string_no_limit), "");
            }
            if (!stock.equals(activity.getString(R.string.string_no_limit)) && !TextUtils.isDigitsOnly(stock) && !stock.contains("-")) {
                stock = "";
            }
        }
        return stock;
    }

    private String formatStock(String stock, WmProductSkuVo skuVo) {
        if (PatchProxy.isSupport(new Object[]{stock, skuVo}, this, changeQuickRedirect, false, "70d44e580c712a66f1a5ea06732bd95b", 4611686018427387904L, new Class[]{String.class, WmProductSkuVo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{stock, skuVo}, this, changeQuickRedirect, false, "70d44e580c712a66f1a5ea06732bd95b", new Class[]{String.class, WmProductSkuVo.class}, String.class);
        }
        stock = normalizeStockText(stock);
        try {
            // Empty text, the placeholder and the no-limit text pass through unchanged.
            if (!TextUtils.isEmpty(stock) && !emptyPlaceholder.equals(stock) && !activity.getString(R.string.string_no_limit).equals(stock)) {
                //超过最大库存时取最大库存
                if (NumberParser.compareNumber(stock, skuVo.maxStock + 1) > skuVo.maxStock && skuVo.maxStock >= 0) {
                    // Up to three bounds are tried in order: a non-negative maxStock, then the
                    // maximum for 15, then the minimum for 15. Each uses compareNumber against the
                    // bound ±1. The first that matches replaces the text with that bound and shows
                    // a toast, so at most one clamp applies per call.
                    stock = String.valueOf(skuVo.maxStock);
                    ToastUtils.show(activity, activity.getString(R.string.string_error_stock_three));
                } else if (NumberParser.compareNumber(stock, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15) + 1) > com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)) {
                    stock = String.valueOf(com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15));
                    ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_two), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                } else if (NumberParser.compareNumber(stock, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15) - 1) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15)) {
                    stock = String.valueOf(com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15));
                    ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_one), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                }
            }
        } catch (Exception e) {
            // On a parse failure the exception is logged and the normalised text is returned
            // without clamping.
            LogUtils.logException(e);
        }
        return stock;
    }

    private String clampStockInput(String stock) {
        if (PatchProxy.isSupport(new Object[]{stock}, this, changeQuickRedirect, false, "fbc011d0f8f1834edd8adab25027da42", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{stock}, this, changeQuickRedirect, false, "fbc011d0f8f1834edd8adab25027da42", new Class[]{String.class}, String.class);
        }
        stock = normalizeStockText(stock);
        try {
            // Unlike formatStock, maxStock is ignored here. The two bounds are separate ifs, not
            // else-if, so the minimum check also sees a value already clamped to the maximum. Both
            // toasts use the string_error_stock_one message.
            if (!TextUtils.isEmpty(stock) && !emptyPlaceholder.equals(stock) && !activity.getString(R.string.string_no_limit).equals(stock)) {
                if (!TextUtils.isEmpty(stock) && NumberParser.compareNumber(stock, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15) + 1) > com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)) {
                    stock = String.valueOf(com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15));
                    ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_one), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                }
                if (NumberParser.compareNumber(stock, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15) - 1) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15)) {
                    stock = String.valueOf(com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15));
                    ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_one), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return stock;
    }

    class BoxFocusChangeListener implements OnFocusChangeListener {
        private EditText editText;

        public BoxFocusChangeListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                postFocusCheck(editText);
            }
            if (!hasFocus) {

                String priceText = editText.getText().toString();
                // The error is set when a non-empty value is below FoodUtil's minimum for 14.
                // Empty text skips the check.
                boolean error = !TextUtils.isEmpty(priceText) && Integer.parseInt(priceText) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(14);
                if (error) {
                    editText.setError(activity.getString(R.string.add_food_view_box_num_check));
                }

                // With more than one sku, a count below the first sku's positive stock gets the
                // stock_five error. For example, first stock 10 and input 3 sets it, while input 0
                // or a first stock of 0 skips the check. The local defaultStock hides the field of
                // the same name.
                if (skuList != null && skuList.size() > 1) {
                    String trim = editText.getText().toString().trim();
                    int currentStock = 0;
                    if (!TextUtils.isEmpty(trim)) {
                        currentStock = Integer.parseInt(trim);
                    }
                    int defaultStock = 0;
                    if (skuList.size() > 0 && skuList.get(0).stock > 0) {
                        defaultStock = skuList.get(0).stock;
                    }
                    if (currentStock != 0 && defaultStock != 0 && currentStock < defaultStock) {
                        editText.setError(activity.getString(R.string.string_error_stock_five));
                    }
                }
            }
        }

    }

    class StockFocusChangeListener implements OnFocusChangeListener {
        private EditText editText;

        StockFocusChangeListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                postFocusCheck(editText);
            }
            if (!hasFocus) {
                // The boolean from isEditTextLegal is not used. validateItem later looks only at
                // the field's error.
                FoodUtil.isEditTextLegal(editText, 12);
            }
        }
    }

    class StockWatcher implements TextWatcher {
        private EditText ed;
        private WmProductSkuVo skuVo;

        public StockWatcher(EditText ed, WmProductSkuVo skuVo) {
            this.ed = ed;
            this.skuVo = skuVo;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The limit check needs a loaded box-fee config. The cursor is moved to the end after
            // every edit either way.
            if (boxFeeController != null && boxFeeController.getConfig() != null) {
                BoxFeeInputHelper.setStockErrorIfOverLimit(ed, skuVo, boxFeeController.getConfig());
            }
            ed.setSelection(ed.length());
        }
    }

    class MaxStockWatcher implements TextWatcher {
        private EditText ed;
        private WmProductSkuVo skuVo;

        public MaxStockWatcher(EditText ed, WmProductSkuVo skuVo) {
            this.ed = ed;
            this.skuVo = skuVo;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String mStrStock = ed.getText().toString();
            // The placeholder or no-limit text is accepted and leaves the current error untouched.
            if (emptyPlaceholder.equals(mStrStock) || activity.getString(R.string.string_no_limit).equals(mStrStock)) {
                return;
            }
            if (TextUtils.isEmpty(mStrStock) || !NumberParser.isNumber(mStrStock)) {
                ed.setError(activity.getString(R.string.string_error_stock_five));
                return;
            }
            // Text that NumberParser accepts but Integer.parseInt rejects gets the same error as
            // non-numeric text.
            int stock = 0;
            try {
                stock = Integer.parseInt(mStrStock);
            } catch (Exception e) {
                ed.setError(activity.getString(R.string.string_error_stock_five));
                return;
            }
            // Values below the sku's non-negative stock fail first, then values above the maximum
            // for 15. For example, with stock 20, input 15 gets the eleven error and input 25 goes
            // on to the range check.
            if (stock < skuVo.stock && skuVo.stock >= 0) {
                ed.setError(activity.getString(R.string.string_error_stock_eleven));
                return;
            }
            if (stock > com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)) {
                ed.setError(activity.getString(R.string.string_error_stock_three));
                return;
            }
            // The error is cleared only when every check passes.
            ed.setError(null);
            ed.setSelection(ed.length());
        }
    }


    class OnSpecFocusChangeListener implements OnFocusChangeListener {
        private EditText editText;

        public OnSpecFocusChangeListener(FoodFormatView foodFormatView, EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                postFocusCheck(editText);
            }
            if (!hasFocus) {
                // An empty name gets an error whose text is just the field label.
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.setError("规格名称");
                    return;
                }
                String skuName = editText.getText().toString();
                // Uniqueness is checked only when FoodUtil's length check with 8 passes; otherwise
                // only that check's result applies.
                if (FoodUtil.isEditTextLegal(editText, 8)) {
                    if (FoodNavigator.validateAttrNameUniqueness(skuName, getAttrNames())) {
                        editText.setError("不能重复设置规格");
                    }
                }
            }
        }
    }

    class PriceFocusChangeListener implements OnFocusChangeListener {
        private EditText mEdAttrTag;

        PriceFocusChangeListener(EditText editText) {
            this.mEdAttrTag = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                postFocusCheck(mEdAttrTag);
            }
            if (!hasFocus) {
                // Checks run in order: empty, not a number, negative, zero, then FoodUtil's range
                // with 11. Each failure sets its own message and stops. For example, "0.00" parses
                // to 0 and fails the zero check.
                if (TextUtils.isEmpty(mEdAttrTag.getText())) {
                    mEdAttrTag.setError("规格价格");
                    return;
                }
                if (!NumberParser.isNumber(mEdAttrTag.getText().toString())) {
                    mEdAttrTag.setError("请输入正确的价格");
                    return;
                }
                if (Float.parseFloat(mEdAttrTag.getText().toString()) < 0) {
                    mEdAttrTag.setError("价格不能为负数");
                    return;
                }
                if (Float.parseFloat(mEdAttrTag.getText().toString()) == 0) {
                    mEdAttrTag.setError("规格价格不能为0");
                    return;
                }
                FoodUtil.isEditTextLegal(mEdAttrTag, 11);
            }
        }
    }

    class OnStockFocusChangeListener implements OnFocusChangeListener {
        private EditText mStockStock;
        private StockWatcher mWatcher;
        private WmProductSkuVo mSkuVo;

        OnStockFocusChangeListener(FoodFormatView foodFormatView, EditText editText, StockWatcher stockWatcher, WmProductSkuVo skuVo) {
            this.mStockStock = editText;
            this.mWatcher = stockWatcher;
            this.mSkuVo = skuVo;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Removing the watcher before adding it keeps one copy attached after repeated focus
            // gains. It stays attached after focus is lost.
            if (hasFocus) {
                postFocusCheck(mStockStock);
                mStockStock.removeTextChangedListener(mWatcher);
                mStockStock.addTextChangedListener(mWatcher);
            }
            if (!hasFocus) {
                String skuName = mStockStock.getText().toString();
                // This listener changes only the field text and error. mSkuVo is read for limits
                // and the spec name but never written.
                if (TextUtils.isEmpty(skuName)) {
                    mStockStock.setText("");
                    return;
                }

                // One leading zero is dropped: "05" becomes "5", and "005" becomes "05", which
                // still parses to 5.
                if (skuName.length() > 1 && skuName.startsWith("0")) {
                    skuName = skuName.substring(1, skuName.length());
                }

                int stock = 0;
                try {
                    // Any text Integer.parseInt rejects, including the no-limit string, is
                    // cleared.
                    stock = Integer.parseInt(skuName);
                } catch (Exception e) {
                    mStockStock.setText("");
                    return;
                }


                // From here on, the parsed stock value, not the field text, drives the checks
                // below.
                if (!skuName.equals("") && !com.sankuai.wme.wmproduct.util.FoodUtil.isAddFoodItemInputLegal(skuName, 15, false)) {
                    mStockStock.setText("");
                }
                // Values below the minimum for 15 set the title error, and anything else clears
                // it, before any toast.
                boolean error = !TextUtils.isEmpty(skuName) && Integer.parseInt(skuName) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15);

                if (error) {
                    mStockStock.setError(activity.getString(R.string.string_error_stock_title));
                } else {
                    mStockStock.setError(null);
                }

                // After the error is set, toasts run in order: negative input, above a
                // non-negative maxStock, below the minimum, then the comparison with the first
                // sku. Each toast path returns.
                if (stock < 0) {
                    mStockStock.setText("");
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_six), mSkuVo.spec));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock_four));
                    }
                    return;
                }

                // Input above a non-negative maxStock is rewritten to it; for example, 80 with
                // maxStock 50 becomes "50".
                if (stock > mSkuVo.maxStock && mSkuVo.maxStock >= 0) {
                    if (mSkuVo.maxStock != -1) {
                        mStockStock.setText(String.valueOf(mSkuVo.maxStock));
                    } else {
                        mStockStock.setText("");
                    }
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_eleven), mSkuVo.spec));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock_ten));
                    }
                    return;
                }

                if (error) {
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_four), mSkuVo.spec));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock));
                    }
                    return;
                }

                // Multi-sku rows compare with the first sku's positive stock and show a toast,
                // without setting an error, when the value is lower.
                if (skuList != null && skuList.size() > 1) {
                    String trim = mStockStock.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        trim = "0";
                    }
                    int currentStock = Integer.parseInt(trim);
                    int defaultStock = 0;
                    if (skuList.size() > 0 && skuList.get(0).stock > 0) {
                        defaultStock = skuList.get(0).stock;
                    }
                    if (currentStock != 0 && defaultStock != 0 && currentStock < defaultStock) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_five), mSkuVo.spec));
                    }
                }
            }
        }
    }

    class OnMaxStockFocusChangeListener implements OnFocusChangeListener {
        private EditText mStockStock;
        private MaxStockWatcher mWatcher;
        private WmProductSkuVo mSkuVo;

        OnMaxStockFocusChangeListener(FoodFormatView foodFormatView, EditText editText, MaxStockWatcher stockWatcher, WmProductSkuVo skuVo) {
            mStockStock = editText;
            this.mWatcher = stockWatcher;
            this.mSkuVo = skuVo;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Same attach pattern and check order as the stock listener, but for the max stock
            // field.
            if (hasFocus) {
                postFocusCheck(mStockStock);
                mStockStock.removeTextChangedListener(mWatcher);
                mStockStock.addTextChangedListener(mWatcher);
            }
            if (!hasFocus) {
                String skuName = mStockStock.getText().toString();
                if (TextUtils.isEmpty(skuName)) {
                    mStockStock.setText("");
                    return;
                }

                if (skuName.length() > 1 && skuName.startsWith("0")) {
                    skuName = skuName.substring(1, skuName.length());
                }

                int stock = 0;
                try {
                    stock = Integer.parseInt(skuName);
                } catch (Exception e) {
                    mStockStock.setText("");
                    return;
                }


                if (!skuName.equals("") && !com.sankuai.wme.wmproduct.util.FoodUtil.isAddFoodItemInputLegal(skuName, 15, false)) {
                    mStockStock.setText("");
                }
                boolean error = !TextUtils.isEmpty(skuName) && Integer.parseInt(skuName) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(15);
                if (error) {
                    mStockStock.setError(activity.getString(R.string.string_error_stock_title));
                } else {
                    mStockStock.setError(null);
                }

                if (stock < 0) {
                    mStockStock.setText("");
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_seven), mSkuVo.spec));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock_five));
                    }
                    return;
                }

                // A max below a non-negative stock is raised to that stock; for example, input 10
                // with stock 30 becomes "30".
                if (stock < mSkuVo.stock && mSkuVo.stock >= 0) {
                    if (mSkuVo.stock != -1) {
                        mStockStock.setText(String.valueOf(mSkuVo.stock));
                    } else {
                        mStockStock.setText("");
                    }
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_eleven), mSkuVo.spec));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock_ten));
                    }
                    return;
                }

                if (error) {
                    if (skuList != null && skuList.size() > 1) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_nine), mSkuVo.spec));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.string_error_stock));
                    }
                    return;
                }

                // Compares with the first sku's positive maxStock instead of its stock.
                if (skuList != null && skuList.size() > 1) {
                    String trim = mStockStock.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        trim = "0";
                    }
                    int currentStock = Integer.parseInt(trim);
                    int defaultStock = 0;
                    if (skuList.size() > 0 && skuList.get(0).maxStock > 0) {
                        defaultStock = skuList.get(0).maxStock;
                    }
                    if (currentStock != 0 && defaultStock != 0 && currentStock < defaultStock) {
                        ToastUtils.show(activity, String.format(activity.getString(R.string.string_error_stock_six), mSkuVo.spec));
                    }
                }
            }
        }
    }

    class OnViewClickListener implements OnClickListener {
        private EditText ed;

        public OnViewClickListener(FoodFormatView foodFormatView, EditText ed) {
            this.ed = ed;
        }

        public OnViewClickListener(FoodFormatView foodFormatView) {
        }

        @Override
        public void onClick(View v) {
            // Built with an EditText, this clears that field. Built without one, ed stays null and
            // the click opens the package rule dialog.
            if (ed != null) {
                ed.setText("");
            } else {
                showPackageRuleDialog();
            }
        }
    }

    class OnNoLimitClickListener implements OnClickListener {
        private EditText mEtSurplusStockCount, mEtMaxStockCount;
        private WmProductSkuVo mSkuVo;

        public OnNoLimitClickListener(FoodFormatView foodFormatView, EditText editText, EditText text, WmProductSkuVo skuVo) {
            mEtSurplusStockCount = editText;
            mEtMaxStockCount = text;
            mSkuVo = skuVo;
        }

        @Override
        public void onClick(View v) {
            // Both fields get the no-limit text, and only maxStock becomes -1. The maxStock
            // comparisons elsewhere require maxStock >= 0, so they are skipped after this.
            if (mEtSurplusStockCount != null) {
                mEtSurplusStockCount.setText(activity.getString(R.string.string_no_limit));
            }

            if (mEtMaxStockCount != null) {
                mEtMaxStockCount.setText(activity.getString(R.string.string_no_limit));
                mSkuVo.maxStock = -1;
            }
        }
    }

    class OnIvAgreeClickListener implements OnClickListener {

        private ImageView imageView;
        private WmProductSkuVo skuVo;

        public OnIvAgreeClickListener(FoodFormatView foodFormatView, WmProductSkuVo skuVo1, ImageView imageView) {
            skuVo = skuVo1;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            // Any value other than 1 counts as off, and clicking then sets it to 1.
            if (skuVo.autoRefresh == 1) {
                //disabled
                skuVo.autoRefresh = 0;
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_stock_close));
            } else {
                //enabled
                skuVo.autoRefresh = 1;
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_stock_open));
            }
        }
    }

    class OnEdMomSkuUnitChangedListener implements TextWatcher {
        private EditText editText;

        public OnEdMomSkuUnitChangedListener(FoodFormatView foodFormatView, EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String priceText = editText.getText().toString();
            boolean isEmpty = TextUtils.isEmpty(priceText);
            // Checked after every edit, so clearing the field switches back to the smaller size at
            // once.
            if (isEmpty) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
        }
    }

    class OnSwitchCheckedChanged implements CompoundButton.OnCheckedChangeListener {
        private LinearLayout linearLayout;

        public OnSwitchCheckedChanged(FoodFormatView foodFormatView, LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }

        @Override
        public void onCheckedChanged(CompoundButton mtSwitch, boolean isChecked) {
            // Checked hides the stock-number row. limitStock is not changed here; readSkuVo reads
            // the switch later.
            if (isChecked) {
                linearLayout.setVisibility(GONE);
            } else {
                linearLayout.setVisibility(VISIBLE);
            }
        }
    }

    class OnEdSkuLadderNumChangedListener implements TextWatcher {
        private EditText ed;

        public OnEdSkuLadderNumChangedListener(FoodFormatView foodFormatView, EditText ed) {
            this.ed = ed;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String dishNum = ed.getText().toString();
            if (dishNum != null && !TextUtils.isEmpty(dishNum)) {
                // The package error is set when the value is outside FoodUtil's range for 13 and
                // cleared otherwise. Empty text leaves the error as it is.
                if (NumberParser.compareNumber(dishNum, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13) + 1) > com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13)) {
                    ed.setError(String.format(activity.getString(R.string.string_error_package), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13)));
                } else if (NumberParser.compareNumber(dishNum, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13) - 1) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13)) {
                    ed.setError(String.format(activity.getString(R.string.string_error_package), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13)));
                } else {
                    ed.setError(null);
                }
            }
        }
    }

    class OnLadderNumFocusChangeListener implements OnFocusChangeListener {

        private EditText mPackageNumber;

        public OnLadderNumFocusChangeListener(EditText packageNumber) {
            mPackageNumber = packageNumber;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                postFocusCheck(mPackageNumber);
            }

            if (!hasFocus) {
                // Unlike the watcher, empty text on focus loss sets an error whose text is just
                // the field label.
                if (TextUtils.isEmpty(mPackageNumber.getText())) {
                    mPackageNumber.setError("包装份数");
                    return;
                }

                String mStringMomSkuStock = mPackageNumber.getText().toString();
                if (NumberParser.compareNumber(mStringMomSkuStock, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13) + 1) > com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13)) {
                    mPackageNumber.setError(String.format(activity.getString(R.string.string_error_package), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13)));
                } else if (NumberParser.compareNumber(mStringMomSkuStock, com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13) - 1) < com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13)) {
                    mPackageNumber.setError(String.format(activity.getString(R.string.string_error_package), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMin(13), com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(13)));
                } else {
                    mPackageNumber.setError(null);
                }
            }
        }
    }

    class OnSkuClickListener implements OnClickListener {

        private int position;

        public OnSkuClickListener(FoodFormatView foodFormatView, int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Reports the position fixed at bind time, not the row's current child index.
            if (focusListener != null) {
                focusListener.onFocusItem(position);
            }
        }
    }

    class OnSwitchClickListener implements OnClickListener {

        private EditText mEdAttrPackagePrice, mEdAttrPackageUnitPrice;
        private WmProductSkuVo mSkuVo;
        private LinearLayout mLadderBox;
        private ImageView mImageView;

        public OnSwitchClickListener(FoodFormatView foodFormatView, EditText mEdAttrPackagePrice, EditText mEdAttrPackageUnitPrice, WmProductSkuVo skuVo, LinearLayout mLlLadderBox, ImageView mIvPackageSwitch) {
            this.mEdAttrPackagePrice = mEdAttrPackagePrice;
            this.mEdAttrPackageUnitPrice = mEdAttrPackageUnitPrice;
            this.mSkuVo = skuVo;
            this.mLadderBox = mLlLadderBox;
            mImageView = mIvPackageSwitch;
        }

        @Override
        public void onClick(View v) {
            // The ladder object is created on the first click. From then on readSkuVo parses the
            // ladder fields for this sku.
            if (mSkuVo.wmProductLadderBoxPriceVo == null) {
                WmProductLadderBoxPriceVo priceVo = new WmProductLadderBoxPriceVo();
                mSkuVo.wmProductLadderBoxPriceVo = priceVo;
            }
            // Turning the ladder off sets status 0 and resets the flat box price to 0.0 in both
            // the sku and the field. Turning it on sets status 1, resets ladderNum to 0 and
            // ladderPrice to 0.0, and shows "0.0" in the unit price field; the count field keeps
            // its text.
            if (mSkuVo.wmProductLadderBoxPriceVo.status == 1) {
                toggleLadderBox(mLadderBox, mEdAttrPackagePrice, mImageView, false);
                mSkuVo.wmProductLadderBoxPriceVo.status = 0;
                mSkuVo.boxPrice = 0.0;
                mEdAttrPackagePrice.setText(String.valueOf(mSkuVo.boxPrice));
            } else {
                toggleLadderBox(mLadderBox, mEdAttrPackagePrice, mImageView, true);
                mSkuVo.wmProductLadderBoxPriceVo.status = 1;
                mSkuVo.wmProductLadderBoxPriceVo.ladderNum = 0;
                mSkuVo.wmProductLadderBoxPriceVo.ladderPrice = 0.0;
                mEdAttrPackageUnitPrice.setText(String.valueOf(mSkuVo.wmProductLadderBoxPriceVo.ladderPrice));
            }
        }
    }
}
