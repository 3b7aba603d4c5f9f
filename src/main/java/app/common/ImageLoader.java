package app.common;

import android.widget.ImageView;

/**
 * Java callers' name for loading a cover into an image view (see DensityHelper.loadCover).
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Both names go through DensityHelper.loadCover, so they behave the same.
     */
    public static void load(ImageView view, String url) {
        DensityHelper.loadCover(view, url);
    }

    public static void loadCover(ImageView view, String url) {
        DensityHelper.loadCover(view, url);
    }
}
