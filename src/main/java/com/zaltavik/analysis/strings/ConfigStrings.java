package com.zaltavik.analysis.strings;

import android.text.TextUtils;

public class ConfigStrings {
    public static String loadedValue0 = StringTableSeven.get1();
    public static String loadedValue1 = StringTableSeven.get2();
    public static String loadedValue2 = StringTableSeven.get3();
    public static String loadedValue3 = StringTableSeven.get4();
    public static String loadedValue4 = StringTableSeven.get5();
    public static String loadedValue5 = StringTableSeven.get6();
    public static String loadedValue6 = StringTableSeven.get7();
    public static String loadedValue7 = StringTableSeven.get8();
    public static String loadedValue8 = StringTableSeven.get9();
    public static String loadedValue9 = StringTableSeven.get10();
    public static String loadedValue10 = StringTableThree.get1();
    public static String loadedValue11 = StringTableThree.get2();
    public static String loadedValue12 = StringTableThree.get3();
    public static String loadedValue13 = StringTableThree.get4();
    public static String loadedValue14 = StringTableThree.get5();
    public static String loadedValue15 = StringTableThree.get6();
    public static String loadedValue16 = StringTableThree.get7();
    public static String loadedValue17 = StringTableThree.get8();
    public static String loadedValue18 = StringTableThree.get9();
    public static String loadedValue19 = StringTableThree.get10();
    public static String loadedValue20 = StringTable4.get1();
    public static String loadedValue21 = StringTable4.get2();
    public static String loadedValue22 = StringTable4.get3();
    public static String loadedValue23 = StringTable4.get4();
    public static String loadedValue24 = StringTable4.get5();
    public static String loadedValue25 = StringTable4.get6();
    public static String loadedValue26 = StringTable4.get7();
    public static String loadedValue27 = StringTable4.get8();
    public static String loadedValue28 = StringTable4.get9();
    public static String loadedValue29 = StringTable4.get10();
    public static String loadedValue30 = StringTable7.get1();
    public static String loadedValue31 = StringTable7.get2();
    public static String loadedValue32 = StringTable7.get3();
    public static String loadedValue33 = StringTable7.get4();
    public static String loadedValue34 = StringTable7.get5();
    public static String loadedValue35 = StringTable7.get6();
    public static String loadedValue36 = StringTable7.get7();
    public static String loadedValue37 = StringTable7.get8();
    public static String loadedValue38 = StringTable7.get9();
    public static String loadedValue39 = StringTable7.get10();
    public static String loadedValue40 = StringTableNine.get1();
    public static String loadedValue41 = StringTableNine.get2();
    public static String loadedValue42 = StringTableNine.get3();
    public static String loadedValue43 = StringTableNine.get4();
    public static String loadedValue44 = StringTableNine.get5();
    public static String loadedValue45 = StringTableNine.get6();
    public static String loadedValue46 = StringTableNine.get7();
    public static String loadedValue47 = StringTableNine.get8();
    public static String loadedValue48 = StringTableNine.get9();
    public static String loadedValue49 = StringTableNine.get10();
    public static String loadedValue50 = StringTable22.get1();
    public static String loadedValue51 = StringTable22.get2();
    public static String loadedValue52 = StringTable22.get3();
    public static String loadedValue53 = StringTable22.get4();
    public static String loadedValue54 = StringTable22.get5();
    public static String loadedValue55 = StringTable22.get6();
    public static String loadedValue56 = StringTable22.get7();
    public static String loadedValue57 = StringTable22.get8();
    public static String loadedValue58 = StringTable22.get9();
    public static String loadedValue59 = StringTable22.get10();
    public static String loadedValue60 = StringTable12.get1();
    public static String loadedValue61 = StringTable12.get2();
    public static String loadedValue62 = StringTable12.get3();
    public static String loadedValue63 = StringTable12.get4();
    public static String loadedValue64 = StringTable12.get5();
    public static String loadedValue65 = StringTable12.get6();
    public static String loadedValue66 = StringTable12.get7();
    public static String loadedValue67 = StringTable12.get8();
    public static String loadedValue68 = StringTable12.get9();
    public static String loadedValue69 = StringTable12.get10();
    public static String loadedValue70 = StringTable52.get1();
    public static String loadedValue71 = StringTable52.get2();
    public static String loadedValue72 = StringTable52.get3();
    public static String loadedValue73 = StringTable52.get4();
    public static String loadedValue74 = StringTable52.get5();
    public static String loadedValue75 = StringTable52.get6();
    public static String loadedValue76 = StringTable52.get7();
    public static String loadedValue77 = StringTable52.get8();
    public static String loadedValue78 = StringTable52.get9();
    public static String loadedValue79 = StringTable52.get10();
    public static String loadedValue80 = StringSource09.get1();
    public static String loadedValue81 = StringSource09.get2();
    public static String loadedValue82 = StringSource09.get3();
    public static String loadedValue83 = StringSource09.get4();
    public static String loadedValue84 = StringSource09.get5();
    public static String loadedValue85 = StringSource09.get6();
    public static String loadedValue86 = StringSource09.get7();
    public static String loadedValue87 = StringSource09.get8();
    public static String loadedValue88 = StringSource09.get9();
    public static String loadedValue89 = StringSource09.get10();
    public static String loadedValue90 = StringTable62.get1();
    public static String loadedValue91 = StringTable62.get2();
    public static String loadedValue92 = StringTable62.get3();
    public static String loadedValue93 = StringTable62.get4();
    public static String loadedValue94 = StringTable62.get5();
    public static String loadedValue95 = StringTable62.get6();
    public static String loadedValue96 = StringTable62.get7();
    public static String loadedValue97 = StringTable62.get8();
    public static String loadedValue98 = StringTable62.get9();
    public static String loadedValue99 = StringTable62.get10();
    public static String loadedValue100 = StringTable2.get1();
    public static String loadedValue101 = StringTable2.get2();
    public static String loadedValue102 = StringTable2.get3();
    public static String loadedValue103 = StringTable2.get4();
    public static String loadedValue104 = StringTable2.get5();
    public static String loadedValue105 = StringTable2.get6();
    public static String loadedValue106 = StringTable2.get7();
    public static String loadedValue107 = StringTable2.get8();
    public static String loadedValue108 = StringTable2.get9();
    public static String loadedValue109 = StringTable2.get10();
    public static String loadedValue110 = StringTable9.get1();
    public static String loadedValue111 = StringTable9.get2();
    public static String loadedValue112 = StringTable9.get3();
    public static String loadedValue113 = StringTable9.get4();
    public static String loadedValue114 = StringTable9.get5();
    public static String loadedValue115 = StringTable9.get6();
    public static String loadedValue116 = StringTable9.get7();
    public static String loadedValue117 = StringTable9.get8();
    public static String loadedValue118 = StringTable9.get9();
    public static String loadedValue119 = StringTable9.get10();
    public static String loadedValue120 = StringTable5.get1();
    public static String loadedValue121 = StringTable5.get2();
    public static String loadedValue122 = StringTable5.get3();
    public static String loadedValue123 = StringTable5.get4();
    public static String loadedValue124 = StringTable5.get5();
    public static String loadedValue125 = StringTable5.get6();
    public static String loadedValue126 = StringTable5.get7();
    public static String loadedValue127 = StringTable5.get8();
    public static String loadedValue128 = StringTable5.get9();
    public static String loadedValue129 = StringTable5.get10();
    public static String loadedValue130 = StringTableEight.get1();
    public static String loadedValue131 = StringTableEight.get2();
    public static String loadedValue132 = StringTableEight.get3();
    public static String loadedValue133 = StringTableEight.get4();
    public static String loadedValue134 = StringTableEight.get5();
    public static String loadedValue135 = StringTableEight.get6();
    public static String loadedValue136 = StringTableEight.get7();
    public static String loadedValue137 = StringTableEight.get8();
    public static String loadedValue138 = StringTableEight.get9();
    public static String loadedValue139 = StringTableEight.get10();
    public static String loadedValue140 = StringTable42.get1();
    public static String loadedValue141 = StringTable42.get2();
    public static String loadedValue142 = StringTable42.get3();
    public static String loadedValue143 = StringTable42.get4();
    public static String loadedValue144 = StringTable42.get5();
    public static String loadedValue145 = StringTable42.get6();
    public static String loadedValue146 = StringTable42.get7();
    public static String loadedValue147 = StringTable42.get8();
    public static String loadedValue148 = StringTable42.get9();
    public static String loadedValue149 = StringTable42.get10();
    public static String loadedValue150 = StringTable32.get1();
    public static String loadedValue151 = StringTable32.get2();
    public static String loadedValue152 = StringTable32.get3();
    public static String loadedValue153 = StringTable32.get4();
    public static String loadedValue154 = StringTable32.get5();
    public static String loadedValue155 = StringTable32.get6();
    public static String loadedValue156 = StringTable32.get7();
    public static String loadedValue157 = StringTable32.get8();
    public static String loadedValue158 = StringTable32.get9();
    public static String loadedValue159 = StringTable32.get10();
    public static String loadedValue160 = StringTableFour.get1();
    public static String loadedValue161 = StringTableFour.get2();
    public static String loadedValue162 = StringTableFour.get3();
    public static String loadedValue163 = StringTableFour.get4();
    public static String loadedValue164 = StringTableFour.get5();
    public static String loadedValue165 = StringTableFour.get6();
    public static String loadedValue166 = StringTableFour.get7();
    public static String loadedValue167 = StringTableFour.get8();
    public static String loadedValue168 = StringTableFour.get9();
    public static String loadedValue169 = StringTableFour.get10();
    public static String loadedValue170 = StringTableSix.get1();
    public static String loadedValue171 = StringTableSix.get2();
    public static String loadedValue172 = StringTableSix.get3();
    public static String loadedValue173 = StringTableSix.get4();
    public static String loadedValue174 = StringTableSix.get5();
    public static String loadedValue175 = StringTableSix.get6();
    public static String loadedValue176 = StringTableSix.get7();
    public static String loadedValue177 = StringTableSix.get8();
    public static String loadedValue178 = StringTableSix.get9();
    public static String loadedValue179 = StringTableSix.get10();
    public static String loadedValue180 = StringTableFive.get1();
    public static String loadedValue181 = StringTableFive.get2();
    public static String loadedValue182 = StringTableFive.get3();
    public static String loadedValue183 = StringTableFive.get4();
    public static String loadedValue184 = StringTableFive.get5();
    public static String loadedValue185 = StringTableFive.get6();
    public static String loadedValue186 = StringTableFive.get7();
    public static String loadedValue187 = StringTableFive.get8();
    public static String loadedValue188 = StringTableFive.get9();
    public static String loadedValue189 = StringTableFive.get10();
    public static String loadedValue190 = StringTable1.get1();
    public static String loadedValue191 = StringTable1.get2();
    public static String loadedValue192 = StringTable1.get3();
    public static String loadedValue193 = StringTable1.get4();
    public static String loadedValue194 = StringTable1.get5();
    public static String loadedValue195 = StringTable1.get6();
    public static String loadedValue196 = StringTable1.get7();
    public static String loadedValue197 = StringTable1.get8();
    public static String loadedValue198 = StringTable1.get9();
    public static String loadedValue199 = StringTable1.get10();
    public static String loadedValue200 = StringTable3.get1();
    public static String loadedValue201 = StringTable3.get2();
    public static String loadedValue202 = StringTable3.get3();
    public static String loadedValue203 = StringTable3.get4();
    public static String loadedValue204 = StringTable3.get5();
    public static String loadedValue205 = StringTable3.get6();
    public static String loadedValue206 = StringTable3.get7();
    public static String loadedValue207 = StringTable3.get8();
    public static String loadedValue208 = StringTable3.get9();
    public static String loadedValue209 = StringTable3.get10();
    public static String loadedValue210 = StringTable10.get1();
    public static String loadedValue211 = StringTable10.get2();
    public static String loadedValue212 = StringTable10.get3();
    public static String loadedValue213 = StringTable10.get4();
    public static String loadedValue214 = StringTable10.get5();
    public static String loadedValue215 = StringTable10.get6();
    public static String loadedValue216 = StringTable10.get7();
    public static String loadedValue217 = StringTable10.get8();
    public static String loadedValue218 = StringTable10.get9();
    public static String loadedValue219 = StringTable10.get10();
    public static String loadedValue220 = StringTableTwo.get1();
    public static String loadedValue221 = StringTableTwo.get2();
    public static String loadedValue222 = StringTableTwo.get3();
    public static String loadedValue223 = StringTableTwo.get4();
    public static String loadedValue224 = StringTableTwo.get5();
    public static String loadedValue225 = StringTableTwo.get6();
    public static String loadedValue226 = StringTableTwo.get7();
    public static String loadedValue227 = StringTableTwo.get8();
    public static String loadedValue228 = StringTableTwo.get9();
    public static String loadedValue229 = StringTableTwo.get10();
    public static String loadedValue230 = StringTableOne.get1();
    public static String loadedValue231 = StringTableOne.get2();
    public static String loadedValue232 = StringTableOne.get3();
    public static String loadedValue233 = StringTableOne.get4();
    public static String loadedValue234 = StringTableOne.get5();
    public static String loadedValue235 = StringTableOne.get6();
    public static String loadedValue236 = StringTableOne.get7();
    public static String loadedValue237 = StringTableOne.get8();
    public static String loadedValue238 = StringTableOne.get9();
    public static String loadedValue239 = StringTableOne.get10();
    public static String loadedValue240 = StringTable6.get1();
    public static String loadedValue241 = StringTable6.get2();
    public static String loadedValue242 = StringTable6.get3();
    public static String loadedValue243 = StringTable6.get4();
    public static String loadedValue244 = StringTable6.get5();
    public static String loadedValue245 = StringTable6.get6();
    public static String loadedValue246 = StringTable6.get7();
    public static String loadedValue247 = StringTable6.get8();
    public static String loadedValue248 = StringTable6.get9();
    public static String loadedValue249 = StringTable6.get10();
    public static String loadedValue250 = StringTable8.get1();
    public static String loadedValue251 = StringTable8.get2();
    public static String loadedValue252 = StringTable8.get3();
    public static String loadedValue253 = StringTable8.get4();
    public static String loadedValue254 = StringTable8.get5();


