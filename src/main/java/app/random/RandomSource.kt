/*
 * Abstract source of random integers. The bounded nextInt is built on the subclass's nextBits and
 * nextRawInt. The DefaultRandom companion object forwards all four operations to one instance
 * created through RandomFactory when the companion is initialised.
 */
package app.random

import java.io.Serializable
import app.platform.RandomFactory

/**
 * 随机数生成器的抽象定义
 */
abstract class RandomSource {
    /**
     * 获取指定位数的随机数
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * 获取随机数，范围取决于底层实现
     */
    abstract fun nextRawInt(): Int

    /**
     * 按给定上界获取随机数，范围取决于底层实现
     */
    abstract fun nextIntUntil(untilExclusive: Int): Int

    /**
     * 获取给定区间内的随机整数
     * @param fromInclusive 最小值（包含）
     * @param untilExclusive 最大值（不包含）
     */
    open fun nextInt(fromInclusive: Int, untilExclusive: Int): Int {
        checkRange(fromInclusive, untilExclusive)
        val n = untilExclusive - fromInclusive
        // n is zero or negative when the span exceeds Int.MAX_VALUE and wraps. The exception is a
        // span of exactly 2^31, which wraps to Int.MIN_VALUE and is still handled as a power of
        // two.
        if (n > 0 || n == Int.MIN_VALUE) {
            // Only powers of two keep all their bits under -n and n. For n = 8 that gives
            // nextBits(3), so 0..7. For Int.MIN_VALUE it gives nextBits(31).
            if (-n and n == n) { // n is a power of two
                val bits = nextBits(n.countTrailingZeroBits())
                return fromInclusive + bits
            }
            while (true) {
                val bits = nextRawInt() ushr 1
                val value = bits % n
                // The sum overflows to negative only when bits lies in the last incomplete block
                // of n values. Rejecting those draws keeps every remainder equally likely.
                if (bits - value + (n - 1) >= 0) return fromInclusive + value
            }
        } else {
            var rnd: Int
            // For very wide spans, full-range draws are repeated until one lands in the interval.
            do {
                rnd = nextRawInt()
            } while (rnd !in fromInclusive until untilExclusive)
            return rnd
        }
    }

    /**
     * 默认的随机生成器，委托给平台实现
     */
    companion object DefaultRandom : RandomSource(), Serializable {
        private val platformRandom: RandomSource = RandomFactory.instance.create()

        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)

        override fun nextRawInt(): Int = platformRandom.nextRawInt()

        override fun nextIntUntil(untilExclusive: Int): Int = platformRandom.nextIntUntil(untilExclusive)

        override fun nextInt(fromInclusive: Int, untilExclusive: Int): Int =
            platformRandom.nextInt(fromInclusive, untilExclusive)
    }
}
