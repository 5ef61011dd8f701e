/*
 * Inflates R.layout.drw_editor and fetches each of its views once, so the editor works with typed
 * fields instead of repeated lookups. Other classes reach these views through the editor's static
 * binding; drw_line, for example, shows drawnextstpimage after a stroke ends once steps have
 * started.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import draw.dlwapp.goddraw.R;

/** Hand-written view binding for R.layout.drw_editor. */
public final class DrwEditorBinding {
    /**
     * The inflated tree; every field below is a descendant looked up from it.
     */
    private final View root;
    public final ImageView drawscrback;
    public final TextView stepindicator;
    public final ImageView drwclear;
    public final ImageView drawundoimage;
    public final ImageView drawredoimage;
    public final ImageView storedrawimage;
    /**
     * drw_line makes this visible and tags it "draw" when a stroke ends while steps are started,
     * so its tag is read as a state marker as well as a view.
     */
    public final ImageView drawnextstpimage;
    public final FrameLayout frmparent;
    public final FrameLayout drawlinzomcontr;
    public final RelativeLayout relflipdraw;
    public final ImageView flipimage;
    public final ImageView drawmodeimg;
    public final ImageView draweditorpen;
    public final ImageView draweditoreraser;
    public final ImageView draweditorsize;
    public final ImageView drawimagecolrpckr;
    public final LinearLayout drawlinlaycolr;
    /**
     * A RecyclerView shows no rows until a layout manager and an adapter are set on it; neither is
     * set in this class.
     */
    public final RecyclerView drwrecycolor;
    /**
     * Same as the list above: it needs its layout manager and adapter from the caller before it
     * shows anything.
     */
    public final RecyclerView drwsubcolorlist;
    public final LinearLayout drawlinlaypensek;
    public final TextView drawpensizetxt;
    /**
     * No change listener is attached here, so moving the bar does nothing until the caller adds
     * one.
     */
    public final SeekBar drawpensek;
    public final LinearLayout eraserlinlay;
    public final TextView erasersizetxt;
    /**
     * Like the bar above, it has no listener of its own in this class.
     */
    public final SeekBar eraserseekbar;

    /**
     * Each cast must match the view type declared in the layout; a mismatch throws
     * ClassCastException while the binding is built inside inflate.
     */
    private DrwEditorBinding(View root) {
        this.root = root;
        drawscrback = (ImageView) root.findViewById(R.id.drawscrback);
        stepindicator = (TextView) root.findViewById(R.id.stepindicator);
        drwclear = (ImageView) root.findViewById(R.id.drwclear);
        drawundoimage = (ImageView) root.findViewById(R.id.drawundoimage);
        drawredoimage = (ImageView) root.findViewById(R.id.drawredoimage);
        storedrawimage = (ImageView) root.findViewById(R.id.storedrawimage);
        drawnextstpimage = (ImageView) root.findViewById(R.id.drawnextstpimage);
        frmparent = (FrameLayout) root.findViewById(R.id.frmparent);
        drawlinzomcontr = (FrameLayout) root.findViewById(R.id.drawlinzomcontr);
        relflipdraw = (RelativeLayout) root.findViewById(R.id.relflipdraw);
        flipimage = (ImageView) root.findViewById(R.id.flipimage);
        drawmodeimg = (ImageView) root.findViewById(R.id.drawmodeimg);
        draweditorpen = (ImageView) root.findViewById(R.id.draweditorpen);
        draweditoreraser = (ImageView) root.findViewById(R.id.draweditoreraser);
        draweditorsize = (ImageView) root.findViewById(R.id.draweditorsize);
        drawimagecolrpckr = (ImageView) root.findViewById(R.id.drawimagecolrpckr);
        drawlinlaycolr = (LinearLayout) root.findViewById(R.id.drawlinlaycolr);
        drwrecycolor = (RecyclerView) root.findViewById(R.id.drwrecycolor);
        drwsubcolorlist = (RecyclerView) root.findViewById(R.id.drwsubcolorlist);
        drawlinlaypensek = (LinearLayout) root.findViewById(R.id.drawlinlaypensek);
        drawpensizetxt = (TextView) root.findViewById(R.id.drawpensizetxt);
        drawpensek = (SeekBar) root.findViewById(R.id.drawpensek);
        eraserlinlay = (LinearLayout) root.findViewById(R.id.eraserlinlay);
        erasersizetxt = (TextView) root.findViewById(R.id.erasersizetxt);
        eraserseekbar = (SeekBar) root.findViewById(R.id.eraserseekbar);
    }

    /**
     * Inflates without a parent, as the other binding does, so the caller must pass getRoot() to
     * setContentView before any view appears.
     */
    public static DrwEditorBinding inflate(LayoutInflater inflater) {
        return new DrwEditorBinding(inflater.inflate(R.layout.drw_editor, null, false));
    }

    public View getRoot() {
        return root;
    }
}
