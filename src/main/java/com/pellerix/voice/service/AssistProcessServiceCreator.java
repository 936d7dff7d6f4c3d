package com.pellerix.voice.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Builds and starts AssistProcessService. It takes no extras.
 */
public final class AssistProcessServiceCreator {

    private AssistProcessServiceCreator() {
    }

    /**
     * create
     */
    public static AssistProcessServiceCreator create() {
        AssistProcessServiceCreator creator = new AssistProcessServiceCreator();
        return creator;
    }

    /**
     * inject
     */
    public static void inject(AssistProcessService host, Intent intent) {
    }

    /**
     * launch.
     */
    public void start(@Nullable Context context) {
        if(context == null) return;
        Intent intent = new Intent(context, AssistProcessService.class);
        context.startService(intent);
    }
}
