/*
 * Keeps app-wide user settings (picture loading, auto download, daily recommendation switches and
 * time, coupon-expiry reminder time, event notifications and discovery recommendations) in one
 * CIPStorageCenter store, reached through a lazily created singleton. Each getter reads one key
 * with a built-in default and each setter writes it straight back, so no setting is cached in a
 * field and every read sees the latest stored value. Every method except the constructor first
 * asks PatchProxy whether a replacement is registered through changeQuickRedirect, and if so
 * returns that result instead of running its own body. toBundle snapshots a group of values so
 * that getChangedSettings can later report only the ones that differ.
 */
package com.meituan.android.base.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;

/**
 * Singleton wrapper around one named storage instance; the lint suppression covers
 * preference-editor warnings, since all writes go through CIPStorageCenter setters rather than
 * editors committed here.
 */
@SuppressLint("CommitPrefEdits")
public final class SettingsStore {

    /**
     * Consulted by every PatchProxy.isSupport call below; when it supplies a replacement for a
     * method, that method's own body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Name passed to CIPStorageCenter.instance, so every setting in this class lives in this one
     * store.
     */
    public static final String storeName = "mtplatform_settings";
    /**
     * Prepended to most keys below; eventNotificationEnabled is stored under its bare name without
     * this prefix, so renaming or prefixing it would stop reading values already saved under the
     * old key.
     */
    public static final String keyPrefix = "settings_";

    public static final String dailyRecommendEnabled = keyPrefix + "is_daily_recommend_enable";
    public static final String discoverRecommendEnabled = keyPrefix + "is_discover_recommend_enable";
    public static final String dailyRecommendTimeSet = keyPrefix + "is_daily_recommend_time_set";
    public static final String dailyRecommendTimeManualSet = keyPrefix + "is_daily_recommend_time_manual_set";
    public static final String dailyRecommendHour = keyPrefix + "daily_recommend_hour";
    public static final String dailyRecommendMinute = keyPrefix + "daily_recommend_minute";
    public static final String couponExpiredTimeSet = keyPrefix + "is_coupon_expired_time_set";
    public static final String couponExpiredHour = keyPrefix + "coupon_expired_hour";
    public static final String couponExpiredMinute = keyPrefix + "coupon_expired_minute";
    public static final String noPicMode = keyPrefix + "no_pic_mode";
    public static final String autoDownloadMode = keyPrefix + "auto_download_mode";
    public static final String eventNotificationEnabled = "is_event_notification_enable";

    /**
     * Created on the first getInstance call and reused afterwards; there is no reset, so the
     * context captured then is kept for the life of the process.
     */
    public static SettingsStore instance;
    /**
     * Holds the application context, never the caller's, so the long-lived singleton does not keep
     * an activity alive.
     */
    public final Context context;
    /**
     * Backing store for every getter and setter; all reads and writes go straight to it.
     */
    public final CIPStorageCenter storage;

    static {
        Paladin.record(6950221121738538058L);
    }

    private SettingsStore(Context context) {
        // The application context is taken before opening storage, and the same context is later
        // used for the Wi-Fi check in canLoadPictures.
        this.context = context.getApplicationContext();
        storage = CIPStorageCenter.instance(this.context, storeName);
    }

