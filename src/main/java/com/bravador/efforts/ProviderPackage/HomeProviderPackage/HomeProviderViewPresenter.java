package com.bravador.efforts.ProviderPackage.HomeProviderPackage;

import androidx.fragment.app.Fragment;

public interface HomeProviderViewPresenter {
  void setFragment(Fragment fragment, String title);
  void initView();
  void setToolbar();
  
}
