/*
 * Displays the "scheme" string extra from the launching intent in a single TextView. The extra is
 * read before the layout is inflated, then set as the view's text. If the intent carries no such
 * extra, getStringExtra gives null and the view is left with no text.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MPPageSchemeActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-302829521237983337L);
    }

    /**
     * Found in the inflated layout and filled once in onCreate.
     */
    public TextView mSchemeTextView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String scheme = "";
        if (getIntent() != null) {
            scheme = getIntent().getStringExtra("scheme");
        }

        setContentView(Paladin.trace(R.layout.mach_assistant_page_scheme_layout));

        mSchemeTextView = (TextView) findViewById(R.id.mach_assistant_page_scheme_text_view);
        mSchemeTextView.setText(scheme);
    }
}
