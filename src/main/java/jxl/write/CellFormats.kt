/*
 * Helpers for jxl writable sheets. setCellFormat applies a format whatever the cell's type, and
 * thinBorder changes the format it is called on and returns that same format, so calls can chain.
 */
package jxl.write

import jxl.CellType
import jxl.format.Border
import jxl.format.BorderLineStyle

/** Gives the cell at col, row this format; an empty cell gets a blank one that carries it. */
@Throws(WriteException::class)
fun setCellFormat(sheet: WritableSheet, col: Int, row: Int, format: WritableCellFormat) {
    val cell = sheet.getWritableCell(col, row)
    // The Blank is added at the same column and row. A cell of any other type has its format
    // replaced in place.
    if (cell.type == CellType.EMPTY) sheet.addCell(Blank(col, row, format)) else cell.cellFormat = format
}

/** A thin border on every side. */
@Throws(WriteException::class)
fun WritableCellFormat.thinBorder(): WritableCellFormat = apply { setBorder(Border.ALL, BorderLineStyle.THIN) }
