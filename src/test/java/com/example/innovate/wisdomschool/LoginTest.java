package com.example.innovate.wisdomschool;

import android.view.View;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void classMonitorGetsTheClassTabAndScan() {
        TeacherSide side = login("banzhang", "123456");
        waitFor(() -> side.findViewById(R.id.viewpage) != null
                && ((android.support.v4.view.ViewPager) side.findViewById(R.id.viewpage)).getAdapter() != null);
        assertEquals("c1", Constant.Class_ID);
        assertEquals("s1", Constant.Student_ID);
        assertEquals(View.VISIBLE, side.findViewById(R.id.dh_tv3).getVisibility());
        assertEquals(View.VISIBLE, side.findViewById(R.id.iv_scan).getVisibility());
    }

    @Test
    public void wrongPasswordShowsItsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_username)).setText("banzhang");
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertTrue(!login.isFinishing());
    }
}
