package com.bravador.efforts.UserPackage.HomeClientPackage;

import androidx.fragment.app.Fragment;

public interface HomeClientViewPresenter {

    void initView();

    void setToolbar();

    void setFragment(Fragment fragment, String title);
}
