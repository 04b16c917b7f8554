/*
 * Base activity for update screens: it reads a DownloadInfo from its launch intent, registers its
 * presenter and state listener with the UpdateManager singleton, and relays every UpdateListener
 * callback to the presenter when one exists. Subclasses supply the presenter, verify controller
 * and state listener through factory methods that the constructor calls once. checkAndDownload may
 * start UpdateService and may ask the user to confirm a download on an unexpected network type,
 * then startDownload hands downloadInfo to the manager. isDownloading is set when a download is
 * requested and cleared on success, error or resume.
 */
package com.galnovik.ss.widget.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galnovik.ss.widget.R;
import com.galnovik.ss.widget.dialog.WarningDialog;
import com.galnovik.ss.widget.model.DownloadInfo;
import com.galnovik.ss.widget.service.UpdateService;

import callback.AppConfig;
import callback.UpdateListener;
import listener.StateListener;
import listener.VerifyListener;


import strings.StringDecoder;

import app.update.NetworkTypes;
import app.update.ResourceHelper;
import app.update.UpdateManager;

/**
 * 具备检查版本及下载应用能力的Activity基类
 */
public abstract class RootActivity extends AppCompatActivity implements UpdateListener {
    public static final int REQUEST_PERMISSION_CODE = 1001; // 请求权限码
    public static final String EXTRA_INFO = StringDecoder.decode("", ""); // 额外信息key
    /**
     * Set by checkAndDownload before any dialog or download starts, so resumeOrStart can tell a
     * requested download from a fresh one.
     */
    public boolean isDownloading; // 正在下载中标识
    public DownloadInfo downloadInfo; // 下载信息
    public final UpdateListener presenter; // 当前触发器
    public final VerifyListener controller; // 升级校验控制器
    public final StateListener listener; // 状态侦听器

    /**
     * The factory methods run inside the base constructor, before any subclass field initializers,
     * so overrides must not depend on subclass instance fields; the results are final and may be
     * null.
     */
    public RootActivity() {
        this.isDownloading = false;
        this.presenter = this.createPresenter();
        this.controller = this.createController();
        this.listener = this.createListener();
    }

    public static void launchActivity(Context context, DownloadInfo downloadInfo, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK lets a non-activity Context start this screen; SINGLE_TOP with CLEAR_TOP makes
        // an existing instance at the top receive onNewIntent, which re-runs init with the new
        // extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RootActivity.EXTRA_INFO, downloadInfo); // 传入下载信息
        context.startActivity(intent);
    }

    @Override
    public void onDownloadStart(String extra) {
        if (this.presenter != null) {
            this.presenter.onDownloadStart(extra);
        }
    }

    @Override
    public void onDownloadSuccess(String extra) {
        // Success and error both end the download, so the flag is cleared before the presenter
        // hears about it.
        this.isDownloading = false;
        if (this.presenter != null) {
            this.presenter.onDownloadSuccess(extra);
        }
    }

