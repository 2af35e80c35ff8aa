package com.sankuai.waimai.mach;

/**
 * Told whether a render of the Mach card succeeded or failed.
 */
public interface RenderListener {

    void onRenderSuccess();

    void onRenderFailed(int type, Throwable e);
}
