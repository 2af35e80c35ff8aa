package com.sankuai.waimai.alita.core.feature;

/**
 * Listener a Feature registers, unregisters and refreshes for. No caller in the sources invokes a
 * method on it, so it declares none.
 */
public interface FeatureListener {
}
