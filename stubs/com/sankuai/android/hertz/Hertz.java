// Stand-in for the Hertz SDK's entry class (com.sankuai.android.hertz.Hertz): not the original; logs event/request durations only.
package com.sankuai.android.hertz;

public final class Hertz {
    private static final Hertz INSTANCE = new Hertz();

    public static Hertz getInstance() {
        return INSTANCE;
    }

    public void startEvent(String event, int type) {
        HertzTimer.start(event + "#" + type);
    }

    public void endEvent(String event, int type) {
        HertzTimer.end(event + "#" + type);
    }

    public void startRequest(String path) {
        HertzTimer.start("request:" + path);
    }

    public void endRequest(String path) {
        HertzTimer.end("request:" + path);
    }
}
