/*
 * Extends ActivityContext with one callback that receives an activity result along with its scene.
 */
package com.meituan.msi.context;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityContext2 extends ActivityContext {

    void onActivityResult(int requestCode, Intent intent, Bundle bundle, CompatMRNScene scene);
}
