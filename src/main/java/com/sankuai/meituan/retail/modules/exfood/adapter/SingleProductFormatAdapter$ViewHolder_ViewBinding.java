/*
 * Binds the views of one product-spec row to the fields of SingleProductFormatAdapter.ViewHolder,
 * and passes focus and text events from its inputs back to methods on that holder. The constructor
 * looks up each required child of the given root view by resource id and assigns it to a holder
 * field. On eight of those views it also installs a focus listener, and on the spec-name field a
 * text watcher; it keeps those eight views in its own fields. unbind undoes all of this: it must
 * run at most once, after the constructor has finished its bindings, and it clears every holder
 * field before detaching the listeners.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.SwitchButton;

/**
 * Implements ButterKnife's Unbinder, so the owner of the holder can release all view references
 * and listeners in one unbind call.
 */
public class SingleProductFormatAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Read once at the start of the constructor as the patch-redirect argument passed to
     * PatchProxy; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and reset to null by unbind, which treats null as meaning the
     * bindings are already cleared.
     */
    public SingleProductFormatAdapter.ViewHolder holder;

    /**
     * Kept as a plain View so that unbind can remove both the focus listener and the text watcher
     * that were installed on the spec-name editor.
     */
    public View specNameView;

    /**
     * Stored because removeTextChangedListener needs the exact watcher instance that was added; a
     * new watcher object would not match and would stay attached.
     */
    public TextWatcher specNameWatcher;

    /**
     * Like the other View fields below it, this exists only so unbind can reach the view it came
     * from and clear its focus listener.
     */
    public View priceView;

    public View stockNumView;

    public View dailySaleView;

    public View weightView;

    public View packageNumView;

    public View packagePriceView;

    public View foodUnitView;

    /**
     * Runs on the UI thread because it touches views and sets listeners on them. view must be the
     * row's root and must contain every id used below, or construction stops partway with an
     * exception.
     */
    @UiThread
    public SingleProductFormatAdapter$ViewHolder_ViewBinding(final SingleProductFormatAdapter.ViewHolder holder, View view) {
        // Packs the constructor arguments so they can be handed to the patch dispatcher if it
        // takes over.
        Object[] objArr = {holder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement, the call goes to accessDispatch and the
        // constructor returns at once. No bindings are made and holder stays null, so a later
        // unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05bdde64de82316d3c16a33eed35060c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05bdde64de82316d3c16a33eed35060c");
            return;
        }
        // Recorded first so that unbind can find the holder. The view lookups after this modify
        // that same holder object.
        this.holder = holder;
        // findRequiredView throws IllegalStateException if the id is absent. The quoted
        // description is used to name the field in that error message.
        holder.headDivider = Utils.findRequiredView(view, R.id.view_retail_header_divider, "field 'headDivider'");
        holder.llFormatsNum = Utils.findRequiredView(view, R.id.ll_formats_num, "field 'llFormatsNum'");
        holder.llCodeUpc = Utils.findRequiredView(view, R.id.ll_code_upc, "field 'llCodeUpc'");
        // findRequiredViewAsType also checks the view against the given class and fails, using the
        // same description, if the type does not match.
        holder.mTvUpcCodeName = Utils.findRequiredViewAsType(view, R.id.tv_upc_code_name, "field 'mTvUpcCodeName'", TextView.class);
        holder.mIvUpcCodeRequired = Utils.findRequiredViewAsType(view, R.id.iv_upc_code_required, "field 'mIvUpcCodeRequired'", ImageView.class);
        // Bound as a TextView, so holder code using this field can rely only on TextView methods.
        holder.mEdUpcCode = Utils.findRequiredViewAsType(view, R.id.tv_upc_code, "field 'mEdUpcCode'", TextView.class);
        holder.mIvUpcCode = Utils.findRequiredViewAsType(view, R.id.iv_upc_code, "field 'mIvUpcCode'", ImageView.class);
        holder.scanTrigger = Utils.findRequiredViewAsType(view, R.id.scan_trigger, "field 'scanTrigger'", LinearLayout.class);
        holder.mTvAttrNum = Utils.findRequiredViewAsType(view, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        holder.mIvAttrName = Utils.findRequiredViewAsType(view, R.id.im_attr_name, "field 'mIvAttrName'", ImageView.class);
        holder.mTvAttrName = Utils.findRequiredViewAsType(view, R.id.tv_attr_name, "field 'mTvAttrName'", TextView.class);
        // Looked up untyped first because the same view serves three purposes: the holder field,
        // the focus callback and the text callback. The description names all three for error
        // reporting.
        View findRequiredView = Utils.findRequiredView(view, R.id.ed_attr_name, "field 'mEdAttrName', method 'onFocusChangeSpecName', and method 'onSpecTextChange'");
        // castView checks that the view is an EditText before it is stored in the holder. The
        // untyped reference is kept separately for unbind.
        holder.mEdAttrName = Utils.castView(findRequiredView, R.id.ed_attr_name, "field 'mEdAttrName'", EditText.class);
        this.specNameView = findRequiredView;
        // The anonymous listener captures the constructor's holder parameter directly, not
        // this.holder, so it keeps working no matter what later happens to that field until unbind
        // removes it.
        findRequiredView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                      public static ChangeQuickRedirect changeQuickRedirect;

                                                      @Override
                                                      public final void onFocusChange(View view, boolean z) {
                                                          // Forwards the focused view and its new focus state
                                                          // unchanged; the holder decides what to do when
                                                          // focus is gained or lost.
                                                          holder.onFocusChangeSpecName(view, z);
                                                      }
                                                  }
        );
        // Only afterTextChanged does anything. It calls onSpecTextChange with no arguments, so the
        // holder must read the current text from mEdAttrName itself.
        this.specNameWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                holder.onSpecTextChange();
            }

            // Left empty on purpose; TextWatcher requires all three callbacks, but only the
            // after-change event is needed.
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        ((TextView) findRequiredView).addTextChangedListener(this.specNameWatcher);
        // The price row container is bound with no listener; only the price editor below reacts to
        // focus.
        holder.mRlAttrPriceUnit = Utils.findRequiredViewAsType(view, R.id.rl_attr_price_unit, "field 'mRlAttrPriceUnit'", RelativeLayout.class);
        holder.mTvFoodPrice = Utils.findRequiredViewAsType(view, R.id.tv_food_price, "field 'mTvFoodPrice'", TextView.class);
        holder.mIvPriceStar = Utils.findRequiredViewAsType(view, R.id.iv_retail_price_star, "field 'mIvPriceStar'", ImageView.class);
        // The method name in the description matches the holder method called by the listener
        // below, so both must change together if either is renamed.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ed_attr_tag, "field 'mEdAttrPrice' and method 'onFocusChandePrice'");
        holder.mEdAttrPrice = Utils.castView(findRequiredView2, R.id.ed_attr_tag, "field 'mEdAttrPrice'", EditText.class);
        this.priceView = findRequiredView2;
        // Each focus listener in this constructor follows the same pattern: look up, cast, keep
        // the view for unbind, then forward to one holder method.
        findRequiredView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChandePrice(view, z);
                                                       }
                                                   }
        );
        holder.mRlStockUnlimited = Utils.findRequiredViewAsType(view, R.id.rl_stock_unlimited, "field 'mRlStockUnlimited'", RelativeLayout.class);
        holder.mTvStockUnlimited = Utils.findRequiredViewAsType(view, R.id.tv_stock_unlimited, "field 'mTvStockUnlimited'", TextView.class);
        holder.mIvStockUnlimited = Utils.findRequiredViewAsType(view, R.id.iv_stock_unlimited, "field 'mIvStockUnlimited'", ImageView.class);
        // SwitchButton is a project widget. It is bound here without any listener, so any toggle
        // handling has to be set up by the holder.
        holder.mSwitchInStock = Utils.findRequiredViewAsType(view, R.id.switch_in_stock, "field 'mSwitchInStock'", SwitchButton.class);
        holder.mLlStockNum = Utils.findRequiredViewAsType(view, R.id.ll_stock_num, "field 'mLlStockNum'", LinearLayout.class);
        holder.mTvStockNum = Utils.findRequiredViewAsType(view, R.id.tv_stock_num, "field 'mTvStockNum'", TextView.class);
        holder.mIvStockNum = Utils.findRequiredViewAsType(view, R.id.iv_stock_num, "field 'mIvStockNum'", ImageView.class);
        // Stock-number editor. Like the others, its description must list both the field and the
        // method so that lookup failures name both.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ed_attr_stock_num, "field 'mEdAttrStockNum' and method 'onFocusChangeStockNum'");
        holder.mEdAttrStockNum = Utils.castView(findRequiredView3, R.id.ed_attr_stock_num, "field 'mEdAttrStockNum'", EditText.class);
        this.stockNumView = findRequiredView3;
        findRequiredView3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChangeStockNum(view, z);
                                                       }
                                                   }
        );
        holder.relDailySale = Utils.findRequiredViewAsType(view, R.id.relDailySale, "field 'relDailySale'", RelativeLayout.class);
        holder.tvDailySale = Utils.findRequiredViewAsType(view, R.id.tvDailySale, "field 'tvDailySale'", TextView.class);
        holder.ivDailySale = Utils.findRequiredViewAsType(view, R.id.ivDailySale, "field 'ivDailySale'", ImageView.class);
        // This daily-sale editor forwards to onFocusChangeFillStockNum, not to a daily-sale
        // method, so changes to that holder method also affect this field.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.edDailySale, "field 'edDailySale' and method 'onFocusChangeFillStockNum'");
        holder.edDailySale = Utils.castView(findRequiredView4, R.id.edDailySale, "field 'edDailySale'", EditText.class);
        this.dailySaleView = findRequiredView4;
        findRequiredView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChangeFillStockNum(view, z);
                                                       }
                                                   }
        );
        // Bound with no listener, like mSwitchInStock.
        holder.switchDailySale = Utils.findRequiredViewAsType(view, R.id.switchDailySale, "field 'switchDailySale'", SwitchButton.class);
        holder.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        // Bound as a plain View because the holder field only needs View operations such as
        // visibility.
        holder.mLlAttrName = Utils.findRequiredView(view, R.id.ll_attr_name, "field 'mLlAttrName'");
        holder.mRlWeight = Utils.findRequiredViewAsType(view, R.id.rl_weight, "field 'mRlWeight'", RelativeLayout.class);
        holder.mTvFoodWeight = Utils.findRequiredViewAsType(view, R.id.tv_food_weight, "field 'mTvFoodWeight'", TextView.class);
        // Weight editor; its focus changes go to onFocusChangeEdWeight.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ed_weight, "field 'edWeight' and method 'onFocusChangeEdWeight'");
        holder.edWeight = Utils.castView(findRequiredView5, R.id.ed_weight, "field 'edWeight'", EditText.class);
        this.weightView = findRequiredView5;
        findRequiredView5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChangeEdWeight(view, z);
                                                       }
                                                   }
        );
        holder.ivWeight = Utils.findRequiredViewAsType(view, R.id.iv_food_weight, "field 'ivWeight'", ImageView.class);
        // llWeightUnit and ivFoodWeightUnit are bound untyped, so the holder sees them only as
        // View.
        holder.llWeightUnit = Utils.findRequiredView(view, R.id.ll_food_weight_unit, "field 'llWeightUnit'");
        holder.tvFoodWeightUnit = Utils.findRequiredViewAsType(view, R.id.tv_food_weight_unit, "field 'tvFoodWeightUnit'", TextView.class);
        holder.ivFoodWeightUnit = Utils.findRequiredView(view, R.id.iv_food_weight_unit, "field 'ivFoodWeightUnit'");
        // Container layouts for the shelf-position and SKU-number inputs; the inputs themselves
        // are bound at the end of this constructor.
        holder.shelfPositionNo = Utils.findRequiredView(view, R.id.layout_shelf_position_no, "field 'shelfPositionNo'");
        holder.skuGoodsNo = Utils.findRequiredView(view, R.id.layout_sku_goods_no, "field 'skuGoodsNo'");
        holder.mRlPackage = Utils.findRequiredViewAsType(view, R.id.rl_package, "field 'mRlPackage'", RelativeLayout.class);
        holder.tvFoodPackaging = Utils.findRequiredViewAsType(view, R.id.tv_food_packaging_specification, "field 'tvFoodPackaging'", TextView.class);
        holder.mIvPackage = Utils.findRequiredViewAsType(view, R.id.iv_package, "field 'mIvPackage'", ImageView.class);
        // The package-count and package-price editors each get their own listener and their own
        // kept view, so each can be detached on its own in unbind.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ed_attr_package_num, "field 'mEdAttrPackageNum' and method 'onFocusChangePackNum'");
        holder.mEdAttrPackageNum = Utils.castView(findRequiredView6, R.id.ed_attr_package_num, "field 'mEdAttrPackageNum'", EditText.class);
        this.packageNumView = findRequiredView6;
        findRequiredView6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChangePackNum(view, z);
                                                       }
                                                   }
        );
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ed_attr_package_price, "field 'mEdAttrPackagePrice' and method 'onFocusChangePackPrice'");
        holder.mEdAttrPackagePrice = Utils.castView(findRequiredView7, R.id.ed_attr_package_price, "field 'mEdAttrPackagePrice'", EditText.class);
        this.packagePriceView = findRequiredView7;
        findRequiredView7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChangePackPrice(view, z);
                                                       }
                                                   }
        );
        holder.mTvPackagePriceUnit = Utils.findRequiredViewAsType(view, R.id.tv_food_package_fee_unit, "field 'mTvPackagePriceUnit'", TextView.class);
        holder.mTvPackageCountLeft = Utils.findRequiredViewAsType(view, R.id.tv_food_package_count_left, "field 'mTvPackageCountLeft'", TextView.class);
        holder.mTvPackageCountUnit = Utils.findRequiredViewAsType(view, R.id.tv_food_package_count_unit, "field 'mTvPackageCountUnit'", TextView.class);
        // Unlike the other seven focus-bound views, this one is cast to TextView, not EditText,
        // yet it still gets a focus listener forwarding to onFocusChangeFoodPriceUnit.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_food_price_unit, "field 'mEdFoodUnit' and method 'onFocusChangeFoodPriceUnit'");
        holder.mEdFoodUnit = Utils.castView(findRequiredView8, R.id.tv_food_price_unit, "field 'mEdFoodUnit'", TextView.class);
        this.foodUnitView = findRequiredView8;
        findRequiredView8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       public static ChangeQuickRedirect changeQuickRedirect;

                                                       @Override
                                                       public final void onFocusChange(View view, boolean z) {
                                                           holder.onFocusChangeFoodPriceUnit(view, z);
                                                       }
                                                   }
        );
        holder.mIvFoodUnit = Utils.findRequiredViewAsType(view, R.id.iv_food_price_unit, "field 'mIvFoodUnit'", ImageView.class);
        // The SKU-number and shelf-position editors are bound without listeners, so their contents
        // are read from the holder fields when needed.
        holder.etSkuNo = Utils.findRequiredViewAsType(view, R.id.et_sku_goods_no, "field 'etSkuNo'", EditText.class);
        holder.etLocaionNo = Utils.findRequiredViewAsType(view, R.id.et_shelf_position_no, "field 'etLocaionNo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the holder's own fields are reset.
        SingleProductFormatAdapter.ViewHolder holder2 = this.holder;
        // A second call, or a call after the patch path skipped binding, lands here and throws
        // instead of failing with a NullPointerException partway through.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later call, even a nested one, sees the cleared state at once.
        this.holder = null;
        // Every holder field the constructor assigned is set to null, so the holder keeps no
        // reference to the row's views once unbinding is done.
        holder2.headDivider = null;
        holder2.llFormatsNum = null;
        holder2.llCodeUpc = null;
        holder2.mTvUpcCodeName = null;
        holder2.mIvUpcCodeRequired = null;
        holder2.mEdUpcCode = null;
        holder2.mIvUpcCode = null;
        holder2.scanTrigger = null;
        holder2.mTvAttrNum = null;
        holder2.mIvAttrName = null;
        holder2.mTvAttrName = null;
        holder2.mEdAttrName = null;
        holder2.mRlAttrPriceUnit = null;
        holder2.mTvFoodPrice = null;
        holder2.mIvPriceStar = null;
        holder2.mEdAttrPrice = null;
        holder2.mRlStockUnlimited = null;
        holder2.mTvStockUnlimited = null;
        holder2.mIvStockUnlimited = null;
        holder2.mSwitchInStock = null;
        holder2.mLlStockNum = null;
        holder2.mTvStockNum = null;
        holder2.mIvStockNum = null;
        holder2.mEdAttrStockNum = null;
        holder2.relDailySale = null;
        holder2.tvDailySale = null;
        holder2.ivDailySale = null;
        holder2.edDailySale = null;
        holder2.switchDailySale = null;
        holder2.mTvDelete = null;
        holder2.mLlAttrName = null;
        holder2.mRlWeight = null;
        holder2.mTvFoodWeight = null;
        holder2.edWeight = null;
        holder2.ivWeight = null;
        holder2.llWeightUnit = null;
        holder2.tvFoodWeightUnit = null;
        holder2.ivFoodWeightUnit = null;
        holder2.shelfPositionNo = null;
        holder2.skuGoodsNo = null;
        holder2.mRlPackage = null;
        holder2.tvFoodPackaging = null;
        holder2.mIvPackage = null;
        holder2.mEdAttrPackageNum = null;
        holder2.mEdAttrPackagePrice = null;
        holder2.mTvPackagePriceUnit = null;
        holder2.mTvPackageCountLeft = null;
        holder2.mTvPackageCountUnit = null;
        holder2.mEdFoodUnit = null;
        holder2.mIvFoodUnit = null;
        holder2.etSkuNo = null;
        holder2.etLocaionNo = null;
        // Listeners are detached last because this uses the views kept in this object, not the
        // holder fields that were just cleared.
        this.specNameView.setOnFocusChangeListener(null);
        ((TextView) this.specNameView).removeTextChangedListener(this.specNameWatcher);
        this.specNameWatcher = null;
        this.specNameView = null;
        // Each remaining kept view loses its focus listener before its reference is dropped; the
        // order within each pair matters because the field is needed for the call.
        this.priceView.setOnFocusChangeListener(null);
        this.priceView = null;
        this.stockNumView.setOnFocusChangeListener(null);
        this.stockNumView = null;
        this.dailySaleView.setOnFocusChangeListener(null);
        this.dailySaleView = null;
        this.weightView.setOnFocusChangeListener(null);
        this.weightView = null;
        this.packageNumView.setOnFocusChangeListener(null);
        this.packageNumView = null;
        this.packagePriceView.setOnFocusChangeListener(null);
        this.packagePriceView = null;
        // The food-unit view is last. After this, all eight listener-bearing views have been
        // detached and every field in this object except the static one is null.
        this.foodUnitView.setOnFocusChangeListener(null);
        this.foodUnitView = null;
    }
}
