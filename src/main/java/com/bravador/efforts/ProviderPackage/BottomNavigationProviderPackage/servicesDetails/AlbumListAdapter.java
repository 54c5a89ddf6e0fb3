/*
 * Shows Album entries as RecyclerView image tiles. Each entry gets one view_photo_album row, and
 * Picasso loads its image. The adapter keeps the list it is given rather than a copy, so the add
 * and remove methods change that list in place and then notify RecyclerView. The editable flag is
 * fixed at construction, and each holder reads it to show or hide its delete views. Row taps reach
 * the listener from setOnClickListener, which must be set before any row is tapped.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.servicesDetailsResponse.Album;
import com.bravador.efforts.R;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumListItemViewHolder>{
    /**
     * The activity's click handler also reads this list directly, indexing it with the position
     * the listener receives.
     */
    List<Album> mAlbumList;
    AlbumListClickListener mClickListener;
    /**
     * Boxed Boolean, unboxed in every holder constructor, so it must not be null.
     */
    Boolean editable;

    public AlbumListAdapter(List<Album> mediaList,Boolean editable) {
        this.mAlbumList = mediaList;
        this.editable=editable;
    }

    public void setOnClickListener(AlbumListClickListener clickListener){
        this.mClickListener = clickListener;
    }

    @NonNull
    @NotNull
    @Override
    public AlbumListItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo_album,parent,false);
        return new AlbumListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AlbumListItemViewHolder holder, int position) {
        Album albumItem = mAlbumList.get(position);
        holder.bind(albumItem);
    }

    @Override
    public int getItemCount() {
        return mAlbumList.size();
    }

    /**
     * Null or empty input changes nothing. Otherwise it appends the batch, rebinds all rows,
     * scrolls to the last one and resets rv to full width and wrap-content height. With 2 existing
     * items and 3 added, it scrolls to position 4.
     */
    public void addAlbumList(List<Album> imagelist, RecyclerView rv) {
        if (imagelist != null && imagelist.size() > 0) {
            mAlbumList.addAll(imagelist);
            notifyDataSetChanged();
            rv.smoothScrollToPosition(mAlbumList.size() - 1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rv.setLayoutParams(params);
        }
    }
    /**
     * Notifies only the single insert at the new last index (size minus one after the add), so
     * existing rows are not rebound.
     */
    public void addAlbumItem(Album media,RecyclerView rv){
        mAlbumList.add(media);
        this.notifyItemInserted(mAlbumList.size()-1);
        rv.smoothScrollToPosition(mAlbumList.size() - 1);
    }

    /**
     * Entries are matched by id rather than by object. Each match is removed and notified at its
     * own index, and the next entry, shifted into that index, is checked too. If rv is null, only
     * the layout reset is skipped.
     */
    public void removeAlbumItem(Album media,RecyclerView rv){
        for (int i=0 ; i<mAlbumList.size();i++){
            if (mAlbumList.get(i).getId()==media.getId()){
                mAlbumList.remove(i);
                this.notifyItemRemoved(i);
                i--;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (rv!=null)
                    rv.setLayoutParams(params);
            }
        }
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

        AlbumListItemViewHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            // Must run before the visibility calls below, since the view fields are unset until
            // binding fills them.
            ButterKnife.bind(this,itemView);
            if (editable) {
                iv_delete.setVisibility(View.VISIBLE);
                v_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
                v_delete.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // reflects any earlier inserts or removals.
                    int position = getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });
        }
        /**
         * Shows image_loading while fetching and no_image if the load fails.
         */
        void bind(Album imageItem){
            iv_delete.setVisibility(editable ? View.VISIBLE : View.GONE);
                Picasso.get().load(imageItem.getImage())
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(iv_mediaImage);
        }
    }
    public interface AlbumListClickListener{
        void OnItemClickListener(int position);
    }
}
