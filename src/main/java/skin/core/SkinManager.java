/*
 * Singleton that switches an app's skin. It holds a registry of SkinStrategy objects keyed by
 * type, loads a named skin through one of them on a background AsyncTask, and records the chosen
 * name and type in SkinPreference. init or getOrCreate must run first so getInstance is non-null;
 * init also installs the activity lifecycle hook. SkinLoadTask runs loads one at a time: success
 * stores the name and type and notifies observers, failure stores no name with TYPE_CUSTOM. The
 * class also keeps listener lists and option flags that other classes read through getters, and
 * can build Resources from an APK file.
 */
package skin.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinActivityLifecycle;
import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.load.SkinAssetsLoader;
import skin.support.load.SkinBuildInLoader;
import skin.support.load.SkinNoneLoader;
import skin.support.load.SkinPrefixBuildInLoader;
import skin.support.observe.SkinObservable;
import skin.support.utils.SkinPreference;

public class SkinManager extends SkinObservable {
    /**
     * Strategy keys used by registerStrategies and by the stored preference; TYPE_CUSTOM marks the
     * no-skin state in loadCurrentSkin, loadCurrentSkinAsync and hasNoSkin.
     */
    public static final int TYPE_COLOR = 0;
    public static final int TYPE_DRAWABLE = 1;
    public static final int TYPE_TYPEFACE = 2;
    public static final int TYPE_CUSTOM = -1;

    public static SkinManager init(Application application) {
        // The instance is created before the lifecycle hook is installed, and init returns it.
        SkinManager.getOrCreate(application);
        SkinActivityLifecycle.init(application);
        return instance;
    }

    /**
     * Returns null until getOrCreate or init has run once.
     */
    public static SkinManager getInstance() {
        return instance;
    }

    /**
     * Double-checked locking on a volatile field: the lock is taken only while instance is still
     * null. SkinPreference.init(context) runs on every call, not only on creation.
     */
    public static SkinManager getOrCreate(Context context) {
        if(instance == null) {
            synchronized (SkinManager.class) {
                if(instance == null) {
                    instance = new SkinManager(context);
                }
            }
        }
        SkinPreference.init(context);
        return instance;
    }

    private static volatile SkinManager instance;

    /**
     * Holds the application context, so the singleton keeps no activity alive.
     */
    private final Context appContext;

    /**
     * The getters return these lists themselves, so callers see, and can change, the same lists
     * the add methods fill.
     */
    private List<SkinLayoutInflater> inflaterListeners = new ArrayList<>();
    private List<SkinLayoutInflater> updateListeners = new ArrayList<>();
    private List<SkinLayoutInflater> beforeListeners = new ArrayList<>();

    /**
     * Keyed by type. registerStrategies fills in the defaults, and addStrategy replaces any entry
     * with the same getType().
     */
    private SparseArray<SkinStrategy> strategies = new SparseArray<>();

    /**
     * Set through the chaining setters; in this class they are read only by the is* getters.
     */
    private boolean preloadEnabled = true;
    private boolean lazyLoad = false;
    private boolean notifyEnabled = true;
    private boolean reloadOnStart = false;

    public SkinManager setReloadOnStart(boolean reload) {
        this.reloadOnStart = reload;
        return this;
    }

