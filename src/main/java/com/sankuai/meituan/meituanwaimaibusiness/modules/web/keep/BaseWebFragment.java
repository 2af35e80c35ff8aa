package com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.meituan.android.knb.security.SecurityPolicy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.web.WebAppInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtil2;

/**
 * Extended by overriding the public hook methods (shouldOverrideUrlLoading, onPageStarted,
 * onPageFinished, onReceivedError, onReceivedSslError, addCommonParamsInUrl); setTransparent only
 * has an effect when called before the view is created, because onCreateView reads the flag once.
 */
@Deprecated
public class BaseWebFragment extends Fragment {
    /**
     * Request code for the image chooser; openImageChooser and onActivityResult use the literal 1
     * rather than this constant, so its value and those literals must stay equal.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * onActivityResult treats this code with RESULT_OK (-1) as a signal to reload the current
     * page; any other result for this code is ignored.
     */
    public static final int REQUEST_CODE_BIND_PHONE = 2;
    /**
     * Passed to every PatchProxy.isSupport check in this class; when that check succeeds, the call
     * is handed to accessDispatch and the method's own body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the "url" argument in onCreate, overwritten on every intercepted navigation, page
     * start and page finish, and written to the saved state under "url"; initWebview loads
     * whatever it holds at that moment.
     */
    protected String currentUrl;
    /**
     * Pending multi-Uri callback from onShowFileChooser; onActivityResult answers it and sets it
     * back to null, and onShowFileChooser answers a still-pending one with null before replacing
     * it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Camera output file chosen by openImageChooser before the chooser starts; onActivityResult
     * falls back to it when the result carries no data Uri, and on the single-Uri path it is
     * replaced by the resolved gallery path.
     */
    private File mImageFile;
    /**
     * Pending single-Uri callback stored by the openFileChooser overloads; it takes priority over
     * mFilePathCallback in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Assigned in onCreateView; every use checks for null, so progress updates that arrive without
     * a view are dropped.
     */
    protected ProgressBar topProgress;
    protected WebView webView;
    /**
     * Stack of titles of pages being left, pushed in shouldOverrideUrlLoading and popped by
     * wapGoback; cleared in onDestroy.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Read once in onCreateView to give the WebView a transparent background.
     */
    private boolean isTransparent = false;

    /**
     * Sends every download the page starts to an ACTION_VIEW intent for the URL, so another app
     * performs it; user agent, content disposition, mime type and length are not used.
     */
    private class InternalDownloadListener implements DownloadListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private InternalDownloadListener() {
        }

