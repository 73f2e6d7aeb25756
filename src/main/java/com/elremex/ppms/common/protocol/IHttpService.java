/*
 * Declares the app's HTTP contract with its backend as a Retrofit interface: once Retrofit builds
 * a proxy from it, each abstract method turns its arguments into one request and returns an
 * unexecuted Call whose reply is parsed into a Gson JsonObject, so the Retrofit instance needs a
 * converter that can produce that type. Endpoint paths live in String constants, each paired with
 * an int request code; the strings feed the method annotations, often joined with {placeholder}
 * segments, while the ints are never read inside this interface. Nearly every method sends the
 * caller's token as its Authorization header; login, userRegister, updatePwd, getCheckPhone and
 * getCheckAndFindKey send none. Nothing goes out until the caller executes or enqueues the
 * returned Call, and one Call object can run only once.
 */
package com.elremex.ppms.common.protocol;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Fields of an interface are implicitly public static final, so every constant below is a
 * compile-time constant; that is why the annotations can use them, alone or joined with a literal
 * such as "/{projectId}", since annotation values must be constants. Callers never implement this
 * type: Retrofit reads each method's annotations and parameters at runtime and builds the request
 * from them.
 */
public interface IHttpService {

    /**
     * When this string is the Retrofit base URL, the trailing slash matters: the endpoint strings
     * below start without a slash, so "p/create" resolves to a path ending in follow/p/create.
     * Dropping the trailing slash here, or adding a leading slash to an endpoint, would make the
     * relative path replace the follow segment instead of extending it.
     */
    String HOST_URL = "http://api.example:82/follow/";

    /**
     * Each endpoint has an int code next to its path string. No two codes in this file share a
     * value, but the numbers neither follow file order nor run without gaps, so a new code must be
     * checked against every existing value rather than taken as the next in line.
     */
    int HTTP_POST_LOGIN = 1;
    String POST_LOGIN = "auth/pass/userLogin";

    int HTTP_POST_USER_REGISTER = 2;
    String POST_USER_REGISTER = "auth/pass/reg";

    int HTTP_GET_CHECK_PHONE = 3;
    String GET_CHECK_PHONE = "auth/pass/checkPhoneNumForReg";
    
    int HTTP_GET_PROJECT_LIST_OWN = 4;
    String GET_PROJECT_LIST_OWN = "p/list/own";

    int HTTP_GET_PROJECT_LIST_JOINED = 5;
    String GET_PROJECT_LIST_JOINED = "p/list/joined";

    int HTTP_GET_PROJECT_LIST_OUTSOURCED = 6;
    String GET_PROJECT_LIST_OUTSOURCED = "p/list/outsourced";

    int HTTP_GET_PROJECT_LIST_COMPANY = 7;
    String GET_PROJECT_LIST_COMPANY = "p/list/company";

    int HTTP_GET_PROJECT_LIST_DEPT = 8;
    String GET_PROJECT_LIST_DEPT = "p/list/dept";

    int HTTP_POST_CREATE_PROJECT = 9;
    String POST_CREATE_PROJECT = "p/create";

    int HTTP_GET_COMPANY_MEMBER = 10;
    String GET_COMPANY_MEMBER = "u/findUserByCompany";

    int HTTP_GET_INFO_BRIEF = 11;
    String GET_INFO_BRIEF = "p/info/brief";

    int HTTP_GET_STAGE_BRIEF = 12;
    String GET_STAGE_BRIEF = "p/stage/brief";

    int HTTP_GET_SUBITEM_BRIEF = 13;
    String GET_SUBITEM_BRIEF = "p/subitem/brief";

    int HTTP_GET_SUBITEM_HISTORY = 14;
    String GET_SUBITEM_HISTORY = "p/subitem/history";

    int HTTP_POST_SUBITEM_SUBMIT = 15;
    /**
     * Detail, comment and reply for an item all go to this one path; the distinct reply shape is
     * chosen by the request body, not by the URL.
     */
    String POST_SUBITEM_SUBMIT = "p/subitem/submit";//提交事项详情/评论/回复

    int HTTP_GET_SUBITEM_MEMBERS = 16;
    String GET_SUBITEM_MEMBERS = "p/subitem/members";

    int HTTP_POST_SUBITEM_MODIFY_MEMBERS = 17;
    String POST_SUBITEM_MODIFY_MEMBERS = "p/subitem/modify_members";

    int HTTP_GET_EDIT_INFO = 18;
    String GET_EDIT_INFO = "p/edit/info";

    int HTTP_POST_INFO_MODIFY = 19;
    String POST_INFO_MODIFY = "p/info/modify";

    int HTTP_GET_EDIT_ROLE = 20;
    String GET_EDIT_ROLE = "p/edit/role";

    int HTTP_POST_ROLE_MODIFY = 21;
    String POST_ROLE_MODIFY = "p/role/modify";

    int HTTP_GET_INFO_DETAIL = 22;
    String GET_INFO_DETAIL = "p/info/detail";

    int HTTP_POST_STAGE_MODIFY_BRIEF = 23;
    String POST_STAGE_MODIFY_BRIEF = "p/stage/modifyBrief";

    int HTTP_GET_EDIT_STAGE = 24;
    String GET_EDIT_STAGE = "p/edit/stage";

    int HTTP_POST_STAGE_MODIFY = 25;
    String POST_STAGE_MODIFY = "p/stage/modify";

    int HTTP_POST_STAGE_MODIFY_SUBITEM = 26;
    String POST_STAGE_MODIFY_SUBITEM = "p/stage/modifySubitem";

    int HTTP_GET_STAGE_FETCH_SUBITEM = 27;
    String GET_STAGE_FETCH_SUBITEM = "p/stage/fetchSubitem";

    int HTTP_GET_TYPES = 28;
    String GET_TYPES = "p/types";

    int HTTP_GET_LIST_TYPE = 29;
    String GET_LIST_TYPE = "p/list/type";

    int HTTP_GET_LIST_LATEST = 30;
    String GET_LIST_LATEST = "p/list/latest";

    int HTTP_POST_MODIFY_PWD = 31;
    String POST_MODIFY_PWD = "user/u/modifyPwd";

    int HTTP_GET_LIST_SEARCH = 32;
    String GET_LIST_SEARCH = "p/list/search";

    int HTTP_POST_FEEDBACK_SUBMIT = 33;
    String POST_FEEDBACK_SUBMIT = "p/feedback/submit";

    int HTTP_POST_FEEDBACK_SUBMIT_COMMENT = 34;
    String POST_FEEDBACK_SUBMIT_COMMENT = "p/feedback/submitComment";

    int HTTP_POST_FEEDBACK_SUBMIT_REPLY = 35;
    String POST_FEEDBACK_SUBMIT_REPLY = "p/feedback/submitReply";

    int HTTP_GET_FEEDBACK_HISTORY = 36;
    String GET_FEEDBACK_HISTORY = "p/feedback/history";

    int HTTP_POST_FEEDBACK_DELETE = 37;
    String POST_FEEDBACK_DELETE = "p/feedback/delete";

    int HTTP_POST_FEEDBACK_DELETE_COMMENT = 38;
    String POST_FEEDBACK_DELETE_COMMENT = "p/feedback/deleteComment";

    int HTTP_POST_FEEDBACK_DELETE_REPLY = 39;
    String POST_FEEDBACK_DELETE_REPLY = "p/feedback/deleteReply";

    int HTTP_POST_SUBITEM_SUBMIT_COMMENT = 40;
    String POST_SUBITEM_SUBMIT_COMMENT = "p/subitem/submitComment";

    int HTTP_POST_SUBITEM_SUBMIT_REPLY = 41;
    String POST_SUBITEM_SUBMIT_REPLY = "p/subitem/submitReply";

    int HTTP_POST_SUBITEM_DELETE_CONTENT = 42;
    String POST_SUBITEM_DELETE_CONTENT = "p/subitem/deleteContent";

    int HTTP_POST_SUBITEM_DELETE_COMMENT = 43;
    String POST_SUBITEM_DELETE_COMMENT = "p/subitem/deleteComment";

    int HTTP_POST_SUBITEM_DELETE_REPLY = 44;
    String POST_SUBITEM_DELETE_REPLY = "p/subitem/deleteReply";

    int HTTP_GET_TMPLS = 45;
    String GET_TMPLS = "p/tmpls";

    int HTTP_GET_TMPL_STAGES = 46;
    String GET_TMPL_STAGES = "p/tmpl/stages";

    int HTTP_GET_TMPL_SUBITEMS = 47;
    String GET_TMPL_SUBITEMS = "p/tmpl/subitems";

