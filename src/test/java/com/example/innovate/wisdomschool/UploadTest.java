package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.bean.WebSocketMsgEvent;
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
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload screens, the file preview with its download, the video details and the WebSocket. */
public class UploadTest extends AppTest {

    private final OkHttpClient http = new OkHttpClient();

    @Test
    public void classPhotoUploadShowsInMyAlbum() throws Exception {
        token("banzhuren");
        Constant.Class_ID = "c1";
        Constant.teacherClazz_Code = "1";
        UploadPhotoActivity upload = start(UploadPhotoActivity.class, "photo");
        pick(upload, "content://test.picker/wall.png", "photo bytes".getBytes());
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // the class wall's result opens my album, which now has a group for today
        MyPhotoActivity album = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        waitFor(() -> texts(album.getWindow().getDecorView()).contains(today));
    }

    @Test
    public void homeworkIsHandedInUntilTheDeadline() throws Exception {
        String token = token("banzhang");
        Constant.Class_ID = "c1";
        Constant.Student_ID = "s1";
        UploadPhotoHomeworkActivity upload = start(UploadPhotoHomeworkActivity.class, "photo", "w1");
        pick(upload, "content://test.picker/report.docx", "my report".getBytes());
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        String list = get("school/schoolwork/findHomeWorkListByStudent?clazzId=c1&studentId=s1&access_token=" + token);
        assertTrue(list, list.contains("report.docx"));

        // w2's deadline has passed
        UploadPhotoHomeworkActivity late = start(UploadPhotoHomeworkActivity.class, "photo", "w2");
        pick(late, "content://test.picker/late.docx", "late".getBytes());
        late.findViewById(R.id.btn_upload).performClick();
        waitFor(() -> "已过截止日期，不能上传".equals(lastToast()));
        assertFalse(late.isFinishing());
    }

    @Test
    public void avatarUploadReturnsItsPath() throws Exception {
        String token = token("banzhuren");
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/pic.png").toPath());
        UploadHeadPortraitActivity upload = start(UploadHeadPortraitActivity.class, "photo");
        pick(upload, "content://test.picker/head.png", png);
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);

        ShadowActivity shadow = shadowOf(upload);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(Constant.PHOTO_PATH.startsWith("files/upload/"));
        assertEquals(AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + Constant.PHOTO_PATH,
                shadow.getResultIntent().getStringExtra("path"));
        try (Response file = http.newCall(new Request.Builder().url(server.rootUrl() + "school/resources/" + Constant.PHOTO_PATH).build()).execute()) {
            assertArrayEquals(png, file.body().bytes());
        }
        JsonObject role = new JsonParser().parse(post("school/role/index/judgementRole", token)).getAsJsonObject();
        assertEquals(Constant.PHOTO_PATH, role.getAsJsonObject("data").get("photoPath").getAsString());
    }

    @Test
    public void previewedFileIsDownloaded() {
        Intent intent = new Intent(ThisApp.getInstance(), TeacherPreviewActivity.class)
                .putExtra("filePath", "files/resource/r1.pdf").putExtra("mimeType", ".pdf");
        TeacherPreviewActivity preview = Robolectric.buildActivity(TeacherPreviewActivity.class, intent).setup().get();
        assertTrue(texts(preview.getWindow().getDecorView()).contains("文件名称：r1.pdf"));
        preview.findViewById(R.id.btn_download).performClick();

        DownloadResourceActivity download = next(preview, DownloadResourceActivity.class);
        assertEquals(AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + "files/resource/r1.pdf",
                download.getIntent().getStringExtra("url"));
        Button button = download.findViewById(R.id.btn_function);
        button.performClick();
        waitFor(() -> "用其他应用打开".equals(button.getText().toString()));
        File file = new File(Environment.getExternalStorageDirectory(), "WisdomDownload/file/2958.apk");
        assertTrue(new String(readAll(file), StandardCharsets.UTF_8).contains("r1.pdf"));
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
        assertTrue(texts(details.getWindow().getDecorView()).contains("主讲：赵强"));

        details.findViewById(R.id.tv_play).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith("/school/resources/files/video/v1.mp4"));

        RecyclerView attachments = details.findViewById(R.id.rv_resources);
        waitFor(() -> attachments.getChildCount() == 1);
        attachments.getChildAt(0).findViewById(R.id.tv_Enclosure).performClick();
        TeacherPreviewActivity preview = next(details, TeacherPreviewActivity.class);
        assertEquals(".pdf", preview.getIntent().getStringExtra("mimeType"));
        assertTrue(texts(preview.getWindow().getDecorView()).contains("文件名称：v1-notes.pdf"));
    }

    @Test
    public void webSocketAnswersHeartbeatsAndCarriesBroadcasts() throws Exception {
        token("banzhuren");
        Messages messages = new Messages();
        EventBus.getDefault().register(messages);
        ServiceController<OkHttpWebSocketClientService> service =
                Robolectric.buildService(OkHttpWebSocketClientService.class).create();
        try {
            // the greeting on open, then the answer to the client's first heartbeat
            waitFor(() -> Collections.frequency(messages.received, "{\"c\":\"heartbeat\"}") >= 2);
            server.broadcast("{\"c\":\"notice\"}");
            waitFor(() -> messages.received.contains("{\"c\":\"notice\"}"));
        } finally {
            service.destroy();
            EventBus.getDefault().unregister(messages);
        }
    }

    /** Collects the texts that the WebSocket service posts. */
    public static class Messages {
        final List<String> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(WebSocketMsgEvent event) {
            received.add(event.getMsg());
        }
    }

    /** Logs in on the server (as the login screen would) and stores the token as the app does. */
    private String token(String user) throws IOException {
        RequestBody form = new FormBody.Builder().add("grant_type", "password")
                .add("username", user).add("password", "123456").build();
        try (Response response = http.newCall(new Request.Builder().url(server.rootUrl() + "sso/sso/oauth/token").post(form).build()).execute()) {
            String token = new JsonParser().parse(response.body().string()).getAsJsonObject().get("access_token").getAsString();
            AbSharedUtil.putString(ThisApp.getInstance(), "access_token", token);
            return token;
        }
    }

    private static <A extends Activity> A start(Class<A> cls, String mode, String... schoolworkId) {
        Intent intent = new Intent(ThisApp.getInstance(), cls).putExtra("mode", mode);
        if (schoolworkId.length > 0) {
            intent.putExtra("schoolworkId", schoolworkId[0]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Answers the screen's picker with a content uri that reads the bytes. */
    private static void pick(Activity activity, String uri, byte[] bytes) {
        Uri content = Uri.parse(uri);
        shadowOf(activity.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(bytes));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(content));
    }

    private String get(String path) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(server.rootUrl() + path).build()).execute()) {
            return response.body().string();
        }
    }

    private String post(String path, String token) throws IOException {
        RequestBody form = new FormBody.Builder().add("access_token", token).build();
        try (Response response = http.newCall(new Request.Builder().url(server.rootUrl() + path).post(form).build()).execute()) {
            return response.body().string();
        }
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
