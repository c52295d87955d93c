/*
 * The mutable model behind one form row. Type, tag and title are fixed at construction, while
 * value and errorMsg change as the user edits and input is checked.
 */
package im.actor.core.modules.form.builder.model;

/**
 * One field of a form: its type code, the tag its value is stored under, its title, the value
 * entered (as text) and the error shown for it, if any.
 */
public class BaseFormElement<T> {

    private final int type;
    private final String tag;
    private final String title;
    /**
     * Starts empty rather than null; FilesUtil splits an empty value into no files.
     */
    private String value = "";
    /**
     * Null until setErrorMsg is called.
     */
    private String errorMsg;

    public BaseFormElement(int type, String tag, String title) {
        this.type = type;
        this.tag = tag;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
