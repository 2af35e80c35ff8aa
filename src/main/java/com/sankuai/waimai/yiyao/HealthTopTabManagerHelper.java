package com.sankuai.waimai.yiyao;

import com.sankuai.meituan.retail.home.RetailTopTabManagerHelper;

/**
 * Tab manager of the yiyao (health B2C) home: ServiceLoader registers it as
 * HealthTopTabManagerHelperNew, and com.sankuai.meituan.health.HealthTopTabManagerHelper asks for it
 * for special-category stores. RetailHomeTopTabManager holds the health B2C tabs (HealthHomeFragment,
 * HealthIMFragment, HealthBlankFragment), so it builds the same manager as the retail helper.
 */
public class HealthTopTabManagerHelper extends RetailTopTabManagerHelper {
}
