/*
 * Drives the profile completion, profile view and profile edit screens, and checks what was saved
 * by reading api/profile back, not only what the screen shows. Each test signs in with the
 * AppTestBase helpers and sets the stored e-mail with setEmail. It then opens a screen, types into
 * fields by view id, taps save and closes the success dialog. Finally it asserts on the JSON the
 * profile call returns. The last test first links the account to a citizen by posting the
 * government sign-in form over plain HTTP, so the edit screen opens in its associated state.
 */
package com.melmenix.lre

import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.juanpabloprado.countrypicker.CountryPicker
import com.melmenix.lre.network.model.User
import com.melmenix.lre.ui.dialogs.MultiSelectionDialog
import com.melmenix.lre.ui.dialogs.SuccessDialog
import com.melmenix.lre.ui.flows.login.ProfileCompletionActivity
import com.melmenix.lre.ui.flows.main.MainActivity
import com.melmenix.lre.ui.flows.main.ProfileActivity
import com.melmenix.lre.ui.flows.main.ProfileEditActivity
import com.melmenix.lre.utils.setEmail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

class ProfileTest : AppTestBase() {

    /**
     * Raw JsonObject, so the assertions can read fields by the names the API returns, such as
     * DocumentTypeAbbreviation.
     */
    private fun profile(token: String) = Gson().fromJson(call("GET", "api/profile", token = token), JsonObject::class.java)

    /**
     * The same profile parsed into User, which the screens receive as their USER extra.
     */
    private fun user(token: String) = Gson().fromJson(call("GET", "api/profile", token = token), User::class.java)

    /**
     * The TextView cast also covers EditText fields, since EditText extends TextView.
     */
    private fun type(activity: android.app.Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    private fun closeSuccess(activity: ProfileEditActivity) =
        tap(dialog(activity, SuccessDialog::class.java).requireView().findViewById(R.id.dialogSuccessButton))

    @Test
    fun completingTheProfileSavesItAndGoesOnToMain() {
        val token = signedIn(complete = false)
        app.setEmail("ana@example.pt")
        val screen = open(ProfileCompletionActivity::class.java) { putExtra("USER", user(token)); putExtra("FROM_GOV", false) }
        type(screen, R.id.profileCompletionFirstname, "Ana")
        type(screen, R.id.profileCompletionLastname, "Silva")
        type(screen, R.id.profileCompletionNIF, "123456789")
        type(screen, R.id.profile_completion_street, "Rua Direita")
        type(screen, R.id.profile_completion_door, "10")
        type(screen, R.id.profile_completion_zipcode, "1000-100")
        type(screen, R.id.profile_completion_localidade, "Lisboa")
        type(screen, R.id.profile_completion_phonenumber, "912345678")

        // Opens the document-type chooser and picks the row at position 2 by position. The
        // PASSPORT assertion therefore depends on the list order; in StubBackend's DOCUMENT_TYPES,
        // index 2 is PASSPORT.
        tap(screen.findViewById(R.id.profile_completion_ID))
        val types = ShadowDialog.getLatestDialog() as AlertDialog
        types.listView.performItemClick(null, 2, 2)
        tap(types.getButton(AlertDialog.BUTTON_POSITIVE))
        // The number is typed after the type is chosen.
        type(screen, R.id.profile_completion_ID_number, "P1234567")

        tap(screen.findViewById(R.id.profile_completion_country))
        val countries = dialog(screen, CountryPicker::class.java).requireView() as ListView
        // Finds the row by its display name in the default locale rather than by position, so the
        // picker's sort order does not matter. first throws if no row matches.
        val spain = (0 until countries.count).first { countries.getItemAtPosition(it) == Locale("", "ES").displayCountry }
        countries.performItemClick(null, spain, spain.toLong())

        tap(screen.findViewById(R.id.saveProfileBtn))
        tap(dialog(screen, SuccessDialog::class.java).requireView().findViewById(R.id.dialogSuccessButton))
        // The screen that follows the closed success dialog must be MainActivity.
        assertTrue(next(screen) is MainActivity)
        val saved = profile(token)
        assertEquals("PASSPORT", saved["DocumentTypeAbbreviation"].asString)
        assertEquals("P1234567", saved["DocumentNumber"].asString)
        assertEquals("ES", saved["CountryAddressAbbreviation"].asString)
        // Nationality was not touched on this screen, yet PT is expected in the saved profile.
        assertEquals("PT", saved["NationalityAbbreviation"].asString)
        assertEquals("Rua Direita", saved["AddressStreet"].asString)
    }

    @Test
    fun aCitizenCardNumberOutOfLengthOrAShortNifIsMarkedAndNotSent() {
        val token = signedIn()
        app.setEmail("ana@example.pt")
        // copy changes only the User handed to the screen. The stored profile keeps its
        // eight-character document number, which the last assertion checks is still there.
        val user = user(token).copy(VATNumber = "12345678", documentNumber = "1234567")
        val screen = open(ProfileCompletionActivity::class.java) { putExtra("USER", user); putExtra("FROM_GOV", false) }
        tap(screen.findViewById(R.id.saveProfileBtn))
        // A seven-character number for the stored document type must be marked with the max-chars
        // error.
        assertEquals(screen.getString(R.string.profile_max_chars_error), screen.findViewById<TextView>(R.id.profile_completion_ID_number).error)
        assertEquals(screen.getString(R.string.profile_nif_error), screen.findViewById<TextView>(R.id.profileCompletionNIF).error)
        // No fragment at all means no loading, success or error dialog was shown, so the invalid
        // form never started a save.
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())
        assertEquals("12345678", profile(token)["DocumentNumber"].asString)
    }

