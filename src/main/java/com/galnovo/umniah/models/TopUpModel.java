/*
 * Carries top-up details (billing number, amount, service and recharge type, volume, service
 * action) as six strings that can be passed between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 */
package com.galnovo.umniah.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TopUpModel implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<TopUpModel> CREATOR = new Creator<TopUpModel>() {
        @Override
        public TopUpModel createFromParcel(Parcel in) {
            return new TopUpModel(in);
        }

        @Override
        public TopUpModel[] newArray(int size) {
            return new TopUpModel[size];
        }
    };
    private String billingNumber;
    private String amount;
    private String serviceType;
    private String rechargeType;
    private String volume;
    private String serviceAction;

    /**
     * No-argument constructor for building an instance and then filling it with setters.
     */
    public TopUpModel(){}

    /**
     * Reads the strings in exactly the order writeToParcel writes them; adding or reordering a
     * field on one side only puts values into the wrong fields.
     */
    public TopUpModel(Parcel in) {
        billingNumber = in.readString();
        amount = in.readString();
        serviceType = in.readString();
        rechargeType = in.readString();
        volume = in.readString();
        serviceAction = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public String getBillingNumber() {
        return billingNumber;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getVolume() {
        return volume;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillingNumber(String billingNumber) {
        this.billingNumber = billingNumber;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Null fields are written and read back as null, since Parcel.writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billingNumber);
        dest.writeString(amount);
        dest.writeString(serviceType);
        dest.writeString(rechargeType);
        dest.writeString(volume);
        dest.writeString(serviceAction);
    }
}
