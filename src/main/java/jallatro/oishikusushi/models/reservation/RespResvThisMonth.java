/*
 * Stores one reservation as a Realm object keyed by id and also implements Parcelable so it can
 * travel inside a Parcel. writeToParcel writes all 33 fields as strings in a fixed order, and the
 * private Parcel constructor reads them back in exactly that order into a new, unmanaged instance;
 * CREATOR is the hook Android uses to reach that constructor. Both sides must stay in lockstep:
 * because every field is a String, a mismatch does not fail but silently moves values into the
 * wrong fields.
 */
package jallatro.oishikusushi.models.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A reservation of the customer. Parcelled to the reservation listing of a day.
 */
public class RespResvThisMonth extends RealmObject implements Parcelable {
    @PrimaryKey
    private String id;
    private String categoryId;
    private String merchantId;
    private String isSentSms;
    private String products;
    private String customerId;
    private String branchId;
    private String salesPerson;
    private String productId;
    private String salePersonIds;
    private String paymentType;
    private String wlId;
    private String firstName;
    private String reservationStatusId;
    private String mobile;
    private String lastName;
    private String rhId;
    private String notes;
    private String dateIndex;
    private String isMidshift;
    private String appTime;
    private String status;
    private String reservationDate;
    private String isSentMail;
    private String duration;
    private String isSentPushnotif;
    private String normalTime;
    private String emailAddress;
    private String reservationTime;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;

    /**
     * Android looks up this exact public static field named CREATOR to rebuild instances from a
     * Parcel, so renaming it breaks unparcelling at runtime.
     */
    public static final Creator<RespResvThisMonth> CREATOR = new Creator<RespResvThisMonth>() {
        @Override
        public RespResvThisMonth createFromParcel(Parcel source) {
            return new RespResvThisMonth(source);
        }

        @Override
        public RespResvThisMonth[] newArray(int size) {
            return new RespResvThisMonth[size];
        }
    };

    /**
     * Realm requires a public no-argument constructor, and the private Parcel constructor does not
     * satisfy that.
     */
    public RespResvThisMonth() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; readString gives back null for a
     * null written by writeString, so missing values survive the round trip.
     */
    private RespResvThisMonth(Parcel source) {
        id = source.readString();
        categoryId = source.readString();
        merchantId = source.readString();
        isSentSms = source.readString();
        products = source.readString();
        customerId = source.readString();
        branchId = source.readString();
        salesPerson = source.readString();
        productId = source.readString();
        salePersonIds = source.readString();
        paymentType = source.readString();
        wlId = source.readString();
        firstName = source.readString();
        reservationStatusId = source.readString();
        mobile = source.readString();
        lastName = source.readString();
        rhId = source.readString();
        notes = source.readString();
        dateIndex = source.readString();
        isMidshift = source.readString();
        appTime = source.readString();
        status = source.readString();
        reservationDate = source.readString();
        isSentMail = source.readString();
        duration = source.readString();
        isSentPushnotif = source.readString();
        normalTime = source.readString();
        emailAddress = source.readString();
        reservationTime = source.readString();
        createBy = source.readString();
        createDate = source.readString();
        updateBy = source.readString();
        updateDate = source.readString();
    }

    public String getId() {
        return id;
    }

    public String getProducts() {
        return products;
    }

    /**
     * On a managed object this must be called inside a Realm write transaction or Realm throws; on
     * a parcelled copy it changes only that copy.
     */
    public void setProducts(String products) {
        this.products = products;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public String getProductId() {
        return productId;
    }

    public String getSalePersonIds() {
        return salePersonIds;
    }

    public String getRhId() {
        return rhId;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    /**
     * reservationDate and normalTime come back as raw text, and parsing them is left to callers.
     */
    public String getReservationDate() {
        return reservationDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getNormalTime() {
        return normalTime;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 33 strings. A field added to the class must be written here and read in the
     * constructor at the same position: inserting one after id in only one place makes the new
     * value land in categoryId, categoryId's value in merchantId, and so on down the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(categoryId);
        dest.writeString(merchantId);
        dest.writeString(isSentSms);
        dest.writeString(products);
        dest.writeString(customerId);
        dest.writeString(branchId);
        dest.writeString(salesPerson);
        dest.writeString(productId);
        dest.writeString(salePersonIds);
        dest.writeString(paymentType);
        dest.writeString(wlId);
        dest.writeString(firstName);
        dest.writeString(reservationStatusId);
        dest.writeString(mobile);
        dest.writeString(lastName);
        dest.writeString(rhId);
        dest.writeString(notes);
        dest.writeString(dateIndex);
        dest.writeString(isMidshift);
        dest.writeString(appTime);
        dest.writeString(status);
        dest.writeString(reservationDate);
        dest.writeString(isSentMail);
        dest.writeString(duration);
        dest.writeString(isSentPushnotif);
        dest.writeString(normalTime);
        dest.writeString(emailAddress);
        dest.writeString(reservationTime);
        dest.writeString(createBy);
        dest.writeString(createDate);
        dest.writeString(updateBy);
        dest.writeString(updateDate);
    }
}
