/*
 * Carries an order's id, endpoint, client organisation number and client name across an Android
 * Parcel, writing the four strings in declaration order and rebuilding the object from them.
 */
package no.callelor.forwarded.feltlogg

import android.os.Parcel
import android.os.Parcelable

data class AssignmentToAddParcelable(val orderId: String, val endpoint: String, val clientOrgNr: String, val clientName: String): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(endpoint)
        out.writeString(clientOrgNr)
        out.writeString(clientName)
    }

    companion object CREATOR : Parcelable.Creator<AssignmentToAddParcelable> {
        override fun createFromParcel(parcel: Parcel): AssignmentToAddParcelable {
            // Reads must follow the same order as writeToParcel, and any null string read here
            // throws through the !! operator.
            return AssignmentToAddParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AssignmentToAddParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
