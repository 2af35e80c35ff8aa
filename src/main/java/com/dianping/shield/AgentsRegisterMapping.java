// Stand-in for com.dianping.shield.AgentsRegisterMapping: the app-wide agent registry (not the original).
package com.dianping.shield;

import com.dianping.shield.framework.ShieldConfigInfo;

import java.util.HashMap;

/**
 * The agents registered for the whole app, by key. Nothing in this build registers Shield agents,
 * so the map stays empty and getAgent finds none.
 */
public class AgentsRegisterMapping {

    private static final AgentsRegisterMapping INSTANCE = new AgentsRegisterMapping();

    private final HashMap<AgentRegisterKey, ShieldConfigInfo> globalAgentMap = new HashMap<>();

    public static AgentsRegisterMapping getInstance() {
        return INSTANCE;
    }

    public HashMap<AgentRegisterKey, ShieldConfigInfo> getGlobalAgentMap() {
        return globalAgentMap;
    }

    /** The agent registered under this name, or null. */
    public ShieldConfigInfo getAgent(String name) {
        return globalAgentMap.get(new AgentRegisterKey(name));
    }
}
