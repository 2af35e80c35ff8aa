/*
 * Lets JavaScript running in a WebView drive the Activity that hosts it: show toasts and dialogs,
 * change the title, step back or close, open other screens, load or launch URLs, and read the
 * stored phone value. Every method works through the Activity and WebView handed to the
 * constructor, so one instance serves one screen. Each exposed method first asks PatchProxy
 * whether the call should be dispatched elsewhere under its own numeric id, and runs its own body
 * only when it should not. Work that touches the WebView or the title is posted to the UI thread,
 * because JavaScript interface calls arrive on a background thread. URLs from the page pass
 * through addLoginInfoInUrl before they are opened, either by KnbWebLauncher (link) or in this
 * same WebView (innerLink).
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.polling.PollingUtil;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.FeedbackSenderActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.accountinfo.AccountInfoActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.accountinfo.AccountNotOpenPayOnlineActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance.BillCheckActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.OrderDetailsActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditInformationOpeningGuideActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;

/**
 * web和android的js交互
 *
 */
@Deprecated
public class WebAppInterface {

    /**
     * Static, so one value is shared by every instance; it is passed to each PatchProxy.isSupport
     * and accessDispatch call below, and this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of every screen launch, toast, dialog and finish below; showToast, goMain, goFinance
     * and several other methods use it without a null check, so the constructor must get a
     * non-null Activity.
     */
    Activity mActivity;
    /**
     * View whose history back() walks and into which innerLink loads URLs; both reach it through
     * post() so the calls run on the view's own thread.
     */
    WebView mWebView;

    /**
     * Instantiate the interface and set the context
     */
    public WebAppInterface(Activity c, WebView wv) {
        mActivity = c;
        mWebView = wv;
    }

