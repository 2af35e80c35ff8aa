package com.sankuai.wme.remoteassistance.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One container of the Horn "containerInfo" rule: its container type and the activity names that
 * belong to it.
 */
public class ContainerHornInfo {
    public int type;
    public List<String> names;

    public int getType() {
        return type;
    }

    /**
     * Never null: a rule without names gives an empty list.
     */
    public List<String> getNames() {
        return names != null ? names : new ArrayList<>();
    }
}
