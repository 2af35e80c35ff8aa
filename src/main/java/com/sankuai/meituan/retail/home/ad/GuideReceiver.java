/*
 * Switches the owning fragment's visible child between a guide page and the home page when
 * broadcasts arrive, and passes preload URLs on to a Mach page. For the home-to-guide action it
 * parses the "data" extra as JSON, builds a fragment from its "scheme" field and makes that
 * fragment current. The reverse action restores the home fragment, or rebuilds it if it is
 * missing. Each branch writes the owner's fragment fields first and then calls updateContainer, so
 * the fragment transaction always sees the new currentFragment.
 */
package com.sankuai.meituan.retail.home.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideReceiver extends BroadcastReceiver {
    final RetailPoiAdHomeFragment owner;

    GuideReceiver(RetailPoiAdHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RetailPoiAdHomeFragment.ACTION_HOMEPAGE_TO_GUIDE_PAGE.equals(intent.getAction())) {
            // A missing extra ends handling here. An extra that is present but empty is still
            // logged, then skipped by the isEmpty check below.
            if (!intent.hasExtra("data")) {
                return;
            }
            String data = intent.getStringExtra("data");
            AppLogger.logInfo(RetailPoiAdHomeFragment.LOG_TAG, "wm_ad_homepage_to_guide_page data = " + data);

            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The "" default means JSON without a "scheme" key leaves the page unchanged
                    // instead of throwing.
                    String schema = jsonObject.optString("scheme", "");
                    if (!TextUtils.isEmpty(schema)) {
                        // In release builds createFragment returns null for an unsupported URL
                        // type. The current page then stays visible, but pendingFragment is still
                        // set to that null.
                        owner.pendingFragment = owner.createFragment(schema);
                        if (owner.pendingFragment != null) {
                            owner.currentFragment = owner.pendingFragment;
                            owner.updateContainer();
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the current page stays as it is.
                    AppLogger.logExceptionWithTag(RetailPoiAdHomeFragment.LOG_TAG, e);
                }
            }
        } else if (RetailPoiAdHomeFragment.ACTION_GUIDE_PAGE_TO_HOMEPAGE.equals(intent.getAction())) {
            // 获取不到首页Fragment时，重新创建
            if (owner.homeFragment == null) {
                // homeFragment is null when an earlier createFragment call for homeUrl failed, so
                // this retries the same URL.
                owner.homeFragment = owner.createFragment(owner.homeUrl);
            }
            if (owner.homeFragment == null) {
                return;
            }
            owner.currentFragment = owner.homeFragment;
            owner.updateContainer();
            // Cleared only after the home page has been swapped back in.
            owner.pendingFragment = null;
        } else if ("wm_ad_homepage_preload_data".equals(intent.getAction())) {
            // Only a Mach child has the mpContainer event channel, so other page types ignore
            // preload broadcasts.
            if (owner.currentFragment != null && owner.currentFragment instanceof RetailPoiAdHomeMachFragment) {
                String strUrl = intent.getStringExtra("url");
                MachMap data = new MachMap();
                // If the "url" extra is absent, the null value is passed on unchanged.
                data.put("url", strUrl);
                ((RetailPoiAdHomeMachFragment) owner.currentFragment).mpContainer
                        .sendEvent("wm_ad_homepage_preload_data", data);
            }
        }
    }
}
