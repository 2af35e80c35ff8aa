package com.dianping.portal.feature;

/**
 * Reads config values by key. Listeners registered per key are told of remote changes, and
 * setPropertyHolderInterface reports whether the holder was set.
 */
public interface ConfigPropertyProviderInterface {
    /**
     * get value by key
     *
     * @param key
     * @return
     */
    String getConfigProperty(String key);

    /**
     * unRegisterConfigProperty
     *
     * @param key
     * @param configPropertyChangeListener
     */
    void unRegisterConfigProperty(String key, ConfigPropertyChangeListener configPropertyChangeListener);

    /**
     * register a remote config property listener
     *
     * @param key                          config property key
     * @param configPropertyChangeListener listener to register
     */
    void registerConfigProperty(String key, ConfigPropertyChangeListener configPropertyChangeListener);

    /**
     * set remote property holder instance
     *
     * @param key
     * @param holder
     * @return if set success
     */
    boolean setPropertyHolderInterface(String key, PropertyHolderInterface holder);

    /**
     * get remote property holder instance
     *
     * @param key get holder by property key
     * @return property holder
     */
    PropertyHolderInterface getConfigPropertyHolder(String key);
}
