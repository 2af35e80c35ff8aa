/*
 * Maps the current role to a new service instance: ANCHOR gets AnchorControl, VIEWER gets
 * ViewerControl, and any other value, including null, throws a RuntimeException.
 */
package com.sankuai.wme.remoteassistance.service;

import com.sankuai.wme.remoteassistance.service.impl.AnchorControl;
import com.sankuai.wme.remoteassistance.service.impl.ViewerControl;
import com.sankuai.wme.remoteassistance.signal.Role;

public final class ServiceFactory {

    public static RemoteAssistService createService(Role currentRole) {
        if (currentRole == Role.ANCHOR) {
            return new AnchorControl();
        } else if (currentRole == Role.VIEWER) {
            return new ViewerControl();
        } else {
            throw new RuntimeException("wrong role !");
        }
    }
}
