package im.actor.core.modules.form.builder.model

/** A form element that holds files, with its limits: how many, how large (bytes), which types. */
open class BaseElementDocument(
    type: Int, tag: String?, title: String,
    val maxFileCount: Int?,
    val fileSizeLimit: Int?,
    val allowedTypes: String?
) : BaseFormElement<String>(type, tag, title)
