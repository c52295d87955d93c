/*
 * A string value for a group ext, held as text.
 */
package im.actor.core.api

class ApiStringValue(val text: String) : ApiRawValue()
