/*
 * Holds result codes, plus a few string keys and values for the network layer, as public
 * constants. There are no methods or state beyond a static block that passes a constant to
 * Paladin.record. SUCCESS is 0, and 401, 402 and 403 use the HTTP status numbers for unauthorized,
 * payment required and forbidden. The rest are service codes whose Javadoc gives the meaning per
 * feature. Several share a number, so a value alone does not say which meaning applies.
 */
package com.sankuai.meituan.retail.net;

import com.meituan.android.paladin.Paladin;

/**
 * 网络层常量抽取
 */
public final class NetConstants {
    static {
        // As in ApiPaths, reading these constant fields does not by itself initialize the class
        // and run this block.
        Paladin.record(3195705092569887491L);
    }

    /**
     * 请求成功返回code
     */
    public static final int SUCCESS = 0;

    /**
     * 登陆失效code
     */
    public static final int CODE_UNAUTHORIZED = 401;

    /**
     * 需要开通享档口服务code
     */
    public static final int CODE_PAYMENT_REQUIRED = 402;

    /**
     * 无权限
     */
    public static final int CODE_FORBIDDEN = 403;

    /**
     * 错误码: 参数合法性校验失败
     */
    public static final int CODE_PARAM_INVALID = 1;

    /**
     * 错误码: title名称不合法，spu不能为空
     */
    public static final int CODE_1000 = 1000;

    /**
     * 错误码: 无合格品流程
     */
    public static final int CODE_NO_QUALIFIED_FLOW = 1001;

    /**
     * 品监任务，商家未按时完成，审核不通过报错：sop质检未审核通过
     */
    public static final int CODE_1005 = 1005;

    /**
     * sku重复code
     */
    public static final int CODE_SKU_DUPLICATE = 1013;

    /**
     * 错误码: 商品库存(sku)不能为空
     */
    public static final int CODE_1014 = 1014;

    /**
     * 标品价格最低1元，请点此处修改价格
     */
    public static final int CODE_9101 = 9101;

    /**
     * 标品有效期不得早于当前日期
     */
    public static final int CODE_9102 = 9102;

    /**
     * 供货价不能高于价格！
     */
    public static final int CODE_9103 = 9103;

    /**
     * 您有未完成的云仓条码品监任务，请尽快完成。如需全部重新提交，点击“重新填写”后将重置所有未完成的任务。
     */
    public static final int CODE_2013 = 2013;

    /**
     * 当前店铺库存未变化
     */
    public static final int CODE_STOCK_UNCHANGED = 1;

    /**
     * 有SKU副本：该商品有多个规格，对应多个条码，请按照右侧提供的条形码标出相应规格的商品，不同规格不能使用同一条码，您上传的条码已打印，请撕下使用。
     */
    public static final int CODE_MULTI_SKU_BARCODE = 1;

    /**
     * 错误码：5008
     * 5008 :主图不合格
     */
    public static final int CODE_5008 = 5008;

    /**
     * Named only by value, like CODE_3331 and CODE_2009 below.
     */
    public static final int CODE_2008 = 2008;

    public static final int CODE_3331 = 3331;

    public static final int CODE_2009 = 2009;

    /**
     * 错误码: 该商品不存在或已被删除
     */
    public static final int CODE_MINUS_ONE = -1;

    /**
     * 没命中白名单，报错：SKU最多支持30种
     */
    public static final int CODE_ZERO = 0;

    /**
     * 有的库存不是有限 有的属性不完整
     */
    public static final int CODE_1001 = 1001;

    /**
     * 百川上传重复
     */
    public static final int CODE_2001 = 2001;

    /**
     * Same value as CODE_SKU_DUPLICATE. Likewise, 1001 is shared by CODE_NO_QUALIFIED_FLOW,
     * CODE_1001 and CODE_NEED_RECOGNITION, 0 by SUCCESS and CODE_ZERO, and 1 by five constants. So
     * no two of these can both be case labels in one switch.
     */
    public static final int CODE_1013 = 1013;

    /**
     * 错误码: 品监任务，商家未按时完成
     */
    public static final int CODE_1012 = 1012;

    /**
     * 请尽快完成条形码品监任务“ 已知超时的报错
     */
    public static final int CODE_1016 = 1016;

    /**
     * 时空标签数目超过限制
     */
    public static final int CODE_TIME_TAG_OVER_LIMIT = 1;

    /**
     * 2 时空标落库错误  请重试
     */
    public static final int CODE_2 = 2;


    /**
     * 3 中秋爆款，不能删除
     */
    public static final int CODE_3 = 3;

    /**
     * 4 情人节爆款，不能删除
     */
    public static final int CODE_4 = 4;

    /**
     * 长按置顶：标签已经置顶
     */
    public static final int CODE_TAG_ALREADY_TOP = 1;

    /**
     * 批量置顶：该时空标数据不存在
     */
    public static final int CODE_5001 = 5001;

    /**
     * 上传公共文件失败：上传公共文件失败
     * 图片质量检测失败：图片质量检测失败
     */
    public static final int CODE_9001 = 9001;

    /**
     * 错误码：标品分类锁定
     */
    public static final int CODE_9009 = 9009;


    /**
     * 2010 非时空标签也可以被删除了
     */
    public static final int CODE_2010 = 2010;

    /**
     * 2012 标品创建之后，再次删除，就算不是锁定的标品tag，也会有这种提示
     */
    public static final int CODE_2012 = 2012;

    /**
     * 后台存在这个标，但是不是时空想标
     */
    public static final int CODE_2011 = 2011;

    /**
     * 上品时超出库存剩余数量上限
     */
    public static final int CODE_3002 = 3002;

    /**
     * 需要AI识别。 手写很多不确定因素所以就需要 上传给工作人员识别后，然后再进行切概率补充
     * 所以一般 上传到库内会出现两种情况：
     * <p>
     * 票据识别成功，且上传成功， 此时会有库内成功的保底信息
     * 票据识别成功 但是上传失败， 如名称命中过滤词之类的上传失败，后台报错
     */
    public static final int CODE_NEED_RECOGNITION = 1001;

    /**
     * The three key strings are lowercase; string lookups are case-sensitive, so "Code" would not
     * match.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";
    public static final String KEY_DATA = "data";

    /**
     * VALUE_4 is the String "4", not the int 4, so compare it with equals rather than against a
     * number.
     */
    public static final String VALUE_4 = "4";
    public static final String PLATFORM_ANDROID = "android";
    public static final String VALUE_C = "C";
}
