/*
 * Declares a configuration store addressed by group and key, whose reads take a caller default and
 * whose writes return a Boolean. Most calls also take global and encrypted flags.
 */
package com.meituan.android.pay.uniffi.kernel;

import java.util.List;

public interface IConfigStore {

    Boolean hasFlag(String group, String key);

    Boolean getFlag(String group, String key, Boolean defaultValue, Boolean global, Boolean encrypted);

    Integer getIntValue(String group, String key, Integer defaultValue, Boolean global, Boolean encrypted);

    /**
     * Unlike the grouped calls, this getter and setIntValue take only a key, with no group, global
     * or encrypted argument.
     */
    String getValue(String key);

    String getStringValue(String group, String key, Boolean global, Boolean encrypted);

    String getStringValueWithDefault(String group, String key, String defaultValue, Boolean global, Boolean encrypted);

    List<String> getKeys(String group, Boolean global, Boolean encrypted);

    void setIntValue(String key, Integer value);

    void removeValue(String group, String key, Boolean global, Boolean encrypted);

    Boolean setFlag(String group, String key, Boolean value, Boolean global, Boolean encrypted);

    Boolean setIntValueFor(String group, String key, Integer value, Boolean global, Boolean encrypted);

    Boolean setStringValue(String group, String key, String value, Boolean global, Boolean encrypted);

}
