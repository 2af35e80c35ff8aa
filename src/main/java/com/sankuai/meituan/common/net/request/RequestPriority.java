package com.sankuai.meituan.common.net.request;

/**
 * Priority the network controller gives a request, lowest first. The value is what a Shark request
 * carries; 0 (a request never prioritized) matches none of them.
 */
public enum RequestPriority {
    Low(1),
    Medium(2),
    High(3),
    VeryHigh(4);

    private final int value;

    RequestPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
