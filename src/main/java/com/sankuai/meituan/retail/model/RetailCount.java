/*
 * Carries product count statistics and related display settings. These are totals by sale state,
 * counts of problem products, a package-entrance flag, a level code, and stock-warning figures
 * with their title and link. Its only behaviour is isShowPkg, which turns the entrance int into a
 * boolean. ConstantValues names the codes 1, 2 and 3.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailCount implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-265395639566502428L);
    }

    /**
     * 商品总数(已排除被屏蔽的商品）
     */
    public int total;

    /**
     * 在售
     */
    public int inSale;

    /**
     * 暂停
     */
    public int suspended;

    /**
     * 售罄
     */
    public int soldOut;

    /**
     * 审核拒绝
     */
    public int auditRejectCount;


    /**
     * 负向商品总数
     */
    public int negCountTotal;

    /**
     * 缺失主图
     */
    public int noPic;

    /**
     * 信息不完善
     */
    public int incomplete;

    /**
     * 建议上架商品数
     */
    public int suggestProductNum;

    /**
     * 商品管理型商家数
     */
    public long productManagerCount;

    /**
     * 商品管理高风险商品数
     */
    public int productManagerHighRiskCount;

    /**
     * 是否显示组合商品分销入口:1，显示；0，不显示
     */
    public int pkgEntrance;

    /**
     * 库存即将售罄最小值
     */
    public int approachSoldOutMinStock;

    /**
     * 库存即将售罄广告位跳转地址
     */
    public String hit_url;

    /**
     * 1:p0 2:p1 3:p2 其它:无
     */
    public int level;

    /**
     * 一级类目数量
     */
    public int firstTagNum;

    /**
     * 表示库存广告展示类型 1:自动售罄商品参加了营销活动 2:即将售罄商品参加了营销活动 3：无法回到上一页
     */
    public int type;

    /**
     * label 前面展示数字，表示该类商品即将售罄的商品数
     */
    public long approachSoldOut;

    /**
     * 标题
     */
    public String hit_title;

    /**
     * 库存即将售罄销量周期
     */
    public int approachSoldOutSalesCycle;

    /**
     * 受舆情影响的下架商品数量
     */
    public long violationStopSell;

    /**
     * True only when pkgEntrance equals 1; 0, a field left at its default, and any other value
     * hide the entrance.
     */
    public boolean isShowPkg() {
        return pkgEntrance == ConstantValues.VALUE_ONE;
    }

    /**
     * Names the integer codes 1, 2 and 3. The documented level and type fields use these same
     * values, and isShowPkg compares pkgEntrance with VALUE_ONE.
     */
    public static final class ConstantValues {

        public static final int VALUE_ONE = 1;
        public static final int VALUE_TWO = 2;
        public static final int VALUE_THREE = 3;
        public static ChangeQuickRedirect changeQuickRedirect;

    }
}
