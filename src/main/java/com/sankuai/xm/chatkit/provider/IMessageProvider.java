/*
 * Contract for a chat message renderer: build and fill a view for each view type, handle taps and
 * long presses, and supply per-session layout settings.
 */
package com.sankuai.xm.chatkit.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IMessageProvider {

    View newView(Context context, ViewGroup parent, int viewType);

    void bindView(View view, int viewType, Object obj);

    void onMsgClick(View view, Object obj);

    void onMsgLongClick(View view, Object obj);

    MessageLayoutConfig getMessageLayoutConfig(Object obj, long sessionId);
    
}
