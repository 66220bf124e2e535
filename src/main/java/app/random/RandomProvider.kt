/*
 * Supplies the calling thread's ThreadLocalRandom as the RandomSource's generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.RandomSource

class RandomProvider : RandomSource(){
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
