package com.brilebex.paysdk.pay.model;

import android.graphics.drawable.Drawable;

/**
 * An installed UPI app: the uri scheme (package) it is opened by, its label and its icon.
 */
public class UpiClient extends HeaderListData {

    public final String uriScheme;

    public final Drawable icon;

    public UpiClient(String uriScheme, String name, Drawable icon) {
        super(name);
        this.uriScheme = uriScheme;
        this.icon = icon;
    }

    public String getUriScheme() {
        return uriScheme;
    }

    public Drawable getIcon() {
        return icon;
    }
}
