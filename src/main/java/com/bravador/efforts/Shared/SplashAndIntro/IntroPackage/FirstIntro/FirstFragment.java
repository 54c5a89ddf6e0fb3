/*
 * First intro page. It inflates its layout, binds the feature text view, and fills it with adv1
 * from a Data object passed in the fragment arguments under "intro".
 */
package com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.FirstIntro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.efforts.ModelPackage.IntroResponse.Data;
import com.bravador.efforts.R;

public class FirstFragment extends Fragment {

    @BindView(R.id.txtFeatureC)
    TextView txtFeatureC;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frist, container, false);
        ButterKnife.bind(this, view);

        // Requires arguments with a Data under "intro". Without arguments, or with the key absent,
        // this line or the next throws a NullPointerException.
        Data intro = (Data) getArguments().get("intro");
        txtFeatureC.setText(intro.getAdv1());
        return view;
    }
}
