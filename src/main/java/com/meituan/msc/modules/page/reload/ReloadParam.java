package com.meituan.msc.modules.page.reload;

import java.util.HashMap;

/**
 * What a page reload takes: the path to load and extra data handed to the page.
 */
public class ReloadParam {
    public String pagePath;
    public HashMap<String, Object> extraData;
}
