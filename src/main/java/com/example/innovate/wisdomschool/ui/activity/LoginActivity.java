/*
 * Login screen driven by LoginPresenter through string keys passed to getNetData. Its answers come
 * back through the IView callbacks. The chain runs login, then data2View stores the token and asks
 * psType, then data2ViewPsType fills the static Constant fields, starts the WebSocket service and
 * opens TeacherSide. Scanning and forgetting the password both return here through
 * onActivityResult.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.LoginBean;
import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.contract.LoginContract;
import com.example.innovate.wisdomschool.mvp.presenter.LoginPresenter;
import com.example.innovate.wisdomschool.myservice.OkHttpWebSocketClientService;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.example.innovate.wisdomschool.utils.DeciyptionUtils;
import com.example.innovate.wisdomschool.utils.ScanUtils;
import com.example.innovate.wisdomschool.utils.T;
import com.google.zxing.activity.CaptureActivity;

/**
 * The launcher: checks the version (offering the server's package when it differs), logs in with
 * user name and password (the token request), then asks the user's roles and class ("psType"),
 * fills Constant with them and opens TeacherSide.
 * A new user registers into a class by scanning its code first; RegisterActivity and
 * ForgetActivity hand back the name they stored and the password, which fill the fields.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.IView, View.OnClickListener {

    /**
     * Request code for ForgetActivity. onActivityResult has no branch for it by name: every non-QR
     * result, including REGISTER_USER, takes the same fill-the-fields path.
     */
    private static final int REQ_FORGET = 10008;

    private EditText etUserName;
    private EditText etPassword;
    private Button btnLogin;
    private TextView tvRegister;
    private TextView tvForget;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        etUserName = findView(R.id.et_username);
        etPassword = findView(R.id.et_password);
        btnLogin = findView(R.id.btn_login);
        tvRegister = findView(R.id.tv_register);
        tvForget = findView(R.id.tv_forget);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initData() {
        // The version check runs once per screen creation. It uses the key "VersionUpdate"; the
        // other keys used here are null (login) and "psType".
        mPresenter.getNetData("VersionUpdate");
    }

    @Override
    protected void registerEvents() {
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click counts only when fastClick() returns true, so repeated taps are dropped.
        if (!fastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_login:
                // The user name is trimmed but the password is not, so spaces typed in a password
                // are sent as they are.
                if (getUserName().isEmpty()) {
                    T.ss("用户名不能为空");
                } else if (getPassWord().isEmpty()) {
                    T.ss("密码不能为空");
                } else {
                    // A null key starts the login (token) request; data2View then continues the
                    // chain.
                    mPresenter.getNetData(null);
                }
                break;
            case R.id.tv_register:
                // Registration starts with a scan, and the scan result comes back under
                // REQ_QR_CODE.
                startActivityForResult(new Intent(this, CaptureActivity.class), Constant.REQ_QR_CODE);
                break;
            case R.id.tv_forget:
                startActivityForResult(new Intent(this, ForgetActivity.class), REQ_FORGET);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, registration or reset leaves the fields unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constant.REQ_QR_CODE) {
            // The scanned text is DES-decrypted first. Either a failed decryption or an id that
            // ScanUtils cannot extract ends in the unreadable-code toast.
            String decrypted = DeciyptionUtils.decryptDES(data.getStringExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN), "YOUR_DES_KEY");
            String clazzId = decrypted == null ? null : ScanUtils.getId(decrypted);
            if (clazzId == null) {
                T.sl("不识别该二维码，请重试或更换二维码");
                return;
            }
            // RegisterActivity receives the class id and name from the code, and its result
            // returns under REGISTER_USER.
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("id", clazzId);
            intent.putExtra("name", ScanUtils.getName(decrypted));
            startActivityForResult(intent, Constant.REGISTER_USER);
        } else {
            // The name is read from preferences rather than from the result intent, while the
            // password comes from the "password" extra.
            etUserName.setText(AbSharedUtil.getString(this, "name"));
            etPassword.setText(data.getStringExtra("password"));
        }
    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return etPassword.getText().toString();
    }

    @Override
    public void data2View(LoginBean data) {
        // Stored under "access_token", the same preference UploadHelper sends with every upload.
        AbSharedUtil.putString(this, "access_token", data.getAccess_token());
        // BaseModelImp puts this in front of every (absolute) BASE_URL, so it stays empty.
        AbSharedUtil.putString(this, "tookenUrl", "");
        // psType is asked only after the token is saved.
        mPresenter.getNetData("psType");
    }

    @Override
    public void data2ViewPsType(TeacherPs_typeBean bean) {
        // The loading dialog is dismissed here, at the end of the chain, not after the token step.
        cancelLoading();
        Constant.UserID = bean.getUserId();
        // Class_ID and Current_Class_ID both start out as the user's own class.
        Constant.Class_ID = bean.getClazzId();
        Constant.Current_Class_ID = bean.getClazzId();
        Constant.Student_ID = bean.getStudentId();
        Constant.NAME = bean.getUserName();
        Constant.ACCOUNT = bean.getLoginName();
        Constant.PHOTO_PATH = bean.getPhotoPath();
        Constant.Clazz_Name = bean.getClazzName();
        // The two dates are joined by plain concatenation: "A" and "B" give "A至B", and a missing
        // value shows as "null".
        Constant.Clazz_Date = bean.getStartDate() + "至" + bean.getEndDate();
        Constant.Clazz_Type = bean.getType();
        Constant.Assessment = bean.getAssessment();
        Constant.student_Code = bean.getStudentCode();
        Constant.teacher_Code = bean.getTeacherCode();
        Constant.teacherClazz_Code = bean.getTeacherClazzCode();
        Constant.eas_Code = bean.getEasCode();
        Constant.easL_Code = bean.getEasLCode();
        Constant.leader_Code = bean.getLeaderCode();
        // The service starts only once Constant is filled, just before TeacherSide opens.
        startService(new Intent(this, OkHttpWebSocketClientService.class));
        startActivity(new Intent(this, TeacherSide.class));
        // finish removes the login screen from the back stack.
        finish();
    }

    /** The server answers its current version (message) and the address of its package (data). */
    @Override
    public void getUpdateVersion(final PublicInfo info) {
        String own;
        try {
            // If the app's own package cannot be found, no update is offered.
            own = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Versions are compared by plain string equality, so any difference offers the download.
        // For example, own "1.2" with server "1.3" shows the dialog, and "1.2" with "1.2" does
        // not. A failed reply shows nothing.
        if (!info.isSuccess() || own.equals(info.getMessage())) {
            return;
        }
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
        updateDialog.setMessage("发现新版本" + info.getMessage() + "，是否下载？");
        updateDialog.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(LoginActivity.this, DownloadResourceActivity.class);
                // The package address is the resource root plus data, the same prefix the preview
                // and avatar screens use.
                intent.putExtra("url", AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + info.getData());
                startActivity(intent);
            }
        });
        updateDialog.setNegativeButton("取消", null);
        updateDialog.show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onFailed(String message) {
        // Shows the presenter's message as given.
        T.ss(message);
    }

    @Override
    public void checkTokenFailed() {
        T.ss(getString(R.string.account_exception_login_again));
    }

    @Override
    public void noData2Show() {
    }

    @Override
    public void networkException() {
        T.ss(getString(R.string.error_fail));
    }
}
