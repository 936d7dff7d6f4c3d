/*
 * Circular avatar view that can paint a badge icon over its bottom-right corner. loadImage hands
 * the URL to the shared image loader, then picks a badge drawable by indexing the static
 * verifiedIcons table and caching the result per view. layoutVerifiedIcon places the badge from
 * the measured size and padding, and onDraw paints it after the avatar. The badge only appears
 * when the hvVipSize attribute gave a positive size, so a view built in code without attributes
 * never shows one. setImageRes drops any badge.
 */
package com.pellerix.feature.base.publish.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;

import com.pellerix.voice.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.image.display.ImageLoaderSingleton;

public class HeadView extends CircleImageView {
    /**
     * Indexed by the verified value, and a 0 entry means no badge. The array is static, so
     * setVerifiedIcon changes it for every HeadView in the process.
     */
    private final static int[] verifiedIcons = {0, R.drawable.base_icon_verified_official, 0
            , R.drawable.base_icon_verified_identity
            , R.drawable.base_icon_verified_expert, R.drawable.base_icon_verified_official};
    /**
     * Per-view cache of badge drawables keyed by resource id, created on the first lookup, so
     * views that never show a badge allocate nothing.
     */
    private SparseArray<Drawable> drawableCache;

    /**
     * verified 的图标
     *
     * @param verified
     * @return
     */
    public static int getVerifiedIcon(int verified) {
        // Out-of-range values give 0, the same as an empty entry: for example -1 or 6 both return
        // 0.
        if (verified >= 0 && verified < verifiedIcons.length) {
            return verifiedIcons[verified];
        }
        return 0;
    }

    /**
     * Badge edge length in pixels, read from hvVipSize. A value of 0 disables the badge.
     */
    private int verifiedSize = 0;
    private Drawable verifiedDrawable;

    public HeadView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 更改verified对应的图片
     *
     * @param verified
     * @param resId
     */
    public static void setVerifiedIcon(int verified, int resId) {
        if (verified >= 0 && verified < verifiedIcons.length) {
            // Takes effect for views that look up the badge afterwards. A new resource id gets its
            // own cache entry.
            verifiedIcons[verified] = resId;
        } else {
            throw new IllegalArgumentException("verified can't > " + verifiedIcons.length + " or < 0");
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.hvVipSize},
                    defStyle, 0);
            // Index 0 refers to the single attribute requested above. A missing attribute yields
            // 0.
            verifiedSize = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    private void layoutVerifiedIcon() {
        if (verifiedDrawable != null && verifiedSize > 0) {
            verifiedDrawable.setBounds(new Rect());
            // Right and bottom edges inside the padding. For example, a 100x100 view with padding
            // 10 and a size of 20 gets bounds (70,70,90,90).
            int width = getMeasuredWidth() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingBottom();
            verifiedDrawable.setBounds(width - verifiedSize, height - verifiedSize, width, height);
        }
    }

    public void setImageRes(@DrawableRes int resId) {
        setImageResource(resId);
        verifiedDrawable = null;
    }

    public void setImageUrl(String url) {
        loadImage(url, 0, R.color.base_bg_accent);
    }

    public void setImageUrlWithVerified(String url, int verified) {
        loadImage(url, verified, R.color.base_bg_accent);
    }

    public void loadImage(String url, int verified, int placeholder) {
        ImageLoaderSingleton.getInstance().getImageLoader().displayResource(getContext(),this, url, placeholder);
        // The badge is chosen and laid out before invalidate, so the next draw already includes
        // it.
        if (verifiedSize > 0) {
            verifiedDrawable = getVerifiedDrawable(verified);
        } else {
            verifiedDrawable = null;
        }
        layoutVerifiedIcon();
        invalidate();
    }

    public Drawable getVerifiedDrawable(int verified) {
        if (verified >= 0 && verified < verifiedIcons.length) {
            int verifiedId = verifiedIcons[verified];
            if (verifiedId == 0) {
                return null;
            } else {
                if (drawableCache == null) {
                    drawableCache = new SparseArray<>();
                }
                // The same resource id returns the same Drawable instance, so it is loaded from
                // resources only once per view.
                Drawable vdrawable = drawableCache.get(verifiedId);
                if (vdrawable == null) {
                    vdrawable = getResources().getDrawable(verifiedId);
                    drawableCache.put(verifiedId, vdrawable);
                }
                return vdrawable;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (verifiedDrawable != null) {
            verifiedDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The badge is placed again after every measure because loadImage may run before the view
        // has a size, and the bounds would then be computed from zero.
        layoutVerifiedIcon();
    }
}
