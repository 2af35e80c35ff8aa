package com.dianping.portal.feature;

/**
 *  * MPT环境相关数据参数
 */

public interface EnvironmentParamsInterface {

    /**
     * @return 当前城市ID
     */
    long cityid();

    /**
     * @return 当前纬度
     */
    double latitude();

    /**
     * @return 当前经度
     */
    double longitude();
}
