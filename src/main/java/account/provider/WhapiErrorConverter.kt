/*
 * Creates an error-response converter that uses the mapper from the shared mapper registry.
 */
package account.provider

import app.account.error.ErrorResponseConverter
import app.mapping.registry.MapperRegistry

fun stringToWhapiErrorResponseConverter() = ErrorResponseConverter(MapperRegistry.getMapper())
