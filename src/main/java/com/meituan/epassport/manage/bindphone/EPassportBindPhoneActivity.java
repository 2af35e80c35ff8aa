/*
 * Host activity for the phone-binding flow: it picks the rebind fragment when the intent extra
 * "current_account_already_binded" is true and the plain bind fragment otherwise. It then sets up
 * a title-less window with the common container layout and places the chosen fragment in it.
 */
package com.meituan.epassport.manage.bindphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportBindPhoneActivity extends AppCompatActivity {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7646987326794717551L);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseFragment fragment;
    // A missing extra reads as false, so callers that pass nothing get the first-time bind screen.
    boolean isCurrentAccountAlreadyBinded = getIntent()
        .getBooleanExtra("current_account_already_binded", false);
    if (isCurrentAccountAlreadyBinded) {
      fragment = EPassportReBindPhoneFragment.instance();
    } else {
      fragment = EPassportBindPhoneFragment.instance();
    }

    // Must run before setContentView; requesting a window feature after content has been added
    // throws.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));

    // commitNow applies the replace at once, and allowing state loss keeps it from throwing if
    // state was already saved.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, fragment)
        .commitNowAllowingStateLoss();
  }
}
