package com.dianping.portal.feature;

/**
 * Listener registered per key through ConfigPropertyProviderInterface.registerConfigProperty to
 * be told when that remote config property changes.
 */
public interface ConfigPropertyChangeListener {
}
