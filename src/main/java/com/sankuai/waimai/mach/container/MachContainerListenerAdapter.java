// Stand-in for the Mach engine's no-op container listener (not the original).
package com.sankuai.waimai.mach.container;

/** A MachContainerListener that ignores every step; subclasses override the ones they need. */
public class MachContainerListenerAdapter implements MachContainerListener {
    @Override
    public void onMachBundleWillLoad() {
    }

    @Override
    public void onMachBundleLoadSuccess() {
    }

    @Override
    public void onMachBundleLoadFailure() {
    }

    @Override
    public void onInputParamsError() {
    }

    @Override
    public void onMachViewAttached() {
    }

    @Override
    public void onMachRenderFailure() {
    }
}
