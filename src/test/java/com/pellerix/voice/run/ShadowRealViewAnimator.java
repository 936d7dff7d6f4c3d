package com.pellerix.voice.run;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part: lets Android's own ViewAnimator code run. Robolectric's built-in ShadowViewAnimator
 * counts the shown child itself, while ViewSwitcher.getNextView() reads the real field, so after the
 * first switch the two disagree (the room's entry banner writes one child and shows the other).
 * It adds no methods; it extends ShadowViewGroup as Robolectric needs of a view's shadow. Registered
 * in robolectric.properties.
 */
@Implements(ViewAnimator.class)
public class ShadowRealViewAnimator extends ShadowViewGroup {
}
