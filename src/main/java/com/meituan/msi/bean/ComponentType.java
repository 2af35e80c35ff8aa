package com.meituan.msi.bean;

/**
 * How a component is rendered: as a native view laid over the container, or inside the web view.
 */
public enum ComponentType {
    NATIVE,
    WEB_VIEW
}
