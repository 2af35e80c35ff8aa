/*
 * Shows and edits the one-click publish switches for three account types, numbered 1, 2 and 3 when
 * passed to QuickPublishModel.getInstance and QuickLoginActivity.createIntent. Type 1 drives the
 * eleme* views, type 2 the baidu* views and type 3 the meituan* views. onCreate starts a type-3
 * shop-list request, and each onResume refreshes the switches, account labels and group visibility
 * from the per-type models and the QuickPublishSettings singleton. A switch tap does one of three
 * things: it stores the new state at once, offers QuickLoginActivity to bind an account, or, for
 * type 3, starts a shop-list request whose result decides the state. Results arrive as Otto bus
 * events handled by the @Subscribe methods, which close the progress dialog, set a switch together
 * with its stored flag, and refresh the inherited quickPublishButtonHelper.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.banma.errand.common.utility.DialogUtils;
import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quickpublish.R;
import com.meituan.banma.errand.quickpublish.events.QuickPublishEvents;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.model.QuickPublishSettings;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.banma.errand.quickpublish.utility.OneClickState;
import com.meituan.banma.errand.quickpublish.view.CustomSwitchCompact;
import com.meituan.banma.errand.quickpublish.view.SettingsGroupView;
import com.meituan.banma.errand.quickpublish.view.SettingsItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

/**
 * Implements View.OnClickListener itself so the three switches share one onClick that branches on
 * view id, while the two account rows get their own anonymous listeners in initViews.
 */
