/*
 * Settings screen for one-tap ordering: it shows the account row, starts account binding on
 * request and toggles a stored Meituan-enabled flag. start passes showMt through the intent.
 * onCreate reads it, inflates the layout, wires the views and registers the quick-publish model
 * callback. Each onResume refreshes the account row and shows the Meituan group only when both the
 * stored flag and showMt are true. A tap on the checkbox flips its selected state, saves it to
 * QuickPublishSettings and refreshes quickPublishButtonHelper.
 */
package com.meituan.banma.errand.quickpublish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.model.QuickPublishSettings;
import com.meituan.banma.errand.quickpublish.ui.BaseActivity;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.banma.errand.quickpublish.view.SettingsGroupView;
import com.meituan.banma.errand.quickpublish.view.SettingsItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class QuickPublishSettingsActivityV2 extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra key that carries showMt from start to onCreate. A missing extra reads as false.
     */
    public static final String KEY_SHOW_MT = "key_show_mt";

    public ImageView mtCb;
    public SettingsItemView mtAccountInfo;
    public SettingsGroupView mtSettingView;
    public View mtDivider;

    /**
     * Read once in onCreate. When it is false, the Meituan settings group and its divider stay
     * hidden whatever the stored setting says.
     */
    public boolean showMt;

    static {
        b.a("0b83c2b54d39a37e439bb845d6311d3e");
    }

    public static void start(Context context, boolean showMt) {
        // start is static, so the patch check gets a null target and receives showMt boxed as byte
        // 1 or 0.
        if (!PatchProxy.isSupport(new Object[]{context, showMt?(byte)1:0}, null, changeQuickRedirect, true, "d393a96c06163b7e182a5a07edf5ae70", 4611686018427387904L)) {
            if (context == null) return;
            Intent intent = new Intent(context, QuickPublishSettingsActivityV2.class);
            intent.putExtra(KEY_SHOW_MT, showMt);
            context.startActivity(intent);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, showMt?(byte)1:0}, null, changeQuickRedirect, true, "d393a96c06163b7e182a5a07edf5ae70");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e4a1359ee702de8e2a707aec84292221", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e4a1359ee702de8e2a707aec84292221");
            return;
        }
        super.onCreate(savedInstanceState);
        PageTracker.trackEvent(this, "paotui_b_okset_sw");
        // onCreate always finishes before the first onResume, so showMt is set before updateInfo
        // reads it.
        showMt = getIntent().getBooleanExtra(KEY_SHOW_MT, false);
        setContentView(b.a(R.layout.errand_qp_activity_quick_setting));
        // Must follow setContentView, because findViewById returns null before a layout is set and
        // the setOnClickListener calls in initViews would then throw.
        initViews();
        QuickPublishModel.getInstance(3).registerCallback();
    }

    @Override
    public String getToolbarTitle() {
        return "一键下单设置";
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "344d7f0115772ddfbd16c70cb9bc8e1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "344d7f0115772ddfbd16c70cb9bc8e1b");
            return;
        }
        super.onResume();
        // updateInfo runs on every resume, so any change made in the binding flow started from
        // this screen shows up when the user comes back.
        PageTracker.trackPageResume(this, "paotui_b_okset_sw");
        updateInfo();
    }

    private void updateInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73f8cc91123c255a2855d3aa216d6169", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73f8cc91123c255a2855d3aa216d6169");
            return;
        }
        // An unbound account shows a generic label with a bind prompt. A bound account shows its
        // name, clears the description and hides the arrow, matching onMeituanAccountInfoClicked,
        // which does nothing once an account is bound.
        if (QuickPublishEnv.getAccountInfo().isUnbound()) {
            mtAccountInfo.setName("账号");
            mtAccountInfo.setDescription("立即绑定");
        } else {
            mtAccountInfo.setName(QuickPublishEnv.getAccountInfo().getAccountName());
            mtAccountInfo.setDescription(null);
            mtAccountInfo.setRightArrowVisibility(false);
        }

        // Example: with the stored flag on but showMt false, as OpenQuickOrderSettingHandler
        // launches this screen, enabled is false and both views become GONE.
        boolean enabled = QuickPublishSettings.getInstance().isMeituanEnabled() && showMt;
        if (enabled) {
            mtSettingView.setVisibility(View.VISIBLE);
            mtDivider.setVisibility(View.VISIBLE);
        } else {
            mtSettingView.setVisibility(View.GONE);
            mtDivider.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ce5d476c400aa6f854eb7cec46e67c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ce5d476c400aa6f854eb7cec46e67c5");
            return;
        }
        // The casts rely on these ids in the layout inflated in onCreate being of these view
        // types.
        mtCb = (ImageView) findViewById(R.id.meituan_cb);
        mtAccountInfo = (SettingsItemView) findViewById(R.id.meituan_account_info);
        mtSettingView = (SettingsGroupView) findViewById(R.id.meituan_setting_view);
        mtDivider = findViewById(R.id.mt_divider);

        // The account row gets its own listener while the checkbox uses the activity's onClick, so
        // onClick only has to handle meituan_cb.
        mtAccountInfo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "689bffc1a43b693017b23a636f041ba9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "689bffc1a43b693017b23a636f041ba9");
                    return;
                }
                QuickPublishSettingsActivityV2.this.onMeituanAccountInfoClicked();
            }
        });

        mtCb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8088e882079f8cd0d06fccad46648a08", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8088e882079f8cd0d06fccad46648a08");
            return;
        }
        // switchOn starts false, so a click from any other view id skips the toggle but still
        // shows the toast and refreshes the helper.
        boolean switchOn = false;
        switch (v.getId()) {
            case R.id.meituan_cb:
                // The checkbox's selected state is the switch value. Example: unselected gives
                // switchOn true, so the box becomes selected, true is saved and no toast is shown.
                switchOn = !mtCb.isSelected();
                mtCb.setSelected(switchOn);
                QuickPublishSettings.getInstance().setMeituanEnabled(switchOn);
                break;
        }
        if (!switchOn) {
            ToastUtil.show(this, "关闭账号后，一键发单中不再展示该入口", false);
        }
        // Runs whether the switch went on or off, so the publish button follows the new setting at
        // once.
        quickPublishButtonHelper.refresh();
    }

    public void onMeituanAccountInfoClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d6b47a17d1400cba1ecfc2a522e82ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d6b47a17d1400cba1ecfc2a522e82ad");
            return;
        }
        // Only an unbound account opens the binding flow
        if (QuickPublishEnv.getAccountInfo().isUnbound()) {
            // Binding starts from this activity with argument 1. updateInfo picks up the result
            // when this screen resumes.
            QuickPublishEnv.getBindingManager().startBinding(this, 1);
        }
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }
}
