/*
 * Declares a presenter class that has no fields or methods.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.ChooseAccessMethodViewPackage;

public class ProviderChooseAccessMethodPresenter {
}
