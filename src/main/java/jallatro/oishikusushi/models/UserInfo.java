/*
 * Stores the customer's profile and settings as one Realm object keyed by id, with every value
 * held as text. The class is read through getters, and touchID is the only field with a setter, so
 * it is the one setting that code can change on an already loaded object.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The customer's profile and settings. The switches (touchID, textMessages, notifications,
 * emailNotif) hold "0" for off.
 */
public class UserInfo extends RealmObject {
    /**
     * Primary key; Realm forbids changing it once the object is managed, so a different id means a
     * different stored profile.
     */
    @PrimaryKey
    private String id;
    private String mobile;
    private String password;
    private String customerLogo;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * dateOfBirth and createDate are plain text; callers must parse them with the pattern the data
     * uses.
     */
    private String dateOfBirth;
    private String telephone;
    private String state;
    private String city;
    private String zip;
    private String country;
    private String address;
    private String createDate;
    private String myReferralCode;
    private String touchID;
    private String textMessages;
    private String notifications;
    private String emailNotif;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMyReferralCode() {
        return myReferralCode;
    }

    public String getTouchID() {
        return touchID;
    }

    /**
     * On a managed object this setter must run inside a Realm write transaction, otherwise Realm
     * throws IllegalStateException.
     */
    public void setTouchID(String touchID) {
        this.touchID = touchID;
    }

    public String getTextMessages() {
        return textMessages;
    }

    public String getNotifications() {
        return notifications;
    }

    public String getEmailNotif() {
        return emailNotif;
    }
}
