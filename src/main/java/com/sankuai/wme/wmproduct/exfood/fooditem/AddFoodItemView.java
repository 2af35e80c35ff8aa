/*
 * A compound form view for adding one product, with a picture slot, a name field, a price field, a
 * read-only box-price label and a box-count stepper. The constructor inflates and binds the
 * layout, then attaches the focus listeners and text watchers kept in the sibling classes, and
 * finally creates the presenter. Clicks and externally supplied data are passed straight to the
 * presenter. The presenter reads and writes the fields through the View2 getters and setters. The
 * getters validate the text, show a toast on empty input and return null or -1 when a value can't
 * be used. Field error state is kept as each view's selected flag.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

/**
 * 添加商品的视图
 */
public class AddFoodItemView extends LinearLayout implements AddFoodItemContract.View2 {
    public static final String TAG = AddFoodItemView.class.getSimpleName();
    /**
     * A lone "." is the one parse failure that getItemPrice, getBoxPrice and BoxCountFocusListener
     * turn into zero instead of marking an error.
     */
    public static final String DECIMAL_POINT = ".";
    public static final double HALF_UNIT = 0.5;

    static {
        Paladin.record(7136289306905559557L);
    }

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.tv_image_update)
    public TextView tvImageUpdate;
    @BindView(R.id.item_name)
    public EditText itemName;
    @BindView(R.id.item_name_clear)
    public Button itemNameClear;
    @BindView(R.id.item_price)
    public EditText itemPrice;
    @BindView(R.id.item_price_clear)
    public Button itemPriceClear;
    @BindView(R.id.box_price)
    public TextView boxPrice;
    @BindView(R.id.box_count)
    public EditText boxCount;
    @BindView(R.id.decrease_box)
    public TextView decreaseBox;
    @BindView(R.id.increase_box)
    public TextView increaseBox;
    @BindView(R.id.fl_image)
    public FrameLayout flImage;
    @BindView(R.id.imv_set_box_fee)
    public ImageView imvSetBoxFee;
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.category)
    public LinearLayout category;
    @BindView(R.id.more)
    public LinearLayout more;
    @BindView(R.id.save)
    public TextView save;
    @BindView(R.id.category_name)
    public TextView categoryName;

    /**
     * Written by showError and dismissed by resetForm, so it only ever holds the most recently
     * shown dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned as the constructor's last step; every click handler, setProductSpuVo,
     * forwardActivityResult and setImageUrl forward to it.
     */
    @NonNull
    public AddFoodItemContract.Presenter presenter;

    /**
     * Read by the getTag override and written only by setTag(String); View.setTag(Object) stores
     * its value elsewhere and never changes this field.
     */
    public String tag;
    /**
     * When null, taps on the package-fee views are ignored.
     */
    @Nullable
    public ActionCallback actionCallback = null;

    /** 最大份数 */
    public int boxCountMax = 100;
    /**
     * This default, like boxCountMax and itemPriceMax, is replaced in initInputListeners by a
     * limit from FoodUtil. boxCountMax caps the stepper and the count watcher, and itemPriceMax is
     * checked when the price field loses focus.
     */
    public double maxPrice = 2.147483647E9;
    /** 商品价格上限 */
    public int itemPriceMax = Integer.MAX_VALUE;

    /**
     * 设置item的点击事件的监听器
     */
    /**
     * The product list's names for the card's actions: cancel (record again), edit the product
     * in full, edit the spec's box fee, and the saved product.
     */
    public interface AddFoodItemListener extends ActionCallback {
        void onCancel();

        void onEdit(WmProductSpuVo foodVo);

        void onEditSpec();

        void onSave(WmProductSpuVo foodVo);

        /**
         * Each default maps one ActionCallback event onto one of the four methods above, so an
         * implementer supplies only those and can still be passed to setActionCallback; for
         * example onPackageFeeClicked2 reaches onEditSpec.
         */
        @Override
        default void onAddSpuClicked() {
            onCancel();
        }

        @Override
        default void onSpuSelected(WmProductSpuVo spu) {
            onEdit(spu);
        }

        @Override
        default void onPackageFeeClicked2() {
            onEditSpec();
        }

        @Override
        default void onSpuEdited(WmProductSpuVo spu) {
            onSave(spu);
        }
    }

    /**
     * Outward events of the form; this view itself calls only onPackageFeeClicked2, from
     * onPackageFeeClicked.
     */
    public interface ActionCallback {

        /**
         * 打包费被点击
         */
        void onPackageFeeClicked2();

        /**
         * Spu被选中
         *
         * @param spu 被选中的spu
         */
        void onSpuSelected(WmProductSpuVo spu);

        /**
         * Spu信息被编辑
         *
         * @param spu 记录编辑后的内容
         */
        void onSpuEdited(WmProductSpuVo spu);

        /**
         * 添加商品被点击.
         */
        void onAddSpuClicked();
    }

    // 供输入监听器访问的辅助方法

    public static int getItemPriceMax(AddFoodItemView view) {
        return view.itemPriceMax;
    }

    public static void clearErrorStateOf(AddFoodItemView view, EditText editText) {
        view.clearErrorState(editText);
    }

    public static void showErrorResOf(AddFoodItemView view, EditText editText, int errorResId) {
        view.showErrorRes(editText, errorResId);
    }

    public static void showErrorMessageOf(AddFoodItemView view, EditText editText, String errorMessage) {
        view.showErrorMessage(editText, errorMessage);
    }

    public static void setErrorStateOf(AddFoodItemView view, TextView textView) {
        view.setErrorState(textView);
    }

    public static int getBoxCountMax(AddFoodItemView view) {
        return view.boxCountMax;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static boolean validateInputOf(AddFoodItemView view, EditText editText, int type) {
        // Passes showErrorMsg as false, so validation while typing only toggles the selected flag
        // and shows no toast.
        return view.validateInputLegal(editText, type, false);
    }

    /**
     * 构造AddFoodItemView
     *
     * @param context 上下文，必须是Activity
     * @param loadingDialog 加载Dialog
     */
    public AddFoodItemView(Context context, Dialog loadingDialog) {
        super(context);
        // Passing this as the root attaches the inflated layout as children of this LinearLayout.
        View rootView = LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.add_food_item_view), this);
        // Fills every @BindView field and wires the @OnClick handlers; the listeners attached next
        // dereference those fields.
        ButterKnife.bind(rootView);
        // getActivity casts getContext() to Activity, so a non-Activity context is rejected here,
        // after the layout has been inflated and bound.
        if (context instanceof Activity) {
            initInputListeners();
        } else {
            throw new RuntimeException("context must be activity");
        }

        // The presenter is created after the listeners are attached and receives the loading
        // dialog the caller supplied.
        presenter = new AddFoodItemPresenter(this, loadingDialog);
    }

    private void initInputListeners() {
        // The limits are looked up by the same numeric type codes the validators use: 13 is also
        // the code the box-count watcher passes, and 11 the code the price watcher passes.
        boxCountMax = FoodUtil.getValidRegionMax(13);
        maxPrice = FoodUtil.getValidRegionMax(14);
        itemPriceMax = FoodUtil.getValidRegionMax(11);
        itemName.setOnFocusChangeListener(new ItemNameFocusListener(this));
        itemName.addTextChangedListener(new ItemNameTextWatcher(this));

        // The name length limit comes from FoodUtil under code 3, the same code
        // ItemNameTextWatcher validates with.
        limitInputLength(itemName, FoodUtil.getTextMaxLength(3));

        itemPrice.setOnFocusChangeListener(new PriceFocusListener(this));
        itemPrice.addTextChangedListener(new PriceTextWatcher(this));

        boxCount.setOnFocusChangeListener(new BoxCountFocusListener(this));
        boxCount.addTextChangedListener(new BoxCountTextWatcher(this));
    }

    /**
     * 把商品名称转交给presenter
     */
    private void updateItemName(int type) {
        // getItemName returns null and shows an empty-input toast when the field is blank, and
        // that null is passed on unchanged.
        presenter.onItemInput(getItemName(), type);
    }

    private boolean validateInput(@NonNull EditText etText, int type) {
        return validateInputLegal(etText, type, false);
    }

    /**
     * An empty field fails before FoodUtil is consulted. Otherwise the outcome depends on
     * FoodUtil.isAddFoodItemInputLegal for the given type code, and showErrorMsg is forwarded so
     * that FoodUtil decides whether to show a message. The field is left selected on failure and
     * unselected on success.
     */
    private boolean validateInputLegal(EditText etText, int type, boolean showErrorMsg) {
        String text = etText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            setErrorState(etText);
            return false;
        }
        if (!FoodUtil.isAddFoodItemInputLegal(text, type, showErrorMsg)) {
            setErrorState(etText);
            return false;
        }
        clearErrorState(etText);
        return true;
    }

    @OnClick(R.id.decrease_box)
    public void onDecreaseBoxClicked() {
        // The field is null until ButterKnife has bound it.
        if (boxCount == null) {
            return;
        }
        String boxCountStr = boxCount.getText().toString().trim();
        int numberInt;
        try {
            // An empty field counts as 0; text that won't parse as an int is logged and the tap is
            // ignored.
            numberInt = !TextUtils.isEmpty(boxCountStr) ? Integer.parseInt(boxCountStr) : 0;
        } catch (NumberFormatException exceptionInfo) {
            AppLogger.logExceptionTagged(TAG, exceptionInfo);
            return;
        }

        // The count is floored at 0: "1" becomes 0 and is written as "0", and an empty field
        // becomes -1 and is also written as "0".
        numberInt--;
        if (numberInt > 0) {
            boxCount.setText(String.valueOf(numberInt));
        } else {
            boxCount.setText(String.valueOf(0));
        }
        // setText puts the caret at the start, so it is moved back to the end while the field is
        // focused.
        moveCursorToEnd(boxCount);
    }

    @OnClick(R.id.increase_box)
    public void onIncreaseBoxClicked() {
        if (boxCount == null) {
            return;
        }
        String boxCountStr = boxCount.getText().toString().trim();
        int numberInt;
        try {
            numberInt = !TextUtils.isEmpty(boxCountStr) ? Integer.parseInt(boxCountStr) : 0;
        } catch (NumberFormatException exceptionInfo) {
            AppLogger.logExceptionTagged(TAG, exceptionInfo);
            return;
        }
        numberInt++;
        // The count is capped at boxCountMax: with a cap of 100, "100" becomes 101 and is written
        // back as "100". The setText also triggers BoxCountTextWatcher, which then disables the
        // increase button.
        if (numberInt <= boxCountMax) {
            boxCount.setText(String.valueOf(numberInt));
        } else {
            boxCount.setText(String.valueOf(boxCountMax));
        }
        moveCursorToEnd(boxCount);
    }

    public final void moveCursorToEnd(@NonNull EditText editText) {
        // The caret is moved only when the field is focused and holds text, because setSelection
        // on an empty Editable has nowhere to go.
        if (editText.hasFocus() && !TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().length());
        }
    }

    private void limitInputLength(@NonNull EditText editText, @IntRange(from = 0L, to = Integer.MAX_VALUE)
            int length) {
        // The length filter is appended to the field's existing filters, so filters set in the
        // layout keep working. With two existing filters, a three-slot array is built and this
        // filter goes last.
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(length);
        InputFilter[] filters = editText.getFilters();
        if (filters == null) {
            filters = new InputFilter[]{filter};
        } else {
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[newFilters.length - 1] = filter;
            filters = newFilters;
        }
        editText.setFilters(filters);
    }

    private void showErrorRes(@NonNull EditText etText, @StringRes int errorResId) {
        showErrorMessage(etText, getContext().getString(errorResId));
    }

    private void showErrorMessage(@NonNull EditText editText, String errorMessage) {
        setErrorState(editText);
        ToastUtils2.showToast(getContext(), errorMessage);
    }

    /**
     * Takes a TextView so that the boxPrice label, which is not an EditText, can be marked too.
     */
    private void setErrorState(@NonNull TextView viewCompat) {
        viewCompat.setSelected(true);
    }

    private void clearErrorState(@NonNull EditText editText) {
        editText.setSelected(false);
    }

    /**
     * 设置spu视图对象
     *
     * @param spu 待设置的spu
     */
    public void setProductSpuVo(@NonNull WmProductSpuVo spu) {
        // Only forwards the spu to the presenter; no field changes here.
        presenter.onSpuLoaded(spu);
    }

    @Override
    public void setItemName(String itemName) {
        // Each setter skips null or empty values, so none of them can clear a field; the clear
        // buttons do that.
        if (this.itemName != null && !TextUtils.isEmpty(itemName)) {
            this.itemName.setText(itemName);
        }
    }

    @Override
    public void setItemPrice(String itemPrice) {
        if (this.itemPrice != null && !TextUtils.isEmpty(itemPrice)) {
            this.itemPrice.setText(itemPrice);
        }
    }

    @Override
    public void setBoxPrice(String boxPrice) {
        if (this.boxPrice != null && !TextUtils.isEmpty(boxPrice)) {
            this.boxPrice.setText(boxPrice);
        }
    }

    @Override
    public void setBoxCount(String boxCount) {
        if (this.boxCount != null && !TextUtils.isEmpty(boxCount)) {
            this.boxCount.setText(boxCount);
        }
    }

    @Override
    public void setCategoryName(String categoryName) {
        if (this.categoryName != null && !TextUtils.isEmpty(categoryName)) {
            this.categoryName.setText(categoryName);
        }
    }

    @Override
    public String getItemName() {
        // Returns null both when the field is unbound and when it is blank. Only the blank case
        // shows a toast naming the field and moves focus there.
        if (itemName == null) {
            return null;
        }
        String itemNameStr = itemName.getText().toString().trim();
        if (TextUtils.isEmpty(itemNameStr)) {
            showErrorMessage(itemName, getContext().getString(R.string.add_food_item_view_input_empty,
                    getContext().getString(R.string.add_food_item_view_item_name)));
            itemName.requestFocus();
            return null;
        }
        return itemNameStr;
    }

    @Override
    public double getItemPrice() {
        if (itemPrice == null) {
            return -1.0;
        }
        String itemPriceStr = itemPrice.getText().toString().trim();
        if (TextUtils.isEmpty(itemPriceStr)) {
            showErrorMessage(itemPrice, getContext().getString(R.string.add_food_item_view_input_empty,
                    getContext().getString(R.string.add_food_item_view_item_price)));
            itemPrice.requestFocus();
            return -1.0;
        }
        try {
            if (validateInputLegal(itemPrice, 11, true)) {
                return Double.parseDouble(itemPriceStr);
            }
            itemPrice.requestFocus();
            return -1.0;
        } catch (Exception exceptionInfo) {
            if (DECIMAL_POINT.equals(itemPriceStr)) {
                itemPrice.setText(String.valueOf(0));
                return 0.0;
            }
            itemPrice.requestFocus();
            setErrorState(itemPrice);
            return -1.0;
        }
    }

    @Override
    public double getBoxPrice() {
        if (boxPrice == null) {
            return -1.0;
        }
        String boxPriceStr = boxPrice.getText().toString().trim();
        if (TextUtils.isEmpty(boxPriceStr)) {
            boxPrice.requestFocus();
            return -1.0;
        }
        try {
            if (FoodUtil.isAddFoodItemInputLegal(boxPriceStr, 11, true)) {
                return Double.parseDouble(boxPriceStr);
            }
            boxPrice.requestFocus();
            return -1.0;
        } catch (Exception exceptionInfo) {
            if (DECIMAL_POINT.contentEquals(boxPriceStr)) {
                boxPrice.setText(String.valueOf(0));
                return 0.0;
            }
            boxPrice.requestFocus();
            setErrorState(boxPrice);
            return -1.0;
        }
    }

    @Override
    public int getBoxCount() {
        if (boxCount == null) {
            return -1;
        }
        String boxCountStr = boxCount.getText().toString().trim();
        if (TextUtils.isEmpty(boxCountStr)) {
            showErrorMessage(boxCount, getContext().getString(R.string.add_food_item_view_input_empty,
                    getContext().getString(R.string.add_food_item_view_box_count)));
            boxCount.requestFocus();
            return -1;
        }
        try {
            if (validateInputLegal(boxCount, 11, true)) {
                return Integer.parseInt(boxCountStr);
            }
            boxCount.requestFocus();
            return -1;
        } catch (Exception exceptionInfo) {
            boxCount.requestFocus();
            return -1;
        }
    }

    @Override
    public Activity getActivity() {
        // The cast succeeds because the constructor refuses any non-Activity context.
        return (Activity) getContext();
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public final void showToast(String message) {
        if (this.image != null && !TextUtils.isEmpty(message)) {
            showLoadingAnim(this.image);
            ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
            requestBuilder.context = getActivity();
            ImageConfig.ImageRequestBuilder loadBuilder = requestBuilder.load(message);
            loadBuilder.useDefaultImage = true;
            loadBuilder.setListener(new ImageConfig.Callback2() {

                @Override
                public final void onLoaded(Bitmap result) {
                    // The callback can run after the request was made, so the bound view is
                    // checked again here.
                    if (image == null) {
                        return;
                    }
                    if (result != null) {
                        image.setImageBitmap(result);
                    } else {
                        image.setImageResource(Paladin.trace(R.drawable.add_food_item_default_camera));
                    }
                }

                @Override
                public final void onFailed() {
                    if (image != null) {
                        image.setImageResource(Paladin.trace(R.drawable.add_food_item_default_camera));
                    }
                }
            });
        }
    }

    /**
     * Shows the picture slot as uploading (the loading animation) when a picture picked by the
     * given upload action starts uploading; the uploaded picture then replaces it via setImageUrl.
     */
    public void showImageUploadingView(int type) {
        if (this.image != null) {
            showLoadingAnim(this.image);
        }
    }

    /**
     * Called when the voice add-item card closes. This form plays and records no voice itself
     * (recording runs in VoiceAssistController), so it has nothing to release.
     */
    public void releaseVoice() {
    }

    private void showLoadingAnim(@NonNull ImageView imageView) {
        // The cast needs this drawable resource to inflate to an AnimationDrawable, and start() is
        // required because such a drawable does not run on its own.
        imageView.setImageResource(Paladin.trace(R.drawable.add_food_image_loading_anim));
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    @Override
    public final void showError(String message) {
        Activity activity = getActivity();
        if (activity != null && !TextUtils.isEmpty(message)) {
            progressDialog = DialogUtils.showDialog(activity, message);
        }
    }

    @Override
    public final void resetForm() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * An overload taking String, not an override of View.setTag(Object); a call with an Object
     * argument goes to View instead.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public ActionCallback getActionCallback() {
        return actionCallback;
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * 转接到presenter做处理
     *
     * @param requestCode 请求码
     * @param resultCode 返回结果码
     * @param data intent数据
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the uploaded picture URLs to the presenter; this view does not draw the picture here.
     */
    public void setImageUrl(PicUrls image) {
        presenter.onPicUploaded(image);
    }

    private void updateImage() {
        presenter.onLoadFailed();
    }

    /**
     * Each handler from here to onMoreClicked only forwards one click to one presenter method:
     * back goes to onStartLoading, save to loadData, the picture slot to onSaveFailed, category to
     * onSaveSuccess and more to onLoadSuccess.
     */
    @OnClick(R.id.back)
    public void onBackClicked() {
        presenter.onStartLoading();
    }

    @OnClick(R.id.save)
    public void onSaveClicked() {
        presenter.loadData();
    }

    @OnClick(R.id.fl_image)
    public void onImageClicked() {
        presenter.onSaveFailed();
    }

    @OnClick(R.id.category)
    public void onCategoryClicked() {
        presenter.onSaveSuccess();
    }

    @OnClick(R.id.more)
    public void onMoreClicked() {
        presenter.onLoadSuccess();
    }

    @OnClick(R.id.item_name_clear)
    public void onItemNameClearClicked() {
        if (itemName != null) {
            // Clearing the text fires ItemNameTextWatcher, which hides this button and marks the
            // now-empty field as an error; focus then returns to the field.
            itemName.setText("");
            itemName.requestFocus();
        }
    }

    @OnClick(R.id.item_price_clear)
    public void onItemPriceClearClicked() {
        if (itemPrice != null) {
            // As with the name field, PriceTextWatcher reacts to the cleared text by hiding the
            // button and marking the field.
            itemPrice.setText("");
            itemPrice.requestFocus();
        }
    }

    @OnClick({R.id.imv_set_box_fee, R.id.box_price})
    public void onPackageFeeClicked() {
        // The same handler serves both the fee icon and the box-price label, and does nothing
        // while no callback is set.
        if (null == actionCallback) {
            return;
        }
        actionCallback.onPackageFeeClicked2();
    }

    private boolean isHalfMultiple(double number) {
        return (number * 2) % 1 == 0;
    }
}
