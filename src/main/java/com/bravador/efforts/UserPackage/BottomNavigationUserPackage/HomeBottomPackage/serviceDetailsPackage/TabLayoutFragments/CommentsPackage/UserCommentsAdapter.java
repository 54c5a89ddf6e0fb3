/*
 * Lists Rate entries as comment rows, each showing a star rating, the client's name and avatar,
 * and the comment text. The adapter reads directly from the list it was given, and addmore appends
 * to that same list before asking the RecyclerView to redraw every row. Holders bind their views
 * once when they are created, and bind fills them for each position.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.CommentsPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Rate;
import com.bravador.efforts.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserCommentsAdapter extends RecyclerView.Adapter<UserCommentsAdapter.ItemViewHolder> {


    List<Rate> rateList ;
    Context context ;

    public UserCommentsAdapter(List<Rate> rates , Context context){
        this.rateList = rates ;
        this.context = context ;
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_comment_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        holder.bind(rateList.get(position));
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }



    /**
     * Appends to the list held by reference, so the caller's list grows too and must support
     * addAll. notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void addmore (List <Rate> rates ){
        rateList.addAll(rates);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userimage)
        CircleImageView  userimage ;

        @BindView(R.id.tv_name)
        TextView tv_name ;

        @BindView(R.id.comment)
        TextView  comment ;

        @BindView(R.id.rate)
        RatingBar ratebar ;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public void  bind(Rate rate){

            ratebar.setRating(rate.getRate());
            tv_name.setText(rate.getClientName());
            // getClientImage must be non-null here; only a non-empty string is loaded as the
            // avatar.
            if(rate.getClientImage().length()>0){
                Picasso.get()
                        .load(rate.getClientImage())
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(userimage);

            }
            else {

                // Picasso rejects an empty path, so a fixed non-empty string is loaded instead;
                // the placeholder shows meanwhile and the error drawable appears if it cannot be
                // loaded.
                Picasso.get()
                        .load("sss")
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(userimage);
            }

            comment.setText(rate.getComment());

        }
    }
}
