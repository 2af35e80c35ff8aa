/*
 * Runs a single fingerprint check on a full-screen page and hands the outcome back to the calling
 * activity as one of five result codes. The caller supplies a VerifyFingerprintParam under the
 * "param" extra, and its scene and process are attached to every analytics event the page logs.
 * Verification is started in onCreate and in onResume, and cancelled in onPause. An isForeground
 * flag gates the success and sensor-error callbacks. Each method first asks PatchProxy whether a
 * replacement is registered; if one is, the call is dispatched there and the normal body is
 * skipped.
 */
package com.meituan.android.paybase.fingerprint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.activity.BaseActivity;
import com.meituan.android.paybase.common.utils.anim.AnimUtils;
import com.meituan.android.paybase.fingerprint.bean.VerifyFingerprintParam;
import com.meituan.android.paybase.fingerprint.manager.FingerprintPayCallback;
import com.meituan.android.paybase.fingerprint.manager.FingerprintPayFactory;
import com.meituan.android.paybase.fingerprint.manager.FingerprintPayImpl;
import com.meituan.android.paybase.fingerprint.soter.sotercore.external.SoterAuthResult;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

/**
 * Results are delivered through setResult plus finish, so the caller must launch this page with
 * startActivityForResult to see the code and data.
 */
public class OfflineVerifyFingerprintActivity extends BaseActivity {
  /**
   * Extra key under which the caller puts a Serializable VerifyFingerprintParam; onCreate reads it
   * with getSerializableExtra.
   */
  public static final String ARG_FINGERPRINT_PARAM = "param";
  /**
   * Codes 10, 12, 13, 17 and 18 are the only values passed to setResult here; only
   * RESULT_VERIFIED_OK carries data, under ARG_RESULT.
   */
  public static final int RESULT_VERIFIED_OK = 10;
  public static final int RESULT_VERIFY_CANCEL = 12;
  public static final int RESULT_VERIFY_FAIL = 13;
  public static final int RESULT_PARAMS_ERROR = 17;
  public static final int RESULT_SENSOR_ERROR = 18;
  public static final String ARG_RESULT = "verifyResult";
  /**
   * Consulted by every PatchProxy.isSupport check in this class; while it is null the PatchProxy
   * checks are expected to report no patch and the normal bodies run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private ImageView fingerprintPayIcon;
  private TextView fingerprintPayDesc;
  /**
   * Null until initFingerprintPay runs, and replaced whenever onCreate or onResume find the
   * current one cancelled.
   */
  private FingerprintPayImpl payFingerprintImpl;
  /**
   * Filled only on success and sent back whole as a Serializable extra.
   */
  private HashMap<String, String> verifyResult;
  /**
   * True only between onResume and onPause; success and sensor-error callbacks that arrive while
   * it is false are dropped.
   */
  private boolean isForeground;
  private VerifyFingerprintParam param;

