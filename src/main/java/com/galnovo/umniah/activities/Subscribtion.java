/*
 * Holds one subscription record of five strings. It is filled from JSON through the Gson names on
 * its fields or rebuilt from a Parcel, so it can be passed between Android components.
 */
package com.galnovo.umniah.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscribtion implements Parcelable {

	public static final Parcelable.Creator<Subscribtion> CREATOR = new Parcelable.Creator() {

		public Subscribtion createFromParcel(Parcel in) {
			return new Subscribtion(in);
		}

		public Subscribtion[] newArray(int size) {
			return new Subscribtion[size];
		}
	};

	@SerializedName("Msisdn")
	@Expose
	public String msisdn;

	@SerializedName("Type")
	@Expose
	public String type;

	@SerializedName("bbUsername")
	@Expose
	public String bbUsername;

	@SerializedName("Username")
	@Expose
	public String username;

	@SerializedName("FULL_NAME")
	@Expose
	public String fullName;

	public Subscribtion() {
	}

	/**
	 * Reads in the same order writeToParcel writes: msisdn, type, bbUsername, username, fullName.
	 * Changing one order without the other shifts values into the wrong fields.
	 */
	public Subscribtion(Parcel in) {
		this.msisdn = ((String)in.readString());
		this.type = ((String)in.readString());
		this.bbUsername = ((String)in.readString());
		this.username = ((String)in.readString());
		this.fullName = ((String)in.readString());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.msisdn);
		dest.writeString(this.type);
		dest.writeString(this.bbUsername);
		dest.writeString(this.username);
		dest.writeString(this.fullName);
	}

	@Override
	public String toString() {
		// Falls back to bbUsername when msisdn is null or empty, so the result can itself be null.
		if (msisdn == null || msisdn.isEmpty())
			return bbUsername;
		else
			return msisdn;
	}
}
