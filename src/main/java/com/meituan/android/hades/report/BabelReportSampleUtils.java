/*
 * Decides whether reporting should be skipped for this device, using the device uuid and the
 * batch-pull config from ConfigStorageHelper. shouldSkip checks in order: a missing uuid, a config
 * switch, the app version list, the located city list, and finally the last hex character of the
 * uuid against a configured digit list. Gson parses each JSON list in the config on first use into
 * a static HashSet, which later calls reuse even if the config text changes. isSampledOut offers a
 * separate per-mille random draw against MAX_SAMPLE_RATE.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.CityLocationService;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.utils.UuidManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CityLocationServiceSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Random;

public final class BabelReportSampleUtils {
    public static final String TAG = "BabelReportSampleUtils";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Denominator for isSampledOut rates, which are per mille: a rate of 1000 never samples out
     * and a rate of 0 always does.
     */
    public static final int MAX_SAMPLE_RATE = 1000;
    /**
     * Decimal strings of uuid tail values that cause a skip. Null until the first parse, and set
     * to just "0" if the JSON is malformed.
     */
    public static HashSet<String> sampleDigitSet;
    /**
     * App version names that cause a skip, parsed from babelSampleVersionNumber. It stays null
     * after a parse failure, so the next call tries to parse again.
     */
    public static HashSet<String> appSet;
    /**
     * Located city ids, as strings, that cause a skip, parsed from babelSampleCityIdNumber. It
     * stays null after a parse failure, so parsing is retried on the next call.
     */
    public static HashSet<String> userIdSet;

    static {
        Paladin.record(-2707783475303041727L);
    }

    /**
     * Returns true to skip. A device that passes every earlier check and has no usable tail config
     * gets false.
     */
    public static boolean shouldSkip(Context context) {
        boolean z = true;
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b3e9b29a26fa0b2efeed38d0762a754e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b3e9b29a26fa0b2efeed38d0762a754e")).booleanValue();
        }
        String uuid = UuidManager.getUuid(context);
        // A null or empty uuid skips at once, which also guarantees that the charAt below has a
        // character to read.
        if (TextUtils.isEmpty(uuid)) {
            return true;
        }
        PinBaseCommonConfigData pinBaseBatchPullConfig = ConfigStorageHelper.getPinBaseBatchPullConfig(context);
        Object[] objArr2 = {pinBaseBatchPullConfig};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // This is the same test as isFlagEnabled, written inline. The skip applies only when
        // babelSampleSettings is exactly "1"; a null config or a null field falls through.
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "cbab08f915ab5bd1d334bb7246cd7d6e", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "cbab08f915ab5bd1d334bb7246cd7d6e")).booleanValue() : pinBaseBatchPullConfig != null && pinBaseBatchPullConfig.babelSampleSettings != null ? pinBaseBatchPullConfig.babelSampleSettings.equals("1") : false) {
            return true;
        }
        // The version and city exclusions run before the uuid tail check, so an excluded device is
        // skipped whatever its uuid ends with.
        if (isAppExcluded(pinBaseBatchPullConfig) || isUserExcluded(pinBaseBatchPullConfig)) {
            return true;
        }
        char charAt = uuid.charAt(uuid.length() - 1);
        // The tail check runs only if the last character is hex (0-9, a-f, A-F) and the config
        // carries a non-null tail list. Otherwise the method falls to the final return false.
        if (!(Character.digit(charAt, 16) == -1 || pinBaseBatchPullConfig == null || pinBaseBatchPullConfig.babelSampleUuidTailNumber == null)) {
            // Radix 16 maps 'a' or 'A' to 10 and so on up to 'f' to 15, so a uuid ending in "3c"
            // gives 12.
            int digit = Character.digit(charAt, 16);
            String str = pinBaseBatchPullConfig.babelSampleUuidTailNumber;
            // An empty tail list means only a tail value of 0 is skipped.
            if (TextUtils.isEmpty(str)) {
                if (digit != 0) {
                    z = false;
                }
                return z;
            }
            // The set is parsed once per process, so a later change to the
            // babelSampleUuidTailNumber text is not seen while the set is cached.
            if (sampleDigitSet == null) {
                try {
                    sampleDigitSet = (HashSet) new Gson().fromJson(str, new TypeToken<HashSet<String>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType());
                } catch (JsonSyntaxException e) {
                    // On bad JSON the set falls back to {"0"}, which matches the empty-list rule
                    // above. This fallback is cached as well.
                    sampleDigitSet = new HashSet<>();
                    sampleDigitSet.add("0");
                    e.printStackTrace();
                }
            }
            // The lookup uses the decimal form, so the config must list "12", not "c", to skip a
            // uuid ending in 'c'. For example, with the set {"0","12"}, a tail of 'c' gives 12,
            // and the method returns true.
            return sampleDigitSet.contains(String.valueOf(digit));
        }
        return false;
    }

    /**
     * True only when babelSampleSettings is exactly "1". A null config or a null field gives
     * false.
     */
    private static boolean isFlagEnabled(PinBaseCommonConfigData pinBaseCommonConfigData) {
        Object[] objArr = {pinBaseCommonConfigData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cbab08f915ab5bd1d334bb7246cd7d6e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cbab08f915ab5bd1d334bb7246cd7d6e")).booleanValue();
        } else if (pinBaseCommonConfigData == null || pinBaseCommonConfigData.babelSampleSettings == null) {
            return false;
        } else {
            return pinBaseCommonConfigData.babelSampleSettings.equals("1");
        }
    }

    /**
     * True when SystemInfo.versionName is in the JSON list babelSampleVersionNumber. A null config
     * or an empty list excludes nothing.
     */
    private static boolean isAppExcluded(PinBaseCommonConfigData pinBaseCommonConfigData) {
        Object[] objArr = {pinBaseCommonConfigData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "60b1a0eeec0d7c6e806491e433658849", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "60b1a0eeec0d7c6e806491e433658849")).booleanValue();
        } else if (pinBaseCommonConfigData == null) {
            return false;
        } else {
            String str = pinBaseCommonConfigData.babelSampleVersionNumber;
            if (!TextUtils.isEmpty(str)) {
                String currentAppVersion = SystemInfo.versionName;
                if (appSet == null) {
                    try {
                        appSet = (HashSet) new Gson().fromJson(str, new TypeToken<HashSet<String>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // A null set left by a failed parse excludes nothing on this call.
                return appSet != null && appSet.contains(currentAppVersion);
            }
            return false;
        }
    }

    /**
     * True when the located city id is in the JSON list babelSampleCityIdNumber. A null config or
     * an empty list excludes nothing.
     */
    private static boolean isUserExcluded(PinBaseCommonConfigData pinBaseCommonConfigData) {
        Object[] objArr = {pinBaseCommonConfigData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5258c6aa0cae268b392885fb4633cc59", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5258c6aa0cae268b392885fb4633cc59")).booleanValue();
        } else if (pinBaseCommonConfigData == null) {
            return false;
        } else {
            CityLocationService cityLocationService = CityLocationServiceSingleton.getInstance();
            // Without a location service the id becomes "-1", so listing "-1" in the config
            // excludes devices where the service is unavailable.
            String valueOf = cityLocationService != null ? String.valueOf(cityLocationService.getLocatedCityId()) : "-1";
            if (!TextUtils.isEmpty(pinBaseCommonConfigData.babelSampleCityIdNumber)) {
                if (userIdSet == null) {
                    try {
                        userIdSet = (HashSet) new Gson().fromJson(pinBaseCommonConfigData.babelSampleCityIdNumber, new TypeToken<HashSet<String>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                return userIdSet != null && userIdSet.contains(valueOf);
            }
            return false;
        }
    }

    /**
     * Returns true to drop at a per-mille keep rate i: 1000 never drops and 0 always drops.
     * Otherwise it draws 0..999 and drops when the draw is >= i. For i=300, draws 300 to 999 drop,
     * so about 70% are dropped. Values above 1000 never drop and negative values always drop.
     */
    private static boolean isSampledOut(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f56c291d3165860a7b0277f73369c145", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f56c291d3165860a7b0277f73369c145")).booleanValue();
        } else if (i == 1000) {
            return false;
        } else {
            if (i == 0) {
                return true;
            }
            Random random = new Random();
            return random.nextInt(MAX_SAMPLE_RATE) >= i;
        }
    }
}
