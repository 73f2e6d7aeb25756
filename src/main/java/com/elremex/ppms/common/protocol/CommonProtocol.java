/*
 * Builds the app's HTTP requests for a project-management backend and hands each one to the
 * inherited execute. Each public method collects its arguments as plain service-call arguments, as
 * a Gson-serialised JSON body, or as a multipart form. It then picks a method on getService() and
 * passes the resulting call to execute, together with the caller's HttpCallback, an IHttpService
 * request constant and the bean class given for the response. Most methods read the session token
 * from PPMSApplication.token(). A few take the token as a parameter or read it through
 * getUser_2().getData().getToken(). Login, registration, the phone check, password reset and the
 * key check send no token. The class declares no fields, and a new Gson is built for each request,
 * so the methods share no state here beyond what PPMSApplication holds.
 */
package com.elremex.ppms.common.protocol;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elremex.ppms.bean.AddCommentInVo;
import com.elremex.ppms.bean.AddDynamicVo_New;
import com.elremex.ppms.bean.AddLkmBean;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.AddSubitemInVo;
import com.elremex.ppms.bean.AddTaskInVo;
import com.elremex.ppms.bean.AllTempBean;
import com.elremex.ppms.bean.BannerListBean;
import com.elremex.ppms.bean.CanCreateTaskBean;
import com.elremex.ppms.bean.ChildHistoryBean;
import com.elremex.ppms.bean.CommentListbean;
import com.elremex.ppms.bean.CompanyInfoBean;
import com.elremex.ppms.bean.CompanyStaffBean;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.ContactDetailsBean;
import com.elremex.ppms.bean.CreateProjectBean;
import com.elremex.ppms.bean.DeptInfoBean;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.DeptsInCompanyBean;
import com.elremex.ppms.bean.DiscussCommentBean;
import com.elremex.ppms.bean.DiscussDetailsBean;
import com.elremex.ppms.bean.DiscussListBean;
import com.elremex.ppms.bean.DocumentListBean;
import com.elremex.ppms.bean.DocumentQo;
import com.elremex.ppms.bean.EditPrjInfoBean;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.ExternalCompaniesBean;
import com.elremex.ppms.bean.FeedbackHistroyBean;
import com.elremex.ppms.bean.FetchSubitemBean;
import com.elremex.ppms.bean.FollowFeedbackBean;
import com.elremex.ppms.bean.IdNameOutVo;
import com.elremex.ppms.bean.InfoBriefBean;
import com.elremex.ppms.bean.IpBean;
import com.elremex.ppms.bean.LatestBean;
import com.elremex.ppms.bean.LinkMenBean;
import com.elremex.ppms.bean.LinkMenInfo;
import com.elremex.ppms.bean.ListTypeBean;
import com.elremex.ppms.bean.LkmDetailsBean;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.bean.LkmReturnBean;
import com.elremex.ppms.bean.LoginBean;
import com.elremex.ppms.bean.ModifyEditStageBean;
import com.elremex.ppms.bean.ModifyPwdBean;
import com.elremex.ppms.bean.ModifyRoleBean;
import com.elremex.ppms.bean.ModifyStageBriefBean;
import com.elremex.ppms.bean.ModifyStageSubitem;
import com.elremex.ppms.bean.ModifySubitemMemberBean;
import com.elremex.ppms.bean.MsgFeedbackBean;
import com.elremex.ppms.bean.OperationRecordOutVo;
import com.elremex.ppms.bean.PhoneBean;
import com.elremex.ppms.bean.PmAndRoleMembersOutVo;
import com.elremex.ppms.bean.PrjInfoBean;
import com.elremex.ppms.bean.PrjRoleBean;
import com.elremex.ppms.bean.ProjClientMembersOutVo;
import com.elremex.ppms.bean.ProjectBean;
import com.elremex.ppms.bean.ProjectDetailBean;
import com.elremex.ppms.bean.ProjectDetailInfoBean;
import com.elremex.ppms.bean.ProjectItemBean;
import com.elremex.ppms.bean.ProjectListBean;
import com.elremex.ppms.bean.ProjectOverviewBean;
import com.elremex.ppms.bean.ProjectTypeBean;
import com.elremex.ppms.bean.RefreshFeedbackBean;
import com.elremex.ppms.bean.RegBean;
import com.elremex.ppms.bean.SearchMemberBean;
import com.elremex.ppms.bean.SimpleRegisterBean;
import com.elremex.ppms.bean.StaffsInDeptBean;
import com.elremex.ppms.bean.StageBriefBean;
import com.elremex.ppms.bean.StageEditBean;
import com.elremex.ppms.bean.SubitemBriefBean;
import com.elremex.ppms.bean.SubitemCommentBean;
import com.elremex.ppms.bean.SubitemDetailBean;
import com.elremex.ppms.bean.SubitemListBean;
import com.elremex.ppms.bean.SubitemMemberBean;
import com.elremex.ppms.bean.SubitemOrderBean;
import com.elremex.ppms.bean.SubmitFeedbackReplyBean;
import com.elremex.ppms.bean.SubmitSubitemBean;
import com.elremex.ppms.bean.TaskDetailOutVo;
import com.elremex.ppms.bean.TaskListOutVo;
import com.elremex.ppms.bean.TaskListQoVo;
import com.elremex.ppms.bean.TeamBean;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.bean.TypesAndTmplsBean;
import com.elremex.ppms.bean.UpdateDeptInfo;
import com.elremex.ppms.bean.UpdateEndSbmDetailInVo;
import com.elremex.ppms.bean.UpdateEndSbmProgressInVo;
import com.elremex.ppms.bean.UpdatePwdInVo;
import com.elremex.ppms.bean.UpdateSbmSortInVo;
import com.elremex.ppms.bean.UpdateStaffInfo;
import com.elremex.ppms.bean.UpdateTaskStatusBean;
import com.elremex.ppms.bean.UpdateTeamBean;
import com.elremex.ppms.bean.UploadImgsFor;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.PPMSApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every public method returns void, so a result reaches the caller only through the HttpCallback
 * given to execute. The bean class and request code passed alongside it are the only other
 * per-call information execute receives.
 */
public class CommonProtocol extends BaseProtocol {

    /**
     * 1. 登录
     *
     * @param listener
     * @param phoneNum
     * @param pwd
     */
    public void getLogin(HttpCallback listener, String phoneNum, String pwd) {
        // Gson leaves null fields out by default, so a null phoneNum or pwd is omitted from the
        // JSON rather than sent as null; no token is sent because this call takes only
        // credentials.
        LoginBean bean = new LoginBean();
        bean.setPhoneNum(phoneNum);
        bean.setPwd(pwd);
        // Every login from this method sends the fixed type value "1". It is not a parameter, so a
        // different login type would need a new argument or method.
        bean.setType("1");
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The charset in this media type makes OkHttp encode the JSON string as UTF-8; every
        // JSON-body method below uses the same media type string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // UserBean.class is the response type handed to execute, and HTTP_POST_LOGIN is the
        // request code passed with it.
        execute(getService().login(body), listener, IHttpService.HTTP_POST_LOGIN, UserBean.class, 0);
    }

    /**
     * 1.2 自动登录
     *
     * @param listener
     * @param token
     */
    public void autoLogin(HttpCallback listener, String token) {
        // An empty string is still wrapped as a JSON body because the service method takes a
        // RequestBody; the token argument is the only identity sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        // Uses the same UserBean response type as getLogin; only the service call and request code
        // differ.
        execute(getService().userLoginAuto(token, body), listener, IHttpService.HTTP_POST_USER_LOGIN_AUTO, UserBean.class, 0);
    }


    /**
     * 2. 获取注册的状态码
     *
     * @param listener
     * @param phone
     * @param pwd
     * @param name
     * @param email
     */
    public void getReg(HttpCallback listener, String phone, String pwd, String name, String email) {
        // Registration sends no token. The four strings are copied into RegBean, and any that is
        // null is dropped from the JSON by Gson's default settings.
        RegBean bean = new RegBean();
        bean.setEmail(email);
        bean.setName(name);
        bean.setPhoneNum(phone);
        bean.setPwd(pwd);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The response type is UserBean, as for login, rather than EmptyBean.
        execute(getService().userRegister(body), listener, IHttpService.HTTP_POST_USER_REGISTER, UserBean.class, 0);
    }

    /**
     * 3. 注册时检查该手机号是否存在
     *
     * @param listener
     * @param phoneNum
     */
    public void getCheckPhone(HttpCallback listener, String phoneNum) {
        // Only the phone number goes to the service call, with no token and no JSON body.
        // EmptyBean is the response type, so no typed data is expected back.
        execute(getService().getCheckPhone(phoneNum), listener, IHttpService.HTTP_GET_CHECK_PHONE, EmptyBean.class, 0);
    }


    /**
     * 获得我创建的项目
     *
     * @param listener
     * @param token
     * @param page
     * @param rows
     */
    public void getProjectListOwn(HttpCallback listener, String token, int page, int rows) {
        // The five project-list methods here share the (token, page, rows) signature and the
        // ProjectItemBean response type. Apart from the service call, the request code is the one
        // value passed to execute that tells them apart.
        execute(getService().getProjectListOwn(token, page, rows), listener, IHttpService.HTTP_GET_PROJECT_LIST_OWN, ProjectItemBean.class, 0);
    }

    /**
     * 获得我参与的项目
     *
     * @param listener
     * @param token
     * @param page
     * @param rows
     */
    public void getProjectListJoined(HttpCallback listener, String token, int page, int rows) {
        // The token is supplied by the caller, unlike most later methods, which read
        // PPMSApplication.token() themselves.
        execute(getService().getProjectListJoined(token, page, rows), listener, IHttpService.HTTP_GET_PROJECT_LIST_JOINED, ProjectItemBean.class, 0);
    }

    /**
     * 外包项目列表
     *
     * @param listener
     * @param token
     * @param page
     * @param rows
     */
    public void getProjectListOutSourced(HttpCallback listener, String token, int page, int rows) {
        // page and rows are forwarded unchanged; nothing here checks them, so zero or negative
        // values reach the service call as given.
        execute(getService().getProjectListOutSourced(token, page, rows), listener, IHttpService.HTTP_GET_PROJECT_LIST_OUTSOURCED, ProjectItemBean.class, 0);
    }

    /**
     * 获得该企业范围内的所有项目
     *
     * @param listener
     * @param token
     * @param page
     * @param rows
     */
    public void getProjectListCompany(HttpCallback listener, String token, int page, int rows) {
        // Same shape as the other list calls, so a caller can page through company projects
        // exactly as through its own.
        execute(getService().getProjectListCompany(token, page, rows), listener, IHttpService.HTTP_GET_PROJECT_LIST_COMPANY, ProjectItemBean.class, 0);
    }

