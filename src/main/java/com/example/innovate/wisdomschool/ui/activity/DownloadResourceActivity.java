/*
 * Downloads one file, given by the "url" intent extra, into WisdomDownload/file under external
 * storage using Aria, and drives a single function button through the states START, CANCEL, RESUME
 * and OPEN. onCreate registers the activity with Aria, reads the url, asks for storage
 * permissions, prepares the folder and path, then builds the views, whose first label comes from
 * any existing Aria task for the url. Clicks change the state and call Aria to start, pause,
 * resume or cancel; Aria's running, complete and fail callbacks then update progress, speed and
 * the label, but only for the task whose url equals this screen's. The state string is the only
 * record of which action the next click takes.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.utils.OpenFileUtil;
import com.example.innovate.wisdomschool.widget.HorizontalProgressBarWithNumber;

import java.io.File;

/**
 * 下载文件
 */
public class DownloadResourceActivity extends AppCompatActivity {

    public static String TAG = "DownloadReActivity";
    private String url;
    /**
     * These labels double as state values: the click handler switches on state, so each label must
     * stay distinct.
     */
    private final String START = "开始下载";
    private final String CANCEL = "取消";
    private final String RESUME = "继续下载";
    private final String OPEN = "用其他应用打开";
    private final String DOWNLOAD_FOLDER_NAME = "WisdomDownload";
    //文件名称
    private String fileName;
    //文件下载路径
    private String downloadFilePath;
    /**
     * Last Aria record read for url; it is fetched again before each progress read so the numbers
     * are current.
     */
    DownloadEntity entity;
    private HorizontalProgressBarWithNumber hbwProgressBar;
    private ImageView ivFileImg;
    private Button btnFunction, btnDelete;
    private TextView tvSpeed, tvTitleName, tvBack;
    private String fileSize, fileFormat,state;

    /**
     * Both storage permissions are checked and requested together by applypermission.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 获取传递过来的下载地址
    private void getIntentData(){
        url = getIntent().getStringExtra("url");
        // The file name is everything after the last slash, e.g. .../files/report.pdf gives
        // report.pdf; with no slash lastIndexOf returns -1 and the whole url is kept.
        // getStringExtra returns null when the extra is absent, so the caller has to pass "url".
        fileName = url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_resource);
        // Registering lets Aria deliver the annotated task callbacks to this activity; onDestroy
        // unregisters it.
        Aria.download(this).register();
        // Order matters: initFile builds downloadFilePath from the fileName set here, and initView
        // then checks that path for a finished file.
        getIntentData();
        applypermission();
        initFile();
        initView();
    }

    //初始化文件
    void initFile(){
        //创建下载文件的文件
        File mFile_Folder=new File(getInnerSDCardPath()+"/"+DOWNLOAD_FOLDER_NAME+"/"+"file");
        //创建文件夹
        if (!mFile_Folder.exists()) {
            // mkdirs also creates any missing parent folders; its boolean result is not checked.
            mFile_Folder.mkdirs();
        }

        // Each url is saved under its own file name inside WisdomDownload/file.
        downloadFilePath=mFile_Folder.getAbsolutePath()+"/"+fileName;
    }

    //获取根目录
    public String getInnerSDCardPath() {
        // Root of the shared external storage; the download folder is built beneath it.
        return Environment.getExternalStorageDirectory().getPath();
    }

    void initView() {

        hbwProgressBar = (HorizontalProgressBarWithNumber) findViewById(R.id.my_progressBar);
        ivFileImg = (ImageView) findViewById(R.id.iv_fileimg);
        btnFunction = (Button) findViewById(R.id.btn_function);
        btnDelete = (Button) findViewById(R.id.btn_delete);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        tvTitleName =(TextView)findViewById(R.id.tv_titlename);
        tvBack = (TextView)findViewById(R.id.tv_back);
        tvTitleName.setText("文件下载");
        tvBack.setVisibility(View.VISIBLE);

        //根据已有任务的状态设置按钮
        if (Aria.download(this).taskExists(url)) {
            entity = Aria.download(this).getDownloadEntity(url);
            switch (entity.getState()) {
                // All these Aria states are treated as paused: the button offers resume, the bar
                // shows the stored fraction and the speed text is hidden.
                case -1:
                case 0:
                case 2:
                case 3:
                case 5:
                case 6: {
                    //设置暂停状态
                    state = RESUME;

                    hbwProgressBar.setVisibility(View.VISIBLE);
                    tvSpeed.setVisibility(View.INVISIBLE);
                    entity = Aria.download(this).getDownloadEntity(url);
                    //获取当前的进度百分比
                    long fileSize = entity.getFileSize();
                    long currentProgress = entity.getCurrentProgress();
                    // The fileSize check avoids dividing by zero before the size is known; e.g.
                    // 3,000,000 of 12,000,000 bytes gives 3,000,000 * 100 / 12,000,000 = 25.
                    // Multiplying in long before the int cast keeps large files from overflowing.
                    if (fileSize > 0) {
                        hbwProgressBar.setProgress((int) (currentProgress * 100 / fileSize));
                    }
                    break;
                }
                // 已完成
                case 1: {
                    // A task Aria marks finished still falls back to START if its file is no
                    // longer on disk.
                    if (fileIsExists(downloadFilePath)) {
                        state = OPEN;
                    } else {
                        state = START;
                    }
                    break;
                }
                // 下载中
                case 4: {
                    state = CANCEL;
                    isShowProgressBar(true);
                    break;
                }
            }
        } else {
            state = START;
        }
        btnFunction.setText(state);

        btnFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A string switch compares with equals, so the literal 取消 assigned in two branches
                // below matches the CANCEL case.
                switch (state) {
                    case START://下载
                    {
                        // A fresh task writes to downloadFilePath; once started, the next click
                        // pauses it.
                        Aria.download(this)
                                .load(url)
                                .setFilePath(downloadFilePath)
                                .start();
                        state = "取消";
                        isShowProgressBar(true);
                        break;
                    }
                    case RESUME://继续
                    {
                        Aria.download(this)
                                .load(url)
                                .resume();
                        state = "取消";
                        isShowProgressBar(true);
                        break;
                    }
                    case OPEN://打开文件
                    {
                        // If the file has vanished since completion, the state drops to START so
                        // the next click downloads again; otherwise OpenFileUtil builds the intent
                        // that hands the file to another app.
                        if ((fileIsExists(downloadFilePath))) {
                            state = OPEN;
                            startActivity(OpenFileUtil.openFile(downloadFilePath,DownloadResourceActivity.this));
                        }else{
                            state = START;
                        }
                        break;
                    }
                    case CANCEL: {
                        // Pausing mirrors the paused branch of initView: label becomes RESUME,
                        // speed is hidden and the bar shows the stored progress.
                        Aria.download(this)
                                .load(url)
                                .pause();
                        state = RESUME;
                        hbwProgressBar.setVisibility(View.VISIBLE);
                        tvSpeed.setVisibility(View.INVISIBLE);

                        entity = Aria.download(this).getDownloadEntity(url);
                        //获取当前的进度百分比
                        long fileSize = entity.getFileSize();
                        long currentProgress = entity.getCurrentProgress();
                        if (fileSize > 0) {
                            hbwProgressBar.setProgress((int) (currentProgress * 100 / fileSize));
                        }
                        break;
                    }
                }
                // Runs after whichever branch was taken, so the label shows the new state.
                btnFunction.setText(state);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete cancels the Aria task for url and returns the screen to its START look
                // with progress hidden.
                Aria.download(this)
                            .load(url)
                            .cancel();
                state = START;
                btnFunction.setText(state);
                isShowProgressBar(false);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * true shows both the progress bar and speed text; false hides both while keeping their space,
     * since INVISIBLE is used rather than GONE.
     */
    void isShowProgressBar(boolean check) {
        if (check) {
            hbwProgressBar.setVisibility(View.VISIBLE);
            tvSpeed.setVisibility(View.VISIBLE);
        } else {
            hbwProgressBar.setVisibility(View.INVISIBLE);
            tvSpeed.setVisibility(View.INVISIBLE);
        }
    }

