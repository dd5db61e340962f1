package jallatro.oishikusushi.models.reservation;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The specialists for the chosen services, as names joined by commas, and the minutes the
 * services take in total.
 */
public class RespResvSpecialist extends RealmObject {
    private Integer totalMins;
    private String specialistId;
    private String specialist;
    private String id;
    private String merchantId;
    private RealmList<Specialist> specialists;

    public Integer getTotalMins() {
        return totalMins;
    }

    public String getSpecialist() {
        return specialist;
    }
}
