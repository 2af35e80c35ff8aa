package com.sankuai.xm.im.utils;

import com.sankuai.xm.im.IMConstant;

/**
 * Helpers on IM messages.
 */
public class MessageUtils {

    /**
     * Whether messages of the category belong to a public account: the public account itself or
     * its business or custom customer service.
     */
    public static boolean isPubService(int category) {
        return category == IMConstant.Message.CATEGORY_PUB
                || category == IMConstant.Message.CATEGORY_KF_BUSINESS
                || category == IMConstant.Message.CATEGORY_KF_CUSTOM;
    }
}
