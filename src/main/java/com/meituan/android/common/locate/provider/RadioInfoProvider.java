package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.meituan.android.common.locate.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** The cell towers the system TelephonyManager reports, for locate requests and logs. */
public class RadioInfoProvider {

    private final TelephonyManager telephonyManager;

    public RadioInfoProvider(Context context) {
        telephonyManager = context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
    }

    /**
     * Puts the towers under "cell_towers": radio_type, mcc, mnc, lac/tac or sid/nid/bid, cid and
     * signal strength (dBm). Without permission or towers the array is empty.
     */
    public void addCellInfoForLocate(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONArray towers = new JSONArray();
        try {
            List<CellInfo> cells = telephonyManager != null ? telephonyManager.getAllCellInfo() : null;
            if (cells != null) {
                for (CellInfo cell : cells) {
                    JSONObject tower = toJson(cell);
                    if (tower != null) {
                        towers.put(tower);
                    }
                }
            }
        } catch (SecurityException e) {
            LogUtils.log("RadioInfoProvider no permission: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.log(e);
        }
        try {
            json.put("cell_towers", towers);
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    private static JSONObject toJson(CellInfo cell) throws Exception {
        JSONObject tower = new JSONObject();
        if (cell instanceof CellInfoGsm) {
            CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
            tower.put("radio_type", "gsm");
            tower.put("mcc", id.getMcc());
            tower.put("mnc", id.getMnc());
            tower.put("lac", id.getLac());
            tower.put("cid", id.getCid());
            tower.put("rss", ((CellInfoGsm) cell).getCellSignalStrength().getDbm());
        } else if (cell instanceof CellInfoWcdma) {
            CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
            tower.put("radio_type", "wcdma");
            tower.put("mcc", id.getMcc());
            tower.put("mnc", id.getMnc());
            tower.put("lac", id.getLac());
            tower.put("cid", id.getCid());
            tower.put("rss", ((CellInfoWcdma) cell).getCellSignalStrength().getDbm());
        } else if (cell instanceof CellInfoLte) {
            CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
            tower.put("radio_type", "lte");
            tower.put("mcc", id.getMcc());
            tower.put("mnc", id.getMnc());
            tower.put("tac", id.getTac());
            tower.put("ci", id.getCi());
            tower.put("pci", id.getPci());
            tower.put("rss", ((CellInfoLte) cell).getCellSignalStrength().getDbm());
        } else if (cell instanceof CellInfoCdma) {
            CellIdentityCdma id = ((CellInfoCdma) cell).getCellIdentity();
            tower.put("radio_type", "cdma");
            tower.put("sid", id.getSystemId());
            tower.put("nid", id.getNetworkId());
            tower.put("bid", id.getBasestationId());
            tower.put("cdmalat", id.getLatitude());
            tower.put("cdmalon", id.getLongitude());
            tower.put("rss", ((CellInfoCdma) cell).getCellSignalStrength().getDbm());
        } else {
            return null;
        }
        return tower;
    }
}
