package app.storage;

import app.activation.context.AppContextHolder;

/**
 * Where the installed package file lies, whose comment and signing block carry the channel.
 */
public class ApkCommentSource {
    public static String getApkPath() {
        return AppContextHolder.getContext().getApplicationInfo().sourceDir;
    }
}
