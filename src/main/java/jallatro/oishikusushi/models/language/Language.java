/*
 * Holds one language as a Realm row that Gson can also fill from JSON; LanguageService stores it,
 * queries it and flips its selected flag.
 */
package jallatro.oishikusushi.models.language;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Language extends RealmObject {
    /**
     * Primary key, so copyToRealmOrUpdate replaces the row with the same id instead of adding a
     * second one.
     */
    @PrimaryKey
    private String id;
    /**
     * Gson reads this from the JSON key language_code; googleCode and name also use their
     * annotated keys.
     */
    @SerializedName("language_code")
    private String languageCode;
    @SerializedName("google_code")
    private String googleCode;
    @SerializedName("name")
    private String name;
    /**
     * With no annotation, Gson maps flag, status and selected by their field names.
     */
    private String flag;
    private String status;
    /**
     * LanguageService queries this field by the name "selected", so renaming it breaks those
     * queries.
     */
    private boolean selected;

    public Language() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getGoogleCode() {
        return googleCode;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
