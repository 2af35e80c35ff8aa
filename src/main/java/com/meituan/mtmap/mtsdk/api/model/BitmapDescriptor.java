/*
 * Holds an image under a string id, with its width and height stored when the object is built, for
 * the map API layer. It can be written to a Parcel and rebuilt through CREATOR, and converted to
 * and from the render layer's descriptor of the same name by toRender and getFromRender. Equality
 * and hashing use the bitmap and the id together, not the stored size. Each non-trivial method
 * first asks PatchProxy, through the shared static changeQuickRedirect, whether the call is
 * supported; if so, the dispatched result is returned and the body below is skipped.
 */
package com.meituan.mtmap.mtsdk.api.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BitmapDescriptor implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<BitmapDescriptor> CREATOR;
    private String id;
    private Bitmap bitmap;
    /**
     * Set once in either constructor; the getters return this stored copy, not the bitmap's
     * current size.
     */
    private int width;
    private int height;


    public BitmapDescriptor(@NonNull String id, @NonNull Bitmap bitmap) {
        Object[] objArr = {id, bitmap};
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        // When the call is dispatched, this constructor assigns no fields and leaves them to the
        // dispatched code.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b440267da16325ede58457595eff8b05", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b440267da16325ede58457595eff8b05");
            return;
        }
        this.id = id;
        this.bitmap = bitmap;
        // The bitmap must be non-null: its size is read right away, so a null bitmap throws
        // NullPointerException here.
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
    }

    public BitmapDescriptor(Parcel parcel) {
        Object[] objArr = {parcel};
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "17e391ba6bf193b978c4ebc574e4045b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "17e391ba6bf193b978c4ebc574e4045b");
            return;
        }
        // Reads must follow the exact order writeToParcel uses (bitmap, id, width, height);
        // changing one side alone misreads every later value.
        this.bitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        this.id = parcel.readString();
        // Width and height come from the parcel, not from the restored bitmap, so they keep the
        // values the writer stored.
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    public String getId() {
        return this.id;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean equals(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "88ffcb75080bf1c2e49c3c7d208b3a4e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "88ffcb75080bf1c2e49c3c7d208b3a4e")).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance is not equal to
        // a plain BitmapDescriptor under this method.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BitmapDescriptor that = (BitmapDescriptor) obj;
        if (!this.bitmap.equals(that.bitmap)) {
            return false;
        }
        // This id must be non-null, or this call throws NullPointerException.
        return this.id.equals(that.id);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4024cb688291ba2d17dc9f81f9456ba4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4024cb688291ba2d17dc9f81f9456ba4")).intValue();
        }
        // Uses the same two fields that equals compares, so equal descriptors hash alike; for
        // example, a bitmap hash of 2 and an id hash of 5 give 31 * 2 + 5 = 67.
        int result = this.bitmap.hashCode();
        return (31 * result) + this.id.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e9ec01fbacb3c0fcd11c131792d848ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e9ec01fbacb3c0fcd11c131792d848ae");
            return;
        }
        // The flags argument is passed on to the bitmap's own parceling.
        parcel.writeParcelable(this.bitmap, i);
        parcel.writeString(this.id);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public com.meituan.mtmap.rendersdk.BitmapDescriptor toRender() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2409de37838782d3ededd2f33a1923a6", 4611686018427387904L)) {
            return (com.meituan.mtmap.rendersdk.BitmapDescriptor) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2409de37838782d3ededd2f33a1923a6");
        }
        // Only the id and the bitmap are passed on; the stored width and height are not given to
        // the render object.
        return new com.meituan.mtmap.rendersdk.BitmapDescriptor(this.id, this.bitmap);
    }

    public static BitmapDescriptor getFromRender(com.meituan.mtmap.rendersdk.BitmapDescriptor render) {
        Object[] objArr = {render};
        ChangeQuickRedirect changeQuickRedirect = BitmapDescriptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d85a96fbd588ed413f8c3d1edeace0be", 4611686018427387904L)) {
            return (BitmapDescriptor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d85a96fbd588ed413f8c3d1edeace0be");
        }
        // Goes through the public constructor, so width and height are read again from the render
        // object's bitmap.
        return new BitmapDescriptor(render.getId(), render.getBitmap());
    }

    static {
        b.a("52be6a62922cb3b3182ebc798cd5a9a2");
        CREATOR = new Creator<BitmapDescriptor>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BitmapDescriptor createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "6edbf15f1398758f4af6741a23062770", 4611686018427387904L)) {
                    return (BitmapDescriptor) PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "6edbf15f1398758f4af6741a23062770");
                }
                // Delegates to the Parcel constructor, so the reading order is kept in one place.
                return new BitmapDescriptor(parcel);
            }

            public BitmapDescriptor[] newArray(int i) {
                return new BitmapDescriptor[i];
            }
        };
    }
}
