package com.meituan.msc.render.rn;

import com.meituan.msc.modules.page.render.RendererType;

/**
 * The native (MP) renderer that MPRendererCreator makes for each page: a NativeRenderer of the
 * NATIVE renderer type.
 */
public final class RenewalCallback extends NativeRenderer {

    @Override
    public RendererType getRendererType() {
        return RendererType.NATIVE;
    }

    @Override
    public String getRendererInfo() {
        return "";
    }
}
