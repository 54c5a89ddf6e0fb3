/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.bravador.efforts.Models.AuthResponse;

import java.io.Serializable;

public class BankNumber implements Serializable {
}
