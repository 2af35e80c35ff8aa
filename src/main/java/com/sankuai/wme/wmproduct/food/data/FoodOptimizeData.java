package com.sankuai.wme.wmproduct.food.data;

import java.io.Serializable;

/**
 * Summary of the products still to be completed (/api/productAssistant/management): the banner
 * shows "infoHead,infoTail" and the question, whose middle part between two '$' is highlighted.
 */
public class FoodOptimizeData implements Serializable {

    public String infoHead;

    public String infoTail;

    public String question;
}
