// Stand-in for Dianping's load-balance service (nvlbservice) (outside code no registry serves; not the original): there is no load-balance server here, so no tunnel has endpoints.
package com.dianping.nvlbservice;

import java.util.Collections;
import java.util.List;

public final class GlobalLBService implements ILBService {
    private static final GlobalLBService INSTANCE = new GlobalLBService();

    private GlobalLBService() {
    }

    public static ILBService getInstance() {
        return INSTANCE;
    }

    @Override
    public List<IPModel> get(TunnelType type) {
        return Collections.emptyList();
    }
}
