/*
 * Shows a page telling the user they lack authorization, with one icon, a title and a description
 * filled from a use case. onCreate creates the use case and reads the "url" argument, and
 * onCreateView binds the three views. Each onStart sends that url to the use case and passes the
 * returned fields to showContent; non-empty fields replace a default icon and empty texts.
 * onComplete instead logs an error and shows a fixed error message. onResume reports a page view
 * that carries the same url.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.workbench2.usecase.UnauthorizedPageUseCase;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RetailNativeNoAuthorizationFragment extends Fragment {

    // PV统计
    public static final String PV_CODE = "c_ixvoza_online_e_fwgz3pkg";

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Set in onCreate and nulled in onDestroy; onStart dereferences it, so it relies on running
     * between those two callbacks.
     */
    public UnauthorizedPageUseCase useCase;

    public ImageView iconView;

    public TextView titleView;

    public TextView descView;

    /**
     * Stays null when the fragment has no arguments or no "url" key; it is sent both as the use
     * case parameter and as "pic_url" in the page view data.
     */
    public String sourceUrl;

    static {
        Paladin.record(-1840730641199387678L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new UnauthorizedPageUseCase("");
        if (getArguments() != null) {
            sourceUrl = getArguments().getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(Paladin.trace(R.layout.retail_order_native_no_authorization_fragment_layout), container, false);
        iconView = root.findViewById(R.id.no_authorization_icon);
        titleView = root.findViewById(R.id.no_authorization_title);
        descView = root.findViewById(R.id.no_authorization_desc);
        return root;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment requests the content again and
        // refreshes the views.
        useCase.execute(new UnauthorizedPageUseCase.UnauthorizedPageParams(sourceUrl), new BasePresenter3.PresenterCallback<UnauthorizedPageUseCase.UnauthorizedPageResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(@NonNull UnauthorizedPageUseCase.UnauthorizedPageResult response) {
                // When PatchProxy supports this call, the dispatched handler runs instead and the
                // body below is skipped; the other PatchProxy guards in this document follow the
                // same pattern.
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "be6a8d392aecf608632d14f9a79ef8df", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "be6a8d392aecf608632d14f9a79ef8df");
                    return;
                }
                // Defaults are the built-in icon, an empty title and an empty description. Each
                // field of response.info replaces its default only when non-empty: info {title
                // "A", desc ""} gives title "A" and an empty description. A null info keeps all
                // three defaults.
                String icon = "http://cdn.example/tuling/f422ca19a5df40fefe2011bf3cebe1594586.png";
                String title = "";
                String desc = "";
                if (response.info != null) {
                    if (!TextStyleUtils.isEmptyOrNull(response.info.icon)) {
                        icon = response.info.icon;
                    }
                    if (!TextStyleUtils.isEmptyOrNull(response.info.title)) {
                        title = response.info.title;
                    }
                    if (!TextStyleUtils.isEmptyOrNull(response.info.desc)) {
                        desc = response.info.desc;
                    }
                }
                showContent(icon, title, desc);
            }

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74f3bf4d2d854acbf7517d9570bfe89b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74f3bf4d2d854acbf7517d9570bfe89b");
                    return;
                }
                // Logs the failure, then shows the default icon with a fixed apology title and a
                // description asking the user to leave the page and try again.
                LogUtil.logError("RetailAuthorization","fetchAuthorizedPageTextInfo failed");
                showContent("http://cdn.example/tuling/f422ca19a5df40fefe2011bf3cebe1594586.png",
                        "不好意思，出错了~", "请退出页面后重试");
            }
        });
    }

    private void showContent(String imageUrl, String title, String desc) {
        if (PatchProxy.isSupport(new Object[]{imageUrl, title, desc}, this, changeQuickRedirect, false, "9be6de5e34d222653d970a9b5dd8b41b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl, title, desc}, this, changeQuickRedirect, false, "9be6de5e34d222653d970a9b5dd8b41b");
            return;
        }
        // Each view is checked on its own, so any view that was not bound is skipped and the rest
        // are still filled.
        if (iconView != null) {
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.context = getContext();
            ImageConfig.ImageRequestBuilder request = builder.load(imageUrl);
            // Shows a placeholder image in the icon view while the image loads.
            request.showPlaceholder = true;
            request.into(iconView);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        if (descView != null) {
            descView.setText(desc);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any exception from building or sending the page view is caught and only its message is
        // logged, so reporting cannot break onResume.
        try {
            Map<String, Object> pvData = new HashMap<>();
            pvData.put("pic_url", sourceUrl);
            LogUtil.logInfo("RetailAuthorization", "RetailNativeNoAuthorizationFragment onResume, sourceUrl: " + sourceUrl);
            AnalyticsHelper.writePageView(this, null, PV_CODE, pvData);
        } catch (Exception e) {
            LogUtil.logInfo("RetailAuthorization", "RetailNativeNoAuthorizationFragment PV report error: " + e.getMessage());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        useCase = null;
    }
}
