package com.sankuai.xm.base;

/**
 * Levels run from ALL (0) down to REMOTE_DATA (-2); per the contract, access is granted when the
 * current level >= the required one.
 */
public interface IAccess {

    int ALL = 0;     //全

    int DB = -1;      //DB

    int REMOTE_DATA = -2; //远程数据


    /**
     * 是否允许访问数据
     *
     * @param level 当权level>=要求的权限level值则可以访问
     * @return true允许访问
     */
    boolean allowAccessData(int level);

    /**
     * 是否允许访问链接状态
     *
     * @param level 当权level>=要求的权限level值则可以访问
     * @return true允许访问
     */
    boolean allowAccessConnectStatus(int level);

}
