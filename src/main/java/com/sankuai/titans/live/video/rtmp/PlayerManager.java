/*
 * Wraps a live stream player: startPlay checks the URL, picks a player type from its scheme and
 * extension, creates the player through PlayerFactory, sets render mode and cache, starts it, and
 * hands the video view to the IPlayerView when the start returns 0. Result codes and player events
 * go to the IPlayerJSBack callback when one is set. Stop, pause, resume, mute, volume and render
 * mode forward to the created player and do nothing before startPlay has created one. mPlayerType
 * is written by checkPlayUrl and read by startPlay, so the check must run first.
 */
package com.sankuai.titans.live.video.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.RenewalCallback;
import com.sankuai.meituan.mtlive.player.library.AppInfo2;
import com.sankuai.meituan.mtlive.player.library.PlayerConfig;
import com.sankuai.meituan.mtlive.player.library.ErrorInfo2;
import com.sankuai.meituan.mtlive.player.library.PlayerFactory;
import com.sankuai.meituan.mtlive.player.library.view.MTPlayerView;

public class PlayerManager implements IPlayer, AppInfo2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    public PlayerConfig mPlayerConfig;
    /**
     * Set only by checkPlayUrl: 0 for rtmp, 1 for http(s) .flv, 3 for http(s) .m3u8; passed to
     * playerImpl.startPlay.
     */
    public int mPlayerType;
    /**
     * Last applied cache strategy; it starts at 0, so the first setCacheStrategy(3) in startPlay
     * is not skipped as a repeat.
     */
    public int mCacheStrategy;
    /**
     * Null until startPlay passes the URL check; every forwarding method tests it before use.
     */
    public ErrorInfo2 mPlayer;
    public IPlayerJSBack mCallBack;
    public IPlayerView mView;

    static {
        Paladin.record(-968715657264696588L);
    }

    /**
     * Only stores the collaborators; no player exists until startPlay runs.
     */
    public PlayerManager(Context context, IPlayerView view, IPlayerJSBack callBack) {
        Object[] os = {context, view, callBack};
        ChangeQuickRedirect changeQuickRedirect = PlayerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fbbe91106744600250c3f4eb9c10fc7a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fbbe91106744600250c3f4eb9c10fc7a");
            return;
        }
        mContext = context;
        mView = view;
        mCallBack = callBack;
    }

    @Override
    public void startPlay(String url, int projectId) {
        Object[] os = {url, new Integer(projectId)};
        ChangeQuickRedirect changeQuickRedirect = PlayerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "48f599bef8435b7ae5882e638e79b9f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "48f599bef8435b7ae5882e638e79b9f2");
            return;
        }
        boolean checkPlayUrl = checkPlayUrl(url);
        // -3 is the result reported for a URL that fails checkPlayUrl, and it stays the result
        // when neither start branch below runs.
        int ret = -3;
        if (!checkPlayUrl) {
            if (mCallBack != null) {
                mCallBack.onStartPlay(ret);
            }
            return;
        }
        // A new player and config are made on each call that passes the URL check; mPlayerConfig
        // must exist before setCacheStrategy below writes into it.
        mPlayer = PlayerFactory.createPlayer(mContext, projectId);
        mPlayerConfig = new PlayerConfig();
        MTPlayerView playerView = new MTPlayerView(mContext);
        mPlayer.playerImpl.setPlayerView(playerView);
        // Runs after mPlayer is assigned, so the null check in setRenderMode passes and mode 0
        // reaches the player; strategy 3 then adapts the cache between 1.0 and 5.0.
        setRenderMode(0);
        setCacheStrategy(3);
        mPlayer.appInfo = this;
        // The monitor and the player implementation both report to the same playListener.
        mPlayer.monitor.eventListener = mPlayer.playListener;
        mPlayer.playerImpl.setPlayEventListener(mPlayer.playListener);
        ErrorInfo2 player = mPlayer;
        int playerType = mPlayerType;
        // Types other than 5 always go to the start branch; type 5 starts only on a primary player
        // kind, gives -6 on a kind that is neither primary nor secondary, and leaves -3 on a
        // secondary kind.
        if (RenewalCallback.PLAYER_KIND_SECONDARY != player.playerKind || 5 != playerType) {
            if (RenewalCallback.PLAYER_KIND_PRIMARY != player.playerKind && 5 == playerType) {
                ret = -6;
            } else {
                // The monitor gets the URL before the start event is sent and before playback
                // begins.
                player.monitor.setPlayUrl(url);
                // report the start of stream pulling to the listener
                if (player.playListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("EVT_TIME", System.currentTimeMillis());
                    bundle.putInt("EVT_ID", 2000);
                    bundle.putString("EVT_MSG", "\u5f00\u59cb\u62c9\u6d41");
                    player.playListener.onPlayEvent(2000, bundle);
                }
                // Its return value becomes ret, and only 0 is treated below as success.
                ret = player.playerImpl.startPlay(url, playerType);
            }
        }
        // The view is shown only on 0, while the callback below receives every result, including
        // -3 and -6.
        if (mView != null && ret == 0) {
            mView.showPlayerView(playerView);
        }

        if (mCallBack != null) {
            mCallBack.onStartPlay(ret);
        }
    }

    @Override
    public void stopPlay(boolean clearLastFrame) {
        Object[] os = {new Byte(clearLastFrame ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PlayerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "57318b3162aae97a607e96edad957eef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "57318b3162aae97a607e96edad957eef");
            return;
        }
        // No-op when startPlay never created a player, for example after a URL that failed the
        // check.
        if (mPlayer != null) {
            mPlayer.playerImpl.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.playerImpl.pause();
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.playerImpl.resume();
        }
    }

    @Override
    public void setRenderMode(int renderMode) {
        if (mPlayer != null) {
            mPlayer.playerImpl.setRenderMode(renderMode);
        }
    }

    @Override
    public void setMute(boolean mute) {
        if (mPlayer != null) {
            mPlayer.playerImpl.setMute(mute);
        }
    }

    @Override
    public void setVolume(int volume) {
        Object[] os = {new Integer(volume)};
        ChangeQuickRedirect changeQuickRedirect = PlayerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fad7310527c1ab0947a2c7aa20ba195a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fad7310527c1ab0947a2c7aa20ba195a");
            return;
        }
        if (mPlayer != null) {
            // The volume is passed through with no range check here.
            mPlayer.playerImpl.setVolume(volume);
        }
    }

    @Override
    public void setCacheStrategy(int cacheStrategy) {
        Object[] os = {new Integer(cacheStrategy)};
        ChangeQuickRedirect changeQuickRedirect = PlayerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c53eeff82bc9204b1eb8feeaaadf0a7d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c53eeff82bc9204b1eb8feeaaadf0a7d");
            return;
        }
        // A repeat of the current strategy returns at once, so calling setCacheStrategy(3) right
        // after startPlay changes nothing.
        if (mCacheStrategy == cacheStrategy) return;
        mCacheStrategy = cacheStrategy;
        // Relies on startPlay having created mPlayerConfig and mPlayer; values other than 1, 2 and
        // 3 are recorded but change no config.
        switch (cacheStrategy) {
            // 1 adapts with min and max cache both 1.0, 2 fixes both at 5.0 without adaptation,
            // and 3 adapts between 1.0 and 5.0.
            case 1:
                mPlayerConfig.adaptive = true;
                mPlayerConfig.minCache = 1.0F;
                mPlayerConfig.maxCache = 1.0F;
                mPlayer.setConfig(mPlayerConfig);
                break;
            case 2:
                mPlayerConfig.adaptive = false;
                mPlayerConfig.minCache = 5.0F;
                mPlayerConfig.maxCache = 5.0F;
                mPlayer.setConfig(mPlayerConfig);
                break;
            case 3:
                mPlayerConfig.adaptive = true;
                mPlayerConfig.minCache = 1.0F;
                mPlayerConfig.maxCache = 5.0F;
                mPlayer.setConfig(mPlayerConfig);
                break;
        }
    }

    private boolean checkPlayUrl(String playUrl) {
        Object[] os = {playUrl};
        ChangeQuickRedirect changeQuickRedirect = PlayerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b40f018105a53ae9da4204ba146c44d4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b40f018105a53ae9da4204ba146c44d4");
        }
        if (!TextUtils.isEmpty(playUrl)
                && (playUrl.startsWith("http://") || playUrl.startsWith("https://") || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))) {

            if (playUrl.startsWith("rtmp://")) {
                mPlayerType = 0;

            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                mPlayerType = 1;

            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".m3u8")) {
                mPlayerType = 3;

            } else {
                // Reached by a URL starting with /, or by an http(s) URL with neither extension
                // such as one ending in .mp4; mPlayerType is left unchanged.
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public void onPlayEvent(int errCode, Bundle param) {
        // Events are forwarded unchanged to the callback and dropped when none is set.
        if (mCallBack != null) {
            mCallBack.onPlayEvent(errCode, param);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (mCallBack != null) {
            mCallBack.onNetStatus(status);
        }
    }
}
