// A stand-in for the app's backend server, which cannot be had: a small HTTP server (JDK HttpServer + Gson)
// that serves every call of com.melmenix.lre.network.api.ApiService and the government sign-in page,
// keeping accounts, sessions and requests in memory. Businesses, stores, activity sectors and motives
// come from operators.json and sectors.json beside this file. Errors are HTTP 4xx with {"code":"..."}.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Normalizer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger

class StubBackend {

    /** An e-mail the backend would have sent (password recovery); kept instead of sent. */
    data class Mail(val to: String, val subject: String, val body: String)

    private class ApiError(val status: Int, val code: String) : Exception(code)

    private class Account(val id: Int, var email: String) {
        var salt = ""
        var passwordHash: String? = null
        val profile = mutableMapOf<String, String>()
        var govNif: String? = null
        var locale = "pt"
        var rating: Int? = null
    }

    private class Session(val accountId: Int, val expires: LocalDateTime)

    private class Request(val id: Int, val number: String, val accountId: Int) {
        var type = 1
        var status = 1
        var date: LocalDateTime = LocalDateTime.now()
        var operatorId = 0
        var storeId = 0
        var sectorId = 0
        var motiveValues = listOf<Int>()
        var description = ""
        var additionalInfo = ""
        var serviceAddress: JsonObject? = null
        var shareConsumerInfo = false
        var attachments = JsonArray()
        var associatedNumber = ""
    }

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val operators: List<JsonObject> = data("operators.json").getAsJsonArray("Operators").map { it.asJsonObject }
    private val sectors: List<JsonObject> = data("sectors.json").getAsJsonArray("Sectors").map { it.asJsonObject }
    private val accounts = mutableListOf<Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val refreshTokens = mutableMapOf<String, Int>()
    private val requests = mutableListOf<Request>()
    private var lastRequestId = 0
    private val sent = mutableListOf<Mail>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The e-mails sent so far, oldest first. */
    val outbox: List<Mail> get() = synchronized(this) { sent.toList() }

    /** The app rating the account with [email] gave, if any. */
    fun rating(email: String): Int? = synchronized(this) { accounts.firstOrNull { it.email.equals(email, true) }?.rating }