    @Test
    fun editingTheProfileFromItsViewSavesTheChange() {
        val token = signedIn()
        app.setEmail("ana@example.pt")
        val view = open(ProfileActivity::class.java)
        // The profile loads asynchronously. Waiting for the full name keeps the edit tap from
        // happening before the data is there.
        await { view.findViewById<TextView>(R.id.profile_name).text == "Ana Silva" }
        tap(view.findViewById(R.id.editProfileBtn))
        val edit = next(view) as ProfileEditActivity
        // The edit screen is prefilled from the profile the view loaded.
        assertEquals("Rua Direita", edit.findViewById<TextView>(R.id.profile_completion_street).text.toString())

        type(edit, R.id.profile_completion_street, "Avenida da Liberdade")
        tap(edit.findViewById(R.id.saveProfileBtn))
        closeSuccess(edit)
        assertEquals("Avenida da Liberdade", profile(token)["AddressStreet"].asString)
        // The floor was not edited, so the save must send it back unchanged. StubBackend's
        // saveProfile overwrites every profile field with what the body carries, empty when
        // absent.
        assertEquals("2", profile(token)["AddressFloor"].asString)
    }

    @Test
    fun aGovernmentAssociatedProfileCanBeDisassociated() {
        val token = signedIn()
        app.setEmail("ana@example.pt")
        govAssociate(token)
        val edit = open(ProfileEditActivity::class.java) { putExtra("USER", user(token)) }
        // The association button, whose text tells which action it currently offers.
        val button = edit.findViewById<TextView>(R.id.textView10)
        assertEquals(edit.getString(R.string.profile_desaassociate_gov), button.text.toString())
        // While the account is associated, the document number field is locked. StubBackend
        // rejects a changed document with GOV_DOCUMENT_LOCKED in that state.
        assertTrue(!edit.findViewById<TextView>(R.id.profile_completion_ID_number).isEnabled)

        tap(button)
        // Disassociation asks for confirmation in a MultiSelectionDialog before anything is sent.
        tap(dialog(edit, MultiSelectionDialog::class.java).requireView().findViewById(R.id.multiSelectionConfirm))
        closeSuccess(edit)
        // After success, the button offers association again and the document number can be
        // edited.
        assertEquals(edit.getString(R.string.profile_associate_gov), button.text.toString())
        assertTrue(edit.findViewById<TextView>(R.id.profile_completion_ID_number).isEnabled)
        assertTrue(!profile(token)["IsGovAssociated"].asBoolean)
    }

    /** Links the account to a citizen through the government sign-in page, as its association form does. */
    private fun govAssociate(token: String) {
        // The field names are the inputs of the sign-in page's form. Original_URL carries the app
        // token as app_token, so govSignIn links the citizen to this account instead of creating
        // another one. Values are URL-encoded, keys are not.
        val form = mapOf("Original_URL" to "https://livroreclamacoes.pt/Utilizador/GovAssociate?app_token=$token",
            "firstName" to "Ana", "lastName" to "Silva", "nif" to "123456789", "documentNumber" to "12345678")
            .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // The lre.api.url property must be set and end with a slash, because the path is appended
        // to it as is.
        val connection = URL(System.getProperty("lre.api.url") + "GovIdpOAUTH2/ToAMA.aspx").openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 itself can be asserted; following it would
        // request the return URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Writing the body sends the POST. responseCode then blocks until the reply arrives.
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, connection.responseCode)
    }
}
