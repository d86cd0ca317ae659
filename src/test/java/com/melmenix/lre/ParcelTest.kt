/*
 * Checks that each Parcelable model the screens pass in Intents comes back equal after being
 * written to a Parcel and read through its CREATOR. Robolectric supplies a working Parcel. Every
 * case goes through assertRoundTrip. The two tests feed it filled instances, instances with nulls
 * in nullable fields, and instances with nested models and lists, so both the present and the
 * absent branches of each writer are read back.
 */
package com.melmenix.lre

import android.os.Parcel
import android.os.Parcelable
import com.melmenix.lre.network.model.DocumentType
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.Attachment
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.ActivitySector
import com.melmenix.lre.network.model.response.Operator
import com.melmenix.lre.network.model.response.OperatorAddress
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.RequestListResponseFromDetails
import com.melmenix.lre.network.model.response.RequestMotive
import com.melmenix.lre.network.model.response.RequestMotiveValue
import com.melmenix.lre.network.model.response.Store
import com.melmenix.lre.network.model.response.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The models the screens hand each other in their Intents come back whole from a Parcel. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    /**
     * assertEquals compares with equals, so every model needs value equality. A model that fell
     * back to identity would fail here even if its parcel code were right.
     */
    private fun <T : Parcelable> assertRoundTrip(value: T, creator: Parcelable.Creator<T>) {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Sentinel written straight after the object. If createFromParcel reads fewer bytes than
        // writeToParcel wrote, the final readInt lands inside the object's data. If it reads more,
        // it swallows the sentinel. Either way the second assertion catches a field-order or
        // field-count mismatch that equals alone could miss.
        parcel.writeInt(0x5EA1)
        // Rewind before reading. Otherwise the reader starts after the sentinel and finds no data.
        parcel.setDataPosition(0)
        assertEquals(value, creator.createFromParcel(parcel))
        assertEquals("read past its own fields", 0x5EA1, parcel.readInt())
        parcel.recycle()
    }

    private val address = OperatorAddress("Rua Augusta 1, Lisboa", "Rua Augusta", "1", "2E", "1100-048", "Lisboa")
    private val operator = Operator(3, "Café Central", "213000000", "cafe.example", "501234567", address, true)
    /**
     * The named arguments rely on OperatorAddress defaults, and floorNumber = null puts a null
     * string inside a nested object.
     */
    private val store = Store(3, 12, "Loja Baixa", "213000001", OperatorAddress(city = "Porto", floorNumber = null), false)
    private val attachment = Attachment("recibo", "pdf", "JVBERi0=")

    @Test
    fun userSupplierDocumentTypeAndAttachmentRoundTrip() {
        assertRoundTrip(User("Ana", "Silva", "123456789", "12345678", "10", "1000-100", "Lisboa", "Rua Direita", "ana@example.pt",
            "912345678", "210000000", "Cartão de Cidadão", "CITIZEN_CARD", "Portugal", "PT", "Espanha", "ES", true), User.CREATOR)
        assertRoundTrip(Supplier(operator, store), Supplier.CREATOR)
        // A null id, a null address and a null store cover the absent branches of the Operator and
        // Supplier writers.
        assertRoundTrip(Supplier(operator.copy(id = null, address = null), null), Supplier.CREATOR)
        assertRoundTrip(DocumentType("Passaporte", "PASSPORT"), DocumentType.CREATOR)
        assertRoundTrip(attachment, Attachment.CREATOR)
    }

    @Test
    fun requestsInProgressAndTheirDetailsRoundTrip() {
        // Two attachments that differ only in file name, plus an empty string among the texts,
        // check that list order is kept and that an empty string is not turned into null or back.
        assertRoundTrip(SubmitDataRequest(7, 1, 4, 3, 12, address, "Serviço demorado", true, 41, 42, null, listOf(attachment, attachment.copy(fileName = "foto")),
            "Mesa 4", "LRE-2024-0001", false, "Motivo", "Submotivo", "", "Atendimento", "Demora", null, "Restauração"), SubmitDataRequest.CREATOR)
        // Every constructor argument left at its default value.
        assertRoundTrip(SubmitDataRequest(), SubmitDataRequest.CREATOR)
        val motive = RequestMotive(41, "Atendimento", "Ajuda", 1, RequestMotiveValue(5, "41", "Demora"))
        assertRoundTrip(RequestDetailOutput(RequestListResponseFromDetails(7, "LRE-2024-0001", 1, "Reclamação", 1, "01-02-2024 10:00",
            "Serviço demorado", "Mesa 4", operator, address, store, listOf(motive, motive.copy(id = null)), ActivitySector(4, "Restauração"),
            listOf(attachment))), RequestDetailOutput.CREATOR)
        // Every field of the inner object is null.
        assertRoundTrip(RequestDetailOutput(RequestListResponseFromDetails(null, null, null, null, null, null, null, null, null, null,
            null, null, null, null)), RequestDetailOutput.CREATOR)
        // The wrapper itself holds null, so a missing detail must also round-trip.
        assertRoundTrip(RequestDetailOutput(null), RequestDetailOutput.CREATOR)
    }
}
