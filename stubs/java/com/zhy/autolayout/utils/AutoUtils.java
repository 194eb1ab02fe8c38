/* Stand-in for the AutoLayout library, which no registry serves: plain layouts, and autoSize scales a view's fixed sizes to the screen width. */
package com.zhy.autolayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {

    /** The screen width, in dp, that the layouts are drawn for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** Scales the view's fixed width and height once, by the screen's width over the design's. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !SCALED.add(view)) {
            return;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float scale = metrics.widthPixels / (DESIGN_WIDTH_DP * metrics.density);
        // Unlike the library, this stub leaves margins, padding and text size unscaled.
        if (params.width > 0) {
            params.width = Math.round(params.width * scale);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * scale);
        }
        view.setLayoutParams(params);
    }
}
