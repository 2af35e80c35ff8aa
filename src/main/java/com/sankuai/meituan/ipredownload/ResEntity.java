package com.sankuai.meituan.ipredownload;

import java.util.List;

/**
 * Resources of one business to download ahead of use.
 */
public class ResEntity {
    /** Whether the resources are delivered by the DDD loader. */
    public boolean isDDD;
    /** Loader channel (business) the bundles belong to. */
    public String channel;
    public List<String> bundleNameList;
}
