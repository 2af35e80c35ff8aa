package com.sankuai.meituan.meituanwaimaibusiness.control.polling;

/**
 * The "userConfig" of a polling signal entry: the polling interval the server asks for, in
 * seconds.
 */
public class PollingData {
    public int intervalSecond;
}
