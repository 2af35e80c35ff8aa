package com.sankuai.android.share.bean;

/**
 * Template data of a shared mini program card: the image and the POI, deal, hotel or movie texts
 * drawn over it (see IMTShare.buildMiniProgramInfo and the weixin templates).
 */
public class MiniProgramBaseBean {
    public String imageUrl;
    public String addressName;
    public String landMarkName;

    public String poiPhone;
    public String poiCategory;
    public String poiStar;
    public String poiPerPrice;

    public String dealPoiName;
    public String dealGroupName;
    public String dealGroupPrice;
    public String dealMarketPrice;

    public String hotelScore;
    public String hotelArea;
    public String hotelDescription;
    public String hotelLevel;

    public String movieName;
    public String filmName;
    public String filmType;
    public String movieDuration;
    public String moviePlayer;
    public String movieLanguageType;
    public String moviePlayTime;
    public String movieScoreOrHeat;
}
