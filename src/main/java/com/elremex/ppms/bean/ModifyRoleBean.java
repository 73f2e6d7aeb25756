/*
 * Holds role assignments for one project: role names, nested lists of integer ids and a createTeam
 * flag. In the sample the names and inner lists line up by index, so a role with no ids is an
 * empty inner list rather than a missing entry.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class ModifyRoleBean {


    /**
     * projectId : 20110
     * createTeam : false
     * memberRoleNames : ["asjhklf","asdasdsc","asdajdhud","das"]
     * roleMembersList : [[39],[],[],[]]
     */

    private long projectId;
    /**
     * Exposed through isCreateTeam, the boolean getter form.
     */
    private boolean createTeam;
    private List<String> memberRoleNames;
    /**
     * Same type as MemberRoleEvent.roleMembersList, so those values can be passed across without
     * conversion.
     */
    private List<List<Integer>> roleMembersList;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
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
