/*
 * Holds a server reply made of a status code, a description and a list of image entries, each with
 * a full image path and a thumbnail path.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class UploadImgsFor {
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

    /**
     * One image entry; its two paths have getters only, so this class gives no way to set them.
     */
    public static class DataBean {
        private String imgPath;
        private String thnPath;

        public String getImgPath() {
            return imgPath;
        }

        public String getThnPath() {
            return thnPath;
        }
    }
}
