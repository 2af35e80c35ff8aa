package com.meituan.elsa.netservice.entity;

import android.support.annotation.Keep;

import java.util.Arrays;
import java.util.List;

/**
 * Request to the Elsa effect service, built by ParamUtils.createRequest. Written for the build
 * from its callers: no version of it exists in the tree. projectId and groupId follow the Edfu
 * service's ImageVerifyRequest; the other field names are guesses (not taken from the original).
 */
@Keep
public class NetRequest {
    public String projectId;
    public String groupId;
    public String module;
    public List<String> modules;
    public byte[] image;

    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public String toString() {
        return "NetRequest{projectId='" + projectId + "', groupId='" + groupId + "', module='" + module
                + "', modules=" + modules + ", imageBytes=" + (image == null ? 0 : image.length) + "}";
    }
}
