/*
 * Lists the PNGs in BackgroundTask.saveFolder through CreatedDrawsAdapter, newest modified first.
 * It keeps selectedItems aligned index for index with the static DrawItemStore.items. loadDrawings
 * rebuilds both lists together and reattaches the adapter; it runs at start and after each delete.
 * The select button toggles selection mode and shows the select-all and delete buttons. Select-all
 * flips every flag, and delete removes the checked files and then reloads.
 */
package draw.dlwapp.goddraw.drw_activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.draw.ui.CreatedDrawsAdapter;

import base.BackgroundTask;
import base.BaseActivity;

import databinding.DrwCreateddrawimagesBinding;

import draw.dlwapp.goddraw.R;

import drawing.DrawItem;
import drawing.DrawItemStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My drawings: every saved PNG, newest first. Selection mode shows checkboxes to delete drawings.
 */
public class drw_createddrawimages extends BaseActivity implements View.OnClickListener {

    public DrwCreateddrawimagesBinding binding;
    public CreatedDrawsAdapter adapter;
    public boolean selectionMode;
    // one Boolean per item of DrawItemStore.items
    public List selectedItems = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrwCreateddrawimagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new CreatedDrawsAdapter(this, this);
        binding.drwcreatedlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.drwselectbtn.setOnClickListener(this);
        binding.selectAllButton.setOnClickListener(this);
        binding.drwdeletebtn.setOnClickListener(this);
        loadDrawings();
    }

    public void loadDrawings() {
        // listFiles gives null when the folder does not exist or cannot be read; the check below
        // turns that into an empty list.
        File[] files = BackgroundTask.saveFolder(this).listFiles((folder, name) -> name.endsWith(".png"));
        if (files == null) {
            files = new File[0];
        }
        // Compares b before a, giving descending modification time; files changed at 100 and 200
        // come out as 200, then 100.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Both lists are cleared and refilled together, since an index in selectedItems refers to
        // the item at the same index.
        DrawItemStore.items.clear();
        selectedItems.clear();
        for (File file : files) {
            DrawItemStore.items.add(new DrawItem(file.getAbsolutePath()));
            selectedItems.add(false);
        }
        binding.drwemptytxt.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
        // Setting the adapter again makes the list rebind from the rebuilt items.
        binding.drwcreatedlist.setAdapter(adapter);
    }

    /**
     * Shows select-all only while every drawing is selected.
     */
    public void updateSelectAllButton() {
        // With drawings A selected and B not, contains(false) is true and the unselect-all image
        // shows; with no drawings at all, contains(false) is false and select-all shows.
        binding.selectAllButton.setImageResource(selectedItems.contains(false) ? R.drawable.drw_unselectall : R.drawable.drw_selectall);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.drwselectbtn) {
            selectionMode = !selectionMode;
            int shown = selectionMode ? View.VISIBLE : View.GONE;
            binding.selectAllButton.setVisibility(shown);
            binding.drwdeletebtn.setVisibility(shown);
            updateSelectAllButton();
            adapter.notifyDataSetChanged();
        } else if (view == binding.selectAllButton) {
            // If any drawing is unselected, all become selected; only when every one is already
            // selected are they all cleared. With an empty list, the loop does nothing.
            boolean select = selectedItems.contains(false);
            for (int i = 0; i < selectedItems.size(); i++) {
                selectedItems.set(i, select);
            }
            updateSelectAllButton();
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < selectedItems.size(); i++) {
                if ((Boolean) selectedItems.get(i)) {
                    // Deletes by index before reloading; if delete fails, the file stays on disk
                    // and reappears after loadDrawings.
                    new File(((DrawItem) DrawItemStore.items.get(i)).path).delete();
                }
            }
            loadDrawings();
        }
    }
}
