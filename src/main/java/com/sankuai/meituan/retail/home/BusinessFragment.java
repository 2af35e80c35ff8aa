/*
 * Builds and hosts a web page fragment: a static factory turns a url into a Bundle of page options
 * and instantiates the fragment, and the fragment then acts as a notice provider for
 * NoticeManager2. createFragment presets the back-button flag and defers to
 * createFragmentWithBundle, which copies the url's query parameters into the arguments and fills
 * every option still missing with a default. While its view exists the fragment is bound to
 * NoticeManager2; it loads notices when shown, cancels them when hidden and unbinds in
 * onDestroyView. Notice tips are placed by an adapter that inserts them into the page's web parent
 * layout, reached through the rootView saved in onViewCreated.
 */
package com.sankuai.meituan.retail.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeMultiTip;
import com.sankuai.wme.knb.KNBFragmentCommon;
import com.sankuai.wme.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * KNB子类
 */
public class BusinessFragment extends KNBFragmentCommon implements NoticeProvider {

    /**
     * Hook for the Robust patch library: each method here first asks PatchProxy whether a redirect
     * exists for it and, if so, returns accessDispatch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("4744202e4fdea6cfc1588a7e77932390");
    }

    @Nullable
    private static BusinessFragment createFragmentWithBundle(@NonNull Context context, @NonNull String url, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, url, bundle}, null, changeQuickRedirect, true, "3465d330759007e3280dc50f0aa0390f", 4611686018427387904L)) {
            return (BusinessFragment) PatchProxy.accessDispatch(new Object[]{context, url, bundle}, null, changeQuickRedirect, true, "3465d330759007e3280dc50f0aa0390f");
        }
        // An empty or null url is logged and gives null, so callers of either factory must handle
        // a null fragment.
        if (TextUtils.isEmpty(url)) {
            LogUtils.logError("KNBFragment", "createKNBFragment failed cause url empty");
            return null;
        }
        // A null bundle is replaced so the defaults below can always be written.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Uri.parse does not validate; for a non-hierarchical (opaque) url, getQueryParameterNames
        // throws UnsupportedOperationException.
        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        String host = parse.getHost();
        String path = parse.getPath();
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        // For one specific scheme, host and /web path the url itself is not stored, and the caller
        // must already have put the real page url under "url", else the method logs and returns
        // null. Every other url is stored as the page url.
        if ("itakeawaybiz".equals(scheme) && "eapi.shop.example".equals(host) && "/web".equals(path)) {
            if (!bundle.containsKey("url")) {
                LogUtils.logError("KNBFragment", "createKNBFragment failed cause params illegal, url : " + url);
                return null;
            }
        } else {
            bundle.putString("url", url);
        }
        // Query parameters are written after the url and before the defaults, so they replace any
        // same-named key already in the bundle, "url" included, and pre-empt the defaults.
        // getQueryParameter gives the first value of a repeated name, and a missing value becomes
        // "". Example: a query of title=Shop&exit_type=1 leaves title as "Shop" and exit_type as
        // the String "1", because containsKey then skips the int default.
        for (String str : queryParameterNames) {
            if (!TextUtils.isEmpty(str)) {
                bundle.putString(str, parse.getQueryParameter(str) == null ? "" : parse.getQueryParameter(str));
            }
        }
        // Each default below is written only when its key is absent, so values from the caller or
        // the query string win.
        if (!bundle.containsKey("exit_type")) {
            bundle.putInt("exit_type", 0);
        }
        // 导航栏的文案，可选
        if (!bundle.containsKey("title")) {
            // Storing a null value still makes containsKey true for this key.
            bundle.putString("title", null);
        }
        // 是否展示关闭按钮
        if (!bundle.containsKey("noclosebtn")) {
            bundle.putString("noclosebtn", "0");
        }

        if (!bundle.containsKey("no_back_btn_at_init")) {
            // 首次加载时是否隐藏返回按钮，默认不隐藏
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

        // Fragment.instantiate creates the class through its no-argument constructor and attaches
        // the bundle as its arguments, which getExtraParams later reads back.
        return (BusinessFragment) Fragment.instantiate(context, BusinessFragment.class.getName(), bundle);
    }

    @Override
    @Nullable
    public final Map<String, Object> getExtraParams() {
        // Starts from the url currently shown, then copies every argument with a non-empty key. An
        // argument named "url" therefore replaces currentUrl in the result. Values keep their
        // stored types, e.g. exit_type is an Integer unless it came from the query string.
        HashMap<String, Object> extraParams = new HashMap<>();
        extraParams.put("url", currentUrl);
        if (getArguments() != null && !getArguments().isEmpty()) {
            Set<String> keySet = getArguments().keySet();
            if (keySet != null && !keySet.isEmpty()) {
                for (String str : keySet) {
                    if (!TextUtils.isEmpty(str)) {
                        extraParams.put(str, getArguments().get(str));
                    }
                }
            }
        }
        return extraParams;
    }

    @Nullable
    public static BusinessFragment createFragment(@NonNull Context context, @NonNull String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "a8aac69612f1e068969075bad5e95547", 4611686018427387904L)) {
            return (BusinessFragment) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "a8aac69612f1e068969075bad5e95547");
        }
        // Presetting "1" makes createFragmentWithBundle skip its "0" default, so pages from this
        // factory start without a back button unless the url's query carries no_back_btn_at_init.
        Bundle bundle = new Bundle();
        // 首次加载不显示返回按钮
        bundle.putString("no_back_btn_at_init", "1");
        return createFragmentWithBundle(context, url, bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d2c1b9a073ce97029adb93e7f4baab31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d2c1b9a073ce97029adb93e7f4baab31");
        } else {
            super.onActivityCreated(savedInstanceState);
        }
    }

    /**
     * Saved in onViewCreated and read by the tip adapter's findContainer to reach the web parent
     * layout.
     */
    protected View rootView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "15b09891ee9ff2ef02099a542e35f0ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "15b09891ee9ff2ef02099a542e35f0ae");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Binding comes before the first load; the matching unBind is in onDestroyView.
        NoticeManager2.getInstance().bind(this, this);
        NoticeManager2.getInstance().loadNotices(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e38271398e79c4fe2881cdb58897e504", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e38271398e79c4fe2881cdb58897e504");
            return;
        }
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads notices, and being hidden cancels them.
        if (!hidden) {
            NoticeManager2.getInstance().loadNotices(this);
        } else {
            NoticeManager2.getInstance().cancelNotices(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "754064273c49691c18e8aa7639235a51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "754064273c49691c18e8aa7639235a51");
        } else {
            super.onDestroyView();
            // Runs after the base view teardown and closes the binding made in onViewCreated.
            NoticeManager2.getInstance().unBind(this);
        }
    }

    @Override
    public int pageId() {
        // Fixed page id this provider reports to the notice system.
        return 5;
    }

    @Override
    public Set<Integer> supportTypes() {
        // Builds a new set of the three notice types 1, 2 and 3 on each call.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3b7c6c536a40c939bc29a943b7382e1", 4611686018427387904L)
                ? new HashSet<>(Arrays.asList(3, 1, 2)) : (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3b7c6c536a40c939bc29a943b7382e1");
    }

    @Override
    public NoticeTipBase getTipViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be93f940e9e286a33149a44dd38b91e2", 4611686018427387904L)) {
            return (NoticeTipBase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be93f940e9e286a33149a44dd38b91e2");
        }
        // Adapter that gives each tip its own container inside the page layout.
        return new NoticeMultiTip() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ViewGroup findContainer(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "659e3d0fd11d5201fa915490faa8665d", 4611686018427387904L)) {
                    return (ViewGroup) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "659e3d0fd11d5201fa915490faa8665d");
                }
                try {
                    // Wraps the tip view in a new FrameLayout and inserts it at index 1 of
                    // lay_web_parent, right after its first child, at full width and wrap-content
                    // height (-1, -2). Any exception, such as a null rootView before
                    // onViewCreated, a parent with no child to insert after, or a tip view that
                    // already has a parent, is logged and gives null.
                    LinearLayout viewGroup = (LinearLayout) BusinessFragment.this.rootView.findViewById(R.id.lay_web_parent);
                    ViewGroup viewGroup2 = new FrameLayout(getContext());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
                    viewGroup2.addView(view);
                    viewGroup.addView(viewGroup2, 1, layoutParams);
                    // The wrapper, not the parent layout, is returned as the tip's container.
                    return viewGroup2;
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return null;
                }
            }
        };
    }

}
