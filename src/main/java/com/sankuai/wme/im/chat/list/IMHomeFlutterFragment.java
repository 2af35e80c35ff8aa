/*
 * Hosts the IM home page as a Flutter route. It asks HornPageMessageManager to deliver the
 * messages matching that page's URL, both when the view is created and when onDismiss is called
 * through DismissListener. Rendering uses texture mode.
 */
package com.sankuai.wme.im.chat.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.HornPageMessageManager;
import com.sankuai.wme.baseui.fragment.DismissListener;

import io.flutter.embedding.android.RenderMode;

public class IMHomeFlutterFragment extends FlutterRouteFragment implements DismissListener {

    /**
     * Route key for both dispatches; its query names the Flutter page and module.
     */
    public static final String HOME_URL = "itakeawaybiz://app-router.example/mtf?mtf_page=im/home" + "&" + "moduleName=waimai_e_flutter_im";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2085713316112951089L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dispatch runs before the superclass builds the Flutter view.
        HornPageMessageManager.getInstance().dispatchMatchedMessages(HOME_URL, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDismiss() {
        // Repeats the same dispatch when something layered over this page is dismissed.
        HornPageMessageManager.getInstance().dispatchMatchedMessages(HOME_URL, null);
    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }
}
