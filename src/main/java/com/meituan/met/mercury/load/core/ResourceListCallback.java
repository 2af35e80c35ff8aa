// Stand-in for the DDD loader's resource-list callback (outside code no registry serves; not the original).
package com.meituan.met.mercury.load.core;

import java.util.List;

public interface ResourceListCallback {
    void onSuccess(List<DDResource> resources);

    void onFail(Exception e);
}
