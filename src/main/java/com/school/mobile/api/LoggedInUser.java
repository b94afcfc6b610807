/*
 * Carries what the client keeps after a login attempt: the outcome flag and message, the user's
 * id, role, names, token and mobile number, school details, the list of children and a device
 * token. It also holds a LoginViewModel reference and its own MutableLiveData for the login
 * result. All fields are public, and the accessors that exist store and return them unchanged.
 */
package com.school.mobile.api;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.LoginViewModel;

import java.util.List;

/**
 * Login result plus session data for the signed-in user. Error carries the server's error lines.
 */
public class LoggedInUser extends Error {
    public int flowId;
    public int userId;
    public String token;
    public String mobileNo;
    public String firstName;
    public String lastName;
    /**
     * Boolean, not boolean: it is null after the no-argument constructor until setSuccess runs, so
     * unboxing getSuccess() before then throws NullPointerException.
     */
    public Boolean success;
    public int roleId;
    public String displayName;
    public String schoolName;
    public String logoUrl;
    public String schoolPhoneNo;
    public String schoolAddress;
    public String schoolCity;
    public List<Student> childrenList;
    public String message;
    public LoginViewModel loginViewModel;
    /**
     * Created for each instance with no value set, so observers receive nothing until a value is
     * set or posted.
     */
    public MutableLiveData<Object> loginResultLiveData = new MutableLiveData<Object>();
    public String fcmtoken;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Takes a primitive, so success can be set to true or false but not back to null through this
     * method.
     */
    public void setSuccess(boolean b) {
        this.success = b;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Fills only the core login fields; school details, children, mobile number, message and
     * fcmtoken stay null, and flowId stays 0.
     */
    public LoggedInUser(int userId, String displayName, String firstName, String lastName, int roleId, boolean success, String token) {
        this.userId = userId;
        this.displayName = displayName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.roleId = roleId;
        this.success = success;
        this.token = token;
    }

    /**
     * Leaves success null and every other field at its default, apart from the newly created
     * loginResultLiveData.
     */
    public LoggedInUser() {

    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSchoolPhoneNo() {
        return schoolPhoneNo;
    }

    public void setSchoolPhoneNo(String schoolPhoneNo) {
        this.schoolPhoneNo = schoolPhoneNo;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public List<Student> getChildrenList() {
        return childrenList;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through
     * getChildrenList.
     */
    public void setChildrenList(List<Student> childrenList) {
        this.childrenList = childrenList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginViewModel getLoginViewModel() {
        return this.loginViewModel = loginViewModel;
    }

    public void setLoginViewModel(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getFcmtoken() {
        return fcmtoken;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }
}
