/*
 * Declares one callback that receives a session's key, for implementers to act on when that
 * session empties.
 */
package com.dianping.imagemanager.image.loader;

public interface RunningSessionHelper {

    void onSessionEmpty(String sessionKey);
}
