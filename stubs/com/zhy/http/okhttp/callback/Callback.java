package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkHttpUtils' callback (no registry serves the library). onBefore runs on the
 * calling thread, parseNetworkResponse on OkHttp's, the others on the main thread.
 */
public abstract class Callback<T>
{
    /**
     * Unlike the library's Callback, this stub has no onAfter hook.
     */
    public void onBefore(Request request)
    {
    }

    public void inProgress(float progress, long total)
    {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
