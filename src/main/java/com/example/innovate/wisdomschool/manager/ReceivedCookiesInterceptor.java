/*
 * OkHttp interceptor that looks at every response passing through it and saves the cookies it sets
 * as a single preference string. Nothing is added to requests, and the response is returned
 * unchanged.
 */
package com.example.innovate.wisdomschool.manager;

import android.content.Context;

import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies the server sets in the preference "cookie" (joined with ";"), where the
 * WebSocket service reads them.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    private final Context mContext;

    public ReceivedCookiesInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request proceeds first because the cookie headers only exist on the response.
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        // Responses without Set-Cookie leave the stored value untouched.
        if (!cookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (String header : cookies) {
                // Only the name=value part before the first ';' is kept, so "a=1; Path=/" becomes
                // "a=1;".
                cookie.append(header.split(";")[0]).append(";");
            }
            // The whole preference is replaced, so cookies from earlier responses that this one
            // does not repeat are dropped.
            AbSharedUtil.putString(mContext, "cookie", cookie.toString());
        }
        return response;
    }
}