  public OfflineVerifyFingerprintActivity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a9cb8cdb23d3a54a92c375e96afaef7", 6917529027641081856L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a9cb8cdb23d3a54a92c375e96afaef7", new Class[0], Void.TYPE);
      return;
    }
    // Created here rather than on success so onFingerprintVerified can always put into it.
    this.verifyResult = new HashMap();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Exist.mark(Exist.probe() ? 1 : 0);
    // Same pattern as every method here: if a patch is registered for this signature, delegate and
    // return without running the body below.
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c034013758c3be96b25b16b8b7bacc05", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)){
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c034013758c3be96b25b16b8b7bacc05", new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.paybase__verify_fingerprint_activity);
    // A missing param ends the page with RESULT_PARAMS_ERROR; the return stops the rest of
    // onCreate from reading param.
    if(getIntent() != null) {
      param = (VerifyFingerprintParam) getIntent().getSerializableExtra(ARG_FINGERPRINT_PARAM);
      if(param == null) {
        paramError();
        return;
      }
    }
    // The short-circuit means isCanceled is only evaluated when payFingerprintImpl already exists,
    // so its null dereference cannot happen through this check.
    if((payFingerprintImpl == null || isCanceled()) && !initFingerprintPay()) {
      AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__verify_fingerprint_init_error),
          param.getScene(), String.valueOf(param.getProcess()));
      sensorError();
    }
    getSupportActionBar().hide();
    // The window background colour forms the backdrop around the dialog-like layout.
    this.getWindow().setBackgroundDrawableResource(R.color.paybase__toast_background_color);
    this.initViews();
    // A null bundle means a fresh launch, so the "enter" event is logged once and not again when
    // the activity is recreated from saved state.
    if(savedInstanceState == null) {
      AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__verify_fingerprint_enter),
          param.getScene(), String.valueOf(param.getProcess()));
    }
  }

  private void initViews() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "283bd6bb633e75fe636c12b62aec3626", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "283bd6bb633e75fe636c12b62aec3626", new Class[0], Void.TYPE);
      return;
    }
    this.fingerprintPayIcon = this.findViewById(R.id.fingerprint_pay_icon);
    this.fingerprintPayDesc = this.findViewById(R.id.fingerprint_pay_desc);
    // Kept local because the tip text is only set here, unlike the description, which
    // onFingerprintVerifyFail rewrites later.
    TextView fingerprintTip = this.findViewById(R.id.fingerprint_pay_tip);
    View cancel = this.findViewById(R.id.cancel);
    // The close button ends the page with RESULT_VERIFY_CANCEL through onCancel.
    cancel.setOnClickListener(v -> {
      Exist.mark(Exist.probe() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9900f4fd3e961f73caeffe14ca7f7c52", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)){
        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9900f4fd3e961f73caeffe14ca7f7c52", new Class[]{View.class}, Void.TYPE);
        return;
      }
      onCancel();
    });
    if(param != null) {
      TextView title = this.findViewById(R.id.title);
      // Each text from param overrides the layout default only when non-empty; an empty tip also
      // hides its view so it leaves no blank line.
      if(!TextUtils.isEmpty(param.getTitle())) {
        title.setText(param.getTitle());
      }
      if(!TextUtils.isEmpty(param.getSubTip())) {
        fingerprintPayDesc.setText(param.getSubTip());
      }
      if(!TextUtils.isEmpty(param.getTip())) {
        fingerprintTip.setText(param.getTip());
        fingerprintTip.setVisibility(View.VISIBLE);
      } else {
        fingerprintTip.setVisibility(View.GONE);
      }
    }
  }

  @SuppressLint("NewApi")
  private boolean initFingerprintPay() {
    Exist.mark(Exist.probe() ? 1 : 0);
    boolean ok;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3c5495ff7b89eb4b607521ea4da0c1d", 4611686018427387904L, new Class[0], Boolean.TYPE)){
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3c5495ff7b89eb4b607521ea4da0c1d", new Class[0], Boolean.TYPE);
    }
    payFingerprintImpl = FingerprintPayFactory.create(new FingerprintPayCallback() {
      // Patch redirect of this callback class, separate from the activity's own
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onAuthenticated(final FingerprintManager.AuthenticationResult result) {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "15d00e4e05245945a650de8e2bba2f2e", 4611686018427387904L, new Class[]{FingerprintManager.AuthenticationResult.class}, Void.TYPE)){
          PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "15d00e4e05245945a650de8e2bba2f2e", new Class[]{FingerprintManager.AuthenticationResult.class}, Void.TYPE);
          return;
        }
        // Passes null, so the success result holds only the "is_fingerprint_verify_ok" flag and no
        // signed data.
        if(isForeground) {
          onFingerprintVerified(null);
        }
      }

      @Override
      public void onFailed() {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15d7d8e436bcb259ae47bf02669e193d", 4611686018427387904L, new Class[0], Void.TYPE)){
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15d7d8e436bcb259ae47bf02669e193d", new Class[0], Void.TYPE);
          return;
        }
        // A single mismatch does not end the page; it shakes the icon and asks the user to retry.
        onFingerprintVerifyFail();
      }

      @Override
      public void onSensorError() {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aae8e86cd92369e77cd0282dabd3aa7", 4611686018427387904L, new Class[0], Void.TYPE)){
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aae8e86cd92369e77cd0282dabd3aa7", new Class[0], Void.TYPE);
          return;
        }
        // The event is logged after sensorError has already called finish; finish only schedules
        // the close, so param and getString are still usable here.
        if(isForeground) {
          sensorError();
          AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__verify_fingerprint_sensor_error), param.getScene(), String.valueOf(param.getProcess()));
        }
      }

      @Override
      public void onVerifyFail() {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfc408cf543862168545a2c053901721", 4611686018427387904L, new Class[0], Void.TYPE)){
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfc408cf543862168545a2c053901721", new Class[0], Void.TYPE);
          return;
        }
        // Unlike onFailed, this is final: the page closes with RESULT_VERIFY_FAIL and no
        // isForeground check applies.
        fingerprintVerifyFail();
      }
    }, param.getProcess(), param.getScene());
    // Both conditions are required: a null from the factory or a false from start() both count as
    // failure.
    ok = payFingerprintImpl != null && payFingerprintImpl.start();
    return ok;
  }

  @Override
  public void onResume() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2325680132eb0753c0c0ac1b9f9b6fb", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2325680132eb0753c0c0ac1b9f9b6fb", new Class[0], Void.TYPE);
      return;
    }
    // On the first resume after onCreate the verifier usually exists and is running, so nothing
    // restarts; after onPause has cancelled it, isCanceled is expected to be true and a new
    // verifier is started.
    if((payFingerprintImpl == null || isCanceled()) && !initFingerprintPay()) {
      AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__verify_fingerprint_init_error),
          param.getScene(), String.valueOf(param.getProcess()));
      sensorError();
    }
    // Set only after the verifier is (re)started, so callbacks from the new session are accepted.
    this.isForeground = true;
    super.onResume();
  }

  @Override
  public void onPause() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96be8ed0dbb8a064fc548ba6eb362b17", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96be8ed0dbb8a064fc548ba6eb362b17", new Class[0], Void.TYPE);
      return;
    }
    // The flag is cleared before cancelling, so any success or sensor-error callback produced by
    // the cancel itself is ignored.
    this.isForeground = false;
    this.cancelFingerprintVerify();
    super.onPause();
  }

  private void onCancel() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44159eafe2509bf59f03217a9944cfb3", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44159eafe2509bf59f03217a9944cfb3", new Class[0], Void.TYPE);
      return;
    }
    // Logs the same event as onBackPressed, but this path passes an empty Intent, so the caller
    // receives non-null data.
    AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__btn_cancel),
        param.getScene(), String.valueOf(param.getProcess()));
    setResult(RESULT_VERIFY_CANCEL, new Intent());
    finish();
  }

  private void fingerprintVerifyFail() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a522b918e403b73e0b4073de6076a574", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a522b918e403b73e0b4073de6076a574", new Class[0], Void.TYPE);
      return;
    }
    AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), "fingerprintVerifyFail",param.getScene(), String.valueOf(param.getProcess()));
    // The empty Intent gives the caller a non-null data object with no extras.
    this.setResult(RESULT_VERIFY_FAIL, new Intent());
    this.finish();
  }

  /**
   * Builds the success payload: the optional signed auth JSON and signature, plus a "1" flag, then
   * returns it under ARG_RESULT with RESULT_VERIFIED_OK.
   */
  private void onFingerprintVerified(SoterAuthResult result) {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "5e3fcf222c07df8a2c4d17a8f824bb63", 4611686018427387904L, new Class[]{SoterAuthResult.class}, Void.TYPE)){
      PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "5e3fcf222c07df8a2c4d17a8f824bb63", new Class[]{SoterAuthResult.class}, Void.TYPE);
      return;
    }
    // With a null result, for example from onAuthenticated, the map ends up with exactly one
    // entry: is_fingerprint_verify_ok to "1".
    if(result != null) {
      this.verifyResult.put("auth_json", result.getAuthJson());
      this.verifyResult.put("auth_json_signature", result.getSignature());
    }
    this.verifyResult.put("is_fingerprint_verify_ok", "1");

    AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__verify_fingerprint_success), param.getScene(), String.valueOf(param.getProcess()));

    Intent resultData = new Intent();
    // HashMap is Serializable, so the map travels as a Serializable extra.
    resultData.putExtra(ARG_RESULT, this.verifyResult);
    setResult(RESULT_VERIFIED_OK, resultData);
    finish();
  }

  private void cancelFingerprintVerify() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3970a073166b39f9eec2f68336e49c1", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3970a073166b39f9eec2f68336e49c1", new Class[0], Void.TYPE);
      return;
    }
    // Null check covers the case where onPause runs before any verifier was created.
    if(payFingerprintImpl != null) {
      payFingerprintImpl.cancel();
    }
  }

  private void onFingerprintVerifyFail() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8e7d631aad876837463abdef95a0352", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8e7d631aad876837463abdef95a0352", new Class[0], Void.TYPE);
      return;
    }
    // Icon null check covers a failure reported before initViews has run.
    if(fingerprintPayIcon != null) {
      AnimUtils.playAnimation(fingerprintPayIcon);
    }
    this.fingerprintPayDesc.setText(R.string.paybase__fingerprint_try_again);
    // The warning colour stays after a later retry; only a new page or a further failure changes
    // this view.
    this.fingerprintPayDesc.setTextColor(getResources().getColor(R.color.paybase__warning_text));
  }

  private void sensorError() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f3a9b06eb3f0f042973bb5d548d4331", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f3a9b06eb3f0f042973bb5d548d4331", new Class[0], Void.TYPE);
      return;
    }
    // Used both for a failed start and for a sensor error reported during verification; either way
    // the page closes with code 18 and an empty Intent.
    AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), "sensorError",param.getScene(), String.valueOf(param.getProcess()));
    this.setResult(RESULT_SENSOR_ERROR, new Intent());
    this.finish();
  }

  @Override
  public void onBackPressed() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5179a752468185ce6b1fba105303ba98", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5179a752468185ce6b1fba105303ba98", new Class[0], Void.TYPE);
      return;
    }
    AnalyseUtils.logEvent(getString(R.string.paybase__verify_fingerprint_page), getString(R.string.paybase__btn_cancel),
        param.getScene(), String.valueOf(param.getProcess()));
    // No data Intent is given here, so the caller sees RESULT_VERIFY_CANCEL with null data;
    // super.onBackPressed then finishes the page.
    this.setResult(RESULT_VERIFY_CANCEL);
    super.onBackPressed();
  }

  private boolean isCanceled() {
    Exist.mark(Exist.probe() ? 1 : 0);
    // Reads the verifier's own cancelled state; it dereferences payFingerprintImpl without a
    // check, so it relies on callers testing for null first, as onCreate and onResume do.
    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a05b6d624c49245869446deb8b53d555", 4611686018427387904L, new Class[0], Boolean.TYPE)?((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a05b6d624c49245869446deb8b53d555", new Class[0], Boolean.TYPE)).booleanValue():this.payFingerprintImpl.isCanceled();
  }
  
  private void paramError() {
    Exist.mark(Exist.probe() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b56ffb64d8e49758e7890d934595abbf", 4611686018427387904L, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b56ffb64d8e49758e7890d934595abbf", new Class[0], Void.TYPE);
      return;
    }
    // Logged as a page event without scene or process, because param is null on this path.
    AnalyseUtils.logPageEvent(getString(R.string.paybase__verify_fingerprint_page), "onUpLoadKeyFail");
    // No data Intent is given, so the caller receives RESULT_PARAMS_ERROR with null data.
    this.setResult(RESULT_PARAMS_ERROR);
    this.finish();
  }
}
