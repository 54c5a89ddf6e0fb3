// Stand-in for supernova-emoji-library's EmojIconActions: the emoji button toggles the
// EmojiconsPopup for the EditText, and the KeyboardListener hears when the soft keyboard opens or
// closes (the root view's visible frame shrinking or growing).
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

public class EmojIconActions {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private final EmojiconsPopup popup;
    private KeyboardListener keyboardListener;
    private boolean keyboardOpen;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
        this.popup = new EmojiconsPopup(rootView, context, editText);
    }

    public void ShowEmojIcon() {
        // Pressing the button only shows or hides the popup in this stub, unlike the library,
        // which also swaps the button's image between its keyboard and smiley icons.
        emojiButton.setOnClickListener(v -> {
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                popup.showAtBottom();
            }
        });
        int threshold = (int) (100 * rootView.getResources().getDisplayMetrics().density);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            boolean open = rootView.getRootView().getHeight() - visible.bottom > threshold;
            if (open != keyboardOpen) {
                keyboardOpen = open;
                if (keyboardListener != null) {
                    if (open) {
                        keyboardListener.onKeyboardOpen();
                    } else {
                        keyboardListener.onKeyboardClose();
                    }
                }
            }
        });
    }

    public void setUseSystemEmoji(boolean useSystemEmoji) {
        editText.setUseSystemDefault(useSystemEmoji);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }
}
