/*
 * Holds one client record for the clients adapter model and moves it across Android Parcels.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must always change together. Nullable nested objects and the
 * discount are written with an int presence flag first: 0 means absent, 1 means the value follows.
 * The companies list is written as a count followed by each item, and CREATOR connects the
 * constructor to Android's Parcelable machinery.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class Client(
    val id: Int,
    override val fullName: String? = null,
    override val position: String? = null,
    val company: String? = null,
    var companies: List<ClientCompany> = mutableListOf(),
    val accessTimeColor: String,
    override val accessTime: String? = null,
    val accessTimeHuman: String,
    override val statistic: Statistic? = null,
    override val phone: String? = null,
    override val email: String? = null,
    override val role: SimpleItemStringId,
    override val currency: Currency = Currency(),
    override val isSwitch: Boolean,
    override val clientType: ClientTypes? = null,
    override val creationTime: Long,
    override val manager: String,
    override val store: ClientSimpleItem? = null,
    override val country: ClientSimpleItem? = null,
    override val city: ClientSimpleItem? = null,
    override val discount: Float? = null,
    override val missingCompanyData: List<String>?
): IClientsAdapterModel, Parcelable {
    /**
     * Each read must match the write order in writeToParcel; one missing or extra read shifts
     * every later field. accessTimeColor, accessTimeHuman and manager use !!, so a null at those
     * positions makes reading fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<ClientCompany>().apply {
            // The count comes first; a count of 2 reads two ClientCompany entries back to back,
            // and a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(ClientCompany.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Statistic.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        SimpleItemStringId.CREATOR.createFromParcel(parcel),
        Currency.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ClientTypes.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ClientSimpleItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClientSimpleItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClientSimpleItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.createStringArrayList()
    )

    /**
     * Returns a reduced form that carries only the id and fullName.
     */
    fun toShort() = ClientShort(this.id, this.fullName)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(fullName)
        dest.writeString(position)
        dest.writeString(company)
        // The size is written before the items so the constructor knows how many ClientCompany
        // reads to make.
        dest.writeInt(companies.size)
        companies.forEach{
            it.writeToParcel(dest, flags)
        }
        dest.writeString(accessTimeColor)
        dest.writeString(accessTime)
        dest.writeString(accessTimeHuman)
        // Nullable values are preceded by a presence flag
        if (statistic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            statistic.writeToParcel(dest, flags)
        }
        dest.writeString(phone)
        dest.writeString(email)
        role.writeToParcel(dest, flags)
        currency.writeToParcel(dest, flags)
        // The Boolean is stored as an int because it is read back with readInt.
        dest.writeInt(if (isSwitch) 1 else 0)
        if (clientType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clientType.writeToParcel(dest, flags)
        }
        dest.writeLong(this.creationTime)
        dest.writeString(this.manager)
        if (store == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            store.writeToParcel(dest, flags)
        }
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            city.writeToParcel(dest, flags)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discount)
        }
        // This must stay the last write, because createStringArrayList is the last read in the
        // constructor.
        dest.writeStringList(this.missingCompanyData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, and a companion object with that name
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client {
            return Client(parcel)
        }

        override fun newArray(size: Int): Array<Client?> {
            return arrayOfNulls(size)
        }
    }
}
