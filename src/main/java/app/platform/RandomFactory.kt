package app.platform

import app.random.RandomSource
import kotlin.random.Random

/**
 * Gives the platform's random source: Kotlin's default generator.
 */
class RandomFactory private constructor() {
    fun create(): RandomSource = object : RandomSource() {
        override fun nextBits(bitCount: Int): Int = Random.nextBits(bitCount)

        override fun nextRawInt(): Int = Random.nextInt()

        override fun nextIntUntil(untilExclusive: Int): Int = Random.nextInt(untilExclusive)

        override fun nextInt(fromInclusive: Int, untilExclusive: Int): Int =
            Random.nextInt(fromInclusive, untilExclusive)
    }

    companion object {
        @JvmField
        val instance = RandomFactory()
    }
}
