package no.callelor.forwarded.assignment

/**
 * UI representation of a seller party department filter option.
 */
class SellerPartyDepartmentUI(
    val name: String,
    val filter: String
)
