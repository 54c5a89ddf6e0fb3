/*
 * Maps four integer amounts from a wallet JSON object: site_amounts, provider_amounts,
 * total_transactions_amount and site_delayed. The class adds nothing up itself; any total it gives
 * comes straight from the total_transactions_amount key.
 */
package com.bravador.efforts.ModelPackage.WalletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletData {
    /**
     * Each amount is a boxed Integer and stays null when its key is absent. Gson rejects a
     * fractional value such as 12.5 for these fields with a parse error.
     */
    @SerializedName("site_amounts")
    @Expose
    private Integer siteAmounts;
    @SerializedName("provider_amounts")
    @Expose
    private Integer providerAmounts;
    @SerializedName("total_transactions_amount")
    @Expose
    private Integer totalTransactionsAmount;
    @SerializedName("site_delayed")
    @Expose
    private Integer siteDelayed;

    public Integer getSiteAmounts() {
        return siteAmounts;
    }

    public void setSiteAmounts(Integer siteAmounts) {
        this.siteAmounts = siteAmounts;
    }

    public Integer getProviderAmounts() {
        return providerAmounts;
    }

    public void setProviderAmounts(Integer providerAmounts) {
        this.providerAmounts = providerAmounts;
    }

    public Integer getTotalTransactionsAmount() {
        return totalTransactionsAmount;
    }

    public void setTotalTransactionsAmount(Integer totalTransactionsAmount) {
        this.totalTransactionsAmount = totalTransactionsAmount;
    }

    public Integer getSiteDelayed() {
        return siteDelayed;
    }

    public void setSiteDelayed(Integer siteDelayed) {
        this.siteDelayed = siteDelayed;
    }
}
