// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback (not served): the playback listener.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onStep(int frame, double percentage);

    void onFinished();

    void onRepeat();
}
