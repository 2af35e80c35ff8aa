/*
 * Hosts an MRN page whose business, entry, component and backup URL come from fragment arguments.
 * createFromUrl copies those four query parameters from a URL into the argument bundle. onCreate
 * reads them back into public fields and seeds pageId. getFragmentUri rebuilds a query-only URI
 * from those fields, so it relies on onCreate having run first. The other lifecycle overrides add
 * log lines around the base behavior.
 */
package com.sankuai.meituan.retail.home.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class RetailWMERNFragment extends MRNBaseFragment {
    public static final String TAG = "RetailWMERNFragment";
    public static final String MRN_BIZ_PARAM = "mrn_biz";
    public static final String MRN_ENTRY_PARAM = "mrn_entry";
    public static final String MRN_COMPONENT_PARAM = "mrn_component";
    public static final String MRN_BACKUP_URL_PARAM = "mrn_backup_url";

    public String mrnBiz;
    public String mrnEntry;
    public String mrnComponent;
    public String mrnBackupUrl;
    public String pageId;

    static {
        Paladin.record(-5056698624712586716L);
    }

    /**
     * Query parameters missing from the URL are stored as null in the bundle, and
     * Fragment.instantiate creates the instance with these arguments.
     */
    private static RetailWMERNFragment createFromUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        String mrnBiz = uri.getQueryParameter(MRN_BIZ_PARAM);
        String mrnEntry = uri.getQueryParameter(MRN_ENTRY_PARAM);
        String mrnComponent = uri.getQueryParameter(MRN_COMPONENT_PARAM);
        String mrnBackupUrl = uri.getQueryParameter(MRN_BACKUP_URL_PARAM);

        Bundle args = new Bundle();
        args.putString(MRN_BIZ_PARAM, mrnBiz);
        args.putString(MRN_ENTRY_PARAM, mrnEntry);
        args.putString(MRN_COMPONENT_PARAM, mrnComponent);
        args.putString(MRN_BACKUP_URL_PARAM, mrnBackupUrl);

        return (RetailWMERNFragment) instantiate(context, RetailWMERNFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 注册KNB-SDK
        JsHandlerRegistry.registerJsHandlers();
        super.onCreate(savedInstanceState);

        // 获取需要传递的参数
        Bundle arg = getArguments();
        if (arg != null) {
            this.mrnBiz = arg.getString(MRN_BIZ_PARAM);
            this.mrnEntry = arg.getString(MRN_ENTRY_PARAM);
            this.mrnComponent = arg.getString(MRN_COMPONENT_PARAM);
            this.mrnBackupUrl = arg.getString(MRN_BACKUP_URL_PARAM);
            // If arguments are present but the keys are absent, pageId becomes "null_null"; with
            // no arguments at all, every field stays null.
            this.pageId = mrnBiz + "_" + mrnEntry;
        }

        AppLogger.logInfo(TAG, "onCreate!!");
    }

    /**
     * Load Arguments from bundle.
     *
     */
    private void loadArguments() {
        // Repeats the argument read done in onCreate, so the fields and pageId come out the same
        // if both run.
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }
        this.mrnBiz = arg.getString(MRN_BIZ_PARAM);
        this.mrnEntry = arg.getString(MRN_ENTRY_PARAM);
        this.mrnComponent = arg.getString(MRN_COMPONENT_PARAM);
        this.mrnBackupUrl = arg.getString(MRN_BACKUP_URL_PARAM);
        this.pageId = mrnBiz + "_" + mrnEntry;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo(TAG, "onResume!!");
    }

    @Override
    public final Uri getFragmentUri() {
        AppLogger.logInfo(TAG, "getFragmentUri!!");

        Uri.Builder uriBuilder = new Uri.Builder();

        // The backup URL parameter is added only when it is non-empty, and it then comes first,
        // ahead of biz, entry and component.
        if (!TextHighlightUtils.isEmptyOrNullText(mrnBackupUrl)) {
            uriBuilder = uriBuilder.appendQueryParameter("mrn_backup_url", mrnBackupUrl);
        }

        uriBuilder = uriBuilder
                .appendQueryParameter("mrn_biz", mrnBiz)
                .appendQueryParameter("mrn_entry", mrnEntry)
                .appendQueryParameter("mrn_component", mrnComponent);

        // No scheme, authority or path is set, so the result holds only a query, e.g.
        // "?mrn_biz=waimaibiz&mrn_entry=ad-homepage&mrn_component=ad-homepage".
        return uriBuilder.build();
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logInfo(TAG, "onDestroy!!");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.logInfo(TAG, "onDestroyView!!");
    }

    private String buildPageId() {
        // Because onCreate already sets pageId to biz_entry, this yields the pair twice, e.g.
        // "waimaibiz_ad-homepage#waimaibiz_ad-homepage"; with pageId empty it is just biz_entry.
        String pageId = mrnBiz + "_" + mrnEntry;
        if (!StringUtils2.isEmpty(this.pageId)) {
            pageId = pageId + "#" + this.pageId;
        }
        return pageId;
    }
}
