/*
 * Shows one member's profile card in a dialog, filled entirely from string arguments set on the
 * dialog. initViews looks up the text fields and portrait from mRootView, and initData writes into
 * them, so it relies on initViews having run first. Missing values become empty text. A non-empty
 * photo path is turned into an image URL for Glide, and coded sex and status values are mapped to
 * display words. Tapping the phone field opens the dialer.
 */
package com.example.innovate.wisdomschool.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.ui.base.BaseDialog;
import com.example.innovate.wisdomschool.utils.T;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberListDialog extends BaseDialog {
    private TextView name;
    private TextView xo;
    private TextView member;
    private TextView duties;
    private List<StudentListBean> mdatas;
    private TextView phone;
    private TextView time;
    private TextView nation;
    private CircleImageView im_portrait;
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultRightMod();
    }

    @Override
    protected int dialogLayoutId() {
        return R.layout.dialog_memberlist;
    }

    @Override
    protected void initViews() {
            im_portrait = (CircleImageView) mRootView.findViewById(R.id.im_portrait);
            name = (TextView) mRootView.findViewById(R.id.name);
            xo = (TextView) mRootView.findViewById(R.id.xo);
            nation = (TextView) mRootView.findViewById(R.id.nation);
            time = (TextView) mRootView.findViewById(R.id.times);
            member = (TextView) mRootView.findViewById(R.id.member);
            duties = (TextView) mRootView.findViewById(R.id.duties);
            phone = (TextView) mRootView.findViewById(R.id.phone);
    }

    @Override
    protected void registerEvent() {

    }

    @Override
    protected void initData() {
        setMyBackground(R.color.white);
        // Every key read below is optional; a null value is shown as an empty string rather than
        // passed to setText.
        Bundle arguments = getArguments();
        String name1 = arguments.getString("name");
        String sex = arguments.getString("sex");
        String nation1 = arguments.getString("nation");
        String birthday = arguments.getString("birthday");
        String policitalStatus = arguments.getString("policitalStatus");
        String department = arguments.getString("department");
        final String tel = arguments.getString("tel");
        String photoPath = arguments.getString("photoPath");
        // The portrait is requested only for a non-null, non-empty path; otherwise im_portrait is
        // left as it is.
        if (photoPath != null && !"".equals(photoPath)) {
            String filePath = photoPath;
            // Backslashes become forward slashes, so a stored path like a\b.jpg joins the URL as
            // a/b.jpg.
            filePath = filePath.replace("\\", "/");
            String url = "https://server.example:9443/school/resources/" + filePath;
            // If the download fails, the bundled default avatar is shown instead.
            Glide.with(getActivity()).load(url).error(R.mipmap.icon_wd_toux).into(im_portrait);

        }
        this.name.setText(name1 == null ? "" : name1);
        // The sex code "M" shows 男 (male) and "F" shows 女 (female); any other value, null
        // included, clears the field.
        if ("M".equals(sex)) {
            this.xo.setText("男");
        } else if ("F".equals(sex)) {
            this.xo.setText("女");
        } else {
            this.xo.setText("");
        }
        this.nation.setText(nation1 == null ? "" : nation1);
        this.time.setText(birthday == null ? "" : birthday);
        // Status "1" shows the fixed label 普通; any other non-null value is shown as received.
        if ("1".equals(policitalStatus)) {
            this.member.setText("普通");
        } else {
            this.member.setText(policitalStatus == null ? "" : policitalStatus);
        }
        this.duties.setText(department == null ? "" : department);
        this.phone.setText(tel == null ? "" : tel);
        this.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; tel is captured as a final local for this listener.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
                // The context starting this Intent might not be an Activity, so the dialer is
                // started in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                T.ss("跳转到拨号页面");
            }
        });
        // Without a number the field takes no taps (setOnClickListener above made it clickable).
        if (tel == null || "".equals(tel)) {
            this.phone.setClickable(false);
        }
    }

    @Override
    protected void destroy() {

    }
}
