package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db;

import android.support.annotation.Keep;

import java.util.ArrayList;

/**
 * The store's comment statistics as returned by api/comment/statistics/v2: scores and their trends,
 * the praise level, comment tags, negative comment counts by category and the good and bad food
 * rankings.
 */
@Keep
public class CommentStatistic {
    public Notice notice;                   // 顶部通知
    public double poiScore;                 // 商家评分
    public int poiFloat;                    // 商家评分趋势
    public double foodScore;                // 口味/质量评分
    public int foodFloat;
    public double pkgScore;                 // 包装评分
    public int pkgFloat;
    public int logisticFloat;               // 配送满意度趋势
    public String shipTimeHm;               // 平均送达时间
    public int deliverySatisfaction;        // 配送满意度(百分比)
    public String deliverySatisfactionDesc;
    public int prisePercent;                // 好评率(百分比)
    public String priseDesc;                // 好评描述，可含一个 %s
    public ArrayList<PriseNoteItem> priseNote;  // 好评等级，按 value 从高到低
    public String evaluatingStr;            // 评分说明
    public String scoringRules;
    public String merchantScore;
    public ArrayList<CommentTagsItem> commentTags;
    public NegCmtStatistic negCmtStatistic; // 差评统计
    public ArrayList<SpuItem> goodSpus;     // 好评商品排行
    public ArrayList<SpuItem> badSpus;      // 差评商品排行

    @Keep
    public static class Notice {
        public String text;
        public String url;
        public String action;
    }

    @Keep
    public static class PriseNoteItem {
        public int value;                   // 达到该等级所需的好评率
        public String color;                // 不带 # 的颜色值
        public String text;
    }

    @Keep
    public static class CommentTagsItem {
        public String tagName;
        public int tagCount;
    }

    @Keep
    public static class NegCmtStatistic {
        public String desc;
        public int poiCount;
        public int foodCount;
        public int pkgCount;
        public int logisticCount;
    }

    @Keep
    public static class SpuItem {
        public long wmSpuId;
        public String name;
        public String pic;
        public int tag;                     // 好评/差评数
        public int praise;                  // 好评度
    }
}
