/*
 * Renders a product feature-label attribute as a switch row, showing the feature text in quotes
 * and marking it activated while the switch is on. Its controller is a ProductLabelController, and
 * clicks on the switch pass through PermissionClickListener, which toggles only when the
 * controller reports permission and otherwise shows a toast. Each checked change refreshes the
 * activated state and records edit timing; setChecked and isChecked let other code drive and read
 * the switch. The listener is created in bindView and later receives the visibility LiveData in
 * onVisibilityObserved, so bindView must run first.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ProductLabelController;
import com.sankuai.meituan.retail.framework.component.base.ClickComponent;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.FeatureAttrBean;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.utils.ToastUtils2;

public class FeatureDynamicView extends DynamicAttrComponent2<FeatureAttrBean> {
    static {
        Paladin.record(-8599591264404021216L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;
    @BindView(R.id.valueTextView)
    public TextView mValueText;
    @BindView(R.id.tb_activated)
    public SwitchButton switchButton;
    @BindView(R.id.errorHint)
    public TextView mErrorHint;


    /**
     * Created anew on every bindView and null until then.
     */
    public PermissionClickListener extraClickListener;

    @Override
    public final AbstractDynamicViewController createController(FeatureAttrBean bean) {
        Object[] args = {bean};
        // When a redirect is installed in changeQuickRedirect, PatchProxy supplies the result and
        // the local body is skipped; the same check opens the other methods here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8b9a957367a79d28b9122ba1bcefd057",
                4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8b9a957367a79d28b9122ba1bcefd057");
        }
        return new ProductLabelController(this);
    }

    @Override
    public final void bindView(View rootView, FeatureAttrBean bean) {
        Object[] args = {rootView, bean};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "170c2d7cb654cdc4e5924c77f1af08fa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "170c2d7cb654cdc4e5924c77f1af08fa");
            return;
        }
        super.bindView(rootView, bean);
        if (bean == null) {
            return;
        }
        setLoading(false);

        labelLayout.setLabelText(bean.label);
        // With an empty featureText the value text keeps whatever it had, so its hint can show;
        // otherwise the text is wrapped in quotes and followed by a fixed suffix, e.g. spicy
        // becomes "spicy" plus that suffix.
        if (!TextUtils.isEmpty(bean.featureText)) {
            mValueText.setText(String.format("\"%s\"\u6807\u7b7e", bean.featureText));
        }
        // 添加权限监听
        extraClickListener = new PermissionClickListener();
        // Installed so that the permission check in PermissionClickListener runs on switch clicks.
        switchButton.setExtraClickListener(extraClickListener);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton toggleButton, boolean isChecked) {
                // Runs on every checked change in this order: the activated state is refreshed,
                // then an edit start is marked and the edit duration recorded.
                refreshValueState();
                markEditStart();
                recordEditDuration();
            }
        });
        mErrorHint.setText(bean.error);
        mErrorHint.setVisibility(View.GONE);
        labelLayout.setShowStar(bean.isRequired);
        // The tip icon shows only when the bean has a non-empty prompt.
        labelLayout.setShowTipIcon(!TextUtils.isEmpty(bean.prompt));
        // Colour state lists let the text colours change with view state; refreshValueState sets
        // the activated state from the switch.
        mValueText.setTextColor(activity.getResources().getColorStateList(R.color.retail_product_tv_selector_new));
        mValueText.setHintTextColor(activity.getResources().getColorStateList(R.color.retail_product_tv_hint_selector));
        // Syncs the activated state with whatever the switch holds at bind time.
        refreshValueState();
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        Object[] args = {Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "07841f7ab6e46589fe29d788a237b90d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "07841f7ab6e46589fe29d788a237b90d");
            return;
        }
        super.onVisibilityChanged(isVisible);
        // The required star follows visibility from here on, overriding bean.isRequired set in
        // bindView.
        labelLayout.setShowStar(isVisible);
    }

    @Override
    public final int getLayoutId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "42c53c081be8096dff9ce3182f5300a9",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "42c53c081be8096dff9ce3182f5300a9");
        }
        return Paladin.trace(R.layout.retail_product_dynamic_flavor_layout);
    }

    private void refreshValueState() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "763103cdd64651a2239c5a8f1307ad8a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "763103cdd64651a2239c5a8f1307ad8a");
            return;
        }
        // Activated mirrors the switch: on makes the value text activated, off clears it.
        mValueText.setActivated(switchButton.isChecked());
    }

    @Override
    public final void onBindFinished() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4a350bdef376f489c375dc670c2c6160",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4a350bdef376f489c375dc670c2c6160");
            return;
        }
        super.onBindFinished();
    }

    /**
     * 设置是否打开
     */
    public final void setChecked(boolean isChecked) {
        Object[] args = {Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8734f30d5d74ddfe28072932f9df6f45",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8734f30d5d74ddfe28072932f9df6f45");
            return;
        }
        switchButton.setChecked(isChecked);
        // Called directly so the text state matches the switch even when no checked-change
        // callback runs.
        refreshValueState();
    }

    public final boolean isChecked() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "944ba9122f646cd52b3af8d16bbde947",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "944ba9122f646cd52b3af8d16bbde947");
        }
        return switchButton.isChecked();
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Only the switch counts as editable; the label and value text do not.
        return new View[] {switchButton};
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData observed) {
        Object[] args = {observed};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6c3a1844a72261e0a97e1bfa74a05f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a6c3a1844a72261e0a97e1bfa74a05f1");
            return;
        }
        super.onVisibilityObserved(observed);
        // Hands the observed LiveData to the click listener; extraClickListener is created in
        // bindView, so this expects bindView to have run.
        extraClickListener.liveData = observed;
    }

    /**
     * Decides on each switch click, using the controller's permission, whether the switch may
     * change.
     */
    private final class PermissionClickListener extends ClickComponent {
        @Override
        public final void onClick(View view) {
            //  商品模块 - 权限卡点
            if (!FeatureDynamicView.this.controller.hasPermission()) {
                // Without permission only a toast shows and the switch keeps its state.
                ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
            } else {
                // With permission the switch flips, and the click is then reported as finished
                // through notifyFinished.
                FeatureDynamicView.this.switchButton.toggle();
                notifyFinished();
            }
        }
    }
}
