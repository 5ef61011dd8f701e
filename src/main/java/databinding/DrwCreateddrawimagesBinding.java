/*
 * Inflates R.layout.drw_createddrawimages without a parent and looks up its five views once, so
 * callers reach them as typed fields. The caller attaches getRoot() itself, as
 * drw_createddrawimages does with setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import draw.dlwapp.goddraw.R;

/** Hand-written view binding for R.layout.drw_createddrawimages. */
public final class DrwCreateddrawimagesBinding {
    private final View root;
    public final ImageView drwselectbtn;
    public final ImageView selectAllButton;
    public final ImageView drwdeletebtn;
    public final RecyclerView drwcreatedlist;
    public final TextView drwemptytxt;

    private DrwCreateddrawimagesBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is absent from this layout; the field then
        // holds null, and the failure shows up later at first use, not here.
        drwselectbtn = (ImageView) root.findViewById(R.id.drwselectbtn);
        selectAllButton = (ImageView) root.findViewById(R.id.selectAllButton);
        drwdeletebtn = (ImageView) root.findViewById(R.id.drwdeletebtn);
        drwcreatedlist = (RecyclerView) root.findViewById(R.id.drwcreatedlist);
        drwemptytxt = (TextView) root.findViewById(R.id.drwemptytxt);
    }

    public static DrwCreateddrawimagesBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout_ attributes are not
        // applied, and nothing is shown until the caller sets the root as content.
        return new DrwCreateddrawimagesBinding(inflater.inflate(R.layout.drw_createddrawimages, null, false));
    }

    public View getRoot() {
        return root;
    }
}
