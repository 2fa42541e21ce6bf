package com.obrinex.pdfreader.ui.screen.iap

fun formatBillingPeriod(billingPeriod: String, unitLabel: String? = null): String {
    var numLong = ""
    if (billingPeriod.isEmpty()) ""
    else if (unitLabel != null && billingPeriod == "P1Y" && unitLabel == "month") {
        numLong = billingPeriod.substring(1, billingPeriod.length - 1)
        numLong = (numLong.toInt() * 12).toString()
    } else {
        numLong = billingPeriod.substring(1, billingPeriod.length - 1)
    }
    return numLong
}

fun formatDayTrial(dayTrial: String): String {
    var numLong: String = ""
    if (dayTrial.isEmpty()) return ""
    val week = dayTrial.contains("W")
    val month = dayTrial.contains("M")
    // Weeks become 7 days and months 30: "P1W" gives "7", "P1M" gives "30", "P3D" gives "3".
    numLong = dayTrial.substring(1, dayTrial.length - 1)
    if (week) numLong = (numLong.toInt() * 7).toString()
    else if (month) numLong = (numLong.toInt() * 30).toString()
    return numLong
}

fun formatTime(time: Long): String {
    val total = String.format(
        "%02d  :  %02d  :  %02d",
        time / (1000 * 60) % 60,
        (time / 1000) % 60,
        time % 100
    )
    return total
}
