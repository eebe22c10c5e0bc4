package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.bean.WebSocketMsgEvent;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.example.innovate.wisdomschool.utils.T;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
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
        // FileProvider keeps the storage roots of the first test that shared a file
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Clicks the view a second after the last click, which the screens' fastClick() lets through. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Logs in on the launcher screen and returns the role's main screen, its pages built. */
    protected static TeacherSide login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, user, password);
        TeacherSide side = next(login, TeacherSide.class);
        // the pages are built once the server has told the class's status
        waitFor(() -> ((ViewPager) side.findViewById(R.id.viewpage)).getAdapter() != null);
        return side;
    }

    /** Types the user and password on the login screen and taps its button. */
    protected static void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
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
        return started(from, cls).get();
    }

    /** Like next(), but hands back the controller so that the screen can be left and returned to. */
    protected static <A extends Activity> ActivityController<A> started(Activity from, Class<A> cls) {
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
        // a device starts only the screens that the manifest declares
        assertNotNull(cls.getName(), from.getPackageManager().resolveActivity(started[0], 0));
        return Robolectric.buildActivity(cls, started[0]).setup();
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

    /** The activity's whole window view. */
    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog's whole window view. */
    protected static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The view of the dialog shown last. */
    protected static View lastDialog() {
        return decor(ShadowDialog.getLatestDialog());
    }

    /** Answers the alert dialog shown last with its positive button. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the activity's TextView of the id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first visible TextView under root showing exactly the text, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a child of a RecyclerView) showing the text (waits for it); root itself when the text is in no list. */
    protected static View row(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (v != root && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Pulls the list down past the threshold, as a refresh. */
    protected static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 50, e[1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Binds the list row's holder to the position of another row, as the list does when it reuses a holder on scroll. */
    protected static void rebind(View row, View other) {
        RecyclerView list = (RecyclerView) row.getParent();
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(row), list.getChildAdapterPosition(other));
    }

    /** Taps the text (waits for it): the nearest view that takes clicks, from the text up to its row. */
    protected static void click(View root, String text) {
        View row = row(root, text);
        View v = find(row, text);
        while (!v.hasOnClickListeners() && v != row) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Answers the screen's picker with a content uri that reads the bytes. */
    protected static void pick(Activity activity, String uri, byte[] bytes) {
        Uri content = Uri.parse(uri);
        shadowOf(activity.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(bytes));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(content));
    }

    /** The view of a pager's page, or null while it is not built. */
    protected static View page(Activity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= index) {
            return null;
        }
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Collects the texts that the WebSocket service posts. */
    public static class Messages {
        final List<String> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(WebSocketMsgEvent event) {
            received.add(event.getMsg());
        }
    }

    // ---- requests straight to the server ----

    protected static final OkHttpClient http = new OkHttpClient();

    /** Logs in on the server, as the login screen would, and returns the token. */
    protected String token(String user) throws IOException {
        return json(call(new Request.Builder().url(server.rootUrl() + "sso/sso/oauth/token")
                .post(form("grant_type", "password", "username", user, "password", "123456").build())))
                .get("access_token").getAsString();
    }

    /** GETs the path (with its query) of the server; returns the body. */
    protected String get(String path) throws IOException {
        return call(new Request.Builder().url(server.rootUrl() + path));
    }

    /** POSTs the name/value pairs and the token to the path of the server; returns the body. */
    protected String post(String path, String token, String... pairs) throws IOException {
        return call(new Request.Builder().url(server.rootUrl() + path).post(form(pairs).add("access_token", token).build()));
    }

    /** A form of the name/value pairs. */
    protected static FormBody.Builder form(String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return form;
    }

    /** Sends the request; returns the body. */
    protected static String call(Request.Builder request) throws IOException {
        try (Response response = http.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The JSON object of a body. */
    protected static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }
}
