/*
 * Wires a RetailFoodEditAdditionView to the views under a source root. The constructor fills the
 * target's fields and attaches handlers. There are debounced clicks for the label-sign text and
 * the sale-time layout. The minimum-count edit field gets both a focus listener and a text
 * watcher, which forward to onFocusChangeFoodMiniCount and onUpdateMinBuyCount. The views that
 * received listeners, and the watcher itself, are kept in this binding's fields so unbind can
 * detach exactly what was attached. unbind nulls every target field in turn. It may run only once
 * per instance.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class RetailFoodEditAdditionView_ViewBinding implements Unbinder {
    /**
     * Patch hook consulted at the start of each method; a supported redirect replaces the method
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Nulled by unbind; a null here marks the binding as already cleared.
     */
    private RetailFoodEditAdditionView target;
    private View labelSignView;
    private View miniCountView;
    /**
     * The same watcher instance must be kept, because removeTextChangedListener only removes the
     * object that was added.
     */
    private TextWatcher textWatcher;
    private View saleTimeView;

    /**
     * Binds with the target as its own root; all lookups finish in the delegated constructor
     * before this patch check runs.
     */
    @UiThread
    private RetailFoodEditAdditionView_ViewBinding(RetailFoodEditAdditionView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "952b3d05a455b8e612f0e46336a53c83", 6917529027641081856L, new Class[]{RetailFoodEditAdditionView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "952b3d05a455b8e612f0e46336a53c83", new Class[]{RetailFoodEditAdditionView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailFoodEditAdditionView_ViewBinding(RetailFoodEditAdditionView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "878485b9f353ae712b32582d77eee811", 6917529027641081856L, new Class[]{RetailFoodEditAdditionView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "878485b9f353ae712b32582d77eee811", new Class[]{RetailFoodEditAdditionView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View labelSignView2;
        View miniCountView2;
        View saleTimeView2;
        // findRequiredViewAsType both looks up and casts, throwing if the id is missing or the
        // view has another type.
        target.tvSaleDays = Utils.findRequiredViewAsType(source, R.id.tvSaleDays, "field 'tvSaleDays'", TextView.class);
        target.tvMaxSign = Utils.findRequiredViewAsType(source, R.id.tvMaxSign, "field 'tvMaxSign'", TextView.class);
        // Looked up as a plain View first so the same reference can be cast for the field and kept
        // for listener removal.
        labelSignView2 = Utils.findRequiredView(source, R.id.tvLabelSign, "field 'tvLabelSign' and method 'onClickLabelSign'");
        target.tvLabelSign = Utils.castView(labelSignView2, R.id.tvLabelSign, "field 'tvLabelSign'", TextView.class);
        labelSignView = labelSignView2;
        // Debounced, so a quick double tap on the label sign calls onClickLabelSign only for the
        // first tap.
        labelSignView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2974223d3e828cdf11523b9df3ec614a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2974223d3e828cdf11523b9df3ec614a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClickLabelSign();
            }
        });
        // One view feeds three bindings: the etFoodMiniCount field, the focus handler and the text
        // watcher.
        miniCountView2 = Utils.findRequiredView(source, R.id.etFoodMiniCount, "field 'etFoodMiniCount', method 'onFocusChangeFoodMiniCount', and method 'onUpdateMinBuyCount'");
        target.etFoodMiniCount = Utils.castView(miniCountView2, R.id.etFoodMiniCount, "field 'etFoodMiniCount'", EditText.class);
        miniCountView = miniCountView2;
        // Passes the focused view and the new focus state straight through to the target.
        miniCountView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v, new Byte((byte) (hasFocus ? 1 : 0))}, this, patchRedirect, false, "d3699fe1e58b4c9d3180ce2f4648ee11", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte((byte) (hasFocus ? 1 : 0))}, this, patchRedirect, false, "d3699fe1e58b4c9d3180ce2f4648ee11", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                target.onFocusChangeFoodMiniCount(v, hasFocus);
            }
        });
        // The watcher is added through a TextView cast because addTextChangedListener is declared
        // on TextView, which EditText extends.
        textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            // Only afterTextChanged is forwarded; this callback and beforeTextChanged do nothing.
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Called after each edit of the minimum-count field, handing the whole Editable to
            // onUpdateMinBuyCount.
            @Override
            public final void afterTextChanged(Editable editable) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "ecf24c601787fe76993a0cfd9231b035", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "ecf24c601787fe76993a0cfd9231b035", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                target.onUpdateMinBuyCount(editable);
            }
        };
        ((TextView) miniCountView2).addTextChangedListener(textWatcher);
        target.tvSalePartTime = Utils.findRequiredViewAsType(source, R.id.tvSalePartTime, "field 'tvSalePartTime'", TextView.class);
        target.lineFoodSaleTime = Utils.findRequiredViewAsType(source, R.id.lineFoodSaleTime, "field 'lineFoodSaleTime'", ImageView.class);
        target.layoutSellDay = Utils.findRequiredViewAsType(source, R.id.layoutSellDay, "field 'layoutSellDay'", LinearLayout.class);
        target.layoutSellPartTime = Utils.findRequiredViewAsType(source, R.id.layoutSellPartTime, "field 'layoutSellPartTime'", LinearLayout.class);
        target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tvTimeTag, "field 'tvTimeTag'", TextView.class);
        // Bound with no cast, so these fields hold plain Views.
        target.ivTimeTag = Utils.findRequiredView(source, R.id.ivTimeTag, "field 'ivTimeTag'");
        target.ivFoodCharacter = Utils.findRequiredView(source, R.id.ivFoodCharacter, "field 'ivFoodCharacter'");
        // The layout is stored uncast in both the target field and saleTimeView; only the latter
        // is used to clear the listener.
        saleTimeView2 = Utils.findRequiredView(source, R.id.layoutSaleTime, "field 'layoutSaleTime' and method 'onClickSaleTime'");
        target.layoutSaleTime = saleTimeView2;
        saleTimeView = saleTimeView2;
        // Debounced click on the sale-time layout forwards to onClickSaleTime.
        saleTimeView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "4079da40e3019bf280356b7f29c23750", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "4079da40e3019bf280356b7f29c23750", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClickSaleTime();
            }
        });
        target.ivFoodMiniCount = Utils.findRequiredView(source, R.id.ivFoodMiniCount, "field 'ivFoodMiniCount'");
        target.layoutCharacter = Utils.findRequiredView(source, R.id.layoutCharacter, "field 'layoutCharacter'");
        target.layoutFoodMiniCount = Utils.findRequiredView(source, R.id.layoutFoodMiniCount, "field 'layoutFoodMiniCount'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5ef78cdc112670702113f40f77c5b4b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5ef78cdc112670702113f40f77c5b4b4", new Class[0], Void.TYPE);
            return;
        }
        RetailFoodEditAdditionView target = this.target;
        // target is cleared immediately after, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled, including the ones bound without
        // listeners.
        target.tvSaleDays = null;
        target.tvMaxSign = null;
        target.tvLabelSign = null;
        target.etFoodMiniCount = null;
        target.tvSalePartTime = null;
        target.lineFoodSaleTime = null;
        target.layoutSellDay = null;
        target.layoutSellPartTime = null;
        target.tvTimeTag = null;
        target.ivTimeTag = null;
        target.ivFoodCharacter = null;
        target.layoutSaleTime = null;
        target.ivFoodMiniCount = null;
        target.layoutCharacter = null;
        target.layoutFoodMiniCount = null;

        // Listeners are removed through the kept view references, not the target fields, which
        // were just nulled.
        labelSignView.setOnClickListener(null);
        labelSignView = null;
        // Both the focus listener and the watcher are removed before textWatcher is nulled, since
        // removal needs that instance.
        miniCountView.setOnFocusChangeListener(null);
        ((TextView) miniCountView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        miniCountView = null;
        // Last listener removal; after this no handler can call back into the released target.
        saleTimeView.setOnClickListener(null);
        saleTimeView = null;
    }
}
