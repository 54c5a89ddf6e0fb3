// Stand-in for supernova-emoji-library's EmojiconsPopup: a popup at the bottom of the root view
// with a grid of emoji; tapping one inserts it at the EditText's cursor. A show asked for before
// the root view is attached waits (pendingOpen) for its next layout pass.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class EmojiconsPopup extends PopupWindow {

    private final View rootView;
    private boolean pendingOpen;

    public EmojiconsPopup(View rootView, Context context, EditText editText) {
        super(context);
        this.rootView = rootView;
        List<String> emoji = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F637; codePoint++) {
            emoji.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.get(position));
        });
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (250 * context.getResources().getDisplayMetrics().density));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (pendingOpen && rootView.getWindowToken() != null) {
                pendingOpen = false;
                showAtBottom();
            }
        });
    }

    public void showAtBottom() {
        if (rootView.getWindowToken() == null) {
            pendingOpen = true;
        } else {
            showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }
}
