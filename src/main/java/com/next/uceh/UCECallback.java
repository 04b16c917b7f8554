package com.next.uceh;

import androidx.annotation.Nullable;

public interface UCECallback {
    /**
     * 崩溃信息的回调函数
     *
     * @param crashHandlerBean The crash report data.
     */
    void exceptionInfo(@Nullable ExceptionInfoBean crashHandlerBean);

    /**
     * 崩溃日志的回调
     *
     * @param throwable The crash log.
     */
    void throwable(@Nullable Throwable throwable);
}
