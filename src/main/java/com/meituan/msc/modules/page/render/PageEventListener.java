package com.meituan.msc.modules.page.render;

/**
 * Receives a page's lifecycle events; PageRenderer declares the ones a renderer handles
 * (onAttach, onDetach, handleViewEvent).
 */
public interface PageEventListener {
}
