package com.meituan.android.ptcommonim.pageadapter.message.mach;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.ptcommonim.base.mach.BaseMachConfig;
import com.sankuai.waimai.mach.Mach;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One Mach instance of a PT IM card, built with the card's settings and event handlers.
 */
public class MachRenderer {

    public final Mach mach;
    public final BaseMachConfig config;
    public final BaseMachConfig machConfig;

    MachRenderer(MachRendererBuilder builder, Context context) {
        Mach.Builder machBuilder = new Mach.Builder();
        machBuilder.context = context;
        this.mach = machBuilder.build();
        this.config = builder.config;
        this.machConfig = builder.machConfig;
        for (Mach.JsEventCallback handler : builder.handlers) {
            mach.registerJsEventCallback(handler);
        }
    }

    /**
     * Renders the data into the container with the renderer's Mach.
     */
    public void render(ViewGroup container, Map<String, Object> data) {
        mach.render(data);
    }

    public void release() {
        mach.release();
    }

    public static class MachRendererBuilder {
        public BaseMachConfig config;
        public Context context;
        public BaseMachConfig machConfig;
        public final List<Mach.JsEventCallback> handlers = new ArrayList<>();

        public MachRendererBuilder setConfig(BaseMachConfig config) {
            this.config = config;
            return this;
        }

        public MachRendererBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public MachRendererBuilder addHandler(Mach.JsEventCallback handler) {
            handlers.add(handler);
            return this;
        }

        public MachRenderer build(Context context) {
            return new MachRenderer(this, context);
        }
    }
}
