/*
 * Serves remote-assistance keyboard requests for several page containers. getWebView reaches into
 * a KNB web activity, and setInputValue hands text to the Flutter helper plugin. injectInput reads
 * text aloud through the TTS manager from FuseTtsHelper, one attempt after another. The fields
 * speaking, cancelled and generation are shared by injectInput, hideKeyboard and the TTS callbacks
 * that speakWithRetry creates: a new injectInput supersedes earlier callbacks, and hideKeyboard
 * stops speech and halts further attempts. getCurrentPageUrl and findVisibleFragment work out a
 * string naming the page of the current activity.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.webkit.WebView;

import com.meituan.ai.speech.fusetts.callback.TTSCallback;
import com.meituan.ai.speech.fusetts.callback.TtsEvent;
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.HeraActivity;
import com.meituan.mtflutter.asg_helper.AsgHelperPlugin;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.WMMMPRouterCenterActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteBaseActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.remoteassistance.constant.ContainerType;
import com.sankuai.wme.remoteassistance.service.RAKeyboardHandler;
import com.sankuai.wme.tts.fuse.FuseTtsHelper;

import java.util.List;

import javax.security.auth.callback.Callback;

public class RemoteAssistanceHandlerImpl implements RAKeyboardHandler {
    static {
        Paladin.record(-7565808002177970645L);
    }

    /**
     * speaking is set when an attempt starts, by TTS events and by hideKeyboard. cancelled is
     * cleared by injectInput and set by hideKeyboard.
     */
    public boolean speaking = false;
    public boolean cancelled = false;
    /**
     * Raised by each injectInput. A callback keeps the value that was current when it was made,
     * and acts on end events only while the two still match.
     */
    private int generation = 0;

    /**
     * Yields a WebView only for a live KNBWebViewActivity, read through its base KNB fragment. Any
     * exception along that chain is logged and gives null, as do null, finishing and other
     * activities.
     */
    @Override
    public final WebView getWebView(Activity currentActivity) {
        if (currentActivity == null || currentActivity.isFinishing()) {
            return null;
        }
        if (currentActivity instanceof KNBWebViewActivity) {
            KNBWebViewActivity knbActivity = (KNBWebViewActivity) currentActivity;
            try {
                WebView webView = knbActivity.getBaseKNBFragment().webCompat.getWebView();
                Log.i("RemoteAssistance", "getAppWebView: ");
                return webView;
            } catch (Exception e) {
                Log.e("RemoteAssistance", e.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override
    public final boolean setInputValue(int containerType, String inputValue) {
        ContainerType containerTypeEnum = ContainerType.valueOf(containerType);
        switch (containerTypeEnum) {
            case FLUTTER: {
                AsgHelperPlugin.setInputText(inputValue, new AsgHelperPlugin.InputTextCallback() {
                    @Override
                    public void onResult(boolean isTriggered) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void injectInput(int containerType, int retryCount, boolean fullScreen, final String text, Callback success, Callback failure) {
        // Raising generation first keeps end events from the previous run from starting further
        // attempts. Clearing cancelled lets this run start even after an earlier hideKeyboard.
        generation++;
        if (speaking) FuseTtsHelper.getManager().stop();
        cancelled = false;

        TTSSynthesisConfig config = FuseTtsHelper.buildSynthesisConfig();
        config.setVoiceName("wenyu");
        config.setSynthMode("0");
        // retryCount is the total number of attempts. With 3, attempts 0, 1 and 2 each speak the
        // text once and attempt 3 returns at once; with 0, nothing is spoken.
        speakWithRetry(text, config, retryCount, 0);
    }

    /**
     * Every end event starts the next attempt until attempt reaches maxRetry or cancelled is set.
     * End events of a call superseded by a later injectInput are ignored.
     */
    private void speakWithRetry(final String text, final TTSSynthesisConfig config, final int maxRetry, final int attempt) {
        if (attempt >= maxRetry || cancelled) return;

        final int gen = generation;
        TTSCallback callback = new TTSCallback() {
            @Override
            public void onEvent(TtsEvent event) {
                int code = event.eventCode;
                // 211 marks the start of speech; 311, 313 and 312 end the current attempt
                if (code == 211) {
                    speaking = true;
                } else if ((code == 311
                        || code == 313
                        || code == 312) && gen == generation) {
                    // Each next attempt starts from inside the end event of the current one, so
                    // attempts follow each other and never overlap.
                    speaking = false;
                    if (!cancelled) {
                        speakWithRetry(text, config, maxRetry, attempt + 1);
                    }
                }
            }
        };

        if (!cancelled) {
            // Setting speaking before start means a hideKeyboard or a new injectInput that arrives
            // before the start event still stops this speech.
            speaking = true;
            FuseTtsHelper.getManager().start(text, config, callback);
        }
    }

    @Override
    public final void hideKeyboard() {
        // cancelled is set before stop, so an end event raised by the stop does not begin another
        // attempt.
        cancelled = true;
        if (speaking) {
            FuseTtsHelper.getManager().stop();
            speaking = false;
        }
    }

    /**
     * Returns an empty string when there is no current activity or it is finishing. Otherwise the
     * source depends on the activity type, and for unlisted activities on the visible fragment. An
     * exception is logged, and whatever url held at that point is returned; that may be null,
     * since intent extras and data strings can be null.
     */
    private String getCurrentPageUrl() {
        String url = "";
        Fragment fragment = null;
        try {
            Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (currentActivity == null || currentActivity.isFinishing()) {
                return url;
            }
            if (currentActivity instanceof FlutterRouteBaseActivity) {
                url = currentActivity.getIntent() != null ? currentActivity.getIntent().getStringExtra("flutterUrl") : "";
            } else if (currentActivity instanceof KNBWebViewActivity) {
                url = ((KNBWebViewActivity) currentActivity).getBaseKNBFragment().webCompat.getWebHandler().getUrl();
            } else if (currentActivity instanceof MRNBaseActivity) {
                url = ((MRNBaseActivity) currentActivity).getMRNDelegate().getMRNURL().uri.toString();
            } else if (currentActivity instanceof WMMMPRouterCenterActivity || currentActivity instanceof HeraActivity) {
                url = currentActivity.getIntent().getDataString();
            } else {
                fragment = this.findVisibleFragment(currentActivity);
                if (fragment instanceof FlutterRouteFragment) {
                    FlutterPageContainer currentPage = ContainerManager.getCurrentPage(RouteManager.getInstance().containerManager);
                    PageConfig pageConfig = currentPage != null ? currentPage.getPageConfig() : null;
                    if (pageConfig != null) {
                        // flap_id wins over flutterPageName, and each counts only if it is a
                        // String. A String flap_entry is appended after a slash, so id a and entry
                        // b give a/b, and entry b alone gives /b.
                        Object flutterPageNameObj = pageConfig.params.get("flutterPageName");
                        Object flapId = pageConfig.params.get("flap_id");
                        Object flapEntry = pageConfig.params.get("flap_entry");
                        if (flapId != null && flapId instanceof String) {
                            url = flapId.toString();
                        } else if (flutterPageNameObj != null && flutterPageNameObj instanceof String) {
                            url = flutterPageNameObj.toString();
                        } else {
                            url = "";
                        }

                        if (flapEntry != null && flapEntry instanceof String) {
                            url += "/" + flapEntry.toString();
                        }
                    } else {
                        url = "";
                    }
                } else if (fragment instanceof MRNBaseFragment) {
                    MRNBaseFragment mrnFragment = (MRNBaseFragment) fragment;
                    url = mrnFragment.mrnDelegate.getMRNURL().uri.toString();
                } else {
                    // Falls back to the intent data string and, when that is null, to the
                    // fragment's simple class name.
                    if (currentActivity.getIntent() != null) {
                        url = currentActivity.getIntent().getDataString();
                    }
                    if (url == null) {
                        url = fragment.getClass().getSimpleName();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RemoteAssistance", e.getMessage());
        }
        return url;
    }

    @Nullable
    private Fragment findVisibleFragment(Activity currentActivity) {
        Fragment fragment = null;
        if (currentActivity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) currentActivity).getSupportFragmentManager().getFragments();

            for(int i = 0; i < fragments.size(); ++i) {
                Fragment item = fragments.get(i);
                if (item != null && item.isAdded() && item.isVisible() && !item.isHidden()) {
                    return item;
                }
            }
        }

        return fragment;
    }
}
