/*
 * Downloads an upgrade APK, named by the EXT_DOWNLOAD_URL extra, into the external files directory
 * while an ongoing progress notification is shown. For a non-empty URL, onStartCommand starts a
 * download. For the CANCEL_DOWNLOAD marker, sent by the notification's own click intent, it
 * cancels the running download through DownloadControl and deletes the partial file. The static
 * mDownloading flag is set when a download begins and reset in onDestroy, and it blocks a second
 * download while set. The notification update, push and cancel methods are package-private.
 */
package com.nortevex.customer.main.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.widget.RemoteViews;

import com.calterel.android.baseutils.TextHelper;
import com.calterel.android.baseutils.ToastUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.main.control.DownloadControl;
import com.nortevex.customer.main.ui.MainActivity;

import java.io.File;

public class UpgradeService extends Service {


    private static final int NOTIFY_ID = 17;

    // 固定入参
    private static final String CANCEL_DOWNLOAD = "CANCEL_DOWNLOAD";

    private String apkFilePath = "";

    @NonNull
    private String buildFilename() {
        // Pre-increments the static suffix, so the first name after onCreate is temp1.apk and each
        // retry moves on to temp2.apk, temp3.apk; apkDir must already be set.
        return apkDir.getAbsolutePath() + File.separator + "temp" + ++nameSuffix + ".apk";
    }

    private File apkDir;
    private static int nameSuffix = 0;

    private Notification mNotification;

    private NotificationManager mNotificationManager;

    private DownloadControl mControl;

    private String mCurrentTaskKey;


    static boolean mDownloading;

    public static boolean isDownloading() {
        return mDownloading;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        apkDir = AppUtil.getExternalFileDir();
        nameSuffix = 0;
        apkFilePath = buildFilename();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default start mode, which is returned at the end.
        int sss = super.onStartCommand(intent, flags, startId);

        if (mControl == null) {
            mControl = new DownloadControl();
        }

        if (intent != null) {
            String url = intent.getStringExtra("EXT_DOWNLOAD_URL");
            if (url != null) {
                // Fetched before any cancel or download, because cancelNotify and pushUpToNotify
                // use it.
                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                if (CANCEL_DOWNLOAD.equals(url)) {
                    cancelCurrentIfExist();
                } else if (!TextHelper.isEmpty(url)) {
                    // 存在下载任务啊
                    if (mDownloading) {
                        ToastUtils.show(R.string.downloading_is_exic);
                        // A second URL while a download is running only shows a toast; the running
                        // download continues.
                        return super.onStartCommand(intent, flags, startId);
                    }
                    downloadSafe(url);
                }
            }
        }

        return sss;
    }

    private void cancelCurrentIfExist() {
        if (mDownloading) {
            // mCurrentTaskKey is the key DownloadControl returned when this download started.
            mControl.cancel(mCurrentTaskKey);
            cancelNotify();
            canDownloadDelete();
        }
    }

    final void cancelNotify() {
        mNotificationManager.cancel(NOTIFY_ID);
    }

    /**
     * 删除旧文件后下载，删不掉时换文件名
     */
    private void downloadSafe(String url) {
        // Recurses with a fresh file name until the target path is absent or deletable, so an old
        // file that cannot be removed does not block the download.
        if (canDownloadDelete()) {
            downloadApk(url, apkFilePath);
        } else {
            // 无法删除啊..
            apkFilePath = buildFilename();
            downloadSafe(url);
        }
    }

    private boolean canDownloadDelete() {
        File apkFile = new File(apkFilePath);
        // 能删除的情况有两种，一是文件不存在，二是删掉了, 删不掉怎么办，当下重命名下载
        if (!apkFile.exists() || apkFile.delete()) {
            return true;
        }
        return false;
    }


    /**
     * 开始下载任务
     */
    private void downloadApk(String url, String filePath) {
        setUpNotification();
        mDownloading = true;

        // The returned key is kept so cancelCurrentIfExist can cancel this task.
        mCurrentTaskKey = mControl.download(url, filePath, new DownloadListener(this, null));
    }


    final void buildNotification(String title, int progress) {
        // Progress runs from 0 to 100 against the fixed maximum of 100.
        mNotification.contentView.setProgressBar(R.id.pb_upgrading, 100, progress, false);
        mNotification.contentView.setTextViewText(R.id.tv_upgrade_info, title);

        // 点击了取消啦
        Intent intent = new Intent(getApplicationContext(), UpgradeService.class);
        intent.putExtra("EXT_DOWNLOAD_URL", CANCEL_DOWNLOAD);

        // Tapping the info text restarts this service with the CANCEL_DOWNLOAD marker;
        // FLAG_UPDATE_CURRENT refreshes any existing PendingIntent with this intent's extras.
        PendingIntent pt = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentView.setOnClickPendingIntent(R.id.tv_upgrade_info, pt);

    }

    final void pushUpToNotify() {
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    private void setUpNotification() {
        long when = System.currentTimeMillis();
        mNotification = new Notification(R.drawable.bird_tag, "开始下载", when);
        // 0 为可清除，Notification.FLAG_ONGOING_EVENT 为不可清除
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        mNotification.contentView = new RemoteViews(getPackageName(), R.layout.layout_notify_upgrade);
        buildNotification(getString(R.string.downloading), 0);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping elsewhere on the notification opens MainActivity.
        mNotification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        pushUpToNotify();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static flag so a later start can download again.
        mDownloading = false;
    }
}
