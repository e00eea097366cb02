package com.zaltavik.analysis.basicdata.useradlayer;

/**
 * User ad layer outcome: the answer text, or the failure text.
 */
public interface UserAdLayerDataListener {
    void onSuccess(String result);

    void onFailed(String error);
}
