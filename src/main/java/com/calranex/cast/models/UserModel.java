/*
 * Pairs a user's image URL with a mobile number, both strings that start null and change only
 * through their setters.
 */
package com.calranex.cast.models;

public class UserModel {
    String userImageUrl;
    String userMobileNo;

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }
}
