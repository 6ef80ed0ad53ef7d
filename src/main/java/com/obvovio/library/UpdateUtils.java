/*
 * A helper tied to one Activity fetches JSON from a fixed endpoint, parses it into Entity with
 * Gson and acts only on entries for this app's package. Close entries either open NewWindow with a
 * URL and finish, or finish and kill the process. Update entries offer to download an APK into a
 * folder on external storage, then hand it to the system installer. That APK is either this app's
 * own update, chosen when its version list holds the current version name, or another package that
 * isn't installed. A static flag shared across instances allows only one update or progress dialog
 * at a time.
 */
package com.obvovio.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 强制版本更新
 */
public class UpdateUtils
{
    private String request_url="https://www.app-host.example/shengji/";//请求更新接口地址
    private String suffix=".apk";//文件后缀名
    private PackageInfo mPackageInfo;//包管理
    private String currentPackageName;//当前应用包名
    private String currentVersionName;//当前应用版本号
    private Activity mContext;//上下文
    private static UpdateUtils mInstance;//单例模式
    private ProgressDialog mProgressDialog;//进度条体
    private String currentDownloadPath;//当前下载目录
    /**
     * Static so that it survives when getInstance replaces the instance for a new Activity.
     */
    private static boolean mBoolean = false;//防止重复弹窗标识

    /**
     * 私有方法
     *
     * @param mContext Activity
     */
    private UpdateUtils(Activity mContext)
    {
        // Package info is read once here. Its version name is later compared with the server's
        // version list.
        this.mContext = mContext;
        try
        {
            //获取包管理
            mPackageInfo = mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            //获取失败打印相关信息
            Log.e(mContext.getPackageName(), e.getMessage(), e.fillInStackTrace());
        }
        //获取当前包名，版本号
        currentPackageName = this.mContext.getPackageName();
        currentVersionName = this.mPackageInfo.versionName;
    }

    /**
     * 获取单例
     *
     * @param context Activity
     * @return 单例
     */
    public static UpdateUtils getInstance(Activity context)
    {
        // A new helper is made for each different Activity, so dialogs always attach to the
        // caller. The old instance's progress dialog is dropped, but the static flag carries over.
        if (mInstance == null || mInstance.mContext != context)
        {
            mInstance = new UpdateUtils(context);
        }
        return mInstance;
    }

    /**
     * 唯一对外方法
     */
    public void update()
    {
        // The folder must be set up before any download, because each download callback writes
        // into currentDownloadPath.
        createFolder();//初始化文件夹路径
        requestData();//请求数据检测是否强制跟新
    }

    /**
     * 初始化文件夹路径，并创建
     */
    private void createFolder()
    {
        //拼接下载目录路径
        currentDownloadPath= Environment.getExternalStorageDirectory()
                .getPath()
                .concat(File.separator)
                .concat(mContext.getPackageName());
        //文件夹路径创建文件夹
        File file=new File(currentDownloadPath);
        //文件夹路径不存在，则创建文件夹
        if(!file.exists()){
            // Creates a single directory level and ignores the result.
            file.mkdir();
        }
    }

    private void requestData()
    {
        if (!isNetworkAvailable())
        {
            // With no connection the check quietly does nothing.
            return;
        }
        OkHttpUtils
                .get()
                .url(request_url)
                .build()
                .execute(new EntityCallback()
                {
                    // Request or parse failures are ignored, so the check is simply skipped.
                    @Override
                    public void onError(Call call, Exception e)
                    {

                    }

                    @Override
                    public void onResponse(Entity response)
                    {
                        setData(response);
                    }
                });
    }

    private void setData(Entity response)
    {
        //更新集合model
        List<Entity.ForcecloseBean> c_List = response.getForceclose();
        //更新集合和当前应用匹对
        for (Entity.ForcecloseBean forcecloseBean : c_List)
        {
            //未匹对继续
            if (!forcecloseBean.getPackageName().equals(currentPackageName))
            {
                continue;
            }
            //开启,新开界面访问网页
            if (forcecloseBean.getClose_switch().equals("1"))
            {
                Intent intent = new Intent(mContext, NewWindow.class);
                intent.putExtra("url", forcecloseBean.getSkpiurl());
                mContext.startActivity(intent);
                //关闭当前界面
                mContext.finish();
                return;
            }
            //开启，直接干掉
            if (forcecloseBean.getClose_switch().equals("2"))
            {
                mContext.finish();
                android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
                System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
            }
        }
        //触发强制更新集合和当前应用匹对
        List<Entity.ForceupdateBean> u_List = response.getForceupdate();
        for (Entity.ForceupdateBean forceupdateBean : u_List)
        {
            if (!forceupdateBean.getPackageName().equals(currentPackageName))
            {
                continue;
            }
            //推广更新开启
            if (forceupdateBean.getTuiguang_switch().equals("1"))
            {
                //未安装此应用
                if (!isInstalled(forceupdateBean.getTuiguang_package()))
                {
                    // The 20000 code tells the click handler to use the promotion URL and package
                    // name.
                    showForceUpdateDialog(forceupdateBean, 20000);
                }
                continue;
            }
            //普通更新开启
            if (forceupdateBean.getForce_switch().equals("1"))
            {
                // Example: with a server list of ["1.0","1.1"], an installed "1.1" is prompted and
                // an installed "1.2" is not.
                if (isVersionShouldUpdate(forceupdateBean.getVersion()))
                {
                    //展示更新dialog
                    showForceUpdateDialog(forceupdateBean, 10000);
                }
            }
        }
    }


