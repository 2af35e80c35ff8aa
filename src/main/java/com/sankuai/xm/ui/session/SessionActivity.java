package com.sankuai.xm.ui.session;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.FrameLayout;

import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseActivity;
import com.sankuai.xm.ui.service.MessageTransferManager;

/**
 * The IM kit's conversation screen, started by MessageTransferManager.startSessionActivity for the
 * session of {@link SessionCenter}: it shows the {@link SessionFragment} that the provider
 * registered for the session's channel makes (a plain one without provider) in the container
 * R.id.list, under the title of the "chat_title" extra.
 */
public class SessionActivity extends BaseActivity {

    private SessionFragment mSessionFragment;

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
        if (fragment instanceof SessionFragment) {
            mSessionFragment = (SessionFragment) fragment;
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        ISessionFragmentProvider provider = sessionId == null ? null
                : MessageTransferManager.getInstance().getCustomSessionFragment(sessionId.getChannel());
        mSessionFragment = provider == null ? null : provider.newInstance();
        if (mSessionFragment == null) {
            mSessionFragment = new SessionFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.list, mSessionFragment).commitAllowingStateLoss();
    }

    public SessionFragment getSessionFragment() {
        return mSessionFragment;
    }

    /**
     * Shows (true) or hides the busy indicator of the title, e.g. while a pub menu click is sent.
     */
    public void setTitle(boolean loading) {
        setProgressBarIndeterminateVisibility(loading);
    }
}
