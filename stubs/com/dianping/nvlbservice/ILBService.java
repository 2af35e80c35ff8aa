// Stand-in for Dianping's load-balance service (nvlbservice) interface (outside code no registry serves; not the original).
package com.dianping.nvlbservice;

import java.util.List;

public interface ILBService {
    /**
     * The endpoints known for the tunnel; never null.
     */
    List<IPModel> get(TunnelType type);
}
