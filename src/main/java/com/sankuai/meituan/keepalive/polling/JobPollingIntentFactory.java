/*
 * Builds an Intent from an int and a Bundle; implementations must be Serializable.
 */
package com.sankuai.meituan.keepalive.polling;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public interface JobPollingIntentFactory extends Serializable {
    Intent createPendingIntent(int i, Bundle bundle);
}
