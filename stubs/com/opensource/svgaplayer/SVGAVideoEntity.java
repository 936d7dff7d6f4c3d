// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (not served): a parsed animation,
// with the view box, frame rate and frame count read from its header.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public final class SVGAVideoEntity {

    public final String source;
    public final SVGARect videoSize;
    public final int fps;
    public final int frames;

    public SVGAVideoEntity(String source, SVGARect videoSize, int fps, int frames) {
        this.source = source;
        this.videoSize = videoSize;
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    /** Length of one loop in milliseconds. */
    long durationMillis() {
        return fps > 0 ? frames * 1000L / fps : 0L;
    }
}
