/*
 * Hosts an MRN page inside a fragment whose biz, entry, component and backup URL travel as
 * fragment arguments; the createFromUri factories copy them from the query parameters of a URI
 * string. onCreate initialises MRN and the JS handlers, reads the arguments and seeds mPageId as
 * biz_entry. When an entry is given and a context exists, it also registers a
 * "tmatrix_change_page_id" receiver that overwrites mPageId, which onDestroyView unregisters.
 * getFragmentUri rebuilds a query-only URI from the fields; onHiddenChanged reports that URI when
 * the fragment is shown without a usable React root view, and getPageKey combines biz, entry and
 * the page id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.receiver.WaimaiBizMrnWithMatrixReceiver;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.waimai.touchmatrix.rebuild.utils.TMatrixLogger;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.Map;

/**
 * MRN Fragment
 */
public class WMERNFragment extends MRNBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2325639630033210328L);
    }

    public static final String TAG = "WMERNFragment";
    /**
     * These keys name both the URI query parameters read by createFromUri and the argument entries
     * read back in onCreate, and getFragmentUri writes them out again.
     */
    public static final String KEY_MRN_BIZ = "mrn_biz";
    public static final String KEY_MRN_ENTRY = "mrn_entry";
    public static final String KEY_MRN_COMPONENT = "mrn_component";
    public static final String KEY_MRN_BACKUP_URL = "mrn_backup_url";
    // 注册广播
    public BroadcastReceiver mMatrixReceiver;

    public String mBiz;
    public String mEntry;
    public String mComponent;
    public String mBackupUrl;
    /**
     * Set to biz_entry when the arguments are read, then replaced by the value of each page id
     * broadcast; getPageKey appends it after "#".
     */
    public String mPageId;

    /**
     * 创建 RN Fragment
     *
     * @param context Fragment 关联的 Activity 的 context
     * @param uriStr  Fragment 关联的 uri 请求
     */
    private static WMERNFragment createFromUri(Context context, String uriStr) {
        // When PatchProxy reports a redirect for this static method, its dispatched result is
        // returned instead of running the code below.
        if (PatchProxy.isSupport(new Object[]{context, uriStr}, null, changeQuickRedirect, true, "a854e99ed2d69ac1d0296dd0fdd13a42", 4611686018427387904L)) {
            return (WMERNFragment) PatchProxy.accessDispatch(new Object[]{context, uriStr}, null, changeQuickRedirect, true, "a854e99ed2d69ac1d0296dd0fdd13a42");
        }

        // Missing query parameters come back null from getQueryParameter and are stored as null
        // arguments; the class created here is always WMERNFragment itself.
        Uri uri = Uri.parse(uriStr);

        String bizName = uri.getQueryParameter(KEY_MRN_BIZ);
        String rnName = uri.getQueryParameter(KEY_MRN_ENTRY);
        String component = uri.getQueryParameter(KEY_MRN_COMPONENT);
        String backUpUrl = uri.getQueryParameter(KEY_MRN_BACKUP_URL);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_MRN_BIZ, bizName);
        bundle.putString(KEY_MRN_ENTRY, rnName);
        bundle.putString(KEY_MRN_COMPONENT, component);
        bundle.putString(KEY_MRN_BACKUP_URL, backUpUrl);

        return (WMERNFragment) Fragment.instantiate(context, WMERNFragment.class.getName(), bundle);
    }

    public static <T extends WMERNFragment> T createFromUri(Class<T> clazz, Context context, String uriStr) {
        if (PatchProxy.isSupport(new Object[]{clazz, context, uriStr}, null, changeQuickRedirect, true, "0d93790ee007354813735765f2bcd205", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{clazz, context, uriStr}, null, changeQuickRedirect, true, "0d93790ee007354813735765f2bcd205");
        }

        Uri uri = Uri.parse(uriStr);

        String bizName = uri.getQueryParameter(KEY_MRN_BIZ);
        String rnName = uri.getQueryParameter(KEY_MRN_ENTRY);
        String component = uri.getQueryParameter(KEY_MRN_COMPONENT);
        String backUpUrl = uri.getQueryParameter(KEY_MRN_BACKUP_URL);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_MRN_BIZ, bizName);
        bundle.putString(KEY_MRN_ENTRY, rnName);
        bundle.putString(KEY_MRN_COMPONENT, component);
        bundle.putString(KEY_MRN_BACKUP_URL, backUpUrl);

        // Instantiates the given class by name, so clazz needs a public no-argument constructor;
        // the cast to T is unchecked.
        return (T) Fragment.instantiate(context, clazz.getName(), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Run before super.onCreate, so MRN is initialised and the handlers are registered before
        // the base fragment is created.
        MrnManager.initMRN();
        JsHandlerRegistry.registerJsHandlers();
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mBiz = arguments.getString(KEY_MRN_BIZ);
            mEntry = arguments.getString(KEY_MRN_ENTRY);
            mComponent = arguments.getString(KEY_MRN_COMPONENT);
            mBackupUrl = arguments.getString(KEY_MRN_BACKUP_URL);
            // String concatenation turns a missing value into "null": biz "a" with no entry gives
            // "a_null".
            mPageId = mBiz + "_" + mEntry;

            // Matrix 自定义页面唯一标识逻辑
            if (!StringUtils2.isEmpty(mEntry)) {
                if (getContext() != null) {
                    IntentFilter filter = new IntentFilter("tmatrix_change_page_id");
                    if (mMatrixReceiver == null) {
                        mMatrixReceiver = new WaimaiBizMrnWithMatrixReceiver(new WaimaiBizMrnWithMatrixReceiver.PageChangeListener() {
                            @Override
                            public void onPageChanged(Map map) {
                                if (map != null && map.containsKey("page_id")) {
                                    Object value = map.get("page_id");
                                    mPageId = String.valueOf(value);
                                    TMatrixLogger.log("MRN Fragment 收到KNB页面消息 " + mPageId);
                                }
                            }
                        }, mEntry);
                    }
                    getContext().registerReceiver(mMatrixReceiver, filter);
                }
            }
        }
        AppLogger.logInfo(TAG, "onCreate!!");
    }

    /**
     * Repeats the argument reading and receiver registration done in onCreate; with null arguments
     * it returns before touching any field.
     */
    private void initFromArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mBiz = arguments.getString(KEY_MRN_BIZ);
        mEntry = arguments.getString(KEY_MRN_ENTRY);
        mComponent = arguments.getString(KEY_MRN_COMPONENT);
        mBackupUrl = arguments.getString(KEY_MRN_BACKUP_URL);
        mPageId = mBiz + "_" + mEntry;


        // Matrix 自定义页面唯一标识逻辑
        if (!StringUtils2.isEmpty(mEntry)) {
            if (getContext() != null) {
                IntentFilter filter = new IntentFilter("tmatrix_change_page_id");
                if (mMatrixReceiver == null) {
                    mMatrixReceiver = new WaimaiBizMrnWithMatrixReceiver(new WaimaiBizMrnWithMatrixReceiver.PageChangeListener() {
                        @Override
                        public void onPageChanged(Map map) {
                            if (map != null && map.containsKey("page_id")) {
                                Object value = map.get("page_id");
                                mPageId = String.valueOf(value);
                                TMatrixLogger.log("MRN Fragment 收到KNB页面消息 " + mPageId);
                            }
                        }
                    }, mEntry);
                }
                getContext().registerReceiver(mMatrixReceiver, filter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo(TAG, "onResume!!");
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

        // Pairs with the registration in onCreate; nulling the field stops a later call from
        // unregistering again.
        if (mMatrixReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(mMatrixReceiver);
            mMatrixReceiver = null;
        }
    }


    @Override
    public final Uri getFragmentUri() {
        AppLogger.logInfo(TAG, "getFragmentUri!!");
        Uri.Builder builder = new Uri.Builder();
        // The builder has no scheme or authority, so the result is only a query. With no backup
        // URL, biz "a", entry "b" and component "C" give "?mrn_biz=a&mrn_entry=b&mrn_component=C";
        // when a backup URL is present, it is the first parameter.
        if (!TextHighlightUtils.isEmptyOrNullText(mBackupUrl)) {
            builder.appendQueryParameter(KEY_MRN_BACKUP_URL, mBackupUrl);
        }
        return builder.appendQueryParameter(KEY_MRN_BIZ, mBiz)
                .appendQueryParameter(KEY_MRN_ENTRY, mEntry)
                .appendQueryParameter(KEY_MRN_COMPONENT, mComponent)
                .build();
    }

    // 当前方法只有 Fragment 使用 show() / hide() 才会回调，使用 Activity 跳转，或者 Fragment 使用 add() / replace() 跳转都不会回调
    @Override
    @CallSuper
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // 在 onHiddenChanged() 中，如果页面显示了，并且 mReactRootView 出现异常，汇报异常
        if (!hidden) {
            // 显示时候再判断一次
            if (mReactRootView == null || mReactRootView.getReactInstanceManager() == null) {
                Sniffer.smell("business_page_load",
                        "module_mrn_white_screen_error",
                        "type_page_load_exception",
                        "白屏了!",
                        getFragmentUri().toString());
                AppLogger.logInfo(TAG, "页面显示时，mReactRootView无效，可能白屏了: " + getFragmentUri().toString());
            }
        }
    }

    public final String getPageKey() {
        // With biz "a" and entry "b", mPageId is "a_b" after onCreate, so the key is "a_b#a_b";
        // after a broadcast of "p" it becomes "a_b#p"; with mPageId empty it stays "a_b".
        String pageKey = mBiz + "_" + mEntry;
        if (!StringUtils2.isEmpty(mPageId)) {
            pageKey += "#" + mPageId;
        }
        return pageKey;
    }
}
