package jxl.write;

/**
 * A font by its name. In this package because WritableFont.FontName can only be made here.
 */
public class CustomFontName extends WritableFont.FontName {
    public CustomFontName(String name) {
        super(name);
    }
}
