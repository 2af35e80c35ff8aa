package com.sankuai.wme.me.restaurant.phonelist;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.RestaurantPhoneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone rows of RestaurantPhoneListActivity. The rows, modes (MODE_NORMAL 0, MODE_EDIT 1) and
 * checks are those of RestaurantPhoneAdapter; this adds the names the screen calls them by.
 */
public class PhoneListAdapter extends RestaurantPhoneAdapter {

    public PhoneListAdapter(Context context, int layoutRes, List<String> phoneNumbers) {
        super(context, layoutRes, phoneNumbers == null ? new ArrayList<String>() : new ArrayList<>(phoneNumbers));
    }

    public boolean hasChanged() {
        return hasChanges();
    }

    /** Goes back to the numbers as last saved. */
    public void restoreData() {
        reset();
    }

    /** The numbers, trimmed and joined with commas, as sent under "callCenter". */
    public String getCallCenter() {
        return getPhones();
    }
}
