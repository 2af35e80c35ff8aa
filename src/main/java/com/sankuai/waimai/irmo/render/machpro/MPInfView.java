/*
 * An Android container view that holds an effect's EffectRenderer, its RenderConfig and the
 * EventCallback listeners, and hands that list to the renderer side as a PlayStateProvider. In the
 * shown usage the owning component assigns renderer, renderConfig and playStateListeners directly.
 * renderFromSource sends a source to the renderer together with the bundle name taken from the
 * renderer's own attributes. Every method that touches the renderer does nothing while renderer is
 * null.
 */
package com.sankuai.waimai.irmo.render.machpro;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.utils.CollectionUtils;
import com.sankuai.waimai.irmo.render.AnimCompletionBlock;
import com.sankuai.waimai.irmo.render.EffectAttrs;
import com.sankuai.waimai.irmo.render.EffectRenderer;
import com.sankuai.waimai.irmo.render.EventCallback;
import com.sankuai.waimai.irmo.render.RenderConfig;
import com.sankuai.waimai.irmo.render.ViewDelegate;
import com.sankuai.waimai.machpro.component.view.MPContainerLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MPInfView extends MPContainerLayout implements PlayStateProvider {

    static {
        Paladin.record(-6182755145378416624L);
    }

    /**
     * Public and set from outside. While these are null, the public methods below return early,
     * return null or have no effect.
     */
    public EffectRenderer renderer;
    public List<EventCallback> playStateListeners;
    public RenderConfig renderConfig;

    public MPInfView(Context context) {
        super(context);
    }

    public MPInfView(Context context, YogaNode mYogaNode) {
        super(context, mYogaNode);
    }

    private void initRenderer(String platform) {
        renderer = new EffectRenderer();
        renderConfig = new RenderConfig();
        renderer.platform = platform;
        setRenderer(renderer);
    }

    private void setRenderer(EffectRenderer renderer) {
        if (renderer == null) {
            return;
        }
        this.renderer = renderer;
        renderer.observeRender(this);
    }

    private void render(Activity activity, EffectAttrs attr) {
        if (!CollectionUtils.isEmpty(this.playStateListeners)) {
            this.playStateListeners.clear();
        }
        if (renderer != null) {
            renderer.render(activity, attr, renderConfig);
        }
    }

    /**
     * type is one of the component's source codes: 1 for a URL, 2 for JSON. The bundle name comes
     * from renderer.attrs, with "" when the renderer has no attributes.
     */
    public final void renderFromSource(@NonNull int type,
                                       @Nonnull String content) {
        if (renderer != null) {
            renderer.render(type, content, getMachAttr() == null ? "" : getMachAttr().bundleName);
        }
    }

    private void play() {
        if (renderer != null) {
            renderer.play();
        }
    }

    private void cancel() {
        if (renderer != null) {
            renderer.cancel();
        }
    }

    private void pause() {
        if (renderer != null) {
            renderer.pause();
        }
    }

    private void resume() {
        if (renderer != null) {
            renderer.resume();
        }
    }

    /**
     * Stored on the renderer only if one exists, so calling this before a renderer is assigned has
     * no effect.
     */
    public void setBaseAnimPlayCompletionBlock(AnimCompletionBlock block) {
        if (renderer != null) {
            renderer.animCompActivity = block;
        }
    }

    /**
     * Appends without a duplicate check, unlike the contains check in
     * InfEffectMPComponent.renderEffectView.
     */
    private void addPlayStateListener(EventCallback eventCallback) {
        if (playStateListeners == null) {
            playStateListeners = new ArrayList<>();
        }
        playStateListeners.add(eventCallback);
    }

    /**
     * Returns the live list, not a copy, and it is null until a listener list has been created.
     */
    @Override
    public List<EventCallback> getPlayStateListener() {
        return this.playStateListeners;
    }

    /**
     * These are the attributes held by the renderer, which renderFromSource uses to look up the
     * bundle name.
     */
    public EffectAttrs getMachAttr() {
        if (renderer != null) {
            return renderer.attrs;
        }
        return null;
    }

    private void release() {
        if (renderer != null) {
            renderer.release();
        }
        if (!CollectionUtils.isEmpty(this.playStateListeners)) {
            this.playStateListeners.clear();
        }
    }

    /**
     * Ignored when no renderer is set, so it must run after the renderer is assigned, as
     * InfEffectMPComponent.renderEffectView does.
     */
    public void setViewDelegate(ViewDelegate viewDelegate) {
        if (renderer != null) {
            renderer.viewDelegate = viewDelegate;
        }
    }

}
