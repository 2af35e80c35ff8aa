/*
 * Shows an ad rendered by a web page and relays the page's requests to the host app. setParam
 * loads the page URL with the screen width in dp. Each finished page gets a bridge script from a
 * raw resource. After that, the page sends commands through JavaScript prompts, handled by
 * ChromeClient: fetch ad data, open a URL, show the view, report errors, send feedback URLs or
 * fail. A delayed TimeoutTask shares the viewLoaded, loadFailed and timedOut flags with those
 * handlers and reports failure if neither outcome arrived in time. The listener and the event bus
 * should be set before setParam so that every callback and event reaches them.
 */
package com.soldedor.ad.view.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dianping.util.ViewUtils;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.soldedor.ad.feedback.event.FeedbackEvent;
import com.soldedor.ad.util.ViewUtils2;
import com.soldedor.ad.view.AdLoadListener;
import com.soldedor.ad.view.AdView;
import com.soldedor.ad.view.ExposureProvider;
import com.soldedor.ad.view.webview.bridge.WebViewJsBridge;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.subjects.Subject;

public class MidasWebView extends WebView implements AdView {

	public interface WebViewCallback {
		void onDismiss();
		String getUrl();
		void onLoadProgress(long loadTime, int progress);

		boolean isAdReady();
	}

	private static String TAG = "com.dianping.advertisement.view.MidasWebView";

	private AdLoadListener listener;
	private AdView adView = null;
	/**
	 * Set only by TimeoutTask; once true, any later non-empty prompt is answered by stopping,
	 * hiding and reporting failure instead of running its command.
	 */
	private boolean timedOut = false;
	/**
	 * viewLoaded and loadFailed are read by TimeoutTask, and if either is true the timeout does
	 * nothing.
	 */
	private boolean viewLoaded = false;
	private boolean loadFailed = false;
	/**
	 * Delay in milliseconds between a page start and the timeout check; the constructors that take
	 * timeoutMs replace this 5000 default.
	 */
	private int timeoutMs = 5 * 1000;
	private TimeoutHandler timeoutHandler;
	private TimeoutTask timeoutTask;
	/**
	 * Guards the loadView command so that onAdLoaded fires at most once for this view.
	 */
	private boolean viewShown = false;
	/**
	 * Top of the view on screen in dp, kept by onLayout and getExposedViewLocation and sent as the
	 * payload index of feedback and return-back events.
	 */
	private int exposedTop;

	protected WebViewJsBridge jsBridge;

	private String adData;
	private WebSettings settings ;
	private Subject eventBus;

	/**
	 * First feedback URL of an act 2 event; while it is empty, reportReturnBack posts nothing.
	 */
	private String clickUrl = "";

	private ExposureProvider exposureProvider;

	/**
	 * Unlike the timeout constructors, this one skips initSettings, so jsBridge stays null and no
	 * chrome or view client is installed.
	 */
	public MidasWebView(Context context) {
		super(context);
		timeoutHandler = new TimeoutHandler();
		timeoutTask = new TimeoutTask(this);
	}

	private MidasWebView(Context context, int timeoutMs) {
		super(context);
		this.timeoutHandler = new TimeoutHandler();
		this.timeoutTask = new TimeoutTask(this);
		this.timeoutMs = timeoutMs;
		initSettings();
	}

	public MidasWebView(Context context, int timeoutMs, @Nullable final WebViewCallback callback) {
		super(context);
		this.timeoutHandler = new TimeoutHandler();
		this.timeoutTask = new TimeoutTask(this);
		this.timeoutMs = timeoutMs;
		initSettings();
	}

