package com.sankuai.waimai.ugc.creator.manager;

import android.content.Context;
import android.os.Bundle;

/**
 * Listener a host registers with CreatorManager to follow the creator flow.
 */
public interface CreatorListener {

    /**
     * Opens the creator page with the given page key for a result.
     */
    void openPage(Context context, String pageKey, Bundle args, int requestCode);
}
