/*
 * Drives a barcode (UPC) entry row in a dynamic product form: a text field with a scan icon, a
 * no-barcode toggle, an error hint, an audit-revert link and an embedded image picker.
 * createController picks a controller from the bean key, bindView fills the views from the bean,
 * and onBindFinished then wires the scan icon, focus, typing and toggle clicks to that controller,
 * so it must run after a controller exists. When updateUpcValue changes the value, every LiveData
 * registered through observeTextChanges is set to true. The toggle switches between normal input
 * and a no-barcode mode that hides and clears the field.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.upccode.UpcCheckCallback;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.ScanTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class ScanDynamicView extends DynamicAttrComponent2 {
    static {
        Paladin.record(2204093470349217059L);
    }

    @BindView(R.layout.empty_view_new)
    public View block;

    @BindView(R.layout.retail_activity_goods_selector)
    public TextView mErrorHint;

    @BindView(2131497044)
    public ImageView mScanIcon;

    @BindView(2131498593)
    public EditText mValueView;
    @BindView(2131495577)
    public TextView noUpcLabel;
    @BindView(R.layout.view_add_food_by_picture_help)
    public LinearLayout mUpcImageContainer;

    @BindView(R.layout.commonui_action_bar_search_box)
    public View auditRejectReason;
    @BindView(2131496223)
    public TextView rejectReason;
    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;

    @BindView(2131498072)
    public TextView tvNonUpc;

    @BindView(2131496936)
    public View mRoot;

    public UpcImageDynamicView upcImageView;

    /**
     * Each LiveData passed to observeTextChanges is kept here with no removal, so registering the
     * same one twice makes it receive two updates per change.
     */
    public List<MutableLiveData<Boolean>> observers = new ArrayList<>();

    @Override
    public final void observeTextChanges(MutableLiveData v) {
        observers.add(v);
    }

    public final void notifyObservers() {
        for (MutableLiveData<Boolean> v: observers)
            v.setValue(true);
    }


    /**
     * Holds the ProductUtil.getSpState result; the value 2 selects the no-sp hint and can
     * deactivate the row, and any other value selects the default hint.
     */
    public int productType = 0;

    /**
     * Remembers the last state given to onEnabledChanged so setNoUpcState can force the field on
     * and then restore the real state.
     */
    public boolean editable = true;

    @Override
    public final void onEnabledChanged(boolean z) {
        super.onEnabledChanged(z);
        this.editable = z;
        mScanIcon.setEnabled(z);
        mValueView.setEnabled(z);

        if (upcImageView != null)
            upcImageView.setSpecialEditableUI(z);

    }

    private void setUpcCode(String msg) {
        showBeforeChange(msg, true);
    }

    public final void updateUpcValue(String msg) {
        // Compares against the trimmed current text, so a field holding "123 " and a new value
        // "123" count as equal; nothing is set and observers are not notified.
        if (!isVisible().equals(msg)) {
            mValueView.setText(msg);
            // Puts the cursor after the inserted code so further typing appends to it.
            ExFoodViewUtils.moveCursorToEnd(mValueView);
            notifyObservers();
        }
    }

    public final String isVisible() {
        return mValueView.getText().toString().trim();
    }

    @Override
    public final void updateProductData(RetailEditProductValueDataNew data) {
        super.updateProductData(data);
        // With null data the previous productType is kept, which starts at 0.
        if (data != null)
            productType = ProductUtil.getSpState(data);

        // Both views are reactivated first, otherwise a deactivation from an earlier call would
        // persist after the product type or mode changes.
        mRoot.setActivated(true);
        tvNonUpc.setActivated(true);

        if (productType == 2) {
            mValueView.setHint(R.string.retail_product_create_edit_item_label_hint_upc_code_no_sp);
            // The cast requires the controller's activity to be a RetailDynamicProductActivity; in
            // mode 2 a type-2 product shows its row deactivated.
            if (((RetailDynamicProductActivity)controller.getActivity()).getCurrentMode() == 2) {
                mRoot.setActivated(false);
                tvNonUpc.setActivated(false);
            }
        } else {
            mValueView.setHint(R.string.retail_product_create_edit_item_label_hint_upc_code_new);
        }

    }

    /**
     * form false hides the toggle and restores normal input; form true shows the toggle, and
     * visible true then enters no-barcode mode, where the field is hidden, disabled and cleared,
     * the label is shown and the error is hidden.
     */
    public final void setNoUpcState(boolean form, boolean visible) {
        if (!form) {
            tvNonUpc.setVisibility(View.GONE);
            // Enabling first and then calling onEnabledChanged(editable) leaves the field in the
            // state last set from outside, not always enabled.
            mValueView.setEnabled(true);

            noUpcLabel.setVisibility(View.GONE);
            mValueView.setVisibility(View.VISIBLE);
            onEnabledChanged(editable);
        } else {
            tvNonUpc.setVisibility(View.VISIBLE);
            tvNonUpc.setText(setVisibleState(visible));

            // Logs a view event whose button_nm is 1 in no-barcode mode and 0 otherwise.
            AnalyticsHelper.createBuilder(activity.getCid(), "b_ixvoza_online_e_i65wogcp_mv")
                    .addParam("button_nm", visible ? 1 : 0)
                    .sendView();
            if (visible) {
                // INVISIBLE, unlike GONE, keeps the field's space so the row does not shift.
                mValueView.setVisibility(View.INVISIBLE);
                mValueView.setEnabled(false);
                // Clearing fires the text watcher, so the controller receives showMessage with an
                // empty string.
                mValueView.setText("");
                noUpcLabel.setVisibility(View.VISIBLE);
                isNotFromEdit();
            } else {
                mValueView.setVisibility(View.VISIBLE);
                mValueView.setEnabled(true);

                noUpcLabel.setVisibility(View.GONE);
                onEnabledChanged(editable);
            }
        }
    }

    @NonNull
    private static SpannableStringBuilder setVisibleState(boolean visible) {
        String msg;
        if (visible) {
            msg = TextResources.getString13(R.string.retail_product_has_upc);
        } else {
            msg = TextResources.getString13(R.string.retail_product_no_upc);
        }
        SpannableStringBuilder message = new SpannableStringBuilder(msg);
        // Colours the text from the "click here" marker to the end
        int subStart = msg.indexOf("点击这里");
        if (subStart >= 0 && subStart < msg.length()) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(TextResources.getColor4(R.color.retail_product_colored_tv_selector));
            message.setSpan(colorSpan, subStart, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }


    public ScanDynamicView() {
    }

    @Override
    public final int getDefaultValue() {
        return 3;
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {

        // Any bean that is not a ScanTypeAttrBean throws ClassCastException here; a null bean
        // passes through and yields no controller.
        return createControllerFor((ScanTypeAttrBean) bean);
    }

    @Override
    public final void bindView(View view, DynamicAttrBean bean) {
        bindViewFields(view, (ScanTypeAttrBean) bean);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_scan_layout);
    }

    private void bindViewFields(View v, ScanTypeAttrBean bean) {
        // The inherited binding runs before the null check, so base setup happens even without a
        // bean.
        super.bindView(v, bean);
        if (bean == null)
            return;


        // The returned callback is kept as auditCallback; clicking the hint reverts the value
        // through the controller and then runs its follow-up step, and does nothing when no
        // controller is set.
        auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, v, mValueView, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (controller != null) {

                    controller.revert();
                    controller.afterRevert();

                }
            }
        });

        setLoading(bean.visibility);
        labelLayout.setLabelText(TextResources.getString13(R.string.retail_product_create_edit_item_label_has_bar_code));
        mValueView.setHint(bean.placeholder);

        labelLayout.setShowStar(bean.isRequired);
        labelLayout.setShowTipIcon(!TextUtils.isEmpty(bean.prompt));

        mErrorHint.setText(bean.error);
        // The bean's error text is preloaded but stays hidden until showError is called.
        mErrorHint.setVisibility(View.GONE);

        upcImageView = new UpcImageDynamicView(v.getContext());

        // The image view gets a reference back to this component before it is added to the
        // container.
        upcImageView.initController(this);

        mUpcImageContainer.addView(upcImageView);

        rejectReasonBubble = new TextRowController(auditRejectReason, rejectReason);
    }

    /**
     * The key "skuUpcCode" gives UpcCodeController2 and "productUpcCode" gives UpcCodeController;
     * any other key, or a null bean or key, gives null, which makes onBindFinished do nothing.
     */
    private AbstractDynamicViewController createControllerFor(ScanTypeAttrBean bean) {
        // The null key check is required because a switch on a null String throws
        // NullPointerException.
        if (bean != null && bean.key != null) {
            switch (bean.key) {
                case "skuUpcCode":
                    return new UpcCodeController2(this);
                case "productUpcCode":
                    return new UpcCodeController(this);
            }
        }
        return null;
    }

    @Override
    public final void onBindFinished() {
        // The scan icon is wired for any controller, but the focus, typing and toggle listeners
        // are added only when the controller implements UpcCheckCallback.
        if (controller != null) {
            mScanIcon.setOnClickListener(controller.getOnItemClickListerner());
            if (controller instanceof UpcCheckCallback) {
                android.view.View.OnFocusChangeListener listener = ((UpcCheckCallback) controller).getFocusChangeListener();
                // A null listener leaves the field's existing focus listener in place.
                if (listener != null)
                    mValueView.setOnFocusChangeListener(listener);

                mValueView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public final void afterTextChanged(Editable s) {
                    }

                    @Override
                    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public final void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Runs on every change, including programmatic setText calls, passing the
                        // whole current text rather than the changed part.
                        if (controller != null) {
                            ((UpcCheckCallback) controller).showMessage(s.toString());

                        }
                    }
                });

                tvNonUpc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Permission is checked at click time, so without it only the toast is
                        // shown and the toggle action is skipped.
                        if (!controller.hasPermission()) {
                            showNoPermissionToast();
                            return;
                        }
                        Runnable action = ((UpcCheckCallback) controller).getActionRunnable();
                        if (action != null)
                            action.run();
                    }
                });
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The required star now follows visibility and replaces the isRequired value set during
        // binding.
        labelLayout.setShowStar(visible);
    }


    @Override
    public final void onPageShow() {
        super.onPageShow();
        // Detaches the observer registered on the photo adapter
        if (upcImageView != null && upcImageView.controller != null)
            upcImageView.controller.photoAdapter.unregisterObserver();
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData lf) {

        // Before binding has created the image view the observer is dropped without being
        // registered.
        if (upcImageView != null)
            upcImageView.registerPhotoObserver(lf);
    }


    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Collects the input field, the toggle and the row root, then the image view's own
        // editable views.
        List<View> list = new ArrayList<>();

        list.add(mValueView);
        list.add(tvNonUpc);
        list.add(mRoot);

        if (upcImageView != null)
            list.addAll(upcImageView.getEditableViews());

        return list.toArray(new View[list.size()]);
    }


    /**
     * showError and isNotFromEdit share mErrorHint: the first sets the text and shows it, the
     * second only hides it and keeps the text.
     */
    public void showError(String msg) {

        mErrorHint.setText(msg);
        mErrorHint.setVisibility(View.VISIBLE);
    }

    public final void isNotFromEdit() {
        mErrorHint.setVisibility(View.GONE);
    }

    /**
     * Clearing the field also reaches the controller through the text watcher; focus is then
     * requested so the user can type again.
     */
    public void isFoldedClosed() {
        mValueView.setText("");
        ExFoodViewUtils.moveCursorToEnd(mValueView);
        mValueView.requestFocus();
    }

    /**
     * Sets the spacer height to 6dp when editable and 14dp otherwise, and returns early when the
     * spacer has no layout params.
     */
    private void applyPermissionState(boolean isEditable) {
        if (block.getLayoutParams() == null)
            return;

        if (isEditable) {
            block.getLayoutParams().height = DisplayUtil2.dpToPx(6.0F);
        } else {
            block.getLayoutParams().height = DisplayUtil2.dpToPx(14.0F);
        }
    }
}
