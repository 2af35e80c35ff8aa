package com.sankuai.wme;

/**
 * Which remote route table (a Horn config) a group of url mappings came from. The name is the tag
 * the route reports carry.
 */
public enum RemoteMappingType {
    RemoteMappingOrigin("origin"),
    RemoteMappingPOI("poi"),
    RemoteMappingOrder("order"),
    RemoteMappingGoods("goods"),
    RemoteMappingFE("fe"),
    RemoteMappingRetail("retail"),
    RemoteMappingIM("im"),
    RemoteMappingFlapAOT("flap_aot");

    private final String name;

    RemoteMappingType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
