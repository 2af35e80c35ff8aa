/*
 * Web fragment for a service-market page hosted in the main activity's top tabs. createFragment
 * and createFragmentWithBundle turn a URL into fragment arguments, made of its query parameters
 * plus defaults for display flags, and then instantiate the fragment. getExtraParams later exposes
 * the current URL together with those arguments. Page lifecycle hooks restyle the title bar: every
 * page start sets the right-hand button through onConfirm2, and pages whose URL contains
 * indexRoute also get a blank left button. Several methods first ask PatchProxy whether a patch
 * replaces them and, if so, return its dispatched result instead of running the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.market;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.tab.TopTabManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.KNBFragmentCommon;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ServiceMarketFragment extends KNBFragmentCommon {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matched by substring against each loaded URL and set to "#/index" in the static block.
     * Because contains() is used, a URL ending in "#/index/detail" also counts as the index page.
     */
    public static String indexRoute;

    static {
        Paladin.record(-6598200963859276869L);
        indexRoute = "#/index";
    }

    /**
     * Returns the activity's tab manager only when the fragment sits in a MainActivity whose
     * tabManager is a TopTabManager. Otherwise it returns null, including when the fragment is
     * detached, since getActivity() is then null and instanceof on null is false.
     */
    public static TopTabManager tabManagerOf(ServiceMarketFragment fragment) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ServiceMarketFragment.changeQuickRedirect;
        boolean support = PatchProxy.isSupport(args, fragment, redirect, false, "723ecbe538c44f968c534d094b4722e6", 4611686018427387904L);
        TopTabManager tabManager = null;
        if (support) {
            tabManager = (TopTabManager) PatchProxy.accessDispatch(args, fragment, redirect, false, "723ecbe538c44f968c534d094b4722e6");
        } else if (fragment.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity.tabManager instanceof TopTabManager) {
                tabManager = (TopTabManager) activity.tabManager;
            }
        }
        return tabManager;
    }

    @Nullable
    private static ServiceMarketFragment createFragment(@NonNull Context context, @NonNull String url) {
        Object[] args = new Object[]{context, url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1d6ff5375c132fceba297033492dc93b", 4611686018427387904L)) {
            return (ServiceMarketFragment)PatchProxy.accessDispatch(args, null, redirect, true, "1d6ff5375c132fceba297033492dc93b");
        } else {
            Bundle bundle = new Bundle();
            // Asks for no back button on the first page. createFragmentWithBundle fills this key
            // with "0" only when it is absent, so this "1" survives.
            bundle.putString("no_back_btn_at_init", "1");
            return createFragmentWithBundle(context, url, bundle);
        }
    }

    @Nullable
    private static ServiceMarketFragment createFragmentWithBundle(@NonNull Context context, @NonNull String url, @Nullable Bundle bundle) {
        Object[] args = new Object[]{context, url, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0f1c8cc41c64c8b368d67f23c1a27657", 4611686018427387904L)) {
            return (ServiceMarketFragment)PatchProxy.accessDispatch(args, null, redirect, true, "0f1c8cc41c64c8b368d67f23c1a27657");
        } else if (TextUtils.isEmpty(url)) {
            AppLogger.logInfo("KNBFragment", "createKNBFragment failed cause url empty");
            return null;
        } else {
            // A null bundle is replaced so that the puts below always have a target.
            if (bundle == null) {
                bundle = new Bundle();
            }

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            Set<String> queryNames = uri.getQueryParameterNames();
            // the in-app web route must carry its target in the "url" argument
            if ("itakeawaybiz".equals(scheme) && "waimaieapi.meituan.com".equals(host) && "/web".equals(path)) {
                // For this route the target page must be in the bundle or the query; the route URL
                // itself is never stored as "url".
                if (!bundle.containsKey("url") && !queryNames.contains("url")) {
                    AppLogger.logInfo("KNBFragment", "createKNBFragment failed cause params illegal, url : " + url);
                    return null;
                }
            } else {
                bundle.putString("url", url);
            }

            // Every non-empty query name is copied as a string, overwriting a caller value under
            // the same key. A name without a value is stored as "", and a repeated name keeps only
            // its first value. For the /web route, this loop is how "url" gets into the bundle.
            for (String key : queryNames) {
                if (!TextUtils.isEmpty(key)) {
                    bundle.putString(key, uri.getQueryParameter(key) == null ? "" : uri.getQueryParameter(key));
                }
            }

            // Each default below is written only when its key is missing, so values from the
            // caller or from the query win. For example, ?noclosebtn=1 keeps "1".
            if (!bundle.containsKey("exit_type")) {
                bundle.putInt("exit_type", 0);
            }

            if (!bundle.containsKey("title")) {
                // title is stored as an explicit null so that the key exists even without a title.
                bundle.putString("title", (String)null);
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

            // Fragment.instantiate builds the fragment through its no-argument constructor and
            // attaches the bundle as its arguments.
            return (ServiceMarketFragment)Fragment.instantiate(context, ServiceMarketFragment.class.getName(), bundle);
        }
    }

    @Nullable
    @Override
    public final Map<String, Object> getExtraParams() {
        ChangeQuickRedirect changeQuickRedirect = ServiceMarketFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "614bc8a9404a9f686637229a607e5ecd", 4611686018427387904L)) {
            return (Map)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "614bc8a9404a9f686637229a607e5ecd");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("url", currentUrl);
            Bundle arg = this.getArguments();
            if (arg != null && !arg.isEmpty()) {
                Set<String> keys = arg.keySet();
                if (keys != null && !keys.isEmpty()) {
                    for (String s : keys) {
                        if (!TextUtils.isEmpty(s)) {
                            params.put(s, arg.get(s));
                        }
                    }
                }

                return params;
            } else {
                return params;
            }
        }
    }

    /**
     * Replaces the left button with a single-space label and a listener that does nothing. Without
     * a title bar, nothing changes.
     */
    public final void resetLeftButton() {
        ChangeQuickRedirect changeQuickRedirect = ServiceMarketFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64ed8601efcc366810fac0994504db28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64ed8601efcc366810fac0994504db28");
        } else {
            if (titleBar != null) {
                titleBar.setLLButton(" ", null, false, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                    }
                });
            }

        }
    }

    @Override
    public final void onPageStartedHook(String url) {
        // super runs first, then the right button is restyled on every page start. url must be
        // non-null here, because contains() is called on it.
        super.onPageStartedHook(url);
        this.onConfirm2();
        if (url.contains(indexRoute)) {
            this.resetLeftButton();
        }
    }

    @Override
    public final void onPageFinishedHook(String url) {
        super.onPageFinishedHook(url);
        // The same index check as at page start runs again once loading finishes, so index pages
        // get the blank left button at both points.
        if (url.contains(indexRoute)) {
            this.resetLeftButton();
        }
    }

    @Override
    public final void onConfirm2() {
        // Sets text size 18 and white text on the right button, then gives it the service-market
        // title. Its click listener only calls tabManagerOf.
        if (titleBar != null) {
            titleBar.mButtonLR.setTextSize(18);
            titleBar.mButtonLR.setTextColor(AppEnv.getApplication().getResources().getColor(R.color.white));
            titleBar.setLRButton(this.getResources().getString(R.string.service_market_title), null, false, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    ServiceMarketFragment.tabManagerOf(ServiceMarketFragment.this);
                }
            });
        }
    }

    /**
     * The same lookup as tabManagerOf, for this instance: it returns the host MainActivity's
     * tabManager when that is a TopTabManager, and null otherwise.
     */
    private TopTabManager getFragmentArguments() {
        ChangeQuickRedirect changeQuickRedirect = ServiceMarketFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "723ecbe538c44f968c534d094b4722e6", 4611686018427387904L)) {
            return (TopTabManager)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "723ecbe538c44f968c534d094b4722e6");
        } else {
            if (this.getActivity() instanceof MainActivity) {
                if (((MainActivity)this.getActivity()).tabManager instanceof TopTabManager) {
                    return (TopTabManager)((MainActivity)this.getActivity()).tabManager;
                }
            }

            return null;
        }
    }

    @Override
    public final String getPageName() {
        return "c_65902tlv";
    }
}
