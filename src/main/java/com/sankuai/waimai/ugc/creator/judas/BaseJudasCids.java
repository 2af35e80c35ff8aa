package com.sankuai.waimai.ugc.creator.judas;

/**
 * Analytics page (cid) and event (bid) ids of the creator pages. All are unset here; subclasses
 * fill the ids of their flow, and UgcStatistics skips reports whose id is empty.
 */
public class BaseJudasCids {

    public String cidA;
    public String cidB;
    public String cidC;
    public String cidD;
    public String cidE;
    public String cidF;
    public String cidG;
    public String cidH;
    public String cidI;
    public String cidJ;
    public String cidK;
    public String cidL;
    public String cidM;
    public String cidN;
    public String cidO;
    public String cidP;
    public String cidQ;
    public String cidR;
    public String cidS;
    public String cidT;
    public String cidU;
    public String cidV;
    public String cidW;
    public String cidX;
    public String cidY;
    public String cidZ;

    public String cidPage;
    public String cidVideo;
    public String cidFragment;
    public String pageKey;
    public String activityBackKey;
    public String videoFiltersKey;

    public String eventKeyA;
    public String eventKeyB;
    public String eventKeyC;
    public String eventKeyD;
    public String eventKeyE;
    public String eventKeyF;
    public String eventKeyG;
    public String eventKeyH;
    public String eventKeyI;
    public String eventKeyJ;
    public String eventKeyK;
    public String eventKeyL;
    public String eventKeyM;
    public String eventKeyN;
    public String eventKeyO;
    public String eventKeyP;
}
