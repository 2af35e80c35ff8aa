package com.meituan.msi.view;

/**
 * Optional hooks of an MSI native view: its container calls onAttached after adding it,
 * onDetached when taking it off, and onRelease when the host is destroyed.
 */
public interface MsiViewLifecycle {

    void onAttached();

    void onDetached();

    void onRelease();
}
