package com.dianping.diting;

/**
 * Keys of the common info kept by DTUserInfo. A key's text is its lower-cased name
 * (DTUserInfo.loadFromJSON matches a JSON key through valueOf(key.toUpperCase())).
 */
public enum DTInfoKeys {
    INDEX;

    /**
     * Custom keys are stored among the custom info instead of the common info.
     */
    public boolean isCustom() {
        return false;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
