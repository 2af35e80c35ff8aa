/*
 * Collects a Wi-Fi password for a network passed in the launch Intent, finds a BLE beacon and
 * writes the network's BSSID, password and SSID to a GATT characteristic on it. onCreate binds
 * views and registers a Bluetooth state receiver, reads the WifiConnectInfo extra, and installs a
 * scan callback; the connect button checks BLE support, location permission and the password,
 * shows a progress dialog and starts scanning. A found beacon becomes a BleDevice whose GATT
 * callback writes the data once services are discovered. Scan failure, connect failure, failed
 * service discovery and the write result each end in showConnectResult, which swaps the form for a
 * result panel. The flags isNeedNoticeOpenBt and isOnStopped are shared by the lifecycle methods,
 * onActivityResult and the receiver, and limit how often the enable-Bluetooth prompt appears.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.ble.BeaconScanCallback;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.ble.BeaconScanner;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.LocationPermissionChecker;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean.WifiConnectInfo;
import com.sankuai.wme.bluetooth.ble.BleDevice;
import com.sankuai.wme.bluetooth.ble.BleDeviceManager;
import com.sankuai.wme.bluetooth.ble.BleSupportChecker;

/**
 * @Description 设置wifi界面
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BanmaWifiSettingActivity extends BanmaBaseActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the
     * method's work is handed to PatchProxy.accessDispatch and the local body after the guard is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG;

    /**
     * Intent extra key written by start and read by initIntentData; both must use this same key or
     * the info arrives as null.
     */
    private static final String WIFI_CONNECT_INFO = "wifi_connect_info";

    /**
     * Service and characteristic UUIDs that writeCharacter addresses on the beacon; they must
     * match the device's GATT layout for the write to land.
     */
    private static final String SERVICE_ID = "0783b03e-8535-b5a0-7140-a304d2495cb7";
    private static final String CHARACTER_ID = "0783b03e-8535-b5a0-7140-a304d2495cba";

    /**
     * Request code set to 10001 in the constructor, passed to startActivityForResult in
     * showOpenBtDialog and matched again in onActivityResult.
     */
    private int REQUEST_ENABLE_BT;

    private TextView tvBanmaWifiSSID;
    private EditText etBanmaWifiPwd;
    private ImageView ivPwdVisibleOperation;
    private Button btnBanmaConnectBeacon;

    private LinearLayout layoutConnectResult;
    private ScrollView svWifiSetting;
    private ImageView ivConnectStatus;
    private TextView tvConnectStatus;
    private TextView tvConnectAnnotation;
    private Button btnRetryConnect;


    /**
     * Registered in initViews and unregistered in onDestroy, so it is live for the whole life of
     * the activity, including while stopped.
     */
    private BtSwitchStateReceiver receiver;

    /**
     * Null until a beacon is found; writeCharacter and onDestroy both check for null before using
     * it.
     */
    private BleDevice mBleDevice;
    private WifiConnectInfo wifiConnectInfo;
    /**
     * Captured when the scan starts, so any edit made while scanning is not what writeCharacter
     * sends.
     */
    private String wifiPwd;

    private BeaconScanner  bleScanner; // ble扫描类
    private BeaconScanCallback bleCallback; // ble扫描回调接口

    /**
     * Set by showConnectResult and read by onClick to decide whether the result button closes the
     * screen or scans again.
     */
    private boolean isConnectedSuccess; // 是否连接成功
    private boolean isPwdVisible; // 密码是否可见
    /**
     * True means the next checkAndNoticeBt that finds Bluetooth off will launch the system enable
     * prompt; it is cleared once the prompt is shown.
     */
    private boolean isNeedNoticeOpenBt;
    /**
     * True between onStop and the next onResume; the receiver ignores Bluetooth state changes
     * during that time.
     */
    private boolean isOnStopped;

    static {
        PaladinResolver.record("489a125555c5bf044169d9093c2a3400");
    }

    /**
     * Fields are set here rather than at their declarations, so if the patch dispatch is taken
     * they keep Java defaults (null, 0, false).
     */
    public BanmaWifiSettingActivity() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false, "105fcd40f772a61c5c83fcae1f5afdcf", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false, "105fcd40f772a61c5c83fcae1f5afdcf");
            return;
        }
        TAG = BanmaWifiSettingActivity.class.getSimpleName();
        REQUEST_ENABLE_BT = 10001;
        receiver = new BtSwitchStateReceiver();
        isConnectedSuccess = false;
        isPwdVisible = false;
        isNeedNoticeOpenBt = true;
        isOnStopped = false;
    }

    /**
     * The info must travel as a Serializable, because initIntentData reads it back with
     * getSerializableExtra.
     */
    public static void start(Context mContext, WifiConnectInfo wifiConnectInfo){
        if(PatchProxy.isSupport(new Object[]{mContext,wifiConnectInfo}, null, changeQuickRedirect,true, "bf7cca4fc3f4d481ae88c0ad3ed1db6b", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{mContext,wifiConnectInfo}, null, changeQuickRedirect,true, "bf7cca4fc3f4d481ae88c0ad3ed1db6b");
            return;
        }
        Intent intent = new Intent(mContext, BanmaWifiSettingActivity.class);

        intent.putExtra(WIFI_CONNECT_INFO,wifiConnectInfo);

        mContext.startActivity(intent);
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.banma_wifi_setting;
    }

    @Override
    public int getContentViewResId() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false, "cef8a58b6c7b4926e0e4674bcb0f2f96", 4611686018427387904L)){
         return (int)   PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false, "cef8a58b6c7b4926e0e4674bcb0f2f96");
        }
        return PaladinResolver.resolve(R.layout.banma_activity_wifi_setting);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,false, "9d92c506c02bbe7d830d51bb2a4a4f04", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect,false, "9d92c506c02bbe7d830d51bb2a4a4f04");
            return;
        }
        // initViews must run before initIntentData, which writes the SSID into a view that
        // initViews looks up; scanning itself starts only on a button click.
        super.onCreate(savedInstanceState);



        initViews();

        initIntentData();

        initBleScanner();

    }

    @Override
    public void onResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false, "56c1e3ce7ba9c0d95c1fb6d9540abd4c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false, "56c1e3ce7ba9c0d95c1fb6d9540abd4c");
            return;
        }
        super.onResume();
        // Clearing the flag first lets the receiver react again, then Bluetooth is re-checked, for
        // example after the user returns from the system prompt.
        isOnStopped = false;
        checkAndNoticeBt();

    }

    /**
     * With Bluetooth off, both buttons are disabled and the prompt is shown only if the flag is
     * set, then the flag is cleared; with Bluetooth on, both buttons are enabled. Example: first
     * resume with Bluetooth off shows the prompt; if the user declines, the next onResume disables
     * the buttons but does not prompt again.
     */
    private void checkAndNoticeBt() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "33173f5b3681cdd9ae6c785a29a5314c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "33173f5b3681cdd9ae6c785a29a5314c");
            return;
        }

        if(!checkBluetoothEnable()){

            setConnectBtnEnableStatus(false);

            if(isNeedNoticeOpenBt){
                showOpenBtDialog();
                isNeedNoticeOpenBt = false;
            }
        }else {
            setConnectBtnEnableStatus(true);
        }
    }

    /**
     * A null adapter from BleSupportChecker is treated the same as a disabled one, so the connect
     * buttons stay off.
     */
    private boolean checkBluetoothEnable() {

        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false, "ac5e7e3b5e96b3b337575e69b6717134", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false, "ac5e7e3b5e96b3b337575e69b6717134");
        }
        BluetoothAdapter mBluetoothAdapter = BleSupportChecker.getBluetoothAdapter(this);
        if(mBluetoothAdapter != null){
            return mBluetoothAdapter.isEnabled();
        }
        return false;
    }

    private void showOpenBtDialog() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "0aa3ecde591652bea5d18f419eaeb402", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "0aa3ecde591652bea5d18f419eaeb402");
            return;
        }
        // The system activity asks the user to turn Bluetooth on; its answer comes back to
        // onActivityResult under REQUEST_ENABLE_BT.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    /**
     * Wires the scanner's results into the connect flow: a found beacon goes to connectBeacon, and
     * a scan failure shows the failure panel. The failure path is posted with runOnUiThread
     * because showConnectResult changes views, which Android allows only on the main thread.
     */
    private void initBleScanner() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "5fb7cfcd42bf5857ae00e332a114117a", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "5fb7cfcd42bf5857ae00e332a114117a");
            return;
        }
        bleScanner = BeaconScanner.getInstance(this);
        bleCallback = new BeaconScanCallback() {
            @Override
            public void onBeaconFound(BluetoothDevice beacon) {
                if(PatchProxy.isSupport(new Object[]{beacon}, this, changeQuickRedirect,false, "e66f94cfa50b419b0b5585f8fb2a84ee", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{beacon}, this, changeQuickRedirect,false, "e66f94cfa50b419b0b5585f8fb2a84ee");
                    return;
                }
                // Called on whatever thread delivers the callback; connectBeacon only fetches the
                // device and installs callbacks and touches no views.
                connectBeacon(beacon);
            }

            @Override
            public void onScanFailed() {
                if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "278a09600ea128e25c33c726c90d10a7", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "278a09600ea128e25c33c726c90d10a7");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "cf4e7822a6245279d890e487b5a62a82", 4611686018427387904L)){
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "cf4e7822a6245279d890e487b5a62a82");
                            return;
                        }
                        showConnectResult(false);
                    }
                });
            }
        };

        // The scanner comes from getInstance, so this callback is cleared again in onDestroy to
        // stop the scanner from calling into a destroyed screen.
        bleScanner.setScanCallback(bleCallback);

    }

    private void initIntentData() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "b051b7266639106be400402f5d63952a", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "b051b7266639106be400402f5d63952a");
            return;
        }
        // Precondition: the screen must be launched through start with a non-null info, since
        // wifiName_ssid is read here without a check. The same info later supplies the SSID and
        // BSSID for writeCharacter.
        wifiConnectInfo = (WifiConnectInfo)getIntent().getSerializableExtra(WIFI_CONNECT_INFO);

        tvBanmaWifiSSID.setText(wifiConnectInfo.wifiName_ssid);
    }



    private void initViews() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false, "11556ebef07969e12ab2fedf4cadb935", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false, "11556ebef07969e12ab2fedf4cadb935");
            return;
        }
        tvBanmaWifiSSID = findViewById(R.id.tv_banma_wifi_ssid);
        etBanmaWifiPwd = findViewById(R.id.et_banma_wifi_pwd);
        ivPwdVisibleOperation = findViewById(R.id.iv_banma_pwd_visible_operation);
        btnBanmaConnectBeacon = findViewById(R.id.banma_connect_beacon);

        layoutConnectResult = findViewById(R.id.layout_banma_connect_result);
        svWifiSetting = findViewById(R.id.sv_banma_wifi_setting);
        ivConnectStatus = findViewById(R.id.iv_banma_connect_status);
        tvConnectStatus = findViewById(R.id.tv_banma_connect_status);
        tvConnectAnnotation = findViewById(R.id.tv_banma_connect_annotation);
        btnRetryConnect = findViewById(R.id.btn_banma_retry_connect);

        btnBanmaConnectBeacon.setOnClickListener(this);
        btnRetryConnect.setOnClickListener(this);
        ivPwdVisibleOperation.setOnClickListener(this);

        // This action string is the value of BluetoothAdapter.ACTION_STATE_CHANGED, which
        // onReceive compares against before acting.
        IntentFilter localIntentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        registerReceiver(receiver,localIntentFilter);
    }

    /**
     * Both buttons are switched together, so neither the first attempt nor a retry can start a
     * scan while Bluetooth is off.
     */
    private void setConnectBtnEnableStatus(boolean isEnable) {
        if(PatchProxy.isSupport(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "28f47c359a64dd808d8e2d6784f8e1d0", 4611686018427387904L)){
         PatchProxy.accessDispatch(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "28f47c359a64dd808d8e2d6784f8e1d0");
         return;
        }
        btnBanmaConnectBeacon.setEnabled(isEnable);
        btnRetryConnect.setEnabled(isEnable);
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,false, "87bf20ce87e089e096162d650105e6cd", 4611686018427387906L)){
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect,false, "87bf20ce87e089e096162d650105e6cd");
            return;
        }
        // The result panel's button does two jobs: after a success it closes the screen, and after
        // a failure it runs the whole find-and-connect flow again.
        int i = v.getId();
        if (i == R.id.banma_connect_beacon) {
            findAndConnectBeacon();
        } else if (i == R.id.btn_banma_retry_connect) {
            if (isConnectedSuccess) {
                finish();
            } else {
                findAndConnectBeacon();
            }
        } else if (i == R.id.iv_banma_pwd_visible_operation) {
            dealPwdVisibleOperation();
        }
    }

    /**
     * Flips between the masked and visible password input types and swaps the eye icon to match;
     * isPwdVisible starts false, so the first tap reveals the text.
     */
    private void dealPwdVisibleOperation() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "2e483300105b0233c33301bbac34e0e5", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "2e483300105b0233c33301bbac34e0e5");
            return;
        }
        if (isPwdVisible) {
            isPwdVisible = false;
            etBanmaWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPwdVisibleOperation.setImageResource(PaladinResolver.resolve(R.drawable.ic_banma_pwd_invisible));
        } else {
            isPwdVisible = true;
            etBanmaWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPwdVisibleOperation.setImageResource(PaladinResolver.resolve(R.drawable.ic_banma_pwd_visible));
        }
    }

    /**
     * Checks BLE support first and location permission second; the first check that fails shows
     * its toast ("this phone cannot connect to the device, try another phone" or "please allow
     * location permission") and returns false.
     */
    private boolean checkBtUsable() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,false, "a10696bb88721bad49309f608e41dcb7", 4611686018427387904L)){
            return  (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,false, "a10696bb88721bad49309f608e41dcb7");
        }
        if (!BleSupportChecker.isBleSupported((Context) this)) {
            Toast.makeText((Context) this, "该手机不支持连接设备，请换个手机重试", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!LocationPermissionChecker.hasLocationPermission((Context) this)) {
            Toast.makeText((Context) this, "请设置允许定位权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Gatekeeper for a connection attempt: it checks the device, then the password, then shows a
     * progress dialog that stays until showConnectResult hides it, and starts the scan. From there
     * only the scanner and GATT callbacks move the flow forward.
     */
    private void findAndConnectBeacon() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "021a80c31f87d0b97b1c83bcc3e77db5",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "021a80c31f87d0b97b1c83bcc3e77db5");
            return;
        }

        if(!checkBtUsable()){
            return;
        }

        wifiPwd = etBanmaWifiPwd.getText().toString();
        // Passwords shorter than 8 characters are rejected with a toast asking for a correct Wi-Fi
        // password: "1234567" (7 characters) stops here, while "12345678" passes.
        if (TextUtils.isEmpty(wifiPwd) || wifiPwd.length() < 8) {

            Toast.makeText((Context) this, "请输入正确的Wi-Fi密码", Toast.LENGTH_SHORT).show();
            return;
        }

        showUncancelledProgress("正在连接设备...");

        bleScanner.startScan();
    }

    /**
     * Gets a BleDevice for the found beacon from BleDeviceManager and replaces its GATT callback.
     * No connect call is made here; the callbacks below drive the flow, with
     * onServicesDiscovered(true) leading to writeCharacter and onWriteData ending in the result
     * panel.
     */
    private void connectBeacon(BluetoothDevice mBluetoothDevice) {
        if(PatchProxy.isSupport(new Object[]{mBluetoothDevice}, this, changeQuickRedirect,false, "c6fdbaea9de18bae8d16ef11f06cb2f9", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{mBluetoothDevice}, this, changeQuickRedirect,false, "c6fdbaea9de18bae8d16ef11f06cb2f9");
            return;
        }

        mBleDevice = BleDeviceManager.getInstance().getDevice(this, mBluetoothDevice);
        mBleDevice.setGattCallback(new BleDevice.BleGattCallback() {
            @Override
            public void onConnectFailed() {
                if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "5bd0a53d930d15a2a6fefb974722f0e1", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "5bd0a53d930d15a2a6fefb974722f0e1");
                    return;
                }
                Log.e(TAG, "onConnectFailed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "98c895f7e199156adbc36412516b3ffd",4611686018427387904L)){
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false,"98c895f7e199156adbc36412516b3ffd");
                            return;
                        }
                        showConnectResult(false);
                    }
                });
            }

            @Override
            public void onConnected(BluetoothDevice device) {
                if(PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect,false, "2d6d0a0808b4f3813319f8e51df79704", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect,false, "2d6d0a0808b4f3813319f8e51df79704");
                    return;
                }
                // Only logged; the write waits for service discovery, not for this event.
                Log.e(TAG, "onConnected");
            }

            @Override
            public void onWriteData(final boolean success) {
                if(PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "abc89b2f4d3fd8521cec082f20d55f9b", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "abc89b2f4d3fd8521cec082f20d55f9b");
                return;
                }
                Log.e(TAG, "onWriteData");
                // The write outcome is passed straight through, so a failed write shows the
                // failure panel with a retry button.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "bb28c0a36f9625687f9de3bfe4a698d0", 4611686018427387904L)){
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "bb28c0a36f9625687f9de3bfe4a698d0");
                            return;
                        }
                        showConnectResult(success);
                    }
                });
            }

            @Override
            public void onConnectionLost() {
                if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "a4536abe968b53619aa030cdd8754fe3", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "a4536abe968b53619aa030cdd8754fe3");
                    return;
                }
                // Only logged; no result panel is shown here, so the progress dialog is hidden
                // only if another callback follows.
                Log.e(TAG, "onConnectionLost");
            }

            @Override
            public void onServicesDiscovered(boolean success) {
                if(PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "c0404aa2de1ecb42704d3cac441c1b93", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "c0404aa2de1ecb42704d3cac441c1b93");
                    return;
                }
                Log.e(TAG, "onServicesDiscovered ------- " + success);
                // Data can be written only after the service and characteristic are known, so
                // discovery success is the trigger for writeCharacter.
                if (success) {
                    writeCharacter();
                } else {
                    showConnectResult(false);
                }
            }

            @Override
            public void onWriteWhenNotAlive() {
                if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "d0739323851817487d5c147975b9f60b", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "d0739323851817487d5c147975b9f60b");
                    return;
                }
                Log.e(TAG, "ifWriteWhenNotAlive");
                // A write attempted while the link is down counts as a failed connection.
                showConnectResult(false);
            }
        });
    }

    /**
     * Records the outcome, hides the progress dialog and replaces the form with the result panel.
     * Success shows the done icon, "connection succeeded", the annotation and a "confirm" button;
     * failure shows the error icon, "connection failed", hides the annotation and labels the
     * button "retry". It is synchronized so calls from different callback threads run one at a
     * time, and the last call decides the panel and the flag.
     */
    synchronized private void showConnectResult(boolean isSuccess) {
        if(PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "0cd50c30079ce44a84665ebcaa1e31d3", 4611686018427387904L)){
         PatchProxy.accessDispatch(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, "0cd50c30079ce44a84665ebcaa1e31d3");
         return;
        }
        Log.e(TAG, " --------------------- showConnectResult is invoke --------------------- ");
        // Stored before the views change, so onClick sees the outcome as soon as the button is
        // visible.
        this.isConnectedSuccess = isSuccess;

        hideProgress();

        layoutConnectResult.setVisibility(View.VISIBLE);
        svWifiSetting.setVisibility(View.GONE);

        if (isSuccess) {
            ivConnectStatus.setImageResource(PaladinResolver.resolve(R.drawable.ic_banma_connect_done));
            tvConnectStatus.setText("连接成功");
            tvConnectAnnotation.setVisibility(View.VISIBLE);
            btnRetryConnect.setText("确认");

        } else {
            ivConnectStatus.setImageResource(PaladinResolver.resolve(R.drawable.ic_banma_connect_error));
            tvConnectStatus.setText("连接失败");
            tvConnectAnnotation.setVisibility(View.GONE);
            btnRetryConnect.setText("重试");
        }

        Log.e(TAG, " --------------------- showConnectResult is invoked --------------------- ");
    }

    private void writeCharacter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa9ec710bafd874087540a69f2bbd5b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa9ec710bafd874087540a69f2bbd5b9");
            return;
        }
        // If no device is held, the attempt ends as a failure instead of writing.
        if (mBleDevice == null) {
            showConnectResult(false);
            return;
        }

        // The payload is the string resource formatted with the BSSID, the entered password and
        // the SSID, in that order; the argument order must match the placeholders in the resource.
        String data = getResources().getString(R.string.banma_wifi_data, wifiConnectInfo.wifiMac_bssid, wifiPwd, wifiConnectInfo.wifiName_ssid);
        Log.e(TAG, "writeCharacter");
        // The result of this write arrives later through onWriteData in the callback set in
        // connectBeacon.
        mBleDevice.writeCharacteristic(SERVICE_ID, CHARACTER_ID, data);
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "cec5598b198898d8a21623d5eaeaa8fd", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "cec5598b198898d8a21623d5eaeaa8fd");
            return;
        }
        super.onDestroy();
        // Callbacks are detached before the disconnect so late scanner or GATT events cannot reach
        // this screen's views. Any exception, such as the IllegalArgumentException
        // unregisterReceiver throws for a receiver that is not registered, is printed and
        // swallowed so teardown still finishes.
        try {
            if (bleScanner != null) {
                bleScanner.setScanCallback(null);
            }
            if (mBleDevice != null) {
                mBleDevice.setGattCallback(null);
                mBleDevice.disconnect();
            }
            if(receiver != null){
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,false, "6433378358eeaf560367cc6c1f514aee", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,false, "6433378358eeaf560367cc6c1f514aee");
            return;
        }
        super.onStop();
        // Re-arms the prompt for the next time the screen is visible and tells the receiver to
        // stop reacting while the screen is hidden.
        isNeedNoticeOpenBt = true;
        isOnStopped = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{requestCode,resultCode,data}, this, changeQuickRedirect,false, "3e882377290314c9cd84ae02a2de1fbe", 4611686018427387904L)){
         PatchProxy.accessDispatch(new Object[]{requestCode,resultCode,data}, this, changeQuickRedirect,false, "3e882377290314c9cd84ae02a2de1fbe");
         return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared whatever resultCode is, so declining the prompt does not bring it straight back.
        // onActivityResult runs before onResume, so this also undoes any re-arming done by onStop
        // while the prompt was showing.
        if(requestCode == REQUEST_ENABLE_BT){
            isNeedNoticeOpenBt = false;
        }
    }


    /**
     * Inner, non-static class, so it can read and write the activity's flags and call
     * checkAndNoticeBt directly.
     */
    private class BtSwitchStateReceiver extends BroadcastReceiver {

        private BtSwitchStateReceiver() {
            if(PatchProxy.isSupport(new Object[]{BanmaWifiSettingActivity.this}, this, changeQuickRedirect,false, "07487c0f754ce9ce773a1d81dc120b14", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{BanmaWifiSettingActivity.this}, this, changeQuickRedirect,false, "07487c0f754ce9ce773a1d81dc120b14");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if(PatchProxy.isSupport(new Object[]{context,intent}, this, changeQuickRedirect,false, "a71305a92e11bdaa85e41e017c5fc243", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{context,intent}, this, changeQuickRedirect,false, "a71305a92e11bdaa85e41e017c5fc243");
                return;
            }

            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if(intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                // A missing extra defaults to 0, which matches neither case, and intermediate
                // states such as turning on or off also fall through the switch unhandled.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0);
                switch (blueState){
                    case BluetoothAdapter.STATE_ON:{
                        // Skipped while stopped because onResume runs checkAndNoticeBt anyway when
                        // the screen returns.
                        if(!isOnStopped){
                            checkAndNoticeBt();
                        }
                        Log.d(TAG,"打开了蓝牙");
                        break;
                    }
                    case BluetoothAdapter.STATE_OFF:{
                        if(!isOnStopped){
                            // Re-arming first means switching Bluetooth off while the screen is
                            // visible brings the enable prompt back at once and disables the
                            // buttons.
                            isNeedNoticeOpenBt = true;
                            checkAndNoticeBt();
                        }
                        Log.d(TAG,"关闭了蓝牙");
                        break;
                    }
                }
            }
        }
    }

}
