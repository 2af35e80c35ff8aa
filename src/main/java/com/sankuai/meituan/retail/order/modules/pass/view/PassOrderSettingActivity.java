/*
 * Shows two switches for pass-order settings and sends their combined state to a
 * PassOrderSettingPresenter whenever either one changes. The presenter comes from
 * getPresenterFactory. Stored values arrive through onGetConfig, which writes them into the
 * switches with the listeners detached, so loading values does not echo back as a save. Listeners
 * are attached only in onGetConfig, so the switches send nothing before the first config arrives.
 * Info icons open a dialog whose message depends on which icon was tapped. Every method except the
 * switch listener first offers its call to PatchProxy.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.order.modules.pass.presenter.PassOrderSettingContract;
import com.sankuai.meituan.retail.order.modules.pass.presenter.PassOrderSettingPresenter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class PassOrderSettingActivity extends RetailMVPActivity<PassOrderSettingPresenter> implements PassOrderSettingContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both switches are found in initUI and stay null until onActivityCreated runs. onGetConfig
     * and the listener methods dereference them without checks.
     */
    public MTSwitch mShowAllSwitch;
    public MTSwitch mShowPartSwitch;

    static {
        Paladin.record(-5368095996344116659L);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "926b5dad97b8ccde16c1a00efb53b70a",
                4611686018427387904L)) {
            // When a patch handles this call, its boxed Integer result is unboxed and used as the
            // layout id.
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "926b5dad97b8ccde16c1a00efb53b70a")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_activity_pass_setting);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6df4f6ff1150f533b99914c38e3dde80",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6df4f6ff1150f533b99914c38e3dde80");
            return;
        }
        // Only looks up the switches. Listeners wait for onGetConfig, so no save can fire before
        // stored values are shown.
        initUI();
    }

    private void initUI() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec2b7566f4fef39c18c7eb4d0a0fc8f3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec2b7566f4fef39c18c7eb4d0a0fc8f3");
            return;
        }
        this.mShowPartSwitch = (MTSwitch) findViewById(R.id.switch_part_return);
        this.mShowAllSwitch = (MTSwitch) findViewById(R.id.switch_all_return);
    }

    private void registerListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab0d97dde0f06272d86c9d90678b8585",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab0d97dde0f06272d86c9d90678b8585");
            return;
        }
        // One listener serves both switches. Each change saves the pair read from both switches,
        // not just the one that moved, in the order part then all. For example, turning on the
        // all-return switch while part-return is off calls saveConfig(false, true).
        CompoundButton.OnCheckedChangeListener r1 = new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // If getPresenter returns null, the toggle still shows visually but nothing is
                // saved.
                if (PassOrderSettingActivity.this.getPresenter() != null) {
                    PassOrderSettingActivity.this.getPresenter().saveConfig(PassOrderSettingActivity.this.mShowPartSwitch.isChecked(), PassOrderSettingActivity.this.mShowAllSwitch.isChecked());
                }
            }
        };
        this.mShowPartSwitch.setOnCheckedChangeListener(r1);
        this.mShowAllSwitch.setOnCheckedChangeListener(r1);
    }

    private void removeListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b79fc9cebf19e9ebe789f58c5dd5f31b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b79fc9cebf19e9ebe789f58c5dd5f31b");
            return;
        }
        // Passing null detaches the shared listener, so the setChecked calls that follow do not
        // reach saveConfig.
        this.mShowPartSwitch.setOnCheckedChangeListener(null);
        this.mShowAllSwitch.setOnCheckedChangeListener(null);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity
    public void onInitActionBar(ActionBar actionBar) {
        Object[] objArr = {actionBar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0ef98be837b2fcecc517fbfdbea0345",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0ef98be837b2fcecc517fbfdbea0345");
            return;
        }
        super.onInitActionBar(actionBar);
        // The superclass setup runs first. Title and home display are then set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.retail_pass_setting_title);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override // com.sankuai.meituan.retail.order.modules.pass.presenter.PassOrderSettingContract.View2
    public void onGetConfig(boolean z, boolean z2) {
        // The two booleans are boxed as Byte values 1 or 0 in the argument array handed to
        // PatchProxy.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23ae69a4c2cd3f498e246e087bc627ff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23ae69a4c2cd3f498e246e087bc627ff");
            return;
        }
        // The order is detach, set, then reattach. Without it, each setChecked would fire the
        // listener and save the very config being loaded, and the first setChecked would save a
        // mixed pair. Every config delivery repeats this and installs a fresh listener instance.
        removeListener();
        this.mShowPartSwitch.setChecked(z);
        this.mShowAllSwitch.setChecked(z2);
        registerListener();
    }

    public void onIvInstructionsClicked(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14606ad8b576bcaf040895c03f1b8e1f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14606ad8b576bcaf040895c03f1b8e1f");
            return;
        }
        // Any view other than iv_tip_part gets the all-return tip. The dialog is cancellable and
        // has only a negative button with no handler, so tapping it simply closes the dialog.
        boolean z = view.getId() == R.id.iv_tip_part;
        new WmAlertDialog.Builder(this).setCancelable(true).setMessage(getString(z ? R.string.retail_pass_order_setting_tip_part : R.string.retail_pass_order_setting_tip_all)).setNegativeButtonRes(R.string.retail_pass_order_i_see, null).create().show();
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity
    public PresenterProvider2<PassOrderSettingPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "928eb31870461f916a7858f4b9ea9900",
                4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "928eb31870461f916a7858f4b9ea9900");
        }
        // Each getPresenter call builds a new PassOrderSettingPresenter with no arguments. Whether
        // that instance is kept or reused is left to the caller of the factory.
        return new PresenterProvider2<PassOrderSettingPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PassOrderSettingPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b6d96263111146885814464a2dea3f4",
                        4611686018427387904L)) {
                    return (PassOrderSettingPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                            false, "3b6d96263111146885814464a2dea3f4");
                }
                return new PassOrderSettingPresenter();
            }
        };
    }
}
