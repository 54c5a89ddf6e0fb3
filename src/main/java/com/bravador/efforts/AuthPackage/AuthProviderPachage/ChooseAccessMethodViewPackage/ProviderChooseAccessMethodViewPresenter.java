/*
 * Declares a view-presenter interface that has no methods to implement.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.ChooseAccessMethodViewPackage;

public interface ProviderChooseAccessMethodViewPresenter {
}
