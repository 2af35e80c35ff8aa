/*
 * Holds three private methods whose parameter types match the gateway's room-info, viewer-data and
 * refuse requests. Their bodies are empty, so none of them reaches its callback.
 */
package com.sankuai.wme.remoteassistance.net;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.bean.ViewerData;
import com.sankuai.wme.remoteassistance.bean.TitleContent;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;

public final class NetworkStub {

    static {
        Paladin.record(2856708284091413831L);
    }

    private void getViewData(TitleContent titleContent, RemoteAssistanceNetwork.NetworkCallback<ViewerData> networkCallback) {
    }

    private void getRoomInfo(RemoteAssistRequest remoteAssistRequest, RemoteAssistanceNetwork.NetworkCallback<RoomInfo> networkCallback) {
    }

    private void refuseViewer(TitleContent content, RemoteAssistanceNetwork.NetworkCallback<ViewerData> networkCallback) {
    }
}
