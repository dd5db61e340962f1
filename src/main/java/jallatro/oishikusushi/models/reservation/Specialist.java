/*
 * Stores one specialist as a Realm object with no primary key; its id is a plain text field, so
 * Realm does not keep it unique.
 */
package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;

/**
 * A specialist of the reservation merchant.
 */
public class Specialist extends RealmObject {
    private String free;
    private String id;
    private String services;
    private String lastName;
    private String firstName;

    public String getFree() {
        return free;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }
}
