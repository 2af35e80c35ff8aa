// Stand-in for the parameters of the WAuth real-name authentication app's SDK (a sign-in service that can't be had).
package cn.wh.auth.bean;

/** Who asks for an authentication: organisation, app, the business serial number and the kind of check. */
public class WParams {
    public final String orgId;
    public final String appId;
    public final String bizSeq;
    public final int type;

    public WParams(String orgId, String appId, String bizSeq, int type) {
        this.orgId = orgId;
        this.appId = appId;
        this.bizSeq = bizSeq;
        this.type = type;
    }
}
