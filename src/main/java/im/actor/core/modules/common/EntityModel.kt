package im.actor.core.modules.common

/** An entity a module keeps and shows, such as a meeting's guest. */
interface EntityModel
