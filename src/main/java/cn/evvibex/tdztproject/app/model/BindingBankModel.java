package cn.evvibex.tdztproject.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank that can be bound for quick pay (fund-info/getbindingBank), passed between the bank list
 * and the binding screen as a Parcelable.
 */
public class BindingBankModel implements Parcelable {

    /**
     * Android looks up this exact public static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<BindingBankModel> CREATOR = new Creator<BindingBankModel>() {

        @Override
        public BindingBankModel createFromParcel(Parcel in) {
            return new BindingBankModel(in);
        }

        @Override
        public BindingBankModel[] newArray(int size) {
            return new BindingBankModel[size];
        }
    };

    private int bankId;

    private String bankName;

    /**
     * The no-argument constructor lets the object be built when parsing JSON.
     */
    public BindingBankModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BindingBankModel(Parcel in) {
        bankId = in.readInt();
        bankName = in.readString();
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        // 0 because only an int and a String are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. A new field has to be added at the same
        // place in both.
        dest.writeInt(bankId);
        dest.writeString(bankName);
    }
}
