/*
 * Shows album items as square thumbnails with optional play and delete overlays. The adapter keeps
 * the caller's list by reference, so appends and removals made here are seen by whoever passed the
 * list in, and the reverse is also true. Each holder routes item, play and delete taps to one
 * AlbumListClickListener by adapter position. setOnClickListener must be called before any tap,
 * because the listener is invoked without a null check.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.Models.AuthResponse.Album;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumListItemViewHolder> {
    AlbumListClickListener mClickListener;
    List<Album> mAlbumList;
    /**
     * Read once in each holder's constructor, so changing it later affects only holders created
     * afterwards.
     */
    Boolean editable;

    /**
     * Stores the given list itself rather than a copy; it must be non-null because getItemCount
     * calls size on it.
     */
    public AlbumListAdapter(List<Album> AlbumList, Boolean editable) {
        this.mAlbumList = AlbumList;
        this.editable = editable;
    }

    public void setOnClickListener(AlbumListClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    @NonNull
    @Override
    public AlbumListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo_album, parent, false);
        return new AlbumListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumListItemViewHolder holder, int position) {
        holder.bind(mAlbumList.get(position));
    }

    @Override
    public int getItemCount() {
        return mAlbumList.size();
    }

    public void addAlbumList(List<Album> mAlbumList, RecyclerView recyclerView) {
        // A null or empty batch is ignored, and the list, the scroll position and the layout stay
        // as they were.
        if (mAlbumList != null && mAlbumList.size() > 0) {
            this.mAlbumList.addAll(mAlbumList);
            notifyDataSetChanged();
            // Scrolls to the new last index: with 3 items and 2 appended, size is 5 and the scroll
            // target is index 4.
            recyclerView.smoothScrollToPosition(this.mAlbumList.size()-1);
            // Resets the RecyclerView to full width and wrap-content height so it grows with the
            // new rows. These are LinearLayout params, so the RecyclerView is expected to sit
            // inside a LinearLayout.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addAlbumItem(Album AlbumItem, RecyclerView recyclerView) {
        this.mAlbumList.add(AlbumItem);
        notifyItemInserted(this.mAlbumList.size() - 1);
        recyclerView.smoothScrollToPosition(this.mAlbumList.size()-1);
    }

    public void removeAlbumItem(Album album, RecyclerView recyclerView) {
        // Matches by id rather than by object identity, so a different Album instance with the
        // same id still removes the entry.
        for (int i = 0; i < mAlbumList.size(); i++)
            if (mAlbumList.get(i).getId() == album.getId()) {
                mAlbumList.remove(i);
                notifyItemRemoved(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // recyclerView may be null here; the removal and its notification still happen.
                if (recyclerView!=null)
                    recyclerView.setLayoutParams(params);
            }
    }

    public interface AlbumListClickListener {
        void OnItemClickListener(int position);

        void OnPlayVideoClick(int position);

        void OnDeleteItemClick(int position);
    }


    class AlbumListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mediaImage)
        ImageView iv_mediaImage;
        @BindView(R.id.iv_playVideo)
        ImageView iv_playVideo;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.v_delete)
        View v_delete;
        /** The remote image's Target, held here because Picasso keeps targets only weakly. */
        Target target;

        AlbumListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The delete icon and its companion view appear only for editable lists, and this
            // choice is fixed when the holder is created.
            if (editable) {
                iv_delete.setVisibility(View.VISIBLE);
                v_delete.setVisibility(View.VISIBLE);

            } else {
                iv_delete.setVisibility(View.GONE);
                v_delete.setVisibility(View.GONE);


            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at tap time, so the listener gets the row's current position after any
                    // inserts or removals, not the position it was bound at.
                    int itemPosition = getAdapterPosition();
                    mClickListener.OnItemClickListener(itemPosition);
                }
            });

            iv_playVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int itemPosition = getAdapterPosition();
                    mClickListener.OnPlayVideoClick(itemPosition);

                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int itemPosition = getAdapterPosition();
                    mClickListener.OnDeleteItemClick(itemPosition);

                }
            });

        }


        void bind(final Album mAlbum) {
            // The play overlay depends only on the type being "video", whatever the offline flag
            // says.
            if (mAlbum.getType().equals("video")) {
                iv_playVideo.setVisibility(View.VISIBLE);

            } else {
                iv_playVideo.setVisibility(View.GONE);

            }
            // The same pixel value is used for both width and height, so every Picasso load below
            // is resized to a square.
            int size = ParentClass.getPxValue(100, iv_mediaImage.getContext());
            // Branch order matters: the offline check applies only to "image" items. An offline
            // "video" still takes the thumbnail branch, and "local" items bypass Picasso.
            if (mAlbum.isOffline() && mAlbum.getType().equals("image")) {
                Picasso.get()
                        .load(new File(mAlbum.getImage()))
                        .resize(size, size)
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(iv_mediaImage);
            } else if (mAlbum.getType().equals("video")) {
                // The image string is passed to ParentClass.getYoutubeThumbnail and the returned
                // result is loaded, so for videos that field is not itself a picture.
                Picasso.get()
                        .load(ParentClass.getYoutubeThumbnail(mAlbum.getImage()))
                        .resize(size, size)
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(iv_mediaImage);
            } else if (mAlbum.getType().equals("local")) {
                iv_mediaImage.setImageURI(mAlbum.getUri());
            } else {
                // The Target keeps the loaded bitmap on the item it was bound for. The holder holds
                // it, since Picasso holds targets weakly and would let it be collected before the
                // load finishes.
                target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        iv_mediaImage.setImageBitmap(bitmap);
                        mAlbum.setBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }

                };
                // Loading into a Target means Picasso hands the placeholder and error drawables to
                // onPrepareLoad and onBitmapFailed instead of the view. Both are empty, so the
                // view keeps its previous image until the bitmap arrives.
                Picasso.get()
                        .load(mAlbum.getImage())
                        .resize(size, size)
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(target);
            }
        }
    }
}
