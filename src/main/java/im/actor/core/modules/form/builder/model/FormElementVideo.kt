package im.actor.core.modules.form.builder.model

/** A form element that holds videos, each at most durationLimit seconds long. */
class FormElementVideo(
    type: Int, tag: String?, title: String,
    maxFileCount: Int?, fileSizeLimit: Int?, allowedTypes: String?,
    val durationLimit: Int?
) : BaseElementDocument(type, tag, title, maxFileCount, fileSizeLimit, allowedTypes)
