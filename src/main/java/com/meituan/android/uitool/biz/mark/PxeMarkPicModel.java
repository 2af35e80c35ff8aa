/*
 * Response holder with a status, a message and a data object carrying an id, a name and img.
 */
package com.meituan.android.uitool.biz.mark;

import android.support.annotation.Keep;

@Keep
public class PxeMarkPicModel {

    public int status;
    public String message;
    public DataModel data;

    @Keep
    public class DataModel {
        public long id;
        public String name;
        public String img;
    }
}
