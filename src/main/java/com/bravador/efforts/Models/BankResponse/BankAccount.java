/*
 * Pairs a bank id with an account string; the no-argument constructor leaves bank_id at 0 and
 * account null until the setters run.
 */
package com.bravador.efforts.Models.BankResponse;

public class BankAccount {
    private int bank_id;
    private String account;
    public BankAccount(int bank_id, String account) {
        this.bank_id = bank_id;
        this.account = account;
    }
    public BankAccount() {
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
