/*
 * Lets the user attach up to three files or camera photos to a compliment, complaint or
 * suggestion, then passes the request on to the submission screen. Attachments live in
 * attachmentList, each tagged "Item1", "Item2" or "Item3" in its fileName field, and each tag owns
 * one label-and-remove pair on screen. onActivityResult puts new camera or picker results into the
 * first free tag. The remove icons free a tag again. The Next button rebuilds a SubmitDataRequest
 * from the request received in the intent, the chosen supplier, and the current list, before
 * navigating.
 */
package com.melmenix.lre.ui.flows.action

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.model.requests.Attachment
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.Operator
import com.melmenix.lre.network.model.response.OperatorAddress
import com.melmenix.lre.network.model.response.Store
import com.melmenix.lre.network.model.response.Supplier
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.flows.action.adapter.translateString
import com.melmenix.lre.utils.AppConstants
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.setAttachmentList
import com.melmenix.lre.utils.showDialogHelper
import com.master.permissionhelper.PermissionHelper
import kotlinx.android.synthetic.main.activity_attachment.*
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class AttachmentActivity : BaseActivity<AttachmentActivityVM>() {

    /**
     * Holds at most one Attachment per slot tag in normal use; the tag, not the list position,
     * decides which label shows it and which remove icon deletes it.
     */
    var attachmentList: MutableList<Attachment> = mutableListOf()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Rebuilt by fetchAndSaveObjectData on every Next tap; it stays null until the first tap.
     */
    private var submitDataRequest: SubmitDataRequest? = null

    private var permissionHelper: PermissionHelper? = null

    /**
     * Stays empty when FLOW_TYPE matches none of the three known values, which makes
     * fetchAndSaveObjectData send request type 0.
     */
    private var flowType: String = ""
    /**
     * Tracks whether the operator block is expanded; each tap on textView24 flips it.
     */
    private var hasSeeMoreActivated: Boolean = false
    var supplier: Supplier? = null
    lateinit var operator: Operator
    var store: Store? = null
    /**
     * Earlier request state carried in from the previous screen; its fields are copied unchanged
     * into the new request, and its attachment list seeds attachmentList.
     */
    var submitDataRequestReceived: SubmitDataRequest? = null

    override fun defineViewModel(): AttachmentActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(AttachmentActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_attachment

    override fun doOnCreated() {
        changeTopBarColor(window)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // If a received request has an attachment list, that list object itself becomes
        // attachmentList, so later adds and removes act on it.
        submitDataRequestReceived = intent.getParcelableExtra("SUBMIT_DATA_REQUEST")
        submitDataRequestReceived?.attachmentList?.let {
            attachmentList = it as MutableList<Attachment>
        }

        // Each received attachment is shown in the slot its tag names, the slot that removes it;
        // a null fileName throws here.
        attachmentList.forEach {
            when (it.fileName!!) {
                "Item1" -> showAttach1(it.fileName!!)
                "Item2" -> showAttach2(it.fileName!!)
                "Item3" -> showAttach3(it.fileName!!)
            }
        }

        supplier = intent.getParcelableExtra("SUPPLIER")
        // Throws when the SUPPLIER extra is missing or has no economic operator; operator must be
        // set here because the operator text views and fetchAndSaveObjectData read it.
        operator = supplier?.economicOperator!!
        supplier?.store?.let {
            store = it
        }

        ic_btn_next.setOnClickListener {
            // Must run before navigation, because the navigation call reads the submitDataRequest
            // field that this call fills in.
            fetchAndSaveObjectData()
            navigationManager.goToComplaintSubmissionActivity(
                applicationContext,
                this,
                flowType,
                supplier!!,
                submitDataRequest
            )
        }

        ic_btn_file.setOnClickListener {
            fetchFiles()
        }

        ic_btn_photo.setOnClickListener {
            takePicture()
        }

        // The touch listener consumes every event and calls performClick itself on ACTION_UP, so
        // the click listener runs once per tap; ACTION_CANCEL only restores the look.
        ic_btn_file.setOnTouchListener { _, event ->
            when (event.action) {
                // Pressed look: white icon and text on the pressed background.
                MotionEvent.ACTION_DOWN -> {
                    ic_btn_file.setDrawableColor(R.color.white)
                    ic_btn_file.setBackgroundResource(R.drawable.button_pressed)
                    ic_btn_file.setTextColor((Color.WHITE))
                }
                // Restores the idle red look; only ACTION_UP counts as a click, so a drag that
                // gets cancelled opens nothing.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.action == MotionEvent.ACTION_UP) ic_btn_file.performClick()
                    ic_btn_file.setDrawableColor(R.color.red)
                    ic_btn_file.setBackgroundResource(R.drawable.button_transparent)
                    ic_btn_file.setTextColor(resources.getColor(R.color.red))
                }
            }
            // Returning true consumes the whole gesture, so the view's own click handling never
            // fires and the explicit performClick above is the only click.
            true
        }

        ic_btn_photo.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ic_btn_photo.setDrawableColor(R.color.white)
                    ic_btn_photo.setBackgroundResource(R.drawable.button_pressed)
                    ic_btn_photo.setTextColor((Color.WHITE))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.action == MotionEvent.ACTION_UP) ic_btn_photo.performClick()
                    ic_btn_photo.setDrawableColor(R.color.red)
                    ic_btn_photo.setBackgroundResource(R.drawable.button_transparent)
                    ic_btn_photo.setTextColor(resources.getColor(R.color.red))
                }
            }
            true
        }

        // Throws if the intent has no extras at all; the title string and flowType are set
        // together for each known type.
        when (intent.extras!!.getString("FLOW_TYPE")) {
            "COMPLIMENT" -> {
                textView21.text = resources.getString(R.string.compliment)
                flowType = "COMPLIMENT"
            }
            "COMPLAINT" -> {
                textView21.text = resources.getString(R.string.complaint)
                flowType = "COMPLAINT"
            }
            "SUGGESTION" -> {
                textView21.text = resources.getString(R.string.suggestion)
                flowType = "SUGGESTION"
            }
        }

        ic_back_settings.setOnClickListener {
            onBackPressed()
        }

        textView24.setOnClickListener {
            // Collapsing limits the operator text to one line and hides and clears the store
            // details; expanding allows up to 20 lines and shows store name, address and phone
            // only when a store was given.
            if (hasSeeMoreActivated) {
                hasSeeMoreActivated = false
                textView22.maxLines = 1
                textView24.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                textView24.text =
                    getString(R.string.operator_search_see_more).translateString(getLocale()!!)
                textView33.text = ""
                textView33.visibility = View.GONE
                textView34.visibility = View.GONE
                textViewStore4.visibility = View.GONE
            } else {
                hasSeeMoreActivated = true
                textView22.maxLines = 20
                textView24.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                textView24.text =
                    getString(R.string.operator_search_see_less).translateString(getLocale()!!)
                if (store != null) {
                    textView33.visibility = View.VISIBLE
                    textView34.visibility = View.VISIBLE
                    textViewStore4.visibility = View.VISIBLE
                    textView33.text = store?.name
                    textView34.text =
                        "${(store?.address?.address)}\nTelefone:${store?.phone}"
                }
            }
        }

        imageView13.setOnClickListener {
            onBackPressed()
        }

        textView23.text = operator.name

        // The website line is appended only when the operator has a non-empty website; otherwise
        // the block is address, tax number and phone.
        if (operator.website.isNullOrEmpty()) {
            textView22.text =
                "${(operator.address?.address)}\nNIF:${operator.NIPC}\nTelefone: ${operator.phone}"
        } else {
            textView22.text =
                "${(operator.address?.address)}\nNIF:${operator.NIPC}\nTelefone: ${operator.phone}\n${operator.website}"
        }
    }

    private fun takePicture() {
        // A new helper is built for each tap, so the denied handler always belongs to the current
        // request.
        setupPermissionsHelper(arrayOf(Manifest.permission.CAMERA))
        permissionHelper?.requestAll {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // 1000 is the camera request code that onActivityResult checks; with no output URI
            // given, the camera app returns a small bitmap in the "data" extra.
            startActivityForResult(cameraIntent, 1000)
        }
    }

    private fun setupPermissionsHelper(permissions: Array<String>) {
        // RC_PERMISSIONS is the permission request code handled by the helper; it must not collide
        // with 1000 and 2000 used for results.
        permissionHelper = PermissionHelper(
            this,
            permissions,
            AppConstants.RC_PERMISSIONS
        ).apply {
            // When the system reports the permission as permanently denied, the user is sent to
            // the app's settings screen instead of being asked again.
            denied { isSystemDenied ->
                if (isSystemDenied) {
                    permissionHelper?.openAppDetailsActivity()
                }
            }
        }
    }

    private fun fetchFiles() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        startActivityForResult(intent, 2000)
    }

    private fun showAttach1(name: String) {
        textView31.text = name
        textView31.visibility = View.VISIBLE
        imageView12.visibility = View.VISIBLE
        imageView12.setOnClickListener {
            // Removes every entry tagged Item1, not only the first one, then re-enables both
            // buttons, since a slot is now free.
            val item1 = attachmentList.filter { it.fileName == "Item1" }
            attachmentList.removeAll(item1)
            textView31.visibility = View.GONE
            imageView12.visibility = View.GONE
            activateButtons()
        }
    }

    private fun showAttach2(name: String) {
        textView32.text = name
        textView32.visibility = View.VISIBLE
        imageView14.visibility = View.VISIBLE

        imageView14.setOnClickListener {
            val item2 = attachmentList.filter { it.fileName == "Item2" }
            attachmentList.removeAll(item2)
            textView32.visibility = View.GONE
            imageView14.visibility = View.GONE
            activateButtons()
        }
    }

    private fun showAttach3(name: String) {
        textView35.text = name
        textView35.visibility = View.VISIBLE
        imageView15.visibility = View.VISIBLE
        imageView15.setOnClickListener {
            val item3 = attachmentList.filter { it.fileName == "Item3" }
            attachmentList.removeAll(item3)
            textView35.visibility = View.GONE
            imageView15.visibility = View.GONE
            activateButtons()
        }
    }

    /**
     * Forwarding to the helper is what lets requestAll run its callback once the user grants the
     * permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The camera result is read as a thumbnail bitmap; a missing extras bundle throws
            // here.
            val bitmap = data!!.extras!!.get("data") as Bitmap?
            val baos = ByteArrayOutputStream()
            // JPEG at quality 100, then Base64 with DEFAULT flags, which inserts line breaks into
            // the encoded text.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val imageString =
                android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT)
            val item1 = attachmentList.filter { it.fileName == "Item1" }
            val item1Count = item1.size
            val item2 = attachmentList.filter { it.fileName == "Item2" }
            val item2Count = item2.size
            val item3 = attachmentList.filter { it.fileName == "Item3" }
            val item3Count = item3.size

            // Fills the first free slot. For example, with Item1 and Item3 present, the photo
            // becomes Item2 and is labelled "Anexo Foto 2". With all three present, nothing is
            // added.
            if (item1Count == 0) {
                showAttach1("• Anexo Foto 1")
                attachmentList.add(Attachment("Item1", "JPEG", imageString))
            } else if (item2Count == 0) {
                showAttach2("• Anexo Foto 2")
                attachmentList.add(Attachment("Item2", "JPEG", imageString))
            } else if (item3Count == 0) {
                showAttach3("• Anexo Foto 3")
                attachmentList.add(Attachment("Item3", "JPEG", imageString))
            }

            // Buttons are disabled only when the list size reaches exactly 3.
            if (attachmentList.size == 3) {
                inactivateButtons()
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            data?.data?.also { uri ->

                val inputStream = contentResolver.openInputStream(uri)
                // The whole file is read into memory and Base64 encoded.
                val inputData = inputStream?.use { it.readBytes() }
                val attach =
                    android.util.Base64.encodeToString(inputData, android.util.Base64.DEFAULT)
                val mime = MimeTypeMap.getSingleton()
                // Extension is derived from the provider's MIME type, for example
                // "application/pdf" gives "pdf", which then appears in the label and as the
                // attachment type.
                val type = mime.getExtensionFromMimeType(applicationContext.contentResolver.getType(uri))

                // Size is in megabytes, and anything above 2 is rejected with an error dialog. For
                // example, 3,145,728 bytes is 3.0 and is rejected, while exactly 2,097,152 bytes
                // is 2.0 and is accepted.
                if (getImageSize(uri) > 2) {
                    val dialog = GenericErrorDialog.newInstance(
                        null,
                        resources.getString(R.string.attach_subtitle_dialog_error)
                    )
                    showDialogHelper(dialog, supportFragmentManager)
                } else {

                    val item1 = attachmentList.filter { it.fileName == "Item1" }
                    val item1Count = item1.size
                    val item2 = attachmentList.filter { it.fileName == "Item2" }
                    val item2Count = item2.size
                    val item3 = attachmentList.filter { it.fileName == "Item3" }
                    val item3Count = item3.size

                    // Same first-free-slot rule as the camera branch, with a file label that
                    // carries the extension.
                    if (item1Count == 0) {
                        showAttach1("• Anexo_Ficheiro_1.$type")
                        attachmentList.add(Attachment("Item1", "$type", attach))
                    } else if (item2Count == 0) {
                        showAttach2("• Anexo_Ficheiro_2.$type")
                        attachmentList.add(Attachment("Item2", "$type", attach))
                    } else if (item3Count == 0) {
                        showAttach3("• Anexo_Ficheiro_3.$type")
                        attachmentList.add(Attachment("Item3", "$type", attach))
                    }

                    if (attachmentList.size == 3) {
                        inactivateButtons()
                    }
                }
            }
        }
    }

    /**
     * Reads the provider-reported byte size from the first row of the URI's query and returns it
     * in megabytes (bytes / 1,048,576). It returns 0 when the query yields no cursor, so such
     * files pass the 2 MB check.
     */
    private fun getImageSize(imageUri: Uri): Float {

        // Cursor is used to move around the results of a database query
        val cursor = contentResolver.query(imageUri, null, null, null, null)
        cursor?.let {
            // Get the column index of OpenableColumns.SIZE
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)

            // Advances the cursor to the first row of the query return. True if cursor refers to a
            // valid row returned by the provider
            it.moveToFirst()

            // Get size of image
            val imageSize: Long = it.getLong(sizeIndex)

            it.close()

            // The cursor is closed before returning; the float division keeps fractions, so
            // 1,572,864 bytes gives 1.5.
            return (imageSize / (1024.0f * 1024.0f))
        }
        return 0f
    }

    /**
     * Greys out both buttons and swaps in listeners that do nothing.
     */
    private fun inactivateButtons() {
        ic_btn_file.setDrawableColor(R.color.grey)
        ic_btn_file.setBackgroundResource(R.drawable.button_inactive)
        ic_btn_file.setTextColor(Color.GRAY)
        ic_btn_photo.setDrawableColor(R.color.grey)
        ic_btn_photo.setBackgroundResource(R.drawable.button_inactive)
        ic_btn_photo.setTextColor(Color.GRAY)
        // Attachment limit reached: the buttons no longer react
        ic_btn_photo.setOnClickListener { }
        // Touch listeners that consume every event mean performClick is never called, so neither
        // picker can open until activateButtons runs.
        ic_btn_photo.setOnTouchListener { _, _ -> true }
        ic_btn_file.setOnTouchListener { _, _ -> true }
        ic_btn_file.setOnClickListener { }
    }

    /**
     * Undoes inactivateButtons by restoring the red idle look and the same click and touch
     * handlers that doOnCreated installs; it is called after any attachment is removed.
     */
    private fun activateButtons() {
        ic_btn_file.setDrawableColor(R.color.red)
        ic_btn_file.setBackgroundResource(R.drawable.button_transparent)
        ic_btn_file.setTextColor(resources.getColor(R.color.red))
        ic_btn_photo.setDrawableColor(R.color.red)
        ic_btn_photo.setBackgroundResource(R.drawable.button_transparent)
        ic_btn_photo.setTextColor(resources.getColor(R.color.red))
        ic_btn_file.setOnClickListener {
            fetchFiles()
        }
        ic_btn_photo.setOnClickListener {
            takePicture()
        }
        // Same press-feedback logic as in doOnCreated; it has to be reinstalled because
        // inactivateButtons replaced it.
        ic_btn_photo.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ic_btn_photo.setDrawableColor(R.color.white)
                    ic_btn_photo.setBackgroundResource(R.drawable.button_pressed)
                    ic_btn_photo.setTextColor((Color.WHITE))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.action == MotionEvent.ACTION_UP) ic_btn_photo.performClick()
                    ic_btn_photo.setDrawableColor(R.color.red)
                    ic_btn_photo.setBackgroundResource(R.drawable.button_transparent)
                    ic_btn_photo.setTextColor(resources.getColor(R.color.red))
                }
            }
            true
        }

        ic_btn_file.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ic_btn_file.setDrawableColor(R.color.white)
                    ic_btn_file.setBackgroundResource(R.drawable.button_pressed)
                    ic_btn_file.setTextColor((Color.WHITE))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.action == MotionEvent.ACTION_UP) ic_btn_file.performClick()
                    ic_btn_file.setDrawableColor(R.color.red)
                    ic_btn_file.setBackgroundResource(R.drawable.button_transparent)
                    ic_btn_file.setTextColor(resources.getColor(R.color.red))
                }
            }
            true
        }
    }

    private fun fetchAndSaveObjectData() {

        // Maps the flow to the numeric request type: complaint 1, suggestion 2, compliment 3, and
        // anything else, including an empty flowType, 0.
        val requestType = when (flowType) {
            "COMPLAINT" -> {
                1
            }
            "SUGGESTION" ->
                2
            "COMPLIMENT" -> {
                3
            }
            else -> {
                0
            }
        }

        // The current attachment list is handed to setAttachmentList along with this activity
        // before the request object is built.
        setAttachmentList(this, attachmentList)

        // Everything except the request type, operator id and store id is copied from the received
        // request. A missing store sends storeId 0, and serviceAddress is always a new
        // OperatorAddress, with null fields when nothing was received.
        submitDataRequest = SubmitDataRequest(
            id = submitDataRequestReceived?.id,
            requestTypeId = requestType,
            activitySectorId = submitDataRequestReceived?.activitySectorId,
            economicOperatorId = operator.id,
            storeId = store?.storeId ?: 0,
            description = submitDataRequestReceived?.description,
            requestMotiveValuePrimary = submitDataRequestReceived?.requestMotiveValuePrimary,
            requestMotiveValueSecondary = submitDataRequestReceived?.requestMotiveValueSecondary,
            requestMotiveValueTerciary = submitDataRequestReceived?.requestMotiveValueTerciary,
            aditionalInfo = submitDataRequestReceived?.aditionalInfo,
            associatedRequestNumber = submitDataRequestReceived?.associatedRequestNumber,
            motive1Title = submitDataRequestReceived?.motive1Title,
            motive2Title = submitDataRequestReceived?.motive2Title,
            motive3Title = submitDataRequestReceived?.motive3Title,
            motive1Name = submitDataRequestReceived?.motive1Name,
            motive2Name = submitDataRequestReceived?.motive2Name,
            motive3Name = submitDataRequestReceived?.motive3Name,
            activitySectorName = submitDataRequestReceived?.activitySectorName,
            serviceAddress =
            OperatorAddress(
                street = submitDataRequestReceived?.serviceAddress?.street,
                doorNumber = submitDataRequestReceived?.serviceAddress?.doorNumber,
                floorNumber = submitDataRequestReceived?.serviceAddress?.floorNumber,
                postalCode = submitDataRequestReceived?.serviceAddress?.postalCode,
                city = submitDataRequestReceived?.serviceAddress?.city
            )
        )
    }
}

/**
 * Extension to TextView that allows setting the drawable color.
 */
fun TextView.setDrawableColor(@ColorRes color: Int) {
    // Tints every non-null compound drawable with the resolved color. SRC_IN keeps each drawable's
    // shape and alpha but replaces its colors.
    compoundDrawables.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this.context, color), PorterDuff.Mode.SRC_IN)
    }
}
