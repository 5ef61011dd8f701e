// Stand-in for the image loader's request builder: decodes an image file into an ImageView at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class m_2 extends b3.a_2 {
    public final b_2 loader;
    public final o_2 manager;
    public final Class<?> resourceClass;
    public final Context context;
    private String path;

    public m_2(b_2 loader, o_2 manager, Class<?> resourceClass, Context context) {
        this.loader = loader;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** The file to load. */
    public m_2 z(String path) {
        this.path = path;
        return this;
    }

    /** Decodes the file, sampled down to the view's size when it is known, and shows it. */
    public void x(ImageView view) {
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
