/*
 * Binds YouTubeActivity's player field: the constructor finds youtube_player_view in the window's
 * decor view and fails if it is absent or of another type. unbind clears both the field and the
 * stored target.
 */
package com.bravador.efforts.Shared.YouTube;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YouTubeActivity_ViewBinding implements Unbinder {
    private YouTubeActivity target;

    public YouTubeActivity_ViewBinding(YouTubeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YouTubeActivity_ViewBinding(YouTubeActivity target, View source) {
        this.target = target;

        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    }

    @Override
    public void unbind() {
        YouTubeActivity target = this.target;
        // Nulling the target makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youTubePlayerView = null;
    }
}
