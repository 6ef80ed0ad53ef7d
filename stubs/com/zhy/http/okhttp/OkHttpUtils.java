package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the OkHttpUtils library, which no registry serves: only the GET chain the app calls,
 * OkHttpUtils.get().url(url).build().execute(callback). OkHttp 3 does the request on its own
 * threads; the callback's results come back on the main thread.
 */
public class OkHttpUtils
{
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static GetBuilder get()
    {
        return new GetBuilder();
    }

    public static void runOnMainThread(Runnable runnable)
    {
        MAIN_HANDLER.post(runnable);
    }

    /**
     * Only the url can be set here, while the library's GetBuilder also takes params, headers and
     * a tag.
     */
    public static class GetBuilder
    {
        private String url;

        public GetBuilder url(String url)
        {
            this.url = url;
            return this;
        }

        public RequestCall build()
        {
            return new RequestCall(new Request.Builder().url(url).build());
        }
    }

    /**
     * This stub's RequestCall offers only execute, without the cancel and timeout settings that
     * the library's RequestCall has.
     */
    public static class RequestCall
    {
        private final Request request;

        RequestCall(Request request)
        {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback)
        {
            callback.onBefore(request);
            CLIENT.newCall(request).enqueue(new okhttp3.Callback()
            {
                @Override
                public void onFailure(Call call, IOException e)
                {
                    sendError(callback, call, e);
                }

                @Override
                public void onResponse(Call call, Response response)
                {
                    try
                    {
                        if (!response.isSuccessful())
                        {
                            throw new IOException("request failed, response code " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response);
                        runOnMainThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.onResponse(result);
                            }
                        });
                    } catch (Exception e)
                    {
                        sendError(callback, call, e);
                    } finally
                    {
                        response.close();
                    }
                }
            });
        }

        private static <T> void sendError(final Callback<T> callback, final Call call, final Exception e)
        {
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    callback.onError(call, e);
                }
            });
        }
    }
}
