/*
 * Copies the body in reads of up to 8192 bytes, posting one inProgress call per read with the
 * running byte sum over contentLength, then returns the written file.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Stand-in for OkHttpUtils' file download callback (no registry serves the library): saves the
 * body as destFileDir/destFileName, reporting the share received so far on the main thread.
 */
public abstract class FileCallBack extends Callback<File>
{
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName)
    {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException
    {
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        byte[] buffer = new byte[8192];
        long sum = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file))
        {
            for (int len; (len = in.read(buffer)) != -1; )
            {
                out.write(buffer, 0, len);
                sum += len;
                final float progress = sum * 1.0f / total;
                OkHttpUtils.runOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        inProgress(progress, total);
                    }
                });
            }
        }
        return file;
    }
}
