package com.example.innovate.wisdomschool.manager;

import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The server address setting: when the preference "rootUrl" holds an address, each request goes
 * to its scheme, host and port, keeping its own path and query; otherwise the address in the code
 * stands.
 */
public class RootUrlInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl root = HttpUrl.parse(AbSharedUtil.getString(ThisApp.getInstance(), "rootUrl"));
        if (root != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(root.scheme()).host(root.host()).port(root.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
