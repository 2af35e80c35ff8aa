/*
 * Shows the name and ID number read from an ID card, lets the user correct the name, and submits
 * the name, number and photo URLs for a three-element check. Its data comes from the shared
 * OCRRecord held by OcrManager. initEditView fills the screen from that record, threeElement reads
 * it again on confirm, and it is cleared on success, on bad data and in onDestroy. Name edits are
 * checked on each text change through checkCurrentName. The server reply leads either to
 * IdCardDemoActivity with a JSON result or to IdCardVerifyFailedActivity, and a layout listener
 * scrolls the form when the scroll view shrinks.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.NetCallback;
import com.meituan.fd.xiaodai.base.model.NetResponse;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.meituan.fd.xiaodai.ocr.OcrManager;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.model.IdCardTwoElementBean;
import com.meituan.fd.xiaodai.ocr.model.OCRRecord;
import com.meituan.fd.xiaodai.ocr.ui.idcard.IdCardBaseActivity;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.fd.xiaodai.ocr.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份验证
 */
public class IdCardVerifyActivity extends IdCardBaseActivity implements TextWatcher, View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Checked by the PatchProxy calls in this class's own methods; each anonymous class below
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Editable name field, assigned in initEditView; the confirm click, onClick, onBackPressed and
     * onDestroy all use it, so initView must have run before any of them.
     */
    private EditText nameTxt;
    /**
     * Form container; this activity is added as its layout listener in initView and removed in
     * onDestroy.
     */
    private ScrollView scroll_view;
    /**
     * Tappable hint next to the name; a click goes to onClick, and it is hidden once the name
     * field gains focus.
     */
    private TextView editTip;

    public IdCardVerifyActivity() {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // instead; the same check guards every method below, and the body is skipped whenever the
        // replacement runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f54db5bc7a9ef5092feaa2f5582a7a1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f54db5bc7a9ef5092feaa2f5582a7a1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_id_card_verify;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "863b9d61eafc6a6b1d5d1ae55305b51c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "863b9d61eafc6a6b1d5d1ae55305b51c", new Class[0], Void.TYPE);
        } else {
            super.initView();
            scroll_view = (ScrollView) findViewById(R.id.scroll_view);
            scroll_view.addOnLayoutChangeListener(this);

            // The confirm button hides the keyboard, then validates and submits; the click
            // statistic is recorded even when validation fails and nothing is sent.
            findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c111ea99c86da18aadffa5f8db7acf54", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c111ea99c86da18aadffa5f8db7acf54", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    KeyboardUtils.hideSoftInput(IdCardVerifyActivity.this, nameTxt.getWindowToken());
                    threeElement();
                    clickStat(getIdFromActivityMetaData("evt_confirm_id"));
                }
            });
            initEditView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "9f8bbffa392267c35630bc3b786009d9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "9f8bbffa392267c35630bc3b786009d9", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only an OK result for request code 99 restarts the flow: it opens IdCardDemoActivity
            // with no data and a false flag, then closes this screen; any other result leaves the
            // screen as it is.
            if (resultCode == RESULT_OK && requestCode == 99) {
                IdCardDemoActivity.startActivity(this, null, false);
                finish();
            }
        }
    }

    /**
     * 弹出键盘后，唤起scroll_view
     */
    private void changeScrollView(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "e57f7d974dd3d56d336140b3291bafba", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "e57f7d974dd3d56d336140b3291bafba", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Posting runs the scroll after the current layout callback has returned, so
            // smoothScrollTo acts on the view's new size.
            scroll_view.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56f5f0fb4d431f7b8568c645c33904ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56f5f0fb4d431f7b8568c645c33904ac", new Class[0], Void.TYPE);
                    } else {
                        scroll_view.smoothScrollTo(0, scrollY);
                    }
                }
            });
        }
    }

    private void initEditView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9743e5ad893db4326bd2916eb52a9788", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9743e5ad893db4326bd2916eb52a9788", new Class[0], Void.TYPE);
        } else {
            editTip = (TextView) findViewById(R.id.click_edit_tip);
            TextView cardNumberView = (TextView) findViewById(R.id.id_card_number);
            ImageView backPhotoView = (ImageView) findViewById(R.id.img_id_card_back);
            nameTxt = (EditText) findViewById(R.id.id_card_name);
            // The watcher is added before setText below, so filling in the recognized name already
            // runs afterTextChanged and shows the name error tip if that name fails validation.
            nameTxt.addTextChangedListener(this);

            OCRRecord record = OcrManager.getInstance().getRecord();

            String backPhotoUrl = record.localFdIdCardBackPhotoPath;

            // The back photo is loaded only when a local file path was recorded; otherwise the
            // image view keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(backPhotoUrl)) {
                Point point = new Point();
                Display display = this.getWindowManager().getDefaultDisplay();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getRealSize(point);
                } else {
                    display.getSize(point);
                }

                ImageSaver.loadImage(backPhotoView, new File(backPhotoUrl), -1, -1, true, true, false);
            }

            String name = record.fdName;
            String idCard = record.fdIdCard;

            nameTxt.setText(name);
            cardNumberView.setText(idCard);

            editTip.setOnClickListener(this);

            // The field starts unfocused with no cursor, so the edit tip stays visible until the
            // user taps the tip or the field.
            nameTxt.clearFocus();
            nameTxt.setCursorVisible(false);

            //EditText Cursor
            nameTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dc03a1208bb0665b955fc255cffa90a0", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dc03a1208bb0665b955fc255cffa90a0", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    Log.d("aaa", "onFocusChange：" + hasFocus);
                    // The cursor follows focus; the tip is hidden when focus is gained and is not
                    // shown again when focus is lost.
                    nameTxt.setCursorVisible(hasFocus);
                    if (hasFocus) {
                        editTip.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private String checkCurrentName() {
        String name;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26ebe5d6fe9429d6f763440ab9bd8c05", 4611686018427387904L, new Class[0], String.class)) {
            name = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26ebe5d6fe9429d6f763440ab9bd8c05", new Class[0], String.class);
        } else {
            // Returns the trimmed-free raw text when valid, or an empty string when not; callers
            // treat the empty result as a failed check, and the error tip is updated as a side
            // effect either way.
            name = nameTxt.getText().toString();
            TextView nameError = (TextView) findViewById(R.id.name_error_tip);

            // Valid names have 2 to 15 characters, all CJK ideographs in the range u4e00 to u9fa5
            // or the middle dot. A single ideograph fails on length, 16 ideographs fail on length,
            // and any Latin letter, digit or space fails the pattern.
            if (!TextUtils.isEmpty(name) && name.length() > 1 && name.length() <= 15 && name.matches("^[\\u4e00-\\u9fa5\\·]+$")) {
                nameError.setVisibility(View.GONE);
            } else {
                nameError.setVisibility(View.VISIBLE);
                name = "";
            }
        }
        return name;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c683a5083ad51e1a9a72b1264fb6217", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c683a5083ad51e1a9a72b1264fb6217", new Class[0], Void.TYPE);
        } else {
            // Listeners are removed and the keyboard hidden before the base class tears down.
            scroll_view.removeOnLayoutChangeListener(this);
            nameTxt.removeTextChangedListener(this);
            KeyboardUtils.hideSoftInput(this, nameTxt.getWindowToken());
            super.onDestroy();
            // The shared record is wiped after the base teardown, so every destroy of this screen
            // discards the OCR data for later screens.
            OcrManager.getInstance().getRecord().clear();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b71b4b92a24e90ed4da862553296f71d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b71b4b92a24e90ed4da862553296f71d", new Class[0], Void.TYPE);
            return;
        }
        // Hides the keyboard before the default back handling closes the screen.
        KeyboardUtils.hideSoftInput(this, nameTxt.getWindowToken());
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "3a3b58ad1353764eaabe3b131f2433c6", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "3a3b58ad1353764eaabe3b131f2433c6", new Class[]{Editable.class}, Void.TYPE);
        } else {
            // Called only for its effect on the name error tip; the returned name is ignored here.
            checkCurrentName();
        }
    }

    /**
     * 调用三要素核验接口
     */
    private void threeElement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbdfcadaec7bdb84db7745aa3e6b309a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbdfcadaec7bdb84db7745aa3e6b309a", new Class[0], Void.TYPE);
            return;
        }
        // An invalid name ends here with no request; the error tip was already made visible by
        // checkCurrentName.
        String currentName = checkCurrentName();
        if (!TextUtils.isEmpty(currentName)) {
            OCRRecord record = OcrManager.getInstance().getRecord();

            String mIdCard = record.fdIdCard;

            String frontUrl = record.fdIdCardFrontPhotoUrl;
            String backUrl = record.fdIdCardBackPhotoUrl;
            String holdUrl = record.holdUrl;
            // A hold photo is optional: when it is empty the back photo URL is sent in its place,
            // so backUrl "b" with no holdUrl sends "b" for both.
            if (TextUtils.isEmpty(holdUrl)) {
                holdUrl = backUrl;
            }
            // All five values must be non-empty to submit; if any is missing the record is cleared
            // and the user is sent back to IdCardDemoActivity with no data, and this screen
            // closes.
            if (!TextUtils.isEmpty(currentName) &&
                    !TextUtils.isEmpty(mIdCard) &&
                    !TextUtils.isEmpty(backUrl) &&
                    !TextUtils.isEmpty(frontUrl) &&
                    !TextUtils.isEmpty(holdUrl)) {
                threeElementConfirm(frontUrl, backUrl, holdUrl, currentName, mIdCard);
            } else {
                ToastUtils.getInstance().show("数据校验异常，请重新操作");
                record.clear();

                IdCardDemoActivity.startActivity(IdCardVerifyActivity.this, null, false);
                finish();
            }
        }
    }

    private void threeElementConfirm(final String frontUrl,
                                     final String backUrl,
                                     final String holdUrl,
                                     final String userName,
                                     final String userIdCard) {
        if (PatchProxy.isSupport(new Object[]{frontUrl, backUrl, holdUrl, userName, userIdCard}, this, changeQuickRedirect, false, "6f75c07f42b1f68e57e6a231fd6b1524", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frontUrl, backUrl, holdUrl, userName, userIdCard}, this, changeQuickRedirect, false, "6f75c07f42b1f68e57e6a231fd6b1524", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The progress dialog is shown before the request, and both callbacks below hide it.
        showProgressDialog("身份验证中...");

        // Keys are the request parameter names of the three-element confirm endpoint; the values
        // are passed through unchanged.
        Map<String, String> threeElementConfirmMap = new HashMap<>();
        threeElementConfirmMap.put("fdIdCardFrontPhotoUrl", frontUrl);
        threeElementConfirmMap.put("fdIdCardBackPhotoUrl", backUrl);
        threeElementConfirmMap.put("fdIdCardHoldonPhotoUrl", holdUrl);
        threeElementConfirmMap.put("fdName", userName);
        threeElementConfirmMap.put("fdIdCard", userIdCard);

        // IdCardTwoElementBean is given as the response type, and the callback casts its success
        // data to it.
        AppThemeManager.getInstance().request(this,
                IdCardTwoElementBean.class,
                "api/v1/user/realname/three-element/confirm",
                threeElementConfirmMap,
                new NetCallback(IdCardVerifyActivity.this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void getSuccessData(Object data) {
                        // The cast happens before the patch check so that a replacement receives
                        // the typed bean.
                        IdCardTwoElementBean obj = (IdCardTwoElementBean) data;
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d48ab0ea91fe60b6ad9e4121659fb851", 4611686018427387904L, new Class[]{IdCardTwoElementBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d48ab0ea91fe60b6ad9e4121659fb851", new Class[]{IdCardTwoElementBean.class}, Void.TYPE);
                            return;
                        }
                        super.getSuccessData(obj);
                        IdCardVerifyActivity.this.hideProgressDialog();
                        boolean result = obj.getResult();
                        // A true result forwards all five submitted values to IdCardDemoActivity
                        // as a JSON string with the flag set to true.
                        if (result) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("result", true);
                                jsonObject.put("frontUrl", frontUrl);
                                jsonObject.put("backUrl", backUrl);
                                jsonObject.put("holdUrl", holdUrl);
                                jsonObject.put("userName", userName);
                                jsonObject.put("userIdCard", userIdCard);

                                // The record is cleared only after every put has succeeded; if a
                                // JSONException occurs, the record stays, no screen opens and no
                                // success is reported.
                                OcrManager.getInstance().getRecord().clear();
                                IdCardDemoActivity.startActivity(IdCardVerifyActivity.this, jsonObject.toString(), true);
                                reportSubmitSuccess();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ErrorReporter.report(getClass(), e);
                            }
                        } else {
                            // A false result records a "result" failure, shows a toast and opens
                            // the failure screen with no message.
                            reportFail("result");
                            ToastUtils.getInstance().show("验证失败");
                            IdCardVerifyFailedActivity.startActivity(IdCardVerifyActivity.this, null);
                        }
                    }

                    @Override
                    public void getErrorData(NetResponse.ErrorBean errorBean) {
                        if (PatchProxy.isSupport(new Object[]{errorBean}, this, changeQuickRedirect, false, "c8bcc870110ae1b4c0965a47d226ce95", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{errorBean}, this, changeQuickRedirect, false, "c8bcc870110ae1b4c0965a47d226ce95", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                            return;
                        }
                        super.getErrorData(errorBean);
                        IdCardVerifyActivity.this.hideProgressDialog();
                        // A null errorBean only hides the dialog, with no navigation and no
                        // failure report.
                        if (errorBean != null) {
                            switch (errorBean.getCode()) {
                                // Only these three codes open the failure screen, passing the
                                // server's message; any other code just falls through to the
                                // report below.
                                case 20410:
                                case 20411:
                                case 20003:
                                    IdCardVerifyFailedActivity.startActivity(IdCardVerifyActivity.this, errorBean.getMessage());
                                    break;
                                default:
                            }
                            // Each non-null error is reported with type "error", whatever its
                            // code.
                            reportFail("error");
                        }
                    }

                    private void reportSubmitSuccess() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82d2b1831c738ee89d17796d8595f362", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82d2b1831c738ee89d17796d8595f362", new Class[0], Void.TYPE);
                        } else {
                            // Records a page-view statistic under the submit-success key.
                            IdCardVerifyActivity.this.pvStatByKey("submit_success_cid");
                        }
                    }

                    private void reportFail(String type) {
                        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "cbcfa7c65aa01c5137fcfb1df7cc8d03", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "cbcfa7c65aa01c5137fcfb1df7cc8d03", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // The type is "result" for a false server result and "error" for an error
                        // reply.
                        Map<String, Object> valMap = new HashMap<>();
                        valMap.put("type", type);
                        IdCardVerifyActivity.this.clickStat(IdCardVerifyActivity.this.getIdFromActivityMetaData("evt_submit_fail_id"), valMap);
                    }
                });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "cfe4cd4648c3dd217716eac6d80916fc", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "cfe4cd4648c3dd217716eac6d80916fc", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (bottom < oldBottom) {
            changeScrollView(bottom);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "34cc2a0e6023ce477cf7415fe224227f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "34cc2a0e6023ce477cf7415fe224227f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Registered only on the edit tip: it focuses the name field, which also triggers the
        // focus listener that shows the cursor and hides the tip.
        nameTxt.requestFocus();
        String name = nameTxt.getText().toString();
        // Puts the cursor after the last character; an empty field needs no selection.
        if (!TextUtils.isEmpty(name)) {
            nameTxt.setSelection(name.length());
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open for the focused name field, since focus alone may not show it.
        imm.showSoftInput(nameTxt, InputMethodManager.SHOW_FORCED);
    }
}
