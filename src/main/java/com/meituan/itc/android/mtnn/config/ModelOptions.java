// Stand-in for the MTNN inference SDK's model options (outside code no registry serves; not the original): the options callers fill in before creating a predictor.
package com.meituan.itc.android.mtnn.config;

import com.meituan.itc.android.mtnn.MTNNPredictor;

public class ModelOptions extends MTNNPredictor.Options {
}