    /** Serves on 127.0.0.1 at port (0 = any free port) and returns the port bound. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        executor = pool
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ---------------------------------------------------------------- HTTP

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trimEnd('/')
        val query = parseForm(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        try {
            if (path == "/GovIdpOAUTH2/ToAMA.aspx") return govPage(ex, query, body)
            val auth = ex.requestHeaders.getFirst("Authorization")
            val lang = ex.requestHeaders.getFirst("Accept-Language")
            val result = synchronized(this) { route(ex.requestMethod, path, query, body, auth, lang) }
            if (result == null) send(ex, 204, null, "application/json")
            else send(ex, 200, gson.toJson(result), "application/json; charset=utf-8")
        } catch (e: ApiError) {
            send(ex, e.status, gson.toJson(mapOf("code" to e.code)), "application/json; charset=utf-8")
        } catch (e: RuntimeException) {
            val bad = e is IllegalStateException || e is com.google.gson.JsonParseException || e is UnsupportedOperationException
            val code = if (bad) "BAD_REQUEST" else "INTERNAL_ERROR"
            if (!bad) e.printStackTrace()
            send(ex, if (bad) 400 else 500, gson.toJson(mapOf("code" to code)), "application/json; charset=utf-8")
        }
    }

    private fun send(ex: HttpExchange, status: Int, text: String?, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        val bytes = text?.toByteArray(Charsets.UTF_8)
        ex.sendResponseHeaders(status, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes != null && bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun route(method: String, path: String, q: Map<String, String>, body: String, auth: String?, lang: String?): Any? {
        fun json() = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject
        fun account() = sessionAccount(auth).also { if (lang != null) it.locale = lang(lang) }
        return when ("$method $path") {
            "POST /api/login" -> login(json())
            "POST /api/register" -> register(json())
            "POST /api/recover-password" -> recoverPassword(q["email"].orEmpty(), lang(q["recoverPassword"]))
            "GET /api/profile" -> userJson(account())
            "POST /api/profile" -> saveProfile(account(), json())
            "GET /api/document-types" -> mapOf("DocTypeDataOutput" to DOCUMENT_TYPES.map { (abbreviation, labels) ->
                mapOf("Label" to labels[if (lang(lang) == "en") 1 else 0], "Abbreviation" to abbreviation)
            })
            "POST /api/email" -> changeEmail(account(), json())
            "POST /api/password" -> changePassword(account(), json())
            "POST /api/gov/disassociate" -> account().let {
                if (it.govNif == null) throw ApiError(409, "NOT_GOV_ASSOCIATED")
                it.govNif = null
                null
            }
            "GET /api/requests" -> account().let { acc ->
                mapOf("RequestListByUserOutputList" to requests.filter { it.accountId == acc.id }
                    .sortedByDescending { it.id }.map { requestSummary(it, acc.locale) })
            }
            "GET /api/requests/detail" -> account().let { mapOf("RequestDetailOutput" to requestDetail(findRequest(it, q["requestNumber"], byNumber = true), it.locale)) }
            "DELETE /api/requests/draft" -> account().let { acc ->
                val request = findRequest(acc, q["requestId"])
                if (request.status != 1) throw ApiError(409, "REQUEST_NOT_DRAFT")
                requests.remove(request)
                null
            }
            "GET /api/requests/pdf" -> account().let { pdf(it, findRequest(it, q["requestId"], byNumber = true)) }
            "POST /api/requests" -> saveRequest(account(), json())
            "POST /api/rating" -> account().let {
                val rating = q["rating"]?.trim()?.toIntOrNull()
                if (rating == null || rating !in 1..5) throw ApiError(400, "INVALID_RATING")
                it.rating = rating
                null
            }
            "GET /api/motives" -> account().let { motives(it.locale, q) }
            "GET /api/activity-sectors" -> account().let { acc ->
                val operator = operator(q["operatorId"])
                val store = store(operator, q["storeId"])
                mapOf("ActivitySectorList" to sectorIds(operator, store).map { sectorJson(sector(it)!!, acc.locale) })
            }
            "GET /api/operators/info" -> account().let {
                val operator = operator(q["operatorId"])
                mapOf("EconomicOperator" to operatorJson(operator), "Store" to store(operator, q["storeId"])?.let { s -> storeJson(operator, s) })
            }
            "POST /api/operators/search" -> account().let { search(json()) }
            else -> throw ApiError(404, "NOT_FOUND")
        }
    }

    // ---------------------------------------------------------------- accounts

    private fun login(body: JsonObject): Any {
        val acc = accounts.firstOrNull { it.email.equals(body.str("email").trim(), true) }
        if (acc == null || !passwordMatches(acc, body.str("password"))) throw ApiError(401, "INVALID_CREDENTIALS")
        return newSession(acc)
    }

    private fun newSession(acc: Account): Map<String, String> {
        val token = randomToken()
        val refresh = randomToken()
        val expires = LocalDateTime.now().plusHours(24)
        sessions[token] = Session(acc.id, expires)
        refreshTokens[refresh] = acc.id
        return mapOf("Token" to token, "RefreshToken" to refresh, "TokenExpirationDate" to expires.toString())
    }

    private fun sessionAccount(auth: String?): Account {
        val token = auth?.trim()?.removePrefix("Bearer")?.removePrefix("bearer")?.trim().orEmpty()
        val session = sessions[token]
        if (session == null || session.expires.isBefore(LocalDateTime.now())) throw ApiError(401, "INVALID_TOKEN")
        return accounts.first { it.id == session.accountId }
    }

    private fun register(body: JsonObject): Any? {
        val email = checkNewEmail(body.str("email"), null)
        val password = body.str("password")
        checkPassword(password)
        val acc = Account(accounts.size + 1, email)
        setPassword(acc, password)
        accounts.add(acc)
        return null
    }

    private fun recoverPassword(email: String, lang: String): Any? {
        val acc = accounts.firstOrNull { it.email.equals(email.trim(), true) } ?: throw ApiError(404, "EMAIL_NOT_FOUND")
        val temporary = "Lre" + (100000 + random.nextInt(900000))
        setPassword(acc, temporary)
        sent.add(
            if (lang == "en") Mail(acc.email, "Password recovery", "Your new temporary password is $temporary. Change it after you log in.")
            else Mail(acc.email, "Recuperação da palavra-passe", "A sua nova palavra-passe temporária é $temporary. Altere-a depois de entrar.")
        )
        return null
    }

    private fun changeEmail(acc: Account, body: JsonObject): Any? {
        if (!passwordMatches(acc, body.str("password"))) throw ApiError(401, "INVALID_CREDENTIALS")
        acc.email = checkNewEmail(body.str("email"), acc)
        return null
    }

    private fun changePassword(acc: Account, body: JsonObject): Any? {
        if (!passwordMatches(acc, body.str("oldPassword"))) throw ApiError(401, "INVALID_CREDENTIALS")
        checkPassword(body.str("newPassword"))
        setPassword(acc, body.str("newPassword"))
        return null
    }

    private fun checkNewEmail(value: String, owner: Account?): String {
        val email = value.trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError(400, "INVALID_EMAIL")
        if (accounts.any { it !== owner && it.email.equals(email, true) }) throw ApiError(409, "EMAIL_IN_USE")
        return email
    }

    private fun checkPassword(password: String) {
        if (password.length < 8 || password.none { it.isLetter() } || password.none { it.isDigit() }) throw ApiError(400, "WEAK_PASSWORD")
    }

    private fun setPassword(acc: Account, password: String) {
        acc.salt = randomToken()
        acc.passwordHash = hash(acc.salt, password)
    }

    private fun passwordMatches(acc: Account, password: String) = acc.passwordHash != null && acc.passwordHash == hash(acc.salt, password)

    private fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    private fun randomToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun saveProfile(acc: Account, body: JsonObject): Any? {
        val p = PROFILE_FIELDS.associateWith { body.str(it).trim() }
        if (p.getValue("firstName").isEmpty() || p.getValue("lastName").isEmpty() || p.getValue("documentTypeAbbreviation").isEmpty()) {
            throw ApiError(400, "MISSING_FIELDS")
        }
        if (!Regex("\\d{9}").matches(p.getValue("VATNumber"))) throw ApiError(400, "INVALID_VAT_NUMBER")
        val docType = p.getValue("documentTypeAbbreviation")
        if (docType !in DOCUMENT_TYPES) throw ApiError(400, "INVALID_DOCUMENT_TYPE")
        if ((docType == "CITIZEN_CARD" || docType == "ID_CARD") && p.getValue("documentNumber").length !in 8..13) {
            throw ApiError(400, "INVALID_DOCUMENT_NUMBER")
        }
        for (code in listOf(p.getValue("addressCountryAbbreviation"), p.getValue("nationalityAbbreviation"))) {
            if (code.isNotEmpty() && code.uppercase() !in Locale.getISOCountries()) throw ApiError(400, "INVALID_COUNTRY")
        }
        if (acc.govNif != null && (docType != acc.profile["DocumentTypeAbbreviation"] || p["documentNumber"] != acc.profile["DocumentNumber"])) {
            throw ApiError(409, "GOV_DOCUMENT_LOCKED")
        }
        if (p.getValue("email").isNotEmpty() && !p.getValue("email").equals(acc.email, true)) acc.email = checkNewEmail(p.getValue("email"), acc)
        for ((name, value) in p) {
            if (name != "email") acc.profile[name.replaceFirstChar { it.uppercase() }] = if (name.endsWith("Abbreviation")) value.uppercase() else value
        }
        return null
    }

    private fun userJson(acc: Account): Map<String, Any> {
        val p = acc.profile
        val display = Locale(acc.locale)
        fun country(code: String?) = if (code.isNullOrEmpty()) "" else Locale("", code).getDisplayCountry(display)
        val docType = p["DocumentTypeAbbreviation"].orEmpty()
        return linkedMapOf(
            "FirstName" to p["FirstName"].orEmpty(), "LastName" to p["LastName"].orEmpty(), "VATNumber" to p["VATNumber"].orEmpty(),
            "DocumentNumber" to p["DocumentNumber"].orEmpty(), "AddressDoor" to p["AddressDoor"].orEmpty(),
            "AddressFloor" to p["AddressFloor"].orEmpty(), "AddressPostalCode" to p["AddressPostalCode"].orEmpty(),
            "AddressCity" to p["AddressCity"].orEmpty(), "AddressStreet" to p["AddressStreet"].orEmpty(), "Email" to acc.email,
            "MobilePhone" to p["MobilePhone"].orEmpty(), "Telephone" to "",
            "DocumentTypeName" to (DOCUMENT_TYPES[docType]?.get(if (acc.locale == "en") 1 else 0) ?: ""),
            "DocumentTypeAbbreviation" to docType,
            "NationalityName" to country(p["NationalityAbbreviation"]), "NationalityAbbreviation" to p["NationalityAbbreviation"].orEmpty(),
            "CountryAddressName" to country(p["AddressCountryAbbreviation"]),
            "CountryAddressAbbreviation" to p["AddressCountryAbbreviation"].orEmpty(),
            "IsGovAssociated" to (acc.govNif != null)
        )
    }

    // ---------------------------------------------------------------- government sign-in stand-in

    private fun govPage(ex: HttpExchange, query: Map<String, String>, body: String) {
        val form = if (ex.requestMethod == "POST") parseForm(body) else query
        val back = form["Original_URL"].orEmpty()
        if (!back.startsWith("http")) return send(ex, 400, page(back, "BAD_REQUEST", form), "text/html; charset=utf-8")
        if (ex.requestMethod != "POST") return send(ex, 200, page(back, null, form), "text/html; charset=utf-8")
        val token = try {
            synchronized(this) { govSignIn(form, parseForm(back.substringAfter('?', ""))["app_token"]) }
        } catch (e: ApiError) {
            return send(ex, e.status, page(back, e.code, form), "text/html; charset=utf-8")
        }
        val location = back + (if ('?' in back) "&" else "?") + "token=${token.getValue("Token")}&refreshToken=${token.getValue("RefreshToken")}"
        ex.responseHeaders.add("Location", location)
        send(ex, 302, "<a href=\"${html(location)}\">Continuar</a>", "text/html; charset=utf-8")
    }

    /** Signs the citizen in (or links them to appToken's account) and opens a session. */
    private fun govSignIn(form: Map<String, String>, appToken: String?): Map<String, String> {
        val first = form["firstName"].orEmpty().trim()
        val last = form["lastName"].orEmpty().trim()
        val nif = form["nif"].orEmpty().trim()
        val card = form["documentNumber"].orEmpty().trim()
        val email = form["email"].orEmpty().trim()
        if (first.isEmpty() || last.isEmpty()) throw ApiError(400, "MISSING_FIELDS")
        if (!Regex("\\d{9}").matches(nif)) throw ApiError(400, "INVALID_VAT_NUMBER")
        if (card.length !in 8..13) throw ApiError(400, "INVALID_DOCUMENT_NUMBER")
        val linked = accounts.firstOrNull { it.govNif == nif }
        val acc = if (appToken != null) {
            sessionAccount(appToken).also { if (linked != null && linked !== it) throw ApiError(409, "GOV_ALREADY_ASSOCIATED") }
        } else linked ?: Account(accounts.size + 1, if (email.isEmpty()) "" else checkNewEmail(email, null)).also {
            it.profile["NationalityAbbreviation"] = "PT"
            accounts.add(it)
        }
        acc.govNif = nif
        acc.profile.putAll(mapOf("FirstName" to first, "LastName" to last, "VATNumber" to nif,
            "DocumentTypeAbbreviation" to "CITIZEN_CARD", "DocumentNumber" to card))
        return newSession(acc)
    }

