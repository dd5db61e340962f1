/*
 * Declares the Realm accessor pairs for a punch card record, with one getter and one matching
 * setter per persisted field. Apart from one list of Freebies objects, every field is a String,
 * including counts such as numberOfPunch and accumulatedHole.
 */
package io.realm;

import jallatro.oishikusushi.models.Freebies;

public interface jallatro_oishikusushi_models_RespPunchCardRealmProxyInterface {
    public String realmGet$accumulatedHole();
    public String realmGet$cost();
    public String realmGet$createDate();
    public String realmGet$description();
    public String realmGet$endDate();
    /**
     * Returns the card's Freebies as a RealmList, the only non-String field here; on a managed
     * object it is live, so it reflects later writes to that row.
     */
    public RealmList<Freebies> realmGet$freebies();
    public String realmGet$id();
    public String realmGet$merchantId();
    public String realmGet$numberOfPunch();
    public String realmGet$pin();
    public String realmGet$punchCode();
    public String realmGet$punchcardLogo();
    public String realmGet$startDate();
    public String realmGet$status();
    public String realmGet$title();
    public String realmGet$updateBy();
    public String realmGet$updateDate();
    public void realmSet$accumulatedHole(String value);
    public void realmSet$cost(String value);
    public void realmSet$createDate(String value);
    public void realmSet$description(String value);
    public void realmSet$endDate(String value);
    /**
     * Replaces the stored Freebies list; on a managed card this needs an open Realm write
     * transaction.
     */
    public void realmSet$freebies(RealmList<Freebies> value);
    public void realmSet$id(String value);
    public void realmSet$merchantId(String value);
    public void realmSet$numberOfPunch(String value);
    public void realmSet$pin(String value);
    public void realmSet$punchCode(String value);
    public void realmSet$punchcardLogo(String value);
    public void realmSet$startDate(String value);
    public void realmSet$status(String value);
    public void realmSet$title(String value);
    public void realmSet$updateBy(String value);
    public void realmSet$updateDate(String value);
}
