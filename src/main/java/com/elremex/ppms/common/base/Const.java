package com.elremex.ppms.common.base;

/**
 * The server base URL, the default project type and the labels of the contact tags.
 */
public class Const {

    /** Set when the user leaves the app with the back key. */
    public static boolean isQuit;

    private static String sIp;
    private static String sDefultTypeId;
    private static String sDefultTypeName;

    /** Project template categories; typeNum n is entry n - 1 (as on the template settings page). */
    private static final String[] TYPE_NAMES = {"核电工程", "电网工程", "岩土工程", "海上风电", "市政工程", "环境工程", "信息化工程", "科研项目"};
    /** Tag labels; tag value n (1-based, 0 = none) is entry n - 1, as on the tag picker. */
    private static final String[] LKM_TAG_TYPE = {"业主", "渠道商", "供应商", "合作伙伴", "面试人员", "其他类型"};
    private static final String[] LKM_TAG_LEVEL = {"一般", "重要", "核心"};
    private static final String[] LKM_TAG_STATUS = {"潜在", "意向", "洽谈", "成交", "流失"};
    /** The tag picker offers no Hr labels. */
    private static final String[] LKM_TAG_HR = {};

    /** Base URL of the server, ending in "/". */
    public static void setIp(String ip) {
        sIp = ip;
    }

    public static String getIp() {
        return sIp;
    }

    public static void setDefultType(String id, String name) {
        sDefultTypeId = id;
        sDefultTypeName = name;
    }

    public static String getDefultTypeId() {
        return sDefultTypeId;
    }

    public static String getDefultTypeName() {
        return sDefultTypeName;
    }

    public static String getTypeName(int typeNum) {
        String name = label(TYPE_NAMES, typeNum);
        return name == null ? "" : name;
    }

    public static String getlkmTagType(byte tag) {
        return label(LKM_TAG_TYPE, tag);
    }

    public static String getlkmTagLevel(byte tag) {
        return label(LKM_TAG_LEVEL, tag);
    }

    public static String getlkmTagStatus(byte tag) {
        return label(LKM_TAG_STATUS, tag);
    }

    public static String getlkmTagHr(byte tag) {
        return label(LKM_TAG_HR, tag);
    }

    /** Entry n - 1, or null for 0 and values out of range. */
    private static String label(String[] labels, int n) {
        return n >= 1 && n <= labels.length ? labels[n - 1] : null;
    }
}
