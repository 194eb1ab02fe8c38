/* Stand-in for the Banner library, which no registry serves: a carousel of images that plays by itself and reports clicks with 1-based positions. */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
