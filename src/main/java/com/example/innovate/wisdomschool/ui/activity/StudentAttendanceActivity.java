/*
 * Shows one lesson's attendance page and lets the student sign in or sign out through a presenter.
 * The header comes from intent extras read once in initData, and the attendance state is fetched
 * again with a "get" request on every onResume. data2View turns the server status into the shared
 * checkType field and the button state; SignInOrOut reads checkType to send "add", or to send
 * "check" and then "out". A device identifier must exist before any tap is acted on. It is built
 * from the phone's IMEI, then the Android ID, then a stored random UUID, and only after
 * READ_PHONE_STATE has been granted.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentAttendanceActivityBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.contract.StudentAttendanceActivityContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentAttendanceActivityPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.example.innovate.wisdomschool.utils.NetworkUtils;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.UUID;

/**
 * Each network reply comes back through one of the data2View* callbacks, and each of those either
 * shows a toast or sends the next request.
 */
public class StudentAttendanceActivity extends BaseMvpActivity<StudentAttendanceActivityPresenter> implements View.OnClickListener, StudentAttendanceActivityContract.IView {
    private TextView tvTitleName;
    private TextView tvBack;
    private TextView tv_date;
    private TextView tv_end_class_time;
    private TextView tv_address;
    private TextView tv_lecturer;
    private TextView tv_name;
    private CardView iv_attendance;
    //定位
    //声明AMapLocationClient对象
    public AMapLocationClient mLocationClient = null;
    double lat = 0;
    double lon = 0;
    private String lessonId;
    private String clazzId;
    private String name;
    private String startDate;
    private String time;
    private String teacherName;
    private String roomName;
    private String placeType;
    private String end_class_time;
    private String start_class_tim;
    private ImageView iv_result1;
    private ImageView iv_result2;
    /**
     * Empty until the first data2View sets it to "0", "1" or "2". SignInOrOut acts only on "1"
     * (sign in) and "2" (sign out), and getCheckType returns the current value.
     */
    private String checkType = "";
    private TextView tv_attendance;
    private TextView tv_is_attendance;
    /**
     * Intent extra read by data2View to set the requirement text, and by jumpToAssessment, which
     * opens the questionnaire only for "1".
     */
    private String isAttendance;


    @Override
    public void onClick(View view) {
        // The tap is handled only when the base class's fastClick() returns true. Otherwise the
        // click is dropped.
        if (fastClick()){
            switch (view.getId()){
                case R.id.tv_back:
                    finish();
                    break;
                case  R.id.iv_attendance:
                    // An empty device identifier blocks both sign-in and sign-out, because getImei
                    // supplies it to every request.
                    if (!checkIMEI()){
                        T.ss("未获取到手机设备识别码");
                        break;
                    }else if (placeType == null) {
                        T.ss("error: placeType =" + placeType );
                        break;
                    } else if( placeType.equals("1") ){
                        if (checkSelfPermission()){
                            SignInOrOut();
                        }
                        break;
                    } else if ( placeType.equals("2") ) {
                        SignInOrOut();
                        break;
                    } else {
                        T.ss("error: placeType =" + placeType );
                        break;
                    }
            }
        }
    }

    /**
     * imei stays empty until initIMEI runs. ssid is filled only when initSSID finds an active
     * Wi‑Fi connection.
     */
    private String imei = "";
    private String ssid = "";

    /**
     * Returns true only for a non-empty ssid equal to Constant.WIFI_SSID or to one of the two
     * literal network names. A null or empty ssid is always false.
     */
    private boolean checkWiFi() {
        if (ssid!=null && !ssid.isEmpty() ){
            String wifiSsid = Constant.WIFI_SSID;
            if ( ssid.equals(wifiSsid) || ssid.equals("innovate-guest") || ssid.equals("innovate-5G")  ){
                return true;
            }
        }
        return false;
    }

    /**
     * For "1" the button is hidden right after the "add" request is sent, so it cannot be pressed
     * twice; data2onError shows it again. For "2" only the "check" request is sent here, and
     * data2ViewCheck decides whether "out" follows. Status "0" and the initial "" fall through to
     * the toast.
     */
    public void SignInOrOut() {
        if (checkType.equals("1")) {
            mPresenter.getNetData("add");
            iv_attendance.setVisibility(View.INVISIBLE);
        } else if (checkType.equals("2")) {
            mPresenter.getNetData("check");
        } else {
            T.ss("暂时不能签到");
        }
    }

