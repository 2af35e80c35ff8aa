/*
 * A Fragment that shows a Recce page and forwards its lifecycle callbacks, activity results and
 * permission results to a RecceCallback presenter built around a RecceSession. On first creation
 * the session comes from newInstance. When the fragment is recreated from saved state, the session
 * is rebuilt from the url stored by onSaveInstanceState, with a rebuild marker and any saved page
 * name appended as query parameters, and a trace event is sent. The presenter has to exist before
 * onCreateView and the later callbacks, since they call it directly. release reports a page-close
 * event carrying whether TTI was reached.
 */
package com.sankuai.eh.component.recce.wme;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.recce.module.RecceCallback;
import com.sankuai.eh.component.recce.module.RecceSession;
import com.sankuai.eh.component.recce.module.RecceComponent;
import com.sankuai.eh.component.recce.utils.BizPayHelper;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.spi.BackPressHandler;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ActivityUtils;
import com.sankuai.ehcore.util.UrlUtils2;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public class EHWMERecceFragment extends Fragment implements BackPressHandler {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bundle key under which onSaveInstanceState stores the presenter's page name and onCreate reads
   * it back.
   */
  public static final String SAVED_INSTANCE_STATE_KEY = "recce_saved_instance_state";
  public RecceCallback presenter;
  public RecceSession recceModel;
  /**
   * Set only from a saved state bundle in onCreate; used there to rebuild the session when none
   * was passed in.
   */
  public String url;

  static {
    Paladin.record(486681468256022523L);
  }

  public static EHWMERecceFragment newInstance(RecceSession recceSession, Bundle bundle) {
    Object[] objArr = {recceSession, bundle};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        null,
        changeQuickRedirect2,
        true,
        "a1900f0d3c064177bf11d0ddb9f590d6",
        4611686018427387904L)) {
      return (EHWMERecceFragment)
          PatchProxy.accessDispatch(
              objArr, null, changeQuickRedirect2, true, "a1900f0d3c064177bf11d0ddb9f590d6");
    }
    EHWMERecceFragment eHWMERecceFragment = new EHWMERecceFragment();
    // The bundle becomes the arguments that onCreate passes to presenter.onAttach and that
    // onActivityCreated searches for "saveState".
    eHWMERecceFragment.setArguments(bundle);
    eHWMERecceFragment.setRecceModel(recceSession);
    return eHWMERecceFragment;
  }

  private void setRecceModel(RecceSession recceSession) {
    this.recceModel = recceSession;
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (getActivity() != null) {
      ActivityUtils.setup(getActivity(), 0);
    }
    // A non-null bundle means the fragment is being recreated. UrlUtils2.appendQueryParam adds
    // rebuild=true to the saved url and, when a page name was saved, a saved_instance_state
    // parameter carrying that name.
    if (bundle != null) {
      this.url = bundle.getString("url");
      this.url = UrlUtils2.appendQueryParam(this.url, "rebuild", "true");
      String string = bundle.getString(SAVED_INSTANCE_STATE_KEY);
      if (!TextUtils.isEmpty(string)) {
        this.url = UrlUtils2.appendQueryParam(this.url, "saved_instance_state", string);
        StringBuilder sb = new StringBuilder();

        sb.append("add reccedata url = ");

        sb.append(this.url);
        Log.i("Recce-Android", sb.toString());
      }
    }
    super.onCreate(bundle);
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "51c20752cd6398d06a75d25a8af43b1b",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51c20752cd6398d06a75d25a8af43b1b");
    } else {
      // When no session was supplied but a url was restored, a session is built from that url with
      // a null third argument, and a recce.cashier.rebuild event is sent with the session's trace
      // info and recce tags.
      if (this.recceModel == null && this.url != null) {
        StringBuilder sb2 = new StringBuilder();

        sb2.append("EHWMERecceFragment rebuild ");

        Log.d("Recce-Android", sb2.toString());
        this.recceModel = new RecceSession(this.url, getActivity(), null);
        RecceTrace.trackEvent(
            "recce.cashier.rebuild",
            new EHTrace.MapBuilder()
                .put("name", "ehc.module.custom")
                .putAll(this.recceModel.getTraceInfo())
                .putAll(EHTrace.getTags("recce"))
                .map);
      }
      // If neither a session nor a url exists, the presenter is built with a null session.
      this.presenter = new RecceComponent(this.recceModel);
    }
    // Marks the session as rebuilt whenever state was restored; this is the flag
    // EHWMERecceComponent.bindView checks.
    if (bundle != null && this.recceModel != null) {
      this.recceModel.rebuild = true;
    }
    Bundle arguments = getArguments();
    // Depends on the presenter created above; onAttach receives the arguments set by newInstance.
    this.presenter.onAttach(getContext(), arguments);
  }

  @Override
  public final View onCreateView(
      LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    try {
      return this.presenter.createView(layoutInflater, viewGroup);
    } catch (ClassCastException | InflateException e) {
      BizPayHelper.finishWithError(
          this.recceModel, 30203, "EHWMERecceFragment onCreateView fail", false, -1, e);
      CustomToast.show(getActivity(), "手机环境异常,请稍候重试", -1);
      getActivity().finish();
      return null;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    this.presenter.onViewCreated(view, bundle);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle bundle) {
    super.onActivityCreated(bundle);
    // A "saveState" bundle in the arguments takes precedence over the fragment's own saved state.
    if (getArguments() != null && getArguments().getBundle("saveState") != null) {
      this.presenter.onCreate(getArguments().getBundle("saveState"));
    } else {
      this.presenter.onCreate(bundle);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    this.presenter.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.presenter.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    this.presenter.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    this.presenter.onStop();
  }

  @Override
  public void onDestroyView() {
    this.presenter.onReload();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.presenter.onBackPressed();
  }

  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    // The PrivacyAspect calls bracket both the superclass handling and the presenter handling of
    // the result.
    PrivacyAspect.beforeActivityResult();
    super.onActivityResult(i, i2, intent);
    this.presenter.onActivityResult(i, i2, intent);
    PrivacyAspect.afterActivityResult();
  }

  @Override
  public void onRequestPermissionsResult(
      int i, @NonNull String[] strArr, @NonNull int[] iArr) {
    super.onRequestPermissionsResult(i, strArr, iArr);
    this.presenter.onRequestPermissionsResult(i, strArr, iArr);
  }

  private void initPresenter() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "51c20752cd6398d06a75d25a8af43b1b",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51c20752cd6398d06a75d25a8af43b1b");
      return;
    }
    if (this.recceModel == null && this.url != null) {
      StringBuilder sb = new StringBuilder();

      sb.append("EHWMERecceFragment rebuild ");

      Log.d("Recce-Android", sb.toString());
      this.recceModel = new RecceSession(this.url, getActivity(), null);
      RecceTrace.trackEvent(
          "recce.cashier.rebuild",
          new EHTrace.MapBuilder()
              .put("name", "ehc.module.custom")
              .putAll(this.recceModel.getTraceInfo())
              .putAll(EHTrace.getTags("recce"))
              .map);
    }
    this.presenter = new RecceComponent(this.recceModel);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle bundle) {
    // The page name is written only when it is non-empty. The url is always written, and onCreate
    // restores the session from it, so recceModel must be set by this point.
    super.onSaveInstanceState(bundle);
    RecceCallback presenter = this.presenter;
    if (presenter != null) {
      String pageName = presenter.getPageName();
      if (!TextUtils.isEmpty(pageName)) {
        bundle.putString(SAVED_INSTANCE_STATE_KEY, pageName);
        Log.i("Recce-Android", "onSaveInstanceState recceData = " + pageName);
      }
    }
    bundle.putString("url", this.recceModel.url);
  }

  @Override
  public final boolean onBackPressed() {
    // Returns false when no presenter exists; otherwise the presenter handles the press and it
    // counts as consumed.
    if (this.presenter == null) {
      return false;
    }
    this.presenter.onRetry();
    return true;
  }

  @Override
  public final void release() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "abc8877312909910d448c9c9874669d4",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abc8877312909910d448c9c9874669d4");
      return;
    }
    try {
      // The value sent is 1 when the session reached TTI and 0 otherwise. With no session, nothing
      // is reported.
      if (this.recceModel != null) {
        RecceTrace.trackEventWithValue(
            "recce.page.close",
            new EHTrace.MapBuilder()
                .put("name", "ehc.page.close")
                .putAll(this.recceModel.getTraceInfo())
                .putAll(EHTrace.getTags("recce"))
                .map,
            Long.valueOf(this.recceModel.tti ? 1L : 0L));
      }
    } catch (Exception e) {
      // Failures while reporting are logged through EHTrace and never reach the caller.
      EHTrace.logException(e);
    }
  }
}
