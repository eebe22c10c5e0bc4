/*
 * Builds the server endpoint paths by concatenating string fields in static initializers: a
 * project prefix, then a role prefix, then one path per action, with the projector commands built
 * on their own prefix. Java runs these initializers once, in declaration order, when the class is
 * first used, so each derived field captures the value its prefix fields had at that moment.
 * ROOT_URLS is empty then, so PROJECT is "training/", ROLE is "training/teacher/" and
 * SELECT_COURSEWARE is "training/teacher/findIssuedCoursewareList". All fields are public and
 * non-final, so any of them can also be reassigned later.
 */
package com.example.innovate.wisdomschool.app;

public class MyUrls  {

    // ROOT_URLS
    public static String ROOT_URLS = "";

    /**
     * Replaces ROOT_URLS only. The derived fields were already built from the earlier value and
     * keep their relative paths unless they are reassigned too; for example, after
     * setRootUrls("x/") PROJECT still reads "training/".
     */
    public static void setRootUrls(String ROOT_URLS) {
        MyUrls.ROOT_URLS = ROOT_URLS;
    }

    //ROOT_RESOURCES
    public static String ROOT_RESOURCE = ROOT_URLS + "resources/";

    /**
     * An absolute address that is not built from ROOT_URLS. It ends with "token=", so a token
     * string is appended to complete the query.
     */
    public static String WEBSOCKET = "ws://192.168.2.195:80/websocket/command?token=";
    // 项目名
    public static String PROJECT = ROOT_URLS + "training/";
    //角色
    public static String ROLE = PROJECT + "teacher/";
    // 查询已发布的任务
    public static String SELECT_COURSEWARE = ROLE + "findIssuedCoursewareList";
    // 结束课程
    public static String FINISH_COURSEWARE = ROLE + "endLesson";
    // 开始课堂
    public static String START_COURSEWARE = ROLE + "startCourseware";
    //开始上课
    public static String START_LESSON = ROLE + "startLesson";
    // 获取小组学习人员信息
    public static String GET_COURSEWARE_GROUP_MSG = ROLE + "getCoursewareGroupList";
    // 获取已完成学习节点
    public static String LOAD_PASSNODE_LIST = ROLE + "loadPassedNodeList";
    // 查询已提交学习成果
    public static String LOAD_PASSINFO_LIST = ROLE + "loadPassedInfoList";
    // 查询已提交学习成果详情信息
    public static String LOAD_PASSINFO = ROLE + "loadPassedInfo";
    // 判断课件是否开始
    public static String COURSEWARE_HAS_STAT = ROLE + "ifCoursewareHasStar";
    // 获取有投票权限的小组
    public static String GET_GROUPS_VOTING = ROLE + "getGroupsVoting";
    // 发送提交信息数据
    public static String SEND_PASSED_INFO = ROLE + "sendPassedInfo";
    // 将提交得节点信息临时保存起来
    public static String INSERT_TMP_TXT = ROLE + "insetTmpPassedInfo";
    // 投票
    public static String GROUPS_VOTING = ROLE + "groupsVoting";
    // 任务专用
    public static String GOTO_FISH_BONE_JSP = ROLE + "gotoFishBoneJsp";
    /**
     * Uses ROLE as its prefix, so at load time it resolves to "training/teacher/gotoSWOTjsp", and
     * the next line resolves to "training/teacher/gotoTeamJsp".
     */
    public static String GOTO_SWOT_JSP = ROLE + "gotoSWOTjsp";
    public static String GOTO_TEAM_JSP = ROLE + "gotoTeamJsp";
    // 脑图
    public static String GOTO_HEAD_JSP = ROLE + "gotoHeadJsp";
    // 存储提问流程图提问节点
    public static String INSERT_TMP_QUESTION = ROLE + "insertTmpNodeQuestion";
    //取消点名
    public static String CANCEL_GROUP = ROLE + "unCheckGroup";
    //查询点名
    public static String SELECT_GROUP = ROLE + "checkGroup";
    //登陆判断token
    public static  String VIRTURE_LOGIN= ROLE + "teacherLogin";
    //考勤提交
    public static String SAVETMPUPLOAD=ROLE + "saveTmpAttUpload";
    //上课前查询是否有消息
    public static String MESSAGES=ROLE + "messages";
    //查询服务开启状态
    public static String PLANSERVICE=ROLE+"teachingPlanServiceIsStarted";

