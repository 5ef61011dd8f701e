/*
 * Builds one button per key of StepLoader.drawings, labelled with its number and step count. It
 * appends " - done" when the prefs hold "clickpos" plus its position. Each button's id is its
 * position in imageIds. A tap stores that position in EditorState.clickPosition and opens
 * drw_editor with the matching key as "image_id".
 */
package draw.dlwapp.goddraw.drw_activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import base.BaseActivity;

import draw.dlwapp.goddraw.R;

import helpers.EditorState;
import helpers.StepLoader;

import java.util.ArrayList;

/**
 * Lists the drawings StepLoader knows, marking the ones saved before; a tap opens the editor.
 */
public class drw_selectdrawimage extends BaseActivity implements View.OnClickListener {

    /**
     * Copied once when the activity is built. Positions, used as view ids and pref keys, follow
     * the map's key order, so that order must stay the same between runs for the done marks to
     * match.
     */
    public final ArrayList<String> imageIds = new ArrayList<>(StepLoader.drawings.keySet());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drw_selectdrawimage);
        SharedPreferences prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        LinearLayout list = findViewById(R.id.drwpicklist);
        for (int position = 0; position < imageIds.size(); position++) {
            Button item = new Button(this);
            int steps = StepLoader.drawings.get(imageIds.get(position)).length;
            // Keyed by list position, not by image id; drawing 1 checks "clickpos0".
            String done = prefs.contains("clickpos" + position) ? " - done" : "";
            item.setText("Drawing " + (position + 1) + " (" + steps + " steps)" + done);
            // onClick reads this id back as the index into imageIds.
            item.setId(position);
            item.setOnClickListener(this);
            list.addView(item);
        }
    }

    @Override
    public void onClick(View view) {
        EditorState.clickPosition = view.getId();
        Intent intent = new Intent(this, drw_editor.class);
        intent.putExtra("image_id", imageIds.get(view.getId()));
        startActivity(intent);
    }
}