    /**
     * Returns the shared store, creating it on the first call; later calls ignore their context
     * argument because the instance already exists.
     */
    public static SettingsStore getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2c0bdefcd6fab37e931dad4457d35ca2", 4611686018427387904L)) {
           return (SettingsStore) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2c0bdefcd6fab37e931dad4457d35ca2");
        } else {
            // The check and creation are not synchronized, so the first call decides which
            // application context is captured.
            if (instance == null) {
                instance = new SettingsStore(context);
            }
            return instance;
        }
    }

    private boolean isNoPicMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a6f8035817972f2d9c05c2587f48ce1", 4611686018427387904L)) {
           return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a6f8035817972f2d9c05c2587f48ce1");
        }else{
            // Defaults to false, so pictures load normally until the user turns this mode on.
            return storage.getBoolean(noPicMode, false);
        }
    }

    private void setNoPicMode(boolean isNoPicModeVal) {

        // The boolean is passed to PatchProxy packed as a byte, 1 for true and 0 for false; the
        // other boolean setters pass their arguments the same way.
        if (PatchProxy.isSupport(new Object[]{(byte)(isNoPicModeVal?1:0)}, this, changeQuickRedirect, false, "14f5189f18a3434f7718eed970963163", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(isNoPicModeVal?1:0)}, this, changeQuickRedirect, false, "14f5189f18a3434f7718eed970963163");
        }else{
            storage.setBoolean(noPicMode, isNoPicModeVal);
        }

    }

    private boolean isAutoDownloadMode() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd43500def5a1d27b27f21a8883b8c41", 4611686018427387904L)) {
            return  (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd43500def5a1d27b27f21a8883b8c41");
        }else{
            // Defaults to true, unlike noPicMode, so auto download counts as on until a false
            // value is stored.
            return storage.getBoolean(autoDownloadMode, true);
        }

    }

    private void setAutoDownloadMode(boolean isOpenAutoDownload) {

        if (PatchProxy.isSupport(new Object[]{(byte)(isOpenAutoDownload?1:0)}, this, changeQuickRedirect, false, "a9dc8fbb51734484e0761f4e6e35660f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(isOpenAutoDownload?1:0)}, this, changeQuickRedirect, false, "a9dc8fbb51734484e0761f4e6e35660f");
        }else{
            storage.setBoolean(autoDownloadMode, isOpenAutoDownload);
        }

    }

    public final boolean canLoadPictures() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac471ea8a979d2eed13746f14b9cf5e3", 4611686018427387904L)) {
            return  (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac471ea8a979d2eed13746f14b9cf5e3");
        }else{
            // Pictures are allowed when no-picture mode is off, or on Wi-Fi even with it on; the Wi-Fi
            // check is only made in no-picture mode because of short-circuit
            // evaluation.
            return !isNoPicMode() || NetworkUtils2.isWifiConnected(context);
        }
    }

    private int getDailyRecommendHour() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bbccd441bf91e9c3e02018eec079de9", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bbccd441bf91e9c3e02018eec079de9");
        }else{
            // Defaults to 10, so an unset daily recommendation time reads as 10 in the hour slot.
            return storage.getInteger(dailyRecommendHour, 10);
        }

    }

    private void setDailyRecommendHour(int dailyRecommendHourVal) {

        if (PatchProxy.isSupport(new Object[]{dailyRecommendHourVal}, this, changeQuickRedirect, false, "88c18bb5963d04fc7ea51222fff17b6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dailyRecommendHourVal}, this, changeQuickRedirect, false, "88c18bb5963d04fc7ea51222fff17b6c");
        }else{
            storage.setInteger(dailyRecommendHour, dailyRecommendHourVal);
        }

    }

    private int getDailyRecommendMinute() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfdeedbeeafc003c02bd045892bfbdd7", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfdeedbeeafc003c02bd045892bfbdd7");
        }else{
            // Defaults to 30; together with the hour default the unset time is 10:30.
            return storage.getInteger(dailyRecommendMinute, 30);
        }

    }

    private void setDailyRecommendMinute(int dailyRecommendMinuteVal) {

        if (PatchProxy.isSupport(new Object[]{dailyRecommendMinuteVal}, this, changeQuickRedirect, false, "9d59bfd0e1754fd216daeb375669b7e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dailyRecommendMinuteVal}, this, changeQuickRedirect, false, "9d59bfd0e1754fd216daeb375669b7e8");
        }else{
            storage.setInteger(dailyRecommendMinute, dailyRecommendMinuteVal);
        }

    }

    /**
     * Converts the stored hour and minute into milliseconds counted from midnight.
     */
    private long getDailyRecommendTimeMillis() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "367b9c09674967d4ae5331de812923f7", 4611686018427387904L)) {
            return (long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "367b9c09674967d4ae5331de812923f7");
        }else {
            // The arithmetic runs in int and is widened to long only on return; with the defaults,
            // (10 * 60 + 30) * 60 * 1000 = 630 * 60000 = 37,800,000.
            return ((getDailyRecommendHour() * 60) + getDailyRecommendMinute()) * 60 * 1000;
        }
    }


    private String getDailyRecommendTimeText() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f64d616df2f6e11d6c0e7d921cdfd7c9", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f64d616df2f6e11d6c0e7d921cdfd7c9");
        }else{
            int hour = getDailyRecommendHour();
            int minute = getDailyRecommendMinute();
            // Values of 9 or less get a leading zero and the parts are joined with spaced colons,
            // so hour 9 and minute 5 give "09 : 05", while the defaults give "10 : 30".
            String sb = (hour > 9 ? hour : "0" + hour) + " : " + ((minute > 9) ? minute : "0" + minute);
            return sb;
        }
    }

    private String getDailyRecommendTime() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaff664dc960555f6906c299c7df063a", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaff664dc960555f6906c299c7df063a");
        }else{
            int hour = getDailyRecommendHour();
            int minute = getDailyRecommendMinute();
            // Same zero padding as getDailyRecommendTimeText but without spaces around the colon,
            // so hour 9 and minute 5 give "09:05".
            String sb = (hour > 9 ? hour : "0" + hour) + ":" + ((minute > 9) ? minute : "0" + minute);
            return sb;
        }
    }
    private boolean isDailyRecommendEnabled() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b6cebbab4154b5916cdd2cccd87a82f", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b6cebbab4154b5916cdd2cccd87a82f");
        }else{
            // Defaults to true, so daily recommendations count as enabled until the user switches
            // them off.
            return storage.getBoolean(dailyRecommendEnabled, true);
        }

    }

    private void setDailyRecommendEnabled(boolean dailyRecommendEnabledVal) {

        if (PatchProxy.isSupport(new Object[]{(byte)(dailyRecommendEnabledVal?1:0)}, this, changeQuickRedirect, false, "b76817885c563e38869074a53f664754", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(dailyRecommendEnabledVal?1:0)}, this, changeQuickRedirect, false, "b76817885c563e38869074a53f664754");
        }else{
            storage.setBoolean(dailyRecommendEnabled, dailyRecommendEnabledVal);
        }

    }
    private boolean isDailyRecommendTimeSet() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "691b0dc9445446b67a317c2ce2a5de20", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691b0dc9445446b67a317c2ce2a5de20");
        }else{
            // Defaults to false; this flag is stored separately from the hour and minute, which
            // still return their own defaults whatever it holds.
            return storage.getBoolean(dailyRecommendTimeSet, false);
        }

    }

    private void setDailyRecommendTimeSet(boolean dailyRecommendTimeSetVal) {

        if (PatchProxy.isSupport(new Object[]{(byte)(dailyRecommendTimeSetVal?1:0)}, this, changeQuickRedirect, false, "2913ed75d2d5bae7ff325c4e1e45caee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(dailyRecommendTimeSetVal?1:0)}, this, changeQuickRedirect, false, "2913ed75d2d5bae7ff325c4e1e45caee");
        }else{
            storage.setBoolean(dailyRecommendTimeSet, dailyRecommendTimeSetVal);
        }

    }
    private boolean isDailyRecommendTimeManualSet() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "979c52be1708f7b5061ace45d15d8bcf", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "979c52be1708f7b5061ace45d15d8bcf");
        }else{
            // Defaults to false; this value is included in both toBundle and getChangedSettings.
            return storage.getBoolean(dailyRecommendTimeManualSet, false);
        }

    }

    private void setDailyRecommendTimeManualSet(boolean dailyRecommendTimeManualSetVal) {

        if (PatchProxy.isSupport(new Object[]{(byte)(dailyRecommendTimeManualSetVal?1:0)}, this, changeQuickRedirect, false, "41d7a27736f2fee2bd6f683532a6ec6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(dailyRecommendTimeManualSetVal?1:0)}, this, changeQuickRedirect, false, "41d7a27736f2fee2bd6f683532a6ec6d");
        }else{
            storage.setBoolean(dailyRecommendTimeManualSet, dailyRecommendTimeManualSetVal);
        }

    }

    private boolean isCouponExpiredTimeSet() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50efb2d75a4bafa8c42abe22c6e9e75f", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50efb2d75a4bafa8c42abe22c6e9e75f");
        }else{
            // Defaults to false and becomes true only through markCouponExpiredTimeSet; no method
            // in this class writes false back.
            return storage.getBoolean(couponExpiredTimeSet, false);
        }

    }
    private void markCouponExpiredTimeSet() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9efd8e8106b7c097a9a11319b5fc9d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9efd8e8106b7c097a9a11319b5fc9d25");
        }else{
            // Writes true with no parameter, so the flag can only be switched on from here.
            storage.setBoolean(couponExpiredTimeSet, true);
        }

    }
    private int getCouponExpiredHour() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e3c4c7adc199c0a28dd317b71396ac6", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e3c4c7adc199c0a28dd317b71396ac6");
        }else{
            // Defaults to 11; with the minute default of 0 an unset coupon-expiry reminder time
            // reads as 11:00.
            return storage.getInteger(couponExpiredHour, 11);
        }

    }

    private void setCouponExpiredHour(int hour) {

        if (PatchProxy.isSupport(new Object[]{hour}, this, changeQuickRedirect, false, "0644e01c1976593e8a3e20a0798d7f75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hour}, this, changeQuickRedirect, false, "0644e01c1976593e8a3e20a0798d7f75");
        }else{
            storage.setInteger(couponExpiredHour, hour);
        }

    }
    private int getCouponExpiredMinute() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f95c682256cd231ce57f460f4e32dae", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f95c682256cd231ce57f460f4e32dae");
        }else{
            return storage.getInteger(couponExpiredMinute, 0);
        }

    }

    private void setCouponExpiredMinute(int minute) {

        if (PatchProxy.isSupport(new Object[]{minute}, this, changeQuickRedirect, false, "b3074d43415e739cc6930d0ae1ca3975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{minute}, this, changeQuickRedirect, false, "b3074d43415e739cc6930d0ae1ca3975");
        }else{
            storage.setInteger(couponExpiredMinute, minute);
        }

    }

    private boolean isEventNotificationEnabled() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00451e3eb4c8f3acbcb774e41ce44971", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00451e3eb4c8f3acbcb774e41ce44971");
        }else{
            // Read from the unprefixed key with a default of true, so notifications count as
            // enabled until a false value is stored.
            return storage.getBoolean(eventNotificationEnabled, true);
        }

    }

    private void setEventNotificationEnabled(boolean isEnabled) {

        if (PatchProxy.isSupport(new Object[]{(byte)(isEnabled?1:0)}, this, changeQuickRedirect, false, "cf60314a79cfe522b9fabf8454508306", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(isEnabled?1:0)}, this, changeQuickRedirect, false, "cf60314a79cfe522b9fabf8454508306");
        }else{
            storage.setBoolean(eventNotificationEnabled, isEnabled);
        }

    }

    private boolean isDiscoverRecommendEnabled() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74b5227c5390df4987cc9bf599442fdf", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74b5227c5390df4987cc9bf599442fdf");
        }else{
            // Defaults to true, like the daily recommendation switch.
            return storage.getBoolean(discoverRecommendEnabled, true);
        }

    }

    private void setDiscoverRecommendEnabled(boolean discoverRecommendEnabledVal) {

        if (PatchProxy.isSupport(new Object[]{(byte)(discoverRecommendEnabledVal?1:0)}, this, changeQuickRedirect, false, "9327eb81f5186f42cde3da75cfd59cae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte)(discoverRecommendEnabledVal?1:0)}, this, changeQuickRedirect, false, "9327eb81f5186f42cde3da75cfd59cae");
        }else{
            storage.setBoolean(discoverRecommendEnabled, discoverRecommendEnabledVal);
        }

    }

    /**
     * Snapshots seven settings under their own storage keys, so a later getChangedSettings call
     * can compare against the same key names; the auto-download and coupon settings are not
     * included.
     */
    private Bundle toBundle() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a65ccf58a2d9c811d636c18bfc8c1d4", 4611686018427387904L)) {
            return (Bundle)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a65ccf58a2d9c811d636c18bfc8c1d4");
        }else{

            // A new Bundle is built on every call, so changing it afterwards does not touch
            // storage.
            Bundle bundle = new Bundle();
            bundle.putBoolean(dailyRecommendEnabled, isDailyRecommendEnabled());
            bundle.putBoolean(dailyRecommendTimeManualSet, isDailyRecommendTimeManualSet());
            bundle.putInt(dailyRecommendHour, getDailyRecommendHour());
            bundle.putInt(dailyRecommendMinute, getDailyRecommendMinute());
            bundle.putBoolean(eventNotificationEnabled, isEventNotificationEnabled());
            // noPicMode is captured here but getChangedSettings never compares it, so changes to
            // it are never reported as differences.
            bundle.putBoolean(noPicMode, isNoPicMode());
            bundle.putBoolean(discoverRecommendEnabled, isDiscoverRecommendEnabled());
            return bundle;
        }

    }

    /**
     * Compares current stored values against a snapshot, normally one from toBundle, and returns
     * only the keys whose values changed, holding the new values; an empty Bundle means nothing
     * compared has changed.
     */
    private Bundle getChangedSettings(Bundle original) {

        if (PatchProxy.isSupport(new Object[]{original}, this, changeQuickRedirect, false, "b7b240ec7eff1c1e7ff06289f8d2c461", 4611686018427387904L)) {
            return (Bundle)PatchProxy.accessDispatch(new Object[]{original}, this, changeQuickRedirect, false, "b7b240ec7eff1c1e7ff06289f8d2c461");
        }else{

            // Holds only the changed keys; an unchanged setting is simply left out rather than
            // stored with its old value.
            Bundle differences = new Bundle();
            boolean boolVal;
            int intVal;

            boolVal = isDailyRecommendEnabled();
            // Bundle.getBoolean returns false for a missing key, so a snapshot lacking this key
            // reports a change whenever the current value is true, including the default of true.
            if (original.getBoolean(dailyRecommendEnabled) != boolVal) {
                differences.putBoolean(dailyRecommendEnabled, boolVal);
            }

            boolVal = isDailyRecommendTimeManualSet();
            if (original.getBoolean(dailyRecommendTimeManualSet) != boolVal) {
                differences.putBoolean(dailyRecommendTimeManualSet, boolVal);
            }

            intVal = getDailyRecommendHour();
            // Bundle.getInt returns 0 for a missing key, so against an empty snapshot the default
            // hour of 10 shows up as changed.
            if (original.getInt(dailyRecommendHour) != intVal) {
                differences.putInt(dailyRecommendHour, intVal);
            }

            intVal = getDailyRecommendMinute();
            if (original.getInt(dailyRecommendMinute) != intVal) {
                // As with the hour, an empty snapshot reads as minute 0, so the default of 30 is
                // reported as changed.
                differences.putInt(dailyRecommendMinute, intVal);
            }

            boolVal = isEventNotificationEnabled();
            if (original.getBoolean(eventNotificationEnabled) != boolVal) {
                // Compared under the unprefixed key, matching the name toBundle used when writing
                // it.
                differences.putBoolean(eventNotificationEnabled, boolVal);
            }

            boolVal = isDiscoverRecommendEnabled();
            if (original.getBoolean(discoverRecommendEnabled) != boolVal) {
                differences.putBoolean(discoverRecommendEnabled, boolVal);
            }
            // Covers six settings; noPicMode is in the snapshot but is not checked here.
            return differences;

        }

    }
}
