/*
 * One map app: its navigation URL (null if impossible) and package name.
 */
package com.sankuai.wme.map.mapjumper;

import android.support.annotation.NonNull;

public interface MapDirector {

    String buildNavigationUrl(@NonNull DirectInfo directInfo);

    String getPackageName();

}
