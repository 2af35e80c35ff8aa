/*
 * Lets the user edit the IM nickname: the field is filled from IMSettingHelper.getNickName(), a
 * text watcher shows or hides the clear icon and records that an edit happened, and the save menu
 * action writes non-empty text back through IMSettingHelper.setNickName and finishes with
 * RESULT_OK. The toolbar up button and the back key both go through handleExit, which asks for
 * confirmation only once mHasModify has been set.
 */
package com.sankuai.wme.im.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public class IMNickNameSettingActivity extends BaseTitleBackActivity {
    private EditText mEtModifyNickName;
    private ImageView mIvClear;
    /**
     * Set to true on the first change that leaves non-empty text and never reset; handleExit uses
     * it to decide whether to show the leave-confirmation dialog.
     */
    private boolean mHasModify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_nick_name_setting);
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // mEtModifyNickName is assigned a few lines below, but a click can only arrive
                // after onCreate has returned, so the field is set by then.
                mEtModifyNickName.setText("");
            }
        });

        mEtModifyNickName = (EditText) findViewById(R.id.et_modify_nick_name);
        // The stored name is loaded before the watcher is attached, so filling the field neither
        // marks the screen as modified nor changes the clear icon's visibility from its layout
        // default.
        mEtModifyNickName.setText(IMSettingHelper.getNickName());
        mEtModifyNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Only non-empty text sets mHasModify, so emptying the field with the clear icon
                // hides the icon but does not by itself count as an edit; leaving right after that
                // skips the dialog.
                if (TextUtils.isEmpty(s)) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                    mHasModify = true;
                }
            }

            @Override
            public final void afterTextChanged(final Editable s) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.im_nick_name_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // android.R.id.home is the toolbar's up arrow, handled the same way as the back key.
        if (id == android.R.id.home) {
            handleExit();
            return true;
        } else if (id == R.id.action_save) {
            // Reported before validation, so a save attempt with empty text is still counted.
            IMChatStatistics.reportSaveNickName(this);
            String nickName = mEtModifyNickName.getText().toString();
            // TextUtils.isEmpty checks only for null or zero length, so a name made of spaces is
            // accepted and saved.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils2.showToast((Context) this, getResources().getString(R.string.empty_nick_name_tips));
            } else {
                IMSettingHelper.setNickName(nickName);
                setResult(Activity.RESULT_OK);
                finish();
            }
            // The item is consumed even when validation fails, so the screen stays open showing
            // the toast.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, because the default would finish at once and bypass the
        // unsaved-edit check.
        handleExit();
    }

    private void handleExit() {
        if (mHasModify) {
            // The title is empty; the first button's listener does nothing, so pressing it only
            // closes the dialog and keeps the screen, while the second finishes without saving.
            DialogHelper.showDialog(this, "", getResources().getString(R.string.dialog_nick_setting_back_tips),
                    "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    }, "退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

}
