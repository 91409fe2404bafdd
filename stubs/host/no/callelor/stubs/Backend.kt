/*
 * Stand-in for the REST backend (the register service and each client's endpoint), which can't be
 * had here. A small HTTPS server on this machine (okhttp's MockWebServer does the HTTP part) keeps
 * its own data (clients, users, orders, lines, posted volumes, files, measurement tickets) and
 * computes every answer from it and from what the app sent. The app's host names reach it through
 * the JVM's hosts file (stubs/host/hosts) and trust its certificate through the trust store in
 * stubs/host/tls; the app's base URLs stay as written.
 */
package no.callelor.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.Date
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class Backend {
    class Client(val host: String, val name: String, val orgNum: String, val environment: String) {
        val endpointUrl get() = "https://$host/vh"
        val users = mutableMapOf<String, String>()
        val orders = mutableListOf<Order>()
    }

    class Order(
        val orderId: String, val orderNum: Int, val serviceItemNum: Int, val supplier: String,
        val department: String?, val message: String?, val tradeOrderNum: String?, val ownershipMark: String,
    ) {
        var orderStatusNum = 2
        var everythingDeliveredToRoad = false
        val pickups = mutableListOf<Pair<String, String>>()
        val lines = mutableListOf<Line>()
        val files = mutableListOf<StoredFile>()
        val tickets = mutableListOf<Ticket>()
    }

    class Line(val tradeOrderLineId: String, val geoPositionId: String, val assortmentNum: Int, val assortmentName: String,
               val contractedVolume: Int, val nextBuyerName: String, val group2: Pair<Long, String>) {
        val shipped = mutableListOf<Posted>()
        val produced = mutableListOf<Posted>()
        var delivered = 0
    }

    class Posted(val volume: Double, val created: Date, val by: String)
    class StoredFile(val fileId: String, val filename: String, val bytes: ByteArray, val createdByName: String, val created: Date)

    /** A measurement ticket: measured rows per assortment, downgrade and wreck registrations by reason, deductions. */
    class Ticket(val id: String, val num: String, val documentNum: String, val date: Date, val locationNum: Int, val locationName: String,
                 val buyer: String, val carrier: String, val deliveryMessageNum: String, val method: String) {
        val measured = mutableListOf<Measured>()
        val registrations = mutableListOf<Registration>()
        val deductions = mutableListOf<Deduction>()
    }

    class Measured(val assortmentNum: Int, val logs: Long, val volume: Double)
    class Registration(val assortmentNum: Int, val reason: String, val wreck: Boolean, val logs: Long, val volume: Double)
    class Deduction(val description: String, val logs: Long, val volume: Double, val deduction: Double)

    private class Token(val client: Client, val user: String, var valid: Boolean = true)

    val clients = mutableListOf<Client>()
    val serviceItems = mutableMapOf<Int, String>()
    val forgotPasswordRequests = mutableListOf<String>()
    private val tokens = mutableMapOf<String, Token>()
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").serializeNulls().create()
    private val server = MockWebServer()

    /** While false, every request is answered 503, as a backend that is down. */
    @Volatile
    var available = true

    /** How long each answer takes, as over a slow network. */
    @Volatile
    var answerDelayMillis = 0L

    fun start(): Backend {
        server.useHttps(sslContext().socketFactory, false)
        server.protocols = listOf(okhttp3.Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@Backend) {
                (if (!available) MockResponse().setResponseCode(503) else answer(request))
                    .setHeadersDelay(answerDelayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 443)
        return this
    }

    fun shutdown() = server.shutdown()

    /** Forgets all data and sessions. */
    @Synchronized
    fun clear() {
        clients.clear(); serviceItems.clear(); forgotPasswordRequests.clear(); tokens.clear()
        available = true
        answerDelayMillis = 0
    }

    /** Ends every session, as tokens expire on the server: the next call with one gets 401. */
    @Synchronized
    fun expireTokens() = tokens.values.forEach { it.valid = false }

    @Synchronized
    fun client(host: String) = clients.first { it.host == host }

    private fun sslContext(): SSLContext {
        val keyStore = KeyStore.getInstance("PKCS12")
        val password = "standin".toCharArray()
        File(System.getProperty("stubs.dir", "stubs"), "host/tls/backend.p12").inputStream().use { keyStore.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
    }

    private fun json(body: Any?, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private fun answer(request: RecordedRequest): MockResponse {
        val host = request.getHeader("Host")!!.substringBefore(":")
        val path = request.requestUrl!!.encodedPath
        if (host.startsWith("register.")) {
            if (path == "/RegisterSrv/api/party/GetVirkeshandelApiEndpoint") {
                return json(clients.filter { it.environment == host }.map {
                    mapOf("endpointUrl" to it.endpointUrl, "clientName" to it.name, "orgNum" to it.orgNum, "appEnvironment" to host)
                })
            }
            return status(404)
        }
        val client = clients.firstOrNull { it.host == host } ?: return status(404)
        val api = path.removePrefix("/vh/")
        when (api) {
            "api/v1.1/Authorization/login/" -> return login(client, request)
            "api/v1.1/account/forgotPassword/" -> {
                val email = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)["email"]?.asString
                if (email == null || email !in client.users) return status(404)
                forgotPasswordRequests.add(email)
                return status(200)
            }
        }
        val token = tokens[request.getHeader("Authorization")?.removePrefix("Bearer ")]
        if (token == null || !token.valid || token.client != client) return status(401)
        return endpoint(client, token.user, request, api)
    }

    private fun login(client: Client, request: RecordedRequest): MockResponse {
        val form = request.body.readUtf8().split("&").associate {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val user = form["username"]
        if (form["grant_type"] != "password" || user == null || client.users[user] != form["password"]) return status(401)
        val accessToken = UUID.randomUUID().toString()
        tokens[accessToken] = Token(client, user)
        return json(mapOf("access_token" to accessToken, "expires_in" to 3600))
    }

    private fun endpoint(client: Client, user: String, request: RecordedRequest, api: String): MockResponse {
        val parts = api.split("/")
        fun order(id: String) = client.orders.firstOrNull { it.orderId == id }
        fun orderByNum(num: String) = client.orders.firstOrNull { it.orderNum.toString() == num }
        return when {
            api == "api/v1.1/rest/register/CodebookProduction/" ->
                json(mapOf("serviceItems" to serviceItems.map { mapOf("key" to it.key, "value" to it.value, "inactive" to false) }))
            api == "api/v1.1/rest/Order/ContractorOrders" && request.method == "PUT" -> contractorOrders(client, request)
            api.startsWith("api/v1.1/rest/ContractorOrder/") -> {
                val order = order(parts[4]) ?: return status(404)
                when {
                    parts.size == 5 && request.method == "GET" -> json(contractOrder(order))
                    parts.size == 6 && parts[5] == "PickupLocation" ->
                        json(order.pickups.map { mapOf("geopositionId" to it.first, "name" to it.second) })
                    parts.size == 7 && parts[5] == "EverythingDeliveredToRoad" && request.method == "PUT" -> {
                        order.everythingDeliveredToRoad = parts[6].toBoolean()
                        status(200)
                    }
                    else -> status(404)
                }
            }
            api.startsWith("api/v1.1/rest/ShippedToRoadMessage/ShippedToRoadReported/") -> {
                val order = order(parts[7]) ?: return status(404)
                json(order.lines.filter { it.geoPositionId == parts[5] }.flatMap { line ->
                    line.shipped.map {
                        mapOf("volume" to it.volume.toInt(), "assortmentNum" to line.assortmentNum, "assortmentName" to line.assortmentName,
                            "created" to it.created, "tradeOrderLineId" to line.tradeOrderLineId, "createdByName" to it.by)
                    }
                })
            }
            api == "api/v1.1/rest/ShippedToRoadMessage" && request.method == "POST" -> post(client, user, request) { it.shipped }
            api.startsWith("api/v1.1/rest/ShippedToRoadMessage/") -> {
                val order = order(parts[6]) ?: return status(404)
                json(order.lines.filter { it.geoPositionId == parts[4] }.map { line ->
                    mapOf("contractorOrderId" to order.orderId, "geoPositionId" to line.geoPositionId, "connectedTradeOrderId" to order.tradeOrderNum,
                        "tradeOrderLineId" to line.tradeOrderLineId, "assortmentNum" to line.assortmentNum, "contractedVolume" to line.contractedVolume,
                        "priceListNum" to 1, "assortmentName" to line.assortmentName, "nextBuyerOrgNum" to "0", "nextBuyerName" to line.nextBuyerName,
                        "volumeDeliveredToRoadGroupId" to null, "totalVolume" to line.shipped.sumOf { it.volume }.toInt())
                })
            }
            api == "api/v1.1/rest/ProducedMessage" && request.method == "POST" -> post(client, user, request) { it.produced }
            api.startsWith("api/v1.1/rest/ProducedMessage/") -> {
                val order = order(parts[4]) ?: return status(404)
                json(order.lines.filter { it.produced.isNotEmpty() }.map { line ->
                    mapOf("contractorOrderId" to order.orderId, "tradeOrderLineId" to line.tradeOrderLineId, "totalVolume" to line.produced.sumOf { it.volume },
                        "assortmentNum" to line.assortmentNum, "assortmentName" to line.assortmentName,
                        "producedMessages" to line.produced.map {
                            mapOf("tradeOrderLineId" to line.tradeOrderLineId, "volume" to it.volume, "assortmentNum" to line.assortmentNum,
                                "assortmentName" to line.assortmentName, "created" to it.created, "createdBy" to it.by, "createdByName" to it.by)
                        })
                })
            }
            api.startsWith("api/v1.1/rest/File/Order/") -> {
                val order = order(parts[5]) ?: return status(404)
                json(order.files.map {
                    mapOf("fileId" to it.fileId, "orderId" to order.orderId, "filename" to it.filename, "message" to null, "createdByName" to it.createdByName,
                        "lastModified" to it.created, "created" to it.created, "interpreted" to false, "inactive" to false)
                })
            }
            api == "api/v1.1/rest/File/" && request.method == "POST" -> upload(client, request)
            api.startsWith("api/v1.1/rest/File/") -> {
                val file = client.orders.flatMap { it.files }.firstOrNull { it.fileId == parts[4] } ?: return status(404)
                json(mapOf("fileId" to file.fileId, "filename" to file.filename, "fileData" to Base64.getEncoder().encodeToString(file.bytes), "fileByteArray" to null))
            }
            api == "api/v2.0-beta/rest/KeyFigures" -> {
                val order = order(request.requestUrl!!.queryParameter("orderId") ?: "") ?: return status(404)
                json(keyFigures(order))
            }
            api.startsWith("api/v2.0-beta/rest/MeasuringTicket/Receipts/Order/") -> {
                val order = orderByNum(parts[6]) ?: return json(emptyList<Any>())
                if (parts.size == 9) {
                    val ticket = order.tickets.firstOrNull { it.id == parts[8] } ?: return status(404)
                    json(ticketDetails(order, ticket))
                } else json(order.tickets.map {
                    mapOf("orderNum" to order.orderNum.toString(), "originalSupplierName" to order.supplier, "measuringTicketId" to it.id,
                        "measuringTicketNum" to it.num, "mPartyNum" to 1, "mLocationNum" to it.locationNum, "mDate" to it.date,
                        "documentNum" to it.documentNum, "mLocationName" to it.locationName, "buyerName" to it.buyer)
                })
            }
            api.startsWith("api/v2.0-beta/rest/MeasuringTicket/WreckAndDowngrade/Assortment/Order/") ->
                json(orderByNum(parts[7])?.let { perAssortment(it) } ?: emptyList<Any>())
            api.startsWith("api/v2.0-beta/rest/MeasuringTicket/WreckAndDowngrade/Total/Order/") ->
                json(orderByNum(parts[7])?.let { total(it) } ?: emptyList<Any>())
            else -> status(404)
        }
    }

    /** A posted volume, kept on the order line it names, in the list that kind of message goes to. */
    private fun post(client: Client, user: String, request: RecordedRequest, messages: (Line) -> MutableList<Posted>): MockResponse {
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        val line = client.orders.firstOrNull { it.orderId == body["contractorOrderId"].asString }
            ?.lines?.firstOrNull { it.tradeOrderLineId == body["tradeOrderLineId"].asString } ?: return status(404)
        messages(line).add(Posted(body["volume"].asDouble, Date(), user))
        return status(200)
    }

    private fun contractorOrders(client: Client, request: RecordedRequest): MockResponse {
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        val statuses = body.getAsJsonArray("orderStatusNum")?.map { it.asInt }
        val number = body["contractorOrderNum"]?.takeUnless { it.isJsonNull }?.asInt
        val purchase = body["purchaseOrderNum"]?.takeUnless { it.isJsonNull }?.asInt
        val supplier = body["originalSupplier"]?.takeUnless { it.isJsonNull }?.asString
        val department = body["sellerDepartmentName"]?.takeUnless { it.isJsonNull }?.asString
        var orders = client.orders.filter { order ->
            (statuses == null || order.orderStatusNum in statuses) &&
                (number == null || order.orderNum == number) &&
                (purchase == null || order.tradeOrderNum == purchase.toString()) &&
                (supplier == null || order.supplier.contains(supplier, ignoreCase = true)) &&
                (department == null || order.department == department)
        }.sortedBy { it.orderNum }
        if (body["sortDirection"]?.asString == "desc") orders = orders.reversed()
        orders = orders.take(body["pageSize"]?.asInt ?: 100)
        return json(mapOf("orders" to orders.map {
            mapOf("orderId" to it.orderId, "orderNum" to it.orderNum, "orderStatusNum" to it.orderStatusNum, "serviceItemNum" to it.serviceItemNum,
                "orderPeriod" to 1, "originalSupplierName" to it.supplier, "sellerPartyDepartmentName" to it.department,
                "message" to it.message, "connectedTradeOrderNum" to it.tradeOrderNum)
        }))
    }

    private fun contractOrder(order: Order) = mapOf(
        "orderId" to order.orderId, "everythingDeliveredToRoad" to order.everythingDeliveredToRoad, "ownershipMark" to order.ownershipMark,
        "serviceOrderId" to order.orderId,
        "order" to mapOf("orderId" to order.orderId, "sellerParty" to mapOf("vsysNum" to 1, "name" to order.supplier, "orgNum" to "0"), "buyerParty" to null),
    )

    private fun upload(client: Client, request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=")
        val parts = Buffer().also { request.body.copyTo(it) }.readByteArray().let { String(it, Charsets.ISO_8859_1) }
            .split("--$boundary").filter { it.contains("Content-Disposition") }
            .associate { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("name=\"([^\"]+)\"").find(head)!!.groupValues[1]
                val filename = Regex("filename=\"([^\"]+)\"").find(head)?.groupValues?.get(1)
                name to (filename to part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            }
        val order = client.orders.firstOrNull { it.orderId == parts["OrderId"]?.second } ?: return status(404)
        val (filename, content) = parts["FileFormData"] ?: return status(400)
        val file = StoredFile(UUID.randomUUID().toString(), filename ?: "file", content.toByteArray(Charsets.ISO_8859_1),
            parts["CreatedByName"]?.second ?: "", Date())
        order.files.add(file)
        return json(mapOf("fileId" to file.fileId))
    }

    private fun keyFigures(order: Order) = mapOf(
        "forestOwnerName" to order.supplier, "ownershipMark" to order.ownershipMark, "orderId" to order.orderId,
        "orderNum" to order.orderNum, "orderType" to 4,
        "lines" to order.lines.map { line ->
            val measured = order.tickets.flatMap { it.measured }.filter { it.assortmentNum == line.assortmentNum }.sumOf { it.volume }
            val wreck = order.tickets.flatMap { it.registrations }.filter { it.assortmentNum == line.assortmentNum && it.wreck }.sumOf { it.volume }
            val produced = line.produced.sumOf { it.volume }.toInt()
            val shipped = line.shipped.sumOf { it.volume }.toInt()
            mapOf("orderId" to order.orderId, "assortmentNum" to line.assortmentNum, "assortmentName" to line.assortmentName,
                "everythingProduced" to (produced >= line.contractedVolume), "everythingDeliveredToRoad" to order.everythingDeliveredToRoad,
                "unmeasuredStock" to (line.delivered > measured), "transportationComplete" to (line.delivered >= shipped && shipped > 0),
                "contractedVolume" to line.contractedVolume, "producedVolume" to produced, "shippedToRoadVolume" to shipped,
                "deliveredVolume" to line.delivered, "measuredVolume" to measured, "measuredExWreckVolume" to measured - wreck)
        },
    )

    private fun assortmentName(order: Order, num: Int) = order.lines.firstOrNull { it.assortmentNum == num }?.assortmentName ?: num.toString()

    private fun ticketDetails(order: Order, ticket: Ticket): Map<String, Any?> {
        fun byReason(wreck: Boolean) = ticket.registrations.filter { it.wreck == wreck }.groupBy { it.reason }.map { (reason, rows) ->
            mapOf("description" to reason, "numberOfLogs" to rows.sumOf { it.logs }, "volume" to rows.sumOf { it.volume }, "volumeUOM" to "m3")
        }
        val downgraded = ticket.registrations.filter { !it.wreck }
        val wrecked = ticket.registrations.filter { it.wreck }
        return mapOf(
            "carrierName" to ticket.carrier, "deliveryMessageNum" to ticket.deliveryMessageNum, "measuringMethodDescription" to ticket.method,
            "numberOfLogs" to ticket.measured.sumOf { it.logs }, "volume" to ticket.measured.sumOf { it.volume },
            "assortments" to ticket.measured.groupBy { it.assortmentNum }.map { (num, rows) ->
                mapOf("assortmentNum" to num, "assortmentName" to assortmentName(order, num), "numberOfLogs" to rows.sumOf { it.logs },
                    "volume" to rows.sumOf { it.volume }, "volumeUOM" to "m3")
            },
            "numberOfLogsDowngraded" to downgraded.sumOf { it.logs }, "volumeDowngraded" to downgraded.sumOf { it.volume }, "downgraded" to byReason(false),
            "numberOfLogsWrecked" to wrecked.sumOf { it.logs }, "volumeWrecked" to wrecked.sumOf { it.volume }, "wrecked" to byReason(true),
            "numberOfLogsDeduced" to ticket.deductions.sumOf { it.logs }, "volumeDeduced" to ticket.deductions.sumOf { it.volume },
            "deductionDeduced" to ticket.deductions.sumOf { it.deduction },
            "deduced" to ticket.deductions.map {
                mapOf("description" to it.description, "numberOfLogs" to it.logs, "volume" to it.volume, "volumeUOM" to "m3",
                    "deduction" to it.deduction, "deductionUOM" to "m3", "deductionUnitName" to "m3")
            },
            "mDate" to ticket.date, "mLocationName" to ticket.locationName, "buyerName" to ticket.buyer,
        )
    }

    private fun perAssortment(order: Order): List<Map<String, Any>> {
        val registrations = order.tickets.flatMap { it.registrations }
        val measured = order.tickets.flatMap { it.measured }
        return registrations.groupBy { it.assortmentNum to it.reason }.map { (key, rows) ->
            val line = order.lines.first { it.assortmentNum == key.first }
            val groupAssortments = order.lines.filter { it.group2 == line.group2 }.map { it.assortmentNum }
            mapOf("vol" to measured.filter { it.assortmentNum == key.first }.sumOf { it.volume }, "volPerReason" to rows.sumOf { it.volume },
                "reasonDescription" to key.second, "assortmentNum" to key.first.toLong(), "assortmentName" to line.assortmentName,
                "assortmentGroup2Num" to line.group2.first, "assortmentGroup2Name" to line.group2.second,
                "assortmentGroup2Vol" to registrations.filter { it.assortmentNum in groupAssortments }.sumOf { it.volume },
                "isClassifiedAsWreck" to rows.first().wreck)
        }
    }

    private fun total(order: Order): List<Map<String, Any>> {
        val registrations = order.tickets.flatMap { it.registrations }
        val measured = order.tickets.flatMap { it.measured }.sumOf { it.volume }
        return registrations.groupBy { it.reason to it.wreck }.map { (key, rows) ->
            val volume = rows.sumOf { it.volume }
            mapOf("reasonDescription" to key.first, "vol" to volume, "percentage" to if (measured == 0.0) 0.0 else volume / measured * 100,
                "assortment" to rows.first().assortmentNum.toLong(), "volPerReason" to volume,
                "volPerWreckOrDowngrade" to registrations.filter { it.wreck == key.second }.sumOf { it.volume }, "isClassifiedAsWreck" to key.second)
        }
    }
}
