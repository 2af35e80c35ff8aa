/*
 * Shows a web page in a fragment: onCreate builds an ITitansXWebView with its KNBWebCompat,
 * onCreateView returns that view, and onViewCreated wires the title bar, user agent, URL
 * rewriting, page hooks and back button, while lifecycle, permission and result callbacks are
 * forwarded to the KNBWebCompat. handleUrlLoading sends phone, app-scheme, printer and
 * external-scheme links outside the web view and lets the rest load, deciding per URL whether the
 * native title bar hides. Back actions go to a page-set listener, then web history, then an exit
 * chosen by exit_type. Most methods first let PatchProxy dispatch a registered redirect and skip
 * their body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.ui.TitansUIManager;
import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.knb.preload.ITitansXWebView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.android.knb.listener.OnAppendUAListener;
import com.sankuai.meituan.android.knb.listener.AbsOnWebClientListener;
import com.sankuai.wme.knb.handler.ClearHistoryHandler;
import com.sankuai.wme.knb.handler.HertzMetricHandler;
import com.sankuai.wme.knb.handler.WaimaieExitHandler;
import com.sankuai.wme.knb.handler.WaimaieGetBdPhoneHandler;
import com.sankuai.wme.knb.handler.WaimaieGoSettingGuideHandler;
import com.sankuai.wme.knb.handler.WaimaieOpenSchemeHandler;
import com.sankuai.wme.knb.utils.SchemeRouter;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;

public class KNBFragment extends BaseFragment {
    /**
     * Every PatchProxy.isSupport call in this class passes this field; the class never assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;
    // URL schemes that are handed to the system instead of being loaded in the web view
    public static ArrayList<String> externalSchemes;
    /**
     * Last known page address: taken from saved state or arguments, then overwritten by
     * handleUrlLoading's fallthrough path and by the page start and finish hooks;
     * onSaveInstanceState stores it under "url".
     */
    protected String url;
    /**
     * Created in initWebView from titansWebView; the lifecycle forwards and listener setup
     * dereference it, so they assume onCreate has run.
     */
    private KNBWebCompat knbManager;
    /**
     * When set, it takes every back action as "back" and the left title button as "close"; each
     * page start clears it.
     */
    private OnLLButtonClickListener llButtonListener;
    /**
     * Titles in visit order, with the url used when the first title is null; pushed in
     * onViewCreated and handleUrlLoading, popped on each web back step, cleared in onDestroy.
     */
    private List<String> history;
    /**
     * Taken from titansWebView in initWebView; onViewCreated styles it and gives its mButtonLR the
     * KNBFragment$1 listener.
     */
    private TakeoutKNBTitleBar titleBar;
    private ITitansXWebView titansWebView;
    /**
     * Set in initWebView and read again in onCreate; holds the icon and progress settings.
     */
    private TitansUIManager titleBarConfig;
    private long loadStartTime;
    /**
     * One-shot flag: suppressNavBarUpdateNow sets it, the next updateNavBarVisibility call hides
     * the bar and clears it, and resumeNavBarUpdate clears it as well.
     */
    private boolean suppressNavBarUpdate;
    /**
     * Read from the "support_preload" key; selects the preloaded paths in initWebView, onCreate,
     * onViewCreated, onActivityCreated and onUrlChanged.
     */
    private boolean preloaded;
    private String title;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment; goBack posts the
     * web back step to it.
     */
    private Handler handler;
    /**
     * Exact URL string to the last hide decision shouldHideNavBar cached for it; entries are never
     * removed, so a URL differing in any character is a separate entry.
     */
    private HashMap<String, Boolean> navBarVisibilityCache;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1501bcfe4eeb97f098a527feec64de78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1501bcfe4eeb97f098a527feec64de78", new Class[0], Void.TYPE);
        } else {
            // Entries are lowercase because handleUrlLoading lowercases the parsed scheme before
            // the contains check; the list is public and mutable, so any added scheme must be
            // lowercase to match.
            externalSchemes = new ArrayList<>(Arrays.asList("imeituan", "tel", "geo", "mailto", "weixin"));
        }
    }

    /**
     * When a redirect runs, the early return leaves history, handler and navBarVisibilityCache
     * null; the later null checks on history and handler cover that case for those two.
     */
    public KNBFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "02fc2e035e50a1623ae214969ee993b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "02fc2e035e50a1623ae214969ee993b5", new Class[0], Void.TYPE);
            return;
        }
        this.navBarVisibilityCache = new HashMap<>();
        this.history = new ArrayList();
        this.suppressNavBarUpdate = false;
        this.handler = new Handler();
        this.preloaded = false;
    }

    /**
     * Static accessor so KNBFragment$1, a separate class, can read the private listener; it has no
     * redirect check.
     */
    public static OnLLButtonClickListener getLlButtonListener(KNBFragment fragment) {
        return fragment.llButtonListener;
    }

    /**
     * Returns RegionUrlParams.addCommonParams(targetUrl); UrlResolver applies it to each URL
     * passed to appendAnalyzeParams.
     */
    public static String transformUrl(String targetUrl) {
        if (PatchProxy.isSupport(new Object[]{targetUrl}, null, patchRedirect, true, "b27820ecaccf4602381719905c1715c5", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{targetUrl}, null, patchRedirect, true, "b27820ecaccf4602381719905c1715c5", new Class[]{String.class}, String.class);
        }
        return RegionUrlParams.addCommonParams(targetUrl);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, patchRedirect, false, "9c9c5f12110b015a058694b1a765d4f5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, patchRedirect, false, "9c9c5f12110b015a058694b1a765d4f5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        // Only url and the preload flag survive recreation; title, history and the nav-bar cache
        // start over in the new instance, so history restarts with one entry.
        outState.putString("url", this.url);
        outState.putBoolean("support_preload", this.preloaded);
    }

    /**
     * Builds the web view via initWebView, sets the title-bar icons, registers the page's bridge
     * handlers, and starts the load at once for preloaded pages. The order matters: icon setup
     * reads titansWebView, and the preloaded loadUrl needs url, both set by initWebView.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "4cd1d9668901e97f3ae31232a3bc0ed0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "4cd1d9668901e97f3ae31232a3bc0ed0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.loadStartTime = System.currentTimeMillis();
        initWebView(savedInstanceState);
        KNBWebCompat manager = this.knbManager;
        // A redirect registered for this icon block replaces all of it, including the noclosebtn
        // check nested inside.
        if (PatchProxy.isSupport(new Object[]{manager}, this, patchRedirect, false, "4c6925771f3e4a1e6fff96baaeb33179", 4611686018427387904L, new Class[]{KNBWebCompat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager}, this, patchRedirect, false, "4c6925771f3e4a1e6fff96baaeb33179", new Class[]{KNBWebCompat.class}, Void.TYPE);
        } else {
            // Uses the config that initWebView took from the web view.
            this.titleBarConfig = this.titansWebView.getTitansUi();
            // The back and custom back icons share one drawable; the close icon may be reset to 0
            // further down.
            this.titleBarConfig.setBackIconId(R.drawable.ic_actionbar_back);
            this.titleBarConfig.setCloseIconId(R.drawable.titans_web_title_close);
            this.titleBarConfig.setCustomBackIconId(R.drawable.ic_actionbar_back);
            // A preloaded page gets no progress drawable. Instead it gets the same
            // manager.getTitleBarHost().showProgressBar(false) call that onUrlChanged makes for
            // preloaded pages.
            if (this.preloaded) {
                manager.getTitleBarHost().showProgressBar(false);
            } else {
                this.titleBarConfig.setProgressDrawableResId(R.drawable.horizontal_progress);
            }
            this.titleBarConfig.setSearchIconId(R.drawable.ic_action_search);
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "813c11f6830fe3f530cc96cacf6ec3de", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "813c11f6830fe3f530cc96cacf6ec3de", new Class[0], Void.TYPE);
            } else {
                Bundle arguments = getArguments();
                // Only the exact string "1" counts. A missing or different value keeps the
                // drawable given to setCloseIconId above, and 0 means no resource.
                if (arguments != null && TextUtils.equals("1", arguments.getString("noclosebtn"))) {
                    this.titleBarConfig.setCloseIconId(0);
                }
            }
        }
        // Registers the names the page's script may call, each mapped to a handler class, through
        // the static JsHandlerFactory; this runs again on every onCreate.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cc591dce6cc363e47740847edf272015", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cc591dce6cc363e47740847edf272015", new Class[0], Void.TYPE);
        } else {
            JsHandlerFactory.registerJsHandler("waimai.hertzMetric", HertzMetricHandler.class);
            JsHandlerFactory.registerJsHandler("waimai.clearHistory", ClearHistoryHandler.class);
            JsHandlerFactory.registerJsHandler("waimai.waimaieExit", WaimaieExitHandler.class);
            JsHandlerFactory.registerJsHandler("waimai.waimaieGetBdPhone", WaimaieGetBdPhoneHandler.class);
            JsHandlerFactory.registerJsHandler("waimai.waimaieGoSettingGuide", WaimaieGoSettingGuideHandler.class);
            // openScheme has no dotted prefix, unlike the five names above.
            JsHandlerFactory.registerJsHandler("openScheme", WaimaieOpenSchemeHandler.class);
        }
        // Non-preloaded pages get no loadUrl here; for them onActivityCreated forwards to
        // knbManager.onActivityCreated, and knbManager received the arguments through
        // putExtraArguments.
        if (this.preloaded) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c8d091bfdd188b7511b08dc5d6c4341d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c8d091bfdd188b7511b08dc5d6c4341d", new Class[0], Void.TYPE);
                return;
            }
            // The web view holds no preloaded page template to hand the url to by script, so the
            // page is loaded directly.
            this.knbManager.getWebHandler().loadUrl(this.url);
        }
    }

    /**
     * Saved state takes precedence over the arguments. With neither, url stays null and preloaded
     * stays false. A preloaded page gives knbManager only the activity. Otherwise a new
     * ITitansXWebView is created and the arguments are passed as well.
     */
    private void initWebView(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "7d08ba702ec9c44242de1b75c96e9ba3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "7d08ba702ec9c44242de1b75c96e9ba3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            this.url = bundle.getString("url");
            // getBoolean gives false when the key is missing, so a bundle without support_preload
            // takes the non-preloaded path.
            this.preloaded = bundle.getBoolean("support_preload");
            AppLogger.log("KNBFragment", "initWebView: " + this.url + ", mHasPreloadUrl: " + this.preloaded);
        }
        if (this.preloaded) {
            // No preload engine builds web views ahead in this build, so a fresh one stands in.
            this.titansWebView = new ITitansXWebView(getActivity());
            this.knbManager = this.titansWebView.getKnbService();
            this.knbManager.setActivity(getActivity());
        } else {
            this.titansWebView = new ITitansXWebView(getActivity());
            this.knbManager = this.titansWebView.getKnbService();
            // The arguments, not the saved bundle, are handed over, so a restored page still gets
            // the arguments it was created with.
            this.knbManager.putExtraArguments(getArguments());
            this.knbManager.setActivity(getActivity());
        }
        // Read after either branch; onCreate later reads getTitansUi() again into titleBarConfig.
        this.titleBarConfig = this.titansWebView.getTitansUi();
        this.titleBar = this.titansWebView.getTitleBar();
    }

    /**
     * Applies shouldHideNavBar's decision to the web settings and returns that decision, not what
     * was applied. Example: with suppressNavBarUpdate true and shouldHide false, the bar is
     * hidden, the flag cleared, and false returned, so handleUrlLoading leaves the activity's
     * action bar alone.
     */
    private boolean updateNavBarVisibility(String transformedUrl) {
        if (PatchProxy.isSupport(new Object[]{transformedUrl}, this, patchRedirect, false, "f61308ffe54c4a3acdf253f6ad9d5eb0", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{transformedUrl}, this, patchRedirect, false, "f61308ffe54c4a3acdf253f6ad9d5eb0", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Runs unconditionally, so this URL's decision is cached even while the flag hides the
        // bar.
        boolean shouldHide = shouldHideNavBar(transformedUrl);
        if (shouldHide || this.suppressNavBarUpdate) {
            this.knbManager.getWebSettings().invisibleTitleBar();
            this.suppressNavBarUpdate = false;
        } else {
            this.knbManager.getWebSettings().visibleTitleBar();
        }
        return shouldHide;
    }

    /**
     * Clears the four listeners that onViewCreated installs. The anonymous ones hold a reference
     * to this fragment, so knbManager should not keep them after the view goes away. The null
     * casts pick each overload. The OnAnalyzeParamsListener is cleared even for preloaded pages,
     * which never set one.
     */
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4cd72110d38a1f33b80680b86906274b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4cd72110d38a1f33b80680b86906274b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // A separate redirect can replace the clearing below after super.onDestroyView has already
        // run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d0d6707822fd3b62617409deac40aec2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d0d6707822fd3b62617409deac40aec2", new Class[0], Void.TYPE);
            return;
        }
        this.knbManager.setOnAppendUAListener(null);
        this.knbManager.setOnWebViewClientListener(null);
        this.knbManager.setLLButtonClickListener(null);
        this.knbManager.setOnAnalyzeParamsListener(null);
        // The null checks skip this when titleBar or its mButtonLR is null; otherwise the
        // KNBFragment$1 set in onViewCreated is removed.
        if (!(this.titleBar == null || this.titleBar.mButtonLR == null)) {
            this.titleBar.mButtonLR.setOnClickListener(null);
        }
    }

    /**
     * Runs after onCreate, so titleBar and knbManager already exist. Sets up the title bar first
     * (title, first history entry, colors, left button, first nav-bar decision), then the user
     * agent, URL rewriting for non-preloaded pages, the page hooks and the back button handler.
     */
    public void onViewCreated(View root, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{root, savedInstanceState}, this, patchRedirect, false, "82d2875475676994571614c11a50a393", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, savedInstanceState}, this, patchRedirect, false, "82d2875475676994571614c11a50a393", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // url is read again here, from the same source initWebView used, before anything below
        // uses it.
        if (savedInstanceState != null) {
            this.url = savedInstanceState.getString("url");
        } else {
            this.url = getArguments().getString("url");
        }
        final String currentUrl = this.url;
        if (PatchProxy.isSupport(new Object[]{currentUrl}, this, patchRedirect, false, "413f66ef6ed0b3fe81c20d20b7a52a94", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentUrl}, this, patchRedirect, false, "413f66ef6ed0b3fe81c20d20b7a52a94", new Class[]{String.class}, Void.TYPE);
        } else {
            // The title is the "title" argument: empty string when there are no arguments, null
            // when they lack the key.
            this.title = PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a872eee5534ee01203a3b82395a410a3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a872eee5534ee01203a3b82395a410a3", new Class[0], String.class) : getArguments() != null ? getArguments().getString("title") : "";
            this.titleBar.setWebTitle(this.title);
            if (this.history != null) {
                // A null title is replaced by currentUrl, so this first entry is added even
                // without a title; an empty title is stored as is. isFirstPage counts on this
                // single starting entry.
                this.history.add(this.title == null ? currentUrl : this.title);
            }
            // Context.getColor(int) exists from API 23 (M); older releases use the Resources
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.titleBar.setBackgroundColor(AppContext.getContext().getColor(R.color.title_bg_color));
            } else {
                this.titleBar.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.title_bg_color));
            }
            // -1 is opaque white as an ARGB int.
            this.titleBar.mButtonRR.setTextColor(-1);
            this.titleBar.mButtonLR.setOnClickListener(new KNBFragment$1(this));
            // The returned decision is ignored here, so the activity's action bar is not hidden
            // for the starting URL.
            updateNavBarVisibility(currentUrl);
        }
        this.knbManager.setOnAppendUAListener(new OnAppendUAListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final String onAppendUA() {
                // The user agent is always the fixed prefix followed by DeviceInfo2.appVersion.
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0355740fa0f601aea3cfba8f6c35d4b", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0355740fa0f601aea3cfba8f6c35d4b", new Class[0], String.class) : "meituanwaimaibusiness/" + DeviceInfo2.appVersion;
            }
        });
        // Only non-preloaded pages get UrlResolver, so transformUrl is applied through this
        // listener only for them.
        if (!this.preloaded) {
            this.knbManager.setOnAnalyzeParamsListener(new UrlResolver(null));
        }
        this.knbManager.setOnWebViewClientListener(new AbsOnWebClientListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final boolean shouldOverrideUrlLoading(String url) {
                // handleUrlLoading returns true for links it sent elsewhere, and false for those
                // left to the web view.
                return PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, "3fc51c59262ba02980c14cca81d3f677", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, "3fc51c59262ba02980c14cca81d3f677", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : KNBFragment.this.handleUrlLoading(url);
            }

            public final void onPageStarted(String url, Bitmap icon) {
                if (PatchProxy.isSupport(new Object[]{url, icon}, this, patchRedirect, false, "f834436d5aa49d3a0dbc91724e50045a", 4611686018427387904L, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url, icon}, this, patchRedirect, false, "f834436d5aa49d3a0dbc91724e50045a", new Class[]{String.class, Bitmap.class}, Void.TYPE);
                    return;
                }
                // Each page start drops the page-set listener, so one page's listener does not
                // catch back presses on the next; url is updated before onUrlChanged so an
                // override can read either.
                KNBFragment.this.clearLlButtonListener();
                KNBFragment.this.url = url;
                KNBFragment.this.onUrlChanged(url);
            }

            public final void onPageFinished(String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, "017fbe6056d8d2340562a55f0aedb326", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, "017fbe6056d8d2340562a55f0aedb326", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Once web history can go back, the close icon appears; url then takes the
                // finished address.
                KNBFragment.this.updateTitleBarButtons();
                KNBFragment.this.url = url;
            }
        });
        this.knbManager.setLLButtonClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "4e5ea54e729758787249bd2386f04d32", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "4e5ea54e729758787249bd2386f04d32", new Class[]{View.class}, Void.TYPE);
                } else if (KNBFragment.this.getActivity() != null) {
                    if (KNBFragment.this.llButtonListener != null) {
                        KNBFragment.this.llButtonListener.onLLButtonClick("back");
                    } else if (KNBFragment.this.knbManager.getWebHandler().canGoBack()) {
                        if (KNBFragment.this.history.size() > 0) {
                            // Pops only when a title exists, so an empty list does not throw here.
                            KNBFragment.this.history.remove(KNBFragment.this.history.size() - 1);
                        }
                        KNBFragment.this.goBack();
                    } else {
                        KNBFragment.this.exitWithType();
                    }
                }
            }
        });
    }

    /**
     * Decides whether a URL the page opens is handled natively (true) or left to the web view
     * (false). Checks run in order: tel:, the itakeawaybiz prefix, the printer purchase page,
     * listed external schemes, then schemes containing http. Example: "tel:12345" calls
     * PageController.callTel with "12345" and returns true; an https URL with hideNativeNavBar=1
     * hides the title bar, hides the action bar of a KNBWebViewActivity host, and returns false.
     */
    private boolean handleUrlLoading(String targetUrl) {
        if (PatchProxy.isSupport(new Object[]{targetUrl}, this, patchRedirect, false, "a0ffea92924014a651c12a9d74aa50b3", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{targetUrl}, this, patchRedirect, false, "a0ffea92924014a651c12a9d74aa50b3", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // title currently shown in the title bar
        BaseTitleBar bar = this.titleBar;
        String currentTitle = bar.getWebTitle();
        // The title on screen is appended to history unless already present; an empty or null
        // title counts as absent, so it is appended on every call.
        if (!(this.history == null || PatchProxy.isSupport(new Object[]{currentTitle}, this, patchRedirect, false, "43923732ffd10ada90ad52073a91eb7f", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{currentTitle}, this, patchRedirect, false, "43923732ffd10ada90ad52073a91eb7f", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : (this.history == null || StringUtils.isEmpty(currentTitle)) ? false : this.history.contains(currentTitle))) {
            this.history.add(currentTitle);
        }
        // A URL containing "video" adds a window flag to the activity; nothing here clears it, and
        // the URL still goes through the checks below.
        if (targetUrl.contains("video") && getActivity() != null) {
            getActivity().getWindow().addFlags(16777216);
        }
        if (targetUrl.startsWith("tel:")) {
            // String.replace strips each "tel:" occurrence; the rest is passed as the number.
            PageController.callTel(getActivity(), targetUrl.replace("tel:", ""));
            return true;
        } else if (targetUrl.startsWith("itakeawaybiz")) {
            // Any URL starting with itakeawaybiz goes to SchemeRouter and never loads in the web
            // view.
            SchemeRouter.routeUrl(getActivity(), targetUrl);
            return true;
        } else if (targetUrl.contains("printer/purchase#GPRS-printer") && getActivity() != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ApiUrls.buildUrl("printer/purchase#GPRS-printer")));
            try {
                getActivity().startActivity(intent);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            return true;
        } else {
            // url is updated only on this path and before the scheme checks, so it also holds URLs
            // then handed to other apps.
            this.url = targetUrl;
            try {
                Uri uri = Uri.parse(targetUrl);
                // The scheme is lowercased first, so "TEL:12" misses the startsWith check above
                // but matches "tel" here. If startActivity throws, the catch logs it and false is
                // returned.
                if (!TextUtils.isEmpty(uri.getScheme()) && externalSchemes.contains(uri.getScheme().toLowerCase())) {
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                    return true;
                } else if (!TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().toLowerCase().contains("http")) {
                    if (updateNavBarVisibility(targetUrl) && getActivity() != null && (getActivity() instanceof KNBWebViewActivity)) {
                        ((KNBWebViewActivity) getActivity()).hideActionBar();
                    }
                    return false;
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            // Unlisted non-http schemes, URLs without a scheme and parse failures all end here and
            // are left to the web view.
            return false;
        }
    }

    /**
     * Returns titansWebView from initWebView instead of inflating; inflater and container go
     * unused and there is no redirect check.
     */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.titansWebView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "616cbd70339a5bb779a363e057e49752", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "616cbd70339a5bb779a363e057e49752", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Preloaded pages skip this forward; their load started with loadUrl in onCreate.
        if (!this.preloaded) {
            this.knbManager.onActivityCreated(savedInstanceState);
        }
    }

    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1ccb223d6ef34e7159bddf79afba983", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1ccb223d6ef34e7159bddf79afba983", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // onStart, onResume, onPause and onStop each call super first and then the same-named
        // knbManager method, which onCreate must have created.
        this.knbManager.onStart();
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "03c266a18dc115d999b4a372b2fc612d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "03c266a18dc115d999b4a372b2fc612d", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.knbManager.onResume();
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4167dd78d155f50620f18527fa95e1df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4167dd78d155f50620f18527fa95e1df", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.knbManager.onPause();
    }

    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d13311a3e4133a163772b9a1cee20731", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d13311a3e4133a163772b9a1cee20731", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.knbManager.onStop();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a8925eeff96da1eaec201a060779a49e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a8925eeff96da1eaec201a060779a49e", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Ends the web container through reload (its destroy step) and then drops the reference.
        // history is emptied, so isFirstPage is false afterwards.
        if (this.titansWebView != null) {
            this.titansWebView.reload();
            this.titansWebView = null;
        }
        if (this.history != null) {
            this.history.clear();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, "6c000a00cb2b364778d9f6a38781f64f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, "6c000a00cb2b364778d9f6a38781f64f", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // knbManager always sees the result first. Request code 2 with RESULT_OK (-1) also
        // triggers the same reload that refreshWebView makes.
        this.knbManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == -1) {
            this.knbManager.getWebHandler().reload();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, patchRedirect, false, "f238e16e9ad97be1ebc9e6a07a3dbe23", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, patchRedirect, false, "f238e16e9ad97be1ebc9e6a07a3dbe23", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.knbManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Clears the web back stack, then re-checks the close icon, which updateTitleBarButtons sets
     * only while the web view can still go back; the history title list is left as is.
     */
    public final void resetPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "946ac9089e11256463676ea6740cb976", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "946ac9089e11256463676ea6740cb976", new Class[0], Void.TYPE);
            return;
        }
        this.knbManager.getWebHandler().clearHistory();
        updateTitleBarButtons();
    }

    /**
     * Sets the close icon on the left-right button while the web view can go back; it never
     * removes it, and does nothing without a title bar.
     */
    private void updateTitleBarButtons() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b71abde063d08883b8ea6ff1a570a1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b71abde063d08883b8ea6ff1a570a1c", new Class[0], Void.TYPE);
        } else if (this.titleBar != null && this.knbManager.getWebHandler().canGoBack()) {
            this.titleBar.setLRButton(null, R.drawable.titans_web_title_close, false, null);
        }
    }

    /**
     * Finishes the host activity; does nothing while the fragment has no activity.
     */
    public final void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed1bb2082c3623c84177c46c00efb9f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed1bb2082c3623c84177c46c00efb9f4", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the title bar and sets its text; a null title or missing bar is ignored, and history
     * is not updated. Two redirect checks sit in front of the body.
     */
    public final void updateTitle(String newTitle) {
        if (PatchProxy.isSupport(new Object[]{newTitle}, this, patchRedirect, false, "b0b90232488bc4b662b318104986b747", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTitle}, this, patchRedirect, false, "b0b90232488bc4b662b318104986b747", new Class[]{String.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{newTitle}, this, patchRedirect, false, "97231c9f5f857963babf68d099fbc3e8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTitle}, this, patchRedirect, false, "97231c9f5f857963babf68d099fbc3e8", new Class[]{String.class}, Void.TYPE);
        } else if (this.titleBar != null && newTitle != null) {
            this.titleBar.showTitleBar(true);
            this.titleBar.setWebTitle(newTitle);
        }
    }

    /**
     * Like handleKeyDown's back path but without asking llButtonListener: pops the last title and
     * goes back in the web view when it can, else exits through exitWithType.
     */
    public final void navigateBack() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a1867345af2bf918bcb1852a6df61b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a1867345af2bf918bcb1852a6df61b3", new Class[0], Void.TYPE);
        } else if (this.knbManager.getWebHandler().canGoBack()) {
            // Pops only when a title exists; the web back step itself is queued by goBack.
            if (this.history.size() > 0) {
                this.history.remove(this.history.size() - 1);
            }
            goBack();
        } else {
            exitWithType();
        }
    }

    /**
     * No redirect check. onPageStarted clears the listener, so it stays in effect only until the
     * next page start.
     */
    public final void setLlButtonListener(OnLLButtonClickListener listener) {
        this.llButtonListener = listener;
    }

    public final void clearLlButtonListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "75f12fac2aead5e97edeb6087eec736f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "75f12fac2aead5e97edeb6087eec736f", new Class[0], Void.TYPE);
        } else {
            this.llButtonListener = null;
        }
    }

    /**
     * Handles only keyCode 4 (KEYCODE_BACK); any other key returns false so the caller processes
     * it. The event itself is not read, and every back branch returns true, exit included.
     */
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(keyCode), event}, this, patchRedirect, false, "d13bb4e53f9965b19bb370c58c428ae3", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(keyCode), event}, this, patchRedirect, false, "d13bb4e53f9965b19bb370c58c428ae3", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (4 != keyCode) {
            return false;
        } else {
            // A page-set listener takes the back press even when the web view could go back.
            if (this.llButtonListener != null) {
                this.llButtonListener.onLLButtonClick("back");
                return true;
            } else if (this.knbManager.getWebHandler().canGoBack()) {
                // The title is popped before the posted goBack runs, so isFirstPage already
                // reflects the target page.
                if (this.history.size() > 0) {
                    this.history.remove(this.history.size() - 1);
                }
                goBack();
                return true;
            } else {
                exitWithType();
                return true;
            }
        }
    }

    /**
     * Queues the web back step on handler instead of running it inline, and recreates handler if
     * the constructor's redirect left it null.
     */
    private void goBack() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0479805d6f1cb67c90573b9e8334013a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0479805d6f1cb67c90573b9e8334013a", new Class[0], Void.TYPE);
            return;
        }
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.handler.post(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "235e97632122a03a3213cf3e52ae7243", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "235e97632122a03a3213cf3e52ae7243", new Class[0], Void.TYPE);
                } else {
                    // knbManager is read through KNBFragment.this when the runnable runs, so it
                    // uses whatever the field holds then.
                    KNBFragment.this.knbManager.getWebHandler().goBack();
                }
            }
        });
    }

    /**
     * Picks the exit from the "exit_type" argument, default 0: 1 opens the main activity and then
     * finishes this one; 2 calls UserCenter.logout with 3 and returns without finishing; any other
     * value only finishes. Example: exit_type 1 runs gotoMainActivity, then finishActivity.
     */
    public final void exitWithType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a938a8d0bd05887a9b21adf53e187714", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a938a8d0bd05887a9b21adf53e187714", new Class[0], Void.TYPE);
            return;
        }
        int exit_type = 0;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "54606f3061571d4d92b12315b386346e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            exit_type = ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "54606f3061571d4d92b12315b386346e", new Class[0], Integer.TYPE)).intValue();
        } else {
            // The 0 default sends a missing key down the plain finish path.
            exit_type = getArguments().getInt("exit_type", 0);
        }
        if (1 == exit_type) {
            PageController.gotoMainActivity(getActivity());
        } else if (2 == exit_type) {
            UserCenter.logout(getActivity(), 3);
            return;
        }
        // Reached for exit_type 1 after the main activity is opened, and for every value other
        // than 1 and 2.
        finishActivity();
    }

    /**
     * Exactly one title means only the entry added in onViewCreated remains; zero or several give
     * false.
     */
    public final boolean isFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "715d19643d53f4ea07f4eb9e7cd054a0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "715d19643d53f4ea07f4eb9e7cd054a0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.history.size() == 1;
    }

    /**
     * Called on every page start, after url is updated. Subclasses can override it. The base
     * version only repeats the getTitleBarHost().showProgressBar(false) call for preloaded pages.
     */
    public void onUrlChanged(String newUrl) {
        if (PatchProxy.isSupport(new Object[]{newUrl}, this, patchRedirect, false, "12fee166b7aafde01ee3602d4b582056", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newUrl}, this, patchRedirect, false, "12fee166b7aafde01ee3602d4b582056", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (this.preloaded) {
            this.knbManager.getTitleBarHost().showProgressBar(false);
        }
    }

    /**
     * Hides the bar at once and arms the one-shot flag, so the next updateNavBarVisibility hides
     * it too whatever the URL says.
     */
    public final void suppressNavBarUpdateNow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a16526a24de73e4db1332bb56af974d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a16526a24de73e4db1332bb56af974d7", new Class[0], Void.TYPE);
            return;
        }
        this.knbManager.getWebSettings().invisibleTitleBar();
        this.suppressNavBarUpdate = true;
    }

    /**
     * Shows the bar at once and disarms the flag; the next URL check decides alone.
     */
    public final void resumeNavBarUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6cffe5e8e7741e3c3366b43b4df0fb98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6cffe5e8e7741e3c3366b43b4df0fb98", new Class[0], Void.TYPE);
            return;
        }
        this.knbManager.getWebSettings().visibleTitleBar();
        this.suppressNavBarUpdate = false;
    }

    /**
     * Decision order: no arguments gives false; hide_nav_bar true gives true; an empty URL gives
     * false; a URL matching the contains check gives true; otherwise the hideNativeNavBar query
     * value decides, "1" hiding and any other value showing, then the cached value for this exact
     * URL, then false. Only this last path writes the cache, since the early returns leave before
     * it.
     */
    private boolean shouldHideNavBar(String targetUrl) {
        boolean flag = false;
        if (PatchProxy.isSupport(new Object[]{targetUrl}, this, patchRedirect, false, "afdb4d1475d0e8f7f82c703a8c756e58", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{targetUrl}, this, patchRedirect, false, "afdb4d1475d0e8f7f82c703a8c756e58", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        }
        if (bundle.getBoolean("hide_nav_bar", false)) {
            return true;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        if (targetUrl.contains("alipay")) {
            return true;
        }
        try {
            Uri uri = Uri.parse(targetUrl);
            boolean hasSpecified = false;
            // getQueryParameterNames throws UnsupportedOperationException for an opaque URI such
            // as mailto:x; the catch logs it and flag stays false.
            Iterator<String> it = uri.getQueryParameterNames().iterator();
            while (it.hasNext()) {
                String name = it.next();
                if (name.equals("hideNativeNavBar")) {
                    // Only the first value counts: getQueryParameter returns the first occurrence
                    // and the loop breaks. Example: hideNativeNavBar=1&hideNativeNavBar=0 hides.
                    flag = "1".equals(uri.getQueryParameter("hideNativeNavBar"));
                    hasSpecified = true;
                    break;
                }
            }
            // without the query parameter, fall back to the value remembered for this URL
            if (!hasSpecified) {
                // Reached only when the query lacks the parameter; the cached value is the one
                // stored for this same URL string on an earlier call.
                if (PatchProxy.isSupport(new Object[]{targetUrl}, this, patchRedirect, false, "93ab41642b5c19b4a4927ffff63ff645", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{targetUrl}, this, patchRedirect, false, "93ab41642b5c19b4a4927ffff63ff645", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : this.navBarVisibilityCache.containsKey(targetUrl)) {
                    if (PatchProxy.isSupport(new Object[]{targetUrl}, this, patchRedirect, false, "e4ca2583107d0e7fd8868616ee98e38a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                        flag = ((Boolean) PatchProxy.accessDispatch(new Object[]{targetUrl}, this, patchRedirect, false, "e4ca2583107d0e7fd8868616ee98e38a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        flag = this.navBarVisibilityCache.get(targetUrl).booleanValue();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        // The write follows the try, so a URL whose parsing failed is cached as false.
        if (PatchProxy.isSupport(new Object[]{targetUrl, new Byte(flag ? (byte) 1 : 0)}, this, patchRedirect, false, "2c82d732016ddec93305109f545b88ba", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetUrl, new Byte(flag ? (byte) 1 : 0)}, this, patchRedirect, false, "2c82d732016ddec93305109f545b88ba", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.navBarVisibilityCache.put(targetUrl, Boolean.valueOf(flag));
        }
        return flag;
    }

    /**
     * Reloads the current page; a null web handler makes it a no-op.
     */
    public final void refreshWebView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f32228092ca427c8a5843e54484b90c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f32228092ca427c8a5843e54484b90c3", new Class[0], Void.TYPE);
        } else if (this.knbManager.getWebHandler() != null) {
            this.knbManager.getWebHandler().reload();
        }
    }

    /**
     * Returns the web handler's capture of the page, or null when knbManager or its web handler is
     * missing, for example before onCreate.
     */
    public final Bitmap getSnapshot() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f0ca541a93ce389533d1acfdd35d07f", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f0ca541a93ce389533d1acfdd35d07f", new Class[0], Bitmap.class);
        } else if (this.knbManager == null || this.knbManager.getWebHandler() == null) {
            return null;
        } else {
            return this.knbManager.getWebHandler().getCaptureWebView();
        }
    }

    // rewrites URLs through transformUrl before they are loaded
    private static final class UrlResolver implements OnAnalyzeParamsListener {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Called by knbManager with a URL; the result is that URL with the common region
         * parameters from transformUrl.
         */
        public final String appendAnalyzeParams(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, "1cf213f8bd206742fb49d72c93449225", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, "1cf213f8bd206742fb49d72c93449225", new Class[]{String.class}, String.class);
            }
            return KNBFragment.transformUrl(url);
        }

        private UrlResolver() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7c0694ebfef83dabb66f8a23a634b77e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7c0694ebfef83dabb66f8a23a634b77e", new Class[0], Void.TYPE);
            }
        }

        /**
         * The parameter is ignored; onViewCreated reaches this constructor with null.
         */
        UrlResolver(KNBFragment$1 unused) {
            this();
            if (PatchProxy.isSupport(new Object[]{null}, this, patchRedirect, false, "1f07f7801d848a7b484d63a0327694cd", 4611686018427387904L, new Class[]{KNBFragment$1.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{null}, this, patchRedirect, false, "1f07f7801d848a7b484d63a0327694cd", new Class[]{KNBFragment$1.class}, Void.TYPE);
            }
        }
    }
}
