package com.meituan.msi.lifecycle;

/**
 * An API instance that wants page lifecycle events supplies the callback that receives them.
 */
public interface PageLifecycleOwner {

    IPageLifecycleCallback getPageLifecycleCallback();
}
