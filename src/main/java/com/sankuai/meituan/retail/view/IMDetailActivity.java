/*
 * Edits one message text for a numbered message type and saves it through SaveProductPresenter.
 * launch puts an AutoSendBean's type and content into the intent. onCreate binds the views, reads
 * those extras back, and builds the screen: a title chosen by type, the text prefilled, and a live
 * length counter. The save menu item checks that the text is not blank and then calls the
 * presenter's save, which answers through saveSuccess or saveFail. Most methods first ask
 * PatchProxy whether it handles the call; if it does, accessDispatch runs instead and the method
 * body is skipped.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.SaveContentContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.meituan.retail.presenter.SaveProductPresenter;
import com.sankuai.wme.utils.ToastUtils2;

public class IMDetailActivity extends RetailMVPActivity<SaveProductPresenter> implements SaveContentContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only as the limit argument of the counter string, next to the current length.
     */
    public static final int MAX_LENGTH = 300;

    /**
     * Read from the "msg_type" extra, and 0 when that extra is absent. It picks the title in
     * initView and is what getType returns.
     */
    public int msgType;
    /**
     * Read from the "msg_content" extra and stays null when it is absent. In that case the field
     * starts empty and the counter keeps its layout text until the first edit.
     */
    public String msgContent;

    /**
     * Set by ButterKnife.bind in onCreate through IMDetailActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.retail_et_update_content)
    public EditText etUpdateContent;

    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.retail_tv_im_num)
    public TextView tvNum;

    static {
        Paladin.record(5361574131547634210L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d08cdc704a6537be755da1bb47359ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d08cdc704a6537be755da1bb47359ff");
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6be4719e4fb260bbcd59f6abfadf9799", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6be4719e4fb260bbcd59f6abfadf9799");
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences etUpdateContent and tvNum.
        // getIntentData must also come first, since initView reads msgType and msgContent.
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ed177ad8c12076bdc94e20d02759642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ed177ad8c12076bdc94e20d02759642");
            return;
        }
        // A missing "msg_type" gives 0 and a missing "msg_content" gives null.
        if (getIntent() != null) {
            msgType = getIntent().getIntExtra("msg_type", 0);
            msgContent = getIntent().getStringExtra("msg_content");
        }
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dae971b1c45185a24709e0b3d20cd92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dae971b1c45185a24709e0b3d20cd92");
            return;
        }
        // Types 1, 3, 4, 5, 7 and 8 each set their own title. Any other value, including the
        // default 0, leaves the title unchanged. For example, msgType 5 gives
        // retail_im_order_send.
        switch (msgType) {
            case 1:
                setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_order_complete);
                break;
            case 3:
                setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_new_msg);
                break;
            case 4:
                setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_order_success);
                break;
            case 5:
                setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_order_send);
                break;
            case 7:
                setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_service_state);
                break;
            case 8:
                setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_self_order_title);
                break;
            default:
                break;
        }

        // The counter is set by hand here because the watcher is added only after this setText, so
        // the prefill does not reach it. With 12 characters, the format gets 12 and 300.
        // setSelection puts the cursor after the last character.
        if (msgContent != null) {
            etUpdateContent.setText(msgContent);
            tvNum.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_auto_reply_length_limit, msgContent.length(), MAX_LENGTH));
            etUpdateContent.setSelection(msgContent.length());
        }
        // Counts the raw length of the text, so spaces and line breaks count toward the number
        // shown.
        etUpdateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_im_auto_reply_length_limit, s.length(), MAX_LENGTH));
            }
        });
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Gives the layout id passed through Paladin.trace. The dispatched path returns a boxed
        // Integer, which is unboxed here.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07803851344a8704813accd38c9c61aa", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07803851344a8704813accd38c9c61aa")).intValue() : Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_activity_im_detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = {menu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90bcdc49c61d390c0862f9022488cb9a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90bcdc49c61d390c0862f9022488cb9a")).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Adds the save item to whatever the base class put in the menu. Returning true keeps the
        // menu shown.
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_im_menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8980122cfe2f7a422b8433636eb126d4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8980122cfe2f7a422b8433636eb126d4")).booleanValue();
        }
        // Only the save item triggers saveIM. Every item, the save item included, still goes on to
        // super, and super's result is returned.
        if (item.getItemId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.im_menu_save) {
            saveIM();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The text is trimmed only for the emptiness test. "   " counts as empty and only a toast
     * appears, while "  hi " passes and is saved untrimmed, because getContent returns the raw
     * text.
     */
    private void saveIM() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6987fb21f2b29f3df1431d243188d0c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6987fb21f2b29f3df1431d243188d0c3");
        } else if (TextUtils.isEmpty(etUpdateContent.getText().toString().trim())) {
            ToastUtils2.showToast("\u81ea\u52a8\u56de\u590d\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // save takes no arguments. getContent and getType below are this view's side of
            // SaveContentContract.View2 for supplying the text and the type.
            getPresenter().save();
        }
    }

    @Override
    public String getContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the field text exactly as typed, without trimming.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4ba962ea289b9ee138b38d1f7ee57e5", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4ba962ea289b9ee138b38d1f7ee57e5") : etUpdateContent.getText().toString();
    }

    @Override
    public int getType() {
        // Returns whatever came in the "msg_type" extra, including types that get no title, and 0
        // when the extra was absent.
        return msgType;
    }

    @Override
    public void saveSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78611ca4de86d3d4c0743bfafa3096e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78611ca4de86d3d4c0743bfafa3096e3");
        } else {
            ToastUtils2.showToast("\u4fdd\u5b58\u6210\u529f");
            // The OK result is set before finish so that it goes back with the closing screen.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void saveFail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32e465a4b4d26a5eca5c68e0bb707610", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32e465a4b4d26a5eca5c68e0bb707610");
        } else {
            // Only a toast appears; the screen stays open with the edited text intact, so the save
            // item can be chosen again.
            ToastUtils2.showToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    @Override
    public PresenterProvider2<SaveProductPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38c329b4a0760a592e59af83b48bc28c", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38c329b4a0760a592e59af83b48bc28c");
        }
        // The anonymous provider is raw-typed, and its getPresenter builds a new
        // SaveProductPresenter on every call.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87e3491e1fb7371dc5fe43c918150407", 4611686018427387904L) ? (SaveProductPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87e3491e1fb7371dc5fe43c918150407") : new SaveProductPresenter();
            }

            private SaveProductPresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87e3491e1fb7371dc5fe43c918150407", 4611686018427387904L) ? (SaveProductPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87e3491e1fb7371dc5fe43c918150407") : new SaveProductPresenter();
            }
        };
    }

    /**
     * autoSendBean must not be null, since its fields are read directly. These extra keys must
     * match the ones getIntentData reads, so a change on one side needs the same change on the
     * other.
     */
    public static void launch(Context context, AutoSendBean autoSendBean) {
        Object[] objArr = {context, autoSendBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "26e7758b123f799e9ca246fcd1fee31d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "26e7758b123f799e9ca246fcd1fee31d");
            return;
        }
        Intent intent = new Intent(context, IMDetailActivity.class);
        intent.putExtra("msg_type", autoSendBean.msgType);
        intent.putExtra("msg_content", autoSendBean.autoSendContent);
        context.startActivity(intent);
    }
}