    public static final String SEPARATOR = "\u0001";

    public static final String TABLE_NAME = "aly_events";
    public static final String SECOND_TABLE_NAME = "aly_basic";
    public static final String CREATE_FIRST_TABLE = "CREATE TABLE IF NOT EXISTS aly_events (id INTEGER PRIMARY KEY AUTOINCREMENT, event_key TEXT, event_value TEXT, event_time INTEGER, sendState TEXT DEFAULT '1', failtime INTEGER DEFAULT 0)";
    public static final String CREATE_SECOND_TABLE = "CREATE TABLE IF NOT EXISTS aly_basic (id INTEGER PRIMARY KEY AUTOINCREMENT, data_type TEXT, data TEXT, data_time INTEGER)";
    public static final String DB_NAME_PREFIX = "aly_";
    public static final String FILE_NAME_PREFIX = "aly_config";
    public static final String DATA_DIR_MARKER_FILE = "aly_debug";
    public static final String CONFIG_FILE_NAME = "aly_promotion.json";
    public static final String CRYPT_DEFAULT_KEY = "aly_default";
    public static final String CRYPT_KEY_SUFFIX = "_aly";
    public static final String ACCESS_KEY = "aly_access";
    public static final String SECRET_KEY = "aly_secret";
    public static final String PLATFORM = "android";
    public static final String FIELD_SEPARATOR = "|";
    public static final String FIRST_PACKAGE_NAME = "com.android.vending";
    public static final String SECOND_PACKAGE_NAME = "com.google.android.gms";
    public static final String WEB_SETTINGS_CLASS = "android.webkit.WebSettingsClassic";
    public static final String WEB_SETTINGS_PARAM_CLASS = "android.webkit.WebViewClassic";
    public static final String USER_AGENT_METHOD = "getUserAgentString";
    public static final String UNSET_REFERRER = "not set";
    public static final String UNSET_REFERRER_ALT = "not+set";
    public static final String RESULT_RETRY_EXHAUSTED = "retry_exhausted";
    public static final String LOG_TASK_COUNT = "tasks:";
    public static final String JSON_KEY_FLAG = "flag";
    public static final String JSON_KEY_PARAMS = "params";
    public static final String JSON_KEY_VERSION = "version";
    public static final String JSON_KEY_CONFIG = "config";
    public static final String KEY_CONVERSION_DATA = "conversion_data";
    public static final String KEY_PARAMS_MAP = "params_map";
    public static final String KEY_VERSION = "version";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_DISABLE_PRIVACY = "disable_privacy";
    public static final String KEY_LAST_UPDATE = "last_update";
    public static final String KEY_INIT_DATA = "init_data";
    public static final String KEY_CI = "ci";
    public static final String KEY_RETRY_COUNT = "gaid_retry_count";
    public static final String GAID_PREF_KEY = "gaid_pref";
    public static final String KEY_REFERRER = "referrer";
    public static final String KEY_REFERRER_SOURCE = "referrer_source";
    public static final String KEY_RAW_REFERRER = "raw_referrer";
    public static final String KEY_APK_PROMOTION = "apk_promotion";
    public static final String KEY_SEND_COUNT = "send_count";
    public static final String KEY_CACHED_VALUE = "cached_value";
    public static final String KEY_INSTALL_SENT = "install_sent";
    public static final String KEY_INSTALL_RETRY_COUNT = "install_retry_count";
    public static final String KEY_INSTALL_ERROR_COUNT = "install_error_count";
    public static final String KEY_PROMOTION_CONFIG = "promotion";
    public static final String KEY_IS_PROMOTION = "is_promotion";
    public static final String KEY_CONFIG_REFERRER = "referrer";
    public static final String KEY_CONFIG_REFERRER_SOURCE = "referrer_source";
    public static final String PREF_POINT_UNCONSUMED = "point_unconsumed";
    public static final String PREF_REVIVE_INFO = "revive_info";
    public static final String EXTRA_FIXED_PARAM = "fixed_param";
    public static final String KEY_LOG_REPORT_INFO = "log_report_info";
    public static final String KEY_LOG_REPORT_GIVE_UP = "log_report_give_up";
    public static final String KEY_LOG_REPORT_RESULT = "log_report_result";
    public static final String KEY_LOG_REPORT_PARAMS = "log_report_params";
    public static final String KEY_ACTION = "action";
    public static final String KEY_ACTION_TIP = "action_tip";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_LABEL = "label";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_FIXED_EXTRA = "fixed_extra";
    public static final String KEY_POINT_UNCONSUMED = "point_unconsumed";
    public static final String KEY_REVIVE_INFO = "revive_info";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_INSTALL_ID = "install_id";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_MAC_ADDRESS = "mac";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_MODEL = "model";
    public static final String KEY_APP_VERSION_CODE = "app_version_code";
    public static final String KEY_APP_VERSION_NAME = "app_version_name";
    public static final String KEY_SCREEN_WIDTH = "screen_width";
    public static final String KEY_SCREEN_HEIGHT = "screen_height";
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_CONFIG_LOCALE = "config_locale";
    public static final String KEY_LOCALE_COUNTRY = "locale_country";
    public static final String KEY_ATTRIBUTION_ID = "attribution_id";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_TIME_ZONE_NAME = "time_zone_name";
    public static final String KEY_TIME_ZONE_ID = "time_zone_id";
    public static final String KEY_CARRIER = "carrier";
    public static final String KEY_DENSITY = "density";
    public static final String KEY_CPU_COUNT = "cpu_count";
    public static final String KEY_TOTAL_STORAGE = "total_storage";
    public static final String KEY_AVAILABLE_STORAGE = "available_storage";
    public static final String KEY_BUILD_ID = "build_id";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_CLIENT_VERSION = "client_version";
    public static final String DEVICE_ID_KEY = "did";
    public static final String ANDROID_ID_KEY = "aid";
    public static final String OPEN_ID_KEY = "oid";
    public static final String APP_ID_KEY = "app_id";
    public static final String PRODUCT_SIGN_KEY = "product_sign";
    public static final String CHANNEL_KEY = "channel";
    public static final String NETWORK_INFO_KEY = "net";
    public static final String NETWORK_TYPE_KEY = "network_type";
    public static final String PRODUCT_ID_PARAM = "pid";
    public static final String GAID_KEY = "gaid";
    public static final String FLAG_KEY = "flag";
    public static final String ENCRYPTED_INFO_KEY = "info";
    public static final String TIMESTAMP_KEY = "ts";
    public static final String BRAND_KEY = "brand";
    public static final String MODEL_KEY = "model";
    public static final String OPERATOR_KEY = "operator";
    public static final String REGION_KEY = "region";
    public static final String OS_VERSION_KEY = "os";
    public static final String API_LEVEL_KEY = "api";
    public static final String APP_VERSION_CODE_KEY = "vc";
    public static final String APP_VERSION_NAME_KEY = "vn";
    public static final String SECOND_PACKAGE_KEY = "gms";
    public static final String LOCALE_KEY = "locale";
    public static final String CARRIER_KEY = "carrier";
    public static final String RAM_KEY = "ram";
    public static final String CPU_ABI_KEY = "abi";
    public static final String BUILD_ID_KEY = "build";
    public static final String BOOT_TIME_KEY = "boot";
    public static final String TOTAL_STORAGE_KEY = "ts_total";
    public static final String AVAILABLE_STORAGE_KEY = "ts_avail";
    public static final String CPU_CORES_KEY = "cores";
    public static final String BATTERY_LEVEL_KEY = "battery";

