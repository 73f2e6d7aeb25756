/*
 * Query values for a task list: a cmd string plus a boxed status and projectId.
 */
package com.elremex.ppms.bean;

public class TaskListQoVo {
    private String cmd;
    /**
     * Integer and Long are boxed, so null can mark an unset value, unlike int or long, which
     * default to 0.
     */
    private Integer status;
    private Long projectId;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
