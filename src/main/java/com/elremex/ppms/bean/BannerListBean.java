/*
 * Holds a response with a status code, a description and a list of banners, each with an image
 * address, an int cmd and a content string.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class BannerListBean {
    private int code;
    private String desc;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bannerUrl;
        /**
         * No nested field has a setter, so entries are read-only here; cmd is a raw int whose
         * values are not checked.
         */
        private int cmd;
        private String content;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getCmd() {
            return cmd;
        }

        public String getContent() {
            return content;
        }
    }
}
