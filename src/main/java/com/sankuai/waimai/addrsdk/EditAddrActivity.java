/*
 * Opens an address page for a host activity and records experiment settings along the way. Each
 * entry point ends in launchWithScene, which first asks AddressManager for its config and then,
 * without depending on what that callback receives, builds an AddressInfo from the address, hint,
 * source and scene. It tags that AddressInfo with a short code for the host app's package, has the
 * manager turn it into a URL and starts a VIEW intent for a result. The config callback writes
 * each experiment's group and key into shared preferences and keeps two map-related keys on the
 * manager singleton.
 */
package com.sankuai.waimai.addrsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.addrsdk.base.AddressInfo;
import com.sankuai.waimai.addrsdk.constants.AddressScene;
import com.sankuai.waimai.addrsdk.constants.AddressType;
import com.sankuai.waimai.addrsdk.manager.AddressManager;
import com.sankuai.waimai.addrsdk.mvp.bean.AddressBean;
import com.sankuai.waimai.addrsdk.mvp.bean.AddressConfig;
import com.sankuai.waimai.addrsdk.mvp.model.ResultCallback;
import com.sankuai.waimai.addrsdk.utils.GsonHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class EditAddrActivity {

    public static final String KEY_ADDRESS_OPERATE_TYPE = "address_operate_type";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_DEL_ADDRESS_ID = "del_address_id";
    public static final String KEY_FORCE_SAVE = "force_save";
    /**
     * The four request codes are distinct (201 to 204), so a caller's onActivityResult can tell
     * the returned results apart; start passes its own requestCode through unchanged.
     */
    public static final int REQUEST_EDIT_ADDRESS = 201;
    public static final int REQUEST_ADD_ADDRESS = 202;
    public static final int REQUEST_SELECT_ADDRESS = 203;
    public static final int REQUEST_MAP_LOCATION = 204;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2951247005871055962L);
    }

    private static void launch(Activity activity, AddressBean address, String hint, int requestCode,
                               AddressType source, ArrayList<String> filterAddressPrefix) {
        // Same launch with the scene fixed to DEFAULT_SCENE.
        launchWithScene(activity, address, hint, requestCode, source, AddressScene.DEFAULT_SCENE,
                filterAddressPrefix);
    }

    public static void start(Activity activity, AddressBean address, int requestCode) {
        Object[] objArr = {activity, address, new Integer(requestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // default launch below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "65b13c41fa13b1687dd3af3b7d377ed1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "65b13c41fa13b1687dd3af3b7d377ed1");
        } else {
            // Default path: no hint, LBS_TYPE source, default scene and no prefix list.
            launchWithScene(activity, address, null, requestCode, AddressType.LBS_TYPE, AddressScene.DEFAULT_SCENE, null);
        }
    }

    private static void launchWithScene(Activity activity, AddressBean address, String hint, int requestCode,
                                        AddressType source, AddressScene scene,
                                        ArrayList<String> filterAddressPrefix) {
        // Mode 0 is Context.MODE_PRIVATE. The final local lets the anonymous callback below write
        // to this file.
        final SharedPreferences preferences = activity.getSharedPreferences("addr_sdk_file", 0);
        AddressManager.getInstance().fetchConfig(new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.waimai.addrsdk.mvp.model.ResultCallback
            public final void onSuccess(Object obj) {
                // A result that is not an AddressConfig, or a config whose strategy list is null,
                // stores nothing.
                if (obj instanceof AddressConfig) {
                    ArrayList<AddressConfig.AbStrategy> newAbStrategyList = ((AddressConfig) obj).newAbStrategyList;
                    if (newAbStrategyList != null) {
                        // Persist each experiment and remember the map-related ones on the manager
                        for (AddressConfig.AbStrategy abStrategy : newAbStrategyList) {
                            // Each strategy is committed with its own apply, so when two entries
                            // share a group, the later key overwrites the earlier.
                            preferences.edit().putString(abStrategy.experimentGroup, abStrategy.experimentKey).apply();
                            // Only an exact match on the group string updates the manager; if
                            // several entries match, the last one's key is kept.
                            if ("address_map_whitelist.address_map_whitelist_group1".equals(abStrategy.experimentGroup)) {
                                AddressManager.getInstance().mapWhitelistKey = abStrategy.experimentKey;
                            }

                            if ("address_map_rank.address_map_rank_group1".equals(abStrategy.experimentGroup)) {
                                AddressManager.getInstance().mapRankKey = abStrategy.experimentKey;
                            }
                        }
                        return;
                    }
                    return;
                }
            }

            @Override
            public final void onError(Object obj) {
            }
        });
        new Bundle();
        AddressInfo addressInfo = new AddressInfo();
        // The whole AddressBean travels as Gson JSON in title; a null address gives an empty
        // string.
        addressInfo.title = address != null ? GsonHolder.getGson().toJson(address) : "";
        addressInfo.tagType = scene.getValue();
        addressInfo.sourceType = source.getValue();
        addressInfo.setRemark(hint);
        addressInfo.source = "";
        addressInfo.addressId = "index";
        addressInfo.detailAddress = "order_confirm";
        // A fresh JSONObject serialises to "{}", so contactPhone is always an empty JSON object.
        addressInfo.contactPhone = new JSONObject().toString();
        // Map the host app's package to its short code
        String packageName = activity.getPackageName();
        if ("com.sankuai.meituan.takeoutnew".equals(packageName)) {
            addressInfo.poiName = "wm";
        } else if ("com.sankuai.meituan".equals(packageName)) {
            addressInfo.poiName = "mt";
        } else if (packageName != null && packageName.startsWith("com.dianping.v1")) {
            addressInfo.poiName = "dp";
        }
        String url = AddressManager.getInstance().buildPageUrl(addressInfo);
        Intent intent = new Intent();
        // The intent names no component, so the page is whichever activity resolves the URL, and
        // its result returns to this activity under requestCode.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        activity.startActivityForResult(intent, requestCode);
    }
}
