package com.sankuai.wme.decoration.poster.detail;

import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

/**
 * One poster's detail as the poster detail page shows it: the poster itself and the products
 * linked to it.
 */
public class PosterDetailInfo {
    public Poster poster;
    public ArrayList<WmProductSpuVo> products;

    public static class Poster {
        /** 1 = shown. */
        public int status;
        public String picUrl;
        public String validDate;
        public String validWeek;
        public String validTime;
        public int linkedProductNum;
    }
}