    /**
     * A null message falls back to the default prompt asking whether to open Wi‑Fi settings.
     */
    public void setdialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View inflate = inflater.inflate(R.layout.dialog_wifi, null);
        TextView tv_contentName = inflate.findViewById(R.id.tv_contentName);
        TextView tv_close = inflate.findViewById(R.id.tv_close);
        TextView tv_OK = inflate.findViewById(R.id.tv_OK);
        tv_contentName.setText(message == null ? "您连接wifi异常，是否进入设置页面?" : message);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no editable views, and clearing it
        // lets the inflated layout's views take the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
//设置宽度
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Sizes the dialog from the display. On a 1080×1920 display it becomes 864 pixels wide and
        // 960 pixels tall.
        p.height = (int) (d.getHeight() * 0.5);
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismisses first and then opens the system Wi‑Fi settings screen. When the user
                // returns, onResume fetches the state again.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    @Override
    protected StudentAttendanceActivityPresenter createPresenter() {
        return new StudentAttendanceActivityPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_student_attendance;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("学员考勤");
        tvBack.setVisibility(View.VISIBLE);

        tv_date = (TextView) findView(R.id.tv_date);
        tv_end_class_time = (TextView) findView(R.id.tv_xclass_time);
        tv_address = (TextView) findView(R.id.tv_address);
        tv_lecturer = (TextView) findView(R.id.tv_Lecturer);
        tv_name = (TextView) findView(R.id.tv_title);
        iv_result1 = (ImageView) findView(R.id.iv_result1);
        iv_result2 = (ImageView) findView(R.id.iv_result2);
        tv_result1_time = (TextView) findView(R.id.tv_result1_time);
        tv_result2_time = (TextView) findView(R.id.tv_result2_time);
        iv_attendance = (CardView) findView(R.id.iv_attendance);
        tv_attendance = (TextView) findView(R.id.tv_attendance);
        tv_is_attendance = (TextView) findView(R.id.tv_is_attendance);
    }

    @Override
    protected void initData() {
        // Every extra may be null, and the text lines below substitute empty strings where needed.
        clazzId = getIntent().getStringExtra("clazzId");
        lessonId = getIntent().getStringExtra("lessonId");
        name = getIntent().getStringExtra("name");
        startDate = getIntent().getStringExtra("startDate");
        time = getIntent().getStringExtra("time");
        teacherName = getIntent().getStringExtra("teacherName");
        roomName = getIntent().getStringExtra("roomName");
        placeType = getIntent().getStringExtra("placeType");
        isAttendance = getIntent().getStringExtra("isAttendance");
        // time is expected as "start-end". For example "08:00-09:40" splits into start_class_tim
        // "08:00" and end_class_time "09:40".
        if (time != null) {
            String[] split = time.split("-");
            start_class_tim = split[0];
            end_class_time = split[1];
        }
        tv_date.setText("日期:" + (startDate == null ? "" : startDate));
        // The class-time line is filled only when time was supplied.
        if (start_class_tim != null) tv_end_class_time.setText("上课时间:" + start_class_tim + " - " + end_class_time);
        tv_address.setText("地址:" + (roomName == null ? "" : roomName));
        tv_lecturer.setText("主讲教师:" + (teacherName == null ? "                     " : teacherName));
        tv_name.setText("" + (name == null ? "" : name));
    }

