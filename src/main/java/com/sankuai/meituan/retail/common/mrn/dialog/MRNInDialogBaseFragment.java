/*
 * Fragment that shows a page inside a dialog and relays broadcasts to a DialogCallback.
 * newInstance stores biz, entry, component and extra params in the arguments Bundle.
 * getFragmentUri reads them back and turns them into the query of the page URI. onCreate registers
 * two activity-level receivers, one for the close action and one for the message action. Each
 * receiver reads the callback field when a broadcast arrives, and onDestroy unregisters both.
 */
package com.sankuai.meituan.retail.common.mrn.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.mrn.container.MRNBaseFragment;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.mainapi.MainApiFactory;
import com.sankuai.wme.utils.AppLogger;

import java.util.Set;

/**
 * 在对话框中显示的MRN页面。
 */
public class MRNInDialogBaseFragment extends MRNBaseFragment {
    public static final String DEFAULT_BIZ = "supermarket";

    /**
     * Broadcast action that CloseReceiver filters on; it ends in onClose.
     */
    public static final String ACTION_CLOSE = "retail_mrn_action_close";

    /**
     * Broadcast action that MessageReceiver filters on; the payload string travels under
     * DATA_EXTRA.
     */
    public static final String ACTION_MESSAGE = "retail_mrn_action_message";

    public static final String DATA_EXTRA = "data";

    public String biz = "";

    public String entry = "";

    public String component = "";

    public Bundle params;

    /**
     * Receivers look this up through getCallback at delivery time, so it may be set after
     * registration; while it is null, broadcasts are dropped.
     */
    public DialogCallback callback;

    /**
     * Stays null when onCreate found no activity; the same holds for messageReceiver.
     */
    public BroadcastReceiver closeReceiver;

    public BroadcastReceiver messageReceiver;

    private static MRNInDialogBaseFragment createFragment(@NonNull String entry, @NonNull String component) {
        // Uses DEFAULT_BIZ and an empty params Bundle, so the URI gets no extra query keys.
        return newInstance(DEFAULT_BIZ, entry, component, new Bundle());
    }

    public static MRNInDialogBaseFragment newInstance(@NonNull String biz, @NonNull String entry, @NonNull String component, Bundle params) {
        MRNInDialogBaseFragment fragment = new MRNInDialogBaseFragment();

        Bundle args = new Bundle();
        // An empty or null biz falls back to DEFAULT_BIZ, while entry and component are stored
        // exactly as given.
        args.putString(MRNParamKeys.BIZ_KEY, TextUtils.isEmpty(biz) ? DEFAULT_BIZ : biz);
        args.putString(MRNParamKeys.ENTRY_KEY, entry);
        args.putString(MRNParamKeys.COMPONENT_KEY, component);
        args.putBundle(MRNParamKeys.PARAM_KEY, params);

        fragment.setArguments(args);
        return fragment;
    }

    private void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 这里SM需要初始化main模块
        MainApiFactory.getMain();

        // Both setup calls run before super.onCreate, so they are done before the base class's
        // creation logic starts.
        JsHandlerRegistry.registerJsHandlers();
        super.onCreate(savedInstanceState);

        registerReceivers();
    }

    private void registerReceivers() {
        // Without an activity nothing is registered, and both receiver fields stay null.
        if (getActivity() == null) {
            return;
        }
        // 设置关闭回调监听
        IntentFilter closeFilter = new IntentFilter(ACTION_CLOSE);
        this.closeReceiver = new CloseReceiver(this);
        // From API 33 (Tiramisu) the receiver is flagged not exported; on older versions it
        // instead requires senders to hold a permission named after the app's package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(this.closeReceiver, closeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(this.closeReceiver, closeFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // 设置对话框内部Fragment用于和外部Fragment通信的监听
        IntentFilter messageFilter = new IntentFilter(ACTION_MESSAGE);
        this.messageReceiver = new MessageReceiver(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(this.messageReceiver, messageFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(this.messageReceiver, messageFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public final Uri getFragmentUri() {
        // The fields are refreshed from the arguments on each call; with no arguments they keep
        // their earlier values, which start as empty strings and null params.
        Bundle args = getArguments();
        if (args != null) {
            biz = args.getString(MRNParamKeys.BIZ_KEY);
            entry = args.getString(MRNParamKeys.ENTRY_KEY);
            component = args.getString(MRNParamKeys.COMPONENT_KEY);
            params = args.getBundle(MRNParamKeys.PARAM_KEY);
        }

        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter(MRNParamKeys.BIZ_KEY, biz)
                .appendQueryParameter(MRNParamKeys.ENTRY_KEY, entry)
                .appendQueryParameter(MRNParamKeys.COMPONENT_KEY, component);

        // Example: biz supermarket, entry e, component c and params {id:"5"} give
        // mrn_biz=supermarket&mrn_entry=e&mrn_component=c&id=5. Values are read with getString, so
        // a non-String value becomes null.
        if (params != null && params.size() > 0) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                String value = params.getString(key);
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Static entry point used by MessageReceiver; a null intent is ignored, and a missing data
     * extra reaches onMessage as null.
     */
    public static void dispatchIntent(MRNInDialogBaseFragment fragment, Intent intent) {
        if (intent == null) {
            return;
        }
        DialogCallback callback = MRNInDialogBaseFragment.getCallback(fragment);
        if (callback != null) {
            callback.onMessage(intent.getStringExtra(MRNInDialogBaseFragment.DATA_EXTRA));
        }
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (callback != null) {
            callback.onMessage(intent.getStringExtra(MRNInDialogBaseFragment.DATA_EXTRA));
        }
    }

    public static DialogCallback getCallback(MRNInDialogBaseFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An exception from either unregister call is passed to failFastException; if the first
        // call throws, the second one is skipped.
        if (getActivity() != null) {
            try {
                getActivity().unregisterReceiver(this.closeReceiver);
                getActivity().unregisterReceiver(this.messageReceiver);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
        }
    }
}
