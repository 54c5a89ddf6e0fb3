package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister;

import android.content.Intent;

/**
 * Contract for the first provider registration step presenter.
 */
public interface FirstProviderRegisterViewPresenter {

    void SelectPhotoDialog();

    /**
     * type is CAMERA or GALLERY; data is the picker's result (unused for the camera, which
     * writes to a file).
     */
    void getBitMap(int type, Intent data);

    void validate();
}
