/*
 * Keeps one value in memory as a SessionStore: each store replaces the previous value, and
 * retrieve returns null until the first store or after clear.
 */
package analytics.tealium.repository

class InMemoryRepository<T> private constructor() : SessionStore<T> {

    companion object InMemoryRepositoryFactory {
        @JvmStatic
        fun <T> inMemoryRepository() = InMemoryRepository<T>()
    }

    private var value: T? = null

    override fun retrieve(): T? {
        return value
    }

    override fun store(item: T) {
        value = item
    }

    fun isEmpty(): Boolean = value == null

    fun clear() {
        value = null
    }
}
