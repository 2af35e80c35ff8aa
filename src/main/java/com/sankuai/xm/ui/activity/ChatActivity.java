package com.sankuai.xm.ui.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.FrameLayout;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.R;

import java.util.List;

/**
 * The IM kit's chat screen for the chat of {@link com.sankuai.xm.ui.chat.ChatCenter}: it shows a
 * {@link ChatFragment} in the container R.id.list, under the title of the "chat_title" extra. The
 * fragment reports its loading and sending to the on... hooks, which subclasses override.
 */
public class ChatActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.list);
        setContentView(container);
        Object title = getIntent() == null ? null : getIntent().getSerializableExtra("chat_title");
        if (title != null) {
            setTitle(String.valueOf(title));
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.list);
        if (!(fragment instanceof ChatFragment)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.list, new ChatFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * Shows (true) or hides the busy indicator of the title.
     */
    public void setTitle(boolean loading) {
        setProgressBarIndeterminateVisibility(loading);
    }

    public void setTitleString(CharSequence title, boolean loading) {
        setTitle(title);
        setTitle(loading);
    }

    /**
     * Shows the title, with the sub title under it where the screen has an action bar.
     */
    public void setTitleString(CharSequence title, String subTitle) {
        setTitle(title);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }

    /**
     * The fragment's first load of messages ended (finish: it succeeded).
     */
    public void onLoadMessageFinished(boolean finish) {
    }

    /**
     * A query of older messages ended with the code (0: success) and the messages found.
     */
    public void onQueryHistoryMessages(int code, List<IMMessage> messages) {
    }

    /**
     * Called before a message is sent; false stops the sending.
     */
    public boolean onSendMessagePrepare(IMMessage message) {
        return true;
    }

    /**
     * The sending of a message ended with the code (0: success).
     */
    public boolean onSendMessageResult(int code, IMMessage message) {
        return true;
    }
}
