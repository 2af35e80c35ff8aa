/*
 * Shows a guide screen with two lists: a vertical list of setting suggestions, built as
 * PromoteItem entries for OrderPromoteSettingdapter, and a horizontal strip of guide images shown
 * by OrderPromoteImagedapter. onCreate binds the views, wires both adapters and then calls setData
 * once, which reads saved preferences, the saved orderPromote config and the device's current
 * power, notification, Wi-Fi and vendor state. Most suggestions are added only when a config
 * switch is on and a device check shows the setting is not yet as suggested, and the order of the
 * checks is the display order. The image strip and the next button appear only when the config's
 * selfstartSwitch is set.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.data.horn.OrderPromoteData;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DeviceUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置指导页
 *
 */
public class OrderPromoteSettingActivity extends BaseTitleBackActivity {


    /**
     * Ids given to each PromoteItem; they do not follow display order, e.g. DIATURB_ID 5 is added
     * before WLAN_ID 6, but HIGH_POWER_ID 4 after both.
     */
    public static final int SAVE_POWER_ID = 0;
    public static final int AUTO_OPEN_ID = 1;
    public static final int BACKGROUND_ID = 2;
    public static final int NO_LIMIT_ID = 3;
    public static final int DIATURB_ID = 5;
    public static final int HIGH_POWER_ID = 4;
    public static final int WLAN_ID = 6;
    public static final int NOTIFICATION_ID = 8;
    public static final int VOICE_ID = 100;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Suggestions in display order; cleared and rebuilt by setData.
     */
    public List<PromoteItem> datas;

    @BindView(R.id.per_setting)
    public RecyclerView mPerSetting;

    @BindView(R.id.image_setting)
    public RecyclerView mImageSetting;

    @BindView(R.id.next)
    public TextView mTVNext;

    public OrderPromoteSettingdapter mOrderPrometeGuidedapter;
    public OrderPromoteImagedapter mOrderPromoteImagedapter;

    /**
     * Guide image URLs for the current vendor; when non-empty, the image adapter keeps this very
     * list as its data.
     */
    public List<String> imageDatas;

    static {
        Paladin.record(-4104142443705237287L);
    }

