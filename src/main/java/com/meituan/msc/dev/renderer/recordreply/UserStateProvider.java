/*
 * Supplies the view records saved beside recorded commands when recording stops.
 */
package com.meituan.msc.dev.renderer.recordreply;

import java.util.List;

public interface UserStateProvider {
    List<ViewRecord> getUserStates();
}
