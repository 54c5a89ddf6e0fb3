/*
 * Callback run when the user taps the no-connection view to retry.
 */
package com.bravador.efforts.Utils;

public interface IInternetUtility {
    public void onRetryClick();
}
