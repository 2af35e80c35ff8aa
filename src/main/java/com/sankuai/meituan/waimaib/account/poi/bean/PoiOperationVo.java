/*
 * Holds the home page operation data: unread message counts, message centre and college links,
 * today's order and sales figures kept as strings, and banner and menu lists. It has no methods
 * and extends BaseBean typed to itself, the same pattern PoiInfo uses.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

import java.util.List;

/**
 * The store key is the class's fully qualified name written out as a string, so renaming or moving
 * the class does not change the key.
 */
@StoreKey(key = "com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo")
@Keep
public class PoiOperationVo extends BaseBean<PoiOperationVo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3858259448403155978L);
    }

    /**
     * 未读消息数量
     */
    public int unreadMsgCount;

    /**
     * 未读高级别消息数量
     */
    public int unreadCriticalMsgCount;

    /**
     * 消息中心web url
     */
    public String messageCenterUrl;

    public String kangarooCollegeUrl;

    public CollegePostBean collegePost;

    public String collegePostTitle;

    /**
     * 今日订单量
     */
    public String todayOrderCount;

    /**
     * 今日销售额
     */
    public String todaySalesAmount;

    /**
     * 今日销售额备注
     */
    public String todaySalesRemark;
    /**
     * 降级提示文本
     */
    public String dataDowngradeRemind;

    /**
     * 首页 shop_banner_top
     */
    public List<Banner> topBanners;

    /**
     * 首页 shop_banner_bottom
     */
    public String bottomBannerTitle;

    public List<Banner> banners;

    public List<MenuConfigVo> bandMenus;

}
