/*
 * A form row for daily automatic stock refill: a SwitchButton turns it on and an EditText holds
 * the refill quantity. The constructors inflate and wire the layout, but the row must then be tied
 * to a StockDynamicView through bindDynamicView before the prompt, focus or switch handlers run,
 * since they read dynamicView. The shared state is stockValue, which holds the parsed quantity, -1
 * or -2. The text watcher, the switch listener, updateFromStockValue and applyStockValue keep it
 * in step with the input. updateEditState makes the label and input activated, and the input
 * editable, only while the switch is on.
 */
package com.sankuai.meituan.retail.framework.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.AutoStockController;
import com.sankuai.meituan.retail.framework.component.base.SwitchComponent;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.Arrays;
import java.util.List;

public class StockAutoDynamicView extends ConstraintLayout {
    /**
     * Link for the explanation dialog that promptView opens; the click handler appends a button
     * label to it before DialogUrlHelper shows it.
     */
    public static final String DIALOG_URL = "dialog://2?title=\u5e93\u5b58\u6bcf\u65e5\u81ea\u52a8\u8865\u6ee1\u529f\u80fd&content=\u5e93\u5b58\u7684\u51c6\u786e\u6709\u52a9\u4e8e\u63d0\u5347\u95e8\u5e97\u6392\u540d\u53ca\u987e\u5ba2\u4f53\u9a8c\uff0c\u8bf7\u53ca\u65f6\u7ef4\u62a4\u60a8\u7684\u5e93\u5b58\uff0c\u6bcf\u65e5\u5e93\u5b58\u5c06\u4f1a\u5728\u7b2c\u4e8c\u65e5\u7684\u201c00:00:00\u201d\u5c06\u5e93\u5b58\u66f4\u65b0\u4e3a\u60a8\u8bbe\u7f6e\u7684\u5e93\u5b58\u91cf";
    /**
     * Read once when the class loads, from RetailInfoHelper.getLocalSPForPoi(). Here it only sets
     * the input hint, and typed values are not checked against it.
     */
    public static final int MAX_LIMIT_STOCK;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until bindDynamicView runs. The focus, prompt and switch handlers, bindExtraClick and
     * getStockValue dereference it, while getSaleText checks it for null.
     */
    public StockDynamicView dynamicView;
    public TextView errorHintView;
    public View highLightView;
    public EditText inputView;
    public TextView labelView;
    /**
     * Created in bindDynamicView from this row and dynamicView; nothing else in this class reads
     * it.
     */
    public AutoStockController stockController;
    public ImageView promptView;
    // Required-field star next to the label, bound by StockAutoDynamicView_ViewBinding.
    public View mIvStar;
    // -1: auto refill switched off, -2: no value entered
    public int stockValue = -2;
    public SwitchButton switchButton;
    public SwitchComponent switchListener;

    static {
        Paladin.record(-3915199145395179289L);
        MAX_LIMIT_STOCK = RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock();
    }

    public StockAutoDynamicView(Context context) {
        this(context, null);
    }

