package im.actor.core.modules.common

import im.actor.core.modules.ModuleContext

/**
 * A part of the Messenger that keeps one kind of entity (projects, meetings) for the screens.
 */
abstract class ProcessorModule<T : ProcessorModule<T>>(val context: ModuleContext)
