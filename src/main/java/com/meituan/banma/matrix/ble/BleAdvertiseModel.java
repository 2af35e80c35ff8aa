/*
 * Runs a single Bluetooth LE advertiser that broadcasts the current matrix id as three service
 * UUIDs in the scan response: a version/type UUID, one led by a 2-byte digest of a 16-byte
 * payload, and the ChaCha20-encrypted payload itself. startAdvertising checks the advertising
 * flag, the tracker's Bluetooth state and the configured key, then hands settings, data and scan
 * response to the system advertiser with this object as callback. onStartSuccess and
 * onStartFailure update the advertising flag and failCount, and each state change is sent through
 * the BleReportApi proxy. shouldAdvertise combines platform support, the remote switch and
 * failCount, and stops advertising when it returns false.
 */
package com.meituan.banma.matrix.ble;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.link.IotLink;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.banma.matrix.utils.BluetoothUtils;
import com.meituan.banma.matrix.utils.ByteUtils;
import com.meituan.banma.matrix.utils.ChaCha20;
import com.meituan.banma.matrix.utils.SystemUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Extending AdvertiseCallback lets the singleton itself be passed to both startAdvertising and
 * stopAdvertising, and the platform pairs a stop with its start by that callback instance.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class BleAdvertiseModel extends AdvertiseCallback {
    public static final String TAG = "BleAdvertiseModel";
    /**
     * Held from a start until stopAdvertising, which sets it to null so the next start fetches a
     * fresh advertiser from the adapter.
     */
    public BluetoothLeAdvertiser advertiser;
    /** 上次上报的状态（防止连续相同状态重复上报） */
    public int lastReportedStatus = 0;
    /**
     * Counts onStartFailure calls since the last success; shouldAdvertise allows up to 5, so the
     * sixth failure in a row switches advertising off until onStartSuccess resets it.
     */
    public int failCount = 0;

    /** 是否正在广播 */
    public boolean advertising = false;
    /**
     * Evaluated once, when the singleton is created, and never rechecked.
     */
    public boolean supportedBle = BluetoothUtils.isBluetoothLeSupported();

    public static final String PROTOCOL_VERSION = "0326";

    public static final String EMPTY_STRING = "";

    public static final int STATE_STARTED = 1;

    public static final int STATE_STOPPED = 2;

    /**
     * Errors are negative and states positive, while lastReportedStatus starts at 0, so the first
     * report of any code always passes the duplicate checks.
     */
    public static final int ERROR_START_FAILED = -1;
    public static final int ERROR_BLUETOOTH_DISABLED = -2;
    public static final int ERROR_NO_ADVERTISER = -3;

    static {
        // Java allows a static initializer to assign this blank final even though its declaration
        // comes later.
        EMPTY_BYTES = EMPTY_STRING.getBytes();
    }

    public static final byte[] EMPTY_BYTES;

    private BleAdvertiseModel() {

    }

    /**
     * 获取实例
     * @return 广播实例
     */
    public static BleAdvertiseModel getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily and the
        // JVM's class initialization makes that creation thread-safe.
        return BleAdvertiseModel.SingletonHolder.getInstance();
    }

    /**
     * 是否需要开始广播信号
     *
     * @return true 广播，false 不广播
     */
    private boolean shouldAdvertise() {
        boolean shouldAdvertise;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !supportedBle) {
            MatrixLog.info(TAG, "android api level " + Build.VERSION.SDK_INT + " isSupportedBle " + supportedBle);
            return false;
        } else {
            // The remote switch must be exactly 1; any other value disables advertising.
            shouldAdvertise = (ReportConfig2.bleAdvertiseEnable == 1) && failCount <= 5;
            if (!shouldAdvertise) {
                MatrixLog.info(TAG, "ble advertise enable " + ReportConfig2.bleAdvertiseEnable + " failCount " + failCount);
                // Also stops a broadcast that is already running, so turning the switch off takes
                // effect here.
                stopAdvertising();
            }
        }
        return shouldAdvertise;
    }


    /**
     * 停止广播
     */
    public final synchronized void stopAdvertising() {
        MatrixLog.verbose(TAG, "stop advertising");
        if (advertiser != null) {
            try {
                // STATE_STOPPED is reported only when an advertiser was held; if the stop throws,
                // that report is skipped but the advertiser is still cleared.
                advertiser.stopAdvertising(this);
                reportStatus(STATE_STOPPED);
            } catch (Exception e) {
                MatrixLog.verbose(TAG, "stop fail" + e.getMessage());
            }
            advertiser = null;
        }
        // Cleared even when no advertiser was held.
        advertising = false;
    }

    /**
     * 开始广播
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void startAdvertising() {

        // 正在广播时无需重新开启
        if (advertising) {
            MatrixLog.verbose(TAG, "ble is advertising, no need restart!");
            return;
        }
        if (!BleTracker.getInstance().bluetoothEnabled) {
            MatrixLog.verbose(TAG, "bluetooth is not enabled");
            // Reports Bluetooth-off once; later calls stay silent until another status has been
            // reported.
            if (lastReportedStatus != ERROR_BLUETOOTH_DISABLED) {
                reportStatus(ERROR_BLUETOOTH_DISABLED);
            }
            return;
        }

        // 开启广播
        long poiId = Matrix2.getInstance().getMatrixId();
        MatrixLog.verbose(TAG, "broadcast poiId " + poiId);
        MatrixLog.verbose(TAG, "broadcast phoneId " + SystemUtils.getVersionOrDefault());
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED) // 均衡模式
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(0) // 不限时
                .setConnectable(false) // 不支持连接
                .build();
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(false) // 不带设备名称
                .setIncludeTxPowerLevel(false) // 不带TxPower信息
                .build();
        // Casting elapsedRealtime to byte keeps its low 8 bits, so this field repeats every 256
        // ms.
        byte[] payload = buildPayload(poiId, SystemUtils.getVersionOrDefault(), (byte) SystemClock.elapsedRealtime()); // 16字节

        // These 2 bytes become the first 4 hex characters of the second UUID.
        byte[] hashed = hashBytes(payload); // 2字节


        String serialName = PROTOCOL_VERSION + ByteUtils.toHex(new byte[]{(byte) Matrix2.getInstance().config.getType()}) +
                ByteUtils.toHex(new byte[]{2}) + EMPTY_STRING.substring(8);
        String uuidString = ByteUtils.toHex(hashed) +
                ByteUtils.toHex(new byte[]{1}) + EMPTY_STRING.substring(6);

        String key = ReportConfig2.bleAdvertiseKey;
        if (TextUtils.isEmpty(key)) {
            MatrixLog.info(TAG, "Ble advertising key is empty!");
            return;
        }
        byte[] keyData = key.getBytes();

        // A new cipher is built on each start with the same key, nonce and counter 0, so identical
        // payloads give identical ciphertext and only the timestamp byte varies it.
        ChaCha20 chaCha20 = new ChaCha20(keyData, EMPTY_BYTES, 0);
        byte[] out = new byte[payload.length];
        chaCha20.xorKeyStream(out, payload, payload.length);
        // The 16 ciphertext bytes fill exactly one 128-bit UUID.
        UUID encryptUUID = ByteUtils.bytesToUuid(out);
        AdvertiseData scanResponse = new AdvertiseData.Builder()
                .setIncludeDeviceName(false) // 不带设备名称
                .setIncludeTxPowerLevel(false) // 不带TxPower信息
                .addServiceUuid(ParcelUuid.fromString(serialName)) //协议版本号
                .addServiceUuid(ParcelUuid.fromString(uuidString)) //哈希账号
                .addServiceUuid(new ParcelUuid(encryptUUID)) // 加密账号
                .build();

        // The adapter is obtained through the privacy wrapper using the configured token rather
        // than directly from the platform.
        MtBluetoothAdapter adapter = Privacy.createBluetoothAdapter(ReportConfig2.privacyToken);
        try {
            advertiser = adapter.getBluetoothLeAdvertiser();
        } catch (Throwable th) {
            advertiser = null;
            MatrixLog.infoThrowable(TAG, th);
        }
        if (null != advertiser) {
            try {
                // The outcome arrives later through onStartSuccess or onStartFailure; if this call
                // throws, it is only logged, with no status report and no change to failCount.
                advertiser.startAdvertising(settings, data, scanResponse, this);
            } catch (Throwable th) {
                MatrixLog.infoThrowable(TAG, th);
            }
            MatrixLog.verbose(TAG, EMPTY_STRING);
        } else {
            MatrixLog.verbose(TAG, EMPTY_STRING);
            if (lastReportedStatus != ERROR_NO_ADVERTISER) {
                reportStatus(ERROR_NO_ADVERTISER);
            }
        }
    }

    private void reportStatus(int state) {
        // Recorded before sending, so the duplicate checks in startAdvertising see it even if the
        // report itself fails.
        lastReportedStatus = state;
        BleReportApi iot2 = IotLink.createProxy(BleReportApi.class);
        BleAdvertiseReportBean bean = new BleAdvertiseReportBean(
                Matrix2.getInstance().getLocator(),
                Matrix2.getInstance().getMatrixId(),
                state);
        iot2.reportAdvertise(bean);
    }

    /**
     * 启动广播阶段后成功
     *
     * @param settingsInEffect 广播setting的参数集合
     */
    @Override
    public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
        // Only this callback sets the flag that startAdvertising uses to skip restarts.
        advertising = true;
        reportStatus(STATE_STARTED);
        MatrixLog.verbose(TAG, "开始广播成功");
        failCount = 0;
    }

    /**
     * 启动广播阶段后失败
     *
     * @param errorCode 出错原因
     */
    @Override
    public final void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
        reportStatus(ERROR_START_FAILED);
        MatrixLog.verbose(TAG, "开始广播失败：" + errorCode);
        // The advertiser reference is kept after a failure; shouldAdvertise stops it once
        // failCount passes 5.
        failCount++;
    }

    /**
     * 取摘要的首尾各一个字节
     * @param bytes 需要散列的内容
     * @return 2个字节
     */
    private static byte[] hashBytes(byte[] bytes) {
        byte[] data = new byte[2];
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(EMPTY_STRING);
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            // Keeps the first and last digest bytes; if the algorithm lookup throws, both bytes
            // stay 0.
            data[0] = digest[0];
            data[1] = digest[digest.length - 1];
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * 组装payload
     * @param poiId matrixId
     * @param phoneId phoneId
     * @param timestamp 时间戳
     * @return bytes
     */
    private byte[] buildPayload(long poiId, String phoneId, byte timestamp) {
        // Bytes 0-7 hold poiId and bytes 8-15 the phoneId hash sign-extended to a long, both
        // little-endian; byte 15 then gets the timestamp. With hashCode -1, bytes 8-15 are all
        // 0xFF before byte 15 is replaced, so only sign-extension bits are lost, never hash bits.
        ByteBuffer bb = ByteBuffer.allocate(16);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.putLong(poiId);
        bb.putLong(phoneId.hashCode());
        bb.put(15, timestamp);
        return bb.array();
    }

    private static final class SingletonHolder {

        public static final BleAdvertiseModel INSTANCE = new BleAdvertiseModel();

        public SingletonHolder() {
        }

        public static BleAdvertiseModel getInstance() {
            return SingletonHolder.INSTANCE;
        }

    }

}