    public StockAutoDynamicView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are built during
     * construction, before any StockDynamicView is bound.
     */
    public StockAutoDynamicView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews(context);
    }

    void bindDynamicView(StockDynamicView stockDynamicView) {
        Object[] objArr = {stockDynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As with each PatchProxy check in this class, a registered patch replaces the method
        // body, and this return skips the body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efcfa3ceeb3a7eaf23ee110a971a4c2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efcfa3ceeb3a7eaf23ee110a971a4c2d");
            return;
        }
        this.dynamicView = stockDynamicView;
        // Calling this again replaces the controller and reattaches the same switchListener.
        this.stockController = new AutoStockController(this, stockDynamicView);
        this.switchButton.setOnCheckedChangeListener(this.switchListener);
    }

    void bindExtraClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b70abfcdbaf7a0dfc031f7deaf3ffcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b70abfcdbaf7a0dfc031f7deaf3ffcf");
        } else {
            // permissionClickListener is read from dynamicView, so this needs bindDynamicView
            // first.
            this.switchButton.setExtraClickListener(this.dynamicView.permissionClickListener);
        }
    }

    private void bindInputListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb6740e0156cb174c58393adcfc9f4ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb6740e0156cb174c58393adcfc9f4ac");
        } else {
            this.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View view, boolean z) {
                    // Gaining focus refreshes the Flutter view and calls markEditStart; losing
                    // focus calls recordEditDuration, so each focus session brackets one timed
                    // edit.
                    if (z) {
                        StockAutoDynamicView.this.dynamicView.refreshFlutterView();
                        StockAutoDynamicView.this.dynamicView.markEditStart();
                    } else {
                        StockAutoDynamicView.this.dynamicView.recordEditDuration();
                    }
                }
            });
            this.inputView.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public final void afterTextChanged(Editable editable) {
                    // Empty text sets the -2 marker. Otherwise the text is parsed with 0 passed as
                    // the default, so "15" gives 15. Every setValueText call that changes the text
                    // also lands here.
                    if (TextUtils.isEmpty(StockAutoDynamicView.this.inputView.getText().toString())) {
                        StockAutoDynamicView.this.stockValue = -2;
                    } else {
                        StockAutoDynamicView stockAutoDynamicView = StockAutoDynamicView.this;
                        stockAutoDynamicView.stockValue = StringUtils2.parseInt(stockAutoDynamicView.inputView.getText().toString(), 0);
                    }
                }

                @Override // android.text.TextWatcher
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override // android.text.TextWatcher
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
        }
    }

    @SuppressLint({"DefaultLocale"})
    private void initViews(Context context) {
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_dynamic_stock_auto), this, true);
        this.labelView = (TextView) inflate.findViewById(R.id.retail_stock_auto_label);
        this.promptView = (ImageView) inflate.findViewById(R.id.retail_stock_auto_prompt);
        this.inputView = (EditText) inflate.findViewById(R.id.retail_stock_auto_input);
        this.switchButton = (SwitchButton) inflate.findViewById(R.id.retail_stock_auto_switch);
        this.errorHintView = (TextView) inflate.findViewById(R.id.retail_stock_auto_error_hint);
        this.highLightView = inflate.findViewById(R.id.retail_high_light_view);
        this.labelView.setText("次日自动补满至");
        bindInputListeners();
        // Example: a MAX_LIMIT_STOCK of 999 gives the hint "最多999".
        this.inputView.setHint(String.format("最多%d", Integer.valueOf(MAX_LIMIT_STOCK)));
        this.promptView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Uses dynamicView.activity both to show the dialog and to read the button label
                // string, so the row must be bound before the icon is clicked.
                DialogUrlHelper.showDialog(StockAutoDynamicView.this.dynamicView.activity, DialogUrlHelper.appendButtonText(StockAutoDynamicView.DIALOG_URL, StockAutoDynamicView.this.dynamicView.activity.getString(R.string.retail_product_category_click)));
            }
        });
        // Built here and attached to switchButton in bindDynamicView, once dynamicView is set.
        // Toggles before that do not run this code.
        this.switchListener = new SwitchComponent() {
            @Override // com.sankuai.meituan.retail.framework.component.base.SwitchComponent
            public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
                super.onCheckedChanged(switchButton, z);
                // markEditStart here and recordEditDuration at the end time this one toggle.
                StockAutoDynamicView.this.dynamicView.markEditStart();
                if (z) {
                    // Turning on with no quantity copies the text of dynamicView's own input
                    // through getSaleText. For example, "20" there becomes "20" here, and the
                    // watcher then sets stockValue to 20.
                    if (StockAutoDynamicView.this.stockValue == -1 || StockAutoDynamicView.this.stockValue == -2) {
                        StockAutoDynamicView stockAutoDynamicView = StockAutoDynamicView.this;
                        stockAutoDynamicView.setValueText(stockAutoDynamicView.getSaleText());
                    }
                    // If the copied text was also empty, stockValue is set to the -2 marker.
                    if (TextUtils.isEmpty(StockAutoDynamicView.this.inputView.getText().toString())) {
                        StockAutoDynamicView.this.stockValue = -2;
                    }
                } else {
                    // Turning off hides the error hint and clears the input. getStockValue reports
                    // -1 for an off switch while dynamicView's rootView is visible.
                    StockAutoDynamicView.this.errorHintView.setVisibility(View.GONE);
                    StockAutoDynamicView.this.stockValue = -1;
                    StockAutoDynamicView.this.setValueText("");
                    // Only a highlighted dynamicView is re-verified on switch-off, through
                    // verifyAsync(true).
                    if (StockAutoDynamicView.this.dynamicView.highlighted) {
                        StockAutoDynamicView.this.dynamicView.verifyAsync(true);
                    }
                }
                StockAutoDynamicView.this.dynamicView.recordEditDuration();
                // Runs after every toggle so the input is enabled only while the switch is on.
                StockAutoDynamicView.this.updateEditState();
            }
        };
    }

    /**
     * null is ignored. A value of 0 or more fills the input and turns the switch on. -1 turns the
     * switch off; if it was on, switchListener then clears the text. Any other negative value,
     * such as -2, changes nothing.
     */
    public final void updateFromStockValue(StockValueData stockValueData) {
        Object[] objArr = {stockValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1837857740339a0c0e767df2fb03217b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1837857740339a0c0e767df2fb03217b");
            return;
        }
        if (stockValueData == null) {
            return;
        }
        // getValue() is unboxed here, so data whose value is null throws instead of being skipped.
        if (stockValueData.getValue().intValue() >= 0) {
            // When the text changes, setValueText fires the text watcher, which recomputes
            // stockValue from the new text.
            setValueText(String.valueOf(stockValueData.getValue()));
            // setChecked is called only on a real change; a switch that is already on is not set
            // again.
            if (!this.switchButton.isChecked()) {
                this.switchButton.setChecked(true);
            }
            // Called directly because no listener runs when the switch already matched.
            updateEditState();
            return;
        }
        if (stockValueData.getValue().intValue() == -1) {
            if (this.switchButton.isChecked()) {
                this.switchButton.setChecked(false);
            }
            updateEditState();
        }
    }

    /**
     * Returns the text of dynamicView's own input, or "" before bindDynamicView.
     */
    public String getSaleText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "daeffc961cdba797e95b6a41c044a664", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "daeffc961cdba797e95b6a41c044a664") : this.dynamicView != null ? this.dynamicView.mInputView.getText().toString() : "";
    }

    /**
     * Example: with rootView visible and the switch off, this returns -1 whatever stockValue
     * holds. Otherwise it returns stockValue, such as 30 after typing "30", or -2 with an empty
     * input.
     */
    public int getStockValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c85e35105f61d5afae47ac1268d0b35d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c85e35105f61d5afae47ac1268d0b35d")).intValue() : (this.dynamicView.rootView.getVisibility() == View.VISIBLE && !this.switchButton.isChecked()) ? -1 : this.stockValue;
    }

    public void setHighLight(final boolean z) {
        if (this.highLightView == null) {
            return;
        }
        // Posting queues the visibility change on highLightView's message queue, so it runs on the
        // UI thread after pending work. A null highLightView returns early instead.
        this.highLightView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StockAutoDynamicView.this.highLightView.setVisibility(z ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setStockValue(int i) {
        // Only the field changes. The input and switch are not updated, so they can disagree with
        // stockValue until the next edit or toggle.
        this.stockValue = i;
    }

    /**
     * Null data, or a value equal to stockValue, changes nothing. Example: with stockValue 10,
     * data of 25 sets stockValue to 25, then updateFromStockValue fills "25" and turns the switch
     * on.
     */
    private void applyStockValue(StockValueData stockValueData) {
        Object[] objArr = {stockValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e78cbcf8b5874beff3116a701d57995e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e78cbcf8b5874beff3116a701d57995e");
        } else if (stockValueData == null || stockValueData.getValue().intValue() == this.stockValue) {
        } else {
            this.stockValue = stockValueData.getValue().intValue();
            updateFromStockValue(stockValueData);
            // Attached after updateFromStockValue; bindDynamicView attaches it too, so once bound
            // its programmatic setChecked runs switchListener.
            this.switchButton.setOnCheckedChangeListener(this.switchListener);
        }
    }

    public List<View> getEditableViews() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(this.inputView, this.switchButton);
    }

    public final boolean isAutoChecked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Reads only the switch, unlike getStockValue, which also looks at dynamicView's rootView.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1ae68619587786a773fcfb7c85251e0", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1ae68619587786a773fcfb7c85251e0")).booleanValue() : this.switchButton.isChecked();
    }

    private void updateEditState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6fa6a5a3c087619afb4ce3f9081f034", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6fa6a5a3c087619afb4ce3f9081f034");
        } else {
            // The activated state lets the label and input drawables reflect the switch, and
            // disabling the input stops typing while auto refill is off.
            this.labelView.setActivated(isAutoChecked());
            this.inputView.setActivated(isAutoChecked());
            this.inputView.setEnabled(isAutoChecked());
        }
    }

    /**
     * setText runs only when the text differs, so an equal value fires no watcher and leaves
     * stockValue as it is. For example, setValueText("") on an empty input keeps stockValue
     * unchanged.
     */
    public void setValueText(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d28b489a80f37621d8c3be9d79302dc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d28b489a80f37621d8c3be9d79302dc4");
        } else if (this.inputView.getText().toString().equals(str)) {
        } else {
            this.inputView.setText(str);
        }
    }
}
