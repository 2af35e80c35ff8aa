/*
 * Shows the status of a bound beacon device. On creation it binds the views and requests the
 * device status over WMNetwork, then fills the screen from the response. The fetched DeviceStatus
 * is kept in a field that both the rendering step and the feedback click read, so feedback does
 * nothing until a successful, non-empty response arrives. The wifi setting click asks WifiModel
 * for the current connection and opens either a screen that waits for wifi or the wifi setting
 * screen directly. Each method first offers the call to PatchProxy and skips its own body when a
 * patch handles it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.BanmaSmartDeviceService;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean.DeviceStatusResponse;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean.WifiConnectInfo;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.model.WifiModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

/**
 * Implements OnClickListener itself, so the feedback and wifi setting views share the single
 * onClick switch below.
 */
public class BanmaBeaconStatusActivity extends BanmaBaseActivity implements View.OnClickListener{
    /**
     * Patch redirect passed to every PatchProxy check in this class; the bodies below run only
     * when PatchProxy reports no support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout noBeaconLayout;
    private TextView tvBanmaNoBeacon;
    private ImageView ivDeviceStatus;
    private TextView tvDeviceStatusInfo;
    private TextView tvDeviceId;
    private TextView tvResponsibleUser;
    private TextView tvPoiName;
    private TextView tvFeedback;
    private TextView tvWifiSetting;
    /**
     * Assigned only from a successful response whose data is non-null and non-empty; stays null
     * before that, and onClick checks for null before opening feedback.
     */
    private DeviceStatusResponse.DeviceStatus deviceStatus;
    private String TAG;

    static {Paladin.record("9c015c74860d02bb90ed49ca78e784ad");}

