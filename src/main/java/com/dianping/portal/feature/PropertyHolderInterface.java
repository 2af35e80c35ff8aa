package com.dianping.portal.feature;

/**
 * Receives changed config data as one string.
 */
public interface PropertyHolderInterface {
    /**
     * notify the config data change
     * @param dataInfo
     */
    void notifyConfigDataChange(String dataInfo);
}
