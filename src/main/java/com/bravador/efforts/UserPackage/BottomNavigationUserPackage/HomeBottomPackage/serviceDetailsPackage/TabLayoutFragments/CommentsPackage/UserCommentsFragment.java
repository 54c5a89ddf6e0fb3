/*
 * Shows a service's ratings and comments as a vertical list, or an empty-state layout when there
 * are none. onCreateView reads the list from the arguments, binds the view fields, then sets up
 * the list, in that order because the setup needs both the data and the bound views.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.CommentsPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Rate;
import com.bravador.efforts.R;

import java.util.List;

public class UserCommentsFragment extends Fragment {


    private List<Rate> comments ;

    private UserCommentsAdapter userCommentsAdapter;
    private LinearLayoutManager linearLayoutManager;


    @BindView(R.id.rvProviderComments)
    RecyclerView rvProviderComments;

    @BindView(R.id.Nocomments)
    LinearLayout Nocomments ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_provider_comments, container, false);

        // Expects a serializable List<Rate> under the key "Rate", which is capitalised unlike the
        // album fragment's key; the cast is unchecked.
        comments = (List<Rate>) getArguments().getSerializable("Rate");

        ButterKnife.bind(this, view);

        intRv();

        return view;
    }

    private void intRv() {

        // On an empty list the RecyclerView is hidden and Nocomments is shown. On a non-empty list
        // neither visibility is touched, so both keep the values set in the layout.
        if(comments.size() > 0) {
            userCommentsAdapter = new UserCommentsAdapter(comments, getContext());
            linearLayoutManager = new LinearLayoutManager(getContext());
            rvProviderComments.setLayoutManager(linearLayoutManager);
            rvProviderComments.setAdapter(userCommentsAdapter);
        }
        else{
            Nocomments.setVisibility(View.VISIBLE);
            rvProviderComments.setVisibility(View.GONE);
        }

    }
}
