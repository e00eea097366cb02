package com.zaltavik.analysis.basicdata.payuserlayer;

/**
 * Pay user layer outcome: the answer text, or the failure text.
 */
public interface PayUserLayerDataListener {
    void onSuccess(String result);

    void onFailed(String error);
}
