/*
 * A Flutter route fragment that renders through a texture and tells an optional callback once its
 * view exists. onViewCreated runs the parent's setup first and only then calls onReady, so the
 * callback sees a created view.
 */
package com.sankuai.wme.im.flutter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;

import io.flutter.embedding.android.RenderMode;

public class PlatformFlutterFragment extends FlutterRouteFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left null unless set; with null, onViewCreated notifies no one.
     */
    public ViewCreatedCallback viewCreatedCallback;

    static {
        Paladin.record(3743261504828444147L);
    }

    public interface ViewCreatedCallback {
        void onReady();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedCallback != null) {
            viewCreatedCallback.onReady();
        }
    }


    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // Texture mode draws Flutter into a TextureView, which can be layered and animated with
        // other views.
        return RenderMode.texture;
    }

    private void setViewCreatedCallback(ViewCreatedCallback viewCreatedCallback) {
        this.viewCreatedCallback = viewCreatedCallback;
    }
}
