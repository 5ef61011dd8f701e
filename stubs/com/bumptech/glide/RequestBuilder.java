// Stand-in for the image loader's request builder: decodes an image file into an ImageView at once.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {
    private final String path;
    /** Set by fitCenter(): the image is shown whole inside the view. */
    private boolean fitInside;

    public RequestBuilder(String path) {
        this.path = path;
    }

    public RequestBuilder fitCenter() {
        fitInside = true;
        return this;
    }

    /** Decodes the file, sampled down to the view's size when it is known, and shows it. */
    public void into(ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = view.getWidth();
        int height = view.getHeight();
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (fitInside) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        view.setImageBitmap(bitmap);
    }
}
