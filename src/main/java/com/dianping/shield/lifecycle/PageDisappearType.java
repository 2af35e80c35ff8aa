package com.dianping.shield.lifecycle;

/** How a Shield page left the front: another page opened over it (GO_AHEAD) or it was left for good (GO_BACK). */
public enum PageDisappearType {
    GO_AHEAD,
    GO_BACK
}
