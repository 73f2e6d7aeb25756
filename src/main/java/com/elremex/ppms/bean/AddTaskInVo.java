/*
 * Collects the input for creating a task: name, description, project and subitem ids, date range,
 * status, one executor and a member list. The executor and each member use separate nested classes
 * with the same id, name and activation fields, and only the member class is Serializable. Name,
 * description, dates and status have setters only.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

public class AddTaskInVo {
    private String name;
    private String brief;
    private long projectId;
    private String subitemId;
    private String startDate;
    private String endDate;
    private int status;
    /**
     * Null until setExecutor is called.
     */
    private ExecutorBean executor;
    /**
     * Stored by setMembers as the given list reference; null until set.
     */
    private List<MembersBean> members;

    public void setName(String name) {
        this.name = name;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getSubitemId() {
        return subitemId;
    }

    public void setSubitemId(String subitemId) {
        this.subitemId = subitemId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ExecutorBean getExecutor() {
        return executor;
    }

    public void setExecutor(ExecutorBean executor) {
        this.executor = executor;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * The single user assigned to carry out the task; unlike MembersBean it is not Serializable,
     * and its activation flag has a setter but no getter.
     */
    public static class ExecutorBean {
        private long id;
        private String ucName;
        private boolean isActivated;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUcName() {
            return ucName;
        }

        public void setUcName(String ucName) {
            this.ucName = ucName;
        }

        public void setIsActivated(boolean isActivated) {
            this.isActivated = isActivated;
        }
    }

    /**
     * One task member; implements Serializable so instances can be passed on in serialized form.
     */
    public static class MembersBean implements Serializable {
        private long id;
        private String ucName;
        private boolean isActivated;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUcName() {
            return ucName;
        }

        public void setUcName(String ucName) {
            this.ucName = ucName;
        }

        /**
         * Named isIsActivated because the field itself is isActivated.
         */
        public boolean isIsActivated() {
            return isActivated;
        }

        public void setIsActivated(boolean isActivated) {
            this.isActivated = isActivated;
        }
    }
}
