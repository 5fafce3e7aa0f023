package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable form of an amount record; the natural order is newest date first, so sorting a list
 * puts the largest date value at the front.
 */
public class Amount  implements Parcelable, Comparable<Amount> {


    @SerializedName("id")
    @Expose

    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    private String device_id;
    @SerializedName("isselect")
    @Expose
    private boolean isselect;
    @Override
    public int describeContents() {
        return 0;
    }

    public Amount() {
    }


    public Amount(String id, String date, Integer amount, String device_id, boolean isSelect) {
        this.id = id;
        this.date = date;
        this.amount = amount;
        this.device_id = device_id;
        this.isselect = isSelect;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: date, amount, isselect as a byte,
     * then device_id, then id. Both methods must change together.
     */
    protected Amount(Parcel in) {
        date = in.readString();
        // amount must be non-null before parceling, since writeInt unboxes it.
        amount = in.readInt();
        isselect = in.readByte() != 0;
        device_id = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeInt(amount);
        parcel.writeByte((byte) (isselect ? 1 : 0));
        parcel.writeString(device_id);
        parcel.writeString(id);
    }

    @Override
    public int compareTo(@NonNull Amount amount) {
        // Both dates must be plain decimal integer strings, or parseInt throws
        // NumberFormatException. For example, with dates 5 and 3 the call returns -1, so 5 sorts
        // before 3.
        int target1 = Integer.parseInt(this.date);
        int target2 = Integer.parseInt(amount.getDate());
        //当>的时候返回一个负数,则就从大到小排序,相反就是从小到大排序
        return target1 > target2 ? -1 : (target1 == target2 ? 0 : 1);
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };



    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
    public String getDate() {
        return this.date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public Integer getAmount() {
        return this.amount;
    }
    public void setAmount(Integer amount) {
        this.amount = amount;
    }
    public String getDevice_id() {
        return this.device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
    public boolean getIsselect() {
        return this.isselect;
    }

    @Override
    public String toString() {
        return "Amount{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", amount=" + amount +
                ", device_id='" + device_id + '\'' +
                ", isselect=" + isselect +
                '}';
    }
}
