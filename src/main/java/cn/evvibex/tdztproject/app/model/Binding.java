/*
 * Parcelable bean holding a bank id and name, account number, status, creation time and ids, so
 * instances can travel through Android Parcels. writeToParcel writes eight fields as int, int,
 * int, String, String, String, int, long. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two lists must change together.
 */
package cn.evvibex.tdztproject.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Binding implements Parcelable {

    /**
     * Android locates the unmarshaller through this public static field named CREATOR; newArray
     * lets a Parcel rebuild Binding[] arrays.
     */
    public static final Creator<Binding> CREATOR = new Creator<Binding>() {

        @Override
        public Binding createFromParcel(Parcel in) {
            return new Binding(in);
        }

        @Override
        public Binding[] newArray(int size) {
            return new Binding[size];
        }
    };
    private int fId;
    private int fUserid;
    private int fBankid;
    private String bankName;
    private String fAccountNumber;
    private String fTxsnbinding;
    private int fStatus;
    private long fCreateTime;

    public Binding() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field in only one method
     * shifts every later read; for example, an extra writeString before fStatus makes readInt
     * consume string data.
     */
    protected Binding(Parcel in) {
        fId = in.readInt();
        fUserid = in.readInt();
        fBankid = in.readInt();
        bankName = in.readString();
        fAccountNumber = in.readString();
        fTxsnbinding = in.readString();
        fStatus = in.readInt();
        this.fCreateTime = in.readLong();

    }

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public int getfUserid() {
        return fUserid;
    }

    public void setfUserid(int fUserid) {
        this.fUserid = fUserid;
    }

    public int getfBankid() {
        return fBankid;
    }

    public void setfBankid(int fBankid) {
        this.fBankid = fBankid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getfAccountNumber() {
        return fAccountNumber;
    }

    public void setfAccountNumber(String fAccountNumber) {
        this.fAccountNumber = fAccountNumber;
    }

    public String getfTxsnbinding() {
        return fTxsnbinding;
    }

    public void setfTxsnbinding(String fTxsnbinding) {
        this.fTxsnbinding = fTxsnbinding;
    }

    public int getfStatus() {
        return fStatus;
    }

    public void setfStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    public long getfCreateTime() {
        return fCreateTime;
    }

    public void setfCreateTime(long fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the flattened object contains no file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fId);
        dest.writeInt(fUserid);
        dest.writeInt(fBankid);
        dest.writeString(bankName);
        dest.writeString(fAccountNumber);
        dest.writeString(fTxsnbinding);
        dest.writeInt(fStatus);
        dest.writeLong(fCreateTime);
    }
}
