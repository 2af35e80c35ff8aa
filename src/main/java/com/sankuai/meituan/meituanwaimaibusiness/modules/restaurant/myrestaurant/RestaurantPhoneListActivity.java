/*
 * Shows the phone numbers passed in the "phonelist" intent extra and lets the user switch between
 * a normal mode and an edit mode, where numbers can be added up to MAX entries and saved to the
 * server. mMode is the shared state: changeMode stores it and passes it to RestaurantPhoneAdapter,
 * configureMenu picks the single action item (edit or save) from it, and refreshViews shows or
 * hides the add row and hint whenever the adapter reports a data change. Leaving edit mode with
 * unsaved changes goes through handleBack's save-or-discard dialog. Saving sends the adapter's
 * phones through PoiApi.updatePoiInfo and returns to normal mode only on success, with each mode
 * change followed by invalidateOptionsMenu.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiInfoListener;

import java.util.ArrayList;
import java.util.HashMap;

import com.sankuai.wme.baseui.dialog.CommonDialog;

public class RestaurantPhoneListActivity extends BaseTitleBackActivity {
    /**
     * Static hook read by every PatchProxy check in this class and its anonymous listeners; when a
     * check succeeds, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RestaurantPhoneAdapter mAdapter;

    /**
     * Filled by ButterKnife.inject in onCreate through RestaurantPhoneListActivity$$ViewInjector,
     * which assigns these fields directly and so needs them public.
     */
    @InjectView(R.id.edit_phone_listview)
    public ListView mPhoneListView;

    @InjectView(R.id.add_new_phone)
    public LinearLayout mAddNewPhoneLayout;

    @InjectView(R.id.add_phone_button)
    public ImageView mAddButton;

    @InjectView(R.id.text_hint)
    public TextView mTxHint;

    /**
     * Values passed to changeMode and on to the adapter's setMode; MODE_NORMAL is the starting
     * value of mMode.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Upper bound on entries: addNewPhone refuses to add once the count reaches MAX, and
     * refreshViews then disables the add row, so with MAX 10 the tenth number greys out the
     * button.
     */
    private int MAX = 10;
    private boolean DEBUG = false;

    /**
     * Item ids used both when adding the action item in configureMenu and when matching it in
     * onOptionsItemSelected, so the two must stay distinct.
     */
    private int MENU_SAVE = 0;
    private int MENU_EDIT = 1;

    /**
     * Read only through getMode and written only by changeMode, which also forwards the value to
     * the adapter.
     */
    private int mMode = MODE_NORMAL;

    public RestaurantPhoneListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18c14096e9992e80b3f4bbabdead9c84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18c14096e9992e80b3f4bbabdead9c84", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4830df3edf178343eda2389f6e871e62", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4830df3edf178343eda2389f6e871e62", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurantphonelist);
        // inject must run after setContentView, because the views are looked up in the inflated
        // layout, and before mPhoneListView is used below.
        ButterKnife.inject(this);

        ArrayList<String> list = getIntent().getStringArrayListExtra("phonelist");
        // A missing extra yields null, so an empty list is used and the screen starts with no
        // numbers.
        if (list == null) {
            list = new ArrayList<String>();
        }
        // 设置adapter
        mAdapter = new RestaurantPhoneAdapter(this, R.layout.adapter_restaurantphonelist, list);
        // Each adapter change reruns refreshViews, so the add row, its enabled state and the hint
        // follow both the entry count and the mode.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d071be220569d961f3b7a91210edc533", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d071be220569d961f3b7a91210edc533", new Class[0], Void.TYPE);
                    return;
                }
                super.onChanged();
                refreshViews();
            }
        });
        mPhoneListView.setAdapter(mAdapter);
        // Fires the observer once right away, so refreshViews sets the starting visibility (add
        // row and hint hidden in normal mode) before any edit.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 新增号码
     */
    @OnClick(R.id.add_new_phone)
    public void addNewPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f98be6915e2bedcf57e730a57ef1bd94", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f98be6915e2bedcf57e730a57ef1bd94", new Class[0], Void.TYPE);
        } else if (mAdapter.getCount() < MAX) {
            // Adds a blank entry for the user to fill in; at MAX entries or more the click is
            // ignored, backing up the row being made non-clickable in refreshViews.
            mAdapter.addPhone("");
        }

    }

    /**
     * 刷新当前控件
     */
    private void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e5dbbced0ca3c09025111d0c1b31968", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e5dbbced0ca3c09025111d0c1b31968", new Class[0], Void.TYPE);
            return;
        }

        // Normal mode hides the add row and hint; edit mode shows both and switches the add button
        // between its enabled and disabled drawables, e.g. with MAX 10 a count of 9 keeps the row
        // clickable and a count of 10 makes it unclickable.
        if (getMode() == MODE_NORMAL) {
            mAddNewPhoneLayout.setVisibility(View.GONE);
            mTxHint.setVisibility(View.GONE);
        } else {
            int count = mAdapter.getCount();
            mAddNewPhoneLayout.setVisibility(View.VISIBLE);
            if (count >= MAX) {
                mAddNewPhoneLayout.setClickable(false);
                mAddButton.setImageDrawable(getResources().getDrawable(R.drawable.add_phone_disable));
            } else {
                mAddNewPhoneLayout.setClickable(true);
                mAddButton.setImageDrawable(getResources().getDrawable(R.drawable.add_phone));
            }
            mTxHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "916ec95b9e624d2fc80aeb0f0690a724", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "916ec95b9e624d2fc80aeb0f0690a724", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }

        // Runs again on each invalidateOptionsMenu call, so the item always matches the mode
        // current at that moment.
        configureMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    // 捕获返回键
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e23fe5c21918814414384a3fcac272d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e23fe5c21918814414384a3fcac272d", new Class[0], Void.TYPE);
            return;
        }
        // Three cases: unsaved edits ask whether to save, edit mode with no changes drops back to
        // normal mode and stays on this screen, and only normal mode lets the superclass handle
        // back.
        if (getMode() == MODE_EDIT && mAdapter.hasChanges()) {
            handleBack();
        } else if (getMode() == MODE_EDIT && !mAdapter.hasChanges()) {
            // 如果在编辑模式下，回退回到正常模式
            changeMode(MODE_NORMAL);
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 根据模式配置顶部菜单
     *
     * @param menu
     */
    private void configureMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "3a02f632fb5f8aa869dcd1e2afc3191f", 4611686018427387904L, new Class[]{Menu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "3a02f632fb5f8aa869dcd1e2afc3191f", new Class[]{Menu.class}, Void.TYPE);
            return;
        }

        // Clearing first keeps the edit and save items from piling up when the menu is rebuilt
        // after a mode change.
        menu.clear();
        if (getMode() == MODE_NORMAL) {
            MenuItem item = menu.add(0, MENU_EDIT, 0, getResources().getString(R.string.action_menu_edit));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (getMode() == MODE_EDIT) {
            MenuItem save = menu.add(0, MENU_SAVE, 0, getResources().getString(R.string.action_menu_save));
            save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "500c337cda96088a763bf09025b2aeac", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "500c337cda96088a763bf09025b2aeac", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }

        // MENU_EDIT enters edit mode; MENU_SAVE saves only when the adapter reports its entries
        // valid, and otherwise the user stays in edit mode; the home button mirrors onBackPressed
        // while editing.
        if (item.getItemId() == MENU_EDIT) {
            changeMode(MODE_EDIT);
            invalidateOptionsMenu();
        } else if (item.getItemId() == MENU_SAVE) {
            if (mAdapter.isValid()) {
                updatePoiInfo();
            }
        } else {
            if (item.getItemId() == android.R.id.home) {
                if (getMode() == MODE_EDIT && mAdapter.hasChanges()) {
                    handleBack();
                    return true;
                } else if (getMode() == MODE_EDIT && !mAdapter.hasChanges()) {
                    // 如果在编辑模式下，回退回到正常模式
                    changeMode(MODE_NORMAL);
                    invalidateOptionsMenu();
                    return true;
                }
            }
        }

        // Reached by the edit and save items too, and by home when not editing, which is then left
        // to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbc2beaaf387b8b08112698f359efd8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbc2beaaf387b8b08112698f359efd8e", new Class[0], Void.TYPE);
            return;
        }

        // Rechecks its callers' condition, so the dialog appears only while unsaved edits exist.
        // The positive button runs updatePoiInfo when the entries are valid and keeps edit mode
        // until the request succeeds. The negative button resets the adapter, returns to normal
        // mode and rebuilds the menu. Cancelling the dialog keeps edit mode.
        if (getMode() == MODE_EDIT && mAdapter.hasChanges()) {
            new CommonDialog.AlertDialogBuilder(this)
                    .setMessage(getResources().getString(R.string.save_number_or_not))
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "07d519e77e175b079a1cccb63799de3c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "07d519e77e175b079a1cccb63799de3c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else if (mAdapter.isValid()) {
                                updatePoiInfo();
                            }
                        }
                    }).setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "dc7f2b1dea51d79031db8a5c129bc521", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "dc7f2b1dea51d79031db8a5c129bc521", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    mAdapter.reset();
                    changeMode(MODE_NORMAL);
                    invalidateOptionsMenu();
                }
            }).setCancelable(true).create().show();
        }
    }


    /**
     * 更新号码的操作
     */
    private void updatePoiInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d635be425c63fd89b471aa5882754b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d635be425c63fd89b471aa5882754b0", new Class[0], Void.TYPE);
            return;
        }
        // The progress shown here is hidden in both onSuccess and onError, so each request outcome
        // clears it.
        showProgress(R.string.message_poi_info_change_poi_phone);
        // Held in a final local because the anonymous map initializer below reads it.
        final String phoneList = mAdapter.getPhones();
        // The request body holds one key, callCenter, carrying all of the adapter's phones as a
        // single string.
        PoiApi.updatePoiInfo(new HashMap<String, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            {
                put("callCenter", phoneList);
            }
        }, getNetWorkTag(), new PoiInfoListener(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JsonResponse<PoiInfo> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "eed28a39fa29a87a6b06907a850a50a7", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "eed28a39fa29a87a6b06907a850a50a7", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                // Only a successful response returns to normal mode and rebuilds the menu, so a
                // failed save leaves the user in edit mode with the entries unchanged.
                RestaurantPhoneListActivity.this.hideProgress();
                super.onSuccess(response);
                // 更新UI
                changeMode(MODE_NORMAL);
                invalidateOptionsMenu();
                Toast.makeText(RestaurantPhoneListActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "3a11d1bac31305e63403c92724567862", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "3a11d1bac31305e63403c92724567862", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                // On failure only the progress is hidden here; error handling beyond that is left
                // to PoiInfoListener's onError, and the mode stays edit.
                super.onError(volleyError);
                RestaurantPhoneListActivity.this.hideProgress();
            }
        });
    }

    private void changeMode(int newMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newMode)}, this, changeQuickRedirect, false, "ea2b80f1cc001c22780b21a3ca50e6c9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newMode)}, this, changeQuickRedirect, false, "ea2b80f1cc001c22780b21a3ca50e6c9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Stores the mode and pushes it to the adapter; callers follow with invalidateOptionsMenu
        // themselves, since this method does not swap the menu item.
        mMode = newMode;
        mAdapter.setMode(mMode);
    }

    private int getMode() {
        return mMode;
    }
}
