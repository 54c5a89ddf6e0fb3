/*
 * Plays one YouTube video whose id arrives in the "url" intent extra. ButterKnife binds the player
 * view, and registering it as a lifecycle observer lets it follow the activity's lifecycle. The
 * video is loaded from second 0 only once the player calls onReady.
 */
package com.bravador.efforts.Shared.YouTube;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YouTubeActivity extends AppCompatActivity {
    public static String API_KEY = "YOUR_API_KEY";
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube);
        ButterKnife.bind(this);

        // A missing extra leaves video_id null, and that null is passed to loadVideo unchanged.
        String video_id = getIntent().getStringExtra("url");
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(video_id, 0);
            }
        });
    }

}
