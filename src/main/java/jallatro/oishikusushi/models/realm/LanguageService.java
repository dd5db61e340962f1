/*
 * Manages Language rows in the default Realm, including their local selected flag. updateLanguage
 * sets the flag on one row. findAllByBoolean, getLanguage, getLanguageCode and getName read back
 * the rows with a given flag value. Writes begin a transaction only when none is open and commit
 * the open one afterwards, so they also commit a caller's transaction.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.models.language.Language;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LanguageService implements DataService<Language> {
    
    private Realm realm;
    
    public LanguageService() {
        // The default Realm of the constructing thread; every call must stay on that thread.
        this.realm = Realm.getDefaultInstance();
    }
    
    
    public List<Language> findAll() {
        RealmResults<Language> results = realm.where(Language.class).findAll();
        return results.subList(0, results.size());
    }
    
    /**
     * Returns the rows whose selected flag equals the argument, unsorted.
     */
    public List<Language> findAllByBoolean(boolean selected) {
        RealmResults<Language> results = realm.where(Language.class).equalTo("selected", selected).findAll();
        return results.subList(0, results.size());
    }
    
    public void saveAll(ArrayList<Language> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    public Language save(Language entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Upserts by the id primary key and returns the managed copy.
        Language obj = realm.copyToRealmOrUpdate(entity);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return obj;
    }
    
    public void delete(Language entity) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // A missing id leaves the table unchanged, because findFirst then returns null.
        Language obj = realm.where(Language.class)
             .equalTo("id", entity.getId())
             .findFirst();
        if (obj != null) {
            obj.deleteFromRealm();
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    public void deleteAll() {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.where(Language.class)
             .findAll()
             .deleteAllFromRealm();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    public void saveList(List<Language> list) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
    
    /**
     * True when a row with this id is stored.
     */
    public boolean isLanguageExisting(String id) {
        Language language = realm.where(Language.class).equalTo("id", id).findFirst();
        return language != null;
    
    }
    
    /**
     * Returns the updated managed row, or null if no row has this id; the lookup is a read, so it
     * may run before the transaction starts.
     */
    public Language updateLanguage(String id, boolean isActive) {
        Language language = realm.where(Language.class).equalTo("id", id).findFirst();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        if (language != null) {
            // The change is made on a managed object, and the commit below persists it.
            language.setSelected(isActive);
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        return language;
    }
    
    /**
     * Joins the names of all matching rows without separators. Two selected rows named "A" and "B"
     * give "AB", and no match gives an empty string.
     */
    public String getLanguage(boolean isActive) {
        String lan = "";
        for (Language language : findAllByBoolean(isActive)) {
            lan = lan + language.getName();
        }
        return lan;
    }
    
    public String getLanguageCode(boolean isActive) {
        String lic = "";
        for (Language language : findAllByBoolean(isActive)) {
            // Strips double-quote characters from each code before appending it, so a code stored
            // with quotes around en becomes en.
            lic = lic + language.getLanguageCode().replace("\"", "");
        }
        return lic;
    }
    
    public ArrayList<Language> getName(boolean isActive) {
        // Copies the matches into a new ArrayList, kept apart from the query result.
        ArrayList<Language> languages = new ArrayList<>(findAllByBoolean(isActive));
        return languages;
    }

}