    int HTTP_GET_FEEDBACK_REFRESH = 48;
    String GET_FEEDBACK_REFRESH = "p/feedback/refresh";

    /**
     * The pre-registration and registration paths both live under u/ and take the same two query
     * parameters in their methods below; only the path tells them apart.
     */
    int HTTP_POST_SIMPLE_REGISTER_PREPARE = 49;
    String POST_SIMPLE_REGISTER_PREPARE = "u/simpleRegPre";//子用户预注册

    int HTTP_POST_SIMPLE_REGISTER = 50;
    String POST_SIMPLE_REGISTER = "u/simpleReg";//子用户注册

    /**
     * The code sequence skips from 50 to 52 here, and later skips 63 and 98 as well.
     */
    int HTTP_GET_FIND_DEPTS_IN_COMPANY = 52;
    String GET_FIND_DEPTS_IN_COMPANY = "c/findDeptsInCompany";//获取所有部门名称

    int HTTP_GET_FIND_STAFFS_IN_DEPT = 53;
    String GET_FIND_STAFFS_IN_DEPT = "c/findStaffsInDept";//获取部们下所有成员

    int HTTP_GET_FIND_EXTERNAL_COMPANIES = 54;
    String GET_FIND_EXTERNAL_COMPANIES = "c/findExternalCompanies";//获取所有外部企业名称

    int HTTP_GET_FIND_LINK_MEN = 55;
    String GET_FIND_LINK_MEN = "c/findLinkmen";//获取所有联系人名称

    int HTTP_POST_ADD_NEW_LINK_MAN = 56;
    String POST_ADD_NEW_LINK_MAN = "user/c/addLkm";//新建联系人

    int HTTP_POST_UPDATE_PWD = 57;
    String POST_UPDATE_PWD = "auth/pass/updatePwd";

    int HTTP_POST_SUBITEM_DELETE_PLAN = 58;
    String POST_SUBITEM_DELETE_PLAN = "p/subitem/deletePlan";

    int HTTP_GET_FIND_USER_CONTACT_INFO = 59;
    String GET_FIND_USER_CONTACT_INFO = "c/findUserContactInfo";

    int HTTP_GET_FIND_LINK_MEN_INFO = 60;
    String GET_FIND_LINK_MEN_INFO = "c/findLinkmanInfo";

    int HTTP_POST_ADD_COMPANY = 61;
    String POST_ADD_COMPANY = "c/addCompany";

    int HTTP_GET_FIND_OTHER_COMPANIES = 62;
    String GET_FIND_OTHER_COMPANIES = "c/findOtherCompanies";

    int HTTP_POST_CHANGE_COMPANY = 64;
    String POST_CHANGE_COMPANY = "c/changeCompany";

    int HTTP_POST_QUIT_COMPANY = 65;
    String POST_QUIT_COMPANY = "c/quitCompany";

    int HTTP_POST_ADD_STAFF = 66;
    String POST_ADD_STAFF = "c/addStaff";//添加员工

    int HTTP_POST_ADD_DEPT = 67;
    String POST_ADD_DEPT = "c/addDept";

    int HTTP_POST_UPDATE_STAFF_INFO = 68;
    String POST_UPDATE_STAFF_INFO = "c/updateStaffInfo";

    int HTTP_POST_DELETE_STAFF = 69;
    String POST_DELETE_STAFF = "c/deleteStaff";

    int HTTP_POST_UPDATE_DEPT = 70;
    String POST_UPDATE_DEPT = "c/updateDept";

    int HTTP_POST_DELETE_DEPT = 71;
    String POST_DELETE_DEPT = "c/deleteDept";

    /**
     * Declared before the delete code, yet its value is one higher, so ordering by position and by
     * value give different results in this block.
     */
    int HTTP_POST_UPDATE_LINK_MAN = 73;
    String POST_UPDATE_LINK_MAN = "c/updateLinkman";

    int HTTP_POST_DELETE_LINK_MAN = 72;
    String POST_DELETE_LINK_MAN = "c/deleteLinkman";

    int HTTP_POST_UPDATE_COMPANY = 74;
    String POST_UPDATE_COMPANY = "c/updateCompany";

    int HTTP_GET_FIND_DEPT_INFO = 75;
    String GET_FIND_DEPT_INFO = "c/findDeptInfo";

    int HTTP_GET_FIND_COMPANY_INFO = 76;
    String GET_FIND_COMPANY_INFO = "c/findCompanyInfo";

    /**
     * Despite the download wording, the matching method returns a Call of JsonObject, so the reply
     * is parsed as JSON like every other endpoint here rather than handed over as raw bytes.
     */
    int HTTP_POST_DOWNLOAD_FILE = 77;
    String POST_DOWNLOAD_FILE = "g/downloadFile";

    int HTTP_POST_SUBITEM_WITH_PIC = 78;
    String POST_SUBITEM_WITH_PIC = "p/subitem/submitWithPic";//提交事项详情/评论/回复带图片

    int HTTP_GET_FIND_OWN_COMPANY_FOR_DEPTS_AND_STAFF = 79;
    String GET_FIND_OWN_COMPANY_FOR_DEPTS_AND_STAFF = "user/c/findOwnCompanyForDeptsAndStaff";

    int HTTP_GET_FIND_OWN_LKM_LIST = 80;
    String GET_FIND_OWN_LKM_LIST = "user/c/findOwnLkmList";

    int HTTP_GET_FIND_ALL_TYPES_AND_TMPLS = 81;
    /**
     * The constant name says types while the path says majors; the path is what goes on the wire,
     * so renaming the constant would change nothing the server sees.
     */
    String GET_FIND_ALL_TYPES_AND_TMPLS = "proj/p/findAllMajorsAndTmpls";//获取所有专业及模板

    int HTTP_POST_ADD_PROJECT = 82;
    String POST_ADD_PROJECT = "proj/p/addOneProject";//创建项目

    int HTTP_GET_FIND_PROJECT_LIST = 83;
    /**
     * All three strings are identical, so getProjectList, getProjectList2 and getProjectList3
     * build exactly the same URL for the same arguments; the two extra names exist only on the
     * Java side and share the single code 83 declared above them.
     */
    String GET_FIND_PROJECT_LIST_2 = "proj/p/findProjectList";//获取项目列表
    String GET_FIND_PROJECT_LIST_3 = "proj/p/findProjectList";//获取项目列表
    String GET_FIND_PROJECT_LIST = "proj/p/findProjectList";//获取项目列表

    int HTTP_GET_FIND_PROJECT_OVERVIEW = 84;
    String GET_FIND_PROJECT_OVERVIEW = "proj/p/findProjectOverview";//获取项目概览

    int HTTP_GET_FIND_PROJECT_DETAIL = 85;
    String GET_FIND_PROJECT_DETAIL = "proj/p/findProjectDetail";//获取项目详情

    int HTTP_PUT_UPDATE_PROJECT_DETAIL = 86;
    String PUT_UPDATE_PROJECT_DETAIL = "proj/p/updateProjectDetail";//更新项目详情

    int HTTP_GET_FIND_SUBITEM_LIST = 87;
    String GET_FIND_SUBITEM_LIST = "proj/s/findSubitemList";//获取事项列表

    int HTTP_GET_FIND_SUBITEM_DETAIL = 88;
    String GET_FIND_SUBITEM_DETAIL = "proj/s/findSubitemDetail";//获取事项详情

    int HTTP_PUT_UPDATE_END_SBM_DETAIL = 89;
    String PUT_UPDATE_END_SBM_DETAIL = "proj/s/updateEndSbmDetail";//更新末端事项信息

    int HTTP_PUT_UPDATE_END_SBM_PROGRESS = 90;
    String PUT_UPDATE_END_SBM_PROGRESS = "proj/s/updateEndSbmProgress";//更新末端事项进度

    int HTTP_PUT_UPDATE_MID_SBM_DETAIL = 91;
    String PUT_UPDATE_MID_SBM_DETAIL = "proj/s/updateMidSbmDetail";//更新中间层事项信息

    int HTTP_DEL_DELETE_SUBITEM = 92;
    String DEL_DELETE_SUBITEM = "proj/s/deleteSubitem";//删除事项

    int HTTP_GET_ADD_SUBITEM_PREPARE = 93;
    String GET_ADD_SUBITEM_PREPARE = "proj/s/addSubitemPrepare";//添加事项预处理

    int HTTP_POST_ADD_SUBITEM = 94;
    String POST_ADD_SUBITEM = "proj/s/addSubitem";//添加新事项

