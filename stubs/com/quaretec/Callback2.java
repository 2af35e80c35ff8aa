// Stand-in for com.quaretec.Callback2: login result of the China Unicom auth SDK's QuaretecAuthClient (not the original).
package com.quaretec;

public class Callback2 {
    public final String accessCode;
    public final String operatorType;
    public final String mobile;
    public final long expiresIn;
    public final String protocolUrl;
    public final String protocolName;
    public final String serviceName;

    public Callback2(String accessCode, String operatorType, String mobile, long expiresIn, String protocolUrl,
            String protocolName, String serviceName) {
        this.accessCode = accessCode;
        this.operatorType = operatorType;
        this.mobile = mobile;
        this.expiresIn = expiresIn;
        this.protocolUrl = protocolUrl;
        this.protocolName = protocolName;
        this.serviceName = serviceName;
    }
}
