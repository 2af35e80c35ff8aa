/*
 * Edits one correction value for a product, collects helper photos, and returns the result to
 * whoever started this activity. onCreate can rebuild mEditPageData from a JSON extra and then
 * binds the views. onCreateData then fills in the old and new values and picks either a text mode
 * or an image-only mode from the image UI enum; page type 1 also gets a weight-unit picker.
 * Picking and uploading photos run through the base class, which calls back into startUploadPhoto,
 * onUploadPhotoSuccess, showPicSkillDialog, addPic and uploadPicFail, and all of these keep
 * mAdapter as the single list of photos. The save menu item runs keepData, which checks the photos
 * and text against mEditPageData and returns EditPageExportData as a Parcelable and as JSON.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailWeightUnitAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseCorrectEditActivity;
import com.sankuai.meituan.retail.modules.exfood.correct.adapter.CorrectPicAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageExportData;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.FoodWeightTextWatcher;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

public class CorrectEditActivity extends BaseCorrectEditActivity {
    /**
     * Read by the PatchProxy checks that open most methods here: when PatchProxy.isSupport returns
     * true for a method, accessDispatch handles the call and the local body below it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boolean intent extra; when it is true, onCreate reads the page data as JSON from the "data"
     * string extra.
     */
    public static final String INTENT_KEY_FROM_FLUTTER = "from_flutter";

    public static final int UI_ENUM_DEFAULT = 100;
    /**
     * Compared with getImageUIEnum(); 101 and 102 both switch the page into image-only mode in
     * onCreateData and keepData, and 101 also limits the grid to one image when the add cell is
     * tapped.
     */
    public static final int UI_ENUM_ONLY_ONE_IMG = 101;
    public static final int UI_ENUM_ONLY_MAX_COUNT_IMG = 102;

    public static final String PIC_ARRAY_SPLIT = ",";

    @BindView(R.id.et_new_value)
    public EditText etNewValue;
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.tv_old_value)
    public TextView tvOldValue;
    @BindView(R.id.tv_extension)
    public TextView tvExtension;

    static {
        Paladin.record(8361096805356866529L);
    }

    /**
     * Holds the photos shown in the grid and is also the source of the auxiliary pictures exported
     * on save.
     */
    public final CorrectPicAdapter mAdapter = new CorrectPicAdapter(this);
    /**
     * Kept so the help link inside the dialog can close it before opening the help route.
     */
    public WmAlertDialog mShowValidPicDialog;
    /**
     * Starts true and becomes false once the user keeps a flagged picture from the dialog.
     */
    public boolean isShowValidDialog = true;
    /**
     * Set only by initTextWatcher; the unit popup later changes its unit in place.
     */
    public FoodWeightTextWatcher mWeightTextWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            boolean fromFlutter = IntentExtras.getBooleanExtra(intent, INTENT_KEY_FROM_FLUTTER, false);
            if (fromFlutter) {
                // The parsed JSON replaces mEditPageData; when the flag is absent or false, the
                // field keeps whatever value it has after super.onCreate.
                String dataJson = intent.getStringExtra("data");
                AppLogger.logDebug("CorrectEditActivityLog", "json " + dataJson);
                //解析从 Flutter 传入的页面数据
                mEditPageData = new Gson().fromJson(dataJson, EditPageEnterData.class);
            }
        }
        setContentView(Paladin.trace(R.layout.retail_activity_correct_edit));
        ButterKnife.bind(this);
        // Order matters: the page data must be set and ButterKnife.bind must have filled the bound
        // view fields before onCreateData reads the one and writes to the others.
        onCreateData();
        gridView.setAdapter(mAdapter);
        // Grid taps go to PhotoItemClickListener, which only acts on the add cell.
        gridView.setOnItemClickListener(new PhotoItemClickListener());
    }

    /**
     * Adds one FoodWeightTextWatcher to etNewValue with the starting unit; later unit changes call
     * setUnit on this same instance instead of adding another watcher.
     */
    private void initTextWatcher(String weightUnit) {
        if (PatchProxy.isSupport(new Object[]{weightUnit}, this, changeQuickRedirect, false,
                                        "473d3b4663ca26244962f77ceada5c9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{weightUnit}, this, changeQuickRedirect, false,
                                      "473d3b4663ca26244962f77ceada5c9e");
            return;
        }
        mWeightTextWatcher = new FoodWeightTextWatcher(etNewValue);
        mWeightTextWatcher.setUnit(weightUnit);
        etNewValue.addTextChangedListener(mWeightTextWatcher);
    }

    /**
     * Shows the units in a drop-down under textView; picking one writes it to textView and to
     * mWeightTextWatcher, so the unit shown and the unit the watcher uses stay the same.
     */
    @SuppressLint("InflateParams")
    private void showWeightUnitList(final Activity activity, final List<String> units, final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{activity, units, textView}, this, changeQuickRedirect,
                                                                false, "99f132a216d25158e7ec17a89fafcfba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, units, textView}, this, changeQuickRedirect, false,
                                      "99f132a216d25158e7ec17a89fafcfba");
            return;
        }

        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(Paladin.trace(R.layout.retail_popup_window_weight_unit), null);
        ListView listView = view.findViewById(R.id.lv_food_weight_unit);
        RetailWeightUnitAdapter adapter = new RetailWeightUnitAdapter(activity, units);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String weightUnit = units.get(position);
                textView.setText(units.get(position));
                // This depends on initTextWatcher having run; onCreateData runs it for page type
                // 1, the same case that shows tvExtension.
                mWeightTextWatcher.setUnit(weightUnit);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        // A transparent background combined with outside-touchable lets a tap outside the list
        // close the popup, and focusable lets the list take input focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        KeyboardUtils.hideKeyboard(activity);
        popupWindow.showAsDropDown(textView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the save item whose id onOptionsItemSelected maps to keepData.
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item once the base class has seen it; only save_format triggers
        // keepData.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.save_format) {
            keepData();
            return true;
        }
        return true;
    }

    /**
     * Runs its checks in a fixed order and stops at the first one that fails, showing a toast:
     * local pictures without a URL, then no pictures in image-only mode, then missing required
     * auxiliary pictures, then the limit regex, then an empty value unless the page type is 2. The
     * result is set and the activity finished only when every check passes.
     */
    private void keepData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                                                                "c21a2c65f1f5307068b0829252f28fec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c21a2c65f1f5307068b0829252f28fec");
            return;
        }

        // Logged before any check, so it fires on every save tap, even when a later check rejects
        // the save.
        SpuEventTracker.logEditPage(mEditPageData);

        Intent intent = new Intent();
        EditPageExportData editPageExportData = new EditPageExportData();
        // Items of other types, such as the add cell, are skipped; local pictures are exported in
        // grid order.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            PhotoItem photoItem = mAdapter.getPhoto(i);
            // One item whose d is PhotoItem.TYPE_LOCAL but whose e is empty aborts the whole save with a
            // tip. No partial result is returned.
            if (photoItem != null && photoItem.type == PhotoItem.TYPE_LOCAL) {
                if (TextUtils.isEmpty(photoItem.url)) {
                    showToast(getResources().getString(R.string.retail_correct_pic_tip));
                    return;
                }
                editPageExportData.addAuxiliaryPicture(photoItem.url);
            }
        }

        //如果配置纠正品只上传图片的话，不进行取值范围校验
        boolean uploadImgFlag = this.isUploadSingleImageUIEnum() || this.isUploadMaxCountImageUIEnum();
        //只上传图片且图片为空时，直接进行提示
        if (uploadImgFlag && editPageExportData.isAuxiliaryPictureEmpty()) {
            //必须上传
            showToast(getResources().getString(R.string.retail_correct_pic_lost));
            return;
        }
        // This check applies in text mode too: with isExtraPictureInNeed true and only the add
        // cell in the grid, zero pictures are exported and the missing-picture toast appears.
        if(mEditPageData.isExtraPictureInNeed() && editPageExportData.isAuxiliaryPictureEmpty()){
            //需要辅助图片但未上传
            showToast(getResources().getString(R.string.retail_correct_pic_lost));
            return;
        }
        // Skipped in image-only mode and when no limit is required; the untrimmed editor text is
        // tested against getLimit().
        if (!uploadImgFlag && mEditPageData.isLimitInNeed()
                && !ProductUtil.matchesRegex(etNewValue.getText(), mEditPageData.getLimit())) {
            showToast(getResources().getString(R.string.retail_correct_save_illegal));
            return;
        }
        // Stored trimmed, whereas the regex check above saw the untrimmed text.
        editPageExportData.setValue0(etNewValue.getText().toString().trim());
        // The unit is exported only while tvExtension is visible, which onCreateData arranges for
        // page type 1; in every other case an empty string is stored.
        editPageExportData.setExtension0(tvExtension.getVisibility() == View.VISIBLE ? tvExtension.getText().toString().trim() : "");

        // Page type 2 may save with an empty value; every other type needs non-empty trimmed text.
        // This runs after the picture checks, so picture errors are reported first.
        if (mEditPageData.getPageEnum() != 2 && TextStyleUtils.isEmptyOrNull(editPageExportData.getValue0())) {
            showToast(getResources().getString(R.string.retail_correct_save_tip));
            return;
        }
        // The same data is sent under two keys, as a Parcelable under EditPageExportData and as
        // JSON under resultData, so a caller reading either key gets it.
        intent.putExtra("EditPageExportData", (Parcelable) editPageExportData);
        intent.putExtra("resultData", new Gson().toJson(editPageExportData));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Does not call super, so the back key never closes the screen directly and always goes
     * through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        judgeDataChange();
    }

    /**
     * No values are compared with the starting ones; the dialog appears on every back press. Only
     * the negative button has a listener, and it finishes the activity without setting a result.
     */
    private void judgeDataChange() {
        WmAlertDialog backwardDialog = new WmAlertDialog.Builder(this)
                .setTitleRes(R.string.retail_correct_cancel_title)
                .setMessageRes(R.string.retail_correct_cancel_meg)
                .setPositiveButtonRes(R.string.retail_correct_cancel, null)
                .setNegativeButtonRes(R.string.retail_correct_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create();
        backwardDialog.show();
    }

    /**
     * Fills the views from mEditPageData, which must already be set, and picks the layout:
     * image-only modes hide the original and correction rows, and page type 1 turns etNewValue
     * into a decimal number field with a unit picker.
     */
    private void onCreateData() {

        tvOldValue.setText(mEditPageData.getValue0());
        etNewValue.setText(mEditPageData.getValue1());
        tvExtension.setText(mEditPageData.getExtension1());

        // Runs after setText, so editing continues at the end of the prefilled value.
        ViewUtils2.moveCursorToEnd(etNewValue);
        setTitle(mEditPageData.getTitle());
        // keepData skips the regex check under the same condition that hides the text rows here,
        // so the two conditions must stay in step.
        if (isUploadSingleImageUIEnum() || isUploadMaxCountImageUIEnum()) {
            findViewById(R.id.layout_original).setVisibility(View.GONE);
            findViewById(R.id.layout_correction).setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            //替换提示语优化样式
            TextView tvTipImg = findViewById(R.id.tv_tip_img);
            tvTipImg.setText(R.string.retail_correct_pic_sub2);
        }
        // Uses the same tip text as image-only mode, but the text rows stay visible.
        if(mEditPageData.isExtraPictureInNeed()){
            //替换提示语优化样式
            TextView tvTipImg = findViewById(R.id.tv_tip_img);
            tvTipImg.setText(R.string.retail_correct_pic_sub2);
        }
        //点击切换重量单位
        tvExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty unit list makes the tap do nothing.
                if (mEditPageData.getWeightUnitList() != null && mEditPageData.getWeightUnitList().size() > 0) {
                    showWeightUnitList(CorrectEditActivity.this, mEditPageData.getWeightUnitList(), tvExtension);
                }
            }
        });
        //编辑文本功能初始化,根据类型进行切换
        if (mEditPageData.getPageEnum() == 1) {
            //计量单位类型使用弹出层 RetailWeightUnitAdapter
            etNewValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            ViewUtils2.show(tvExtension);
            // Uses the first listed unit unless getExtension1() is in the list. Example: list [a,
            // b] with extension b gives b, and extension c gives a. For page type 1 the list must
            // hold at least one entry.
            String defaultWeightUnit = mEditPageData.getWeightUnitList().get(0);
            if(mEditPageData.getWeightUnitList().contains(mEditPageData.getExtension1())){
                defaultWeightUnit = mEditPageData.getExtension1();
            }
            // This overwrites the extension text set earlier, so a saved unit that is not in the
            // list is not shown.
            tvExtension.setText(defaultWeightUnit);
            initTextWatcher(defaultWeightUnit);
        } else {
            // Other page types hide the unit, which also makes keepData export an empty extension.
            ViewUtils2.hide(tvExtension);
        }
    }

    /**
     * Always reports true to the base class.
     */
    @Override
    public boolean hasFragmentAdded() {
        return true;
    }

    @Override
    public String uploadPath() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                                                                "03aa98089f2091f2e55099442b363e61", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                                                      "03aa98089f2091f2e55099442b363e61");
        }
        // Relative upload endpoint handed to the base class's upload flow.
        return "api/system/picture/upload";
    }

    /**
     * Only records an analytics click carrying the product's spu id; no clipping happens in this
     * body.
     */
    @Override
    public void startClip(String url, String upc) {
        if (PatchProxy.isSupport(new Object[]{url, upc}, this, changeQuickRedirect,
                                                                false, "aa0dd5e8ea6b43cec40a4940bfb7b77f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, upc}, this, changeQuickRedirect, false,
                                      "aa0dd5e8ea6b43cec40a4940bfb7b77f");
            return;
        }
        AnalyticsHelper.createBuilder("c_tmwkfora", "b_ewqbf8c0")
                .addParam("spu_id", StringUtils2.parseLong(mEditPageData.getSpuId()))
                .sendClick();
    }

    /**
     * Only records an analytics click carrying the spu id when an upload starts.
     */
    @Override
    public void startUploadPhoto(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{width, height}, this, changeQuickRedirect,
                                                                false, "703811c5b9ecf83cd77b7f3c79044863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{width, height}, this, changeQuickRedirect, false,
                                      "703811c5b9ecf83cd77b7f3c79044863");
            return;
        }
        AnalyticsHelper.createBuilder("c_tmwkfora", "b_k459qkou")
                .addParam("spu_id", StringUtils2.parseLong(mEditPageData.getSpuId()))
                .sendClick();
    }

    /**
     * Records the uploaded size as width*height (for example, 800 and 600 give "800*600"). It then
     * passes the photo path to uploadPhotoPresenter.showErrorMessage with 1 when the product has a
     * UPC code and 0 when it does not.
     */
    @Override
    public void onUploadPhotoSuccess(UploadPhotoData uploadPhotoData, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{uploadPhotoData, width, height},
                                                                this, changeQuickRedirect, false, "c4310ad85b71cedd3dca5a12ef8b6868",
                                                                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uploadPhotoData, width, height}, this, changeQuickRedirect,
                                      false, "c4310ad85b71cedd3dca5a12ef8b6868");
            return;
        }
        // A null result or missing page data ends here, without logging and without handing the
        // path on.
        if (uploadPhotoData == null || mEditPageData == null) {
            return;
        }

        AnalyticsHelper.createBuilder("c_tmwkfora", "b_2y0te6gf")
                .addParam("spu_id", StringUtils2.parseLong(mEditPageData.getSpuId()))
                .addParam("upload_size", width + "*" + height)
                .sendClick();

        uploadPhotoPresenter.showErrorMessage(uploadPhotoData.photoPath, TextUtils.isEmpty(mEditPageData.getUpcCode()) ? 0 : 1);
    }

    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {
    }

    /**
     * Either adds the picture straight to the grid or shows a warning dialog with three actions.
     * Retry reopens the picker, keep adds the picture and turns off later warnings, and a help
     * link opens a help page.
     */
    @Override
    public void showPicSkillDialog(final int errorType, final String picUrl) {
        if (PatchProxy.isSupport(new Object[]{errorType, picUrl}, this,
                                                                changeQuickRedirect, false, "4dce17b207bbdc0be7bfd12b4e31d91b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorType, picUrl}, this, changeQuickRedirect, false,
                                      "4dce17b207bbdc0be7bfd12b4e31d91b");
            return;
        }
        // Error types 0 and 5 never open the dialog, and no error type does once isShowValidDialog
        // is false.
        boolean showDialog = errorType != 0 && errorType != 5;
        if (!isShowValidDialog || !showDialog) {
            // The path fills both localPath and url, so keepData treats the picture as local; an
            // empty path would then block saving.
            PhotoItem photoItem = new PhotoItem();
            photoItem.type = PhotoItem.TYPE_LOCAL;
            photoItem.localPath = picUrl;
            photoItem.url = picUrl;
            addPic(photoItem);
            return;
        }
        // The view event is logged only when the dialog is actually shown.
        AnalyticsHelper.createBuilder("c_tmwkfora", "b_1ysc19vc")
                .addParam("spu_id", StringUtils2.parseLong(mEditPageData.getSpuId()))
                .addParam("type", TextUtils.isEmpty(mEditPageData.getUpcCode()) ? 0 : 1)
                .addParam("error_type", errorType)
                .sendView();
        mShowValidPicDialog = RetailDialogUtil.showClipImageDialog(
                this, errorType,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry adds nothing and reopens the picture picker.
                        dialog.dismiss();
                        showPopWindow();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cleared before adding, so every later flagged picture in this activity
                        // instance skips the dialog.
                        isShowValidDialog = false;
                        PhotoItem photoItem = new PhotoItem();
                        photoItem.type = PhotoItem.TYPE_LOCAL;
                        photoItem.localPath = picUrl;
                        photoItem.url = picUrl;
                        addPic(photoItem);
                    }
                }, new ClickListenerSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The help link logs a click, closes the stored dialog, and then opens a
                        // fixed help route.
                        AnalyticsHelper.createBuilder("c_tmwkfora", "b_dajtdjd2")
                                .addParam("spu_id", StringUtils2.parseLong(mEditPageData.getSpuId()))
                                .sendClick();
                        DialogDismissUtil.dismissIfWindowAlive(mShowValidPicDialog, CorrectEditActivity.this);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://academy.example/post/detail/1415")
                                .open(CorrectEditActivity.this);
                    }
                }));
    }

    // 编辑页图片点击新增回调
    private void showPopWindow() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                                                                false, "5e03609836c1ee2d163aec6bf3f502f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                                      "5e03609836c1ee2d163aec6bf3f502f6");
            return;
        }

        // Does nothing while the activity is finishing, when the base class has no picker popup,
        // or when the popup is already showing, so repeated taps do not stack popups.
        if (!isFinishing() && mPicPopupWindow != null) {
            if (!mPicPopupWindow.isShowing()) {
                mPicPopupWindow.showAtLocation((View) findViewById(R.id.ll_correct), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Hides the soft keyboard using etNewValue's window token; it runs on every grid tap before
     * any picture action.
     */
    private void hidesoft() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                                                                false, "f896a666bbbc8a4b64d1a3c06db44ee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                                      "f896a666bbbc8a4b64d1a3c06db44ee4");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(etNewValue.getWindowToken(), 0);
        }
    }

    /**
     * Inserts before the current last item, so the last cell of the grid stays at the end. An
     * empty adapter has no such slot, and the picture is dropped.
     */
    @Override
    public void addPic(PhotoItem photoItem) {
        if (PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect,
                                                                false, "54804789a96206c57c0db74e2f7e564e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false,
                                      "54804789a96206c57c0db74e2f7e564e");
            return;
        }
        if (mAdapter.getCount() == 0) return;
        mAdapter.insertPhoto(mAdapter.getCount() - 1, photoItem);

        // 超过数量上限时移除添加入口
        int count = mAdapter.getCount();
        // Once the count is above 5 after inserting, the first item whose d is PhotoItem.TYPE_UNKNOWN is
        // removed. Example: 4 items plus that entry make 5; one insert makes 6, so the entry is
        // dropped and 5 items remain.
        if (count > 5) {
            // Only the first unknown-type item is removed, and the loop stops there because
            // removing it shifts the indexes of later items.
            for (int i = 0; i < count; i++) {
                PhotoItem photo = mAdapter.getPhoto(i);
                if (photo.type == PhotoItem.TYPE_UNKNOWN) {
                    mAdapter.removePhotoAt(i);
                    break;
                }
            }
        }
    }

    /**
     * Removes the failed item so keepData cannot export it.
     */
    @Override
    public void uploadPicFail(PhotoItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect,
                                                                false, "facdfb79239e660cfab8ad0e52892183", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                                      "facdfb79239e660cfab8ad0e52892183");
            return;
        }
        mAdapter.removePhoto(item);
    }

    /**
     * Returns true when page data is missing as well as for UI enum 101, so a page without data
     * behaves as image-only.
     */
    private boolean isUploadSingleImageUIEnum() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                                                                false, "10013d3d618c866f10df0a0123f7cc6e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this,
                                                       changeQuickRedirect, false, "10013d3d618c866f10df0a0123f7cc6e");
        }
        if (mEditPageData == null) {
            return true;
        }
        return UI_ENUM_ONLY_ONE_IMG == mEditPageData.getImageUIEnum();
    }

    /**
     * Same null rule as the method above, for UI enum 102. Elsewhere 101 and 102 are treated alike
     * except for the single-image limit on taps.
     */
    private boolean isUploadMaxCountImageUIEnum() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                                                                false, "4cc1ff888c02b2767c29fbbebfee9f1c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this,
                                                       changeQuickRedirect, false, "4cc1ff888c02b2767c29fbbebfee9f1c");
        }
        if (mEditPageData == null) {
            return true;
        }
        return UI_ENUM_ONLY_MAX_COUNT_IMG == mEditPageData.getImageUIEnum();
    }

    /**
     * Handles grid taps: it logs the tap and hides the keyboard, then may open the picture picker.
     */
    private final class PhotoItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SpuEventTracker.logEditPageTap(mEditPageData);
            hidesoft();
            // Only the item whose d is PhotoItem.TYPE_UNKNOWN reacts to taps. In single-image mode it refuses
            // once the adapter reports enough images.
            if (mAdapter.getPhoto(position).type == PhotoItem.TYPE_UNKNOWN) {
                if (isUploadSingleImageUIEnum() && mAdapter.hasMultiplePhotos()) {
                    showToast(R.string.retail_product_create_edit_upload_one_image_error_tip);
                    return;
                }
                showPopWindow();
            }
        }
    }

    /**
     * Wraps a View.OnClickListener as a ClickableSpan so the help text in the dialog can pass span
     * clicks to it; with a null listener, clicks do nothing.
     */
    private static final class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onClick(View widget) {
            if (this.listener != null) {
                this.listener.onClick(widget);
            }
        }
    }
}
