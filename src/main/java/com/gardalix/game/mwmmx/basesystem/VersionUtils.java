/*
 * Reads the app's version name and package name from the package manager, using the main activity
 * held by SnsEnterManager, so that activity must be set first. Each method returns an empty string
 * when the value is null or empty, or when any exception is thrown, including one from a missing
 * main activity. An exception is printed to standard output without a trailing newline, and the
 * caller still gets an empty string.
 */
package com.gardalix.game.mwmmx.basesystem;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {
    public  static String getAppVersionName(){
        String versionName = "";
        try{
            // ---get the package info---
            PackageManager pm = SnsEnterManager.getInstance().getMainActivity().getPackageManager();
            // Flag 0 asks for the basic package info, which is all that is needed to read the
            // version name.
            PackageInfo pi = pm.getPackageInfo(SnsEnterManager.getInstance().getMainActivity().getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        }
        catch (Exception e) {
            System.out.print("versionNameException" + e);
        }
        return versionName;
    }

    public  static String getAppPackageName(){
        String packageName="";
        try{
            // ---get the package info---
            PackageManager pm = SnsEnterManager.getInstance().getMainActivity().getPackageManager();
            // The package info is fetched for the activity's own package name, so this returns
            // that same name unless the lookup fails.
            PackageInfo pi = pm.getPackageInfo(SnsEnterManager.getInstance().getMainActivity().getPackageName(), 0);
            packageName = pi.packageName;
            if (packageName == null || packageName.length() <= 0) {
                packageName = "";
            }
        }
        catch (Exception e) {
            System.out.print("packageNameException" + e);
        }
        return packageName;
    }
}
