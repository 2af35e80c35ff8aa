package com.meituan.msc.modules.container;

/**
 * What a runtime holds of the container that shows its pages: the container's controller, null
 * while no container shows them.
 */
public class ContainerHolder {
    public volatile ContainerController containerController;
}
