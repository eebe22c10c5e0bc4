/*
 * Shows the user's profile and lets them edit it, with a staff form and a student form chosen by
 * the shared student_Code constant ("1" picks the student branch). initData asks the presenter for
 * the profile using an action key, and the IView callbacks data2View or data2ViewStudent copy the
 * bean into both the read-only TextViews and the EditTexts. Tapping the edit icon calls
 * isShowEditText(true), which unlocks the pickers for sex, birthday and political status. Commit
 * validates the fields and passes a save action to the presenter, while the getters on this class
 * turn the on-screen labels back into the codes each branch uses. A successful save returns to
 * read mode and reloads, and a new head image from the upload screen is passed back to the caller
 * as the activity result.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.PersonalDataBean;
import com.example.innovate.wisdomschool.bean.StudentPersonalDataBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.contract.PersonalDataContract;
import com.example.innovate.wisdomschool.mvp.presenter.PersonalDataPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;

import java.util.Calendar;

import static com.example.innovate.wisdomschool.app.Constant.PHOTO_PATH;
import static com.example.innovate.wisdomschool.app.Constant.UPLOAD_HEAD_IMG_PERSONAL;
import static com.example.innovate.wisdomschool.app.Constant.student_Code;

/**
 * The generic parameter ties mPresenter, built in createPresenter, to this view; every tappable
 * view shares the single onClick below.
 */