	/**
	 * Creates a view from XML attributes, without applying the web settings
	 *
	 * @param context Context of the app
	 * @param attrs   Attributes of the view
	 */
	public MidasWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		timeoutHandler = new TimeoutHandler();
		timeoutTask = new TimeoutTask(this);
	}


	public void setmEventBus(Subject mEventBus) { this.eventBus = mEventBus; }


	private void getRenderViewLocation(){

		// Posting defers the event past the constructor, so a caller can still call setmEventBus
		// first; if the bus is null when the runnable runs, nothing is sent.
		post(new Runnable() {
			@Override
			public void run() {
				if(eventBus != null){
					eventBus.onNext(new FeedbackEvent("webview_loaded"));
				}
			}
		});
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Only recomputed when the bounds change; the screen y position in pixels is converted to
		// dp with px2dip.
		if (changed) {
			int[] location = new int[2];
			getLocationOnScreen(location);
			this.exposedTop = ViewUtils.px2dip(getContext(), location[1]);
		}
	}

	private int getExposedViewLocation() {
		// Adds the provider's offset to the screen y before converting to dp; with no provider or
		// a negative offset, the last value from onLayout is returned unchanged.
		if (exposureProvider != null) {
			int topOffset = exposureProvider.getTopOffset();
			if (topOffset >= 0) {
				int[] location = new int[2];
				getLocationOnScreen(location);
				this.exposedTop = ViewUtils.px2dip(getContext(), location[1] + topOffset);
			}
		}
		return this.exposedTop;
	}

	@Override
	protected void onDetachedFromWindow() {
		if (eventBus != null) {
			eventBus.onNext(new FeedbackEvent("destory"));
		}
		super.onDetachedFromWindow();
	}

	private void initSettings() {

			getRenderViewLocation();
			settings =getSettings();
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			setScrollbarFadingEnabled(false);
			// Creating the bridge here makes jsBridge non-null, which requestAdData and
			// reportExposure need before they can call page handlers.
			initBridge();
			settings.setJavaScriptEnabled(true);
			settings.setLoadsImagesAutomatically(true);
			// Blocking descendant focus and turning off focusability keeps the ad page from taking
			// input focus from the host screen.
			setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			setFocusable(false);			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			setHorizontalScrollBarEnabled(false);
			setVerticalScrollBarEnabled(false);
			settings.setDisplayZoomControls(false);
			settings.setDatabaseEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setGeolocationEnabled(true);
		settings.setAppCacheEnabled(false);



		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);

		// These two clients carry the whole protocol: prompt commands come through ChromeClient,
		// and page lifecycle, errors and the timeout come through ViewClient.
		setWebChromeClient(new ChromeClient());

		setWebViewClient(new ViewClient());
	}

	@Override
	public final void setListener(AdLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setExposureProvider(ExposureProvider exposureProvider) {
		this.exposureProvider = exposureProvider;
	}

	@Override
	public void setParam(final Bundle adData, Bundle requestData, JSONObject adParam) {

		// From here on, listener callbacks receive this view, and dispatchJsonEvent sees adView
		// equal to this.
		adView = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Screen width in dp, rounded to nearest: 1080 px at density 3.0 gives 360 + 0.5,
		// truncated to 360.
		int width = (int) (dm.widthPixels / dm.density + 0.5);
		this.adData = adData.getString("adData");
		// A missing or empty adData string reports failure and loads no page, so no timeout is
		// ever scheduled.
		if (TextUtils.isEmpty(this.adData)) {
			if (listener != null) {
				listener.onAdFailed(adView);
			}
			return;
		}
		// The width is appended as a query string, for example ".../ad.html?width=360".
		String url = adData.getString("viewUrl")+"?width=" + width;
		loadUrl(url);
	}

	private void requestAdData() {
		if (jsBridge != null) {
			// Hands the stored ad data to the page's getData handler; the page's reply is only
			// printed.
			jsBridge.callHandler("getData", this.adData, new WebViewJsBridge.MessageCallback() {
				@Override
				public void onResponse(String data) {
					System.out.println("adData callback " + data);
				}
			});
		}
	}

	@Override
	public final boolean dispatchJsonEvent(JSONObject event) {
		// adView is only ever null or this in the code shown, so this returns false in both cases.
		return adView != null && adView != this && adView.dispatchJsonEvent(event);
	}

	@Override
	public final boolean reportExposure() {
		// Returns true whether or not anything was sent; a detached view sends nothing.
		if (!ViewCompat.isAttachedToWindow(this)) {
			return true;
		}
		if (adView != null) {
			final Rect rect = new Rect();
			Rect visibleRect = new Rect();
			boolean isVisible = getView().getLocalVisibleRect(visibleRect);
			float density = getContext().getResources().getDisplayMetrics().density;
			// Converts the visible rect from pixels to dp with rounding: (0,0,1080,600) at density
			// 3 becomes (0,0,360,200), sent as width 360 and height 200.
			int left = (int) (visibleRect.left / density + 0.5f);
			int top = (int) (visibleRect.top / density + 0.5f);
			int right = (int) (visibleRect.right / density + 0.5f);
			int bottom = (int) (visibleRect.bottom / density + 0.5f);
			rect.left = left;
			rect.top = top;
			rect.right = right;
			rect.bottom = bottom;
			if (isVisible) {
				// Each call made while the view is visible posts first_exposed and sends
				// onScrollEnd.
				if(eventBus!= null){
					eventBus.onNext(new FeedbackEvent("first_exposed"));
				}
				final JSONObject params = new JSONObject();
				try {
					params.put("x", rect.left);
					params.put("y", rect.top);
					params.put("width", rect.width());
					params.put("height", rect.height());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (jsBridge != null) {
					jsBridge.callHandler("onScrollEnd", params.toString(), new WebViewJsBridge.MessageCallback() {
						@Override
						public void onResponse(String data) {
						}
					});
				}
			}
		}
		return true;
	}

	private String readStream(InputStream is) {
		String input = "";
		try {
			// The \A delimiter makes the whole stream one token, so the file is read in one piece;
			// an empty stream yields "".
			Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
			input = scanner.hasNext() ? scanner.next() : "";
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return input;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TouchMoveAspect.onTouchMove(this, event);
		// On each touch down, scrolls one pixel down and straight back before normal handling, so
		// the net position is unchanged.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			int y = getScrollY();
			scrollTo(getScrollX(), getScrollY() + 1);
			scrollTo(getScrollX(), y);
		}

		return super.onTouchEvent(event);
	}

	private void initBridge() {
		jsBridge = new WebViewJsBridge(getContext(), this, new NoopBridgeHandler());
	}

	/**
	 * Uses the same dp rounding as reportExposure; with a null rect it only returns whether any
	 * part is visible.
	 */
	private boolean fillVisibleRect(Rect rect) {
		Rect visibleRect = new Rect();
		boolean isVisible = getView().getLocalVisibleRect(visibleRect);
		if (rect != null) {
			float scaleFactor = getContext().getResources().getDisplayMetrics().density;
			int left = (int) (visibleRect.left / scaleFactor + 0.5f);
			int top = (int) (visibleRect.top / scaleFactor + 0.5f);
			int right = (int) (visibleRect.right / scaleFactor + 0.5f);
			int bottom = (int) (visibleRect.bottom / scaleFactor + 0.5f);
			rect.left = left;
			rect.top = top;
			rect.right = right;
			rect.bottom = bottom;
		}
		return isVisible;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the page's own history and only falls through to default handling when
		// there is none.
		if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void reportReturnBack() {
		// Needs both a bus and a click URL stored by an act 2 feedback, or no event is posted.
		if (eventBus == null || TextUtils.isEmpty(clickUrl)) {
			return;
		}
		FeedbackEvent.EventPayload payload = new FeedbackEvent.EventPayload();
		payload.title = clickUrl;
		payload.code = 7;
		payload.index = exposedTop;
		eventBus.onNext(new FeedbackEvent("return_back", payload));

	}

	private boolean isExposedNow() {
		int offset = 0;
		if (exposureProvider != null) {
			offset = exposureProvider.getTopOffset();
		}
		// Without an exposure provider the screen check uses a zero offset.
		return ViewUtils2.isWithinScreen(this, offset);
	}

	private boolean handleJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
			return false;
	}

	private final class ChromeClient extends WebChromeClient {

		@Override public final void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		// The prompt's default value carries the bridge command, the message its payload
		@Override
		public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {


			// Any exception, such as malformed JSON in the message, is printed and skipped; the
			// prompt is still confirmed, and returning true stops WebView from showing a prompt
			// dialog.
			try {

				// The command name travels in defaultValue; an empty message ignores the prompt
				// entirely, even after a timeout.
				if(!TextUtils.isEmpty(message)) {
					if (timedOut) {
						result.confirm();
						((MidasWebView)adView).stopLoading();
						((MidasWebView)adView).setVisibility(View.GONE);
						if (listener != null) {
							listener.onAdFailed(adView);
						}
					} else if (defaultValue.equalsIgnoreCase("getAdData")) {
						if(eventBus!=null){
							eventBus.onNext(new FeedbackEvent("webview_js_get_addata"));
						}
						requestAdData();
					} else if (defaultValue.equalsIgnoreCase("openUrl")) {
						if (!TextUtils.isEmpty(message)) {
							if(eventBus!=null){
								eventBus.onNext(new FeedbackEvent("webview_open_url"));
							}
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							// Clearing the component and selector leaves the target to be resolved
							// from the VIEW action, the BROWSABLE category and the URI; NEW_TASK
							// is needed when the context is not an activity.
							intent.setComponent(null);
							intent.setSelector(null);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getContext().startActivity(intent);
						}
					} else if (defaultValue.equalsIgnoreCase("loadView")) {
						// The parsed object is not read further, but a malformed message throws
						// here and the view is not shown.
						JSONObject params = new JSONObject(message);
						if (!viewShown) {
							viewShown = true;

							setVisibility(View.VISIBLE);
							if (listener != null) {
								listener.onAdLoaded(adView);
							}

							viewLoaded = true;

							if(eventBus!=null){
								eventBus.onNext(new FeedbackEvent("webview_load_view"));
							}

						}

					} else if (defaultValue.equalsIgnoreCase("error")) {

						String desc = null;
						String info = null;
						JSONObject obj = new JSONObject(message);
						// getString throws when desc or info is missing, so no error event is
						// posted in that case; warning below uses optString and defaults to "".
						desc = obj.getString("desc");
						info = obj.getString("info");
						if (eventBus != null && getContext() != null){
							FeedbackEvent.EventPayload payload = new FeedbackEvent.EventPayload();
							payload.text = desc;
							payload.message = info;
							eventBus.onNext(new FeedbackEvent("webview_js_error", payload));
						}

					} else if (defaultValue.equalsIgnoreCase("warning")) {

						String desc = null;
						String info = null;
						JSONObject obj = new JSONObject(message);
						desc = obj.optString("desc", null);
						info = obj.optString("info", null);
						if (desc == null) {
							desc = "";
						}
						if (info == null) {
							info = "";
						}
						if(eventBus!= null && getContext() != null){
							FeedbackEvent.EventPayload payload = new FeedbackEvent.EventPayload();
							payload.text = desc;
							payload.message = info;
							eventBus.onNext(new FeedbackEvent("webview_js_warning", payload));
						}

					} else if (defaultValue.equalsIgnoreCase("doFeedback")) {
						List<String> urls = new ArrayList<String>();
						JSONObject event = new JSONObject(message);
						// act defaults to 0 when absent; every feedback array element is stored by
						// its string form.
						int act = 0;
						if (event.has("act")) {
							act = event.optInt("act");
						}
						if (event.has("feedback")) {
							JSONArray feedbackUrls = event.optJSONArray("feedback");
							if (feedbackUrls != null) {
								for (int j = 0; j < feedbackUrls.length(); j++) {
									urls.add(feedbackUrls.get(j).toString());
								}
							}
						}
						// Only a click, act 2, stores its first URL for a later reportReturnBack.
						if (act == 2 && urls.size() > 0) {
							clickUrl = urls.get(0);
						}
						if (eventBus!=null) {
							// An event with no feedback URLs posts nothing.
							if (urls.size() > 0) {
								FeedbackEvent.EventPayload payload = new FeedbackEvent.EventPayload();
								payload.code = act;
								// Exposure URLs, act 3, get the current on-screen state appended,
								// for example "u?id=1" becomes "u?id=1&isFirstScreen=true".
								if (act == 3) {
									List<String> exposedUrls = new ArrayList<String>();
									boolean isFirstScreen = isExposedNow();
									for (int i = 0; i < urls.size(); i ++) {
										exposedUrls.add(urls.get(i) + "&isFirstScreen=" + isFirstScreen);
									}
									payload.urls = exposedUrls;
								} else {
									payload.urls = urls;
								}

								payload.index = getExposedViewLocation();

								Map<String, String> params = new HashMap<String, String>();
								params.put("viewType", "webview");
								payload.params = params;

								eventBus.onNext(new FeedbackEvent("webview_js_feedback", payload));
							}
						}
					} else if (defaultValue.equalsIgnoreCase("fail")) {
						((MidasWebView)adView).stopLoading();
						((MidasWebView)adView).setVisibility(View.GONE);
						if (listener != null) {

							listener.onAdFailed(adView);
						}
						// Setting loadFailed makes a pending TimeoutTask clear timedOut instead of
						// reporting a second failure.
						loadFailed = true;
						if(eventBus != null){
							eventBus.onNext(new FeedbackEvent("webview_js_fail"));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			result.confirm();
			return true;
		}

	}

	private final class ViewClient extends WebViewClient {

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is loaded inside this view rather than handed to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
			super.onPageStarted(webView, url, favicon);
			// Scheduled on each page start, so every navigation or redirect queues another timeout
			// check.
			timeoutHandler.postDelayed(timeoutTask, timeoutMs);
		}

		@Override public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
		}

		@Override
		public final void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
			if(getContext()!=null && getResources()!=null) {
				// The bridge script is read from the raw resource and injected again after every
				// finished page.
				InputStream is =getResources().openRawResource(R.raw.ad_webview_js_bridge);
				WebViewJsBridge.loadJavascript(MidasWebView.this, readStream(is));
			}else{
				if(listener!=null && adView!=null)
					listener.onAdFailed(adView);
			}
		}

		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			((MidasWebView)adView).stopLoading();
			((MidasWebView)adView).setVisibility(View.GONE);
			if (listener != null) {
				listener.onAdFailed(adView);
			}
			if(getContext() != null && eventBus != null){
				eventBus.onNext(new FeedbackEvent("webview_received_error"));
			}
		}

		@Override
		public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// The default handling in super cancels the load; the view is then stopped, hidden and
			// reported as failed.
			super.onReceivedSslError(view, handler, error);
			if (adView != null) {
				((MidasWebView)adView).stopLoading();
				((MidasWebView)adView).setVisibility(View.GONE);
			}
			if (listener != null) {
				listener.onAdFailed(adView);
			}
		}

	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Created with no looper argument, so it posts to the thread that built the view.
	 */
	private static final class TimeoutHandler extends Handler {
	}

	/**
	 * Messages that the page sends through the bridge on its own are ignored.
	 */
	final class NoopBridgeHandler implements WebViewJsBridge.MessageHandler {
		@Override
		public final void handle(String data, WebViewJsBridge.MessageCallback callback) {
		}
	}

	private static final class TimeoutTask implements Runnable {

		/**
		 * A weak reference stops a pending timeout from keeping a discarded view alive.
		 */
		private final WeakReference<MidasWebView> viewRef;

		TimeoutTask(MidasWebView view) {
			super();
			viewRef = new WeakReference<MidasWebView>(view);
		}

		@Override
		public final void run() {
			MidasWebView view = viewRef.get();
			if (view != null) {
				// Loaded or failed in time clears the flag; otherwise timedOut is set, failure is
				// reported and webview_timeout is posted.
				if (view.viewLoaded || view.loadFailed) {
					view.timedOut = false;
				} else {
					view.timedOut = true;
					if (view.listener != null) {
						view.listener.onAdFailed(view.adView);
					}
					if (view.eventBus != null) {
						view.eventBus.onNext(new FeedbackEvent("webview_timeout"));
					}

				}
			}
		}
	}

}
