package com.meituan.elsa.netservice;

import android.content.Context;

import com.meituan.elsa.netservice.entity.NetRequest;

import java.util.List;

/**
 * Builds the effect service requests. Written for the build from its callers: no version of it
 * exists in the tree; the context is taken for the callers' signature and not read.
 */
public class ParamUtils {

    public static NetRequest createRequest(Context context, String projectId, String groupId) {
        NetRequest request = new NetRequest();
        request.projectId = projectId;
        request.groupId = groupId;
        return request;
    }

    /** A request carrying one encoded image and the modules that should process it. */
    public static NetRequest createRequest(Context context, String projectId, String groupId, byte[] image,
            List<String> modules) {
        NetRequest request = createRequest(context, projectId, groupId);
        request.image = image;
        request.modules = modules;
        return request;
    }
}