    @Override
    protected void init() {
        // tm must be set before checkSelfPermission, because a granted permission calls initIMEI
        // at once, and initIMEI reads tm.
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        checkSelfPermission();
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        iv_attendance.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    private TextView tv_result1_time;
    private TextView tv_result2_time;

    @Override
    public void data2View(StudentAttendanceActivityBean data) {
        if (data != null) {
            String status;
            // The button starts dimmed at 0.6 alpha. Only status "1" or "2" restores full opacity
            // and makes it visible.
            iv_attendance.setAlpha(0.6f);
            if (data.getStatus() == null) status = "";
            else status = data.getStatus();
            if (status.equals("0")) {
                checkType = "0";
                iv_attendance.setVisibility(View.INVISIBLE);
            } else if (status.equals("1")) {
                iv_attendance.setAlpha(1f);
                iv_attendance.setVisibility(View.VISIBLE);
                checkType ="1";
                tv_attendance.setText("签到");
            } else if (status.equals("2")) {
                iv_attendance.setAlpha(1f);
                iv_attendance.setVisibility(View.VISIBLE);
                checkType ="2";
                tv_attendance.setText("签退");
            } else {
                T.ss("error，状态码错误");
            }
            String result1 = data.getResult1();
            String result2 = data.getResult2();
            // A result icon is shown whenever its code is non-null, and the default branch below
            // hides it again for codes outside 0–4.
            if (result1 != null) {
                iv_result1.setVisibility(View.VISIBLE);
            }
            if (result2 != null) {
                iv_result2.setVisibility(View.VISIBLE);
            }
            if (result1 != null) {
                switch (result1) {
                    case "0":
                        iv_result1.setImageResource(R.mipmap.icon_bj_kq_kqxq_zc);
                        break;
                    case "1":
                        iv_result1.setImageResource(R.mipmap.icon_bj_kq_kqxq_cd);
                        break;
                    case "2":
                        iv_result1.setImageResource(R.mipmap.icon_bj_kq_kqxq_zt);
                        break;
                    case "3":
                        iv_result1.setImageResource(R.mipmap.icon_bj_kq_kqxq_qj);
                        // Result code "3" on the first result also hides the attendance button,
                        // overriding the visibility set by the status branch above.
                        iv_attendance.setVisibility(View.INVISIBLE);
                        break;
                    case "4":
                        iv_result1.setImageResource(R.mipmap.icon_bj_kq_kqxq_kk);
                        break;
                    default:
                        iv_result1.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            if (result2 != null) {
                switch (result2) {
                    case "0":
                        iv_result2.setImageResource(R.mipmap.icon_bj_kq_kqxq_zc);
                        break;
                    case "1":
                        iv_result2.setImageResource(R.mipmap.icon_bj_kq_kqxq_cd);
                        break;
                    case "2":
                        iv_result2.setImageResource(R.mipmap.icon_bj_kq_kqxq_zt);
                        break;
                    case "3":
                        iv_result2.setImageResource(R.mipmap.icon_bj_kq_kqxq_qj);
                        break;
                    case "4":
                        iv_result2.setImageResource(R.mipmap.icon_bj_kq_kqxq_kk);
                        break;
                    default:
                        iv_result2.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            String checkTime1 = data.getCheckTime1();
            String checkTime2 = data.getCheckTime2();
            // Server times in "yyyy-MM-dd HH:mm:ss" are cut to the clock part, so a value ending
            // in 14:05:30 shows as "14:05:30". A null time shows as empty text.
            if (checkTime1 != null) {
                checkTime1 = TimeUtil.dateConver(checkTime1, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            } else {
                checkTime1 = "";
            }
            if (checkTime2 != null) {
                checkTime2 = TimeUtil.dateConver(checkTime2, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            } else {
                checkTime2 = "";
            }
            tv_result1_time.setText("" + checkTime1);
            tv_result2_time.setText("" + checkTime2);
            // This switch runs last, so isAttendance "3" hides the button even when the status
            // asked for sign-in or sign-out.
            switch (isAttendance) {
                case "1":
                    tv_is_attendance.setText("考勤要求：需要打卡，需要评估");
                    break;
                case "2":
                    tv_is_attendance.setText("考勤要求：需要打卡，不需要评估");
                    break;
                case "3":
                    tv_is_attendance.setText("考勤要求：不需要打卡，不需要评估");
                    iv_attendance.setVisibility(View.INVISIBLE);
                    break;
                default:
                    tv_is_attendance.setText("课程需求配置错误，联系管理员");
                    T.ss("课程需求配置错误，联系管理员");
                    break;
            }
        }
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getCheckType() {
        return checkType;
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }

    /**
     * Returns "" until initIMEI has filled imei. After initIMEI it holds the IMEI, the Android ID
     * or the stored UUID.
     */
    @Override
    public String getImei() {
        return imei;
    }

    @Override
    public void data2ViewAdd(ContentInfo data) {
        // On success, "get" is fetched again so data2View can move the button on to the next
        // state. On failure the server message is shown and the state is left as it is.
        if (data.isSuccess()) {
            T.ss("签到成功");
            mPresenter.getNetData("get");
        } else {
            T.ss("" + data.getMessage());
        }
    }

    @Override
    public void data2ViewOut(ContentInfo data) {
        if (data.isSuccess()) {
            // When a successful sign-out returns data "1", the questionnaire may open instead of a
            // refresh. In that case onResume fetches the state when the user comes back.
            if (data.getData()!=null && data.getData().equals("1") ){

                jumpToAssessment("1");
            }else {
                mPresenter.getNetData("get");
            }
        } else {
            T.ss("" + data.getMessage());
        }
    }

    @Override
    public void data2ViewCheck(ContentInfo data) {
        // A successful check sends "out" at once. Otherwise an action sheet warns that signing out
        // now counts as leaving early. Its single item, at position 0, still sends "out", and
        // cancel sends nothing.
        if (data.isSuccess()) {
            mPresenter.getNetData("out");
        } else {
            new AlertView("提示:未到下课时间，现在签退为早退"
                    , null, "取消"
                    , new String[]{"早退"}
                    , null, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            mPresenter.getNetData("out");
                            break;
                    }
                }
            })
                    .show();
        }
    }

    @Override
    public void data2onError(String error) {
        T.ss("请检测连接wifi是否正确?");
        iv_attendance.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the questionnaire only when isAttendance is "1". It passes the lesson identifiers, the
     * device identifier and the state code given by the caller.
     */
    private void jumpToAssessment(String state) {
        if ( isAttendance.equals("1") ){
            Intent intent = new Intent(this, AssessmentQuestionnaireActivity.class);
            intent.putExtra("clazzId",clazzId);
            intent.putExtra("lessonId",lessonId);
            intent.putExtra("teacherName",teacherName);
            intent.putExtra("state",state);
            intent.putExtra("imei",imei);
            intent.putExtra("name",name);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // Runs on first display and on every return to this screen, so the button and results
        // always reflect the latest server state.
        super.onResume();
        mPresenter.getNetData("get");
    }


    //定位
    private void initLocation() {
    }

    TelephonyManager tm;



    public void initSSID() {
        if (NetworkUtils.isWifi(this)) {
            ssid = NetworkUtils.getSSID(this);
        }
    }

    /**
     * A SecurityException or any other failure from TelephonyManager is swallowed and leaves imei
     * unchanged. The fallbacks below then fill it. getImei is used from API 26 and getDeviceId
     * below that.
     */
    public void initIMEI() {//获取手机设备识别码
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
        }

        // Each fallback runs only while imei is still null or empty. The last one, getMyUUID,
        // creates a value whenever none is stored.
        if (!checkIMEI()) {
            imei = getAndroidId();
            Log.e("使用安卓id", imei);
        }
        if (!checkIMEI()) {
            imei = getMyUUID();
            Log.e("自生成UUID", imei);
        }
    }


    /**
     * 获取手机识别码
     *
     * @return 安卓id
     */
    public String getAndroidId() {
        // Can return null, which checkIMEI treats the same as an empty identifier.
        return Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public boolean checkIMEI() {
        if (imei != null && !imei.isEmpty()) {
            return true;
        }
        return false;
    }

    //    每次调用getMyUUID方法，都会检查SharedPreferences是否已经有存储的uuid的数值，如果有就直接返回该数值，
//    如果没有就重新生成一个UUID，并且写到SharedPreferences中，下次就直接可以拿到这个重新生成的UUID了。
    private String getMyUUID() {
        String uniqueId = AbSharedUtil.getString(this, "MyUUID");
        if (uniqueId == null || uniqueId.isEmpty()) {
            // A random UUID's string form is 36 characters long, so once stored, the fallback
            // identifier is never empty.
            UUID uuid = UUID.randomUUID();
            uniqueId = uuid.toString();
            AbSharedUtil.putString(this, "MyUUID", uniqueId);
        }
        Log.d("debug", "----->UUID" + uniqueId);
        return uniqueId;
    }

    private void stopLocation() {
        // 停止定位
        if (mLocationClient != null) {
            // Stops location only when a client object exists. onStop calls this each time the
            // activity leaves the foreground.
            mLocationClient.stopLocation();
        }
    }

    private void startLocation() {
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocation();
    }

    /**
     * Measures the straight-line distance from the given point to a fixed reference point and
     * compares it with r. A distance equal to r counts as inside, so 399.9 returns true and 400.1
     * returns false.
     */
    public static boolean checkGps(double lat, double lon) {
        LatLng locationNow = new LatLng(lat, lon);
        double mLat = Double.parseDouble("39.609668");
        double mLon = Double.parseDouble("109.850151");
        double r = Double.parseDouble("400");

        LatLng locationSet = new LatLng(mLat, mLon);

        float distance = AMapUtils.calculateLineDistance(locationNow, locationSet);
        if (distance > r) {
            return false;
        } else {
            return true;
        }
    }

    /*检测是否已获得读取手机状态的权限，已获得则读取识别码和ssid。*/
    private boolean checkSelfPermission() {
        // Returns false while the system request is pending. The answer arrives in
        // onRequestPermissionsResult, which calls this method again.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    Constant.REQ_READ_PHONE_STATE);
            return false;
        } else {
            initIMEI();//获取手机imei
            initSSID(); //获取手机ssid
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the permission is granted, checkSelfPermission is called again, and this time it
        // sees the grant and reads imei and ssid. An empty grantResults array, as from a cancelled
        // dialog, is handled like a denial and shows the toast.
        switch (requestCode) {
            case Constant.REQ_READ_PHONE_STATE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission();
                } else {
                    T.ss("请至权限中心打开本应用的获得手机识别码的权限");
                }
                break;
            // The location request code is handled the same way and also re-enters
            // checkSelfPermission, which checks only READ_PHONE_STATE.
            case Constant.REQ_ACCESS_FINE_LOCATION:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission();
                } else {
                    T.ss("请至权限中心打开本应用的获得手机GPS定位的权限");
                }
                break;
            default:
                break;
        }
    }


}
