/*
 * Declares the client side of the school backend's HTTP API as Retrofit service interfaces,
 * grouped by feature, each method returning an RxJava Observable of a Gson bean. Each nested
 * interface carries its own BASE_URL, and its relative paths resolve against that root, so a
 * service built from one interface must be given that interface's constant. GET methods send
 * parameters as a query map, POST methods as form fields, and the PUT methods split them between
 * query string and body. With Retrofit's RxJava adapter, a request is only sent when the returned
 * Observable is subscribed.
 */
package com.example.innovate.wisdomschool.net;

import com.example.innovate.wisdomschool.bean.gsonbean.AttendanceContractInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ClassTeacherHomeworkInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ClazzScheDuleInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.GroupInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.HistoryClassDetailsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.HomeInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.IntroductionInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.LeaderScheduleInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.MyPhotoInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.NoticeInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.OutSideStatisticsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.PersonalDataInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ScheDuleListDetailsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ScheDuleListInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.SchoolStatisticsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentAssessInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentAttendanceActivityInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentAttendanceInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentDataInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentHomeworkInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentListInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentRoomInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.TaskDetailsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.TaskStatisticsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.TeacherPs_typeInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AssessmentDetailsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AssessmentDetailsSDInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AssessmentInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AttendanceStatisticsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_ResourcesInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_SubmitTaskInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_TaskInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_studentsAttendanceListInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.VideoInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Only groups the nested service interfaces; it declares no methods of its own, so each nested
 * interface is what gets passed to Retrofit's create.
 */
public interface Api {


    /**
     * Its base URL points at a different service root than the other interfaces, so it needs its
     * own Retrofit instance or builder configuration.
     */
    interface LoginAPI {
        /**
         * Retrofit does not read this constant by itself; it only takes effect where it is passed
         * as the base URL, and like every root here it ends in a slash so that relative paths are
         * appended rather than replacing the last segment.
         */
        String BASE_URL = "https://wisdom.school.example:9443/sso/sso/oauth/";

        /**
         * Sends the map as a form-encoded body; Retrofit rejects a null map, null keys or null
         * values with an IllegalArgumentException when the call is built, while an empty map is
         * allowed and sends an empty body.
         */
        @POST("token")
        @FormUrlEncoded
        Observable<GroupInfo> getLoginToken(@FieldMap Map<String, Object> map);
    }

    //获取用户类型
    interface CoDeAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/role/index/";

