package com.example.innovate.wisdomschool;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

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
        System.out.println("== LoginActivity: " + texts(decor(login)));
        signIn(login, System.getProperty("account", "banzhang"), System.getProperty("password", "123456"));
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
        System.out.println("== TeacherSide, page: " + texts(page(side, R.id.viewpage, pages.getCurrentItem())));
        System.out.println("== tabs: " + texts((View) side.findViewById(R.id.dh_tv1).getParent()));
    }
}