    //打开白板
    public static String DRAWBOARD=PROJECT + "drawboard/lessonDrawboard";
    //课表查询
    public static String GETLESSONBYPAGE=PROJECT + "portals/lessonManage/getLessonsByPage";
    //电子教案
    public static String GETMATERIA=PROJECT + "teachingPlan/lessonManage/getMaterialsByLessonId";
    //BH 跳转到蜘蛛图界面
    public static String MAPURLBH = ROLE + "gotoMapForBH";
    //G1 跳转到蜘蛛图界面
    public static String MAPURLBZ = ROLE + "gotoMapForBZ";
    //G2 跳转到蜘蛛图界面
    public static String MAPURLCJ = "training/teacher/gotoMapForCJ";

    //电子教案发送到投影仪
    public static String PROJECTMATERIA= PROJECT +"projector/teachPControl/openReferMaterial";

    // 投影仪控制
    public static String PROJECTOR = PROJECT + "projector/teachPControl/";
    // 开机
    public static String PROJECTOR_OPEN = PROJECTOR + "open";
    // 关机
    public static String PROJECTOR_CLOSE = PROJECTOR + "close";
    // 获取投影仪列表
    public static String PROJECTOR_GET_CLIENT_LIST = PROJECTOR + "getClientList";
    // 选择终端
    public static String PROJECTOR_SELECT_CLIENT = PROJECTOR + "selectClients";

    /**
     * PROJECTOR is PROJECT plus "projector/teachPControl/", so this field and PROJECTOR_OPEN_PAGE
     * both resolve to the identical path "training/projector/teachPControl/openPage".
     */
    public static String PROJECTOR_OPEN_VIDEO = PROJECTOR + "openPage";
    public static String PROJECTOR_OPEN_PDF = PROJECTOR + "openPdf";
    public static String PROJECTOR_OPEN_PAGE = PROJECTOR + "openPage";
    public static String PROJECTOR_OPEN_AUDIO = PROJECTOR + "openAudio";
    // 发送数据到投影仪
    public static String PROJECTOR_OPEN_PPT = PROJECTOR + "openPpt";
    /**
     * Like the other projector actions, this is PROJECTOR plus a command name, giving
     * "training/projector/teachPControl/openWord" at load time.
     */
    public static String PROJECTOR_OPEN_WORD = PROJECTOR + "openWord";

    // 放大ppt
    public static String PROJECTOR_BIG = PROJECTOR + "big";
    // 缩小ppt
    public static String PROJECTOR_SMALL = PROJECTOR + "small";
    // ppt 向上滑动
    public static String PROJECTOR_UP = PROJECTOR + "up";
    // ppt  向下滑动
    public static String PROJECTOR_DOWN = PROJECTOR + "down";
    // ppt  向左滑动
    public static String PROJECTOR_LEFT = PROJECTOR + "left";
    // ppt  向右滑动
    public static String PROJECTOR_RIGHT = PROJECTOR + "right";
    // ppt 上一页
    public static String PROJECTOR_PPT_PREVIOUS = PROJECTOR + "pptPrevious";
    // ppt 下一页
    public static String PROJECTOR_PPT_NEXT = PROJECTOR + "pptNext";

    //视频上一个
    public static String PROJECTOR_VIDEO_PREVIOUS = PROJECTOR + "videoPrevious";
    // 视频下一个
    public static String PROJECTOR_VIDEO_NEXT = PROJECTOR + "videoNext";
    // 视频暂停
    public static String PROJECTOR_VIDEO_PAUSE = PROJECTOR + "videoPause";
    // 视频开始
    public static String PROJECTOR_VIDEO_START = PROJECTOR + "videoStart";

}
