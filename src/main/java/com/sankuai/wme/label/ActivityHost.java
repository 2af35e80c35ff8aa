package com.sankuai.wme.label;

import android.app.Activity;
import android.content.Context;

/**
 * A label screen that hands out its activity and context (the label input activities return
 * themselves).
 */
public interface ActivityHost {
    Activity getActivity();

    Context getContext();
}
