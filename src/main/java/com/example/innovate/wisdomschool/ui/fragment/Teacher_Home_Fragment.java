/*
 * Runs the teacher home screen: a welcome marquee, a one-image banner, shortcut buttons that open
 * other screens, and two short lists filled through the presenter. Loading is chained, so onResume
 * or a swipe refresh asks for notices, and noticeData then asks for the mobile-classroom videos.
 * The scan icon in the host activity first gets the camera and storage permissions, then opens the
 * QR capture screen. A readable code gives a class id, kept in scanClazzId, and a "Scan" request
 * follows, whose result date2viewScan shows in a dialog. init must run before initData, because it
 * creates the lists initData fills, and initData must run before registerEvents, because it
 * creates adapter_video.
 */
package com.example.innovate.wisdomschool.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Rx_MobileClassroomAdapter;
import com.example.innovate.wisdomschool.adapter.Rx_NoticeAdapter;
import com.example.innovate.wisdomschool.adapter.Rx_SlideButtonAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.mvp.contract.HomeContract;
import com.example.innovate.wisdomschool.mvp.presenter.HomePresenter;
import com.example.innovate.wisdomschool.ui.activity.CanteenVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.CulturalSportsActivity;
import com.example.innovate.wisdomschool.ui.activity.ElegantDemeanorActivity;
import com.example.innovate.wisdomschool.ui.activity.Information_notificationActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.More_videoActivity;
import com.example.innovate.wisdomschool.ui.activity.PartySchoolIntroductionActivity;
import com.example.innovate.wisdomschool.ui.activity.RoomSituationActivity;
import com.example.innovate.wisdomschool.ui.activity.StudentCourseQualityAssessmentActivity;
import com.example.innovate.wisdomschool.ui.activity.VideoDetailsActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.DeciyptionUtils;
import com.example.innovate.wisdomschool.utils.ScanUtils;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.widget.view.ScrollTextView;
import com.google.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * 主界面
 * */
