/*
 * Supplies an ability's numeric id and name, which MediaPickerConfig copies from the first
 * instance it finds.
 */
package com.sankuai.waimai.ugc.creator.manager;

public interface AbilityInfo {
    public int getAbilityId();
    //能力方名称
    public String getAbilityName();
}
