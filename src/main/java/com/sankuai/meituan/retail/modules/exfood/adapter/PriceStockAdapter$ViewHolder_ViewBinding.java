/*
 * Binds a PriceStockAdapter.ViewHolder to its inflated row, and the holder's constructor reaches
 * it through ButterKnife.bind. The constructor looks up each child view by id and stores it in the
 * matching holder field. It also attaches click, editor-action and focus listeners that forward to
 * the holder's onClick, onEditorAction and onStockFocusChange. The four views that carry listeners
 * are also kept in this object's own fields, so unbind can detach exactly those listeners after
 * clearing the holder's fields. unbind works once; a second call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.SwitchButton;

public class PriceStockAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses its nullness to detect a repeated call.
     */
    public PriceStockAdapter.ViewHolder holder;
    /**
     * The stock field view, kept because it carries three listeners (click, editor action, focus)
     * that unbind must remove.
     */
    public View stockCountView;
    public View editPriceView;
    /**
     * The limit toggle view, kept so unbind can remove its click listener.
     */
    public View limitView;
    /**
     * The set-zero button has no holder field, so this reference is the only handle unbind has on
     * its listener.
     */
    public View zeroView;

    @UiThread
    public PriceStockAdapter$ViewHolder_ViewBinding(final PriceStockAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it instead, and
        // none of the lookups or listeners below are set up.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        this.holder = viewHolder;
        // Utils.findRequiredViewAsType throws if the id is absent from the row or the view has
        // another type; the quoted description only feeds that error message.
        viewHolder.rlPrice = Utils.findRequiredViewAsType(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        viewHolder.tvStockSaleNum = Utils.findRequiredViewAsType(view, R.id.tv_stock_sale_num, "field 'tvStockSaleNum'", TextView.class);
        viewHolder.llStock = Utils.findRequiredViewAsType(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
        // Looked up once as a plain View, so the same object can be cast for the field and then
        // given the editor-action listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.et_sku_price, "field 'etSkuPrice' and method 'onEditorAction'");
        viewHolder.etSkuPrice = Utils.castView(findRequiredView, R.id.et_sku_price, "field 'etSkuPrice'", EditText.class);
        // Kept so unbind can remove the editor-action listener; the TextView cast below is needed
        // because setOnEditorActionListener belongs to TextView, and the holder's EditText field
        // refers to this same view.
        this.editPriceView = findRequiredView;
        ((TextView) findRequiredView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return viewHolder.onEditorAction(textView, i, keyEvent);
            }
        });
        viewHolder.tvSkuPriceError = Utils.findRequiredViewAsType(view, R.id.tv_sku_price_error, "field 'tvSkuPriceError'", TextView.class);
        // One lookup serves the field and three listeners; the description string names all of
        // them for the error message.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.et_stock_count, "field 'etStockCount', method 'onClick', method 'onEditorAction', and method 'onStockFocusChange'");
        viewHolder.etStockCount = Utils.castView(findRequiredView2, R.id.et_stock_count, "field 'etStockCount'", EditText.class);
        this.stockCountView = findRequiredView2;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so
        // rapid taps reach onClick once. PriceStockAdapter.bindFocusableViews calls
        // setOnClickListener on this same view during bind, which replaces this listener.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
        ((TextView) findRequiredView2).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return viewHolder.onEditorAction(textView, i, keyEvent);
            }
        });
        // Focus changes go to onStockFocusChange, which shows or hides the minimum-order tip.
        findRequiredView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean z) {
                viewHolder.onStockFocusChange(view, z);
            }
        });
        // The limit toggle's clicks go through the holder's onClick, which flips the SKU's
        // limitStock.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_stock_set_limit, "field 'tvLimitStockCount' and method 'onClick'");
        viewHolder.tvLimitStockCount = Utils.castView(findRequiredView3, R.id.tv_stock_set_limit, "field 'tvLimitStockCount'", TextView.class);
        this.limitView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
        viewHolder.tvStockUnit = Utils.findRequiredViewAsType(view, R.id.tv_stock_unit, "field 'tvStockUnit'", TextView.class);
        viewHolder.rlChangeStockTitle = Utils.findRequiredViewAsType(view, R.id.rl_change_stock_title, "field 'rlChangeStockTitle'", RelativeLayout.class);
        viewHolder.tvStockName = Utils.findRequiredViewAsType(view, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        viewHolder.tvDailySale = Utils.findRequiredViewAsType(view, R.id.tvDailySale, "field 'tvDailySale'", TextView.class);
        // relDailySale is stored as a plain View, so no type cast or type check applies.
        viewHolder.relDailySale = Utils.findRequiredView(view, R.id.relDailySale, "field 'relDailySale'");
        viewHolder.switchDailySale = Utils.findRequiredViewAsType(view, R.id.switchDailySale, "field 'switchDailySale'", SwitchButton.class);
        viewHolder.edDailySale = Utils.findRequiredViewAsType(view, R.id.edDailySale, "field 'edDailySale'", EditText.class);
        viewHolder.etStockCountError = Utils.findRequiredViewAsType(view, R.id.et_stock_count_error, "field 'etStockCountError'", TextView.class);
        viewHolder.tvDailySaleError = Utils.findRequiredViewAsType(view, R.id.tvDailySaleError, "field 'tvDailySaleError'", TextView.class);
        viewHolder.ivDailySale = Utils.findRequiredViewAsType(view, R.id.ivDailySale, "field 'ivDailySale'", ImageView.class);
        viewHolder.tvInputTip = Utils.findRequiredViewAsType(view, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
        // This button has no holder field; only its click listener is wired, and zeroView keeps
        // the reference.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_stock_set_zero, "method 'onClick'");
        this.zeroView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
    }

    /**
     * Clears the holder's fields first, then removes each of the six listeners attached in the
     * constructor, nulling every view reference after detaching it.
     */
    @Override
    @CallSuper
    public void unbind() {
        PriceStockAdapter.ViewHolder viewHolder = this.holder;
        // holder doubles as the bound flag: it is nulled here, so a second unbind falls through to
        // the exception.
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.rlPrice = null;
            viewHolder.tvStockSaleNum = null;
            viewHolder.llStock = null;
            viewHolder.etSkuPrice = null;
            viewHolder.tvSkuPriceError = null;
            viewHolder.etStockCount = null;
            viewHolder.tvLimitStockCount = null;
            viewHolder.tvStockUnit = null;
            viewHolder.rlChangeStockTitle = null;
            viewHolder.tvStockName = null;
            viewHolder.tvDailySale = null;
            viewHolder.relDailySale = null;
            viewHolder.switchDailySale = null;
            viewHolder.edDailySale = null;
            viewHolder.etStockCountError = null;
            viewHolder.tvDailySaleError = null;
            viewHolder.ivDailySale = null;
            viewHolder.tvInputTip = null;
            ((TextView) this.editPriceView).setOnEditorActionListener(null);
            this.editPriceView = null;
            // The click listener cleared here may be the one bindFocusableViews installed, since
            // that call replaced the constructor's listener.
            this.stockCountView.setOnClickListener(null);
            ((TextView) this.stockCountView).setOnEditorActionListener(null);
            this.stockCountView.setOnFocusChangeListener(null);
            this.stockCountView = null;
            this.limitView.setOnClickListener(null);
            this.limitView = null;
            this.zeroView.setOnClickListener(null);
            this.zeroView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
