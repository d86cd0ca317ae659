/*
 * Runs the complaint screens against the stub backend and then checks what the backend stored. The
 * full flow picks a sector and three motives, enters a description and a postal code, and attaches
 * a camera photo. It then submits from the review screen and checks the stored type, status,
 * store, motive ids, postal code, attachment name and PDF text. The other tests reopen a draft and
 * change its first motive, send one moving touch to the file button, and save a draft from the
 * motives screen.
 */
package com.melmenix.lre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.ui.dialogs.MotivesDialog
import com.melmenix.lre.ui.dialogs.ServicesDialog
import com.melmenix.lre.ui.dialogs.SuccessDialogOk
import com.melmenix.lre.ui.flows.action.AttachmentActivity
import com.melmenix.lre.ui.flows.action.ComplaintSubmissionActivity
import com.melmenix.lre.ui.flows.action.MotivesActivity
import com.melmenix.lre.ui.flows.action.SuggestionActivity
import com.melmenix.lre.ui.flows.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ComplaintFlowTest : FlowTestBase() {

    /**
     * Opens MotivesActivity as a complaint for the given supplier, passing FLOW_TYPE and SUPPLIER
     * as extras.
     */
    private fun motivesFor(supplier: Supplier) =
        open(MotivesActivity::class.java) {
            putExtra("FLOW_TYPE", "COMPLAINT")
            putExtra("SUPPLIER", supplier)
        }

    /**
     * Waits until the field is shown, taps it and picks value in the dialog it opens:
     * ServicesDialog for the sector picker, MotivesDialog for any motive field.
     */
    private fun pick(motives: MotivesActivity, field: Int, value: String) {
        await { motives.findViewById<View>(field).isShown }
        tap(motives.findViewById(field))
        choose(motives, if (field == R.id.servicesPicker) ServicesDialog::class.java else MotivesDialog::class.java, value)
    }

    @Test
    fun complaintGoesFromSectorAndMotivesThroughDescriptionAndPhotoToASubmittedRequest() {
        val token = signedIn()
        // The search for this name can return several suppliers, and storeId 11 selects the one
        // for that store.
        val motives = motivesFor(suppliers(token, "Doce Tejo Baixa").first { it.store?.storeId == 11 })
        pick(motives, R.id.servicesPicker, "Restauração e bebidas")
        pick(motives, R.id.motive1, "Qualidade dos alimentos")
        pick(motives, R.id.motive2, "Alimento estragado")
        pick(motives, R.id.motive3, "Reembolso")
        // The next button is also awaited until it is shown before it is tapped.
        await { motives.findViewById<View>(R.id.ic_btn_next).isShown }
        tap(motives.findViewById(R.id.ic_btn_next))

        val description = next(motives) as SuggestionActivity
        description.findViewById<EditText>(R.id.suggestionDescription).setText("Bolo com bolor")
        description.findViewById<EditText>(R.id.suggestionPostalCode).setText("1100-053")
        tap(description.findViewById(R.id.suggestionNext))

        val attachments = next(description) as AttachmentActivity
        tap(attachments.findViewById(R.id.ic_btn_photo))
        // The photo button must ask for exactly one permission, CAMERA; single() fails if more
        // were asked for.
        assertEquals(Manifest.permission.CAMERA, shadowOf(attachments).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer the permission request itself, so the test grants CAMERA and
        // calls onRequestPermissionsResult directly with request code 299.
        attachments.onRequestPermissionsResult(299, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val camera = shadowOf(attachments).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera result is faked with a 4 by 4 bitmap in the "data" extra, where
        // ACTION_IMAGE_CAPTURE puts its thumbnail.
        shadowOf(attachments).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        tap(attachments.findViewById(R.id.ic_btn_next))

        val review = next(attachments) as ComplaintSubmissionActivity
        // The review must list the chosen sector and motives, the description, and the photo as
        // Item1.JPEG followed by two line breaks.
        assertTrue(texts(review).containsAll(listOf("Restauração e bebidas", "Qualidade dos alimentos", "Alimento estragado",
            "Reembolso", "Bolo com bolor", "Item1.JPEG\n\n")))
        tap(review.findViewById(R.id.ic_btn_next))
        dialog(review, SuccessDialogOk::class.java)
        // The success dialog is found first, and its text with the LRE- request number is awaited
        // separately. After that, no loading dialog may be left.
        await { texts(review).any { it.startsWith("A sua reclamação foi registada com o número LRE-") } }
        assertTrue(review.supportFragmentManager.fragments.none { it is LoadingDialog })

        val request = requests(token).single()
        // A submitted complaint must be type 1 with status 2; the draft saved in the last test is
        // status 1.
        assertEquals(listOf(1, 2), listOf(request["RequestTypeId"].asInt, request["RequestStatusId"].asInt))
        val saved = detail(token, request["RequestNumber"].asString)
        assertEquals(11, saved.getAsJsonObject("Store")["StoreId"].asInt)
        // The stored motive ids must follow the three choices in order: 1001, 1011 and 1041.
        assertEquals(listOf(1001, 1011, 1041), saved.getAsJsonArray("RequestMotiveList")
            .map { it.asJsonObject.getAsJsonObject("RequestMotiveValue")["Id"].asInt })
        assertEquals("1100-053", saved.getAsJsonObject("ServiceAddress")["PostalCode"].asString)
        assertEquals("Item1", saved.getAsJsonArray("RequestAttachment")[0].asJsonObject["FileName"].asString)
        // \\s+ lets any spacing or line break separate the label from its value in the PDF text.
        assertTrue(Regex("Dados partilhados com o operador\\s+Sim").containsMatchIn(pdfText(token, request["RequestNumber"].asString)))
    }

    @Test
    fun aReopenedDraftsFirstMotiveCanBeChangedAndBringsItsOwnFollowUp() {
        val token = signedIn()
        // The draft is created directly on the backend with primary motive 1001 and secondary
        // 1011. It is then fetched as the RequestDetailOutput that the screen receives under
        // REQUEST_DETAILS.
        call("POST", "api/requests", SubmitDataRequest(requestTypeId = 1, activitySectorId = 1, economicOperatorId = 1, storeId = 11,
            description = "Bolo estragado", requestMotiveValuePrimary = 1001, requestMotiveValueSecondary = 1011), token)
        val draft = Gson().fromJson(call("GET", "api/requests/detail?requestNumber=${requests(token).single()["RequestNumber"].asString}",
            token = token), RequestDetailOutput::class.java)
        val motives = open(MotivesActivity::class.java) {
            putExtra("FLOW_TYPE", "COMPLAINT")
            putExtra("SUPPLIER", suppliers(token, "Doce Tejo Baixa").first { it.store?.storeId == 11 })
            putExtra("REQUEST_DETAILS", draft)
        }
        // Replacing the first motive must fill motive2 with the follow-up of the new choice and
        // must not show an error dialog.
        pick(motives, R.id.motive1, "Atendimento")
        await { motives.findViewById<EditText>(R.id.motive2).text.toString() == "Problema no atendimento" }
        assertTrue(motives.supportFragmentManager.fragments.none { it is GenericErrorDialog })
    }

    @Test
    fun aTapWhoseFingerMovesOpensTheFilePickerOnce() {
        val token = signedIn()
        val attachments = open(AttachmentActivity::class.java) {
            putExtra("FLOW_TYPE", "COMPLAINT")
            // The test uses the Lusocom supplier that has no store, as the last test does.
            putExtra("SUPPLIER", suppliers(token, "Lusocom").first { it.store == null })
        }
        val button = attachments.findViewById<View>(R.id.ic_btn_file)
        // DOWN, two MOVEs and UP at the same point make one gesture, and it must start the picker
        // only once.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        // generateSequence drains every intent started for result until none is left, so a second
        // picker launch would appear as a second entry.
        val started = generateSequence { shadowOf(attachments).nextStartedActivityForResult }.toList()
        assertEquals(listOf(Intent.ACTION_GET_CONTENT), started.map { it.intent.action })
    }

    @Test
    fun savingOnTheMotivesScreenLeavesADraftWithTheChoicesMade() {
        val token = signedIn()
        val motives = motivesFor(suppliers(token, "Lusocom").first { it.store == null })
        pick(motives, R.id.servicesPicker, "Comunicações eletrónicas")
        pick(motives, R.id.motive1, "Internet")
        // Tapping imageView13 must save the draft and lead to MainActivity.
        tap(motives.findViewById(R.id.imageView13))
        assertTrue(next(motives) is MainActivity)

        val request = requests(token).single()
        // A draft saved here is type 1 with status 1, against status 2 for the submitted complaint
        // in the first test.
        assertEquals(listOf(1, 1), listOf(request["RequestTypeId"].asInt, request["RequestStatusId"].asInt))
        val saved = detail(token, request["RequestNumber"].asString)
        // Sector 3 and motive 3001 come from the two choices made before saving.
        assertEquals(3, saved.getAsJsonObject("ActivitySector")["Id"].asInt)
        assertEquals(3001, saved.getAsJsonArray("RequestMotiveList")[0].asJsonObject.getAsJsonObject("RequestMotiveValue")["Id"].asInt)
    }
}