    /**
     * 是否需要更新
     *
     * @param version List<String>
     * @return 是否包含当前版本号 true 或 false
     */
    private boolean isVersionShouldUpdate(List<String> version)
    {
        for (String v : version)
        {
            if (v.equals(currentVersionName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 展示更新dialog
     *
     * @param forceupdateBean Bean
     */
    private void showForceUpdateDialog(final Entity.ForceupdateBean forceupdateBean, final int updateType)
    {
        // Once one dialog is shown, the flag makes later matches in the same loop return here.
        // With two matching entries, only the first dialog appears.
        if (mBoolean || mContext == null || mContext.isFinishing())
        {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("版本更新");
        builder.setMessage("检测到新版，是否马上更新？");
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // The flag is cleared before the download starts so that showProgressDialog, which
                // checks the same flag, can show.
                mBoolean = false;
                if (updateType == 10000)
                {
                    OkHttpUtils.get()
                            .url(forceupdateBean.getUpdate_url())
                            .build()
                            .execute(new MyFileCallBack(forceupdateBean.getPackageName().concat(suffix)));
                }
                if (updateType == 20000)
                {
                    OkHttpUtils.get()
                            .url(forceupdateBean.getTuiguang_url())
                            .build()
                            .execute(new MyFileCallBack(forceupdateBean.getTuiguang_package().concat(suffix)));
                }

            }
        });
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                mBoolean = false;
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Set after showing, and cleared only by the two buttons here or by dismissing the
        // progress dialog.
        mBoolean = true;
    }

    /**
     * 是否安装该应用
     *
     * @param pack String
     * @return 是否安装该应用 true 或 false
     */
    private boolean isInstalled(String pack)
    {
        boolean has_install = false;
        // A linear scan of installed packages. A null name never matches, so it counts as not
        // installed.
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);
        for (PackageInfo p : pinfo)
        {
            if (pack != null)
            {
                if (pack.equals(p.packageName))
                {
                    has_install = true;
                    break;
                }
            }
        }
        return has_install;
    }

    private class MyFileCallBack extends FileCallBack
    {
        public MyFileCallBack(String name)
        {
            // Reads the outer path when the callback is built, so createFolder must already have
            // run.
            super(currentDownloadPath, name);
        }

        @Override
        public void onBefore(Request request)
        {
            super.onBefore(request);
            showProgressDialog();
        }

        @Override
        public void inProgress(float progress, long total)
        {
            // The progress fraction runs from 0 to 1. For example, 0.42 shows as "42%".
            updateProgressDialog("正在下载安装包：" + (int) (100 * progress) + "%");
        }

        @Override
        public void onError(Call call, Exception e)
        {
            dismissProgressDialog();
        }

        @Override
        public void onResponse(File response)
        {
            dismissProgressDialog();
            Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
            //intent可以直接调起系统安装器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the finished file with the APK MIME type, so the system installer handles it.
            intent.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }
    }

    private void showProgressDialog()
    {
        // Same guard as the update dialog. The download button has already cleared the flag, so
        // this normally goes ahead.
        if (mBoolean || mContext == null || mContext.isFinishing())
        {
            return;
        }
        // The dialog is built once and reused. Its background button only dismisses it, the
        // download keeps going, and progress text is then skipped because the dialog is no longer
        // showing.
        if (mProgressDialog == null)
        {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "后台下载", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
        }
        mProgressDialog.setMessage("正在下载更新，请稍候。。。");
        mProgressDialog.show();
        mBoolean = true;
    }

    private void updateProgressDialog(String message)
    {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.setMessage(message);
        }
    }

    private void dismissProgressDialog()
    {
        if (mProgressDialog != null)
        {
            mProgressDialog.cancel();
            // Clears the flag even if the user already hid the dialog, which lets a later check
            // prompt again.
            mBoolean = false;
        }
    }


    private abstract class EntityCallback extends Callback<Entity>
    {
        @Override
        public Entity parseNetworkResponse(Response response) throws IOException
        {
            // Reads the whole body as a string and maps it onto Entity by field name.
            return new Gson().fromJson(response.body().string(), Entity.class);
        }
    }

    /**
     * Returns true only when an active network reports it is connected and its state is CONNECTED.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager mgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null)
        {
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null)
            {
                if (info.isConnected())
                {
                    if (info.getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
