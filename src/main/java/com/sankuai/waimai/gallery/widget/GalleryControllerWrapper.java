/*
 * Adapts a GalleryCore to the GalleryUploadView2.UploadController interface, answering the view's
 * questions about uploads by reading the core's imageTasks list. The constructor builds the core.
 * After that, most queries pass through checkInitialized, which throws unless the core and
 * callback are set and the callback view is visible and attached. onSaveInstanceState2 and
 * onRestoreInstanceState2 carry the task list across state saving inside a SavedState, and release
 * drops both references. Many methods first ask PatchProxy.isSupport and, when it returns true,
 * hand their work to PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.waimai.gallery.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.GalleryCore;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.util.ImageTask;

import java.util.ArrayList;

public final class GalleryControllerWrapper implements GalleryUploadView2.UploadController {

    public static final String TAG = "GControllerWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The upload view this controller serves. It is also passed to GalleryCore, and
     * checkInitialized checks its visibility and attachment on each guarded call. release sets it
     * to null.
     */
    public GalleryUploadView2 callback;
    public GalleryCore gallery;

    static {
        Paladin.record(-3441876646508278134L);
    }

    public GalleryControllerWrapper(@NonNull GalleryUploadView2 callback,
                                    @NonNull Activity activity,
                                    @NonNull GalleryConfig config,
                                    int previewRequestCode,
                                    int selectRequestCode) {

        if (PatchProxy.isSupport(new Object[]{callback, activity, config, new Integer(previewRequestCode), new Integer(selectRequestCode)}, this, changeQuickRedirect, false, "c9014018dff529c2e3f32c860aa92725", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback, activity, config, new Integer(previewRequestCode), new Integer(selectRequestCode)}, this, changeQuickRedirect, false, "c9014018dff529c2e3f32c860aa92725");
            return;
        }
        this.callback = callback;
        // Construction fails with IllegalArgumentException, before any GalleryCore exists, when
        // the config's preview and select request codes are equal.
        if (config.previewImageRequestCode == config.selectImageRequestCode) {
            throw new IllegalArgumentException("requestCode不能相同！");
        }

        this.gallery = new GalleryCore(activity, callback, config, previewRequestCode, selectRequestCode);
    }

    /**
     * Not guarded by checkInitialized: it reads gallery directly, so calling it after release
     * throws NullPointerException. The adapter is stored on the core before it is handed to the
     * view, so both hold the same instance.
     */
    public final void setupAdapter() {
        GalleryCore gallery = this.gallery;
        gallery.adapter = gallery.uploadView.createAdapter();
        gallery.uploadView.setAdapter(gallery.adapter);
    }

    @Override
    public final boolean isUploading() {
        if (checkInitialized()) {
            return this.gallery.isUploading();
        }
        return false;
    }

    @Override
    public final void reset() {
        // Unlike the other queries, this uses a plain null check instead of checkInitialized, so
        // it returns quietly after release or while the view is hidden or detached. The work goes
        // through GalleryCore's own redirect check before GalleryApi.reset runs.
        if (this.gallery != null) {
            GalleryCore gallery = this.gallery;
            if (PatchProxy.isSupport(new Object[0], gallery, GalleryCore.changeQuickRedirect, false, "1763e77725c2be0a03c0d61789babead", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], gallery, GalleryCore.changeQuickRedirect, false, "1763e77725c2be0a03c0d61789babead");
            } else {
                gallery.isUploading();
                GalleryApi.reset();
            }
        }
    }

    @Override
    public final ArrayList<String> getImagePaths() {
        // Returns null when there are no tasks, but an empty list when tasks exist and none has a
        // non-empty uploaded URL. For example, three tasks of which only one has a URL give a
        // one-element list. Pending or failed tasks are dropped, so the result can be shorter than
        // imageTasks.
        ArrayList<String> list = null;
        if (checkInitialized()) {
            GalleryCore gallery = this.gallery;
            if (gallery.imageTasks.size() != 0) {
                list = new ArrayList<>();
                for (ImageTask task : gallery.imageTasks) {
                    String uploadedUrl = task.getUploadedUrl();
                    if (!TextUtils.isEmpty(uploadedUrl)) {
                        list.add(uploadedUrl);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public final ArrayList<String> getUploadedUrls() {
        if (checkInitialized()) {
            return this.gallery.getUploadedUrls();
        }
        return null;
    }

    @Override
    public final boolean hasImages() {
        // True when at least one task exists, whatever its status.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71b0d5ca7a805ba9afb265aa8ba2520e", 4611686018427387904L) ? checkInitialized() && !this.gallery.imageTasks.isEmpty() : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71b0d5ca7a805ba9afb265aa8ba2520e")).booleanValue();
    }

    @Override
    public final boolean isFull() {
        if (checkInitialized()) {
            GalleryCore gallery = this.gallery;
            if (PatchProxy.isSupport(new Object[0], gallery, GalleryCore.changeQuickRedirect, false, "6d49f3d31d195e9faaf856a742556b3c", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], gallery, GalleryCore.changeQuickRedirect, false, "6d49f3d31d195e9faaf856a742556b3c")).booleanValue();
            }
            if (!gallery.imageTasks.isEmpty()) {
                // true as soon as any task has not finished successfully
                for (ImageTask task : gallery.imageTasks) {
                    if (task.getStatus() != ImageTask.Status.OK) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean hasFailed() {
        // Only FAILED counts; tasks in INIT or UPLOADING do not, so this can be false while
        // uploads are still running.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8363988a139bcb5890cd7cf00ab9aac2", 4611686018427387904L) ? checkInitialized() && hasFailedTask() : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8363988a139bcb5890cd7cf00ab9aac2")).booleanValue();
    }

    private boolean hasFailedTask() {
        for (ImageTask task : this.gallery.imageTasks) {
            if (task.getStatus() == ImageTask.Status.FAILED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isAllUploaded() {
        return checkInitialized() && this.gallery.isAllUploaded();
    }

    @Override
    public final boolean canAddMore() {
        if (checkInitialized()) {
            GalleryCore gallery = this.gallery;
            if (PatchProxy.isSupport(new Object[0], gallery, GalleryCore.changeQuickRedirect, false, "5ed170ba80b3da17f42eea5855d0904a", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], gallery, GalleryCore.changeQuickRedirect, false, "5ed170ba80b3da17f42eea5855d0904a")).booleanValue();
            }
            // Same test as isFull: true if any task is not OK. With no tasks the loop does nothing
            // and the result is false.
            for (ImageTask task : gallery.imageTasks) {
                if (task.getStatus() != ImageTask.Status.OK) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Outside the redirect this never returns false: it either returns true or throws
     * IllegalArgumentException. As a result, every guarded public method throws when called after
     * release or while the upload view is hidden or detached, and the false branches in the
     * callers are reached only through the redirect.
     */
    private boolean checkInitialized() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "844c6a9d4073053f584d9a47260b1ee8", 4611686018427387904L)) {
            if (this.gallery != null && this.callback != null && this.callback.isVisible() && this.callback.isAttached()) {
                return true;
            }
            throw new IllegalArgumentException("图片库未执行init初始化!");
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "844c6a9d4073053f584d9a47260b1ee8")).booleanValue();
    }

    /**
     * Releases the core but keeps both references, unlike release. A guarded call afterwards still
     * passes checkInitialized while the view stays visible and attached.
     */
    public final void onDestroy() {
        if (this.gallery != null) {
            this.gallery.release();
        }
    }

    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Throws through checkInitialized when the view is hidden or detached, so a result
        // arriving in that state never reaches the core. Otherwise the core's boolean is returned
        // unchanged.
        return checkInitialized() && this.gallery.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The gallery is used while the fields are still set, and reset runs before they are
     * cleared. A second release does nothing, because gallery is null by then.
     */
    public final void release() {
        if (this.gallery != null) {
            this.gallery.isUploading();
        }
        reset();
        this.callback = null;
        this.gallery = null;
    }

    public final Parcelable onSaveInstanceState2(Parcelable parcelable) {
        if (!PatchProxy.isSupport(new Object[]{parcelable}, this, changeQuickRedirect, false, "6d26446bfd0b3ed300f6fa7775c9235a", 4611686018427387904L)) {
            if (checkInitialized()) {
                // The SavedState wraps the caller's super state and holds the core's live
                // imageTasks list, not a copy, so later changes to that list are visible through
                // it.
                SavedState savedState = new SavedState(parcelable);
                savedState.mData = this.gallery.imageTasks;
                Log.d(TAG, "onSaveInstanceState: save mData " + this.gallery.imageTasks.size());
                return savedState;
            }
            return parcelable;
        }
        return (Parcelable) PatchProxy.accessDispatch(new Object[]{parcelable}, this, changeQuickRedirect, false, "6d26446bfd0b3ed300f6fa7775c9235a");
    }

    public final Parcelable onRestoreInstanceState2(Parcelable parcelable) {
        if (!PatchProxy.isSupport(new Object[]{parcelable}, this, changeQuickRedirect, false, "cb217b725d7161d6aa44e13c9707ce21", 4611686018427387904L)) {
            // A parcelable that is not a SavedState is returned as is, so the caller can pass any
            // state through this method.
            if (checkInitialized() && (parcelable instanceof SavedState)) {
                SavedState savedState = (SavedState) parcelable;
                GalleryCore gallery = this.gallery;
                ArrayList<ImageTask> data = savedState.mData;
                if (PatchProxy.isSupport(new Object[]{data}, gallery, GalleryCore.changeQuickRedirect, false, "ed8a79283d9dd889cae868e500f739ea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{data}, gallery, GalleryCore.changeQuickRedirect, false, "ed8a79283d9dd889cae868e500f739ea");
                } else {
                    // uploads interrupted by the process restart are marked as failed
                    for (ImageTask task : data) {
                        if (task.getStatus() == ImageTask.Status.UPLOADING || task.getStatus() == ImageTask.Status.INIT) {
                            task.setStatus(ImageTask.Status.FAILED);
                        }
                    }
                    // The restored list replaces the core's list as a whole, and the core's
                    // release runs only after the swap and the status rewrite.
                    gallery.imageTasks = data;
                    gallery.release();
                }
                Log.d(TAG, "onRestoreInstanceState: get mData " + this.gallery.imageTasks.size());
                // Returns the wrapped super state, which is the parcelable onSaveInstanceState2
                // received when this state was saved.
                return savedState.getSuperState();
            }
            return parcelable;
        }
        return (Parcelable) PatchProxy.accessDispatch(new Object[]{parcelable}, this, changeQuickRedirect, false, "cb217b725d7161d6aa44e13c9707ce21");
    }

    /**
     * Carries the task list through a Parcel by Java serialization, after the BaseSavedState super
     * state. The write order in writeToParcel and the read order in the Parcel constructor must
     * stay the same, and every ImageTask in mData must be Serializable for writeSerializable to
     * succeed.
     */
    static class SavedState extends View.BaseSavedState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return !PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "24e3f0c12b497224e070dd6a1cbb0629", 4611686018427387904L) ? new SavedState(parcel) : (SavedState) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "24e3f0c12b497224e070dd6a1cbb0629");
            }

            private SavedState createFromParcelCompat(Parcel parcel) {
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "24e3f0c12b497224e070dd6a1cbb0629", 4611686018427387904L)) {
                    return (SavedState) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "24e3f0c12b497224e070dd6a1cbb0629");
                }
                return new SavedState(parcel);
            }

            private SavedState[] newArrayCompat(int size) {
                return new SavedState[size];
            }

            @Override
            public final SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
        /**
         * Null after construction from a Parcelable until onSaveInstanceState2 sets it.
         */
        public ArrayList<ImageTask> mData;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
            if (!PatchProxy.isSupport(new Object[]{parcelable}, this, changeQuickRedirect, false, "0a77a2560c3de22a3fa2704df3165ea5", 6917529027641081856L)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{parcelable}, this, changeQuickRedirect, false, "0a77a2560c3de22a3fa2704df3165ea5");
        }

        private SavedState(Parcel source) {
            super(source);
            // Read only after super(source) has consumed the super state, matching the order used
            // in writeToParcel.
            this.mData = (ArrayList) source.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(this.mData);
        }
    }

    private GalleryCore getGalleryCore() {
        return this.gallery;
    }
}
