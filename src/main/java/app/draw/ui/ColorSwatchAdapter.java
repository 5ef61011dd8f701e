/*
 * RecyclerView adapter that shows one swatch per entry in the editor's childColors list, each a
 * tinted copy of a bundled asset image. Each bind sizes the swatch against the screen, enlarging
 * the one whose index matches the editor's selectedColorIndex, and attaches a click listener
 * carrying the position. The color strings go through Color.parseColor, so each entry must be in a
 * form it accepts, such as "#RRGGBB".
 */
package app.draw.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_activity.drw_editor;

import java.io.InputStream;


public final class ColorSwatchAdapter extends RecyclerView.Adapter {

    /**
     * Supplies both the color list and the selected index; the adapter keeps no color state of its
     * own.
     */
    public final drw_editor editor;
    /**
     * Screen size in pixels, read once in the constructor and used to size every swatch.
     */
    public final DisplayMetrics displayMetrics;

    public ColorSwatchAdapter(final drw_editor activity) {
        this.editor = activity;
        displayMetrics = activity.getResources().getDisplayMetrics();
    }

    @Override
    public int getItemCount() {
        // The count follows childColors, so the adapter must be notified after that list changes
        // for the rows to match.
        return editor.childColors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorSwatchHolder holderItem = (ColorSwatchHolder) holder;

        ImageView imageView = holderItem.colorPointer;

        final DisplayMetrics displayMetrics = this.displayMetrics;
        final drw_editor activity = this.editor;

        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // Unselected swatches get one ninth of the screen in each dimension; on a 1080 x 1920
            // screen that is 120 x 213 pixels after integer division.
            layoutParams.width = displayMetrics.widthPixels / 9;
            layoutParams.height = displayMetrics.heightPixels / 9;

            // Any failure from here on, such as a missing asset or an unparsable color string, is
            // only logged and leaves the swatch without its tinted image.
            try {
                imageView.setLayoutParams(layoutParams);
                holderItem.thumbTransparent.setLayoutParams(layoutParams);

                // the selected swatch is drawn larger
                if (activity.selectedColorIndex == position) {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    // The selected swatch uses one fifth instead, 216 x 384 on the same 1080 x
                    // 1920 screen, and is centered vertically rather than horizontally.
                    layoutParams.width = displayMetrics.widthPixels / 5;
                    layoutParams.height = displayMetrics.heightPixels / 5;
                    imageView.setLayoutParams(layoutParams);
                    holderItem.thumbTransparent.setLayoutParams(layoutParams);
                } else {
                    imageView.setLayoutParams(layoutParams);
                    holderItem.thumbTransparent.setLayoutParams(layoutParams);
                    // Only the unselected branch clears selectedImage; the selected branch leaves
                    // whatever it already shows.
                    holderItem.selectedImage.setImageBitmap(null);
                }

                final AssetManager assetManager = activity.getAssets();
                // The asset is opened and decoded again on every bind, so each swatch shown while
                // scrolling repeats the read.
                final InputStream inputStream = assetManager.open("colortrnsprntshape.png");
                Bitmap decoded = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // Decoded bitmaps are immutable by default, so a mutable ARGB_8888 copy is made to
                // draw into.
                final Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                int color = Color.parseColor((String) activity.childColors.get(position));
                Paint paint = new Paint();
                Canvas canvas = new Canvas(bitmap);
                int pixel = decoded.getPixel(0, 0);
                // LightingColorFilter multiplies each pixel's RGB by the first color and adds the
                // second; with the top-left pixel as multiplier and the parsed color added,
                // redrawing the copy onto itself tints it toward that color.
                paint.setColorFilter(new LightingColorFilter(pixel, color));
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

                imageView.setImageBitmap(bitmap);
                // Taps are handled by AdapterItemClickListener in mode 1, given this adapter, the
                // holder and the bound position.
                imageView.setOnClickListener(
                        new AdapterItemClickListener(this, holderItem, position, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
        final View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.drw_subcolors, recyclerView, false);
        return new ColorSwatchHolder(view);
    }
}