public class Teacher_Home_Fragment extends BaseMvpFragment<HomePresenter> implements View.OnClickListener, HomeContract.IView, OnBannerListener {
    /**
     * Drawable resource ids shown by the banner; initData clears it and adds one image.
     */
    private List<Integer> list_path;
    private List<String> list_title;
    /**
     * initData appends the five shortcut labels to this list without clearing it first.
     */
    private List<String> tvbuttons;
    private List<String> mdata;
    /**
     * Replaced by the list given to MobileClassroomData, so a video click at position n reads the
     * same item the adapter shows at n.
     */
    private List<VideoBean> mlistVideo;
    private SwipeRefreshLayout home_swfresh;
    private Banner banner;
    private RecyclerView rv_tv_notice;
    private RecyclerView rv_video;
    private RecyclerView rv_slide_button;
    private Rx_NoticeAdapter adapter_notice;
    private Rx_MobileClassroomAdapter adapter_video;
    //按钮
    private TextView tv_dxjs;//大学简史
    private TextView tv_jsfc;//教师风采
    private TextView tv_wtzx;//文体中心
    private TextView tv_dxcy;//餐饮
    private TextView tv_zsqk;//住宿
    private AlertDialog alertDialog;
    private ScrollTextView tv_slv;
    private Rx_SlideButtonAdapter slideButtonadapter;
    /**
     * Shared by the two "more" cases in onClick, which each overwrite it before use.
     */
    private Intent intent;
    private LinearLayout rl_notice;
    private ImageView tv_notice_more;
    private ImageView tv_video_more;
    private ImageView im_close;
    private RelativeLayout rl_notice_more;
    private RelativeLayout rl_video_more;
    private ImageView ivScan;
    /**
     * Null until a scanned code yields an id; the presenter reads it through getClazzIdForScan for
     * the "Scan" request.
     */
    private String scanClazzId;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the notice-then-video chain, so both lists are reloaded each time
        // the fragment returns.
        mPresenter.getNetData("Notice");//通知消息
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_home;
    }

    @Override
    protected void initViews() {
        home_swfresh = findView(R.id.home_swfresh);
        banner = (Banner) findView(R.id.banner);
        rv_tv_notice = findView(R.id.rv_tv_notice);
        rv_video = findView(R.id.rv_video);
        rl_notice = (LinearLayout) findView(R.id.rl_notice);
        tv_notice_more = (ImageView) findView(R.id.tv_notice_more);
        tv_video_more = (ImageView) findView(R.id.tv_video_more);
        tv_slv = (ScrollTextView) findView(R.id.tv_slv);//跑马灯
        im_close = (ImageView) findView(R.id.im_Close);
        // The scan icon and title view live in the host activity's layout, so they are looked up
        // there rather than in the fragment's view.
        ivScan = (ImageView) getActivity().findViewById(R.id.iv_scan);

        rv_slide_button = (RecyclerView) findView(R.id.rv_Slide_button);
        rl_notice_more = (RelativeLayout) findView(R.id.rl_notice_more);
        rl_video_more = (RelativeLayout) findView(R.id.rl_video_more);
        TextView tv_titlename = (TextView) getActivity().findViewById(R.id.tv_titlename);
        tv_titlename.setText("首页");
        tv_dxjs = (TextView) findView(R.id.tv_dxjs);
        tv_jsfc = (TextView) findView(R.id.tv_jsfc);
        tv_wtzx = (TextView) findView(R.id.tv_wtzx);
        tv_dxcy = (TextView) findView(R.id.tv_dxcy);
        tv_zsqk = (TextView) findView(R.id.tv_zsqk);
    }

    @Override
    protected void init() {
        // The null checks keep existing lists if init runs again on the same fragment instance.
        if (mlistVideo == null) {
            mlistVideo = new ArrayList<>();
        }
        if (list_path == null) {
            list_path = new ArrayList<>();
        }
        if (list_title == null) {
            list_title = new ArrayList<>();
        }
        if (tvbuttons == null) {
            tvbuttons = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        String name = Constant.NAME;
        // The marquee and its close icon appear only when student_Code is "1"; for any other value
        // or null both are hidden.
        if ("1".equals(Constant.student_Code)) {
            tv_slv.setText("                                                                                                  " + "欢迎" + name + "同学" + "来我校学习" + "                                                                                       \n" + "              欢迎" + name + "同学来我校学习");
            tv_slv.setSpeed(-5);//向左一直滚动
        } else {
            im_close.setVisibility(View.GONE);//关闭文字不显示
            tv_slv.setVisibility(View.GONE);
        }
        // 设置图片网址或地址的集合
        list_path.clear();
        list_path.add(R.drawable.banner);
        banner.setImages(list_path).setImageLoader(new MyLoader()).start();
        tvbuttons.add("党校简介");
        tvbuttons.add("教师风采");
        tvbuttons.add("文体中心");
        tvbuttons.add("党校餐饮");
        tvbuttons.add("住宿情况");

        //线性布局
        LinearLayoutManager lm_notice = new LinearLayoutManager(getActivity());
        rv_tv_notice.setLayoutManager(lm_notice);
        adapter_notice = new Rx_NoticeAdapter(getActivity());
        rv_tv_notice.setAdapter(adapter_notice);
        // With nested scrolling off, the list scrolls along with the enclosing container instead
        // of on its own.
        rv_tv_notice.setNestedScrollingEnabled(false);

        LinearLayoutManager lm_video = new LinearLayoutManager(getActivity());
        rv_video.setLayoutManager(lm_video);
        adapter_video = new Rx_MobileClassroomAdapter(getActivity());
        rv_video.setAdapter(adapter_video);
        rv_video.setNestedScrollingEnabled(false);
    }

    /* 弹出提示是否访问 */
    void showAssessDialog() {
        // The null check comes before equals, and the dialog appears only when the flag is exactly
        // "1".
        if (Constant.Assessment != null && Constant.Assessment.equals("1")) {
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setTitle("提示").setMessage("是否填写干部质量教学评估")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StudentCourseQualityAssessmentActivity.lunch(getActivity());
                        }
                    });
            builder1.setNegativeButton("关闭",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            builder1.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false leaves key handling to the dialog, so Back still cancels it
                    // because it is cancelable.
                    return false;
                }
            });
            builder1.setCancelable(true);
            alertDialog = builder1.create();
            // builder.show() creates and shows its own dialog, separate from the one stored in
            // alertDialog.
            builder1.show();
        }
    }

    /**
     * Banner clicks are accepted but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    protected void registerEvents() {
        home_swfresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                home_swfresh.setRefreshing(true);

                // The spinner switched on above is turned off by noticeData, MobileClassroomData,
                // cancelLoading or onFailed.
                mPresenter.getNetData("Notice");//通知消息
            }
        });

        rl_notice.setOnClickListener(this);
        tv_notice_more.setOnClickListener(this);
        tv_video_more.setOnClickListener(this);
        rl_notice_more.setOnClickListener(this);
        rl_video_more.setOnClickListener(this);

        // A click on the notice list's own view falls into the same onClick case as the "more"
        // controls.
        rv_tv_notice.setOnClickListener(this);
        rv_video.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        tv_dxjs.setOnClickListener(this);
        tv_jsfc.setOnClickListener(this);
        tv_wtzx.setOnClickListener(this);
        tv_dxcy.setOnClickListener(this);
        tv_zsqk.setOnClickListener(this);
        adapter_video.setOnItemMobileListener(new Rx_MobileClassroomAdapter.OnItemMobileListener() {
            @Override
            public void onItemMobileClick(int position) {
                Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                // The VideoBean at this position goes to the details screen as an extra named
                // "VideoBean".
                intent.putExtra("VideoBean",mlistVideo.get(position));
                startActivity(intent);
            }
        });
        // The close icon has its own listener, so it is not part of the id switch in onClick.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_close.setVisibility(View.GONE);
                tv_slv.setVisibility(View.GONE);
            }
        });
        // The assessment prompt is checked each time events are registered, and shows only while
        // the flag is "1".
        showAssessDialog();//干部质量教学评估

    }

    @Override
    public void onClick(View v) {
        // Each control registered with this in registerEvents is routed here by view id; any
        // unmatched id does nothing.
        switch (v.getId()) {
            case R.id.iv_scan:
                startQrCode();
                break;
            case R.id.tv_dxjs:
                //大学简史
                Intent intent1 = new Intent(getActivity(), PartySchoolIntroductionActivity.class);
                // The "type" extra is "1" for this screen and "2" for the teacher screen below.
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_jsfc:
                //教师风采
                Intent intent2 = new Intent(getActivity(), ElegantDemeanorActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.tv_wtzx:
                //文体中心
                Intent intent3 = new Intent(getActivity(), CulturalSportsActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_dxcy:
                //党校餐饮
                Intent intent4 = new Intent(getActivity(), CanteenVesselActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_zsqk:
                //住宿情况
                Intent intent5 = new Intent(getActivity(), RoomSituationActivity.class);
                startActivity(intent5);
                break;
            case R.id.rv_tv_notice://信息通知更多
            case R.id.tv_notice_more:
            case R.id.rl_notice_more:
                intent = new Intent(getActivity(), Information_notificationActivity.class);
                // Started from the activity, so the result for request code 5 goes to the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 5);
                break;
            case R.id.tv_video_more:    //手机课堂更多
            case R.id.rl_video_more:
                intent = new Intent(getActivity(), More_videoActivity.class);
                getActivity().startActivityForResult(intent, 5);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPage() {
        // A fixed first page of three rows is supplied to the presenter through the view contract.
        return "1";
    }

    @Override
    public String getRows() {
        return "3";
    }

    @Override
    public String getContents() {
        // No content filter is supplied; the value is always null.
        return null;
    }

    @Override
    public String getClazzId() {
        // The class id is read from Constant on every call, not cached.
        return Constant.Class_ID;
    }

    @Override
    public String getClazzIdForScan() {
        return scanClazzId;
    }

    @Override
    public void date2viewScan(ContentInfo data) {
        // On success the dialog cannot be cancelled, and its only button opens the login screen
        // and finishes the host activity. On failure it shows the server's message, and its OK
        // button just closes it.
        if (data.isSuccess()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示").setMessage("加入班级成功，请重新登录")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            getActivity().finish();

                        }
                    });
            builder.setCancelable(false);
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is the only way out besides the button here; it finishes the host
                    // activity, and returning false lets the event pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        LHelper.e("keyCode11", keyCode + "");
                        getActivity().finish();
                    }
                    return false;
                }
            });
            alertDialog = builder.create();
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示").setMessage(data.getMessage())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            builder.setCancelable(false);
            alertDialog = builder.create();
            builder.show();
        }

    }

    @Override
    public String page() {
        // A second set of fixed paging values, page "1" of one row, plus the file type "sp", for
        // the presenter.
        return "1";
    }

    @Override
    public String rows() {
        return "1";
    }

    @Override
    public String fileType() {
        return "sp";
    }

    @Override
    public void noticeData(List<NoticeBean> data) {
        // Notices are shown first, and only then is the video list requested, so a failed notice
        // load also leaves the videos un-refreshed.
        adapter_notice.setNoticeData(data);
        adapter_notice.notifyDataSetChanged();
        // The spinner is stopped here although the video request is still pending;
        // MobileClassroomData stops it again when that data arrives.
        mPresenter.getNetData("MobileClassroom");
        home_swfresh.setRefreshing(false);
    }

    @Override
    public void MobileClassroomData(List<VideoBean> data) {
        // The reference is swapped, not copied, keeping the click handler and the adapter on one
        // list.
        mlistVideo = data;
        adapter_video.setData(data);
        adapter_video.notifyDataSetChanged();
        home_swfresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Only the refresh spinner reacts to the presenter's loading callbacks; showLoading does
        // nothing.
        home_swfresh.setRefreshing(false);
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(Object data) {

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // A failed request stops the spinner and shows no message.
        home_swfresh.setRefreshing(false);
    }

    @Override
    public void checkTokenFailed() {

    }

    //Banner 图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Each missing permission is requested and the method returns. onRequestPermissionsResult
     * calls it again after a grant, so with neither permission held the calls run: camera request,
     * grant, storage request, grant, capture screen.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions is used, so the answer reaches this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
            return;
        }
        // 申请文件读写权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constant.REQ_PERM_EXTERNAL_STORAGE);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Started from the fragment, so the scan result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, Constant.REQ_QR_CODE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored; on RESULT_OK the code expects an
        // extras bundle holding "qr_scan_result".
        if (requestCode == Constant.REQ_QR_CODE && resultCode == Activity.RESULT_OK) {
            String scanResult = data.getExtras().getString("qr_scan_result");
            Log.e("扫一扫", scanResult);
            // The scanned text is decrypted with DES under a fixed key string; a null result or a
            // missing id leads to the retry toast.
            String decrypted = DeciyptionUtils.decryptDES(scanResult, "YOUR_DES_KEY");
            if (decrypted != null && ScanUtils.getId(decrypted) != null) {
                Log.e("ID:", ScanUtils.getId(decrypted));

                Log.e("Name:", ScanUtils.getName(decrypted));

                // The id is stored before the request because the presenter reads it back through
                // getClazzIdForScan.
                scanClazzId = ScanUtils.getId(decrypted);
                mPresenter.getNetData("Scan");
            } else {
                T.sl("不识别该二维码，请重试或更换二维码");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constant.REQ_PERM_CAMERA:
                // 摄像头权限申请
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得授权
                    startQrCode();
                } else {
                    // 被禁止授权
                    Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
            case Constant.REQ_PERM_EXTERNAL_STORAGE:
                // 文件读写权限申请
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得授权
                    startQrCode();
                } else {
                    // 被禁止授权
                    Toast.makeText(getActivity(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
