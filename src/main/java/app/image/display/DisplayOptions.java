/*
 * Holds the settings for one image request: the source uri or resource id, size bounds, memory and
 * disk caching, load mode, animation, listener, extra arguments such as transformations, sample
 * size, delay, tag and aspect handling. Callers fill a DisplayOptionsBuilder through chained
 * with-calls and then call build(), whose constructor copies the builder's values. After that,
 * only the animation and source flags can be changed, through setters. Every method that writes
 * animateOnLoad or skipAnimation writes both, so the two always stay opposite.
 */
package app.image.display;

public class DisplayOptions {

    /**
     * Chosen per request; RESULT is the default in both the builder and the options.
     */
    public enum LoadMode {
        SOURCE,
        RESULT,
        ALL
    }

    private String uri;
    /**
     * -1 is kept when no resource id is given; the builder has the same default, so copying an
     * untouched builder field leaves it at -1.
     */
    private int resId = -1;

    /**
     * Both bounds stay at -1 unless the builder sets them.
     */
    private int maxWidth = -1;
    private int maxHeight = -1;

    private boolean cacheInMemory = false;
    private boolean cacheOnDisk = false;
    private LoadMode loadMode = LoadMode.RESULT;

    private boolean animateOnLoad = true;
    private boolean skipAnimation = false;

    private LoadingListener listener;
    private Object[] extraArgs;

    private int sampleSize = 0;
    private int delay = 0;
    private Object tag;

    /**
     * Stays 0 when withAspectRatio is never called.
     */
    private float aspectRatio = 0;
    private boolean keepAspect = true;
    private boolean argb8888;
    private boolean alternateRequest;
    private boolean primarySource = true;
    private boolean fallbackSource;

    /**
     * A null builder returns early and leaves every field at its declared default, e.g. resId -1,
     * loadMode RESULT and animateOnLoad true.
     */
    public DisplayOptions(DisplayOptionsBuilder builder) {
        if (builder == null) {
            return;
        }
        this.uri = builder.uri;
        this.resId = builder.resId;

        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;

        this.cacheInMemory = builder.cacheInMemory;
        this.cacheOnDisk = builder.cacheOnDisk;
        this.loadMode = builder.loadMode;

        this.listener = builder.listener;
        this.animateOnLoad = builder.animateOnLoad;
        this.skipAnimation = builder.skipAnimation;

        this.sampleSize = builder.sampleSize;
        this.delay = builder.delay;
        this.aspectRatio = builder.aspectRatio;
        this.extraArgs = builder.extraArgs;
        this.tag = builder.tag;

        this.keepAspect = builder.keepAspect;
    }

    public Object getTag() {
        return tag;
    }

    public LoadMode getLoadMode() {
        return loadMode;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getDelay() {
        return delay;
    }

    public LoadingListener getListener() {
        return listener;
    }

    public String getUri() {
        return uri;
    }

    public int getResId() {
        return resId;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public Object[] getExtraArgs() {
        return extraArgs;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isKeepAspect() {
        return keepAspect;
    }

    public boolean isAnimateOnLoad() {
        return animateOnLoad;
    }

    public boolean isSkipAnimation() {
        return skipAnimation;
    }

    public boolean isArgb8888() {
        return argb8888;
    }

    public boolean useAlternateRequest() {
        return alternateRequest;
    }

    public void setPrimarySource(boolean primarySource) {
        this.primarySource = primarySource;
    }

    public void setFallbackSource(boolean fallbackSource) {
        this.fallbackSource = fallbackSource;
    }

    /**
     * Writes both flags so they stay opposite: setAnimateOnLoad(false) leaves skipAnimation true.
     */
    public void setAnimateOnLoad(boolean animateOnLoad) {
        this.animateOnLoad = animateOnLoad;
        this.skipAnimation = !animateOnLoad;
    }

    /**
     * Mirror of setAnimateOnLoad: setSkipAnimation(true) turns animateOnLoad off.
     */
    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
        this.animateOnLoad = !skipAnimation;
    }

    /**
     * Builder for {@link DisplayOptions}
     */
    public static final class DisplayOptionsBuilder {
        /**
         * These defaults match the DisplayOptions field defaults, so build() on an untouched
         * builder yields the same values as passing a null builder.
         */
        private String uri;
        private int resId = -1;

        private int maxWidth = -1;
        private int maxHeight = -1;

        private boolean cacheInMemory = false;
        private boolean cacheOnDisk = false;
        private LoadMode loadMode = LoadMode.RESULT;

        private boolean animateOnLoad = true;
        private boolean skipAnimation = false;

        private LoadingListener listener;
        private Object[] extraArgs;

        private int sampleSize = 0;
        private int delay = 0;
        private Object tag;
        private float aspectRatio = 0;
        private boolean keepAspect = true;


        public DisplayOptionsBuilder withKeepAspect(boolean keepAspect) {
            this.keepAspect = keepAspect;
            return this;
        }

        public DisplayOptionsBuilder withListener(LoadingListener listener) {
            this.listener = listener;
            return this;
        }

        public DisplayOptionsBuilder withResId(int resId) {
            this.resId = resId;
            return this;
        }

        public DisplayOptionsBuilder withAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * Copies the varargs into a fresh array element by element. A null or zero-length argument
         * returns without touching the current value, so withExtraArgs() called after
         * withExtraArgs(t) keeps t.
         */
        public DisplayOptionsBuilder withExtraArgs(Object... extraArgs) {
            if (extraArgs == null || extraArgs.length <= 0) {
                return this;
            }
            this.extraArgs = new Object[extraArgs.length];
            for (int i = 0; i < this.extraArgs.length; i++) {
                this.extraArgs[i] = extraArgs[i];
            }
            return this;
        }

        public DisplayOptionsBuilder withUri(String uri) {
            this.uri = uri;
            return this;
        }

        public DisplayOptionsBuilder withSampleSize(int sampleSize) {
            this.sampleSize = sampleSize;
            return this;
        }

        public DisplayOptionsBuilder withTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call creates a new DisplayOptions from the builder's current values, so one builder
         * can produce several options objects.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }

        public DisplayOptionsBuilder withCacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public DisplayOptionsBuilder withLoadMode(LoadMode loadMode) {
            this.loadMode = loadMode;
            return this;
        }

        public DisplayOptionsBuilder withCacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public DisplayOptionsBuilder withMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public DisplayOptionsBuilder withMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /**
         * Sets both flags so they stay opposite, and the later of withAnimateOnLoad and
         * withSkipAnimation wins; e.g. withAnimateOnLoad(true).withSkipAnimation(true) ends with
         * animation off.
         */
        public DisplayOptionsBuilder withAnimateOnLoad(boolean animateOnLoad) {
            this.animateOnLoad = animateOnLoad;
            this.skipAnimation = !animateOnLoad;
            return this;
        }

        public DisplayOptionsBuilder withSkipAnimation(boolean skipAnimation) {
            this.skipAnimation = skipAnimation;
            this.animateOnLoad = !skipAnimation;
            return this;
        }

        public DisplayOptionsBuilder withDelay(int delay) {
            this.delay = delay;
            return this;
        }
    }
}
