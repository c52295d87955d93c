package jxl.write;

import jxl.format.Colour;
import jxl.format.UnderlineStyle;

/** A font set up with plain flags for bold, italic and underline. */
public class CustomWritableFont extends WritableFont {
    public CustomWritableFont(FontName name, int pointSize, boolean bold, boolean italic,
                              boolean underline, Colour colour) throws WriteException {
        super(name, pointSize, bold ? BOLD : NO_BOLD, italic,
                underline ? UnderlineStyle.SINGLE : UnderlineStyle.NO_UNDERLINE, colour);
    }
}