    public SkinManager setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public SkinManager setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
        return this;
    }

    public SkinManager setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
        return this;
    }

    public SkinManager addBeforeListener(SkinLayoutInflater beforeListener) {
        beforeListeners.add(beforeListener);
        return this;
    }

    public SkinManager addUpdateListener(SkinLayoutInflater updateListener) {
        updateListeners.add(updateListener);
        return this;
    }

    public SkinManager addInflaterListener(SkinLayoutInflater inflaterListener) {
        inflaterListeners.add(inflaterListener);
        return this;
    }

    /**
     * A strategy whose type is already registered replaces the earlier one, defaults included.
     */
    public SkinManager addStrategy(SkinStrategy strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    public List<SkinLayoutInflater> getBeforeListeners() {
        return beforeListeners;
    }

    public Context getAppContext() {
        return appContext;
    }

    public List<SkinLayoutInflater> getUpdateListeners() {
        return updateListeners;
    }

    public List<SkinLayoutInflater> getInflaterListeners() {
        return inflaterListeners;
    }

    private SkinManager(Context context) {
        appContext = context.getApplicationContext();
        registerStrategies();
    }

    /**
     * Called once from the private constructor; each of the four type constants gets one loader.
     */
    private void registerStrategies() {
        strategies.put(TYPE_CUSTOM, new SkinNoneLoader());

        strategies.put(TYPE_COLOR, new SkinAssetsLoader());
        strategies.put(TYPE_DRAWABLE, new SkinBuildInLoader());
        strategies.put(TYPE_TYPEFACE, new SkinPrefixBuildInLoader());
    }

    /**
     * Contract for a skin source. getSkinPath resolves the requested name to a path, and an empty
     * result makes SkinLoadTask call reset with this strategy. getType is the key stored with the
     * skin name.
     */
    public interface SkinStrategy {
        String getSkinPath(Context context, String skinPath);

        int getType();

        ColorStateList getColorStateList(Context context, String skinPath, int resourceId);

        Drawable getDrawable(Context context, String skinPath, int resourceId);

        String getStringValue(Context context, String skinPath, int resourceId);

        ColorStateList getTintList(Context context, String skinPath, int resId);
    }

    /**
     * Starts nothing and returns null when getSkinName() is empty or getSkinStrategy() is TYPE_CUSTOM.
     */
    public AsyncTask loadCurrentSkin() {
        String skinPackagePath = SkinPreference.getInstance().getSkinName();
        final int strategy = SkinPreference.getInstance().getSkinStrategy();
        if (!TextUtils.isEmpty(skinPackagePath)
                && strategy != TYPE_CUSTOM) {
            return loadSkinAsync(skinPackagePath, null, strategy);
        } else {
            return null;
        }
    }

    /**
     * Same as loadSkinAsync without a callback; it returns null for an unregistered strategy.
     */
    public AsyncTask loadSkin(String skinName,
                              int strategy) {
        return loadSkinAsync(skinName, null, strategy);
    }

    public AsyncTask loadSkinAsync(String skinPackagePath, SkinLoadCallback callback,
                                   int strategy) {
        // An unregistered type returns null and starts nothing, so the callback never gets
        // onStart.
        SkinStrategy finalStrategy = strategies.get(strategy);
        if (finalStrategy == null) {
            return null;
        }
        // THREAD_POOL_EXECUTOR can run tasks in parallel, which is why SkinLoadTask needs its own
        // lock to run loads one at a time.
        return new SkinLoadTask(callback, finalStrategy)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, skinPackagePath);
    }

    /**
     * Same guard as loadCurrentSkin, but reports progress to callback; nothing is called on it
     * when null is returned.
     */
    public AsyncTask loadCurrentSkinAsync(SkinLoadCallback callback) {
        String currentSkinPackagePath = SkinPreference.getInstance().getSkinName();
        final int currentStrategy = SkinPreference.getInstance().getSkinStrategy();
        if (!TextUtils.isEmpty(currentSkinPackagePath)
                && currentStrategy != TYPE_CUSTOM) {
            return loadSkinAsync(currentSkinPackagePath, callback, currentStrategy);
        } else {
            return null;
        }
    }

    /**
     * Loads an empty name through the TYPE_CUSTOM strategy.
     */
    public void restoreDefaultSkin() {
        loadSkin("", TYPE_CUSTOM);
    }

    private static class SkinLoadTask extends AsyncTask<String, Void, String> {
        private final SkinLoadCallback callback;
        private final SkinStrategy strategy;
        /**
         * lock and busy are shared by all tasks, so skin loads run one at a time.
         */
        private static final Object lock = new Object();
        private static boolean busy = false;

        SkinLoadTask(@Nullable SkinLoadCallback callback, @NonNull SkinStrategy finalStrategy) {
            this.callback = callback;
            this.strategy = finalStrategy;
        }

        @Override
        protected String doInBackground(String... objects) {
            // Waits while another load is busy. The flag is cleared only in onPostExecute, so a
            // load counts as busy until its result has been applied on the main thread.
            synchronized (lock) {
                while (busy) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                busy = true;
            }
            try {
                // Exactly one argument is expected; any other count, or an exception from
                // getSkinPath, falls through to a full reset() and a null result.
                if (objects.length == 1) {
                    String skinPackagePath = strategy.getSkinPath(getInstance().appContext, objects[0]);
                    // An empty resolved path still counts as success: reset(strategy) is called and
                    // the original argument is returned.
                    if (TextUtils.isEmpty(skinPackagePath)) {
                        SkinCompatResources.getInstance().reset(strategy);
                    }
                    return objects[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SkinCompatResources.getInstance().reset();
            return null;
        }

        /**
         * A null result from doInBackground means the load failed.
         */
        @Override
        protected void onPostExecute(String skinPackageName) {
            synchronized (lock) {
                if (skinPackageName != null) {
                    // Stores the requested name and this strategy's type before observers and the
                    // callback hear of the change.
                    SkinPreference.getInstance().setSkinName(skinPackageName)
                            .setSkinStrategy(strategy.getType())
                            .commitEditor();
                    // notifyUpdateSkin() is called only on success, after the new path and type are stored.
                    getInstance().notifyUpdateSkin();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // Failure clears the stored skin, so afterwards hasNoSkin is true and
                    // loadCurrentSkin starts nothing.
                    SkinPreference.getInstance().setSkinName("")
                            .setSkinStrategy(TYPE_CUSTOM)
                            .commitEditor();
                    if (callback != null) {
                        callback.onError("皮肤资源获取失败");
                    }
                }
                // Clears the flag under the lock and wakes every waiting load, and one of them
                // then claims the flag.
                busy = false;
                lock.notifyAll();
            }
        }

        /**
         * Runs on the main thread before doInBackground, so onStart comes before onSuccess or
         * onError.
         */
        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onStart();
            }
        }


    }


    /**
     * The same test loadCurrentSkin uses: true when no skin name is stored or the stored strategy
     * is TYPE_CUSTOM.
     */
    public boolean hasNoSkin() {
        return (TextUtils.isEmpty(SkinPreference.getInstance().getSkinName())
                || SkinPreference.getInstance().getSkinStrategy() == TYPE_CUSTOM);
    }

    public boolean isReloadOnStart() {
        return reloadOnStart;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    /**
     * Reads the package name from an APK file on disk without installing it.
     */
    public String getPackageNameFromPath(final String resPath) {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(resPath, PackageManager.GET_ACTIVITIES);
        return packageInfo.packageName;
    }

    @Nullable
    public Resources getResourcesFor(String pkgcPath) {
        try {
            PackageInfo curPackageInfo = appContext.getPackageManager()
                    .getPackageArchiveInfo(pkgcPath, 0);

            // getPackageArchiveInfo does not fill these in for an uninstalled archive; pointing
            // them at the file lets getResourcesForApplication open its resources.
            curPackageInfo.applicationInfo.sourceDir = pkgcPath;
            curPackageInfo.applicationInfo.publicSourceDir = pkgcPath;

            Resources res = appContext.getPackageManager()
                    .getResourcesForApplication(curPackageInfo.applicationInfo);
            Resources sysRes = appContext.getResources();

            // Combines the archive's assets with the host's display metrics and configuration, so
            // values resolve for the current screen and locale.
            return new Resources(res.getAssets(), sysRes.getDisplayMetrics(),
                    sysRes.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public SparseArray<SkinStrategy> getStrategies() {
        return strategies;
    }

    /**
     * SkinLoadTask calls these on the main thread: onStart before the load, then either onSuccess
     * or onError with a message.
     */
    public interface SkinLoadCallback {
        void onStart();

        void onSuccess();

        void onError(String errMsg);
    }

}
