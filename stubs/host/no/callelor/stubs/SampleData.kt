/*
 * The stand-in backend's data for runs and tests: clients in two environments, their users, and
 * client A's orders with pickups, lines, a file and a measurement ticket.
 */
package no.callelor.stubs

import java.text.SimpleDateFormat

object SampleData {
    const val USER = "anna@client-a.example"
    const val PASSWORD = "secret-a"

    fun fill(backend: Backend) = synchronized(backend) {
        backend.clear()
        backend.serviceItems.putAll(mapOf(1 to "Felling", 2 to "Forwarding"))
        val a = Backend.Client("client-a.example", "Client A", "911111111", "register.example")
        a.users[USER] = PASSWORD
        val b = Backend.Client("client-b.example", "Client B", "922222222", "register.example")
        b.users["bo@client-b.example"] = "secret-b"
        val c = Backend.Client("client-c.example", "Client C (stage)", "933333333", "register.stg.example")
        backend.clients.addAll(listOf(a, b, c))

        val first = Backend.Order("o-1001", 1001, 1, "Nordskog AS", "Dept East", "Road is soft", "5001", "NS-1")
        first.pickups.addAll(listOf("geo-1" to "Landing north", "geo-2" to "Landing south"))
        first.lines.add(Backend.Line("l-1", "geo-1", 101, "Spruce saw logs", 120, "Sawmill A", 10L to "Spruce"))
        first.lines.add(Backend.Line("l-2", "geo-1", 201, "Pine pulp", 80, "Pulp mill B", 20L to "Pine"))
        first.lines.add(Backend.Line("l-3", "geo-2", 301, "Birch firewood", 40, "Sawmill A", 30L to "Birch"))
        first.lines[1].produced.add(Backend.Posted(3.5, date("2026-11-10T14:00:00"), "Harvey Harvester"))
        first.files.add(Backend.StoredFile("f-1", "map.pdf", "map of the felling area".toByteArray(), "Office", date("2026-11-02T10:00:00")))
        val ticket = Backend.Ticket("t-1", "M-77", "D-4401", date("2026-11-20T08:30:00"), 12, "Terminal Nord", "Sawmill A",
            "Haul AS", "DM-9", "Stacked volume")
        ticket.measured.addAll(listOf(Backend.Measured(101, 30, 25.5), Backend.Measured(201, 20, 12.0)))
        ticket.registrations.addAll(listOf(
            Backend.Registration(101, "Rot", false, 2, 1.5),
            Backend.Registration(101, "Broken", true, 1, 0.8),
            Backend.Registration(201, "Crooked", false, 3, 2.0),
        ))
        ticket.deductions.add(Backend.Deduction("Bark", 0, 0.5, 0.5))
        first.tickets.add(ticket)
        val second = Backend.Order("o-1002", 1002, 2, "Vestby Gard", "Dept West", null, null, "VG-2")
        second.pickups.add("geo-3" to "Yard")
        second.lines.add(Backend.Line("l-4", "geo-3", 101, "Spruce saw logs", 60, "Sawmill A", 10L to "Spruce"))
        val third = Backend.Order("o-1003", 1003, 1, "Holm Skog", "Dept East", null, "5003", "HS-3")
        third.pickups.add("geo-4" to "Roadside")
        third.lines.add(Backend.Line("l-5", "geo-4", 201, "Pine pulp", 30, "Pulp mill B", 20L to "Pine"))
        a.orders.addAll(listOf(first, second, third))
    }

    private fun date(text: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text)!!
}
