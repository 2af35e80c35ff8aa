/*
 * Binds one SKU row's views to its ViewHolder. The constructor finds each required view under the
 * row root and stores it in the holder's fields. It also routes clicks and text changes to the
 * holder's onClick, onTextChangedPrice, onTextChangedStock and afterTextChanged. The views that
 * carry listeners, and their TextWatchers, are kept here so unbind can detach exactly what was
 * attached. unbind may run once after the constructor; it nulls the holder's fields and listeners,
 * and a second call throws.
 */
package com.sankuai.meituan.retail.util.widget.poupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The holder never registers listeners itself; every click and text callback reaches it through
 * target, so its handler methods must keep the names and signatures used below.
 */
public class ChangeStockEntryPopupWindow$ViewHolder_ViewBinding<T extends ChangeStockEntryPopupWindow.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and cleared as the last step of unbind; a null value here means the
     * bindings were already released.
     */
    protected T target;
    /**
     * Views that received listeners, kept only so unbind can detach them; views without listeners
     * need nothing beyond nulling the holder's references.
     */
    private View viewStockSetZero;
    private View viewSkuPrice;
    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher viewSkuPriceTextWatcher;
    private View viewStockCount;
    private TextWatcher viewStockCountTextWatcher;
    private View viewStockSetLimit;

    @UiThread
    public ChangeStockEntryPopupWindow$ViewHolder_ViewBinding(final T target, View source) {
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // none of the views below are bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "e349d253479baeda01f186bd4b2037de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "e349d253479baeda01f186bd4b2037de");
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws, using the given description, if the id is absent from the row
        // layout. A layout missing any of these ids therefore fails at bind time instead of with a
        // later NullPointerException in the holder.
        view = Utils.findRequiredView(source, R.id.tv_stock_set_zero, "field 'btnClearStockCount' and method 'onClick'");
        target.btnClearStockCount = Utils.castView(view, R.id.tv_stock_set_zero, "field 'btnClearStockCount'", TextView.class);
        viewStockSetZero = view;
        // The debouncing listener drops a click delivered before the main thread re-enables
        // clicks, so a fast double tap on the set-zero button runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, patchRedirect, false, "61ffce71cbb1143dd8b6833b81a98ded", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, patchRedirect, false, "61ffce71cbb1143dd8b6833b81a98ded");
                    return;
                }
                target.onClick(clicked);
            }
        });
        // The price field gets both a click listener and a text watcher; tapping it revalidates
        // the price even when the text was not edited.
        view = Utils.findRequiredView(source, R.id.et_sku_price, "field 'etSkuPrice', method 'onClick', and method 'onTextChangedPrice'");
        target.etSkuPrice = Utils.castView(view, R.id.et_sku_price, "field 'etSkuPrice'", EditText.class);
        viewSkuPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, patchRedirect, false, "4618dec69e05698cc3943e2ec62b81d3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, patchRedirect, false, "4618dec69e05698cc3943e2ec62b81d3");
                    return;
                }
                target.onClick(clicked);
            }
        });

        // Only onTextChanged is forwarded, because the holder declares no before- or after-change
        // handler for the price field.
        viewSkuPriceTextWatcher = new TextWatcher() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{text, start, before, count}, this, patchRedirect, false, "9d4e04c45466ead17522c65fbc415c8e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{text, start, before, count}, this, patchRedirect, false, "9d4e04c45466ead17522c65fbc415c8e");
                    return;
                }
                target.onTextChangedPrice(text, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        ((TextView) view).addTextChangedListener(viewSkuPriceTextWatcher);
        // Views with no listener are found and cast in one step, and need no field here because
        // unbind only has to null them in the holder.
        target.tvSkuPriceError = Utils.findRequiredViewAsType(source, R.id.tv_sku_price_error, "field 'tvSkuPriceError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_stock_count, "field 'etStockCount', method 'onTextChangedStock', and method 'afterTextChanged'");
        target.etStockCount = Utils.castView(view, R.id.et_stock_count, "field 'etStockCount'", EditText.class);
        viewStockCount = view;
        // This watcher forwards two callbacks. For each edit, onTextChangedStock runs before
        // afterTextChanged, so the holder first parses the stock and then can wipe it again when
        // the row is unlimited.
        viewStockCountTextWatcher = new TextWatcher() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{text, start, before, count}, this, patchRedirect, false, "172c5a03ee00359c7a6a11e8e2672e94", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{text, start, before, count}, this, patchRedirect, false, "172c5a03ee00359c7a6a11e8e2672e94");
                    return;
                }
                target.onTextChangedStock(text, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "50cf512daf373ddf62309e8f2a900018", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "50cf512daf373ddf62309e8f2a900018");
                    return;
                }
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(viewStockCountTextWatcher);
        // The limit button shares the holder's onClick with the set-zero button and the price
        // field; the holder tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_stock_set_limit, "field 'tvLimitStockCount' and method 'onClick'");
        target.tvLimitStockCount = Utils.castView(view, R.id.tv_stock_set_limit, "field 'tvLimitStockCount'", TextView.class);
        viewStockSetLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, patchRedirect, false, "9bacb8b5ed04641408d0f0285d68eace", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, patchRedirect, false, "9bacb8b5ed04641408d0f0285d68eace");
                    return;
                }
                target.onClick(clicked);
            }
        });
        // The last three views are only displayed or hidden by the holder, so they get no
        // listener.
        target.tvStockUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_unit, "field 'tvStockUnit'", TextView.class);
        target.rlChangeStockTitle = Utils.findRequiredViewAsType(source, R.id.rl_change_stock_title, "field 'rlChangeStockTitle'", RelativeLayout.class);
        target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    }

    /**
     * Reverses the constructor: it nulls every holder view field, detaches each listener and
     * watcher that was attached, and drops the stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d6c8710b5dd0f5a16e5cbba53d77b53f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d6c8710b5dd0f5a16e5cbba53d77b53f");
            return;
        }
        T target = this.target;
        // Because target is nulled as the last step, a repeated unbind ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnClearStockCount = null;
        target.etSkuPrice = null;
        target.tvSkuPriceError = null;
        target.etStockCount = null;
        target.tvLimitStockCount = null;
        target.tvStockUnit = null;
        target.rlChangeStockTitle = null;
        target.tvStockName = null;

        // Listeners are detached before the view references are dropped. The stock field never
        // received a click listener, so only its watcher is removed.
        viewStockSetZero.setOnClickListener(null);
        viewStockSetZero = null;
        viewSkuPrice.setOnClickListener(null);
        ((TextView) viewSkuPrice).removeTextChangedListener(viewSkuPriceTextWatcher);
        viewSkuPriceTextWatcher = null;
        viewSkuPrice = null;
        ((TextView) viewStockCount).removeTextChangedListener(viewStockCountTextWatcher);
        viewStockCountTextWatcher = null;
        viewStockCount = null;
        viewStockSetLimit.setOnClickListener(null);
        viewStockSetLimit = null;

        // Cleared last so the null check at the top rejects any further unbind.
        this.target = null;
    }
}
