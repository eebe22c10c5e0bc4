/*
 * Drives the login flow end to end under Robolectric against the inherited test server. Each test
 * either builds LoginActivity itself or goes through the inherited login helper, clicks views by
 * id, and checks the screen started next, the last toast or the latest dialog. Server state is
 * changed per test through expireTokens, release and smsCodeSentTo, and it is changed before the
 * screen that reads it is built. Answers from child screens reach LoginActivity through
 * receiveResult, using the same intent LoginActivity used to start that screen.
 */
package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.ui.activity.DownloadResourceActivity;
import com.example.innovate.wisdomschool.ui.activity.ForgetActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.RegisterActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.ui.fragment.Teacher_Class_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Class_Fragment;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the version check, logging in for each role, the wrong password, logout and an expired token, registering, a forgotten password. */
public class LoginTest extends AppTest {

    /** The bottom tabs the role sees, and its pages. */
    private static List<String> tabs(TeacherSide side) {
        // Reads the texts of the visible bar items only, in the fixed order of the id array. The
        // joined list therefore depends on both which items a role shows and where they sit, and
        // is compared as one toString string.
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.dh_tv1, R.id.tv_clazz_schedule, R.id.dh_tv2, R.id.dh_tv3, R.id.dh_clazz_details, R.id.dh_tv4}) {
            if (side.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.addAll(texts(side.findViewById(id)));
            }
        }
        return shown;
    }

    @Test
    public void eachRoleReachesItsTabs() {
        // Each account logs in fresh. A role passes only if exactly these items are visible, in
        // this order.
        assertEquals("[首页, 教学科研, 教学任务, 班级管理, 我的]", tabs(login("banzhuren", "123456")).toString());
        assertEquals("[首页, 教学科研, 教学任务, 我的]", tabs(login("jiaoyuan", "123456")).toString());
        assertEquals("[首页, 教学科研, 教学任务, 我的]", tabs(login("fuzeren", "123456")).toString());
        assertEquals("[首页, 教学科研, 班级详情, 我的]", tabs(login("banzhang", "123456")).toString());
        // Constant fields are static, so they are read straight after the banzhang login, before
        // the next login in this test can change them.
        assertEquals("s1", Constant.Student_ID);
        assertEquals("c1", Constant.Class_ID);
        assertEquals("[首页, 班级详情, 我的]", tabs(login("peixun", "123456")).toString());
        assertEquals("[首页, 教学任务, 学员管理, 我的]", tabs(login("lingdao", "123456")).toString());
        assertEquals("[首页, 教学科研, 我的]", tabs(login("xueyuan", "123456")).toString());
    }

    @Test
    public void classTabFollowsTheRole() {
        // The two roles click different bar items. The stream check passes once any fragment
        // attached to the support manager is of the expected class.
        TeacherSide teacher = login("banzhuren", "123456");
        teacher.findViewById(R.id.dh_tv3).performClick();
        waitFor(() -> teacher.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Teacher_Class_Fragment));
        TeacherSide leader = login("lingdao", "123456");
        leader.findViewById(R.id.dh_clazz_details).performClick();
        waitFor(() -> leader.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Leader_Class_Fragment));
    }

    @Test
    public void everyRequestGoesToTheServerOfTheSetting() {
        // the avatar on My is a picture at another host of the code's
        TeacherSide side = login("banzhang", "123456");
        // The test passes only when the avatar request from the My tab reaches this server at the
        // photos path, so the picture address must be built from the configured server.
        side.findViewById(R.id.dh_tv4).performClick();
        waitFor(() -> server.wasRequested("/school/resources/photos/u2.png"));
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsItsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the toast is already there after the click, so a plain assert
        // works. The wrong-password answer comes from the server, hence the waitFor.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名不能为空", lastToast());
        signIn(login, "banzhang", "wrong");
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        // A refused login keeps LoginActivity open.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void logoutAndRefusedTokenLeadBackToLogin() {
        TeacherSide side = login("banzhang", "123456");
        side.findViewById(R.id.dh_tv4).performClick();
        // The logout view belongs to the My page, which appears only after the tab click, so the
        // wait checks that it exists and is shown.
        waitFor(() -> side.findViewById(R.id.tv_logout) != null && side.findViewById(R.id.tv_logout).isShown());
        side.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(side).getNextStartedActivity().getComponent().getClassName());
        assertTrue(side.isFinishing());

        // Once the server expires tokens, a newly built TeacherSide is expected to move on to
        // LoginActivity.
        server.expireTokens();
        TeacherSide expired = Robolectric.buildActivity(TeacherSide.class).setup().get();
        next(expired, LoginActivity.class);
    }

    @Test
    public void anotherServerVersionIsOfferedAndDownloadedAsAPackage() {
        login("banzhang", "123456"); // the server's version is the app's own: nothing is offered
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog));
        // After the server's release becomes 1.1, a new LoginActivity's version check shows an
        // AlertDialog offering the download. confirm accepts it.
        server.release("1.1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(texts(lastDialog()).contains("发现新版本1.1，是否下载？"));
        confirm();
        DownloadResourceActivity download = next(login, DownloadResourceActivity.class);
        Button button = download.findViewById(R.id.btn_function);
        // The first click starts the download. The button text changes to 用其他应用打开 when it is done,
        // and a second click hands the file on with the package-archive MIME type.
        button.performClick();
        waitFor(() -> "用其他应用打开".equals(button.getText().toString()));
        button.performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(download).getNextStartedActivity().getType());
    }

    @Test
    public void newUserRegistersIntoTheScannedClassThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Register first starts CaptureActivity for a result. The test answers it with a
        // qr_scan_result extra holding the encoded class code for c2.
        login.findViewById(R.id.tv_register).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("qr_scan_result", qrCode("wisdomschool.clazzInfo:c2-2026年冬季妇女干部培训班")));

        // Only after the scan does LoginActivity start RegisterActivity for a result. Its intent
        // carries the class name that the form then shows.
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open.intent).setup().get();
        assertTrue(texts(decor(register)).contains("2026年冬季妇女干部培训班"));
        // Parallel arrays: values[i] goes into ids[i], so both must have the same length and
        // order. The two password fields get the same text.
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_username, R.id.et_reset_password1, R.id.et_reset_password2, R.id.et_papers_num, R.id.et_department};
        String[] values = {"马丽", "13900000099", "mali", "pass01", "pass01", "110101199001010099", "市卫健委"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) register.findViewById(ids[i])).setText(values[i]);
        }
        register.findViewById(R.id.btn_commit).performClick();
        waitFor(register::isFinishing);
        // The register screen's result is handed back by hand. LoginActivity fills the username
        // from it, while the saved password stays empty.
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("mali", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("", AbSharedUtil.getString(login, "password")); // no password is kept in plain text
        click(login.findViewById(R.id.btn_login));
        next(login, TeacherSide.class);
        // Logging in as the new user puts the scanned class c2 and the registered name into
        // Constant.
        assertEquals("c2", Constant.Class_ID);
        assertEquals("马丽", Constant.NAME);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        ActivityController<ForgetActivity> screen = Robolectric.buildActivity(ForgetActivity.class, open.intent).setup();
        ForgetActivity forget = screen.get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000002");
        forget.findViewById(R.id.tv_get_code).performClick();
        // The code typed below is read from the server once it has recorded a send to this number.
        waitFor(() -> server.smsCodeSentTo("13800000002") != null);
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.smsCodeSentTo("13800000002"));
        ((EditText) forget.findViewById(R.id.et_reset_password1)).setText("newpass");
        ((EditText) forget.findViewById(R.id.et_reset_password2)).setText("newpass");
        forget.findViewById(R.id.btn_commit).performClick();
        waitFor(forget::isFinishing);
        // After destroy, the test idles the main looper for two seconds. The tv_get_code text must
        // stay as it was, which shows no countdown tick ran after the screen ended.
        screen.pause().stop().destroy(); // its countdown ends with it
        String left = text(forget, R.id.tv_get_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, text(forget, R.id.tv_get_code));
        // Handing back the reset result fills banzhang, the account of 13800000002, and logging in
        // with the new password reaches TeacherSide.
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("banzhang", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("", AbSharedUtil.getString(login, "password"));
        click(login.findViewById(R.id.btn_login));
        next(login, TeacherSide.class);
    }
}
