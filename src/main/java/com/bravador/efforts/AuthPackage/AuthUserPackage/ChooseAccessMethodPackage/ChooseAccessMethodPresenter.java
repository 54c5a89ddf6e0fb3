/*
 * Presenter for the access-method screen that holds only the fragment reference and an empty
 * string list and adds no behaviour.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.ChooseAccessMethodPackage;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccessMethodPresenter implements ChooseAccessMethodViewPresenter {

    private ChooseAccessMethodFragment context;

    private List<String> fragments = new ArrayList<>();

    public ChooseAccessMethodPresenter(ChooseAccessMethodFragment context) {
        this.context = context;
    }


}
