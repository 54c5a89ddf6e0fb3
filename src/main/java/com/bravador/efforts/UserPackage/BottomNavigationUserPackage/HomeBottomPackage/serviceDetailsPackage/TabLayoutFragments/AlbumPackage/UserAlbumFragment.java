/*
 * Shows a service's album as a three-column grid, or an empty-state panel when there is nothing to
 * show. onCreateView inflates the layout, reads the album list from the arguments, binds the view
 * fields and only then builds the grid, because the grid setup needs both the data and the bound
 * views.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.AlbumPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Album;
import com.bravador.efforts.R;

import java.util.List;

public class UserAlbumFragment extends Fragment {

    AlbumImagesAdapter albumImagesAdapter  ;
    GridLayoutManager gridLayoutManager ;
    List<Album> album ;

    @BindView(R.id.rvProviderAlbum)
    RecyclerView rvProviderAlbum ;

    @BindView(R.id.NoImage)
    LinearLayout NoImage ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_album, container, false);
        // Precondition: the arguments hold a serializable List<Album> under the key "album"; the
        // cast is unchecked, so a different element type would only fail later when an item is
        // used.
        album = (List<Album>) getArguments().getSerializable("album");
        ButterKnife.bind(this, view);
        intRV();
        return view ;
    }

    public void intRV(){
        // With one or more items the NoImage panel is hidden, and the adapter gets this fragment's
        // context so it can start the zoom or video screens. With zero items only the panel is
        // shown and the RecyclerView gets no adapter.
        if(album.size() > 0){
            NoImage.setVisibility(View.GONE);
            albumImagesAdapter = new AlbumImagesAdapter(album, getContext());
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvProviderAlbum.setLayoutManager(gridLayoutManager);
            rvProviderAlbum.setAdapter(albumImagesAdapter);
        }
        else{
            NoImage.setVisibility(View.VISIBLE);
        }

    }
}
