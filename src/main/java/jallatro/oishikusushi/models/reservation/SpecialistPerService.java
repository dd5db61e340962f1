package jallatro.oishikusushi.models.reservation;

import io.realm.RealmObject;

/**
 * A specialist who offers a service.
 */
public class SpecialistPerService extends RealmObject {
    private String fullname;
    private String free;
    private String id;
}
