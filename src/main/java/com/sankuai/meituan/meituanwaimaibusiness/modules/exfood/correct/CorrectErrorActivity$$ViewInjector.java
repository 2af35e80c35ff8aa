/*
 * Binds the layout's views into CorrectErrorActivity's public view fields and clears them again.
 * inject looks up 25 views by resource id in the given source object through the ButterKnife
 * finder and casts each to its field's type. reset sets the same 25 fields to null. Each entry
 * point first asks PatchProxy whether a redirect is installed in changeQuickRedirect. If one is,
 * the call is handed to accessDispatch and the normal body does not run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CorrectErrorActivity$$ViewInjector {
    /**
     * Shared redirect handle read by every PatchProxy check in this class; because it is public
     * and static, one assignment affects the constructor, inject and reset alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor's only work is the redirect check; whether or not it dispatches, nothing
     * else follows.
     */
    public CorrectErrorActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06cba1b880bfa451c3396f73638a539d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06cba1b880bfa451c3396f73638a539d", new Class[0], Void.TYPE);
        }
    }

    /**
     * finder decides how views are searched and obj is the root it searches; when reached through
     * ButterKnife.inject(this), the activity is both the target and the source.
     */
    public static void inject(ButterKnife.Finder finder, CorrectErrorActivity correctErrorActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, correctErrorActivity, obj}, null, changeQuickRedirect, true, "ed8f3f03e961f894ff6d9b97550abd6c", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, CorrectErrorActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, correctErrorActivity, obj}, null, changeQuickRedirect, true, "ed8f3f03e961f894ff6d9b97550abd6c", new Class[]{ButterKnife.Finder.class, CorrectErrorActivity.class, Object.class}, Void.TYPE);
            // After a dispatched call the fields are left exactly as they were, since none of the
            // bindings below run.
            return;
        }
        // findRequiredView treats every id as mandatory, and the quoted text names the field for
        // the library's failure message. Each attribute row contributes an old-value view, a
        // new-value view and its RelativeLayout container; the picture row uses ImageViews for the
        // first two.
        correctErrorActivity.mErrorFoodName = (TextView) finder.findRequiredView(obj, R.id.error_food_name, "field 'mErrorFoodName'");
        correctErrorActivity.mErrorFoodNewname = (TextView) finder.findRequiredView(obj, R.id.error_food_newname, "field 'mErrorFoodNewname'");
        correctErrorActivity.mRelName = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_name, "field 'mRelName'");
        correctErrorActivity.mErrorFoodPin = (TextView) finder.findRequiredView(obj, R.id.error_food_pin, "field 'mErrorFoodPin'");
        correctErrorActivity.mErrorFoodNewpin = (TextView) finder.findRequiredView(obj, R.id.error_food_newpin, "field 'mErrorFoodNewpin'");
        correctErrorActivity.mRelPin = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_pin, "field 'mRelPin'");
        correctErrorActivity.mErrorFoodWeight = (TextView) finder.findRequiredView(obj, R.id.error_food_weight, "field 'mErrorFoodWeight'");
        correctErrorActivity.mErrorFoodNewweight = (TextView) finder.findRequiredView(obj, R.id.error_food_newweight, "field 'mErrorFoodNewweight'");
        correctErrorActivity.mRelWeight = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_weight, "field 'mRelWeight'");
        correctErrorActivity.mErrorFoodUnit = (TextView) finder.findRequiredView(obj, R.id.error_food_unit, "field 'mErrorFoodUnit'");
        correctErrorActivity.mErrorFoodNewunit = (TextView) finder.findRequiredView(obj, R.id.error_food_newunit, "field 'mErrorFoodNewunit'");
        correctErrorActivity.mRelUnit = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_unit, "field 'mRelUnit'");
        correctErrorActivity.mErrorFoodSpec = (TextView) finder.findRequiredView(obj, R.id.error_food_spec, "field 'mErrorFoodSpec'");
        correctErrorActivity.mErrorFoodNewspec = (TextView) finder.findRequiredView(obj, R.id.error_food_newspec, "field 'mErrorFoodNewspec'");
        correctErrorActivity.mRelSpec = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_spec, "field 'mRelSpec'");
        correctErrorActivity.mErrorFoodClassify = (TextView) finder.findRequiredView(obj, R.id.error_food_classify, "field 'mErrorFoodClassify'");
        correctErrorActivity.mErrorFoodNewclassify = (TextView) finder.findRequiredView(obj, R.id.error_food_newclassify, "field 'mErrorFoodNewclassify'");
        correctErrorActivity.mRelClassify = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_classify, "field 'mRelClassify'");
        correctErrorActivity.mErrorFoodAddress = (TextView) finder.findRequiredView(obj, R.id.error_food_address, "field 'mErrorFoodAddress'");
        correctErrorActivity.mErrorFoodNewaddress = (TextView) finder.findRequiredView(obj, R.id.error_food_newaddress, "field 'mErrorFoodNewaddress'");
        correctErrorActivity.mRelAddress = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_address, "field 'mRelAddress'");
        correctErrorActivity.mErrorFoodPic = (ImageView) finder.findRequiredView(obj, R.id.error_food_pic, "field 'mErrorFoodPic'");
        correctErrorActivity.mErrorFoodNewpic = (ImageView) finder.findRequiredView(obj, R.id.error_food_newpic, "field 'mErrorFoodNewpic'");
        correctErrorActivity.mRelPic = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_pic, "field 'mRelPic'");
        // The submit button is the only binding without a row container.
        correctErrorActivity.mErrorFoodSubmit = (TextView) finder.findRequiredView(obj, R.id.error_food_submit, "field 'mErrorFoodSubmit'");
    }

    /**
     * Dropping every reference lets the views be released with the activity; after reset, the
     * activity's view fields must not be touched until inject runs again.
     */
    public static void reset(CorrectErrorActivity correctErrorActivity) {
        if (PatchProxy.isSupport(new Object[]{correctErrorActivity}, null, changeQuickRedirect, true, "5bd14ac298ac126a67d3cb9c38107a9b", 4611686018427387904L, new Class[]{CorrectErrorActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{correctErrorActivity}, null, changeQuickRedirect, true, "5bd14ac298ac126a67d3cb9c38107a9b", new Class[]{CorrectErrorActivity.class}, Void.TYPE);
            // As in inject, a dispatched call leaves all fields untouched.
            return;
        }
        correctErrorActivity.mErrorFoodName = null;
        correctErrorActivity.mErrorFoodNewname = null;
        correctErrorActivity.mRelName = null;
        correctErrorActivity.mErrorFoodPin = null;
        correctErrorActivity.mErrorFoodNewpin = null;
        correctErrorActivity.mRelPin = null;
        correctErrorActivity.mErrorFoodWeight = null;
        correctErrorActivity.mErrorFoodNewweight = null;
        correctErrorActivity.mRelWeight = null;
        correctErrorActivity.mErrorFoodUnit = null;
        correctErrorActivity.mErrorFoodNewunit = null;
        correctErrorActivity.mRelUnit = null;
        correctErrorActivity.mErrorFoodSpec = null;
        correctErrorActivity.mErrorFoodNewspec = null;
        correctErrorActivity.mRelSpec = null;
        correctErrorActivity.mErrorFoodClassify = null;
        correctErrorActivity.mErrorFoodNewclassify = null;
        correctErrorActivity.mRelClassify = null;
        correctErrorActivity.mErrorFoodAddress = null;
        correctErrorActivity.mErrorFoodNewaddress = null;
        correctErrorActivity.mRelAddress = null;
        correctErrorActivity.mErrorFoodPic = null;
        correctErrorActivity.mErrorFoodNewpic = null;
        correctErrorActivity.mRelPic = null;
        correctErrorActivity.mErrorFoodSubmit = null;
    }
}
