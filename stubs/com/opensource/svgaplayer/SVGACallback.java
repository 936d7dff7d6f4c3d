// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback (not served): the playback listener,
// under both the plain and the shortened names its callers override (a = finished, c = repeated).
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onStep(int frame, double percentage);

    default void onFinished() {
        a();
    }

    default void onRepeat() {
        c();
    }

    default void a() {
    }

    default void c() {
    }
}
