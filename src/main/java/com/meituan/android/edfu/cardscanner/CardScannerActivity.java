/*
 * Hosts the scan page opened by CardScanner.start. It reads businessId and previewHeight from the
 * singleton's stored config, asks FragmentFactory for the matching fragment and places it in
 * fragment_container under a fixed tag. Key presses are offered to that fragment first when it
 * implements KeyEventListener.
 */
package com.meituan.android.edfu.cardscanner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.fragment.FragmentFactory;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CardScannerActivity extends AppCompatActivity {

    public static final String TAG = CardScannerActivity.class.getSimpleName();

    public static final String FRAGMENT_CAMERA_EFFECT = "fragment_basecard";

    public static ChangeQuickRedirect changeQuickRedirect;
    public Fragment mEffectFragment;

    static {
        Paladin.record(4149893572278322439L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_base_scan));
        // fragment数据初始化
        if (CardScanner.getInstance().config == null) {
            CardScanner.getInstance().dispatchError(1001, ErrorMessages.getMessage(1001));
            finish();
            return;
        }

        int previewHeight = CardScanner.getInstance().config.previewHeight;
        int businessId = CardScanner.getInstance().config.businessId;


        if (savedInstanceState != null) {
            // On recreation the FragmentManager restores the fragment itself, so here it is only
            // looked up by tag; creating another would put a second one into the container.
            mEffectFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CAMERA_EFFECT);
        }
        // A new fragment is added only on a first launch. If state was restored but no fragment
        // carries the tag, the container stays empty, and a null from FragmentFactory leaves it
        // empty as well.
        if (savedInstanceState == null && mEffectFragment == null) {
            mEffectFragment = FragmentFactory.create(businessId, previewHeight);
            if (mEffectFragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, mEffectFragment, FRAGMENT_CAMERA_EFFECT)
                        .commit();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EdfuLogWrapper.logTagged(TAG, "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment consumes the key only when it implements KeyEventListener and returns true;
        // otherwise the default activity handling runs, so back closes the page.
        if (mEffectFragment instanceof KeyEventListener
                && ((KeyEventListener) mEffectFragment).onKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
