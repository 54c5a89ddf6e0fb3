/*
 * Gson maps each JSON key onto a field through @SerializedName, so a Java name can differ from its
 * key, as idNumber does for id_number. Being Serializable lets one instance travel whole in an
 * Intent or Bundle, album items included, minus their transient device-only fields. Setters cover
 * what the app fills or changes itself, while token, email, lat, long, image and album are
 * read-only here.
 */
package com.bravador.efforts.Models.AuthResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user as the server returns it on login, registration and profile edits, and as
 * SharedPrefManager stores it. Provider registration also passes one between its two steps.
 * role is "client" or "provider"; provider_status is "user", "pending" or "provider".
 */
public class Data implements Serializable {
    /**
     * Other screens send it as "Bearer " + token, as ProviderHomePresenter does.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * A missing key leaves false, Java's default for boolean.
     */
    @SerializedName("is_verified")
    @Expose
    private boolean is_verified;
    @SerializedName("provider_status")
    @Expose
    private String provider_status;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("id_number")
    @Expose
    private String idNumber;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Coordinates are kept as text, so any arithmetic on them needs parsing first.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * The JSON key is long, a Java keyword, so the field is named _long.
     */
    @SerializedName("long")
    @Expose
    private String _long;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Null when the key is absent, since no default list is assigned.
     */
    @SerializedName("album")
    @Expose
    private List<Album> album;

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public String getProvider_status() {
        return provider_status;
    }

    public void setProvider_status(String provider_status) {
        this.provider_status = provider_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public String get_long() {
        return _long;
    }

    public String getImage() {
        return image;
    }

    public List<Album> getAlbum() {
        return album;
    }
}
