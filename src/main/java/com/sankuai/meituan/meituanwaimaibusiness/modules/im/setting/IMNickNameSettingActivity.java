/*
 * Lets the user edit their IM nickname, prefilled from IMSettingHelper.getNickName(), and save it
 * from the action bar or leave with a confirmation prompt. onCreate wires the clear icon and a
 * TextWatcher that together keep the icon's visibility and the mHasModify flag in step with the
 * text. onOptionsItemSelected either saves a non-empty name or routes the up button into
 * handleExit, which onBackPressed also uses. handleExit reads mHasModify to choose between
 * finishing at once and asking first. Each method first asks PatchProxy whether a patched body is
 * registered and, if so, runs that instead of its own code.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.setting;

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
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import com.sankuai.wme.baseui.dialog.DialogHelper;

/**
 * 昵称设置页
 */
public class IMNickNameSettingActivity extends BaseTitleBackActivity {
    /**
     * PatchProxy reads this static field in every method below to decide whether the patched body
     * or the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView mIvClear;
    private EditText mEtModifyNickName;
    /**
     * Only ever set to true, by the watcher when the text becomes non-empty after setup;
     * handleExit reads it to decide whether leaving needs confirmation.
     */
    private boolean mHasModify;

    public IMNickNameSettingActivity() {
        // When a patch is registered for the constructor, it is dispatched here in addition to the
        // default construction.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e036dddcb6d7edf74a2aa406ad4ac934", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e036dddcb6d7edf74a2aa406ad4ac934", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b61089fbe22509ce99306b869dfce8ea", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b61089fbe22509ce99306b869dfce8ea", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here skips super.onCreate and all view setup, so a patched body must do
            // that work itself.
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_nick_name_setting);

        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        // Clearing the field goes through the TextWatcher added below, which then hides this icon
        // because the text is empty.
        mIvClear.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bd9a38e60bafadfd86d471b438c5d247", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bd9a38e60bafadfd86d471b438c5d247", new Class[]{View.class}, Void.TYPE);
                } else {
                    IMNickNameSettingActivity.this.mEtModifyNickName.setText("");
                }
            }
        });
        mEtModifyNickName = (EditText) findViewById(R.id.et_modify_nick_name);
        // The stored name is filled in before the watcher is attached, so this initial text
        // neither sets mHasModify nor changes the clear icon's visibility.
        mEtModifyNickName.setText(IMSettingHelper.getNickName());
        mEtModifyNickName.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Fires after each edit with the full current text, so the visibility check below
                // sees the whole field, not just the changed span.
                if (PatchProxy.isSupport(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, "9fec2381b50b8daa9f325686d69829f4", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, "9fec2381b50b8daa9f325686d69829f4", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (TextUtils.isEmpty(charSequence)) {
                    // With the text empty there is nothing to clear, so the icon is removed from
                    // the layout; mHasModify keeps whatever value it already had.
                    IMNickNameSettingActivity.this.mIvClear.setVisibility(View.GONE);
                } else {
                    IMNickNameSettingActivity.this.mIvClear.setVisibility(View.VISIBLE);
                    // Any non-empty change counts as a modification, even if the text ends up
                    // equal to the original name.
                    IMNickNameSettingActivity.this.mHasModify = true;
                }
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "b2ba0d85b8fa0220a9de4a8b5c70ccae", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "b2ba0d85b8fa0220a9de4a8b5c70ccae", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning true makes the inflated menu, which holds the save action handled below,
        // visible.
        getMenuInflater().inflate(R.menu.im_nick_name_setting, menu);
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "9f3c7db61566bd9840b1ca0c48a3ae90", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "9f3c7db61566bd9840b1ca0c48a3ae90", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        int itemId = menuItem.getItemId();
        // The action bar's up button goes through the same unsaved-changes check as the back key
        // instead of finishing directly.
        if (itemId == android.R.id.home) {
            handleExit();
            return true;
        } else if (itemId == R.id.action_save) {
            String obj = mEtModifyNickName.getText().toString();
            // An empty name is refused with a toast; the activity stays open and the click is
            // still reported as handled.
            if (TextUtils.isEmpty(obj)) {
                ToastUtils2.showToast((android.content.Context) this, getResources().getString(R.string.empty_nick_name_tips));
            } else {
                // Saves the nick name for the current shop and syncs it to the IM user
                if (PatchProxy.isSupport(new Object[]{obj}, null, IMSettingHelper.changeQuickRedirect, true, "706384d8ac1760f0299d6f46cd19e627", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    // A patch registered for the helper's save method replaces the local
                    // store-and-sync steps below.
                    PatchProxy.accessDispatch(new Object[]{obj}, null, IMSettingHelper.changeQuickRedirect, true, "706384d8ac1760f0299d6f46cd19e627", new Class[]{String.class}, Void.TYPE);
                } else {
                    PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class);
                    // Without a stored PoiInfo nothing is saved or synced, yet the activity still
                    // reports success and closes below.
                    if (poiInfo != null) {
                        // The key is per shop: a wmPoiId of 123 stores the name under
                        // "NICK_NAME123".
                        PersistenceManager.getInstance().putString("NICK_NAME" + poiInfo.wmPoiId, obj);
                        // The IM nickname is taken from IMSettingHelper.getNickName(), called only
                        // after the store write above.
                        IMKit.getInstance().setCurrentUserNickName(IMSettingHelper.getNickName());
                    }
                }

                // -1 is Activity.RESULT_OK, so the caller can tell that a save was attempted.
                setResult(-1);
                finish();
            }
            return true;
        } else {
            // Items other than home and save fall through to the base activity's handling.
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * super.onBackPressed is not called, so handleExit alone decides whether and when the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfe6db549e9cbba4243ea900be410420", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfe6db549e9cbba4243ea900be410420", new Class[0], Void.TYPE);
        } else {
            handleExit();
        }
    }

    /**
     * Shows a cancel/exit dialog only when the text was changed; otherwise finishes immediately,
     * discarding nothing.
     */
    private void handleExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a2c8cb3d0381fb28e5bfc0525089e13", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a2c8cb3d0381fb28e5bfc0525089e13", new Class[0], Void.TYPE);
        } else if (mHasModify) {
            DialogHelper.showDialog(this, "", getResources().getString(R.string.dialog_nick_setting_back_tips), "取消", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "fa4cca22d3f71fecd2ff8c7ac2a4310e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        // The cancel button's local body is empty, so choosing it leaves the
                        // activity open with the edited text intact.
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "fa4cca22d3f71fecd2ff8c7ac2a4310e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            }, "退出", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "5611326ac0b89fc8c9659f41cfc3c900", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "5611326ac0b89fc8c9659f41cfc3c900", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Exiting from the dialog finishes without saving, so the edited name is
                        // dropped.
                        IMNickNameSettingActivity.this.finish();
                    }
                }
            });
        } else {
            finish();
        }
    }
}
