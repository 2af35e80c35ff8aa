/*
 * Screen for editing the URL passed in the "url" extra. The text appears in an EditText with the
 * cursor at the end, and on Back the screen returns whatever the field holds under "newurl".
 * Without that extra no layout is set, so Back closes the screen without setting a result.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TestEnvEditUrlActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5654159080449169124L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = getIntent().getExtras().getString("url");
        if (string != null) {
            setContentView(Paladin.trace(R.layout.dev_onekeyswitch_edit_url_layout));
            EditText editText = (EditText) findViewById(R.id.editurl);
            editText.setText(string);
            // The cursor goes after the last character, so for a 20-character URL the selection
            // index is 20 and typing appends.
            editText.setSelection(string.length());
        }
    }

    @Override
    public void onBackPressed() {
        EditText editText = (EditText) findViewById(R.id.editurl);
        // Null when onCreate skipped setContentView because no url was given.
        if (editText == null) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("newurl", editText.getText().toString());
        // Result code 0 equals Activity.RESULT_CANCELED, so the edit travels only in the "newurl"
        // extra. setResult has to come before super.onBackPressed, which finishes the activity.
        setResult(0, intent);
        super.onBackPressed();
    }
}
