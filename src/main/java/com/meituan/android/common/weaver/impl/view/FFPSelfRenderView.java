package com.meituan.android.common.weaver.impl.view;

/**
 * An {@link FFPView} that draws itself (video players, scan views); its type names what it is, e.g.
 * "waim_video".
 */
public interface FFPSelfRenderView extends FFPView {

    String getViewType();
}
