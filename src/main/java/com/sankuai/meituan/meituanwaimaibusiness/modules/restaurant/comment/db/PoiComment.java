/*
 * Holds one page of comment query results: the page's comment items plus the total count, comment
 * type, page number and page size of the query. Each item carries a comment's scores, text, tags,
 * images, audit fields and its list of merchant replies. Items and replies are Serializable, so
 * they can be passed whole between components. PoiCommentReply is also the payload that
 * CommentService.editReply returns. Replies compare equal by replyId alone.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class PoiComment {
    /**
     * Same value, 2, as PoiCommentType.TYPE_UN_REPLY, so both mark a query for comments that have
     * no reply.
     */
    public static final int COMMENT_TYPE_UN_REPLY = 2;//未回复评价的type

    public int reportSwitch;//评论举报开关
    public ArrayList<PoiCommentItem> commList;
    public long count;        //查询条件下的评价评价数
    public int commType;      //当前查询的评价类型
    public int pageNum;       //当前页码
    public int pageSize;      //每页评价数

    public static class PoiCommentItem implements Serializable {
        public long id;                         // 评论Id
        public long userId;                     // 评论的用户id
        public long orderId;                    // 评论对应的订单id
        public int score;                       // 评论分数
        public int poiScore;                    // 评论商家分数
        public int logisticScore;               // 评论配送分数
        public int foodScore;                   // 评论菜品分数
        public int pkgScore;                    // 评论包装分数
        public boolean couponFlag;              // 有无红包
        public int timeout;                     // 超时时长
        public boolean needMoreInfo;            // 跳转按钮是否去补充申诉信息
        public long commentId;                  // 补充申诉信息时用的评论id
        public int jumpOrderId;                 // 跳转按钮打开的订单，0 表示不跳转
        public String poiLevel;                 // 商家等级
        public String userName;                 // 用户名
        public String ctime;                    // 评论时间
        public String detail;                   // 客户评论
        public String greenHill;
        public ArrayList<String> imgUrls;       // 评论图片
        public ArrayList<String> goodTag;       // 满意标签
        public ArrayList<String> badTag;        // 不满标签
        public ArrayList<String> badSpus;       // 评论商品列表
        public ArrayList<String> goodSpus;
        public ArrayList<PoiCommentReply> replyList;    //商家回复列表
        public String shipTimeHm;               //送达时间
        public int orderType;                   //订单类型
        public String auditResult;              //审核结果
        public String auditDescribe;            //审核描述

        public int auditRead;                  //是否已读
        /**
         * Starts at -1 rather than int's default 0, so a new item's audit state differs from a
         * state of 0.
         */
        public int auditState = -1;            //审核状态，默认是-1
        public String cleanComment;

        public static class PoiCommentReply implements Serializable {
            public long replyId;               // 评论回复id
            public String ctime;               // 评论回复时间
            public int type;                   // 回复类型
            public String cleanComment;        // 回复内容
            public boolean canChange;          // 是否可编辑回复

            /**
             * Only replyId is compared, so two replies with the same id but different text or time
             * are equal. List lookups such as contains, indexOf or remove on replyList therefore
             * match by id.
             */
            @Override
            public boolean equals(Object o) {
                if (o == null) {
                    return false;
                }
                // The null check comes first, so the identity test and the cast never see null.
                if (o == this) {
                    return true;
                }
                // The instanceof test lets a subclass instance with the same replyId count as
                // equal.
                if (o instanceof PoiCommentReply) {
                    PoiCommentReply temp = (PoiCommentReply) o;
                    return temp.replyId == replyId;
                }
                return false;
            }
        }
    }
}
