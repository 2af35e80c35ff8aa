/*
 * Bundles an int type, a UiDataBean of six display strings and a RetailProductEditData object into
 * one Parcelable, so the set can travel between Android components. Each class writes its fields
 * in writeToParcel and reads them back in its Parcel constructor in the same order, and its
 * CREATOR rebuilds instances through that constructor. Before running their normal body, the
 * parcel methods and creators ask PatchProxy whether a redirect is registered through
 * changeQuickRedirect; if so the call goes to PatchProxy.accessDispatch instead.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditProductDialogData implements Parcelable {

    private int type;
    private UiDataBean uiData;
    /**
     * Parcelled after uiData; a null value is written as a null marker and read back as null by
     * readParcelable.
     */
    private RetailProductEditData rowData;

    /**
     * Android uses this creator to rebuild the object on the receiving side; createFromParcel
     * delegates to the Parcel constructor, which reads the fields.
     */
    public static final Creator<EditProductDialogData> CREATOR = new Creator<EditProductDialogData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EditProductDialogData parseFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "ab236ca51dafb47c763f44a4e550287f", 4611686018427387904L)) {
                return (EditProductDialogData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "ab236ca51dafb47c763f44a4e550287f");
            }
            return new EditProductDialogData(source);
        }

        private EditProductDialogData[] createArray(int size) {
            return new EditProductDialogData[size];
        }

        @Override // android.os.Parcelable.Creator
        public EditProductDialogData createFromParcel(Parcel source) {
            // If PatchProxy reports a redirect, the object comes from accessDispatch and the
            // constructor is not called.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "ab236ca51dafb47c763f44a4e550287f", 4611686018427387904L)) {
                return (EditProductDialogData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "ab236ca51dafb47c763f44a4e550287f");
            }
            return new EditProductDialogData(source);
        }

        @Override // android.os.Parcelable.Creator
        public EditProductDialogData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects for
            // typed arrays.
            return new EditProductDialogData[size];
        }
    };
    /**
     * Redirect handle that PatchProxy.isSupport checks in this class's constructor and
     * writeToParcel; each nested class and creator declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Six display strings carried inside the outer object and parcelled by their own writeToParcel
     * and creator.
     */
    public static class UiDataBean implements Parcelable {
        public static final Creator<UiDataBean> CREATOR = new Creator<UiDataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private UiDataBean parseFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "0982fd61e224f02d17b4aeafdebdc9e3", 4611686018427387904L)) {
                    return (UiDataBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "0982fd61e224f02d17b4aeafdebdc9e3");
                }
                return new UiDataBean(source);
            }

            private UiDataBean[] createArray(int size) {
                return new UiDataBean[size];
            }

            @Override // android.os.Parcelable.Creator
            public UiDataBean createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "0982fd61e224f02d17b4aeafdebdc9e3", 4611686018427387904L)) {
                    return (UiDataBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "0982fd61e224f02d17b4aeafdebdc9e3");
                }
                return new UiDataBean(source);
            }

            @Override // android.os.Parcelable.Creator
            public UiDataBean[] newArray(int size) {
                return new UiDataBean[size];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Declared alphabetically, but parcelled in another order: title, subTitle, originImg,
         * originTitle, bindedImg, bindedTitle.
         */
        private String bindedImg;
        private String bindedTitle;
        private String originImg;
        private String originTitle;
        private String subTitle;
        private String title;

        public UiDataBean() {
        }

        public UiDataBean(Parcel in) {
            // With a redirect present the dispatch handles the parcel and returns before any field
            // is read here, so the fields keep their defaults unless the dispatch sets them.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "ec8ec778efc0978301faaaeada196850", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "ec8ec778efc0978301faaaeada196850");
                return;
            }
            // These reads must follow writeToParcel's order exactly: swapping two would put, for
            // example, the subtitle into title, and a new field needs the same position on both
            // sides.
            this.title = in.readString();
            this.subTitle = in.readString();
            this.originImg = in.readString();
            this.originTitle = in.readString();
            this.bindedImg = in.readString();
            this.bindedTitle = in.readString();
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return this.subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getOriginImg() {
            return this.originImg;
        }

        public void setOriginImg(String originImg) {
            this.originImg = originImg;
        }

        public String getOriginTitle() {
            return this.originTitle;
        }

        public void setOriginTitle(String originTitle) {
            this.originTitle = originTitle;
        }

        public String getBindedImg() {
            return this.bindedImg;
        }

        public void setBindedImg(String bindedImg) {
            this.bindedImg = bindedImg;
        }

        public String getBindedTitle() {
            return this.bindedTitle;
        }

        public void setBindedTitle(String bindedTitle) {
            this.bindedTitle = bindedTitle;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            // Zero means no special content flags; only strings are written.
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "5a9d215c6b80d786cf0b9bc310fafd18", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "5a9d215c6b80d786cf0b9bc310fafd18");
                return;
            }
            // Same order as the Parcel constructor reads; a null string is written as null and
            // read back as null.
            dest.writeString(this.title);
            dest.writeString(this.subTitle);
            dest.writeString(this.originImg);
            dest.writeString(this.originTitle);
            dest.writeString(this.bindedImg);
            dest.writeString(this.bindedTitle);
        }
    }

    /**
     * Empty instance for filling through setters: type 0 and both parts null.
     */
    public EditProductDialogData() {
    }

    public EditProductDialogData(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "e93929ebdf781e8002344ba96ab39cbc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "e93929ebdf781e8002344ba96ab39cbc");
            return;
        }
        // Reads type, uiData, rowData in the order writeToParcel wrote them; each readParcelable
        // gets the class loader of the expected class so the recorded class name can be resolved.
        this.type = in.readInt();
        this.uiData = (UiDataBean) in.readParcelable(UiDataBean.class.getClassLoader());
        this.rowData = (RetailProductEditData) in.readParcelable(RetailProductEditData.class.getClassLoader());
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UiDataBean getUiData() {
        return this.uiData;
    }

    public void setUiData(UiDataBean uiData) {
        this.uiData = uiData;
    }

    public RetailProductEditData getRowData() {
        return this.rowData;
    }

    public void setRowData(RetailProductEditData rowData) {
        this.rowData = rowData;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "6890ff12a4db3673c1e87d6310e0b3ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "6890ff12a4db3673c1e87d6310e0b3ca");
            return;
        }
        // The int goes first, then the two nested objects, each written as its class information
        // followed by its own fields; flags are passed on unchanged.
        dest.writeInt(this.type);
        dest.writeParcelable(this.uiData, flags);
        dest.writeParcelable(this.rowData, flags);
    }
}
