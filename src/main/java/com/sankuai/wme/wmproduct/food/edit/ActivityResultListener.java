package com.sankuai.wme.wmproduct.food.edit;

import android.content.Intent;

/**
 * A part of the food edit screen that handles the screen's activity results.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
