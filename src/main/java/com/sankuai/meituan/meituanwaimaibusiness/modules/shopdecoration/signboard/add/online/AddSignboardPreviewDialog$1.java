/*
 * Handles the reply to the poster-preview request that loadPosterPreview sends. On success it
 * parses the response data as JSON and reads its posterUrl field. A non-empty URL is loaded into
 * the dialog's mPosterPreview, which is then shown. An empty URL or a failed request hides
 * mPosterPreview and puts a fallback drawable into mPreviewContainer. Every view it touches
 * belongs to the dialog passed to the constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddSignboardPreviewDialog$1 extends ResponseCallback<BaseResponse<String>> {
    public static ChangeQuickRedirect patchRedirect;
    public final AddSignboardPreviewDialog dialog;

    public AddSignboardPreviewDialog$1(AddSignboardPreviewDialog addSignboardPreviewDialog) {
        this.dialog = addSignboardPreviewDialog;
    }

    public final void onSuccess(@NonNull BaseResponse<String> baseResponse) {
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "3a9f9b18f29b427b22253bef57cf1c81", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "3a9f9b18f29b427b22253bef57cf1c81", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        String data = baseResponse.data;
        try {
            // optString returns "" for a missing key, so {"other":1} and {"posterUrl":""} both
            // take the fallback branch below.
            String optString = new JSONObject(data).optString("posterUrl");
            // TextUtils.isEmpty is true for both null and "", so only a real URL reaches the image
            // loader.
            if (!TextUtils.isEmpty(optString)) {
                // The load is tied to the dialog through with(), so the image request follows that
                // fragment's lifecycle.
                ImageLoader2.getInstance().load(optString).with(this.dialog).transform(new ImageTransformation()).into(this.dialog.mPosterPreview);
                if (this.dialog.mPosterPreview != null) {
                    this.dialog.mPosterPreview.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // This is the same fallback as the error path: no poster view, and only the
            // placeholder background is shown.
            if (this.dialog.mPosterPreview != null) {
                this.dialog.mPosterPreview.setVisibility(View.GONE);
            }
            if (this.dialog.mPreviewContainer != null) {
                this.dialog.mPreviewContainer.setImageResource(R.drawable.main_signboard_without_poster_preview_bg);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged here, so the views keep whatever state they had
            // before.
            e.printStackTrace();
        }
    }

    public final void onErrorResponse(@NonNull ResponseError<BaseResponse<String>> responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "4f651104c7b62ef7cde95dc9630b9122", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "4f651104c7b62ef7cde95dc9630b9122", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        // The base error handling runs first, and then the same no-poster fallback used for an
        // empty posterUrl is applied.
        super.onErrorResponse(responseError);
        if (this.dialog.mPosterPreview != null) {
            this.dialog.mPosterPreview.setVisibility(View.GONE);
        }
        if (this.dialog.mPreviewContainer != null) {
            this.dialog.mPreviewContainer.setImageResource(R.drawable.main_signboard_without_poster_preview_bg);
        }
    }
}
