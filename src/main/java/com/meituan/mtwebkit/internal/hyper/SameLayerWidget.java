// Stand-in for the Meituan web kernel's same-layer widget type (the kernel is not loaded in this build; not the original).
package com.meituan.mtwebkit.internal.hyper;

/**
 * A native view that the web kernel draws in the page's own layer, in place of an element.
 */
public interface SameLayerWidget {
}
