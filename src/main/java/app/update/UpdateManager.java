/*
 * Coordinates an update check and an APK download around static shared state. init stores the
 * application and config and sets up FileDownloader. checkUpdate or parseUpdateJson turn a server
 * response into a DownloadInfo, and showUpdate compares it with the installed version code before
 * opening an update screen. download fetches the file into the external cache, and
 * downloadCallback forwards its events to the on* methods. Those methods set the static
 * downloading flag, broadcast progress through UpdateReceiver and notify listeners through copies
 * of the static lists. Most entry points call checkInit, so init must run first.
 */
package app.update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import org.apache.commons.lang3.math.NumberUtils;

import com.galnovik.ss.widget.activity.UpdateBackgroundActivity;
import com.galnovik.ss.widget.activity.UpdateType10Activity;
import com.galnovik.ss.widget.activity.UpdateType11Activity;
import com.galnovik.ss.widget.activity.UpdateType12Activity;
import com.galnovik.ss.widget.activity.UpdateType1Activity;
import com.galnovik.ss.widget.activity.UpdateType2Activity;
import com.galnovik.ss.widget.activity.UpdateType3Activity;
import com.galnovik.ss.widget.activity.UpdateType4Activity;
import com.galnovik.ss.widget.activity.UpdateType5Activity;
import com.galnovik.ss.widget.activity.UpdateType6Activity;
import com.galnovik.ss.widget.activity.UpdateType7Activity;
import com.galnovik.ss.widget.activity.UpdateType8Activity;
import com.galnovik.ss.widget.activity.UpdateType9Activity;
import com.galnovik.ss.widget.model.DownloadInfo;
import com.galnovik.ss.widget.service.UpdateReceiver;

import listener.StateListener;
import listener.UpdateListener;
import listener.VerifyListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import config.UpdateConfig;
import config.UpdateResponse;
import http.RequestCallback;
import http.RequestHelper;
import strings.StringDecoder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor creates the static listener lists, so they exist only after the first
 * getInstance call; any further construction would replace them with empty lists.
 */
public class UpdateManager {
    public static Application app;
    public static UpdateManager instance;
    public static UpdateConfig config;
    /**
     * True from the first pending or progress event until the download finishes, fails or is
     * cancelled.
     */
    public static boolean downloading;
    /**
     * Target path of the latest download call; the error and failure handlers delete the file at
     * this path.
     */
    public static String downloadPath = "";
    /**
     * Kept so resumeDownload can restart the same download and onDownloadFinished can compare the
     * file digest with its package-name field.
     */
    public DownloadInfo downloadInfo;
    /**
     * The running FileDownloader task; cancel and the negative-total checks pause it.
     */
    public BaseDownloadTask task;

    public static List<UpdateListener> listeners;
    public static List<VerifyListener> verifyListeners;
    public static List<StateListener> stateListeners;

    /**
     * A large-file listener, so byte counts arrive as long; each event goes to the matching on*
     * method or listener callback.
     */
    public final FileDownloadListener downloadCallback = new FileDownloadLargeFileListener() {

        @Override
        public void warn(BaseDownloadTask downloadTask) {
        }

        @Override
        public void completed(BaseDownloadTask downloadTask) {
            UpdateManager.this.onDownloadFinished(downloadTask.getTargetFilePath());
        }

        @Override
        public void paused(BaseDownloadTask downloadTask, long current, long total) {
            for (UpdateListener updateListener : UpdateManager.this.copyListeners()) {
                updateListener.pause();
            }
        }

        // Removes both the target and FileDownloader's temp file, so the next attempt starts from
        // zero instead of resuming a broken file.
        @Override
        public void error(BaseDownloadTask downloadTask, Throwable error) {
            AppUtils.deleteFile(UpdateManager.downloadPath);
            AppUtils.deleteFile(FileDownloadUtils.getTempPath(UpdateManager.downloadPath));
            UpdateManager.this.onDownloadFailed(error);
        }

        // Each pending event counts as a start: it sets the flag and broadcasts 0 percent.
        @Override
        public void pending(BaseDownloadTask downloadTask, long current, long total) {
            String label = StringDecoder.decode("", "");
            System.out.println(label + current + StringDecoder.decode("", "") + total);
            UpdateManager.this.onDownloadStart();
            // A negative total gives no usable percentage, so the task is paused instead of
            // running on.
            if (total < 0) {
                UpdateManager.this.task.pause();
            }
        }

        @Override
        public void progress(BaseDownloadTask downloadTask, long current, long total) {
            UpdateManager.this.onProgress(current, total);
            if (total < 0) {
                UpdateManager.this.task.pause();
            }
        }
    };

