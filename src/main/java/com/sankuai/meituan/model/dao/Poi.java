// Stand-in for the group-buying model's Poi entity (outside code no registry serves; not the original): only the fields callers read.
package com.sankuai.meituan.model.dao;

public class Poi {
    private Long id;
    private String name;
    private String showType;
    private String iUrl;
    private String stid;
    private String channel;
    private Long cateId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowType() {
        return showType;
    }

    public String getIUrl() {
        return iUrl;
    }

    public String getStid() {
        return stid;
    }

    public String getChannel() {
        return channel;
    }

    public Long getCateId() {
        return cateId;
    }
}
