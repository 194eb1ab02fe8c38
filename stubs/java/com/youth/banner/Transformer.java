/* Stand-in for the Banner library, which no registry serves: a carousel of images that plays by itself and reports clicks with 1-based positions. */
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {

    /** The next page slides in over the current one, which stays put. */
    public static final ViewPager.PageTransformer Stack =
            (page, position) -> page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
}
