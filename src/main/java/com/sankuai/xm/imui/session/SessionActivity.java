package com.sankuai.xm.imui.session;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;

/**
 * The conversation screen: started by {@link IMUIManager#startSession} with the session id and
 * params in its intent, it shows the {@link SessionFragment} that the session's
 * {@link SessionProvider} creates.
 */
public class SessionActivity extends FragmentActivity {

    public static final String EXTRA_PROVIDER_KEY = "com.sankuai.xm.imui.session.PROVIDER_KEY";

    private SessionFragment mSessionFragment;
    private String mChatActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMUIManager.getInstance().replaceSessionActivity(this);
        mChatActivityId = SessionCenter.getInstance().getChatActivityID();
        IMUIManager.getInstance().bindSessionProvider(getIntent().getStringExtra(EXTRA_PROVIDER_KEY), mChatActivityId);
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof SessionFragment) {
            mSessionFragment = (SessionFragment) fragment;
            return;
        }
        SessionProvider provider = IMUIManager.getInstance().getSessionAdapter(mChatActivityId);
        mSessionFragment = provider == null ? null : provider.createSessionFragment();
        if (mSessionFragment == null) {
            mSessionFragment = new SessionFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mSessionFragment).commitAllowingStateLoss();
    }

    /**
     * Results of activities the send panel's plugins started go to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSessionFragment != null) {
            mSessionFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IMUIManager.getInstance().replaceSessionActivity(this);
    }

    @Override
    protected void onDestroy() {
        IMUIManager.getInstance().removeSessionAdapter(mChatActivityId);
        IMUIManager.getInstance().releaseSessionActivity(this);
        super.onDestroy();
    }

    public SessionFragment getSessionFragment() {
        return mSessionFragment;
    }
}
