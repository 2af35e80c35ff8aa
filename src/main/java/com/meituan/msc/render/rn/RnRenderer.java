/*
 * A native renderer of the RN type: it runs NativeRenderer's initialization first, then registers
 * an empty user-agent string for RN, and reports empty renderer info.
 */
package com.meituan.msc.render.rn;

import android.content.Context;

import com.meituan.msc.modules.api.msi.hook.UserAgentProvider;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.RendererType;

/**
 * RN 类型的原生渲染器
 */
public final class RnRenderer extends NativeRenderer {

    @Override
    public RendererType getRendererType() {
        return RendererType.RN;
    }

    @Override
    public void init(Context context, EngineContext engineContext) {
        super.init(context, engineContext);
        UserAgentProvider.getInstance().setRendererUserAgent(RendererType.RN, "");
    }

    @Override
    public String getRendererInfo() {
        return "";
    }
}