    /**
     * 我的项目
     *
     * @param listener
     * @param token
     * @param page
     * @param rows
     */
    public void getProjectListDept(HttpCallback listener, String token, int page, int rows) {
        // Uses the department list endpoint, although the Javadoc above names it differently; the
        // response type is again ProjectItemBean.
        execute(getService().getProjectListDept(token, page, rows), listener, IHttpService.HTTP_GET_PROJECT_LIST_DEPT, ProjectItemBean.class, 0);
    }

    /**
     * 4. 新建项目
     *
     * @param listener
     * @param name
     * @param begin
     * @param end
     * @param customer
     * @param summary
     * @param tid
     * @param days
     */
    public void createProject(HttpCallback listener, String name, int typeNum, String begin, String end,
                              String customer, String summary, int tid, int days, boolean createTeam,
                              List<String> memberRoleNames, List roleMembersList) {
        // Arguments are copied under the server's field names: begin and end become startDate and
        // endDate, customer becomes clientCompanyName, summary becomes brief, tid becomes tmplNum
        // and days becomes remindDays.
        CreateProjectBean bean = new CreateProjectBean();
        bean.setName(name);
        bean.setTypeNum(typeNum);
        bean.setStartDate(begin);
        bean.setEndDate(end);
        bean.setClientCompanyName(customer);
        bean.setBrief(summary);
        bean.setTmplNum(tid);
        bean.setRemindDays(days);
        bean.setCreateTeam(createTeam);
        bean.setMemberRoleNames(memberRoleNames);
        // roleMembersList is a raw List, so Gson serialises each element by its runtime type;
        // whatever the caller puts in lands in the JSON as it is.
        bean.setRoleMembersList(roleMembersList);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The token comes from the stored user object rather than a parameter. If getUser_2() or
        // getData() returns null, this line throws NullPointerException and no request is sent.
        String token = PPMSApplication.getUser_2().getData().getToken();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The response type is ProjectBean rather than EmptyBean, so the created project's data is
        // expected back.
        execute(getService().createProject(token, body), listener, IHttpService.HTTP_POST_CREATE_PROJECT, ProjectBean.class, 0);
    }

    /**
     * 5. 查询（企业）通讯录列表
     *
     * @param listener
     * @param token
     * @param page
     * @param rows
     */
    public void findUserByCompany(HttpCallback listener, String token, int page, int rows) {
        // Paged like the project lists; the token, page and rows go straight to the service call
        // without a JSON body.
        execute(getService().findUserByCompany(token, page, rows), listener, IHttpService.HTTP_GET_COMPANY_MEMBER, ContactBean.class, 0);
    }

    /**
     * 6. 简介信息
     *
     * @param listener
     * @param token
     * @param projectId
     */
    public void getInfoBrief(HttpCallback listener, String token, int projectId) {
        // projectId is an int here, while most later project calls take a long.
        execute(getService().getInfoBrief(token, projectId), listener, IHttpService.HTTP_GET_INFO_BRIEF, InfoBriefBean.class, 0);
    }

    /**
     * 7. 阶段简介
     *
     * @param listener
     * @param token
     * @param projectId
     * @param stageNum
     */
    public void getStageBrief(HttpCallback listener, String token, long projectId, int stageNum) {
        // projectId and stageNum together pick one stage; the result type is StageBriefBean.
        execute(getService().getStageBrief(token, projectId, stageNum), listener, IHttpService.HTTP_GET_STAGE_BRIEF, StageBriefBean.class, 0);
    }

    /**
     * 8. 子项信息
     *
     * @param listener
     * @param token
     * @param projectId
     * @param stageNum
     * @param subNum
     */
    public void getSubitemBrief(HttpCallback listener, String token, long projectId, int stageNum, int subNum) {
        // projectId, stageNum and subNum together address one subitem. The same triple is used by
        // the history, members and submit calls that follow.
        execute(getService().getSubitemBrief(token, projectId, stageNum, subNum), listener, IHttpService.HTTP_GET_SUBITEM_BRIEF, SubitemBriefBean.class, 0);
    }


    /**
     * 9. 子项任务历史
     *
     * @param listener
     * @param token
     * @param projectId
     * @param stageNum
     * @param subNum
     * @param page
     * @param rows
     */
    public void getSubitemHistory(HttpCallback listener, String token, long projectId, int stageNum, int subNum, int page, int rows) {
        // The same subitem triple as getSubitemBrief, plus page and rows for paging through its
        // history.
        execute(getService().getSubitemHistory(token, projectId, stageNum, subNum, page, rows), listener, IHttpService.HTTP_GET_SUBITEM_HISTORY, ChildHistoryBean.class, 0);
    }


    /**
     * 10. 提交子项完成结果
     *
     * @param listener
     * @param projectId
     * @param stage
     * @param num
     * @param cellcontent
     * @param cellproc
     * @param stop
     * @param level
     * @param content
     * @param start
     */
    public void submitSubitem(HttpCallback listener, long projectId, int stage, int num, String cellcontent, int cellproc, int stop, int level, String content, String start) {
        // The parameter names do not match the bean fields. cellcontent is sent as content,
        // cellproc as progress, stop as isPause, level as status, content as reason and start as
        // plan. A caller who matches values by parameter name alone will put text into the wrong
        // field.
        SubmitSubitemBean bean = new SubmitSubitemBean();
        bean.setProjectId(projectId);
        bean.setStageNum(stage);
        bean.setSubNum(num);
        bean.setContent(cellcontent);
        bean.setProgress(cellproc);
        bean.setIsPause(stop);
        bean.setStatus(level);
        bean.setReason(content);
        bean.setPlan(start);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The token is read through the stored user object, with the same NullPointerException
        // precondition as createProject.
        String token = PPMSApplication.getUser_2().getData().getToken();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // EmptyBean is the response type, so success is all the caller gets back.
        execute(getService().submitSubitem(token, body), listener, IHttpService.HTTP_POST_SUBITEM_SUBMIT, EmptyBean.class, 0);
    }

    /**
     * 10.1 带图片提交完成结果
     */
    public void submitSubitemWithPic(HttpCallback listener, long projectId, int stage, int num, String cellcontent, int cellproc, int stop, int level, String content, String start, File file) {
        // Sends the same fields as submitSubitem, but as multipart form parts with the same names.
        // Numbers become text by concatenating with an empty string, so projectId 42 is sent as
        // "42".
        String token = PPMSApplication.getUser_2().getData().getToken();
        // MultipartBody.FORM sets the multipart/form-data type that a file part needs. The builder
        // is kept unbuilt so the picture part can still be added.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("projectId", "" + projectId)
                .addFormDataPart("stageNum", "" + stage)
                .addFormDataPart("subNum", "" + num)
                .addFormDataPart("content", cellcontent)
                .addFormDataPart("progress", "" + cellproc)
                .addFormDataPart("isPause", "" + stop)
                .addFormDataPart("status", "" + level)
                .addFormDataPart("reason", content)
                .addFormDataPart("plan", start);
        MultipartBody part;
        // With no file, the form is built without a picFile part, so one endpoint serves both the
        // text-only case and the picture case.
        if (file == null) {
            part = builder.build();
        } else {
            part = builder.addFormDataPart("picFile", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                    .build();
        }
        // The built form, text-only or with the picture, is posted with the token, and EmptyBean
        // is the response type.
        execute(getService().subitemWithPic(token, part), listener, IHttpService.HTTP_POST_SUBITEM_WITH_PIC, EmptyBean.class, 0);
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 11. 获取子项的成员列表
     *
     * @param listener
     * @param token
     * @param projectId
     * @param stageNum
     * @param subNum
     */
    public void getSubitemMembers(HttpCallback listener, String token, long projectId, int stageNum, int subNum) {
        // The caller supplies the token here, unlike modifySubitemMembers just below, which reads
        // it from PPMSApplication.token().
        execute(getService().getSubitemMembers(token, projectId, stageNum, subNum), listener, IHttpService.HTTP_GET_SUBITEM_MEMBERS, SubitemMemberBean.class, 0);
    }

    /**
     * 12. 修改子项成员
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param subNum
     * @param users
     */
    public void modifySubitemMembers(HttpCallback listener, long projectId, int stageNum, int subNum, List<Integer> users) {
        // users is sent as userIds. An empty list is serialised as [], while a null list is left
        // out of the JSON by Gson.
        ModifySubitemMemberBean bean = new ModifySubitemMemberBean();
        bean.setProjectId(projectId);
        bean.setStageNum(stageNum);
        bean.setSubNum(subNum);
        bean.setUserIds(users);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // From here on, most methods read the token through PPMSApplication.token() instead of the
        // user-object chain used by createProject and submitSubitem.
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifySubitemMembers(token, body), listener, IHttpService.HTTP_POST_SUBITEM_MODIFY_MEMBERS, EmptyBean.class, 0);
    }

    /**
     * 13. 用于编辑的信息
     *
     * @param listener
     * @param token
     * @param projectId
     */
    public void getEditInfo(HttpCallback listener, String token, long projectId) {
        // Loads the values shown for editing as a PrjInfoBean; modifyProjectInfo below posts the
        // changed values.
        execute(getService().getEditInfo(token, projectId), listener, IHttpService.HTTP_GET_EDIT_INFO, PrjInfoBean.class, 0);
    }

    /**
     * 14. 编辑完成后提交服务器
     *
     * @param listener
     * @param projectId
     * @param end
     * @param customer
     * @param summary
     * @param days
     */
    public void modifyProjectInfo(HttpCallback listener, long projectId, String end, String customer, String summary, int days) {
        // Besides projectId, only the end date, client company, brief and remind days are set. Any
        // other field of EditPrjInfoBean is serialised with its default value, or omitted if it is
        // a null reference.
        EditPrjInfoBean bean = new EditPrjInfoBean();
        bean.setProjectId(projectId);
        bean.setBrief(summary);
        bean.setClientCompanyName(customer);
        bean.setEndDate(end);
        bean.setRemindDays(days);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifyProjectInfo(token, body), listener, IHttpService.HTTP_POST_INFO_MODIFY, EmptyBean.class, 0);
    }

    /**
     * 15. 修改项目成员--用于编辑
     *
     * @param listener
     * @param token
     * @param projectId
     */
    public void getEditRole(HttpCallback listener, String token, long projectId) {
        // Returns PrjRoleBean, which holds the role data that modifyProjectRole sends back after
        // editing.
        execute(getService().getEditRole(token, projectId), listener, IHttpService.HTTP_GET_EDIT_ROLE, PrjRoleBean.class, 0);
    }

