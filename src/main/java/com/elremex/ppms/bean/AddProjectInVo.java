/*
 * Carries the input for adding a project: text fields for name, brief, dates and several eng
 * values, the ids of a template, a type and a major, plus three kinds of member groups.
 * ClientMemberInVoBean, ProjManagerInVoBean and each ProjRoleMemberInVosBean share one shape, a
 * name with two lists, one of ProjRoleLkmInVos entries and one of UcSimpleExtVos entries, yet each
 * group declares its own nested classes. Every class implements Serializable so the whole tree can
 * be written by Java serialization, and no method does more than read or write one field.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each nested object and each List
 * implementation stored here must be serializable too; otherwise writing the object throws
 * NotSerializableException.
 */
public class AddProjectInVo implements Serializable {

    private String brief;
    /**
     * Holds one client group object; it is null until set, and its own lists may still be null
     * after that.
     */
    private ClientMemberInVoBean clientMemberInVo;
    /**
     * Start and end dates are kept as strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String endDate;
    private String engMissionNum;
    private String engNum;
    private String engStage;
    /**
     * Ids such as majorId, tmplId and typeId are strings, unlike the long ids in the
     * UcSimpleExtVos entries.
     */
    private String majorId;
    private String name;
    /**
     * Holds one project manager group, with the same layout as the client group but typed with its
     * own nested classes.
     */
    private ProjManagerInVoBean projManagerInVo;
    private String startDate;
    private String tmplId;
    private String typeId;
    /**
     * Unlike the client and manager fields, which hold one object each, this holds a list of
     * member groups, and it is null until set.
     */
    private List<ProjRoleMemberInVosBean> projRoleMemberInVos;
    /**
     * Starts at -1 rather than the int default of 0, so an engScale that was never set can be told
     * apart from one explicitly set to 0.
     */
    private int engScale = -1;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public ClientMemberInVoBean getClientMemberInVo() {
        return clientMemberInVo;
    }

