package com.sankuai.wme;

import com.sankuai.wme.data.HornData;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组远程路由映射：type 区分来源，datas 为该来源下发的路由替换规则。
 */
public class RemoteMappingGroup {

    public RemoteMappingType type;

    public List<HornData.HornRouterData> datas = new ArrayList<>();
}
