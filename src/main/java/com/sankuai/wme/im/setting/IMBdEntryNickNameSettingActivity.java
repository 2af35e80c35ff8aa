package com.sankuai.wme.im.setting;

import android.content.Context;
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
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * Screen for editing the IM nick name stored by IMSettingHelper. onCreate fills the field with the
 * stored name and adds a watcher that shows the clear icon only while the field has text. Tapping
 * the icon empties the field, and the watcher then hides the icon. The save menu item writes the
 * name back and finishes with RESULT_OK; when the field is empty it shows a toast and the screen
 * stays open.
 */
public class IMBdEntryNickNameSettingActivity extends BaseTitleBackActivity implements View.OnClickListener {

    /**
     * When non-null and matched by PatchProxy.isSupport, a method's body is replaced by
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText mEtModifyNickName;
    private ImageView mIvClear;

    public IMBdEntryNickNameSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45b159c1ce927efdbdb141e09f569534", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45b159c1ce927efdbdb141e09f569534", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "504d6625d80a936b18795291a86f234f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "504d6625d80a936b18795291a86f234f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_bd_entry_nick_name_setting);
        mEtModifyNickName = (EditText) findViewById(R.id.et_modify_nick_name);
        // The stored name is set before the watcher is added, so this first text does not fire it
        // and the clear icon starts with the visibility the layout gives it.
        mEtModifyNickName.setText(IMSettingHelper.getNickName());
        // The watcher reads mIvClear, which is only assigned below; this holds because it fires
        // only on edits made after onCreate returns.
        mEtModifyNickName.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, "b6249bce1c370a8943ef70fbbfa82753", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, "b6249bce1c370a8943ef70fbbfa82753", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (TextUtils.isEmpty(charSequence)) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "81e38cf785b6a7b1c4d164ade88fdde4", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "81e38cf785b6a7b1c4d164ade88fdde4", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.im_bd_nick_name_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "8152fdcecc94f2c97d3e077db4cb11fa", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "8152fdcecc94f2c97d3e077db4cb11fa", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Starts true, so the save item reports the event as handled whether or not the name was
        // saved.
        boolean isSave = true;

        if (item.getItemId() == R.id.action_save) {
            String nickName = mEtModifyNickName.getText().toString();
            // TextUtils.isEmpty rejects only length zero: a name of two spaces has length 2 and is
            // saved as typed, untrimmed.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils2.showToast((Context) this, getResources().getString(R.string.empty_nick_name_tips));
            } else {
                IMSettingHelper.setNickName(nickName);
                // RESULT_OK lets a caller that started this screen for a result detect that a name
                // was saved.
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Any item other than save is left to BaseTitleBackActivity, and its result is
            // returned.
            isSave = super.onOptionsItemSelected(item);
        }
        return isSave;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3807f86167be575d4015340d54de1b6f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3807f86167be575d4015340d54de1b6f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_clear) {
            // Setting empty text fires onTextChanged, which hides the clear icon again.
            mEtModifyNickName.setText("");
        }
    }
}
