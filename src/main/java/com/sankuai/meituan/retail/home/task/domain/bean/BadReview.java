/*
 * Describes one customer review as delivered in JSON. Gson fills its public fields, and each
 * @SerializedName maps a camel-case JSON key onto a lower-case Java field. Replies are nested as a
 * list of the inner BadReviewReply type. No logic runs here, so every value is exactly what the
 * payload carried, or the Java default when a key is absent.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class BadReview {
    static {
        Paladin.record(-3130709599917953365L);
    }

    /**
     * The JSON key is taken from the annotation, not the field name, so a Java field can be
     * renamed only while its annotation keeps the original key.
     */
    @SerializedName("userId")
    public long userid;
    @SerializedName("id")
    public long id;

    /**
     * 咨询的内容
     */
    @SerializedName("detail")
    public String detail;
    /**
     * 原因
     */
    @SerializedName("badTag")
    public List<String> badtag;

    /**
     * 回复列表
     */
    @SerializedName("replyList")
    public List<BadReviewReply> replylist;

    /**
     * 图片列表
     */
    @SerializedName("imgUrls")
    public List<String> imgurls;

    /**
     * 评论时间
     */
    @SerializedName("ctime")
    public String ctime;

    /**
     * 评分
     * 0为差评
     * 1为好评
     */
    @SerializedName("score")
    public int score;

    /**
     * 商品质量评分
     */
    @SerializedName("foodScore")
    public int foodscore;

    /**
     * 外包装评分
     * 5-未填写或填写0以上整数
     */
    @SerializedName("pkgScore")
    public int pkgscore;

    /**
     * poi评分
     */
    @SerializedName("poiScore")
    public int poiscore;

    /**
     * 配送时间
     */
    @SerializedName("shipTime")
    public int shiptime;
    /**
     * List fields such as this one stay null, not empty, when the key is missing from the payload,
     * so readers must check for null before iterating.
     */
    @SerializedName("badSpus")
    public List<String> badspus;
    @SerializedName("goodTag")
    public List<String> goodtag;
    @SerializedName("goodSpus")
    public List<String> goodspus;

    /**
     * 配送时间（HH:MM）
     */
    @SerializedName("shipTimeHm")
    public String shiptimehm;
    /**
     * The user name and cleaned comment are plain strings; an absent key leaves them null.
     */
    @SerializedName("userName")
    public String username;
    @SerializedName("cleanComment")
    public String cleancomment;

    /**
     * -1	定义错误
     * 0	未读
     * 1	已读
     * 2	删除
     */
    @SerializedName("auditRead")
    public int auditread;

    /**
     * 预约自动已读时间（分钟）
     */
    @SerializedName("timeout")
    public int timeout;
    /**
     * The order id is held as an int, so a JSON value outside the int range cannot be parsed into
     * this field.
     */
    @SerializedName("orderId")
    public int orderid;

    /**
     * 用户修改评价时重新打标
     */
    @SerializedName("greenHill")
    public String greenhill;
    /**
     * This flag defaults to false when the key is absent, so a missing value cannot be told apart
     * from an explicit false.
     */
    @SerializedName("couponFlag")
    public boolean couponflag;

    /**
     * -1: 审核失败
     * 0: 审核中
     * 1: 审核成功
     * 2: 审核终止
     * 3: 主动补充
     */
    @SerializedName("auditState")
    public int auditstate;

    /**
     * -1缺省为客户已取消回复
     * 0000000001缺省为客户的回复导致审核成功
     * 0000000003缺省为客户的回复导致审核失败
     * 0000000004缺省为运营关闭活动
     * 0000000005缺省为运营用户取消图片
     */
    @SerializedName("auditResult")
    public String auditresult;
    /**
     * The level is kept as a String, so numeric comparisons need explicit parsing by the caller.
     */
    @SerializedName("poiLevel")
    public String poilevel;

    /**
     * 审核拒绝描述
     */
    @SerializedName("auditDescribe")
    public String auditdescribe;

    /**
     * 评论类型
     * 返回2是评论修改的消息
     */
    @SerializedName("orderType")
    public int ordertype;

    /**
     * 物流星级
     */
    @SerializedName("logisticScore")
    public float logisticscore;

    /**
     * 距离评论被置顶到期剩余天数,-1为没进行置顶
     */
    @SerializedName("topInvalidLeftDay")
    public int topinvalidleftday;


    /**
     * Non-static inner class for one entry of replylist. It uses the same field names as
     * BadReplyBean, but replyId is an int here, and it adds unixTime.
     */
    public final class BadReviewReply {
        @SerializedName("replyId")
        public int replyId;

        /**
         * 回复清洗后的内容
         */
        @SerializedName("cleanComment")
        public String cleanComment;
        /**
         * 回复的状态
         * 0-未回复
         * 1-已回复
         * 2-已审核
         * 3-审核不通过
         */
        @SerializedName("type")
        public int type;

        /**
         * 是否可以修改回复
         */
        @SerializedName("canChange")
        public boolean canChange;

        /**
         * 回复时间
         */
        @SerializedName("ctime")
        public String ctime;

        /**
         * 回复时间戳
         */
        @SerializedName("unixTime")
        public int unixTime;

        /**
         * The constructor is private, so only code inside BadReview can create instances with new.
         */
        private BadReviewReply() {
        }
    }

}
