/*
 * Downloads a URL's body into a byte array using a blocking GET request.
 */
package com.example.innovate.wisdomschool.utils;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @description：工具类
 */
public class Tools {
    // 根据URL，获取对应的二进制数组
    public static byte[] getByteArry(String picPath) {
        byte[] data = null;
        try {

            URL url = new URL(picPath);

            // Blocking network I/O, which Android rejects on the main thread.
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // This sets only the connect timeout; no read timeout is set.
            con.setConnectTimeout(700); // 超时时间，单位毫秒

            con.setRequestMethod("GET");
            Log.i("connect", picPath);
            con.connect();

            // Returns null for any non-200 response, for a response without a Content-Length (size
            // -1), and after any exception, which is printed.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {

                int size = con.getContentLength();
                InputStream is = con.getInputStream();

                if (size != -1) {
                    data = new byte[size];
                    int hasRead = 0;
                    int destPos = 0;
                    byte[] buf = new byte[2048];

                    // read returns up to 2048 bytes and destPos advances by the count actually
                    // read. A 5000-byte body might arrive as 2048, 2048 and 904 bytes, copied in
                    // order.
                    while ((hasRead = is.read(buf)) > 0) {
                        System.arraycopy(buf, 0, data, destPos, hasRead);
                        destPos += hasRead;
                    }


                }

            }
            con.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

}
