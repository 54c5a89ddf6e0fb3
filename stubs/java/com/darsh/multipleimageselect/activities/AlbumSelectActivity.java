// Stand-in for multipleimageselect's AlbumSelectActivity: lists the device's images (MediaStore),
// lets the user tick up to the "limit" extra of them and returns RESULT_OK with the "images"
// ArrayList of Image (file paths).
package com.darsh.multipleimageselect.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.darsh.multipleimageselect.models.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists every MediaStore image as file names in one flat list, newest first, unlike the library,
 * which first shows a grid of albums and opens an album's images on a second screen.
 */
public class AlbumSelectActivity extends AppCompatActivity {

    private final List<String> paths = new ArrayList<>();
    private ListView list;
    private TextView counter;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);

        List<String> names = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                paths.add(path);
                names.add(new File(path).getName());
            }
        }

        counter = new TextView(this);
        counter.setPadding(24, 24, 24, 24);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > limit) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "You can select up to " + limit + " images", Toast.LENGTH_SHORT).show();
            }
            showCount();
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> returnSelection());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(counter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        showCount();
    }

    private void showCount() {
        counter.setText(paths.isEmpty() ? "No images found"
                : list.getCheckedItemCount() + " / " + Math.min(limit, paths.size()) + " selected");
    }

    private void returnSelection() {
        ArrayList<Image> images = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                images.add(new Image(paths.get(i)));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        finish();
    }
}