    /**
     * Show a toast from the web page
     */
    @JavascriptInterface
    public void showToast(String toast) {
        Exist.mark(Exist.flag() ? 1 : 0);
        // When PatchProxy reports support for id 17769 with this argument list, the call goes to
        // accessDispatch and returns before the local body; the same guard, each with its own id,
        // opens every method below.
        if (PatchProxy.isSupport(new Object[]{toast}, this, changeQuickRedirect, false, 17769, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toast}, this, changeQuickRedirect, false, 17769, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ToastUtils.show(mActivity, toast);
    }

    @JavascriptInterface
    public void showDialog(String title, String message) {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title, message}, this, changeQuickRedirect, false, 17770, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, message}, this, changeQuickRedirect, false, 17770, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The only button label comes from android.R.string.ok, so it follows the device locale.
        DialogHelper.showDialog(mActivity, title, message, mActivity.getString(android.R.string.ok), null);
    }

    /**
     * Opens the order details screen for the order named by the page.
     */
    @JavascriptInterface
    public void showOrder(String orderName) {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{orderName}, this, changeQuickRedirect, false, 17771, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderName}, this, changeQuickRedirect, false, 17771, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty orderName does nothing; otherwise the value travels under the extra key
        // orderViewId.
        if (!TextUtils.isEmpty(orderName)) {
            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
            intent.putExtra("orderViewId", orderName);
            mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void setTitle(String title) {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 17772, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 17772, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty titles are ignored, so the current title stays.
        if (!TextUtils.isEmpty(title)) {
            // The anonymous Runnable can only capture a final local, hence the copy.
            final String newTitle = title;
            // Title changes must happen on the UI thread, and this call arrives off it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.setTitle(newTitle);
                }
            });
        }
    }

    /**
     * Acts like a hardware back press for the page: history first, then the screen.
     */
    @JavascriptInterface
    public void back() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17773, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17773, new Class[0], Void.TYPE);
        } else {
            // The history check and goBack are posted to the WebView's queue because the WebView
            // must be driven from its own thread.
            mWebView.post(new Runnable() {
                // The anonymous Runnable carries its own patch field and uses id 17768, separate
                // from the outer method's 17773.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Exist.mark(Exist.flag() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17768, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17768, new Class[0], Void.TYPE);
                    } else if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        mActivity.finish();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void finish() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17774, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17774, new Class[0], Void.TYPE);
            return;
        }
        // Unlike back(), ignores WebView history and closes the Activity at once.
        mActivity.finish();
    }

    @JavascriptInterface
    public void link(String link) {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{link}, this, changeQuickRedirect, false, 17775, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{link}, this, changeQuickRedirect, false, 17775, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null Activity or empty link is a no-op; the decorated URL goes to
        // KnbWebLauncher.openUrl, unlike innerLink, which loads into this WebView.
        if (mActivity != null && !TextUtils.isEmpty(link)) {
            KnbWebLauncher.openUrl(mActivity, addLoginInfoInUrl(link));
        }
    }

    @JavascriptInterface
    public void innerLink(String link) {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{link}, this, changeQuickRedirect, false, 17776, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{link}, this, changeQuickRedirect, false, 17776, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Both guards must pass; with no WebView the link is dropped silently.
        if (mActivity != null && !TextUtils.isEmpty(link)) {
            if (mWebView != null) {
                // The URL is decorated on the calling thread before posting, so only loadUrl runs
                // on the UI thread.
                final String url = addLoginInfoInUrl(link);
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the Runnable runs later and the field is not
                        // final.
                        if (mWebView != null) {
                            mWebView.loadUrl(url);
                        }
                    }
                });
            }
        }
    }

    /**
     * Also exposed to JavaScript, so a page can get the same decorated URL that link and innerLink
     * would open; the work is done by RegionUrlParams.addCommonParams.
     */
    @JavascriptInterface
    public String addLoginInfoInUrl(String url) {
        Exist.mark(Exist.flag() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 17777, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 17777, new Class[]{String.class}, String.class) : RegionUrlParams.addCommonParams(url);
    }

    @JavascriptInterface
    public void exit() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17778, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17778, new Class[0], Void.TYPE);
        } else if (mActivity != null) {
            // Finishes every Activity tracked by ActivityStack, not only this one; the mActivity
            // check just gates the call.
            ActivityStack.getInstance().finishAll();
        }
    }

    @JavascriptInterface
    public void goMain() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17779, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17779, new Class[0], Void.TYPE);
        } else {
            // MainActivity is started first and this screen finished after, so the web screen
            // leaves the back stack instead of sitting under the main one.
            Intent intent = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    /**
     * Always returns a string, never null, so the page needs no null handling.
     */
    @JavascriptInterface
    public String getBdPhone() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17780, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17780, new Class[0], String.class);
        }
        // Stays empty when there is no Activity, no stored PoiInfo, or a PoiInfo whose bdPhone is
        // null.
        String bdPhone = "";
        if (mActivity != null) {
            // Reads the persisted PoiInfo; a null result leaves bdPhone empty.
            PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class, (JsonBean) null);
            if (poiInfo != null) {
                bdPhone = poiInfo.bdPhone;
            }
        }
        // Covers a stored PoiInfo whose bdPhone field itself is null.
        if (bdPhone == null) {
            bdPhone = "";
        }
        return bdPhone;
    }

    @JavascriptInterface
    public void bindPhone() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17781, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17781, new Class[0], Void.TYPE);
            return;
        }

        // Does nothing when the Activity is null or already finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            // With a valid EPassport login, binding is delegated to EPassportSDK; otherwise the
            // page gets the logout_msg toast and UserCenter.logout runs with code 10.
            if (UserCenter.checkEpassportLogin(mActivity)) {
                EPassportSDK.getInstance().bindPhone(mActivity);
            } else {
                ToastUtils.show(mActivity, mActivity.getString(R.string.logout_msg));
                UserCenter.logout(mActivity, 10);
            }
        }
    }

    @JavascriptInterface
    public void bindPhoneCouldBack() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17782, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17782, new Class[0], Void.TYPE);
            return;
        }

        // Same checks and calls as bindPhone, so the two entry points behave alike.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (UserCenter.checkEpassportLogin(mActivity)) {
                EPassportSDK.getInstance().bindPhone(mActivity);
            } else {
                ToastUtils.show(mActivity, mActivity.getString(R.string.logout_msg));
                UserCenter.logout(mActivity, 10);
            }
        }
    }

    @JavascriptInterface
    public void goToFeedback() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17783, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17783, new Class[0], Void.TYPE);
        } else if (mActivity != null) {
            Intent intent = new Intent(mActivity, FeedbackSenderActivity.class);
            mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void goFinance(String isAccountOpen) {
        Exist.mark(Exist.flag() ? 1 : 0);
        // Starts false, and Boolean.parseBoolean is true only for "true" in any case, so "TRUE"
        // opens AccountInfoActivity while null, "", "1" or "yes" open
        // AccountNotOpenPayOnlineActivity.
        boolean openAccount = false;
        if (PatchProxy.isSupport(new Object[]{isAccountOpen}, this, changeQuickRedirect, false, 17784, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isAccountOpen}, this, changeQuickRedirect, false, 17784, new Class[]{String.class}, Void.TYPE);
        } else {
            try {
                openAccount = Boolean.parseBoolean(isAccountOpen);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (openAccount) {
                mActivity.startActivity(new Intent(mActivity, AccountInfoActivity.class));
            } else {
                mActivity.startActivity(new Intent(mActivity, AccountNotOpenPayOnlineActivity.class));
            }
        }
    }

    @JavascriptInterface
    public void goOrderRecord() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17785, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17785, new Class[0], Void.TYPE);
        } else {
            // Opens the bill screen on top of this one without finishing it.
            mActivity.startActivity(new Intent(mActivity, BillCheckActivity.class));
        }
    }

    @JavascriptInterface
    public void goToPurchasePrinter() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17786, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17786, new Class[0], Void.TYPE);
        } else {
            // The purchase page URL is built by ApiUrls with the GPRS-printer fragment and opened
            // with ACTION_VIEW, so any app that handles the URI takes it, not this WebView.
            Uri uri = Uri.parse(ApiUrls.buildUrl("printer/purchase#GPRS-printer"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void goCommentList() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17787, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17787, new Class[0], Void.TYPE);
        } else {
            // Opens the comment list on top of this screen; nothing is finished.
            mActivity.startActivity(new Intent(mActivity, CommentActivity.class));
        }
    }

    @JavascriptInterface
    public void goLogin() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17788, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17788, new Class[0], Void.TYPE);
        } else {
            // Reaches login by calling UserCenter.logout with code 4; nothing here starts a login
            // screen directly.
            UserCenter.logout(mActivity, 4);
        }
    }

    @JavascriptInterface
    public void signGoMain() {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17789, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17789, new Class[0], Void.TYPE);
        } else {
            PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class, (JsonBean) null);
            // valid 2 or 3 opens AuditInformationOpeningGuideActivity and keeps this screen; any
            // other value, for example 1, or no stored PoiInfo goes through
            // PageController.gotoMainActivity.
            if (poiInfo != null && (poiInfo.valid == 3 || poiInfo.valid == 2)) {
                Intent intent = new Intent(mActivity, AuditInformationOpeningGuideActivity.class);
                mActivity.startActivity(intent);
            } else {
                PageController.gotoMainActivity(mActivity);
            }
        }
    }

    /**
     * Opens the setting guide whose code the page names, then closes this screen.
     */
    @JavascriptInterface
    public void goSettingGuide(String settingCode) {
        Exist.mark(Exist.flag() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{settingCode}, this, changeQuickRedirect, false, 17790, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingCode}, this, changeQuickRedirect, false, 17790, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(settingCode)) {
            List<SettingGuide> settingGuides = PollingUtil.getSettingGuides(mActivity);
            for (SettingGuide item : settingGuides) {
                // Only the first SettingGuide with an equal settingCode is opened; with guides
                // coded A, B, B and input B, the first B wins.
                if (settingCode.equals(item.settingCode)) {
                    RouterHelper.openSettingGuide(mActivity, item);
                    break;
                }
            }
            // Runs whether or not a match was found, so an unknown code just closes the screen.
            mActivity.finish();
        }
    }

}
