/*
 * Drives the app's upload, file preview and download, video details and WebSocket screens under
 * Robolectric against the `server` field inherited from AppTest, and checks both what each screen
 * shows or returns and what the server holds afterwards. Most tests first call appLogin, which
 * stores the token where the app reads it. Static Constant fields are assigned before start()
 * builds the activity, and each upload test clicks upload and then waits for the screen to finish
 * before reading its result.
 */
package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.myservice.OkHttpWebSocketClientService;
import com.example.innovate.wisdomschool.ui.activity.DownloadResourceActivity;
import com.example.innovate.wisdomschool.ui.activity.MyPhotoActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.ui.activity.UploadHeadPortraitActivity;
import com.example.innovate.wisdomschool.ui.activity.UploadPhotoActivity;
import com.example.innovate.wisdomschool.ui.activity.UploadPhotoHomeworkActivity;
import com.example.innovate.wisdomschool.ui.activity.VideoDetailsActivity;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload screens, the file preview with its download, the video details and the WebSocket. */
public class UploadTest extends AppTest {

    @Test
    public void classPhotoUploadShowsInMyAlbum() throws Exception {
        // The token must be stored before the upload screen is built, because the screen's request
        // goes out on the click that follows.
        appLogin("banzhuren");
        Constant.Class_ID = "c1";
        Constant.teacherClazz_Code = "1";
        // No schoolworkId is passed here, so the intent carries only the "photo" mode.
        UploadPhotoActivity upload = start(UploadPhotoActivity.class, "photo");
        pick(upload, "content://test.picker/wall.png", "photo bytes".getBytes());
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);
        // The result code is read only after isFinishing turns true, so it is the one the screen
        // set when it closed.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // the class wall's result opens my album, which now has a group for today
        MyPhotoActivity album = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        // The pattern gives a four-digit year and a two-digit month and day, each followed by its
        // Chinese unit character, so it matches the album's group heading only if the screen
        // formats dates the same way.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        waitFor(() -> texts(decor(album)).contains(today));
    }

    @Test
    public void homeworkIsHandedInUntilTheDeadline() throws Exception {
        // The token is kept because the homework list query below needs it in its query string.
        String token = appLogin("banzhang");
        Constant.Class_ID = "c1";
        Constant.Student_ID = "s1";
        // The trailing "w1" goes into the intent as the schoolworkId extra.
        UploadPhotoHomeworkActivity upload = start(UploadPhotoHomeworkActivity.class, "photo", "w1");
        pick(upload, "content://test.picker/report.docx", "my report".getBytes());
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The server's homework list for this class and student must now name the picked file.
        String list = get("school/schoolwork/findHomeWorkListByStudent?clazzId=c1&studentId=s1&access_token=" + token);
        assertTrue(list, list.contains("report.docx"));

        // w2's deadline has passed
        UploadPhotoHomeworkActivity late = start(UploadPhotoHomeworkActivity.class, "photo", "w2");
        // This is the same flow as above, but with homework w2.
        pick(late, "content://test.picker/late.docx", "late".getBytes());
        late.findViewById(R.id.btn_upload).performClick();
        // The upload is refused on the client side, which shows a toast instead of closing the
        // screen.
        waitFor(() -> "已过截止日期，不能上传".equals(lastToast()));
        assertFalse(late.isFinishing());
    }

    @Test
    public void avatarUploadReturnsItsPath() throws Exception {
        String token = appLogin("banzhuren");
        // A real PNG is read from the app's resources, relative to the working directory, so the
        // byte comparison below covers actual image data.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/pic.png").toPath());
        UploadHeadPortraitActivity upload = start(UploadHeadPortraitActivity.class, "photo");
        pick(upload, "content://test.picker/head.png", png);
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);

        ShadowActivity shadow = shadowOf(upload);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The upload itself sets Constant.PHOTO_PATH to the server-relative path.
        assertTrue(Constant.PHOTO_PATH.startsWith("files/upload/"));
        // The "path" extra is the resource URL prefix followed by the relative path.
        assertEquals(AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + Constant.PHOTO_PATH,
                shadow.getResultIntent().getStringExtra("path"));
        // The stored file is fetched back from the server's resources route, and
        // try-with-resources closes the response.
        try (Response file = http.newCall(new Request.Builder().url(server.rootUrl() + "school/resources/" + Constant.PHOTO_PATH).build()).execute()) {
            assertArrayEquals(png, file.body().bytes());
        }
        // The role endpoint reports the new photoPath, so the server has tied the avatar to the
        // user.
        JsonObject role = json(post("school/role/index/judgementRole", token));
        assertEquals(Constant.PHOTO_PATH, role.getAsJsonObject("data").get("photoPath").getAsString());
    }

    @Test
    public void previewedFilesAreDownloadedSideBySide() {
        String[] names = {"r1.pdf", "r2.docx"};
        List<DownloadResourceActivity> downloads = new ArrayList<>();
        for (String name : names) {
            Intent intent = new Intent(ThisApp.getInstance(), TeacherPreviewActivity.class)
                    .putExtra("filePath", "files/resource/" + name).putExtra("mimeType", name.substring(2));
            TeacherPreviewActivity preview = Robolectric.buildActivity(TeacherPreviewActivity.class, intent).setup().get();
            assertTrue(texts(decor(preview)).contains("文件名称：" + name));
            preview.findViewById(R.id.btn_download).performClick();

            // The download screen gets the absolute URL, made of the resource prefix followed by
            // the relative filePath.
            DownloadResourceActivity download = next(preview, DownloadResourceActivity.class);
            assertEquals(AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + "files/resource/" + name,
                    download.getIntent().getStringExtra("url"));
            Button button = download.findViewById(R.id.btn_function);
            button.performClick();
            // The button's label changes to the "open with another app" text once the download has
            // finished.
            waitFor(() -> "用其他应用打开".equals(button.getText().toString()));
            // Each screen is kept so that both finished downloads can be checked after the loop.
            downloads.add(download);
        }
        // each file is kept under its own name and opens with its own type
        String[] types = {"application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "WisdomDownload/file/" + names[i]);
            // The server serves "文件 " followed by the name and a newline, and the saved file must
            // hold exactly those bytes.
            assertEquals("文件 " + names[i] + "\n", new String(readAll(file), StandardCharsets.UTF_8));
            // A second click on the same button now opens the file rather than downloading it
            // again.
            downloads.get(i).findViewById(R.id.btn_function).performClick();
            // types[i] lines up with names[i], so the PDF and the DOCX each open with their own
            // MIME type.
            assertEquals(types[i], shadowOf(downloads.get(i)).getNextStartedActivity().getType());
        }
    }

    @Test
    public void videoDetailsOpenTheAttachmentAndThePlayer() {
        VideoBean.AttachmentsBean notes = new VideoBean.AttachmentsBean();
        notes.setFileName("应急管理讲义.pdf");
        notes.setFilePath("files/video/v1-notes.pdf");
        VideoBean video = new VideoBean();
        video.setTitle("应急管理的基本框架");
        video.setTeacher("赵强");
        video.setCreateTime("2026-12-01");
        video.setFilePath("files/video/v1.mp4");
        video.setTpfilePath("files/video/v1.png");
        video.setAttachments(Collections.singletonList(notes));
        Intent intent = new Intent(ThisApp.getInstance(), VideoDetailsActivity.class).putExtra("VideoBean", video);
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        // The teacher's name appears behind the "主讲：" label.
        assertTrue(texts(decor(details)).contains("主讲：赵强"));

        details.findViewById(R.id.tv_play).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Only the end of the URL is checked, because its start depends on the server's root URL.
        assertTrue(play.getDataString().endsWith("/school/resources/files/video/v1.mp4"));

        RecyclerView attachments = details.findViewById(R.id.rv_resources);
        // The attachment list is filled after setup, so the test waits until its single row is
        // bound.
        waitFor(() -> attachments.getChildCount() == 1);
        attachments.getChildAt(0).findViewById(R.id.tv_Enclosure).performClick();
        TeacherPreviewActivity preview = next(details, TeacherPreviewActivity.class);
        // The mimeType comes from the extension of the attachment's filePath.
        assertEquals(".pdf", preview.getIntent().getStringExtra("mimeType"));
        // The preview shows the last segment of filePath, not the attachment's fileName.
        assertTrue(texts(decor(preview)).contains("文件名称：v1-notes.pdf"));
    }

    @Test
    public void webSocketAnswersHeartbeatsAndCarriesBroadcasts() throws Exception {
        appLogin("banzhuren");
        Messages messages = new Messages();
        // The subscriber is registered before the service is created, so the greeting sent on open
        // is not missed.
        EventBus.getDefault().register(messages);
        ServiceController<OkHttpWebSocketClientService> service =
                Robolectric.buildService(OkHttpWebSocketClientService.class).create();
        try {
            // the greeting on open, then the answer to the client's first heartbeat
            waitFor(() -> Collections.frequency(messages.received, "{\"c\":\"heartbeat\"}") >= 2);
            server.broadcast("{\"c\":\"notice\"}");
            waitFor(() -> messages.received.contains("{\"c\":\"notice\"}"));
        } finally {
            // The service is destroyed and the subscriber unregistered even if a wait fails, so
            // neither carries over into later tests.
            service.destroy();
            EventBus.getDefault().unregister(messages);
        }
    }

    /** Logs in on the server (as the login screen would) and stores the token as the app does. */
    private String appLogin(String user) throws IOException {
        String token = token(user);
        // The token is stored under the key "access_token" in the app's own context.
        AbSharedUtil.putString(ThisApp.getInstance(), "access_token", token);
        return token;
    }

    /**
     * schoolworkId is an optional varargs parameter, and only its first element is used.
     */
    private static <A extends Activity> A start(Class<A> cls, String mode, String... schoolworkId) {
        Intent intent = new Intent(ThisApp.getInstance(), cls).putExtra("mode", mode);
        if (schoolworkId.length > 0) {
            intent.putExtra("schoolworkId", schoolworkId[0]);
        }
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // The IOException is wrapped in an AssertionError, so callers such as
            // previewedFilesAreDownloadedSideBySide need no throws clause.
            throw new AssertionError(e);
        }
    }
}
