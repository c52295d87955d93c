package im.actor.core.modules.project

import im.actor.core.modules.ModuleContext
import im.actor.core.modules.common.ProcessorModule

class ProjectModule(context: ModuleContext) : ProcessorModule<ProjectModule>(context)
