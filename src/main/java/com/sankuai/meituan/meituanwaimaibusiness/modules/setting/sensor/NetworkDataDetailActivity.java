/*
 * Shows the recorded body and headers of one network exchange as indented JSON, and the app-wide
 * common stats parameters, and lets the user highlight a word in the body. onCreate reads the
 * "body_json" and "headers_json" intent extras, formats them, and keeps the formatted body in
 * mBody. search and getCount both read mBody: getCount returns match offsets in it, and search
 * paints a span over each match. showHeaders opens and closes the headers panel, using the
 * button's own label as the on/off state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.JsonFormatUtils;

import java.util.ArrayList;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class NetworkDataDetailActivity extends BaseActivity {
    /**
     * Hook for the Robust patch library: when PatchProxy.isSupport finds a patch for a method
     * through this field, accessDispatch runs the patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.txt_sound_yue)
    public TextView mDetail;
    @BindView(R.id.ll_sound_setting_yue)
    public TextView mHeadersDetail;
    @BindView(R.id.txt_sound_setting_girl)
    public TextView mCommonHeadersDetail;
    @BindView(R.id.txt_sound_girl)
    public LinearLayout mHeaderLayout;
    @BindView(R.id.ll_loop_setting_reminder)
    public EditText mWord;
    @BindView(R.id.txt_loop_setting_reminder)
    public Button mSearch;
    @BindView(R.id.ll_sound_setting_girl)
    public Button mHeaders;
    /**
     * The formatted body, exactly as mDetail shows it. Match offsets are taken from this same
     * string, so span positions line up with the displayed text. It is set only in onCreate.
     */
    private String mBody;
    private String mHeadersJson;

    public NetworkDataDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object[] objArr = {bundle};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_debug_network_data_detail_activity);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and every later line in this method writes to them.
        ButterKnife.bind(this);
        mBody = getIntent().getStringExtra("body_json");
        // A missing extra falls back to an empty JSON object, so the formatter and the text views
        // never receive null.
        if (mBody == null) {
            mBody = "{}";
        }
        mBody = JsonFormatUtils.format(mBody);
        mHeadersJson = getIntent().getStringExtra("headers_json");
        if (mHeadersJson == null) {
            mHeadersJson = "{}";
        }
        mHeadersJson = JsonFormatUtils.format(mHeadersJson);
        mDetail.setText(mBody);
        mHeadersDetail.setText(mHeadersJson);
        StringBuilder sb = new StringBuilder();
        Map<String, String> totalCommonParams = StatsParams.getTotalCommonParams();
        // Each pair with a non-null key and value adds "\nkey = value\n", so pairs end up
        // separated by a blank line. For example, a=1 and b=2 give "\na = 1\n\nb = 2\n". Order
        // follows the map's iteration, and a null or empty map leaves the panel blank.
        if (totalCommonParams != null && totalCommonParams.size() > 0) {
            for (Map.Entry<String, String> entry : totalCommonParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null && value != null) {
                    sb.append("\n");
                    sb.append(key);
                    sb.append(" = ");
                    sb.append(value);
                    sb.append("\n");
                }
            }
        }
        mCommonHeadersDetail.setText(sb.toString());
    }

    @OnClick(2131690712)
    public void search() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        String obj = mWord.getText().toString();
        // An empty box shows the plain body again, which also clears earlier highlights. A box
        // holding only spaces is not empty here, but getCount rejects it, so it ends in the
        // no-match toast below.
        if (TextUtils.isEmpty(obj)) {
            mDetail.setText(mBody);
            return;
        }
        ArrayList count = getCount(mBody, obj);
        if (count.size() <= 0) {
            mDetail.setText(mBody);
            ToastUtils2.show(getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.no_data_form_body_network_history));
            return;
        }
        // Spans go on a fresh copy of mBody each time, so highlights from an earlier word never
        // carry over.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mBody);
        for (int i = 0; i < count.size(); i++) {
            // Each span runs from the match offset to the offset plus the word length, with an
            // opaque red background. For example, "id" found at 4 and 20 paints 4 to 6 and 20 to
            // 22.
            spannableStringBuilder.setSpan(new BackgroundColorSpan(-65536), ((Integer) count.get(i)).intValue(), ((Integer) count.get(i)).intValue() + obj.length(), 34);
        }
        mDetail.setText(spannableStringBuilder);
    }

    @OnClick(2131690713)
    public void showHeaders() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.show_header_network_history).equals(mHeaders.getText())) {
            mHeaders.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.hide_header_network_history);
            mHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            mHeaders.setText(getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.show_header_network_history));
            mHeaderLayout.setVisibility(View.GONE);
        }
    }

    // Start offsets of every case-insensitive match of str2 in str.
    public ArrayList getCount(String str, String str2) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class}, ArrayList.class);
        }
        ArrayList arrayList = new ArrayList();
        // Null input, or either string blank after trimming, gives an empty list. Only this check
        // trims: the match itself uses str2 as typed, spaces included.
        if (str == null || str2 == null || "".equals(str.trim()) || "".equals(str2.trim())) {
            return arrayList;
        }
        int i = 0;
        while (true) {
            // Both strings are lowercased on each pass, and the search resumes at i, the end of
            // the previous match, so matches never overlap. For example, "aaaa" with "aa" gives 0
            // and 2, and "Id id" with "ID" gives 0 and 3.
            int indexOf = str.toLowerCase().indexOf(str2.toLowerCase(), i);
            if (indexOf == -1) {
                return arrayList;
            }
            i = indexOf + str2.length();
            arrayList.add(Integer.valueOf(i - str2.length()));
        }
    }
}
