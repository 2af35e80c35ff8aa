/*
 * Feeds a RecyclerView list of setting entries, each PromoteItem being shown either as a row with
 * a button that leads to a system or device-maker screen, or, when flagged selected, as a voice
 * broadcast switch. setData stores the list and the context, getItemViewType picks the layout, and
 * onBindViewHolder fills whichever holder was created. A plain row's button dispatches on
 * item.type to a Settings action, startComponent or launchPackage, trying alternates and showing a
 * toast when nothing opens. The voice switch opens a dialog that saves the choice under
 * "bg_voice_switch", updates the item and refreshes the list. setData must run before any click,
 * since every handler uses the stored context.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/*
 * 配置页面的item
 */
public final class OrderPromoteSettingdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for every exception the click handlers and launch helpers log.
     */
    public static final String TAG = "OrderPromoteSettingdapt";
    public static final String PROMPT_TONE_FAQ = "http://api.example/i?video=true";

    /**
     * iqoo(vivo) 省电管理界面<br/>
     * component: com.iqoo.powersaving/.PowerSavingManagerActivity<br/>
     */
    public static final String IQOO_ACTIVITY_NAME = "com.iqoo.powersaving/.PowerSavingManagerActivity";

    /**
     * 小米自启动包名<br/>
     * package: com.miui.securitycenter<br/>
     * class: com.miui.permcenter.autostart.AutoStartManagementActivity<br/>
     */
    public static final String XIAOMI_PACKER_NAME = "com.miui.securitycenter";
    public static final String XIAOMI_ACTIVITY_NAME = "com.miui.permcenter.autostart.AutoStartManagementActivity";

    /**
     * 华为启动管理界面<br/>
     * package: com.huawei.systemmanager<br/>
     * class: com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity<br/>
     */
    public static final String HUAWEI_PACKER_NAME = "com.huawei.systemmanager";
    public static final String HUAWEI_ACTIVITY_NAME = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";

    /**
     * 华为启动管理界面 new<br/>
     * package: com.huawei.systemmanager<br/>
     * class: com.huawei.systemmanager.optimize.bootstart.BootStartActivity<br/>
     */
    public static final String HUAWEI_ACTIVITY_NAME_NEW = "com.huawei.systemmanager.optimize.bootstart.BootStartActivity";

    /**
     * vivo<br/>
     * package: com.iqoo.secure<br/>
     * class: null <br/>
     */
    public static final String VIVO_PACKAGE_NAME = "com.iqoo.secure";

    /**
     * Oppo 手机助手<br/>
     * package: com.coloros.phonemanager<br/>
     * class: null <br/>
     */
    public static final String OPPO_PACKAGE_NAME_NEW = "com.coloros.phonemanager";

    /**
     * Oppo 手机管家<br/>
     * package: com.oppo.safe<br/>
     * class: null <br/>
     */
    public static final String OPPO_PACKAGE_NAME = "com.oppo.safe";

    /**
     * ColorOS<br/>
     * package: com.coloros.safecenter<br/>
     * class: null <br/>
     */
    public static final String COLOROS_PACKAGE_NAME = "com.coloros.safecenter";

    /**
     * flyme<br/>
     * package: com.meizu.safe<br/>
     * class: null <br/>
     */
    public static final String MEIZU_PACKAGE_NAME = "com.meizu.safe";

    /**
     * 三星 设备维护<br/>
     * package: com.samsung.android.sm_cn<br/>
     * class: null <br/>
     */
    public static final String SAMSUNG_PACKAGE_NAME = "com.samsung.android.sm_cn";

    /**
     * miui 忽略电池优化., 用于miui适配
     */
    public static final String MIUI_PACKAGE_NAME = "com.miui.powerkeeper";
    public static final String MIUI_ACTIVITY_NAME = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity";

    /**
     * 华为电池优化设置
     */
    public static final String HUAWEI_BATTERY_OPTIMIZATION = "com.huawei.systemmanager/.power.ui.PowerSettingActivity";

    /**
     * Names for the two values getItemViewType returns; onCreateViewHolder compares against the
     * literal 1.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_VOICE = 1;

    /**
     * Null until setData runs; used to start activities, read strings and build dialogs.
     */
    public Context context;
    public List<PromoteItem> items = new ArrayList<>();

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A viewType of 1 gets the voice layout; any other value, including 0, gets the plain row
        // with name, button and description.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_voice_setting, null);
            return new VoiceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_promote_per, null);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The selected flag alone decides the layout, so an item's type code plays no part once it
        // is shown as the voice switch.
        return items.get(position).selected ? 1 : 0;
    }

    /**
     * A null or empty argument empties the current list in place. A non-empty one is kept by
     * reference, so the caller's later edits appear on the next refresh. The context is stored in
     * both cases.
     */
    public void setData(List<PromoteItem> items, Context context) {
        this.context = context;
        if (CollectionUtil.isEmpty(items)) {
            this.items.clear();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // item is final so the listeners below capture the entry bound at this moment, not
        // whatever later occupies the same position.
        if (CollectionUtil.isEmpty(items)) return;
        final PromoteItem item = items.get(position);
        if (item == null) return;
        if (holder instanceof VoiceViewHolder){
            VoiceViewHolder viewHolder = (VoiceViewHolder) holder;
            viewHolder.mSettingDesc.setText(item.desc);
            // A count of 2 means broadcast is closed, as written by the close confirmation. A
            // count of 0, set by either open choice, shows the switch on.
            viewHolder.mSwitchVioce.setChecked(item.count != 2);
            // The listener is set again on each bind because recycled holders would otherwise keep
            // one for an earlier item. A tap toggles the CheckBox at once, but the dialog's
            // refresh redraws it from item.count.
            viewHolder.mSwitchVioce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVoiceSettingDialog(item);
                }
            });
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mSettingName.setText(item.name);
        viewHolder.mSettingDesc.setText(item.desc);
        // checked only decides whether the button is visible; the click listener is attached
        // either way.
        if (item.checked) {
            viewHolder.mSettingBt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mSettingBt.setVisibility(View.GONE);
        }
        viewHolder.mSettingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type codes map as follows: 0 opens battery saver, 2 requests ignoring
                // battery optimization, 3 opens the hidden-apps config, 5 opens do-not-disturb, 8
                // opens notification listener access, 6 opens a battery or Wi-Fi screen, 4 opens
                // the power-saving manager, and 1 opens the auto-start manager for the detected
                // maker. Any other code opens nothing but is still logged below.
                if (item.type == 0) {
                    try {
                        context.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
                    } catch (Exception e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                        ToastUtils2.showToastRes(R.string.toast_power);
                    }
                } else if (item.type == 2) {
                    requestIgnoreBatteryOptimization();
                } else if (item.type == 3) {
                    openHiddenAppsConfig();
                } else if (item.type == 5) {
                    GalleryPermissionUtil.openDoNotDisturbSettings(context);
                } else if (item.type == 8) {
                    context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                } else if (item.type == 6) {
                    try {
                        // Devices matched by DeviceUtil2.isHuawei at API 28 or later open the
                        // flattened HUAWEI_BATTERY_OPTIMIZATION component; every other device
                        // opens the Wi-Fi settings screen.
                        if (DeviceUtil2.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                            startComponent(OrderPromoteSettingdapter.HUAWEI_BATTERY_OPTIMIZATION, null);
                        } else {
                            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    } catch (Exception e){
                        AppLogger.logExceptionWithTag(TAG, e);
                        ToastUtils2.showToastRes(R.string.toast_desc_tip);
                    }
                } else if (item.type == 4) {
                    try {
                        startComponent(IQOO_ACTIVITY_NAME, null);
                    } catch (Exception e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                        ToastUtils2.showToastRes(R.string.toast_tip);
                    }
                } else if (item.type == 1) {
                    // Only the first matching maker check is used, each with its own screen and
                    // fallbacks. An unmatched device only gets the toast.
                    if (DeviceUtil2.isXiaomi()) {
                        try {
                            startComponent(XIAOMI_PACKER_NAME, XIAOMI_ACTIVITY_NAME);
                        } catch (Exception e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            ToastUtils2.showToastRes(R.string.toast_tip);
                        }
                    } else if (DeviceUtil2.isHuawei()) {
                        // If the startup list activity cannot be started, HUAWEI_ACTIVITY_NAME_NEW
                        // is tried before the toast is shown.
                        try {
                            startComponent(HUAWEI_PACKER_NAME, HUAWEI_ACTIVITY_NAME);
                        } catch (Exception e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            try {
                                startComponent(HUAWEI_PACKER_NAME, HUAWEI_ACTIVITY_NAME_NEW);
                            } catch (Exception ee) {
                                AppLogger.logExceptionWithTag(TAG, e);
                                ToastUtils2.showToastRes(R.string.toast_tip);
                            }
                        }
                    } else if (DeviceUtil2.isVivo()) {
                        try {
                            launchPackage(VIVO_PACKAGE_NAME);
                        } catch (Exception e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            ToastUtils2.showToastRes(R.string.toast_tip);
                        }
                    } else if (DeviceUtil2.isOppo()) {
                        // Three packages are tried in turn: OPPO_PACKAGE_NAME_NEW, then
                        // OPPO_PACKAGE_NAME, then COLOROS_PACKAGE_NAME. Each failure is logged,
                        // and the toast appears only when all three fail.
                        try {
                            launchPackage(OPPO_PACKAGE_NAME_NEW);
                        } catch (Exception e1) {
                            AppLogger.logExceptionWithTag(TAG, e1);
                            try {
                                launchPackage(OPPO_PACKAGE_NAME);
                            } catch (Exception e2) {
                                AppLogger.logExceptionWithTag(TAG, e2);
                                try {
                                    launchPackage(COLOROS_PACKAGE_NAME);
                                } catch (Exception e3) {
                                    AppLogger.logExceptionWithTag(TAG, e3);
                                    ToastUtils2.showToastRes(R.string.toast_tip);
                                }
                            }
                        }
                    } else if (DeviceUtil2.isMeizu()) {
                        try {
                            launchPackage(MEIZU_PACKAGE_NAME);
                        } catch (Exception e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            ToastUtils2.showToastRes(R.string.toast_tip);
                        }
                    } else if (DeviceUtil2.isSamsung()) {
                        try {
                            launchPackage(SAMSUNG_PACKAGE_NAME);
                        } catch (Exception e) {
                            AppLogger.logExceptionWithTag(TAG, e);
                            ToastUtils2.showToastRes(R.string.toast_tip);
                        }
                    } else {
                        ToastUtils2.showToastRes(R.string.toast_tip);
                    }
                }
                // Runs after the chosen branch returns, even when it fell back to a toast,
                // recording the type as text; for example, type 4 records "4".
                SeedManager.getInstance().logService.savePmLog("70000026", "" + item.type, "true");
            }
        });
    }

    /**
     * 语音播报设置
     */
    private void showVoiceSettingDialog(final PromoteItem item) {
        // Returns quietly when setData has not yet supplied a context.
        if (context == null) return;
        View view = View.inflate(context, R.layout.diaolg_voice_setting, null);
        RadioButton radioButtonOpen = (RadioButton) view.findViewById(R.id.setting_open);
        RadioButton radioButtonOpenTime = (RadioButton) view.findViewById(R.id.setting_time_open);
        RadioButton radioButtonClose = (RadioButton) view.findViewById(R.id.setting_close);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        view.findViewById(R.id.complate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three radio checks are separate ifs. Open and timed-open save 0 and 1 at
                // once and set item.count to 0, so the switch shows on.
                if (radioButtonOpen.isChecked()) {
                    SpManager.clearObservers().saveEncrypted("bg_voice_switch", 0);
                    item.count = 0;
                    item.desc = context.getString(R.string.desc_voice_default);
                }
                if (radioButtonOpenTime.isChecked()) {
                    SpManager.clearObservers().saveEncrypted("bg_voice_switch", 1);
                    item.count = 0;
                    item.desc = context.getString(R.string.desc_voice_time);
                }
                // Closing needs a second confirmation. The stored 2 and item.count 2 are written
                // only from its confirm button, which refreshes the list again.
                if (radioButtonClose.isChecked()){
                    WmAlertDialog alertDialog = new WmAlertDialog.Builder(context)
                            .setMessage(context.getString(R.string.close_desc))
                            .setTitle(context.getString(R.string.close_tip))
                            .setPositiveButtonRes(R.string.cancel,null)
                            .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SpManager.clearObservers().saveEncrypted("bg_voice_switch", 2);
                                    item.count = 2;
                                    item.desc = context.getString(R.string.desc_voice_default);
                                    notifyDataSetChanged();
                                }
                            }).create();
                    alertDialog.show();
                }
                // Refreshes now so the row shows the new description; while a close still awaits
                // confirmation, the refresh redraws the switch from the unchanged count. The
                // selection dialog is dismissed even if the confirm dialog is still open.
                notifyDataSetChanged();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // Refreshing on cancel reverts the CheckBox toggle that opened the dialog,
                    // since the row is redrawn from item.count.
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 请求忽略电池优化.
     */
    private void requestIgnoreBatteryOptimization() {
        try {
            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Below API 23 the method does nothing. A missing PowerManager is treated like an app
            // that is already exempt and only shows the done toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 未加入白名单, 页面跳转申请
                if (!(powerManager == null || powerManager.isIgnoringBatteryOptimizations(packageName))) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The system request screen takes the target package as a URI, in the form
                    // package:<this app's package name>.
                    intent.setData(Uri.parse("package:" + packageName));
                    context.startActivity(intent);
                } else {
                    // 已加入白名单, 无需处理
                    ToastUtils2.showToastRes(R.string.toast_done);
                }
            }
        } catch (Exception e) {
            // Failures here are only logged; no toast is shown.
            AppLogger.logExceptionTagged(TAG, e);
        }
    }


    /**
     * 分机小米机型, 忽略电池优化跳转
     */
    private void openHiddenAppsConfig() {
        try {
            // The intent's action is this app's package name and its component is fixed to
            // MIUI_PACKAGE_NAME with MIUI_ACTIVITY_NAME. The extras pass this app's package and
            // display label to that screen.
            Intent intent = new Intent(context.getPackageName());
            intent.setComponent(new ComponentName(MIUI_PACKAGE_NAME, MIUI_ACTIVITY_NAME));
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("package_label", context.getResources().getString(R.string.app_name));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showToastRes(R.string.toast_desc_tip);
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * 根据包名打开改包名app的首页
     */
    private void launchPackage(@NonNull String packageName) {
        // Errors are not caught here; the maker branches rely on the exception to try the next
        // package or to show the toast.
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    // 无类名时按 "包名/类名" 的扁平格式解析组件
    private void startComponent(final String packgeName, final String componement) {
        // Without a class name, IQOO_ACTIVITY_NAME
        // "com.iqoo.powersaving/.PowerSavingManagerActivity" gives package com.iqoo.powersaving
        // and, because of the leading dot, class com.iqoo.powersaving.PowerSavingManagerActivity.
        // Otherwise the package and class are used as given. startActivity errors propagate to the
        // caller's catch.
        Intent intent = new Intent();
        if (TextUtils.isEmpty(componement)) {
            intent.setComponent(ComponentName.unflattenFromString(packgeName));
        } else {
            intent.setComponent(new ComponentName(packgeName, componement));
        }
        context.startActivity(intent);
    }

    /**
     * Plain settings row. ButterKnife.bind fills the three fields through
     * OrderPromoteSettingdapter$ViewHolder_ViewBinding, so the inflated layout must contain all
     * three ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.setting_name)
        public TextView mSettingName;
        @BindView(R.id.setting_bt)
        public TextView mSettingBt;
        @BindView(R.id.setting_desc)
        public TextView mSettingDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Voice row holding the switch and its description, bound in the same way through its own
     * _ViewBinding class.
     */
    public static class VoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.switch_voice)
        public CheckBox mSwitchVioce;
        @BindView(R.id.setting_desc)
        public TextView mSettingDesc;

        public VoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, so onBindViewHolder is never asked for a position
        // that does not exist.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }
}
