/*
 * Hosts a live stream player in a support Fragment: instance stores the stream URL and project id
 * in the arguments, and onViewCreated reads them back to build a PlayerManager and start playback.
 * The manager calls back through showPlayerView to place its video view inside the inflated
 * PlayerLayout, and reports results to the callback given by setJsCallback. That callback must be
 * set before the view is created, because it is handed to the manager only once, in onViewCreated.
 * onDestroy stops playback, clears the last frame and drops the manager.
 */
package com.sankuai.titans.live.video.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PlayerFragment extends Fragment implements IPlayerView {
    public final static String KEY_PLAY_URL = "KEY_PLAYER_URL";
    public final static String KEY_PLAY_PROJECTID = "KEY_PLAY_PROJECTID";
    public static ChangeQuickRedirect changeQuickRedirect;
    public IPlayerJSBack mCallback;
    public Context mContext;
    public PlayerLayout mPlayerLayout;
    public PlayerManager mPlayerManager;

    static {
        Paladin.record(-1125727555924084089L);
    }

    /**
     * The URL and project id go into the arguments Bundle, which survives fragment re-creation;
     * onViewCreated reads them back with the same two keys.
     */
    public static PlayerFragment instance(String url, int projectId) {
        Object[] os = {url, new Integer(projectId)};
        ChangeQuickRedirect changeQuickRedirect = PlayerFragment.changeQuickRedirect;
        // When a redirect is registered for this call, PatchProxy produces the result and the body
        // below is skipped; the same guard opens the other guarded methods in these files.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "da06619cd899d29473b5e552ac836554",
                4611686018427387904L)) {
            return (PlayerFragment) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "da06619cd899d29473b5e552ac836554");
        }
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAY_URL, url);
        bundle.putInt(KEY_PLAY_PROJECTID, projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so it can be chained after instance; a callback set after onViewCreated never
     * reaches the manager already built.
     */
    public PlayerFragment setJsCallback(IPlayerJSBack callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onViewCreated, which passes it to PlayerManager to create the player and its
        // video view.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a PlayerLayout or this cast throws; showPlayerView later adds
        // the video view to it.
        mPlayerLayout = (PlayerLayout) inflater.inflate(Paladin.trace(R.layout.fragment_rtmp), container, false);
        return mPlayerLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments no manager is created, so getPlayer returns null and playback never
        // starts.
        if (bundle == null) {
            return;
        }

        String url = bundle.getString(KEY_PLAY_URL);
        int projectId = bundle.getInt(KEY_PLAY_PROJECTID);

        mPlayerManager = new PlayerManager(mContext, this, mCallback);
        mPlayerManager.startPlay(url, projectId);
    }

    /**
     * Null before onViewCreated, when the arguments were missing, and after onDestroy.
     */
    public IPlayer getPlayer() {
        return mPlayerManager;
    }

    @Override
    public void showPlayerView(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = PlayerFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "123ffb814912b71f09033cc31b2aecc8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "123ffb814912b71f09033cc31b2aecc8");
            return;
        }
        // PlayerManager calls this only when its start returned 0, and the video view fills the
        // layout in both directions.
        mPlayerLayout.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true clears the last shown frame; nulling the field makes getPlayer return null
        // afterwards.
        if (mPlayerManager != null) {
            mPlayerManager.stopPlay(true);
            mPlayerManager = null;
        }
    }
}
