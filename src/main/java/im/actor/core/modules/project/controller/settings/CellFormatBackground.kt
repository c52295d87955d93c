package im.actor.core.modules.project.controller.settings

import jxl.format.Colour
import jxl.write.WritableCellFormat

/** The fill colour of the export's cells. */
var WritableCellFormat.background: Colour
    get() = backgroundColour
    set(value) = setBackground(value)
