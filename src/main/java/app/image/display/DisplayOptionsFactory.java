/*
 * Supplies ready-made DisplayOptions presets, each built from a fresh DisplayOptionsBuilder, so
 * every call returns a new object. Every preset enables disk caching. All but the two
 * noMemoryCache presets also enable memory caching, and all but skipAnimationOptions animate on
 * load. Presets that round or clip corners put a transformation built with the context from
 * AppEnv.getContext() into the extra arguments, so that context must be obtainable when they are
 * called. The NoAspect and KeepAspectOff presets differ from their counterparts only in turning
 * keepAspect off.
 */
package app.image.display;

import app.util.AppEnv;
import app.image.display.glide.transform.CornerRadiusTransformation;
import app.image.display.glide.transform.RoundedTransformation;

public class DisplayOptionsFactory {

    /**
     * Caches in memory and on disk and animates, and sets no uri, resource id or extra arguments.
     */
    public static DisplayOptions defaultOptions() {

        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .build();
    }

    public static DisplayOptions defaultOptionsKeepAspectOff() {

        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withKeepAspect(false)
                .build();
    }

    /**
     * Same as resourceOptions, except that withSkipAnimation(true) leaves animateOnLoad false.
     */
    public static DisplayOptions skipAnimationOptions(int resId) {

        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withSkipAnimation(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .build();
    }

    public static DisplayOptions resourceOptions(int resId) {

        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .build();
    }

    /**
     * Adds a RoundedTransformation built from the context alone, whereas roundedOptions also
     * passes true and a radius.
     */
    public static DisplayOptions displayerOptions(int resId) {

        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .withExtraArgs(new RoundedTransformation(AppEnv.getContext()))
                .build();
    }

    /**
     * The radius goes straight to RoundedTransformation together with the flag true, and no range
     * check is made here.
     */
    public static DisplayOptions roundedOptions(int resId, int radius) {

        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .withExtraArgs(new RoundedTransformation(AppEnv.getContext(), true, radius))
                .build();
    }

    /**
     * A fixed radius of 20 is passed on, so defaultRadiusOptions(r) builds the same settings as
     * cornerRadiusOptions(r, 20).
     */
    public static DisplayOptions defaultRadiusOptions(int resId) {
        int defaultRadius = 20;
        return cornerRadiusOptions(resId, defaultRadius);
    }

    /**
     * Produces the same settings as defaultOptions.
     */
    public static DisplayOptions emptyOptions() {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .build();
    }

    public static DisplayOptions noAspectResourceOptions(int resId) {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .withKeepAspect(false)
                .build();
    }

    /**
     * A new CornerRadiusTransformation is created on each call and stored as the only extra
     * argument.
     */
    public static DisplayOptions cornerRadiusOptions(int resId, int radius) {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .withExtraArgs(new CornerRadiusTransformation(AppEnv.getContext(), radius))
                .build();
    }

    public static DisplayOptions sizedOptions(int resId, int radius, int size) {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .withSampleSize(size)
                .withDelay(size)
                .withExtraArgs(new CornerRadiusTransformation(AppEnv.getContext(), radius))
                .build();
    }

    /**
     * Uses the same transformation as cornerRadiusOptions. withKeepAspect(false) comes last, but
     * the order does not matter because it touches only keepAspect.
     */
    public static DisplayOptions cornerRadiusNoAspectOptions(int resId, int radius) {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(true)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .withExtraArgs(new CornerRadiusTransformation(AppEnv.getContext(), radius))
                .withKeepAspect(false)
                .build();
    }

    /**
     * Disk caching stays on while memory caching is off.
     */
    public static DisplayOptions noMemoryCacheOptions() {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(false)
                .withAnimateOnLoad(true)
                .build();
    }

    /**
     * Resource-id variant of noMemoryCacheOptions.
     */
    public static DisplayOptions noMemoryCacheResourceOptions(int resId) {
        return new DisplayOptions.DisplayOptionsBuilder()
                .withCacheOnDisk(true)
                .withCacheInMemory(false)
                .withAnimateOnLoad(true)
                .withResId(resId)
                .withMaxWidth(resId)
                .withMaxHeight(resId)
                .build();
    }
}
