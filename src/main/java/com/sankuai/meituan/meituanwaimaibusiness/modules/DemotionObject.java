package com.sankuai.meituan.meituanwaimaibusiness.modules;

import java.util.List;

/**
 * One entry of the demotion config ("demotionInfo"): which feature (key) is demoted, its switch
 * status and level, the message shown (context), and the pois it applies to, either all of them
 * (allAmount) or those matching one of the id lists. Absent lists are null.
 */
public class DemotionObject {
    public String key;
    public int status;
    public int level;
    public String context;
    public boolean allAmount;
    public List<String> cateIds;
    public List<String> cityIds;
    public List<String> poiIds;
    public List<String> regionIds;
    public List<String> serviceBrandIds;
    public List<String> originBrandIds;
    public List<String> appIds;

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public String getContext() {
        return context;
    }

    public boolean getAllAmount() {
        return allAmount;
    }

    public List<String> getCateIds() {
        return cateIds;
    }

    public List<String> getCityIds() {
        return cityIds;
    }

    public List<String> getPoiIds() {
        return poiIds;
    }

    public List<String> getRegionIds() {
        return regionIds;
    }

    public List<String> getServiceBrandIds() {
        return serviceBrandIds;
    }

    public List<String> getOriginBrandIds() {
        return originBrandIds;
    }

    public List<String> getAppIds() {
        return appIds;
    }
}
