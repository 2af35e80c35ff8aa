package com.squareup.picasso;

import android.content.Context;

/**
 * The request of one model, as Picasso's loading methods return it.
 */
public class ae extends RequestCreator {
    ae(Context context, Object model) {
        super(context, model);
    }
}
