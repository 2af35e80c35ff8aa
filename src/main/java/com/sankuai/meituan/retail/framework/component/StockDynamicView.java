/*
 * Runs the stock-quantity field of a dynamic attribute form. It binds an EditTypeAttrBean into a
 * labelled numeric input, an error hint, an optional input tip and an embedded
 * StockAutoDynamicView, and hands editing to a StockDynamicPresenter. createController sets
 * attrKey and the numeric input type on mInputView, so that view must already be bound when it
 * runs. bindBean fills the views and installs the focus and text listeners that forward events to
 * the controller when it implements EditableListener. onBindFinished adds a layout listener that
 * scrolls the enclosing ScrollView so the input clears the save button while the soft keyboard is
 * up, and onPageShow removes it.
 */
package com.sankuai.meituan.retail.framework.component;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.StockDynamicPresenter;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.base.EditableListener;
import com.sankuai.meituan.retail.framework.model.EditTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public class StockDynamicView extends DynamicAttrComponent2{

    /**
     * Static hook passed to each PatchProxy check; when PatchProxy.isSupport accepts a call, the
     * method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView mErrorHint;
    @BindView(R.layout.ptim_commonbus_video_play)
    public View mRootView;
    @BindView(R.layout.retail_order_item_virtual_good_info_new)
    public EditText mInputView;
    /**
     * Holds the StockAutoDynamicView that bindBean creates; each bindBean call with a non-null
     * bean adds a new one here.
     */
    @BindView(R.layout.retail_transfer_layout)
    public LinearLayout mAutoStockContainer;
    /**
     * Optional tip line; showInputTip and isNotFromEdit check it for null before touching it.
     */
    @BindView(2131498012)
    public TextView inputTips;

    /**
     * Empty until createController sets it; markSuppressNextChange returns it.
     */
    public String attrKey;
    /**
     * Mirrors the raw, untrimmed input text after every edit; stays empty until the first
     * afterTextChanged.
     */
    public String inputCache;

    /**
     * Null until bindBean runs, which is why getEditableViews and onPermissionApplied test it
     * first.
     */
    public StockAutoDynamicView autoStockView;

    /**
     * Set only by onBindFinished when an activity and save button exist; onPageShow detaches it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    static {
        Paladin.record(-9006745883285334712L);
    }

    /**
     * Both strings start empty, so readers of attrKey or inputCache never see null before binding.
     */
    public StockDynamicView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5d8ebde818524c489d32e69d3720e1b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5d8ebde818524c489d32e69d3720e1b");
            return;
        }
        attrKey = "";
        inputCache = "";
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7ada8c4fdba7c29709d5aa108057974", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7ada8c4fdba7c29709d5aa108057974")).intValue();
        }
        // The layout id is passed through Paladin.trace, and that call's result is what gets
        // returned.
        return Paladin.trace(R.layout.retail_product_dynamic_stock_layout);
    }

    @Override
    public AbstractDynamicViewController createController(DynamicAttrBean bean) {
        // Any DynamicAttrBean that is not an EditTypeAttrBean makes this cast throw
        // ClassCastException.
        return createController((EditTypeAttrBean) bean);
    }

    private AbstractDynamicViewController createController(EditTypeAttrBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "e39d5bbdb15bd29ab07ece4358e9101c", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "e39d5bbdb15bd29ab07ece4358e9101c");
        }
        attrKey = "sku.stock";  // 记录属性key

        // A number-class input with no extra flags gives a digits-only keyboard.
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The presenter gets this view so it can call back into setInputValue, showInputTip and
        // the other public methods.
        return new StockDynamicPresenter(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void bindBean(View rootView, DynamicAttrBean bean) {
        // A null bean passes the cast, so the private overload still runs super.bindBean before
        // returning early.
        bindBean(rootView, (EditTypeAttrBean) bean);
    }

    @SuppressLint("DefaultLocale")
    private void bindBean(View rootView, EditTypeAttrBean bean) {
        if (PatchProxy.isSupport(new Object[]{rootView, bean}, this, changeQuickRedirect, false, "c5f39e3ce72264be5cc0bdcfc422e991", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView, bean}, this, changeQuickRedirect, false, "c5f39e3ce72264be5cc0bdcfc422e991");
            return;
        }
        // The superclass binds first so rootView, activity and controller are ready before the
        // bean checks below.
        super.bindBean(rootView, bean);
        if (bean == null) {
            return;
        }

        // Clicking the audit view reverts the value and then calls afterRevert, in that order; if
        // no controller exists yet, the click does nothing.
        auditCallback = AuditViewFactory.bindLastChangeView(StockDynamicView.this, mErrorHint, mRootView, mInputView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.revert();
                    controller.afterRevert();
                }
            }
        });
        setLoading(bean.visibility);
        // The bean's required flag is what reaches onVisibilityChanged, which uses it to show the
        // label's required star.
        onVisibilityChanged(bean.isRequired);

        //设置标签
        labelLayout.setLabelText(bean.label);
        //设置输入提示文本
        mInputView.setHint(String.format("0～%d", RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock()));
        //设置错误提示文本
        mErrorHint.setText(bean.error);
        // The error text is loaded but hidden; showInputTip treats a visible error hint as a
        // reason to hide the tip.
        mErrorHint.setVisibility(View.GONE);

        // The tip icon appears only when the bean has a non-empty prompt.
        labelLayout.setShowTipIcon(!TextStyleUtils.isEmptyOrNull(bean.prompt));

        autoStockView = new StockAutoDynamicView(activity);
        // The sub view keeps a reference back to this component before it is added to the
        // container.
        autoStockView.bindDynamicView(this);
        mAutoStockContainer.addView(autoStockView);

        // Installs the focus and text listeners last, after the input's hint and type are set.
        isVisible();
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "704e7760b272caa875d3f9cafc67e0e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "704e7760b272caa875d3f9cafc67e0e6");
            return;
        }
        super.onVisibilityChanged(visibility);
        // The label star follows the flag passed in, after the superclass has handled it.
        labelLayout.setShowStar(visibility);
    }

    @Override
    public void onBindFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d30d0ad4da50fe16fabf2ae7826408c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d30d0ad4da50fe16fabf2ae7826408c9");
            return;
        }
        super.onBindFinished();

        // Skips the scroll support when the host page is missing or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final View saveButton = activity.getSaveButton();
        if (saveButton == null) {
            return;
        }

        // The listener captures the save button found here, so later layout passes measure against
        // that same view.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollToInput(saveButton);
            }
        };

        // A global layout callback fires on every layout pass of the tree, including those caused
        // by the keyboard opening or closing.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onPageShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "938ec71524bb509c3e45b05c442731e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "938ec71524bb509c3e45b05c442731e4");
            return;
        }
        super.onPageShow();
        // If onBindFinished returned early, no listener exists and nothing is removed; after
        // removal, the keyboard no longer triggers scrolling.
        if (layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    //view被软键盘遮住时，自动上移
    private void scrollToInput(@NonNull View saveButton) {
        if (PatchProxy.isSupport(new Object[]{saveButton}, this, changeQuickRedirect, false, "4540f2bc150a54fbc05d98da273c9217", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{saveButton}, this, changeQuickRedirect, false, "4540f2bc150a54fbc05d98da273c9217");
            return;
        }
        // Only the focused stock input is scrolled into view; layout passes while other fields
        // have focus are ignored.
        if (!mInputView.hasFocus()) {
            return;
        }

        //rect即为当前可见的屏幕区域
        final Rect rect = new Rect();
        // The visible frame excludes the area the keyboard covers, so its bottom edge marks the
        // keyboard's top.
        rootView.getRootView().getWindowVisibleDisplayFrame(rect);
        //软键盘高度=屏幕高度-可见区域底部
        int softKeyboardHeight = DisplayUtil2.getScreenHeight(rootView.getContext()) - rect.bottom;

        //有底部横条时，需要减去高度才是软键盘实际高度
        boolean hasSoftNavigationBar = DisplayUtil2.hasSoftNavigationBar(rootView.getContext());
        if (hasSoftNavigationBar) {
            softKeyboardHeight -= DisplayUtil2.getNavigationBarHeight(rootView.getContext());
        }

        //小于等于0，则说明软键盘为隐藏状态
        if (softKeyboardHeight <= 0) {
            return;
        }

        // 当前视图底部位置
        int[] loc1 = new int[2];
        rootView.getLocationInWindow(loc1);
        // Bottom of this component in window coordinates; for example, a top of 1400 and height of
        // 160 give 1560.
        final int y1 = loc1[1] + rootView.getHeight();

        // 保存按钮顶部位置
        int[] loc2 = new int[2];
        saveButton.getLocationInWindow(loc2);
        // Top of the save button; with a top of 1450 and the 1560 above, y1 > y2 and the content
        // must move up by 110.
        final int y2 = loc2[1];

        boolean needScroll = y1 > y2;
        if (needScroll) {
            // The scroll is posted so it runs after the current layout pass instead of inside the
            // layout callback.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View contentView = rootView;
                        // Climbs the parent chain to the view sitting directly inside a
                        // ScrollView, or stops when the chain ends without one.
                        while (contentView.getParent() != null && !(contentView.getParent() instanceof ScrollView)) {
                            contentView = (View) contentView.getParent();
                        }

                        // Scrolling by y1 - y2 lifts the component's bottom edge exactly to the
                        // save button's top; with no ScrollView ancestor, nothing moves.
                        if (contentView.getParent() instanceof ScrollView) {
                            ((ScrollView) contentView.getParent()).scrollBy(0, y1 - y2);
                        }
                    } catch (Exception e) {
                        // Any exception from the walk or the scroll goes to
                        // AppLogger.failFastException instead of escaping the posted Runnable.
                        AppLogger.failFastException(e);
                    }
                }
            });
        }
    }

    private void isVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7183bf49dc37210718c3bd2656888c18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7183bf49dc37210718c3bd2656888c18");
            return;
        }
        mInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus refreshes the flutter view and starts edit timing, and losing
                // focus records the duration; in both cases the controller's edit state follows
                // the focus.
                if (hasFocus) {
                    refreshFlutterView();
                    markEditStart();
                } else {
                    recordEditDuration();
                }
                if (controller instanceof EditableListener) {
                    ((EditableListener) controller).setEditEnabled(hasFocus);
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
                // inputCache keeps the untrimmed text, while isFoldedClosed compares the trimmed
                // text.
                inputCache = mInputView.getText().toString();

                // The controller receives every text change, including those made by
                // setInputValue.
                if (controller instanceof EditableListener) {
                    ((EditableListener) controller).onTextChanged(s);
                }
            }
        });
    }

    /**
     * 显示输入的库存值
     */
    public void setInputValue(String stock) {
        if (PatchProxy.isSupport(new Object[]{stock}, this, changeQuickRedirect, false, "5e3a78a0ea137c73a95fe93df380f3c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stock}, this, changeQuickRedirect, false, "5e3a78a0ea137c73a95fe93df380f3c6");
            return;
        }
        //需要考虑输入值与当前值相同的情况
        String inputStock = isFoldedClosed();
        // Comparing against the trimmed current text avoids calling setText, and so avoids firing
        // the TextWatcher again, when the value is unchanged; for example, a field holding " 12"
        // is not reset for "12".
        if (!inputStock.equals(stock)) {
            mInputView.setText(stock);
        }
    }

    /**
     * 显示输入提示文字
     *
     * @param inputTip 要显示的提示文字
     */
    public void showInputTip(String inputTip) {
        if (PatchProxy.isSupport(new Object[]{inputTip}, this, changeQuickRedirect, false, "e878272da52661cb66751168e3aded94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inputTip}, this, changeQuickRedirect, false, "e878272da52661cb66751168e3aded94");
            return;
        }
        //错误提示显示时不再显示输入提示
        if (highlighted || mErrorHint.getVisibility() == View.VISIBLE) {
            isNotFromEdit();
            return;
        }
        // A null or empty tip leaves the current tip line unchanged rather than hiding it.
        if (inputTips != null && !TextStyleUtils.isEmptyOrNull(inputTip)) {
            inputTips.setVisibility(View.VISIBLE);
            inputTips.setText(inputTip);
        }
    }

    /**
     * 隐藏输入提示文字
     */
    public void isNotFromEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c46d4b4a3edcb1ea9ebf5a0d0566b5c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c46d4b4a3edcb1ea9ebf5a0d0566b5c6");
            return;
        }
        if (inputTips != null) {
            inputTips.setVisibility(View.GONE);
        }
    }

    private String isFoldedClosed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f89f2b1eeff5ab9c2c886bca72388cd1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f89f2b1eeff5ab9c2c886bca72388cd1");
        }
        // Returns the input text without surrounding whitespace; setInputValue uses it for its
        // equality check.
        return mInputView.getText().toString().trim();
    }

    private String markSuppressNextChange() {
        return attrKey;
    }

    private void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    private String getCategoryAttrActivity() {
        return inputCache;
    }

    private void setInputCache(String inputCache) {
        this.inputCache = inputCache;
    }

    @Nullable
    @Override
    public View[] getEditableViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "408fefcf49dd0be4cad1ac09442c1a06", 4611686018427387904L)) {
            return (View[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "408fefcf49dd0be4cad1ac09442c1a06");
        }
        // mInputView always comes first, followed by any editable views the auto-stock sub view
        // reports.
        List<View> views = new ArrayList<>();
        views.add(mInputView);
        if (autoStockView != null && !CollectionUtils2.isEmpty(autoStockView.getEditableViews())) {
            views.addAll(autoStockView.getEditableViews());
        }
        return views.toArray(new View[views.size()]);
    }

    private void applyValue(String newValue) {
        if (PatchProxy.isSupport(new Object[]{newValue}, this, changeQuickRedirect, false, "9603104cb90be51e69d2e5b3730aa698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newValue}, this, changeQuickRedirect, false, "9603104cb90be51e69d2e5b3730aa698");
            return;
        }
        // Passes the new value to the superclass's showBeforeChange with the flag set to true.
        showBeforeChange(newValue, true);
    }

    @Override
    public void onPermissionApplied(boolean hasPermission) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasPermission ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "42f5818524007cad91468981bfe381ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasPermission ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "42f5818524007cad91468981bfe381ca");
            return;
        }
        super.onPermissionApplied(hasPermission);
        // Once the superclass has applied the permission result, the auto-stock sub view re-binds
        // its extra click handling, if it exists.
        if (autoStockView != null) {
            autoStockView.bindExtraClick();
        }
    }

}
