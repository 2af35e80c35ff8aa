/*
 * Shows a settings screen for two quick-publish account slots, model instances 1 and 2. Each slot
 * has a toggle image, an account row and a group view. onCreate inflates the layout and binds the
 * views in initViews. onResume then refreshes everything from QuickPublishSettings and
 * QuickPublishModel in updateInfo, so changes made on other screens appear when the user comes
 * back. Tapping an account row opens QuickLoginActivity for that slot, while tapping a toggle
 * flips its selected state and saves it. Otto @Subscribe handlers react to login success or error
 * events by dismissing the progress dialog and showing a toast. Every method first checks
 * PatchProxy and delegates to a patch when one is installed.
 */
package com.meituan.banma.errand.quicklibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quicklibrary.R;
import com.meituan.banma.errand.quickpublish.events.QuickPublishEvents;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.model.QuickPublishSettings;
import com.meituan.banma.errand.quickpublish.ui.BaseActivity;
import com.meituan.banma.errand.quickpublish.ui.QuickLoginActivity;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.banma.errand.quickpublish.view.SettingsGroupView;
import com.meituan.banma.errand.quickpublish.view.SettingsItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.otto.Subscribe;

public class QuickPublishSettingsActivityV2 extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Account row for slot 1. Its label and description are rewritten both in updateInfo and in
     * onLoginSuccess.
     */
    public SettingsItemView elemeAccountInfo;

    public SettingsItemView baiduAccountInfo;
    /**
     * Toggle images whose selected state stands for on/off. updateInfo copies the enabled flags
     * from QuickPublishSettings into it, and onClick writes it back.
     */
    public ImageView elemeCb;
    public ImageView baiduCb;
    /**
     * Group views that updateInfo hides with GONE when the slot is not available.
     */
    public SettingsGroupView elemeSettingView;
    public SettingsGroupView baiduSettingView;

    public QuickPublishSettingsActivityV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "120b8489342611ba20c78458b3411733", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "120b8489342611ba20c78458b3411733", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null context does nothing; otherwise the screen is launched with a plain explicit intent.
     */
    public static void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "caa1796d645e0b0c7262134a0f456c41", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "caa1796d645e0b0c7262134a0f456c41", new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            context.startActivity(new Intent(context, QuickPublishSettingsActivityV2.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "58428c073b530ba780f72daa508679da", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "58428c073b530ba780f72daa508679da", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The same page id is passed to trackPageResume and reportClick, so all events from this
        // screen are grouped under it.
        PageTracker.registerPage(this, "paotui_b_okset_sw");
        setContentView(R.layout.errand_ql_activity_quick_setting);
        // Must come after setContentView, because findViewById only finds views once the layout is
        // inflated. updateInfo in onResume depends on these fields, which holds because onCreate
        // always runs before onResume.
        initViews();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b3daf835f2c6280261df58bb4a5d081", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b3daf835f2c6280261df58bb4a5d081", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        PageTracker.trackPageResume(this, "paotui_b_okset_sw");
        // Refreshing on every resume means returning from QuickLoginActivity shows the new binding
        // state without extra wiring.
        updateInfo();
    }

    private void updateInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "023414b773ef30aa7e2997e7888f0933", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "023414b773ef30aa7e2997e7888f0933", new Class[0], Void.TYPE);
            return;
        }
        this.elemeCb.setSelected(QuickPublishSettings.getInstance().isElemeEnabled());
        this.baiduCb.setSelected(QuickPublishSettings.getInstance().isBaiduEnabled());
        // A slot counts as bound only when it is logged in and has a non-empty account name.
        // Otherwise the row shows a generic label with a bind prompt.
        if (!QuickPublishModel.getInstance(1).isLoggedIn() || TextUtils.isEmpty(QuickPublishModel.getInstance(1).getAccountName())) {
            this.elemeAccountInfo.setName("账号");
            this.elemeAccountInfo.setDescription("立即绑定");
        } else {
            // When bound, the account name becomes the label and the description becomes a
            // change-account prompt.
            this.elemeAccountInfo.setName(QuickPublishModel.getInstance(1).getAccountName());
            this.elemeAccountInfo.setDescription("更换账号");
        }
        if (!QuickPublishModel.getInstance(2).isLoggedIn() || TextUtils.isEmpty(QuickPublishModel.getInstance(2).getAccountName())) {
            this.baiduAccountInfo.setName("账号");
            this.baiduAccountInfo.setDescription("立即绑定");
        } else {
            this.baiduAccountInfo.setName(QuickPublishModel.getInstance(2).getAccountName());
            this.baiduAccountInfo.setDescription("更换账号");
        }
        // Visibility follows availability, which is separate from the enabled flag, so a slot can
        // be shown while switched off.
        this.elemeSettingView.setVisibility(QuickPublishSettings.getInstance().isElemeAvailable() ? View.VISIBLE : View.GONE);
        this.baiduSettingView.setVisibility(QuickPublishSettings.getInstance().isBaiduAvailable() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public String getToolbarTitle() {
        return "一键下单设置";
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de5c6dd7c79039d39f5d0265db786b41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de5c6dd7c79039d39f5d0265db786b41", new Class[0], Void.TYPE);
            return;
        }
        this.elemeCb = (ImageView) findViewById(R.id.eleme_cb);
        this.baiduCb = (ImageView) findViewById(R.id.baidu_cb);
        this.baiduAccountInfo = (SettingsItemView) findViewById(R.id.baidu_account_info);
        this.elemeAccountInfo = (SettingsItemView) findViewById(R.id.eleme_account_info);
        this.baiduSettingView = (SettingsGroupView) findViewById(R.id.baidu_setting_view);
        this.elemeSettingView = (SettingsGroupView) findViewById(R.id.eleme_setting_view);
        // Account rows get anonymous listeners that forward to public handlers. The two toggles
        // share the activity itself as listener and are told apart by view id in onClick.
        this.baiduAccountInfo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aea7d986da350ef0fd20542f9c730690", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aea7d986da350ef0fd20542f9c730690", new Class[]{View.class}, Void.TYPE);
                } else {
                    QuickPublishSettingsActivityV2.this.onBaiduAccountInfoClicked();
                }
            }
        });
        this.elemeAccountInfo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "001254bee9c59b6e78170fcde461659e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "001254bee9c59b6e78170fcde461659e", new Class[]{View.class}, Void.TYPE);
                } else {
                    QuickPublishSettingsActivityV2.this.onElemeAccountInfoClicked();
                }
            }
        });
        this.elemeCb.setOnClickListener(this);
        this.baiduCb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // z starts true and is cleared when the toggle was already selected, so it ends up as the
        // new state. For example, selected becomes false and unselected becomes true.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b94eaeb24f8ce547264479d8d337af13", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b94eaeb24f8ce547264479d8d337af13", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // z2 carries the new state to the toast check below. It stays false if the id matches
        // neither toggle.
        boolean z2 = false;
        int id = view.getId();
        if (id == R.id.eleme_cb) {
            if (this.elemeCb.isSelected()) {
                z = false;
            }
            // The view is updated before the setting is persisted. Both branches follow the same
            // order, so the UI and QuickPublishSettings agree after each tap.
            this.elemeCb.setSelected(z);
            QuickPublishSettings.getInstance().setElemeEnabled(z);
            z2 = z;
        } else if (id == R.id.baidu_cb) {
            ImageView imageView = this.baiduCb;
            if (this.baiduCb.isSelected()) {
                z = false;
            }
            imageView.setSelected(z);
            QuickPublishSettings.getInstance().setBaiduEnabled(z);
            z2 = z;
        }
        // Tell the user the entry is hidden once an account is switched off
        if (!z2) {
            ToastUtil.show(this, "关闭账号后，一键发单中不再展示该入口", false);
        }
    }

    @Subscribe
    public void onLoginSuccess(QuickPublishEvents.LoginPasswordSuccess loginPasswordSuccess) {
        if (PatchProxy.isSupport(new Object[]{loginPasswordSuccess}, this, changeQuickRedirect, false, "9fbb2154483c5c879cdb4cc3877b9eef", 4611686018427387904L, new Class[]{QuickPublishEvents.LoginPasswordSuccess.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPasswordSuccess}, this, changeQuickRedirect, false, "9fbb2154483c5c879cdb4cc3877b9eef", new Class[]{QuickPublishEvents.LoginPasswordSuccess.class}, Void.TYPE);
        } else {
            // Both login event types funnel into onLoginSuccess(int), carrying the slot number in
            // type or platform respectively.
            onLoginSuccess(loginPasswordSuccess.type);
        }
    }

    @Subscribe
    public void onLoginSuccess(QuickPublishEvents.LoginStateEvent loginStateEvent) {
        if (PatchProxy.isSupport(new Object[]{loginStateEvent}, this, changeQuickRedirect, false, "1ceda08f0d637c18063a4132efe89a7d", 4611686018427387904L, new Class[]{QuickPublishEvents.LoginStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginStateEvent}, this, changeQuickRedirect, false, "1ceda08f0d637c18063a4132efe89a7d", new Class[]{QuickPublishEvents.LoginStateEvent.class}, Void.TYPE);
        } else {
            onLoginSuccess(loginStateEvent.platform);
        }
    }

    /**
     * For slots 1 and 2, this puts the account name into that row's description and reports a
     * click event. Any other value skips both steps but still dismisses the dialog and shows the
     * success toast. The description set here differs from updateInfo's layout, where the name
     * goes in the label, so the next onResume rewrites the row. For example, after binding slot 1
     * the description shows the name until the screen resumes.
     */
    private void onLoginSuccess(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e2fdf7e297cd7b7efde75f43b315c497", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e2fdf7e297cd7b7efde75f43b315c497", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        dismissProgressDialog();
        switch (i) {
            case 1:
                this.elemeAccountInfo.setDescription(QuickPublishModel.getInstance(1).getAccountName());
                PageTracker.reportClick(this, "b_avg8julz", "paotui_b_okset_sw");
                break;
            case 2:
                this.baiduAccountInfo.setDescription(QuickPublishModel.getInstance(2).getAccountName());
                PageTracker.reportClick(this, "b_j9787ykk", "paotui_b_okset_sw");
                break;
        }
        ToastUtil.show(this, "绑定成功", true);
    }

    @Subscribe
    public void onLoginByPasswordError(QuickPublishEvents.LoginPasswordError loginPasswordError) {
        if (PatchProxy.isSupport(new Object[]{loginPasswordError}, this, changeQuickRedirect, false, "8fb8b4d11b11a669f29c8d096079b673", 4611686018427387904L, new Class[]{QuickPublishEvents.LoginPasswordError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPasswordError}, this, changeQuickRedirect, false, "8fb8b4d11b11a669f29c8d096079b673", new Class[]{QuickPublishEvents.LoginPasswordError.class}, Void.TYPE);
            return;
        }
        // The dialog is dismissed before the toast, and the event's message is shown as is.
        dismissProgressDialog();
        ToastUtil.show(this, loginPasswordError.message, true);
    }

    public void onBaiduAccountInfoClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "788c09cb8a89baa703bc716fa774db7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "788c09cb8a89baa703bc716fa774db7e", new Class[0], Void.TYPE);
        } else {
            // Slot 2 here must match the instance number updateInfo and onLoginSuccess use for the
            // baiduAccountInfo row.
            startActivity(QuickLoginActivity.createIntent(this, 2, false));
        }
    }

    public void onElemeAccountInfoClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5996db009eb7fa16db01b9eea3248686", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5996db009eb7fa16db01b9eea3248686", new Class[0], Void.TYPE);
        } else {
            // Slot 1 matches the instance number used for the elemeAccountInfo row in updateInfo
            // and onLoginSuccess.
            startActivity(QuickLoginActivity.createIntent(this, 1, false));
        }
    }
}
