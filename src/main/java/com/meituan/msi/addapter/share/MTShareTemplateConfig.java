package com.meituan.msi.addapter.share;

/**
 * Details shown on a mini program share card, by template: address and landmark for all; phone,
 * category, star and price per person for a poi; names and prices for a deal; score, area, score
 * text and level for a hotel; cinema, film, type, duration, cast, language, show date and score
 * for a movie.
 */
public class MTShareTemplateConfig {

    public String address;
    public String landmarkName;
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
    public String hotelScoreDesc;
    public String hotelLevel;
    public String movieCinemaName;
    public String movieName;
    public String movieFilmType;
    public String movieDuration;
    public String moviePlayer;
    public String movieLanguageType;
    public String movieShowDate;
    public String movieScoreOrHeat;
}
