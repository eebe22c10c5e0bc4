package com.example.innovate.wisdomschool;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the stub server runs, the app points at it, LoginActivity opens under
 * Robolectric, logs in with -Daccount / -Dpassword (a seeded class monitor by default) and prints
 * the screen it reaches with its visible texts. Run: mvn -B test -Dtest=StartApp -Daccount=banzhuren
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("== LoginActivity: " + texts(login.getWindow().getDecorView()));
        ((EditText) login.findViewById(R.id.et_username)).setText(System.getProperty("account", "banzhang"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        click(login.findViewById(R.id.btn_login));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null || lastToast() != null);
        if (started[0] == null) {
            System.out.println("== LoginActivity says: " + lastToast());
            return;
        }
        TeacherSide side = Robolectric.buildActivity(TeacherSide.class, started[0]).setup().get();
        ViewPager pages = side.findViewById(R.id.viewpage);
        waitFor(() -> pages.getAdapter() != null);
        waitFor(() -> true);
        System.out.println("== TeacherSide, title: " + texts(side.findViewById(R.id.students_inclu)));
        System.out.println("== page: " + texts(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView()));
        System.out.println("== tabs: " + texts((View) side.findViewById(R.id.dh_tv1).getParent()));
    }
}
