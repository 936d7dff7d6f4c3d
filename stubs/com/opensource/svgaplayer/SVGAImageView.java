// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (not served). The renderer is not
// rebuilt: the view keeps the animation, records each one it starts (played), and runs the playback clock
// (loops of frames / fps) so the callback gets onRepeat and onFinished as with the real player.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SVGAImageView extends ImageView {

    /** Sources of the animations started in this process, oldest first. */
    public static final List<String> played = Collections.synchronizedList(new ArrayList<>());

    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private int loopCount;

    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        drawable.currentFrame = frame;
        if (andPlay) {
            startAnimation();
        } else if (callback != null) {
            SVGAVideoEntity item = drawable.getVideoItem();
            callback.onStep(frame, item.frames > 0 ? (frame + 1) / (double) item.frames : 0.0);
        }
    }

    public void startAnimation() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        removeCallbacks(loopEnd);
        played.add(drawable.getVideoItem().source);
        animating = true;
        loopCount = 0;
        if (callback != null) {
            callback.onStep(drawable.currentFrame, 0.0);
        }
        long duration = drawable.getVideoItem().durationMillis();
        if (duration > 0 || loops > 0) {
            postDelayed(loopEnd, duration);
        }
    }

    private void onLoopEnd() {
        if (!animating) {
            return;
        }
        loopCount++;
        if (loops > 0 && loopCount >= loops) {
            stopAnimation(clearsAfterStop);
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        if (callback != null) {
            callback.onRepeat();
        }
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            postDelayed(loopEnd, drawable.getVideoItem().durationMillis());
        }
    }

    public void pauseAnimation() {
        if (animating) {
            stopAnimation(false);
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        removeCallbacks(loopEnd);
        if (clear) {
            setImageDrawable(null);
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public void clear() {
        stopAnimation(true);
        videoItem = null;
    }

    private SVGADrawable svgaDrawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }
}