    @Download.onTaskRunning
    void taskRunning(DownloadTask task) {
        DownloadEntity entity = task.getEntity();
        Log.e(TAG, "--------------------------------------------------------------");
        Log.e(TAG, "现在下载的是" + entity.getFileName());
        // Running callbacks can concern other downloads, so only the task for this screen's url
        // moves the bar; getPercent already gives a 0 to 100 value.
        if (entity.getUrl().equals(url)) {
            Log.e(TAG, " 进度" + task.getPercent());
            Log.e(TAG, " 下载速度" + task.getConvertSpeed());
            hbwProgressBar.setProgress(task.getPercent());
            tvSpeed.setText(task.getConvertSpeed());
        }
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        // As in taskRunning, only the task for this screen's url updates the views.
        if (task.getEntity().getUrl().equals(url)) {
            // Completion switches the button to opening the file and hides the progress views.
            state = OPEN;
            btnFunction.setText(state);
            isShowProgressBar(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops Aria from calling back into this activity after it is destroyed.
        Aria.download(this).unRegister();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        // On failure state becomes START, so the next click restarts with start() rather than
        // resume(); the label shows a failure message instead of the state text.
        if (task.getEntity().getUrl().equals(url)) {
            state = START;
            btnFunction.setText("下载失败，点击继续下载");
        }
    }


    // 判断文件是否存在
    public boolean fileIsExists(String strFile) {
        // Any exception counts as not existing; e.g. a null path throws inside new File and is
        // reported as false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * 动态申请存储权限
     */
    public void applypermission(){


        // Runtime permission checks apply from API 23; older versions grant permissions at install
        // time.
        if (Build.VERSION.SDK_INT>=23){
            boolean needapply=false;
            for (int i=0;i<PERMISSIONS_STORAGE.length;i++){

                int chechpermission= ContextCompat.checkSelfPermission(getApplicationContext(), PERMISSIONS_STORAGE[i]);

                if (chechpermission!=PackageManager.PERMISSION_GRANTED){
                    needapply=true;

                }
            }
            if (needapply){
                // Both permissions are requested at once if any is missing, with request code 1;
                // the answer arrives later in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,1);
            }

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is announced by permission name without looking at requestCode; a denial
        // only shows a toast and changes nothing else.
        for (int i=0;i<grantResults.length;i++){
            if (grantResults[i]==PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,permissions[i]+"已授权",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this,permissions[i]+"拒绝授权",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