public class QuickPublishSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by every instance and consulted at the top of each method below. When
     * PatchProxy.isSupport reports a replacement through this field, the method hands its
     * arguments to accessDispatch and skips its own body, returning the dispatched value where a
     * result is expected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View fields are assigned in initViews. Each type has three views: a group view whose
     * visibility updateInfo sets from the settings, a switch, and an account row whose description
     * shows the bound account name or a placeholder.
     */
    public SettingsGroupView baiduSettingView;
    public CustomSwitchCompact baiduCb;
    public SettingsItemView baiduAccountInfo;
    // The "no valid shop" dialog is skipped for the load started in onCreate.
    private boolean isFirst;
    public SettingsGroupView elemeSettingView;
    /**
     * Holds only the most recently created dialog. Each new dialog replaces this reference, so
     * onDestroy can reach only the latest one.
     */
    public Dialog dialog;
    public CustomSwitchCompact elemeCb;
    public SettingsItemView elemeAccountInfo;
    public SettingsGroupView meituanSettingView;
    public CustomSwitchCompact meituanCb;
    public SettingsItemView meituanAccountInfo;

    public QuickPublishSettingsActivity() {
        // isFirst is set only in the unpatched branch. A dispatched constructor leaves it at the
        // Java default of false, and the first empty type-3 result would then show its notice
        // dialog.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bf89e43581cd3a0d009a14ed0047e1f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bf89e43581cd3a0d009a14ed0047e1f", new Class[0], Void.TYPE);
        } else {
            this.isFirst = true;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e3d8f953350063f195cf76ebf67b4b79", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, redirect, false, "e3d8f953350063f195cf76ebf67b4b79", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The same page key is reused for the view event in onResume and as the page argument of
        // every click event in onClick.
        PageTracker.registerPage(this, "paotui_b_okset_sw");
        setContentView(R.layout.errand_qp_activity_quick_publish);
        // Starts the type-3 request before initViews runs. The outcome comes back through
        // onMeituanShopList or the ShopListError handlers, which touch the view fields, so those
        // fields must already be assigned when the event is delivered.
        loadShopList(3);
        initViews();
    }

    @Override
    public void onResume() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "728a8febfe785400f804a14629afe426", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "728a8febfe785400f804a14629afe426", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Runs on every return to this page, including after QuickLoginActivity closes, so
        // updateInfo re-reads the models and settings each time.
        PageTracker.trackPageView(this, "paotui_b_okset_sw", OneClickState.getStateParams());
        updateInfo();
    }

    /**
     * Puts up the progress dialog and asks the model for this type to fetch its shop list. Nothing
     * here closes the dialog; the ShopListLoaded handler and the ShopListError overload of
     * onMeituanShopList are what dismiss it.
     */
    private void loadShopList(int type) {
        Object[] args = {Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b644bada1d93d8ca6df6303082275413", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, redirect, false, "b644bada1d93d8ca6df6303082275413", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        showProgressDialog(getResources().getString(R.string.errand_qp_loading_text), false);
        // onMeituanShopList later reads getShopList from this same per-type instance to decide the
        // type-3 state.
        QuickPublishModel.getInstance(type).requestShopList();
    }

    /**
     * Returns true only when the type-3 model has a non-null, non-empty shop list and a non-empty
     * account name. For example, a known account name with an empty list yields false, so the
     * click event reports 0 for it.
     */
    private boolean hasMeituanAccount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "fefef5465b5406ef14c4629952e36c22", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "fefef5465b5406ef14c4629952e36c22", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            if (QuickPublishModel.getInstance(3).getShopList() == null || QuickPublishModel.getInstance(3).getShopList().size() == 0 || TextUtils.isEmpty(QuickPublishModel.getInstance(3).getAccountName())) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Sets the switches with setChecked only. The stored enabled flags are read but never written
     * here, unlike the update*CbState methods.
     */
    private void updateInfo() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "7df89fd3efd7cc17df37ed91d76eaee5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "7df89fd3efd7cc17df37ed91d76eaee5", new Class[0], Void.TYPE);
            return;
        }
        // For type 3 the shop list is checked first. A null or empty list forces the switch off
        // and shows the not-available string, even when logged in. With a non-empty list, the
        // switch follows isMeituanEnabled only when logged in with a non-empty name; otherwise
        // neither the switch nor the label changes.
        if (QuickPublishModel.getInstance(3).getShopList() == null || QuickPublishModel.getInstance(3).getShopList().size() == 0) {
            this.meituanCb.setChecked(false);
            this.meituanAccountInfo.setDescription(getResources().getString(R.string.errand_qp_meituan_account_not_available));
        } else if (QuickPublishModel.getInstance(3).isLoggedIn() && !TextUtils.isEmpty(QuickPublishModel.getInstance(3).getAccountName())) {
            if (QuickPublishSettings.getInstance().isMeituanEnabled()) {
                this.meituanCb.setChecked(true);
            } else {
                this.meituanCb.setChecked(false);
            }
            // The label shows the account name only in this logged-in branch.
            this.meituanAccountInfo.setDescription(QuickPublishModel.getInstance(3).getAccountName());
        }
        // Types 1 and 2 need both a login and a non-empty account name. If either is missing, the
        // switch goes off on screen only and the label gets the fixed placeholder text, while the
        // stored flag keeps its value.
        if (QuickPublishModel.getInstance(1).isLoggedIn() && !TextUtils.isEmpty(QuickPublishModel.getInstance(1).getAccountName())) {
            if (QuickPublishSettings.getInstance().isElemeEnabled()) {
                this.elemeCb.setChecked(true);
            } else {
                this.elemeCb.setChecked(false);
            }
            this.elemeAccountInfo.setDescription(QuickPublishModel.getInstance(1).getAccountName());
        } else {
            this.elemeCb.setChecked(false);
            this.elemeAccountInfo.setDescription("未绑定");
        }
        if (QuickPublishModel.getInstance(2).isLoggedIn() && !TextUtils.isEmpty(QuickPublishModel.getInstance(2).getAccountName())) {
            if (QuickPublishSettings.getInstance().isBaiduEnabled()) {
                this.baiduCb.setChecked(true);
            } else {
                this.baiduCb.setChecked(false);
            }
            this.baiduAccountInfo.setDescription(QuickPublishModel.getInstance(2).getAccountName());
        } else {
            this.baiduCb.setChecked(false);
            this.baiduAccountInfo.setDescription("未绑定");
        }
        // Visibility comes only from the settings flags and is independent of login, so a hidden
        // group can still hold a checked switch.
        this.meituanSettingView.setVisibility(QuickPublishSettings.getInstance().isMeituanVisible() ? View.VISIBLE : View.GONE);
        this.elemeSettingView.setVisibility(QuickPublishSettings.getInstance().isElemeVisible() ? View.VISIBLE : View.GONE);
        this.baiduSettingView.setVisibility(QuickPublishSettings.getInstance().isBaiduVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after setContentView, because every lookup depends on that layout and the casts
     * expect these ids to be the listed custom view types.
     */
    private void initViews() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d1391933191c721b24b1b0a206b00707", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d1391933191c721b24b1b0a206b00707", new Class[0], Void.TYPE);
            return;
        }
        this.elemeCb = (CustomSwitchCompact) findViewById(R.id.eleme_cb);
        this.baiduCb = (CustomSwitchCompact) findViewById(R.id.baidu_cb);
        this.meituanCb = (CustomSwitchCompact) findViewById(R.id.meituan_cb);
        this.meituanAccountInfo = (SettingsItemView) findViewById(R.id.meituan_account_info);
        this.baiduAccountInfo = (SettingsItemView) findViewById(R.id.baidu_account_info);
        this.elemeAccountInfo = (SettingsItemView) findViewById(R.id.eleme_account_info);
        this.meituanSettingView = (SettingsGroupView) findViewById(R.id.meituan_setting_view);
        this.baiduSettingView = (SettingsGroupView) findViewById(R.id.baidu_setting_view);
        this.elemeSettingView = (SettingsGroupView) findViewById(R.id.eleme_setting_view);
        // Tapping the type-2 or type-1 account row opens QuickLoginActivity for that type. The
        // type-3 account row gets no listener here.
        this.baiduAccountInfo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "e928d98af33c4b15d04a82daedbf461c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "e928d98af33c4b15d04a82daedbf461c", new Class[]{View.class}, Void.TYPE);
                } else {
                    QuickPublishSettingsActivity.this.onBaiduAccountInfoClicked();
                }
            }
        });
        this.elemeAccountInfo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "d75dac0d7a19ef89b0caff43d3650ed2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "d75dac0d7a19ef89b0caff43d3650ed2", new Class[]{View.class}, Void.TYPE);
                } else {
                    QuickPublishSettingsActivity.this.onElemeAccountInfoClicked();
                }
            }
        });
        // All three switches route to this activity's onClick, which tells them apart by view id.
        this.elemeCb.setOnClickListener(this);
        this.meituanCb.setOnClickListener(this);
        this.baiduCb.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "472f37ce1df78e6980cee552edfc791c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "472f37ce1df78e6980cee552edfc791c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Ids other than the three switches fall through to the button refresh at the end.
        int id = view.getId();
        if (id == R.id.eleme_cb) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // oneclick_status is 1 when the switch reads checked, and the account flag is 1 when
            // the type's account name is non-empty. For example, a checked switch with an empty
            // name sends 1 and 0.
            hashMap.put("oneclick_status", Integer.valueOf(this.elemeCb.isChecked() ? 1 : 0));
            hashMap.put("is_has_account ", Integer.valueOf(TextUtils.isEmpty(QuickPublishModel.getInstance(1).getAccountName()) ? 0 : 1));
            PageTracker.trackClick(this, "paotui_b_okset_eleacct_ck", "paotui_b_okset_sw", hashMap);
            // Turning type 1 on with a login enables and stores it immediately, shows the name and
            // requests a type-1 shop list. Without a login, the switch is forced back off and
            // stored as off before the bind dialog appears.
            if (this.elemeCb.isChecked()) {
                if (QuickPublishModel.getInstance(1).isLoggedIn()) {
                    updateElemeCbState(true);
                    this.elemeAccountInfo.setDescription(QuickPublishModel.getInstance(1).getAccountName());
                    // A type-1 loaded result only closes the progress dialog and refreshes the
                    // button. A type-1 ShopListError turns the switch and stored flag off again in
                    // onShopListError.
                    loadShopList(1);
                } else {
                    updateElemeCbState(false);
                    // The positive button opens QuickLoginActivity for type 1 and the negative
                    // button only dismisses. A later type-1 LoginPasswordSuccess or
                    // LoginPasswordError event sets the switch through
                    // updateCheckBoxAndSettingItemsState.
                    this.dialog = DialogUtils.createDialog(this, null, "请先绑定账号", R.string.errand_qp_go_to_bind, R.string.errand_qp_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "aa625701e3dbcfdd18df178dcd24ab29", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "aa625701e3dbcfdd18df178dcd24ab29", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                QuickPublishSettingsActivity.this.startActivity(QuickLoginActivity.createIntent(QuickPublishSettingsActivity.this, 1, false));
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b41d701afe0d0e8b5cbdb59558dbce11", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b41d701afe0d0e8b5cbdb59558dbce11", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    // Kept in the dialog field so onDestroy can dismiss it if it is still open.
                    this.dialog.show();
                }
            } else {
                // Turning a type off needs no request: the switch and stored flag are cleared at
                // once.
                updateElemeCbState(false);
            }
        } else if (id == R.id.meituan_cb) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("oneclick_status", Integer.valueOf(this.meituanCb.isChecked() ? 1 : 0));
            // Uses hasMeituanAccount, which also requires a non-empty shop list, unlike the
            // name-only check used for types 1 and 2.
            params.put("is_has_account ", Integer.valueOf(hasMeituanAccount() ? 1 : 0));
            PageTracker.trackClick(this, "paotui_b_okset_mtacct_ck", "paotui_b_okset_sw", params);
            // Turning type 3 on sets neither the switch nor the stored flag here.
            // onMeituanShopList decides from the returned list, and a type-3 ShopListError turns
            // it off.
            if (this.meituanCb.isChecked()) {
                loadShopList(3);
            } else {
                // Turning type 3 off is immediate, as for the other types.
                updateMeituanCbState(false);
            }
        } else if (id == R.id.baidu_cb) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("oneclick_status", Integer.valueOf(this.baiduCb.isChecked() ? 1 : 0));
            params.put("is_has_account ", Integer.valueOf(TextUtils.isEmpty(QuickPublishModel.getInstance(2).getAccountName()) ? 0 : 1));
            PageTracker.trackClick(this, "paotui_b_okset_bdacct_ck", "paotui_b_okset_sw", params);
            // Follows the same flow as type 1 but uses type 2 throughout, and shows its dialog
            // through DialogUtils.showDialog.
            if (this.baiduCb.isChecked()) {
                if (QuickPublishModel.getInstance(2).isLoggedIn()) {
                    updateBaiduCbState(true);
                    this.baiduAccountInfo.setDescription(QuickPublishModel.getInstance(2).getAccountName());
                    loadShopList(2);
                } else {
                    updateBaiduCbState(false);
                    this.dialog = DialogUtils.createDialog(this, null, "请先绑定账号", R.string.errand_qp_go_to_bind, R.string.errand_qp_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "41bdf87cbbd4edec096f30360abe7073", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "41bdf87cbbd4edec096f30360abe7073", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                QuickPublishSettingsActivity.this.startActivity(QuickLoginActivity.createIntent(QuickPublishSettingsActivity.this, 2, false));
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "80496ae5ba97cb52df3cb189a61efbc5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "80496ae5ba97cb52df3cb189a61efbc5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    DialogUtils.showDialog(this.dialog);
                }
            } else {
                updateBaiduCbState(false);
            }
        }
        // Runs after every click, whichever branch ran, so quickPublishButtonHelper sees the flags
        // as just set. For type 3 the final state is known only later, and onMeituanShopList
        // refreshes the helper again.
        this.quickPublishButtonHelper.refresh();
    }

    /**
     * Each update*CbState method keeps the on-screen switch and the persisted QuickPublishSettings
     * flag in step. Calling setChecked directly, as updateInfo does, changes only the screen.
     */
    private void updateElemeCbState(boolean checked) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "fdc1aa7cb957ac1c4da40a843b5ddeb6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "fdc1aa7cb957ac1c4da40a843b5ddeb6", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.elemeCb.setChecked(checked);
        QuickPublishSettings.getInstance().setElemeEnabled(checked);
    }

    private void updateMeituanCbState(boolean checked) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "ca49f46d43545b6a23c878b450448006", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "ca49f46d43545b6a23c878b450448006", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.meituanCb.setChecked(checked);
        QuickPublishSettings.getInstance().setMeituanEnabled(checked);
    }

    private void updateBaiduCbState(boolean checked) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "1d37e4477dcdd6bdff89b4f5cbc26c01", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "1d37e4477dcdd6bdff89b4f5cbc26c01", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.baiduCb.setChecked(checked);
        QuickPublishSettings.getInstance().setBaiduEnabled(checked);
    }

    /**
     * Handles a loaded shop list of any type. The progress dialog is closed and the button
     * refreshed for every type, but only type 3 changes a switch.
     */
    @Subscribe
    public void onMeituanShopList(QuickPublishEvents.ShopListLoaded shopListLoaded) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{shopListLoaded}, this, redirect, false, "743e45ab4828cca6df7b18aed60f4fe3", 4611686018427387904L, new Class[]{QuickPublishEvents.ShopListLoaded.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopListLoaded}, this, redirect, false, "743e45ab4828cca6df7b18aed60f4fe3", new Class[]{QuickPublishEvents.ShopListLoaded.class}, Void.TYPE);
            return;
        }
        // Closed first, for every type, before any notice dialog below is shown.
        dismissProgressDialog();
        if (shopListLoaded.type == 3) {
            // A null or empty type-3 list turns the switch and stored flag off and shows the
            // not-available string. The notice dialog follows only when isFirst is already false.
            if (QuickPublishModel.getInstance(3).getShopList() == null || QuickPublishModel.getInstance(3).getShopList().size() == 0) {
                updateMeituanCbState(false);
                this.meituanAccountInfo.setDescription(getResources().getString(R.string.errand_qp_meituan_account_not_available));
                // Example: the onCreate load returns an empty list while isFirst is still true, so
                // no dialog appears; a later load after a switch tap, with isFirst now false,
                // shows it. Because isFirst is cleared only at the end of this handler, a failed
                // first load leaves it true for the next loaded event.
                if (!this.isFirst) {
                    // Both buttons only dismiss the dialog. Neither touches the switch, which is
                    // already off by this point.
                    this.dialog = DialogUtils.createDialog(this, null, "当前账号下无有效美团外卖商家", R.string.errand_qp_confirm, R.string.errand_qp_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "8cc50347ecb6dfa3e0685d2e36572ca7", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "8cc50347ecb6dfa3e0685d2e36572ca7", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "e237ca657fd6867e8218e3405a9372fa", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "e237ca657fd6867e8218e3405a9372fa", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    DialogUtils.showDialog(this.dialog);
                }
            } else {
                // A non-empty list enables and stores type 3 without the login and account-name
                // check that updateInfo applies.
                updateMeituanCbState(true);
                this.meituanAccountInfo.setDescription(QuickPublishModel.getInstance(3).getAccountName());
            }
        }
        this.quickPublishButtonHelper.refresh();
        // Cleared after every loaded event, of any type, so a type-1 or type-2 result arriving
        // first also ends the suppression.
        this.isFirst = false;
    }

    @Subscribe
    public void onShopListError(QuickPublishEvents.ShopListError shopListError) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{shopListError}, this, redirect, false, "1e9544fcba97adb6dd32363946b5be71", 4611686018427387904L, new Class[]{QuickPublishEvents.ShopListError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopListError}, this, redirect, false, "1e9544fcba97adb6dd32363946b5be71", new Class[]{QuickPublishEvents.ShopListError.class}, Void.TYPE);
            return;
        }
        // Types 1, 2 and 3 map to their own switches. Any other type matches no branch.
        int type = shopListError.type;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    updateMeituanCbState(false);
                }
            } else {
                updateBaiduCbState(false);
            }
        } else {
            updateElemeCbState(false);
        }
        // Refresh runs for every error type, including types matched by no branch.
        this.quickPublishButtonHelper.refresh();
    }

    /**
     * Shares its name with the ShopListLoaded handler, but the parameter type decides which events
     * reach it. It only closes the progress dialog opened by loadShopList.
     */
    @Subscribe
    public void onMeituanShopList(QuickPublishEvents.ShopListError shopListError) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{shopListError}, this, redirect, false, "cfb2eed6153e2afbf84ba4fd0a163e2d", 4611686018427387904L, new Class[]{QuickPublishEvents.ShopListError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopListError}, this, redirect, false, "cfb2eed6153e2afbf84ba4fd0a163e2d", new Class[]{QuickPublishEvents.ShopListError.class}, Void.TYPE);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Closes the progress dialog, enables and stores the switch for the event's type, then shows a
     * fixed toast. A type-3 event changes no switch.
     */
    @Subscribe
    public void onLoginByPasswordSuccess(QuickPublishEvents.LoginPasswordSuccess loginPasswordSuccess) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{loginPasswordSuccess}, this, redirect, false, "a28b766a176d836984bdcf92caf8397f", 4611686018427387904L, new Class[]{QuickPublishEvents.LoginPasswordSuccess.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPasswordSuccess}, this, redirect, false, "a28b766a176d836984bdcf92caf8397f", new Class[]{QuickPublishEvents.LoginPasswordSuccess.class}, Void.TYPE);
            return;
        }
        dismissProgressDialog();
        updateCheckBoxAndSettingItemsState(loginPasswordSuccess.type, true);
        ToastUtil.show(this, "绑定成功", true);
    }

    /**
     * Mirrors the success handler but turns the type's switch and stored flag off, then toasts the
     * message carried by the event.
     */
    @Subscribe
    public void onLoginByPasswordError(QuickPublishEvents.LoginPasswordError loginPasswordError) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{loginPasswordError}, this, redirect, false, "c250f156a96f000671dcbdd8b459b409", 4611686018427387904L, new Class[]{QuickPublishEvents.LoginPasswordError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPasswordError}, this, redirect, false, "c250f156a96f000671dcbdd8b459b409", new Class[]{QuickPublishEvents.LoginPasswordError.class}, Void.TYPE);
            return;
        }
        dismissProgressDialog();
        updateCheckBoxAndSettingItemsState(loginPasswordError.type, false);
        ToastUtil.show(this, loginPasswordError.message, true);
    }

    /**
     * Only types 1 and 2 are routed. Type 3 or any other value does nothing here.
     */
    private void updateCheckBoxAndSettingItemsState(int type, boolean checked) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "d2b7fd10bfa31580b2de9930db50d98d", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), Byte.valueOf(checked ? (byte) 1 : 0)}, this, redirect, false, "d2b7fd10bfa31580b2de9930db50d98d", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (type == 1) {
            updateElemeCbState(checked);
        } else if (type == 2) {
            updateBaiduCbState(checked);
        }
    }

    /**
     * Builds the same type-2 login intent as the bind dialog, with the same false third argument.
     */
    public void onBaiduAccountInfoClicked() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "eaa756ad1402fd067dc4497c4c0f59e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "eaa756ad1402fd067dc4497c4c0f59e5", new Class[0], Void.TYPE);
        } else {
            startActivity(QuickLoginActivity.createIntent(this, 2, false));
        }
    }

    /**
     * Builds the same type-1 login intent as the bind dialog, with the same false third argument.
     */
    public void onElemeAccountInfoClicked() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "1506cb56c9f9be9a89cf7b13cc1dfeb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1506cb56c9f9be9a89cf7b13cc1dfeb7", new Class[0], Void.TYPE);
        } else {
            startActivity(QuickLoginActivity.createIntent(this, 1, false));
        }
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public String getToolbarTitle() {
        return "一键下单设置";
    }

    /**
     * Dismisses the stored dialog if it is still showing, so it does not outlive the activity.
     * Dialogs whose reference was replaced earlier are not reached here.
     */
    @Override
    public void onDestroy() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e326723073a888c7d1cce4e33ffebe86", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e326723073a888c7d1cce4e33ffebe86", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Static entry point. A null context is ignored; otherwise an explicit intent with no extras
     * or flags is started.
     */
    public static void start(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "df52dcd22c0a12392e42aeb65945f284", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, "df52dcd22c0a12392e42aeb65945f284", new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            context.startActivity(new Intent(context, QuickPublishSettingsActivity.class));
        }
    }
}
