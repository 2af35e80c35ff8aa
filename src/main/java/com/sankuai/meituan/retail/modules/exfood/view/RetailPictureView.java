/*
 * A product form section that shows the product's photos in a five-column grid, checks them and
 * writes their URLs into a submit JSON. setPicData turns the PicValue list into MultiPhotoData
 * items, with the first marked main, and hands them to MultiPhotoAdapter; addPhoto appends single
 * items afterwards. The adapter calls back onPhotoClick, which either opens a preview screen for
 * an existing photo or shows the photo selector dialog. onValidated and onSubmit read only
 * picData, while addPhoto changes only the adapter's list. The setters return this so they can be
 * chained, for example setProductName(n).setProductId(id).setPicData(d).
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.adapter.MultiPhotoAdapter;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.modules.exfood.view.model.GridDividerDecoration;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils2;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetailPictureView extends BaseView implements MultiPhotoAdapter.OnPhotoClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until setPicData runs; after that call it is never null.
     */
    private PicValueData picData;

    @BindView(R.id.check)
    public TextView mTvTipImg;

    @BindView(R.id.et_box_price)
    public View mIvPic;

    @BindView(R.id.tv_spec_num)
    public TextView retailPicTip;

    @BindView(R.id.cl_name)
    public RecyclerView rvPhoto;

    /**
     * Rebuilt by each setPicData and handed to the adapter as a whole.
     */
    private ArrayList<MultiPhotoData> photoList;

    /**
     * -1 from both constructors until setPicType changes it.
     */
    private int picType;

    private String productName;
    private String productId;
    /**
     * Created only in setupPhotoList, which only the two-argument constructor calls. With the
     * one-argument constructor it stays null; setPicData and addPhoto check for that, but
     * getLastPhotoIndex and hasMainPhoto do not.
     */
    private MultiPhotoAdapter photoAdapter;
    private PhotoSelectorListener photoPopupListener;
    private PicReportListener picReportListener;
    /**
     * Optional; onPhotoClick reads it to tell the preview whether a UPC value exists.
     */
    private RetailUpccodeView upcView;

    public RetailPictureView(Context context) {
        super(context);
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and the usual
        // body is skipped. Every method below that starts with this check follows the same
        // pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "59aa21fdf8b9eaa8fb7df15cd69a9ecb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "59aa21fdf8b9eaa8fb7df15cd69a9ecb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        photoList = new ArrayList<>();
        picType = -1;
    }

    public RetailPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6e29376bf7a2bbe929086f6afcbee185", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6e29376bf7a2bbe929086f6afcbee185", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        photoList = new ArrayList<>();
        picType = -1;
        // The grid and adapter are set up only on this path.
        setupPhotoList(context, attrs);
    }

    public final RetailPictureView setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public final RetailPictureView setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    @Override
    public final int getLayoutId() {
        return com.sankuai.meituan.retail.R.layout.retail_activity_picture;
    }

    /**
     * Dereferences rvPhoto, so that view must already be bound when the constructor reaches this
     * call.
     */
    private void setupPhotoList(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dca3dc1498d5a035778da4f7b5f156e5", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dca3dc1498d5a035778da4f7b5f156e5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        photoAdapter = new MultiPhotoAdapter(getContext());
        photoAdapter.setListener(this);
        // Five photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rvPhoto.setLayoutManager(gridLayoutManager);
        GridDividerDecoration itemDecoration = GridDividerDecoration.Builder.create()
                .setDividerColor(com.sankuai.meituan.retail.R.color.transparent_shadow)
                .setBackgroundColor(com.sankuai.meituan.retail.R.color.transparent)
                .setDividerSize(4f)
                .build();
        rvPhoto.addItemDecoration(itemDecoration);
        rvPhoto.setAdapter(photoAdapter);
    }

    public void setUpcView(RetailUpccodeView upcView) {
        this.upcView = upcView;
    }

    public final RetailPictureView setPicData(PicValueData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2779b91e1ae02d3d4876c6535c866410", 4611686018427387904L, new Class[]{PicValueData.class}, RetailPictureView.class)) {
            return (RetailPictureView) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2779b91e1ae02d3d4876c6535c866410", new Class[]{PicValueData.class}, RetailPictureView.class);
        }
        picData = data;
        // A null argument becomes an empty PicValueData, so picData is never null after this call.
        if (picData == null) {
            picData = new PicValueData();
        }
        // A missing list is replaced by an empty one set on the data object itself, so the
        // caller's object is modified. The loop below and onSubmit can then iterate it safely.
        if (picData.getValue() == null) {
            ArrayList<PicValue> picValueList = new ArrayList<>();
            if (picData.getValue() == null) {
                picData.setValue(picValueList);
            }
        }
        // Items are rebuilt from scratch, so photoList drops whatever it held before.
        photoList.clear();
        int count = 0;
        // Only the first item is main: with three pictures the flags come out true, false, false.
        // Every item gets dataEnum 1, the value onPhotoClick treats as an existing photo, plus the
        // bad flag from isLocalBad.
        for (PicValue picValue : picData.getValue()) {
            MultiPhotoData multiPhotoData = new MultiPhotoData();
            multiPhotoData.setImageUrl(picValue.getPicLargeUrl());
            multiPhotoData.setDataEnum(1);
            multiPhotoData.setPicBad(picValue.isLocalBad());
            photoList.add(multiPhotoData);
            if (count == 0) {
                multiPhotoData.setMain(true);
            } else {
                multiPhotoData.setMain(false);
            }
            count++;
        }
        // Null with the one-argument constructor; the list is then kept but not shown.
        if (photoAdapter != null) {
            photoAdapter.setPhotos(photoList);
        }
        return this;
    }

    public final RetailPictureView setPhotoPopupListener(PhotoSelectorListener photoPopupListener) {
        this.photoPopupListener = photoPopupListener;
        return this;
    }

    public final RetailPictureView setPicReportListener(PicReportListener picReportListener) {
        this.picReportListener = picReportListener;
        return this;
    }

    @Override
    public final void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d25599d881b0fab1bd9668a54e5c0ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d25599d881b0fab1bd9668a54e5c0ef", new Class[0], Void.TYPE);
            return;
        }
        // Does nothing before setPicData. Otherwise it hides the whole section when picData is not
        // visible, and shows mIvPic only for a required picture.
        if (picData != null) {
            setVisibility(picData.isVisible() ? View.VISIBLE : View.GONE);
            mIvPic.setVisibility(picData.isRequire() ? View.VISIBLE : View.GONE);
        }
    }

    private boolean hasPicData() {
        return picData != null;
    }

    @Override
    public final boolean onValidated(boolean toast) {
        if (PatchProxy.isSupport(new Object[]{new Byte(toast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80a6a0951014c5e999e251e3505d4e75", 4611686018427387904L, new Class[]{boolean.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(toast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80a6a0951014c5e999e251e3505d4e75", new Class[]{boolean.class}, boolean.class);
        }
        // Returns true only when data is set, the picture is required, and ProductUtil.isPicValid
        // rejects it. Every other case, including no data at all, returns false.
        if (null != picData && picData.isRequire() && !ProductUtil.isPicValid(picData)) {
            if (toast) {
                // The toast is shown only when the caller asks for one; the result is the same
                // either way.
                ToastUtils2.showToast(activity, com.sankuai.meituan.retail.R.string.retail_check_food_photo);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onSubmit(boolean toast, JSONObject submitJsonObject) {
        if (PatchProxy.isSupport(new Object[]{new Byte(toast ? (byte) 1 : (byte) 0), submitJsonObject}, this, changeQuickRedirect, false, "26288ad5f5b723934214e5fbe10715aa", 4611686018427387904L, new Class[]{boolean.class, JSONObject.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(toast ? (byte) 1 : (byte) 0), submitJsonObject}, this, changeQuickRedirect, false, "26288ad5f5b723934214e5fbe10715aa", new Class[]{boolean.class, JSONObject.class}, Boolean.TYPE);
        }
        boolean isMust;
        Value val;
        // Without data the field goes out as an empty string and is not required.
        if (picData == null) {
            val = new Value("");
            isMust = false;
        } else {
            isMust = picData.isRequire();
            // Two pictures with large URLs a and b produce {"value":["a","b"]}. An empty list
            // falls through to an empty string instead.
            if (null != picData.getValue() && !picData.getValue().isEmpty()) {
                int count = picData.getValue().size();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < count; i++) {
                    PicValue picValue = picData.getValue().get(i);
                    jsonArray.put(picValue.getPicLargeUrl());
                }
                JSONObject imageJsonObject = new JSONObject();
                // Any failure is only logged, and val then wraps the object as it stands.
                try {
                    imageJsonObject.put("value", jsonArray);
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
                val = new Value(imageJsonObject);
            } else {
                val = new Value("");
            }
        }

        // Stored under the key "picture"; the boolean returned by checkAndPutValue becomes this
        // method's result.
        return RetailDataManager.getInstance().checkAndPutValue("picture", val, submitJsonObject, isMust, retailPicTip);
    }

    @Override
    public final void onReset() {

    }

    private boolean hasMainPhoto() {
        // Returns the adapter's isPhotoListEmpty result, so it is true when the grid holds no
        // photos. showPhotoPopup passes this value to the selector.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8108af116140213bfae05a422110033a", 4611686018427387904L, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8108af116140213bfae05a422110033a", new Class[0], Boolean.TYPE) : photoAdapter.isPhotoListEmpty();
    }

    private void addNormalPhoto(String urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, "3cb43ba9ed67ced60b0a8f5a90ef713d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, "3cb43ba9ed67ced60b0a8f5a90ef713d", new Class[]{String.class}, Void.TYPE);
        } else {
            addPhoto(urls, false);
        }
    }

    public final void addPhoto(String url, boolean isLocalBad) {
        if (PatchProxy.isSupport(new Object[]{url, new Byte(isLocalBad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "20c6a75548981d085efd4165fb03f56a", 4611686018427387904L, new Class[]{String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Byte(isLocalBad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "20c6a75548981d085efd4165fb03f56a", new Class[]{String.class, boolean.class}, Void.TYPE);
            return;
        }
        // Without an adapter the URL is silently ignored.
        if (photoAdapter != null) {
            // Clears any error shown by an earlier failed submit.
            retailPicTip.setError(null);
            MultiPhotoData multiPhotoData = new MultiPhotoData();
            // Checked before adding, so the first photo put into an empty grid becomes main and
            // later ones do not.
            multiPhotoData.setMain(photoAdapter.isPhotoListEmpty());
            multiPhotoData.setPicBad(isLocalBad);
            multiPhotoData.setImageUrl(url);
            multiPhotoData.setDataEnum(1);
            photoAdapter.addPhoto(multiPhotoData);
        }
    }

    public final int getLastPhotoIndex() {
        // Counts adapter items: 3 items give 2, and an empty adapter gives -1.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b6e697600c1930fceb163905dd1259", 4611686018427387904L, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b6e697600c1930fceb163905dd1259", new Class[0], Integer.TYPE) : (photoAdapter.getItemCount() - 1);
    }

    @Override
    public final void onPhotoClick(View view, int position, MultiPhotoData multiPhotoData) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), multiPhotoData}, this, changeQuickRedirect, false, "36a101584a17adcb89e785c683c446f2", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, MultiPhotoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), multiPhotoData}, this, changeQuickRedirect, false, "36a101584a17adcb89e785c683c446f2", new Class[]{View.class, Integer.TYPE, MultiPhotoData.class}, Void.TYPE);
            return;
        }
        // The report is sent for every click, before either branch below.
        if (picReportListener != null) {
            picReportListener.oceanPicReport(multiPhotoData.getDataEnum());
        }
        // Value 1 marks a photo built by setPicData or addPhoto; any other value opens the photo
        // selector instead.
        if (1 == multiPhotoData.getDataEnum()) {
            boolean hasUpc = (null != upcView && upcView.hasUpcValue());
            // Opens the preview for result with request code 1004. It starts at the clicked
            // position and passes all the adapter's URLs, the product name and id, and the click
            // time.
            Router.getInstance().build("/retail/multi/photo/preview")
                    .putExtra("urls", (Serializable) photoAdapter.getPhotoUrls())
                    .putExtra("pic_begin_time", System.currentTimeMillis())
                    .putExtra("product_name", productName)
                    .putExtra("product_id", productId)
                    .putInt("start_index", position)
                    .putInt("has_upc_code", hasUpc ? 1 : 0)
                    .startForResult(activity, 1004);
        } else {
            showPhotoPopup();
        }
    }

    public final void showPhotoPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "534490aa0b612f58bfa18bb84d51925c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "534490aa0b612f58bfa18bb84d51925c", new Class[0], Void.TYPE);
            return;
        }

        // No dialog is shown without a listener or while the activity is finishing.
        if (photoPopupListener != null && !activity.isFinishing()) {
            PhotoSelectorDialog popup = new PhotoSelectorDialog(activity);
            // Anchored to the activity's content root view.
            popup.showPhotoSelector(activity.findViewById(android.R.id.content), hasMainPhoto(), photoPopupListener);
        }
    }

    /**
     * Callback told of each photo click, with that item's data type value.
     */
    public interface PicReportListener {
        // 点击图片时上报埋点
        void oceanPicReport(int type);
    }

    public void setPicType(int type) {
        this.picType = type;
    }

    private int getPicType() {
        return picType;
    }
}
