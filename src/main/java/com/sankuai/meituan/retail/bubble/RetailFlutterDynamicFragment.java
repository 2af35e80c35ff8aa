/*
 * Hosts a Flutter route in texture render mode and keeps the texture view Flutter creates, so the
 * host can resize its surface later. onFlutterTextureViewCreated stores the view and
 * onFlutterUiDisplayed sets a flag. resizeSurface does nothing until both have happened and the
 * view has a surface texture and a listener.
 */
package com.sankuai.meituan.retail.bubble;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;

import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.RenderMode;

import org.jetbrains.annotations.NotNull;

public class RetailFlutterDynamicFragment extends FlutterRouteFragment {
    /**
     * Null until Flutter creates the texture view.
     */
    public FlutterTextureView textureView;
    /**
     * Set once the first Flutter frame is shown and never reset in this class.
     */
    public boolean uiDisplayed = false;

    static {
        Paladin.record(-1525270123761843811L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Texture mode makes Flutter create a FlutterTextureView, which resizeSurface depends on.
     */
    @NonNull
    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }

    @Override
    public void onFlutterTextureViewCreated(@NonNull @NotNull FlutterTextureView flutterTextureView) {
        super.onFlutterTextureViewCreated(flutterTextureView);
        textureView = flutterTextureView;
    }

    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();
        uiDisplayed = true;
        Log.e("FlutterTextureView", "onFlutterUiDisplayed");
    }

    /**
     * Sets the surface texture's buffer size, then calls the listener's size-changed callback so
     * it reacts to the new dimensions. For example, resizeSurface(1080, 600) after the first frame
     * resizes the buffer to 1080x600, while the same call before the first frame is dropped, not
     * queued.
     */
    public final void resizeSurface(int width, int height) {
        if (textureView != null && textureView.getSurfaceTexture() != null && textureView.getSurfaceTextureListener() != null && uiDisplayed) {
            textureView.getSurfaceTexture().setDefaultBufferSize(width, height);
            textureView.getSurfaceTextureListener().onSurfaceTextureSizeChanged(
                    textureView.getSurfaceTexture(), width, height);
        }
    }
}
