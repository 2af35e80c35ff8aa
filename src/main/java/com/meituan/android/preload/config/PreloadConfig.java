package com.meituan.android.preload.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates to preload: for each one the page to load and how many web views of it to keep.
 */
public final class PreloadConfig {
    public final List<TemplateKey> templateKeys = new ArrayList<>();

    /**
     * One template: templateName keys its pool, url is the page loaded into each of its web views,
     * maxCount how many are kept ready and retryCount how many failed loads are tried again.
     */
    public static final class TemplateKey {
        public String templateName;
        public String url;
        public int maxCount;
        public int retryCount;
    }
}
