/*
 * Stores one punch card as a Realm object keyed by id, linking a list of Freebies records
 * alongside text fields for counts, dates and the logo.
 */
package jallatro.oishikusushi.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A punch card of the merchant with the freebies on its holes.
 */
public class RespPunchCard extends RealmObject {
    private String accumulatedHole;
    private String cost;
    private String createDate;
    private String description;
    private String endDate;
    /**
     * Realm-managed list of linked Freebies; on a stored card it reflects the database, so
     * changing it outside a write transaction throws.
     */
    private RealmList<Freebies> freebies;
    @PrimaryKey
    private String id;
    private String merchantId;
    private String numberOfPunch;
    private String pin;
    private String punchCode;
    private String punchcardLogo;
    private String startDate;
    private String status;
    private String title;
    private String updateBy;
    private String updateDate;

    /**
     * accumulatedHole and numberOfPunch are both text, so a ratio such as "3" of "10" needs
     * Integer.parseInt on each, which throws on blank or non-numeric text.
     */
    public String getAccumulatedHole() {
        return accumulatedHole;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public RealmList<Freebies> getFreebies() {
        return freebies;
    }

    public String getId() {
        return id;
    }

    public String getNumberOfPunch() {
        return numberOfPunch;
    }

    public String getPunchcardLogo() {
        return punchcardLogo;
    }

    public String getTitle() {
        return title;
    }
}
