// Stand-in for supernova-emoji-library's EmojiconEditText: an EditText that takes emoji from the
// EmojiconsPopup. The stand-in draws emoji only with the system font.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The library's own emoji images are not part of the stand-in: system glyphs are always used.
    public void setUseSystemDefault(boolean useSystemDefault) {
    }
}
