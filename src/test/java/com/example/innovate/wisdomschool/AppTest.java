package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.example.innovate.wisdomschool.utils.T;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh school server for each test, the app pointed at it through the
 * "rootUrl" setting, and helpers to wait for the app's answers and read its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        resetStatic(T.class, "mToast");
        SchoolServer.now = null;
        server = new SchoolServer().start();
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", server.rootUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // the next test's application builds Glide anew, with empty caches
        resetStatic(Glide.class, "glide");
        resetStatic(DiskLruCacheWrapper.class, "wrapper");
    }

    /** Clicks the view a second after the last click, which the screens' fastClick() lets through. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Logs in on the launcher screen and returns the role's main screen, its pages built. */
    protected static TeacherSide login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        TeacherSide side = next(login, TeacherSide.class);
        // the pages are built once the server has told the class's status
        waitFor(() -> ((ViewPager) side.findViewById(R.id.viewpage)).getAdapter() != null);
        return side;
    }

    /** The text of a class's QR code: "wisdomschool.clazzInfo:<id>-<name>", DES-encrypted as the app decrypts it. */
    protected static String qrCode(String text) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("YOUR_DES".getBytes("UTF-8"), "DES"));
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }

    private static void resetStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits until the activity starts another one of the class, and creates it. */
    protected static <A extends Activity> A next(Activity from, Class<A> cls) {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        assertNotNull(started[0]);
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown (visible) under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || (view.isLaidOut() && view.getHeight() == 0)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
