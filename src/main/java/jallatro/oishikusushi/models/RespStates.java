/*
 * Stores one state entry as a Realm object keyed by id, exposing only its id and stateName; every
 * field is text.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A state of the country named by countryId.
 */
public class RespStates extends RealmObject {
    private String code;
    private String countryId;
    @PrimaryKey
    private String id;
    private String stateName;

    public String getId() {
        return id;
    }

    public String getStateName() {
        return stateName;
    }
}
