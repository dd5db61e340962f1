/*
 * Realm record of a hole's freebie that also implements Parcelable, so it can travel in an Intent
 * or Bundle. writeToParcel and the private Parcel constructor handle the same three strings, and
 * CREATOR rebuilds each object through that constructor.
 */
package jallatro.oishikusushi.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The freebie on one hole of a punch card. Parcelled to the punch card holes screen.
 */
public class Freebies extends RealmObject implements Parcelable {
    private String description;
    private String holeNo;
    @PrimaryKey
    private String id;

    public static final Creator<Freebies> CREATOR = new Creator<Freebies>() {
        @Override
        public Freebies createFromParcel(Parcel source) {
            return new Freebies(source);
        }

        @Override
        public Freebies[] newArray(int size) {
            return new Freebies[size];
        }
    };

    public Freebies() {
    }

    private Freebies(Parcel source) {
        // Reads must follow the write order in writeToParcel (description, holeNo, id); swapping
        // two would put each value in the other's field.
        description = source.readString();
        holeNo = source.readString();
        id = source.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getHoleNo() {
        return holeNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(holeNo);
        dest.writeString(id);
    }
}
