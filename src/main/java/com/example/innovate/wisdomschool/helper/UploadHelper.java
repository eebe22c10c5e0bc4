package com.example.innovate.wisdomschool.helper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.manager.RootUrlInterceptor;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.example.innovate.wisdomschool.utils.MyFileProvider;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * What the three upload screens share: the camera intent (the photo goes to a file shared through
 * MyFileProvider), copying picked content into the cache, and the multipart POST of one file with
 * the access_token and the screen's fields, answered by a ContentInfo.
 */
public final class UploadHelper {

    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new RootUrlInterceptor()).build();
        }
        return client;
    }

    /** A new file for the camera to write its photo to. */
    public static File newCameraFile(Context context) {
        return new File(context.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** The camera intent that writes its photo to the file. */
    public static Intent cameraIntent(Context context, File file) {
        Uri uri = MyFileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Copies the picked content (read through the ContentResolver) into the cache, keeping its name. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "upload");
        dir.mkdirs();
        File file = new File(dir, displayName(context, uri));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content at " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /** The content's display name, else the uri's last segment; an extension is added from its type when missing. */
    private static String displayName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name.indexOf('.') < 0) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = name + "." + (ext == null ? "jpg" : ext);
        }
        return name;
    }

    /** Gets the answer of an upload on the main thread: the server's, or null when the request failed. */
    public interface Callback {
        void onUploaded(ContentInfo info);
    }

    /** Uploads the file (see post) on a background thread and hands the answer to the callback. */
    public static void upload(final Context context, final String url, final Map<String, String> fields,
                              final File file, final Callback callback) {
        Observable.fromCallable(new Callable<ContentInfo>() {
            @Override
            public ContentInfo call() throws IOException {
                return post(context, url, fields, file);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContentInfo>() {
                    @Override
                    public void call(ContentInfo info) {
                        callback.onUploaded(info);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callback.onUploaded(null);
                    }
                });
    }

    /**
     * POSTs access_token, the fields and the file (part "file") as multipart/form-data and reads the
     * answer. Blocks.
     */
    private static ContentInfo post(Context context, String url, Map<String, String> fields, File file) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", AbSharedUtil.getString(context, "access_token"));
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.addFormDataPart(field.getKey(), field.getValue());
        }
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        body.addFormDataPart("file", name,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        Response response = client().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().string(), ContentInfo.class);
        } finally {
            response.close();
        }
    }
}