        /**
         * The FieldMap signature fixes no field names, so the keys the server expects are set
         * entirely by the caller's map; the reply is parsed as TeacherPs_typeInfo.
         */
        @POST("judgementRole")
        @FormUrlEncoded
        Observable<TeacherPs_typeInfo> getCoDe(@FieldMap Map<String, Object> map);
    }


    //通知 班主任/教官
    interface Home_NoticeAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/notice/";

        /**
         * Resolves to the same endpoint as Notification_NoticeAPI below, and both parse into
         * NoticeInfo, so which audience's notices come back depends only on the query map the
         * caller builds.
         */
        @GET("findPage")
        Observable<NoticeInfo> getHome_NoticeAPI(@QueryMap Map<String, Object> map);
    }

    //通知 领导
    interface Notification_NoticeAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/notice/";

        /**
         * Same path and response type as getHome_NoticeAPI; kept as a separate interface so it can
         * be created against its own base URL constant.
         */
        @GET("findPage")
        Observable<NoticeInfo> getNotification_NoticeAPI(@QueryMap Map<String, Object> map);
    }

    //添加通知 领导
    interface AddNotification_NoticeAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/notice/";

        /**
         * Form-encoded POST under the same notice root as the two lookups above; the result is the
         * generic PublicInfo bean rather than NoticeInfo.
         */
        @POST("appAdd")
        @FormUrlEncoded
        Observable<PublicInfo> AddNotification_NoticeAPI(@FieldMap Map<String, Object> map);
    }


    //录播
    interface HomeAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/mobileLearning/";

        /**
         * Shares its base URL with VideoAPI, so the list here and the details in findDetailsPage
         * live under the same root.
         */
        @GET("findPage")
        Observable<HomeInfo> getHomeList(@QueryMap Map<String, Object> map);
    }

    interface VideoAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/mobileLearning/";

        @GET("findDetailsPage")
        Observable<VideoInfo> getVideoAPI(@QueryMap Map<String, Object> map);
    }

    //班主任/教官 课程
    interface StudentListAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/student/";

        /**
         * The class to list students for is passed inside the query map; nothing in the signature
         * forces that key to be present.
         */
        @GET("findListByClazzId")
        Observable<StudentListInfo> getStudentList(@QueryMap Map<String, Object> map);
    }

    interface AttendanceAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/lesson/";

        /**
         * Same endpoint as LeaderScheduleAPI.getSchedule, but parsed into AttendanceContractInfo;
         * the server's JSON has to fit whichever bean the caller's interface names.
         */
        @GET("pageList")
        Observable<AttendanceContractInfo> getAttendance(@QueryMap Map<String, Object> map);
    }

    interface StartAttendanceAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/attendance/";

        /**
         * Same endpoint and response type as
         * studentsAttendanceListAPI.getstudentsAttendanceListAPI further down.
         */
        @GET("studentsAttendanceList")
        Observable<Teacher_studentsAttendanceListInfo> getStartAttendance(@QueryMap Map<String, Object> map);
    }

    interface FinishClassAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/lesson/";

        /**
         * A POST that changes lesson state; its reply is parsed into PublicInfo like the other
         * write calls in this file.
         */
        @POST("allowClass")
        @FormUrlEncoded
        Observable<PublicInfo> getFinishClassAPI(@FieldMap Map<String, Object> map);
    }

    interface AttendanceStatisticsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/attendance/";

        /**
         * Statistics for a lesson are chosen by the parameters in the query map, with the reply
         * parsed into Teacher_AttendanceStatisticsInfo.
         */
        @GET("getAttendanceByLessonId")
        Observable<Teacher_AttendanceStatisticsInfo> getAttendanceStatisticsAPI(@QueryMap Map<String, Object> map);
    }

    interface studentsAttendanceListAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/attendance/";

        @GET("studentsAttendanceList")
        Observable<Teacher_studentsAttendanceListInfo> getstudentsAttendanceListAPI(@QueryMap Map<String, Object> map);
    }


    //班主任/教官 作业
    interface ClassTeacherHomeworkAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/schoolwork/";

        /**
         * Reads the homework set by a teacher; the teacher is identified only through whatever key
         * the caller puts in the map.
         */
        @GET("getSchoolWorkByTeacherId")
        Observable<ClassTeacherHomeworkInfo> getClassTeacherHomeworkAPI(@QueryMap Map<String, Object> map);
    }

    interface TaskDetailsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/studentSchoolwork/";

        /**
         * Lives under the per-student schoolwork root, not the schoolwork root used by the calls
         * on either side of it.
         */
        @GET("findListByTeacherId")
        Observable<TaskDetailsInfo> getTaskDetailsAPI(@QueryMap Map<String, Object> map);
    }

    interface TaskStatisticsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/schoolwork/";

        @GET("statisticalSchoolwork")
        Observable<TaskStatisticsInfo> getTaskStatisticsAPI(@QueryMap Map<String, Object> map);
    }

    interface RevisionAttendancAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/attendance/";

        /**
         * Annotation order does not matter to Retrofit; what matters is that a FormUrlEncoded PUT
         * has a FieldMap to build its body from.
         */
        @FormUrlEncoded
        @PUT("editDetails")
        Observable<PublicInfo> getRevisionAttendancAPI(@QueryMap Map<String, Object> map
                , @FieldMap Map<String, Object> map2);
    }


    //校内外 领导
    interface LeaderScheduleAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/lesson/";

        /**
         * Same path as AttendanceAPI.getAttendance, parsed here into LeaderScheduleInfo.
         */
        @GET("pageList")
        Observable<LeaderScheduleInfo> getSchedule(@QueryMap Map<String, Object> map);
    }

    // 校内外 教师/学生
    interface StudentAttendanceAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/lesson/";

        /**
         * Per-student variant of the lesson page list, a separate path under the same lesson root.
         */
        @GET("pageListByStudent")
        Observable<StudentAttendanceInfo> getAttendance(@QueryMap Map<String, Object> map);
    }

    interface HistoryClassDetailsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/clazz/";

        /**
         * Both methods share one base URL and one response type, so one service instance serves
         * the history list and the current list.
         */
        @GET("findHistoryClassList")
        Observable<HistoryClassDetailsInfo> getHistoryClassList(@QueryMap Map<String, Object> map);

        @GET("findClassList")
        Observable<HistoryClassDetailsInfo> getClassList(@QueryMap Map<String, Object> map);
    }

    //作业 学生
    interface StudentHomeworkAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/schoolwork/";

        /**
         * Student homework list, distinct from the teacher-side calls under the same schoolwork
         * root.
         */
        @GET("findHomeWorkListByStudent")
        Observable<StudentHomeworkInfo> getHomeworkList(@QueryMap Map<String, Object> map);
    }

    //修改密码
    interface ChangePasswordAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/user/";

        /**
         * Password change goes as form fields, so values travel in the request body rather than in
         * the URL.
         */
        @POST("updatePassWord")
        @FormUrlEncoded
        Observable<ContentInfo> changePassword(@FieldMap Map<String, Object> map);
    }

    //学生 班级
    interface StudentRoomAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/clazz/";

        /**
         * The clazzId argument is substituted into the path and URL-encoded by Retrofit; for
         * example clazzId "12" resolves to clazz/load/12 under this base, while a value containing
         * a slash is encoded rather than adding a path segment.
         */
        @GET("load/{clazzId}")
        Observable<StudentRoomInfo> getStudentRoom(@Path("clazzId") String clazzId, @QueryMap Map<String, Object> map);
    }

    //考勤
    interface StudentAttendanceActivityAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/attendance/";

        /**
         * Posts an attendance record; the reply is the generic ContentInfo bean.
         */
        @POST("add")
        @FormUrlEncoded
        Observable<ContentInfo> doAttendance(@FieldMap Map<String, Object> map);

        /**
         * A read-only check done with GET, so its parameters appear in the query string.
         */
        @GET("checkAttendance")
        Observable<ContentInfo> getSignOutInfo(@QueryMap Map<String, Object> map);

        /**
         * The only method here returning StudentAttendanceActivityInfo;
         * StudentAttendanceActivityAPI2 has no counterpart for it.
         */
        @GET("getByLessonIdAndStudentId")
        Observable<StudentAttendanceActivityInfo> getAttendanceState(@QueryMap Map<String, Object> map);
    }

    /**
     * Declares the same two relative paths as the first two methods of
     * StudentAttendanceActivityAPI but against a different base URL, so it only reaches that other
     * host when built from its own constant.
     */
    interface StudentAttendanceActivityAPI2 {
        String BASE_URL = "https://10.1.200.233:8769/school/attendance/";

        @POST("add")
        @FormUrlEncoded
        Observable<ContentInfo> doAttendance(@FieldMap Map<String, Object> map);

        @GET("checkAttendance")
        Observable<ContentInfo> getSignOutInfo(@QueryMap Map<String, Object> map);
    }

    //本学期
    interface StatisticsVesselAPI {
        /**
         * Its base URL stops at the service root, which is why the paths below carry their own
         * subdirectory.
         */
        String BASE_URL = "https://wisdom.school.example:9443/school/";

        /**
         * In-school statistics come back as SchoolStatisticsInfo, while the out-of-school call
         * below uses a different subdirectory and OutSideStatisticsInfo.
         */
        @GET("teacherLesson/takeHoursStatisticsAllList")
        Observable<SchoolStatisticsInfo> getStatisticsVesselInAPI(@QueryMap Map<String, Object> map);

        @GET("trainingLearn/classStatisticsListForLeader")
        Observable<OutSideStatisticsInfo> getStatisticsVesselOutAPI(@QueryMap Map<String, Object> map);
    }

    //明细
    interface StatisticsDetailsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/";

        /**
         * Mirrors StatisticsVesselAPI with detail endpoints, using the same pair of response beans
         * for in-school and out-of-school data.
         */
        @GET("teacherLesson/takeHoursDetailsAllList")
        Observable<SchoolStatisticsInfo> getStatisticsDetailsInAPI(@QueryMap Map<String, Object> map);

        @GET("trainingLearn/getMsgByteacherId")
        Observable<OutSideStatisticsInfo> getStatisticsDetailsOutAPI(@QueryMap Map<String, Object> map);
    }

    //课表
    interface ScheDuleListAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/unit/";

        /**
         * Timetable units; the per-lesson detail list is fetched separately through
         * ScheDuleListDetailsAPI.
         */
        @GET("findList")
        Observable<ScheDuleListInfo> getScheDuleListAPI(@QueryMap Map<String, Object> map);
    }

    //课表 列表详情列表
    interface ScheDuleListDetailsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/lesson/";

        @GET("findListBy")
        Observable<ScheDuleListDetailsInfo> getScheDuleListDetailsAPI(@QueryMap Map<String, Object> map);
    }


    //课历
    interface ClazzScheDuleAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/clazz/";

        /**
         * Class calendar under the class root, parsed into ClazzScheDuleInfo.
         */
        @GET("findClazzCalendar")
        Observable<ClazzScheDuleInfo> getClazzScheDuleAPI(@QueryMap Map<String, Object> map);
    }

    //注册
    interface RegisterAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/student/";

        /**
         * Registration posts form fields to the student root; AddClazzByScanAPI uses a different
         * path under the same root.
         */
        @POST("qrAdd")
        @FormUrlEncoded
        Observable<ContentInfo> registerAPI(@FieldMap Map<String, Object> map);
    }

    //版本更新
    interface VersionUpdateAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/android/";

        /**
         * Retrofit skips a Query parameter whose value is null, so passing null sends the request
         * with no versionName at all.
         */
        @GET("getVersion")
        Observable<PublicInfo> getVersionUpdateAPI(@Query("versionName") String versionName);
    }

    //扫码添加班级
    interface AddClazzByScanAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/student/";

        /**
         * Adds a class for a student from the fields posted, replying with ContentInfo.
         */
        @POST("qrAddStudentClazz")
        @FormUrlEncoded
        Observable<ContentInfo> addClazzByScanAPI(@FieldMap Map<String, Object> map);
    }

    //学生 个人资料
    interface PersonalDataAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/";

        /**
         * The id argument fills the path segment while the map adds query parameters; Retrofit
         * throws if id is null.
         */
        @GET("student/load/{id}")
        Observable<StudentDataInfo> getStudentData(@Path("id") String id, @QueryMap Map<String, Object> map);

        /**
         * Like the other PUT edits, keys in the first map go to the URL and keys in the second map
         * go into the form body.
         */
        @FormUrlEncoded
        @PUT("student/editBase")
        Observable<PublicInfo> editStudentInfo(@QueryMap Map<String, Object> map,
                                               @FieldMap Map<String, Object> map1);

        /**
         * Reads the user's own profile under the user subdirectory, parsed into PersonalDataInfo
         * rather than StudentDataInfo.
         */
        @GET("user/getUserInfo")
        Observable<PersonalDataInfo> getPersonalData(@QueryMap Map<String, Object> map);

        @FormUrlEncoded
        @PUT("user/editBaseUserInfo")
        Observable<PublicInfo> editUserInfo(@QueryMap Map<String, Object> map,
                                            @FieldMap Map<String, Object> map1);
    }

    //通知简介
    interface IntroductionAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/description/";

        /**
         * The kind of description returned is chosen by parameters in the query map.
         */
        @GET("getMsgByType")
        Observable<IntroductionInfo> getIntroductionAPI(@QueryMap Map<String, Object> map);
    }

    //是否毕业
    interface GraduationAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/clazz/";

        /**
         * Updates a class's status by POST and returns PublicInfo; IsAssessmentAPI below posts to
         * another path under the same class root.
         */
        @POST("updateStatus")
        @FormUrlEncoded
        Observable<PublicInfo> getGraduation(@FieldMap Map<String, Object> map);
    }

    //是否评估完成
    interface IsAssessmentAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/clazz/";

        @POST("updateAssessment")
        @FormUrlEncoded
        Observable<PublicInfo> getIsAssessmentAPI(@FieldMap Map<String, Object> map);
    }

    //批改作业 评分及评语
    interface CorrectionTaskAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/studentSchoolwork/";

        /**
         * Score and remark edit; as with the other PUT methods here, the caller decides which
         * parameters go to the query and which to the body.
         */
        @PUT("editScoreAndRemark")
        @FormUrlEncoded
        Observable<PublicInfo> getCorrectionTaskAPI(@QueryMap Map<String, Object> map
                , @FieldMap Map<String, Object> map2);
    }

    /**
     * Both calls resolve under the service root, one in the user subdirectory and one in the sms
     * subdirectory, each posting form fields.
     */
    interface ForgetPasswordApi {
        String BASE_URL = "https://wisdom.school.example:9443/school/";

        @POST("user/retrievePassWord")
        @FormUrlEncoded
        Observable<ContentInfo> retrievePassWord(@FieldMap Map<String, Object> map);

        @POST("sms/retrievePasswordSMS")
        @FormUrlEncoded
        Observable<ContentInfo> retrievePasswordSMS(@FieldMap Map<String, Object> map);
    }

    //教学模块我的课程 学生成绩列表
    interface StudentAssessAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/evaluate/";

        /**
         * Evaluation results, parsed into StudentAssessInfo.
         */
        @GET("StudentEvaluate")
        Observable<StudentAssessInfo> StudentAssessAPI(@QueryMap Map<String, Object> map);
    }


    //学生端上传照片
    interface  StudentPhotoAPI{
        String BASE_URL = "https://wisdom.school.example:9443/school/upload/";

        /**
         * Same endpoint as ResourcesAPI.ResourcesAPI, parsed here into MyPhotoInfo instead of
         * Teacher_ResourcesInfo.
         */
        @GET("list.action")
        Observable<MyPhotoInfo> getPhoto(@QueryMap Map<String, Object> map);
    }

    interface MyPhotoAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/upload/";

        /**
         * Lists uploads filtered by uploader; the filter value comes from the query map.
         */
        @GET("listByUploader.action")
        Observable<MyPhotoInfo> getPhoto(@QueryMap Map<String, Object> map);

        /**
         * The delete is issued as a GET, so its parameters travel in the query string and the
         * reply is ContentInfo.
         */
        @GET("delete.action")
        Observable<ContentInfo> delPhoto(@QueryMap Map<String, Object> map);
    }

    //学生  课程质量评估内容
    interface StudentCourseQualityAssessmentAPI {

        String BASE_URL = "https://wisdom.school.example:9443/school/evaluate/";

        /**
         * Two different POST paths under the evaluate root, both taking form fields and replying
         * with ContentInfo.
         */
        @POST("add")
        @FormUrlEncoded
        Observable<ContentInfo> StudentCourseQualityAssessmentAPI(@FieldMap Map<String, Object> map);

        @POST("insertStudentEvaluate")
        @FormUrlEncoded
        Observable<ContentInfo> AssessmentQuestionnaireAPI(@FieldMap Map<String, Object> map);
    }

    //教学模块 班级资源分布列表
    interface ResourcesAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/upload/";

        /**
         * Parses the same list endpoint as StudentPhotoAPI into a different bean.
         */
        @GET("list.action")
        Observable<Teacher_ResourcesInfo> ResourcesAPI(@QueryMap Map<String, Object> map);
    }


    //教学模块 评估明细
    interface AssessmentDetailsSdAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/evaluate/";

        /**
         * Three evaluate-root lookups follow, each with its own path and its own bean: findPage,
         * clazzload and findClazzPage.
         */
        @GET("findPage")
        Observable<Teacher_AssessmentDetailsSDInfo> AssessmentDetailsSdAPI(@QueryMap Map<String, Object> map);
    }


    //教学模块 评估明细
    interface AssessmentDetailsAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/evaluate/";

        @GET("clazzload")
        Observable<Teacher_AssessmentDetailsInfo> AssessmentDetailsAPI(@QueryMap Map<String, Object> map);
    }


    //教学模块 评估
    interface AssessmentAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/evaluate/";

        @GET("findClazzPage")
        Observable<Teacher_AssessmentInfo> AssessmentAPI(@QueryMap Map<String, Object> map);
    }


    //校内外 作业
    interface RemindHomeworkAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/studentSchoolwork/";

        /**
         * Sends a reminder by form POST to the per-student schoolwork root and replies with
         * PublicInfo.
         */
        @FormUrlEncoded
        @POST("remindStudent")
        Observable<PublicInfo> RemindHomeworkAPI(@FieldMap Map<String, Object> map);
    }


    //校内外 作业
    interface SubmitTaskAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/studentSchoolwork/";

        /**
         * Same relative path as TaskAPI.TaskAPI, but the two base URLs differ, so they reach
         * different endpoints: findList under the per-student schoolwork root here, under the
         * schoolwork root there.
         */
        @GET("findList")
        Observable<Teacher_SubmitTaskInfo> SubmitTaskAPI(@QueryMap Map<String, Object> map);
    }


    //校内外 作业
    interface TaskAPI {
        String BASE_URL = "https://wisdom.school.example:9443/school/schoolwork/";

        /**
         * Teacher-side task list parsed into Teacher_TaskInfo.
         */
        @GET("findList")
        Observable<Teacher_TaskInfo> TaskAPI(@QueryMap Map<String, Object> map);
    }
}
