package com.meituan.android.yoda.data;

import com.meituan.android.yoda.bean.YodaResult;

import java.util.ArrayList;
import java.util.List;

/**
 * What the verification flow knows of one request code: the service's last answer for it, and
 * the choices a page may offer (each a list of verify types).
 */
public class CallerData {
    public YodaResult yodaResult;
    public List<ArrayList<Integer>> optionPicker = new ArrayList<>();
}
