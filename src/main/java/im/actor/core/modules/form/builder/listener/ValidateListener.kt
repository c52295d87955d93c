package im.actor.core.modules.form.builder.listener

/** Told by a form's elements about their input being checked; the elements here report nothing. */
interface ValidateListener
