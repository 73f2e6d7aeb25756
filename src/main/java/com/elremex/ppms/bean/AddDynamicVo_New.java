/*
 * Holds the fields of one dynamic post: text content, the owning project id, a width and height
 * pair kept as strings, and a list of image and thumbnail path pairs. It does no validation or
 * conversion, and each getter returns exactly what its setter last stored.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class AddDynamicVo_New {

    /**
     * Null until set; each entry pairs one full image path with its thumbnail path.
     */
    private List<ImgAndThnPathsBean> imgAndThnPaths;
    /**
     * Width and height are plain strings, so no numeric check happens here.
     */
    private String img1Width;
    private String img1Height;
    private String content;
    private long projectId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg1Height() {
        return img1Height;
    }

    public void setImg1Height(String img1Height) {
        this.img1Height = img1Height;
    }

    public String getImg1Width() {
        return img1Width;
    }

    public void setImg1Width(String img1Width) {
        this.img1Width = img1Width;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public List<ImgAndThnPathsBean> getImgAndThnPaths() {
        return imgAndThnPaths;
    }

    public void setImgAndThnPaths(List<ImgAndThnPathsBean> imgAndThnPaths) {
        this.imgAndThnPaths = imgAndThnPaths;
    }

    public static class ImgAndThnPathsBean {
        private String imgPath;
        private String thnPath;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getThnPath() {
            return thnPath;
        }

        public void setThnPath(String thnPath) {
            this.thnPath = thnPath;
        }
    }
}
