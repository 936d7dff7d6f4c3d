// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADynamicEntity (not served): the texts and
// images that replace named layers of an animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {

    public final Map<String, StaticLayout> dynamicTexts = new HashMap<>();
    public final Map<String, Bitmap> dynamicImages = new HashMap<>();
    public final Map<String, String> dynamicImageUrls = new HashMap<>();

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicTexts.put(forKey, layoutText);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImages.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        dynamicImageUrls.put(forKey, url);
    }
}
