/* Stand-in for the AutoLayout library, which no registry serves: plain layouts, and autoSize scales a view's fixed sizes to the screen width. */
package com.zhy.autolayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    /** The screen width, in dp, that the layouts are drawn for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    /** Scales the view's fixed width and height once, by the screen's width over the design's. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || Boolean.TRUE.equals(view.getTag(android.R.id.content))) {
            return;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float scale = metrics.widthPixels / (DESIGN_WIDTH_DP * metrics.density);
        if (params.width > 0) {
            params.width = Math.round(params.width * scale);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * scale);
        }
        view.setTag(android.R.id.content, true);
        view.setLayoutParams(params);
    }
}
