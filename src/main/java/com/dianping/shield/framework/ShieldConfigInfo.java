// Stand-in for com.dianping.shield.framework.ShieldConfigInfo: how a registered agent is made (not the original).
package com.dianping.shield.framework;

/**
 * A registered agent: its class when registered by class, else the class path it is loaded from.
 */
public class ShieldConfigInfo {

    public Class<?> agentClass;
    public String agentPath;

    public ShieldConfigInfo(Class<?> agentClass, String agentPath) {
        this.agentClass = agentClass;
        this.agentPath = agentPath;
    }
}