    public BanmaBeaconStatusActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9582c80787257f5dcda8471f4714b388", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9582c80787257f5dcda8471f4714b388");
            return;
        }
        // Runs only when no patch takes over construction, so in the patched case the tag stays
        // null.
        TAG = BanmaBeaconStatusActivity.class.getSimpleName();
    }

    /**
     * Starts the screen with an Intent that carries no extras; the activity fetches everything it
     * shows by itself.
     */
    public static void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4cb5d172fc863662064b786748e3576f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4cb5d172fc863662064b786748e3576f");
            return;
        }
        context.startActivity(new Intent(context, BanmaBeaconStatusActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d3019de9516f7283397db645e18e579f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d3019de9516f7283397db645e18e579f");
            return;
        }
        super.onCreate(savedInstanceState);
        // Views are bound before the request starts so the response callbacks never find the
        // TextView fields still null.
        initViews();
        fetchDeviceInfo();
    }

    private void fetchDeviceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f5cef74dd92051d1370ee4dfe8ddb4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f5cef74dd92051d1370ee4dfe8ddb4f");
            return;
        }
        // The progress shown here is hidden again in both onSuccess and onError, whatever the
        // outcome.
        showProgress("正在获取设备信息");
        WMNetwork.request(WMNetwork.getService(BanmaSmartDeviceService.class).fetchDeviceStatus(), new ResponseCallback<DeviceStatusResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(DeviceStatusResponse deviceStatusResponse) {
                Object[] objArr = {deviceStatusResponse};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "656add1ebdf90ad566027d13b7bdee8c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "656add1ebdf90ad566027d13b7bdee8c");
                } else {
                    hideProgress();
                    // Only code 0 counts as success; a null response, or another code with an
                    // empty msg, ends with just the progress hidden and no message.
                    if (deviceStatusResponse != null && deviceStatusResponse.code == 0) {
                        // An empty payload shows the no-beacon text and leaves deviceStatus
                        // untouched, so feedback stays disabled.
                        if (deviceStatusResponse.data == null || deviceStatusResponse.data.isEmpty()) {
                            showEmpty();
                        } else {
                            // The field is set before rendering because dealDeviceStatus and the
                            // feedback click both read it rather than taking a parameter.
                            deviceStatus = deviceStatusResponse.data;
                            dealDeviceStatus();
                        }
                    } else if (deviceStatusResponse != null && !TextUtils.isEmpty(deviceStatusResponse.msg)) {
                        showToast(deviceStatusResponse.msg);
                    }
                }
            }

            @Override
            public void onError(@NonNull ResponseError responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a032ed8b0d982351e176b890e6e482d6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a032ed8b0d982351e176b890e6e482d6");
                    return;
                }
                // Lets the base callback handle the error first, then clears the progress
                // indicator.
                super.onError(responseError);
                hideProgress();
            }
        }, getNetWorkTag());
    }

    private void dealDeviceStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1417186aa6b4d6a7b287203acd612d0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1417186aa6b4d6a7b287203acd612d0e");
            return;
        }
        // Status 1 picks the normal icon and text and status 2 the abnormal ones; any other value
        // shows a toast and returns before the id, user and poi name are filled, so the no-beacon
        // layout stays visible.
        switch (deviceStatus.status) {
            case 2:
                ivDeviceStatus.setImageResource(Paladin.trace(R.drawable.ic_banma_device_abnormal));
                tvDeviceStatusInfo.setText("设备运行异常");
                break;
            case 1:
                ivDeviceStatus.setImageResource(Paladin.trace(R.drawable.ic_banma_device_normal));
                tvDeviceStatusInfo.setText("设备运行正常");
                break;
            default:
                showToast("查询设备绑定状态异常");
                return;
        }

        // The responsible user is optional; when empty, the text view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(deviceStatus.responsibleUser)) {
            tvResponsibleUser.setText(deviceStatus.responsibleUser);
        }
        // Both the device id and poi name must be non-empty before hideEmpty runs. For example,
        // status 1 with an id but an empty poiName sets the id, shows a toast and keeps the
        // no-beacon layout shown.
        if (TextUtils.isEmpty(deviceStatus.deviceId)) {
            showToast("设备ID为空");
        } else {
            tvDeviceId.setText(deviceStatus.deviceId);
            if (TextUtils.isEmpty(deviceStatus.poiName)) {
                showToast("商家名称为空");
            } else {
                tvPoiName.setText(deviceStatus.poiName);
                hideEmpty();
            }
        }

    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e04004622d3f4aaeefecdfcb77a3b1ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e04004622d3f4aaeefecdfcb77a3b1ff");
            return;
        }
        // Ids refer to the layout returned by getContentViewResId; every lookup here must succeed
        // or the later setText calls fail.
        noBeaconLayout = findViewById(R.id.banma_no_beacon_layout);
        tvBanmaNoBeacon = findViewById(R.id.banma_no_beacon);
        ivDeviceStatus = findViewById(R.id.iv_banma_beacon_status);
        tvDeviceStatusInfo = findViewById(R.id.tv_banma_beacon_info);
        tvDeviceId = findViewById(R.id.tv_banma_device_id);
        tvResponsibleUser = findViewById(R.id.tv_banma_responsible_user);
        tvPoiName = findViewById(R.id.tv_banma_poi_name);
        tvFeedback = findViewById(R.id.tv_banma_feedback);
        tvWifiSetting = findViewById(R.id.tv_banma_wifi_setting);

        // Both clickable views route to this activity's onClick, which tells them apart by view
        // id.
        tvFeedback.setOnClickListener(this);
        tvWifiSetting.setOnClickListener(this);
    }

    private void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92b68f4eb60b885baa28e8321094a9de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92b68f4eb60b885baa28e8321094a9de");
            return;
        }
        // Only the no-beacon TextView is made visible; the visibility of the surrounding layout is
        // not changed here.
        tvBanmaNoBeacon.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b948dbc7b6ae6a29b679cee687ea159", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b948dbc7b6ae6a29b679cee687ea159");
            return;
        }
        // Hides the whole no-beacon layout; called only after status, device id and poi name have
        // all been rendered.
        noBeaconLayout.setVisibility(View.GONE);
    }

    @Override
    public int getToolbarTitleResId() {
        // Returns the title directly, with no patch check like the other overrides.
        return R.string.banma_mine_beacon;
    }

    @Override
    public int getContentViewResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9ced5bca1763e0b1b89225c3a9c8fdd", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9ced5bca1763e0b1b89225c3a9c8fdd");
        }
        return Paladin.trace(R.layout.banma_activity_beacon_status);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8d31588c3ac54f97e2e8f760eb9c4418", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8d31588c3ac54f97e2e8f760eb9c4418");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_banma_feedback:
                // Until a status has loaded this click is ignored; once loaded, the device id is
                // passed as stored, even if the status check found it empty.
                if (deviceStatus != null) {
                    BanmaFeedBackActivity.start(this, deviceStatus.deviceId);
                }
                break;
            case R.id.tv_banma_wifi_setting:
                // The info is read fresh on each click from the application context, so it
                // reflects the connection at click time.
                WifiConnectInfo wifiConnectInfo = WifiModel.getWifiConnectInfo(getApplicationContext());
                // Without wifi info the user is sent to the check screen, which waits for a
                // connection before it offers the setting screen.
                if (wifiConnectInfo == null) {
                    BanmaCheckWifiInfoActivity.start(this);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    BanmaWifiSettingActivity.start(this, wifiConnectInfo);
                }
                break;
        }
    }
}
