/*
 * Supplies request parameters: common and extra parameter maps, plus the user id, package name and
 * uuid. The constants are fixed short strings that implementers and callers can use as map keys.
 * Every method returns a value and takes no arguments, so implementations decide on their own when
 * to build or cache the data.
 */
package com.pellerix.feature.network.publish.config;

import java.util.Map;

public interface ParamProvider {

    String ANM_KEY = "anm";
    String UID_KEY = "uid";
    String UUID_KEY = "uuid";
    String PKG_KEY = "pkg";
    String SID_KEY = "sid";
    String DID_KEY = "did";
    String AID_KEY = "aid";
    String GAID_KEY = "gaid";
    String CHANNEL_KEY = "cha";
    String SUB_KEY = "sub";
    String BUCKET_KEY = "bucket";
    String AB_SLOT_KEY = "abslot";
    String VERSION_KEY = "ver";
    String VERSION_CODE_KEY = "verc";
    String STYLE_KEY = "sty";
    String COUNTRY_KEY = "cou";
    String SYS_LANG_KEY = "slan";
    String LANG_KEY = "lan";
    String REGION_KEY = "reg";
    String PLATFORM_KEY = "pf";
    String OS_KEY = "os";
    String BRAND_KEY = "brd";
    String MODEL_KEY = "mod";
    String NET_KEY = "net";
    String ISP_KEY = "isp";

    Map<String, String> getCommonParams();

    Map<String, String> getExtraParams();

    String getUserId();

    String getPackageName();

    String getUuid();
}
