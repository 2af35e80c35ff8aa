/*
 * Renders one editable text attribute of a product form and pairs it with a controller chosen by
 * the attribute's key. bindView fills the label, placeholder, error text and required star from an
 * EditTypeAttrBean. It then installs focus and text listeners that pass edit state and every text
 * change to the controller whenever it implements EditableListener. createController sets keyPath,
 * input type and hints for each known key as it builds the controller. After binding, a global
 * layout listener scrolls the enclosing ScrollView when the focused input sits below the save
 * button, and onPageShow removes that listener.
 */
package com.sankuai.meituan.retail.framework.component;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.EditDynamicViewController;
import com.sankuai.meituan.retail.controller.MinOrderCountEditor;
import com.sankuai.meituan.retail.controller.PriceInputController;
import com.sankuai.meituan.retail.controller.ShelfCodeController;
import com.sankuai.meituan.retail.controller.SkuItemNumController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.base.EditableListener;
import com.sankuai.meituan.retail.framework.model.EditTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import org.jetbrains.annotations.NotNull;

public class EditDynamicView extends DynamicAttrComponent2 {
    /**
     * Passed to PatchProxy in bindScrollView and refresh to decide whether a patch takes over
     * those calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in createController from the attribute key: "sku.price" for price, "sku.shelfCode" for
     * localNum, and "subTitle" for both skuNum and minBuyNum. It stays empty for any other key.
     */
    public String keyPath = "";
    /**
     * Holds the untrimmed text of the input. afterTextChanged updates it before the controller is
     * notified, so it already holds the new value when the controller's onTextChanged runs.
     */
    public String currentText = "";

    /**
     * Kept so onPageShow can unregister the same instance that onBindFinished added. It is null
     * until onBindFinished gets past its activity and save-button checks.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * EditDynamicView_ViewBinding assigns these fields from ids in the inflated layout, and its
     * unbind sets them back to null.
     */
    @BindView(R.layout.retail_order_item_virtual_good_info_new)
    public EditText mInputView;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView mErrorHint;
    @BindView(R.layout.ptim_commonbus_video_play)
    public View mRootView;
    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;
    @BindView(R.id.unitHint)
    public TextView unitHint;
    @BindView(R.id.tv_input_tip)
    public TextView inputTips;
    @BindView(R.id.tv_price_tip)
    public TextView mPriceTip;

    static {
        Paladin.record(8052391552877397420L);
    }

