/*
 * Collects the device's cell tower data from the telephony service into native MTCellInfo and
 * MTCellTower objects and hands back the native pointer of the filled MTCellInfo. A lazily created
 * singleton holds one privacy-wrapped telephony manager, built in the constructor; every reading
 * goes through it and yields an empty or default result when it is null. There are two collection
 * paths: getCells reads the serving CellLocation (plus GSM neighbours) and accepts it only when
 * cgiUseful passes, while getCellsNewApi first asks for a refresh and then converts every entry of
 * getAllCellInfo by radio type. getMccMnc parses the network operator string and keeps the last
 * complete MCC/MNC pair in a static cache shared by all instances. Most methods first offer the
 * call to PatchProxy, which can return a replacement result instead of running the body.
 */
package com.sankuai.meituan.location.core.provider;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.PermissionManager;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.Reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public class CellInfoProvider {
    /**
     * Static patch hook passed to every PatchProxy.isSupport and accessDispatch pair in this
     * class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CellInfoProvider ";

    public final List<MTCellTower> mGzCellInfos = new ArrayList<>();
    public final AtomicLong cellID = new AtomicLong(System.currentTimeMillis());
    public final Context context;
    public MtTelephonyManager mTeleManager;
    public final List<MTCellTower> mCellInfos;
    public static boolean initCheckRadioFlag = true;
    /**
     * Type codes returned by getCellLocT: 1 for a GSM location, 2 for a CDMA location, 9 for a
     * null location, any other subclass, or airplane mode.
     */
    public static final int iGsmT = 1;
    public static final int iCdmaT = 2;
    public static final int iDefCgiT = 9;
    /**
     * Static cache of the last MCC/MNC pair in which both parts were non-"0". getMccMnc writes it
     * and returns it when a fresh read yields "0" for both parts. It is shared by every instance.
     */
    public static String[] saCacheMccMnc = null;

    /**
     * Elapsed-realtime milliseconds of the last requestCellInfoUpdate call that returned without
     * throwing. Only requestUpdate sets it.
     */
    public long mRequestTime = 0L;
    public long mLastGetCellsTime = 0L;
    public long lastCachedCellTime;

    static {
        Paladin.record(-8729268606561593073L);
    }

    /**
     * If creating the telephony manager throws, the error is logged and mTeleManager stays null,
     * and every later reading degrades to empty results. An initial refresh is requested only when
     * fine location permission is held.
     */
    public CellInfoProvider() {
        context = ContextProvider.getContext();
        try {
            mTeleManager =
                    Privacy.createTelephonyManager(ContextProvider.getContext(),
                            "pt-c140c5921e4d3392");
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        mCellInfos = new ArrayList<>();
        if (PermissionManager.hasFinePermission()) {
            requestUpdate();
        }
        // Set even when the telephony manager could not be created, so it marks that construction
        // finished, not that cell data is available.
        initialized = true;
    }

    public static boolean initialized = false;

    /**
     * Volatile so that the double-checked locking in getSingleton never publishes a half-built
     * instance to another thread.
     */
    public static volatile CellInfoProvider sInstance;

    /**
     * The constructor, including its possible requestUpdate call, runs while the class lock is
     * held. Later calls skip the lock once sInstance is set.
     */
    public static CellInfoProvider getSingleton() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "85f14023fb2613706f2dff1906d43c79", 4611686018427387904L)) {
            return (CellInfoProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "85f14023fb2613706f2dff1906d43c79");
        }
        if (sInstance == null) {
            synchronized (CellInfoProvider.class) {
                if (sInstance == null) {
                    sInstance = new CellInfoProvider();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns {MCC, MNC} as digit strings taken from the network operator code. For "46000" it
     * returns {"460", "00"}. Anything empty, non-numeric or shorter than five characters leaves
     * {"0", "0"}, and the static cache is then returned in its place if one exists.
     */
    public String[] getMccMnc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f6531deb05ff17bc306a77b6887f8991", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f6531deb05ff17bc306a77b6887f8991");
        }
        String sharpMccMnc = "";
        if (mTeleManager != null) {
            sharpMccMnc = mTeleManager.getNetworkOperator();
        }

        String[] getmClientinfo = {"0", "0"};


        boolean availble;
        availble = !TextUtils.isEmpty(sharpMccMnc);
        availble = availble && TextUtils.isDigitsOnly(sharpMccMnc);

        // A valid operator code needs three MCC digits plus at least two MNC digits, so "4600"
        // (four characters) is rejected and stays {"0", "0"}.
        availble = availble && sharpMccMnc.length() > 4;

        if (availble) {
            getmClientinfo[0] = sharpMccMnc.substring(0, 3);
            char[] chars2 = sharpMccMnc.substring(3).toCharArray();
            int mnclen = 0;

            // The whole string is already known to be digits, so this loop always runs to the end,
            // and the MNC becomes everything after the MCC. For example, "310260" gives "260".
            while (mnclen < chars2.length && Character.isDigit(chars2[mnclen]))
                ++mnclen;

            getmClientinfo[1] = sharpMccMnc.substring(3, 3 + mnclen);
        }

        int mcc = 0;

        // Cannot fail on the digit-only input that reaches here. On the default "0" it also parses
        // cleanly to 0. An exception is swallowed and leaves mcc at 0.
        try {
            mcc = Integer.parseInt(getmClientinfo[0]);
        } catch (Throwable e) {
        }

        // An all-zero MCC such as "000" is normalised to "0" so the cache rule below treats it as
        // missing. For example, "00001" returns {"0", "01"}, which neither updates nor reads the
        // cache.
        if (mcc == 0) {
            getmClientinfo[0] = "0";
        }

        // Only a pair with both parts non-"0" refreshes the cache. Note that MNC "00" is not equal
        // to "0", so "46000" counts as complete.
        if (!getmClientinfo[0].equals("0") && !getmClientinfo[1].equals("0")) {
            saCacheMccMnc = getmClientinfo;
        } else if (getmClientinfo[0].equals("0") && getmClientinfo[1].equals("0")) {
            if (saCacheMccMnc != null) {
                // Hands back the cached array itself rather than a copy, so a caller that writes
                // into the result also changes the cache.
                return saCacheMccMnc;
            }
        }
        return getmClientinfo;
    }

    /**
     * @return 当前活动网络的子类型，无法获取时返回 0
     */
    public static int getNetworkSubtype(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "ccc5d3c1c7b954770dfb5eed20469bd1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "ccc5d3c1c7b954770dfb5eed20469bd1")).intValue();
        }
        // Returns 0 when there is no connectivity service, no active network, or when the lookup
        // throws; the exception is logged first. getCells uses this value only to choose a
        // fallback MNC.
        ConnectivityManager connMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMan == null) {
            return 0;
        }

        NetworkInfo info = null;
        try {
            info = connMan.getActiveNetworkInfo();
        } catch (Throwable e) {
            LocateLog.reportException("CellInfoProvider", e);
        }
        if (info == null) {
            return 0;
        } else {
            return info.getSubtype();
        }
    }

    @SuppressLint("PrimitiveParseDetector")
    private long getCells() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3763245b4e830e7242d43be30c9d77ad", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3763245b4e830e7242d43be30c9d77ad")).longValue();
        }
        MTCellInfo mCellInfo = new MTCellInfo();
        // CellLocation carries no signal strength, so the serving tower gets a random value.
        // Math.random() is in [0, 1), so the expression lies in (-100, -50] and the int cast
        // truncates toward zero, giving -50 to -99. For example, 0.37 gives -68.5, which becomes
        // -68.
        final int randvalue = (int) (-50.0d * Math.random() - 50.0d);
        if (mTeleManager == null) {
            return mCellInfo.getNativePtr();
        }
        CellLocation cellLoc = null;
        try {
            cellLoc = mTeleManager.getCellLocation();
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        if (cgiUseful(cellLoc)) {
            MTCellTower cellinfo_serving = new MTCellTower();
            cellinfo_serving.setRegistered(true);
            mCellInfo.addCellTower(cellinfo_serving.getNativePtr());
            cellinfo_serving.setRss(randvalue);
            try {
                // getMccMnc returns digit strings, so this fails only when a part cannot fit an
                // int, such as an overly long MNC. In that case the MCC becomes 999 and the MNC is
                // chosen from the current network subtype.
                String[] nmcc = getMccMnc();
                cellinfo_serving.setMcc(Integer.parseInt(nmcc[0]));
                cellinfo_serving.setMnc(Integer.parseInt(nmcc[1]));
            } catch (Exception e) {
                cellinfo_serving.setMcc(999);
                int nType = getNetworkSubtype(context);
                // The fallback MNC is 0 for EDGE or GPRS subtypes and 1 for every other subtype,
                // including the 0 returned when no subtype is available.
                if (nType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nType == TelephonyManager.NETWORK_TYPE_GPRS) {
                    cellinfo_serving.setMnc(0);
                } else {
                    cellinfo_serving.setMnc(1);
                }
                LocateLog.reportException(getClass().getName(), e);
            }
            try {
                if (cellLoc instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellInfo = (GsmCellLocation) cellLoc;
                    cellinfo_serving.setCid(gsmCellInfo.getCid());
                    cellinfo_serving.setLac(gsmCellInfo.getLac());
                    cellinfo_serving.setRadioType("GSM");
                    List<NeighboringCellInfo> nbcs = getNeighboringCellInfo(context);
                    // With no neighbour list, which getNeighboringCellInfo returns on Q and later,
                    // the result holds only the serving tower.
                    if (nbcs == null || nbcs.size() == 0)
                        return mCellInfo.getNativePtr();
                    MTCellTower neighborcellinfo;
                    for (NeighboringCellInfo neighborcell : nbcs) {
                        // Neighbours that fail the LAC/CID bounds in
                        // cgiUseful(NeighboringCellInfo) are skipped, not reported. Kept
                        // neighbours inherit the serving tower's MCC and MNC.
                        if (!cgiUseful(neighborcell))
                            continue;
                        neighborcellinfo = new MTCellTower();
                        neighborcellinfo.setMcc(cellinfo_serving.mcc);
                        neighborcellinfo.setMnc(cellinfo_serving.mnc);
                        neighborcellinfo.setCid(neighborcell.getCid());
                        neighborcellinfo.setLac(neighborcell.getLac());
                        // Converts GSM ASU to dBm as 2 × ASU − 113. For example, ASU 20 gives -73
                        // dBm.
                        neighborcellinfo.setRss(neighborcell.getRssi() * 2 - 113);
                        neighborcellinfo.setRadioType("GSM");
                        mCellInfo.addCellTower(neighborcellinfo.getNativePtr());
                    }
                } else if (cellLoc instanceof CdmaCellLocation) {
                    // CDMA keeps the base station coordinates and SID/NID/BID on the serving tower
                    // only. No neighbour towers are added for CDMA.
                    CdmaCellLocation cdmaCellInfo = (CdmaCellLocation) cellLoc;
                    cellinfo_serving.setSid(cdmaCellInfo.getSystemId());
                    cellinfo_serving.setNid(cdmaCellInfo.getNetworkId());
                    cellinfo_serving.setBid(cdmaCellInfo.getBaseStationId());
                    cellinfo_serving.setCdmalat(cdmaCellInfo.getBaseStationLatitude());
                    cellinfo_serving.setCdmalon(cdmaCellInfo.getBaseStationLongitude());
                    cellinfo_serving.setRadioType("CDMA");
                }
            } catch (Exception e) {
                LocateLog.reportException(getClass().getName(), e);
            }
            return mCellInfo.getNativePtr();
        } else {
            return mCellInfo.getNativePtr();
        }
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    private long getCellsNewApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d4242e1b35982d9fbbf0dfff9030f389", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d4242e1b35982d9fbbf0dfff9030f389")).longValue();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return 0;
        }
        MTCellInfo mCellInfo = new MTCellInfo();
        if (mTeleManager == null) {
            return mCellInfo.getNativePtr();
        }
        try {
            // The refresh is only requested. getAllCellInfo is read straight afterwards without
            // waiting for it, so this call sees whatever list the telephony service returns at
            // that moment.
            requestUpdate();
            List<CellInfo> infos = mTeleManager.getAllCellInfo();
            if (infos != null && !infos.isEmpty()) {
                for (CellInfo info : infos) {
                    MTCellTower sysinfo = convertSysCellInfo(info);
                    mCellInfo.addCellTower(sysinfo.getNativePtr());
                }
            }
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        return mCellInfo.getNativePtr();
    }

    @SuppressLint({"NewApi", "PrimitiveParseDetector"})
    private MTCellTower convertSysCellInfo(final CellInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false,
                "be8edded253d919e386883a01282264f", 4611686018427387904L)) {
            return (MTCellTower) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false,
                    "be8edded253d919e386883a01282264f");
        }
        MTCellTower convert = new MTCellTower();
        try {
            convert.setRegistered(info.isRegistered());
            convert.setTimestamp(info.getTimeStamp());
            if (info instanceof CellInfoGsm) {
                CellInfoGsm gsmInfo = (CellInfoGsm) info;
                CellIdentityGsm gsmID = gsmInfo.getCellIdentity();

                convert.setMcc(gsmID.getMcc());
                convert.setMnc(gsmID.getMnc());
                convert.setLac(gsmID.getLac());
                convert.setCid(gsmID.getCid());

                CellSignalStrengthGsm strenGsm = gsmInfo.getCellSignalStrength();
                convert.setRss(strenGsm.getDbm());
                convert.setRadioType("GSM");
            } else if (info instanceof CellInfoCdma) {
                CellInfoCdma cdmaCellInfo = (CellInfoCdma) info;
                CellIdentityCdma cdmaID = cdmaCellInfo.getCellIdentity();
                convert.setCdmalat(cdmaID.getLatitude());
                convert.setCdmalon(cdmaID.getLongitude());
                convert.setSid(cdmaID.getSystemId());
                convert.setNid(cdmaID.getNetworkId());
                convert.setBid(cdmaID.getBasestationId());
                CellSignalStrengthCdma strenCdma = cdmaCellInfo.getCellSignalStrength();
                convert.setRss(strenCdma.getDbm());
                // The CDMA identity has no MCC or MNC, so they come from the operator code via
                // getMccMnc. A NumberFormatException there skips the radio type and leaves it
                // unset.
                String[] nmc = this.getMccMnc();
                convert.setMcc(Integer.parseInt(nmc[0]));
                convert.setMnc(Integer.parseInt(nmc[1]));
                convert.setRadioType("CDMA");
            } else if (info instanceof CellInfoLte) {
                CellInfoLte lteCellInfo = (CellInfoLte) info;
                CellIdentityLte lteID = lteCellInfo.getCellIdentity();
                convert.setMcc(lteID.getMcc());
                convert.setMnc(lteID.getMnc());
                convert.setTac(lteID.getTac());
                convert.setCi(lteID.getCi());
                convert.setPci(lteID.getPci());
                CellSignalStrengthLte strenLte = lteCellInfo.getCellSignalStrength();
                convert.setRss(strenLte.getDbm());
                convert.setRadioType("LTE");
            } else if (info instanceof CellInfoWcdma) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    CellInfoWcdma wcdmaCellInfo = (CellInfoWcdma) info;
                    CellIdentityWcdma wcdmaID = wcdmaCellInfo.getCellIdentity();
                    convert.setMcc(wcdmaID.getMcc());
                    convert.setMnc(wcdmaID.getMnc());
                    convert.setLac(wcdmaID.getLac());
                    convert.setCid(wcdmaID.getCid());
                    convert.setRadioType("WCDMA");
                    CellSignalStrengthWcdma strenWcdma = wcdmaCellInfo.getCellSignalStrength();
                    convert.setRss(strenWcdma.getDbm());
                }
            } else if (info instanceof CellInfoNr) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    CellInfoNr nrCellInfo = (CellInfoNr) info;
                    // Below Q this branch is skipped, and the tower keeps only its registration
                    // flag and timestamp.
                    final CellIdentityNr nrInfo = (CellIdentityNr) nrCellInfo.getCellIdentity();
                    try {
                        // An empty MCC or MNC string is stored as Integer.MAX_VALUE. A parse
                        // failure is logged and leaves that field unset, and the remaining NR
                        // fields are still filled.
                        if (TextUtils.isEmpty(nrInfo.getMccString())) {
                            convert.setMcc(Integer.MAX_VALUE);
                        } else {
                            convert.setMcc(Integer.parseInt(nrInfo.getMccString()));
                        }

                        if (TextUtils.isEmpty(nrInfo.getMncString())) {
                            convert.setMnc(Integer.MAX_VALUE);
                        } else {
                            convert.setMnc(Integer.parseInt(nrInfo.getMncString()));
                        }
                    } catch (Exception e) {
                        LocateLog.reportException(getClass().getName(), e);
                    }
                    convert.setPci(nrInfo.getPci());
                    int tac = nrInfo.getTac();
                    String manufacturer = android.os.Build.MANUFACTURER;
                    // A TAC of Integer.MAX_VALUE means unavailable. Only on devices whose
                    // Build.MANUFACTURER equals this exact string is a vendor method called
                    // reflectively in its place. If that call throws, the TAC is left unset. On
                    // all other devices the MAX_VALUE is stored as it is.
                    if (tac == Integer.MAX_VALUE && "HUAWEI".equals(manufacturer)) {
                        try {
                            convert.setTac(Reflect.invokeIntMethod(nrInfo, "getHwTac"));
                        } catch (Exception e) {
                            LocateLog.reportException(getClass().getName(), e);
                        }
                    } else {
                        convert.setTac(tac);
                    }
                    convert.setNci(nrInfo.getNci());
                    CellSignalStrengthNr signalNr = (CellSignalStrengthNr) nrCellInfo.getCellSignalStrength();
                    // For NR the signal value is SS-RSRP rather than getDbm.
                    convert.setRss(signalNr.getSsRsrp());
                    convert.setRadioType("5G-NR");
                    convert.setNrarfcn(nrInfo.getNrarfcn());
                }
            } else if (info instanceof CellInfoTdscdma) {
                CellInfoTdscdma tdscdmaCellInfo = (CellInfoTdscdma) info;
                CellIdentityTdscdma lteID = tdscdmaCellInfo.getCellIdentity();

                convert.setLac(lteID.getLac());
                convert.setCid(lteID.getCid());

                // Uses the same empty-string-to-MAX_VALUE rule as the NR branch. LAC and CID are
                // set before this block, so they survive a parse failure.
                try {
                    if (TextUtils.isEmpty(lteID.getMccString())) {
                        convert.setMcc(Integer.MAX_VALUE);
                    } else {
                        convert.setMcc(Integer.parseInt(lteID.getMccString()));
                    }

                    if (TextUtils.isEmpty(lteID.getMncString())) {
                        convert.setMnc(Integer.MAX_VALUE);
                    } else {
                        convert.setMnc(Integer.parseInt(lteID.getMncString()));
                    }
                } catch (Exception e) {
                    LocateLog.reportException(getClass().getName(), e);
                }
                CellSignalStrengthTdscdma strenLte = tdscdmaCellInfo.getCellSignalStrength();
                convert.setRss(strenLte.getDbm());
                convert.setRadioType("TD-SCDMA");
            }
        } catch (Exception e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        return convert;
    }

    public boolean hasSim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "63b8607b1932f100c521b6dec241c5f1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "63b8607b1932f100c521b6dec241c5f1")).booleanValue();
        }
        // Delegates to the static check with this instance's manager, so it returns false when the
        // manager could not be created.
        return hasSim(mTeleManager);
    }

    /**
     * Only SIM_STATE_UNKNOWN and SIM_STATE_ABSENT count as no SIM. Every other state, including
     * locked or not-ready cards, returns true. A null manager returns false.
     */
    public static boolean hasSim(MtTelephonyManager manager) {
        if (PatchProxy.isSupport(new Object[]{manager}, null, changeQuickRedirect, true,
                "98b3418e4478ef85606ca7d3e7bb089c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{manager}, null, changeQuickRedirect, true,
                    "98b3418e4478ef85606ca7d3e7bb089c")).booleanValue();
        }
        if (manager == null)
            return false;
        switch (manager.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            default:
                return true;
        }
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    private void requestUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "637df6e3a1fab18cf1e32db1fa0396ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "637df6e3a1fab18cf1e32db1fa0396ce");
            return;
        }
        if (mTeleManager == null)
            return;
        int androidVersionInt = android.os.Build.VERSION.SDK_INT;
        int targetVersion = context.getApplicationInfo().targetSdkVersion;

        if (androidVersionInt >= 29 && targetVersion >= 29) {
            try {
                // 空实现的执行器：只触发刷新请求，不处理回调
                ExecutorService mainExecutor = new ExecutorService() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void shutdown() {

                    }

                    @NonNull
                    @Override
                    public List<Runnable> shutdownNow() {
                        return null;
                    }

                    @Override
                    public boolean isShutdown() {
                        return false;
                    }

                    @Override
                    public boolean isTerminated() {
                        return false;
                    }

                    @Override
                    public boolean awaitTermination(long timeout, @NonNull TimeUnit unit) throws InterruptedException {
                        return false;
                    }

                    @NonNull
                    @Override
                    public <T> Future<T> submit(@NonNull Callable<T> task) {
                        return null;
                    }

                    @NonNull
                    @Override
                    public <T> Future<T> submit(@NonNull Runnable task, T result) {
                        return null;
                    }

                    @NonNull
                    @Override
                    public Future<?> submit(@NonNull Runnable task) {
                        return null;
                    }

                    @NonNull
                    @Override
                    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks) throws InterruptedException {
                        return null;
                    }

                    @NonNull
                    @Override
                    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException {
                        return null;
                    }

                    @NonNull
                    @Override
                    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
                        return null;
                    }

                    @Override
                    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws ExecutionException, InterruptedException,
                            TimeoutException {
                        return null;
                    }

                    @Override
                    public void execute(@NonNull Runnable command) {

                    }
                };
                // Because execute discards its runnable, the callback is never delivered, so
                // mRequestTime records when the request was made, not when data arrived.
                mTeleManager.requestCellInfoUpdate(mainExecutor, new TelephonyManager.CellInfoCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCellInfo(@NonNull List<CellInfo> cellInfo) {

                    }
                });
                mRequestTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                LocateLog.reportException(getClass().getName(), e);
            }

        }
    }

    /**
     * A null location is rejected. The remaining checks depend on getCellLocT, so in airplane mode
     * every non-null location is accepted unchecked. GSM requires a LAC in 1..0xffff and a CID
     * that is not -1, 0 or 0xffff and is below 0xfffffff; for example, LAC 4660 with CID 65535 is
     * rejected. CDMA requires SID > 0 and non-negative NID and BID. Any other location type is
     * accepted.
     */
    public boolean cgiUseful(CellLocation cgi) {
        if (PatchProxy.isSupport(new Object[]{cgi}, this, changeQuickRedirect, false,
                "5522d1519e1931a150f5f78881e5451b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cgi}, this, changeQuickRedirect, false,
                    "5522d1519e1931a150f5f78881e5451b")).booleanValue();
        }
        if (cgi == null) {
            return false;
        }
        switch (getCellLocT(cgi, context)) {
            case iGsmT:
                GsmCellLocation cellGs = (GsmCellLocation) cgi;
                if (cellGs.getLac() == -1) {
                    return false;
                } else if (cellGs.getLac() == 0) {
                    return false;
                } else if (cellGs.getLac() > 0xffff) {
                    return false;
                } else if (cellGs.getCid() == -1) {
                    return false;
                } else if (cellGs.getCid() == 0) {
                    return false;
                } else if (cellGs.getCid() == 0xffff) {
                    return false;
                } else if (cellGs.getCid() >= 0xfffffff) {
                    return false;
                } else {
                    int cid = cellGs.getCid();
                }
                break;
            case iCdmaT:
                CdmaCellLocation cellCdma = (CdmaCellLocation) cgi;
                try {
                    if (cellCdma.getSystemId() <= 0) {
                        return false;
                    } else if (cellCdma.getNetworkId() < 0) {
                        return false;
                    } else if (cellCdma.getBaseStationId() < 0) {
                        return false;
                    }
                } catch (Exception e) {
                    LocateLog.reportException(getClass().getName(), e);
                }
                break;
            case iDefCgiT:
                break;
        }
        return true;
    }

    public boolean cgiUseful(NeighboringCellInfo n) {
        if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false,
                "4ed43053164cd31d3f50960ee226365f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false,
                    "4ed43053164cd31d3f50960ee226365f")).booleanValue();
        }
        if (n == null)
            return false;
        // Applies the same GSM bounds as the CellLocation variant, with no airplane mode check.
        // The upper CID limit is 0xfffffff, 268435455 in decimal, which is itself rejected.
        return n.getLac() != -1 && n.getLac() != 0 && n.getLac() <= 0xffff && n.getCid() != -1
                && n.getCid() != 0 && n.getCid() != 0xffff && n.getCid() < 0xfffffff;
    }

    public static int getCellLocT(CellLocation cgi, Context ctx) {
        if (PatchProxy.isSupport(new Object[]{cgi, ctx}, null, changeQuickRedirect, true,
                "dc673cc1ccc91ec04717e177b005aa4d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{cgi, ctx}, null, changeQuickRedirect, true,
                    "dc673cc1ccc91ec04717e177b005aa4d")).intValue();
        }
        // Airplane mode is checked first, so it overrides the location's real type and returns 9
        // even for a GSM or CDMA location.
        if (airPlaneModeOn(ctx)) {
            return iDefCgiT;
        }
        if (cgi == null)
            return iDefCgiT;
        else if (cgi instanceof GsmCellLocation)
            return iGsmT;
        else if (cgi instanceof CdmaCellLocation)
            return iCdmaT;
        else
            return iDefCgiT;
    }

    /**
     * Only a stored setting value of exactly 1 counts as on. A null context, a missing setting or
     * any read failure returns false, and failures are logged.
     */
    private static boolean airPlaneModeOn(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "afe8c4a071aea7d3846ccbe4ec4e528c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "afe8c4a071aea7d3846ccbe4ec4e528c")).booleanValue();
        }
        if (context == null)
            return false;
        ContentResolver cr = context.getContentResolver();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {

                // Below API 17 the setting lives in Settings.System, read here by reflection: the
                // AIRPLANE_MODE_ON constant supplies the key, then getInt(ContentResolver, String)
                // is called with it.
                int airmode = (Integer) Reflect.invokeStaticMethod("android.provider.Settings$System", "getInt",
                        new Object[]{
                                cr, Reflect.getStaticProp(
                                        "android.provider.Settings$System", "AIRPLANE_MODE_ON").toString()
                        },
                        new Class[]{ContentResolver.class, String.class});

                if (airmode != 1) {
                    return false;
                }
            } catch (Exception e) {
                LocateLog.reportException("CellInfoProvider", e);
                return false;
            }
        } else {

            try {
                int airmode = Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON);
                if (airmode != 1) {
                    return false;
                }
            } catch (Exception e) {
                LocateLog.reportException("CellInfoProvider", e);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false without reading the telephony service or changing any state.
     */
    public boolean refreshCell() {
        return false;
    }

    /**
     * Creates a fresh privacy-wrapped telephony manager on each call instead of using the
     * singleton's. It returns null for a null context, a null manager, any exception, and always
     * on Q and later. Callers must treat null as an empty list.
     */
    public static List<NeighboringCellInfo> getNeighboringCellInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "323e46363380c4e29cbbabd95c1861a8", 4611686018427387904L)) {
            return (List<NeighboringCellInfo>) PatchProxy.accessDispatch(new Object[]{context}, null,
                    changeQuickRedirect, true, "323e46363380c4e29cbbabd95c1861a8");
        }
        MtTelephonyManager telephonyManager;
        try {
            if (context == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                telephonyManager =
                        Privacy.createTelephonyManager(context, "pt-c140c5921e4d3392");
                if (null == telephonyManager) {
                    return null;
                }
                return telephonyManager.getNeighboringCellInfo();
            }
        } catch (Exception e) {
            LocateLog.reportException("CellInfoProvider", e);
            return null;
        }
        return null;
    }
}
