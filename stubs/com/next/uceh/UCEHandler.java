package com.next.uceh;

import android.content.Context;

/**
 * Stand-in for UCE-Handler's crash handler (not served). build() installs an uncaught-exception handler that
 * prints the crash and hands it on to the handler that was there before; the library would also show its
 * crash screen.
 */
public class UCEHandler {
    private UCEHandler() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public UCEHandler build() {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                error.printStackTrace();
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
            return new UCEHandler();
        }
    }
}
