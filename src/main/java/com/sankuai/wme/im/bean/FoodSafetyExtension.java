package com.sankuai.wme.im.bean;

import com.sankuai.wme.user.base.BaseBean;

/**
 * The JSON extension of a food safety chat message: the sender's role type as a string
 * ("3", "4" ...) and the shop's nickname.
 */
public class FoodSafetyExtension extends BaseBean<FoodSafetyExtension> {
    public String roleType;
    public String poiNickName;
    public boolean hide_push_dialog;
}
