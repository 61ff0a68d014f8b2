package app.random

/**
 * Fails unless [fromInclusive, untilExclusive) holds at least one value.
 */
internal fun checkRange(fromInclusive: Int, untilExclusive: Int) {
    require(untilExclusive > fromInclusive) {
        "Random range is empty: [$fromInclusive, $untilExclusive)."
    }
}