public class PersonalDataActivity extends BaseMvpActivity<PersonalDataPresenter>
        implements View.OnClickListener, PersonalDataContract.IView {

    private TextView tvTitleName;
    private TextView tvBack;
    private ImageView ivHead;
    private TextView tvUserName;
    private TextView tvLoginName;
    private TextView tvSex;
    private TextView tvNation;
    private TextView tvBirthday;
    private TextView tvPCode;
    private TextView tvJob;
    private TextView tvMobile;
    private TextView tvPapersNum;


    private EditText etNation;
    private EditText etJob;
    private EditText etMobile;
    private EditText etPapersNum;
    private ImageView ivEdit;
    private Button btnCommit;


    /**
     * These flags gate the sex, birthday and political-status rows: onClick ignores taps on them
     * until isShowEditText(true) sets all three, and isShowEditText(false) clears them again.
     */
    private boolean enableEditSex = false;
    private boolean enableEditBirthday = false;
    private boolean enableEditPCode = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * Binds the header and profile views; the back label is made visible because it is this
     * screen's way out through onClick.
     */
    @Override
    protected void initViews() {
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);

        tvTitleName.setText("我的资料");
        tvBack.setVisibility(View.VISIBLE);
        ivHead = (ImageView) findView(R.id.iv_head);
        tvUserName = (TextView) findView(R.id.tv_userName);
        tvLoginName = (TextView) findView(R.id.tv_loginName);
        tvSex = (TextView) findView(R.id.tv_sex);
        tvNation = (TextView) findView(R.id.tv_nation);
        tvBirthday = (TextView) findView(R.id.tv_birthday);
        tvPCode = (TextView) findView(R.id.tv_pCode);
        tvJob = (TextView) findView(R.id.tv_job);
        tvMobile = (TextView) findView(R.id.tv_mobile);
        ivHead = (ImageView) findView(R.id.iv_head);
        tvPapersNum = findView(R.id.tv_papersnum);

        etNation = findView(R.id.et_nation);
        etJob = findView(R.id.et_job);
        etMobile = findView(R.id.et_mobile);
        etPapersNum = findView(R.id.et_papersnum);
        ivEdit = (ImageView) findView(R.id.iv_edit);
        btnCommit = (Button) findView(R.id.btn_commit);
    }


    @Override
    protected void initData() {
        // The result defaults to canceled, so the caller sees no change unless onActivityResult
        // later replaces it with RESULT_OK and a new head image path.
        setResult(RESULT_CANCELED);
        // The same student_Code test picks the student or staff action here, on commit and after a
        // successful save, so the three places must stay in step.
        if (student_Code != null && "1".equals(student_Code)) {
            mPresenter.getNetData("getStudent");
        } else {
            mPresenter.getNetData("get");
        }
        // The photo is loaded only when PHOTO_PATH is non-empty. Backslashes become forward
        // slashes before the path is appended to the resource base, so a stored img\a.jpg is
        // requested as img/a.jpg; Glide shows los_pic if the load fails.
        if (PHOTO_PATH != null && !PHOTO_PATH.equals("")) {
            String photo_url = PHOTO_PATH.replace("\\", "/");
            String path = "https://school-portal.example:9443/school/resources/" + photo_url;
            Glide.with(this)
                    .load(path)
                    .error(R.drawable.los_pic)
                    .into(ivHead);
        }
    }

    @Override
    protected void init() {

    }


    @Override
    protected void registerEvents() {
        // Every listener is this activity; the EditTexts get none because they are typed into in
        // place.
        tvBack.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvPCode.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks are handled only when fastClick(), from the base class, returns true; otherwise
        // the tap is dropped.
        if (fastClick()) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.btn_commit:
                    // Fields are checked in a fixed order, and the first empty one shows its toast
                    // and stops the save; mobile and papers number are not checked. getSex returns
                    // an empty string for any label other than its two choices, so an unset sex
                    // row fails here.
                    if (getSex().isEmpty()) {
                        T.ss("性别不能为空");
                        return;
                    } else if (getNation().isEmpty()) {
                        T.ss("民族不能为空");
                        return;
                    } else if (getBirthday().isEmpty()) {
                        T.ss("出生年月不能为空");
                        return;
                    } else if (getPCode().isEmpty()) {
                        T.ss("政治面貌不能为空");
                        return;
                    } else if (getJob().isEmpty()) {
                        T.ss("工作单位及职务不能为空");
                        return;
                    }
                    // The save action key is chosen by the same student test used for loading.
                    if (student_Code != null && "1".equals(student_Code)) {
                        mPresenter.getNetData("student");

                    } else {
                        mPresenter.getNetData("user");
                    }
                    break;
                case R.id.iv_edit:
                    isShowEditText(true);
                    break;
                case R.id.iv_head:
                    // Both choices open UploadHeadPortraitActivity under one request code. The
                    // mode extra is empty for position 0 and "photo" for position 1, and
                    // onActivityResult handles either.
                    new AlertView("请选择", null, "取消", null, new String[]{"拍照", "相册"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    Intent intent = new Intent(PersonalDataActivity.this, UploadHeadPortraitActivity.class);
                                    intent.putExtra("mode", "");
                                    startActivityForResult(intent, UPLOAD_HEAD_IMG_PERSONAL);
                                    break;
                                case 1:

                                    Intent intent2 = new Intent(PersonalDataActivity.this, UploadHeadPortraitActivity.class);
                                    intent2.putExtra("mode", "photo");
                                    startActivityForResult(intent2, UPLOAD_HEAD_IMG_PERSONAL);
                                    break;

                            }
                        }
                    }).show();

                    break;
                case R.id.tv_sex:
                    // The chosen label is written straight into tvSex; getSex maps it to a code
                    // only at save time.
                    if (enableEditSex) {
                        new AlertView("请选择", null, "取消", null, new String[]{"男", "女"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:

                                        tvSex.setText("男");
                                        break;
                                    case 1:
                                        tvSex.setText("女");
                                        break;

                                }
                            }
                        }).show();
                    }
                    break;
                case R.id.tv_birthday:
                    // The row stays inert until edit mode; the date is written by
                    // showDatePickDlg's listener.
                    if (enableEditBirthday) {
                        showDatePickDlg();
                    }

                    break;
                case R.id.tv_pCode:
                    if (enableEditPCode) {
                        // These three labels are the only ones getPCode converts to the staff
                        // codes "0", "1" and "2".
                        new AlertView("请选择", null, "取消", null, new String[]{"中共团员", "中共党员", "其他"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    case 0:

                                        tvPCode.setText("中共团员");
                                        break;
                                    case 1:
                                        tvPCode.setText("中共党员");
                                        break;
                                    case 2:
                                        tvPCode.setText("其他");
                                        break;

                                }
                            }
                        }).show();
                    }
                    break;
            }
        }
    }


    @Override
    protected PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter(this);
    }

    /**
     * The loading, empty-data, network and token callbacks from the contract do nothing on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    /**
     * Staff profile callback. Sex arrives as an int: 0 and 1 map to the two labels, and any other
     * value blanks the row. Text fields fall back to an empty string when the bean value is null.
     */
    @Override
    public void data2View(PersonalDataBean data) {

        tvUserName.setText(data.getUserName() == null ? "" : data.getUserName());
        tvLoginName.setText(data.getLoginName() == null ? "" : data.getLoginName());
        if (data.getSex() == 0) {
            tvSex.setText("男");
        } else if (data.getSex() == 1) {
            tvSex.setText("女");
        } else {
            tvSex.setText("");
        }
        tvNation.setText(data.getNation() == null ? "" : data.getNation());
        tvBirthday.setText(data.getBirthday() == null ? "" : data.getBirthday());
        // A null pCode leaves the row's previous text in place. "0" and "1" get their labels, and
        // any other code shows the third label, so "2" and "5" both read as that last option.
        if (data.getPCode() != null) {
            if (data.getPCode().equals("0")) {
                tvPCode.setText("中共团员");
            } else if (data.getPCode().equals("1")) {
                tvPCode.setText("中共党员");
            } else {
                tvPCode.setText("其他");
            }
        }
        tvJob.setText(data.getJob() == null ? "" : data.getJob());
        tvMobile.setText(data.getMobile() == null ? "" : data.getMobile());
        tvPapersNum.setText(data.getPapersNum() == null ? "" : data.getPapersNum());


        // The edit fields get the same values, so edit mode starts from what is shown.
        etPapersNum.setText(data.getPapersNum() == null ? "" : data.getPapersNum());
        etNation.setText(data.getNation() == null ? "" : data.getNation());
        etJob.setText(data.getJob() == null ? "" : data.getJob());
        etMobile.setText(data.getMobile() == null ? "" : data.getMobile());

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String code) {
        // The failure code is shown as a toast unchanged.
        T.ss(code);
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful upload for this screen's request code is handled. The returned path is
        // shown in ivHead, with icon_wd_toux on load error, and sent back as the "path" extra with
        // RESULT_OK, which replaces the canceled default from initData.
        if (requestCode == UPLOAD_HEAD_IMG_PERSONAL && resultCode == RESULT_OK) {

            String szFileName = data.getExtras().getString("path");
            Glide.with(this).load(szFileName).error(R.mipmap.icon_wd_toux).into(ivHead);

            Intent intent = new Intent();
            intent.putExtra("path", szFileName + "");
            setResult(RESULT_OK, intent);
            Log.e("", "头像自动更新");
        }

    }

    /**
     * Maps the sex label to the code each branch sends. The first label gives "M" for students and
     * "0" for staff, and the second gives "F" or "1"; for example, a student showing the first
     * label returns "M". Anything else, including an empty row, returns an empty string.
     */
    @Override
    public String getSex() {
        if (tvSex.getText().toString().equals("男")) {
            if (student_Code != null && "1".equals(student_Code)) {
                return "M";
            } else {
                return "0";
            }
        } else if (tvSex.getText().toString().equals("女")) {
            if (student_Code != null && "1".equals(student_Code)) {
                return "F";
            } else {
                return "1";
            }
        }
        return "";
    }

    @Override
    public String getNation() {
        return etNation.getText().toString();
    }

    @Override
    public String getBirthday() {
        return tvBirthday.getText().toString();
    }

    /**
     * Staff get a numeric code and students get the label itself, matching data2ViewStudent, which
     * shows the raw status text. For example, the second label returns "1" for staff and the label
     * for a student. Text matching none of the three labels, such as an unfamiliar status loaded
     * for a student, is returned unchanged.
     */
    @Override
    public String getPCode() {
        if (tvPCode.getText().toString().equals("中共团员")) {
            if (student_Code != null && "1".equals(student_Code)) {
                return "中共团员";
            } else {
                return "0";
            }
        } else if (tvPCode.getText().toString().equals("中共党员")) {
            if (student_Code != null && "1".equals(student_Code)) {
                return "中共党员";
            } else {
                return "1";
            }
        } else if (tvPCode.getText().toString().equals("其他")) {
            if (student_Code != null && "1".equals(student_Code)) {
                return "其他";
            } else {
                return "2";
            }
        }
        return tvPCode.getText().toString();
    }

    @Override
    public String getJob() {
        return etJob.getText().toString();
    }

    @Override
    public String getMobile() {
        return etMobile.getText().toString();
    }

    /**
     * The value is upper-cased before it is handed over, so "ab12" becomes "AB12".
     */
    @Override
    public String getPapersNum() {
        return etPapersNum.getText().toString().toUpperCase();
    }

    /**
     * Save result callback. On success it leaves edit mode and reloads with the same action
     * initData used; otherwise it toasts the server message.
     */
    @Override
    public void data2ViewEdit(PublicInfo data) {
        if (data.isSuccess()) {
            T.ss("修改成功");
            isShowEditText(false);
            if (student_Code != null && "1".equals(student_Code)) {
                mPresenter.getNetData("getStudent");
            } else {
                mPresenter.getNetData("get");
            }
        } else {
            T.ss("" + data.getMessage());
        }
    }

    /**
     * Student profile callback. Sex is a letter: "M" and "F" map to the two labels, any other
     * value blanks the row, and null leaves it unchanged. Political status is shown as raw text,
     * and department fills the job row and its edit field.
     */
    @Override
    public void data2ViewStudent(StudentPersonalDataBean data) {
        tvUserName.setText(data.getName() == null ? "" : data.getName());
        tvLoginName.setText(data.getUsername() == null ? "" : data.getUsername());
        if (data.getSex() != null) {
            if (data.getSex().equals("M")) {
                tvSex.setText("男");
            } else if (data.getSex().equals("F")) {
                tvSex.setText("女");
            } else {
                tvSex.setText("");
            }
        }

        tvNation.setText(data.getNation() == null ? "" : data.getNation());
        tvBirthday.setText(data.getBirthday() == null ? "" : data.getBirthday());
        tvPCode.setText(data.getPolicitalStatus() == null ? "" : data.getPolicitalStatus());
        tvJob.setText(data.getDepartment() == null ? "" : data.getDepartment());
        tvMobile.setText(data.getTel() == null ? "" : data.getTel());
        tvPapersNum.setText(data.getPapersNum() == null ? "" : data.getPapersNum());


        etNation.setText(data.getNation() == null ? "" : data.getNation());
        etJob.setText(data.getDepartment() == null ? "" : data.getDepartment());
        etMobile.setText(data.getTel() == null ? "" : data.getTel());
        etPapersNum.setText(data.getPapersNum() == null ? "" : data.getPapersNum());

    }

    /**
     * Switches between read and edit mode. true unlocks the three pickers, swaps only the nation
     * and job TextViews for their EditTexts, and swaps the edit icon for the commit button. false
     * restores every TextView, hides all four EditTexts and the commit button, and shows the edit
     * icon again.
     */
    void isShowEditText(boolean boo) {
        if (boo) {
            enableEditBirthday = true;
            enableEditSex = true;
            enableEditPCode = true;
            tvNation.setVisibility(View.INVISIBLE);
            tvJob.setVisibility(View.INVISIBLE);


            etNation.setVisibility(View.VISIBLE);
            etJob.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.INVISIBLE);
        } else {
            enableEditBirthday = false;
            enableEditSex = false;
            enableEditPCode = false;
            tvNation.setVisibility(View.VISIBLE);
            tvJob.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.VISIBLE);
            tvPapersNum.setVisibility(View.VISIBLE);


            etNation.setVisibility(View.INVISIBLE);
            etJob.setVisibility(View.INVISIBLE);
            etMobile.setVisibility(View.INVISIBLE);
            etPapersNum.setVisibility(View.INVISIBLE);
            btnCommit.setVisibility(View.INVISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens a date picker seeded with the current date. DatePicker months are zero-based, hence
     * the +1, and no padding is added: year Y with monthOfYear 2 and dayOfMonth 5 writes Y-3-5.
     */
    protected void showDatePickDlg() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tvBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