    public void setClientMemberInVo(ClientMemberInVoBean clientMemberInVo) {
        this.clientMemberInVo = clientMemberInVo;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEngMissionNum() {
        return engMissionNum;
    }

    public void setEngMissionNum(String engMissionNum) {
        this.engMissionNum = engMissionNum;
    }

    public String getEngNum() {
        return engNum;
    }

    public void setEngNum(String engNum) {
        this.engNum = engNum;
    }

    public int getEngScale() {
        return engScale;
    }

    /**
     * Accepts any int, including -1, which makes the value look unset again.
     */
    public void setEngScale(int engScale) {
        this.engScale = engScale;
    }

    public String getEngStage() {
        return engStage;
    }

    public void setEngStage(String engStage) {
        this.engStage = engStage;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProjManagerInVoBean getProjManagerInVo() {
        return projManagerInVo;
    }

    public void setProjManagerInVo(ProjManagerInVoBean projManagerInVo) {
        this.projManagerInVo = projManagerInVo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTmplId() {
        return tmplId;
    }

    public void setTmplId(String tmplId) {
        this.tmplId = tmplId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<ProjRoleMemberInVosBean> getProjRoleMemberInVos() {
        return projRoleMemberInVos;
    }

    public void setProjRoleMemberInVos(List<ProjRoleMemberInVosBean> projRoleMemberInVos) {
        this.projRoleMemberInVos = projRoleMemberInVos;
    }

    /**
     * Groups the client side: a name plus two lists, both null until their setters run.
     */
    public static class ClientMemberInVoBean implements Serializable {

        private String name;
        /**
         * Entries of this list carry string ids, while those in ucSimpleExtVos carry long ids.
         */
        private List<ProjRoleLkmInVosBean> projRoleLkmInVos;
        private List<UcSimpleExtVosBean> ucSimpleExtVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProjRoleLkmInVosBean> getProjRoleLkmInVos() {
            return projRoleLkmInVos;
        }

        public void setProjRoleLkmInVos(List<ProjRoleLkmInVosBean> projRoleLkmInVos) {
            this.projRoleLkmInVos = projRoleLkmInVos;
        }

        public List<UcSimpleExtVosBean> getUcSimpleExtVos() {
            return ucSimpleExtVos;
        }

        public void setUcSimpleExtVos(List<UcSimpleExtVosBean> ucSimpleExtVos) {
            this.ucSimpleExtVos = ucSimpleExtVos;
        }

        /**
         * One entry with an id, a name and a phone number, all kept as strings.
         */
        public static class ProjRoleLkmInVosBean implements Serializable {

            private String lkmId;
            private String lkmName;
            private String lkmPhoneNum;

            public String getLkmId() {
                return lkmId;
            }

            public void setLkmId(String lkmId) {
                this.lkmId = lkmId;
            }

            public String getLkmName() {
                return lkmName;
            }

            public void setLkmName(String lkmName) {
                this.lkmName = lkmName;
            }

            public String getLkmPhoneNum() {
                return lkmPhoneNum;
            }

            public void setLkmPhoneNum(String lkmPhoneNum) {
                this.lkmPhoneNum = lkmPhoneNum;
            }
        }

        /**
         * One entry with a numeric id, an activation flag and a name.
         */
        public static class UcSimpleExtVosBean implements Serializable {

            /**
             * A long id, so an unset entry reads as 0.
             */
            private long id;
            private boolean isActivated;
            private String ucName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            /**
             * The getter is named isIsActivated, so JavaBeans introspection reports the property
             * as isActivated, matching the field and the setter setIsActivated; the flag defaults
             * to false.
             */
            public boolean isIsActivated() {
                return isActivated;
            }

            public void setIsActivated(boolean isActivated) {
                this.isActivated = isActivated;
            }

            public String getUcName() {
                return ucName;
            }

            public void setUcName(String ucName) {
                this.ucName = ucName;
            }
        }
    }

    /**
     * Same shape as ClientMemberInVoBean, but its entries use the X-suffixed classes, so lists
     * cannot be moved between the two groups without copying each entry into the other type.
     */
    public static class ProjManagerInVoBean implements Serializable {

        private String name;
        private List<ProjRoleLkmInVosBeanX> projRoleLkmInVos;
        private List<UcSimpleExtVosBeanX> ucSimpleExtVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProjRoleLkmInVosBeanX> getProjRoleLkmInVos() {
            return projRoleLkmInVos;
        }

        public void setProjRoleLkmInVos(List<ProjRoleLkmInVosBeanX> projRoleLkmInVos) {
            this.projRoleLkmInVos = projRoleLkmInVos;
        }

        public List<UcSimpleExtVosBeanX> getUcSimpleExtVos() {
            return ucSimpleExtVos;
        }

        public void setUcSimpleExtVos(List<UcSimpleExtVosBeanX> ucSimpleExtVos) {
            this.ucSimpleExtVos = ucSimpleExtVos;
        }

        /**
         * Field for field the same as ProjRoleLkmInVosBean, kept as a separate type.
         */
        public static class ProjRoleLkmInVosBeanX implements Serializable {

            private String lkmId;
            private String lkmName;
            private String lkmPhoneNum;

            public String getLkmId() {
                return lkmId;
            }

            public void setLkmId(String lkmId) {
                this.lkmId = lkmId;
            }

            public String getLkmName() {
                return lkmName;
            }

            public void setLkmName(String lkmName) {
                this.lkmName = lkmName;
            }

            public String getLkmPhoneNum() {
                return lkmPhoneNum;
            }

            public void setLkmPhoneNum(String lkmPhoneNum) {
                this.lkmPhoneNum = lkmPhoneNum;
            }
        }

        /**
         * Field for field the same as UcSimpleExtVosBean, kept as a separate type.
         */
        public static class UcSimpleExtVosBeanX implements Serializable {

            private long id;
            private boolean isActivated;
            private String ucName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public boolean isIsActivated() {
                return isActivated;
            }

            public void setIsActivated(boolean isActivated) {
                this.isActivated = isActivated;
            }

            public String getUcName() {
                return ucName;
            }

            public void setUcName(String ucName) {
                this.ucName = ucName;
            }
        }
    }

    /**
     * Same shape again, with its own XX-suffixed entry classes; each element of
     * projRoleMemberInVos is one of these.
     */
    public static class ProjRoleMemberInVosBean implements Serializable {

        private String name;
        private List<ProjRoleLkmInVosBeanXX> projRoleLkmInVos;
        private List<UcSimpleExtVosBeanXX> ucSimpleExtVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProjRoleLkmInVosBeanXX> getProjRoleLkmInVos() {
            return projRoleLkmInVos;
        }

        public void setProjRoleLkmInVos(List<ProjRoleLkmInVosBeanXX> projRoleLkmInVos) {
            this.projRoleLkmInVos = projRoleLkmInVos;
        }

        public List<UcSimpleExtVosBeanXX> getUcSimpleExtVos() {
            return ucSimpleExtVos;
        }

        public void setUcSimpleExtVos(List<UcSimpleExtVosBeanXX> ucSimpleExtVos) {
            this.ucSimpleExtVos = ucSimpleExtVos;
        }

        /**
         * Id, name and phone number as strings, like ProjRoleLkmInVosBean and
         * ProjRoleLkmInVosBeanX.
         */
        public static class ProjRoleLkmInVosBeanXX implements Serializable {

            private String lkmId;
            private String lkmName;
            private String lkmPhoneNum;

            public String getLkmId() {
                return lkmId;
            }

            public void setLkmId(String lkmId) {
                this.lkmId = lkmId;
            }

            public String getLkmName() {
                return lkmName;
            }

            public void setLkmName(String lkmName) {
                this.lkmName = lkmName;
            }

            public String getLkmPhoneNum() {
                return lkmPhoneNum;
            }

            public void setLkmPhoneNum(String lkmPhoneNum) {
                this.lkmPhoneNum = lkmPhoneNum;
            }
        }

        /**
         * Numeric id, activation flag and name, like UcSimpleExtVosBean and UcSimpleExtVosBeanX.
         */
        public static class UcSimpleExtVosBeanXX implements Serializable {

            private long id;
            private boolean isActivated;
            private String ucName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            /**
             * The boolean getter is named isIsActivated for the same reason as in the other two
             * entry classes, and the flag defaults to false.
             */
            public boolean isIsActivated() {
                return isActivated;
            }

            public void setIsActivated(boolean isActivated) {
                this.isActivated = isActivated;
            }

            public String getUcName() {
                return ucName;
            }

            public void setUcName(String ucName) {
                this.ucName = ucName;
            }
        }
    }
}
