// Stand-in for the touch matrix (marketing touch-point) SDK's entry (outside SDK piece absent from the tree; not the original): only the members the app calls.
package com.sankuai.waimai.touchmatrix;

import com.sankuai.waimai.touchmatrix.show.c;
import com.sankuai.waimai.touchmatrix.show.e;
import com.sankuai.waimai.touchmatrix.show.f;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Touch matrix entry: a business is first set up with its config (a(biz, appId, config)) and then
 * started (a(biz)). The engine that pulls and shows messages is not part of this build, so only
 * the configs and the started businesses are kept.
 */
public final class b {
    private static final b INSTANCE = new b();

    public final Map<String, a> configs = new ConcurrentHashMap<>();
    public final Map<String, Integer> appIds = new ConcurrentHashMap<>();
    public final Set<String> started = ConcurrentHashMap.newKeySet();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    public void a(String biz, int appId, a config) {
        configs.put(biz, config);
        appIds.put(biz, appId);
    }

    /**
     * Starts biz; a business that was never set up is not started.
     */
    public void a(String biz) {
        if (configs.containsKey(biz)) {
            started.add(biz);
        }
    }

    /**
     * A business's config: its message channel and template-to-entrance map, plus the host hooks
     * d (display environment), e (Mach builder), n (message callback) and the keys g and o.
     */
    public static final class a {
        public final String channel;
        public final HashMap<String, String> templateEntranceMap;
        public c d;
        public e e;
        public String g;
        public f n;
        public String o;

        public a(String channel, HashMap<String, String> templateEntranceMap) {
            this.channel = channel;
            this.templateEntranceMap = templateEntranceMap;
        }
    }
}