    {
        // Both lists exist before onCreate, so setData can clear and append to them without null
        // checks.
        datas = new ArrayList<>();
        imageDatas = new ArrayList<>();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_order_promote_guide));
        // Must follow setContentView, because binding looks up per_setting, image_setting and next
        // in the content just set, and the adapter setup below needs those views.
        ButterKnife.bind(this);
        mOrderPrometeGuidedapter = new OrderPromoteSettingdapter();
        LinearLayoutManager llmanager = new LinearLayoutManager(this);
        llmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mPerSetting.setLayoutManager(llmanager);
        mPerSetting.setAdapter(mOrderPrometeGuidedapter);

        mOrderPromoteImagedapter = new OrderPromoteImagedapter(this);

        LinearLayoutManager llmanager2 = new LinearLayoutManager(this);
        // The image strip scrolls sideways, unlike the vertical settings list.
        llmanager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageSetting.setLayoutManager(llmanager2);
        mImageSetting.setAdapter(mOrderPromoteImagedapter);
        // Runs only after both adapters are attached, since setData hands data to both of them.
        setData();
    }

    private void setData() {
        datas.clear();
        // The voice suggestion comes first and does not depend on the orderPromote config; a
        // bg_voice_switch value of 1 swaps its text for desc_voice_time, any other value keeps
        // desc_voice_default.
        if (SpManager.getInstance().getBoolean("voiceEntrySwitch", false)) {
            int powerswitch = SpManager.getInstance().getInt("bg_voice_switch", 0);
            PromoteItem item = new PromoteItem(VOICE_ID, getString(R.string.title_voice), getString(R.string.desc_voice_default),
                    true, true, powerswitch);
            if (powerswitch == 1) {
                item.desc = getString(R.string.desc_voice_time);
            }
            datas.add(item);
        }

        OrderPromoteData data = SpManager.getInstance().load("orderPromote", OrderPromoteData.class, null);
        // Without saved orderPromote config, only the voice item is built and handed to the
        // settings adapter before the method returns.
        if (data == null) {
            mOrderPrometeGuidedapter.setData(datas, this);
            return;
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The defaults assume the app is already exempt from battery optimisation and power saving
        // is off, so below API 23, with no PowerManager, or after an exception, no background item
        // is added; below API 21 the save-power item gets false.
        boolean isIg = true;
        boolean ispowersave = false;
        if (powerManager != null) {
            try{
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                    isIg = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                }
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                    ispowersave = powerManager.isPowerSaveMode();
                }
            }catch (Exception e){
                AppLogger.logThrowableWithTag(e);
            }

        }
        // Once config exists the save-power item is always added; only its fourth argument
        // changes, true when power saving is on and savePowerSwitch is set, false otherwise.
        if (ispowersave && data.savePowerSwitch) {
            PromoteItem item = new PromoteItem(SAVE_POWER_ID, getString(R.string.title_save_power), getString(R.string.desc_save_power), true);
            datas.add(item);
        }else{
            PromoteItem item = new PromoteItem(SAVE_POWER_ID, getString(R.string.title_save_power), getString(R.string.desc_save_power), false);
            datas.add(item);
        }
        if (!isIg && data.backgroundSwitch) { //白名单
            PromoteItem item = new PromoteItem(BACKGROUND_ID, getString(R.string.title_background), getString(R.string.desc_background), true);
            datas.add(item);
        }
        if (!GalleryPermissionUtil.isDoNotDisturbAccessGranted(this) && data.dozeSwitch) {
            PromoteItem item = new PromoteItem(DIATURB_ID, getString(R.string.title_do_doze), getString(R.string.desc_do_doze), true);
            datas.add(item);
        }
        // 关闭通知维护
        if (!SettingGuideUtil.isKeepAliveEnabled(this) && data.notifySwitch) {
            PromoteItem item = new PromoteItem(NOTIFICATION_ID, getString(R.string.title_notification), getString(R.string.desc_notification), true);
            datas.add(item);
        }

        // A missing Wi-Fi sleep setting or any other failure while reading it is logged and skips
        // only the WLAN item; the checks after it still run. Any value other than
        // WIFI_SLEEP_POLICY_NEVER counts as not set.
        try{
            boolean wifi = Settings.System.getInt(getContentResolver(),
                    Settings.Global.WIFI_SLEEP_POLICY) == Settings.Global.WIFI_SLEEP_POLICY_NEVER;
            if (!wifi && data.wlanSwitch) {
                String desc;
                // Huawei devices on API 28 and up get the desc_wlan_huawei_high text; every other
                // device gets desc_wlan_never.
                if(DeviceUtil2.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    desc = getResources().getString(R.string.desc_wlan_huawei_high);
                }else{
                    desc = getString(R.string.desc_wlan_never);
                    desc = getResources().getString(R.string.desc_wlan_never);
                }
                PromoteItem item = new PromoteItem(WLAN_ID, getString(R.string.title_wlan_never), desc, true);
                datas.add(item);
            }
        }catch (Exception e){
            AppLogger.logThrowableWithTag(e);
        }

        // The else-if adds at most one of the two: Xiaomi with nolimitSwitch on API 24 or later
        // gets no-limit, otherwise vivo with highPowerSwitch gets high-power. A Xiaomi device on
        // API 23 fails the first test and falls through to the vivo test.
        if (DeviceUtil2.isXiaomi() && data.nolimitSwitch && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            PromoteItem item = new PromoteItem(NO_LIMIT_ID, getString(R.string.title_no_limit), getString(R.string.desc_no_limit), true);
            datas.add(item);
        } else if(DeviceUtil2.isVivo() && data.highPowerSwitch) {
            PromoteItem item = new PromoteItem(HIGH_POWER_ID, getString(R.string.title_high_power), getString(R.string.desc_high_power), true);
            datas.add(item);
        }
        // selfstartSwitch controls the image strip, the next button and the auto-start item
        // together; when it is off, both views are hidden and no images are handed over.
        if(data.selfstartSwitch){
            mTVNext.setVisibility(View.VISIBLE);
            mImageSetting.setVisibility(View.VISIBLE);
            // Only the first matching vendor's image list is used. Huawei gets the auto_manager
            // item here and every other device gets the auto_open item below, so exactly one
            // auto-start item is added.
            if(DeviceUtil2.isVivo()){
                if(!CollectionUtil.isEmpty(data.vivoImages))
                    imageDatas.addAll(data.vivoImages);
            }else if(DeviceUtil2.isXiaomi()){
                if(!CollectionUtil.isEmpty(data.xiaomiImages))
                    imageDatas.addAll(data.xiaomiImages);
            }else if(DeviceUtil2.isHuawei()){
                if(!CollectionUtil.isEmpty(data.huaweiImages))
                    imageDatas.addAll(data.huaweiImages);
                PromoteItem item = new PromoteItem(AUTO_OPEN_ID, getString(R.string.title_auto_manager), getString(R.string.desc_auto_manager), true);
                datas.add(item);

            }else{
                if(!CollectionUtil.isEmpty(data.defaultImages))
                    imageDatas.addAll(data.defaultImages);
            }
            if(!DeviceUtil2.isHuawei()){
                PromoteItem item = new PromoteItem(AUTO_OPEN_ID, getString(R.string.title_auto_open), getString(R.string.desc_auto_open), true);
                datas.add(item);
            }

            // 把图片列表交给图片适配器
            OrderPromoteImagedapter imageAdapter = mOrderPromoteImagedapter;
            // Same steps and same redirect key as the adapter's private setImageUrls: a non-empty
            // imageDatas becomes the adapter's list by reference, an empty one clears the
            // adapter's current list, then all items redraw.
            Object[] objArr = {imageDatas};
            ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, imageAdapter, changeQuickRedirect, false, "8527bf1a16ba3edd9df1082b9650e96f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, imageAdapter, changeQuickRedirect, false, "8527bf1a16ba3edd9df1082b9650e96f");
            } else {
                if (CollectionUtil.isEmpty(imageDatas)) {
                    imageAdapter.imageUrls.clear();
                } else {
                    imageAdapter.imageUrls = imageDatas;
                }
                imageAdapter.notifyDataSetChanged();
            }
        }else{
            mTVNext.setVisibility(View.GONE);
            mImageSetting.setVisibility(View.GONE);
        }

        // The settings adapter gets the list only here, after every optional item, so the display
        // order is exactly the order of the checks above.
        mOrderPrometeGuidedapter.setData(datas, this);

    }
}
