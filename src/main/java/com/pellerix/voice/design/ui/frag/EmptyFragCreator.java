package com.pellerix.voice.design.ui.frag;

import android.os.Bundle;

/**
 * 类 生成工具类
 */
public final class EmptyFragCreator {
    private EmptyFragCreator() {
    }

    public static EmptyFragCreator create() {
        return new EmptyFragCreator();
    }

    public static void inject(EmptyFrag frag) {
        Bundle extras = frag.getArguments();

        if (extras == null) return;
    }

    /**
     * Generate a new instance of the fragment
     *
     * @return A new instance of the fragment
     */
    public EmptyFrag get() {
        // An empty bundle is still set, so getArguments() returns non-null and inject gets past
        // its null check.
        Bundle extras = new Bundle();

        final EmptyFrag fragment = new EmptyFrag();
        fragment.setArguments(extras);
        return fragment;
    }
}
