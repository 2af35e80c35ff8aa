/*
 * Points FlutterRouteFragment at the fixed HOME_URL route. newInstance builds the fragment through
 * FlutterRouteFragmentBuilder unless a Robust patch supplies the instance. HornPageMessageManager
 * is asked to dispatch messages matched to HOME_URL both when the view is created and whenever
 * onDismiss is called. The other overrides log lifecycle steps and fix texture render mode.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.HornPageMessageManager;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.RenderMode;

/**
 * Flutter fragment showing the multi store home page
 */
public class MultiStoreHomeFragment extends FlutterRouteFragment implements DismissListener {

    public static final String TAG = "MultiStoreHomeFragment";

    /**
     * Serves both as the route the fragment loads and as the key for HornPageMessageManager
     * dispatch, so one change updates both uses.
     */
    public static final String HOME_URL = "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=multistore_home&moduleName=waimai_e_flutter_operation&flap_entry=MultiStoreHomePage";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6841529501820074144L);
    }

    /**
     * @return MultiStoreHomeFragment instance
     */
    public static MultiStoreHomeFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, its result is returned and the builder below
        // is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ca25431591f4e9edf83a37219e4d8c7e", 4611686018427387904L)) {
            return (MultiStoreHomeFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ca25431591f4e9edf83a37219e4d8c7e");
        }
        FlutterRouteFragment.FlutterRouteFragmentBuilder flutterRouteFragmentBuilder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(MultiStoreHomeFragment.class);
        // The route goes in as a parsed Uri, and build creates a MultiStoreHomeFragment carrying
        // it.
        flutterRouteFragmentBuilder.uri = Uri.parse(HOME_URL);
        return (MultiStoreHomeFragment) flutterRouteFragmentBuilder.build();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logDebug(TAG,"onStart");
    }

    @Override
    public final void onDismiss() {
        AppLogger.logInfo(TAG, "onPageResume multistore home");
        HornPageMessageManager.getInstance().dispatchMatchedMessages(HOME_URL, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        AppLogger.logDebug(TAG,"onCreateView");
        // Dispatch runs before super creates the Flutter view, so matched messages go out before
        // the page has rendered.
        HornPageMessageManager.getInstance().dispatchMatchedMessages(HOME_URL, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        AppLogger.logDebug(TAG,"onDestroyView");
        super.onDestroyView();
    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }
}
