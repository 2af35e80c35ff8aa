/*
 * Extends ContactAdapter with one call that shows a contact list from an Activity.
 */
package com.sankuai.meituan.waimaib.account;

import android.app.Activity;

import com.sankuai.wme.adapter.ContactAdapter;

public interface IContactBd extends ContactAdapter {
    void showContactList(Activity activity);
}
