/*
 * Screen for proposing a corrected name. It shows the old name and title from the launching
 * intent, lets the user type a new name and add photos through a grid, and on save returns the new
 * name and a comma-joined list of photo URLs as the activity result. Photos arrive through addPic
 * from BasePhotoActivity, which puts them into the grid adapter and starts an upload; a failed
 * upload removes the item again. Back opens a confirmation dialog instead of closing directly.
 * Every method first offers itself to PatchProxy, and when a patch takes the call, the local body
 * is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter.PhotoGridAdapter;

import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.StringUtils;

/**
 * Correct edit activity
 */
public class CorrectEditActivity extends BasePhotoActivity{

    /**
     * Patch hook read by every PatchProxy check in this activity.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Picture type code sent with each upload started in addPic.
     */
    private static final String PIC_TYPE = "1001";
    @InjectView(R.id.ef_edit_oldname)
    public TextView mEfEditOldname;
    @InjectView(R.id.ef_edit_newname)
    public EditText mEfEditNewname;
    @InjectView(R.id.ef_edit_grid)
    public GridView mEfEditGrid;
    /**
     * Adapter behind the photo grid, created in onCreate; keepData, addPic, uploadPicFail and the
     * grid click listener all read it, so none of them may run before onCreate.
     */
    private PhotoGridAdapter mAdpter;