    @Override
    public void onDownloadError(int code) {
        this.isDownloading = false;
        if (this.presenter != null) {
            this.presenter.onDownloadError(code);
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }

    /**
     * 初始化
     */
    public void init() {
        // Runs from onCreate and again from onNewIntent after setIntent, so downloadInfo reflects
        // the latest intent and is null when the extra is absent.
        this.downloadInfo = (DownloadInfo) this.getIntent().getSerializableExtra(EXTRA_INFO); // 获取下载信息
        UpdateManager.getInstance().addListener(this.presenter); // 设置升级侦听器
        UpdateManager.getInstance().addStateListener(this.listener); // 设置状态侦听器
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        UpdateManager.getInstance().cancel(); // 结束下载
    }

    /**
     * 初始化并检查更新
     */
    public final void checkAndDownload() {
        // Set even if the user later dismisses the network dialog, so a later resumeOrStart call
        // takes the resume path instead of checking again.
        this.isDownloading = true; // 标记正在下载更新
        // 允许后台下载,启动后台服务进行下载
        if (UpdateManager.getInstance().getConfig().isBackgroundEnabled()) {
            this.startService(new Intent(this, UpdateService.class));
        }
        // The download starts at once when mobile data is allowed; otherwise a network type that
        // does not match the compared value shows a confirm dialog whose primary button calls
        // onWifiConfirm, and a match starts the download directly.
        if (UpdateManager.getInstance().getConfig().isMobileAllowed()) { // 是否允许移动网络
            this.startDownload();
        } else if (!TextUtils.equals(NetworkTypes.getNetworkType(this), StringDecoder.decode("", ""))) { // 网络类型不符时先提醒
            final RootActivity rootActivity = this;
            // 制作网络提醒框
            WarningDialog.builder(this)
                    .setDialogTitle(ResourceHelper.getString(R.string.tips))
                    .setIconRes(WarningDialog.warnIcon)
                    .setMessage(ResourceHelper.getString(R.string.wifi_tips))
                    .setSecondaryButton(ResourceHelper.getString(R.string.cancel), true, null)
                    .setPrimaryButton(ResourceHelper.getString(R.string.confirm), true, v -> rootActivity.onWifiConfirm(v))
                    .setCancelable(true, true).build().show();
        } else {
            this.startDownload();
        }
    }

    /**
     * 网络提醒框点击"确定"
     */
    private void onWifiConfirm(View v) {
        this.startDownload(); // 开始下载
    }

    /**
     * 开始下载
     */
    public final void startDownload() {
        // addVerifyListener returns the manager, so the controller, possibly null, is registered
        // before download receives downloadInfo.
        UpdateManager.getInstance()
                .addVerifyListener(this.controller) // 设置数据校验
                .download(this.downloadInfo); // 开始下载
    }

    /**
     * 检查更新后,开始/继续下载
     */
    public void resumeOrStart() {
        // Does nothing while the manager reports a download in progress. The resume path calls the
        // presenter directly rather than this.onDownloadResume, so isDownloading stays true.
        if (!UpdateManager.isDownloading()) { // 非下载中
            if (this.isDownloading) { // 之前在下载
                if (this.presenter != null) this.presenter.onDownloadResume();
            } else { // 重新下载
                this.checkAndDownload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update swallows the back key so the screen cannot be dismissed; without
        // downloadInfo the normal back handling applies.
        if (downloadInfo != null) {
            // 强制更新时禁止返回键结束页面
            if (downloadInfo.isForceUpdate()) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpdateManager.clearListeners(); // 退出时应释放引用
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.init();
    }
    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Only this class's request code with a non-empty result is handled; grantResults[0] equal
        // to 0 is PackageManager.PERMISSION_GRANTED and goes straight to checkAndDownload, while a
        // denial shows a dialog whose primary button opens the app settings.
        if (code == RootActivity.REQUEST_PERMISSION_CODE && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                this.checkAndDownload();
            } else {
                final RootActivity rootActivity = this;
                WarningDialog.builder(this)
                        .setDialogTitle(StringDecoder.decode("", ""))
                        .setIconRes(WarningDialog.warnIcon)
                        .setMessage(ResourceHelper.getString(R.string.permission_to_store))
                        .setSecondaryButton(ResourceHelper.getString(R.string.cancel), true, null)
                        .setPrimaryButton(StringDecoder.decode("", ""), true, v -> rootActivity.openAppSettings(v))
                        .setCancelable(true, true).build().show();
            }
        }
    }

    @Override
    public void onDownloadResume() {
        // A resume clears the flag, so a later resumeOrStart with the manager idle runs a full
        // checkAndDownload again.
        this.isDownloading = false;
        if (this.presenter != null) {
            this.presenter.onDownloadResume();
        }
    }

    @Override
    public void setAutoCheck(boolean autoCheck) {
        AppConfig.setAutoCheck(this, autoCheck);
    }

    /**
     * 打开应用权限设置界面
     */
    private void openAppSettings(View v) {
        Intent intentSetting = new Intent(StringDecoder.decode("", ""));
        intentSetting.setData(Uri.parse(StringDecoder.decode("", "") + this.getPackageName()));
        this.startActivity(intentSetting); // 去调整应用权限
    }

    @Override
    public void pause() {
        if (this.presenter != null) {
            this.presenter.pause();
        }
    }

    /**
     * 创建升级触发器,无需检查升级时返回空即可
     */
    public abstract UpdateListener createPresenter();

    /**
     * 无需设置升级校验器可以不加以重写
     */
    public VerifyListener createController() {
        return null;
    }

    /**
     * 创建状态侦听器,无需可不加以重写
     */
    public StateListener createListener() {
        return null;
    }

    @Override
    public void onDownloadCancel() {
        if (this.presenter != null) {
            this.presenter.onDownloadCancel();
        }
    }
}
