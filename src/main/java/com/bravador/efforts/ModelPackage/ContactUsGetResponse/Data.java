/*
 * The contact phone and e-mail as read by Gson; both have no setters and are null when the reply
 * leaves them out.
 */
package com.bravador.efforts.ModelPackage.ContactUsGetResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
