// Stand-in for the group-buying model's shared plain Gson (outside code no registry serves; not the original): the Gson the custom deserializers parse the rest of an object with.
package com.sankuai.meituan.model.datarequest;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final Gson gson = new Gson();

    private GsonHolder() {
    }
}
