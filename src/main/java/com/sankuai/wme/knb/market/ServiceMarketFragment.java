/*
 * Builds and describes a KNB web fragment for the service market page. newInstance seeds an
 * argument Bundle with no_back_btn_at_init set to "1" and hands it to buildFragment. buildFragment
 * validates the URL, records it, copies the named query parameters, fills defaults for the
 * remaining display keys and instantiates the fragment with that Bundle. getExtraParams later
 * reports the current URL together with those arguments.
 */
package com.sankuai.wme.knb.market;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.KNBFragmentCommon;
import com.sankuai.wme.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ServiceMarketFragment extends KNBFragmentCommon {
    public static ChangeQuickRedirect changeQuickRedirect;

    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b602bee7ed6cc2d228f877da865ce59", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b602bee7ed6cc2d228f877da865ce59", new Class[0], Void.TYPE);
        }
    }

    @Nullable
    public static ServiceMarketFragment newInstance(@NonNull Context context, @NonNull String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "2d94139d7a4a8196dbd396b846cbe6ad", 4611686018427387904L, new Class[]{Context.class, String.class}, ServiceMarketFragment.class)) {
            return (ServiceMarketFragment) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "2d94139d7a4a8196dbd396b846cbe6ad", new Class[]{Context.class, String.class}, ServiceMarketFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("no_back_btn_at_init", "1");
        return buildFragment(context, str, bundle);
    }

    @Nullable
    private static ServiceMarketFragment buildFragment(@NonNull Context context, @NonNull String str, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, str, bundle}, null, changeQuickRedirect, true, "a6f4e4375bc55117221acec541fc38ac", 4611686018427387904L, new Class[]{Context.class, String.class, Bundle.class}, ServiceMarketFragment.class)) {
            return (ServiceMarketFragment) PatchProxy.accessDispatch(new Object[]{context, str, bundle}, null, changeQuickRedirect, true, "a6f4e4375bc55117221acec541fc38ac", new Class[]{Context.class, String.class, Bundle.class}, ServiceMarketFragment.class);
        } else if (TextUtils.isEmpty(str)) {
            LogUtils.warn("KNBFragment", "createKNBFragment failed cause url empty");
            return null;
        } else {
            Uri uri = Uri.parse(str);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if ("itakeawaybiz".equals(scheme) && "bizapi.example".equals(host) && "/web".equals(path)) {
                // The Bundle is dereferenced here; buildFragment is private and its one caller,
                // newInstance, always passes a Bundle.
                if (!bundle.containsKey("url") && !queryParameterNames.contains("url")) {
                    LogUtils.warn("KNBFragment", "createKNBFragment failed cause params illegal, url : " + str);
                    return null;
                }
            } else {
                bundle.putString("url", str);
            }
            for (String name : queryParameterNames) {
                if (!TextUtils.isEmpty(name)) {
                    bundle.putString(name, uri.getQueryParameter(name) == null ? "" : uri.getQueryParameter(name));
                }
            }
            // Each default below is written only when its key is still absent, so values from the
            // caller or the query string win.
            if (!bundle.containsKey("exit_type")) {
                bundle.putInt("exit_type", 0);
            }
            if (!bundle.containsKey("title")) {
                bundle.putString("title", null);
            }
            if (!bundle.containsKey("noclosebtn")) {
                bundle.putString("noclosebtn", "0");
            }
            if (!bundle.containsKey("no_back_btn_at_init")) {
                bundle.putString("no_back_btn_at_init", "0");
            }
            if (!bundle.containsKey("add_login_info")) {
                bundle.putBoolean("add_login_info", true);
            }
            if (!bundle.containsKey("hide_nav_bar")) {
                bundle.putBoolean("hide_nav_bar", false);
            }
            if (!bundle.containsKey("go_to_self_in")) {
                bundle.putBoolean("go_to_self_in", false);
            }
            // Fragment.instantiate creates the fragment reflectively with this Bundle as its
            // arguments, which getExtraParams reads back.
            return (ServiceMarketFragment) Fragment.instantiate(context, ServiceMarketFragment.class.getName(), bundle);
        }
    }

    @Override
    @Nullable
    public final Map<String, Object> getExtraParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // currentUrl is put first, so for fragments made by buildFragment, whose arguments always
        // hold "url", the argument value replaces it in the returned map.
        hashMap.put("url", this.currentUrl);
        Bundle arguments = getArguments();
        if (arguments != null && !arguments.isEmpty()) {
            Set<String> keySet = arguments.keySet();
            if (keySet != null && !keySet.isEmpty()) {
                for (String str : keySet) {
                    // Empty keys are skipped; values keep their Bundle types, such as the Integer
                    // exit_type and Boolean add_login_info.
                    if (!TextUtils.isEmpty(str)) {
                        hashMap.put(str, arguments.get(str));
                    }
                }
            }
        }
        return hashMap;
    }

    @Override
    public final String getPageName() {
        return "c_65902tlv";
    }
}
