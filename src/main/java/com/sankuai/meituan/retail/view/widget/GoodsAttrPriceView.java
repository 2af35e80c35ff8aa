/*
 * A price input row built on GoodsAttrBasicView that edits a decimal price, fills in a suggested
 * price the first time the field is empty, and checks entries against two kinds of limit. A text
 * watcher runs on each edit. It shows an inline tip when the price exceeds maxInputPrice and opens
 * a dialog when the price falls outside maxPrice or minPrice. A focus listener shows the price
 * guidance tip on gain. On loss it rejects empty text, clamps the price to maxInputPrice and
 * rewrites the text through decimalFormat. Both listeners share the base-class flags
 * defaultStatus, settingDefaultValue and needCheckFocusChange.
 */
package com.sankuai.meituan.retail.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.filter.DecimalInputFilter;
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.wme.utils.text.TextResources;

public class GoodsAttrPriceView extends GoodsAttrBasicView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hard cap for typed prices. Above it, the watcher shows an inline tip and focus loss clamps
     * the value to it. It starts at 30000, and setMaxInputPrice accepts only positive values.
     */
    public double maxInputPrice;
    /**
     * Upper bound for the dialog check. The start value of -1, or any value at or below 0, turns
     * the check off.
     */
    public double maxPrice;
    /**
     * Lower bound for the dialog check, also off at or below 0. It is checked only while the field
     * lacks focus.
     */
    public double minPrice;
    /**
     * Price written into an empty field on the first default pass. It is used only when above 0.
     */
    public double suggestPrice;
    public TextWatcher textWatcher;
    public View.OnFocusChangeListener focusChangeListener;

    static {
        Paladin.record(-5499458630199298718L);
    }

    public GoodsAttrPriceView(Context context) {
        this(context, null);
    }

    public GoodsAttrPriceView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GoodsAttrPriceView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The max, min and suggested prices all start at -1, so without setters only the 30000
        // input cap is active.
        this.maxPrice = -1.0d;
        this.minPrice = -1.0d;
        this.maxInputPrice = 30000.0d;
        this.suggestPrice = -1.0d;
        this.textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                // Text that does not parse yields the -1.0 default. Every negative result counts
                // as no price.
                double inputPrice = NumberUtils.parseDouble(editable.toString(), -1.0d);
                // One-time fill-in. It runs only when default tips are enabled, the field is still
                // in its default state, there is no usable price, and the suggestion is above 0.
                // For example, with suggestPrice 12.5 and empty text, "12.5" is written.
                if (GoodsAttrPriceView.this.openDefaultTipsAction && GoodsAttrPriceView.this.defaultStatus && inputPrice < 0.0d && GoodsAttrPriceView.this.suggestPrice > 0.0d) {
                    GoodsAttrPriceView.this.initViews();
                    // Marks the write as programmatic. The next pass that finds an in-range price
                    // clears this flag instead of hiding the default tips set by initViews.
                    GoodsAttrPriceView.this.settingDefaultValue = true;
                    GoodsAttrPriceView.this.setContent(String.valueOf(GoodsAttrPriceView.this.suggestPrice));
                    GoodsAttrPriceView.this.defaultStatus = false;
                }
                // Stops here for empty or unparseable text, so neither the tip nor the dialog
                // changes.
                if (inputPrice < 0.0d) {
                    return;
                }
                // Example: with the cap at 30000, typing 30001 shows the over-limit tip with the
                // cap formatted by decimalFormat. The dialog check below still runs.
                if (GoodsAttrPriceView.this.maxInputPrice > 0.0d && inputPrice > GoodsAttrPriceView.this.maxInputPrice) {
                    GoodsAttrPriceView goodsAttrPriceView = GoodsAttrPriceView.this;
                    goodsAttrPriceView.showErrorTip(TextResources.getFormattedString(R.string.retail_goods_attr_price_dialog_over, goodsAttrPriceView.decimalFormat.format(GoodsAttrPriceView.this.maxInputPrice)));
                } else if (!GoodsAttrPriceView.this.settingDefaultValue) {
                    GoodsAttrPriceView.this.hideErrorTip();
                } else {
                    GoodsAttrPriceView.this.settingDefaultValue = false;
                }
                // Each bound applies only when positive. With both unset, no dialog appears.
                // The minimum is checked only without focus, such as when focus loss reformats the text.
                if ((GoodsAttrPriceView.this.maxPrice > 0.0d && inputPrice > GoodsAttrPriceView.this.maxPrice) || (GoodsAttrPriceView.this.minPrice > 0.0d && inputPrice < GoodsAttrPriceView.this.minPrice && !GoodsAttrPriceView.this.etContent.hasFocus())) {
                    // The message is formatted with the input, minPrice and maxPrice in that
                    // order, whichever bound was crossed.
                    RetailDialogs.showPriceErrorDialog(GoodsAttrPriceView.this.fragmentActivity, TextResources.getFormattedString(R.string.retail_goods_attr_price_dialog_error_content, Double.valueOf(inputPrice), Double.valueOf(GoodsAttrPriceView.this.minPrice), Double.valueOf(GoodsAttrPriceView.this.maxPrice)), new SimpleViewDialog.OnViewCreatedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // First button: empties the field and takes focus back so that a new price
                        // can be typed.
                        @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                        public final void onClick(Dialog dialog, View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            GoodsAttrPriceView.this.setContent("");
                            GoodsAttrPriceView.this.etContent.setFocusable(true);
                            GoodsAttrPriceView.this.etContent.setFocusableInTouchMode(true);
                            GoodsAttrPriceView.this.etContent.requestFocus();
                        }
                    }, new SimpleViewDialog.OnViewCreatedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Second button: only closes the dialog and keeps the out-of-range text.
                        @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                        public final void onClick(Dialog dialog, View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                // Reached for every parsed price, so the fill-in can happen only before the first
                // valid entry, unless defaultStatus is set again elsewhere.
                GoodsAttrPriceView.this.defaultStatus = false;
            }
        };
        this.focusChangeListener = new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                // Recorded before the needCheckFocusChange gate, so saveHasFocus tracks focus even
                // when the checks are switched off.
                GoodsAttrPriceView.this.saveHasFocus = hasFocus;
                if (!GoodsAttrPriceView.this.needCheckFocusChange) {
                    return;
                }
                GoodsAttrPriceView.this.updateClearVisibility();
                if (hasFocus) {
                    // On gain, the price guidance tip replaces any error.
                    GoodsAttrPriceView.this.clearError();
                    return;
                }
                GoodsAttrPriceView.this.hideErrorTip();
                String content = GoodsAttrPriceView.this.getContent();
                // Empty text on focus loss shows the cannot-be-empty tip, and the field is left
                // empty.
                if (TextUtils.isEmpty(content)) {
                    GoodsAttrPriceView.this.showErrorTip(TextResources.getString(R.string.retail_goods_attr_price_cannot_empty));
                    return;
                }
                // Here unparseable text falls back to 0.0 rather than -1.0, so it is rewritten as
                // decimalFormat applied to zero.
                double inputPrice = NumberUtils.parseDouble(content, 0.0d);
                // Example: 45000 with the default cap is replaced by 30000 formatted with
                // decimalFormat.
                if (GoodsAttrPriceView.this.maxInputPrice > 0.0d && inputPrice > GoodsAttrPriceView.this.maxInputPrice) {
                    GoodsAttrPriceView goodsAttrPriceView = GoodsAttrPriceView.this;
                    goodsAttrPriceView.setContent(goodsAttrPriceView.decimalFormat.format(GoodsAttrPriceView.this.maxInputPrice));
                    return;
                }
                GoodsAttrPriceView priceView = GoodsAttrPriceView.this;
                // An in-range price is normalized through decimalFormat, so what the user sees
                // matches the formatted value.
                priceView.setContent(priceView.decimalFormat.format(inputPrice));
            }
        };
        setLable(TextResources.getString(R.string.retail_goods_attr_price_lable));
        setContentHint(TextResources.getString(R.string.retail_goods_attr_price_hint));
        // Numeric keyboard with a decimal point. The filter set below further limits what can be
        // typed.
        this.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.etContent.setOnFocusChangeListener(this.focusChangeListener);
        this.etContent.addTextChangedListener(this.textWatcher);
        // setFilters replaces any filters on etContent with this single DecimalInputFilter.
        this.etContent.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
    }

    private void setupContentInput() {
        setLable(TextResources.getString(R.string.retail_goods_attr_price_lable));
        setContentHint(TextResources.getString(R.string.retail_goods_attr_price_hint));
        this.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.etContent.setOnFocusChangeListener(this.focusChangeListener);
        this.etContent.addTextChangedListener(this.textWatcher);
        this.etContent.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
    }

    public double getMaxPrice() {
        return this.maxPrice;
    }

    /**
     * No range check. Any value at or below 0 simply disables the upper dialog bound.
     */
    public void setMaxPrice(double d) {
        Object[] objArr = {Double.valueOf(d)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cad40a2db3ecf31de10fa034591115c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cad40a2db3ecf31de10fa034591115c1");
            return;
        }
        this.maxPrice = d;
    }

    public double getMinPrice() {
        return this.minPrice;
    }

    /**
     * Same as setMaxPrice but for the lower bound, and not routed through PatchProxy.
     */
    public void setMinPrice(double d) {
        this.minPrice = d;
    }

    public double getMaxInputPrice() {
        return this.maxInputPrice;
    }

    /**
     * Zero (compared with doubleEquals) and negative values are ignored, so the cap can never be
     * turned off. For example, setMaxInputPrice(-5) leaves 30000 in place.
     */
    public void setMaxInputPrice(double d) {
        Object[] objArr = {Double.valueOf(d)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cb4c903819ab6692daed614f48c4cf19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cb4c903819ab6692daed614f48c4cf19");
        } else if (com.sankuai.meituan.retail.common.util.NumberUtils.doubleEquals(d, 0.0d) || d < 0.0d) {
        } else {
            this.maxInputPrice = d;
        }
    }

    public double getSuggestPrice() {
        return this.suggestPrice;
    }

    /**
     * A value at or below 0 disables the fill-in in the watcher.
     */
    public void setSuggestPrice(double d) {
        Object[] objArr = {Double.valueOf(d)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5ab2d606160d9df3af6eab9b2e249aaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5ab2d606160d9df3af6eab9b2e249aaf");
            return;
        }
        this.suggestPrice = d;
    }

    @Override // com.sankuai.meituan.retail.view.widget.GoodsAttrBasicView
    public final void clearError() {
        showErrorTipWithSelection(TextResources.getString(R.string.retail_goods_attr_price_tip), false);
    }

    /**
     * Called by the watcher just before the fill-in, so the default tips are in place when the
     * suggested price appears.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3fb805b03939a041847c3aff1ca67347", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3fb805b03939a041847c3aff1ca67347");
        } else {
            super.setDefaultTips(TextResources.getString(R.string.retail_goods_attr_price_default_tips));
        }
    }
}
