/*
 * Holds the values for creating a project: a name, a type number, start and end dates as strings,
 * a client company name, a brief, a template number, a reminder day count, a team flag, a list of
 * role names and a list of Integer lists. It performs no checks or conversions.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class CreateProjectBean {

    private String name;
    /**
     * typeNum and tmplNum are ints, so unset values read as 0.
     */
    private int typeNum;
    private String startDate;
    private String endDate;
    private String clientCompanyName;
    private String brief;
    private int tmplNum;
    /**
     * No range check is done, so a negative or zero day count is stored as given.
     */
    private int remindDays;
    /**
     * False unless set to true.
     */
    private boolean createTeam;
    /**
     * Nothing here ties this list to roleMembersList; if callers match them by index, they must
     * keep the sizes equal themselves.
     */
    private List<String> memberRoleNames;
    private List<List<Integer>> roleMembersList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeNum() {
        return typeNum;
    }

    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getClientCompanyName() {
        return clientCompanyName;
    }

    public void setClientCompanyName(String clientCompanyName) {
        this.clientCompanyName = clientCompanyName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getTmplNum() {
        return tmplNum;
    }

    public void setTmplNum(int tmplNum) {
        this.tmplNum = tmplNum;
    }

    public int getRemindDays() {
        return remindDays;
    }

    public void setRemindDays(int remindDays) {
        this.remindDays = remindDays;
    }

    public boolean isCreateTeam() {
        return createTeam;
    }

    public void setCreateTeam(boolean createTeam) {
        this.createTeam = createTeam;
    }

    public List<String> getMemberRoleNames() {
        return memberRoleNames;
    }

    public void setMemberRoleNames(List<String> memberRoleNames) {
        this.memberRoleNames = memberRoleNames;
    }

    public List<List<Integer>> getRoleMembersList() {
        return roleMembersList;
    }

    public void setRoleMembersList(List<List<Integer>> roleMembersList) {
        this.roleMembersList = roleMembersList;
    }

}
