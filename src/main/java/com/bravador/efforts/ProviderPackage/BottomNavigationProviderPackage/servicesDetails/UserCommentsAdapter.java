/*
 * Shows service ratings as comment rows, each with stars, client name, client photo and text. The
 * adapter keeps the list it is given, and addmore appends to that list and redraws every row.
 * ButterKnife binds each row's views when its holder is created, and bind fills them from one
 * Comment.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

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

import com.bravador.efforts.ModelPackage.servicesDetailsResponse.Comment;
import com.bravador.efforts.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserCommentsAdapter extends RecyclerView.Adapter<UserCommentsAdapter.ItemViewHolder> {
    List<Comment> rateList;
    Context context;

    public UserCommentsAdapter(List<Comment> rateList, Context context) {
        this.rateList = rateList;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comment_listitem,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull UserCommentsAdapter.ItemViewHolder holder, int position) {
        holder.bind(rateList.get(position));
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    public void addmore(List<Comment> list){
        // A full refresh rather than a range insert, so every visible row is rebound.
        rateList.addAll(list);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rate)
        RatingBar ratebar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.userimage)
        CircleImageView userimage;
        @BindView(R.id.comment)
        TextView comment;

        public ItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
       }

       public void bind (Comment comment){
            // The rate arrives as text and is parsed, so "3.5" gives three and a half stars. Text
            // that is not numeric throws NumberFormatException.
            ratebar.setRating(Float.parseFloat(comment.getRate()));
            tv_name.setText(comment.getClientName());
            // Picasso rejects an empty path, so an empty image string takes the else branch. That
            // branch loads a fixed non-empty string with the same placeholder and error drawables.
            if (comment.getClientImage().length()>0)
                Picasso.get().load(comment.getClientImage())
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .into(userimage);
            else
                Picasso.get().load("sss")
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(userimage);
            // The this prefix selects the TextView field rather than the bind parameter of the
            // same name.
            this.comment.setText(comment.getComment());
       }
    }
}
