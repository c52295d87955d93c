package im.actor.core.api

/**
 * A value of a group's ext, as the API carries it.
 */
abstract class ApiRawValue
