/*
 * Serializable callback that builds a PendingIntent from an int id and a Bundle.
 */
package com.sankuai.meituan.keepalive.polling;

import android.app.PendingIntent;
import android.os.Bundle;

import java.io.Serializable;

public interface JobPendingIntentFactory extends Serializable {
    PendingIntent createPendingIntent(int id, Bundle bundle);
}
