/*
 * Shows a MachPro page named by a URL passed in the intent, hosts it in a fragment, and forwards
 * FFP reports to that fragment's container. onCreate registers the report listener, adds account
 * and POI ids to the URL, and copies its biz and bundle name query parameters into intent extras.
 * initFragment then reads those extras back through getUrlValue to build the fragment. bundleName
 * links the two halves: ffpTags publishes it, and the listener forwards only events tagged with
 * the same value.
 */
package com.sankuai.wme.machpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.common.weaver.interfaces.ffp.FFPTags;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.mach.assistant.playground.machpro.MachProPlaygroundHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class MachProActivity extends BaseActivity implements FFPTags {
    public static final String TAG = "MachProActivity";

    public MachProFragment machProFragment;
    public String bundleName;

    public FFPReportListener mFFPReportListener = new FFPReportListener() {
        @Override
        public final void onFFPReport(final IReportEvent event) {
            // The listener unregisters on the first event it receives, whether or not that event
            // matches, and clears the field so onDestroy does not unregister a second time.
            if (mFFPReportListener != null) {
                Weaver.getWeaver().unregisterListener(mFFPReportListener, FFPReportListener.class);
                mFFPReportListener = null;
            }
            if (event == null || event.extraMap() == null) {
                return;
            }
            final String ffpbundle = (String) event.extraMap().get("__ffpbundle");
            // Events from other pages carry a different bundle. A null bundleName, which happens
            // when no URL was given, never matches, because ffpbundle is checked for null first.
            if (ffpbundle == null || !ffpbundle.equals(bundleName)) {
                return;
            }
            if (machProFragment != null) {
                machProFragment.mpContainer.reportFFP(event);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Weaver.getWeaver().registerListener(mFFPReportListener, FFPReportListener.class);

        Intent intent = getIntent();
        // url may be null or empty. In that case bundleName stays null and both fragment arguments
        // become empty strings.
        String url = getIntent().getStringExtra(MachProExtraKeys.MACH_PRO_URL_KEY);
        AppLogger.logInfo("openContainer url in activity: " + url);

        // Append user info to URL before parsing
        String finalUrl = appendUserInfoToUrl(url);

        // The layout must be set before initFragment, which places the fragment into
        // R.id.mp_container.
        setContentView(Paladin.trace(R.layout.activity_mach_pro));
        if (!StringUtils2.isEmpty(url)) {
            Uri uri = Uri.parse(finalUrl);
            // The intent's data becomes the URL with user ids appended, while the URL extra still
            // holds the original string.
            intent.setData(uri);

            // Parse bizName and bundleName
            String bizName = uri.getQueryParameter(MachProExtraKeys.MACH_BIZ_KEY);
            bundleName = uri.getQueryParameter(MachProExtraKeys.MACH_BUNDLE_NAME_KEY);

            // Store back to intent for later use
            intent.putExtra(MachProExtraKeys.MACH_BIZ_KEY, bizName);
            intent.putExtra(MachProExtraKeys.MACH_BUNDLE_NAME_KEY, bundleName);
        }

        MachProPlaygroundHelper.register(this, true);

        initFragment();
    }

    /**
     * Append user information (acctId, wmPoiId) to the URL as query parameters
     */
    private String appendUserInfoToUrl(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }

        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();

            // Get user info
            String acctId = UserCenter2.getAcctId();
            String poiId = UserCenter2.getPoiId();

            // Append user info if available
            if (acctId != null && !acctId.isEmpty()) {
                builder.appendQueryParameter("acctId", acctId);
            }
            if (poiId != null && !poiId.isEmpty()) {
                builder.appendQueryParameter("wmPoiId", poiId);
            }

            return builder.build().toString();
        } catch (Exception e) {
            // On any exception the input URL is returned unchanged, so page loading still proceeds
            // without user ids.
            AppLogger.logExceptionWithTag(TAG, "Failed to append user info to URL: " + url, e);
            return url;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is only needed when no event ever arrived, since the listener removes itself after
        // its first event.
        if (mFFPReportListener != null) {
            Weaver.getWeaver().unregisterListener(mFFPReportListener, FFPReportListener.class);
            mFFPReportListener = null;
        }
    }

    private void initFragment() {
        // Both values come from the extras written in onCreate, so this must run after that step.
        machProFragment = MachProFragment.create(getUrlValue(MachProExtraKeys.MACH_BIZ_KEY), getUrlValue(MachProExtraKeys.MACH_BUNDLE_NAME_KEY));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mp_container, machProFragment);
        fragmentTransaction.commit();
    }

    private String getUrlValue(String key) {
        // Never returns null: a missing intent, missing extras or an empty value all yield an
        // empty string.
        if (getIntent() == null) {
            return "";
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return "";
        }
        String value = bundle.getString(key);
        return StringUtils2.isEmpty(value) ? "" : value;
    }

    @NonNull
    @Override
    public Map<String, Object> ffpTags() {
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("__ffpbundle", bundleName);
        return extraMap;
    }

    @Override
    public Map<String, String> getIdentifier() {
        Map<String, String> identifier = new HashMap<>();
        // For example, biz "shop" and bundle "home" give "shop_home". With no URL the id is "_".
        identifier.put("page_id", getUrlValue(MachProExtraKeys.MACH_BIZ_KEY) + "_" + getUrlValue(MachProExtraKeys.MACH_BUNDLE_NAME_KEY));
        return identifier;
    }
}