    public UpdateManager() {
        listeners = new ArrayList<>();
        verifyListeners = new ArrayList<>();
        stateListeners = new ArrayList<>();
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }


    public static boolean isDownloading() {
        checkInit();
        return downloading;
    }

    /**
     * Only an UpdateResponse model is accepted. Its class tells RequestHelper what to parse the
     * reply into. Any other type throws a RuntimeException, and a null model makes the call do
     * nothing. Success goes to handleUpdateInfo; errors are only logged.
     */
    public final void startCheckUpdate() {
        UpdateConfig updateConfig = getConfig();
        Object responseModel = updateConfig.getResponseModel();
        if (responseModel != null) {
            if (responseModel instanceof UpdateResponse) {
                RequestCallback callback = new RequestCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        UpdateManager.this.handleUpdateInfo(result);
                    }

                    @Override
                    public void onError(Exception exc) {
                        DebugLog.logDebug(StringDecoder.decode("", "") + exc.getMessage());
                    }
                };
                // Request type 20 sends no parameters; every other value uses requestWithParams.
                if (updateConfig.getRequestType() == 20) {
                    RequestHelper.request(getInstance().getContext(), updateConfig.getRequestUrl(), updateConfig.getRequestHeaders(), responseModel.getClass(), callback);
                } else {
                    RequestHelper.requestWithParams(getInstance().getContext(), updateConfig.getRequestUrl(), updateConfig.getRequestHeaders(), updateConfig.getRequestParams(), responseModel.getClass(), callback);
                }
            } else {
                throw new RuntimeException(responseModel.getClass().getSimpleName() + StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * A null config yields a fresh default on each call. The default is not stored, so changes
     * made to it are lost.
     */
    public UpdateConfig getConfig() {
        UpdateConfig updateConfig = config;
        return updateConfig == null ? new UpdateConfig() : updateConfig;
    }


    /**
     * Sets initialized before anything else. A null config is allowed, and then the default
     * connection creator is used.
     */
    public static void init(Application application, UpdateConfig updateConfig) {
        initialized = true;
        app = application;
        config = updateConfig;
        ResourceHelper.setContext(application);
        UpdateConfig currentConfig = config;
        // fall back to a default connection setup with 30 s timeouts
        FileDownloadHelper.ConnectionCreator connectionConfig = (currentConfig != null && currentConfig.getConnectionConfig() != null)
                ? config.getConnectionConfig()
                : new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(30000).readTimeout(30000));
        FileDownloader.setupOnApplicationOnCreate(app).connectionCreator(connectionConfig).commit();
    }

    public static boolean initialized;


    public static void checkInit() {
        if (!initialized) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
    }

    /**
     * Runs once a check finds the app current or a background update starts, so later events reach
     * none of the earlier listeners.
     */
    public static void clearListeners() {
        verifyListeners.clear();
        stateListeners.clear();
        listeners.clear();
    }

    public Context getContext() {
        checkInit();
        return app;
    }

    public final void notifyChecked(boolean isLatest) {
        for (StateListener stateListener : copyStateListeners()) {
            stateListener.onCheckResult(isLatest);
        }
    }

    /**
     * Tells listeners a retry is starting, then restarts with the stored downloadInfo. A download
     * call must have happened first, because download reads info.getSavePath().
     */
    public void resumeDownload() {
        for (UpdateListener updateListener : copyListeners()) {
            updateListener.onReDownload();
        }
        download(this.downloadInfo);
    }

    /**
     * Null and duplicate listeners are ignored; returns this so add calls can be chained.
     */
    public UpdateManager addVerifyListener(VerifyListener listener) {
        if (!(listener == null || verifyListeners.contains(listener))) {
            verifyListeners.add(listener);
        }
        return this;
    }

    public UpdateManager addStateListener(StateListener listener) {
        if (!(listener == null || stateListeners.contains(listener))) {
            stateListeners.add(listener);
        }
        return this;
    }


    /**
     * Clears the flag before pausing. A null task, before any download, is skipped, but the cancel
     * broadcast still goes out.
     */
    public void cancel() {
        downloading = false;
        BaseDownloadTask currentTask = this.task;
        if (currentTask != null) {
            currentTask.pause();
        }
        UpdateReceiver.sendCancelBroadcast(app);
    }

    /**
     * Only data source type 11 with a non-empty request URL reaches the network; other cases are
     * logged and dropped.
     */
    public void checkUpdate() {
        checkInit();
        UpdateConfig updateConfig = getConfig();
        if (updateConfig.getDataSourceType() != 11) {
            DebugLog.logDebug(StringDecoder.decode("", ""));
        } else if (TextUtils.isEmpty(updateConfig.getRequestUrl())) {
            DebugLog.logDebug(StringDecoder.decode("", ""));
        } else {
            startCheckUpdate();
        }
    }

    /**
     * NumberUtils.toLong turns a null or non-numeric size into 0. A result that is not an
     * UpdateResponse fails the cast with a ClassCastException.
     */
    public final void handleUpdateInfo(Object result) {
        UpdateResponse apiUpdateInfo = (UpdateResponse) result;
        if (apiUpdateInfo != null) {
            showUpdate(new DownloadInfo().setProgress(apiUpdateInfo.getProgress()).setStatus(apiUpdateInfo.getStatus()).setSize(NumberUtils.toLong(apiUpdateInfo.getSize())).setSavePath(apiUpdateInfo.getSavePath()).setUrl(apiUpdateInfo.getUrl()).setVersion(apiUpdateInfo.getVersion()).setPackageName(apiUpdateInfo.getPackageName()).setTitle(apiUpdateInfo.getTitle()));
        }
    }

    /**
     * The info's status is the version code on offer. With 42 installed, status 42 reports latest,
     * clears listeners and stops. Status 43 reports an update and goes on to pick a screen.
     */
    public void showUpdate(DownloadInfo info) {
        checkInit();
        if (info != null) {
            int versionCode = AppUtils.getVersionCode(app);
            if (versionCode >= info.getStatus()) {
                notifyChecked(true);
                clearListeners();
                return;
            }
            notifyChecked(false);
            UpdateConfig updateConfig = getConfig();
            // type 1 only applies when the installed version code is listed
            if (!updateConfig.isBackgroundUpdate() && info.getProgress() != 0 && info.getProgress() == 1) {
                String version = info.getVersion();
                if (!TextUtils.isEmpty(version)) {
                    boolean matched = false;
                    // The version field is split into codes. With 42 installed, a list holding 41
                    // and 42 keeps progress 1, while one holding only 41 resets it to 0. An empty
                    // version leaves it at 1.
                    for (String str : version.split(StringDecoder.decode("", ""))) {
                        if (str.equals("" + versionCode)) {
                            matched = true;
                        }
                    }
                    if (!matched) {
                        info.setProgress(0);
                    }
                }
            }
            // Stops unless external storage is in the expected state, since the download goes to
            // the external cache.
            if (!Environment.getExternalStorageState().equals(StringDecoder.decode("", ""))) {
                DebugLog.logDebug(StringDecoder.decode("", ""));
                return;
            }
            int uiType = updateConfig.getUiType();
            // hashCode can be negative, so adding 12 before the second modulo keeps the index in
            // 0..11: a hash of -5 gives -5, then 7, so 308. The same version name always gets the
            // same layout.
            if (uiType == 300) {
                // pick one of the built-in layouts 301..312 from the version name
                uiType = (AppUtils.getVersionName(app).hashCode() % 12 + 12) % 12 + 301;
            } else if (uiType == 399) {
                // custom update activity
                if (updateConfig.getCustomActivityClass() == null) {
                    DebugLog.logDebug(StringDecoder.decode("", ""));
                    return;
                }
                // The info travels as a Serializable extra, and NEW_TASK is set because app is an
                // Application context.
                Intent intent = new Intent(app, updateConfig.getCustomActivityClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode("", ""), (Serializable) info);
                app.startActivity(intent);
                return;
            }
            // In the foreground path, a uiType outside 301..312 opens nothing.
            if (!updateConfig.isBackgroundUpdate()) {
                if (uiType == 301) {
                    UpdateType1Activity.start(app, info);
                } else if (uiType == 302) {
                    UpdateType2Activity.start(app, info);
                } else if (uiType == 303) {
                    UpdateType3Activity.start(app, info);
                } else if (uiType == 304) {
                    UpdateType4Activity.start(app, info);
                } else if (uiType == 305) {
                    UpdateType5Activity.start(app, info);
                } else if (uiType == 306) {
                    UpdateType6Activity.start(app, info);
                } else if (uiType == 307) {
                    UpdateType7Activity.start(app, info);
                } else if (uiType == 308) {
                    UpdateType8Activity.start(app, info);
                } else if (uiType == 309) {
                    UpdateType9Activity.start(app, info);
                } else if (uiType == 310) {
                    UpdateType10Activity.start(app, info);
                } else if (uiType == 311) {
                    UpdateType11Activity.start(app, info);
                } else if (uiType == 312) {
                    UpdateType12Activity.start(app, info);
                }
            } else {
                // Background mode starts its own activity and clears listeners at once, so
                // listeners added before this call receive no download events.
                UpdateBackgroundActivity.start(app, info);
                clearListeners();
            }
        }
    }

    /**
     * The second data source: with type 12 and an UpdateResponse model, caller-supplied JSON is
     * parsed into the model's class. Empty input is ignored, and parse failures are logged rather
     * than thrown.
     */
    public void parseUpdateJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            UpdateConfig updateConfig = getConfig();
            if (updateConfig.getDataSourceType() != 12) {
                DebugLog.logDebug(StringDecoder.decode("", ""));
            } else if (updateConfig.getResponseModel() == null || !(updateConfig.getResponseModel() instanceof UpdateResponse)) {
                DebugLog.logDebug(StringDecoder.decode("", ""));
            } else {
                try {
                    handleUpdateInfo(JsonMapper.parseObject(json, updateConfig.getResponseModel().getClass()));
                } catch (Exception e) {
                    DebugLog.logDebug(StringDecoder.decode("", ""));
                }
            }
        }
    }

    /**
     * Clears FileDownloader's task records and deletes the whole external cache directory,
     * including any downloaded file.
     */
    public void clearCache() {
        FileDownloader.getImpl().clearAllTaskData();
        AppUtils.deleteRecursive(new File(AppUtils.getExternalCachePath(app)));
    }

    /**
     * The target path comes from info.getSavePath() and is stored in the static downloadPath,
     * replacing the previous one.
     */
    public void download(DownloadInfo info) {
        checkInit();
        this.downloadInfo = info;
        FileDownloader.setup(app);
        downloadPath = AppUtils.getCachePath(app, info.getSavePath());
        File file = new File(downloadPath);
        if (file.exists()) {
            try {
                // reuse an already downloaded file whose digest matches
                if (FileDigest.computeFileDigest(file).equalsIgnoreCase(this.downloadInfo.getPackageName())) {
                    // On a match, listeners hear that the file already exists, and control goes
                    // straight to onDownloadFinished without using the network.
                    for (UpdateListener updateListener : copyListeners()) {
                        updateListener.onAlreadyDownloaded(true);
                    }
                    onDownloadFinished(file.getPath());
                    return;
                }
                // A mismatch, or a digest failure, deletes both the file and the temp file so the
                // new task doesn't resume stale data.
                AppUtils.deleteFile(downloadPath);
                AppUtils.deleteFile(FileDownloadUtils.getTempPath(downloadPath));
            } catch (Exception e) {
                AppUtils.deleteFile(downloadPath);
                AppUtils.deleteFile(FileDownloadUtils.getTempPath(downloadPath));
            }
        }
        this.task = FileDownloader.getImpl().create(info.getUrl()).setPath(downloadPath);
        // Adds three fixed headers, allows one automatic retry and sends events to
        // downloadCallback.
        this.task.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).setListener(this.downloadCallback).setAutoRetryTimes(1).start();
    }

    /**
     * Broadcasts 100 and tells listeners the download completed before any verification. With no
     * config or MD5 checking off, the file is installed at once. Otherwise a digest that is empty
     * or differs, ignoring case, from the package-name field goes to the verify-failure listeners,
     * and nothing is installed. A missing file stops after the notifications.
     */
    public final void onDownloadFinished(String path) {
        downloading = false;
        UpdateReceiver.sendProgressBroadcast(app, 100);
        for (UpdateListener updateListener : copyListeners()) {
            updateListener.onDownloadComplete(path);
        }
        DebugLog.logDebug(StringDecoder.decode("", "") + downloadPath);
        File file = new File(path);
        if (file.exists()) {
            UpdateConfig updateConfig = config;
            if (updateConfig == null || !updateConfig.isVerifyMd5()) {
                AppUtils.installApk(app, file);
                return;
            }
            try {
                String digest = FileDigest.computeFileDigest(file);
                if (TextUtils.isEmpty(digest) || !digest.equalsIgnoreCase(this.downloadInfo.getPackageName())) {
                    for (VerifyListener verifyListener : copyVerifyListeners()) {
                        verifyListener.onVerifyFailed(this.downloadInfo.getPackageName(), digest);
                    }
                    DebugLog.logDebug(StringDecoder.decode("", "") + this.downloadInfo.getPackageName() + StringDecoder.decode("", "") + digest);
                    return;
                }
                for (VerifyListener verifyListener : copyVerifyListeners()) {
                    verifyListener.onVerifySuccess();
                }
                AppUtils.installApk(app, file);
                DebugLog.logDebug(StringDecoder.decode("", ""));
            } catch (Exception e) {
                DebugLog.logDebug(StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    /**
     * Broadcasts -1 as the failure marker. error.getMessage() may be null and is passed on
     * unchanged.
     */
    public final void onDownloadFailed(Throwable error) {
        downloading = false;
        AppUtils.deleteFile(downloadPath);
        UpdateReceiver.sendProgressBroadcast(app, -1);
        for (UpdateListener updateListener : copyListeners()) {
            updateListener.onDownloadFailed(error.getMessage());
        }
        DebugLog.logDebug(StringDecoder.decode("", "") + error.getMessage());
    }

    public final void onDownloadStart() {
        DebugLog.logDebug(StringDecoder.decode("", ""));
        downloading = true;
        UpdateReceiver.sendProgressBroadcast(app, 0);
        for (UpdateListener updateListener : copyListeners()) {
            updateListener.onDownloadStart();
        }
    }

    /**
     * Computes current * 100 / total in double and truncates: 1,500,000 of 4,000,000 bytes gives
     * 37.5, so 37. A negative result, such as from a negative total, becomes 0. A total of 0 with
     * current 0 gives NaN, which the int cast turns into 0.
     */
    public final void onProgress(long current, long total) {
        downloading = true;
        int percent = (int) ((((double) current) * 100.0d) / ((double) total));
        if (percent < 0) {
            percent = 0;
        }
        UpdateReceiver.sendProgressBroadcast(app, percent);
        for (UpdateListener updateListener : copyListeners()) {
            updateListener.onDownloadProgress(percent);
        }
        DebugLog.logDebug(StringDecoder.decode("", "") + percent + StringDecoder.decode("", ""));
    }

    /**
     * Callbacks iterate over copies, so a listener can add or remove listeners during a callback
     * without a ConcurrentModificationException.
     */
    public final List<UpdateListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    public List<StateListener> copyStateListeners() {
        return new ArrayList<>(stateListeners);
    }

    public final List<VerifyListener> copyVerifyListeners() {
        return new ArrayList<>(verifyListeners);
    }

    /**
     * Empty until the first download call sets it.
     */
    public static String getDownloadPath() {
        return downloadPath;
    }

    public UpdateManager addListener(UpdateListener listener) {
        if (!(listener == null || listeners.contains(listener))) {
            listeners.add(listener);
        }
        return this;
    }


}
