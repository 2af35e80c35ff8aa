/*
 * Describes a request for an image loaded from an app asset, and it can only be built through the
 * nested Builder because the constructor is private. The Builder creates one request up front and
 * gives it a default request option. Each Builder setter writes straight through to that request,
 * and build hands back the same object. The overridden init methods fill key fields inherited from
 * BaseImageRequest: a memory cache key from the URL, width and processor tag, no disk cache key,
 * and a request key that is the URL alone. Most methods first offer the call to PatchProxy and
 * skip their own body when it takes the call.
 */
package com.dianping.imagemanager.utils.downloadphoto;

import com.dianping.imagemanager.utils.ImageProcessor;
import com.dianping.imagemanager.utils.ImageUri;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AssetImageRequest extends BaseImageRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("74ff388ccb5b38e828545344e9f3e097");
    }

    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The single request this builder fills in. It exists from construction, so setters may be
         * called in any order and build may be called at any point.
         */
        private AssetImageRequest instance;

        public Builder(ImageUri uri) {
            Object[] objArr = {uri};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy claims the call, the dispatched code runs instead, and the return
            // skips creating instance below.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51eee68087540d0dd799957bcd8aaee0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51eee68087540d0dd799957bcd8aaee0");
                return;
            }
            this.instance = new AssetImageRequest(uri);
            // Applies a default option before any setter runs; calling setRequestOption on the
            // builder later replaces this value.
            this.instance.setRequestOption(-433);
        }

        public AssetImageRequest.Builder setWidth(int width) {
            Object[] objArr = {new Integer(width)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Every setter has this shape: return the dispatched result when PatchProxy claims the
            // call, otherwise write through to instance and return this for chaining.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27355f6794ba6b97de9357b10056ff76", 4611686018427387904L)) {
                return (AssetImageRequest.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27355f6794ba6b97de9357b10056ff76");
            }
            // Width feeds the memory cache key built in initMemCacheKey, so requests for one asset
            // at different widths are cached apart.
            this.instance.setWidth(width);
            return this;
        }

        public AssetImageRequest.Builder setHeight(int height) {
            Object[] objArr = {new Integer(height)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2cab019440a74cb70473751e83271c1", 4611686018427387904L)) {
                return (AssetImageRequest.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2cab019440a74cb70473751e83271c1");
            }
            this.instance.setHeight(height);
            return this;
        }

        public AssetImageRequest.Builder setContentType(int contentType) {
            Object[] objArr = {new Integer(contentType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "817d6de0c773f138c52eb5b168731134", 4611686018427387904L)) {
                return (AssetImageRequest.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "817d6de0c773f138c52eb5b168731134");
            }
            this.instance.setContentType(contentType);
            return this;
        }

        public AssetImageRequest.Builder setImageProcessor(ImageProcessor imageProcessor) {
            Object[] objArr = {imageProcessor};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcc0b2b42bc748288c0bb8bacac4ff30", 4611686018427387904L)) {
                return (AssetImageRequest.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcc0b2b42bc748288c0bb8bacac4ff30");
            }
            // When the processor is not null, its tag becomes the last segment of the memory cache
            // key.
            this.instance.setImageProcessor(imageProcessor);
            return this;
        }

        public AssetImageRequest.Builder setRequestOption(int requestOption) {
            Object[] objArr = {new Integer(requestOption)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71a6f0c6ebafa83f82192996100b4e6c", 4611686018427387904L)) {
                return (AssetImageRequest.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71a6f0c6ebafa83f82192996100b4e6c");
            }
            this.instance.setRequestOption(requestOption);
            return this;
        }

        public AssetImageRequest build() {
            // Returns the same object on each call, not a copy, so setters called after build
            // still change a request already handed out.
            return this.instance;
        }
    }

    private AssetImageRequest(ImageUri uri) {
        // The superclass constructor runs before the PatchProxy check, because Java requires it
        // first; dispatched code cannot skip it.
        super(uri);
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9020de646d453b660e301922767695fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9020de646d453b660e301922767695fa");
        }
    }

    @Override
    public void initMemCacheKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c9cb5dcb1427a0ab1f9bf2bd657eed5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c9cb5dcb1427a0ab1f9bf2bd657eed5");
        } else if (this.imageProcessor == null) {
            this.memCacheKey = url() + '_' + this.width;
        } else {
            this.memCacheKey = url() + '_' + this.width + '_' + this.imageProcessor.tag();
        }
    }

    @Override
    public void initDiskCacheKey() {
        // Asset requests set no disk cache key.
        this.diskCacheKey = null;
    }

    @Override
    public void initRequestKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7884ac431f0c79f03295010d9a6e91eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7884ac431f0c79f03295010d9a6e91eb");
            return;
        }
        // The request key is the URL alone, so requests for one asset share it whatever their
        // width or processor.
        this.requestKey = url();
    }
}
