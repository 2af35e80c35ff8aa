package com.sankuai.xm.im.vcard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What card to get: the id (or ids) and its type, the channel, the app uuid, the session it is
 * asked for, and how long a cached card stays good (ms; 0 for the default).
 */
public class InfoQueryParams {

    private List<Long> ids = new ArrayList<>();
    private short type;
    private short channel;
    private String appUuid;
    private short peerType;
    private long cacheExpire;
    private String relatedSid;

    public static InfoQueryParams obtain(long id, short type, short channel) {
        return obtain(id, type, channel, null, type, 0);
    }

    public static InfoQueryParams obtain(long id, short type, short channel, String appUuid, short peerType, long cacheExpire) {
        InfoQueryParams params = new InfoQueryParams();
        params.ids = new ArrayList<>(Collections.singletonList(id));
        params.type = type;
        params.channel = channel;
        params.appUuid = appUuid;
        params.peerType = peerType;
        params.cacheExpire = cacheExpire;
        return params;
    }

    public static InfoQueryParams obtain(List<Long> ids, short type, short channel, long cacheExpire) {
        InfoQueryParams params = new InfoQueryParams();
        params.ids = ids == null ? new ArrayList<Long>() : new ArrayList<>(ids);
        params.type = type;
        params.channel = channel;
        params.peerType = type;
        params.cacheExpire = cacheExpire;
        return params;
    }

    /**
     * The (first) id asked for, 0 when none.
     */
    public long getId() {
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    public List<Long> getIds() {
        return ids;
    }

    public short getType() {
        return type;
    }

    public short getChannel() {
        return channel;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public short getPeerType() {
        return peerType;
    }

    public long getCacheExpire() {
        return cacheExpire;
    }

    public String getRelatedSid() {
        return relatedSid;
    }

    public void setRelatedSid(String relatedSid) {
        this.relatedSid = relatedSid;
    }
}