    int HTTP_GET_FIND_BASE_SUBITEM_LIST = 95;
    String GET_FIND_BASE_SUBITEM_LIST = "proj/s/findBaseSubitemList";//获取事项顶部列表

    int HTTP_PUT_UPDATE_SBM_SORT = 96;
    String PUT_UPDATE_SBM_SORT = "proj/s/updateSbmSort";//上下移动事项

    int HTTP_PUT_UPDATE_STATUS = 97;
    String PUT_UPDATE_STATUS = "proj/p/updateStatus";//停用启用项目

    int HTTP_GET_FIND_CLIENT_INFO = 99;
    String GET_FIND_CLIENT_INFO = "proj/p/findClientInfo";//获取项目客户信息

    int HTTP_PUT_UPDATE_PM_AND_RM = 100;
    String PUT_UPDATE_PM_AND_RM = "proj/p/updatePmAndRm";//分配项目主管和角色

    int HTTP_PUT_UPDATE_CLIENT_INFO = 101;
    String PUT_UPDATE_CLIENT_INFO = "proj/p/updateClientInfo";//更新项目客户信息

    int HTTP_GET_FIND_PROJECT_LIST_LATEST = 102;
    String GET_FIND_PROJECT_LIST_LATEST = "proj/p/findProjectListLatest";//获取最新项目列表

    int HTTP_DEL_DELETE_PROJECT = 103;
    String DEL_DELETE_PROJECT = "proj/p/deleteProject";//删除项目

    int HTTP_GET_FIND_PROJECT_LIST_WITH_TYPE = 104;
    String GET_FIND_PROJECT_LIST_WITH_TYPE = "proj/p/findProjectListWithType";//获取指定专业下所有项目列表

    int HTTP_POST_FIND_TASK_LIST = 105;
    String POST_FIND_TASK_LIST = "proj/t/findTaskList";//获取任务列表

    int HTTP_POST_ADD_TASK = 106;
    String POST_ADD_TASK = "proj/t/addTask";//创建新任务

    int HTTP_GET_FIND_PROJECT_LIST_FOR_CREATE = 107;
    String GET_FIND_PROJECT_LIST_FOR_CREATE = "proj/t/findProjectListForCreate";//项目列表(负责和参与项目),用于创建任务

    /**
     * Declared with 110 before the 108 and 109 that follow it; its path differs from the create
     * variant only in the final word.
     */
    int HTTP_GET_FIND_PROJECT_LIST_FOR_FILTER = 110;
    String GET_FIND_PROJECT_LIST_FOR_FILTER = "proj/t/findProjectListForFilter";//项目列表(负责和参与项目),用于筛选任务

    int HTTP_GET_FIND_SUBITEM_LIST_FOR_CREATE = 108;
    String GET_FIND_SUBITEM_LIST_FOR_CREATE = "proj/t/findSubitemList";//获取事项列表,用于创建任务

    int HTTP_PUT_UPDATE_TASK_STATUS = 109;
    String PUT_UPDATE_TASK_STATUS = "proj/t/updateStatus";//更新任务状态

    int HTTP_GET_FIND_CAN_CREATE_TASK = 111;
    String GET_FIND_CAN_CREATE_TASK = "proj/t/findCanCreateTask";//判断是否显示新建任务按钮

    int HTTP_GET_FIND_TASK_DETAIL = 112;
    String GET_FIND_TASK_DETAIL = "proj/t/findTaskDetail";//获取任务详情

    int HTTP_PUT_UPDATE_TASK_DETAIL = 113;
    String PUT_UPDATE_TASK_DETAIL = "proj/t/updateTaskDetail";//更新任务

    int HTTP_DELETE_TASK = 114;
    String DELETE_TASK = "proj/t/deleteTask";//删除任务

    int HTTP_GET_FIND_PHONE_NUM = 115;
    String GET_FIND_PHONE_NUM = "user/u/findPhoneNum";//获取用户手机号

    int HTTP_GET_DYNAMIC_LIST = 116;
    String GET_DYNAMIC_LIST = "dcvy/d/findDynamicList";//查询动态列表

    int HTTP_GET_FIND_PROJECT_LIST_FOR_DYNAMIC = 117;
    String GET_FIND_PROJECT_LIST_FOR_DYNAMIC = "dcvy/d/findProjectListForDynamic";//用于动态筛选的当前用户项目列表

    /**
     * This code sits far outside the surrounding 100s range, so range checks over request codes
     * must not assume they stay small or contiguous.
     */
    int HTTP_GET_FIND_PROJECT_LIST_FOR_DYNAMIC_FILTER = 1873;
    String GET_FIND_PROJECT_LIST_FOR_DYNAMIC_FILTER = "dcvy/d/findProjectListForDynamicFilter";//用于筛选的关注的项目列表

    int HTTP_POST_ADD_DYNAMIC = 118;
    String POST_ADD_DYNAMIC = "dcvy/d/addDynamic";//发表一个新动态

    int HTTP_POST_ADD_COMMENT = 119;
    String POST_ADD_COMMENT = "dcvy/d/addComment";//添加一个新评论

    int HTTP_DELETE_DYNAMIC = 120;
    String DELETE_DYNAMIC = "dcvy/d/deleteDynamic";//删除一个动态

    int HTTP_DELETE_COMMENT = 121;
    String DELETE_COMMENT = "dcvy/d/deleteComment";//删除一条评论

    int HTTP_GET_FIND_OPERATION_RECORDS = 122;
    String GET_FIND_OPERATION_RECORDS = "proj/p/findOperationRecords";//获取项目操作记录

    int HTTP_POST_ADD_SUBITEMS_BY_TMPL = 123;
    String POST_ADD_SUBITEMS_BY_TMPL = "proj/s/addSbmsByTmpl";//按模板添加事项

    /**
     * The two codes here appear in reverse order, 125 then 124.
     */
    int HTTP_POST_USER_LOGIN_AUTO = 125;
    String POST_USER_LOGIN_AUTO = "auth/userLoginAuto";//自动登录

    int HTTP_GET_CHECK_AND_FIND_SA_BY_KEY = 124;
    String GET_CHECK_AND_FIND_SA_BY_KEY = "auth/pass/checkAndFindSaByKey";//检查并查询超级管理员

    int HTTP_GET_OWN_DYNAMIC_LIST = 130;
    String GET_OWN_DYNAMIC_LIST = "dcvy/d/findOwnDynamicList";//查询自己的动态列表

    int HTTP_GET_DYNAMIC_LIST_BY_PROJECT = 131;
    String GET_DYNAMIC_LIST_BY_PROJECT = "dcvy/d/findDynamicListByProject";//根据项目ID查询动态列表

    int HTTP_GET_FIND_PROJECT_TYPES = 132;
    String GET_FIND_PROJECT_TYPES = "proj/p/findProjectTypes";//获取所有专业

    int HTTP_POST_DELETE_AND_ADD_SBMS_BY_TMPL = 133;
    String POST_DELETE_AND_ADD_SBMS_BY_TMPL = "proj/s/deleteAndAddSbmsByTmpl";//切换部类

    int HTTP_GET_WORK_LIST = 134;
    /**
     * This path has no placeholder, so homeId is sent literally as the last segment.
     */
    String GET_WORK_LIST = "work/d/find/homeId";//获取圈子根节点

    int HTTP_GET_TMPL_SBMS = 135;
    String GET_TMPL_SBMS = "proj/p/findTmplSbms";//获取模板事项

    int HTTP_POST_SEARCH_STAFF_IN_OWN_COMPANY = 136;
    String POST_SEARCH_STAFF_IN_OWN_COMPANY = "user/c/searchStaffInOwnCompany";//搜索主企业联系人

    int HTTP_GET_FIND_CONTACT_DETAIL = 137;
    String GET_FIND_CONTACT_DETAIL = "user/c/findContactDetail";//查询联系人详情

    int HTTP_POST_SEARCH_OWN_LKM = 138;
    String POST_SEARCH_OWN_LKM = "user/c/searchOwnLkm";//搜索所有联系人

    int HTTP_GET_FIND_LKM_DETAIL = 139;
    String GET_FIND_LKM_DETAIL = "user/c/findLkmDetail";//查询联系人详情

    int HTTP_POST_GET_PIC_LIST = 140;
    String POST_GET_PIC_LIST = "work/b/list";//图片列表

    int HTTP_GET_DISCUSS_LIST = 141;
    String GET_DISCUSS_LIST = "proj/dc/findDiscussionList";//功能讨论列表

    int HTTP_POST_ADD_DISCUSSION = 142;
    String POST_ADD_DISCUSSION = "proj/dc/addDiscussion";//创建新一个讨论

