package jallatro.oishikusushi.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A country; its states are kept in the list named name.
 */
public class RespCountries extends RealmObject {
    @PrimaryKey
    private String id;
    private String countryName;
    private RealmList<RespStates> name;

    public String getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    public RealmList<RespStates> getName() {
        return name;
    }
}
