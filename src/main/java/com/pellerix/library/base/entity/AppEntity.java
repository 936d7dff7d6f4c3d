/*
 * Mutable bean for an app's icon, package, name, version string and integer code; the no-argument
 * constructor leaves every field null or 0.
 */
package com.pellerix.library.base.entity;

import android.graphics.drawable.Drawable;

public class AppEntity {

    private Drawable appIcon;
    private String appPkg;
    private String appName;
    private String appVer;
    private int appCode;

    public AppEntity() {

    }


    public int getAppCode() {
        return appCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    /**
     * The icon is not a parameter, so it stays null until setAppIcon is called.
     */
    public AppEntity(String appPkg, String appName, String appVer, int appCode) {
        this.appPkg = appPkg;
        this.appName = appName;
        this.appVer = appVer;
        this.appCode = appCode;
    }
}