    /**
     * 16. 编辑完成后提交服务器
     *
     * @param listener
     * @param projectId
     * @param createTeam
     * @param memberRoleNames
     * @param roleMembersList
     */
    public void modifyProjectRole(HttpCallback listener, long projectId, boolean createTeam, List<String> memberRoleNames, List<List<Integer>> roleMembersList) {
        // memberRoleNames and roleMembersList are sent side by side as two separate lists;
        // createTeam is serialised as JSON true or false.
        ModifyRoleBean bean = new ModifyRoleBean();
        bean.setProjectId(projectId);
        bean.setCreateTeam(createTeam);
        bean.setMemberRoleNames(memberRoleNames);
        bean.setRoleMembersList(roleMembersList);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifyProjectRole(token, body), listener, IHttpService.HTTP_POST_ROLE_MODIFY, EmptyBean.class, 0);
    }

    /**
     * 17. 项目详情/信息
     *
     * @param listener
     * @param token
     * @param projectId
     */
    public void getInfoDetail(HttpCallback listener, String token, long projectId) {
        // Uses the caller's token and a long projectId; the response type is
        // ProjectDetailInfoBean.
        execute(getService().getInfoDetail(token, projectId), listener, IHttpService.HTTP_GET_INFO_DETAIL, ProjectDetailInfoBean.class, 0);
    }

    /**
     * 修改阶段简介
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param modifyTxt
     */

    public void modifyStageBrief(HttpCallback listener, long projectId, int stageNum, String modifyTxt) {
        // modifyTxt becomes the stage's brief, while projectId and stageNum select the stage in
        // the same way as getStageBrief.
        ModifyStageBriefBean bean = new ModifyStageBriefBean();
        bean.setProjectId(projectId);
        bean.setBrief(modifyTxt);
        bean.setStageNum(stageNum);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifyStageBrief(token, body), listener, IHttpService.HTTP_POST_STAGE_MODIFY_BRIEF, EmptyBean.class, 0);
    }

    /******************************************************项目进度阶段编辑接口*****************************************************/

    /**
     * 18. 阶段编辑用信息
     *
     * @param listener
     * @param token
     * @param projectId
     */
    public void getEditStage(HttpCallback listener, String token, long projectId) {
        // StageEditBean is also the response type of getTmplStages, so a project's stages and a
        // template's stages arrive in the same shape.
        execute(getService().getEditStage(token, projectId), listener, IHttpService.HTTP_GET_EDIT_STAGE, StageEditBean.class, 0);
    }


    /**
     * 19. 阶段编辑用信息站，保存按钮
     *
     * @param listener
     * @param projectId
     * @param datas
     */
    public void modifyStage(HttpCallback listener, long projectId, List<ModifyEditStageBean.StageItemVosBean> datas) {
        // The caller's list of StageItemVosBean is sent as stageItemVos next to projectId. The
        // list is serialised as it is, so its order is the order the server receives.
        ModifyEditStageBean bean = new ModifyEditStageBean();
        bean.setProjectId(projectId);
        bean.setStageItemVos(datas);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifyStage(token, body), listener, IHttpService.HTTP_POST_STAGE_MODIFY, EmptyBean.class, 0);
    }


    /******************************************************项目进度子项编辑接口*****************************************************/

    /**
     * 20. 阶段内容获取时调用
     *
     * @param listener
     * @param token
     * @param projectId
     * @param num
     */
    public void getStageFetchSubitem(HttpCallback listener, String token, long projectId, int num) {
        // num is the stage number. FetchSubitemBean is shared with getTmplSubitems, so project and
        // template subitems have the same shape.
        execute(getService().getStageFetchSubitem(token, projectId, num), listener, IHttpService.HTTP_GET_STAGE_FETCH_SUBITEM, FetchSubitemBean.class, 0);
    }

    /**
     * 21. 阶段编辑完成后，点保存按钮
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param groupNames
     * @param datas
     */
    public void modifyStageSubitem(HttpCallback listener, long projectId, int stageNum, String groupNames, List<ModifyStageSubitem.SubitemItemModifyVosBean> datas) {
        // groupNames is a single string, not a list; datas goes out as subitemItemModifyVos for
        // the stage given by stageNum.
        ModifyStageSubitem subitem = new ModifyStageSubitem();
        subitem.setProjectId(projectId);
        subitem.setStageNum(stageNum);
        subitem.setGroupNames(groupNames);
        subitem.setSubitemItemModifyVos(datas);
        Gson gson = new Gson();
        String json = gson.toJson(subitem);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifyStageSubitem(token, body), listener, IHttpService.HTTP_POST_STAGE_MODIFY_SUBITEM, EmptyBean.class, 0);
    }

    /**
     * 22. 获取项目类型列表数据接口
     *
     * @param listener
     */
    public void getTypes(HttpCallback listener) {
        // Only the token is sent: no paging and no body.
        String token = PPMSApplication.token();
        execute(getService().getTypes(token), listener, IHttpService.HTTP_GET_TYPES, ProjectDetailInfoBean.class, 0);
    }

    /**
     * 23. 根据分类ID获取列表数据接口
     *
     * @param listener
     * @param type     ：1：我创建的 2：我参与的 3：外包商可见 4：企业范围内的项目
     * @param page
     * @param rows
     */
    public void getListType(HttpCallback listener, int type, int page, int rows) {
        // type, page and rows are passed to the service call unchanged. The type codes listed
        // above are not checked here, so any int reaches the server.
        String token = PPMSApplication.token();
        execute(getService().getListType(token, type, page, rows), listener, IHttpService.HTTP_GET_LIST_TYPE, ListTypeBean.class, 0);
    }

    /**
     * 24. 获取最新动态主页列表数据接口
     *
     * @param listener
     * @param page
     * @param rows
     */
    public void getListLatest(HttpCallback listener, int page, int rows) {
        // Paged latest-activity list; the response type is LatestBean.
        String token = PPMSApplication.token();
        execute(getService().getListLatest(token, page, rows), listener, IHttpService.HTTP_GET_LIST_LATEST, LatestBean.class, 0);
    }


    /**
     * 25. 修改密码
     *
     * @param listener
     * @param oldPwd
     * @param newPwd
     */
    public void modifyPwd(HttpCallback listener, String oldPwd, String newPwd) {
        // Both passwords travel in the JSON body rather than as call arguments, and the token
        // identifies the account being changed.
        String token = PPMSApplication.token();
        ModifyPwdBean bean = new ModifyPwdBean();
        bean.setNewPwd(newPwd);
        bean.setOldPwd(oldPwd);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().modifyPwd(token, body), listener, IHttpService.HTTP_POST_MODIFY_PWD, EmptyBean.class, 0);
    }

    /**
     * 26. 搜索
     *
     * @param listener
     * @param keyword
     * @param page
     * @param rows
     */
    public void getSearchList(HttpCallback listener, String keyword, int page, int rows) {
        // keyword goes to the service call as it is, with no trimming. Results share ListTypeBean
        // with getListType, so the same list handling fits both.
        String token = PPMSApplication.token();
        execute(getService().getSearchList(token, keyword, page, rows), listener, IHttpService.HTTP_GET_LIST_SEARCH, ListTypeBean.class, 0);
    }

    /**
     * 27. 提交反馈意见
     *
     * @param listener
     * @param projectId
     * @param content
     */
    public void submitFeedback(HttpCallback listener, long projectId, String content) {
        // projectId and content are passed as separate service arguments instead of a JSON body.
        String token = PPMSApplication.token();
        execute(getService().submitFeedback(token, projectId, content), listener, IHttpService.HTTP_POST_FEEDBACK_SUBMIT, EmptyBean.class, 0);
    }

    /**
     * 28. 提交反馈评论
     *
     * @param listener
     * @param projectId
     * @param feedbackId
     * @param content
     */
    public void submitFeedbackComment(HttpCallback listener, long projectId, String feedbackId, String content) {
        // The comment is tied to both a project and a feedback entry; both ids are forwarded
        // alongside the content.
        String token = PPMSApplication.token();
        execute(getService().submitFeedbackComment(token, projectId, feedbackId, content),
                listener, IHttpService.HTTP_POST_FEEDBACK_SUBMIT_COMMENT, EmptyBean.class, 0);
    }

    /**
     * 29. 提交反馈评论回复
     *
     * @param listener
     * @param commentId
     * @param content
     * @param replyId
     * @param replyType
     * @param toUid
     * @param toUname
     */
    public void submitFeedbackReply(HttpCallback listener, String commentId, String content, String replyId, int replyType, long toUid, String toUname) {
        // replyType, toUid and toUname describe the target of the reply. submitSubitemReply reuses
        // the same bean class and differs only in the service call and request code.
        SubmitFeedbackReplyBean bean = new SubmitFeedbackReplyBean();
        bean.setCommentId(commentId);
        bean.setContent(content);
        bean.setReplyId(replyId);
        bean.setReplyType(replyType);
        bean.setToUid(toUid);
        bean.setToUname(toUname);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().submitFeedbackReply(token, body), listener, IHttpService.HTTP_POST_FEEDBACK_SUBMIT_REPLY, EmptyBean.class, 0);
    }


    /**
     * 30. 根据项目Id，获取反馈历史
     *
     * @param listener
     * @param projectId
     * @param page
     * @param rows
     */
    public void getFeedbackHistory(HttpCallback listener, long projectId, int page, int rows) {
        // Paged by page and rows; the response type is FeedbackHistroyBean.
        String token = PPMSApplication.token();
        execute(getService().getFeedbackHistory(token, projectId, page, rows), listener, IHttpService.HTTP_GET_FEEDBACK_HISTORY, FeedbackHistroyBean.class, 0);
    }

    /**
     * 31. 删除反馈意见条目
     *
     * @param listener
     * @param projectId
     * @param feedbackId
     */
    public void deleteFeedback(HttpCallback listener, long projectId, String feedbackId) {
        // Deleting a feedback entry needs both the project id and the feedback id, whereas
        // deleting a comment or a reply below needs only its own id.
        String token = PPMSApplication.token();
        execute(getService().deleteFeedback(token, projectId, feedbackId), listener, IHttpService.HTTP_POST_FEEDBACK_DELETE, EmptyBean.class, 0);
    }

    /**
     * 32. 删除反馈意见的评论
     *
     * @param listener
     * @param commentId
     */
    public void deleteFeedbackComment(HttpCallback listener, String commentId) {
        // Only the comment id and the token are sent.
        String token = PPMSApplication.token();
        execute(getService().deleteFeedbackComment(token, commentId), listener, IHttpService.HTTP_POST_FEEDBACK_DELETE_COMMENT, EmptyBean.class, 0);
    }

    /**
     * 33. 删除反馈意见——评论的回复
     *
     * @param listener
     * @param replyId
     */
    public void deleteFeedbackReply(HttpCallback listener, String replyId) {
        // Only the reply id and the token are sent.
        String token = PPMSApplication.token();
        execute(getService().deleteFeedbackReply(token, replyId), listener, IHttpService.HTTP_POST_FEEDBACK_DELETE_REPLY, EmptyBean.class, 0);
    }


    /**
     * 34. 上传方案或者评论
     *
     * @param listener
     * @param presentId
     * @param content
     * @param pid
     * @param stageNum
     * @param subNum
     */
    public void submitSubitemComment(HttpCallback listener, String presentId, String content, long pid, int stageNum, int subNum) {
        // presentId is sent under the name contentId, and the subitem triple (pid, stageNum,
        // subNum) locates the subitem it belongs to.
        SubitemCommentBean bean = new SubitemCommentBean();
        bean.setContent(content);
        bean.setContentId(presentId);
        bean.setProjectId(pid);
        bean.setStageNum(stageNum);
        bean.setSubNum(subNum);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().submitSubitemComment(token, body), listener, IHttpService.HTTP_POST_SUBITEM_SUBMIT_COMMENT, EmptyBean.class, 0);
    }

    /**
     * 35. 子项的评论的回复
     *
     * @param listener
     * @param commentId
     * @param content
     * @param replyId
     * @param replyType
     * @param toUid
     * @param toUname
     */
    public void submitSubitemReply(HttpCallback listener, String commentId, String content, String replyId, int replyType, long toUid, String toUname) {
        // Builds the same reply body as submitFeedbackReply, field for field, but posts it to the
        // subitem reply endpoint.
        SubmitFeedbackReplyBean bean = new SubmitFeedbackReplyBean();
        bean.setCommentId(commentId);
        bean.setContent(content);
        bean.setReplyId(replyId);
        bean.setReplyType(replyType);
        bean.setToUid(toUid);
        bean.setToUname(toUname);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String token = PPMSApplication.token();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().submitSubitemReply(token, body), listener, IHttpService.HTTP_POST_SUBITEM_SUBMIT_REPLY, EmptyBean.class, 0);
    }


    /**
     * 36. 删除上传方案，评论
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param subNum
     * @param contentId
     */
    public void deleteSubitemContent(HttpCallback listener, long projectId, int stageNum, int subNum, String contentId) {
        // contentId together with the subitem triple identifies the plan or comment to remove.
        String token = PPMSApplication.token();
        execute(getService().deleteSubitemContent(token, projectId, stageNum, subNum, contentId), listener, IHttpService.HTTP_POST_SUBITEM_DELETE_CONTENT, EmptyBean.class, 0);
    }

    /**
     * 37. 删除评论
     *
     * @param listener
     * @param commentId
     */
    public void deleteSubitemComment(HttpCallback listener, String commentId) {
        // Only the comment id is sent, unlike deleteSubitemContent, which also needs the subitem
        // triple.
        String token = PPMSApplication.token();
        execute(getService().deleteSubitemComment(token, commentId), listener, IHttpService.HTTP_POST_SUBITEM_DELETE_COMMENT, EmptyBean.class, 0);
    }

    /**
     * 38. 删除评论冋复
     *
     * @param listener
     * @param replyId
     */
    public void deleteSubitemReply(HttpCallback listener, String replyId) {
        // Only the reply id is sent.
        String token = PPMSApplication.token();
        execute(getService().deleteSubitemReply(token, replyId), listener, IHttpService.HTTP_POST_SUBITEM_DELETE_REPLY, EmptyBean.class, 0);
    }


    /**
     * 39. 获取所有模板
     *
     * @param listener
     */
    public void getTmpls(HttpCallback listener) {
        // Fetches templates with just the token; the response type is TmplsBean.
        String token = PPMSApplication.token();
        execute(getService().getTmpls(token), listener, IHttpService.HTTP_GET_TMPLS, TmplsBean.class, 0);
    }


    /**
     * 40. 获取模板阶段列表
     *
     * @param listener
     * @param tmplId
     * @param cellposition
     */
    public void getTmplStages(HttpCallback listener, int tmplId, int cellposition) {
        // tmplId and cellposition are forwarded unchanged, and the result shares StageEditBean
        // with getEditStage.
        String token = PPMSApplication.token();
        execute(getService().getTmplStages(token, tmplId, cellposition), listener, IHttpService.HTTP_GET_TMPL_STAGES, StageEditBean.class, 0);
    }


    /**
     * 41._获取模板子项列表
     *
     * @param listener
     * @param tmplId
     * @param stageNum
     * @param cellposition
     */
    public void getTmplSubitems(HttpCallback listener, int tmplId, int stageNum, int cellposition) {
        // Adds the stage number to the template lookup; the result shares FetchSubitemBean with
        // getStageFetchSubitem.
        String token = PPMSApplication.token();
        execute(getService().getTmplSubitems(token, tmplId, stageNum, cellposition), listener, IHttpService.HTTP_GET_TMPL_SUBITEMS, FetchSubitemBean.class, 0);
    }


    /**
     * 42.——反馈回复刷新接口
     *
     * @param listener
     * @param feedbackId
     * @param pid
     */
    public void getFeedbackRefresh(HttpCallback listener, long pid, String feedbackId) {
        // pid comes before feedbackId, both in this method's parameters and in the service call.
        String token = PPMSApplication.token();
        execute(getService().getFeedbackRefresh(token, pid, feedbackId), listener, IHttpService.HTTP_GET_FEEDBACK_REFRESH, RefreshFeedbackBean.class, 0);
    }


    /**
     * 43. 获取简单注册所需数据
     *
     * @param listener
     * @param name
     * @param phoneNum
     */
    public void simpleRegisterPrepare(HttpCallback listener, String name, String phoneNum) {
        // The service call takes phoneNum before name, the reverse of this method's parameter
        // order. The swap happens here, so callers pass name first.
        String token = PPMSApplication.token();
        execute(getService().simpleRegisterPrepare(token, phoneNum, name), listener, IHttpService.HTTP_POST_SIMPLE_REGISTER_PREPARE, SimpleRegisterBean.class, 0);
    }


    /**
     * 44. 提交申请
     *
     * @param listener
     * @param companyId
     * @param companyName
     */
    public void simpleRegister(HttpCallback listener, String companyId, String companyName) {
        String token = PPMSApplication.token();
        // companyName is handed to the service before companyId, again the reverse of this
        // method's parameter order.
        execute(getService().simpleRegister(token, companyName, companyId), listener, IHttpService.HTTP_POST_SIMPLE_REGISTER, SimpleRegisterBean.class, 0);
    }

    /**
     * 45. 获得企业内部部门列表
     *
     * @param listener
     * @param companyId
     */
    public void getFindDeptsInCompany(HttpCallback listener, int companyId) {
        // companyId is an int; the response type is DeptsInCompanyBean.
        String token = PPMSApplication.token();
        execute(getService().getFindDeptsInCompany(token, companyId), listener, IHttpService.HTTP_GET_FIND_DEPTS_IN_COMPANY, DeptsInCompanyBean.class, 0);
    }

    /**
     * 46. (部门，分公司)搜索员工列表
     *
     * @param listener
     * @param id
     * @param pageNum
     */
    public void getFindStaffsInDept(HttpCallback listener, int id, int pageNum) {
        // id selects a department or branch, and pageNum selects the page; no page size is sent.
        String token = PPMSApplication.token();
        execute(getService().getFindStaffsInDept(token, id, pageNum), listener, IHttpService.HTTP_GET_FIND_STAFFS_IN_DEPT, StaffsInDeptBean.class, 0);
    }

    /**
     * 47. 获取外部企业列表
     *
     * @param listener
     */
    public void getFindExternalCompanies(HttpCallback listener) {
        // External companies and the all-companies list of getFindOtherCompanies share
        // ExternalCompaniesBean; only the endpoint and request code differ.
        String token = PPMSApplication.token();
        execute(getService().getFindExternalCompanies(token), listener, IHttpService.HTTP_GET_FIND_EXTERNAL_COMPANIES, ExternalCompaniesBean.class, 0);
    }

    /**
     * 48. 获取所有企业列表
     *
     * @param listener
     */
    public void getFindOtherCompanies(HttpCallback listener) {
        // Same response type as getFindExternalCompanies, with a different service call.
        String token = PPMSApplication.token();
        execute(getService().getFindOtherCompanies(token), listener, IHttpService.HTTP_GET_FIND_OTHER_COMPANIES, ExternalCompaniesBean.class, 0);
    }

    /**
     * 49. 查询所有联系人
     *
     * @param listener
     */
    public void getFindLinkMen(HttpCallback listener) {
        String token = PPMSApplication.token();
        // Only the token is sent, with no paging; the response type is LinkMenBean.
        execute(getService().getFindLinkMen(token), listener, IHttpService.HTTP_GET_FIND_LINK_MEN, LinkMenBean.class, 0);
    }


    /**
     * 50. 忘记密码
     *
     * @param listener
     * @param phoneNum
     * @param pwd
     */
    public void updatePwd(HttpCallback listener, String phoneNum, String pwd) {
        // No token is sent: the phone number and new password in the JSON body are all this call
        // passes, which lets it run without a logged-in session.
        UpdatePwdInVo vo = new UpdatePwdInVo();
        vo.setNewPwd(pwd);
        vo.setPhoneNum(phoneNum);
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updatePwd(body), listener, IHttpService.HTTP_POST_UPDATE_PWD, EmptyBean.class, 0);
    }


    /**
     * 51. 删除子项的指定方案 相当于刷新
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param subNum
     */
    public void deleteSubitemPlan(HttpCallback listener, long projectId, int stageNum, int subNum) {
        // The subitem triple selects the plan to delete; EmptyBean is the response type.
        String token = PPMSApplication.token();
        execute(getService().deleteSubitemPlan(token, projectId, stageNum, subNum), listener, IHttpService.HTTP_POST_SUBITEM_DELETE_PLAN, EmptyBean.class, 0);
    }

    /**
     * 52. 查看个人信息
     *
     * @param listener
     * @param id
     * @param companyId
     */
    public void getUserContactInfo(HttpCallback listener, int id, long companyId) {
        // id is an int and companyId a long. The answer is typed as UserBean, the same class login
        // uses.
        String token = PPMSApplication.token();
        execute(getService().getUserContactInfo(token, id, companyId), listener, IHttpService.HTTP_GET_FIND_USER_CONTACT_INFO, UserBean.class, 0);
    }


    /**
     * 53. 查看联系人信息
     *
     * @param listener
     * @param id
     */
    public void getLinkMenInfo(HttpCallback listener, String id) {
        // The contact id is a String here, while getContactDetail takes a long id.
        String token = PPMSApplication.token();
        execute(getService().getLinkMenInfo(token, id), listener, IHttpService.HTTP_GET_FIND_LINK_MEN_INFO, LinkMenInfo.class, 0);
    }


    /**
     * 54. 新增联系人
     *
     * @param listener
     * @param addLkmBean
     */
    public void addNewLinkMan(HttpCallback listener, AddLkmBean addLkmBean) {
        // The caller's AddLkmBean is serialised as it is, without copying fields; the response
        // type is LkmReturnBean.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(addLkmBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addNewLinkMan(token, body), listener, IHttpService.HTTP_POST_ADD_NEW_LINK_MAN, LkmReturnBean.class, 0);
    }

    /**
     * 54.1 添加公司
     *
     * @param listener
     * @param teamBean
     */
    public void addCompany(HttpCallback listener, TeamBean teamBean) {
        // The TeamBean is serialised whole, so every non-null field the caller set is sent.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(teamBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addCompany(token, body), listener, IHttpService.HTTP_POST_ADD_COMPANY, EmptyBean.class, 0);
    }

    /**
     * 54.2 提交意见反馈
     *
     * @param listener
     * @param followFeedbackBean
     */
    public void addAppAdvice(HttpCallback listener, FollowFeedbackBean followFeedbackBean) {
        // The caller's FollowFeedbackBean is serialised as it is, and EmptyBean is the response
        // type.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(followFeedbackBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addAppAdvice(token, body), listener, IHttpService.HTTP_POST_ADD_APP_ADVICE, EmptyBean.class, 0);
    }

    /**
     * 55. 更新联系人信息
     *
     * @param listener
     */
    public void updateLinkMan(HttpCallback listener, String id, String realName, String email, String sex, String company, String job, String phone, String telePhone, byte connectAccess, byte isMustBeConnect, byte isFriend, byte isEmail) {
        // Every contact field is passed as a separate service argument rather than in a JSON body,
        // and the four flags keep their byte type on the way through.
        String token = PPMSApplication.token();
        execute(getService().updateLinkman(token, id, realName, email, sex, company, job, phone, telePhone, connectAccess, isMustBeConnect, isFriend, isEmail), listener, 56, EmptyBean.class, 0);
    }


    /**
     * 56. 选择/切换公司
     *
     * @param listener
     * @param id
     */
    public void changeCompany(HttpCallback listener, int id) {
        // id selects the company to switch to; only the id and the token are sent.
        String token = PPMSApplication.token();
        execute(getService().changeCompany(token, id), listener, IHttpService.HTTP_POST_CHANGE_COMPANY, EmptyBean.class, 0);
    }

    /**
     * 57. 退出当前公司
     *
     * @param listener
     * @param id
     */
    public void quitCompany(HttpCallback listener, int id) {
        // Leaves the company given by id, sending just the id and the token.
        String token = PPMSApplication.token();
        execute(getService().quitCompany(token, id), listener, IHttpService.HTTP_POST_QUIT_COMPANY, EmptyBean.class, 0);
    }

    /**
     * 58. 添加成员
     *
     * @param listener
     * @param companyStaffBean
     */
    public void addStaff(HttpCallback listener, CompanyStaffBean companyStaffBean) {
        // The CompanyStaffBean is serialised whole into the JSON body.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(companyStaffBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addStaff(token, body), listener, IHttpService.HTTP_POST_ADD_STAFF, EmptyBean.class, 0);
    }

    /**
     * 59. 添加部分/分公司
     *
     * @param listener
     * @param parentId
     * @param depName
     */
    public void addDept(HttpCallback listener, int parentId, String depName) {
        // parentId places the new department or branch under an existing unit, and depName is
        // passed as a separate argument.
        String token = PPMSApplication.token();
        execute(getService().addDept(token, parentId, depName), listener, IHttpService.HTTP_POST_ADD_DEPT, EmptyBean.class, 0);
    }

    /**
     * 60. 更新部门员工信息
     *
     * @param listener
     * @param info
     */
    public void updateStaffInfo(HttpCallback listener, UpdateStaffInfo info) {
        // The UpdateStaffInfo object is serialised whole, so fields the caller leaves null are
        // omitted.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(info);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateStaffInfo(token, body), listener, IHttpService.HTTP_POST_UPDATE_STAFF_INFO, EmptyBean.class, 0);
    }

    /**
     * Removes a staff member. id is a long and companyId an int, and both go straight to the
     * service call with the session token.
     */
    public void deleteStaff(HttpCallback listener, long id, int companyId) {
        String token = PPMSApplication.token();
        execute(getService().deleteStaff(token, id, companyId), listener, IHttpService.HTTP_POST_DELETE_STAFF, EmptyBean.class, 0);
    }

    /**
     * 61. 更新公司或部门名称
     *
     * @param listener
     * @param info
     */
    public void updateDept(HttpCallback listener, UpdateDeptInfo info) {
        // The UpdateDeptInfo object is serialised whole into the JSON body.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(info);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateDept(token, body), listener, IHttpService.HTTP_POST_UPDATE_DEPT, EmptyBean.class, 0);
    }

    /**
     * Counterpart of deleteStaff for departments; here both ids are ints.
     */
    public void deleteDept(HttpCallback listener, int id, int companyId) {
        String token = PPMSApplication.token();
        execute(getService().deleteDept(token, id, companyId), listener, IHttpService.HTTP_POST_DELETE_DEPT, EmptyBean.class, 0);
    }

    /**
     * 62. 更新公司简称
     *
     * @param listener
     * @param updateTeamBean
     */
    public void updateCompany(HttpCallback listener, UpdateTeamBean updateTeamBean) {
        // The UpdateTeamBean is serialised whole into the JSON body.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(updateTeamBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateCompany(token, body), listener, IHttpService.HTTP_POST_UPDATE_COMPANY, EmptyBean.class, 0);
    }

    /**
     * 63. 部门详情
     */
    public void getFindDeptInfo(HttpCallback listener, int deptId, int companyId) {
        // Needs both the department id and its company id; the response type is DeptInfoBean.
        String token = PPMSApplication.token();
        execute(getService().getFindDeptInfo(token, deptId, companyId), listener, IHttpService.HTTP_GET_FIND_DEPT_INFO, DeptInfoBean.class, 0);
    }

    /**
     * 63.2 公司详情
     *
     * @param listener
     * @param companyId
     */
    public void getFindCompanyInfo(HttpCallback listener, int companyId) {
        // Company-level counterpart of getFindDeptInfo; the response type is CompanyInfoBean.
        String token = PPMSApplication.token();
        execute(getService().getFindCompanyInfo(token, companyId), listener, IHttpService.HTTP_GET_FIND_COMPANY_INFO, CompanyInfoBean.class, 0);
    }

    /**
     * 64. 删除联系人
     *
     * @param listener
     * @param id
     */
    public void deleteLinkman(HttpCallback listener, String id) {
        // The contact id is a String, the same form used by getLinkMenInfo.
        String token = PPMSApplication.token();
        execute(getService().deleteLinkMan(token, id), listener, IHttpService.HTTP_POST_DELETE_LINK_MAN, EmptyBean.class, 0);
    }

    /**
     * 50. 获取部门/公司， 以及选中部门的员工
     *
     * @param listener
     */
    public void getDeptsAndStaff(HttpCallback listener, String keyword) {
        // keyword is forwarded unchanged; the response type is DeptsAndStaffBean.
        String token = PPMSApplication.token();
        execute(getService().getFindOwnCompanyForDeptsAndStaff(token, keyword), listener, IHttpService.HTTP_GET_FIND_OWN_COMPANY_FOR_DEPTS_AND_STAFF, DeptsAndStaffBean.class, 0);
    }

    /**
     * 50.1 获取联系人列表
     *
     * @param listener
     */
    public void getLkmList(HttpCallback listener) {
        // LkmListBean is shared with searchOwnLkm, so the full list and the search results have
        // the same shape.
        String token = PPMSApplication.token();
        execute(getService().getFindOwnLkmList(token), listener, IHttpService.HTTP_GET_FIND_OWN_LKM_LIST, LkmListBean.class, 0);
    }

    /**
     * 50.2 获取所有虽有类型和模（公共模板，公司模板，项目模板）
     *
     * @param listener
     */
    public void getAllTypesAndTmpls(HttpCallback listener) {
        // Only the token is sent; the response type is TypesAndTmplsBean.
        String token = PPMSApplication.token();
        execute(getService().getFindAllTypesAndTmpls(token), listener, IHttpService.HTTP_GET_FIND_ALL_TYPES_AND_TMPLS, TypesAndTmplsBean.class, 0);
    }

    /**
     * 50.3 添加项目
     *
     * @param listener
     */
    public void addProject(HttpCallback listener, AddProjectInVo vo) {
        // The whole AddProjectInVo is serialised. updatePmAndRm sends the same class, and
        // updateClientInfo sends only its nested ClientMemberInVoBean.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addProject(token, body), listener, IHttpService.HTTP_POST_ADD_PROJECT, EmptyBean.class, 0);
    }

    /**
     * 50.4 项目列表
     *
     * @param listener
     * @param keyword
     */
    public void getProjectList(HttpCallback listener, String keyword, int pageNum, int pageSize) {
        // keyword, pageNum and pageSize are forwarded unchanged. The three getProjectList variants
        // share ProjectListBean and differ only in service call and request code.
        String token = PPMSApplication.token();
        execute(getService().getProjectList(token, keyword, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST, ProjectListBean.class, 0);
    }


    /**
     * 50.5
     *
     * @param listener
     * @param keyword
     */
    public void getProjectList2(HttpCallback listener, String keyword, int pageNum, int pageSize) {
        // Same arguments and response type as getProjectList, with a separate endpoint and request
        // code.
        String token = PPMSApplication.token();
        execute(getService().getProjectList2(token, keyword, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_2, ProjectListBean.class, 0);
    }

    /**
     * 50.6  我参与的
     *
     * @param listener
     * @param keyword
     */
    public void getProjectList3(HttpCallback listener, String keyword, int pageNum, int pageSize) {
        // Same arguments and response type as getProjectList, with a separate endpoint and request
        // code.
        String token = PPMSApplication.token();
        execute(getService().getProjectList3(token, keyword, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_3, ProjectListBean.class, 0);
    }

    /**
     * 50.7 项目概览
     *
     * @param listener
     * @param projectId
     */
    public void getProjectOverview(HttpCallback listener, long projectId) {
        // Only the token and projectId are sent; the response type is ProjectOverviewBean.
        String token = PPMSApplication.token();
        execute(getService().getProjectOverview(token, projectId), listener, IHttpService.HTTP_GET_FIND_PROJECT_OVERVIEW, ProjectOverviewBean.class, 0);
    }

    /**
     * 50.8 项目详情
     *
     * @param listener
     * @param projectId
     */
    public void getProjectDetail(HttpCallback listener, long projectId) {
        // The DataBean inside the returned ProjectDetailBean is the type that updateProjectDetail
        // sends back.
        String token = PPMSApplication.token();
        execute(getService().getProjectDetail(token, projectId), listener, IHttpService.HTTP_GET_FIND_PROJECT_DETAIL, ProjectDetailBean.class, 0);
    }

    /**
     * 50.9 项目更新
     *
     * @param listener
     * @param bean
     * @param projectId
     */
    public void updateProjectDetail(HttpCallback listener, ProjectDetailBean.DataBean bean, long projectId) {
        // The body is the DataBean alone; projectId goes to the service as a separate argument
        // after the body.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateProjectDetail(token, body, projectId), listener, IHttpService.HTTP_PUT_UPDATE_PROJECT_DETAIL, EmptyBean.class, 0);
    }


    /**
     * 50.10 子项列表
     *
     * @param listener
     * @param projectId
     */
    public void getSubitemList(HttpCallback listener, long projectId, String stageNum) {
        // stageNum is a String here, unlike the int stage numbers of the earlier subitem calls.
        String token = PPMSApplication.token();
        execute(getService().getSubitemList(token, projectId, stageNum), listener, IHttpService.HTTP_GET_FIND_SUBITEM_LIST, SubitemListBean.class, 0);
    }

    /**
     * 50.11 子项详情
     *
     * @param listener
     * @param projectId
     * @param subitemId
     */
    public void getSubitemDetail(HttpCallback listener, String subitemId, long projectId, String stageNum) {
        // subitemId comes first in the service call, followed by projectId and stageNum.
        String token = PPMSApplication.token();
        execute(getService().getSubitemDetail(token, subitemId, projectId, stageNum), listener, IHttpService.HTTP_GET_FIND_SUBITEM_DETAIL, SubitemDetailBean.class, 0);
    }

    /**
     * 50.12 End子项更新detail
     *
     * @param listener
     * @param bean
     * @param projectId
     * @param subitemId
     */
    public void updateEndSubitemDetail(HttpCallback listener, UpdateEndSbmDetailInVo bean, long projectId, String subitemId) {
        // The body is the UpdateEndSbmDetailInVo, while projectId and subitemId go to the service
        // as separate arguments.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateEndSubitemDetail(token, body, projectId, subitemId), listener, IHttpService.HTTP_PUT_UPDATE_END_SBM_DETAIL, EmptyBean.class, 0);
    }

    /**
     * 50.13 End子项更新progress
     *
     * @param listener
     * @param bean
     * @param projectId
     * @param subitemId
     */
    public void updateEndSubitemProgress(HttpCallback listener, UpdateEndSbmProgressInVo bean, long projectId, String subitemId) {
        // Progress has its own input class and endpoint, separate from the detail update above.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateEndSubitemProgress(token, body, projectId, subitemId), listener, IHttpService.HTTP_PUT_UPDATE_END_SBM_PROGRESS, EmptyBean.class, 0);
    }

    /**
     * 50.14 mid子项更新detail
     *
     * @param listener
     * @param bean
     * @param projectId
     * @param subitemId
     */
    public void updateMidSubitemDetail(HttpCallback listener, UpdateEndSbmDetailInVo bean, long projectId, String subitemId) {
        // Sends the same UpdateEndSbmDetailInVo class as updateEndSubitemDetail; only the service
        // call and request code differ.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateMidSubitemDetail(token, body, projectId, subitemId), listener, IHttpService.HTTP_PUT_UPDATE_MID_SBM_DETAIL, EmptyBean.class, 0);
    }


    /**
     * 50.15 删除子项
     *
     * @param listener
     * @param projectId
     * @param subitemId
     */
    public void deleteSubitem(HttpCallback listener, long projectId, String subitemId) {
        // A subitem is addressed here by its String id within the project, not by the stage and
        // subitem numbers.
        String token = PPMSApplication.token();
        execute(getService().deleteSubitem(token, projectId, subitemId), listener, IHttpService.HTTP_DEL_DELETE_SUBITEM, EmptyBean.class, 0);
    }

    /**
     * 50.16 添加子项预备请求
     *
     * @param listener
     * @param projectId
     * @param stageNum
     */
    public void addSubitemPrepare(HttpCallback listener, long projectId, String stageNum) {
        // projectId and stageNum are sent ahead of adding a subitem, and EmptyBean is the response
        // type.
        String token = PPMSApplication.token();
        execute(getService().addSubitemPrepare(token, projectId, stageNum), listener, IHttpService.HTTP_GET_ADD_SUBITEM_PREPARE, EmptyBean.class, 0);
    }


    /**
     * 50.17 添加子项
     *
     * @param listener
     * @param vo
     */
    public void addSubitem(HttpCallback listener, AddSubitemInVo vo) {
        // The whole AddSubitemInVo is serialised, so where the subitem goes comes from the object
        // itself.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addSubitem(token, body), listener, IHttpService.HTTP_POST_ADD_SUBITEM, EmptyBean.class, 0);
    }

    /**
     * 50.18 子项排序预请求
     *
     * @param listener
     * @param stageNum
     */
    public void getBaseSubitemList(HttpCallback listener, long projectId, String stageNum) {
        // The response type is SubitemOrderBean.
        String token = PPMSApplication.token();
        execute(getService().getBaseSubitemList(token, projectId, stageNum), listener, IHttpService.HTTP_GET_FIND_BASE_SUBITEM_LIST, SubitemOrderBean.class, 0);
    }

    /**
     * 50.19 更新子项排序
     *
     * @param listener
     * @param projectId
     * @param stageNum
     */
    public void updateSubitemSort(HttpCallback listener, UpdateSbmSortInVo vo, long projectId, String stageNum) {
        // The sort body is the caller's UpdateSbmSortInVo, while projectId and stageNum go as
        // separate arguments after it.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateSubitemSort(token, body, projectId, stageNum), listener, IHttpService.HTTP_PUT_UPDATE_SBM_SORT, EmptyBean.class, 0);
    }


    /**
     * 50.20 更新项目状态
     *
     * @param listener
     * @param projectId
     * @param status
     */
    public void updateStatus(HttpCallback listener, long projectId, int status) {
        // status is forwarded as an int, with no check here on its range.
        String token = PPMSApplication.token();
        execute(getService().updateStatus(token, projectId, status), listener, IHttpService.HTTP_PUT_UPDATE_STATUS, EmptyBean.class, 0);
    }

    /**
     * 50.21 获取创建项目描述信息
     *
     * @param listener
     * @param projectId
     */
    public void getFindPmAndRoleMembers_1(HttpCallback listener, long projectId) {
        // Both _1 and _2 use the same service call with the same arguments. The request code
        // passed to execute is the only difference between them.
        String token = PPMSApplication.token();
        execute(getService().getFindPmAndRoleMembers(token, projectId), listener, IHttpService.HTTP_GET_FIND_PM_AND_ROLE_MEMBERS_1, PmAndRoleMembersOutVo.class, 0);
    }

    /**
     * 50.22 获取编辑项目描述信息
     *
     * @param listener
     * @param projectId
     */
    public void getFindPmAndRoleMembers_2(HttpCallback listener, long projectId) {
        // Identical request to getFindPmAndRoleMembers_1, tagged with the _2 request code instead.
        String token = PPMSApplication.token();
        execute(getService().getFindPmAndRoleMembers(token, projectId), listener, IHttpService.HTTP_GET_FIND_PM_AND_ROLE_MEMBERS_2, PmAndRoleMembersOutVo.class, 0);
    }

    /**
     * 50.23 获取甲方信息
     *
     * @param listener
     * @param projectId
     */
    public void getFindClientInfo(HttpCallback listener, long projectId) {
        String token = PPMSApplication.token();
        // The response type is ProjClientMembersOutVo, the read side of updateClientInfo.
        execute(getService().getFindClientInfo(token, projectId), listener, IHttpService.HTTP_GET_FIND_CLIENT_INFO, ProjClientMembersOutVo.class, 0);
    }

    /**
     * 50.24 更新项目角色1
     *
     * @param listener
     * @param vo
     * @param projectId
     */
    public void updatePmAndRm(HttpCallback listener, long projectId, AddProjectInVo vo) {
        // Reuses AddProjectInVo as the body, with projectId passed after it as a separate
        // argument.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updatePmAndRm(token, body, projectId), listener, IHttpService.HTTP_PUT_UPDATE_PM_AND_RM, EmptyBean.class, 0);
    }

    /**
     * 50.25 更新项目角色2
     *
     * @param listener
     * @param vo
     * @param projectId
     */
    public void updateClientInfo(HttpCallback listener, long projectId, AddProjectInVo.ClientMemberInVoBean vo) {
        // Only the nested ClientMemberInVoBean is serialised, not a whole AddProjectInVo.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateClientInfo(token, body, projectId), listener, IHttpService.HTTP_PUT_UPDATE_CLIENT_INFO, EmptyBean.class, 0);
    }


    /**
     * 50.26 最新列表
     *
     * @param listener
     */
    public void getProjectListLatest(HttpCallback listener) {
        // Only the token is sent; the response type is ProjectListBean, as for the keyword lists.
        String token = PPMSApplication.token();
        execute(getService().getProjectListLatest(token), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_LATEST, ProjectListBean.class, 0);
    }

    /**
     * 50.27 删除项目
     *
     * @param listener
     * @param projectId
     */
    public void deleteProject(HttpCallback listener, long projectId) {
        // Only the token and projectId are sent.
        String token = PPMSApplication.token();
        execute(getService().deleteProject(token, projectId), listener, IHttpService.HTTP_DEL_DELETE_PROJECT, EmptyBean.class, 0);
    }

    /**
     * 50.28 根据类型获取项目列表
     *
     * @param listener
     * @param keyword
     * @param pageNum
     * @param pageSize
     */
    public void getProjectListWhitType(HttpCallback listener, String keyword, int pageNum, int pageSize) {
        // keyword is forwarded unchanged, together with the paging values.
        String token = PPMSApplication.token();
        execute(getService().getProjectListWhitType(token, keyword, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_WITH_TYPE, ProjectListBean.class, 0);
    }

    /**
     * 51.1 添加任务
     *
     * @param listener
     * @param vo
     */
    public void addTask(HttpCallback listener, AddTaskInVo vo) {
        // The whole AddTaskInVo is serialised with default Gson settings, so its null fields are
        // omitted.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addTask(token, body), listener, IHttpService.HTTP_POST_ADD_TASK, EmptyBean.class, 0);
    }

    /**
     * 51.2 获取任务列表
     *
     * @param listener
     * @param qo
     * @param pageNum
     * @param pageSize
     */
    public void getTaskList(HttpCallback listener, TaskListQoVo qo, int pageNum, int pageSize) {
        String token = PPMSApplication.token();
        // Unlike every other JSON body here, this Gson writes null fields as JSON null. A filter
        // left unset in TaskListQoVo is therefore sent as its key with a null value rather than
        // being dropped.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(qo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Paging travels as separate arguments, not inside the query body.
        execute(getService().getTaskList(token, body, pageNum, pageSize), listener, IHttpService.HTTP_POST_FIND_TASK_LIST, TaskListOutVo.class, 0);
    }

    /**
     * 51.3 项目信息列表
     *
     * @param listener
     * @param pageNum
     * @param pageSize
     */
    public void getProjectListForCreate(HttpCallback listener, int pageNum, int pageSize) {
        String token = PPMSApplication.token();
        // Paged id-and-name project list; IdNameOutVo is shared with the other ForCreate,
        // ForFilter and ForDynamic lists.
        execute(getService().getProjectListForCreate(token, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_FOR_CREATE, IdNameOutVo.class, 0);
    }

    /**
     * 51.4 获取子项信息列表
     *
     * @param listener
     * @param projectId
     * @param keyword
     */
    public void getSubitemListForCreate(HttpCallback listener, long projectId, String keyword) {
        String token = PPMSApplication.token();
        // keyword narrows the subitems of one project, and the result uses IdNameOutVo.
        execute(getService().getSubitemListForCreate(token, projectId, keyword), listener, IHttpService.HTTP_GET_FIND_SUBITEM_LIST_FOR_CREATE, IdNameOutVo.class, 0);
    }

    /**
     * 51.5 更新任务状态
     *
     * @param listener
     * @param taskId
     * @param status
     */
    public void updateTaskStatus(HttpCallback listener, String taskId, int status) {
        String token = PPMSApplication.token();
        // taskId is a String and status an int. UpdateTaskStatusBean is also the response type of
        // updateTaskDetail.
        execute(getService().updateTaskStatus(token, taskId, status), listener, IHttpService.HTTP_PUT_UPDATE_TASK_STATUS, UpdateTaskStatusBean.class, 0);
    }

    /**
     * 51.6 获取项目筛选列表
     *
     * @param listener
     * @param pageNum
     * @param pageSize
     */
    public void getProjectListForFilter(HttpCallback listener, int pageNum, int pageSize) {
        String token = PPMSApplication.token();
        // Same IdNameOutVo shape as getProjectListForCreate, from a different endpoint.
        execute(getService().getProjectListForFilter(token, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_FOR_FILTER, IdNameOutVo.class, 0);
    }

    /**
     * 51.7 是否可以添加任务
     *
     * @param listener
     */
    public void getCanCreateTask(HttpCallback listener) {
        String token = PPMSApplication.token();
        // Only the token is sent; the answer is typed as CanCreateTaskBean.
        execute(getService().getCanCreateTask(token), listener, IHttpService.HTTP_GET_FIND_CAN_CREATE_TASK, CanCreateTaskBean.class, 0);
    }

    /**
     * 51.8 任务详情
     *
     * @param listener
     * @param taskId
     */
    public void getFindTaskDetail(HttpCallback listener, String taskId) {
        String token = PPMSApplication.token();
        // taskId is a String, the same form used by updateTaskDetail and deleteTask.
        execute(getService().getFindTaskDetail(token, taskId), listener, IHttpService.HTTP_GET_FIND_TASK_DETAIL, TaskDetailOutVo.class, 0);
    }

    /**
     * 51.9 更新任务
     *
     * @param listener
     * @param vo
     * @param taskId
     */
    public void updateTaskDetail(HttpCallback listener, AddTaskInVo vo, String taskId) {
        // Reuses AddTaskInVo as the update body, with taskId passed after it as a separate
        // argument.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().updateTaskDetail(token, body, taskId), listener, IHttpService.HTTP_PUT_UPDATE_TASK_DETAIL, UpdateTaskStatusBean.class, 0);
    }

    /**
     * 51.10 删除任务
     *
     * @param listener
     * @param taskId
     */
    public void deleteTask(HttpCallback listener, String taskId) {
        String token = PPMSApplication.token();
        // Only the token and taskId are sent.
        execute(getService().deleteTask(token, taskId), listener, IHttpService.HTTP_DELETE_TASK, EmptyBean.class, 0);
    }

    /**
     * 51.10.1 通过用户ID，获取手机号
     *
     * @param listener
     * @param userId
     */
    public void getPhoneNum(HttpCallback listener, long userId) {
        String token = PPMSApplication.token();
        // userId is a long; the response type is PhoneBean.
        execute(getService().getPhoneNum(token, userId), listener, IHttpService.HTTP_GET_FIND_PHONE_NUM, PhoneBean.class, 0);
    }

    /**
     * 51.11 获取所有动态列表
     *
     * @param listener
     * @param pageNum
     * @param pageSize
     */
    public void getDynamicList(HttpCallback listener, int pageNum, int pageSize) {
        String token = PPMSApplication.token();
        // CommentListbean is shared with getMyDynamicList and getDynamicListByProject, so all
        // three dynamic lists have the same shape.
        execute(getService().getDynamicList(token, pageNum, pageSize), listener, IHttpService.HTTP_GET_DYNAMIC_LIST, CommentListbean.class, 0);
    }

    /**
     * 51.12 获取项目列表——用于动态
     *
     * @param listener
     * @param pageNum
     * @param pageSize
     */
    public void getProjectListForDynamic(HttpCallback listener, int pageNum, int pageSize) {
        String token = PPMSApplication.token();
        // Paged id-and-name list using IdNameOutVo.
        execute(getService().getProjectListForDynamic(token, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_FOR_DYNAMIC, IdNameOutVo.class, 0);
    }

    /**
     * 51.13 项目列表——>动态筛选
     *
     * @param listener
     * @param pageNum
     * @param pageSize
     */
    public void getProjectListForDynamicFilter(HttpCallback listener, int pageNum, int pageSize) {
        String token = PPMSApplication.token();
        // Same signature and response type as getProjectListForDynamic, tagged with its own
        // request code.
        execute(getService().getProjectListForDynamicFilter(token, pageNum, pageSize), listener, IHttpService.HTTP_GET_FIND_PROJECT_LIST_FOR_DYNAMIC_FILTER, IdNameOutVo.class, 0);
    }

    /**
     * 51.14 添加动态
     *
     * @param listener
     * @param projectId
     * @param contect
     * @param stageNum
     * @param subitemId
     * @param images
     */
    public void addDynamic(HttpCallback listener, long projectId, String contect, String stageNum, String subitemId,
                           List<String> images) {
        // The image parts are collected first and passed as a list next to the plain arguments.
        List<MultipartBody.Part> parts = new ArrayList<>();
        // When there are no images, a single "images" part with an empty value is added, so the
        // list passed to the service is never empty. For a null list the loop below is skipped.
        if (images == null || images.size() == 0) {
            parts.add(MultipartBody.Part.createFormData("images", ""));
        }
        // The images != null check in the loop condition lets a null list fall through without
        // NullPointerException. For example, two paths produce two parts.
        for (int i = 0; images != null && i < images.size(); i++) {
            String path = images.get(i);
            File file = new File(path);
            // Every file is labelled image/png, whatever its extension, and OkHttp reads it only
            // when the request body is written.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            // Every part uses the same form name "images" and carries the file's own name, so
            // several files go under one field.
            MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName(), body);
            parts.add(part);
        }
        String token = PPMSApplication.token();
        // projectId, contect, stageNum and subitemId go as separate arguments next to the parts.
        execute(getService().addDynamic(token, projectId, contect, stageNum, subitemId, parts),
                listener, IHttpService.HTTP_POST_ADD_DYNAMIC, EmptyBean.class, 0);
    }

    /**
     * 51.15 添加评论
     *
     * @param listener
     * @param vo
     */
    public void addComment(HttpCallback listener, AddCommentInVo vo) {
        // The response type is MsgFeedbackBean rather than EmptyBean.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addComment(token, body), listener, IHttpService.HTTP_POST_ADD_COMMENT, MsgFeedbackBean.class, 0);
    }

    /**
     * 51.16 删除动态
     *
     * @param listener
     * @param dynamicId
     */
    public void deleteDynamic(HttpCallback listener, String dynamicId) {
        // Only the token and dynamicId are sent.
        String token = PPMSApplication.token();
        execute(getService().deleteDynamic(token, dynamicId), listener, IHttpService.HTTP_DELETE_DYNAMIC, EmptyBean.class, 0);
    }

    /**
     * 51.17 删除评论
     *
     * @param listener
     * @param commentId
     */
    public void deleteComment(HttpCallback listener, String commentId) {
        // Only the token and commentId are sent.
        String token = PPMSApplication.token();
        execute(getService().deleteComment(token, commentId), listener, IHttpService.HTTP_DELETE_COMMENT, EmptyBean.class, 0);
    }


    /**
     * 51.18 获取操作记录
     *
     * @param listener
     * @param projectId
     */
    public void getOperationRecords(HttpCallback listener, long projectId) {
        // Only the token and projectId are sent; the response type is OperationRecordOutVo.
        String token = PPMSApplication.token();
        execute(getService().getOperationRecords(token, projectId), listener, IHttpService.HTTP_GET_FIND_OPERATION_RECORDS, OperationRecordOutVo.class, 0);
    }

    /**
     * 51.19 导入子项
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param tmplNum
     */
    public void addSubitemsByTmpl(HttpCallback listener, long projectId, String stageNum, String tmplNum) {
        // Same arguments as deleteAndAddSubitemsByTmpl further down, with a different service call
        // and request code.
        String token = PPMSApplication.token();
        execute(getService().addSubitemsByTmpl(token, projectId, stageNum, tmplNum), listener, IHttpService.HTTP_POST_ADD_SUBITEMS_BY_TMPL, EmptyBean.class, 0);
    }

    /**
     * 51.20 检测秘钥
     *
     * @param listener
     * @param key
     */
    public void getCheckAndFindKey(HttpCallback listener, String key) {
        // No token is sent: the key alone goes to the service, and the response type is IpBean.
        execute(getService().getCheckAndFindKey(key), listener, IHttpService.HTTP_GET_CHECK_AND_FIND_SA_BY_KEY, IpBean.class, 0);
    }

    /**
     * 51.21 上传图片
     *
     * @param listener
     * @param images
     */
    public void uploadImgsForDynamic(HttpCallback listener, List<String> images) {
        // Builds image parts exactly as addDynamic does, including the single empty "images" part
        // when the list is null or empty.
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (images == null || images.size() == 0) {
            parts.add(MultipartBody.Part.createFormData("images", ""));
        }
        for (int i = 0; images != null && i < images.size(); i++) {
            String path = images.get(i);
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName(), body);
            parts.add(part);
        }
        String token = PPMSApplication.token();
        // Only the image parts are sent here; the other dynamic fields go through addDynamic_New
        // as JSON, and the response type is UploadImgsFor.
        execute(getService().uploadImgsForDynamic(token, parts), listener, IHttpService.HTTP_POST_UPLOAD_IMGS_FOR_DYNAMIC, UploadImgsFor.class, 0);

    }

    /**
     * 51.21 添加动态
     *
     * @param listener
     * @param advn
     */
    public void addDynamic_New(HttpCallback listener, AddDynamicVo_New advn) {
        // The AddDynamicVo_New object is serialised whole and posted to the image-URL variant of
        // the add-dynamic endpoint.
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(advn);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addDynamicWithImg(token, body), listener, IHttpService.HTTP_POST_ADD_DYNAMIC_WITH_IMG_URLS, EmptyBean.class, 0);
    }

    /**
     * 51.22 获取文档列表
     *
     * @param listener
     * @param pid
     */
    public void getDocumentList(HttpCallback listener, String pid) {
        // The alias "root" is replaced by a fixed path id before the request; any other pid,
        // including null, is sent unchanged.
        if ("root".equals(pid)) {
            pid = "ec70b1fd7cc844fab2147670a6a4411f";
        }
        // The path id travels inside a DocumentQo JSON body rather than as an argument.
        DocumentQo qo = new DocumentQo();
        qo.setPathId(pid);
        String token = PPMSApplication.token();
        Gson gson = new Gson();
        String json = gson.toJson(qo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().getDocumentList(token, body), listener, IHttpService.HTTP_POST_DOCUMENT_LIST, DocumentListBean.class, 0);
    }

    /**
     * 51.23 我的动态
     *
     * @param listener
     * @param pageNum
     * @param pageSize
     */
    public void getMyDynamicList(HttpCallback listener, int pageNum, int pageSize) {
        // Same paging arguments and CommentListbean type as getDynamicList, with a different
        // endpoint.
        String token = PPMSApplication.token();
        execute(getService().getMyDynamicList(token, pageNum, pageSize), listener, IHttpService.HTTP_GET_OWN_DYNAMIC_LIST, CommentListbean.class, 0);
    }

    /**
     * 51.24 获取项目动态
     *
     * @param listener
     */
    public void getDynamicListByProject(HttpCallback listener, int pageNum, int pageSize, long projectId) {
        // This method takes projectId last, but the service call takes it before pageNum and
        // pageSize.
        String token = PPMSApplication.token();
        execute(getService().getDynamicListByProject(token, projectId, pageNum, pageSize), listener, IHttpService.HTTP_GET_DYNAMIC_LIST_BY_PROJECT, CommentListbean.class, 0);
    }

    /**
     * 51.25 获取项目类型列表
     *
     * @param listener
     */
    public void getProjectTypes(HttpCallback listener) {
        // Only the token is sent; the response type is ProjectTypeBean.
        String token = PPMSApplication.token();
        execute(getService().getProjectTypes(token), listener, IHttpService.HTTP_GET_FIND_PROJECT_TYPES, ProjectTypeBean.class, 0);
    }

    /**
     * 51.26 导入子项
     *
     * @param listener
     * @param projectId
     * @param stageNum
     * @param tmplNum
     */
    public void deleteAndAddSubitemsByTmpl(HttpCallback listener, long projectId, String stageNum, String tmplNum) {
        // Same arguments as addSubitemsByTmpl; only the service call and request code differ.
        String token = PPMSApplication.token();
        execute(getService().deleteAndAddSubitemsByTmpl(token, projectId, stageNum, tmplNum), listener, IHttpService.HTTP_POST_DELETE_AND_ADD_SBMS_BY_TMPL, EmptyBean.class, 0);
    }

    /**
     * 51.27 我的工作
     *
     * @param listener
     */
    public void getWorkList(HttpCallback listener) {
        String token = PPMSApplication.token();
        // The response type is DocumentListBean, the same class getDocumentList uses.
        execute(getService().getWorkList(token), listener, IHttpService.HTTP_GET_WORK_LIST, DocumentListBean.class, 0);
    }

    /**
     * 51.28 某个模板的某个阶段的子项列表
     *
     * @param listener
     * @param cellposition
     * @param cellcontent  阶段号
     */
    public void getTmplSbms(HttpCallback listener, String cellposition, String cellcontent) {
        // Both values are Strings and are forwarded in the order cellposition then cellcontent.
        String token = PPMSApplication.token();
        execute(getService().getTmplSbms(token, cellposition, cellcontent), listener, IHttpService.HTTP_GET_TMPL_SBMS, AllTempBean.class, 0);
    }

    /**
     * 51.29 根据关键字搜索
     *
     * @param listener
     * @param searchKey
     */
    public void searchStaffInOwnCompany(HttpCallback listener, String searchKey) {
        String token = PPMSApplication.token();
        // searchKey is forwarded unchanged; the response type is SearchMemberBean.
        execute(getService().searchStaffInOwnCompany(token, searchKey), listener, IHttpService.HTTP_POST_SEARCH_STAFF_IN_OWN_COMPANY, SearchMemberBean.class, 0);
    }

    /**
     * 51.30 联系人详情
     *
     * @param listener
     * @param id
     */
    public void getContactDetail(HttpCallback listener, long id) {
        String token = PPMSApplication.token();
        // The contact id is a long here, unlike the String ids of the link-man calls.
        execute(getService().getContactDetail(token, id), listener, IHttpService.HTTP_GET_FIND_CONTACT_DETAIL, ContactDetailsBean.class, 0);
    }


    /**
     * 51.31 模糊查询联系人
     *
     * @param listener
     * @param searchKey
     */
    public void searchOwnLkm(HttpCallback listener, String searchKey) {
        String token = PPMSApplication.token();
        // Returns LkmListBean, the same shape as getLkmList.
        execute(getService().searchOwnLkm(token, searchKey), listener, IHttpService.HTTP_POST_SEARCH_OWN_LKM, LkmListBean.class, 0);
    }

    /**
     * 51.32 联系人详情
     *
     * @param listener
     * @param lkmId
     */
    public void getLkmDetail(HttpCallback listener, String lkmId) {
        String token = PPMSApplication.token();
        // lkmId is a String; the response type is LkmDetailsBean.
        execute(getService().getLkmDetail(token, lkmId), listener, IHttpService.HTTP_GET_FIND_LKM_DETAIL, LkmDetailsBean.class, 0);
    }


    /**
     * 51.33 首页轮播图片
     *
     * @param listener
     */
    public void getPicList(HttpCallback listener) {
        String token = PPMSApplication.token();
        // Only the token is sent; the response type is BannerListBean.
        execute(getService().getPicList(token), listener, IHttpService.HTTP_POST_GET_PIC_LIST, BannerListBean.class, 0);
    }


    /**
     * 51.34 事务列表
     *
     * @param listener
     * @param pid
     * @param page
     * @param pageSize
     */
    public void getDiscussList(HttpCallback listener, long pid, int page, int pageSize) {
        String token = PPMSApplication.token();
        // pid is the project id, with page and pageSize for paging.
        execute(getService().getDiscussList(token, pid, page, pageSize), listener, IHttpService.HTTP_GET_DISCUSS_LIST, DiscussListBean.class, 0);
    }

    /**
     * 51.35 添加事务
     *
     * @param listener
     * @param pid
     * @param content
     */
    public void addDiscussion(HttpCallback listener, long pid, String content) {
        String token = PPMSApplication.token();
        // pid and content are passed as separate arguments, with no JSON body.
        execute(getService().addDiscussion(token, pid, content), listener, IHttpService.HTTP_POST_ADD_DISCUSSION, EmptyBean.class, 0);
    }


    /**
     * 51.36 事务详情
     *
     * @param listener
     * @param communicatedId
     */
    public void getDiscussDetail(HttpCallback listener, String communicatedId) {
        String token = PPMSApplication.token();
        // communicatedId is a String; the response type is DiscussDetailsBean.
        execute(getService().getDiscussDetail(token, communicatedId), listener, IHttpService.HTTP_GET_DISCUSS_DETAIL, DiscussDetailsBean.class, 0);
    }


    /**
     * 51.37 添加事务评论
     *
     * @param listener
     * @param vo
     */
    public void addDiscussionComment(HttpCallback listener, AddCommentInVo vo) {
        String token = PPMSApplication.token();
        // Reuses AddCommentInVo, the body of addComment, but expects DiscussCommentBean back
        // instead of MsgFeedbackBean.
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        execute(getService().addDiscussionComment(token, body), listener, IHttpService.HTTP_POST_ADD_DISCUSSION_COMMENT, DiscussCommentBean.class, 0);
    }

    /**
     * 51.38 删除事务
     *
     * @param listener
     * @param communCationId
     */
    public void deleteDiscussion(HttpCallback listener, String communCationId) {
        String token = PPMSApplication.token();
        // Only the token and the discussion id are sent.
        execute(getService().deleteDiscussion(token, communCationId), listener, IHttpService.HTTP_DELETE_DISCUSSION, EmptyBean.class, 0);
    }


    /**
     * 51.39 删除事务评论
     *
     * @param listener
     * @param commentId
     */
    public void deleteDiscussionComment(HttpCallback listener, String commentId) {
        String token = PPMSApplication.token();
        // Only the token and commentId are sent.
        execute(getService().deleteDiscussionComment(token, commentId), listener, IHttpService.HTTP_DELETE_DISCUSSION_COMMENT, EmptyBean.class, 0);
    }
}
