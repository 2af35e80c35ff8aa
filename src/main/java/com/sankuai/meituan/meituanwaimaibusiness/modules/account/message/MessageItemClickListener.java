package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row click of MessageFragment's list. The row already shows the whole message (title, summary,
 * time) and the sources have no message detail screen, so a click opens nothing.
 * Written from its callers (not the original).
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {

    private final MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
