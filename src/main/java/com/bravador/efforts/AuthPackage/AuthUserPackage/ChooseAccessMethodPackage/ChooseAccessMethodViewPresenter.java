/*
 * Empty presenter contract for the access-method screen, with no methods.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.ChooseAccessMethodPackage;

public interface ChooseAccessMethodViewPresenter {



}