    int HTTP_GET_DISCUSS_DETAIL = 143;
    String GET_DISCUSS_DETAIL = "proj/dc/findDiscussionDetail";//讨论详情

    int HTTP_POST_ADD_DISCUSSION_COMMENT = 144;
    String POST_ADD_DISCUSSION_COMMENT = "proj/dc/addDiscussionComment";//添加一条讨论评论

    int HTTP_DELETE_DISCUSSION = 145;
    String DELETE_DISCUSSION = "proj/dc/deleteDiscussion";//删除一条讨论

    int HTTP_DELETE_DISCUSSION_COMMENT = 146;
    String DELETE_DISCUSSION_COMMENT = "proj/dc/deleteDiscussionComment";//删除一条讨论评论


    /**
     * Extra codes for endpoints declared elsewhere: the two project-list variants reuse the same
     * path string, and the two large PM-and-role values both belong to the single
     * getFindPmAndRoleMembers method at the end of the interface.
     */
    int HTTP_GET_FIND_PROJECT_LIST_2 = 1330;
    int HTTP_GET_FIND_PROJECT_LIST_3 = 1331;
    int HTTP_GET_FIND_PM_AND_ROLE_MEMBERS_1 = 401409;
    int HTTP_GET_FIND_PM_AND_ROLE_MEMBERS_2 = 401410;

    String GET_FIND_PM_AND_ROLE_MEMBERS = "proj/p/findPmAndRoleMembers";//获取主管和角色成员
    /**
     * From here down the codes run in descending order, 129 to 126, filling the range left open
     * between 125 and 130.
     */
    int HTTP_POST_DOCUMENT_LIST = 129;
    String POST_DOCUMENT_LIST = "work/d/list";//文档列表

    int HTTP_POST_ADD_APP_ADVICE = 128;
    String POST_ADD_APP_ADVICE = "user/u/addAppAdvice";//添加意见反馈

    int HTTP_POST_ADD_DYNAMIC_WITH_IMG_URLS = 127;
    String POST_ADD_DYNAMIC_WITH_IMG_URLS = "dcvy/d/addDynamicWithImgUrls";//以图片地址的形式发表新的动态

    int HTTP_POST_UPLOAD_IMGS_FOR_DYNAMIC = 126;
    String POST_UPLOAD_IMGS_FOR_DYNAMIC = "dcvy/d/uploadImgsForAddDynamic";//上传动态图片

    /**
     * Sent as a POST with no body; lkmId goes into the query string, and if it is null Retrofit
     * leaves that parameter out entirely instead of sending an empty value.
     */
    @POST(POST_DELETE_LINK_MAN)
    Call<JsonObject> deleteLinkMan(@Header("Authorization") String token,
                                   @Query("lkmId") String lkmId);

    @POST(POST_DOCUMENT_LIST)
    Call<JsonObject> getDocumentList(@Header("Authorization") String token,
                                     @Body RequestBody body);

    /**
     * The long projectId is a primitive and is always written out in decimal, for example 42
     * becomes projectId=42; feedbackId is dropped from the URL if null.
     */
    @POST(POST_FEEDBACK_DELETE)
    Call<JsonObject> deleteFeedback(@Header("Authorization") String token,
                                    @Query("projectId") long projectId,
                                    @Query("feedbackId") String feedbackId);

    @POST(POST_FEEDBACK_DELETE_COMMENT)
    Call<JsonObject> deleteFeedbackComment(@Header("Authorization") String token,
                                           @Query("commentId") String commentId);

    @POST(POST_FEEDBACK_DELETE_REPLY)
    Call<JsonObject> deleteFeedbackReply(@Header("Authorization") String token,
                                         @Query("replyBaseId") String replyBaseId);

    /**
     * Carries no Authorization header, since this is the call that obtains a token. The static
     * Content-Type here takes precedence over whatever media type the caller set on the
     * RequestBody, and Accept asks for a JSON reply.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_LOGIN)
    Call<JsonObject> login(@Body RequestBody body);


    /**
     * Sent as PUT despite the POST prefix on the constant; the annotation alone decides the verb.
     * No token and no static Content-Type, so the body's own media type is used.
     */
    @PUT(POST_UPDATE_PWD)
    Call<JsonObject> updatePwd(@Body RequestBody body);


    /**
     * Same JSON headers as login and likewise no token, so it can be called before the user has
     * any session.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_USER_REGISTER)
    Call<JsonObject> userRegister(@Body RequestBody body);

    /**
     * The phone number becomes the final path segment. Retrofit percent-encodes it, so a slash or
     * space inside the value stays within that one segment instead of adding another.
     */
    @GET(GET_CHECK_PHONE + "/{phoneNum}")
    Call<JsonObject> getCheckPhone(@Path("phoneNum") String phoneNum);


    /**
     * Paging goes into the query string; for example pageNum 1 and size 20 produce
     * p/list/own?pageNum=1&size=20. The four list methods that follow build the same shape against
     * their own paths.
     */
    @GET(GET_PROJECT_LIST_OWN)
    Call<JsonObject> getProjectListOwn(@Header("Authorization") String token,
                                       @Query("pageNum") int pageNum,
                                       @Query("size") int size);
    @GET(GET_PROJECT_LIST_JOINED)
    Call<JsonObject> getProjectListJoined(@Header("Authorization") String token,
                                          @Query("pageNum") int pageNum,
                                          @Query("size") int size);
    @GET(GET_PROJECT_LIST_OUTSOURCED)
    Call<JsonObject> getProjectListOutSourced(@Header("Authorization") String token,
                                              @Query("pageNum") int pageNum,
                                              @Query("size") int size);
    @GET(GET_PROJECT_LIST_COMPANY)
    Call<JsonObject> getProjectListCompany(@Header("Authorization") String token,
                                           @Query("pageNum") int pageNum,
                                           @Query("size") int size);
    @GET(GET_PROJECT_LIST_DEPT)
    Call<JsonObject> getProjectListDept(@Header("Authorization") String token,
                                        @Query("pageNum") int pageNum,
                                        @Query("size") int size);
    /**
     * Unlike the older list calls above, this one takes no paging arguments; the whole result
     * comes in one reply.
     */
    @GET(GET_FIND_PROJECT_LIST_LATEST)
    Call<JsonObject> getProjectListLatest(@Header("Authorization") String token);

    /**
     * JSON headers force the request media type, so the body must already hold JSON text; Retrofit
     * sends the RequestBody bytes as given and does not convert them.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_CREATE_PROJECT)
    Call<JsonObject> createProject(@Header("Authorization") String token,
                                   @Body RequestBody body);

    @GET(GET_COMPANY_MEMBER)
    Call<JsonObject> findUserByCompany(@Header("Authorization") String token,
                                       @Query("pageNum") int pageNum,
                                       @Query("size") int size);

    /**
     * Projects are addressed by a long id in this older p/ group, while items under them are
     * addressed by the stage and sub numbers seen in the next methods.
     */
    @GET(GET_INFO_BRIEF)
    Call<JsonObject> getInfoBrief(@Header("Authorization")String token,@Query("projectId") long projectId);

    @GET(GET_STAGE_BRIEF)
    Call<JsonObject> getStageBrief(@Header("Authorization") String token,
                                   @Query("projectId") long projectId,
                                   @Query("stageNum") int stageNum);

    /**
     * An item is named by three numbers together, project, stage and sub, so all three must match
     * the same project for the server to find it.
     */
    @GET(GET_SUBITEM_BRIEF)
    Call<JsonObject> getSubitemBrief(@Header("Authorization") String token,
                                     @Query("projectId") long projectId,
                                     @Query("stageNum") int stageNum,
                                     @Query("subNum") int subNum);

