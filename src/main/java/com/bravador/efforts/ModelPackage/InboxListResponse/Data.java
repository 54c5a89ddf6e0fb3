/*
 * One page of the inbox: the conversations in inbox and the Paginate block sent with that page.
 * Both are null when the reply omits them.
 */
package com.bravador.efforts.ModelPackage.InboxListResponse;

import com.bravador.efforts.ModelPackage.Paginate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("inbox")
    @Expose
    private List<Inbox> inbox;
    @SerializedName("paginate")
    @Expose
    private Paginate paginate;

    public List<Inbox> getInbox() {
        return inbox;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
