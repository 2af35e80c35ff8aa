// Stand-in for the Mach engine's container listener (not the original).
package com.sankuai.waimai.mach.container;

/** Steps of a container's load and render, as MachContainer reports them. */
public interface MachContainerListener {
    void onMachBundleWillLoad();

    void onMachBundleLoadSuccess();

    void onMachBundleLoadFailure();

    void onInputParamsError();

    void onMachViewAttached();

    void onMachRenderFailure();
}
