/*
 * Hosts a React Native wallet page inside an MRN container fragment. The factory methods pack a
 * source code, a token and an optional extra parameter into the fragment arguments. When the
 * container asks for its URI, those values and the provider's app name and environment become
 * query parameters, and the fixed parameters name the pay business, entry and component. One
 * placeholder layout serves as both progress and error view. emitRefreshSkylight sends an event to
 * the JS side once a React context exists.
 */
package com.meituan.android.mwalletmrnentrance;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MWalletMRNWalletFragment extends MRNBaseFragment {
    public static final String SOURCE_KEY = "source";
    public static final String TOKEN_KEY = "token";
    public static final String EXTRA_PARAM_KEY = "extraParam";
    public static final String REFRESH_SKYLIGHT_EVENT = "refreshSkylight";
    public static final String APP_NAME_KEY = "appName";
    public static final String ENV_KEY = "env";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getFragmentUri fills these fields. source stays 0 when there are no arguments or the source
     * key is absent.
     */
    public int source;
    public String appName;
    public String token;
    public String env;
    public String extraParam;

    static {
        Paladin.record(3702559538005381902L);
    }

    private static MWalletMRNWalletFragment newInstance(int source, String token) {
        // If a redirect is installed, it supplies the fragment and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{source, token}, null, changeQuickRedirect, true, "2accf6f9aef3c0a4a0b3c3af5cb4f117", 4611686018427387904L)) {
            return (MWalletMRNWalletFragment) PatchProxy.accessDispatch(new Object[]{source, token}, null, changeQuickRedirect, true, "2accf6f9aef3c0a4a0b3c3af5cb4f117");
        }
        MWalletMRNWalletFragment fragment = new MWalletMRNWalletFragment();
        Bundle args = new Bundle();
        args.putInt(SOURCE_KEY, source);
        // This overload stores no extra parameter, so getFragmentUri reads null for it.
        args.putString(TOKEN_KEY, token);
        fragment.setArguments(args);
        return fragment;
    }

    private static MWalletMRNWalletFragment newInstance(int source, String token, String extraParam) {
        if (PatchProxy.isSupport(new Object[]{source, token, extraParam}, null, changeQuickRedirect, true, "fb9849239c2a25ac0447ead950cebde7", 4611686018427387904L)) {
            return (MWalletMRNWalletFragment) PatchProxy.accessDispatch(new Object[]{source, token, extraParam}, null, changeQuickRedirect, true, "fb9849239c2a25ac0447ead950cebde7");
        }
        MWalletMRNWalletFragment fragment = new MWalletMRNWalletFragment();
        Bundle args = new Bundle();
        args.putInt(SOURCE_KEY, source);
        args.putString(TOKEN_KEY, token);
        args.putString(EXTRA_PARAM_KEY, extraParam);
        fragment.setArguments(args);
        return fragment;
    }

    // Builds the page URI from the fragment arguments and the configured provider
    @Override
    public final Uri getFragmentUri() {
        // Without arguments the fields keep whatever they held before, which on a fresh fragment
        // is 0 and null.
        if (getArguments() != null) {
            source = getArguments().getInt(SOURCE_KEY);
            token = getArguments().getString(TOKEN_KEY);
            extraParam = getArguments().getString(EXTRA_PARAM_KEY);
        }
        // getProvider throws IllegalStateException when no provider was configured, so the
        // provider must be set before the container requests this URI.
        appName = MWalletEntranceConfig.getProvider().getAppName();
        env = MWalletEntranceConfig.getProvider().getEnv();
        // The builder has no scheme or path, so the result is only a query. For example, source 2
        // and token t give
        // ?mrn_biz=pay&mrn_entry=pay-mwallet-skylight&mrn_component=entrance&source=2&token=t,
        // followed by appName, extraParam and env in that order.
        return new Uri.Builder().appendQueryParameter("mrn_biz", "pay")
                .appendQueryParameter("mrn_entry", "pay-mwallet-skylight")
                .appendQueryParameter("mrn_component", "entrance")
                .appendQueryParameter(SOURCE_KEY, String.valueOf(source))
                .appendQueryParameter(TOKEN_KEY, token)
                .appendQueryParameter(APP_NAME_KEY, appName)
                .appendQueryParameter(EXTRA_PARAM_KEY, extraParam)
                .appendQueryParameter(ENV_KEY, env)
                .build();
    }

    private void emitRefreshSkylight() {
        // Returns without effect while the React instance or its current context is not ready, so
        // calling this before the JS side loads does nothing.
        if (getReactInstanceManager() != null && getReactInstanceManager().getCurrentReactContext() != null) {
            ReactContext context = getReactInstanceManager().getCurrentReactContext();
            if (context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class) != null) {
                // Emits refreshSkylight with no payload, which JS listeners subscribed to that
                // event name receive.
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(REFRESH_SKYLIGHT_EVENT, null);
            }
        }
    }

    // Both container placeholder views use the same default layout
    @Override
    public final View createProgressView(Context context) {
        // The view is inflated without a parent, so layout params on the XML root are not applied
        // until the container attaches it.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mwallet_mrn_entrance_default_view), null);
    }

    @Override
    public final View createErrorView(Context context) {
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mwallet_mrn_entrance_default_view), null);
    }
}
