package com.dianping.shield.debug;

/** A config key and its agent names joined by ",", as ConfigUtil.getConfigList builds them. */
public class ConfigData {
    public String key;
    public String agentList;

    public ConfigData(String key, String agentList) {
        this.key = key;
        this.agentList = agentList;
    }
}