    private fun page(back: String, error: String?, form: Map<String, String>): String {
        val cancel = if ("IsCancel=false" in back) back.replace("IsCancel=false", "IsCancel=true") else back + (if ('?' in back) "&" else "?") + "IsCancel=true"
        fun input(name: String, label: String) =
            "<p><label>$label<br><input name=\"$name\" value=\"${html(form[name].orEmpty())}\"></label></p>"
        return """<!DOCTYPE html><html><head><meta charset="utf-8"><title>Autenticação.gov (simulação)</title></head><body>
            |<h1>Autenticação.gov</h1><p>Página de simulação: identifique-se como cidadão.</p>
            |${if (error != null) "<p style=\"color:red\" id=\"error\">${html(error)}</p>" else ""}
            |<form method="post" action="ToAMA.aspx"><input type="hidden" name="Original_URL" value="${html(back)}">
            |${input("firstName", "Nome próprio")}${input("lastName", "Apelido")}${input("nif", "NIF")}
            |${input("documentNumber", "N.º do Cartão de Cidadão")}${input("email", "E-mail (opcional)")}
            |<p><button type="submit">Autenticar</button> <a href="${html(cancel)}">Cancelar</a></p></form></body></html>""".trimMargin()
    }

    private fun html(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    // ---------------------------------------------------------------- businesses, sectors, motives

    private fun operator(id: String?): JsonObject =
        operators.firstOrNull { it.int("Id").toString() == id?.trim() } ?: throw ApiError(404, "OPERATOR_NOT_FOUND")

    /** The store of that business with that id; null for an empty id or 0 (the business itself). */
    private fun store(operator: JsonObject, id: String?): JsonObject? {
        if (id.isNullOrBlank() || id.trim() == "0") return null
        return operator.getAsJsonArray("Stores").map { it.asJsonObject }.firstOrNull { it.int("StoreId").toString() == id.trim() }
            ?: throw ApiError(404, "STORE_NOT_FOUND")
    }

    private fun sectorIds(operator: JsonObject, store: JsonObject?): List<Int> =
        ((store?.getAsJsonArray("ActivitySectorIds")) ?: operator.getAsJsonArray("ActivitySectorIds")).map { it.asInt }

    private fun sector(id: Int) = sectors.firstOrNull { it.int("Id") == id }

    private fun JsonObject.motives() = getAsJsonArray("Motives").map { it.asJsonObject }

    private fun JsonObject.values() = getAsJsonArray("Values").map { it.asJsonObject }

    private fun text(obj: JsonObject, name: String, lang: String) = obj.getAsJsonObject(name).get(lang).asString

    private fun addressJson(address: JsonObject?): Map<String, String> {
        val a = address ?: JsonObject()
        val street = listOf(a.str("Street"), a.str("DoorNumber"), a.str("FloorNumber")).filter { it.isNotBlank() }.joinToString(" ")
        val full = a.str("Address").ifBlank { listOf(street, "${a.str("PostalCode")} ${a.str("City")}".trim()).filter { it.isNotBlank() }.joinToString(", ") }
        return linkedMapOf("Address" to full, "Street" to a.str("Street"), "DoorNumber" to a.str("DoorNumber"),
            "FloorNumber" to a.str("FloorNumber"), "PostalCode" to a.str("PostalCode"), "City" to a.str("City"))
    }

    private fun operatorJson(op: JsonObject) = linkedMapOf("Id" to op.int("Id"), "Name" to op.str("Name"), "Phone" to op.str("Phone"),
        "Website" to op.str("Website"), "NIPC" to op.str("NIPC"), "Address" to addressJson(op.getAsJsonObject("Address")))

    private fun storeJson(op: JsonObject, store: JsonObject) = linkedMapOf("EconomicOperatorId" to op.int("Id"), "StoreId" to store.int("StoreId"),
        "Name" to store.str("Name"), "Phone" to store.str("Phone"), "Address" to addressJson(store.getAsJsonObject("Address")))

    private fun sectorJson(sector: JsonObject, lang: String) = linkedMapOf("Id" to sector.int("Id"), "Name" to text(sector, "Name", lang))

    private fun search(body: JsonObject): Any {
        fun norm(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase(Locale.ROOT).replace(" ", "")
        fun has(field: String, wanted: String) = wanted.isBlank() || norm(field).contains(norm(wanted))
        val name = body.str("name"); val nif = body.str("nif"); val website = body.str("website")
        val phone = body.str("phone"); val city = body.str("city")
        val result = mutableListOf<Map<String, Any?>>()
        for (op in operators) {
            val common = has(op.str("NIPC"), nif) && has(op.str("Website"), website)
            val opMatches = common && has(op.str("Name"), name) && has(op.str("Phone"), phone) && has(op.getAsJsonObject("Address").str("City"), city)
            val stores = op.getAsJsonArray("Stores").map { it.asJsonObject }.filter {
                common && (has(it.str("Name"), name) || has(op.str("Name"), name)) && has(it.str("Phone"), phone) &&
                    has(it.getAsJsonObject("Address").str("City"), city)
            }
            if (opMatches || stores.isNotEmpty()) {
                result.add(mapOf("EconomicOperator" to operatorJson(op), "Store" to null))
                stores.forEach { result.add(mapOf("EconomicOperator" to operatorJson(op), "Store" to storeJson(op, it))) }
            }
        }
        return mapOf("Supplier" to result)
    }

    /** The sector's sector of that business/store, or INVALID_ACTIVITY_SECTOR. */
    private fun offeredSector(operator: JsonObject, store: JsonObject?, id: Int?): JsonObject {
        if (id == null || id !in sectorIds(operator, store)) throw ApiError(400, "INVALID_ACTIVITY_SECTOR")
        return sector(id) ?: throw ApiError(400, "INVALID_ACTIVITY_SECTOR")
    }

    private fun motives(lang: String, q: Map<String, String>): Any {
        val operator = operator(q["economicOperatorId"])
        val sector = offeredSector(operator, store(operator, q["storeId"]), q["activitySectorId"]?.toIntOrNull())
        val motiveId = q["motiveId"]?.toIntOrNull() ?: 0
        val list = if (motiveId == 0) firstMotives(sector) else {
            val motive = sector.motives().firstOrNull { it.int("Id") == motiveId } ?: throw ApiError(400, "INVALID_MOTIVE")
            val value = motive.values().firstOrNull { it.int("Id") == q["motiveValueId"]?.toIntOrNull() } ?: throw ApiError(400, "INVALID_MOTIVE")
            val next = value.getAsJsonArray("Next").map { it.asInt }
            sector.motives().filter { it.int("Id") in next }
        }
        return mapOf("MotivesOutputList" to list.sortedBy { it.int("Priority") }.map { m ->
            linkedMapOf("Id" to m.int("Id"), "Title" to text(m, "Title", lang), "Priority" to m.int("Priority").toString(),
                "MotiveValuesOutputList" to m.values().map { linkedMapOf("Id" to it.int("Id"), "Value" to text(it, "Value", lang)) })
        })
    }

    /** Motives that no value of the sector leads to. */
    private fun firstMotives(sector: JsonObject): List<JsonObject> {
        val dependent = sector.motives().flatMap { m -> m.values().flatMap { v -> v.getAsJsonArray("Next").map { it.asInt } } }.toSet()
        return sector.motives().filter { it.int("Id") !in dependent }
    }

    // ---------------------------------------------------------------- requests

    /** A request of [acc] by its numeric Id, or with [byNumber] by its RequestNumber. */
    private fun findRequest(acc: Account, key: String?, byNumber: Boolean = false): Request =
        requests.firstOrNull { it.accountId == acc.id && if (byNumber) it.number.equals(key?.trim(), true) else it.id.toString() == key?.trim() }
            ?: throw ApiError(404, "REQUEST_NOT_FOUND")

    private fun saveRequest(acc: Account, body: JsonObject): Any {
        val id = body.int("Id") ?: 0
        val existing = if (id == 0) null else findRequest(acc, id.toString())
        if (existing != null && existing.status != 1) throw ApiError(409, "REQUEST_NOT_DRAFT")
        val draft = body.bool("isDraft") ?: true
        val type = body.int("RequestTypeId") ?: existing?.type ?: 1
        if (type !in 1..3) throw ApiError(400, "INVALID_REQUEST_TYPE")
        val operator = operator(body.int("EconomicOperatorId")?.toString())
        val store = store(operator, body.int("StoreId")?.toString())
        val sectorId = body.int("ActivitySectorId") ?: 0
        val sector = if (sectorId == 0) null else offeredSector(operator, store, sectorId)
        val chosen = listOf("RequestMotiveValuePrimary", "RequestMotiveValueSecondary", "RequestMotiveValueTerciary")
            .mapNotNull { body.int(it) }.filter { it != 0 }
        // Each chosen value must belong to a motive asked at that point: a first motive or one a previous value leads to.
        val allowed = sector?.let { firstMotives(it).map { m -> m.int("Id") }.toMutableSet() } ?: mutableSetOf()
        for (valueId in chosen) {
            val motive = sector?.motives()?.firstOrNull { m -> m.int("Id") in allowed && m.values().any { it.int("Id") == valueId } }
                ?: throw ApiError(400, "INVALID_MOTIVE")
            allowed.addAll(motive.values().first { it.int("Id") == valueId }.getAsJsonArray("Next").map { it.asInt })
        }
        val description = body.str("Description").trim()
        val attachments = body.field("AttachmentList")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        for (a in attachments) {
            val o = a.asJsonObject
            if (o.str("FileName").isBlank()) throw ApiError(400, "INVALID_ATTACHMENT")
            try { Base64.getMimeDecoder().decode(o.str("BinaryData")) } catch (e: IllegalArgumentException) { throw ApiError(400, "INVALID_ATTACHMENT") }
        }
        val associated = body.str("AssociatedRequestNumber").trim()
        if (associated.isNotEmpty()) findRequest(acc, associated, byNumber = true)
        if (!draft) {
            if (description.isEmpty()) throw ApiError(400, "MISSING_FIELDS")
            if (type == 1 && sector == null) throw ApiError(400, "INVALID_ACTIVITY_SECTOR")
            if (type == 1 && chosen.isEmpty() && firstMotives(sector!!).isNotEmpty()) throw ApiError(400, "INVALID_MOTIVE")
        }
        val request = existing ?: (++lastRequestId).let { Request(it, "LRE-%d-%06d".format(LocalDateTime.now().year, it), acc.id) }
            .also { requests.add(it) }
        request.type = type
        request.status = if (draft) 1 else 2
        request.date = LocalDateTime.now()
        request.operatorId = operator.int("Id")!!
        request.storeId = store?.int("StoreId") ?: 0
        request.sectorId = sector?.int("Id") ?: 0
        request.motiveValues = chosen
        request.description = description
        request.additionalInfo = body.str("AditionalInfo").trim()
        request.serviceAddress = body.field("ServiceAddress")?.takeIf { it.isJsonObject }?.asJsonObject
        request.shareConsumerInfo = body.bool("ShareConsumerInfo") ?: false
        request.attachments = attachments
        request.associatedNumber = associated
        val en = acc.locale == "en"
        val kind = TYPE_LABELS.getValue(type)[if (en) 1 else 0]
        val message = when {
            draft && en -> "Draft ${request.number} saved."
            draft -> "Rascunho ${request.number} guardado."
            en -> "Your ${kind.lowercase()} was registered with number ${request.number}."
            else -> "${if (type == 3) "O seu" else "A sua"} ${kind.lowercase()} foi registad${if (type == 3) "o" else "a"} com o número ${request.number}."
        }
        return mapOf("ResponseMessage" to mapOf("AdditionalDetailMessage" to message))
    }

    private fun requestSummary(r: Request, lang: String): Map<String, Any?> {
        val op = operator(r.operatorId.toString())
        val store = store(op, r.storeId.toString())
        val service = addressJson(r.serviceAddress)
        return linkedMapOf("Id" to r.id, "RequestNumber" to r.number, "RequestTypeId" to r.type,
            "RequestTypeLabel" to TYPE_LABELS.getValue(r.type)[if (lang == "en") 1 else 0], "RequestStatusId" to r.status,
            "RequestDate" to r.date.format(DATE), "RequestDescription" to r.description, "EconomicOperator" to operatorJson(op),
            "Address" to if (service["Address"]!!.isNotEmpty()) service else addressJson((store ?: op).getAsJsonObject("Address")),
            "StoreList" to listOfNotNull(store?.let { storeJson(op, it) }))
    }

    private fun requestDetail(r: Request, lang: String): Map<String, Any?> {
        val op = operator(r.operatorId.toString())
        val sector = if (r.sectorId == 0) null else sector(r.sectorId)
        return requestSummary(r, lang).filterKeys { it != "Address" && it != "StoreList" } + linkedMapOf(
            "AditionalInformationValue" to r.additionalInfo,
            "ServiceAddress" to r.serviceAddress?.let { addressJson(it) },
            "Store" to store(op, r.storeId.toString())?.let { storeJson(op, it) },
            "RequestMotiveList" to motiveList(r, lang),
            "ActivitySector" to sector?.let { sectorJson(it, lang) },
            "RequestAttachment" to r.attachments.map { a ->
                val o = a.asJsonObject
                linkedMapOf("FileName" to o.str("FileName"), "FileExtension" to o.str("FileExtension"), "BinaryData" to o.str("BinaryData"))
            })
    }

    /** The chosen motive values, in the order sent; MotivePriorityId is that slot (1 primary, 2 secondary, 3 tertiary). */
    private fun motiveList(r: Request, lang: String): List<Map<String, Any?>> {
        val motives = sector(r.sectorId)?.motives() ?: return emptyList()
        return r.motiveValues.mapIndexed { slot, valueId ->
            val motive = motives.first { m -> m.values().any { it.int("Id") == valueId } }
            val value = motive.values().first { it.int("Id") == valueId }
            linkedMapOf("Id" to motive.int("Id"), "Name" to text(motive, "Title", lang), "HelpText" to text(motive, "HelpText", lang),
                "MotivePriorityId" to slot + 1,
                "RequestMotiveValue" to linkedMapOf("Id" to valueId, "RequestMotiveId" to motive.int("Id").toString(), "Value" to text(value, "Value", lang)))
        }
    }

    private fun pdf(acc: Account, r: Request): Any {
        val en = acc.locale == "en"
        fun t(pt: String, english: String) = if (en) english else pt
        val d = requestDetail(r, acc.locale)
        val user = userJson(acc)
        @Suppress("UNCHECKED_CAST") fun address(m: Any?) = (m as Map<String, String>?)?.get("Address").orEmpty()
        @Suppress("UNCHECKED_CAST") fun name(m: Any?) = (m as Map<String, Any?>?)?.get("Name")?.toString().orEmpty()
        val op = d["EconomicOperator"] as Map<*, *>
        val fields = listOf(
            t("Tipo", "Type") to d["RequestTypeLabel"].toString(),
            t("Estado", "Status") to STATUS_LABELS.getValue(r.status)[if (en) 1 else 0],
            t("Data", "Date") to d["RequestDate"].toString(),
            t("Consumidor", "Consumer") to listOf("${user["FirstName"]} ${user["LastName"]}".trim(), "NIF: ${user["VATNumber"]}",
                user["Email"].toString(), listOf(user["AddressStreet"], user["AddressDoor"], user["AddressPostalCode"], user["AddressCity"])
                    .joinToString(" ") { it.toString() }.trim()).filter { it.isNotBlank() && it != "NIF: " }.joinToString("\n"),
            t("Dados partilhados com o operador", "Data shared with the business") to t(if (r.shareConsumerInfo) "Sim" else "Não", if (r.shareConsumerInfo) "Yes" else "No"),
            t("Operador económico", "Business") to "${op["Name"]}\nNIPC: ${op["NIPC"]}\n${address(op["Address"])}",
            t("Estabelecimento", "Store") to d["Store"]?.let { "${name(it)}\n${address((it as Map<*, *>)["Address"])}" }.orEmpty(),
            t("Local do serviço", "Service address") to address(d["ServiceAddress"]),
            t("Área de atividade", "Activity sector") to name(d["ActivitySector"]),
            t("Motivos", "Motives") to motiveList(r, acc.locale).joinToString("\n") { "${it["Name"]}: ${(it["RequestMotiveValue"] as Map<*, *>)["Value"]}" },
            t("Descrição", "Description") to r.description,
            t("Informação adicional", "Additional information") to r.additionalInfo,
            t("Pedido associado", "Associated request") to r.associatedNumber,
            t("Anexos", "Attachments") to r.attachments.joinToString("\n") { it.asJsonObject.str("FileName") }
        )
        val title = "${d["RequestTypeLabel"]} ${r.number}"
        val bytes = RequestPdf.render(title, fields)
        return mapOf("Attachment" to linkedMapOf("FileName" to "${r.number}.pdf", "FileExtension" to "pdf",
            "BinaryData" to Base64.getEncoder().encodeToString(bytes)))
    }

    // ---------------------------------------------------------------- helpers

    /** A field by name, ignoring case (the app's models name fields in either case); JSON null counts as absent. */
    private fun JsonObject.field(name: String): JsonElement? =
        entrySet().firstOrNull { it.key.equals(name, true) }?.value?.takeUnless { it.isJsonNull }

    private fun JsonObject.str(name: String): String = field(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun JsonObject.int(name: String): Int? = field(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toIntOrNull()

    private fun JsonObject.bool(name: String): Boolean? = field(name)?.takeIf { it.isJsonPrimitive }?.asString?.toBooleanStrictOrNull()

    private fun lang(header: String?) = if (header?.trim()?.lowercase()?.startsWith("en") == true) "en" else "pt"

    private fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    companion object {
        /** PDFBox logs each standard font it maps to a system font: kept quiet (held here, as loggers are weakly kept). */
        private val PDFBOX_LOG: Logger = Logger.getLogger("org.apache.pdfbox").apply { level = Level.SEVERE }
        private val DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
        private val TYPE_LABELS = mapOf(1 to listOf("Reclamação", "Complaint"), 2 to listOf("Sugestão", "Suggestion"), 3 to listOf("Elogio", "Compliment"))
        private val STATUS_LABELS = mapOf(1 to listOf("Rascunho", "Draft"), 2 to listOf("Em análise", "In analysis"), 3 to listOf("Concluído", "Finished"))
        private val DOCUMENT_TYPES = linkedMapOf(
            "CITIZEN_CARD" to listOf("Cartão de Cidadão", "Citizen Card"),
            "ID_CARD" to listOf("Bilhete de Identidade", "Identity Card"),
            "PASSPORT" to listOf("Passaporte", "Passport"),
            "RESIDENCE_PERMIT" to listOf("Autorização de Residência", "Residence Permit"),
            "DRIVING_LICENCE" to listOf("Carta de Condução", "Driving Licence"),
            "OTHER" to listOf("Outro", "Other")
        )
        private val PROFILE_FIELDS = listOf("firstName", "lastName", "VATNumber", "documentTypeAbbreviation", "documentNumber",
            "addressStreet", "addressDoor", "addressFloor", "addressPostalCode", "addressCity", "addressCountryAbbreviation",
            "nationalityAbbreviation", "email", "mobilePhone")

        /** A data file: from the classpath (stubs/backend/NAME), else from stubs/backend/ under the working directory. */
        private fun data(name: String): JsonObject {
            val text = StubBackend::class.java.getResourceAsStream("/stubs/backend/$name")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: File(System.getProperty("lre.stub.data", "stubs/backend"), name).readText()
            return JsonParser.parseString(text).asJsonObject
        }

        /** Starts the stand-in on the port given as the first argument (default 8080) and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StubBackend()
            val port = backend.start(args.firstOrNull()?.toInt() ?: 8080)
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
            println("Stub backend serving on http://localhost:$port/")
        }
    }
}
