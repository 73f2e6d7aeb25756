/*
 * Carries a single string pathId, which stays null until set.
 */
package com.elremex.ppms.bean;

public class DocumentQo {
    private String pathId;

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }
}
