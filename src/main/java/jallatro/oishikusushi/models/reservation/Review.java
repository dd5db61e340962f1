package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;

/**
 * A review in the reservation merchant's details.
 */
public class Review extends RealmObject {
    private String firstName;
    private String lastName;
    private String photo;
    private String comment;
    private String rating;
    private String createDate;
}
