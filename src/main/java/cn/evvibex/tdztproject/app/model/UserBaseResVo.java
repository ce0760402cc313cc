/*
 * Holds a user's account summary (image path, sex, real name, register and last-login times, asset
 * and gain totals, gold, coupon and unread message counts, ID verification flag) and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the fifteen fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The no-argument constructor plus setters build an instance by hand, and toString prints every
 * field for logging.
 */
package cn.evvibex.tdztproject.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBaseResVo implements Parcelable {

	//头像路径
	private String fUserImg;
	//性别
	private int fSex;
	//真实姓名
	private String fRealName;
	//注册时间
	private long fRegisterTime;
	//最近登录时间
	private long fLastLoginTime;
	//总资产
	private double fTotalAsset;
	//可用资产
	private double fAvailAsset;
	//总收益
	private double fTotalGain;
	//待收总收益
	private double fWaittingGain;
	//待还总本金
	private double fLentAmount;
	//提现金额
	private double fWithdrawAmount;
	//黄金数量
	private double fGold;
	//优惠券数量
	private int fCoupon;
	//未读消息数量
	private int fMsgNum;

	//是否实名认证
	private int fIdcardVerified;

	/**
	 * Leaves every field at its Java default (null strings, zero numbers), so an instance built
	 * here and parcelled unchanged reads back with the same nulls and zeros.
	 */
	public UserBaseResVo(){

	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; a Parcel carries no field
	 * names, so swapping two reads of the same type would silently exchange their values, and a
	 * type mismatch shifts every later read.
	 */
	public UserBaseResVo(Parcel in) {
		fUserImg = in.readString();
		fSex = in.readInt();
		fRealName = in.readString();
		fRegisterTime = in.readLong();
		fLastLoginTime = in.readLong();
		fTotalAsset = in.readDouble();
		fAvailAsset = in.readDouble();
		fTotalGain = in.readDouble();
		fWaittingGain = in.readDouble();
		fLentAmount = in.readDouble();
		fWithdrawAmount = in.readDouble();
		fGold = in.readDouble();
		fCoupon = in.readInt();
		fMsgNum = in.readInt();
		fIdcardVerified = in.readInt();
	}

	public String getfUserImg() {
		return fUserImg;
	}

	public void setfUserImg(String fUserImg) {
		this.fUserImg = fUserImg;
	}

	public int getfSex() {
		return fSex;
	}

	public void setfSex(int fSex) {
		this.fSex = fSex;
	}

	public String getfRealName() {
		return fRealName;
	}

	public void setfRealName(String fRealName) {
		this.fRealName = fRealName;
	}

	public long getfRegisterTime() {
		return fRegisterTime;
	}

	public void setfRegisterTime(long fRegisterTime) {
		this.fRegisterTime = fRegisterTime;
	}

	public long getfLastLoginTime() {
		return fLastLoginTime;
	}

	public void setfLastLoginTime(long fLastLoginTime) {
		this.fLastLoginTime = fLastLoginTime;
	}

	public double getfTotalAsset() {
		return fTotalAsset;
	}

	public void setfTotalAsset(double fTotalAsset) {
		this.fTotalAsset = fTotalAsset;
	}

	public double getfAvailAsset() {
		return fAvailAsset;
	}

	public void setfAvailAsset(double fAvailAsset) {
		this.fAvailAsset = fAvailAsset;
	}

	public double getfTotalGain() {
		return fTotalGain;
	}

	public void setfTotalGain(double fTotalGain) {
		this.fTotalGain = fTotalGain;
	}

	public double getfWaittingGain() {
		return fWaittingGain;
	}

	public void setfWaittingGain(double fWaittingGain) {
		this.fWaittingGain = fWaittingGain;
	}

	public double getfLentAmount() {
		return fLentAmount;
	}

	public void setfLentAmount(double fLentAmount) {
		this.fLentAmount = fLentAmount;
	}

	public double getfWithdrawAmount() {
		return fWithdrawAmount;
	}

	public void setfWithdrawAmount(double fWithdrawAmount) {
		this.fWithdrawAmount = fWithdrawAmount;
	}

	public double getfGold() {
		return fGold;
	}

	public void setfGold(double fGold) {
		this.fGold = fGold;
	}

	public int getfCoupon() {
		return fCoupon;
	}

	public void setfCoupon(int fCoupon) {
		this.fCoupon = fCoupon;
	}

	public int getfMsgNum() {
		return fMsgNum;
	}

	public void setfMsgNum(int fMsgNum) {
		this.fMsgNum = fMsgNum;
	}

	public int getfIdcardVerified() {
		return fIdcardVerified;
	}

	public void setfIdcardVerified(int fIdcardVerified) {
		this.fIdcardVerified = fIdcardVerified;
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor, which is the only special content
	 * this flag reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes strings, ints, longs and doubles in a fixed sequence; any field added here must be
	 * read at the same position in the Parcel constructor, and flags is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fUserImg);
		dest.writeInt(fSex);
		dest.writeString(fRealName);
		dest.writeLong(fRegisterTime);
		dest.writeLong(fLastLoginTime);
		dest.writeDouble(fTotalAsset);
		dest.writeDouble(fAvailAsset);
		dest.writeDouble(fTotalGain);
		dest.writeDouble(fWaittingGain);
		dest.writeDouble(fLentAmount);
		dest.writeDouble(fWithdrawAmount);
		dest.writeDouble(fGold);
		dest.writeInt(fCoupon);
		dest.writeInt(fMsgNum);
		dest.writeInt(fIdcardVerified);

	}

	/**
	 * Android looks up this static field by name to rebuild instances; createFromParcel delegates
	 * to the Parcel constructor, and newArray only allocates null slots of the requested size, so
	 * a size of 3 gives three nulls.
	 */
	public static final Creator<UserBaseResVo> CREATOR = new Creator<UserBaseResVo>() {
		@Override
		public UserBaseResVo createFromParcel(Parcel in) {
			return new UserBaseResVo(in);
		}

		@Override
		public UserBaseResVo[] newArray(int size) {
			return new UserBaseResVo[size];
		}
	};

	/**
	 * Wraps fUserImg and fRealName in single quotes, so an empty value shows as '' while a null
	 * one shows as 'null'.
	 */
	@Override
	public String toString() {
		return "UserBaseResVo{" +
				"fUserImg='" + fUserImg + '\'' +
				", fSex=" + fSex +
				", fRealName='" + fRealName + '\'' +
				", fRegisterTime=" + fRegisterTime +
				", fLastLoginTime=" + fLastLoginTime +
				", fTotalAsset=" + fTotalAsset +
				", fAvailAsset=" + fAvailAsset +
				", fTotalGain=" + fTotalGain +
				", fWaittingGain=" + fWaittingGain +
				", fLentAmount=" + fLentAmount +
				", fWithdrawAmount=" + fWithdrawAmount +
				", fGold=" + fGold +
				", fCoupon=" + fCoupon +
				", fMsgNum=" + fMsgNum +
				", fIdcardVerified=" + fIdcardVerified +
				'}';
	}
}
