/*
 * Opens the address SDK's edit screen to pick an address and returns the pick to the caller as
 * JSON. onCreate turns the incoming micro-degree extras into degrees on an AddressBean, then calls
 * requestLocationPermission. If permission is granted, one instant location load runs, and its
 * completion, or a missing factory or loader, triggers the jump. If not, permission is requested:
 * a grant reruns the flow, while a refusal finishes the activity. onActivityResult turns the SDK's
 * "lng,lat" string back into integer micro-degrees and returns it under "resultData". Each step
 * reports progress to QualityMonitor.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.waimai.addrsdk.EditAddrActivity;
import com.sankuai.waimai.addrsdk.mvp.bean.AddressBean;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.utils.AppLogger;

import java.math.BigDecimal;

import org.json.JSONObject;

public class AddressSDKTransferActivity extends AppCompatActivity {
    public final static String TAG = "AddressSDKTransferActivity";


    public final static String ADDRESS_LONGITUDE = "address_longitude";
    public final static String ADDRESS_LATITUDE = "address_latitude";
    /**
     * Result code used when location permission is refused.
     */
    public final static int RESULT_ADDRESS_TOAST = 2;
    static {
        Paladin.record(3694850156468538867L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (O).
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
        Intent intent = getIntent();
        // The extras are in millionths of a degree, so 116397128 becomes 116.397128. A missing
        // extra reads as 0.0.
        double longitude = IntentExtras.getDoubleExtra(intent, ADDRESS_LONGITUDE, 0.0); // 经度
        longitude /= Math.pow(10, 6);
        double latitude = IntentExtras.getDoubleExtra(intent, ADDRESS_LATITUDE, 0.0); // 纬度
        latitude /= Math.pow(10, 6);
        final AddressBean bean = new AddressBean();
        BigDecimal longitudeBigdecimal = BigDecimal.valueOf(longitude);
        BigDecimal latitudeBigdecimal = BigDecimal.valueOf(latitude);
        // compareTo tests for an exact zero. The bean gets coordinates when at least one of them
        // is non-zero, and then gets both. When both are zero it keeps its own defaults.
        int resultLongitude = longitudeBigdecimal.compareTo(BigDecimal.ZERO);
        int resultLatitude = latitudeBigdecimal.compareTo(BigDecimal.ZERO);
        if (resultLongitude != 0 || resultLatitude != 0) {
            bean.latitude = latitude;
            bean.longitude = longitude;
        }
        QualityMonitor.reportSelectAddress("1 - 开始选择地址");

        requestLocationPermission(bean);
    }

    /**
     * 先检查定位权限，如果已经有权限，先定位完成再跳转到地址选择界面
     * 如果没有权限，动态申请定位权限
     *
     * @param bean 经纬度
     */
    public void requestLocationPermission(final AddressBean bean) {
        // The application context is used for the check, so it does not depend on this activity's
        // state.
        if (isPermissionGranted(AppEnv.getAppContext())) {
            final AddressJumpCallback addressJumpCallback = new AddressJumpCallback() {
                @Override
                public void onLocateReady() {
                    jumpToEditAddressActivity(bean);
                }
            };
            // 先进行一次定位，定位结束或无法定位时再跳转
            try {
                final AddressSdkWrapper.LocateCallback locateCallback = new AddressSdkWrapper.LocateCallback() {
                    @Override
                    public void onLocateFinished() {
                        addressJumpCallback.onLocateReady();
                    }
                };
                // The location factory is built with the business ID and the shared master
                // locator. If the factory or the loader is null, the jump happens at once without
                // locating.
                PrivacyLocationFactory locationFactory = PrivacyLocationFactory.create(this,
                        "dj-2ccfb131c9e10a70", MasterLocatorHolder.getInstance().masterLocator);
                LoadConfigImpl loadConfig = new LoadConfigImpl();
                loadConfig.set("business_id", "dj-2ccfb131c9e10a70");
                if (locationFactory == null) {
                    locateCallback.onLocateFinished();
                } else {
                    final Loader<MtLocation> loader = locationFactory.createLoader(AppEnv.getAppContext(),
                            LocationLoaderFactory.LoadStrategy.instant, loadConfig);
                    if (loader == null) {
                        locateCallback.onLocateFinished();
                    } else {
                        // The listener ignores the location it receives; only completion matters.
                        // It unregisters itself and stops the loader before jumping, so a second
                        // delivery cannot jump twice.
                        loader.registerListener(0, new Loader.OnLoadCompleteListener<MtLocation>() {
                            @Override
                            public void onLoadComplete(Loader<MtLocation> completedLoader, MtLocation location) {
                                loader.unregisterListener(this);
                                loader.stopLoading();
                                locateCallback.onLocateFinished();
                            }
                        });
                        loader.startLoading();
                    }
                }
            } catch (Exception e) {
                // If any step above throws, the error is logged and no jump happens. This activity
                // stays open with no result.
                AppLogger.logErrorTagged("RetailAddressSDKWrapper", e);
                AppLogger.logError("地址SDK初始化失败");
            }
        } else {
            QualityMonitor.reportSelectAddress("1001 - 定位权限检查失败");
            // The request is made only when the tracker reports a current activity. Otherwise
            // nothing further happens here.
            if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
                requestPermission(bean);
            }
        }
    }

    /**
     * 检查定位权限
     *
     * @param context 上下文
     * @return 是否拥有定位权限
     */
    private boolean isPermissionGranted(Context context) {
        try {
            IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
            if (permissionGuard != null) {
                // A result above zero means granted. A null guard or a thrown error gives false.
                int result = permissionGuard.checkPermission(context, "Locate.once", "dj-2ccfb131c9e10a70");
                return result > 0;
            }
        } catch (Throwable e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return false;
    }

    /**
     * 缺少定位权限时动态申请权限
     */
    private void requestPermission(final AddressBean bean) {
        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        // Without a guard it returns without finishing, so the activity stays open.
        if (permissionGuard == null) {
            return;
        }
        permissionGuard.requestPermission(this,
                "Locate.once",
                "dj-2ccfb131c9e10a70",
                new PermissionResultCallback() {
                    @Override
                    public void onResult(String permission, int resultCode) {
                        // A positive result code means the permission was granted, so locating
                        // and the jump to the address screen go ahead. A negative result code
                        // sends RESULT_ADDRESS_TOAST to the caller. On a negative or zero code this
                        // activity finishes here and does not go on to the address screen.
                        if (resultCode > 0) {
                            requestLocationPermission(bean);
                            return;
                        }
                        if (resultCode < 0) {
                            Intent mainData = new Intent();
                            setResult(RESULT_ADDRESS_TOAST, mainData);
                        }
                        finish();
                    }
                }
        );
    }

    /**
     * 跳转到定位Activity,从SDK跳转到的界面返回在onActivityResult中
     *
     * @param bean 地址属性
     */
    private void jumpToEditAddressActivity(AddressBean bean) {
        // 35 is the request code. onActivityResult does not check it, so any returned result is
        // processed.
        EditAddrActivity.start(this, bean, 35);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data Intent it finishes without setResult, so the caller gets the default cancel
        // result.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                QualityMonitor.reportSelectAddress("1002 - 返回数据为空");
                finish();
                return;
            }
            String buildingName = bundle.getString("name");
            String address = bundle.getString("address");
            String location = bundle.getString("location");
            int lat = 0, lng = 0;
            if (!TextUtils.isEmpty(location)) {
                // The string is longitude first: "116.397128,39.916527" gives lng 116397128 and
                // lat 39916527. The int cast drops any fraction past six decimals.
                String[] loc = location.split(",");
                if (loc.length == 2) {
                    lng = (int) (Double.parseDouble(loc[0]) * Math.pow(10, 6));
                    lat = (int) (Double.parseDouble(loc[1]) * Math.pow(10, 6));
                    // Zero or negative values are only reported, so they are still returned below.
                    if (lng <= 0 || lat <= 0) {
                        QualityMonitor.reportSelectAddress("1003 - 返回经纬度坐标异常，经或纬度<=0");
                    }
                    Intent mainData = new Intent();
                    JSONObject jsonObject = new JSONObject();
                    // If building the JSON throws, the activity finishes with no result set and
                    // the error is logged.
                    try {
                        jsonObject.put("address", address);
                        jsonObject.put("buildingName", buildingName);
                        jsonObject.put("latitude", lat);
                        jsonObject.put("longitude", lng);
                        mainData.putExtra("resultData", jsonObject.toString());
                        QualityMonitor.reportSelectAddress("0 - 成功返回地址信息");
                        setResult(Activity.RESULT_OK, mainData);
                        finish();
                    } catch (Exception e) {
                        finish();
                        AppLogger.logThrowableWithTag(e);
                    }
                } else {
                    // A location that does not split into exactly two parts is reported the same
                    // way as missing data.
                    QualityMonitor.reportSelectAddress("1002 - 返回数据为空");
                    finish();
                }
            } else {
                QualityMonitor.reportSelectAddress("1002 - 返回数据为空");
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 定位权限通过，定位完成时的回调
     */
    public interface AddressJumpCallback {
        void onLocateReady();
    }
}
