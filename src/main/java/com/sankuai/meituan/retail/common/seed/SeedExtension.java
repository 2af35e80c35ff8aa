/*
 * Adds nothing of its own; implementing it only brings in the CommonEventKeys constants.
 */
package com.sankuai.meituan.retail.common.seed;

public interface SeedExtension extends CommonEventKeys{

}
