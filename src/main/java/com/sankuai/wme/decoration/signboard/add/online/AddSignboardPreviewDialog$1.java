/*
 * Handles the reply to the poster preview request sent by
 * AddSignboardPreviewDialog.loadPosterPreview, and updates that dialog's views. On success the
 * response's data string is parsed as JSON. A non-empty posterUrl is loaded with rounded corners
 * into mPosterPreview, which is then shown. An empty or absent posterUrl hides the poster and puts
 * a no-poster background on mPreviewContainer. A failed request runs the base error handling and
 * then falls back to that same no-poster state.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddSignboardPreviewDialog$1 extends ResponseCallback<BaseResponse<String>> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The dialog whose views this callback changes; it is set once by the constructor.
     */
    public final AddSignboardPreviewDialog dialog;

    @Override
    public final void onSuccess(@NonNull BaseResponse<String> data) {
        // When PatchProxy reports a replacement for this method, the call goes to that replacement
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false,
                "7ecb0c18edac9dd6788e910d68bb777e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect, false,
                    "7ecb0c18edac9dd6788e910d68bb777e");
            return;
        }
        String string = data.data;
        try {
            // A malformed data string makes this constructor throw JSONException. The exception is
            // only printed, so the views keep whatever state they already had.
            JSONObject json = new JSONObject(string);
            // optString returns an empty string when the key is missing, so a reply without
            // posterUrl takes the no-poster branch below.
            String posterUrl = json.optString("posterUrl");
            if (!TextUtils.isEmpty(posterUrl)) {
                ImageLoader2.builder().load(posterUrl)
                        .with(dialog)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .into(dialog.mPosterPreview);
                if (dialog.mPosterPreview != null) {
                    dialog.mPosterPreview.setVisibility(View.VISIBLE);
                }
            } else {
                if (dialog.mPosterPreview != null) {
                    dialog.mPosterPreview.setVisibility(View.GONE);
                }
                if (dialog.mPreviewContainer != null) {
                    dialog.mPreviewContainer.setImageResource(PaladinResolver.resolve(R.drawable.main_signboard_without_poster_preview_bg));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<String>> error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false,
                "bbcc43d79f9437029c4961050601f30a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false,
                    "bbcc43d79f9437029c4961050601f30a");
            return;
        }
        // The base handling runs first. The views are then put in the same state as an empty
        // posterUrl.
        super.onError(error);
        if (dialog.mPosterPreview != null) {
            dialog.mPosterPreview.setVisibility(View.GONE);
        }
        if (dialog.mPreviewContainer != null) {
            dialog.mPreviewContainer.setImageResource(PaladinResolver.resolve(R.drawable.main_signboard_without_poster_preview_bg));
        }
    }

    public AddSignboardPreviewDialog$1(AddSignboardPreviewDialog arg) {

        this.dialog = arg;
    }
}
