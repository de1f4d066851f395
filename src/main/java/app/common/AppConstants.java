/*
 * Shared app-wide strings: an http scheme prefix, a status-code key, a file provider authority and
 * the package name. All are public, non-final and reassignable.
 */
package app.common;

/**
 *新值常量
 * @class  AppConstants
 */
public class AppConstants {

    public static String httpPrefix="http://";
    public static String httpCodeKey="httpcode";

    public static String fileProviderAuthority = "com.ellelix.collaboration.fileprovider";
    public static String appPackage = "com.ellelix.collaboration";
}
