/*
 * Builds screens, a service, a receiver, fragments and a dialog directly with Robolectric, because
 * no app navigation reaches them. The download test runs its own throttled SchoolServer and points
 * the rootUrl preference at it. The WebSocket test switches rootUrl from a stopped server to the
 * shared one and listens for messages through EventBus. Fragments are hosted in a bare
 * AppCompatActivity through show(), and rows() counts list items without the header and footer.
 */
package com.example.innovate.wisdomschool;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.myservice.MyReceiver;
import com.example.innovate.wisdomschool.myservice.OkHttpWebSocketClientService;
import com.example.innovate.wisdomschool.ui.activity.DownloadResourceActivity;
import com.example.innovate.wisdomschool.ui.activity.FeedbackDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.PhotoReviewActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherMyPhotoActivity;
import com.example.innovate.wisdomschool.ui.dialog.TestDialog;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Attendance_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Homework_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_AddressBook_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Resource_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Photo_Fragment;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts that nothing in the tree starts: the download screen's pause, resume, open and delete,
 * the WebSocket service's reconnection, the push receiver, and the screens and dialog no caller opens.
 */
public class UnstartedPartsTest extends AppTest {

    @Test
    public void downloadPausesResumesWithRangeOpensAndDeletes() throws Exception {
        // the school server on a slow line: 4 bytes of a file every 300 ms
        List<String> ranges = new CopyOnWriteArrayList<>();
        // The subclass records each request's Range header, where String.valueOf turns a missing
        // header into "null". It throttles each body to 4 bytes per 300 ms, slow enough to pause
        // mid-file.
        SchoolServer slow = new SchoolServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                ranges.add(String.valueOf(request.getHeader("Range")));
                return super.dispatch(request).throttleBody(4, 300, TimeUnit.MILLISECONDS);
            }
        }.start();
        // Download addresses in the app are built from this preference, so it must point at the
        // slow server before any screen is built.
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", slow.rootUrl());
        try {
            String url = slow.rootUrl() + "school/resources/files/resource/r1.pdf";
            Intent intent = new Intent(ThisApp.getInstance(), DownloadResourceActivity.class).putExtra("url", url);
            DownloadResourceActivity download = Robolectric.buildActivity(DownloadResourceActivity.class, intent).setup().get();
            // A second screen for r2 shows that r1's progress and failure do not change another
            // file's button.
            DownloadResourceActivity other = Robolectric.buildActivity(DownloadResourceActivity.class, // another file's, left as it is
                    new Intent(intent).putExtra("url", slow.rootUrl() + "school/resources/files/resource/r2.docx")).setup().get();
            Button button = download.findViewById(R.id.btn_function);
            File file = new File(Environment.getExternalStorageDirectory(), "WisdomDownload/file/r1.pdf");

            button.performClick(); // 开始下载
            // The pause comes only after some bytes arrived, so the progress bar sits strictly
            // between 0 and 100 and the file on disk is partial.
            waitFor(() -> Aria.download(this).getDownloadEntity(url).getCurrentProgress() > 0);
            button.performClick(); // 取消: pauses
            assertEquals("继续下载", button.getText().toString());
            int percent = ((ProgressBar) download.findViewById(R.id.my_progressBar)).getProgress();
            assertTrue(percent > 0 && percent < 100);
            Thread.sleep(700); // the read under way ends
            // part is the length on disk after the pause. A correct resume asks for bytes=part-,
            // so ranges must be exactly [null, bytes=part-].
            long part = file.length();

            button.performClick(); // 继续下载
            waitFor(() -> "用其他应用打开".equals(button.getText().toString()));
            assertEquals(List.of("null", "bytes=" + part + "-"), ranges); // the second request asks for the rest
            assertEquals("开始下载", ((Button) other.findViewById(R.id.btn_function)).getText().toString());
            String whole = "文件 r1.pdf\n";
            // The whole file must equal the server body byte for byte. Any overlap or gap left by
            // the resume would fail here.
            assertEquals(whole, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

            button.performClick(); // 用其他应用打开
            Intent open = shadowOf(download).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // The open intent carries a content URI of the app's fileprovider authority. Querying
            // it must report the same size as the file.
            assertEquals("com.example.innovate.wisdomschool.fileprovider", open.getData().getAuthority());
            try (Cursor shared = download.getContentResolver().query(open.getData(), null, null, null, null)) {
                assertTrue(shared.moveToFirst()); // MyFileProvider shares the downloaded file
                assertEquals(file.length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
            }

            download.findViewById(R.id.btn_delete).performClick(); // 删除
            // After delete, a new screen for the same address starts over at 开始下载.
            assertFalse(file.exists());
            DownloadResourceActivity again = Robolectric.buildActivity(DownloadResourceActivity.class, intent).setup().get();
            Button restart = again.findViewById(R.id.btn_function);
            assertEquals("开始下载", restart.getText().toString());
            restart.performClick(); // 开始下载, and 删除 while it runs
            waitFor(() -> Aria.download(this).getDownloadEntity(url).getCurrentProgress() > 0);
            // Deleting mid-download resets the button to 开始下载 and hides the progress bar.
            again.findViewById(R.id.btn_delete).performClick();
            assertEquals("开始下载", restart.getText().toString());
            assertEquals(View.INVISIBLE, again.findViewById(R.id.my_progressBar).getVisibility());

            Button missing = Robolectric.buildActivity(DownloadResourceActivity.class, new Intent(intent)
                    .putExtra("url", slow.rootUrl() + "school/resources/files/resource/none.pdf")).setup().get().findViewById(R.id.btn_function);
            // A missing file ends with the failure text on its own button, while the r2 screen
            // still reads 开始下载.
            missing.performClick(); // a file the server does not have
            waitFor(() -> "下载失败，点击继续下载".equals(missing.getText().toString()));
            assertEquals("开始下载", ((Button) other.findViewById(R.id.btn_function)).getText().toString());
        } finally {
            // Shutting down in finally stops the slow server even when an assertion fails.
            slow.shutdown();
        }
    }

    @Test
    public void webSocketStartedAtLoginReconnectsFiveSecondsAfterAFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logging in starts the WebSocket service. Its start intent is taken and used again to
        // create the service by hand.
        signIn(login, "banzhuren", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedService() != null);
        Intent started = shadowOf(login).getNextStartedService();
        assertEquals(OkHttpWebSocketClientService.class.getName(), started.getComponent().getClassName());

        // the server can't be reached when the service starts
        SchoolServer down = new SchoolServer().start();
        // The address belongs to a server that is shut down at once, so connecting to it is
        // refused when the service is created.
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", down.rootUrl());
        down.shutdown();
        Messages messages = new Messages();
        EventBus.getDefault().register(messages);
        ServiceController<OkHttpWebSocketClientService> service =
                Robolectric.buildService(OkHttpWebSocketClientService.class, started).create();
        try {
            Thread.sleep(500); // the refused connection is reported
            // rootUrl now points at the live server, so the retry connects there.
            AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", server.rootUrl());
            // 4900 ms of main-looper time plus 300 ms of real time must bring no message, since
            // 4.9 s is short of the 5 s retry delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            Thread.sleep(300);
            assertTrue(messages.received.isEmpty());
            // 5 s after the failure it connects again: the greeting, then broadcasts
            waitFor(() -> !messages.received.isEmpty());
            // The server's broadcast must arrive as the exact JSON string.
            server.broadcast("{\"c\":\"notice\"}");
            waitFor(() -> messages.received.contains("{\"c\":\"notice\"}"));
        } finally {
            // Destroying the service and unregistering in finally keep its connection and
            // subscriber out of later tests.
            service.destroy();
            EventBus.getDefault().unregister(messages);
        }
    }

    @Test
    public void registeredReceiverGetsAnExplicitBroadcastAndStartsTheWebSocketService() {
        ThisApp app = ThisApp.getInstance();
        // An explicit intent addressed to MyReceiver. Idling the main looper delivers it, and the
        // receiver then starts the WebSocket service.
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OkHttpWebSocketClientService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screensNoCallerOpensShowTheirPlaceholders() {
        FeedbackDetailsActivity feedback = Robolectric.buildActivity(FeedbackDetailsActivity.class).setup().get();
        View root = decor(feedback);
        assertTrue(texts(root).containsAll(List.of("反馈意见详情", "反馈意见", "暂无内容")));
        // rows() of 8 means the adapter reports 10 items, 8 of them besides the header and footer.
        assertEquals(8, rows(root));
        TeacherMyPhotoActivity photos = Robolectric.buildActivity(TeacherMyPhotoActivity.class).setup().get();
        assertTrue(texts(decor(photos)).containsAll(List.of("我的相册", "暂无照片")));

        // A bare AppCompatActivity hosts each fragment, added one after another into
        // android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(8, rows(show(host, new Leader_Attendance_Fragment())));
        View homework = show(host, new Leader_Homework_Fragment());
        assertEquals(8, rows(homework));
        assertTrue(texts(homework).contains("作业"));
        View resources = show(host, new Student_Resource_Fragment());
        assertEquals(8, rows(resources));
        assertTrue(texts(resources).contains("教学资源"));
        View addressBook = show(host, new Student_AddressBook_Fragment());
        assertTrue(addressBook.findViewById(R.id.sideBar).isShown());
        View bar = addressBook.findViewById(R.id.sideBar);
        // A DOWN event at (0, 0) touches the top of the side bar, which selects A.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 0, 0));
        assertEquals("A", ((TextView) addressBook.findViewById(R.id.dialog)).getText().toString()); // the touched letter

        TestDialog dialog = new TestDialog();
        // The dialog is shown through the host's fragment manager. Idling lets that transaction
        // run before getDialog is checked.
        dialog.show(host.getSupportFragmentManager(), "test");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(texts(decor(dialog.getDialog())).contains("测试"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // every day of the album laid out
    public void teacherPhotoFragmentShowsTheClassAlbumByDay() {
        // Logging in first gives the fragment banzhuren's session. The fragment is then hosted
        // alone.
        login("banzhuren", "123456");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View album = show(host, new Teacher_Photo_Fragment());
        waitFor(() -> texts(album).contains("2026年11月11日"));
        assertEquals("更新成功", lastToast());
        assertTrue(album.findViewById(R.id.iv_upload).isShown()); // c1 is the teacher's own class

        // pulled again, then the older photo of 09-03 tapped: the viewer gets the album and opens at it
        ShadowToast.reset();
        pull(album.findViewById(R.id.xrv_recyclerview));
        waitFor(() -> "更新成功".equals(lastToast()));
        // The inner list of the 2026年09月03日 row is used, and its holder at position 2 is p1's.
        RecyclerView day = row(album, "2026年09月03日").findViewById(R.id.xrv_outer_list);
        waitFor(() -> day.findViewHolderForAdapterPosition(2) != null); // after the list's header: p2, p1
        day.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_inner_img).performClick();
        PhotoReviewActivity review = next(host, PhotoReviewActivity.class);
        List<String> urls = review.getIntent().getStringArrayListExtra("listUrl");
        // The viewer gets all three album addresses, with p1's at index 2. The position extra is
        // the string "2", p1's index in that list.
        assertEquals(3, urls.size());
        assertTrue(urls.get(2).endsWith("/school/resources/files/photo/p1.png"));
        assertEquals("2", review.getIntent().getStringExtra("position"));
    }

    /** Adds the fragment to the activity and returns its view. */
    private static View show(AppCompatActivity host, Fragment fragment) {
        // commitNow adds the fragment at once. Idling the looper then runs posted work, so getView
        // returns the laid-out view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /** The rows of the screen's list, without the XRecyclerView's refresh header and footer. */
    private static int rows(View root) {
        // Subtracts 2 for the header and footer that the list's adapter adds to its count.
        return ((RecyclerView) root.findViewById(R.id.xrv_recyclerview)).getAdapter().getItemCount() - 2;
    }
}
