// Stand-in for the game's C++ side (not rebuilt here): logs and keeps each purchase answer it receives, in arrival order.
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class GameNative {
    private static final String TAG = "GameNative";
    private static final List<String> answers = new ArrayList<String>();

    private GameNative() {
    }

    public static void onBuyItemOk(String id) {
        keep("buyItemOk:" + id);
    }

    public static void onBuyItemFail() {
        keep("buyItemFail");
    }

    public static List<String> answers() {
        synchronized (answers) {
            return new ArrayList<String>(answers);
        }
    }

    public static void clearAnswers() {
        synchronized (answers) {
            answers.clear();
        }
    }

    private static void keep(String answer) {
        Log.d(TAG, answer);
        synchronized (answers) {
            answers.add(answer);
        }
    }
}
