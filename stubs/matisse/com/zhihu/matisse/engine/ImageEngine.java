// Stand-in for Matisse's ImageEngine: how the picker's images are loaded into views.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads uri as a square thumbnail of resize pixels, showing placeholder until it is loaded. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** Loads uri at resizeX by resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
