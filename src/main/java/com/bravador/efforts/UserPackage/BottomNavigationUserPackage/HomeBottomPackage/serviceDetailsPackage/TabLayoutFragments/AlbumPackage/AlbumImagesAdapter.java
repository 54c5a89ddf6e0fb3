/*
 * Feeds a list of Album entries into a RecyclerView, one row per entry, each row inflated from
 * view_abum_listitem. Each holder binds its views once when it is built and registers one click
 * handler that reads the entry at the holder's current adapter position, so a recycled holder
 * opens the item it now shows. Entries whose type is exactly "image" show the picture itself and
 * open ZoomActivity. Every other type is treated as a video: it shows a thumbnail from
 * ParentClass.getYoutubeThumbnail with the play overlays and opens YouTubeActivity.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.AlbumPackage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Album;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.YouTube.YouTubeActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumImagesAdapter   extends RecyclerView.Adapter<AlbumImagesAdapter.ItemViewHolder> {

    List<Album> images ;
    Context context ;

    public AlbumImagesAdapter ( List<Album> images , Context context){
        this.images = images ;
        this.context = context ;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_abum_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        holder.bind(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView imageView ;

        @BindView(R.id.playbtn)
        ImageView playbtn ;

        @BindView(R.id.background)
        ImageView background_video ;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            // Binding here, once per holder rather than in bind, means onBindViewHolder only swaps
            // content on recycled rows.
            ButterKnife.bind(this, itemView);


            // The listener captures no Album; it looks the entry up at click time through
            // getAdapterPosition, so it follows whatever item the holder is showing after
            // recycling.
            imageView .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches pass the same getAlbum value as the "url" extra; only the
                    // target activity depends on the type.
                    if(images.get(getAdapterPosition()).getType().equals("image")){
                        Intent intent = new Intent( context,  ZoomActivity.class);
                        intent.putExtra("url",images.get(getAdapterPosition()).getAlbum() );
                        context.startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent( context,  YouTubeActivity.class);
                        intent.putExtra("url",images.get(getAdapterPosition()).getAlbum() );
                        context.startActivity(intent);
                    }

                }
            });

        }

        public void bind (Album media){
            // The comparison is case-sensitive and calls equals on getType, so the type must be
            // non-null; any value other than exactly "image" falls to the video branch.
            if(media.getType().equals("image")){
                Picasso.get().load(media.getAlbum())
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(imageView);
                // Both overlays are hidden explicitly because a recycled holder may still have
                // them visible from an earlier video row.
                playbtn.setVisibility(View.GONE);
                background_video .setVisibility(View.GONE);
            }
            else{
                playbtn.setVisibility(View.VISIBLE);
                background_video.setVisibility(View.VISIBLE);
                // For videos the stored album value is not loaded directly;
                // ParentClass.getYoutubeThumbnail turns it into the image URL that Picasso loads.
                Picasso.get().load(ParentClass.getYoutubeThumbnail(media.getAlbum()))
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(imageView);
            }


        }
    }

    /**
     * Click callback contract that receives the position of the clicked item.
     */
    public interface RecycleMyRequestsClickInterface {
        void OnItemClickMyRrequestListener(int position);
    }
}
