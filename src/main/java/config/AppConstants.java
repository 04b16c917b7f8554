/*
 * Fixed build settings: a release build type, debugging turned off, and a package name.
 */
package config;

public final class AppConstants {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "io.antmedia.rtmp_client";
}
