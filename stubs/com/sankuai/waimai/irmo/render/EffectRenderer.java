/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

import android.app.Activity;

import com.sankuai.waimai.irmo.render.machpro.PlayStateProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays an effect given by URL or JSON and reports its play state to the listeners of the view it
 * renders into. This stand-in draws nothing: a loaded effect plays through at once, and playing
 * with nothing loaded fails.
 */
public class EffectRenderer {
    public String platform;
    public EffectAttrs attrs;
    public ViewDelegate viewDelegate;
    public AnimCompletionBlock animCompActivity;

    private PlayStateProvider provider;
    private String source;
    private boolean playing;

    public void observeRender(PlayStateProvider provider) {
        this.provider = provider;
    }

    public void render(Activity activity, EffectAttrs attrs, RenderConfig config) {
        this.attrs = attrs;
    }

    /** type is the source kind (1 URL, 2 JSON), content the URL or JSON. */
    public void render(int type, String content, String bundleName) {
        this.source = content;
        if (attrs != null) {
            attrs.bundleName = bundleName;
        }
    }

    public void play() {
        if (source == null) {
            notify(EventCallback.EventName.effect_failed, "no effect loaded");
            return;
        }
        playing = true;
        notify(EventCallback.EventName.effect_start, null);
        playing = false;
        notify(EventCallback.EventName.effect_finished, null);
    }

    public void cancel() {
        if (playing) {
            playing = false;
            notify(EventCallback.EventName.effect_cancel, null);
        }
    }

    /** Nothing plays over time here, so there is nothing to hold. */
    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        playing = false;
        source = null;
        provider = null;
    }

    private void notify(EventCallback.EventName name, String message) {
        if (provider == null || provider.getPlayStateListener() == null) {
            return;
        }
        Map<String, Object> para = new HashMap<>();
        if (message != null) {
            para.put("message", message);
        }
        for (EventCallback callback : new ArrayList<>(provider.getPlayStateListener())) {
            callback.onEvent(name, para);
        }
    }
}
