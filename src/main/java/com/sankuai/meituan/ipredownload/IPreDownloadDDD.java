package com.sankuai.meituan.ipredownload;

import java.util.List;
import java.util.Map;

/**
 * Downloads resources of the DDD loader ahead of use.
 */
public interface IPreDownloadDDD {
    void preloadDDD(String bizName, String bizVersion, List<ResEntity> resEntities, Map<String, String> feedbackInfo);
}
