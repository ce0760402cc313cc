/*
 * One row of a user's investment history (project id, name, financing and invested amounts, rate,
 * dates and an integer project type) that Android can pass between components as a Parcelable.
 * writeToParcel emits the seven strings and then the int, and the private Parcel constructor,
 * reached only through CREATOR, reads them back in the same order.
 */
package cn.evvibex.tdztproject.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInvestHistoryResVo implements Parcelable {

	private String projId;

	//项目名称
	private String fName;

	//项目金额
	private String fFinancingAmount;

	//投资金额，带回款中为预计收益
	private String fInvestAmount;

	//年化利率
	private String fRate;

	// 已完成这回款中时间为完成时间 年-月-日
	private String fDate;

	//回款日时间
	private String interestDate;

	/**
	 * Written and read as an int after the seven strings; moving it in one method but not the
	 * other misaligns the Parcel.
	 */
	private int proType;

	public UserInvestHistoryResVo(){

	}

	/**
	 * Private, so the only way to build an instance from a Parcel is CREATOR.createFromParcel.
	 */
	private UserInvestHistoryResVo(Parcel in) {
		projId = in.readString();
		fName = in.readString();
		fFinancingAmount = in.readString();
		fInvestAmount = in.readString();
		fRate = in.readString();
		fDate = in.readString();
		interestDate = in.readString();
		proType = in.readInt();
	}

	public static final Creator<UserInvestHistoryResVo> CREATOR = new Creator<UserInvestHistoryResVo>() {
		@Override
		public UserInvestHistoryResVo createFromParcel(Parcel in) {
			return new UserInvestHistoryResVo(in);
		}

		@Override
		public UserInvestHistoryResVo[] newArray(int size) {
			return new UserInvestHistoryResVo[size];
		}
	};

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getfName() {
		return fName;
	}

	public void setfName(String fName) {
		this.fName = fName;
	}

	public String getfFinancingAmount() {
		return fFinancingAmount;
	}

	public void setfFinancingAmount(String fFinancingAmount) {
		this.fFinancingAmount = fFinancingAmount;
	}

	public String getfInvestAmount() {
		return fInvestAmount;
	}

	public void setfInvestAmount(String fInvestAmount) {
		this.fInvestAmount = fInvestAmount;
	}

	public String getfRate() {
		return fRate;
	}

	public void setfRate(String fRate) {
		this.fRate = fRate;
	}

	public String getfDate() {
		return fDate;
	}

	public void setfDate(String fDate) {
		this.fDate = fDate;
	}

	public String getInterestDate() {
		return interestDate;
	}

	public void setInterestDate(String interestDate) {
		this.interestDate = interestDate;
	}

	public int getProType() {
		return proType;
	}

	public void setProType(int proType) {
		this.proType = proType;
	}

	/**
	 * Returns 0 since nothing written is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; a null string field is written as null and reads back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(projId);
		dest.writeString(fName);
		dest.writeString(fFinancingAmount);
		dest.writeString(fInvestAmount);
		dest.writeString(fRate);
		dest.writeString(fDate);
		dest.writeString(interestDate);
		dest.writeInt(proType);
	}
}