    // Reloads every value that is still empty; returns false once a reload after the first yields an empty value.
    public static boolean loadStrings() {
        boolean isOk = true;
        if (TextUtils.isEmpty(loadedValue0)) {
            try {
                loadedValue0 = StringTableSeven.get1();
                isOk = !TextUtils.isEmpty(loadedValue0);
            } catch (Exception e) {
                isOk = true;
            }
        }
        if (TextUtils.isEmpty(loadedValue1)) {
            try {
                loadedValue1 = StringTableSeven.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue1);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue2)) {
            try {
                loadedValue2 = StringTableSeven.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue2);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue3)) {
            try {
                loadedValue3 = StringTableSeven.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue3);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue4)) {
            try {
                loadedValue4 = StringTableSeven.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue4);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue5)) {
            try {
                loadedValue5 = StringTableSeven.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue5);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue6)) {
            try {
                loadedValue6 = StringTableSeven.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue6);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue7)) {
            try {
                loadedValue7 = StringTableSeven.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue7);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue8)) {
            try {
                loadedValue8 = StringTableSeven.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue8);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue9)) {
            try {
                loadedValue9 = StringTableSeven.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue9);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue10)) {
            try {
                loadedValue10 = StringTableThree.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue10);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue11)) {
            try {
                loadedValue11 = StringTableThree.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue11);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue12)) {
            try {
                loadedValue12 = StringTableThree.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue12);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue13)) {
            try {
                loadedValue13 = StringTableThree.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue13);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue14)) {
            try {
                loadedValue14 = StringTableThree.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue14);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue15)) {
            try {
                loadedValue15 = StringTableThree.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue15);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue16)) {
            try {
                loadedValue16 = StringTableThree.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue16);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue17)) {
            try {
                loadedValue17 = StringTableThree.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue17);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue18)) {
            try {
                loadedValue18 = StringTableThree.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue18);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue19)) {
            try {
                loadedValue19 = StringTableThree.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue19);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue20)) {
            try {
                loadedValue20 = StringTable4.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue20);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue21)) {
            try {
                loadedValue21 = StringTable4.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue21);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue22)) {
            try {
                loadedValue22 = StringTable4.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue22);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue23)) {
            try {
                loadedValue23 = StringTable4.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue23);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue24)) {
            try {
                loadedValue24 = StringTable4.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue24);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue25)) {
            try {
                loadedValue25 = StringTable4.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue25);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue26)) {
            try {
                loadedValue26 = StringTable4.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue26);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue27)) {
            try {
                loadedValue27 = StringTable4.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue27);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue28)) {
            try {
                loadedValue28 = StringTable4.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue28);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue29)) {
            try {
                loadedValue29 = StringTable4.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue29);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue30)) {
            try {
                loadedValue30 = StringTable7.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue30);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue31)) {
            try {
                loadedValue31 = StringTable7.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue31);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue32)) {
            try {
                loadedValue32 = StringTable7.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue32);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue33)) {
            try {
                loadedValue33 = StringTable7.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue33);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue34)) {
            try {
                loadedValue34 = StringTable7.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue34);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue35)) {
            try {
                loadedValue35 = StringTable7.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue35);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue36)) {
            try {
                loadedValue36 = StringTable7.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue36);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue37)) {
            try {
                loadedValue37 = StringTable7.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue37);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue38)) {
            try {
                loadedValue38 = StringTable7.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue38);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue39)) {
            try {
                loadedValue39 = StringTable7.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue39);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue40)) {
            try {
                loadedValue40 = StringTableNine.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue40);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue41)) {
            try {
                loadedValue41 = StringTableNine.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue41);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue42)) {
            try {
                loadedValue42 = StringTableNine.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue42);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue43)) {
            try {
                loadedValue43 = StringTableNine.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue43);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue44)) {
            try {
                loadedValue44 = StringTableNine.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue44);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue45)) {
            try {
                loadedValue45 = StringTableNine.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue45);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue46)) {
            try {
                loadedValue46 = StringTableNine.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue46);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue47)) {
            try {
                loadedValue47 = StringTableNine.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue47);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue48)) {
            try {
                loadedValue48 = StringTableNine.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue48);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue49)) {
            try {
                loadedValue49 = StringTableNine.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue49);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue50)) {
            try {
                loadedValue50 = StringTable22.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue50);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue51)) {
            try {
                loadedValue51 = StringTable22.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue51);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue52)) {
            try {
                loadedValue52 = StringTable22.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue52);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue53)) {
            try {
                loadedValue53 = StringTable22.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue53);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue54)) {
            try {
                loadedValue54 = StringTable22.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue54);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue55)) {
            try {
                loadedValue55 = StringTable22.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue55);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue56)) {
            try {
                loadedValue56 = StringTable22.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue56);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue57)) {
            try {
                loadedValue57 = StringTable22.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue57);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue58)) {
            try {
                loadedValue58 = StringTable22.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue58);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue59)) {
            try {
                loadedValue59 = StringTable22.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue59);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue60)) {
            try {
                loadedValue60 = StringTable12.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue60);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue61)) {
            try {
                loadedValue61 = StringTable12.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue61);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue62)) {
            try {
                loadedValue62 = StringTable12.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue62);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue63)) {
            try {
                loadedValue63 = StringTable12.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue63);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue64)) {
            try {
                loadedValue64 = StringTable12.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue64);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue65)) {
            try {
                loadedValue65 = StringTable12.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue65);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue66)) {
            try {
                loadedValue66 = StringTable12.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue66);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue67)) {
            try {
                loadedValue67 = StringTable12.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue67);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue68)) {
            try {
                loadedValue68 = StringTable12.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue68);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue69)) {
            try {
                loadedValue69 = StringTable12.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue69);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue70)) {
            try {
                loadedValue70 = StringTable52.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue70);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue71)) {
            try {
                loadedValue71 = StringTable52.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue71);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue72)) {
            try {
                loadedValue72 = StringTable52.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue72);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue73)) {
            try {
                loadedValue73 = StringTable52.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue73);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue74)) {
            try {
                loadedValue74 = StringTable52.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue74);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue75)) {
            try {
                loadedValue75 = StringTable52.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue75);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue76)) {
            try {
                loadedValue76 = StringTable52.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue76);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue77)) {
            try {
                loadedValue77 = StringTable52.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue77);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue78)) {
            try {
                loadedValue78 = StringTable52.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue78);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue79)) {
            try {
                loadedValue79 = StringTable52.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue79);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue80)) {
            try {
                loadedValue80 = StringSource09.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue80);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue81)) {
            try {
                loadedValue81 = StringSource09.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue81);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue82)) {
            try {
                loadedValue82 = StringSource09.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue82);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue83)) {
            try {
                loadedValue83 = StringSource09.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue83);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue84)) {
            try {
                loadedValue84 = StringSource09.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue84);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue85)) {
            try {
                loadedValue85 = StringSource09.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue85);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue86)) {
            try {
                loadedValue86 = StringSource09.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue86);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue87)) {
            try {
                loadedValue87 = StringSource09.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue87);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue88)) {
            try {
                loadedValue88 = StringSource09.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue88);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue89)) {
            try {
                loadedValue89 = StringSource09.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue89);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue90)) {
            try {
                loadedValue90 = StringTable62.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue90);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue91)) {
            try {
                loadedValue91 = StringTable62.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue91);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue92)) {
            try {
                loadedValue92 = StringTable62.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue92);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue93)) {
            try {
                loadedValue93 = StringTable62.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue93);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue94)) {
            try {
                loadedValue94 = StringTable62.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue94);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue95)) {
            try {
                loadedValue95 = StringTable62.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue95);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue96)) {
            try {
                loadedValue96 = StringTable62.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue96);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue97)) {
            try {
                loadedValue97 = StringTable62.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue97);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue98)) {
            try {
                loadedValue98 = StringTable62.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue98);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue99)) {
            try {
                loadedValue99 = StringTable62.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue99);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue100)) {
            try {
                loadedValue100 = StringTable2.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue100);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue101)) {
            try {
                loadedValue101 = StringTable2.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue101);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue102)) {
            try {
                loadedValue102 = StringTable2.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue102);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue103)) {
            try {
                loadedValue103 = StringTable2.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue103);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue104)) {
            try {
                loadedValue104 = StringTable2.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue104);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue105)) {
            try {
                loadedValue105 = StringTable2.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue105);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue106)) {
            try {
                loadedValue106 = StringTable2.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue106);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue107)) {
            try {
                loadedValue107 = StringTable2.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue107);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue108)) {
            try {
                loadedValue108 = StringTable2.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue108);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue109)) {
            try {
                loadedValue109 = StringTable2.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue109);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue110)) {
            try {
                loadedValue110 = StringTable9.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue110);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue111)) {
            try {
                loadedValue111 = StringTable9.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue111);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue112)) {
            try {
                loadedValue112 = StringTable9.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue112);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue113)) {
            try {
                loadedValue113 = StringTable9.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue113);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue114)) {
            try {
                loadedValue114 = StringTable9.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue114);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue115)) {
            try {
                loadedValue115 = StringTable9.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue115);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue116)) {
            try {
                loadedValue116 = StringTable9.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue116);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue117)) {
            try {
                loadedValue117 = StringTable9.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue117);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue118)) {
            try {
                loadedValue118 = StringTable9.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue118);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue119)) {
            try {
                loadedValue119 = StringTable9.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue119);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue120)) {
            try {
                loadedValue120 = StringTable5.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue120);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue121)) {
            try {
                loadedValue121 = StringTable5.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue121);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue122)) {
            try {
                loadedValue122 = StringTable5.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue122);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue123)) {
            try {
                loadedValue123 = StringTable5.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue123);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue124)) {
            try {
                loadedValue124 = StringTable5.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue124);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue125)) {
            try {
                loadedValue125 = StringTable5.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue125);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue126)) {
            try {
                loadedValue126 = StringTable5.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue126);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue127)) {
            try {
                loadedValue127 = StringTable5.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue127);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue128)) {
            try {
                loadedValue128 = StringTable5.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue128);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue129)) {
            try {
                loadedValue129 = StringTable5.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue129);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue130)) {
            try {
                loadedValue130 = StringTableEight.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue130);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue131)) {
            try {
                loadedValue131 = StringTableEight.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue131);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue132)) {
            try {
                loadedValue132 = StringTableEight.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue132);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue133)) {
            try {
                loadedValue133 = StringTableEight.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue133);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue134)) {
            try {
                loadedValue134 = StringTableEight.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue134);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue135)) {
            try {
                loadedValue135 = StringTableEight.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue135);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue136)) {
            try {
                loadedValue136 = StringTableEight.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue136);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue137)) {
            try {
                loadedValue137 = StringTableEight.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue137);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue138)) {
            try {
                loadedValue138 = StringTableEight.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue138);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue139)) {
            try {
                loadedValue139 = StringTableEight.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue139);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue140)) {
            try {
                loadedValue140 = StringTable42.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue140);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue141)) {
            try {
                loadedValue141 = StringTable42.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue141);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue142)) {
            try {
                loadedValue142 = StringTable42.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue142);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue143)) {
            try {
                loadedValue143 = StringTable42.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue143);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue144)) {
            try {
                loadedValue144 = StringTable42.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue144);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue145)) {
            try {
                loadedValue145 = StringTable42.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue145);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue146)) {
            try {
                loadedValue146 = StringTable42.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue146);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue147)) {
            try {
                loadedValue147 = StringTable42.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue147);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue148)) {
            try {
                loadedValue148 = StringTable42.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue148);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue149)) {
            try {
                loadedValue149 = StringTable42.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue149);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue150)) {
            try {
                loadedValue150 = StringTable32.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue150);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue151)) {
            try {
                loadedValue151 = StringTable32.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue151);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue152)) {
            try {
                loadedValue152 = StringTable32.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue152);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue153)) {
            try {
                loadedValue153 = StringTable32.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue153);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue154)) {
            try {
                loadedValue154 = StringTable32.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue154);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue155)) {
            try {
                loadedValue155 = StringTable32.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue155);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue156)) {
            try {
                loadedValue156 = StringTable32.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue156);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue157)) {
            try {
                loadedValue157 = StringTable32.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue157);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue158)) {
            try {
                loadedValue158 = StringTable32.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue158);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue159)) {
            try {
                loadedValue159 = StringTable32.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue159);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue160)) {
            try {
                loadedValue160 = StringTableFour.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue160);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue161)) {
            try {
                loadedValue161 = StringTableFour.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue161);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue162)) {
            try {
                loadedValue162 = StringTableFour.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue162);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue163)) {
            try {
                loadedValue163 = StringTableFour.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue163);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue164)) {
            try {
                loadedValue164 = StringTableFour.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue164);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue165)) {
            try {
                loadedValue165 = StringTableFour.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue165);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue166)) {
            try {
                loadedValue166 = StringTableFour.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue166);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue167)) {
            try {
                loadedValue167 = StringTableFour.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue167);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue168)) {
            try {
                loadedValue168 = StringTableFour.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue168);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue169)) {
            try {
                loadedValue169 = StringTableFour.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue169);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue170)) {
            try {
                loadedValue170 = StringTableSix.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue170);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue171)) {
            try {
                loadedValue171 = StringTableSix.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue171);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue172)) {
            try {
                loadedValue172 = StringTableSix.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue172);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue173)) {
            try {
                loadedValue173 = StringTableSix.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue173);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue174)) {
            try {
                loadedValue174 = StringTableSix.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue174);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue175)) {
            try {
                loadedValue175 = StringTableSix.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue175);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue176)) {
            try {
                loadedValue176 = StringTableSix.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue176);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue177)) {
            try {
                loadedValue177 = StringTableSix.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue177);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue178)) {
            try {
                loadedValue178 = StringTableSix.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue178);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue179)) {
            try {
                loadedValue179 = StringTableSix.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue179);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue180)) {
            try {
                loadedValue180 = StringTableFive.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue180);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue181)) {
            try {
                loadedValue181 = StringTableFive.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue181);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue182)) {
            try {
                loadedValue182 = StringTableFive.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue182);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue183)) {
            try {
                loadedValue183 = StringTableFive.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue183);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue184)) {
            try {
                loadedValue184 = StringTableFive.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue184);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue185)) {
            try {
                loadedValue185 = StringTableFive.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue185);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue186)) {
            try {
                loadedValue186 = StringTableFive.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue186);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue187)) {
            try {
                loadedValue187 = StringTableFive.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue187);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue188)) {
            try {
                loadedValue188 = StringTableFive.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue188);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue189)) {
            try {
                loadedValue189 = StringTableFive.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue189);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue190)) {
            try {
                loadedValue190 = StringTable1.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue190);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue191)) {
            try {
                loadedValue191 = StringTable1.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue191);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue192)) {
            try {
                loadedValue192 = StringTable1.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue192);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue193)) {
            try {
                loadedValue193 = StringTable1.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue193);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue194)) {
            try {
                loadedValue194 = StringTable1.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue194);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue195)) {
            try {
                loadedValue195 = StringTable1.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue195);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue196)) {
            try {
                loadedValue196 = StringTable1.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue196);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue197)) {
            try {
                loadedValue197 = StringTable1.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue197);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue198)) {
            try {
                loadedValue198 = StringTable1.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue198);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue199)) {
            try {
                loadedValue199 = StringTable1.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue199);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue200)) {
            try {
                loadedValue200 = StringTable3.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue200);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue201)) {
            try {
                loadedValue201 = StringTable3.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue201);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue202)) {
            try {
                loadedValue202 = StringTable3.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue202);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue203)) {
            try {
                loadedValue203 = StringTable3.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue203);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue204)) {
            try {
                loadedValue204 = StringTable3.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue204);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue205)) {
            try {
                loadedValue205 = StringTable3.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue205);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue206)) {
            try {
                loadedValue206 = StringTable3.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue206);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue207)) {
            try {
                loadedValue207 = StringTable3.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue207);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue208)) {
            try {
                loadedValue208 = StringTable3.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue208);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue209)) {
            try {
                loadedValue209 = StringTable3.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue209);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue210)) {
            try {
                loadedValue210 = StringTable10.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue210);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue211)) {
            try {
                loadedValue211 = StringTable10.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue211);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue212)) {
            try {
                loadedValue212 = StringTable10.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue212);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue213)) {
            try {
                loadedValue213 = StringTable10.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue213);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue214)) {
            try {
                loadedValue214 = StringTable10.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue214);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue215)) {
            try {
                loadedValue215 = StringTable10.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue215);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue216)) {
            try {
                loadedValue216 = StringTable10.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue216);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue217)) {
            try {
                loadedValue217 = StringTable10.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue217);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue218)) {
            try {
                loadedValue218 = StringTable10.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue218);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue219)) {
            try {
                loadedValue219 = StringTable10.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue219);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue220)) {
            try {
                loadedValue220 = StringTableTwo.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue220);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue221)) {
            try {
                loadedValue221 = StringTableTwo.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue221);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue222)) {
            try {
                loadedValue222 = StringTableTwo.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue222);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue223)) {
            try {
                loadedValue223 = StringTableTwo.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue223);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue224)) {
            try {
                loadedValue224 = StringTableTwo.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue224);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue225)) {
            try {
                loadedValue225 = StringTableTwo.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue225);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue226)) {
            try {
                loadedValue226 = StringTableTwo.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue226);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue227)) {
            try {
                loadedValue227 = StringTableTwo.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue227);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue228)) {
            try {
                loadedValue228 = StringTableTwo.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue228);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue229)) {
            try {
                loadedValue229 = StringTableTwo.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue229);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue230)) {
            try {
                loadedValue230 = StringTableOne.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue230);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue231)) {
            try {
                loadedValue231 = StringTableOne.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue231);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue232)) {
            try {
                loadedValue232 = StringTableOne.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue232);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue233)) {
            try {
                loadedValue233 = StringTableOne.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue233);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue234)) {
            try {
                loadedValue234 = StringTableOne.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue234);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue235)) {
            try {
                loadedValue235 = StringTableOne.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue235);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue236)) {
            try {
                loadedValue236 = StringTableOne.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue236);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue237)) {
            try {
                loadedValue237 = StringTableOne.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue237);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue238)) {
            try {
                loadedValue238 = StringTableOne.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue238);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue239)) {
            try {
                loadedValue239 = StringTableOne.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue239);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue240)) {
            try {
                loadedValue240 = StringTable6.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue240);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue241)) {
            try {
                loadedValue241 = StringTable6.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue241);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue242)) {
            try {
                loadedValue242 = StringTable6.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue242);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue243)) {
            try {
                loadedValue243 = StringTable6.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue243);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue244)) {
            try {
                loadedValue244 = StringTable6.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue244);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue245)) {
            try {
                loadedValue245 = StringTable6.get6();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue245);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue246)) {
            try {
                loadedValue246 = StringTable6.get7();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue246);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue247)) {
            try {
                loadedValue247 = StringTable6.get8();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue247);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue248)) {
            try {
                loadedValue248 = StringTable6.get9();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue248);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue249)) {
            try {
                loadedValue249 = StringTable6.get10();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue249);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue250)) {
            try {
                loadedValue250 = StringTable8.get1();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue250);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue251)) {
            try {
                loadedValue251 = StringTable8.get2();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue251);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue252)) {
            try {
                loadedValue252 = StringTable8.get3();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue252);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue253)) {
            try {
                loadedValue253 = StringTable8.get4();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue253);
                }
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(loadedValue254)) {
            try {
                loadedValue254 = StringTable8.get5();
                if (isOk) {
                    isOk = !TextUtils.isEmpty(loadedValue254);
                }
            } catch (Exception e) {

            }
        }


        return isOk;
    }
}