        @Override // android.webkit.DownloadListener
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 17898, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 17898, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE);
                return;
            }
            // The download URL is parsed and passed on unchanged, so the receiving app sees
            // exactly what the page requested.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            BaseWebFragment.this.startActivity(intent);
        }
    }

    /**
     * Runs the page's browser-side UI: progress bar, activity title, native versions of alert,
     * confirm and prompt, and the image picker that feeds the file callbacks held by the fragment.
     */
    private class InternalWebChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private InternalWebChromeClient() {
        }

        @Override // android.webkit.WebChromeClient
        @SuppressLint({"NewApi"})
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 17885, new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 17885, new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class}, Boolean.TYPE)).booleanValue();
            }
            // A WebView file callback must be answered before a new chooser can be served, so an
            // earlier unanswered request is completed with null (treated as cancelled) before the
            // new callback replaces it.
            if (BaseWebFragment.this.mFilePathCallback != null) {
                BaseWebFragment.this.mFilePathCallback.onReceiveValue(null);
            }
            // Stored on the fragment rather than here, because the reply comes back through the
            // fragment's onActivityResult.
            BaseWebFragment.this.mFilePathCallback = filePathCallback;
            openImageChooser();
            // Returning true tells WebView that the app owns the callback and will answer it
            // later.
            return true;
        }

        /**
         * Three-argument variant; acceptType and capture are not consulted, so the same image
         * chooser opens for any accept type.
         */
        @Override // android.webkit.WebChromeClient
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{uploadMsg, acceptType, capture}, this, changeQuickRedirect, false, 17886, new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uploadMsg, acceptType, capture}, this, changeQuickRedirect, false, 17886, new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE);
            } else {
                openFileChooser(uploadMsg);
            }
        }

        /**
         * Two-argument variant that forwards to the one-argument form, again without using
         * acceptType.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{uploadMsg, acceptType}, this, changeQuickRedirect, false, 17887, new Class[]{ValueCallback.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uploadMsg, acceptType}, this, changeQuickRedirect, false, 17887, new Class[]{ValueCallback.class, String.class}, Void.TYPE);
            } else {
                openFileChooser(uploadMsg);
            }
        }

        /**
         * Single-Uri entry point shared by the other openFileChooser overloads; the callback is
         * parked on the fragment and answered from onActivityResult.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{uploadMsg}, this, changeQuickRedirect, false, 17888, new Class[]{ValueCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uploadMsg}, this, changeQuickRedirect, false, 17888, new Class[]{ValueCallback.class}, Void.TYPE);
            } else {
                BaseWebFragment.this.mUploadMessage = uploadMsg;
                openImageChooser();
            }
        }

        /**
         * Progress is 0 to 100; at 100 the bar is hidden, otherwise its value is set, e.g. 40
         * shows the bar at 40. The bar is made visible again by onPageStarted.
         */
        @Override // android.webkit.WebChromeClient
        public void onProgressChanged(WebView view, int newProgress) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 17889, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 17889, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
            } else if (newProgress == 100) {
                BaseWebFragment.this.hideTopProgress();
            } else if (BaseWebFragment.this.topProgress != null) {
                BaseWebFragment.this.topProgress.setProgress(newProgress);
            }
        }

        /**
         * Replaces the JavaScript alert with a native dialog that has a single OK button; the
         * page's script waits until the JsResult is resolved.
         */
        @Override // android.webkit.WebChromeClient
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 17890, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 17890, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)).booleanValue();
            }
            AlertDialog.Builder dlg = new AlertDialog.Builder(view.getContext());
            dlg.setTitle(R.string.prompt);
            dlg.setMessage(message);
            // OK resolves the alert, letting the page's script continue.
            dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17801, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17801, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        result.confirm();
                    }
                }
            });
            // Not cancelable, so back or outside taps cannot dismiss the dialog without resolving
            // the JsResult.
            dlg.setCancelable(false);
            dlg.create();
            // show can throw, for example when the activity window is no longer valid; the result
            // is then cancelled so the script is not left waiting, and true is returned on both
            // paths so WebView never shows its own dialog.
            try {
                dlg.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                result.cancel();
                return true;
            }
        }

        /**
         * Native replacement for JavaScript confirm: OK makes confirm() return true in the page,
         * Cancel makes it return false.
         */
        @Override // android.webkit.WebChromeClient
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 17891, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 17891, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)).booleanValue();
            }
            AlertDialog.Builder dlg = new AlertDialog.Builder(view.getContext());
            dlg.setTitle(R.string.prompt);
            dlg.setMessage(message);
            // OK maps to result.confirm, which the page sees as true.
            dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17797, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17797, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        result.confirm();
                    }
                }
            });
            // Cancel sits on the neutral button slot; only its position differs from a negative
            // button, it still calls result.cancel, which the page sees as false.
            dlg.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17895, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17895, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        result.cancel();
                    }
                }
            });
            // Same non-cancelable rule as the alert, so only the two buttons can resolve the
            // result.
            dlg.setCancelable(false);
            dlg.create();
            // A failed show cancels the result, so the page's confirm() returns false.
            try {
                dlg.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                result.cancel();
                return true;
            }
        }

        /**
         * Native replacement for JavaScript prompt, with an EditText pre-filled with the page's
         * default value.
         */
        @Override // android.webkit.WebChromeClient
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 17892, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 17892, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE)).booleanValue();
            }
            AlertDialog.Builder dlg = new AlertDialog.Builder(view.getContext());
            dlg.setTitle(R.string.prompt);
            dlg.setMessage(message);
            // The text field is created from the WebView's context, the same context the dialog
            // builder uses.
            final EditText et = new EditText(view.getContext());
            et.setText(defaultValue);
            dlg.setView(et);
            // OK returns the current text of the field to the page as the prompt's value.
            dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17896, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17896, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        result.confirm(et.getText().toString());
                    }
                }
            });
            // Cancel resolves the prompt without a value; in the page prompt() then returns null.
            dlg.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17827, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17827, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        result.cancel();
                    }
                }
            });
            // Non-cancelable so the JsPromptResult is always resolved by one of the two buttons or
            // the catch below.
            dlg.setCancelable(false);
            dlg.create();
            // If the dialog cannot be shown the prompt is cancelled, giving the page null, and
            // true still stops WebView's default dialog.
            try {
                dlg.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                result.cancel();
                return true;
            }
        }

        /**
         * Copies the page title to the host activity; view.getTitle() is used, not the title
         * argument, which only serves as the non-empty check.
         */
        @Override // android.webkit.WebChromeClient
        public void onReceivedTitle(WebView view, String title) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, title}, this, changeQuickRedirect, false, 17893, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, title}, this, changeQuickRedirect, false, 17893, new Class[]{WebView.class, String.class}, Void.TYPE);
                return;
            }
            super.onReceivedTitle(view, title);
            // Skipped for empty titles and when the fragment is not attached, since getActivity()
            // would then be null.
            if (!TextUtils.isEmpty(title) && BaseWebFragment.this.getActivity() != null) {
                BaseWebFragment.this.getActivity().setTitle(view.getTitle());
            }
        }

        /**
         * Builds and starts a chooser that offers every camera app plus a gallery picker; the
         * camera writes to a new file in the shared Pictures directory.
         */
        public void openImageChooser() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17894, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17894, new Class[0], Void.TYPE);
            } else if (!Environment.getExternalStorageState().equals("mounted")) {
                ToastUtil2.showToast(BaseWebFragment.this.getActivity(), "无法读取SD卡, 无法上传图片", true);
            } else {
                // Images go into a "waimai" folder under the public Pictures directory, created on
                // first use.
                File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "waimai");
                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdirs();
                }
                // File name is IMG_ followed by System.currentTimeMillis() and .jpg, so each call
                // gets a new name; the field is set before launching so onActivityResult can fall
                // back to it.
                BaseWebFragment.this.mImageFile = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                Uri imageFileUri = Uri.fromFile(BaseWebFragment.this.mImageFile);
                List<Intent> cameraIntents = new ArrayList<>();
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Each activity that handles IMAGE_CAPTURE is listed so it can be offered as its
                // own chooser entry.
                List<ResolveInfo> listCam = BaseWebFragment.this.getActivity().getPackageManager().queryIntentActivities(captureIntent, 0);
                for (ResolveInfo res : listCam) {
                    String packageName = res.activityInfo.packageName;
                    // Copies the base capture intent and pins it to this one activity, so each
                    // entry launches exactly that camera.
                    Intent intent = new Intent(captureIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    intent.setPackage(packageName);
                    // "output" is the MediaStore output-extra key; it tells the camera to write
                    // the photo to mImageFile instead of returning a thumbnail.
                    intent.putExtra("output", imageFileUri);
                    cameraIntents.add(intent);
                }
                // SDK_INT greater than KITKAT (19), so from 20 up GET_CONTENT is used, and PICK on
                // 19 and below.
                String actionGalleryIntent = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? "android.intent.action.GET_CONTENT" : "android.intent.action.PICK";
                Intent i = new Intent(actionGalleryIntent, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                Intent chooserIntent = Intent.createChooser(i, "选择图片");
                // The camera intents are added as initial intents, so they show next to the apps
                // that answer the gallery intent.
                chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", cameraIntents.toArray(new Parcelable[0]));
                // Request code 1 routes the result to the image branch of onActivityResult.
                BaseWebFragment.this.startActivityForResult(chooserIntent, 1);
            }
        }
    }

    /**
     * Routes every navigation: tel: links, listed external schemes, http(s) hosts by
     * SecurityPolicy, and everything else to the fragment hook; it also keeps currentUrl, the
     * progress bar and the title stack in step with page events.
     */
    private class InternalWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private InternalWebViewClient() {
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 17792, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 17792, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
            }
            // The base result is not used; this method decides on its own.
            super.shouldOverrideUrlLoading(view, url);
            // Records the title of the page being left before any routing, so the stack grows for
            // tel: links and external hand-offs as well.
            String urlTitle = view.getTitle();
            if (BaseWebFragment.this.mTitleList != null) {
                BaseWebFragment.this.mTitleList.add(urlTitle);
            }
            // A tel: link is dialed through PageController instead of loaded; replace removes
            // every "tel:" occurrence, e.g. "tel:123" becomes "123".
            if (url.startsWith("tel:")) {
                PageController.callTel(BaseWebFragment.this.getActivity(), url.replace("tel:", ""));
                return true;
            }
            // Updated before the scheme checks, so a URL that is handed to another app is still
            // what onSaveInstanceState writes out.
            BaseWebFragment.this.currentUrl = url;
            try {
                Uri uri = Uri.parse(url);
                // Schemes found in BaseWebViewActivity.URI_PREFIX, looked up in lower case, open
                // through an external ACTION_VIEW intent.
                if (!TextUtils.isEmpty(uri.getScheme()) && BaseWebViewActivity.URI_PREFIX.contains(uri.getScheme().toLowerCase())) {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    BaseWebFragment.this.startActivity(intent);
                    return true;
                }
                // Substring match on "http" accepts both http and https, in any letter case.
                if (!TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().toLowerCase().contains("http")) {
                    // Only trusted hosts load here, where the page gets the app's JavaScript interface.
                    if (SecurityPolicy.isHostAllowed(BaseWebFragment.this.getActivity(), uri.getHost())) {
                        // Loaded in this WebView, which exposes the "Android" JavaScript interface
                        // to the page.
                        BaseWebFragment.this.webView.loadUrl(url);
                    } else {
                        // Other hosts are opened by an external app through ACTION_VIEW instead.
                        BaseWebFragment.this.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    // Returning true for both branches stops WebView from also loading the URL
                    // itself.
                    return true;
                }
            } catch (Exception e) {
            }
            // other schemes are left to the fragment's hook
            return BaseWebFragment.this.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Keeps currentUrl in step with the page actually loading, shows the progress bar, and
         * only then calls the fragment hook.
         */
        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 17793, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 17793, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                return;
            }
            super.onPageStarted(view, url, favicon);
            BaseWebFragment.this.currentUrl = url;
            if (BaseWebFragment.this.topProgress != null) {
                BaseWebFragment.this.topProgress.setVisibility(View.VISIBLE);
            }
            BaseWebFragment.this.onPageStarted(view, url, favicon);
        }

        /**
         * Hides the progress bar even if progress never reached 100, then calls the hook with
         * currentUrl already updated.
         */
        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView view, String url) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 17794, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 17794, new Class[]{WebView.class, String.class}, Void.TYPE);
                return;
            }
            super.onPageFinished(view, url);
            BaseWebFragment.this.currentUrl = url;
            BaseWebFragment.this.hideTopProgress();
            BaseWebFragment.this.onPageFinished(view, url);
        }

        /**
         * Uses the four-argument error callback; the base handling runs first, then the fragment
         * hook.
         */
        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 17795, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 17795, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            BaseWebFragment.this.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * The base WebViewClient handling runs first, which cancels the load by default, and only
         * then is the fragment hook called.
         */
        @Override // android.webkit.WebViewClient
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e2) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view, handler, e2}, this, changeQuickRedirect, false, 17796, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, handler, e2}, this, changeQuickRedirect, false, 17796, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE);
            } else {
                super.onReceivedSslError(view, handler, e2);
                BaseWebFragment.this.onReceivedSslError(view, handler, e2);
            }
        }
    }

    /**
     * Reads the start URL from the fragment arguments; the arguments must be present with a
     * non-null "url" entry, because toString is called on it directly.
     */
    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17805, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17805, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // On re-creation the saved "url" written by onSaveInstanceState is handed to loadUrl.
        if (savedInstanceState != null) {
            loadUrl(savedInstanceState.getString("url"));
        }
        if (getArguments() != null) {
            this.currentUrl = getArguments().get("url").toString();
        }
    }

    /**
     * Inflates the layout, finds the progress bar and WebView, applies the transparent background
     * if it was requested, and then configures and starts loading through initWebview.
     */
    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17806, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17806, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view is inflated without attaching it to the container; the fragment manager
        // attaches it.
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        this.topProgress = (ProgressBar) view.findViewById(R.id.web_view_top_progress);
        this.webView = (WebView) view.findViewById(R.id.web_view);
        if (this.isTransparent) {
            this.webView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
        initWebview();
        return view;
    }

    /**
     * Configures the WebView, installs the three clients and the back-key handler, then loads
     * currentUrl; the clients are set before the load so the first navigation already passes
     * through them.
     */
    private void initWebview() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17807, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17807, new Class[0], Void.TYPE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Layer type 1 is LAYER_TYPE_SOFTWARE, which turns off hardware drawing for this view
            // on HONEYCOMB and above.
            this.webView.setLayerType(1, null);
        }
        this.webView.setHorizontalScrollBarEnabled(false);
        // JavaScript is needed by the pages, and the WebAppInterface object is reachable from
        // their scripts as window.Android.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new WebAppInterface(getActivity(), this.webView), "Android");
        this.webView.setWebChromeClient(new InternalWebChromeClient());
        this.webView.setWebViewClient(new InternalWebViewClient());
        this.webView.setDownloadListener(new InternalDownloadListener());
        // Cache mode 2 is LOAD_NO_CACHE, so every load goes to the network and the HTTP cache is
        // not read.
        this.webView.getSettings().setCacheMode(2);
        // DOM storage and file access are both turned on for the pages loaded here.
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        // Handles the hardware back key inside the WebView so it steps back through web history
        // before the activity sees it.
        this.webView.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnKeyListener
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 17897, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 17897, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN; only a back press while
                // the WebView has history is taken, anything else returns false and reaches the
                // activity.
                if (keyCode != 4 || event.getAction() != 0 || !BaseWebFragment.this.webView.canGoBack()) {
                    return false;
                }
                // wapGoback also restores the previous title from mTitleList before going back.
                BaseWebFragment.this.wapGoback();
                return true;
            }
        });
        // "add_login_info" defaults to true when absent, so common parameters are added unless the
        // caller turns them off; getArguments() must not be null here.
        boolean addCommonParams = getArguments().getBoolean("add_login_info", true);
        loadUrl(this.currentUrl, addCommonParams);
    }

    /**
     * Appends the shared request parameters to a URL through RegionUrlParams; public so a subclass
     * can change which parameters are added.
     */
    public String addCommonParamsInUrl(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 17808, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 17808, new Class[]{String.class}, String.class);
        }
        String header = RegionUrlParams.addCommonParams(url);
        return header;
    }

    /**
     * Convenience form that always adds the common parameters.
     */
    public void loadUrl(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 17809, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 17809, new Class[]{String.class}, Void.TYPE);
        } else {
            loadUrl(url, true);
        }
    }

    /**
     * Does nothing for a null or empty URL or before the WebView exists; otherwise the final URL
     * is built now and the load is posted to the view's queue.
     */
    public void loadUrl(final String url, boolean addHeader) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, new Byte(addHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17810, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Byte(addHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17810, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(url) && this.webView != null) {
            // addHeader only decides whether common parameters are added to the URL; no HTTP
            // header is set here.
            final String paramedUrl = addHeader ? addCommonParamsInUrl(url) : url;
            // Posting runs the load on the UI thread after the current work, and the runnable
            // checks webView again because it may run later.
            this.webView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17876, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17876, new Class[0], Void.TYPE);
                    } else if (BaseWebFragment.this.webView != null) {
                        BaseWebFragment.this.webView.loadUrl(paramedUrl);
                    }
                }
            });
        }
    }

    /**
     * Posts a POST request with the given body to the WebView; webView must already exist, since
     * it is used directly to post the runnable.
     */
    public void postUrl(final String url, final byte[] postData) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, postData}, this, changeQuickRedirect, false, 17811, new Class[]{String.class, byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, postData}, this, changeQuickRedirect, false, 17811, new Class[]{String.class, byte[].class}, Void.TYPE);
        } else {
            this.webView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17800, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17800, new Class[0], Void.TYPE);
                    } else if (BaseWebFragment.this.webView != null) {
                        // The URL goes out as given, without the common parameters that loadUrl
                        // adds.
                        BaseWebFragment.this.webView.postUrl(url, postData);
                    }
                }
            });
        }
    }

    /**
     * Reached for URLs the view client did not route, or when parsing threw; the default true
     * means WebView does not load them, so they are dropped unless a subclass overrides this.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    /**
     * Called from the view client after currentUrl is set and the progress bar is shown.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Called from the view client after currentUrl is set and the progress bar is hidden.
     */
    public void onPageFinished(WebView view, String url) {
    }

    /**
     * Called after the base WebViewClient handling of a load error.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * Called after the base WebViewClient has already handled the SSL error.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e2) {
    }

    /**
     * Saves the latest URL under "url", the same key onCreate reads back.
     */
    @Override // android.support.v4.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 17812, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 17812, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        outState.putString("url", this.currentUrl);
    }

    /**
     * Hides the bar entirely; onPageStarted is the only place that makes it visible again.
     */
    public void hideTopProgress() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17813, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17813, new Class[0], Void.TYPE);
        } else if (this.topProgress != null) {
            this.topProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Routes activity results: code 2 reloads the page, code 1 with RESULT_OK answers the pending
     * file callback, and every other code or result answers pending callbacks with null.
     */
    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 17814, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 17814, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        if (requestCode == 2) {
            // resultCode -1 is RESULT_OK; the reload happens only if the WebView exists.
            if (resultCode == -1 && this.webView != null) {
                this.webView.reload();
            }
        } else if (requestCode != 1 || resultCode != -1) {
            if (this.mUploadMessage != null) {
                this.mUploadMessage.onReceiveValue(null);
                this.mUploadMessage = null;
            }
            if (this.mFilePathCallback != null) {
                this.mFilePathCallback.onReceiveValue(null);
                this.mFilePathCallback = null;
            }
        } else if (this.mUploadMessage == null && this.mFilePathCallback == null) {
            ToastUtil2.showToast(getActivity(), "获取图片失败", true);
            return;
        } else {
            // Single-Uri path: a gallery result is resolved to a file path; with no data Uri at
            // all, the camera file from openImageChooser is kept.
            if (this.mUploadMessage != null) {
                // getPath returns null for a null Uri, so a camera result with no intent skips
                // straight to the camera file.
                String path = getPath(intent == null ? null : intent.getData());
                // A resolved path replaces the camera file; a data Uri that cannot be resolved
                // clears it, and a result without data leaves it unchanged.
                if (path != null) {
                    this.mImageFile = new File(path);
                } else if (intent != null && intent.getData() != null) {
                    this.mImageFile = null;
                }
                // Without a file the callback is answered with null and cleared so WebView is not
                // left waiting.
                if (this.mImageFile == null) {
                    ToastUtil2.showToast(getActivity(), "获取图片失败", true);
                    this.mUploadMessage.onReceiveValue(null);
                    this.mUploadMessage = null;
                    return;
                }
                Uri cameraPhotoUri = Uri.fromFile(this.mImageFile);
                if (cameraPhotoUri == null || this.mUploadMessage == null) {
                    ToastUtil2.showToast(getActivity(), "获取图片失败", true);
                }
                this.mUploadMessage.onReceiveValue(cameraPhotoUri);
                this.mUploadMessage = null;
            } else if (this.mFilePathCallback != null) {
                // A non-empty data Uri means the gallery answered; parseResult turns the OK result
                // and intent into the Uri array for the page.
                if (intent != null && intent.getData() != null && !StringUtils.isEmpty(intent.getDataString())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                        this.mFilePathCallback.onReceiveValue(results);
                    }
                } else if (this.mImageFile == null) {
                    ToastUtil2.showToast(getActivity(), "获取图片失败", true);
                    this.mFilePathCallback.onReceiveValue(null);
                    this.mFilePathCallback = null;
                    return;
                } else {
                    // Camera result: the file written through the output extra is returned as a
                    // one-element Uri array.
                    this.mFilePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(this.mImageFile)});
                }
                // Cleared after answering so a later chooser request starts fresh.
                this.mFilePathCallback = null;
            }
        }
        // Reached on every path except the early returns above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Tears down the WebView after the base onDestroy: child views are removed before destroy, and
     * the title stack is emptied.
     */
    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17815, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17815, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.webView != null) {
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        if (this.mTitleList != null) {
            this.mTitleList.clear();
        }
    }

    /**
     * Only calls the base onResume.
     */
    @Override // android.support.v4.app.Fragment
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17816, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17816, new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    /**
     * The home (up) button steps back in web history when possible; true is returned either way,
     * so the press is consumed even when there is no history.
     */
    @Override // android.support.v4.app.Fragment
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 17817, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 17817, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (item.getItemId() == android.R.id.home) {
            if (this.webView.canGoBack()) {
                wapGoback();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes one page back in the WebView, or finishes the host activity when there is no WebView or
     * no history.
     */
    public void wapGoback() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17818, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17818, new Class[0], Void.TYPE);
        } else if (this.webView == null || !this.webView.canGoBack()) {
            getActivity().finish();
        } else {
            // Pops the title saved when that page was left, e.g. after pages A, B, C the stack is
            // [A, B]; going back sets title B and leaves [A].
            if (this.mTitleList.size() > 0) {
                String backTitle = this.mTitleList.get(this.mTitleList.size() - 1);
                getActivity().setTitle(backTitle);
                this.mTitleList.remove(this.mTitleList.size() - 1);
            }
            // goBack runs after the title change, and also when the stack is empty.
            this.webView.goBack();
        }
    }

    /**
     * True only when exactly one title has been recorded, i.e. one intercepted navigation; 0 or 2
     * or more give false.
     */
    public boolean isFirstWeb() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17819, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17819, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.mTitleList.size() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Turns a Uri from the picker into a filesystem path, or null when it cannot; handles
     * document, content and file schemes.
     */
    @SuppressLint({"NewApi"})
    private String getPath(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 17820, new Class[]{Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 17820, new Class[]{Uri.class}, String.class);
        }
        // A null Uri, as from a result without an intent, gives null at once.
        if (uri == null) {
            return null;
        }
        // Document Uris from KITKAT on are split by provider; a document from any other provider
        // falls through to the final return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(getActivity(), uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // External storage ids look like "primary:DCIM/a.jpg", giving the external storage
                // directory plus "/DCIM/a.jpg"; any volume other than primary returns null.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                long downloadId;
                try {
                    // Download ids must be numeric; a non-numeric id returns null instead of
                    // throwing.
                    downloadId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    return null;
                }
                // The numeric id is appended to the public downloads content Uri and its _data
                // column is queried.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId);
                return getDataColumn(getActivity(), contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                String docId2 = DocumentsContract.getDocumentId(uri);
                // Media ids look like "image:42": the prefix picks the images, video or audio
                // table, and 42 becomes the _id selection argument.
                String[] split2 = docId2.split(":");
                String type2 = split2[0];
                Uri contentUri2 = null;
                if ("image".equals(type2)) {
                    contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type2)) {
                    contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type2)) {
                    contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Any other media prefix has no table, so null is returned.
                if (contentUri2 == null) {
                    return null;
                }
                String[] selectionArgs = {split2[1]};
                return getDataColumn(getActivity(), contentUri2, "_id=?", selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content Uris use their last path segment for the authority tested by
            // isGooglePhotosUri and a _data query for any other provider.
            return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(getActivity(), uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // file Uris already carry the path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the _data column of the first row the query yields, or null when the provider gives
     * no cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, uri, selection, selectionArgs}, null, changeQuickRedirect, true, 17821, new Class[]{Context.class, Uri.class, String.class, String[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri, selection, selectionArgs}, null, changeQuickRedirect, true, 17821, new Class[]{Context.class, Uri.class, String.class, String[].class}, String.class);
        }
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            // The projection asks only for _data; selection and selectionArgs narrow the row, as
            // for the media _id lookup.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks
                // _data, and that exception reaches the caller.
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Matches the authority of the external storage documents provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, 17822, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, 17822, new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Matches the authority of the downloads documents provider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, 17823, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, 17823, new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Matches the authority of the media documents provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, 17824, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, 17824, new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Matches the authority string shown; for such Uris getPath returns the last path segment
     * instead of querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, 17825, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, 17825, new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Only sets the flag; onCreateView applies it, so this must be called before the view is
     * created.
     */
    public void setTransparent() {
        Exist.b(Exist.a() ? 1 : 0);
        this.isTransparent = true;
    }
}