    public CorrectEditActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef41426414cc82ee65fd72bb10800449", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef41426414cc82ee65fd72bb10800449", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3300f3aae1f2fbe89441e9d30bb9a837", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3300f3aae1f2fbe89441e9d30bb9a837", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_correct_edit);
        ButterKnife.inject(this);
        // The order matters here: the views exist only after setContentView and are bound by
        // inject, and initIntent writes into mEfEditOldname.
        initIntent();
        this.mAdpter = new PhotoGridAdapter(this);
        this.mEfEditGrid.setAdapter(this.mAdpter);
        this.mEfEditGrid.setOnItemClickListener(new GridItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "01caf26f4f4979477c4415e8998ff487", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "01caf26f4f4979477c4415e8998ff487", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Adds the save action, whose id is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "5cc08df3b098261a4ead6a96d41056d4", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "5cc08df3b098261a4ead6a96d41056d4", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The superclass sees every item first, and this method reports every item as handled,
        // including ids other than save_format.
        super.onOptionsItemSelected(menuItem);
        switch (menuItem.getItemId()) {
            case R.id.save_format:
                keepData();
                break;
        }
        return true;
    }

    /**
     * On any grid tap it hides the keyboard, and it opens the photo picker window only when the
     * tapped cell is a placeholder of type TYPE_UNKNOWN, so a tap on an existing photo does
     * nothing more.
     */
    private final class GridItemClickListener implements AdapterView.OnItemClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private GridItemClickListener() {
            if (PatchProxy.isSupport(new Object[]{CorrectEditActivity.this}, this, changeQuickRedirect, false, "b6b8f46bd3e03c94b9ac973c60968b73", 4611686018427387904L, new Class[]{CorrectEditActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CorrectEditActivity.this}, this, changeQuickRedirect, false, "b6b8f46bd3e03c94b9ac973c60968b73", new Class[]{CorrectEditActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "1beda8832b9020ae26da5deb0197720b", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "1beda8832b9020ae26da5deb0197720b", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            CorrectEditActivity.this.hidesoft();
            if (CorrectEditActivity.this.mAdpter.getPhotoItem(i).type == PhotoItem.TYPE_UNKNOWN) {
                CorrectEditActivity.this.showPopWindow();
            }
        }
    }

    /**
     * Validates and returns the edit. If the trimmed new name is blank, only a toast appears.
     * Otherwise every TYPE_LOCAL item adds its url to pics, and an item with an empty url stops
     * the save with a toast. For example, items [local a, local b, placeholder] give pics "a,b",
     * and the placeholder is skipped.
     */
    private void keepData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbcb1a71a417db402cc0761c0aa5fea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbcb1a71a417db402cc0761c0aa5fea8", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        String obj = this.mEfEditNewname.getText().toString().trim();
        if (!StringUtils.isBlank(obj)) {
            intent.putExtra("newData", obj);
            StringBuilder sb = new StringBuilder();
            int count = this.mAdpter.getCount();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    PhotoItem item = this.mAdpter.getPhotoItem(i);
                    if (item == null) {
                        // A null entry ends the save with no result and no message.
                        return;
                    }
                    if (item.type == PhotoItem.TYPE_LOCAL) {
                        if (TextUtils.isEmpty(item.url)) {
                            showToast(getResources().getString(R.string.correct_pic_tip));
                            return;
                        } else if (i == 0) {
                            sb.append(item.url);
                        } else {
                            sb.append("," + item.url);
                        }
                    }
                }
            }
            // pics is put into the intent even when no photo qualified.
            intent.putExtra("pics", sb.toString());
            // -1 equals Activity.RESULT_OK; the caller reads the extras "newData" and "pics".
            setResult(-1, intent);
            finish();
        } else {
            showToast(getResources().getString(R.string.correct_save_tip));
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e645205eae4bbd6686b8de1c63292b9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e645205eae4bbd6686b8de1c63292b9d", new Class[0], Void.TYPE);
        } else {
            // super.onBackPressed is not called, so this screen closes from Back only through the
            // dialog's positive button.
            judgeDataChange();
        }
    }

    /**
     * Shows the confirmation dialog on every call without comparing any data. The negative button
     * just dismisses it, and the positive button finishes the activity without setting a result.
     */
    private void judgeDataChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47e02cb73587b68d981fa68896cfd3f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47e02cb73587b68d981fa68896cfd3f5", new Class[0], Void.TYPE);
            return;
        }
        new CommonDialog.AlertDialogBuilder(this).setTitle(R.string.correct_cancel_title).setMessage(R.string.correct_cancel_meg).setNegativeButton(R.string.correct_cancel, null).setPositiveButton(R.string.correct_ok, new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b32e8e2b91ba35b2b9a878dbc5cb3023", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b32e8e2b91ba35b2b9a878dbc5cb3023", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    CorrectEditActivity.this.finish();
                }
            }
        }).create().show();
    }

    /**
     * init intent param
     */
    private void initIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7fa149be4c26a0c1922d35488d57d34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7fa149be4c26a0c1922d35488d57d34", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Both values come from the launcher's extras under the keys "title" and "name".
        String stringExtra = intent.getStringExtra("title");
        String stringExtra2 = intent.getStringExtra("name");
        this.mEfEditOldname.setText(stringExtra2);
        setTitle(stringExtra);
    }

    /**
     * mPicPopupWindow comes from BasePhotoActivity, and nothing happens if it is null or already
     * showing. The window is anchored at the bottom centre over the ll_correct view, which must
     * exist in the layout.
     */
    private void showPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7c9197374ceda2f93ed48f4e063d36d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7c9197374ceda2f93ed48f4e063d36d", new Class[0], Void.TYPE);
        } else if (this.mPicPopupWindow != null && !this.mPicPopupWindow.isShowing()) {
            this.mPicPopupWindow.showAtLocation((View) findViewById(R.id.ll_correct), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Hides the keyboard attached to the new-name field's window before the photo picker can open;
     * the call is made only while the input method reports itself active.
     */
    private void hidesoft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fef101a3367097455bd7ba34f77ebcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fef101a3367097455bd7ba34f77ebcd", new Class[0], Void.TYPE);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.mEfEditNewname.getWindowToken(), 0);
        }
    }

    /**
     * Puts a picked photo into the last grid cell, in place of the item there. If the adapter then
     * reports more than 5 items, the first TYPE_UNKNOWN item is removed, and only one. The upload
     * then starts with PIC_TYPE. With an empty adapter, nothing is added or uploaded.
     */
    @Override
    public void addPic(PhotoItem photoItem) {
        if (PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect, false, "22ad8593132f0d58f23330084b0aa270", 4611686018427387904L, new Class[]{PhotoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false, "22ad8593132f0d58f23330084b0aa270", new Class[]{PhotoItem.class}, Void.TYPE);
            return;
        }
        int count = this.mAdpter.getCount();
        if (count != 0) {
            this.mAdpter.replaceItem(count - 1, photoItem);
            int count1 = this.mAdpter.getCount();
            if (count1 > 5) {
                for (int i = 0; i < count1; i++) {
                    if (this.mAdpter.getPhotoItem(i).type == PhotoItem.TYPE_UNKNOWN) {
                        this.mAdpter.removeAt(i);
                        break;
                    }
                }
            }
            uploadPic(photoItem, PIC_TYPE);
        }
    }

    /**
     * Relative upload endpoint this activity supplies to BasePhotoActivity.
     */
    @Override
    public String uploadPath() {
        return "api/system/picture/upload";
    }

    /**
     * Left empty; the item placed by addPic simply stays in the grid.
     */
    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {
    }

    /**
     * Removing the failed item keeps it out of the grid and out of the URL list that keepData
     * builds.
     */
    @Override
    public void uploadPicFail(PhotoItem photoItem) {
        if (PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect, false, "b3345a07781594e13ba44330456b8e56", 4611686018427387904L, new Class[]{PhotoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false, "b3345a07781594e13ba44330456b8e56", new Class[]{PhotoItem.class}, Void.TYPE);
        } else {
            this.mAdpter.remove(photoItem);
        }
    }
}
