/*
 * Looks up the child views of one product-spec row by resource id, stores them in the fields of a
 * SingleProductFormatAdapterNew.ViewHolder, and forwards focus and text events from the row's edit
 * fields to the holder's handler methods. The constructor does all the binding in one pass and
 * keeps its own references to the ten edit views and five text watchers it wires. unbind is the
 * only way to undo this: it clears the holder's fields, detaches every listener it attached, and
 * treats a null target as meaning the bindings are already gone. It must follow a completed
 * constructor and may run only once.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAuditLayout;
import com.sankuai.meituan.retail.widget.SwitchButton;

/**
 * Acts as the Unbinder for one holder. Its lifetime runs from the constructor to the single unbind
 * call that releases the row's views.
 */
public class SingleProductFormatAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Shared by every instance, since it is static. The constructor passes it to PatchProxy, which
   * decides whether the binding body runs at all.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from the end of a normal constructor run until unbind. unbind uses null here to
   * detect a second call.
   */
  public SingleProductFormatAdapterNew.ViewHolder target;

  /**
   * The upc edit view, kept as a plain View. unbind can reach it after the holder's own field is
   * cleared, and needs it to remove both its focus listener and its watcher.
   */
  public View upcCodeView;

  /**
   * The exact watcher instance added to the upc field. removeTextChangedListener only detaches the
   * same object, so it has to be stored rather than rebuilt.
   */
  public TextWatcher upcCodeTextWatcher;

  /**
   * Kept only so unbind can remove the watcher. The sku goods number field gets no focus listener.
   */
  public View skuGoodsNoView;

  public TextWatcher skuGoodsNoTextWatcher;

  /**
   * Holds the price field, which gets a focus listener but no watcher. unbind only has to clear
   * its focus listener.
   */
  public View foodPriceView;

  /**
   * The stock field carries both a focus listener and a watcher, like the upc and minimum-sell
   * fields.
   */
  public View stockNumView;

  public TextWatcher stockNumTextWatcher;

  /**
   * Views from here on without a watcher field (daily sale, weight, package number and price) only
   * receive focus listeners.
   */
  public View dailySaleView;

  public View weightView;

  /**
   * The shelf position field is like the sku field: watcher only, no focus listener.
   */
  public View shelfPositionNoView;

  public TextWatcher shelfPositionNoTextWatcher;

  public View packageNumView;

  public View packagePriceView;

  public View sellMinNumberView;

  public TextWatcher sellMinNumberTextWatcher;

  /**
   * All lookups go through ButterKnife's Utils. The description strings name the holder field and
   * the bound methods, and they appear in the exception raised when a view is missing or has the
   * wrong type. Every lookup here is a required one, so a layout lacking any id aborts
   * construction midway. Holder fields assigned before the failure keep their views.
   */
  @UiThread
  public SingleProductFormatAdapterNew$ViewHolder_ViewBinding(final SingleProductFormatAdapterNew.ViewHolder target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When PatchProxy.isSupport reports true, accessDispatch handles the call and the constructor
    // returns before assigning this.target or binding anything. A later unbind on that instance
    // would then reach the IllegalStateException branch.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66c46af909d00a7a9780649ab9afc309", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66c46af909d00a7a9780649ab9afc309");
      return;
    }
    // Set first so that unbind can find the holder again.
    this.target = target;
    target.headDivider = Utils.findRequiredView(source, R.id.view_retail_header_divider, "field 'headDivider'");
    target.lin_sell_info = Utils.findRequiredView(source, R.id.lin_sell_info, "field 'lin_sell_info'");
    target.ll_spec_name = Utils.findRequiredViewAsType(source, R.id.ll_spec_name, "field 'll_spec_name'", LinearLayout.class);
    target.tv_spec_name = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tv_spec_name'", TextView.class);
    target.tv_in_sale_state = Utils.findRequiredViewAsType(source, R.id.tv_in_sale_state, "field 'tv_in_sale_state'", TextView.class);
    target.switch_in_sale = Utils.findRequiredViewAsType(source, R.id.switch_in_sale, "field 'switch_in_sale'", SwitchButton.class);
    target.llCodeUpc = Utils.findRequiredViewAsType(source, R.id.ll_code_upc, "field 'llCodeUpc'", RetailFoodAuditLayout.class);
    target.mTvUpcCodeName = Utils.findRequiredViewAsType(source, R.id.tv_upc_code_name, "field 'mTvUpcCodeName'", TextView.class);
    target.mIvUpcCodeRequired = Utils.findRequiredViewAsType(source, R.id.iv_upc_code_required, "field 'mIvUpcCodeRequired'", ImageView.class);
    // One lookup serves three bindings: the holder field, the focus listener and the text watcher.
    // The plain View is kept in view2 so listeners can be attached without going through the typed
    // field.
    View view2 = Utils.findRequiredView(source, R.id.tv_upc_code, "field 'mEdUpcCode', method 'onFocusChangeEdUpc', and method 'onEdUpcTextChanged'");
    target.mEdUpcCode = Utils.castView(view2, R.id.tv_upc_code, "field 'mEdUpcCode'", EditText.class);
    this.upcCodeView = view2;
    // The listeners capture the constructor's target parameter, not this.target. They keep calling
    // the holder until unbind detaches them from the view.
    view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangeEdUpc(p0, p1);
        }
    });
    // Only afterTextChanged forwards anything; the other two callbacks are empty. The handler
    // receives no arguments, so the holder has to read the field's text itself. The watcher is
    // stored before it is registered so unbind can later pass the same instance to
    // removeTextChangedListener.
    this.upcCodeTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            // Runs once per completed edit. For example, typing a single digit into the upc field
            // calls onEdUpcTextChanged exactly once.
            target.onEdUpcTextChanged();
        }
    };
    ((TextView) view2).addTextChangedListener(this.upcCodeTextWatcher);
    target.mIvUpcCode = Utils.findRequiredViewAsType(source, R.id.iv_upc_code, "field 'mIvUpcCode'", ImageView.class);
    target.tvNonUpc = Utils.findRequiredViewAsType(source, R.id.tv_non_upc_des, "field 'tvNonUpc'", TextView.class);
    target.noUpcLabel = Utils.findRequiredViewAsType(source, R.id.no_upc_label, "field 'noUpcLabel'", TextView.class);
    target.layout_sku_goods_no = Utils.findRequiredViewAsType(source, R.id.ll_sku_goods_no, "field 'layout_sku_goods_no'", RetailFoodAuditLayout.class);
    target.iv_sku_goods_no = Utils.findRequiredViewAsType(source, R.id.iv_sku_goods_no, "field 'iv_sku_goods_no'", ImageView.class);
    target.tv_sku_goods_no = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_no, "field 'tv_sku_goods_no'", TextView.class);
    // This field gets a watcher but no focus listener, so unbind never touches its focus listener.
    View view3 = Utils.findRequiredView(source, R.id.et_sku_goods_no, "field 'et_sku_goods_no' and method 'onSpecTextChange'");
    target.et_sku_goods_no = Utils.castView(view3, R.id.et_sku_goods_no, "field 'et_sku_goods_no'", EditText.class);
    this.skuGoodsNoView = view3;
    // Like the upc watcher, this one forwards only afterTextChanged, here to onSpecTextChange.
    this.skuGoodsNoTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            target.onSpecTextChange();
        }
    };
    ((TextView) view3).addTextChangedListener(this.skuGoodsNoTextWatcher);
    target.ll_attr_price_unit = Utils.findRequiredViewAsType(source, R.id.rl_attr_price_unit, "field 'll_attr_price_unit'", RetailFoodAuditLayout.class);
    target.tv_food_price = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tv_food_price'", TextView.class);
    target.iv_food_price_star = Utils.findRequiredViewAsType(source, R.id.iv_food_price_star, "field 'iv_food_price_star'", ImageView.class);
    // A focus-only binding. The handler name onFocusChandePrice is used exactly as the holder
    // declares it.
    View view4 = Utils.findRequiredView(source, R.id.ed_food_price, "field 'ed_food_price' and method 'onFocusChandePrice'");
    target.ed_food_price = Utils.castView(view4, R.id.ed_food_price, "field 'ed_food_price'", EditText.class);
    this.foodPriceView = view4;
    view4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChandePrice(p0, p1);
        }
    });
    // Looked up without a type argument, so no cast is checked for this field here.
    target.tv_food_price_unit = Utils.findRequiredView(source, R.id.tv_food_price_unit, "field 'tv_food_price_unit'");
    target.ll_stock_num = Utils.findRequiredViewAsType(source, R.id.ll_stock_num, "field 'll_stock_num'", RetailFoodAuditLayout.class);
    target.tv_stock_num = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tv_stock_num'", TextView.class);
    target.iv_stock_num = Utils.findRequiredViewAsType(source, R.id.iv_stock_num, "field 'iv_stock_num'", ImageView.class);
    // Stock is one of the three fields (with upc and minimum sell count) that get both a focus
    // handler and a text handler on the same view.
    View view5 = Utils.findRequiredView(source, R.id.ed_stock_num, "field 'ed_stock_num', method 'onFocusChangeStockNum', and method 'onStockTextChange'");
    target.ed_stock_num = Utils.castView(view5, R.id.ed_stock_num, "field 'ed_stock_num'", EditText.class);
    this.stockNumView = view5;
    view5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangeStockNum(p0, p1);
        }
    });
    // This watcher's after-text callback goes to onStockTextChange, separate from the focus
    // handler onFocusChangeStockNum.
    this.stockNumTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            target.onStockTextChange();
        }
    };
    ((TextView) view5).addTextChangedListener(this.stockNumTextWatcher);
    target.stockInputTip = Utils.findRequiredViewAsType(source, R.id.tv_stock_input_tip, "field 'stockInputTip'", TextView.class);
    target.linDailySale = Utils.findRequiredViewAsType(source, R.id.linDailySale, "field 'linDailySale'", RetailFoodAuditLayout.class);
    target.tvDailySale = Utils.findRequiredViewAsType(source, R.id.tvDailySale, "field 'tvDailySale'", TextView.class);
    target.ivDailySale = Utils.findRequiredViewAsType(source, R.id.ivDailySale, "field 'ivDailySale'", ImageView.class);
    target.ivDailyHelp = Utils.findRequiredViewAsType(source, R.id.ivDailyHelp, "field 'ivDailyHelp'", ImageView.class);
    // A focus-only binding whose handler is onFocusChangeFillStockNum. No separate holder method
    // is wired to this field's text changes.
    View view6 = Utils.findRequiredView(source, R.id.edDailySale, "field 'edDailySale' and method 'onFocusChangeFillStockNum'");
    target.edDailySale = Utils.castView(view6, R.id.edDailySale, "field 'edDailySale'", EditText.class);
    this.dailySaleView = view6;
    view6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangeFillStockNum(p0, p1);
        }
    });
    // The daily sale switch is only assigned here. Any listener on it is set up outside this
    // binder.
    target.switchDailySale = Utils.findRequiredViewAsType(source, R.id.switchDailySale, "field 'switchDailySale'", SwitchButton.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", RetailFoodAuditLayout.class);
    target.tv_food_weight = Utils.findRequiredViewAsType(source, R.id.tv_food_weight, "field 'tv_food_weight'", TextView.class);
    target.iv_food_weight = Utils.findRequiredViewAsType(source, R.id.iv_food_weight, "field 'iv_food_weight'", ImageView.class);
    // A focus-only binding for the weight field.
    View view7 = Utils.findRequiredView(source, R.id.ed_weight, "field 'ed_weight' and method 'onFocusChangeEdWeight'");
    target.ed_weight = Utils.castView(view7, R.id.ed_weight, "field 'ed_weight'", EditText.class);
    this.weightView = view7;
    view7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangeEdWeight(p0, p1);
        }
    });
    target.ll_food_weight_unit = Utils.findRequiredView(source, R.id.ll_food_weight_unit, "field 'll_food_weight_unit'");
    target.tv_food_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_food_weight_unit, "field 'tv_food_weight_unit'", TextView.class);
    target.iv_food_weight_unit = Utils.findRequiredView(source, R.id.iv_food_weight_unit, "field 'iv_food_weight_unit'");
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.ll_activity_tip = Utils.findRequiredViewAsType(source, R.id.retail_product_activity_tip, "field 'll_activity_tip'", LinearLayout.class);
    target.tv_modify_tips = Utils.findRequiredViewAsType(source, R.id.tv_modify_tips, "field 'tv_modify_tips'", TextView.class);
    target.tv_view_detail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tv_view_detail'", TextView.class);
    target.ll_shelf_position_no = Utils.findRequiredViewAsType(source, R.id.ll_shelf_position_no, "field 'll_shelf_position_no'", RetailFoodAuditLayout.class);
    target.iv_shelf_position_no = Utils.findRequiredViewAsType(source, R.id.iv_shelf_position_no, "field 'iv_shelf_position_no'", ImageView.class);
    target.tv_shelf_position_no = Utils.findRequiredViewAsType(source, R.id.tv_shelf_position_no, "field 'tv_shelf_position_no'", TextView.class);
    // A watcher-only binding, like the sku goods number field.
    View view8 = Utils.findRequiredView(source, R.id.et_shelf_position_no, "field 'et_shelf_position_no' and method 'onShelfNumTextChange'");
    target.et_shelf_position_no = Utils.castView(view8, R.id.et_shelf_position_no, "field 'et_shelf_position_no'", EditText.class);
    this.shelfPositionNoView = view8;
    // Forwards only afterTextChanged, to onShelfNumTextChange.
    this.shelfPositionNoTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            target.onShelfNumTextChange();
        }
    };
    ((TextView) view8).addTextChangedListener(this.shelfPositionNoTextWatcher);
    target.packingContainer = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'packingContainer'", RetailFoodAuditLayout.class);
    target.packingSpecification = Utils.findRequiredViewAsType(source, R.id.tv_food_packaging_specification, "field 'packingSpecification'", TextView.class);
    target.packingRedStar = Utils.findRequiredViewAsType(source, R.id.iv_package, "field 'packingRedStar'", ImageView.class);
    // The package number and package price fields are separate views with separate focus handlers,
    // each kept in its own field for unbind.
    View view9 = Utils.findRequiredView(source, R.id.ed_attr_package_num, "field 'packingNumberEditText' and method 'onFocusChangePackNum'");
    target.packingNumberEditText = Utils.castView(view9, R.id.ed_attr_package_num, "field 'packingNumberEditText'", EditText.class);
    this.packageNumView = view9;
    view9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangePackNum(p0, p1);
        }
    });
    // Same pattern as the package number field, with the handler onFocusChangePackPrice.
    View view10 = Utils.findRequiredView(source, R.id.ed_attr_package_price, "field 'packingPriceEditText' and method 'onFocusChangePackPrice'");
    target.packingPriceEditText = Utils.castView(view10, R.id.ed_attr_package_price, "field 'packingPriceEditText'", EditText.class);
    this.packagePriceView = view10;
    view10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangePackPrice(p0, p1);
        }
    });
    target.packingDescImage = Utils.findRequiredViewAsType(source, R.id.sku_packing_desc_image, "field 'packingDescImage'", ImageView.class);
    target.ll_sell_min_number = Utils.findRequiredViewAsType(source, R.id.ll_sell_min_number, "field 'll_sell_min_number'", RetailFoodAuditLayout.class);
    target.tv_sell_min_number = Utils.findRequiredViewAsType(source, R.id.tv_sell_min_number, "field 'tv_sell_min_number'", TextView.class);
    target.iv_sell_min_number = Utils.findRequiredViewAsType(source, R.id.iv_sell_min_number, "field 'iv_sell_min_number'", ImageView.class);
    // Focus goes to onFocusChangeSellMin and completed edits go to onMinNumberChange.
    View view11 = Utils.findRequiredView(source, R.id.ed_sell_min_number, "field 'ed_sell_min_number', method 'onFocusChangeSellMin', and method 'onMinNumberChange'");
    target.ed_sell_min_number = Utils.castView(view11, R.id.ed_sell_min_number, "field 'ed_sell_min_number'", EditText.class);
    this.sellMinNumberView = view11;
    view11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(View p0, boolean p1) {
            target.onFocusChangeSellMin(p0, p1);
        }
    });
    // The last watcher created. Its instance is kept for removal in unbind.
    this.sellMinNumberTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            target.onMinNumberChange();
        }
    };
    ((TextView) view11).addTextChangedListener(this.sellMinNumberTextWatcher);
    // The final lookup. Reaching this line means every required view was found.
    target.sellMinInputTip = Utils.findRequiredViewAsType(source, R.id.tv_sell_min_input_tip, "field 'sellMinInputTip'", TextView.class);
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be nulled immediately while the holder is still
    // being cleared.
    SingleProductFormatAdapterNew.ViewHolder target = this.target;
    // Null means the bindings were already cleared or never made. For example, a second unbind
    // call falls through to the exception.
    if (target != null) {
      // Clearing the field first marks this binder as spent before any further work.
      this.target = null;
      // Clears every view reference the constructor gave the holder, so it no longer points at
      // this row's views.
      target.headDivider = null;
      target.lin_sell_info = null;
      target.ll_spec_name = null;
      target.tv_spec_name = null;
      target.tv_in_sale_state = null;
      target.switch_in_sale = null;
      target.llCodeUpc = null;
      target.mTvUpcCodeName = null;
      target.mIvUpcCodeRequired = null;
      target.mEdUpcCode = null;
      target.mIvUpcCode = null;
      target.tvNonUpc = null;
      target.noUpcLabel = null;
      target.layout_sku_goods_no = null;
      target.iv_sku_goods_no = null;
      target.tv_sku_goods_no = null;
      target.et_sku_goods_no = null;
      target.ll_attr_price_unit = null;
      target.tv_food_price = null;
      target.iv_food_price_star = null;
      target.ed_food_price = null;
      target.tv_food_price_unit = null;
      target.ll_stock_num = null;
      target.tv_stock_num = null;
      target.iv_stock_num = null;
      target.ed_stock_num = null;
      target.stockInputTip = null;
      target.linDailySale = null;
      target.tvDailySale = null;
      target.ivDailySale = null;
      target.ivDailyHelp = null;
      target.edDailySale = null;
      target.switchDailySale = null;
      target.ll_weight = null;
      target.tv_food_weight = null;
      target.iv_food_weight = null;
      target.ed_weight = null;
      target.ll_food_weight_unit = null;
      target.tv_food_weight_unit = null;
      target.iv_food_weight_unit = null;
      target.mLlUnit = null;
      target.mTvUnit = null;
      target.ll_activity_tip = null;
      target.tv_modify_tips = null;
      target.tv_view_detail = null;
      target.ll_shelf_position_no = null;
      target.iv_shelf_position_no = null;
      target.tv_shelf_position_no = null;
      target.et_shelf_position_no = null;
      target.packingContainer = null;
      target.packingSpecification = null;
      target.packingRedStar = null;
      target.packingNumberEditText = null;
      target.packingPriceEditText = null;
      target.packingDescImage = null;
      target.ll_sell_min_number = null;
      target.tv_sell_min_number = null;
      target.iv_sell_min_number = null;
      target.ed_sell_min_number = null;
      target.sellMinInputTip = null;
      // Listeners are detached through the views this binder kept, since the holder's fields are
      // already null. Each view is cleared only after its listeners are removed, because nulling
      // it first would leave nothing to call the removal on.
      this.upcCodeView.setOnFocusChangeListener(null);
      ((TextView) this.upcCodeView).removeTextChangedListener(this.upcCodeTextWatcher);
      this.upcCodeTextWatcher = null;
      this.upcCodeView = null;
      ((TextView) this.skuGoodsNoView).removeTextChangedListener(this.skuGoodsNoTextWatcher);
      // The watcher reference is dropped only after removeTextChangedListener has used it.
      this.skuGoodsNoTextWatcher = null;
      this.skuGoodsNoView = null;
      // Price has no watcher, so clearing its focus listener is the whole cleanup.
      this.foodPriceView.setOnFocusChangeListener(null);
      this.foodPriceView = null;
      // Stock needs both steps, focus listener and watcher, before its view reference is dropped.
      this.stockNumView.setOnFocusChangeListener(null);
      ((TextView) this.stockNumView).removeTextChangedListener(this.stockNumTextWatcher);
      this.stockNumTextWatcher = null;
      this.stockNumView = null;
      // The daily sale and weight fields are focus-only, so one call each undoes their binding.
      this.dailySaleView.setOnFocusChangeListener(null);
      this.dailySaleView = null;
      this.weightView.setOnFocusChangeListener(null);
      this.weightView = null;
      ((TextView) this.shelfPositionNoView).removeTextChangedListener(this.shelfPositionNoTextWatcher);
      this.shelfPositionNoTextWatcher = null;
      this.shelfPositionNoView = null;
      // The package number and price fields are likewise focus-only.
      this.packageNumView.setOnFocusChangeListener(null);
      this.packageNumView = null;
      this.packagePriceView.setOnFocusChangeListener(null);
      this.packagePriceView = null;
      // The minimum-sell field is the last of the three views carrying both a focus listener and a
      // watcher.
      this.sellMinNumberView.setOnFocusChangeListener(null);
      ((TextView) this.sellMinNumberView).removeTextChangedListener(this.sellMinNumberTextWatcher);
      this.sellMinNumberTextWatcher = null;
      this.sellMinNumberView = null;
      // Returns after a successful clear. Only a call with no target reaches the throw below.
      return;
    }
    // Reached when unbind runs twice, or after a constructor that returned early through
    // PatchProxy without setting target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