    /**
     * Combines the three-part item key with paging; for example projectId 7, stageNum 1, subNum 2,
     * pageNum 1, size 10 become five query parameters in declaration order.
     */
    @GET(GET_SUBITEM_HISTORY)
    Call<JsonObject> getSubitemHistory(@Header("Authorization") String token,
                                       @Query("projectId") long projectId,
                                       @Query("stageNum") int stageNum,
                                       @Query("subNum") int subNum,
                                       @Query("pageNum") int pageNum,
                                       @Query("size") int size);
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_SUBITEM_SUBMIT)
    Call<JsonObject> submitSubitem(@Header("Authorization") String token,
                                           @Body RequestBody body);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_SUBITEM_SUBMIT_COMMENT)
    Call<JsonObject> submitSubitemComment(@Header("Authorization") String token,
                                          @Body RequestBody body);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_SUBITEM_SUBMIT_REPLY)
    Call<JsonObject> submitSubitemReply(@Header("Authorization") String token,
                                        @Body RequestBody body);

    /**
     * Reads the member list for the item named by the same project, stage and sub key as
     * getSubitemBrief; modifySubitemMembers below posts changes as a JSON body instead.
     */
    @GET(GET_SUBITEM_MEMBERS)
    Call<JsonObject> getSubitemMembers(@Header("Authorization")String token,
                                       @Query("projectId")long projectId,
                                       @Query("stageNum")int stageNum,
                                       @Query("subNum") int subNum);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_SUBITEM_MODIFY_MEMBERS)
    Call<JsonObject> modifySubitemMembers(@Header("Authorization")String token,
                                          @Body RequestBody body);

    @GET(GET_EDIT_INFO)
    Call<JsonObject> getEditInfo(@Header("Authorization") String token,
                                 @Query("projectId") long projectId);
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_INFO_MODIFY)
    Call<JsonObject> modifyProjectInfo(@Header("Authorization") String token,
                                       @Body RequestBody body);

    @GET(GET_EDIT_ROLE)
    Call<JsonObject> getEditRole(@Header("Authorization") String token,
                                 @Query("projectId") long projectId);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_ROLE_MODIFY)
    Call<JsonObject> modifyProjectRole(@Header("Authorization") String token,
                                       @Body RequestBody body);
    @GET(GET_INFO_DETAIL)
    Call<JsonObject> getInfoDetail(@Header("Authorization") String token,
                                   @Query("projectId") long projectId);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_STAGE_MODIFY_BRIEF)
    Call<JsonObject> modifyStageBrief(@Header("Authorization") String token,
                                      @Body RequestBody body);
    @GET(GET_EDIT_STAGE)
    Call<JsonObject> getEditStage(@Header("Authorization") String token,
                                  @Query("projectId")long projectId);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_STAGE_MODIFY)
    Call<JsonObject> modifyStage(@Header("Authorization") String token,
                                 @Body RequestBody body);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_STAGE_MODIFY_SUBITEM)
    Call<JsonObject> modifyStageSubitem(@Header("Authorization") String token,
                                        @Body RequestBody body);

    /**
     * Here stageNum is a long while the other stage lookups use int; the query text is the same
     * decimal digits either way, so the choice only limits what the caller can pass.
     */
    @GET(GET_STAGE_FETCH_SUBITEM)
    Call<JsonObject> getStageFetchSubitem(@Header("Authorization") String token,
                                          @Query("projectId")long projectId,
                                          @Query("stageNum")long stageNum);

    @GET(GET_TYPES)
    Call<JsonObject> getTypes(@Header("Authorization") String token);

    /**
     * The type filter, typeNum, is sent alongside pageNum and size as a third query parameter.
     */
    @GET(GET_LIST_TYPE)
    Call<JsonObject> getListType(@Header("Authorization") String token,
                                 @Query("typeNum") int typeNum,
                                 @Query("pageNum") int pageNum,
                                 @Query("size") int size);
    @GET(GET_LIST_LATEST)
    Call<JsonObject> getListLatest(@Header("Authorization") String token,
                                   @Query("pageNum") int pageNum,
                                   @Query("size") int size);

    /**
     * Another PUT under a POST-named constant, this time with the token header, so the password
     * change is tied to the signed-in user.
     */
    @PUT(POST_MODIFY_PWD)
    Call<JsonObject> modifyPwd(@Header("Authorization") String token,
                             @Body RequestBody body);

    /**
     * The keyword travels in the URL, percent-encoded by Retrofit; for example a keyword with a
     * space is sent with that space encoded rather than splitting the parameter.
     */
    @GET(GET_LIST_SEARCH)
    Call<JsonObject> getSearchList(@Header("Authorization") String token,
                                   @Query("keyword") String keyword,
                                   @Query("pageNum") int pageNum,
                                   @Query("size") int size);

    /**
     * The feedback text is a query parameter, not a body, so the whole content is URL-encoded into
     * the request line and its length is bounded by URL limits.
     */
    @POST(POST_FEEDBACK_SUBMIT)
    Call<JsonObject> submitFeedback(@Header("Authorization") String token,
                                    @Query("projectId") long projectId,
                                    @Query("content") String content);
    @POST(POST_FEEDBACK_SUBMIT_COMMENT)
    Call<JsonObject> submitFeedbackComment(@Header("Authorization") String token,
                                           @Query("projectId")long projectId,
                                           @Query("feedbackId")String baseId,
                                           @Query("content")String content);
    /**
     * Replies go as a JSON body while comments on the same feedback go as query parameters, so the
     * two calls are built differently even though they target sibling paths.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_FEEDBACK_SUBMIT_REPLY)
    Call<JsonObject> submitFeedbackReply(@Header("Authorization") String token,
                                         @Body RequestBody body);

    @GET(GET_FEEDBACK_HISTORY)
    Call<JsonObject> getFeedbackHistory(@Header("Authorization") String token,
                                        @Query("projectId")long projectId,
                                        @Query("pageNum")int pageNum,
                                        @Query("size")int size);

    /**
     * Deleting content needs the full item key plus the content id; if contentId is null only that
     * one parameter is left out, and the primitive numbers are always sent.
     */
    @POST(POST_SUBITEM_DELETE_CONTENT)
    Call<JsonObject> deleteSubitemContent(@Header("Authorization") String token,
                                          @Query("projectId")long projectId,
                                          @Query("stageNum")int stageNum,
                                          @Query("subNum")int subNum,
                                          @Query("contentId")String contentId);

    @POST(POST_SUBITEM_DELETE_COMMENT)
    Call<JsonObject> deleteSubitemComment(@Header("Authorization") String token,
                                          @Query("commentId")String commentId);

    @POST(POST_SUBITEM_DELETE_REPLY)
    Call<JsonObject> deleteSubitemReply(@Header("Authorization") String token,
                                        @Query("replyBaseId")String replyBaseId);

    @GET(GET_TMPLS)
    Call<JsonObject> getTmpls(@Header("Authorization")String token);

    @GET(GET_TMPL_STAGES)
    Call<JsonObject> getTmplStages(@Header("Authorization") String token,
                                   @Query("typeNum") int typeNum,
                                   @Query("tmplNum") int tmplNum);

    @GET(GET_TMPL_SUBITEMS)
    Call<JsonObject> getTmplSubitems(@Header("Authorization") String token,
                                     @Query("typeNum") int typeNum,
                                     @Query("tmplNum") int tmplNum,
                                     @Query("stageNum") int stageNum);

    /**
     * Refreshes one feedback thread identified by project and feedback id together, both sent as
     * query parameters.
     */
    @GET(GET_FEEDBACK_REFRESH)
    Call<JsonObject> getFeedbackRefresh(@Header("Authorization") String token,
                                        @Query("projectId")long projectId,
                                        @Query("feedbackId") String feedbackId);

    /**
     * Both the prepare and final registration calls send the same phoneNum and name pair as query
     * parameters under the same token; any server state linking them is not visible here.
     */
    @POST(POST_SIMPLE_REGISTER_PREPARE)
    Call<JsonObject> simpleRegisterPrepare(@Header("Authorization") String token,
                                           @Query("phoneNum") String phoneNum,
                                           @Query("name") String name);

    @POST(POST_SIMPLE_REGISTER)
    Call<JsonObject> simpleRegister(@Header("Authorization") String token,
                                    @Query("phoneNum") String phoneNum,
                                    @Query("name") String name);

    @POST(POST_SUBITEM_DELETE_PLAN)
    Call<JsonObject> deleteSubitemPlan(@Header("Authorization") String token,
                                       @Query("projectId")long projectId,
                                       @Query("stageNum")int stageNum,
                                       @Query("subNum")int subNum);

    /**
     * Company and department are identified by int codes here, unlike projects, which use long
     * ids.
     */
    @GET(GET_FIND_DEPTS_IN_COMPANY)
    Call<JsonObject> getFindDeptsInCompany(@Header("Authorization") String token,
                                           @Query("companyCode")int companyCode);

    @GET(GET_FIND_STAFFS_IN_DEPT)
    Call<JsonObject> getFindStaffsInDept(@Header("Authorization") String token,
                                         @Query("companyCode")int companyCode,
                                         @Query("deptCode") int deptCode);

    @GET(GET_FIND_EXTERNAL_COMPANIES)
    Call<JsonObject> getFindExternalCompanies(@Header("Authorization")String token);

    @GET(GET_FIND_LINK_MEN)
    Call<JsonObject> getFindLinkMen(@Header("Authorization") String token);

    /**
     * POST without static headers, so the RequestBody's own media type is sent.
     */
    @POST(POST_ADD_NEW_LINK_MAN)
    Call<JsonObject> addNewLinkMan(@Header("Authorization")String token,
                                   @Body RequestBody body);

    /**
     * Looks up one user within one company; both keys are required primitives and are always
     * present in the query.
     */
    @GET(GET_FIND_USER_CONTACT_INFO)
    Call<JsonObject> getUserContactInfo(@Header("Authorization") String token,
                                        @Query("companyCode")int companyCode,
                                        @Query("userId")long userId);

    @GET(GET_FIND_LINK_MEN_INFO)
    Call<JsonObject> getLinkMenInfo(@Header("Authorization")String token,
                                    @Query("lkmId")String lkmId);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_ADD_COMPANY)
    Call<JsonObject> addCompany(@Header("Authorization")String token,
                                @Body RequestBody body);

    @GET(GET_FIND_OTHER_COMPANIES)
    Call<JsonObject> getFindOtherCompanies(@Header("Authorization") String token);


    /**
     * Switching and quitting a company both POST with only the company code in the query and no
     * body.
     */
    @POST(POST_CHANGE_COMPANY)
    Call<JsonObject> changeCompany(@Header("Authorization") String token,
                                   @Query("companyCode")int companyCode);

    @POST(POST_QUIT_COMPANY)
    Call<JsonObject> quitCompany(@Header("Authorization") String token,
                                 @Query("companyCode")int companyCode);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_ADD_STAFF)
    Call<JsonObject> addStaff(@Header("Authorization")String token,
                              @Body RequestBody body);

    /**
     * The department name is a query parameter, so it is URL-encoded; a name containing an
     * ampersand is encoded and stays one value.
     */
    @POST(POST_ADD_DEPT)
    Call<JsonObject> addDept(@Header("Authorization")String token,@Query("companyCode")int companyCode,@Query("deptName") String deptName);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_UPDATE_STAFF_INFO)
    Call<JsonObject> updateStaffInfo(@Header("Authorization")String token,
                                     @Body RequestBody body);

    /**
     * Removing a staff member needs both the long staff id and the company code; neither can be
     * omitted since both are primitives.
     */
    @POST(POST_DELETE_STAFF)
    Call<JsonObject> deleteStaff(@Header("Authorization")String token,
                                 @Query("staffId")long staffId,
                                 @Query("companyCode")int companyCode);

    @POST(POST_DELETE_DEPT)
    Call<JsonObject> deleteDept(@Header("Authorization")String token,
                                @Query("companyCode")int companyCode,
                                @Query("deptCode")int deptCode);

    /**
     * Every field goes into the query string. String fields that are null are dropped from the URL
     * rather than sent empty, while the four byte tags always appear as signed decimals, for
     * example (byte) 2 becomes lkmTagType=2 and (byte) -1 becomes lkmTagType=-1.
     */
    @POST(POST_UPDATE_LINK_MAN)
    Call<JsonObject> updateLinkman(@Header("Authorization")String token,
                                   @Query("lkmId")String lkmId,

                                   @Query("lkmPhoneNum") String lkmPhoneNum,

                                   @Query("lkmName") String lkmName,
                                   @Query("lkmCompanyName") String lkmCompanyName,
                                   @Query("lkmPos") String lkmPos,
                                   @Query("lkmAddr") String lkmAddr,
                                   @Query("lkmEmail") String lkmEmail,
                                   @Query("lkmRemark") String lkmRemark,
                                   @Query("lkmTagType") byte lkmTagType,
                                   @Query("lkmTagLevel") byte lkmTagLevel,
                                   @Query("lkmTagStatus") byte lkmTagStatus,
                                   @Query("lkmTagHr") byte lkmTagHr);

    /**
     * Departments and companies are updated through JSON bodies, unlike addDept and deleteDept,
     * which use query parameters.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_UPDATE_DEPT)
    Call<JsonObject> updateDept(@Header("Authorization")String token,
                                @Body RequestBody body);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST(POST_UPDATE_COMPANY)
    Call<JsonObject> updateCompany(@Header("Authorization")String token,
                                   @Body RequestBody body);
    @GET(GET_FIND_DEPT_INFO)
    Call<JsonObject> getFindDeptInfo(@Header("Authorization")String token,
                                     @Query("companyCode")int companyCode,
                                     @Query("deptCode")int deptCode);
    @GET(GET_FIND_COMPANY_INFO)
    Call<JsonObject> getFindCompanyInfo(@Header("Authorization")String token,
                                        @Query("companyCode")int companyCode);

    /**
     * Here the department id is a String in the path, so it ends up as the last URL segment after
     * the constant; for example "d1" gives a path ending in findOwnCompanyForDeptsAndStaff/d1.
     */
    @GET(GET_FIND_OWN_COMPANY_FOR_DEPTS_AND_STAFF + "/{deptId}")
    Call<JsonObject> getFindOwnCompanyForDeptsAndStaff(@Header("Authorization") String token,
                                                       @Path("deptId") String deptId);
    @GET(GET_FIND_OWN_LKM_LIST)
    Call<JsonObject> getFindOwnLkmList(@Header("Authorization") String token);

    /**
     * Both imgPath and cmd are query values, so any slashes in imgPath are percent-encoded into
     * the query rather than read as path segments.
     */
    @POST(POST_DOWNLOAD_FILE)
    Call<JsonObject> downloadFile(@Header("Authorization")String token,
                                  @Query("imgPath") String imgPath,
                                  @Query("cmd") String cmd);

    /**
     * Despite the picture in the path, this is not a multipart call; the RequestBody goes out as
     * the caller built it, with its own media type.
     */
    @POST(POST_SUBITEM_WITH_PIC)
    Call<JsonObject> subitemWithPic(@Header("Authorization")String token,
                                    @Body RequestBody body);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    Call<JsonObject> testMeg(@Header("Authorization")String token,
                             @Body RequestBody body, @Path("projectId") long projectId);

    @GET(GET_FIND_ALL_TYPES_AND_TMPLS)
    Call<JsonObject> getFindAllTypesAndTmpls(@Header("Authorization")String token);

    /**
     * Part of the newer proj/ group, where ids and paging move from query parameters into path
     * segments.
     */
    @POST(POST_ADD_PROJECT)
    Call<JsonObject> addProject(@Header("Authorization")String token,
                                @Body RequestBody body);
    /**
     * The command, page and size fill three path segments; for example cmd "x", page 2 and size 10
     * give proj/p/findProjectList/x/2/10.
     */
    @GET(GET_FIND_PROJECT_LIST + "/{cmd}/{page}/{size}")
    Call<JsonObject> getProjectList(@Header("Authorization")String token,
                                    @Path("cmd") String cmd,
                                    @Path("page") int page,
                                    @Path("size") int size);
    /**
     * Builds exactly the same request as getProjectList, since its path constant holds the same
     * string; getProjectList3 below does too.
     */
    @GET(GET_FIND_PROJECT_LIST_2 + "/{cmd}/{page}/{size}")
    Call<JsonObject> getProjectList2(@Header("Authorization")String token,
                                     @Path("cmd") String cmd,
                                     @Path("page") int page,
                                     @Path("size") int size);
    @GET(GET_FIND_PROJECT_LIST_3 + "/{cmd}/{page}/{size}")
    Call<JsonObject> getProjectList3(@Header("Authorization")String token,
                                     @Path("cmd") String cmd,
                                     @Path("page") int page,
                                     @Path("size") int size);

    /**
     * The project id, a long, becomes the final segment, for example 42 gives
     * findProjectOverview/42.
     */
    @GET(GET_FIND_PROJECT_OVERVIEW + "/{projectId}")
    Call<JsonObject> getProjectOverview(@Header("Authorization")String token,
                                        @Path("projectId") long projectId);

    @GET(GET_FIND_PROJECT_DETAIL + "/{projectId}")
    Call<JsonObject> getProjectDetail(@Header("Authorization")String token,
                                         @Path("projectId") long projectId);

    @GET(GET_FIND_OPERATION_RECORDS + "/{projectId}")
    Call<JsonObject> getOperationRecords(@Header("Authorization")String token,
                                         @Path("projectId") long projectId);

    /**
     * Retrofit matches annotations, not parameter order, so placing the body before the path
     * argument has no effect on the request; the id fills {projectId} and the body is sent as
     * given with PUT.
     */
    @PUT(PUT_UPDATE_PROJECT_DETAIL + "/{projectId}")
    Call<JsonObject> updateProjectDetail(@Header("Authorization")String token,
                                         @Body RequestBody body,
                                         @Path("projectId") long projectId);

    /**
     * The item id is a String here while the project id is a long; both become path segments,
     * project first, as the template lists them.
     */
    @GET(GET_FIND_SUBITEM_LIST + "/{projectId}/{subitemId}")
    Call<JsonObject> getSubitemList(@Header("Authorization")String token,
                                    @Path("projectId") long projectId,
                                    @Path("subitemId") String subitemId);

    /**
     * The command comes first in the path, ahead of project and item, so changing the template
     * order would change which value lands in which segment.
     */
    @GET(GET_FIND_SUBITEM_DETAIL + "/{cmd}/{projectId}/{subitemId}")
    Call<JsonObject> getSubitemDetail(@Header("Authorization") String token,
                                      @Path("cmd") String cmd,
                                      @Path("projectId") long projectId,
                                      @Path("subitemId") String subitemId);

    /**
     * End-level detail, end-level progress and mid-level detail updates share one shape: PUT with
     * a body and the project and item ids in the path.
     */
    @PUT(PUT_UPDATE_END_SBM_DETAIL + "/{projectId}/{subitemId}")
    Call<JsonObject> updateEndSubitemDetail(@Header("Authorization")String token,
                                            @Body RequestBody body,
                                            @Path("projectId") long projectId,
                                            @Path("subitemId") String subitemId);

    @PUT(PUT_UPDATE_END_SBM_PROGRESS + "/{projectId}/{subitemId}")
    Call<JsonObject> updateEndSubitemProgress(@Header("Authorization")String token,
                                              @Body RequestBody body,
                                              @Path("projectId") long projectId,
                                              @Path("subitemId") String subitemId);

    @PUT(PUT_UPDATE_MID_SBM_DETAIL + "/{projectId}/{subitemId}")
    Call<JsonObject> updateMidSubitemDetail(@Header("Authorization")String token,
                                            @Body RequestBody body,
                                            @Path("projectId") long projectId,
                                            @Path("subitemId") String subitemId);

    /**
     * A DELETE with no body; everything the server needs is in the two path segments.
     */
    @DELETE(DEL_DELETE_SUBITEM + "/{projectId}/{subitemId}")
    Call<JsonObject> deleteSubitem(@Header("Authorization")String token,
                                   @Path("projectId") long projectId,
                                   @Path("subitemId") String subitemId);

    /**
     * The prepare call is a GET with the same project and item path as the add; addSubitem below
     * takes only a body, so any link between them is carried in that body.
     */
    @GET(GET_ADD_SUBITEM_PREPARE + "/{projectId}/{subitemId}")
    Call<JsonObject> addSubitemPrepare(@Header("Authorization")String token,
                                       @Path("projectId") long projectId,
                                       @Path("subitemId") String subitemId);

    @POST(POST_ADD_SUBITEM)
    Call<JsonObject> addSubitem(@Header("Authorization")String token,
                                @Body RequestBody body);

    @GET(GET_FIND_BASE_SUBITEM_LIST + "/{projectId}/{subitemId}")
    Call<JsonObject> getBaseSubitemList(@Header("Authorization")String token,
                                        @Path("projectId") long projectId,
                                        @Path("subitemId") String subitemId);

    /**
     * Moving an item up or down is a PUT whose direction or target lives in the body, while the
     * item itself is named in the path.
     */
    @PUT(PUT_UPDATE_SBM_SORT + "/{projectId}/{subitemId}")
    Call<JsonObject> updateSubitemSort(@Header("Authorization")String token,
                                       @Body RequestBody body,
                                       @Path("projectId") long projectId,
                                       @Path("subitemId") String subitemId);

    /**
     * Status is an int in the path, so for example project 42 with status 0 gives
     * updateStatus/42/0; no body is sent with this PUT.
     */
    @PUT(PUT_UPDATE_STATUS + "/{projectId}/{status}")
    Call<JsonObject> updateStatus(@Header("Authorization")String token,
                                  @Path("projectId") long projectId,
                                  @Path("status") int status);

    @GET(GET_FIND_CLIENT_INFO + "/{projectId}")
    Call<JsonObject> getFindClientInfo(@Header("Authorization")String token,
                                       @Path("projectId") long projectId);

    /**
     * Project manager and role assignments travel together in one body for the project named in
     * the path.
     */
    @PUT(PUT_UPDATE_PM_AND_RM + "/{projectId}")
    Call<JsonObject> updatePmAndRm(@Header("Authorization")String token,
                                   @Body RequestBody body,
                                   @Path("projectId") long projectId);

    @PUT(PUT_UPDATE_CLIENT_INFO + "/{projectId}")
    Call<JsonObject> updateClientInfo(@Header("Authorization")String token,
                                      @Body RequestBody body,
                                      @Path("projectId")long projectId);

    @DELETE(DEL_DELETE_PROJECT + "/{projectId}")
    Call<JsonObject> deleteProject(@Header("Authorization")String token,
                                   @Path("projectId")long projectId);

    /**
     * The type id is a String path segment, followed by page and size, for example typeId "t" page
     * 1 size 20 giving findProjectListWithType/t/1/20.
     */
    @GET(GET_FIND_PROJECT_LIST_WITH_TYPE + "/{typeId}/{page}/{size}")
    Call<JsonObject> getProjectListWhitType(@Header("Authorization")String token,
                                            @Path("typeId") String typeId,
                                            @Path("page") int page,
                                            @Path("size") int size);

    /**
     * A POST that mixes both styles: filter criteria go in the body while page and size go in the
     * path.
     */
    @POST(POST_FIND_TASK_LIST + "/{page}/{size}")
    Call<JsonObject> getTaskList(@Header("Authorization")String token, @Body RequestBody body,
                                 @Path("page") int page,
                                 @Path("size") int size);

    @POST(POST_ADD_TASK)
    Call<JsonObject> addTask(@Header("Authorization")String token,
                             @Body RequestBody body);

    @GET(GET_FIND_PROJECT_LIST_FOR_CREATE + "/{page}/{size}")
    Call<JsonObject> getProjectListForCreate(@Header("Authorization")String token,
                                             @Path("page") int page,
                                             @Path("size") int size);

    @GET(GET_FIND_PROJECT_LIST_FOR_FILTER + "/{page}/{size}")
    Call<JsonObject> getProjectListForFilter(@Header("Authorization")String token,
                                             @Path("page") int page,
                                             @Path("size") int size);

    /**
     * Shares its path suffix with getSubitemList but uses the task group's own endpoint, so the
     * two return lists built for different screens.
     */
    @GET(GET_FIND_SUBITEM_LIST_FOR_CREATE + "/{projectId}/{subitemId}")
    Call<JsonObject> getSubitemListForCreate(@Header("Authorization")String token,
                                             @Path("projectId") long projectId,
                                             @Path("subitemId") String subitemId);
    /**
     * Task ids are Strings while project ids are longs; the status int follows the task id as the
     * last segment.
     */
    @PUT(PUT_UPDATE_TASK_STATUS + "/{taskId}/{status}")
    Call<JsonObject> updateTaskStatus(@Header("Authorization")String token,
                                      @Path("taskId") String taskId,
                                      @Path("status") int status);

    @GET(GET_FIND_CAN_CREATE_TASK)
    Call<JsonObject> getCanCreateTask(@Header("Authorization")String token);

    @GET(GET_FIND_TASK_DETAIL + "/{taskId}")
    Call<JsonObject> getFindTaskDetail(@Header("Authorization")String token,
                                       @Path("taskId") String taskId);
    /**
     * As with the project update, the body comes before the path parameter in the signature, which
     * Retrofit ignores when building the URL.
     */
    @PUT(PUT_UPDATE_TASK_DETAIL + "/{taskId}")
    Call<JsonObject> updateTaskDetail(@Header("Authorization")String token,
                                      @Body RequestBody body,
                                      @Path("taskId") String taskId);

    @DELETE(DELETE_TASK + "/{taskId}")
    Call<JsonObject> deleteTask(@Header("Authorization")String token,
                                @Path("taskId") String taskId);

    @GET(GET_FIND_PHONE_NUM + "/{userId}")
    Call<JsonObject> getPhoneNum(@Header("Authorization")String token,
                                 @Path("userId") long userId);

    /**
     * The dynamic feeds page through the path, not the query, for example page 1 size 10 giving
     * findDynamicList/1/10.
     */
    @GET(GET_DYNAMIC_LIST + "/{page}/{size}")
    Call<JsonObject> getDynamicList(@Header("Authorization")String token,
                                    @Path("page")int page,
                                    @Path("size")int size);
    @GET(GET_FIND_PROJECT_LIST_FOR_DYNAMIC + "/{page}/{size}")
    Call<JsonObject> getProjectListForDynamic(@Header("Authorization")String token,
                                              @Path("page") int page,
                                              @Path("size") int size);

    @GET(GET_FIND_PROJECT_LIST_FOR_DYNAMIC_FILTER + "/{page}/{size}")
    Call<JsonObject> getProjectListForDynamicFilter(@Header("Authorization")String token,
                                                    @Path("page") int page,
                                                    @Path("size") int size);

    /**
     * A multipart POST: the query parameters go in the URL while each Part in the list becomes one
     * section of the body, in list order. Each Part must carry its own name and headers, and an
     * empty list makes OkHttp fail when building the request, since a multipart body needs at
     * least one part.
     */
    @Multipart
    @POST(POST_ADD_DYNAMIC)
    Call<JsonObject> addDynamic(@Header("Authorization")String token,
                                @Query("projectId")long projectId,
                                @Query("img1Width")String img1Width,
                                @Query("img1Height")String img1Height,
                                @Query("content")String content,
                                @Part List<MultipartBody.Part> parts);

    /**
     * The dynamic id fills the only path segment; DELETE sends no body.
     */
    @DELETE(DELETE_DYNAMIC + "/{dynamicId}")
    Call<JsonObject> deleteDynamic(@Header("Authorization")String token,
                                   @Path("dynamicId")String dynamicId);

    /**
     * Comment content and its target are carried in the body, while deleteComment below needs only
     * the comment id in the path.
     */
    @POST(POST_ADD_COMMENT)
    Call<JsonObject> addComment(@Header("Authorization")String token,
                                @Body RequestBody body);

    @DELETE(DELETE_COMMENT + "/{commentId}")
    Call<JsonObject> deleteComment(@Header("Authorization")String token,
                                   @Path("commentId")String commentId);

    /**
     * Unlike login, this sends an existing token in the Authorization header together with a body.
     */
    @POST(POST_USER_LOGIN_AUTO)
    Call<JsonObject> userLoginAuto(@Header("Authorization")String token,
                                   @Body RequestBody body);

    /**
     * The key fills the path and no token is sent, so it can run before any login.
     */
    @GET(GET_CHECK_AND_FIND_SA_BY_KEY + "/{companyKey}")
    Call<JsonObject> getCheckAndFindKey(@Path("companyKey") String key);

    /**
     * Sends only the image parts under the token, with no other fields; like addDynamic, an empty
     * part list fails at request build time.
     */
    @Multipart
    @POST(POST_UPLOAD_IMGS_FOR_DYNAMIC)
    Call<JsonObject> uploadImgsForDynamic(@Header("Authorization")String token,
                                          @Part List<MultipartBody.Part> parts);

    @POST(POST_ADD_DYNAMIC_WITH_IMG_URLS)
    Call<JsonObject> addDynamicWithImg(@Header("Authorization")String token,
                                       @Body RequestBody body);

    @POST(POST_ADD_APP_ADVICE)
    Call<JsonObject> addAppAdvice(@Header("Authorization")String token,
                                  @Body RequestBody body);

    /**
     * Same paging shape as getDynamicList, scoped by the token's user rather than by any argument.
     */
    @GET(GET_OWN_DYNAMIC_LIST + "/{page}/{size}")
    Call<JsonObject> getMyDynamicList(@Header("Authorization")String token,
                                      @Path("page") int page,
                                      @Path("size") int size);

    /**
     * Project id first, then page and size, for example project 42 page 1 size 10 giving
     * findDynamicListByProject/42/1/10.
     */
    @GET(GET_DYNAMIC_LIST_BY_PROJECT + "/{projectId}/{page}/{size}")
    Call<JsonObject> getDynamicListByProject(@Header("Authorization")String token,
                                             @Path("projectId") long projectId,
                                             @Path("page") int page,
                                             @Path("size") int size);

    @GET(GET_FIND_PROJECT_TYPES)
    Call<JsonObject> getProjectTypes(@Header("Authorization")String token);

    /**
     * POST with no body; the project, major and template ids fully describe the operation through
     * three path segments.
     */
    @POST(POST_DELETE_AND_ADD_SBMS_BY_TMPL + "/{projectId}/{majorId}/{tmplId}")
    Call<JsonObject> deleteAndAddSubitemsByTmpl(@Header("Authorization")String token,
                                                @Path("projectId") long projectId,
                                                @Path("majorId") String majorId,
                                                @Path("tmplId") String tmplId);

    /**
     * This path is a literal that matches POST_ADD_SUBITEMS_BY_TMPL plus the three placeholders,
     * so editing that constant does not move this call; the literal must be changed separately.
     */
    @POST("proj/s/addSbmsByTmpl/{projectId}/{majorId}/{tmplId}")
    Call<JsonObject> addSubitemsByTmpl(@Header("Authorization")String token,
                                                @Path("projectId") long projectId,
                                                @Path("majorId") String majorId,
                                                @Path("tmplId") String tmplId);

    @GET(GET_WORK_LIST)
    Call<JsonObject> getWorkList(@Header("Authorization")String token);

    /**
     * Major and template ids are both Strings and fill two path segments, in that order.
     */
    @GET(GET_TMPL_SBMS + "/{majorId}/{tmplId}")
    Call<JsonObject> getTmplSbms(@Header("Authorization")String token,
                                 @Path("majorId") String majorId,
                                 @Path("tmplId") String tmplId);

    /**
     * A POST carrying only a keyword in the query string and no body; searchOwnLkm below has the
     * same shape.
     */
    @POST(POST_SEARCH_STAFF_IN_OWN_COMPANY)
    Call<JsonObject> searchStaffInOwnCompany(@Header("Authorization")String token,
                                             @Query("keyword") String keyword);

    @GET(GET_FIND_CONTACT_DETAIL + "/{userId}")
    Call<JsonObject> getContactDetail(@Header("Authorization")String token,
                                      @Path("userId") long userId);

    @POST(POST_SEARCH_OWN_LKM)
    Call<JsonObject> searchOwnLkm(@Header("Authorization")String token,
                                  @Query("keyword") String keyword);

    @GET(GET_FIND_LKM_DETAIL + "/{lkmId}")
    Call<JsonObject> getLkmDetail(@Header("Authorization")String token,
                                  @Path("lkmId") String lkmId);

    /**
     * POST with neither body nor parameters; only the token identifies what to list.
     */
    @POST(POST_GET_PIC_LIST)
    Call<JsonObject> getPicList(@Header("Authorization") String token);

    @GET(GET_DISCUSS_LIST + "/{projectId}/{page}/{size}")
    Call<JsonObject> getDiscussList(@Header("Authorization")String token,
                                    @Path("projectId") long projectId,
                                    @Path("page") int page,
                                    @Path("size") int size);

    /**
     * The project is in the path while the discussion text is a query parameter, so the content is
     * URL-encoded into the request line rather than sent as a body.
     */
    @POST(POST_ADD_DISCUSSION + "/{projectId}")
    Call<JsonObject> addDiscussion(@Header("Authorization")String token,
                                   @Path("projectId") long projectId,
                                   @Query("content") String content);

    @GET(GET_DISCUSS_DETAIL + "/{discussionId}")
    Call<JsonObject> getDiscussDetail(@Header("Authorization")String token,
                                      @Path("discussionId") String discussionId);


    /**
     * Adding a discussion comment uses a body, unlike addDiscussion above, which passes its text
     * in the query.
     */
    @POST(POST_ADD_DISCUSSION_COMMENT)
    Call<JsonObject> addDiscussionComment(@Header("Authorization")String token,
                                          @Body RequestBody body);

    @DELETE(DELETE_DISCUSSION + "/{discussionId}")
    Call<JsonObject> deleteDiscussion(@Header("Authorization")String token,
                                      @Path("discussionId") String discussionId);

    @DELETE(DELETE_DISCUSSION_COMMENT + "/{commentId}")
    Call<JsonObject> deleteDiscussionComment(@Header("Authorization")String token,
                                             @Path("commentId") String commentId);

    /**
     * Both PM-and-role request codes declared above map to this one method, which always builds
     * the same path from the project id.
     */
    @GET(GET_FIND_PM_AND_ROLE_MEMBERS + "/{projectId}")
    Call<JsonObject> getFindPmAndRoleMembers(@Header("Authorization") String token, @Path("projectId") long projectId);
}
