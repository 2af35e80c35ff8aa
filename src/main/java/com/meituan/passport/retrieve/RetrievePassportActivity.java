/*
 * Forwards to a password-retrieval web page and sets no layout of its own. start packs a phone
 * number and country code into the intent. onCreate reads them back, turns the non-empty ones into
 * page parameters, opens the page and finishes.
 */
package com.meituan.passport.retrieve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class RetrievePassportActivity extends AppCompatActivity {

    static {
        Paladin.record(-8673143582480270232L);
    }

    public static final String H5_RETRIEVE_PWD_PAGE = "https://account.example/user/retrieve-password";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String phoneNumber;
    public String countryCode;

    public static final String EXTRA_PHONE_NUMBER = "phoneNumber";
    public static final String EXTRA_COUNTRY_CODE = "countryCode";

    /**
     * The extra keys are written here as literals that match EXTRA_PHONE_NUMBER and
     * EXTRA_COUNTRY_CODE, and onCreate reads the same literals, so all of them must stay in step.
     */
    public static void start(Context context, String phoneNumber, String countryCode) {
        Intent starter = new Intent(context, RetrievePassportActivity.class);
        starter.putExtra("phoneNumber", phoneNumber);
        starter.putExtra("countryCode", countryCode);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            //Got the arguments.
            phoneNumber = intent.getStringExtra("phoneNumber");
            countryCode = intent.getStringExtra("countryCode");

            Map<String, String> params = new HashMap<>();
            // TextUtils.isEmpty is true for both null and "", so a missing or blank value leaves
            // its key out of the map. For example, phone "123" with country "" gives only
            // phoneNumber=123.
            if (!TextUtils.isEmpty(phoneNumber)) {
                params.put("phoneNumber", phoneNumber);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                params.put("countryCode", countryCode);
            }

            Utils.openWebPage(RetrievePassportActivity.this, H5_RETRIEVE_PWD_PAGE, params);
            // Finishing right after the page opens takes this activity off the back stack, so
            // going back from the page does not return here.
            finish();
        }
    }
}