    @Override
    public final void bindView(View rootView, DynamicAttrBean bean) {
        // A bean of another type throws ClassCastException here. A null bean passes the cast,
        // reaches super, and then skips all of the setup below.
        EditTypeAttrBean attrBean = (EditTypeAttrBean) bean;
        super.bindView(rootView, attrBean);
        if (attrBean != null) {
            // Only the price field registers for scroll callbacks. refresh removes the
            // registration again.
            if ("price".equals(attrBean.key)) {
                activity.addScrollListener(this);
            }
            // Clicking the audit view rolls the field back by calling revert and then afterRevert,
            // in that order. Nothing happens if no controller exists yet.
            auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRootView, mInputView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (controller != null) {
                                controller.revert();
                                controller.afterRevert();
                            }
                        }
                    }
            );
            setLoading(attrBean.visibility);
            // The required flag goes through onVisibilityChanged, which shows it as the label's
            // star.
            onVisibilityChanged(attrBean.isRequired);
            labelLayout.setLabelText(attrBean.label);

            mInputView.setHint(attrBean.placeholder);
            mErrorHint.setText(attrBean.error);

            // The error text is loaded but starts hidden. showInputTip checks this visibility
            // later to keep tip and error apart.
            mErrorHint.setVisibility(View.GONE);


            // The tip icon shows only when prompt is neither null nor empty.
            labelLayout.setShowTipIcon(!TextStyleUtils.isEmptyOrNull(attrBean.prompt));

            // Gaining focus calls refreshFlutterView and markEditStart, and losing focus calls
            // recordEditDuration, so each start is paired with one record. Price fields also
            // switch the activity's bottom price layout on and off with focus.
            mInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        refreshFlutterView();
                        markEditStart();
                    } else {
                        recordEditDuration();
                    }
                    if (controller instanceof EditableListener) {
                        ((EditableListener) controller).setEditEnabled(hasFocus);
                    }

                    if (controller instanceof PriceInputController && getProductActivity() != null) {
                        getProductActivity().setBottomPriceLayoutState(hasFocus);
                    }
                }
            });

            mInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is copied into currentText first, so the controller sees the
                    // updated field when it handles the change.
                    currentText = mInputView.getText().toString();
                    if (controller instanceof EditableListener) {
                        ((EditableListener) controller).onTextChanged(s);
                    }
                }
            });
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isRequired) {
        super.onVisibilityChanged(isRequired);
        labelLayout.setShowStar(isRequired);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_extend_edit_layout_new);
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {
        EditTypeAttrBean attrBean = (EditTypeAttrBean) bean;
        AbstractDynamicViewController controller;
        switch (attrBean.key) {
            case "price": {
                //价格
                keyPath = "sku.price";
                System.out.println("robust fix number decimal");
                // Price fields show the unit hint and accept unsigned decimals such as 12.5. A
                // minus sign cannot be typed because the signed flag is not set.
                unitHint.setVisibility(View.VISIBLE);
                mInputView.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
                controller = new PriceInputController(this);
                break;
            }
            case "skuNum": {
                //商品货号
                keyPath = "subTitle";
                // This hint and the placeholder set in bindView overwrite each other, so whichever
                // runs last is the one shown.
                mInputView.setHint(TextResources.getString(R.string.retail_product_sku_no_hint));
                controller = new SkuItemNumController(this);
                break;
            }
            case "localNum": {
                //商品货架码
                keyPath = "sku.shelfCode";
                mInputView.setHint(TextResources.getString(R.string.retail_product_shelf_no_hint));
                controller = new ShelfCodeController(this);
                break;
            }
            case "minBuyNum": {
                //最小起订量
                keyPath = "subTitle";
                // Accepts digits only, with no decimal point and no sign.
                mInputView.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                controller = new MinOrderCountEditor(this);
                break;
            }
            default:
                controller = new EditDynamicViewController(this);
                break;
        }
        return controller;
    }

    @Override
    public final void onBindFinished() {
        super.onBindFinished();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final View saveButton = activity.getSaveButton();
        if (saveButton == null) {
            return;
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollInputAboveKeyboard(saveButton);
            }
        };

        // The check runs on every layout pass of the tree, so it reacts when the keyboard opens
        // and the visible frame shrinks.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    // When the keyboard is shown and the focused input lies below the save button, scroll it up
    private void scrollInputAboveKeyboard(@NonNull View saveButton) {
        // Only the focused field scrolls. Without this check, every bound field would try to
        // scroll on every layout pass.
        if (!mInputView.hasFocus()) {
            return;
        }
        Rect r = new Rect();
        rootView.getRootView().getWindowVisibleDisplayFrame(r);
        int screenHeight = DisplayUtil2.getScreenHeight(rootView.getContext());

        // Keyboard height is estimated as screen height minus the bottom of the visible frame. For
        // example, screen 2000 and visible bottom 1200 give 800, and with a soft navigation bar of
        // 100 it becomes 700.
        int keyboardHeight = screenHeight - r.bottom;
        if (DisplayUtil2.hasSoftNavigationBar(rootView.getContext())) {
            keyboardHeight -= DisplayUtil2.getNavigationBarHeight(rootView.getContext());
        }
        // A result of zero or less means no keyboard is covering the screen, for example when the
        // gap is only the navigation bar, so nothing scrolls.
        if (keyboardHeight <= 0) {
            return;
        }

        int[] location = new int[2];
        rootView.getLocationInWindow(location);
        // Compares the component's bottom edge with the save button's top edge, both in window
        // coordinates. For example, a bottom of 1450 against a top of 1300 means the component
        // runs 150 below the button.
        final int inputScreenY = location[1] + rootView.getHeight();
        // The location array is reused; its earlier value was already copied into inputScreenY.
        saveButton.getLocationInWindow(location);
        final int saveScreenY = location[1];

        if (inputScreenY > saveScreenY) {
            // Posting defers the scroll until after the current layout pass instead of scrolling
            // inside onGlobalLayout.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View target = rootView;
                        // Climbs until the parent is a ScrollView, so target ends as that
                        // ScrollView's direct child.
                        while (target.getParent() != null && !(target.getParent() instanceof ScrollView)) {
                            target = (View) target.getParent();
                        }
                        if (target.getParent() instanceof ScrollView) {
                            ScrollView scrollView = (ScrollView) target.getParent();
                            // The scroll covers the whole overlap of the component with the save
                            // button. Example: overlap 200 gives 200.
                            int scrollDelta = inputScreenY - saveScreenY;
                            scrollView.scrollBy(0, scrollDelta);
                        }
                    } catch (Exception e) {
                        // Any exception from the walk or the scroll goes to failFastException
                        // instead of escaping the posted runnable.
                        AppLogger.failFastException(e);
                    }
                }
            });
        }
    }

    @Override
    public final void onPageShow() {
        // After this, the keyboard-scroll listener no longer runs, so it is active only between
        // onBindFinished and onPageShow.
        super.onPageShow();
        if (globalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private void isNotFromEdit() {
        mInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    refreshFlutterView();
                    markEditStart();
                } else {
                    recordEditDuration();
                }
                if (controller instanceof EditableListener) {
                    ((EditableListener) controller).setEditEnabled(hasFocus);
                }

                if (controller instanceof PriceInputController && getProductActivity() != null) {
                    getProductActivity().setBottomPriceLayoutState(hasFocus);
                }
            }
        });

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentText = mInputView.getText().toString();
                if (controller instanceof EditableListener) {
                    ((EditableListener) controller).onTextChanged(s);
                }
            }
        });
    }

    public final void setInputText(String text) {
        // The current text is trimmed before comparing, so a value that differs only by
        // surrounding spaces is not rewritten and the TextWatcher does not fire again. A null text
        // never equals the current one, so it is always written.
        if (!mInputView.getText().toString().trim().equals(text)) {
            mInputView.setText(text);
        }
    }

    public final void showInputTip(String tip) {
        // A tip never shows next to highlighting or a visible error; in that case any shown tip is
        // hidden instead. A null or empty tip leaves the current tip state unchanged.
        if (highlighted || mErrorHint.getVisibility() == View.VISIBLE) {
            hideInputTip();
            return;
        }
        if (inputTips != null && !TextStyleUtils.isEmptyOrNull(tip)) {
            inputTips.setVisibility(View.VISIBLE);
            inputTips.setText(tip);
        }
    }

    public final void hideInputTip() {
        if (inputTips != null) {
            inputTips.setVisibility(View.GONE);
        }
    }

    private String getInputText() {
        return mInputView.getText().toString().trim();
    }

    private String getKeyPath() {
        return keyPath;
    }

    private void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    private String getCurrentText() {
        return currentText;
    }

    private void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // Builds a new one-element array on every call.
        return new View[]{mInputView};
    }

    private void refreshTip(String tip) {
        showBeforeChange(tip, true);
    }

    @Override
    public final void bindScrollView(@NonNull @NotNull ScrollView scrollView) {
        Object[] args = {scrollView};
        ChangeQuickRedirect changeQuickRedirect = EditDynamicView.changeQuickRedirect;
        // When PatchProxy reports support, the patch handles the call and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6c6939767fdf98ca3821e25a570c256a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6c6939767fdf98ca3821e25a570c256a");
            return;
        }
        super.bindScrollView(scrollView);
        // Only price controllers react; they check whether their price tip should show for the
        // given ScrollView.
        if (controller instanceof PriceInputController) {
            ((PriceInputController) controller).checkPriceTipVisibility(scrollView);
        }
    }

    @Override
    public final void refresh() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditDynamicView.changeQuickRedirect;
        // Same patch dispatch as bindScrollView.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fe73ec33531fe06c6a6b33d0644fdfe6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fe73ec33531fe06c6a6b33d0644fdfe6");
            return;
        }
        super.refresh();
        if (activity != null) {
            // Undoes the scroll-listener registration that bindView makes for price fields.
            // Removal is attempted for every key.
            activity.removeScrollListener(this);
        }
    }


}
