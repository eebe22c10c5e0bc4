/*
 * Maps the extension of a local file to a MIME type and wraps the file in a view intent that
 * another app can open. The type is found through the lower-cased extension, and the uri form
 * depends on the Android version.
 */
package com.example.innovate.wisdomschool.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the ACTION_VIEW intent that lets another app open a downloaded file, typed by the
 * file's extension. From Android 7 the file is shared through MyFileProvider (authority
 * "<package>.fileprovider"), before that as a file:// uri.
 */
public class OpenFileUtil {

    /**
     * Keys are lower-case extensions without the dot, which matches how openFile derives them.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
    }

    /**
     * The view intent for the file at filePath; an unknown extension gives the any-type wildcard.
     */
    public static Intent openFile(String filePath, Context context) {
        // Only the last path segment is examined, so a dot in a folder name is ignored;
        // "/a.b/readme" has no extension.
        File file = new File(filePath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: "Report.PDF" has its dot at 6, giving "pdf" and application/pdf, while "README"
        // gives "" and falls to the wildcard. Locale.ROOT keeps the lower-casing free of locale
        // rules such as the Turkish dotless i.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME_TYPES.get(ext);
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The receiving app gets a content uri, and the read flag grants it access to that uri
            // for this intent.
            uri = MyFileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        return intent;
    }
}
