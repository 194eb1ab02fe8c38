/* Stand-in for the Banner library, which no registry serves: a carousel of images that plays by itself and reports clicks with 1-based positions. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
