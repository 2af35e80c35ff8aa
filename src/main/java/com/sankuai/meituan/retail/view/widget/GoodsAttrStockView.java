/*
 * A stock input row built on GoodsAttrBasicView that takes whole numbers, fills in a default stock
 * the first time the field is empty, and enforces an upper limit. The text watcher shows an inline
 * tip when the stock exceeds maxLimitStock. The focus listener, on loss, rejects empty or zero
 * stock and clamps larger values to the limit; on gain, it warns about a zero. showZeroStockDialog
 * lets callers ask the user about a zero stock. Its second button sets pendingReset before
 * clearing focus, so the next focus-loss check is skipped once. The flags defaultStatus,
 * settingDefaultValue and needCheckFocusChange come from the base class.
 */
package com.sankuai.meituan.retail.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.wme.utils.text.TextResources;

public class GoodsAttrStockView extends GoodsAttrBasicView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written into an empty field on the first default pass. It is 50 by default, and values at or
     * below 0 turn the fill-in off.
     */
    public int defaultStock;
    /**
     * Largest accepted stock, 999 by default. Only a positive value can replace it.
     */
    public int maxLimitStock;
    /**
     * One-shot flag that makes the next focus loss skip its empty and zero checks. Only the
     * zero-stock dialog sets it.
     */
    public boolean pendingReset;
    public TextWatcher textWatcher;
    public View.OnFocusChangeListener focusChangeListener;

    static {
        Paladin.record(-9204518955742742922L);
    }

    public GoodsAttrStockView(Context context) {
        this(context, null);
    }

    public GoodsAttrStockView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GoodsAttrStockView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.maxLimitStock = 999;
        this.pendingReset = false;
        this.defaultStock = 50;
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
                // Parses getContent() rather than the editable. Unparseable text yields the -1
                // default and counts as no stock.
                Integer stock = NumberUtils.parseInteger(GoodsAttrStockView.this.getContent(), -1);
                // One-time fill-in, gated like the price row but on defaultStock. It sets the
                // stock default tips, then writes defaultStock, for example "50" into an empty
                // field.
                if (GoodsAttrStockView.this.openDefaultTipsAction && GoodsAttrStockView.this.defaultStatus && stock.intValue() < 0 && GoodsAttrStockView.this.defaultStock > 0) {
                    GoodsAttrStockView.this.setDefaultTips(TextResources.getString(R.string.retail_goods_attr_stock_default_tips));
                    // Marks the write as programmatic. The next pass with an in-range stock clears
                    // the flag rather than hiding the tips just set.
                    GoodsAttrStockView.this.settingDefaultValue = true;
                    GoodsAttrStockView.this.setContent(String.valueOf(GoodsAttrStockView.this.defaultStock));
                    GoodsAttrStockView.this.defaultStatus = false;
                }
                if (stock.intValue() < 0) {
                    return;
                }
                // Example: 1200 against the default 999 shows the exceed-limit tip containing 999.
                // Stock uses no dialog here.
                if (stock.intValue() > GoodsAttrStockView.this.maxLimitStock) {
                    GoodsAttrStockView.this.showErrorTip(TextResources.getFormattedString(R.string.retail_goods_attr_stock_exceed_max_limit, Integer.valueOf(GoodsAttrStockView.this.maxLimitStock)));
                } else if (!GoodsAttrStockView.this.settingDefaultValue) {
                    GoodsAttrStockView.this.hideErrorTip();
                } else {
                    GoodsAttrStockView.this.settingDefaultValue = false;
                }
                // Cleared for every parsed stock, so the fill-in can only come before the first
                // valid entry.
                GoodsAttrStockView.this.defaultStatus = false;
            }
        };
        this.focusChangeListener = new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                // Recorded before the gate, so saveHasFocus follows focus even when the checks are
                // off.
                GoodsAttrStockView.this.saveHasFocus = hasFocus;
                if (!GoodsAttrStockView.this.needCheckFocusChange) {
                    return;
                }
                GoodsAttrStockView.this.updateClearVisibility();
                if (!hasFocus) {
                    GoodsAttrStockView.this.hideErrorTip();
                    // Consumes the flag set by the dialog's second button and skips every check
                    // for this one focus loss, so a kept zero gets no tip.
                    if (GoodsAttrStockView.this.pendingReset) {
                        GoodsAttrStockView.this.pendingReset = false;
                    } else if (TextUtils.isEmpty(GoodsAttrStockView.this.getContent())) {
                        GoodsAttrStockView.this.showErrorTip(TextResources.getString(R.string.retail_goods_attr_stock_cannot_empty));
                    } else {
                        Integer stock = NumberUtils.parseInteger(GoodsAttrStockView.this.getContent(), -1);
                        // Text that does not parse as a non-negative int is left as it is, with no
                        // tip.
                        if (stock.intValue() < 0) {
                            return;
                        }
                        // Example: 1500 becomes "999" when the field loses focus.
                        if (stock.intValue() > GoodsAttrStockView.this.maxLimitStock) {
                            GoodsAttrStockView goodsAttrStockView = GoodsAttrStockView.this;
                            goodsAttrStockView.setContent(String.valueOf(goodsAttrStockView.maxLimitStock));
                        } else if (stock.intValue() == 0) {
                            GoodsAttrStockView.this.showErrorTip(TextResources.getString(R.string.retail_goods_attr_stock_cannot_empty));
                        }
                    }
                } else {
                    // Gaining focus first resets the tip through the inherited clearError. A zero
                    // value then replaces it with the zero-stock warning.
                    GoodsAttrStockView.this.clearError();
                    Integer stock = NumberUtils.parseInteger(GoodsAttrStockView.this.getContent(), -1);
                    if (stock.intValue() < 0) {
                        return;
                    }
                    if (stock.intValue() == 0) {
                        GoodsAttrStockView.this.showErrorTipWithSelection(TextResources.getString(R.string.retail_goods_attr_stock_zero_tips), false);
                    }
                }
            }
        };
        setLable(TextResources.getString(R.string.retail_goods_attr_stock_lable));
        setContentHint(TextResources.getString(R.string.retail_goods_attr_stock_hint));
        // Digits only, with no decimal point, matching the integer parsing in both listeners.
        this.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.etContent.setOnFocusChangeListener(this.focusChangeListener);
        this.etContent.addTextChangedListener(this.textWatcher);
    }

    private void setupContentInput() {
        setLable(TextResources.getString(R.string.retail_goods_attr_stock_lable));
        setContentHint(TextResources.getString(R.string.retail_goods_attr_stock_hint));
        this.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.etContent.setOnFocusChangeListener(this.focusChangeListener);
        this.etContent.addTextChangedListener(this.textWatcher);
    }

    /**
     * Values at or below 0 are ignored, and the previous limit stays.
     */
    public void setMaxLimitStock(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "036493410e0e1482f3f033e6b1691d50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "036493410e0e1482f3f033e6b1691d50");
        } else if (i <= 0) {
        } else {
            this.maxLimitStock = i;
        }
    }

    public int getDefaultStock() {
        return this.defaultStock;
    }

    /**
     * No range check. A value of 0 or below disables the fill-in.
     */
    public void setDefaultStock(int i) {
        this.defaultStock = i;
    }

    private boolean initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6fa6dc54c622760de00217e149a30a9e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "6fa6dc54c622760de00217e149a30a9e")).booleanValue();
        }
        if (TextUtils.isEmpty(getContent())) {
            return false;
        }
        Integer stock = NumberUtils.parseInteger(getContent(), -1);
        if (stock.intValue() < 0) {
            return false;
        }
        return stock.intValue() == 0;
    }

    /**
     * Skipped when there is no activity or the activity is finishing, so no dialog opens over an
     * activity that is going away.
     */
    public final void showZeroStockDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "04f381d887e795a56da21ab5c1726350", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "04f381d887e795a56da21ab5c1726350");
        } else if (this.fragmentActivity != null && !this.fragmentActivity.isFinishing()) {
            RetailDialogs.showStockDialog(this.fragmentActivity, new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // First button: clears the field and gives it focus so that a new stock can be
                // typed.
                @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                public final void onClick(Dialog dialog, View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    GoodsAttrStockView.this.setContent("");
                    GoodsAttrStockView.this.etContent.setFocusable(true);
                    GoodsAttrStockView.this.etContent.setFocusableInTouchMode(true);
                    GoodsAttrStockView.this.etContent.requestFocus();
                }
            }, new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Second button: pendingReset must be set before clearFocus, because clearing
                // focus runs the focus listener at once and that call consumes the flag. If the
                // field had no focus, the flag waits for the next focus loss.
                @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                public final void onClick(Dialog dialog, View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    GoodsAttrStockView.this.pendingReset = true;
                    GoodsAttrStockView.this.etContent.clearFocus();
                }
            });
        }
    }

    private void getOpenDefaultTipsAction() {
        setDefaultTips(TextResources.getString(R.string.retail_goods_attr_stock_default_tips));
    }
}
