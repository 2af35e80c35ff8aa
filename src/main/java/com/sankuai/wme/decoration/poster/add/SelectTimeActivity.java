/*
 * Lets the user edit a poster's effective time period and hands the result back to the caller as
 * JSON. onCreate parses the "timePeriodModel" extra into posterEffectiveTimePeriodModel. It then
 * shows a PosterEffectiveTimePeriodFragment in container_fl through an anonymous Host, which gives
 * the fragment that model and its submit label and receives its save call. save builds a JSON
 * string from the edited model and a status label, puts it in the "resultData" extra with
 * RESULT_OK and finishes, so the caller has to start this activity for a result to read it.
 */
package com.sankuai.wme.decoration.poster.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.decoration.poster.PosterEffectiveTimePeriodFragment;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectTimeActivity extends BaseTitleBackActivity {
    /**
     * Checked at the top of every method here: when PatchProxy reports a registered redirect, the
     * call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Model shown by the fragment. It stays null when the extra is absent, since Gson returns null
     * for null input, and getModel then falls back to a default.
     */
    public PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel;

    static {
        b.a("42f2f2bad3bead69b0cb51de60b4ad7b");
    }

    public SelectTimeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c0ac1990dc74a77c8f8b827b403290c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c0ac1990dc74a77c8f8b827b403290c");
            return;
        }
        this.posterEffectiveTimePeriodModel = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "15f6fc602aa1f7bbbafd63403e593d6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "15f6fc602aa1f7bbbafd63403e593d6e");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_add_poster_new));
        setTitle(TextFormatUtils.getString(R.string.poster_effect_time));
        Intent intent = getIntent();
        // A malformed string makes Gson throw, so the catch logs it and uses the default model
        // instead. A missing extra does not throw and leaves the field null.
        String stringExtra = intent.getStringExtra("timePeriodModel");
        try {
            this.posterEffectiveTimePeriodModel = new Gson().fromJson(stringExtra, PosterEffectiveTimePeriodModel.class);
        } catch (Exception e) {
            LogUtils.logException(e);
            this.posterEffectiveTimePeriodModel = PosterEffectiveTimePeriodModel.createDefault();
        }
        // The Host is the fragment's only link back to this activity: the fragment reads the model
        // through getModel and reports the final choice through save.
        PosterEffectiveTimePeriodFragment newInstance = PosterEffectiveTimePeriodFragment.newInstance(new PosterEffectiveTimePeriodFragment.Host() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PosterEffectiveTimePeriodModel getModel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8911270f273523d69562ebd3039a13e", 4611686018427387904L)) {
                    return (PosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8911270f273523d69562ebd3039a13e");
                }
                // Falls back to a default when onCreate left the field null, so the fragment never
                // receives null from here.
                return SelectTimeActivity.this.posterEffectiveTimePeriodModel != null ? SelectTimeActivity.this.posterEffectiveTimePeriodModel : PosterEffectiveTimePeriodModel.createDefault();
            }

            @Override
            public void save(PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel, String str) {
                if (PatchProxy.isSupport(new Object[]{posterEffectiveTimePeriodModel, str}, this, changeQuickRedirect, false, "164f67268718b3cfd8c74e8e7d29bc5a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{posterEffectiveTimePeriodModel, str}, this, changeQuickRedirect, false, "164f67268718b3cfd8c74e8e7d29bc5a");
                    return;
                }
                // Show status: 1 = show immediately, 2 = custom period, 5 = anything else
                int i = 5;
                // The label is matched by exact string equality. The first literal gives 1 and the
                // third gives 2; the second literal, null or any other text keeps 5. For example,
                // the third literal fails the first check, passes the negated check on the second
                // literal, matches the third and yields 2.
                if ("\u7acb\u5373\u5c55\u793a".equals(str)) {
                    i = 1;
                } else if (!"\u4fdd\u5b58\u6682\u4e0d\u5c55\u793a".equals(str)
                        && "\u81ea\u5b9a\u4e49\u5c55\u793a\u65f6\u95f4".equals(str)) {
                    i = 2;
                }
                JSONObject jsonObject;
                String jsonStr = "";
                // Builds a flat object with timeShowStatus plus the model's beginDay, endDay,
                // beginTime, endTime and weeks. If put throws JSONException, jsonStr keeps its
                // initial value and that value is still returned.
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("timeShowStatus", i);
                    jsonObject.put("beginDay", posterEffectiveTimePeriodModel.beginDay);
                    jsonObject.put("endDay", posterEffectiveTimePeriodModel.endDay);
                    jsonObject.put("beginTime", posterEffectiveTimePeriodModel.beginTime);
                    jsonObject.put("endTime", posterEffectiveTimePeriodModel.endTime);
                    jsonObject.put("weeks", posterEffectiveTimePeriodModel.weeks);
                    jsonStr = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("resultData", jsonStr);
                // -1 is Activity.RESULT_OK. Calling finish right after setResult delivers the
                // extra to the starting activity's onActivityResult.
                SelectTimeActivity.this.setResult(-1, intent);
                SelectTimeActivity.this.finish();
            }

            @Override
            @NonNull
            public String getSubmitText() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ebd39e0ac6d0691a868a6ba0917de9e", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ebd39e0ac6d0691a868a6ba0917de9e");
                }
                // This label is the text the fragment shows on its submit action, and that action
                // ends in save above.
                return TextFormatUtils.getString(R.string.poster_save_and_submit);
            }
        });
        // commitAllowingStateLoss avoids an IllegalStateException if state was already saved, but
        // the transaction can then be lost. The fragment replaces any restored copy and is not on
        // the back stack, so Back leaves the activity directly.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_dialog_show, R.anim.anim_dialog_dismiss, R.anim.biz_in_from_right, R.anim.anim_dialog_dismiss).replace(R.id.container_fl, newInstance).commitAllowingStateLoss();
    }
}
