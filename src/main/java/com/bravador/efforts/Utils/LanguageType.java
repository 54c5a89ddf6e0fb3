/*
 * Holder with a single public field naming a language type.
 */
package com.bravador.efforts.Utils;

public class LanguageType {
    public String languageType;
}
