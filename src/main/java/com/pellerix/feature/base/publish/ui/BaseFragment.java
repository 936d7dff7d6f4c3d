/*
 * Base page fragment on the fragmentation library's SupportFragment that builds a cached referer
 * string from a "prePageReferer" argument plus a subclass suffix and reports how long the page
 * stayed on screen. onSupportVisible stamps pageStartTime in epoch seconds, and onSupportInvisible
 * sends the elapsed seconds with the referer to the "on_time_page" editor unless shouldTrackTime
 * returns false. visibleFlag is reset to false while the fragment and its view are created and set
 * to true in onDestroyView.
 */
package com.pellerix.feature.base.publish.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.m.feature.loader.EditorHelper;
import app.common.base.core.util.page.PageTracker;
import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {
    private static final String TAG = "BaseFragment";
    /**
     * False from onCreate through onViewCreated; onDestroyView is the only place that sets it
     * true, and isPageVisible returns it unchanged.
     */
    private boolean visibleFlag;    // 用作页面状态

    private String referer;
    private String prePageReferer;
    public long pageStartTime;

    public BaseFragment() {

    }

    /**
     * Writes the key that getPrePageReferer reads back from getArguments, so it belongs on the
     * Bundle later given to setArguments.
     */
    public static void setPrePageReferer(Bundle bundle, String referer) {
        bundle.putString("prePageReferer", referer);
    }

    public boolean isPageVisible() {
        return visibleFlag;
    }

    public String getPageName() {
        return this.toString();
    }

    /**
     * Computed once, then cached, so later suffix changes are ignored. For example, prePageReferer
     * "home" with suffix "list" gives "home_list". An empty prefix gives just "list". An empty
     * suffix leaves "home" with no underscore.
     */
    public String getReferer() {
        if (referer == null) {
            String rf = getPrePageReferer();
            String suffix = getRefererSuffix();
            if (!TextUtils.isEmpty(rf)) {
                rf += TextUtils.isEmpty(suffix) ? "" : "_";
            }

            rf += suffix;
            referer = rf;
        }
        return referer;
    }

    /**
     * Never returns null: no arguments Bundle, or a key that is missing or holds null, yields "",
     * which is cached like any other value.
     */
    public String getPrePageReferer() {
        if (prePageReferer == null) {
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                prePageReferer = bundle.getString("prePageReferer", "");
            } else {
                prePageReferer = "";
            }
        }
        return prePageReferer;
    }

    public String getRefererSuffix() {
        return "";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        visibleFlag = false;
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        visibleFlag = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        visibleFlag = true;
        PageTracker.onPageDestroyed(getPageName());
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        if (shouldTrackTime()) {
            // Both stamps are whole seconds, so visible at 1000 s and hidden at 1042 s reports
            // on_time "42".
            long pageEndTime = System.currentTimeMillis() / 1000;
            long onTime = pageEndTime - pageStartTime;
            EditorHelper.getEditor("on_time_page")
                    .put("on_time", String.valueOf(onTime))
                    .put("referer", getReferer())
                    .commit();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        pageStartTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        visibleFlag = false;
        super.onViewCreated(view, savedInstanceState);
    }

    protected boolean shouldTrackTime() {
        return true;
    }

    public interface ScrollCallback {

        void onScrolled(int scrollY, int dy);
    }
}
