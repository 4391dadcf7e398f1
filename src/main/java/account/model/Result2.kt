/*
 * Success holds a non-null value; Failure holds an error that may be null.
 */
package account.model

sealed class Result2<out V : Any, out E : Any?> {
    class Success<out V : Any>(val value: V) : Result2<V, Nothing>()
    class Failure<out E : Any>(val error: E?) : Result2<Nothing, E>()
}
