/*
 * Shows a CashierWebViewWithTitansFragment in a full-screen, theme-adjusted activity. Callers
 * start it for a result with openWithLinkedUrlForResultCashier, or through an intent whose data
 * Uri carries query parameters. onCreate applies the theme, sets the layout and then calls init,
 * which adds the fragment built by getFragment and getCashierFragment with arguments from
 * handleIntent. Activity results, permission results and back presses are passed to mKnbFragment,
 * so these callbacks rely on init having run first.
 */
package com.meituan.android.cashier.bridge.thirdpay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.net.URLDecoder;

public class WebViewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_URL = "url";
    /**
     * The "url=" marker that handleIntent looks for in the data Uri's query.
     */
    public static final  String KEY_URL_EQUAL = KEY_URL + "=";
    /**
     * Assigned only in init; the forwarding callbacks use it without a null check.
     */
    public PayBaseWebViewWithTitansFragment mKnbFragment;

    static {
        Paladin.record(-378296412668060769L);
    }

    public static void openWithLinkedUrlForResultCashier(Activity activity, String linkedUrl, int requestCode) {
        // An empty link or a null activity returns silently and starts nothing.
        if (TextUtils.isEmpty(linkedUrl) || activity == null) {
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);

        Bundle bundle = new Bundle();
        // handleIntent copies these extras first, so a url parsed later from a data Uri replaces
        // this value under the same key.
        bundle.putSerializable(KEY_URL, linkedUrl);
        // Limits the intent to the caller's own package.
        intent.setPackage(activity.getPackageName());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the inflated layout picks up its styles.
        customTheme();
        // Passing 0 for both animations turns off the transition animation.
        overridePendingTransition(0, 0);
        getWindow().setBackgroundDrawableResource(R.color.paybase__background_color);
        setContentView(Paladin.trace(R.layout.paybase__layout_content));
        init();
    }

    public void customTheme() {
        setTheme(R.style.paybase__PaymentTheme);
        try {
            // With force set to false, applyStyle keeps any attribute the theme already defines. A
            // failure is swallowed, which leaves the base payment theme in place.
            int color = R.style.paybase__textColor;
            Resources.Theme myTheme = getTheme();
            if (myTheme != null) {
                myTheme.applyStyle(color, false);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    public void init(){
        if(null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        mKnbFragment = getFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, mKnbFragment)
                .commitAllowingStateLoss();
    }

    public PayBaseWebViewWithTitansFragment getFragment(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72efb7213967d5ae474328f61bba7b76", 4611686018427387904L)) {
            return (PayBaseWebViewWithTitansFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72efb7213967d5ae474328f61bba7b76");
        }
        return getCashierFragment();
    }


    private PayBaseWebViewWithTitansFragment getCashierFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b4acb5434d7f17c149818f496e0db20", 4611686018427387904L)) {
            return (PayBaseWebViewWithTitansFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b4acb5434d7f17c149818f496e0db20");
        }
        // Makes the status bar translucent on KITKAT and later, and replaces the background colour
        // set in onCreate with a transparent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setBackgroundDrawableResource(R.color.paybase__transparent);
        return (CashierWebViewWithTitansFragment) Fragment.instantiate(this, CashierWebViewWithTitansFragment.class.getName(), handleIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These PrivacyAspect calls run before and after both the super dispatch and the fragment
        // dispatch.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        mKnbFragment.onActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onBackPressed() {
        // The back press goes only to the fragment's delegate and never to super, so the activity
        // finishes only if that delegate finishes it.
        mKnbFragment.backPressDelegate.onBackPressed();
    }

    /**
     * Builds the fragment arguments. Intent extras are copied first, then fields parsed from the
     * data Uri's encoded query are added, and these override extras that use the same key.
     */
    public Bundle handleIntent() {
        Bundle bundle = new Bundle();

        Bundle data = getIntent().getExtras();
        if (data != null) {
            bundle.putAll(data);
        }

        Uri uri = getIntent().getData();
        if(uri != null) {
            try {
                String query = uri.getEncodedQuery();
                if(!TextUtils.isEmpty(query)) {
                    int index1 = query.indexOf(KEY_URL_EQUAL);
                    int index2 = query.indexOf("?");
                    if(index1 == 0 && index2 > index1) { //兼容以url=开头的设计
                        query = URLDecoder.decode(query.substring(KEY_URL_EQUAL.length()));
                        bundle.putString(KEY_URL, query);
                    } else {
                        if(index1 > 0 && index2 > index1) { //兼容在中间有一个url=的设计
                            String subUrlString = URLDecoder.decode(query.substring(index1 + KEY_URL_EQUAL.length()));
                            bundle.putString(KEY_URL, subUrlString);
                            query = query.substring(0, index1);
                        }

                        String[] params = query.split("&");
                        String[] kv;
                        for (String param : params) {
                            // Pairs without "=" or with an empty value are skipped. For "k=a=b"
                            // only "a" is kept, and values are not URL-decoded here.
                            kv = param.split("=");
                            if (kv.length > 1) {
                                bundle.putString(kv[0], kv[1]);
                            }
                        }
                    }
                }
            }catch (Exception e){
                //ignore
            }
        }

        return bundle;
    }

    /**
     * 重写该方法，因为fragment中进行相关权限处理是通过该方法进行的，
     * 所以需要将权限处理结果交给fragment进行处理
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mKnbFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
