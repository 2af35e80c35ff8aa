package com.sankuai.meituan.meituanwaimaibusiness.modules.im.chat;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

/**
 * The older chat list screen that IMChatActivity goes back to: it shows IMChatListFragment, which
 * loads, opens and deletes the chats.
 */
public class IMChatListActivity extends BaseTitleBackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id, so a fragment restored after recreation finds its container again.
        container.setId(android.R.id.list);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new IMChatListFragment()).commitAllowingStateLoss();
        }
    }
}
