package com.dianping.networklog.config;

/**
 * 本地配置: used when Horn has no config. An empty JSON object, so LoganConfig.parseConfig applies
 * its built-in defaults for every key.
 */
public class LocalConfigProvider {

    public String getConfig() {
        return "{}";
    }
}
