package com.zaltavik.analysis.strings;

/**
 * The getters that every table of the SDK's hidden string pool has. The pool is not part of this
 * code, so each value is empty and loadStrings() reports it.
 */
class EmptyStringTable {
    static String get1() {
        return "";
    }

    static String get2() {
        return "";
    }

    static String get3() {
        return "";
    }

    static String get4() {
        return "";
    }

    static String get5() {
        return "";
    }

    static String get6() {
        return "";
    }

    static String get7() {
        return "";
    }

    static String get8() {
        return "";
    }

    static String get9() {
        return "";
    }

    static String get10() {
        return "";
    }
}
